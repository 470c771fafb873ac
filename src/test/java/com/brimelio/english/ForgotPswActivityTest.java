/*
 * Checks ForgotPswActivity's submit button. With the server up, the reset link is printed to
 * System.out, a toast confirms it and the button reads "Resend". With the server stopped, the
 * please-wait dialog closes and a failure toast shows. The toast uses a custom view, so in both
 * tests its message is read from that view's last child.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** Asking for a password-reset link on ForgotPswActivity (opened from the login screen). */
@RunWith(RobolectricTestRunner.class)
public class ForgotPswActivityTest {

    @Test
    public void submittingAnEmailMailsTheResetLink() throws Exception {
        AppRunner.backend();
        ForgotPswActivity screen = AppRunner.launch(ForgotPswActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPswActivity.class));
        ((EditText) screen.findViewById(R.id.edtEmail)).setText("emma@example.com");
        // The stand-in backend "mails" the reset link to its output.
        PrintStream out = System.out;
        ByteArrayOutputStream mail = new ByteArrayOutputStream();
        // Output is captured while the click and its request run, because the link is printed
        // during the request.
        System.setOut(new PrintStream(mail, true));
        try {
            screen.findViewById(R.id.txtSubmit).performClick();
            // The wait stays inside try, so the print happens while output is still redirected.
            AppRunner.idle(1500);
        } finally {
            System.setOut(out);
        }

        // Only the fixed prefix is matched, since the link that follows it is not known in
        // advance.
        assertTrue(mail.toString().contains("Reset link for emma@example.com: "));
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        // The message is the last child of the toast's custom layout.
        TextView message = (TextView) toast.getChildAt(toast.getChildCount() - 1);
        assertEquals("A link to reset your password has been sent to emma@example.com", message.getText().toString());
        // After success the submit button is relabelled for sending the link again.
        assertEquals("Resend", ((TextView) screen.findViewById(R.id.txtSubmit)).getText().toString());
    }

    @Test
    public void aFailedRequestClosesThePleaseWaitDialogAndSaysSo() throws Exception {
        AppRunner.backend();
        ForgotPswActivity screen = AppRunner.launch(ForgotPswActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPswActivity.class));
        // Stopped after launch, so the screen builds normally and only the submit request fails.
        AppRunner.server.stop();
        ((EditText) screen.findViewById(R.id.edtEmail)).setText("emma@example.com");
        screen.findViewById(R.id.txtSubmit).performClick();
        AppRunner.idle(1500);

        // The latest dialog is the please-wait dialog, and it must be dismissed when the request
        // fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        TextView message = (TextView) toast.getChildAt(toast.getChildCount() - 1);
        assertEquals("Request failed, please check your connection and try again", message.getText().toString());
    }
}
