// Stand-in for Vungle's repository under the tree's renamed name (storage.AdStorage), Vungle not
// being served: models are kept in memory by class and id. Lookups answer at once; their result's
// get() gives the model or null.
package storage;

import com.vungle.warren.model.Advertisement;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdStorage {

    /** A model the repository can hold. */
    public interface Entry {
        String getId();
    }

    public static final class FutureResult<T> {
        private final T value;

        FutureResult(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }
    }

    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Map<Class<?>, Map<String, Object>> tables = new HashMap<>();

    public synchronized <T> FutureResult<T> load(Class<T> type, String id) {
        Map<String, Object> table = tables.get(type);
        return new FutureResult<>(table == null ? null : type.cast(table.get(id)));
    }

    public <T> FutureResult<T> find(Class<T> type, String id) {
        return load(type, id);
    }

    // The placement's ad with this event id, or its first ad when eventId is null.
    public synchronized FutureResult<Advertisement> findAdvertisement(String placementId, String eventId) {
        for (Class<?> type : tables.keySet()) {
            if (!Advertisement.class.isAssignableFrom(type)) {
                continue;
            }
            for (Object item : tables.get(type).values()) {
                Advertisement ad = (Advertisement) item;
                if (ad.placementId.equals(placementId) && (eventId == null || eventId.equals(ad.eventId))) {
                    return new FutureResult<>(ad);
                }
            }
        }
        return new FutureResult<>(null);
    }

    public synchronized void deleteAll(Class<?> type) {
        tables.remove(type);
    }

    public static void store(AdStorage storage, Object item) throws StorageException {
        if (!(item instanceof Entry)) {
            throw new StorageException("Not a stored model: " + item);
        }
        synchronized (storage) {
            storage.tables.computeIfAbsent(item.getClass(), k -> new HashMap<>()).put(((Entry) item).getId(), item);
        }
    }

    // Stores item and tells callback, on the repository's worker when async is set.
    public void save(Object item, StorageCallback callback, boolean async) {
        Runnable job = () -> {
            try {
                store(this, item);
                if (callback != null) {
                    callback.onSaved();
                }
            } catch (StorageException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }
        };
        if (async) {
            executor.execute(job);
        } else {
            job.run();
        }
    }

    public static Object loadSync(AdStorage storage, Class type, String id) {
        return storage.load(type, id).get();
    }

    // Called by app.threading.DeferredTask when it stores placements; nothing runs them.
    public static int cacheVersion;
    public Database database;

    public static Object findModel(AdStorage storage, Class type, String id) {
        return null;
    }

    public static Object findAdIdsForPlacement(AdStorage storage, String placementId) {
        return null;
    }

    public static void deleteAdvertisement(AdStorage storage, String id) {
    }

    public void delete(Class type, String id) {
    }

    public static void saveModel(AdStorage storage, Object item) {
    }

    public Object loadAll(Class type) {
        return null;
    }

    public static class Database {
        public void update(android.support.v4.media.d_2 query, android.content.ContentValues values) {
        }
    }

    // Called by app.tasks4.MultiTaskRunnable; nothing runs them.
    public FutureResult query(Class type) {
        return null;
    }

    public void delete(String id) throws DatabaseException {
    }

    public void save(Object item) throws DatabaseException {
    }

    public void saveAdvertisement(Advertisement advertisement, String placementId, int state) throws DatabaseException {
    }
}
