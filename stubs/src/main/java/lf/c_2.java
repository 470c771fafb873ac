// Stands in for android-multipicker's ChosenVideo under its minified name (utils/CameraUtils): a
// picked or recorded video, copied to a file of the app.
package lf;

public class c_2 {
    public final String originalPath;

    public c_2(String originalPath) {
        this.originalPath = originalPath;
    }
}
