/*
 * Handles clicks on the camera controls, choosing the action by actionId. A value of 0 takes a
 * photo into a timestamped temporary JPEG in the fragment's output directory. A value of 1
 * switches between the front and back camera. Any other value cycles the fragment's flash mode and
 * its icon. Flash state lives only in the fragment's flashMode field, and FlashCodec.toIndex maps
 * it both when cycling and when applying it to a capture. The capture result goes to a
 * CaptureResult2 that holds the fragment and the file.
 */
package gallery;

import android.view.View;
import android.widget.ImageView;

import com.brimelio.english.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import camerax.CameraSelector;
import camerax.OutputFileOptions;
import camerax.PhotoCapture;
import codec.FlashCodec;
import compat.ContextCompat;

public final class ControlClickListener implements View.OnClickListener {

  public final int actionId;
  public final CameraFragment fragment;

  public ControlClickListener(CameraFragment fragment, int actionId) {
    this.actionId = actionId;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(final View view) {
    switch (this.actionId) {
      case 0:
        final CameraFragment fragment = this.fragment;
        final int requestCode = CameraFragment.requestCode;
        final PhotoCapture imageCapture = fragment.imageCapture;
        // If no capture use case is bound yet, the click does nothing.
        if (imageCapture != null) {
          // The millisecond timestamp separates names for clicks within the same second, and
          // createTempFile also adds its own unique part.
          final String format =
              new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US)
                  .format(System.currentTimeMillis());
          final CameraFragment fragment2 = this.fragment;
          final File file;
          try {
            file = File.createTempFile(format, ".jpg", fragment2.outputDirectory);
          } catch (IOException e) {
            // The IOException is rethrown unchecked, so onClick keeps the listener signature.
            throw sneakyThrow(e);
          }
          final OutputFileOptions imageCapture$OutputFileOptions =
              new OutputFileOptions(
                  file, null, null, null, null, null);
          // Index 0 sets capture flash mode 1, index 1 sets 2, and index 2 sets 0. Any other index
          // leaves the capture's current mode unchanged.
          final int index = FlashCodec.toIndex(
              this.fragment.flashMode);
          if (index != 0) {
            if (index != 1) {
              if (index == 2) {
                imageCapture.setFlashMode(0);
              }
            } else {
              imageCapture.setFlashMode(2);
            }
          } else {
            imageCapture.setFlashMode(1);
          }
          // The capture completes asynchronously. The callback runs on the executor from
          // ContextCompat.getMainExecutor and receives the fragment and target file through
          // CaptureResult2.
          imageCapture.takePicture(
                          imageCapture$OutputFileOptions,
                          ContextCompat.getMainExecutor(this.fragment.getContext()),
                          new CaptureResult2(this.fragment, file));
        }
        break;
      case 1:
        final CameraFragment fragment3 = this.fragment;
        final int requestCode2 = CameraFragment.requestCode;
        // frontCamera records which lens is bound, and it is flipped only after bindCamera
        // returns.
        if (fragment3.frontCamera) {
          final CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
          this.fragment.bindCamera(cameraSelector);
          this.fragment.frontCamera = false;
        } else {
          final CameraSelector default_FRONT_CAMERA = CameraSelector.DEFAULT_FRONT_CAMERA;
          this.fragment.bindCamera(default_FRONT_CAMERA);
          this.fragment.frontCamera = true;
        }
        break;
      default:
        CameraFragment fragment4 = this.fragment;
        int requestCode3 = CameraFragment.requestCode;
        // Stored values and indexes differ: index 2 stores flashMode 1 with the on icon, index 1
        // stores 3 with the auto icon, and index 0 stores 2 with the off icon. Any other index
        // changes nothing.
        switch (FlashCodec.toIndex(
            this.fragment.flashMode)) {
          case 2:
            (this.fragment).flashMode = 1;
            ((ImageView) (this.fragment).binding.d).setImageResource(R.mipmap.ic_flash_on);
            break;
          case 1:
            (this.fragment).flashMode = 3;
            ((ImageView) (this.fragment).binding.d).setImageResource(R.mipmap.ic_flash_auto);
            break;
          case 0:
            (this.fragment).flashMode = 2;
            ((ImageView) (this.fragment).binding.d).setImageResource(R.mipmap.ic_flash_off);
            break;
        }
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
    // Generics erasure makes the cast a no-op, so the original checked exception propagates as is.
    // The RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}
