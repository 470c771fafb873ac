/*
 * Checks TravQuest's add flow. The list, launched in @Before after sign-in, first shows the seeded
 * questions. Its add button starts AddTravQuestActivity for result; the test launches that screen
 * from the recorded intent, fills and submits it, then hands its result back to the list with
 * receiveResult. The expected strings fix the order, with the new question first.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** TravQuest: the travel questions list and AddTravQuestActivity, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class TravquestListActivityTest {

    private TravquestListActivity list;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // As the feed's and the video tab's TravQuest buttons start it.
        list = AppRunner.launch(TravquestListActivity.class, new Intent(RuntimeEnvironment.getApplication(), TravquestListActivity.class));
    }

    @Test
    public void anAddedQuestionShowsFirstInTheList() {
        assertEquals("[Is Lisbon walkable with luggage?, Best month to visit Bali?]",
                AppRunner.visibleTexts(list.findViewById(R.id.recyclerData)).toString());

        list.findViewById(R.id.addTravquest).performClick();
        // Robolectric only records the started activity, so the request intent is taken from the
        // shadow and launched by hand below.
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        Activity add = AppRunner.launch(AddTravQuestActivity.class, request.intent);
        ((EditText) add.findViewById(R.id.txtQuestion)).setText("Where to eat in Porto?");
        add.findViewById(R.id.btnAdd).performClick();
        AppRunner.idle(1000);

        // The add screen must finish with RESULT_OK after the submit's 1000 idle.
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The result code and intent are forwarded as the add screen set them, so the list handles
        // exactly what it would get on a device.
        shadowOf(list).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppRunner.idle(1000);
        assertEquals("[Where to eat in Porto?, Is Lisbon walkable with luggage?, Best month to visit Bali?]",
                AppRunner.visibleTexts(list.findViewById(R.id.recyclerData)).toString());
    }
}
