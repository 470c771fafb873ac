/*
 * Launches TravPlanDetailActivity with the extras a map marker sends for one traveller. It checks
 * the plans list, that the no-plans message is absent, and the time and distance text once the
 * directions answer arrives. The @Before method starts the backend and signs in as alice before
 * each test.
 */
package com.brimelio.english;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A traveller's page from the plans map, signed in as alice: Bob's plans from the backend. */
@RunWith(RobolectricTestRunner.class)
public class TravPlanDetailActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void showsTheTravellersPlans() {
        // The extras the map's friend marker puts for Bob.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravPlanDetailActivity.class)
                .putExtra("selectedName", "Bob Tan").putExtra("selectedUserID", "2").putExtra("selectedPlanID", "3")
                .putExtra("selectedLocation", "Bangkok").putExtra("selectedDays", "4")
                .putExtra("selectedStartdatee", "2030-10-01").putExtra("selectedMutual", "0")
                .putExtra("selectedLat", 13.7563).putExtra("selectedLong", 100.5018)
                .putExtra("currentLat", 1.3521).putExtra("currentLong", 103.8198);
        TravPlanDetailActivity detail = AppRunner.launch(TravPlanDetailActivity.class, intent);

        // Plan texts are read from the plans RecyclerView only, while the no-plans check below
        // scans the whole window, so the message cannot be missed outside the list.
        String texts = String.join("\n", AppRunner.visibleTexts(detail.findViewById(R.id.recyclerView_PLans)));
        assertTrue(texts, texts.contains("Planning to go to Bangkok on 2030-10-01"));
        assertTrue(texts, texts.contains("4 days plan"));
        texts = String.join("\n", AppRunner.visibleTexts(detail.getWindow().getDecorView()));
        assertFalse(texts, texts.contains("has no plans yet"));
        // The drive from here to Bangkok, from the directions answer: time, then distance.
        TextView distance = detail.findViewById(R.id.distance);
        // The distance text ends with "km)" only once the answer has been applied. The loop polls
        // up to 50 times, idling 100 between polls.
        for (int i = 0; i < 50 && !distance.getText().toString().endsWith("km)"); i++) {
            AppRunner.idle(100);
        }
        // The regex accepts any numbers, e.g. "3 hours 5 mins(412.3 km)", with no space before the
        // parenthesis and exactly one decimal digit.
        assertTrue(distance.getText().toString(), distance.getText().toString().matches("\\d+ hours \\d+ mins\\(\\d+\\.\\d km\\)"));
    }
}
