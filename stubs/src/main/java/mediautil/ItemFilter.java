// Stand-in: an ExoPlayer predicate interface name (renamed) that app.dispatch implements; nothing runs it.
package mediautil;

public interface ItemFilter {
    boolean apply(Object value);
}
