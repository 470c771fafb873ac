// Stand-in for CameraX's configuration under the tree's renamed name (camera.Config): option
// values, each set with a priority.
package camera;

import app.camera.ConfigCallback;

import java.util.Set;

public interface Config {
    Set<ConfigOption> listOptions();

    int getOptionPriority(ConfigOption option);

    Object retrieveOption(ConfigOption option);

    Object retrieveOptionOrDefault(ConfigOption option, Object fallback);

    // Hands each option to the callback, in id order.
    void findOptions(ConfigCallback callback);
}
