/*
 * Launches alice's MainActivity, taps the TravQuest entry and finds HomeFragment as the primary
 * destination of CommunityFragment's nav host. In setUp, AnswerGate holds back backend answers
 * until the activity has been launched, then releases them. The tests check the unread badge and
 * chat-list navigation. They also check that, with no stored user, a pending seller-chat
 * notification sends the user to login with the task cleared.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home (service) menu that the community drawer opens, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * The launched activity, kept so started activities can be read and the menu tapped again.
     */
    private MainActivity main;
    /**
     * The HomeFragment's root view; it stays null if no CommunityFragment is found.
     */
    private View home;

    @Before
    public void openHomeMenu() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // Created before launch, so backend answers wait until the activity is laid out; it is
        // opened right after launch.
        AnswerGate gate = new AnswerGate();
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        gate.open();
        main.findViewById(R.id.ll_travquest).performClick();
        AppRunner.idle(1000);
        // Only a CommunityFragment among the activity's fragments holds the nav host searched
        // here.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment) {
                Fragment nav = f.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
                Fragment shown = nav.getChildFragmentManager().getPrimaryNavigationFragment();
                assertEquals(HomeFragment.class, shown.getClass());
                home = shown.getView();
            }
        }
    }

    @Test
    public void showsTheUnreadMessageCountAndOpensTheChatList() {
        TextView badge = home.findViewById(R.id.notification_badge);
        // Polls up to 50 rounds of 100 ms, about 5 seconds, for the unread count to arrive.
        for (int i = 0; i < 50 && !badge.isShown(); i++) {
            AppRunner.idle(100);
        }
        // carla's question is alice's one unread message.
        assertTrue(badge.isShown());
        assertEquals("1", badge.getText().toString());
        assertTrue(AppRunner.visibleTexts(home).contains("Alice Martin"));

        // Opening the chat list is what is expected to clear the badge.
        home.findViewById(R.id.LinearChat).performClick();

        // The badge hides as soon as the chat entry is tapped.
        assertEquals(View.GONE, badge.getVisibility());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatUserListActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withNoStoredUserTheSellerChatNotificationSendsToLogin() {
        // Clearing the stored user data makes the menu act as if no one is signed in.
        new SharedPrefrences(main).setUserData(null);
        // This static field on SplashActivity names the notification whose navigation the menu
        // carries out when it opens.
        SplashActivity.notificationIdentifierForNavigation = "no_seller_chat";

        main.findViewById(R.id.ll_travquest).performClick();
        AppRunner.idle(1000);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Both flags together start login in a new task and clear the old one, so back does not
        // return to the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
    }
}
