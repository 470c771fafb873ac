/*
 * Mutable holder for a metric's name, a count and a long timestamp, all set by the constructor.
 */
package metrics.config;

public final class CachedMetric {

    public String name;
    public int count;
    public long timestamp;

    public CachedMetric(String name, int count, long timestamp) {
        this.name = name;
        this.count = count;
        this.timestamp = timestamp;
    }
}
