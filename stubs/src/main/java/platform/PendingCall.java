// Stands in for the Facebook SDK's pending native-app call under the tree's renamed name
// (platform.PendingCall; com.bumptech.glide.g_2): one share-dialog call with its id and request
// code. current is the call waiting for its result, set through registry under registry's lock.
// No Facebook app can be called here, so no call is ever made pending and current stays null.
package platform;

import java.util.UUID;

public final class PendingCall {
    public static final tracking.CallRegistry registry = new tracking.CallRegistry();
    public static PendingCall current;

    private final UUID callId;
    private final int requestCode;

    public PendingCall(UUID callId, int requestCode) {
        this.callId = callId;
        this.requestCode = requestCode;
    }

    public UUID getCallId() {
        return callId;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
