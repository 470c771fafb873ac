// Stand-in: the ExoPlayer ListenerSet.Event name (renamed, second copy) that app.dispatch implements; nothing runs it.
package mediautil;

public interface ListenerEvent {
    void invoke(Object listener);
}
