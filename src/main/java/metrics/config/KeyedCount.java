/*
 * Mutable pair of an int index and a string label.
 */
package metrics.config;

public final class KeyedCount {

    public int index;
    public String label;

    public KeyedCount(int index, String label) {
        this.index = index;
        this.label = label;
    }
}
