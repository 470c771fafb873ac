/*
 * Covers three ways into TravelFriendListActivity, signed in as emma: the destination search on
 * the TravMatch tab, the name search on the top TravMatch card, and a direct launch with a gender
 * filter. The first two drive MainActivity's views and take the started activity from
 * AppRunner.follow, then check a name and that exactly one row is listed. The third polls the
 * list's progress bar and expects an empty adapter.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.User;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * TravMatch's search by planned destination opens the list of people planning to go there; the
 * search on a TravMatch card opens the people whose name matches.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelFriendListActivityTest {

    @Test
    public void searchingAPlannedDestinationListsThePeopleGoingThere() throws Exception {
        AppRunner.backend();
        User emma = AppRunner.signIn("emma");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_travmatch);
        // Lets the TravMatch tab load before its search views are used.
        AppRunner.idle(1000);

        // locationmapper is clicked before edittext2 is filled, the order a user would follow to
        // reach the destination search.
        main.findViewById(R.id.locationmapper).performClick();
        ((EditText) main.findViewById(R.id.edittext2)).setText("Rome");
        main.findViewById(R.id.searchBtn2).performClick();
        // The returned activity is asserted below to be the list, so a search that starts some
        // other screen fails there.
        Activity list = AppRunner.follow(main, 3000);
        AppRunner.idle(1500);

        assertEquals(TravelFriendListActivity.class, list.getClass());
        List<String> texts = AppRunner.visibleTexts(list.findViewById(R.id.recyclerView));
        assertTrue(texts.toString(), texts.contains("Carla Ruiz"));
        // A count of 1 proves nobody else is listed for Rome, not just that the expected person
        // appears.
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void searchingPeopleFromATravMatchCardListsThem() throws Exception {
        AppRunner.backend();
        User emma = AppRunner.signIn("emma");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_travmatch);
        RecyclerView stack = main.findViewById(R.id.card_stack_view);
        View card = null;
        // The card stack fills after the tab's request. This retries up to 50 times with idles of
        // 200, and a card still null after that fails with a NullPointerException at the click.
        for (int i = 0; i < 50 && card == null; i++) {
            AppRunner.idle(200);
            card = ((CardStackLayoutManager) stack.getLayoutManager()).d();
        }

        // The arrow is clicked before the text is set, so the card's search field and button are
        // used as a user reaches them.
        card.findViewById(R.id.arrow_btn).performClick();
        ((EditText) card.findViewById(R.id.search_edittext)).setText("Bob");
        card.findViewById(R.id.searchBtn).performClick();
        Activity list = AppRunner.follow(main, 3000);
        AppRunner.idle(1500);

        assertEquals(TravelFriendListActivity.class, list.getClass());
        List<String> texts = AppRunner.visibleTexts(list.findViewById(R.id.recyclerView));
        assertTrue(texts.toString(), texts.contains("Bob Tan"));
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithAFilterListsOnlyThePeopleWhoPassIt() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("emma");
        // As TravMatch's search starts it with a filter set: Carla plans Rome but is not male.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravelFriendListActivity.class)
                .putExtra("SearchText", "Rome").putExtra("searchType", "1")
                .putExtra("isFilterAdded", true).putExtra("gender", "Male");
        TravelFriendListActivity list = AppRunner.launch(TravelFriendListActivity.class, intent);
        // progress_bar is read as a field of the activity. Its leaving VISIBLE marks the search
        // answer as handled, with at most 50 idles of 100.
        for (int i = 0; i < 50 && list.progress_bar.getVisibility() == View.VISIBLE; i++) {
            AppRunner.idle(100);
        }

        assertEquals(View.GONE, list.progress_bar.getVisibility());
        // getAdapter must not be null here. The adapter exists but holds zero rows, which shows
        // the filter was applied to the search result.
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
