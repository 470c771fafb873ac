/*
 * Selection listener that drives a GalleryFragment. A single pick previews the image and stores it
 * as selectedPath. A non-empty multi-selection clears selectedPath, previews the last path and
 * stores the whole list as selectedPaths. The target field holds either that fragment or, from the
 * no-argument constructor, a LinkedHashSet that removeListener uses.
 */
package gallery;

import events.EventObserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

public final class GalleryTarget implements GallerySelectionListener {

  public GalleryTarget() {
    this.target = new LinkedHashSet();
  }

  public GalleryTarget(final GalleryFragment target) {
    this.target = target;
  }

  @Override
  public final void onImageSelected(final String imagePath) {
    try {
      ((GalleryFragment) this.target).previewView.setImageBitmap(((GalleryFragment) this.target)
          .loadBitmap(imagePath));
    } catch (Exception e) {
      e.printStackTrace();
    }
    ((GalleryFragment) this.target).selectedPath = imagePath;
  }

  @Override
  public final void onSelectionChanged(final ArrayList paths) {
    // An empty list is ignored and leaves the earlier selection state unchanged.
    if (!paths.isEmpty()) {
      ((GalleryFragment) this.target).selectedPath = "";
      try {
        ((GalleryFragment) this.target).previewView.setImageBitmap(((GalleryFragment) this.target)
            .loadBitmap((String) (paths.get((paths.size()) - 1))));
      } catch (Exception exception) {
      }
      ((GalleryFragment) this.target).selectedPaths = paths;
    }
  }

  public final Object target;

  public final synchronized void removeListener(final EventObserver listener) {
    ((Set) this.target).remove(listener);
  }
}
