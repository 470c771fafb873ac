/*
 * Drives the photo path of a chat end to end against the local backend. ChatActivity's attachment
 * button starts ChatProfileUpload, which opens a chooser at once. The test answers the chooser
 * with a small JPEG, taps send, and follows the intent back to ChatActivity. Success is then
 * checked from bob's side by reading his chat with user 1 through the API. Robolectric records
 * started activities instead of running them, so each screen in the chain is launched by hand from
 * the intent the previous one recorded.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Sending a photo in the chat with bob, signed in as alice: the chat's attachment button, the picker, the upload. */
@RunWith(RobolectricTestRunner.class)
public class ChatProfileUploadTest {

    private ApiInterface api;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        // Built after AppRunner.backend() and used only to check results from another user's side,
        // outside any screen.
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        // Granted before any screen starts, so the upload screen runs with storage permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The gate is made before the launch and opened only after it, so whatever the launch sends
     * happens with the gate in place. Idling 1000 ms then lets what the opening released be
     * handled before the activity is returned.
     */
    private static <T extends Activity> T launchDrawnFirst(Class<T> type, Intent intent) throws Exception {
        AnswerGate gate = new AnswerGate();
        T activity = AppRunner.launch(type, intent);
        gate.open();
        AppRunner.idle(1000);
        return activity;
    }

    @Test
    public void aPickedPhotoIsUploadedAndBobReceivesIt() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        open.putExtra("userid", "2");
        open.putExtra("username", "Bob Tan");
        open.putExtra("wp_user_id", "2");
        open.putExtra("photo", "http://127.0.0.1:" + AppRunner.server.port() + "/uploads/bob.png");
        ChatActivity chat = launchDrawnFirst(ChatActivity.class, open);
        chat.findViewById(R.id.ivAttachment).performClick();
        // The click starts nothing by itself; the shadow only records the intent, which must name
        // ChatProfileUpload.
        Intent toUpload = shadowOf(chat).getNextStartedActivity();
        assertEquals(ChatProfileUpload.class.getName(), toUpload.getComponent().getClassName());

        ChatProfileUpload upload = AppRunner.launch(ChatProfileUpload.class, toUpload);
        // Launching the upload screen is enough for it to start a chooser, with no tap needed.
        Intent chooser = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        pickAndSend(upload, chooser, "harbour.jpg");

        // After send, the upload screen must both start ChatActivity and finish itself.
        Intent back = shadowOf(upload).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(upload.isFinishing());
        launchDrawnFirst(ChatActivity.class, back);

        // Read as bob, with his own token, asking for the chat with user 1; the newest message is
        // last in the list.
        List<Message> bobSees = api.getChatMessage("bob", "tok-bob", "1").execute().body().getMessages();
        Message last = bobSees.get(bobSees.size() - 1);
        assertEquals("image", last.getType());
        assertEquals("1", last.getMember_userid());
        // An image message's text is its URL, which must be served from the local server; the text
        // is also the failure message.
        assertTrue(last.getMessage(), last.getMessage().startsWith("http://127.0.0.1:" + AppRunner.server.port() + "/"));
    }

    /** Hands the chooser a small JPEG saved under the given file name, then taps send. */
    private static void pickAndSend(ChatProfileUpload upload, Intent chooser, String fileName) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), fileName);
        // An 8 by 8 bitmap filled blue and compressed as JPEG at quality 90 gives a real,
        // decodable image file in the app's cache.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        upload.findViewById(R.id.imgSend).performClick();
    }

    /** The upload screen as ChatActivity's attachment button starts it, for the chat with bob. */
    private ChatProfileUpload openUploadForBob() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatProfileUpload.class);
        intent.putExtra("userid", "2");
        intent.putExtra("username", "Bob Tan");
        intent.putExtra("photo", "http://127.0.0.1:" + AppRunner.server.port() + "/uploads/bob.png");
        return AppRunner.launch(ChatProfileUpload.class, intent);
    }

    @Test
    public void aPhotoWhoseNameHasNoDotIsStillUploaded() throws Exception {
        ChatProfileUpload upload = openUploadForBob();
        Intent chooser = shadowOf(upload).getNextStartedActivity();
        // A file name with no extension, so any handling that looks for a dot in the name finds
        // none.
        pickAndSend(upload, chooser, "harbour");

        Intent back = shadowOf(upload).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), back.getComponent().getClassName());
        launchDrawnFirst(ChatActivity.class, back);

        List<Message> bobSees = api.getChatMessage("bob", "tok-bob", "1").execute().body().getMessages();
        assertEquals("image", bobSees.get(bobSees.size() - 1).getType());
    }
}
