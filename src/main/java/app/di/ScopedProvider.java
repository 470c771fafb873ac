/*
 * Caches the result of a factory so get() builds the value once and returns that same object
 * afterwards. It uses double-checked locking on volatile fields: a fast read without a lock, then
 * a second check under the lock. If the factory throws, instance stays UNINITIALIZED and the
 * factory is kept, so the next call tries again.
 */
package app.di;

import androidx.appcompat.widget.n4_2;

import inject.Provider;

public final class ScopedProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider factory;
    public volatile Object instance = UNINITIALIZED;

    public ScopedProvider(n4_2 factory) {
        this.factory = factory;
    }

    public static void checkRecursion(Object currentInstance, Object newInstance) {
        if ((currentInstance != UNINITIALIZED) && currentInstance != newInstance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
        }
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        Object uninitialized = UNINITIALIZED;
        if (result == uninitialized) {
            synchronized (this) {
                result = this.instance;
                if (result == uninitialized) {
                    result = this.factory.get();
                    // Locking on the same thread can be re-entered, so a recursive get() from
                    // inside factory.get() may already have stored a value. A different result
                    // here then throws rather than replacing that value.
                    checkRecursion(this.instance, result);
                    this.instance = result;
                    // The factory is dropped after a successful build so it can be garbage
                    // collected; later calls return instance on the fast path and never read the
                    // factory.
                    this.factory = null;
                }
            }
        }
        return result;
    }
}
