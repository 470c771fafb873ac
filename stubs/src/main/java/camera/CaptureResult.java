// Stand-in for CameraX's capture result under the tree's renamed name (camera.CaptureResult): the
// flash state is 1 unknown, 2 none, 3 ready, 4 fired.
package camera;

public interface CaptureResult {
    int getFlashState();
}
