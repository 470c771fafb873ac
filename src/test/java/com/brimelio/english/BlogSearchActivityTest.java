package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Searching the blogs, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class BlogSearchActivityTest {

    private BlogSearchActivity screen;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        screen = AppRunner.launch(BlogSearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlogSearchActivity.class));
    }

    @Test
    public void aTappedResultOpensTheBlog() {
        ((SearchView) screen.findViewById(R.id.simpleSearchView)).setQuery("Lisbon", false);
        // setQuery with false fires only the text-change listener, not a submit, so the list fills
        // from typing alone; the 1 s idle lets the answer arrive.
        AppRunner.idle(1000);
        ListView list = screen.findViewById(R.id.listview);
        assertEquals(1, list.getAdapter().getCount());

        list.getChildAt(0).performClick();
        assertEquals(BlogDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearingTheSearchBeforeItsAnswerLeavesTheListEmpty() {
        SearchView search = screen.findViewById(R.id.simpleSearchView);
        search.setQuery("Lisbon", false);
        // The query is emptied before any idling, so the Lisbon answer can only land afterwards,
        // and the list must stay empty once it does.
        search.setQuery("", false);
        AppRunner.idle(1000);

        assertEquals(0, ((ListView) screen.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
