/*
 * Opens FilterResultActivity from alice's TravMatch tab and checks how its choices drive the reach
 * count and the result intent. openFilter brings up the backend, signs in, switches to the tab,
 * taps its filter button and follows the activity that starts. In the look-alike tests, the
 * picker's result is passed back by hand with receiveResult, using the intent that was started for
 * a result. Before and After set and then clear a Robolectric system property around each test.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** TravMatch's filter screen: each choice asks the backend how many people it reaches. */
@RunWith(RobolectricTestRunner.class)
public class FilterResultActivityTest {

    /**
     * Set before each test, so the activity is created with device-like spinner behaviour.
     */
    @Before
    public void realSpinnerSelection() {
        // As on a device, a spinner reports its selection after layout, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinnerSelection() {
        // Clearing the property afterwards stops it from reaching other test classes run in the
        // same JVM.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void choosingAGenderShowsHowManyPeopleTheFilterReaches() throws Exception {
        Activity filter = openFilter();
        assertEquals(FilterResultActivity.class, filter.getClass());
        // The reach count is shown as the filter button's own text.
        Button reach = filter.findViewById(R.id.filterButton);

        filter.findViewById(R.id.bt_male).performClick();
        // Leaves time for the count request that the gender click sends.
        AppRunner.idle(1000);

        // Bob and Dev; "male" must not let the women through.
        assertEquals("Reach 2 people", reach.getText().toString());
    }

    @Test
    public void resetDropsTheChosenGenderFromTheAppliedFilter() throws Exception {
        Activity filter = openFilter();

        filter.findViewById(R.id.bt_male).performClick();
        AppRunner.idle(1000);
        // Reset clears the chosen gender, and the wait lets the new count arrive before applying.
        filter.findViewById(R.id.reset_filter).performClick();
        AppRunner.idle(1000);
        // Applying sets the activity result, which carries the current filter as extras.
        filter.findViewById(R.id.filterButton).performClick();

        // LookingForTravelFragment searches with what comes back.
        assertEquals("", Shadows.shadowOf(filter).getResultIntent().getStringExtra("gender"));
    }

    @Test
    public void pickingNoLookAlikeStillLetsTheFilterApply() throws Exception {
        Activity filter = openFilter();

        filter.findViewById(R.id.spn_lock_like).performClick();
        // peek reads the intent without removing it from the started queue; it is kept so the
        // look-alike's result can be routed back through receiveResult.
        Intent asked = Shadows.shadowOf(filter).peekNextStartedActivityForResult().intent;
        Activity lookAlike = AppRunner.follow(filter, 3000);
        // The pick button pressed before any face was chosen.
        lookAlike.findViewById(R.id.pick_Button_one).performClick();
        // Delivers the look-alike screen's result code and intent to the filter, as
        // onActivityResult would.
        Shadows.shadowOf(filter).receiveResult(asked, Shadows.shadowOf(lookAlike).getResultCode(),
                Shadows.shadowOf(lookAlike).getResultIntent());
        filter.findViewById(R.id.filterButton).performClick();

        // Even with no face chosen, applying ends with RESULT_OK.
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(filter).getResultCode());
    }

    @Test
    public void aSearchPickAfterAFacePickIsTheLookAlikeThatComesBack() throws Exception {
        Activity filter = openFilter();

        filter.findViewById(R.id.spn_lock_like).performClick();
        Intent asked = Shadows.shadowOf(filter).peekNextStartedActivityForResult().intent;
        Activity lookAlike = AppRunner.follow(filter, 3000);
        // A face from the women's carousel first, then Bob from the search list.
        ((RecyclerView) lookAlike.findViewById(R.id.women_Recycler)).getChildAt(0).findViewById(R.id.img_title).performClick();
        ((SearchView) lookAlike.findViewById(R.id.search_view)).setQuery("bob", false);
        // Leaves time for the search list to fill with matches for "bob".
        AppRunner.idle(1000);
        ((ListView) lookAlike.findViewById(R.id.listview_search)).getChildAt(0).performClick();
        lookAlike.findViewById(R.id.pick_Button_one).performClick();
        Shadows.shadowOf(filter).receiveResult(asked, Shadows.shadowOf(lookAlike).getResultCode(),
                Shadows.shadowOf(lookAlike).getResultIntent());

        // The search pick made last wins over the earlier carousel pick.
        assertEquals("bob", ((TextView) filter.findViewById(R.id.view_profile_title)).getText().toString());
    }

    /** Alice's TravMatch tab with its filter opened, as the tab's filter button opens it. */
    private static Activity openFilter() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_travmatch);
        // Lets the TravMatch tab load before its filter button is tapped.
        AppRunner.idle(1000);
        main.findViewById(R.id.tv_filter).performClick();
        // follow waits up to 3000 ms for the activity started by the filter button.
        return AppRunner.follow(main, 3000);
    }
}
