/*
 * Drives VideoDetailsNotificationActivity, which is launched with only a "VideoID" extra and loads
 * the video itself, so each test idles a second before acting. The first test downloads the video
 * file and checks the share intent that follows: its stream must be a content URI with read
 * permission granted, and it must be openable through the content resolver. The second opens the
 * comment sheet by calling onComment with the first loaded video, then posts a reply under the
 * existing comment and reads it back through the API.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A video opened from a notification, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailsNotificationActivityTest {

    @Test
    public void aDownloadedVideoIsSharedAsAContentUriTheChosenAppMayRead() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // dev's surf video (post 3).
        VideoDetailsNotificationActivity screen = AppRunner.launch(VideoDetailsNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailsNotificationActivity.class).putExtra("VideoID", "3"));
        // Idle time for the screen's own fetch of post 3 to fill dataVideos; the second test reads
        // dataVideos.get(0).
        AppRunner.idle(1000);

        // The file URL is built from the "api.base.url" system property, so it points at the same
        // test backend.
        screen.downloadFile(System.getProperty("api.base.url") + "uploads/surf.mp4", "Surf lesson in Kuta");

        // A file:// stream throws FileUriExposedException on Android 7 and later; the provider's URI is readable.
        Intent share = AppRunner.nextStarted(screen, 10000).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Without FLAG_GRANT_READ_URI_PERMISSION, the receiving app could not open the content
        // URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening and closing the stream proves the URI resolves to a readable file; a failure
        // here throws and fails the test.
        screen.getContentResolver().openInputStream(stream).close();
    }

    @Test
    public void aReplyTypedUnderACommentIsPostedWithItsText() throws Exception {
        AppRunner.backend();
        User alice = AppRunner.signIn("alice");
        // dev's surf video (post 3), whose one comment (3) reads "Booking this!".
        VideoDetailsNotificationActivity screen = AppRunner.launch(VideoDetailsNotificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoDetailsNotificationActivity.class).putExtra("VideoID", "3"));
        AppRunner.idle(1000);

        // Calling onComment directly skips the screen's click wiring and opens the same comment
        // sheet for the loaded video.
        screen.onComment(screen.dataVideos.get(0));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Re-reads the latest dialog each round, up to 50 × 200 ms, since the sheet may not exist
        // or may not have loaded its comments yet.
        for (int i = 0; i < 50 && (sheet == null || !AppRunner.visibleTexts(sheet.getWindow().getDecorView()).contains("Booking this!")); i++) {
            AppRunner.idle(200);
            sheet = ShadowDialog.getLatestDialog();
        }
        AppRunner.replyUnderFirstComment(sheet, "Same, see you there");

        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        assertEquals("Same, see you there", api.getVideoSubComments(alice.getUsername(), alice.getToken(), "3", "3")
                .execute().body().getComments().get(0).getSubComment().get(0).getComment());
    }
}
