// Stand-in for CameraX's mutable options bundle under the tree's renamed name
// (camera.MutableConfig). Options are kept in id order; inserting an option that is already set
// replaces it unless the new priority is lower (a larger number) than the stored one.
package camera;

import app.camera.ConfigCallback;

import java.util.Collections;
import java.util.Set;
import java.util.TreeMap;

public class MutableConfig implements Config {
    final TreeMap<String, ConfigOption> options = new TreeMap<>();
    final TreeMap<String, Object> values = new TreeMap<>();
    final TreeMap<String, Integer> priorities = new TreeMap<>();

    MutableConfig() {
    }

    public static MutableConfig create() {
        return new MutableConfig();
    }

    public static MutableConfig from(Config config) {
        MutableConfig copy = new MutableConfig();
        for (ConfigOption option : config.listOptions()) {
            copy.insertOption(option, config.getOptionPriority(option), config.retrieveOption(option));
        }
        return copy;
    }

    /**
     * Keeps a single value per option and silently drops an insert whose priority number is larger
     * than the stored one, whereas CameraX's bundle keeps a value per priority and throws when two
     * required values conflict.
     */
    public void insertOption(ConfigOption option, int priority, Object value) {
        Integer stored = priorities.get(option.id);
        if (stored != null && priority > stored) {
            return;
        }
        options.put(option.id, option);
        values.put(option.id, value);
        priorities.put(option.id, priority);
    }

    @Override
    public Set<ConfigOption> listOptions() {
        return Collections.unmodifiableSet(new java.util.LinkedHashSet<>(options.values()));
    }

    @Override
    public int getOptionPriority(ConfigOption option) {
        Integer priority = priorities.get(option.id);
        if (priority == null) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return priority;
    }

    @Override
    public Object retrieveOption(ConfigOption option) {
        if (!values.containsKey(option.id)) {
            throw new IllegalArgumentException("Option does not exist: " + option.id);
        }
        return values.get(option.id);
    }

    @Override
    public Object retrieveOptionOrDefault(ConfigOption option, Object fallback) {
        return values.containsKey(option.id) ? values.get(option.id) : fallback;
    }

    /**
     * There is no id prefix here, so every option goes to the callback, whereas CameraX's
     * findOptions visits only ids starting with a given prefix.
     */
    @Override
    public void findOptions(ConfigCallback callback) {
        for (ConfigOption option : options.values()) {
            callback.onOption(option);
        }
    }
}
