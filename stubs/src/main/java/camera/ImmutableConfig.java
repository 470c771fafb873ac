// Stand-in for CameraX's options bundle under the tree's renamed name (camera.ImmutableConfig): a
// configuration that no longer changes.
package camera;

public final class ImmutableConfig extends MutableConfig {
    public static final ImmutableConfig EMPTY = new ImmutableConfig();

    private ImmutableConfig() {
    }

    public static ImmutableConfig from(Config config) {
        ImmutableConfig copy = new ImmutableConfig();
        for (ConfigOption option : config.listOptions()) {
            copy.putOption(option, config.getOptionPriority(option), config.retrieveOption(option));
        }
        return copy;
    }

    private void putOption(ConfigOption option, int priority, Object value) {
        super.insertOption(option, priority, value);
    }

    /**
     * Unlike CameraX, where OptionsBundle is the parent of the mutable bundle, this class is a
     * MutableConfig, so it passes as mutable, but each insert throws.
     */
    @Override
    public void insertOption(ConfigOption option, int priority, Object value) {
        throw new UnsupportedOperationException("An immutable configuration can't change.");
    }
}
