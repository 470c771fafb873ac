/*
 * Implements the generator calls by forwarding them to the Random from getRandom().
 */
package app.random;

import java.util.Random;

public abstract class RandomBase extends RandomBase2 {
    public abstract Random getRandom();

    @Override
    public final int nextBits(int bitCount) {
        // Keeps the top bitCount bits of one nextInt. The mask is zero when bitCount is 0, because
        // a shift of 32 would otherwise leave every bit.
        return (getRandom().nextInt() >>> (32 - bitCount)) & ((-bitCount) >> 31);
    }

    @Override
    public final int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public final int nextIntBounded(int until) {
        return getRandom().nextInt(until);
    }
}
