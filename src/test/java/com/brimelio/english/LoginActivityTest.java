/*
 * Drives LoginActivity through three outcomes: a successful password login, a rejected password,
 * and Google sign-in answered with a built account. The logIn helper fills the email and password
 * fields and clicks sign-in. The tests then follow the activity that gets started or read the
 * latest dialog. Successful paths are checked both by the next screen and by the user record that
 * SharedPrefrences holds afterwards.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.brimelio.english.Model.User;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.brimelio.english.Session.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

/** Logging in from LoginActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.backend();
        // The merged manifest's Picasso provider, which Robolectric does not start by itself.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
    }

    /**
     * Only types and clicks: the login request runs afterwards, so callers must idle or follow
     * before asserting.
     */
    private LoginActivity logIn(String user, String password) {
        LoginActivity login = AppRunner.launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ((EditText) login.findViewById(R.id.edtEmail)).setText(user);
        ((EditText) login.findViewById(R.id.edtPsw)).setText(password);
        login.findViewById(R.id.txtSign).performClick();
        return login;
    }

    @Test
    public void loggingInStoresTheUserAndOpensMainActivity() throws Exception {
        LoginActivity login = logIn("alice", "alice123");
        // A first login goes through the location screen (app_location_access "0"), then on to MainActivity.
        Activity location = AppRunner.follow(login, 5000);
        assertTrue(location instanceof LocationAccessforTravelActivity);
        // Username and token are both checked, so a user record saved without the token returned
        // by login fails.
        User stored = new SharedPrefrences(login).getUserData();
        assertEquals("alice", stored.getUsername());
        assertEquals("tok-alice", stored.getToken());

        // Both location permissions are granted before next is clicked, so no permission request
        // sits between the click and MainActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        location.findViewById(R.id.next).performClick();
        assertTrue(AppRunner.follow(location, 5000) instanceof MainActivity);
    }

    @Test
    public void aWrongPasswordShowsTheErrorAndStartsNothing() {
        LoginActivity login = logIn("alice", "wrong-password");
        // The rejected login answers asynchronously, and idling gives the error dialog time to
        // appear.
        AppRunner.idle(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(AppRunner.visibleTexts(dialog.getWindow().getDecorView())
                .contains("Password is incorrect. Please try again."));
        // A rejected password must start no screen at all.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void googleSignInLogsInAndOpensMainActivity() throws Exception {
        LoginActivity login = AppRunner.launch(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        ViewGroup google = login.findViewById(R.id.imgGmail);
        // The click goes to the Google button's first child, not to its container.
        google.getChildAt(0).performClick();
        // The sign-in intent is taken from the shadow and answered directly, so no Google screen
        // runs.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // Google answers with bob's account; the stand-in backend knows a Google token by its email.
        GoogleSignInAccount bob = GoogleSignInAccount.zab("g-bob", "bob@example.com", "bob@example.com", "Bob Tan",
                "Bob", "Tan", null, 4102444800L, "g-bob", Collections.emptySet());
        // The account travels in the "googleSignInAccount" extra of a RESULT_OK result.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", bob));

        Intent next = AppRunner.nextStarted(login, 5000);
        // Intents without a component are skipped, each further wait allowing 1000, until an
        // explicit intent turns up or none is left.
        while (next != null && next.getComponent() == null) {
            next = AppRunner.nextStarted(login, 1000);
        }
        // A null next becomes null here, so the assertion fails with a message instead of a
        // NullPointerException.
        assertEquals(MainActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals("bob", new SharedPrefrences(login).getUserData().getUsername());
    }
}
