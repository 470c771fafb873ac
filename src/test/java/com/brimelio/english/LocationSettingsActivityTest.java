/*
 * Exercises LocationSettingsActivity's sharing options against the backend, each test starting
 * from a fresh backend and a signed-in user. The specific-people path opens
 * LocationSettingsPeopleActivity, waits for its list, ticks one connection and submits. The
 * disabled path is checked on the server through ViewPrivacySettingsDataPost and in the tracker
 * status that SharedPrefrences keeps locally. The last test hands a cancelled result back to the
 * settings screen to check that backing out leaves the stored choice unchanged.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Session.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Location sharing with specific people, signed in as alice: her connections listed, one chosen and saved. */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void sharingWithSpecificPeople() throws Exception {
        LocationSettingsActivity settings = AppRunner.launch(LocationSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationSettingsActivity.class));
        settings.findViewById(R.id.specificpeople).performClick();
        Activity people = AppRunner.follow(settings, 2000);
        // The class check fails if the click opens any screen other than the people list.
        assertEquals(LocationSettingsPeopleActivity.class, people.getClass());

        RecyclerView list = people.findViewById(R.id.recycle_peoplelist);
        // The list fills after a network answer, so the test idles in 100 ms steps, at most 30
        // times, and stops as soon as one row exists.
        for (int i = 0; i < 30 && list.getChildCount() == 0; i++) {
            AppRunner.idle(100);
        }
        String texts = String.join("\n", AppRunner.visibleTexts(list));
        // The joined text doubles as the failure message, so a missing name shows what the list
        // did hold.
        assertTrue(texts, texts.contains("Carla Ruiz"));
        // Only rows currently laid out are children, so the search covers the visible rows, and
        // each row whose texts contain the name gets its checkbox clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.visibleTexts(list.getChildAt(i)).contains("Carla Ruiz")) {
                ((CheckBox) list.getChildAt(i).findViewById(R.id.cb_people_select)).performClick();
            }
        }
        people.findViewById(R.id.submitbtn).performClick();
        // Submitting saves over the network, so the test polls up to 30 steps for the people
        // screen to finish.
        for (int i = 0; i < 30 && !people.isFinishing(); i++) {
            AppRunner.idle(100);
        }
        assertTrue(people.isFinishing());
        assertEquals("success", ShadowToast.getTextOfLatestToast());
        // Besides closing with a "success" toast, the choice must reach local storage as
        // "specific".
        assertEquals("specific", new SharedPrefrences(settings).getLocationTrackerStatus());
    }

    @Test
    public void theDisabledRowTurnsSharingOff() throws Exception {
        LocationSettingsActivity settings = AppRunner.launch(LocationSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationSettingsActivity.class));
        settings.findViewById(R.id.disabled).performClick();
        AppRunner.idle(1000);

        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        // Read back from the server rather than the screen, so this passes only if the click's
        // request reached the backend.
        assertEquals("off", api.ViewPrivacySettingsDataPost("alice", "tok-alice").execute().body().getLocation_tracker());
    }

    @Test
    public void sharingTurnedOffStaysOffWhenTheScreenOpensAgain() throws Exception {
        LocationSettingsActivity settings = AppRunner.launch(LocationSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationSettingsActivity.class));
        settings.findViewById(R.id.disabled).performClick();
        AppRunner.idle(1000);
        // Relaunching replays the screen's start-up with the saved setting, and the server must
        // still say "off" afterwards.
        AppRunner.launch(LocationSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationSettingsActivity.class));

        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        assertEquals("off", api.ViewPrivacySettingsDataPost("alice", "tok-alice").execute().body().getLocation_tracker());
        assertEquals("", new SharedPrefrences(settings).getLocationTrackerStatus());
    }

    @Test
    public void backingOutOfSpecificPeopleKeepsTheSavedChoice() throws Exception {
        // Seeded straight into preferences so the prior choice is known without going through the
        // UI.
        new SharedPrefrences(RuntimeEnvironment.getApplication()).saveLocationTrackerStatus("anyone");
        LocationSettingsActivity settings = AppRunner.launch(LocationSettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LocationSettingsActivity.class));
        settings.findViewById(R.id.specificpeople).performClick();
        // The people screen closes without saving.
        Intent people = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(people, Activity.RESULT_CANCELED, null);
        AppRunner.idle(1000);

        // A cancelled result must leave "anyone" as the stored choice.
        assertEquals("anyone", new SharedPrefrences(settings).getLocationTrackerStatus());
    }
}
