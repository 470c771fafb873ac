/*
 * Checks MainActivity's bottom navigation, the fragment behind each tab, and two redirects. Setup
 * starts MainActivity once, waits for the video list it stores, finishes it, then launches the
 * instance the tests use, so the Video tab has data to play. assertTab selects a tab, checks which
 * fragment the ViewPager adapter gives for the current page, and polls that page's view for a text
 * from the backend. The other tests clear the stored user before opening Community, or set
 * SplashActivity's static notification field before launching.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.fragment.InboxFragment;
import com.brimelio.english.fragment.LookingForTravelFragment;
import com.brimelio.english.fragment.MyTimelineFragment;
import com.brimelio.english.fragment.VideoPlayerFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** MainActivity's bottom tabs, signed in as alice: each shows its fragment with the backend's data. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTabsTest {

    /**
     * The second MainActivity launched in signIn; the first launch only seeds the stored video
     * list.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        // Stored as LoginActivity stores the answer of the app's login call.
        AppRunner.signIn("alice");
        SharedPrefrences prefs = new SharedPrefrences(RuntimeEnvironment.getApplication());
        // The Video tab plays the list that MainActivity's first start stores (getVideoDownloadsAPI):
        // start once, as after installing, then test the next start.
        MainActivity first = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Idles in 100 ms steps, at most 50, until getVideosData is no longer null.
        for (int i = 0; i < 50 && prefs.getVideosData() == null; i++) {
            AppRunner.idle(100);
        }
        // Finishing the first instance leaves the second as the only live main screen.
        first.finish();
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Taps the tab and waits until its page shows the fragment with the text. */
    private void assertTab(int item, Class<? extends Fragment> type, String text) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        ViewPager pager = main.findViewById(R.id.viewpager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        // The class check catches a tab wired to the wrong page.
        assertEquals(type, page.getClass());
        List<String> texts = null;
        // Polls up to 50 times, 200 ms apart, reading the page's texts after each idle. texts is
        // null before the first read, which the loop condition allows for.
        for (int i = 0; i < 50 && (texts == null || !String.join("\n", texts).contains(text)); i++) {
            AppRunner.idle(200);
            texts = AppRunner.visibleTexts(page.getView());
        }
        // The message names the fragment and what it actually showed.
        assertTrue(type.getSimpleName() + " shows " + texts, String.join("\n", texts).contains(text));
    }

    @Test
    public void eachTabShowsItsFragmentWithBackendData() {
        assertTab(R.id.action_blogs, CommunityFragment.class, "Dev Patel");
        assertTab(R.id.action_travmatch, LookingForTravelFragment.class, "Carla Ruiz");
        assertTab(R.id.action_video, VideoPlayerFragment.class, "Riding the old tram");
        assertTab(R.id.action_inbox, InboxFragment.class, "Are we still on for Rome?");
        assertTab(R.id.action_timeline, MyTimelineFragment.class, "Slow traveller and street-food hunter.");
        // Switching between tabs must start no other activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void communitySendsToLoginOnceNoUserIsStored() {
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        // Moving off Community first makes selecting it again a real change of tab.
        tabs.setSelectedItemId(R.id.action_travmatch);
        new SharedPrefrences(main).setUserData(null);

        tabs.setSelectedItemId(R.id.action_blogs);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The flags are compared as one exact value, so LoginActivity must start with both
        // CLEAR_TASK and NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
    }

    @Test
    public void aPlanJoinedNotificationOpensTheirPlansOnlyOnce() {
        // A static field read when MainActivity starts, so it is set before the launch.
        SplashActivity.notificationIdentifierForNavigation = "How_Many_People_Joined_Plan";
        MainActivity opened = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Intent next = shadowOf(opened).getNextStartedActivity();
        assertEquals(AllPlansActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("MyPlans", next.getStringExtra("From"));

        // The Community page made anew, here by the next start of the main screen, stays put.
        MainActivity again = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // The second launch must not open the plans again, which shows the notification is acted
        // on once.
        assertNull(shadowOf(again).getNextStartedActivity());
    }
}
