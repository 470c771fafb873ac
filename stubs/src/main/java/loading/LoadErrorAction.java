// Stand-in: an ExoPlayer Loader.LoadErrorAction name (renamed) that app.tasks.Loader builds; nothing runs it.
package loading;

public final class LoadErrorAction {
    public LoadErrorAction(int type, long retryDelayMillis) {
    }
}
