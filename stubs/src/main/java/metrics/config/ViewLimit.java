// Stand-in: a Facebook SDK config name that metrics.config holds; nothing runs it.
package metrics.config;

public final class ViewLimit {
}
