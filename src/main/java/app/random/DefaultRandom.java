/*
 * Supplies the Random held by the storage object. A null result from storage is rejected before
 * the cast.
 */
package app.random;

import java.util.Random;

import checks.NullChecks;

public final class DefaultRandom extends RandomBase {
    public final threads.IndexedThreadLocal storage = new threads.IndexedThreadLocal(6);

    @Override
    public final Random getRandom() {
        Object obj = this.storage.get();
        NullChecks.checkExpressionNotNull(obj, "implStorage.get()");
        return (Random) obj;
    }
}
