// Stand-in: concurrent-futures' CallbackToFutureAdapter.Completer name (renamed) that app.threading.ScheduledFutureTask completes; nothing runs it.
package futures;

public class Completer {
    public boolean setResult(Object result) {
        return false;
    }

    public boolean setException(Throwable exception) {
        return false;
    }
}
