/*
 * Robolectric tests that sign a user in against a local backend, open the notifications list from
 * the main screen's bell and check what it shows. Setup starts the backend, builds an API client
 * on it, signs in and only then launches MainActivity. Each test can therefore seed notifications
 * through direct API calls and read them back through the UI. openNotifications finds the list's
 * fragment by searching the nested fragment managers of the current pager page. Both tests poll
 * the list because its rows load asynchronously.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.fragment.NotificationFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The notifications list, opened from the Community tab's bell, signed in as alice. On a phone-sized
 * screen: the inbox's headers leave its pager no height on Robolectric's default 470dp one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NotificationFragmentTest {

    private ApiInterface api;
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        // Started before anything else so that the API client built next and the sign-in run
        // against it. The activity is launched last so that it opens already signed in.
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Depth-first search through a fragment manager and every child manager beneath it. It returns
     * the first NotificationFragment it meets, or null if none is attached at any depth. The
     * search is needed because the list sits nested inside the page's fragment rather than in the
     * activity's own manager.
     */
    private static NotificationFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof NotificationFragment) {
                return (NotificationFragment) f;
            }
            NotificationFragment inner = find(f.getChildFragmentManager());
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Opens the notifications list from the bell. */
    private RecyclerView openNotifications() {
        main.findViewById(R.id.rl_notification).performClick();
        // Gives the click's fragment transaction and the first load time to run before the
        // fragment is looked up.
        AppRunner.idle(1000);

        ViewPager pager = main.findViewById(R.id.viewpager);
        // The bell opens the list inside the page currently shown, so the search starts from that
        // page's child fragments.
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        NotificationFragment notifications = find(community.getChildFragmentManager());
        // Fails here with a clear assertion rather than on the getView call below if the bell
        // attached no notifications fragment.
        assertNotNull(notifications);
        return notifications.getView().findViewById(R.id.listview);
    }

    @Test
    public void bellShowsTheNotificationsOfOthersActions() throws Exception {
        // Bob comments on alice's event; the backend notifies her.
        api.commentPost("bob", "tok-bob", "6", "Count me in!", "0", "0").execute();

        RecyclerView list = openNotifications();
        List<String> rows = new ArrayList<>();
        // Polls up to 30 times, 200 ms apart (about 6 s), and stops once three rows are collected.
        // Each pass rebuilds the list from scratch, so rows bound late replace earlier ones. A
        // position whose view is not laid out is recorded as null, which keeps positions aligned
        // and shows up in the assertion if it persists.
        for (int i = 0; i < 30 && rows.size() < 3; i++) {
            AppRunner.idle(200);
            rows.clear();
            for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
                View row = list.getLayoutManager().findViewByPosition(p);
                // All visible texts of a row are joined with spaces so that each row compares as
                // one sentence.
                rows.add(row == null ? null : String.join(" ", AppRunner.visibleTexts(row)));
            }
        }
        // Newest first.
        assertEquals(Arrays.asList("Bob Tan commented on your post", "Emma Brown wants to connect", "Bob Tan liked your post"), rows);
    }

    @Test
    public void tappingACommentNotificationOpensThePost() throws Exception {
        // Alice posts; carla comments on the new post.
        api.getPostFeed("alice", "tok-alice", "Tram 28 at dawn, nearly empty.", "", "").execute();
        // The newest timeline entry is taken to be the post just created, and its id becomes the
        // target of the comment below.
        String postId = api.getFeedsNewTimeline("alice", "tok-alice", "1", "en").execute().body().getData().get(0).getID();
        api.commentPost("carla", "tok-carla", postId, "Worth the early start!", "0", "0").execute();

        RecyclerView list = openNotifications();
        View row = null;
        // Polls up to about 6 s until the first row's texts include the new comment notification,
        // re-reading position 0 each pass because the view can be rebound.
        for (int i = 0; i < 30 && (row == null || !AppRunner.visibleTexts(row).contains("Carla Ruiz commented on your post")); i++) {
            AppRunner.idle(200);
            row = list.getLayoutManager().findViewByPosition(0);
        }
        row.performClick();

        // The row click should start the post screen, which is picked up here as the next
        // activity.
        Activity post = AppRunner.follow(main, 2000);
        assertEquals(TimelineFeedShortPostNative.class, post.getClass());
        String texts = String.join("\n", AppRunner.visibleTexts(post.getWindow().getDecorView()));
        // The failure message is the whole screen text, so a miss shows what the post screen did
        // display.
        assertTrue(texts, texts.contains("Tram 28 at dawn, nearly empty.") && texts.contains("Worth the early start!"));
    }
}
