/*
 * Keeps a loader, a store and a listener list. The constructor fills all three with fresh defaults
 * and then subscribes a RegistryCallback bound to this instance with the given deferred provider.
 */
package app.tasks3;

import app.shape.ComponentFactory;

import app.deferred.Deferred;
import app.loading.DefaultLoader;
import app.loading.Loader;
import app.provider.DeferredProvider;
import app.storage.Store;

import java.util.ArrayList;

public final class CallbackRegistry {
    /**
     * Volatile, so a replacement written by one thread is seen by readers on other threads.
     */
    public volatile Loader loader;
    public volatile Store store;
    public final java.util.ArrayList listeners;

    public CallbackRegistry(Deferred taskCompletionSource) {
        Loader defaultLoader = new DefaultLoader();
        Store factory = new ComponentFactory(24);
        this.loader = defaultLoader;
        this.listeners = new ArrayList();
        this.store = factory;
        // The fields are assigned before the callback receives this, so it never sees them unset.
        RegistryCallback callback = new RegistryCallback(this);
        ((DeferredProvider) taskCompletionSource).subscribe(callback);
    }
}
