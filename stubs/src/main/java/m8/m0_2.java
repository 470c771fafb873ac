// Stand-in for the minified MediaItem factory (m8.m0_2.a = MediaItem.fromUri).
package m8;

import com.google.android.exoplayer2.MediaItem;

public final class m0_2 {

    private m0_2() {
    }

    public static MediaItem a(String uri) {
        return MediaItem.fromUri(uri);
    }
}
