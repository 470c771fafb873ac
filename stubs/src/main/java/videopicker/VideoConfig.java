// Stands in for MediaPicker's VideoConfig (net.alhazmy13.mediapicker), also called xm.b_2: what
// the video picker screen is asked for. directory is where the video is saved.
package videopicker;

import java.io.Serializable;

public class VideoConfig implements Serializable {
    public VideoMode mode = VideoMode.CAMERA;
    public VideoExtension extension = VideoExtension.MP4;
    public String directory;
    public boolean debug;
}
