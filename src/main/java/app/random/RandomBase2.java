/*
 * Abstract int generator whose nextIntRange draws uniformly from [from, until) using only nextInt
 * and nextBits. DEFAULT comes from the current platform, and SERIALIZABLE forwards every call to
 * DEFAULT.
 */
package app.random;

import checks.NullChecks;

import platform.Platforms;

public abstract class RandomBase2 {
    public static final SerializableRandom SERIALIZABLE = new SerializableRandom(0);
    public static final RandomBase2 DEFAULT = Platforms.CURRENT.defaultRandom();

    public abstract int nextBits(int bitCount);

    public abstract int nextInt();

    public abstract int nextIntBounded(int until);

    public int nextIntRange(int from, int until) {
        int nextBits;
        if (until > from) {
            int range = until - from;
            // A non-positive range here means the difference overflowed, so draw until a value lands inside.
            if (range <= 0 && range != Integer.MIN_VALUE) {
                do {
                    nextBits = nextInt();
                } while (!(from <= nextBits && nextBits < until));
                return nextBits;
            } else if ((range & (-range)) == range) {
                nextBits = nextBits(31 - Integer.numberOfLeadingZeros(range));
            } else {
                // Takes a 31-bit candidate and reduces it modulo range. A candidate from the
                // incomplete last block makes (range - 1) + (candidate - remainder) overflow to a
                // negative value and is drawn again, so every remainder is equally likely.
                int candidate;
                do {
                    candidate = nextInt() >>> 1;
                    nextBits = candidate % range;
                } while ((range - 1) + (candidate - nextBits) < 0);
            }
            return from + nextBits;
        }
        // Reached when from >= until; for example, from 5 and until 5 throw "Random range is
        // empty: [5, 5).".
        Integer from2 = Integer.valueOf(from);
        Integer until2 = Integer.valueOf(until);
        NullChecks.checkValueNotNull(from2, "from");
        NullChecks.checkValueNotNull(until2, "until");
        throw new IllegalArgumentException(("Random range is empty: [" + from2 + ", " + until2 + ").").toString());
    }
}
