/*
 * Binds a list of timeline posts to RecyclerView rows and runs each row's actions against the
 * server through Retrofit calls made with APIClient. onBindViewHolder fills a row from
 * postDataList and sets listeners that capture the bound position. Those listeners call the
 * private helpers for likes, comments, the overflow menu and sharing, which change the row at once
 * and then send the request. All rows share the list, the user record, the OnHidePost listener,
 * the flags sendLock and isCheckProgressView, and the last video share link in linkVideoURL.
 * Sharing downloads the post's media, builds a post link and opens the system chooser, with video
 * going through DownloadTask and images through Glide.
 */
package com.brimelio.english.Adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LikesListing;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.MakePlanResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.PlanLocationActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.UploadPhotoActivity;
import com.brimelio.english.comman.GlideApp;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPostAdapter extends RecyclerView.Adapter<MyPostAdapter.ViewHolder> implements FileDownloadListener {
    /**
     * Used for drawables, toasts, activity starts and API clients. Several paths cast it to
     * Activity or BaseActivity, so the adapter has to be created with an Activity of that kind or
     * those casts throw ClassCastException.
     */
    public Context context;
    /**
     * Holds the caller's list itself, not a copy. deletePost removes from it, and callCommentApi
     * and the share handler write into its posts, so the caller sees those changes and must notify
     * the adapter after changing it.
     */
    public List<TimelineResponse.TimelineData.TimelinePost> postDataList;
    /**
     * One guard for the whole adapter. While any comment request is pending, every row's send tap
     * is ignored. It is set after the local comment is added and cleared in both Retrofit
     * callbacks.
     */
    public Boolean sendLock = false;
    public User userData;
    /**
     * Receives this adapter's callbacks and is also handed to every MyCommentAdapter built for a
     * row's comment list.
     */
    public OnHidePost onHidePost;
    /**
     * Text for the next MyAsync share. share() writes it and MyAsync.onPostExecute reads it, so
     * only the text from the most recent share() call is kept.
     */
    public String sharechatMsg;
    /**
     * Short link for the latest video share. It is written when a link request succeeds, and
     * DownloadTask.onPostExecute overwrites it with its own link task's result before sharing.
     */
    public String linkVideoURL="";
    /**
     * Reset to false when a share starts. It is set true by the image-share callbacks and by
     * DownloadTask.onPostExecute, and the video request's callback reads it to decide whether to
     * hide the progress bar.
     */
    public boolean isCheckProgressView=false;

    /**
     * Stores references only, and nothing is bound until RecyclerView asks for rows. A null
     * postData is allowed as far as getItemCount goes, which then reports zero rows.
     */
    public MyPostAdapter(Context context, ArrayList<TimelineResponse.TimelineData.TimelinePost> postData, User userData, OnHidePost onHidePost) {
        this.context = context;
        this.postDataList = postData;
        this.userData = userData;
        this.onHidePost = onHidePost;
    }

    // Declaring Your View and Variables
    public class ViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView cvUser, cvMine;
        public TextView tvTime, tvTitle, tvCount, tvLocation, view_all_comments, tvLooking, tvUser;
        public RecyclerView rvComment;
        public LinearLayout rlComment, rlShare, rlLike, check_count_view;
        public RelativeLayout rlCount, join_button;
        public RecyclerView rvContent;
        public ImageView ivMore, ivSend, pin_icon, like_click_img;
        public EditText etComment;
        public RecyclerViewIndicator recyclerViewIndicator;
        public LinearLayout llComment;
        public CircleImageView view_like_count_icon;
        public TextView comment_share_count;
        public TextView share_count_tv;
        public TextView like_count_view;
        public ImageView ivLike;
        public ProgressBar progress_bar_loader_short;
        /**
         * The watcher added by this holder's last bind, kept so the next bind can remove it before
         * adding a new one.
         */
        public TextWatcher commentWatcher;

        /**
         * Looks each child view up once per inflated row so that every bind reuses the references.
         * Each id must exist in my_post_layout, or findViewById gives null and the first use of
         * that field throws.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            like_click_img = itemView.findViewById(R.id.like_click_img);
            progress_bar_loader_short = itemView.findViewById(R.id.progress_bar_loader_short);
            cvMine = itemView.findViewById(R.id.cv_mine);
            cvUser = itemView.findViewById(R.id.cv_user);
            tvUser = itemView.findViewById(R.id.tv_user);
            tvTime = itemView.findViewById(R.id.duration);
            view_all_comments = itemView.findViewById(R.id.view_all_comments);
            ivLike = itemView.findViewById(R.id.likeImgView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rlShare = itemView.findViewById(R.id.shareView);
            rlLike = itemView.findViewById(R.id.likeView);
            ivMore = itemView.findViewById(R.id.iv_more);
            pin_icon = itemView.findViewById(R.id.pin_icon);
            ivSend = itemView.findViewById(R.id.iv_send);
            join_button = itemView.findViewById(R.id.join_button);
            etComment = itemView.findViewById(R.id.et_comment);
            tvCount = itemView.findViewById(R.id.tv_count);
            rlCount = itemView.findViewById(R.id.rl_count);
            rlComment = itemView.findViewById(R.id.comment_box_view);
            llComment = itemView.findViewById(R.id.ll_comment);
            rvContent = itemView.findViewById(R.id.rv_content);
            recyclerViewIndicator = itemView.findViewById(R.id.recyclerViewIndicator);
            rvComment = itemView.findViewById(R.id.rv_comment);
            tvLocation = itemView.findViewById(R.id.userLocation);
            tvLooking = itemView.findViewById(R.id.tv_looking);
            check_count_view = itemView.findViewById(R.id.check_count_view);
            view_like_count_icon = itemView.findViewById(R.id.view_like_count_icon);
            comment_share_count = itemView.findViewById(R.id.comment_share_count);
            share_count_tv = itemView.findViewById(R.id.share_count_tv);
            like_count_view = itemView.findViewById(R.id.like_count_view);
        }
    }

    @NonNull
    @Override
    public MyPostAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view to the parent itself.
        // The parent is still passed so the root's layout params are resolved against it.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.my_post_layout, parent, false);
        MyPostAdapter.ViewHolder vh = new MyPostAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull MyPostAdapter.ViewHolder holder, final int position) {

        // Every listener set below keeps this bind's position and reads postDataList at click
        // time. Rows must therefore be rebound whenever items shift, which deletePost does with
        // notifyItemRangeChanged.
        holder.tvUser.setText(postDataList.get(position).getPostAuthorName());
        holder.tvTime.setText(postDataList.get(position).getCreatedAtText());
        String validtext = postDataList.get(position).getPostContent();
        holder.tvTitle.setText(validtext);
        try {
            // The title is hidden when the content is empty, and also when it is null, because
            // setText(null) leaves the view empty. A media-only post therefore shows no blank
            // title line.
            if (holder.tvTitle.getText().toString().length() > 0) {
                holder.tvTitle.setVisibility(View.VISIBLE);
            } else {
                holder.tvTitle.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("PostAdapter", "Post Title : " + postDataList.get(position).getPostTitle());
        Log.d("PostAdapter", "Post Content : " + postDataList.get(position).getPostContent());
        // Liked is a string flag. Exactly "1", in any case, shows the filled heart, and every
        // other value shows the outline.
        if (postDataList.get(position).getLiked().equalsIgnoreCase("1")) {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
        } else {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_default));
        }
        // The join button shows only when the plan id is present and is not the literal text
        // "null". Any exception while checking hides it.
        if (postDataList.get(position).getMetaPost().getTravplan_id()!=null){
            try {
                if (postDataList.get(position).getMetaPost().getTravplan_id().equals("null")){
                    holder.join_button.setVisibility(View.GONE);
                }else {
                    holder.join_button.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                holder.join_button.setVisibility(View.GONE);
                e.printStackTrace();
            }

        }else {
            holder.join_button.setVisibility(View.GONE);
        }
        // Sends the join request and opens PlanLocationActivity straight away with check_val "3"
        // and the plan id, without waiting for the join result.
        holder.join_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (postDataList.get(position).getMetaPost().getTravplan_id()!=null) {
                    joinFriendPlan(postDataList.get(position).getMetaPost().getTravplan_id());
                    Intent intent = new Intent(context,PlanLocationActivity.class);
                    intent.putExtra("check_val","3");
                    intent.putExtra("planID",postDataList.get(position).getMetaPost().getTravplan_id());
                    context.startActivity(intent);
                }
            }
        });
        // A null or empty location hides the label. Any other value is shortened as the comment
        // below describes.
        if (postDataList.get(position).getMetaPost().getLocation()!=null){
            if (postDataList.get(position).getMetaPost().getLocation().equalsIgnoreCase("")){
                holder.tvLocation.setVisibility(View.GONE);
            }else {
                try {
                    String newString;
                    // Only the text before the first space is shown, with commas turned into
                    // spaces: "Paris,France 75001" shows "Paris France". A value with no space
                    // shows whole.
                    String[] parts = postDataList.get(position).getMetaPost().getLocation().split(" ", 2);
                    String part1 = parts[0];
                    String part2 = parts.length > 1 ? parts[1] : "";
                    newString = part1.replace(",", " ");
                    holder.tvLocation.setText(newString);
                    holder.tvLocation.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else {
            holder.tvLocation.setVisibility(View.GONE);
        }

        // The media row shows when the post has at least one attachment or its text holds a short
        // YouTube link. AttachmentAdapter gets both, so a text-only post with such a link still
        // gets a media row, and its attachment list may be null or empty.
        if ((postDataList.get(position).getMetaPost().getAttachments() != null && postDataList.get(position).getMetaPost().getAttachments().size() > 0) || validtext!=null && validtext.contains("https://youtu.be")) {

            AttachmentAdapter attachmentAdapter = new AttachmentAdapter(context, postDataList.get(position).getMetaPost().getAttachments(), userData,validtext);
            // A horizontal, non-reversed layout pages attachments sideways. The indicator is tied
            // to this same list and follows its scroll.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            holder.rvContent.setLayoutManager(mLayoutManager);
            holder.rvContent.setAdapter(attachmentAdapter);

            holder.recyclerViewIndicator.setRecyclerView(holder.rvContent);

            // Dots show only for two or more attachments. With 3 attachments they are visible,
            // while 1 attachment or a YouTube-only post hides them.
            if (postDataList.get(position).getMetaPost().getAttachments() != null && postDataList.get(position).getMetaPost().getAttachments().size() > 1) {
                holder.recyclerViewIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.recyclerViewIndicator.setVisibility(View.GONE);
            }

            holder.rvContent.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerViewIndicator.setVisibility(View.GONE);
            holder.rvContent.setVisibility(View.GONE);
        }

        // The menu gets the post id as a string plus the post and holder, so menu actions can
        // change this row's pin icon directly.
        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMenu(view, String.valueOf(postDataList.get(position).getID()), postDataList.get(position).getPostLink(), postDataList.get(position), holder);
            }
        });
        // Exactly "1" shows the pin icon. The try keeps a bad pin value from stopping the rest of
        // the bind.
        try {
            if (postDataList.get(position).getPin().equalsIgnoreCase("1")){
                holder.pin_icon.setVisibility(View.VISIBLE);
            }else {
                holder.pin_icon.setVisibility(View.GONE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Each tap on the comment box flips the comment input area between VISIBLE and GONE.
        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.llComment.getVisibility() == View.VISIBLE) {
                    holder.llComment.setVisibility(View.GONE);
                } else {
                    holder.llComment.setVisibility(View.VISIBLE);
                }
            }
        });

        // The counts row hides only when likes, comments and shares are all the string "0". Any
        // other mix shows it, for example 0 likes, 0 comments and 2 shares.
        if (postDataList.get(position).getLikeCount().equalsIgnoreCase("0") && postDataList.get(position).getComment_count().equalsIgnoreCase("0") && postDataList.get(position).getShare_count().equalsIgnoreCase("0")){
            holder.check_count_view.setVisibility(View.GONE);
        }else {
            holder.check_count_view.setVisibility(View.VISIBLE);
        }
        // The label text comes from the server's comment_count, but it shows only when the loaded
        // comment list is non-empty. A count of "5" with an empty list therefore shows nothing.
        if (postDataList.get(position).getPostComments().size()>0){
            holder.comment_share_count.setText(postDataList.get(position).getComment_count()+" Comments");
        }else {
            holder.comment_share_count.setText("");
        }
        // A comma is added when a comments label follows, so 2 shares reads "2 Shares, " with
        // comments and "2 Shares " without them. The share click handler repeats this rule, and
        // the two must stay the same.
        if (postDataList.get(position).getShare_count().equalsIgnoreCase("0")){
            holder.share_count_tv.setText("");
        }else {
            if (postDataList.get(position).getPostComments().size()>0){
                holder.share_count_tv.setText(postDataList.get(position).getShare_count()+" Shares, ");
            }else {
                holder.share_count_tv.setText(postDataList.get(position).getShare_count()+" Shares ");

            }

        }
        // A zero like count hides the heart icon and clears the text. Otherwise the raw count
        // string is shown, and that text is what LikesListing later receives.
        if (postDataList.get(position).getLikeCount().equalsIgnoreCase("0")){
            holder.view_like_count_icon.setVisibility(View.GONE);
            holder.like_count_view.setText("");
        }else {
            holder.view_like_count_icon.setVisibility(View.VISIBLE);
            holder.like_count_view.setText(postDataList.get(position).getLikeCount());
        }

        if (postDataList.get(position).getLiked().equalsIgnoreCase("1")) {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
        } else {

            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_default));
        }

        // Both cvUser and cvMine get the post's own avatar. Glide shows the user drawable when the
        // URL is null or fails to load.
        Glide.with(context).load(postDataList.get(position).getAvatar()).error(R.drawable.user).into(holder.cvUser);

        if (postDataList.get(position).getPostComments().size()==0 | postDataList.get(position).getPostComments()==null) {
            holder.rvComment.setVisibility(View.GONE);
        } else {
            // The nested comment list never scrolls on its own, so it lays out all its comments
            // and vertical drags go to the feed around it. MyCommentAdapter holds the same
            // postComments list that callCommentApi appends to.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

                @Override
                public boolean canScrollVertically() {
                    //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                    return false;
                }
            };
            holder.rvComment.setLayoutManager(mLayoutManager);

            holder.rvComment.setVisibility(View.VISIBLE);
            MyCommentAdapter commentAdapter = new MyCommentAdapter(context, postDataList.get(position).getPostComments(), userData, postDataList.get(position).getID(), onHidePost);
            holder.rvComment.setAdapter(commentAdapter);

        }

        Glide.with(context).load(postDataList.get(position).getAvatar()).error(R.drawable.user).into(holder.cvMine);
        // An empty looking-for-friend value hides the label. Any other value is shown as it is,
        // and tapping it opens the plan screen with check_val "2".
        if (postDataList.get(position).getMetaPost().getLookingFriendValue().equalsIgnoreCase("")){
            holder.tvLooking.setVisibility(View.GONE);
        }else {
            holder.tvLooking.setVisibility(View.VISIBLE);
            holder.tvLooking.setText(postDataList.get(position).getMetaPost().getLookingFriendValue());
        }
        holder.tvLooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("click",postDataList.get(position).getMetaPost().getTravplan_id());
                Intent intent = new Intent(context, PlanLocationActivity.class);
                intent.putExtra("check_val", "2");
                intent.putExtra("planID", postDataList.get(position).getMetaPost().getTravplan_id());
                context.startActivity(intent);
            }
        });
        // The icon and the count both open LikesListing with the count as currently displayed.
        // After an optimistic like this is the raised figure, and it is an empty string when likes
        // are zero.
        holder.view_like_count_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LikesListing.class);
                intent.putExtra("totalcount", holder.like_count_view.getText().toString());
                intent.putExtra("feedID", postDataList.get(position).getID());
                context.startActivity(intent);
            }
        });

        holder.like_count_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, LikesListing.class);
                intent.putExtra("totalcount", holder.like_count_view.getText().toString());
                intent.putExtra("feedID", postDataList.get(position).getID());
                context.startActivity(intent);
            }
        });

        // Like and send look the post up in the list by this bind's position at the moment of the
        // tap.
        holder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callLikeApi(postDataList.get(position), holder);
            }
        });
        holder.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callCommentApi(postDataList.get(position), holder, position);
            }
        });

        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The share count goes up locally first, so "4" becomes "5", and the label
                    // updates before any network work. A count that is not a number throws
                    // NumberFormatException, and the catch at the end of this handler swallows it,
                    // so nothing is recorded or shared.
                    String totalcount=String.valueOf(Integer.parseInt(postDataList.get(position).getShare_count())+1);
                    postDataList.get(position).setShare_count(totalcount);
                    holder.check_count_view.setVisibility(View.VISIBLE);
                    if (postDataList.get(position).getPostComments().size()>0){
                        holder.share_count_tv.setText(totalcount+" Shares, ");
                    }else{
                        holder.share_count_tv.setText(totalcount+" Shares ");
                    }

                    // Every share is recorded as "app_share" before the media work starts, whether
                    // or not the share later completes. Any attachment URL containing ".mp4" then
                    // takes the video path, and every other URL takes the image path.
                    getShareRecordData(postDataList.get(position).getID(),"app_share");
                    //if need to share video
                    if (postDataList.get(position).getMetaPost().getAttachmentUrl().contains(".mp4")){
                        // The bar stays visible until DownloadTask finishes or the request fails.
                        isCheckProgressView=false;
                        holder.progress_bar_loader_short.setVisibility(View.VISIBLE);
                        // Created before either request starts so both callbacks can reach it.
                        // trySetResult is used, so any second completion is ignored.
                        final TaskCompletionSource<String> linkSource = new TaskCompletionSource<>();
                        // The server gets the post id and the attachment URL and answers with a
                        // link to download. DownloadTask fetches the file itself, not this
                        // callback.
                        APIClient.getClient(context).create(ApiInterface.class).uploadVideoOtherApp(postDataList.get(position).getID(),postDataList.get(position).getMetaPost().getAttachmentUrl()).enqueue(new Callback<VideoClickResponse>() {
                            @Override
                            public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                                if (response.isSuccessful()){
                                    // The download runs while the short-link request below may
                                    // still be pending. The video is shared once both have
                                    // finished, with this post's link.
                                    DownloadTask downloadTask = new DownloadTask();
                                    downloadTask.progressView = holder.progress_bar_loader_short;
                                    downloadTask.link = linkSource.getTask();
                                    downloadTask.execute(response.body().getLink());
                                    // The flag was reset when this share began. It is true here
                                    // only if a download or an image share has finished since
                                    // then, and otherwise DownloadTask hides the bar itself.
                                    if (isCheckProgressView){
                                        holder.progress_bar_loader_short.setVisibility(View.GONE);
                                    }
                                }else{
                                    // A non-2xx answer ends the share with a toast. linkSource may
                                    // still complete later, but nothing waits on it.
                                    Toast.makeText(context, "try again Later..",Toast.LENGTH_SHORT).show();
                                    holder.progress_bar_loader_short.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(Call<VideoClickResponse> call, Throwable t) {

                                // On a network failure only the bar is hidden. No toast is shown,
                                // and the flag stays false.
                                holder.progress_bar_loader_short.setVisibility(View.GONE);

                            }
                        });
                        //get video url
                        tc.j_2 dynamicLinksForVideo = (tc.j_2) sc.a_2.a();
                        // The link task completes on its own; its result is handed to this share's
                        // download through linkSource.
                        c8.i_2 linkVideo = new c8.i_2(dynamicLinksForVideo);
                        // Video links use their own target form keyed by the post id, which
                        // differs from the form used by image shares and Copy link.
                        Uri linkUriVideo = Uri.parse("https://postlinks.example/videoplayerListlinkid=" + postDataList.get(position).getID());
                        linkVideo.H(linkUriVideo);
                        linkVideo.G();
                        // These values are merged into the bundle held by linkVideo before the
                        // short link is requested.
                        Bundle bundleVideo = new Bundle();
                        bundleVideo.putString("apn", "com.brimelio.english");
                        bundleVideo.putInt("amv", 3);
                        Bundle bundle1 = (Bundle) linkVideo.d;
                        bundle1.putAll(bundleVideo);
                        Task<ShortDynamicLink> dynamicLinkForVideo = linkVideo.m();
                        // With an Activity passed in, the listener is removed when that Activity
                        // stops, so a link that completes afterwards is never stored and the
                        // video is not shared.
                        dynamicLinkForVideo.addOnCompleteListener((Activity)context, new OnCompleteListener<ShortDynamicLink>() {
                            @Override
                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                // A failed link request still completes linkSource, with an empty
                                // string, so the download goes ahead and shares the video without
                                // a link. On success the short link is also stored in
                                // linkVideoURL.
                                if (task.isSuccessful()) {
                                    Uri shortuRl = task.getResult().getShortLink();
                                    Log.d("DynamicLinkCreated", shortuRl.toString());
                                    linkVideoURL=shortuRl.toString();
                                }
                                linkSource.trySetResult(task.isSuccessful() ? linkVideoURL : "");
                            }
                        });
                    }else{
                        // Starts the same way as the video path, but here the server answers with
                        // an image link that Glide loads.
                        isCheckProgressView=false;
                        holder.progress_bar_loader_short.setVisibility(View.VISIBLE);
                        APIClient.getClient(context).create(ApiInterface.class).uploadDownloadImageOtherApp(postDataList.get(position).getID(),postDataList.get(position).getMetaPost().getAttachmentUrl()).enqueue(new Callback<VideoClickResponse>() {
                            @Override
                            public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                                if (response.isSuccessful()){
                                    // asBitmap makes Glide hand a decoded Bitmap to the listener.
                                    // onLoadFailed returns false so Glide's own error handling
                                    // still runs.
                                    GlideApp.with(context)
                                            .asBitmap()
                                            .load(response.body().getLink())
                                            .listener(new RequestListener<Bitmap>() {
                                                          @Override
                                                          public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                              return false;
                                                          }

                                                          @Override
                                                          public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                              // The image is shown and the bar hidden before the
                                                              // link is built. The chooser appears later, only
                                                              // when the link task succeeds.
                                                              holder.like_click_img.setImageBitmap(resource);
                                                              isCheckProgressView=true;
                                                              holder.progress_bar_loader_short.setVisibility(View.GONE);
                                                              try {
                                                                  //get image dynamic-link
                                                                  tc.j_2 dynamicLinksForImage = (tc.j_2) sc.a_2.a();
                                                                  c8.i_2 linkimage = new c8.i_2(dynamicLinksForImage);
                                                                  // Image shares use the same link form as Copy link
                                                                  // in the menu.
                                                                  Uri linkUriImage = Uri.parse("https://postlinks.example/shortnativepostid=" + postDataList.get(position).getID());
                                                                  linkimage.H(linkUriImage);
                                                                  linkimage.G();
                                                                  Bundle bundleImage = new Bundle();
                                                                  bundleImage.putString("apn", "com.brimelio.english");
                                                                  bundleImage.putInt("amv", 3);
                                                                  Bundle bundle = (Bundle) linkimage.d;
                                                                  bundle.putAll(bundleImage);
                                                                  Task<ShortDynamicLink> dynamicLinkForImage = linkimage.m();
                                                                  // Because the Activity is passed in, this listener
                                                                  // is removed when that Activity stops, so a link
                                                                  // that finishes afterwards opens no chooser.
                                                                  dynamicLinkForImage.addOnCompleteListener((Activity) context, new OnCompleteListener<ShortDynamicLink>() {
                                                                      @Override
                                                                      public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                                                          // Nothing happens when the link request fails: no
                                                                          // image is saved and no message is shown.
                                                                          if (task.isSuccessful()) {
                                                                              ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                                                              resource.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                                                              // insertImage saves the bitmap to the shared gallery
                                                                              // under the title "Title" and returns a content URI
                                                                              // string, which the receiving app reads. Each share
                                                                              // adds a new gallery entry.
                                                                              String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), resource, "Title", null);
                                                                              Uri imageUri = Uri.parse(path);
                                                                              Uri shortuRl = task.getResult().getShortLink();
                                                                              Log.d("DynamicLinkCreated", shortuRl.toString());
                                                                              String imageText = "\n" + shortuRl.toString();
                                                                              Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                                              shareIntent.putExtra(Intent.EXTRA_SUBJECT, "JourneyoTrips");
                                                                              shareIntent.setType("text/plain");
                                                                              shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, imageText);
                                                                              shareIntent.setType("image/*");
                                                                              shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                              shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                                                              context.startActivity(Intent.createChooser(shareIntent, "Share your plan"));

                                                                          }
                                                                      }
                                                                  });
                                                              }catch (Exception e){
                                                                  e.printStackTrace();
                                                              }
                                                              // Returning false lets Glide also put the bitmap
                                                              // into like_click_img, the load's target.
                                                              return false;
                                                          }
                                                      }
                                            )
                                            .into(holder.like_click_img);
                                }else{
                                    // Non-2xx answers and failed requests end the image share with
                                    // the flag set and the bar hidden.
                                    isCheckProgressView=true;
                                    Toast.makeText(context, "try again Later..",Toast.LENGTH_SHORT).show();
                                    holder.progress_bar_loader_short.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(Call<VideoClickResponse> call, Throwable t) {
                                isCheckProgressView=true;
                                holder.progress_bar_loader_short.setVisibility(View.GONE);

                            }
                        });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The previous bind's watcher is removed, so a recycled row keeps only one.
        if (holder.commentWatcher != null) {
            holder.etComment.removeTextChangedListener(holder.commentWatcher);
        }
        // Shows the send button only while the box has text. Typing "a" shows it, and deleting
        // back to empty hides it. The watcher keeps this bind's holder.
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    holder.ivSend.setVisibility(View.GONE);
                } else {
                    holder.ivSend.setVisibility(View.VISIBLE);
                }
            }
        };
        holder.etComment.addTextChangedListener(holder.commentWatcher);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView binds nothing.
        return postDataList != null ? postDataList.size() : 0;
    }

    /**
     * Callbacks to the screen that owns the feed, each taking a Boolean. In this file
     * onCommentPosted(true) is called before each comment request, and onPostHidden(true) after a
     * successful hide.
     */
    public interface OnHidePost {
        void onCommentPosted(Boolean hide);

        void onCommentClick();

        void onPostHidden(Boolean hide);

        void onPostDelete(Boolean hide);
    }

    /**
     * If a comment request is already pending, the tap does nothing and the typed text stays in
     * the box. Otherwise the comment shows at once: a local PostComment with the user's photo and
     * name and a fixed "1 min ago" is appended to the post, the box is cleared, and the request is
     * sent.
     */
    private void callCommentApi(TimelineResponse.TimelineData.TimelinePost postData, ViewHolder holder, int position) {
        if (!sendLock) {
            String comment = holder.etComment.getText().toString();
            onHidePost.onCommentPosted(true);
            holder.etComment.setText("");
            holder.etComment.clearFocus();
            final TimelineResponse.TimelineData.TimelinePost.PostComment comments = new TimelineResponse.TimelineData.TimelinePost.PostComment();
            comments.setComment(comment);
            comments.setAvatarUrl(userData.getPhoto());
            comments.setDisplayName(userData.getUname());
            comments.setTimeAgo("1 min ago");
            comments.setLikeCount("0");
            // Appended through the field directly. This is the same list the row's
            // MyCommentAdapter holds, so the new comment appears there after the notify below.
            postDataList.get(position).postComments.add(comments);
            // With exactly one comment, the row was bound with its comment list hidden and no
            // adapter, so the list is set up here. With more comments, the existing adapter
            // already holds the list.
            if (postDataList.get(position).postComments.size() == 1) {

                LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false) {

                    @Override
                    public boolean canScrollVertically() {
                        //Similarly you can customize "canScrollHorizontally()" for managing horizontal scroll
                        return false;
                    }
                };
                holder.rvComment.setLayoutManager(mLayoutManager);

                holder.rvComment.setVisibility(View.VISIBLE);
                MyCommentAdapter commentAdapter = new MyCommentAdapter(context, postDataList.get(position).getPostComments(), userData, postDataList.get(position).getID(), onHidePost);
                holder.rvComment.setAdapter(commentAdapter);
            }
            // Rebinds every row, which also rebuilds each row's comment adapter and refreshes the
            // comments label.
            notifyDataSetChanged();
            sendLock = true;
            // The lock is set only after the local update. It is released in both callbacks
            // whatever the answer is.
            APIClient.getClient(context).create(ApiInterface.class).commentPost(userData.getUsername(), userData.getToken(), String.valueOf(postData.getID()), comment, "0", "0").enqueue(new Callback<CommentPostResponse>() {
                @Override
                public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess() == 1) {
                            comments.setLiked("0");
                            Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                            // The server's id goes to the last comment in the post's list. That is
                            // the local one only if no other comment was added to this post in the
                            // meantime, and the lock keeps this adapter from sending another one
                            // first.
                            postDataList.get(position).getPostComments().get(postDataList.get(position).getPostComments().size() - 1).setID(response.body().getID());
                        }
                    }
                    sendLock = false;
                }

                @Override
                public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                    Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                    sendLock = false;
                }
            });
        }
    }

    /**
     * Turns on notifications for post id on the server. The hosting BaseActivity's progress bar is
     * hidden on any HTTP answer, though this method never shows it.
     */
    private void turnNotificationsApi(String id) {

        APIClient.getClient(context).create(ApiInterface.class).turnNotification(userData.getUsername(), userData.getToken(), id).enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only an unliked post ("0") can be liked, and any other value shows the already-liked toast.
     * The row updates first, so a count of "4" is shown as 5 with both icons visible. The post's
     * stored count is not changed, and its liked flag becomes "1" only when the server's status is
     * "1".
     */
    private void callLikeApi(TimelineResponse.TimelineData.TimelinePost postData, ViewHolder holder) {
        if (postData.getLiked().equals("0")) {
            holder.check_count_view.setVisibility(View.VISIBLE);

            Integer countLike = Integer.parseInt(postData.getLikeCount()) + 1;
            holder.like_count_view.setText(""+countLike);
            holder.like_count_view.setVisibility(View.VISIBLE);
            holder.view_like_count_icon.setVisibility(View.VISIBLE);
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
            APIClient.getClient(context).create(ApiInterface.class).likePost(userData.getUsername(), userData.getToken(), String.valueOf(postData.getID())).enqueue(new Callback<LikePosttResponse>() {
                @Override
                public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getData().getStatus().equalsIgnoreCase("1")) {
                            Toast.makeText(context, "Post Liked Successfully", Toast.LENGTH_LONG).show();
                            postData.setLiked("1");
                        }
                    }
                }

                @Override
                public void onFailure(Call<LikePosttResponse> call, Throwable t) {
                    Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                }
            });
        }
        else {
            Toast.makeText(context, "You already liked this post", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Removes the post whose id equals id from the list and the screen, then asks the server to
     * delete it. The server's answer only chooses the toast, and the row does not come back if the
     * server refuses.
     */
    private void deletePost(String id) {
        for (int i = 0; i < postDataList.size(); i++) {
            if (postDataList.get(i).getID().equals(id)) {
                postDataList.remove(i);
                // notifyItemRangeChanged rebinds the rows from the removed index onward, so their
                // listeners capture the shifted positions.
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, postDataList.size());
                // Stops at the first match, so a duplicated id removes only one row.
                break;
            }
        }

        APIClient.getClient(context).create(ApiInterface.class).deletePost(userData.getUsername(), userData.getToken(), id).enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context,"You can not delete other people post",Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Builds the popup for one post. Items are matched by their title text, so a changed or
     * translated title in popup_menu_video stops that action from running.
     */
    private void openMenu(View view, String id, String url, TimelineResponse.TimelineData.TimelinePost post, ViewHolder holder) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_video, popupMenu.getMenu());
        // For the post whose author id differs from the user's wpuserid, the first two menu items
        // are hidden, and the menu's item order decides which ones those are. If no post matches
        // the id, every item stays.
        for (int i = 0; i < postDataList.size(); i++) {
            Log.d("dlte",postDataList.get(i).getAuthorId()+"-"+userData.getWpuserid());
            if (postDataList.get(i).getID().equals(id)&& !postDataList.get(i).getAuthorId().equals(userData.getWpuserid())){
                popupMenu.getMenu().getItem(0).setVisible(false);
                popupMenu.getMenu().getItem(1).setVisible(false);
                break;
            }
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getTitle().equals("Hide from timeline")) {
                    hideTimelinePost(id);
                }else if (item.getTitle().equals("pin from top")){

                    // Pin flips "1" to "0" and "0" to "1" on the local post and the icon. Any
                    // other value stays as it is, but the server is told in every case.
                    if (post.getPin().equalsIgnoreCase("1")){
                        post.setPin("0");
                        holder.pin_icon.setVisibility(View.GONE);
                    }else if (post.getPin().equalsIgnoreCase("0")){
                        post.setPin("1");
                        holder.pin_icon.setVisibility(View.VISIBLE);
                    }
                    getPinRecordData(id);

                }
                else if (item.getTitle().equals("Copy link to this post")) {
                    tc.j_2 dynamicLinks2 = (tc.j_2) sc.a_2.a();
                    c8.i_2 link2 = new c8.i_2(dynamicLinks2);
                    Uri linkUri2 = Uri.parse("https://postlinks.example/shortnativepostid=" + id);
                    link2.H(linkUri2);
                    link2.G();
                    Bundle bundle = new Bundle();
                    bundle.putString("apn", "com.brimelio.english");
                    bundle.putInt("amv", 3);
                    Bundle bundle1 = (Bundle) link2.d;
                    // builds the post link right away and logs it
                    String link3 = com.google.android.gms.internal.measurement.a_2.k(
                            com.google.android.gms.internal.measurement.a_2.b(bundle1, bundle, link2), "DynamicLinkCreated");
                    //get metching share record data
                    getShareRecordData(id,"link_copy");
                    // Copying counts as a share and is recorded as "link_copy" first. The link
                    // then replaces the clipboard's primary clip under the label PostLink.
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("PostLink", link3);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Link Copied", Toast.LENGTH_LONG).show();
                } else if (item.getTitle().equals("Turn on notifications for this post")) {
                    turnNotificationsApi(id);
                }
                else if (item.getTitle().equals("Delete post")) {
                    deletePost(id);
                }
                // Returning true marks every click as handled, including titles that match no
                // branch.
                return true;
            }
        });
        popupMenu.show();
        popupMenu.show();
    }

    /**
     * Stores the chooser text and starts MyAsync on URL s. The chooser opens when the image fetch
     * ends, with or without an image.
     */
    private void share(String msgtext, String s) {

        this.sharechatMsg = msgtext;
        new MyAsync()
                .execute(s);
    }

    /**
     * Fetches an image on AsyncTask's background thread, then opens a share chooser on the main
     * thread with that image and sharechatMsg.
     */
    public class MyAsync extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... params) {

            try {
                // Any IOException, including a malformed URL, returns null. BitmapFactory also
                // returns null for bytes it cannot decode, so onPostExecute treats both cases the
                // same.
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url
                        .openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    // try-with-resources closes the stream before the finally block disconnects.
                    try (InputStream input = connection.getInputStream()) {
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        return myBitmap;
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }


        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Journeyo");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharechatMsg);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (result != null) {
                Uri uri = getBitmapUriFromView(result);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            } else
                shareIntent.setType("text/plain");
            try {
                context.startActivity(Intent.createChooser(shareIntent, "Share your post"));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
            }

        }

    }

    /**
     * Writes bmp as a quality-90 JPEG into the app's external cache, named by the current time in
     * milliseconds, and wraps it in a content URI. The authority must match a declared
     * FileProvider whose paths cover the cache dir, or getUriForFile throws
     * IllegalArgumentException. An IOException returns null.
     */
    private Uri getBitmapUriFromView(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, "com.brimelio.english.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Shows the activity's progress bar, asks the server to hide post id, and hides the bar on
     * every outcome. The row is not removed here, and the owner hears through onPostHidden(true)
     * only when success is 1.
     */
    private void hideTimelinePost(String id) {
        ((BaseActivity) context).showProgressbar();

        APIClient.getClient(context).create(ApiInterface.class).hidePost(userData.getUsername(), userData.getToken(), id).enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                        onHidePost.onPostHidden(true);
                    }
                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) context).hideProgressBar();
            }
        });
    }



    /**
     * Downloads a video to a fixed file in public Downloads and shares it once the post's link
     * task is done. The share handler sets progressView and link after construction and before
     * execute.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        private ProgressBar progressView;
        private Task<String> link;


        public DownloadTask( )
        {
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... params) {
            int count;
            String path = params[0];
            try {
                // Every share writes to the same My_Video/video_short.mp4, replacing the previous
                // download. mkdir creates only the last folder and returns false when the folder
                // already exists.
                String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator+"My_Video";
                File file = new File(root);
                file.mkdir();

                URL url = new URL(path);
                // A host that cannot be reached fails here with an IOException, and the task then
                // returns an empty path.
                URLConnection conection = url.openConnection();
                conection.connect();
                conection.getContentLength();

                if (!file.exists()) {
                    file.mkdir();
                }

                // Copies in 4 KiB chunks through an 8 KiB buffer until read returns -1. Both
                // streams close even if a write fails, and that exception then lands in the
                // catches below.
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(new File(file, "video_short.mp4"))) {
                    byte data[] = new byte[1024 * 4];
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);
                    }
                }

                return file.getAbsolutePath() + File.separator+"video_short.mp4";

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An empty string is the failure signal that onPostExecute checks.
            return "";
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(String JSON) {

            // The share waits for this post's link request, then carries its link.
            if (link != null && !link.isComplete()) {
                // Play Services runs this listener on the main thread, so the second onPostExecute
                // call runs there as well and finds the task complete.
                link.addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        onPostExecute(JSON);
                    }
                });
                return;
            }
            if (link != null) {
                // getResult does not throw here, because linkSource is completed only through
                // trySetResult. Its value is "" when the link request failed.
                linkVideoURL = link.getResult();
            }
            try {
                // The share is marked finished before the empty-path check, so the progress bar
                // also goes away on failure.
                isCheckProgressView=true;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                if (JSON.isEmpty()) {
                    Toast.makeText(context, "try again Later..",Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                // Carries the link of the post being shared, or empty if its link request
                // failed.
                intent.putExtra(Intent.EXTRA_TEXT, linkVideoURL);
                // The file is shared as video/mp4 through a FileProvider URI. The Downloads path
                // must be in the provider's paths, or getUriForFile throws and the catch ends the
                // share with no chooser.
                intent.setType("video/mp4");
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(JSON);
                Uri apkURI = FileProvider.getUriForFile(context, "com.brimelio.english.provider", file);

                intent.putExtra(Intent.EXTRA_STREAM, apkURI);
                context.startActivity(Intent.createChooser(intent, "share video"));

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }



    /**
     * Asks for both storage permissions through Dexter. When both are granted it downloads from
     * the first argument, used as the URL, and passes postMessage through to DownloadManager.
     */
    public void PermissionReadWrite(String sharechatMsg1,String postMessage) {

        Dexter.withActivity((Activity) MyPostAdapter.this.context)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            downloadFile(sharechatMsg1,postMessage);

                        } else {
                            Toast.makeText(context, "All permission required to sharedemouser1.", Toast.LENGTH_SHORT).show();
                        }
                        // This is checked apart from the grant result, so a permanent denial shows
                        // both the toast and the settings dialog.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            UploadPhotoActivity.showSettingsDialog(context);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing the user any rationale.
                        token.continuePermissionRequest();
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Called through FileDownloadListener. It shares vid1.mp4 from the external storage root, the
     * same folder and name that downloadFile passes, so the two must change together. str is sent
     * as the share text.
     */
    @Override
    public void onDownloadComplete(String str) {

        String downloadCompletePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(downloadCompletePath, "vid1.mp4");

        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Journeyo");
        share.putExtra(android.content.Intent.EXTRA_TEXT, str);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.brimelio.english.provider", file));
        context.startActivity(Intent.createChooser(share, "Share your post"));
    }

    /**
     * Passes this adapter as the listener, so DownloadManager can call back onDownloadComplete.
     */
    public void downloadFile(String url, String postMessage) {
        DownloadManager downloadManager = new DownloadManager(context, this);
        downloadManager.downloadFile(
                url,
                Environment.getExternalStorageDirectory().getAbsolutePath(),
                "vid1.mp4",
                postMessage);
    }

    /**
     * Decodes Base64 text to a Bitmap. Text that is not valid Base64 throws
     * IllegalArgumentException and gives null, and bytes that are not an image make
     * decodeByteArray return null, so callers must check for null.
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Any 2xx answer counts as joined. Every non-2xx answer shows the already-joined message
     * whatever its status code, and a network failure shows a generic toast.
     */
    public void joinFriendPlan(String id) {

        APIClient.getClient(context).create(ApiInterface.class).join_plan(userData.getUsername(), userData.getToken(), id).enqueue(new Callback<MakePlanResponse>() {
            @Override
            public void onResponse(Call<MakePlanResponse> call, Response<MakePlanResponse> response) {
                if (response.isSuccessful()){
                    Toast.makeText(context,"Plan joined successfully",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(context,"You have already joined this Plan",Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<MakePlanResponse> call, Throwable t) {

                Toast.makeText(context,"failure",Toast.LENGTH_LONG).show();

            }
        });
    }
    /**
     * Tells the server that the pin was toggled for postID and only logs the reply. Failures are
     * ignored, so a local pin change is never rolled back.
     */
    private void getPinRecordData (String postID) {
        APIClient.getClient(context).create(ApiInterface.class).getPinRecordDataAPI(userData.getUsername(), userData.getToken(),postID).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("result_profile",response.body().toString());

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }

    /**
     * Records a share of postID with postType, which is "app_share" from the share button and
     * "link_copy" from Copy link. The reply is only logged and failures are dropped.
     */
    final void getShareRecordData (String postID, String postType) {
        APIClient.getClient(context).create(ApiInterface.class).getShareRecordDataAPI(userData.getUsername(), userData.getToken(),postID,postType).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    if (response.isSuccessful()) {
                        Log.e("result_profile",response.body().toString());

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }
}
