// Stand-in: a consumer interface name (renamed) that app.dispatch implements; nothing runs it.
package events;

public interface EventSink {
    void accept(Object value);
}
