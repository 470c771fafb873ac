/*
 * Opens a user's plans for plan_wp_id "3", taps share on the first row and reads the chooser
 * intent that is started. The last line of the shared text is a link whose link query parameter
 * must equal the expected value.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another user's plans, signed in as alice: sharing carla's Rome plan. */
@RunWith(RobolectricTestRunner.class)
public class UserPlanActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void aSharedPlanEndsWithItsLink() {
        UserPlanActivity plans = AppRunner.launch(UserPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserPlanActivity.class).putExtra("plan_wp_id", "3"));
        RecyclerView list = plans.findViewById(R.id.recycler_images);
        list.getChildAt(0).findViewById(R.id.sharetravel).performClick();
        // The chooser wraps the share intent, which is read back from it as EXTRA_INTENT.
        Intent chooser = AppRunner.nextStarted(plans, 2000);

        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // Takes the text after the last newline. With no newline, lastIndexOf gives -1, so the
        // whole text is used.
        String link = text.substring(text.lastIndexOf('\n') + 1);
        // The shared text is the failure message, so a mismatch prints everything that was shared.
        assertEquals(text, "https://brimelio.page.link/travplan-c=41.9028,12.4964,2", Uri.parse(link).getQueryParameter("link"));
    }
}
