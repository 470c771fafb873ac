// Stands in for android-multipicker's ChosenImage under its minified name (utils/CameraUtils): a
// picked or taken picture, copied to a file of the app.
package lf;

public class b_2 {
    public final String originalPath;

    public b_2(String originalPath) {
        this.originalPath = originalPath;
    }
}
