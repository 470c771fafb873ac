package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** Viewing bob's story, signed in as alice, as a tap on his avatar in the story row opens it. */
@RunWith(RobolectricTestRunner.class)
public class StoryViewUIActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    private static StoryViewUIActivity openBobsStory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryViewUIActivity.class);
        intent.putExtra("userWP_ID", "2");
        StoryViewUIActivity story = AppRunner.launch(StoryViewUIActivity.class, intent);
        waitFor(() -> ((TextView) story.findViewById(R.id.edtUser_post_time)).getText().toString().equals("Bob Tan"));
        return story;
    }

    /** Runs the looper until done holds (at most about 10 s): answers come later on a loaded machine. */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppRunner.idle(100);
        }
    }

    @Test
    public void aStoryShowsItsAuthorAndPictureThenReturnsHome() {
        StoryViewUIActivity story = openBobsStory();

        assertEquals("Bob Tan", ((TextView) story.findViewById(R.id.edtUser_post_time)).getText().toString());
        // One bar for his one story, whose picture shows (not the video view).
        assertEquals(1, ((ViewGroup) story.findViewById(R.id.stories)).getChildCount());
        assertTrue(story.findViewById(R.id.image).isShown());
        assertFalse(story.mainVideo.isShown());

        // The single story runs its 3 s, then the viewer closes to the main screen.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(story).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(story.isFinishing());
    }

    @Test
    public void likingAStoryLikesItsPost() {
        StoryViewUIActivity story = openBobsStory();
        ShadowToast.reset();
        story.findViewById(R.id.like_story_post).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Shown only when the backend answers that the story's post is now liked.
        assertEquals("Post Liked Successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharingWhileNoStoryHasLoadedStaysOnTheViewer() {
        // Alice has no story, so the viewer's list never fills; she taps share anyway.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoryViewUIActivity.class);
        intent.putExtra("userWP_ID", "1");
        StoryViewUIActivity story = AppRunner.launch(StoryViewUIActivity.class, intent);

        story.findViewById(R.id.share_post_view).performClick();
        AppRunner.idle(300);

        assertNull(shadowOf(story).getNextStartedActivity());
        assertFalse(story.isFinishing());
    }

    @Test
    public void backFromAMeetChatTheMeetOptionsCanBePickedAgain() {
        StoryViewUIActivity story = openBobsStory();
        // Here the story's bar has already run out and asked for the main screen; the panel still works.
        shadowOf(story).clearNextStartedActivities();
        story.findViewById(R.id.meet_view_ui).performClick();
        story.findViewById(R.id.lets_meet_up).performClick();
        Intent chat = AppRunner.nextStarted(story, 5000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        // Back on the story, the user opens the meet panel again.
        story.findViewById(R.id.meet_view_ui).performClick();

        assertTrue(story.findViewById(R.id.lets_meet_up).isEnabled());
        assertTrue(story.findViewById(R.id.travel_togeth_menu).isEnabled());
    }
}
