// Stand-in for the minified ExoPlayer Assertions (pl.g_2.g = checkState).
package pl;

import com.google.android.exoplayer2.util.Assertions;

public final class g_2 {

    private g_2() {
    }

    public static void g(boolean expression) {
        Assertions.checkState(expression);
    }
}
