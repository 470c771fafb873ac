// Stand-in for CameraX's option matcher under the tree's name (app.camera.ConfigCallback): told
// of each option of a configuration.
package app.camera;

import camera.ConfigOption;

public interface ConfigCallback {
    void onOption(ConfigOption option);
}
