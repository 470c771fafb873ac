// Stand-in for Vungle's JSON helper under the tree's renamed name (app.media.util.JsonUtils).
package app.media.util;

import de.w_2;

public final class JsonUtils {
    private JsonUtils() {
    }

    // Whether obj has the member, with a value other than null.
    public static boolean hasKey(w_2 obj, String name) {
        return obj != null && name != null && obj.has(name);
    }
}
