// Stand-in: CameraX's CameraSelector under the tree's name (camerax.CameraSelector) that gallery.ControlClickListener reads; nothing runs it.
package camerax;

public class CameraSelector {
    public static CameraSelector DEFAULT_BACK_CAMERA;
    public static CameraSelector DEFAULT_FRONT_CAMERA;
}
