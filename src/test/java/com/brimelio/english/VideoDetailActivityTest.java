/*
 * Exercises VideoDetailActivity under Robolectric against the local backend that AppRunner.backend
 * starts, signed in through AppRunner.signIn. Each test fetches the post's video from the API and
 * hands it to the screen as Gson JSON in the "video" extra, through openVideo. It then taps the
 * comment icon and polls the latest dialog until the comment sheet is usable. One test checks that
 * Reply toggles a comment row's reply box. The other posts the first comment on an empty video and
 * reads it back through the same API the app uses.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** One video opened from the feed's video grid (VideoAdapter), signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    @Test
    public void replyOpensTheReplyBoxUnderAComment() throws Exception {
        AppRunner.backend();
        User alice = AppRunner.signIn("alice");
        // dev's surf video (post 3, one comment).
        VideoDetailActivity screen = openVideo(alice, "3");

        screen.findViewById(R.id.iv_comment).performClick();
        // The sheet loads its comments asynchronously, so the loop re-reads the latest dialog each
        // round: up to 50 rounds of 200 ms, about 10 s of idle time, until "Booking this!" is
        // visible.
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 50 && (sheet == null || !AppRunner.visibleTexts(sheet.getWindow().getDecorView()).contains("Booking this!")); i++) {
            AppRunner.idle(200);
            sheet = ShadowDialog.getLatestDialog();
        }
        assertTrue(AppRunner.visibleTexts(sheet.getWindow().getDecorView()).contains("Booking this!"));
        // Only the first row is used; post 3 has one comment, so child 0 is that comment.
        View row = ((RecyclerView) sheet.findViewById(R.id.rv_comment)).getChildAt(0);
        View box = row.findViewById(R.id.ll_comment);
        // Recording the starting visibility keeps the check independent of the layout's default:
        // VISIBLE before means GONE is expected after, and anything else means VISIBLE is
        // expected.
        int before = box.getVisibility();

        row.findViewById(R.id.tv_reply).performClick();

        assertEquals(before == View.VISIBLE ? View.GONE : View.VISIBLE, box.getVisibility());
    }

    @Test
    public void theFirstCommentOnAVideoWithoutCommentsCanBePosted() throws Exception {
        AppRunner.backend();
        User alice = AppRunner.signIn("alice");
        // alice's tram video (post 4, no comments yet).
        VideoDetailActivity screen = openVideo(alice, "4");

        screen.findViewById(R.id.iv_comment).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Here the wait is for the input field rather than a comment text, because post 4 has no
        // comments to show: up to 30 rounds of 100 ms.
        for (int i = 0; i < 30 && (sheet == null || sheet.findViewById(R.id.et_comment) == null); i++) {
            AppRunner.idle(100);
            sheet = ShadowDialog.getLatestDialog();
        }
        assertTrue(sheet != null && sheet.isShowing() && sheet.findViewById(R.id.et_comment) != null);
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("Which line is this?");
        sheet.findViewById(R.id.iv_send).performClick();
        // Gives the send call a second of idle time to reach the backend before the comments are
        // read back.
        AppRunner.idle(1000);

        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        // Index 0 is the new comment only because post 4 started with none.
        assertEquals("Which line is this?", api.getVideoComments(alice.getUsername(), alice.getToken(), "4").execute().body().getComments().get(0).getComment());
    }

    /** Opens the post's video as VideoAdapter starts it from the feed's video grid. */
    private static VideoDetailActivity openVideo(User user, String postId) throws Exception {
        // The first DataVideo of the post's list is the object the grid passes on, serialised the
        // same way into the "video" extra.
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        VideoResponseModel.DataVideo video = api.video_specific_post_list(user.getUsername(), user.getToken(), postId)
                .execute().body().getDataVideos().get(0);
        return AppRunner.launch(VideoDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class).putExtra("video", new Gson().toJson(video)));
    }
}
