// Stands in for Vungle's external router under the tree's renamed name (browser.UrlOpener;
// com.bumptech.glide.g_2): openIntent starts the activity the intent names for the ad being played.
// No activity for it throws ActivityNotFoundException.
package browser;

import android.content.Context;
import android.content.Intent;

import bridge.AdPlayRequest;

public final class UrlOpener {
    private UrlOpener() {
    }

    public static void openIntent(Context context, Intent intent, AdPlayRequest adPlayRequest) {
        context.startActivity(intent);
    }
}
