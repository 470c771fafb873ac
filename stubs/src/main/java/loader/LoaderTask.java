// Stand-in: an AndroidX loader task name (renamed) that app.threading.DeferredTask runs; nothing runs it.
package loader;

import java.util.concurrent.atomic.AtomicBoolean;

public class LoaderTask {
    public AtomicBoolean status;
    public AtomicBoolean failed;
    public Source loader;

    public void postResult(Object result) {
    }

    public static class Source {
        public Object onLoadInBackground() {
            return null;
        }
    }
}
