// Stands in for android-multipicker's ImagePickerCallback under its minified name
// (utils/CameraUtils): the chosen images, or why there are none.
package kf;

import java.util.List;

public interface a_2 {
    void onImagesChosen(List<lf.b_2> images);

    void onError(String message);
}
