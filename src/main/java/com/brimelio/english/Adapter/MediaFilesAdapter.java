/*
 * Shows media files as thumbnails and lets the user pick at most one of them. Entries of type
 * "video/mp4" show a play icon and a frame taken by Glide; other entries load through Picasso with
 * a placeholder image. Each entry's URL is set as its title, and the title is shown only while no
 * thumbnail has loaded. Selection lives in each item's selected flag plus the adapter-wide
 * isAnyImgSelected flag, and each change is sent to the listener: the picked item on select,
 * Boolean false on deselect.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.Model.event.AllMediaFileResponse;
import com.brimelio.english.R;
import com.brimelio.english.databinding.ItemMediaImageBinding;

import java.util.ArrayList;

public class MediaFilesAdapter extends RecyclerView.Adapter<MediaFilesAdapter.MediaFilesViewHolder> {
    private ArrayList<AllMediaFileResponse.Data> mMediaFilesList;
    private Context mContext;
    /**
     * True while an item is picked; it blocks picking a second item until the first is tapped
     * again or updateList runs.
     */
    private boolean isAnyImgSelected;

    private ListSelectedItemListener listSelectedItemListener;

    public interface ListSelectedItemListener {
        void selectedListItem(Object object);
    }

    public MediaFilesAdapter(ArrayList<AllMediaFileResponse.Data> mMediaFilesList, Context mContext,
                             ListSelectedItemListener listSelectedItemListener) {
        this.mMediaFilesList = mMediaFilesList;
        this.mContext = mContext;
        this.listSelectedItemListener = listSelectedItemListener;
    }

    /**
     * Takes the new list by reference and resets only the adapter flag; selected flags already set
     * on the new items still show their check marks.
     */
    public void updateList(ArrayList<AllMediaFileResponse.Data> mMediaFilesList) {
        this.mMediaFilesList = mMediaFilesList;
        isAnyImgSelected = false;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MediaFilesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMediaImageBinding itemProjectImageBinding = DataBindingUtil.
                inflate(LayoutInflater.from(mContext), R.layout.item_media_image, parent, false);
        return new MediaFilesViewHolder(itemProjectImageBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final MediaFilesViewHolder holder, int position) {
        final AllMediaFileResponse.Data mediaFile = mMediaFilesList.get(position);
        // The type match ignores case, so "VIDEO/MP4" also gets the play icon.
        if (mediaFile.getType().equalsIgnoreCase("video/mp4"))
            holder.itemMediaImageBinding.ivPlay.setVisibility(View.VISIBLE);
        else
            holder.itemMediaImageBinding.ivPlay.setVisibility(View.GONE);
        holder.itemMediaImageBinding.title.setText(mediaFile.getUrl());
        if (mediaFile.getType().equalsIgnoreCase("video/mp4")) {
            // Glide reads the frame time in microseconds, so row 0 takes the first frame and row 3
            // takes the frame at 3000 µs (3 ms).
            long frameTime = holder.getLayoutPosition() * 1000;
            RequestOptions options = new RequestOptions().frame(frameTime);
            Glide.with(mContext)
                    .load(mediaFile.getUrl())
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed load leaves the URL title visible in place of the
                            // thumbnail.
                            holder.itemMediaImageBinding.title.setVisibility(View.VISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.itemMediaImageBinding.title.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.itemMediaImageBinding.image);
        } else {
            // Non-video files show no_image_icon both while loading and after an error.
            RequestCreator mRequestCreator = Picasso.get().load(mediaFile.getUrl());
            mRequestCreator.placeholder(R.drawable.no_image_icon);
            mRequestCreator.error(R.drawable.no_image_icon);
            mRequestCreator.into(holder.itemMediaImageBinding.image, new Callback() {
                @Override
                public void onSuccess() {
                    holder.itemMediaImageBinding.title.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    holder.itemMediaImageBinding.title.setVisibility(View.VISIBLE);
                }
            });

        }

        // The check mark is reset from the item's flag on every bind, so a recycled row never
        // keeps the last row's mark.
        holder.itemMediaImageBinding.selectedCheck.setVisibility(mediaFile.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemMediaImageBinding.parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the picked item unpicks it, frees the adapter for a new pick and reports
                // false to the listener.
                if (mediaFile.isSelected()) {
                    mediaFile.setSelected(false);
                    holder.itemMediaImageBinding.selectedCheck.setVisibility(View.GONE);
                    isAnyImgSelected = false;
                    listSelectedItemListener.selectedListItem(false);
                } else if (!isAnyImgSelected) {
                    isAnyImgSelected = true;
                    mediaFile.setSelected(true);
                    holder.itemMediaImageBinding.selectedCheck.setVisibility(View.VISIBLE);
                    listSelectedItemListener.selectedListItem(mediaFile);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mMediaFilesList != null ? mMediaFilesList.size() : 0;
    }

    public class MediaFilesViewHolder extends RecyclerView.ViewHolder {
        private ItemMediaImageBinding itemMediaImageBinding;

        public MediaFilesViewHolder(ItemMediaImageBinding itemProjectImageBinding) {
            super(itemProjectImageBinding.getRoot());
            this.itemMediaImageBinding = itemProjectImageBinding;
        }
    }
}
