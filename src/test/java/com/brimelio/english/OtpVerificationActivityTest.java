/*
 * Robolectric test of account activation that registers a user through the API and captures the
 * code the backend prints to standard output. It then enters a wrong code and the real one on
 * OtpVerificationActivity. The wrong code must only show a toast and start nothing. The right one
 * must show the activation dialog, whose positive button leads to LoginActivity. A final API login
 * confirms the account is active.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Activating a new account with its e-mailed code on OtpVerificationActivity. */
@RunWith(RobolectricTestRunner.class)
public class OtpVerificationActivityTest {

    @Test
    public void theMailedCodeActivatesTheAccountAndLeadsToLogin() throws Exception {
        AppRunner.backend();
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        // The stand-in backend "mails" the code to its output.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // Standard output is swapped for a buffer only around the registration call and restored
        // in finally, so a failing call cannot leave later output captured.
        System.setOut(new PrintStream(mail, true));
        try {
            api.doRegisterWithOtp("omar", "omar@example.com", "Omar Diaz", "omar-pass1", "omar-pass1", "+15550122", "Customers").execute();
        } finally {
            System.setOut(out);
        }
        // Captures the digits after the colon on the line naming the new user. find must succeed,
        // and group(1) is typed in later as the real code.
        Matcher code = Pattern.compile("OTP for omar .*: (\\d+)").matcher(mail.toString());
        assertTrue(code.find());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtpVerificationActivity.class)
                .putExtra("username", "omar").putExtra("email", "omar@example.com");
        OtpVerificationActivity screen = AppRunner.launch(OtpVerificationActivity.class, intent);
        // A wrong code (codes run from 1000) is refused and the screen stays.
        ((EditText) screen.findViewById(R.id.otp_view)).setText("0999");
        screen.findViewById(R.id.btn_submit).performClick();
        AppRunner.idle(1500);
        assertEquals("Invalid OTP, please try again", ShadowToast.getTextOfLatestToast());
        // No activity may have been started by the refused code.
        assertNull(shadowOf(screen).getNextStartedActivity());
        ((EditText) screen.findViewById(R.id.otp_view)).setText(code.group(1));
        screen.findViewById(R.id.btn_submit).performClick();
        AppRunner.idle(1500);

        // The latest dialog is taken to be the activation message. It is cast to AlertDialog below
        // to reach its positive button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.visibleTexts(dialog.getWindow().getDecorView())
                .contains("Your account has been activated. You can log in."));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.idle(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Logging in over the API checks that the backend itself marked the account active, not
        // just that the screen said so.
        assertTrue(api.doLogin("omar", "omar-pass1").execute().isSuccessful());
    }
}
