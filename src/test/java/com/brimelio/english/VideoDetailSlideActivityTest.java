/*
 * Drives VideoDetailSlideActivity for dev's surf video (post 3), opened the way feed attachments
 * open it. openSurfVideoComments does the shared setup for both tests: it starts the backend,
 * signs emma in, builds the extras and launches the screen. It then scrolls the list back to the
 * first item and returns the comment sheet. It also fills the emma and api fields, which the tests
 * then use to read the backend's stored comments directly. One test posts a comment through the
 * separate write dialog and expects a toast; the other posts a reply under the existing comment.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

/** A video opened from a feed attachment. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailSlideActivityTest {

    /**
     * Set by openSurfVideoComments, so each test must call it before using these fields.
     */
    private User emma;
    private ApiInterface api;

    /**
     * Signed in as emma as LoginActivity leaves it (the User, and no profile), opens dev's surf
     * video (post 3, one comment: "Booking this!") as the feed's attachment adapters start it,
     * and its comment sheet.
     */
    private Dialog openSurfVideoComments() throws Exception {
        AppRunner.backend();
        emma = AppRunner.signIn("emma");
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        List<VideoResponseModel.DataVideo> videos = api.video_specific_post_list(emma.getUsername(), emma.getToken(), "3").execute().body().getDataVideos();
        // The list goes in twice, as Gson JSON under "video" and as a serialisable ArrayList under
        // "arraylist". It is sent with "position" and "VideoID" as strings and "countcheck" as an
        // int.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailSlideActivity.class)
                .putExtra("video", new Gson().toJson(videos))
                .putExtra("arraylist", new ArrayList<>(videos))
                .putExtra("position", "1")
                .putExtra("VideoID", "1")
                .putExtra("countcheck", 0);
        VideoDetailSlideActivity screen = AppRunner.launch(VideoDetailSlideActivity.class, intent);
        // The player's controls take focus on start and scroll this 300dp list on; back to the surf video.
        RecyclerView list = screen.findViewById(R.id.listDetailVideo);
        // Without this scroll, child 0 of the list could be a later item and the click below would
        // open the wrong video's comments.
        list.scrollToPosition(0);
        AppRunner.idle(500);

        list.getChildAt(0).findViewById(R.id.iv_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Waits up to 50 rounds of 200 ms for the existing comment to show in the sheet.
        for (int i = 0; i < 50 && !AppRunner.visibleTexts(sheet.getWindow().getDecorView()).contains("Booking this!"); i++) {
            AppRunner.idle(200);
        }
        return sheet;
    }

    @Test
    public void commentingWithNoProfileStoredReachesTheBackend() throws Exception {
        Dialog sheet = openSurfVideoComments();
        assertTrue(AppRunner.visibleTexts(sheet.getWindow().getDecorView()).contains("Booking this!"));
        // On this screen tapping the add-comment view opens a second dialog, and the text is typed
        // there.
        sheet.findViewById(R.id.tv_add_comment_main).performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_comment)).setText("Which beach is this?");
        // Clearing earlier toasts lets the loop below wait for the one this send produces: up to
        // 50 rounds of 200 ms until any toast appears.
        ShadowToast.reset();
        write.findViewById(R.id.iv_send).performClick();
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            AppRunner.idle(200);
        }

        assertEquals("Comment added", ShadowToast.getTextOfLatestToast());
        // The new comment is expected at index 1, after the video's existing comment at index 0.
        assertEquals("Which beach is this?", api.getVideoComments(emma.getUsername(), emma.getToken(), "3").execute().body().getComments().get(1).getComment());
    }

    @Test
    public void aReplyTypedUnderACommentIsPostedWithItsText() throws Exception {
        Dialog sheet = openSurfVideoComments();
        // Reply typing and sending is done by the shared AppRunner helper on the first comment row
        // of the sheet.
        AppRunner.replyUnderFirstComment(sheet, "Me too, in August");

        // Sub-comments are read for post 3 and comment 3, the one comment already on the video.
        assertEquals("Me too, in August", api.getVideoSubComments(emma.getUsername(), emma.getToken(), "3", "3")
                .execute().body().getComments().get(0).getSubComment().get(0).getComment());
    }
}
