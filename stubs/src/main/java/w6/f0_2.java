// Stands in for the Facebook SDK's LoginManager under its minified name (LoginActivity,
// LoginButton): c() is the one manager, g() logs out, j(callbackManager, callback) registers the
// login callback for the login request code. The SDK is not served: no Facebook login can
// succeed, so a cancelled result reports onCancel and any other onError.
package w6;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

public class f0_2 {
    private static f0_2 instance;
    public static f0_2 m;
    public static java.util.Set<String> k;

    public static synchronized f0_2 c() {
        if (instance == null) {
            instance = new f0_2();
        }
        return instance;
    }

    public void g() {
        p4.a_2.J(null);
    }

    public void j(CallbackManager callbackManager, FacebookCallback<h0_2> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    if (resultCode == Activity.RESULT_CANCELED) {
                        callback.onCancel();
                    } else {
                        callback.onError(new FacebookException("Facebook login is not available"));
                    }
                    return true;
                });
    }
}
