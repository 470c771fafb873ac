package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Horizontal strip of a plan's media in the map popups. type is "image" or "video"; for videos
 * Glide shows a frame of the clip. A video row is marked with a play icon.
 */
public class PopupSliderAdapter extends RecyclerView.Adapter<PopupSliderAdapter.ViewHolder> {

    public List<String> imagesList;
    public Context context;
    public String type;

    public PopupSliderAdapter(List<String> imagesList, Context context, String type) {
        this.imagesList = imagesList;
        this.context = context;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popup_slider, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(imagesList.get(position)).into(holder.image);
        holder.play.setVisibility("video".equalsIgnoreCase(type) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return imagesList == null ? 0 : imagesList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image, play;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_popup_slider_image);
            play = view.findViewById(R.id.iv_popup_slider_play);
        }
    }
}
