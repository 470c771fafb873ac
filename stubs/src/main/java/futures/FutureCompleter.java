// Stand-in: concurrent-futures' CallbackToFutureAdapter.Completer under the tree's name (futures.FutureCompleter) that app.camera.ControlTriggerListener hands on; nothing runs it.
package futures;

public class FutureCompleter {
}
