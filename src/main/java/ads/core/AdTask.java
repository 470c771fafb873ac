/*
 * Runnable whose taskType selects one of three jobs on untyped fields. Type 0 reports an error to
 * a dispatcher's listener, type 1 has an AdLoader2 load each placement in a list, and any other
 * value stores the payload in AdStorage and then posts a follow-up task to that storage's
 * executor.
 */
package ads.core;

import app.tasks2.TaskRunner;
import app.media.MediaDispatcher;
import errors.AdError;
import java.util.List;
import storage.AdStorage;
import storage.StorageCallback;
import storage.StorageException;

public final class AdTask implements Runnable {
    /**
     * How target, payload and callback are cast depends on this value, and a mismatched object
     * fails with ClassCastException.
     */
    public final int taskType;
    public final Object target;
    public final Object payload;
    public final Object callback;

    public AdTask(int type, Object target, Object payload, Object callback) {
        this.taskType = type;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // report an error to the listener
                MediaDispatcher dispatcher = (MediaDispatcher) target;
                ((AdEventListener) dispatcher.primary).onError(
                        (String) payload,
                        (AdError) callback);
                break;

            case 1:
                // load each placement without delay
                for (com.vungle.warren.model.j_2 placement : (List<com.vungle.warren.model.j_2>) payload) {
                    ((AdLoader2) callback).load(
                            placement,
                            placement.a(),
                            0L);
                }
                break;

            default:
                // store the payload, then notify the callback on the storage executor
                try {
                    AdStorage.store(
                            (AdStorage) target, payload);
                } catch (StorageException e) {
                    // On a StorageException the failure task is posted instead and run returns, so
                    // the success TaskRunner is not posted. With no callback, the exception goes
                    // nowhere.
                    if ((StorageCallback) callback != null) {
                        ((AdStorage) target).executor.execute(
                                new AdExceptionTask(3, this, e));
                    }
                    return;
                }

                if ((StorageCallback) callback != null) {
                    ((AdStorage) target).executor.execute(
                            new TaskRunner(this, 1));
                }
        }
    }
}
