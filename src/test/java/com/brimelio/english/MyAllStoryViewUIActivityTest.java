/*
 * Checks that tapping like on a story screen whose post never loaded leaves the screen open. The
 * backend is seeded and alice signed in, and the server is stopped before launch, so the story
 * request fails.
 */
package com.brimelio.english;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One story post opened from alice's timeline. */
@RunWith(RobolectricTestRunner.class)
public class MyAllStoryViewUIActivityTest {

    @Test
    public void likingAStoryThatDidNotLoadDoesNotCrash() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // No backend answers: the story request fails.
        AppRunner.server.stop();
        MyAllStoryViewUIActivity story = AppRunner.launch(MyAllStoryViewUIActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyAllStoryViewUIActivity.class)
                        .putExtra("post_feed_id", "1").putExtra("user_id", "1"));

        story.findViewById(R.id.like_story_post).performClick();
        // The idle gives the failing like request time to come back. Reaching the isFinishing
        // check with the screen still open is the whole pass condition.
        AppRunner.idle(500);
        assertFalse(story.isFinishing());
    }
}
