/*
 * RecyclerView adapter that shows GalleryItem thumbnails in a grid. Each bound row loads its
 * item's URI string with Picasso and shows the selection box only when the item is selected. Taps
 * go to a MultiTypeClickListener that gets this adapter, the item and the holder. The items list
 * is the caller's own list, not a copy.
 */
package gallery;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Adapter.MultiTypeClickListener;
import com.brimelio.english.R;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class GalleryAdapter extends RecyclerView.Adapter {

  public final List items;
  public final GallerySelectionListener listener;
  public final boolean multiSelect;
  public final ArrayList selected;

  public GalleryAdapter(final ArrayList items, final GallerySelectionListener listener, final boolean multiSelect) {
    this.items = items;
    this.listener = listener;
    this.multiSelect = multiSelect;
    selected = new ArrayList();
    // In single-select mode, every item from index 1 on has its selected flag cleared. The first
    // item's flag is left as it was.
    if (!multiSelect) {
      for (int i = 1; i < items.size(); i++) {
        ((GalleryItem) items.get(i)).selected = false;
      }
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    return new GalleryViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.row_gallery_pics, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
    GalleryViewHolder holder = (GalleryViewHolder) viewHolder;
    final GalleryItem item = (GalleryItem) items.get(position);
    Uri uri = Uri.parse(item.path);
    RequestCreator request = Picasso.get().load(uri);
    // Thumbnails are decoded to fit inside 150x150, keeping the aspect ratio.
    request.resize(150, 150);
    request.centerInside();
    request.into(holder.picture);
    // 8 is View.GONE and 0 is View.VISIBLE, so only selected items show the box.
    holder.selectBox.setVisibility(!item.selected ? 8 : 0);
    // A fresh listener is set on every bind, so a recycled row view always refers to the item now
    // bound to it.
    holder.itemView.setOnClickListener(new MultiTypeClickListener(this, item, holder, 2));
  }
}
