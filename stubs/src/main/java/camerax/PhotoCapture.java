// Stand-in: CameraX's ImageCapture under the tree's name (camerax.PhotoCapture) that gallery.ControlClickListener calls; nothing runs it.
package camerax;

import java.util.concurrent.Executor;

import gallery.CaptureResult2;

public class PhotoCapture {
    public void setFlashMode(int mode) {
    }

    public void takePicture(OutputFileOptions options, Executor executor, CaptureResult2 callback) {
    }
}
