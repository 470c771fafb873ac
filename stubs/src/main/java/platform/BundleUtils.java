// Stand-in: a Facebook SDK bundle helper name (renamed) that com.bumptech.glide.e calls; nothing runs it.
package platform;

import android.net.Uri;
import android.os.Bundle;

public final class BundleUtils {
    public static void putUri(Bundle bundle, String key, Uri value) {
    }

    public static void putString(String key, String value, Bundle bundle) {
    }
}
