/*
 * Checks the location picker opened from the new-event form: a query typed into its SearchView
 * fills a ListView with suggestions from the backend, and clicking one finishes the picker and
 * writes that row's text into the form's location field. Results arrive asynchronously, so both
 * tests wait on the list and on the finishing flag with bounded loops. The second test stops the
 * server after the suggestions load and checks that the pick still reaches the form.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching a location from the new-event form: the backend's suggestions, and the picked address back in the form. */
@RunWith(RobolectricTestRunner.class)
public class SearchLocationActivityTest {

    /**
     * Runs before each test, so each one starts with a fresh backend and a signed-in user.
     */
    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void pickedSuggestionFillsTheEventLocation() throws Exception {
        AddEventActivity event = AppRunner.launch(AddEventActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddEventActivity.class));
        event.findViewById(R.id.event_location).performClick();
        Activity search = AppRunner.follow(event, 2000);
        assertEquals(SearchLocationActivity.class, search.getClass());

        ((SearchView) search.findViewById(R.id.simpleSearchView)).setQuery("ba", false);
        ListView list = search.findViewById(R.id.listview);
        // Up to 30 checks, 100 ms apart, wait for the adapter to hold its first suggestions.
        for (int i = 0; i < 30 && list.getAdapter().getCount() == 0; i++) {
            AppRunner.idle(100);
        }
        // The extra idle gives the list time to lay out its rows, because visibleTexts and
        // getChildAt below read laid-out children, not the adapter.
        AppRunner.idle(200);
        assertEquals("[Bali, Indonesia, Bangkok, Thailand, Barcelona, Spain]", AppRunner.visibleTexts(list).toString());

        // Child 1 is the second visible row, which is Bangkok in the order asserted above.
        list.getChildAt(1).performClick();
        for (int i = 0; i < 30 && !search.isFinishing(); i++) {
            AppRunner.idle(100);
        }
        assertTrue(search.isFinishing());
        assertEquals("Bangkok, Thailand", ((EditText) event.findViewById(R.id.event_location)).getText().toString());
    }

    @Test
    public void aPickedSuggestionReachesTheFormEvenWhenItsPhotoCannotBeFetched() throws Exception {
        AddEventActivity event = AppRunner.launch(AddEventActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddEventActivity.class));
        event.findViewById(R.id.event_location).performClick();
        Activity search = AppRunner.follow(event, 2000);
        ((SearchView) search.findViewById(R.id.simpleSearchView)).setQuery("ba", false);
        ListView list = search.findViewById(R.id.listview);
        for (int i = 0; i < 30 && list.getAdapter().getCount() == 0; i++) {
            AppRunner.idle(100);
        }
        AppRunner.idle(200);

        // The connection drops before the place's photo is looked up.
        AppRunner.server.stop();
        // The same pick as in the first test, now with the server stopped; the field must still
        // get the row's text.
        list.getChildAt(1).performClick();
        for (int i = 0; i < 30 && !search.isFinishing(); i++) {
            AppRunner.idle(100);
        }
        assertTrue(search.isFinishing());
        assertEquals("Bangkok, Thailand", ((EditText) event.findViewById(R.id.event_location)).getText().toString());
    }
}
