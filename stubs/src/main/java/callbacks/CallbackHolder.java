// Stands in for the Facebook SDK's share result processor under the tree's renamed name
// (callbacks.CallbackHolder; com.bumptech.glide.g_2.l): the callback a share dialog's result is
// reported to (null: none).
package callbacks;

import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public final class CallbackHolder {
    public final FacebookCallback<Sharer.Result> callback;

    public CallbackHolder(FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }
}
