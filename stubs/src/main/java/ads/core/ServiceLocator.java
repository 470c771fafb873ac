// Stand-in for Vungle's service locator under the tree's name (ads.core.ServiceLocator): one
// instance of each service class, made on first request.
package ads.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Ignores the context and makes any class with a no-argument constructor by reflection; Vungle's
 * locator builds only registered services.
 */
public final class ServiceLocator {
    private static ServiceLocator instance;
    private final Map<Class<?>, Object> services = new HashMap<>();

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public synchronized <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            try {
                service = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot make service " + type.getName(), e);
            }
            services.put(type, service);
        }
        return type.cast(service);
    }
}
