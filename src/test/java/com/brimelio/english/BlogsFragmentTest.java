/*
 * Both tests launch MainActivity as alice, then add a new BlogsFragment over android.R.id.content
 * with commitNow, so its view exists as soon as the call returns. The first test waits for rows,
 * checks that three blogs appear in order, and checks that tapping the first starts
 * BlogDetailActivity with that blog held in BlogDetailController. The second test points
 * api.base.url at a closed port before adding the fragment, so its first page fails and the
 * no_record view must show.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.brimelio.english.Model.BlogDetailController;
import com.brimelio.english.fragment.BlogsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The blog list, newest first, and a tapped blog handed to the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class BlogsFragmentTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void blogListAndATappedBlog() throws Exception {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        BlogsFragment blogs = new BlogsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, blogs).commitNow();
        ListView list = blogs.getView().findViewById(R.id.listview);
        // Polls up to about 3 s (30 × 100 ms) and stops as soon as any row arrives, so a slow
        // answer does not fail the count below.
        for (int i = 0; i < 30 && list.getAdapter().getCount() == 0; i++) {
            AppRunner.idle(100);
        }
        assertEquals(3, list.getAdapter().getCount());
        // The extra idle lets the rows lay out; visibleTexts skips views that are not shown.
        AppRunner.idle(200);
        String texts = String.join("\n", AppRunner.visibleTexts(list));
        assertTrue(texts, texts.startsWith("Eating your way through Singapore\nHawker centre guide.\nLisbon's best viewpoints"));

        // A tap hands the blog to the detail screen.
        list.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BlogDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail is read back from the BlogDetailController singleton; the first row is the
        // newest blog, whose url ends in blog/3.
        String url = BlogDetailController.get().getDataa().getUrl();
        assertTrue(url, url.endsWith("/English/blog/3"));
    }

    @Test
    public void offlineTheListSaysThereAreNoBlogsInsteadOfLoadingForever() throws Exception {
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Offline: nothing listens on port 1, so the first page fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        BlogsFragment blogs = new BlogsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, blogs).commitNow();
        AppRunner.idle(1500);

        assertEquals(View.VISIBLE, blogs.getView().findViewById(R.id.no_record).getVisibility());
    }
}
