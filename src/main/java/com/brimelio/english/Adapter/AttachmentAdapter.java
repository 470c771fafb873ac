/*
 * Shows a timeline post's attachments in a RecyclerView. Each row holds an image, a card frame and
 * a video player, and binding shows the player for video attachments and the image otherwise.
 * Apart from that, if the post text holds a YouTube short link, every row also loads that video's
 * thumbnail into its image view. The attachment list, the user and the post text are all fixed
 * when the adapter is built.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;


import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.ViewHolder> {
    public List<TimelineResponse.TimelineData.TimelinePost.MetaPost.Attachments> attachments;
    public Context context;
    public User userData;
    private String postContent;

    public AttachmentAdapter(Context context, ArrayList<TimelineResponse.TimelineData.TimelinePost.MetaPost.Attachments> attachments, User userData, String postContent) {
        this.context = context;
        this.attachments = attachments;
        this.userData = userData;
        this.postContent = postContent;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.attachment_layout, parent, false);
        return new ViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only the type "video", in any letter case, picks the player. The image and its card are
        // hidden, and the player gets the URL plus a thumbnail from Picasso.
        if (attachments!=null && attachments.get(position).getType()!=null && attachments.get(position).getType().equalsIgnoreCase("video")) {
            holder.videoView.setVisibility(View.VISIBLE);
            holder.imageView.setVisibility(View.GONE);
            holder.img_corner_radious.setVisibility(View.GONE);
            holder.videoView.setUp(attachments.get(position).getUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
            holder.videoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

            Picasso.get().load(attachments.get(position).getThumbnail()).into(holder.videoView.thumbImageView);

        } else if(attachments!=null && attachments.get(position).getUrl()!=null){
            holder.imageView.setVisibility(View.VISIBLE);
            holder.img_corner_radious.setVisibility(View.VISIBLE);
            holder.videoView.setVisibility(View.GONE);
            Picasso.get().load(attachments.get(position).getUrl()).into(holder.imageView, null);
        }

        // postContent belongs to the whole adapter, so this block runs for every row and gives
        // each the same thumbnail.
        if (postContent != null && postContent.contains("https://youtu.be/")) {
            Log.d("Attachments", "onBindViewHolder: Contain ==> " + postContent);
            // For text "see youtu.be/abc123 more" (after the https prefix), the split gives
            // "abc123 more". Its first whitespace token, "abc123", is taken as the video id. If
            // the link ends the text, the split leaves one piece, the id is empty and nothing
            // loads.
            String[] videoParts = postContent.split("https://youtu.be/");
            String videoId = videoParts.length > 1 ? videoParts[1].split("\\s+")[0] : "";
            if (!videoId.isEmpty()) {
                String url =  new StringBuilder().append("https://img.youtube.com/vi/").append(videoId).append("/hqdefault.jpg").toString();
                Log.d("Thumbnail", "onBindViewHolder URL ==> " + url);
                try {
                    Log.d("Thumbnail","onBindViewHolder: in try videoId ==> "+videoId);
                    // In a video row the image view was set GONE above, so this makes it visible
                    // again alongside the player.
                    if (holder.imageView.getVisibility() == View.GONE) {
                        Log.d("Thumbnail","onBindViewHolder: View.GONE");
                        holder.imageView.setVisibility(View.VISIBLE);
                        holder.img_corner_radious.setVisibility(View.VISIBLE);
                    }
                    Picasso.get().load(url).into(holder.imageView, null);
                } catch (Exception e) {
                    Log.d("Thumbnail",new StringBuilder().append("onBindViewHolder: Exception ").append(e.getMessage()).toString());
                }

            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list still reports one row. Both attachment branches are skipped for it, so only
        // a YouTube thumbnail from the post text can fill it.
        return attachments == null ? 1 : attachments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public JCVideoPlayerStandard videoView;
        public CardView img_corner_radious;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_view);
            img_corner_radious = itemView.findViewById(R.id.img_corner_radious);
            videoView = itemView.findViewById(R.id.video_view);
        }
    }

}
