/*
 * View holder for one gallery row. It looks up the thumbnail ImageView and the selection
 * RadioButton in the row layout once, when the holder is created.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.R;

public final class GalleryViewHolder extends RecyclerView.ViewHolder {

  public final ImageView picture;
  public final RadioButton selectBox;

  public GalleryViewHolder(final View view) {
    super(view);
    picture = view.findViewById(R.id.row_gallery_pic);
    selectBox = view.findViewById(R.id.row_gallery_select);
  }
}
