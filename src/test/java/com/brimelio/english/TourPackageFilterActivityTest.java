/*
 * Robolectric tests of the tour packages screen as alice. They cover the three tours it lists,
 * searching and typing in the search box, a tour's details, liking from the details, the Tour
 * Package menu choice, and a link on the hybrid car-hire page. Setup launches the list and waits
 * until a row is laid out, since rows come from a request. waitFor then polls the looper for each
 * later answer. Stored results are checked by reading the tour list back through ApiInterface as
 * alice.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupMenu;
import android.widget.ListView;
import android.widget.SearchView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.Datum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

/** The tour packages list, signed in as alice: its tours, a tour's details, and liking one there. */
@RunWith(RobolectricTestRunner.class)
public class TourPackageFilterActivityTest {

    /**
     * Client for reading stored tours after the screen acts.
     */
    private ApiInterface api;
    /**
     * Screen launched fresh for each test.
     */
    private TourPackageFilterActivity tours;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        tours = AppRunner.launch(TourPackageFilterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TourPackageFilterActivity.class));
        ListView list = tours.findViewById(R.id.listview);
        // getChildCount counts laid-out rows, so this waits until at least one tour is on screen,
        // not just in the adapter.
        waitFor(() -> list.getChildCount() > 0);
    }

    /** Runs the looper until done holds (at most about 10 s): answers come later on a loaded machine. */
    private static void waitFor(BooleanSupplier done) {
        // Up to 100 rounds of 100 ms; the loop ends early once done holds and never fails by
        // itself, so a timeout shows up in the test's own asserts.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppRunner.idle(100);
        }
    }

    /** Taps the list's first row (the cheapest tour) and opens the screen it starts. */
    private Activity openFirstTour() throws Exception {
        ListView list = tours.findViewById(R.id.listview);
        list.getChildAt(0).performClick();
        // AppRunner.follow returns the activity that the row click started, given 5000 as its
        // wait.
        return AppRunner.follow(tours, 5000);
    }

    @Test
    public void listsTheToursAndOpensATourDetails() throws Exception {
        ListView list = tours.findViewById(R.id.listview);
        // The adapter count covers all three tours, whether or not each row is laid out.
        assertEquals(3, list.getAdapter().getCount());
        List<String> row = AppRunner.visibleTexts(list.getChildAt(0));
        assertTrue(row.toString(), row.contains("Singapore Food Trail") && row.contains("Booking Code:SGFOOD"));

        Activity detail = openFirstTour();
        assertTrue(detail instanceof TourDetailActivity3);
        // Details load after launch, so this waits for the booking code before reading the page's
        // texts.
        waitFor(() -> AppRunner.visibleTexts(detail.getWindow().getDecorView()).contains("SGFOOD"));
        List<String> texts = AppRunner.visibleTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("SGFOOD") && texts.contains("A day of hawker food.")
                && texts.contains("Bob Tan"));
    }

    @Test
    public void searchingShowsTheMatchingTours() {
        ((SearchView) tours.findViewById(R.id.simpleSearchView)).setQuery("bali", false);
        ListView list = tours.findViewById(R.id.listview);
        // Waiting for Bali Island Hopping in the first row, not just any row, skips the rows left
        // from the first load.
        waitFor(() -> list.getChildCount() > 0 && AppRunner.visibleTexts(list.getChildAt(0)).contains("Bali Island Hopping"));
        assertEquals(2, list.getAdapter().getCount());
        // Bali Island Hopping and Ubud (in Bali), the cheaper first.
        assertTrue(AppRunner.visibleTexts(list.getChildAt(0)).contains("Bali Island Hopping"));
    }

    @Test
    public void typingFiltersTheLoadedToursBeforeTheSearchAnswers() {
        ((SearchView) tours.findViewById(R.id.simpleSearchView)).setQuery("food", false);
        // The list filters the three tours loaded at start at once, before the search request answers.
        ListView list = tours.findViewById(R.id.listview);
        // No idle runs between setQuery and here, so this count comes from the loaded tours alone;
        // of the three, only Singapore Food Trail matches "food".
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Singapore Food Trail", ((Datum) list.getAdapter().getItem(0)).getPostTitle());
    }

    @Test
    public void likingATourOnItsDetailsStoresTheLike() throws Exception {
        Activity detail = openFirstTour();
        waitFor(() -> AppRunner.visibleTexts(detail.getWindow().getDecorView()).contains("SGFOOD"));
        // Cleared so the wait below ends on the toast from this like, not on an earlier one.
        ShadowToast.reset();
        detail.findViewById(R.id.lout_like).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        Datum singapore = null;
        // Matches by booking code across alice's tour list; if none matches, singapore stays null
        // and the assert throws a NullPointerException.
        for (Datum t : api.getTourList("alice", "tok-alice").execute().body().getData()) {
            if ("SGFOOD".equals(t.getBookingcode())) {
                singapore = t;
            }
        }
        // 0: liked by the signed-in user.
        assertEquals(0, singapore.getLikeDislike());
    }

    @Test
    public void choosingTourPackageThenClearingTheSearchKeepsTheTourList() {
        tours.findViewById(R.id.dropdown).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The popup is taken from ShadowPopupMenu, and its first item is chosen by calling the
        // popup's listener directly.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(0));
        SearchView search = tours.findViewById(R.id.simpleSearchView);
        search.setQuery("bali", false);
        // Clearing after a query must leave the tour list showing and the ll_hotel section hidden.
        search.setQuery("", false);

        assertEquals(View.VISIBLE, tours.findViewById(R.id.listview).getVisibility());
        assertEquals(View.GONE, tours.findViewById(R.id.ll_hotel).getVisibility());
    }

    @Test
    public void aLinkOnTheCarHirePageThatNoAppOpensLeavesThePageOpen() {
        HybridPageActivity page = AppRunner.launch(HybridPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HybridPageActivity.class)
                        .putExtra("url", "https://www.tours.example/car/car-hire/?device=app"));
        // As on a phone, a link that no installed app handles is not opened.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The WebView is read straight from the activity's webView field.
        WebView web = page.webView;

        // The client is called directly with a whatsapp link; with checkActivities on, starting an
        // activity that nothing resolves throws, and the page must handle that and not finish.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "whatsapp://send?text=Car%20hire");

        assertFalse(page.isFinishing());
    }
}
