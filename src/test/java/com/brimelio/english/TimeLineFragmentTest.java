/*
 * Sets up each test as a returning user: a real login call to the backend, then AppRunner.signIn.
 * The static deep-link value is reset after every test because all tests share it. One test
 * attaches a TimeLineFragment inside a FeedsFragment on MainActivity while the deep link names the
 * timeline, and expects the fragment's view to be created; the other launches MainActivity with
 * that value set and expects it to start no activity.
 */
package com.brimelio.english;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.fragment.FeedsFragment;
import com.brimelio.english.fragment.TimeLineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The timeline pages fragment, held by the feeds fragment on MainActivity, signed in as a returning alice. */
@RunWith(RobolectricTestRunner.class)
public class TimeLineFragmentTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        // Logs in on the backend through the app's Retrofit client before signIn, so the account
        // counts as a returning one.
        APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class).doLogin("alice", "alice123").execute();
        AppRunner.signIn("alice");
    }

    @After
    public void forgetTheDeepLink() {
        // deepLinkValueForNavigation is static, so a value left here would carry into later tests
        // in the same JVM.
        SplashActivity.deepLinkValueForNavigation = "";
    }

    @Test
    public void aTimelineDeepLinkWithoutAUserOpensThePages() {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        FeedsFragment feeds = new FeedsFragment();
        // commitNow attaches the feeds fragment synchronously, so its child fragment manager can
        // be used right after.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feeds).commitNow();
        AppRunner.idle(500);

        // A dynamic link from outside the app names the timeline but no user.
        SplashActivity.deepLinkValueForNavigation = "mytimeline";
        TimeLineFragment pages = new TimeLineFragment();
        // The deep-link value is set before this add so the fragment reads it while it is created;
        // a null view afterwards would mean it never created its view.
        feeds.getChildFragmentManager().beginTransaction().add(pages, "timeline").commitNow();
        AppRunner.idle(500);

        assertNotNull(pages.getView());
    }

    @Test
    public void aTimelineDeepLinkWithoutAUserOpensTheMainScreen() {
        SplashActivity.deepLinkValueForNavigation = "mytimeline";
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
