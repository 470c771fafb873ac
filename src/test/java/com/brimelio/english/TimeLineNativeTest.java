/*
 * Drives the Community feed inside MainActivity and checks both the screen and the backend's
 * stored state. signIn starts the backend, builds an ApiInterface, signs in and launches
 * MainActivity. row finds a feed row by its post text, and stored reads a post back through the
 * API, so most tests tap a view in a row, let the looper run, and compare the screen with what
 * stored returns. postPhotos and pullToRefresh add posts through the API and reload the feed by
 * calling the SwipeRefreshLayout's listener directly. Tests refer to posts by the ids the backend
 * data gives, such as 6 for the petiscos post.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TimelineFeedsAdapter;
import com.brimelio.english.Model.feeds.CommentItem;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Session.SharedPrefrences;
import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** The Community tab's feed (TimeLineNative in CommunityFragment), signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class TimeLineNativeTest {

    /**
     * Text of the row most tests act on; stored reads the same post back as id 6.
     */
    private static final String PETISCOS = "An evening of petiscos in Alfama.";

    /**
     * Built in signIn from APIClient, so direct calls go to the same backend the screen uses.
     */
    private ApiInterface api;
    /**
     * Tests that relaunch the screen replace this, so row always searches the latest MainActivity.
     */
    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        // MainActivity opens on the Community tab.
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The feed row that shows the post text, waiting for the feed to load. */
    private View row(String content) {
        // Up to 50 passes, 200 ms apart (about 10 s). The RecyclerView is looked up on each pass
        // because the feed may not be inflated yet. Only attached children are searched, so a row
        // that is off screen is not found, and null is returned if nothing matches.
        for (int i = 0; i < 50; i++) {
            RecyclerView feed = main.findViewById(R.id.feedsRecycler);
            for (int j = 0; feed != null && j < feed.getChildCount(); j++) {
                TextView text = feed.getChildAt(j).findViewById(R.id.tv_feed_content);
                // Exact equality: a row whose text only contains the string does not match.
                if (text != null && content.equals(text.getText().toString())) {
                    return feed.getChildAt(j);
                }
            }
            AppRunner.idle(200);
        }
        return null;
    }

    private DataItem stored(String postId) throws Exception {
        // Fetches the one post by id as the signed-in user and takes its first data item; an error
        // answer leaves body() null and this chain throws.
        return api.getFeedsShortPostTimeline("alice", "tok-alice", postId).execute().body().getData().get(0);
    }

    @Test
    public void likingAPostInTheFeedStoresTheLike() throws Exception {
        View post = row(PETISCOS);
        assertNotNull("the feed shows alice's event", post);
        // Confirms the post starts unliked, so the later 1 comes from this tap.
        assertEquals("0", stored("6").getLiked());

        post.findViewById(R.id.ll_feed_like).performClick();
        AppRunner.idle(1000);

        // row is called again because the adapter may have rebound the row after the like.
        assertEquals("Liked", ((TextView) row(PETISCOS).findViewById(R.id.tv_feed_like)).getText().toString());
        DataItem liked = stored("6");
        assertEquals("1", liked.getLiked());
        assertEquals("1", liked.getLikeCount());
    }

    @Test
    public void commentingOnAPostInTheFeedStoresTheComment() throws Exception {
        View post = row(PETISCOS);
        post.findViewById(R.id.tv_feed_comment).performClick();
        EditText box = post.findViewById(R.id.et_feed_comment);
        assertTrue(box.isShown());
        // The user taps into the box before typing; the screen hides the keyboard of the focused view.
        box.requestFocus();
        // The shadow's current focus is set explicitly so getCurrentFocus returns the box when
        // send is tapped.
        shadowOf(main).setCurrentFocus(box);
        box.setText("Save me a seat!");

        post.findViewById(R.id.iv_feed_send).performClick();
        AppRunner.idle(1000);

        assertEquals("Comment Posted", ShadowToast.getTextOfLatestToast());
        boolean found = false;
        for (CommentItem c : stored("6").getComments()) {
            // The |= keeps found true once any comment matches both the text and the display name.
            found |= "Save me a seat!".equals(c.getComment()) && "Alice Martin".equals(c.getDisplay_name());
        }
        assertTrue("the backend holds alice's comment", found);
    }

    @Test
    public void commentingWhileNoViewHasFocusStillPostsTheComment() throws Exception {
        View post = row(PETISCOS);
        post.findViewById(R.id.tv_feed_comment).performClick();
        ((EditText) post.findViewById(R.id.et_feed_comment)).setText("Count me in!");
        // No view on the screen holds focus when send is tapped, so there is no keyboard to hide.
        assertNull(main.getCurrentFocus());

        // This path must post the comment with no focused view; the assert above guards that
        // precondition.
        post.findViewById(R.id.iv_feed_send).performClick();
        AppRunner.idle(1000);

        assertEquals("Comment Posted", ShadowToast.getTextOfLatestToast());
        boolean found = false;
        for (CommentItem c : stored("6").getComments()) {
            found |= "Count me in!".equals(c.getComment());
        }
        assertTrue("the backend holds alice's comment", found);
    }

    @Test
    public void sharingAPostHandsItsLinkToTheShareSheet() {
        // Share starts the chooser on the click itself, so the started Intent is read without any
        // idle.
        row(PETISCOS).findViewById(R.id.tv_feed_share).performClick();

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text is a link whose link query parameter holds the post's own address,
        // ending in id 6.
        assertEquals("https://links.example/shortnativepostid=6",
                Uri.parse(share.getStringExtra(Intent.EXTRA_TEXT)).getQueryParameter("link"));
    }

    /** Alice posts the photos as the post screen sends them: each upload first, then the post naming them. */
    private void postPhotos(String content, String... names) throws Exception {
        // login holds only the credentials and is sent with each upload; post copies it and adds
        // the post's fields. names must not be empty, because attachment[] below reads the last
        // id.
        Map<String, RequestBody> login = new HashMap<>();
        login.put("username", text("alice"));
        login.put("token", text("tok-alice"));
        Map<String, RequestBody> post = new HashMap<>(login);
        post.put("post_content", text(content));
        List<String> ids = new ArrayList<>();
        for (String name : names) {
            // Each upload returns an attachment id, and ids keeps them in upload order.
            ids.add(String.valueOf(api.uploadImageVideo(MultipartBody.Part.createFormData("photo_or_video", name,
                    RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'})), login)
                    .execute().body().getAttachmentId()));
        }
        // As PostActivity sends them: the last id as attachment[], all of them in new_attachment.
        post.put("attachment[]", text(ids.get(ids.size() - 1)));
        StringBuilder all = new StringBuilder();
        for (String id : ids) {
            // Builds a JSON array: ids 11 and 12 give
            // [{"attachment_id":"11"},{"attachment_id":"12"}], and the empty builder marks the
            // first element.
            all.append(all.length() == 0 ? "[" : ",").append("{\"attachment_id\":\"").append(id).append("\"}");
        }
        post.put("new_attachment", text(all.append("]").toString()));
        api.getUpdateProfileImageResponse(post).execute();
    }

    /** The user pulls the feed down to reload it: the layout hands a released pull to its refresh listener. */
    private void pullToRefresh() throws Exception {
        // mListener is a private field of SwipeRefreshLayout and is read by reflection so that
        // onRefresh runs without a touch gesture; if the field is renamed, getDeclaredField throws
        // NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refreshLayout))).onRefresh();
        // 1500 ms gives the reloaded feed time to arrive and bind before rows are searched.
        AppRunner.idle(1500);
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    @Test
    public void aPostWithTwoPhotosShowsBothInItsRow() throws Exception {
        postPhotos("Two views of Sintra.", "sintra-1.png", "sintra-2.png");
        pullToRefresh();

        RecyclerView photos = row("Two views of Sintra.").findViewById(R.id.rv_feed_attachments);
        // Scrolls the photo list to its second item so that item's 2/2 counter is laid out where
        // visibleTexts can read it.
        photos.scrollToPosition(1);
        AppRunner.idle(500);

        // 2/2 means position 2 of 2 photos, so both uploads ended up in the one post.
        assertTrue(AppRunner.visibleTexts(photos).contains("2/2"));
    }

    @Test
    public void aPhotoPostEndingInAYoutubeShortLinkPrefixShowsInTheFeed() throws Exception {
        // The content ends on a bare link prefix with nothing after it; the row must still appear
        // after a refresh.
        postPhotos("More from Sintra on https://youtu.be/", "sintra.png");
        pullToRefresh();

        assertNotNull(row("More from Sintra on https://youtu.be/"));
    }

    @Test
    public void doubleTappingAVideoInTheFeedLikesIt() throws Exception {
        RecyclerView attachments = row("Riding the old tram #lisbon").findViewById(R.id.rv_feed_attachments);
        View player = attachments.getChildAt(0).findViewById(R.id.video_player_view);
        assertEquals("0", stored("4").getLiked());

        // Two taps 100 ms apart, each a down followed by an up 50 ms later at the same point, make
        // up a double tap; the times start from the current uptime so the gesture reads as
        // happening now.
        long t = SystemClock.uptimeMillis();
        for (long at : new long[]{t, t + 100}) {
            player.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 10, 10, 0));
            player.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        }
        AppRunner.idle(1000);

        // Post 4 is the tram video, and its liked flag must move from 0 to 1.
        assertEquals("1", stored("4").getLiked());
    }

    @Test
    public void refreshingTheFeedAgainAndAgainKeepsNoMorePlayersAlive() throws Exception {
        assertNotNull(row("Riding the old tram #lisbon"));
        pullToRefresh();
        // The baseline is taken after one refresh, so it already includes a reload; three more
        // must leave the static player list the same size.
        int players = TimelineFeedsAdapter.simpleExoplayerlist.size();

        for (int i = 0; i < 3; i++) {
            pullToRefresh();
        }

        RecyclerView attachments = row("Riding the old tram #lisbon").findViewById(R.id.rv_feed_attachments);
        // The row's PlayerView must still have a player attached after the reloads.
        assertNotNull(((PlayerView) attachments.getChildAt(0).findViewById(R.id.video_player_view)).getPlayer());
        assertEquals(players, TimelineFeedsAdapter.simpleExoplayerlist.size());
    }

    @Test
    public void editingOwnPostShowsTheNewTextBackOnTheFeed() throws Exception {
        row(PETISCOS).findViewById(R.id.iv_feed_more).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener with item 0, the edit entry, directly, since the shadow popup
        // is never tapped on screen.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        EditPostActivity edit = (EditPostActivity) AppRunner.follow(main, 2000);
        ((EditText) edit.findViewById(R.id.et_edit_post_content)).setText("Petiscos moved to Graça, same time.");
        edit.findViewById(R.id.btn_edit_post_save).performClick();
        // Up to 30 checks, 100 ms apart, wait for the save to finish the edit screen.
        for (int i = 0; i < 30 && !edit.isFinishing(); i++) {
            AppRunner.idle(100);
        }

        // Going back to the main screen lets the feed show the edited text; both the row and the
        // stored content are then checked.
        AppRunner.back(main);

        assertNotNull("the feed shows the new text", row("Petiscos moved to Graça, same time."));
        assertEquals("Petiscos moved to Graça, same time.", stored("6").getPost_content());
    }

    @Test
    public void deletingTwoOwnRepliesInQuickSuccessionRemovesBoth() throws Exception {
        // Alice's sunset post: Bob's comment with her reply "Thanks Bob!" and a second one; she pulls to refresh.
        api.commentPost("alice", "tok-alice", "1", "See you at the viewpoint!", "1", "1").execute();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(main.findViewById(R.id.refreshLayout), "mListener")).onRefresh();
        // Waits for the refreshed feed before the replies are counted.
        AppRunner.idle(1500);
        RecyclerView replies = row("Sunset over the Tagus tonight #lisbon #sunset").findViewById(R.id.rv_feed_comments)
                .findViewById(R.id.rv_replies);
        // Two replies: the one that already existed and the one just added.
        assertEquals(2, replies.getChildCount());

        // The second tap comes before the screen redraws after the first delete's answer.
        replies.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // Thread.sleep lets the first delete's answer arrive without running the looper, so the
        // screen has not redrawn when the second delete is tapped.
        Thread.sleep(1000);
        replies.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        Thread.sleep(1000);
        AppRunner.idle(1000);

        // Both the adapter and the backend must show that no replies remain under the first
        // comment.
        assertEquals(0, replies.getAdapter().getItemCount());
        assertTrue(stored("1").getComments().get(0).getChild_comments().isEmpty());
    }

    @Test
    public void afterSendingAMeetUpWithNoOptionTheUserCanPickOneAndSendIt() throws Exception {
        row("Diving trip to Pulau Tioman next month, who's in? #diving").findViewById(R.id.tv_feed_meetup).performClick();
        main.findViewById(R.id.lets_meet_up_btn).performClick();
        // Sending with no option picked only shows a toast; the options and the button must stay
        // usable after it.
        assertEquals("Please select any option", ShadowToast.getTextOfLatestToast());

        assertTrue(main.findViewById(R.id.meet_coffe_shop).isEnabled());
        main.findViewById(R.id.meet_coffe_shop).performClick();
        assertTrue(main.findViewById(R.id.lets_meet_up_btn).isEnabled());
        main.findViewById(R.id.lets_meet_up_btn).performClick();

        Intent chat = AppRunner.nextStarted(main, 1000);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chosen option's message is handed to the chat as user_msg.
        assertEquals("Meet In Coffee Shop", chat.getStringExtra("user_msg"));
    }

    @Test
    public void anIncompleteProfileWithOneSuggestedPersonShowsTheCompletenessCardBesideThem() throws Exception {
        // Dev is alice's only suggestion; she removes her profile photo, so her profile is under 100%.
        api.removeProfilePicture("alice", "tok-alice").execute();
        // The app opens again with its caches cleared, as after signing in.
        new SharedPrefrences(RuntimeEnvironment.getApplication()).clearAllCache();
        // Relaunching after clearAllCache makes the screen load its suggestions again.
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));

        // Two items: the one suggested person and the completeness card.
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.suggestionRecycler)).getAdapter().getItemCount());
    }

    @Test
    public void tappingTheStoryRowWithAFeedOfThreePostsKeepsTheFeedOpen() throws Exception {
        // Alice hides Bob's story and three posts, leaving no story and three posts in her feed.
        for (String id : new String[]{"5", "2", "3", "7"}) {
            // Each id is hidden through the API before the relaunch, so the new screen loads the
            // reduced feed.
            api.hidePost("alice", "tok-alice", id).execute();
        }
        new SharedPrefrences(RuntimeEnvironment.getApplication()).clearAllCache();
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View storyRow = main.findViewById(R.id.view_brimelio_story);
        // The story row still shows even though no stories remain.
        assertTrue(storyRow.isShown());

        storyRow.performClick();
        AppRunner.idle(500);

        // The feed must still be reachable after the tap, with the petiscos post among its rows.
        assertNotNull(row(PETISCOS));
    }
}
