/*
 * Callbacks for picking a single image or for a changed multi-image selection.
 */
package gallery;

import java.util.ArrayList;

public interface GallerySelectionListener {

  public abstract void onImageSelected(final String imagePath);

  public abstract void onSelectionChanged(final ArrayList paths);
}
