/*
 * Serializable generator that forwards every call to RandomBase2.DEFAULT, so its numbers come from
 * the platform generator.
 */
package app.random;

import java.io.Serializable;

public final class SerializableRandom extends RandomBase2 implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return RandomBase2.DEFAULT.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomBase2.DEFAULT.nextInt();
    }

    @Override
    public final int nextIntBounded(int until) {
        return RandomBase2.DEFAULT.nextIntBounded(until);
    }

    @Override
    public final int nextIntRange(int from, int until) {
        return RandomBase2.DEFAULT.nextIntRange(from, until);
    }

    /**
     * The int argument is not used.
     */
    public SerializableRandom(int marker) {
    }

    /**
     * Serialization writes RandomSingleton instead of this object, and reading it back yields
     * RandomBase2.SERIALIZABLE again.
     */
    private final Object writeReplace() {
        return RandomSingleton.INSTANCE;
    }
}
