// Stands in for the Facebook SDK's LoginManager (com.facebook.login; LoginActivity, SocialMedial,
// LoginButton): getInstance() is the one manager, logOut() logs out, registerCallback(callbackManager,
// callback) registers the login callback for the login request code. The SDK is not served: no
// Facebook login can succeed, so a cancelled result reports onCancel and any other onError. m and k
// are the manager and the publish permissions as app.provider.MultiProvider (a library piece)
// reads them.
package com.facebook.login;

import android.app.Activity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

public class LoginManager {
    private static LoginManager instance;
    public static LoginManager m;
    public static java.util.Set<String> k;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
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
