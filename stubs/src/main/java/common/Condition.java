// Stand-in: a predicate interface name (renamed) that app.dispatch implements; nothing runs it.
package common;

public interface Condition {
    boolean apply(Object value);
}
