/*
 * Launches HashTagDetailsActivity as alice and checks the first hashtag row. The row is then
 * followed to that tag's feed in TimelineFeedShortPostNative, which shows the tag's posts newest
 * first. The second test stops the server, launches a fresh screen so the first page fails, and
 * checks that the progress bar is gone.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The hashtag statistics page and the feed of one hashtag, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class HashTagDetailsActivityTest {

    /**
     * The screen launched in setUp against a running server; the offline test launches its own.
     */
    private HashTagDetailsActivity details;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // As the notifications' "more hashtags" link starts it.
        details = AppRunner.launch(HashTagDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), HashTagDetailsActivity.class));
    }

    @Test
    public void aHashtagRowOpensThePostsThatCarryIt() throws Exception {
        RecyclerView rows = details.findViewById(R.id.hashtag_details_Recycler);
        // #lisbon: 2 posts (ordered by potential business, ascending).
        assertEquals("#lisbon", AppRunner.visibleTexts(rows.getChildAt(0)).get(0));
        // The second visible text in the row is the tag's post count.
        assertEquals("2", AppRunner.visibleTexts(rows.getChildAt(0)).get(1));

        // The click goes to the row's itemView child, not to the row's root view.
        rows.getChildAt(0).findViewById(R.id.itemView).performClick();
        // follow waits up to 2000 ms for the activity the row started.
        Activity tagFeed = AppRunner.follow(details, 2000);

        assertEquals(TimelineFeedShortPostNative.class, tagFeed.getClass());
        // Lets the tag's posts load before the list is counted.
        AppRunner.idle(1000);
        // The tag's posts, newest first.
        RecyclerView posts = tagFeed.findViewById(R.id.feedsRecycler);
        assertEquals(2, posts.getAdapter().getItemCount());
        assertTrue(AppRunner.visibleTexts(posts.getChildAt(0)).contains("Riding the old tram #lisbon"));
        // Scrolling brings the second post into view so its text is among the visible texts.
        posts.scrollToPosition(1);
        AppRunner.idle(300);
        String texts = String.join("\n", AppRunner.visibleTexts(posts));
        assertTrue(texts, texts.contains("Sunset over the Tagus tonight #lisbon #sunset"));
    }

    @Test
    public void aFailedFirstLoadHidesTheProgress() throws Exception {
        // No backend answers: the first page request fails.
        AppRunner.server.stop();
        HashTagDetailsActivity offline = AppRunner.launch(HashTagDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HashTagDetailsActivity.class));
        // The bar must be GONE, not merely INVISIBLE, after the failed load.
        assertEquals(View.GONE, offline.findViewById(R.id.progress_bar_view).getVisibility());
    }
}
