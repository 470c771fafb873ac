/*
 * Robolectric tests of bob's review list, opened as his timeline opens it with IsMyTimeLine
 * "false" and userName "bob", while alice is signed in. Setup adds carla's four-star review before
 * sign-in, so the list holds two reviews with different ratings. One test polls until both show
 * and then switches to a star tab. The other stops the server and checks the empty state.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Another user's reviews (bob's), as his timeline opens them, seen by alice. */
@RunWith(RobolectricTestRunner.class)
public class TimelineReviewListingTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        // The review is sent as carla with her token and a rating string of "4.000", and stored
        // before the list is ever launched.
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        // Bob has alice's five-star review from the seed; carla adds a four-star one.
        api.submitSocialReview("carla", "tok-carla", "2", "Good diving spots.", "4.000").execute();
        AppRunner.signIn("alice");
    }

    @Test
    public void starTabShowsOnlyThoseReviews() {
        TimelineReviewListing list = AppRunner.launch(TimelineReviewListing.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineReviewListing.class)
                        .putExtra("IsMyTimeLine", "false").putExtra("userName", "bob"));
        List<String> texts = AppRunner.visibleTexts(list.getWindow().getDecorView());
        // Polls up to 30 × 200 ms, waiting only on carla's review since both come in the same
        // answer.
        for (int i = 0; i < 30 && !texts.contains("Good diving spots."); i++) {
            AppRunner.idle(200);
            texts = AppRunner.visibleTexts(list.getWindow().getDecorView());
        }
        assertTrue(texts.toString(), texts.contains("Good diving spots.") && texts.contains("Great guide, knows every hawker stall."));

        ((TabLayout) list.findViewById(R.id.tab_layout)).getTabAt(2).select();
        // Selecting the tab at index 2 must keep carla's review and hide alice's; 300 ms of looper
        // time lets the list redraw.
        AppRunner.idle(300);

        texts = AppRunner.visibleTexts(list.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Good diving spots.") && !texts.contains("Great guide, knows every hawker stall."));
    }

    @Test
    public void offlineTheSpinnerStopsAndTheEmptyTextShows() {
        // No connection: the reviews request fails at network level.
        AppRunner.server.stop();
        // The server was stopped just before, so the reviews request fails at launch.
        TimelineReviewListing list = AppRunner.launch(TimelineReviewListing.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineReviewListing.class)
                        .putExtra("IsMyTimeLine", "false").putExtra("userName", "bob"));
        View spinner = list.findViewById(R.id.progressBar);
        // Stops as soon as the spinner is GONE, after at most 6 s; the asserts then check the
        // empty text replaced it.
        for (int i = 0; i < 30 && spinner.getVisibility() != View.GONE; i++) {
            AppRunner.idle(200);
        }

        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noReviewsTv).getVisibility());
    }
}
