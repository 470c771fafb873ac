/*
 * Adds VideoFragment to a running MainActivity and waits for its videosList to hold post 3, the
 * surf video. It finds that video's index in the list and opens its comment sheet with
 * getCommentApi. It then posts a reply under the existing comment, and checks through the API that
 * the reply was stored with the typed text.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.User;
import com.brimelio.english.fragment.VideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The feed's video list, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    @Test
    public void aReplyTypedUnderACommentIsPostedWithItsText() throws Exception {
        AppRunner.backend();
        User alice = AppRunner.signIn("alice");
        MainActivity main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        VideoFragment videos = new VideoFragment();
        // commitNow attaches the fragment synchronously, so its load starts before the polling
        // below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        int surf = -1;
        // The outer loop idles up to 50 × 200 ms while the fragment loads. The inner loop scans
        // the whole list each round, and the outer loop stops once surf holds an index.
        for (int i = 0; i < 50 && surf < 0; i++) {
            AppRunner.idle(200);
            for (int j = 0; j < videos.videosList.size(); j++) {
                if ("3".equals(videos.videosList.get(j).getID())) {
                    surf = j;
                }
            }
        }
        assertTrue(surf >= 0);

        // dev's surf video (post 3), whose one comment (3) reads "Booking this!".
        videos.getCommentApi(surf);
        Dialog sheet = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 50 && (sheet == null || !AppRunner.visibleTexts(sheet.getWindow().getDecorView()).contains("Booking this!")); i++) {
            AppRunner.idle(200);
            sheet = ShadowDialog.getLatestDialog();
        }
        AppRunner.replyUnderFirstComment(sheet, "Which month?");

        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        assertEquals("Which month?", api.getVideoSubComments(alice.getUsername(), alice.getToken(), "3", "3")
                .execute().body().getComments().get(0).getSubComment().get(0).getComment());
    }
}
