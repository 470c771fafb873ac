/*
 * Each test opens ChatActivity2 with bob behind an AnswerGate, so the screen draws before any
 * backend answer. It then polls the visible texts until bob's last message shows. With the chat
 * open, each test stops the backend and lets one request fail: a sent message, or the
 * online-status request that idling the looper for 30 s lets run. Neither failure may clear
 * alice's stored user or finish the activity.
 */
package com.brimelio.english;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brimelio.english.Session.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The chat screen ChatActivity2 with bob, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivity2Test {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    /** Opened with bob's id, name and photo; shows once his history has loaded. */
    private ChatActivity2 openChatWithBob() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity2.class);
        intent.putExtra("userid", "2");
        intent.putExtra("username", "Bob Tan");
        intent.putExtra("photo", "http://127.0.0.1:" + AppRunner.server.port() + "/uploads/bob.png");
        // Created before launch so every request the screen makes on start is held, and opened
        // only after launch has drawn the first frame.
        AnswerGate gate = new AnswerGate();
        ChatActivity2 chat = AppRunner.launch(ChatActivity2.class, intent);
        gate.open();
        View root = chat.getWindow().getDecorView();
        String shown = "";
        // Polls up to about 5 s (50 × 100 ms), rebuilding the visible text each round.
        for (int i = 0; i < 50 && !shown.contains("Yes! Booked it."); i++) {
            AppRunner.idle(100);
            shown = String.join("\n", AppRunner.visibleTexts(root));
        }
        assertTrue(shown, shown.contains("Yes! Booked it."));
        return chat;
    }

    @Test
    public void aMessageSentWithoutNetworkKeepsAliceSignedInAndTheChatOpen() throws Exception {
        ChatActivity2 chat = openChatWithBob();
        // Stopping the backend after the history has loaded makes every later request fail to
        // connect.
        AppRunner.server.stop();

        ((EditText) chat.findViewById(R.id.edtMessage)).setText("See you in Bangkok");
        chat.findViewById(R.id.imgSend).performClick();
        AppRunner.idle(1000);

        assertNotNull(new SharedPrefrences(chat).getUserData());
        assertFalse(chat.isFinishing());
    }

    @Test
    public void theOnlineStatusFailingWithoutNetworkKeepsAliceSignedIn() throws Exception {
        ChatActivity2 chat = openChatWithBob();
        AppRunner.server.stop();

        // idleFor moves the main looper's clock 30 s ahead at once, running any delayed posts due
        // in that span without 30 s of real waiting; the following idle lets their failing network
        // callbacks land.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        AppRunner.idle(1000);

        assertNotNull(new SharedPrefrences(chat).getUserData());
        assertFalse(chat.isFinishing());
    }
}
