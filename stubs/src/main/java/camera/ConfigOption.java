// Stand-in for CameraX's config option under the tree's renamed name (camera.ConfigOption): a key
// of a camera use-case configuration, known by its id.
package camera;

public final class ConfigOption {
    public final String id;

    private ConfigOption(String id) {
        this.id = id;
    }

    public static ConfigOption create(String id) {
        return new ConfigOption(id);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ConfigOption && ((ConfigOption) other).id.equals(id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
