// Stands in for android-multipicker's VideoPickerCallback under its minified name
// (utils/CameraUtils): the chosen videos, or why there are none.
package kf;

import java.util.List;

public interface c_2 {
    void onVideosChosen(List<lf.c_2> videos);

    void onError(String message);
}
