// Stand-in for the minified okhttp MediaType factory (an.e0_2.c = MediaType.get).
package an;

import okhttp3.MediaType;

public final class e0_2 {

    private e0_2() {
    }

    public static MediaType c(String type) {
        return MediaType.get(type);
    }
}
