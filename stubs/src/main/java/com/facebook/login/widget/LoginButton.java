// Stand-in for the Facebook SDK's login button (com.facebook.login.widget), which is not served:
// there is no Facebook app or server to log in with, so a tap ends the login as cancelled,
// delivered like Facebook's own result through the button's callback manager. v0 gives the login
// manager, z0 is the callback manager and B0 the log tag.
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;

import com.facebook.login.LoginManager;
import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public class LoginButton extends AppCompatButton {
    public static final String B0 = "LoginButton";

    public final Lazy<Object> v0 = LazyKt.lazy(LoginManager::getInstance);
    public CallbackManager z0;
    private List<String> permissions = new ArrayList<>();

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (z0 instanceof CallbackManagerImpl) {
                ((CallbackManagerImpl) z0).onActivityResult(
                        CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), Activity.RESULT_CANCELED, null);
            }
        });
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = new ArrayList<>(permissions);
    }
}
