/*
 * Fills in and sends the support form as alice against the local backend, then waits for the
 * confirmation dialog and checks what is left in the form.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The support form that the home menu opens, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class CustomerSupportActivityTest {

    private CustomerSupportActivity screen;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        screen = AppRunner.launch(CustomerSupportActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomerSupportActivity.class));
    }

    @Test
    public void sendingAQuestionShowsThatTheRequestWasSent() {
        // The email field comes filled in from alice's signed-in account.
        assertEquals("alice@example.com", ((EditText) screen.findViewById(R.id.emailField)).getText().toString());
        ((EditText) screen.findViewById(R.id.destinationField)).setText("Bali");
        ((EditText) screen.findViewById(R.id.questionField)).setText("Which month is best for surfing?");

        screen.findViewById(R.id.sendReqButton).performClick();

        Dialog sent = null;
        // Only a dialog holding tv_support_sent_message counts as the confirmation, so any other
        // latest dialog is passed over; polling stops after 50 passes of 100 ms.
        for (int i = 0; i < 50 && sent == null; i++) {
            AppRunner.idle(100);
            sent = ShadowDialog.getLatestDialog();
            sent = sent != null && sent.findViewById(R.id.tv_support_sent_message) != null ? sent : null;
        }
        assertTrue("no confirmation", sent != null && sent.isShowing());
        // After sending, the question and destination are cleared and the screen stays open.
        assertEquals("", ((EditText) screen.findViewById(R.id.questionField)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.destinationField)).getText().toString());
        assertFalse(screen.isFinishing());
    }
}
