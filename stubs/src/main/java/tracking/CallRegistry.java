// Stands in for the Facebook SDK's keeper of the pending native-app call under the tree's renamed
// name (tracking.CallRegistry; com.bumptech.glide.g_2): its lock guards
// platform.PendingCall.current and setCurrent replaces it (null: no call pending).
package tracking;

import platform.PendingCall;

public final class CallRegistry {
    public synchronized void setCurrent(PendingCall call) {
        PendingCall.current = call;
    }
}
