/*
 * Gallery entry made of an image URI string and its selection flag, which starts unselected.
 */
package gallery;

public final class GalleryItem {

  public String path;
  public boolean selected;

  public GalleryItem(final String path) {
    this.path = path;
    selected = false;
  }
}
