/*
 * Serialized form of SerializableRandom. When read back, readResolve returns the shared
 * RandomBase2.SERIALIZABLE object.
 */
package app.random;

import java.io.Serializable;

public final class RandomSingleton implements Serializable {
    public static final RandomSingleton INSTANCE = new RandomSingleton();
    private static final long serialVersionUID = 0;

    private final Object readResolve() {
        return RandomBase2.SERIALIZABLE;
    }
}
