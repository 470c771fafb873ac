/*
 * Registers pia, asks for a reset, and reads the link's User_ID and hash from what the backend
 * prints; ForgotPasswordActivity is then opened with them as extras. After the new password is
 * submitted, the success dialog's button leads to LoginActivity. Direct logins through the API
 * then show that the password changed.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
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

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Setting a new password on ForgotPasswordActivity, opened from the reset link. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordActivityTest {

    @Test
    public void theResetLinkSetsTheNewPassword() throws Exception {
        AppRunner.backend();
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        // The stand-in backend "mails" the reset link to its output.
        PrintStream out = System.out;
        // Collects everything printed while System.out is redirected.
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // autoflush true makes each println land in the buffer at once.
        System.setOut(new PrintStream(mail, true));
        try {
            api.doRegisterWithOtp("pia", "pia@example.com", "Pia Berg", "pia-pass-1", "pia-pass-1", "+15550133", "Customers").execute();
            api.doForgotPassword("pia@example.com").execute();
        } finally {
            // Restoring System.out in finally keeps a failed call from leaving output redirected
            // for later tests.
            System.setOut(out);
        }
        // \w+ takes the id, and \S+ takes the hash up to the next whitespace.
        Matcher link = Pattern.compile("User_ID=(\\w+)&hash=(\\S+)").matcher(mail.toString());
        // find must succeed before group is called, or group throws IllegalStateException.
        assertTrue(link.find());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class)
                .putExtra("User_ID", link.group(1)).putExtra("hash", link.group(2));
        ForgotPasswordActivity screen = AppRunner.launch(ForgotPasswordActivity.class, intent);
        ((EditText) screen.findViewById(R.id.etNewPass)).setText("pia-pass-2");
        ((EditText) screen.findViewById(R.id.etConfirmPass)).setText("pia-pass-2");
        screen.findViewById(R.id.btn_change_pass).performClick();
        // Waits for the change request to complete and the result dialog to appear.
        AppRunner.idle(1500);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.visibleTexts(dialog.getWindow().getDecorView())
                .contains("Password Changed Successfully. Now you can login using new password."));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button's click starts the next activity, which is read from the shadow below.
        AppRunner.idle(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The account (not activated yet) now takes the new password (403) and refuses the old one (401).
        assertEquals(403, api.doLogin("pia", "pia-pass-2").execute().code());
        // The old password is refused with 401, a different code from the 403 the new one gets.
        assertEquals(401, api.doLogin("pia", "pia-pass-1").execute().code());
    }
}
