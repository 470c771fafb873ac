/*
 * Robolectric tests of the tour lists reached from the Community page of MainActivity: liking from
 * the market list, the liked list's search, the Tour Package menu choice, and a guest's like. Each
 * test sets up the backend and either signs in or goes through SplashActivity. It then takes the
 * pager's current item as the Community fragment and calls open to click a drawer entry and get
 * the ListView of the page the nav host shows. The search view and dropdown are outside that
 * ListView, so tests climb parent views until they reach a view that holds them.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The tour list of the Community tab's market entry, signed in as alice: liking a tour from its row, and the search choice. */
@RunWith(RobolectricTestRunner.class)
public class TourPackageFragmentTest {

    /** The list of the page that the Community tab's drawer entry opens, once it holds text. */
    private static ListView open(Fragment community, int entry, String text) {
        // The 300 ms idle lets the navigation from the click finish before the nav host's shown
        // page is read.
        community.getView().findViewById(entry).performClick();
        AppRunner.idle(300);
        // The nav host is a child of the Community fragment, and the page it shows is its primary
        // navigation fragment.
        NavHostFragment host = (NavHostFragment) community.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        ListView list = host.getChildFragmentManager().getPrimaryNavigationFragment().getView().findViewById(R.id.listview);
        // Polls up to 50 × 100 ms for text in any row; an empty text matches at once, so open then
        // returns without waiting.
        for (int i = 0; i < 50 && !String.join("\n", AppRunner.visibleTexts(list)).contains(text); i++) {
            AppRunner.idle(100);
        }
        return list;
    }

    @Test
    public void theHeartLikesAnUnratedTourWhichThenShowsInLiked() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The fragment for the pager's current item is used as the Community page.
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());

        ListView tours = open(community, R.id.ll_market, "Singapore Food Trail");
        for (int i = 0; i < tours.getChildCount(); i++) {
            View row = tours.getChildAt(i);
            if (AppRunner.visibleTexts(row).contains("Singapore Food Trail")) {
                // The like is sent by the row's iv_share view, and only in the row that shows the
                // tour's name.
                row.findViewById(R.id.iv_share).performClick();
            }
        }
        // Waits up to 5 s for a toast, taken as the sign that the like request answered.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppRunner.idle(100);
        }

        // The liked list must now show the new tour and still show Bali Island Hopping, which it
        // listed before.
        String liked = String.join("\n", AppRunner.visibleTexts(open(community, R.id.ll_liked, "Singapore Food Trail")));
        assertTrue(liked, liked.contains("Singapore Food Trail") && liked.contains("Bali Island Hopping"));
    }

    @Test
    public void typingInTheLikedSearchAndClearingItShowsTheLikedToursAgain() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        ListView liked = open(community, R.id.ll_liked, "Bali Island Hopping");
        // Climbs from the list until an ancestor contains the search view, which sits outside the
        // ListView.
        View page = (View) liked.getParent();
        while (page.findViewById(R.id.simpleSearchView) == null) {
            page = (View) page.getParent();
        }

        // Count taken before any query, to compare once the query is cleared.
        int tours = liked.getAdapter().getCount();

        SearchView search = page.findViewById(R.id.simpleSearchView);
        search.setQuery("bali", false);
        search.setQuery("", false);
        // 1500 ms lets any search started by the two query changes answer before the count is
        // compared.
        AppRunner.idle(1500);

        assertEquals(tours, liked.getAdapter().getCount());
        assertTrue(String.join("\n", AppRunner.visibleTexts(liked)).contains("Bali Island Hopping"));
    }

    @Test
    public void choosingTourPackageThenClearingTheSearchKeepsTheTourList() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // Same climb as for the search box, this time until an ancestor holds the dropdown.
        View tours = (View) open(community, R.id.ll_market, "Singapore Food Trail").getParent();
        while (tours.findViewById(R.id.dropdown) == null) {
            tours = (View) tours.getParent();
        }

        tours.findViewById(R.id.dropdown).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // First menu item chosen through the popup's listener, as in the activity test.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        SearchView search = tours.findViewById(R.id.simpleSearchView);
        search.setQuery("bali", false);
        search.setQuery("", false);

        assertEquals(View.VISIBLE, tours.findViewById(R.id.listview).getVisibility());
        assertEquals(View.GONE, tours.findViewById(R.id.ll_hotel).getVisibility());
    }

    @Test
    public void aGuestsLikeOnASearchedTourLeavesNoProgressDialogOverTheList() throws Exception {
        AppRunner.backend();
        // Nobody has signed in: the launcher stores its guest and opens MainActivity.
        Activity splash = AppRunner.launch(SplashActivity.class, new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // SplashActivity stores its guest and starts MainActivity; follow returns that activity as
        // a plain Activity, hence the cast.
        MainActivity main = (MainActivity) AppRunner.follow(splash, 5000);
        ViewPager pager = main.findViewById(R.id.viewpager);
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // An empty text makes open return without waiting, since the list is searched next anyway.
        ListView list = open(community, R.id.ll_market, "");
        View tours = (View) list.getParent();
        while (tours.findViewById(R.id.simpleSearchView) == null) {
            tours = (View) tours.getParent();
        }
        ((SearchView) tours.findViewById(R.id.simpleSearchView)).setQuery("bali", false);
        // Up to 5 s for the search results; the first row is then taken as the Bali tour.
        for (int i = 0; i < 50 && !AppRunner.visibleTexts(list).contains("Bali Island Hopping"); i++) {
            AppRunner.idle(100);
        }

        // The guest's like is sent with iv_share on the first row of the results.
        list.getChildAt(0).findViewById(R.id.iv_share).performClick();
        AppRunner.idle(1500);

        // Takes the first ProgressDialog that was shown; if none was, get() throws
        // NoSuchElementException and the test fails.
        Dialog progress = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof ProgressDialog).findFirst().get();
        // The dialog must be closed once the like finishes, or it would stay over the list.
        assertFalse(progress.isShowing());
    }
}
