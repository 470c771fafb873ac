// Stands in for MediaPicker's ImageConfig (net.alhazmy13.mediapicker), also called wm.c_2: what
// the image picker screen is asked for. directory is where the picture is saved, reqWidth and
// reqHeight its largest size (0: as it is).
package imagepicker;

import java.io.Serializable;

public class ImageConfig implements Serializable {
    public ImageMode mode = ImageMode.CAMERA;
    public CompressLevel compressLevel = CompressLevel.NONE;
    public ImageExtension extension = ImageExtension.PNG;
    public String directory;
    public int reqWidth;
    public int reqHeight;
    public boolean allowMultiple;
    public boolean debug;
}
