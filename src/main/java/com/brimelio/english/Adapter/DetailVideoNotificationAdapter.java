/*
 * Shows a list of posts in a RecyclerView and binds each DataVideo to a Holder that displays the
 * avatar, name, content, time, like and comment counts, a follow label, and either a video player
 * or an image. Share, comment, follow, unfollow and close taps go to the Listener given to
 * addListener, so that must be set before users can tap those controls. Like taps go straight to
 * callLikeApi, which updates the heart and count from the server reply and broadcasts the new
 * state. Tapping the avatar, name or time opens MyTimelineActivityNative for the post's author.
 */
package com.brimelio.english.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.ui.PlayerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.VideoDetailResponseModel.DataVideo;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.SeeMoreTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DetailVideoNotificationAdapter extends RecyclerView.Adapter<DetailVideoNotificationAdapter.Holder> {

  /**
   * Receives the forwarded taps; the click handlers call it without a null check.
   */
  public Listener listener;
  /**
   * The caller's own list is kept, so addAll clears and refills that same list.
   */
  public List<DataVideo> dataVideos;
  /**
   * Supplies the username and token sent with each like request.
   */
  public SharedPrefrences prefrences;
  private final Context mContext;

  public DetailVideoNotificationAdapter(Context context, List<DataVideo> dataVideos) {
    mContext = context;
    this.dataVideos = dataVideos;
    prefrences = new SharedPrefrences(mContext);
  }

  /**
   * Replaces the whole contents rather than appending, then redraws every row; an empty argument
   * leaves the list empty.
   */
  public void addAll(List<DataVideo> dataVideo) {
    if (dataVideos.size() > 0) {
      dataVideos.clear();
    }
    dataVideos.addAll(dataVideo);
    notifyDataSetChanged();
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    View inflate = LayoutInflater.from(mContext).inflate(R.layout.list_video_notification_detail_item_layout, parent,
        false);
    return new Holder(inflate);
  }

  @Override
  public void onBindViewHolder(Holder holder, final int position) {
    // The meta video, its liked flag and the follow status are read without null checks, so each
    // item must carry them; only the comment list may be null.
    DataVideo dataVideo = dataVideos.get(position);
    // Caching is switched off in memory and on disk, so the avatar is fetched again on every bind,
    // showing the user drawable until it arrives.
    Glide.with(mContext)
        .load(dataVideo.getAvatar())
        .placeholder(R.drawable.user)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .skipMemoryCache(true)
        .into(holder.cvUser);
    holder.tvName.setText(dataVideo.getName());
    // The © sign goes in front of the content, and Html.fromHtml parses any markup; String.valueOf
    // then reduces the result to plain text, so styling is dropped before it reaches the see-more
    // view.
    String abc = "\u00A9" + dataVideo.getPostContent();
    holder.tvTitle.setContent(String.valueOf(Html.fromHtml(abc)));
    holder.tvTime.setText(dataVideo.getCreatedAtText());
    holder.tvLike.setText(dataVideo.getMetaVideo().getLikeCount());
    // For example, a list of 3 comments shows "3"; a null list shows "0".
    holder.tvComment.setText(String.valueOf(dataVideo.getComments() == null ? 0 : dataVideo.getComments().size()));
    if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("1")) {
      holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_love));
    } else {
      holder.ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_love_border));
    }

    // The label offers the opposite of the current status: a trimmed status of "Unfollow", in any
    // case, shows "Follow", and any other status shows "UnFollow". handleFollow reads this label
    // back later.
    if (dataVideo.getFollow_status().trim().equalsIgnoreCase("Unfollow")) {
      holder.tvFollow.setText("Follow");
    } else {
      holder.tvFollow.setText("UnFollow");
    }

    // Listeners are set again on every bind because holders are recycled; each lambda captures
    // this row's current item.
    holder.ivShare.setOnClickListener(v -> handleShare(dataVideo,v));

    holder.ivComment.setOnClickListener(v -> handleComment(dataVideo,v));
    holder.ivLike.setOnClickListener(v -> handleLike(dataVideo, holder,v));
    holder.ivClose.setOnClickListener(v -> handleClose(dataVideo,v));
    holder.tvFollow.setOnClickListener(v -> handleFollow(holder, dataVideo,v));

    holder.cvUser.setOnClickListener(v -> openAvatarTimeline(dataVideo,v));
    holder.tvTime.setOnClickListener(v -> openTimeTimeline(dataVideo,v));

    holder.tvName.setOnClickListener(v -> openNameTimeline(dataVideo,v));


    // Any URL containing ".mp4" anywhere, such as one ending "clip.mp4?x=1", is played as video
    // and everything else is loaded as an image. Both views get their visibility set because a
    // recycled holder may have shown the other kind.
    if (dataVideo.getMetaVideo().getAttachmentUrl().contains(".mp4")) {

      holder.mainImage.setVisibility(View.GONE);
      holder.mainVideo.setVisibility(View.VISIBLE);
      Uri videoURI = Uri.parse(dataVideo.getMetaVideo().getAttachmentUrl());
      holder.mainVideo.setUp(dataVideo.getMetaVideo().getAttachmentUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_LIST, "");

    } else {

      holder.mainImage.setVisibility(View.VISIBLE);
      holder.mainVideo.setVisibility(View.GONE);
      String image_url = dataVideo.getMetaVideo().getAttachmentUrl();

      // If creating or starting the Picasso request throws, the user drawable is set directly.
      try {
        RequestCreator creator = Picasso.get().load(image_url);
        creator.placeholder(R.drawable.user);
        creator.into(holder.mainImage);
      } catch (Exception e) {
        holder.mainImage.setImageResource(R.drawable.user);
      }
    }


  }

  /**
   * This and the next two methods do the same thing: they open the author's timeline with the
   * author passed as "userID".
   */
  void openTimeTimeline(DataVideo dataVideo,View view) {
    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
    intent.putExtra("userID", dataVideo.getPostAuthor());
    mContext.startActivity(intent);
  }

  void openNameTimeline( DataVideo dataVideo,View view) {
    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
    intent.putExtra("userID", dataVideo.getPostAuthor());
    mContext.startActivity(intent);
  }

  void openAvatarTimeline(DataVideo dataVideo,View view) {
    Intent intent = new Intent(mContext, MyTimelineActivityNative.class);
    intent.putExtra("userID", dataVideo.getPostAuthor());
    mContext.startActivity(intent);
  }

  /**
   * Decides from the label on screen, not from the item: "Follow" flips to "UnFollow" and calls
   * onFollow, anything else flips to "Follow" and calls onUnFollow. The item itself is not changed
   * here, so a later bind redraws the label from getFollow_status.
   */
  void handleFollow(Holder holder,DataVideo dataVideo,View view){
    if (holder.tvFollow.getText()
               .toString()
               .trim()
               .equalsIgnoreCase("Follow")) {
      holder.tvFollow.setText("UnFollow");
      listener.onFollow(dataVideo);
    } else {
      holder.tvFollow.setText("Follow");
      listener.onUnFollow(dataVideo);
    }
  }

  void handleClose(DataVideo dataVideo,View view){
    listener.onClose(dataVideo);
  }

  void handleLike(DataVideo dataVideo, Holder holder,View view){
     callLikeApi(dataVideo, holder.ivLike, holder.tvLike);
  }

  /**
   * Taps on a post whose comment list is null are ignored, so onComment only gets items that have
   * a list, possibly empty.
   */
  void handleComment(DataVideo dataVideo,View view) {
    if(null !=dataVideo.getComments()) {
      listener.onComment(dataVideo);
    }
  }

  void handleShare(DataVideo dataVideo,View view) {
      listener.onShare(dataVideo);
  }

  @Override
  public int getItemCount() {
    return dataVideos.size();
  }

  public void addListener(Listener listener) {
    this.listener = listener;
  }

  /**
   * Each callback gets the item of the row that was tapped.
   */
  public interface Listener {

    void onShare(DataVideo dataVideo);

    void onComment(DataVideo dataVideo);

    void onFollow(DataVideo dataVideo);

    void onUnFollow(DataVideo dataVideo);

    void onClose(DataVideo dataVideo);
  }

  /**
   * Inner (non-static) so it can use mContext; constructing each holder also builds a
   * ProgressDialog in the CustomDialog style.
   */
  public class Holder extends RecyclerView.ViewHolder {

    public ProgressDialog progressDialog = new ProgressDialog(mContext, R.style.CustomDialog);
    public CircleImageView cvUser;
    public TextView tvLike;
    public TextView tvTime;
    public TextView tvComment;
    public TextView tvName;
    public TextView tvFollow;
    public SeeMoreTextView tvTitle;
    public ImageView ivShare;
    public ImageView ivComment;
    public ImageView ivLike;
    public ImageView ivClose;
    public ImageView mainImage;
    public JCVideoPlayerStandard mainVideo;
    public PlayerView playerView;

    public Holder(View itemView) {
      super(itemView);
      cvUser = itemView.findViewById(R.id.cv_user);
      tvLike = itemView.findViewById(R.id.tv_like);
      tvTime = itemView.findViewById(R.id.tv_time);
      tvComment = itemView.findViewById(R.id.tv_comment);
      tvName = itemView.findViewById(R.id.tv_name);
      tvTitle = itemView.findViewById(R.id.tv_title);
      tvFollow = itemView.findViewById(R.id.tv_follow);
      ivShare = itemView.findViewById(R.id.iv_share);
      ivComment = itemView.findViewById(R.id.iv_comment);
      ivLike = itemView.findViewById(R.id.iv_like);
      ivClose = itemView.findViewById(R.id.iv_close);
      mainImage = itemView.findViewById(R.id.mainImage);
      mainVideo = itemView.findViewById(R.id.video_view);
      playerView = itemView.findViewById(R.id.video_player_view_notify);
    }
  }

  /**
   * Sends the user's name and token with the post ID. Retrofit runs the call in the background and
   * calls back on the main thread, where the views captured here are updated.
   */
  private void callLikeApi(DataVideo dataVideo, final ImageView ivLike, final TextView tvLike) {

    ApiInterface apiInterface = APIClient.getClient(mContext)
        .create(ApiInterface.class);
    Call<LikePosttResponse> call = apiInterface.likePost(prefrences.getUserData()
            .getUsername(), prefrences.getUserData()
        .getToken(), dataVideo.getID());

    // Captured before sending so onFailure can put the heart back.
    final Drawable previousIcon = ivLike.getDrawable();
    final Object previousTag = ivLike.getTag();
    call.enqueue(new Callback<LikePosttResponse>() {
      @Override
      public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {

        // A non-2xx reply changes nothing and sends no broadcast.
        if (response.isSuccessful()) {

          tvLike.setText(response.body().getData().getLike_count());
          // Status "1" shows the filled heart and "0" the outline, each with a matching tag. Any
          // other status leaves the heart as it was, but the count is still updated and the
          // broadcast still sent.
          if(response.body().getData().getStatus().equalsIgnoreCase("1")){
            ivLike.setTag("ic_love");
            ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_love));
          }else if(response.body().getData().getStatus().equalsIgnoreCase("0")){
            ivLike.setTag("ic_love_border");
            ivLike.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_love_border));
          }
          // The same count, status and post ID are sent in a "GetData" intent handed to LocalBroadcastManager.
          Intent intent = new Intent("GetData");
          intent.putExtra("count",response.body().getData().getLike_count());
          intent.putExtra("status",response.body().getData().getStatus());
          intent.putExtra("id",dataVideo.getID());
          LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
        }
      }
      @Override
      public void onFailure(Call<LikePosttResponse> call, Throwable t) {
        // On failure the heart and tag are restored to what they showed before the request. The
        // like count is left untouched.
        ivLike.setTag(previousTag);
        ivLike.setImageDrawable(previousIcon);
      }
    });
  }
}
