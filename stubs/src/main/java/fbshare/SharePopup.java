// Stands in for the Facebook SDK's ShareDialog under the name PostActivity uses. The SDK is not
// served and neither the Facebook app nor its server can be reached: canShow is false for every
// content type, and show(content) ends, on the main thread, in the registered callback's onError.
package fbshare;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;

import fbcontent.ShareContent;

public class SharePopup {
    private FacebookCallback<Sharer.Result> callback;

    public SharePopup(Activity activity) {
    }

    public static boolean canShow(Class<? extends ShareContent> contentType) {
        return false;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareContent content) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onError(new FacebookException("Facebook sharing is not available"));
            }
        });
    }
}
