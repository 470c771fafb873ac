/*
 * Drives the sign-up form end to end under Robolectric: a helper types into EditTexts by view id,
 * the test fills every field, ticks the terms box and taps sign up, then checks the Intent for the
 * next screen and the backend's state. The backend check uses the app's own Retrofit client to log
 * in, so AppRunner.backend() must run before the screen is launched.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

/** Signing up on RegistrationActivity against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationActivityTest {

    /**
     * Casts without checking, so id must name an EditText in the screen's layout or a
     * ClassCastException ends the test.
     */
    private static void type(RegistrationActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void signingUpCreatesTheAccountAndOpensOtpVerification() throws Exception {
        AppRunner.backend();
        RegistrationActivity screen = AppRunner.launch(RegistrationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegistrationActivity.class));
        type(screen, R.id.edtFirstName, "Nora");
        type(screen, R.id.edtLastName, "Quinn");
        type(screen, R.id.edtUserName, "nora");
        type(screen, R.id.edtphone, "+15550111");
        type(screen, R.id.edtPsw, "nora-pass1");
        type(screen, R.id.edtReEnterPsw, "nora-pass1");
        type(screen, R.id.edtEmail, "nora@example.com");
        ((CheckBox) screen.findViewById(R.id.terms_checkbox)).setChecked(true);
        screen.findViewById(R.id.txtSignUp).performClick();
        // Sign-up answers asynchronously, so AppRunner.idle runs first; if nothing was started
        // yet, getNextStartedActivity returns null and the next line throws a
        // NullPointerException.
        AppRunner.idle(1500);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OtpVerificationActivity.class.getName(), next.getComponent().getClassName());
        // The username and email extras must match what was typed, since the verification screen
        // is handed them rather than reading the form.
        assertEquals("nora", next.getStringExtra("username"));
        assertEquals("nora@example.com", next.getStringExtra("email"));
        // The backend now holds the account, waiting for its code (403), not unknown (404).
        Response<?> login = APIClient.getClient(screen).create(ApiInterface.class).doLogin("nora", "nora-pass1").execute();
        assertEquals(403, login.code());
        // The registration screen must itself be finishing, not just covered by the verification
        // screen.
        assertTrue(screen.isFinishing());
    }
}
