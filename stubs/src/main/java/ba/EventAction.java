// Stand-in: the ExoPlayer ListenerSet.Event name (renamed) that app.dispatch implements; nothing runs it.
package ba;

public interface EventAction {
    void invoke(Object listener);
}
