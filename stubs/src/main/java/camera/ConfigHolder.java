// Stand-in for CameraX's readable configuration under the tree's renamed name
// (camera.ConfigHolder): something that has a configuration.
package camera;

public interface ConfigHolder {
    Config getConfig();

    default Object retrieveOptionOrDefault(ConfigOption option, Object fallback) {
        return getConfig().retrieveOptionOrDefault(option, fallback);
    }
}
