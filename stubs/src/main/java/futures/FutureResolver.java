// Stand-in: concurrent-futures' CallbackToFutureAdapter.Resolver under the tree's name (futures.FutureResolver) that app.camera.ControlTriggerListener implements; nothing runs it.
package futures;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer);
}
