// Stand-in: InstagramPicker's camera fragment under the tree's name (gallery.CameraFragment) that the gallery listeners read; nothing runs it.
package gallery;

import androidx.appcompat.widget.n4_2;
import androidx.fragment.app.Fragment;

import java.io.File;

import camerax.CameraSelector;
import camerax.PhotoCapture;

public class CameraFragment extends Fragment {
    public static int requestCode;
    public n4_2 binding;
    public PhotoCapture imageCapture;
    public File outputDirectory;
    public int flashMode;
    public boolean frontCamera;

    public void bindCamera(CameraSelector selector) {
    }
}
