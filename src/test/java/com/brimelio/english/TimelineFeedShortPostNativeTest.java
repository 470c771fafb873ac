/*
 * Robolectric tests of the single-post screen that a notification opens with post_id "1", signed
 * in as alice. Each test starts from signIn, which prepares the backend, builds an ApiInterface
 * and launches the screen. The tests then drive views by id and run the main looper through
 * AppRunner.idle. They check both the texts on screen and what the API returns for the post, read
 * through stored(). The post starts with one comment by Bob, which has one reply by Alice, and the
 * comment and reply tests each add one more.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Model.feeds.child_comments;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** One post on its own screen, as a notification opens it, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class TimelineFeedShortPostNativeTest {

    /**
     * Client used both to change data behind the open screen and to read the stored post back
     * after the screen acts.
     */
    private ApiInterface api;
    private TimelineFeedShortPostNative screen;

    /**
     * Order matters: the backend is set up before the client is built, and alice signs in before
     * launch so the screen loads as her.
     */
    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        // MainActivity opens a post from a notification with its id as "post_id".
        screen = AppRunner.launch(TimelineFeedShortPostNative.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineFeedShortPostNative.class).putExtra("post_id", "1"));
    }

    /**
     * Reads post 1 as alice with her token and takes the first data item; a response with no body
     * makes getData throw a NullPointerException and fails the test.
     */
    private DataItem stored() throws Exception {
        return api.getFeedsShortPostTimeline("alice", "tok-alice", "1").execute().body().getData().get(0);
    }

    @Test
    public void showsThePostWithItsComments() {
        // Joining with newlines lets one contains check prove that texts sit next to each other,
        // such as name, age and post text, assuming visibleTexts keeps layout order.
        String texts = String.join("\n", AppRunner.visibleTexts(screen.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Alice Martin\n8 days ago\nSunset over the Tagus tonight #lisbon #sunset"));
        assertTrue(texts, texts.contains("Bob Tan\nBeautiful colours!"));
        assertTrue(texts, texts.contains("Alice Martin\nThanks Bob!"));
    }

    @Test
    public void aPhotoPostEndingInAYoutubeShortLinkPrefixShows() throws Exception {
        // Alice edits her photo post's text as the edit screen sends it; the notification opens it again.
        String text = "Sunset over the Tagus, the video is on https://youtu.be/";
        // The edit goes straight to the API, so the screen already open still holds the old text;
        // launching again makes it load the edited one.
        api.editPost("alice", "tok-alice", "1", text).execute();
        screen = AppRunner.launch(TimelineFeedShortPostNative.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineFeedShortPostNative.class).putExtra("post_id", "1"));

        // This is contains on the list, not on a joined string, so one view's text must equal the
        // whole edited text, link prefix included.
        assertTrue(AppRunner.visibleTexts(screen.getWindow().getDecorView()).contains(text));
    }

    @Test
    public void commentingStoresTheComment() throws Exception {
        screen.findViewById(R.id.tv_feed_comment).performClick();
        EditText box = screen.findViewById(R.id.et_feed_comment);
        // The user taps into the box before typing; the screen hides the keyboard of the focused view.
        box.requestFocus();
        // Setting focus on the shadow makes getCurrentFocus return the box, which the screen's
        // keyboard hiding reads when the comment is sent.
        shadowOf(screen).setCurrentFocus(box);
        box.setText("Where was this taken?");

        screen.findViewById(R.id.iv_feed_send).performClick();
        // Gives the send request and its answer up to 1000 ms of looper time before the toast and
        // the stored post are checked.
        AppRunner.idle(1000);

        assertEquals("Comment Posted", ShadowToast.getTextOfLatestToast());
        DataItem post = stored();
        // One comment before plus the new one makes 2, and the new one comes last, at index 1.
        assertEquals(2, post.getComments().size());
        assertEquals("Where was this taken?", post.getComments().get(1).getComment());
    }

    @Test
    public void aReplyShowsUnderTheCommentAndIsStored() throws Exception {
        // findViewById returns the first tv_reply in the view tree, which is the reply link under
        // Bob's comment.
        screen.findViewById(R.id.tv_reply).performClick();
        ((EditText) screen.findViewById(R.id.commentBox)).setText("Come along next time!");
        screen.findViewById(R.id.iv_send).performClick();
        AppRunner.idle(1000);

        // Bob's comment now has two replies, both shown under it.
        RecyclerView replies = screen.findViewById(R.id.rv_replies);
        String texts = String.join("\n", AppRunner.visibleTexts(replies));
        assertTrue(texts, texts.contains("Thanks Bob!"));
        assertTrue(texts, texts.contains("Come along next time!"));
        // Bob's comment is at index 0; among its child comments Alice's reply is at 0 and the new
        // one at 1.
        List<child_comments> stored = stored().getComments().get(0).getChild_comments();
        assertEquals("Come along next time!", stored.get(1).getComment());
    }

    @Test
    public void likingAJustSentReplyCountsTheLike() throws Exception {
        screen.findViewById(R.id.tv_reply).performClick();
        ((EditText) screen.findViewById(R.id.commentBox)).setText("Come along next time!");
        screen.findViewById(R.id.iv_send).performClick();
        AppRunner.idle(1000);

        // The new reply is the second row under Bob's comment.
        RecyclerView replies = screen.findViewById(R.id.rv_replies);
        // getChildAt counts laid-out rows, so index 1 is the new reply only while both replies are
        // on screen.
        TextView like = replies.getChildAt(1).findViewById(R.id.tv_like);
        like.performClick();
        AppRunner.idle(1000);

        // The label is read from the same view that was clicked, so the row must update in place.
        assertEquals("Like 1 - ", like.getText().toString());
        // liked_count comes back as a string, so it is compared with "1".
        assertEquals("1", stored().getComments().get(0).getChild_comments().get(1).getLiked_count());
    }
}
