/*
 * Robolectric tests of AllPlansActivity, started with From=FriendsPlans and signed in as alice
 * against the test backend. connectionPlans launches the screen and waits until the
 * ConnectionPlanFragment page shows Rome weekend. joinButton finds the first join button in that
 * page. Two tests open the mutual friends screen from the page and call its fetch directly, once
 * with a valid token and once with a stored token the server rejects. The third joins Carla's
 * plan, then checks that reopening shows it joined and that a second join is refused.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.brimelio.english.Model.User;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.fragment.ConnectionPlanFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The plans screen opened on "Connection's Plan", signed in as alice: joining Carla's Rome weekend. */
@RunWith(RobolectricTestRunner.class)
public class AllPlansActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    /** The Connection's Plan page, once it lists the plans. */
    private static View connectionPlans() {
        AllPlansActivity plans = AppRunner.launch(AllPlansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllPlansActivity.class).putExtra("From", "FriendsPlans"));
        View page = null;
        // If several ConnectionPlanFragment instances are attached, the last one listed supplies
        // the page.
        for (Fragment f : plans.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConnectionPlanFragment) {
                page = f.getView();
            }
        }
        assertNotNull(page);
        // Polls up to 30 rounds of 100 ms for the plan title. The page is returned even if the
        // title never appears, leaving the checks that follow to fail.
        for (int i = 0; i < 30 && !String.join("\n", AppRunner.visibleTexts(page)).contains("Rome weekend"); i++) {
            AppRunner.idle(100);
        }
        return page;
    }

    /**
     * Searches depth-first over the view tree, so the first join button in layout order wins;
     * returns null when there is none.
     */
    private static Button joinButton(View view) {
        if (view instanceof Button && view.getId() == R.id.join_button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = joinButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theMutualFriendsScreenListsTheFriendsTheServerSends() throws Exception {
        View page = connectionPlans();
        page.findViewById(R.id.more_layout).performClick();
        // The page's context is the plans activity, and the screen it started is followed here.
        MutualFriendsListActivity friends = (MutualFriendsListActivity) AppRunner.follow((Activity) page.getContext(), 3000);

        // Called directly and then given 1 s, so the count reflects this fetch's answer.
        friends.getFriendsCurrentLocationData();
        AppRunner.idle(1000);

        // Alice's friends: Bob and Carla.
        assertEquals(2, friends.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void theMutualFriendsScreenHidesItsProgressWhenTheServerRefuses() throws Exception {
        View page = connectionPlans();
        page.findViewById(R.id.more_layout).performClick();
        MutualFriendsListActivity friends = (MutualFriendsListActivity) AppRunner.follow((Activity) page.getContext(), 3000);
        // The stored token no longer matches the server's: show_friends answers 401 with no body.
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        User alice = prefs.getUserData();
        alice.setToken("expired");
        prefs.setUserData(alice);

        friends.getFriendsCurrentLocationData();
        AppRunner.idle(1000);

        // The progress dialog must be hidden even though the failed call brings no body to read.
        assertFalse(friends.progressDialog.isShowing());
    }

    @Test
    public void joiningAConnectionsPlan() {
        View page = connectionPlans();
        String texts = String.join("\n", AppRunner.visibleTexts(page));
        // Passing texts as the message shows what the page held if the check fails.
        assertTrue(texts, texts.contains("Carla Ruiz") && texts.contains("Rome weekend"));
        Button join = joinButton(page);
        assertEquals("Join", join.getText().toString());

        join.performClick();
        AppRunner.idle(1000);
        assertEquals("Plan joined successfully", ShadowToast.getTextOfLatestToast());

        // Opened again, the plan shows alice as joined; joining again is refused.
        page = connectionPlans();
        join = joinButton(page);
        assertEquals("unjoin", join.getText().toString());
        join.performClick();
        AppRunner.idle(1000);
        assertEquals("You have already joined this Plan", ShadowToast.getTextOfLatestToast());
    }
}
