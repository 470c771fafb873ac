// Stand-in for the minified helper class com.google.android.gms.internal.measurement.a_2: small
// static helpers shared by the app's screens (long dynamic links, dialog set-up, response logging,
// the stored-user check). Each method does what its call sites show.
package com.google.android.gms.internal.measurement;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brimelio.english.Model.User;
import com.brimelio.english.Session.SharedPrefrences;

import retrofit2.Response;

public final class a_2 {

    private a_2() {
    }

    // Adds extra parameters to a link's parameters and builds the long link.
    public static Uri b(Bundle parameters, Bundle extra, c8.i_2 builder) {
        parameters.putAll(extra);
        return builder.a();
    }

    // Sets a dialog's title and layout and finds one of its views.
    public static View d(Dialog dialog, CharSequence title, int layout, int viewId) {
        dialog.setTitle(title);
        dialog.setContentView(layout);
        return dialog.findViewById(viewId);
    }

    // Places a dialog's window at gravity and gives its attributes.
    public static WindowManager.LayoutParams e(Window window, int gravity, Dialog dialog) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        return params;
    }

    // Logs a response body under tag and gives it back.
    public static Object j(Response<?> response, StringBuilder builder, String text, String tag) {
        builder.append(text);
        builder.append(response.body());
        Log.d(tag, builder.toString());
        return response.body();
    }

    // Logs a link under tag and gives it as text.
    public static String k(Uri link, String tag) {
        String text = link.toString();
        Log.d(tag, text);
        return text;
    }

    // Whether the stored username equals text; with no user stored it counts as equal.
    public static boolean y(SharedPrefrences prefrences, String text) {
        User user = prefrences.getUserData();
        return user == null || text.equals(user.getUsername());
    }
}
