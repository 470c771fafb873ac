/*
 * Serves clicks for three unrelated adapters, with primary and secondary stored as Object and cast
 * per action code: 0 is a short feed item, 1 a video item and any other code a gallery image. For
 * gallery taps it keeps the adapter's selected paths, the item's selected flag and the row's
 * select box in step, and reports changes through the adapter's listener. The argument types and
 * their order must match the code.
 */
package com.brimelio.english.Adapter;

import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.feeds.DataItem;

import gallery.GalleryAdapter;
import gallery.GalleryItem;
import gallery.GalleryViewHolder;

public final class MultiTypeClickListener implements View.OnClickListener {
   public final Object primary;
   public final RecyclerView.Adapter owner;
   public final Object secondary;
   public final int action;

   public MultiTypeClickListener(RecyclerView.Adapter owner, Object primary, Object secondary, int action) {
      this.action = action;
      this.owner = owner;
      this.primary = primary;
      this.secondary = secondary;
   }

   @Override
   public void onClick(View view) {
      switch(this.action) {
         case 0:
            Object item = this.secondary;
            TimelineShortFeedAdapter.onShortFeedItemClick((TimelineShortFeedAdapter)this.owner, (TimelineShortFeedAdapter.ViewHolder)this.primary, (DataItem)item, view);
            return;
         case 1:
            VideoAdapter.onVideoItemClick((VideoAdapter)this.owner, (VideoAdapter.ViewHolder)this.primary, (VideoResponseModel.DataVideo)this.secondary, view);
            return;
         default:
            // Gallery order is reversed: primary is the item and secondary the holder. For codes 0
            // and 1, primary is the holder.
            GalleryAdapter galleryAdapter = (GalleryAdapter)this.owner;
            GalleryItem galleryItem = (GalleryItem)this.primary;
            GalleryViewHolder viewHolder = (GalleryViewHolder)this.secondary;
            // In multi-select mode a tap toggles the item; otherwise the item is picked directly.
            if (galleryAdapter.multiSelect) {
               // Toggling happens only while at least one path is already selected. With an empty
               // selection a tap adds nothing; an item still flagged selected just has its box
               // hidden and its path removed, and the listener is not called.
               if (galleryAdapter.selected.size() != 0) {
                  galleryItem.selected = !galleryItem.selected;
                  viewHolder.selectBox.setVisibility(galleryItem.selected ? View.VISIBLE : View.GONE);
                  if (galleryItem.selected) {
                     CompoundButton selectBox = viewHolder.selectBox;
                     boolean checked;
                     // The box follows galleryItem.selected rather than flipping from
                     // its current state.
                     if (galleryItem.selected) {
                        checked = true;
                     } else {
                        checked = false;
                     }

                     selectBox.setChecked(checked);
                     // The path is added on select and removed on deselect, so the collection
                     // mirrors the flagged items. The listener then receives the whole collection.
                     galleryAdapter.selected.add(galleryItem.path);
                  } else {
                     galleryAdapter.selected.remove(galleryItem.path);
                  }

                  galleryAdapter.listener.onSelectionChanged(galleryAdapter.selected);
               } else if (galleryItem.selected) {
                  viewHolder.selectBox.setVisibility(View.GONE);
                  galleryAdapter.selected.remove(galleryItem.path);
               }
            } else {
               galleryAdapter.listener.onImageSelected(galleryItem.path);
            }

      }
   }
}
