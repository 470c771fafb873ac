/*
 * Holds the camera fragment and the output file of one photo capture.
 */
package gallery;

import java.io.File;

public final class CaptureResult2 {

  public CaptureResult2(final CameraFragment owner, final File file) {
    this.owner = owner;
    this.file = file;
  }

  public final CameraFragment owner;
  public final File file;
}
