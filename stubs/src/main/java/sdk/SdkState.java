// Stands in for the Facebook SDK's automatic app-event setting under the tree's renamed name
// (sdk.SdkState; com.bumptech.glide.g_2): share outcomes are logged only while app-event logging is
// on (com.facebook.FacebookSdk's APP_EVENTS logging behaviour).
package sdk;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

public final class SdkState {
    private SdkState() {
    }

    public static boolean isEnabled() {
        return FacebookSdk.isLoggingBehaviorEnabled(LoggingBehavior.APP_EVENTS);
    }
}
