/*
 * Binds each attachment of a timeline post into a recycled row that shows either a video player or
 * a still image. onBindViewHolder picks the branch from the attachment's type. Video rows get the
 * JCVideo player plus a Glide-loaded thumbnail, and other rows with a URL get a Picasso image.
 * After that, the post text shared by all rows is scanned for a youtu.be link. If one is found,
 * its YouTube thumbnail is loaded into the image view, taking over from what the first step put
 * there.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.exoplayer2.ui.PlayerView;
import com.squareup.picasso.Picasso;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts;
import com.brimelio.english.R;
import com.brimelio.english.comman.GlideApp;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class AttachmentNativeAdapter extends RecyclerView.Adapter<AttachmentNativeAdapter.ViewHolder> {

    public User userData;
    public Context context;
    public List<TimelineUserPosts.UserPosts.MetaPost.Attachments> attachments;
    /**
     * Post text, checked on every bind for a youtu.be link; the same value applies to every row,
     * so each row loads the same thumbnail when a link is present.
     */
    private String postContent;
    public AttachmentNativeAdapter(Context context, ArrayList<TimelineUserPosts.UserPosts.MetaPost.Attachments> attachments, User userData, String postContent) {
        this.context = context;
        this.attachments = attachments;
        this.userData = userData;
        this.postContent = postContent;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attachment_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type is matched case-insensitively, so "Video" and "VIDEO" also count; a null type
        // falls through to the image branch.
        if(attachments!=null &&
                attachments.get(position).getType()!=null &&
                attachments.get(position).getType().equalsIgnoreCase("video")){
            // All four views are set on each bind because holders are recycled: a row that last
            // showed an image must have its image card hidden here, and the image branch undoes
            // this in turn.
            holder.img_corner_radious_video.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.img_corner_radious.setVisibility(View.GONE);
            holder.videoView.setUp(attachments.get(position).getUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");

            holder.videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideApp.with(context)
                    .asBitmap()
                    .load(attachments.get(position).getThumbnail())
                    .listener(new RequestListener<Bitmap>() {
                        // Both callbacks hide the loader so it does not stay on screen after the
                        // load ends; returning false lets Glide still put the bitmap, or the error
                        // request's result, into the thumbnail view.
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            holder.progress_bar_loader_img.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            holder.progress_bar_loader_img.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .fitCenter()
                    .centerCrop()
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                    .error(GlideApp.with(context).load("anotherImageURL"))
                    .into(holder.videoView.thumbImageView);
        }
        else if(attachments!=null
                && attachments.get(position).getUrl()!=null
                ){
            // Reached for any non-video attachment with a non-null URL; if the URL is null and the
            // type is not video, neither branch runs and the holder keeps the visibility of the
            // row it last showed.
            holder.imageView.setVisibility(View.VISIBLE);
            holder.img_corner_radious.setVisibility(View.VISIBLE);
            holder.img_corner_radious_video.setVisibility(View.GONE);
            holder.videoView.setVisibility(View.GONE);
            Picasso.get().load(attachments.get(position).getUrl()).into(holder.imageView, null);
        }

        // Show the YouTube thumbnail when the post text contains a youtu.be link
        if(postContent!=null &&
                postContent.contains("https://youtu.be/")){
            Log.d("Attachments","onBindViewHolder: Contain ==> "+postContent);
            String videoId = postContent.substring(postContent.indexOf("https://youtu.be/") + "https://youtu.be/".length()).split("\\s+")[0];
            // An empty id is skipped, so no thumbnail URL is built from it.
            if(!videoId.isEmpty()){
                String url = "https://img.youtube.com/vi/" + videoId + "/hqdefault.jpg";
                Log.d("Thumbnail","onBindViewHolder URL ==> "+url);
                try{
                    Log.d("Thumbnail","onBindViewHolder: in try videoId ==> "+videoId);
                    // Only a row set up as a video has its image view hidden; it is switched to
                    // the image card so the thumbnail can be seen.
                    if(holder.imageView.getVisibility() == View.GONE){
                        Log.d("Thumbnail","onBindViewHolder: View.GONE");
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.img_corner_radious.setVisibility(View.VISIBLE);
                        holder.img_corner_radious_video.setVisibility(View.GONE);
                    }
                    // Picasso cancels an earlier request on the same view, so this thumbnail takes
                    // over from an attachment image loaded above.
                    Picasso.get().load(url).into(holder.imageView, null);
                }catch (Exception e){
                    Log.d("Thumbnail","onBindViewHolder: Exception "+e.getMessage());
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter still reports one row; that row skips both attachment
        // branches and can only show the YouTube thumbnail.
        return attachments == null ? 1 : attachments.size();
    }

    /**
     * Looks up the children of attachment_layout once per inflated view, so later binds reuse the
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public PlayerView video_player_view;
        public ImageView imageView;
        public CardView img_corner_radious, img_corner_radious_video;
        public ProgressBar progress_bar_loader_img;
        public JCVideoPlayerStandard videoView;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            img_corner_radious_video = itemView.findViewById(R.id.img_corner_radious_video);
            progress_bar_loader_img = itemView.findViewById(R.id.progress_bar_loader_img);
            img_corner_radious = itemView.findViewById(R.id.img_corner_radious);
            videoView = itemView.findViewById(R.id.video_view);
            video_player_view= itemView.findViewById(R.id.video_player_view);
        }
    }
}
