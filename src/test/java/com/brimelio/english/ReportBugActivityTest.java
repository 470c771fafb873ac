/*
 * Walks the bug report across three activities: it taps buttons by their visible text and picks up
 * each new activity with AppRunner.follow. The last screen fills its status text later, so the
 * test polls that text before asserting.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** The home menu's bug report, signed in as alice: a page, then a message, then the thank-you screen. */
@RunWith(RobolectricTestRunner.class)
public class ReportBugActivityTest {

    /** Taps the button that shows the word. */
    private static void tap(Activity screen, String word) {
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches any view whose text contains the
        // word, ignoring case, and the first match is tapped; if nothing matches, get(0) throws
        // IndexOutOfBoundsException.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void aReportOnAPageReachesTheBackendAndTheThankYouShows() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        ReportBugActivity pages = AppRunner.launch(ReportBugActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ReportBugActivity.class));

        // The page is chosen before Next is tapped, so the report names that page.
        pages.findViewById(R.id.termsTV).performClick();
        tap(pages, "Next");
        Activity message = AppRunner.follow(pages, 2000);
        ((EditText) message.findViewById(R.id.messageET)).setText("The terms page stays blank");
        tap(message, "Send");
        Activity finish = AppRunner.follow(message, 2000);

        TextView status = finish.findViewById(R.id.tv_report_finish_status);
        // Polls up to 50 times at 100 ms (about 5 s) while the status still starts with Sending;
        // any other final text, an error included, then fails the assert.
        for (int i = 0; i < 50 && status.getText().toString().startsWith("Sending"); i++) {
            AppRunner.idle(100);
        }
        assertEquals("Thank you! Your report has been sent.", status.getText().toString());
    }
}
