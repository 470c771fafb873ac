/*
 * Robolectric tests of the followers list as alice's own timeline opens it, with IsMyTimeLine
 * "true" and an empty userID. Each test launches the list and then polls the looper for up to 30
 * rounds of 200 ms, stopping once the expected row, label or hidden spinner is there, because rows
 * arrive only after the followers request answers. Rows are matched by their tv_username text.
 * Their tv_connect label shows the connection state, and stored connections are read back through
 * ApiInterface. The offline case stops AppRunner.server before launch, so the failure path runs.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ConnectionList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The followers list that a timeline opens. */
@RunWith(RobolectricTestRunner.class)
public class TimelineFollowersListingTest {

    /**
     * Only backend and sign-in are shared; each test launches its own list so the offline test can
     * stop the server first.
     */
    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void ownTimelineListsWhoFollowsMe() {
        // As MyTimelineFragment opens it.
        TimelineFollowersListing list = AppRunner.launch(TimelineFollowersListing.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineFollowersListing.class)
                        .putExtra("IsMyTimeLine", "true").putExtra("userID", ""));
        // Texts are read again after each idle, since the first read, taken before the answer,
        // holds no follower rows.
        List<String> texts = AppRunner.visibleTexts(list.getWindow().getDecorView());
        // Waiting on emma alone is enough for the check below; the loop gives up after 30 × 200 =
        // 6000 ms without failing, leaving the assert to report it.
        for (int i = 0; i < 30 && !texts.contains("emma"); i++) {
            AppRunner.idle(200);
            texts = AppRunner.visibleTexts(list.getWindow().getDecorView());
        }
        // bob and emma follow alice; dev does not.
        assertTrue(texts.toString(), texts.contains("bob") && texts.contains("emma") && !texts.contains("dev"));
    }

    @Test
    public void unconnectOnAFollowerRemovesTheConnection() throws Exception {
        TimelineFollowersListing list = AppRunner.launch(TimelineFollowersListing.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineFollowersListing.class)
                        .putExtra("IsMyTimeLine", "true").putExtra("userID", ""));
        // Rows are rescanned each round; if bob never appears within 6 s, bob stays null and the
        // getText call below fails with a NullPointerException.
        RecyclerView rows = list.findViewById(R.id.followersRecycler);
        View bob = null;
        for (int i = 0; i < 30 && bob == null; i++) {
            AppRunner.idle(200);
            for (int r = 0; r < rows.getChildCount(); r++) {
                TextView name = rows.getChildAt(r).findViewById(R.id.tv_username);
                if (name.getText().toString().equals("bob")) {
                    bob = rows.getChildAt(r);
                }
            }
        }
        // bob and alice are connected, so his row offers Unconnect.
        assertEquals("Unconnect", ((TextView) bob.findViewById(R.id.tv_connect)).getText().toString());

        // The click goes to ll_connect, the row's container, while the label checked before and
        // after is tv_connect inside it.
        bob.findViewById(R.id.ll_connect).performClick();
        AppRunner.idle(1500);

        // The same row view is read again, so its label must change in place without the list
        // reloading.
        assertEquals("Connect", ((TextView) bob.findViewById(R.id.tv_connect)).getText().toString());
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        List<String> left = new ArrayList<>();
        // Reads alice's connections from the server by display name, so the check covers what was
        // stored, not only the list on screen.
        for (ConnectionList c : api.getConnectedList("alice", "tok-alice").execute().body().getList()) {
            left.add(c.getName());
        }
        // Only Carla Ruiz is left, so the tap removed bob's connection and no other.
        assertEquals(List.of("Carla Ruiz"), left);
    }

    @Test
    public void aFollowerWhoAskedToConnectShowsTheRequestReceived() throws Exception {
        TimelineFollowersListing list = AppRunner.launch(TimelineFollowersListing.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineFollowersListing.class)
                        .putExtra("IsMyTimeLine", "true").putExtra("userID", ""));
        RecyclerView rows = list.findViewById(R.id.followersRecycler);
        View emma = null;
        // Same 6 s search by username as for bob; the label check proves the row state comes from
        // emma's pending request to alice.
        for (int i = 0; i < 30 && emma == null; i++) {
            AppRunner.idle(200);
            for (int r = 0; r < rows.getChildCount(); r++) {
                TextView name = rows.getChildAt(r).findViewById(R.id.tv_username);
                if (name.getText().toString().equals("emma")) {
                    emma = rows.getChildAt(r);
                }
            }
        }

        // emma asked alice to connect; a tap on her button accepts.
        assertEquals("Request Received", ((TextView) emma.findViewById(R.id.tv_connect)).getText().toString());
    }

    @Test
    public void offlineTheSpinnerStopsAndTheEmptyTextShows() {
        // No connection: the followers request fails at network level.
        AppRunner.server.stop();
        // With the server stopped, launching the list sends a request that fails instead of
        // answering.
        TimelineFollowersListing list = AppRunner.launch(TimelineFollowersListing.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineFollowersListing.class)
                        .putExtra("IsMyTimeLine", "true").putExtra("userID", ""));
        View spinner = list.findViewById(R.id.progressBar);
        // Polls until the spinner is GONE, for at most 6 s; the asserts then show the failure hid
        // it and showed noFollowersTv.
        for (int i = 0; i < 30 && spinner.getVisibility() != View.GONE; i++) {
            AppRunner.idle(200);
        }

        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals(View.VISIBLE, list.findViewById(R.id.noFollowersTv).getVisibility());
    }
}
