/*
 * Drives the My friends page of the TravMatch tab against the local backend as alice. It covers
 * accepting invitations, connecting with a suggested person, a notification that lands on the
 * contact list, and accepting after an empty search. Each UI action is followed by an API read
 * from the right user's side, with that user's tok- token, to check what the server now holds.
 * rows() polls until a list has at least one row, and the tests act on row 0 of it, so the person
 * checked must be listed first.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.suggestedModel.Result;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** TravMatch's "My friends" page (ConnectedFragment): invitations received and people suggested. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedFragmentTest {

    private ApiInterface api;
    private MainActivity main;

    /** Signs in as alice and opens TravMatch's "My friends" page. */
    @Before
    public void openMyFriends() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_travmatch);
        AppRunner.idle(1000);
        main.findViewById(R.id.ll_my_friends).performClick();
    }

    /** The list once it shows a row. */
    private RecyclerView rows(int id) {
        RecyclerView list = null;
        // Looks the list up again on each pass, since it may not exist or be filled yet. After 50
        // passes of 200 ms, about ten seconds, it returns the list as found, possibly null or
        // empty.
        for (int i = 0; i < 50 && (list == null || list.getChildCount() == 0); i++) {
            AppRunner.idle(200);
            list = main.findViewById(id);
        }
        return list;
    }

    @Test
    public void acceptingAnInvitationConnectsTheTwoUsers() throws Exception {
        // Emma asked alice to connect: her invitation shows with its Accept button.
        RecyclerView invitations = rows(R.id.recycle_search);
        View row = invitations.getChildAt(0);
        assertEquals("emma", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Accept", ((TextView) row.findViewById(R.id.tv_connect)).getText().toString());

        row.findViewById(R.id.ll_connect).performClick();
        AppRunner.idle(1500);

        // The accepted row must leave the local list. On the server, emma must then be among
        // alice's friends, with no invitations left.
        assertEquals(0, invitations.getAdapter().getItemCount());
        List<String> friends = new ArrayList<>();
        for (FriendsCurrentLocationModel f : api.getConnectedFriends("alice", "tok-alice").execute().body().getList()) {
            friends.add(f.getUsername());
        }
        assertTrue(friends.toString(), friends.contains("emma"));
        assertTrue(api.getInvitationPeopleList("alice", "tok-alice").execute().body().getResult().isEmpty());
    }

    @Test
    public void acceptingThreeInvitationsInTurnConnectsAllThree() throws Exception {
        // Carla and bob drop their connections with alice and ask again; the page opened again
        // lists three invitations, whose rows the list reuses as each accepted one leaves.
        for (String name : List.of("carla", "bob")) {
            // Dropping and then requesting again turns each connection back into a pending
            // invitation to user 1, which with emma's makes three.
            api.unConnected("1", name, "tok-" + name).execute();
            api.sendConnectionRequest("1", name, "tok-" + name).execute();
        }
        main.findViewById(R.id.ll_my_friends).performClick();
        RecyclerView invitations = null;
        // Waits until the adapter holds all three and at least one row is laid out, so the first
        // tap does not land on a partial list.
        for (int i = 0; i < 50 && (invitations == null || invitations.getAdapter().getItemCount() < 3
                || invitations.getChildCount() == 0); i++) {
            AppRunner.idle(200);
            invitations = main.findViewById(R.id.recycle_search);
        }
        for (int n = 0; n < 3; n++) {
            // Always taps row 0: each accepted invitation leaves the list and the next moves into
            // the first row, so three taps accept all three.
            invitations.getChildAt(0).findViewById(R.id.ll_connect).performClick();
            AppRunner.idle(1500);
        }

        List<String> friends = new ArrayList<>();
        for (FriendsCurrentLocationModel f : api.getConnectedFriends("alice", "tok-alice").execute().body().getList()) {
            friends.add(f.getUsername());
        }
        assertTrue(friends.toString(), friends.containsAll(List.of("emma", "carla", "bob")));
    }

    @Test
    public void connectingWithASuggestedPersonSendsTheRequest() throws Exception {
        RecyclerView suggestions = rows(R.id.recycleChat);
        View row = suggestions.getChildAt(0);
        assertEquals("Dev Patel", ((TextView) row.findViewById(R.id.txtName)).getText().toString());

        row.findViewById(R.id.ll_connect).performClick();
        AppRunner.idle(1500);

        // The suggestions list must be empty after the tap, and dev's invitation list must hold
        // exactly one entry, from alice.
        assertEquals(0, suggestions.getAdapter().getItemCount());
        List<String> asked = new ArrayList<>();
        for (Result r : api.getInvitationPeopleList("dev", "tok-dev").execute().body().getResult()) {
            asked.add(r.getUsername());
        }
        assertEquals(List.of("alice"), asked);
    }

    @Test
    public void aTravPlanJoinedNotificationOpensTheContactList() {
        // Tapped "joined your TravPlan" notification: the Community tab opens My friends at the contact list.
        SplashActivity.notificationIdentifierForNavigation = "travplan_joined_3";
        // The static identifier is set just above, before MainActivity launches, so the activity
        // reads it at start.
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // The contact list shows and linear1 is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.contactFriendsRecycler).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.linear1).getVisibility());
    }

    @Test
    public void anInvitationIsStillAcceptedAfterSearchingWithAnEmptyBox() throws Exception {
        RecyclerView invitations = rows(R.id.recycle_search);
        // The keyboard's search key with nothing typed puts the full lists back.
        ((TextView) main.findViewById(R.id.searchBox)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        invitations = rows(R.id.recycle_search);
        View row = invitations.getChildAt(0);
        assertEquals("emma", ((TextView) row.findViewById(R.id.txtName)).getText().toString());

        row.findViewById(R.id.ll_connect).performClick();
        AppRunner.idle(1500);

        List<String> friends = new ArrayList<>();
        for (FriendsCurrentLocationModel f : api.getConnectedFriends("alice", "tok-alice").execute().body().getList()) {
            friends.add(f.getUsername());
        }
        assertTrue(friends.toString(), friends.contains("emma"));
    }
}
