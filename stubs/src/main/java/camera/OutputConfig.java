// Stand-in for CameraX's image output configuration under the tree's renamed name
// (camera.OutputConfig); INT_OPTION is its int-valued option (the target rotation).
package camera;

public interface OutputConfig extends ConfigHolder {
    ConfigOption INT_OPTION = ConfigOption.create("camerax.core.imageOutput.targetRotation");
}
