package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.SharedPrefrences;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** TravMatch's "My friends" page (ConnectedFragment): the invitations a user has received. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedFragmentTest {

    @Test
    public void acceptingAnInvitationConnectsTheTwoUsers() throws Exception {
        AppRunner.backend();
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        User alice = api.doLogin("alice", "alice123").execute().body();
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setUserData(alice);
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_travmatch);
        AppRunner.idle(1000);
        main.findViewById(R.id.ll_my_friends).performClick();

        // Emma asked alice to connect: her invitation shows with its Accept button.
        RecyclerView invitations = null;
        for (int i = 0; i < 50 && (invitations == null || invitations.getChildCount() == 0); i++) {
            AppRunner.idle(200);
            invitations = main.findViewById(R.id.recycle_search);
        }
        View row = invitations.getChildAt(0);
        assertEquals("emma", ((TextView) row.findViewById(R.id.txtName)).getText().toString());
        assertEquals("Accept", ((TextView) row.findViewById(R.id.tv_connect)).getText().toString());

        row.findViewById(R.id.ll_connect).performClick();
        AppRunner.idle(1500);

        assertEquals(0, invitations.getAdapter().getItemCount());
        List<String> friends = new ArrayList<>();
        for (FriendsCurrentLocationModel f : api.getConnectedFriends("alice", "tok-alice").execute().body().getList()) {
            friends.add(f.getUsername());
        }
        assertTrue(friends.toString(), friends.contains("emma"));
        assertTrue(api.getInvitationPeopleList("alice", "tok-alice").execute().body().getResult().isEmpty());
    }
}
