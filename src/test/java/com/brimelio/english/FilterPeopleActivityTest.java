/*
 * Applies status, gender and age filters on FilterPeopleActivity and captures the matching users
 * through the listener registered with Session. The results arrive asynchronously, so the test
 * polls until the listener has run, then checks the usernames in order and that the activity is
 * finishing.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.SeekBar;

import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.utils.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Filtering people by status, gender and age: the matching users go back to the people list. */
@RunWith(RobolectricTestRunner.class)
public class FilterPeopleActivityTest {

    @Test
    public void filterHandsOnTheMatchingUsers() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // Stands for ConnectedFragment, which takes the result through Session.
        List<String> found = new ArrayList<>();
        // The listener is registered before the filter button is pressed, because the activity
        // hands its results to it.
        Session.mSetApplyFilterInterface(data -> {
            for (Result r : data) {
                found.add(r.getUsername());
            }
        });
        FilterPeopleActivity filter = AppRunner.launch(FilterPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FilterPeopleActivity.class));

        ((RadioButton) filter.findViewById(R.id.rb_single)).setChecked(true);
        ((RadioButton) filter.findViewById(R.id.rb_female)).setChecked(true);
        ((SeekBar) filter.findViewById(R.id.ageSeekbar)).setProgress(40);
        // Pressing filter sends the request with the three choices made above.
        filter.findViewById(R.id.filterButton).performClick();
        // Polls up to 30 times at 200 ms, about 6 seconds; found stays empty until the listener
        // runs.
        for (int i = 0; i < 30 && found.isEmpty(); i++) {
            AppRunner.idle(200);
        }

        // List equality also checks order: carla before emma, with no other users.
        assertEquals(List.of("carla", "emma"), found);
        assertTrue(filter.isFinishing());
    }
}
