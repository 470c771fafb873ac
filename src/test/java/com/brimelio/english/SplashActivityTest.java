/*
 * Launches SplashActivity under Robolectric with different intents and stored user data, and
 * checks which activity it opens next. Two start helpers build the launch intent, run the splash,
 * move the main looper past its delayed hand-off and return the activity that follows, so each
 * test only sets up state and asserts. setUp brings up the backend before every test. The last
 * test calls the static createLink on a worker thread and checks the link's prefix and its decoded
 * link parameter.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The launcher's two paths: no stored user opens MainActivity, a stored tmp_token the profile. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRunner.backend();
    }

    private static Activity start() throws Exception {
        // The default start imitates a tap on the launcher icon: ACTION_MAIN with
        // CATEGORY_LAUNCHER.
        return start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    private static Activity start(Intent launcher) throws Exception {
        // setClassName makes the intent explicit, so it reaches SplashActivity whatever action or
        // data it carries.
        launcher.setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = AppRunner.launch(SplashActivity.class, launcher);
        // The stored-user path waits on a Handler: move the looper's clock past its delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Waits up to 5000 ms for the splash to start its next activity and returns that activity.
        return AppRunner.follow(splash, 5000);
    }

    @Test
    public void withoutStoredUserOpensMainActivityAsGuest() throws Exception {
        Activity next = start();

        assertTrue(String.valueOf(next), next instanceof MainActivity);
        // A guest still gets a stored user object back, with an empty username rather than a null
        // one.
        assertEquals("", new SharedPrefrences(next).getUserData().getUsername());
    }

    @Test
    public void storedUserWithTmpTokenOpensProfileWithItsUrl() throws Exception {
        // Token and tmp_token hold the same value; the url asserted below carries tmp-1 as the
        // token and the username both in the path and as a parameter.
        User pending = new User();
        pending.setUsername("alice");
        pending.setToken("tmp-1");
        pending.setTmp_token("tmp-1");
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setUserData(pending);

        Activity next = start();

        assertTrue(String.valueOf(next), next instanceof ProfileActivity);
        assertEquals("https://www.app.example/English/user/alice?token=tmp-1&username=alice&device=app",
                next.getIntent().getStringExtra("url"));
    }

    @Test
    public void aSharedPostLinkOpensMainActivity() throws Exception {
        // A post's link as the app shares it, opened from another app.
        Activity next = start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/shortnativepostid=1")));

        assertTrue(String.valueOf(next), next instanceof MainActivity);
    }

    @Test
    public void createLinkGivesTheLinkForTheValue() throws Exception {
        // A live splash supplies the Context that createLink takes.
        Activity splash = AppRunner.launch(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        // createLink waits for the link request, so it is called off the main thread.
        String link = Executors.newSingleThreadExecutor()
                .submit(() -> SplashActivity.createLink("-8.6,115.2", splash)).get(5, TimeUnit.SECONDS);

        // The link is checked in two parts: a prefix for the host and path, then the link query
        // parameter as decoded by Uri, so the comma and minus sign of the value are compared after
        // URL decoding.
        assertTrue(link, link.startsWith("https://links.app.example/?")
                && Uri.parse(link).getQueryParameter("link").equals("https://links.app.example/travplan-c=-8.6,115.2"));
    }
}
