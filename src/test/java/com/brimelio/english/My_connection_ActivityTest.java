/*
 * Tests alice's own connections list in My_connection_Activity, opened with IsMyTimeLine "true"
 * and her wpuserid, against two seeded connections. Unconnecting through a row's btn_status must
 * drop the row on screen and the link on the backend. The search box filters by the typed text;
 * shortening a query must match again against the full list, and rows already unconnected must
 * stay out.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ConnectionList;
import com.brimelio.english.Model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The user's own connections list, opened from the timeline: its unconnect button. */
@RunWith(RobolectricTestRunner.class)
public class My_connection_ActivityTest {

    /** Alice's own connections list, opened as MyTimelineFragment opens it. */
    private static RecyclerView openAlicesConnections() throws Exception {
        // Seeds and signs in inside the helper instead of a @Before, so every test that calls it
        // first starts from a fresh backend.
        AppRunner.backend();
        User alice = AppRunner.signIn("alice");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_connection_Activity.class);
        intent.putExtra("IsMyTimeLine", "true");
        intent.putExtra("userID", alice.getWpuserid());
        My_connection_Activity screen = AppRunner.launch(My_connection_Activity.class, intent);
        return screen.findViewById(R.id.rc_my_connection);
    }

    @Test
    public void unconnectRemovesTheConnection() throws Exception {
        RecyclerView rows = openAlicesConnections();
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        // Row texts come flattened in display order: name, city, mutual-friends count and button
        // label for each connection.
        assertEquals(List.of("Bob Tan", "Penang", "mutual friends: 0", "unconnect", "Carla Ruiz", "Sevilla",
                "mutual friends: 0", "unconnect"), AppRunner.visibleTexts(rows));

        rows.getChildAt(0).findViewById(R.id.btn_status).performClick();
        AppRunner.idle(1500);

        // Bob's row was first; after it goes, carla leads the list and is the only connection the
        // backend still holds for alice.
        assertEquals("Carla Ruiz", AppRunner.visibleTexts(rows).get(0));
        List<String> left = new ArrayList<>();
        for (ConnectionList c : api.getConnectedList("alice", "tok-alice").execute().body().getList()) {
            left.add(c.getName());
        }
        assertEquals(List.of("Carla Ruiz"), left);
    }

    @Test
    public void shorteningTheSearchBringsBackTheConnectionsItMatchesAgain() throws Exception {
        RecyclerView rows = openAlicesConnections();
        EditText search = rows.getRootView().findViewById(R.id.search_connection);

        // "ar" matches only carla. Going back to "a" must search the full list again, not the
        // previous filtered result, so bob returns.
        search.setText("ar");
        AppRunner.idle(300);
        assertEquals(List.of("Carla Ruiz"), names(rows));
        // Back to "a": Bob Tan matches again.
        search.setText("a");
        AppRunner.idle(300);
        assertEquals(List.of("Bob Tan", "Carla Ruiz"), names(rows));
    }

    @Test
    public void anUnconnectedRowStaysGoneWhileSearching() throws Exception {
        RecyclerView rows = openAlicesConnections();
        rows.getChildAt(0).findViewById(R.id.btn_status).performClick();
        AppRunner.idle(1500);
        EditText search = rows.getRootView().findViewById(R.id.search_connection);

        search.setText("a");
        AppRunner.idle(300);
        assertEquals(List.of("Carla Ruiz"), names(rows));
        // An empty query shows every remaining connection, which after the unconnect is carla
        // alone.
        search.setText("");
        AppRunner.idle(300);
        assertEquals(List.of("Carla Ruiz"), names(rows));
    }

    /**
     * Takes the first visible text, the name, of each laid-out child; only rows attached to the
     * RecyclerView count.
     */
    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(AppRunner.visibleTexts(rows.getChildAt(i)).get(0));
        }
        return names;
    }

    @Test
    public void unconnectingTwoRowsInTurnRemovesBoth() throws Exception {
        RecyclerView rows = openAlicesConnections();
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);

        rows.getChildAt(0).findViewById(R.id.btn_status).performClick();
        AppRunner.idle(1500);
        // Carla's row moved up without being bound again.
        rows.getChildAt(0).findViewById(R.id.btn_status).performClick();
        AppRunner.idle(1500);

        // Both taps must have worked even though carla's row moved into first place without being
        // rebound: the screen has no rows left and the backend list is empty.
        assertEquals(List.of(), AppRunner.visibleTexts(rows));
        assertEquals(0, api.getConnectedList("alice", "tok-alice").execute().body().getList().size());
    }
}
