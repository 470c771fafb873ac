// Stand-in: the Kotlin platform-implementations name that app.random calls; nothing runs it.
package platform;

import app.random.RandomBase2;

public final class Platforms {
    public static final Platforms CURRENT = new Platforms();

    public RandomBase2 defaultRandom() {
        return null;
    }
}
