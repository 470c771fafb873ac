// Stand-in: CameraX's Camera under the tree's name (camerax.CameraHandle) that gallery.PreviewLayoutListener hands on; nothing runs it.
package camerax;

public class CameraHandle {
}
