// Stands in for android-multipicker's PickerException under its minified name (utils/CameraUtils):
// a pick or capture that could not be started.
package mf;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
