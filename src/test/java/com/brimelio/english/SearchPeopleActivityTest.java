/*
 * Exercises the people search screen. Selecting the second tab switches the search to profile
 * text, and a query then shows a ListView of matches in place of the image-feed grid; clearing the
 * query brings the grid back. Each test polls in bounded loops because the results come from the
 * backend. The third test checks that, when four people fill the first grid row, its fourth tile
 * shows and its fifth does not.
 */
package com.brimelio.english;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Searching people by profile text: the list shows the users the backend finds. */
@RunWith(RobolectricTestRunner.class)
public class SearchPeopleActivityTest {

    @Test
    public void typingAProfileWordListsTheMatchingPeople() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        SearchPeopleActivity search = AppRunner.launch(SearchPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPeopleActivity.class));
        // Tab 1 is the profile search, and the query below is set after the switch so it runs in
        // that mode.
        search.tabPeopleAndProfileLayout.getTabAt(1).select();

        ((SearchView) search.findViewById(R.id.search_view)).setQuery("barcelona", false);

        List<String> texts = null;
        // Reads visibleTexts again on each pass until the expected name appears or 30 passes of
        // 200 ms (about 6 s) run out; the first pass always runs, so texts is never null at the
        // assert.
        for (int i = 0; i < 30 && (texts == null || !texts.contains("Carla Ruiz")); i++) {
            AppRunner.idle(200);
            texts = AppRunner.visibleTexts(search.findViewById(R.id.listview));
        }
        assertTrue(texts.toString(), texts.contains("Carla Ruiz"));
        // Checks that the list is filtered to matches and does not hold every user.
        assertFalse(texts.toString(), texts.contains("Bob Tan"));
    }

    @Test
    public void clearingAProfileSearchShowsThePeopleFeedAgain() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        SearchPeopleActivity search = AppRunner.launch(SearchPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPeopleActivity.class));
        search.tabPeopleAndProfileLayout.getTabAt(1).select();
        SearchView field = search.findViewById(R.id.search_view);
        field.setQuery("barcelona", false);
        // Waits until the result list is shown, by which point the grid is expected to have been
        // swapped out.
        for (int i = 0; i < 30 && !search.findViewById(R.id.listview).isShown(); i++) {
            AppRunner.idle(200);
        }
        assertFalse(search.imagesFeedRecycler.isShown());

        // An empty query is the reset case, and 300 ms is given for the grid to come back.
        field.setQuery("", false);
        AppRunner.idle(300);

        assertFalse(search.findViewById(R.id.listview).isShown());
        assertTrue(search.imagesFeedRecycler.isShown());
    }

    @Test
    public void aGroupOfFourPeopleShowsNoEmptyTiles() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        SearchPeopleActivity search = AppRunner.launch(SearchPeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchPeopleActivity.class));
        RecyclerView grid = search.findViewById(R.id.imagesFeedRecycler);
        // Waits until the first row is bound and its first tile shows, so the tile checks below
        // read a filled row rather than one still loading.
        for (int i = 0; i < 30 && (grid.getChildCount() == 0
                || !grid.getChildAt(0).findViewById(R.id.tv_ItemVideo_One).isShown()); i++) {
            AppRunner.idle(200);
        }
        View row = grid.getChildAt(0);

        // Bob, Carla, Dev and Emma fill the first four tiles; the fifth has nobody to open.
        assertTrue(row.findViewById(R.id.tv_ItemVideo_Four).isShown());
        assertFalse(row.findViewById(R.id.tv_ItemVideo_Five).isShown());
    }
}
