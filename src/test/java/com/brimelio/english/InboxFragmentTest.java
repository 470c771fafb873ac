package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity's Inbox tab, signed in as alice: the chat list (ChatFragment) and opening a chat from it. */
@RunWith(RobolectricTestRunner.class)
public class InboxFragmentTest {

    private MainActivity main;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    /** MainActivity on its Inbox tab; with drawFirst its pages are laid out before the backend answers. */
    private void openInbox(boolean drawFirst) throws Exception {
        AnswerGate gate = drawFirst ? new AnswerGate() : null;
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        if (gate != null) {
            gate.open();
        }
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_inbox);
    }

    private static String waitForText(View root, String text) {
        String shown = "";
        for (int i = 0; i < 50 && !shown.contains(text); i++) {
            AppRunner.idle(100);
            shown = String.join("\n", AppRunner.visibleTexts(root));
        }
        return shown;
    }

    @Test
    public void chatListShowsEachConversationWithItsLastMessage() throws Exception {
        openInbox(true);
        RecyclerView list = main.findViewById(R.id.recycleChat);
        String shown = waitForText(list, "Bob");
        // Newest first: carla's unread question, then the chat with bob.
        assertTrue(shown, shown.matches("(?s)Carla\n.*Are we still on for Rome\\?\n.*Bob\n.*Yes! Booked it\\..*"));
    }

    @Test
    public void tappingAConversationOpensTheChatWithThatPerson() throws Exception {
        openInbox(true);
        RecyclerView list = main.findViewById(R.id.recycleChat);
        waitForText(list, "Carla");
        list.getChildAt(0).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        AnswerGate gate = new AnswerGate();
        ChatActivity chat = AppRunner.launch(ChatActivity.class, next);
        gate.open();
        String shown = waitForText(chat.getWindow().getDecorView(), "Are we still on for Rome?");
        assertTrue(shown, shown.contains("Carla Ruiz") && shown.contains("Are we still on for Rome?"));
        // Read now, her question no longer counts as unread.
        assertEquals("0", APIClient.getClient(chat).create(ApiInterface.class).getMessageCount("alice", "tok-alice")
                .execute().body().getNoOfMessages());
    }

    @Test
    public void badgeShowsTheUnseenNotificationsCountedBeforeTheInboxWasLaidOut() throws Exception {
        // Answered at once, the count comes before the pager lays out the inbox page.
        openInbox(false);
        TextView badge = main.findViewById(R.id.badge_text_view);
        for (int i = 0; i < 20 && !badge.isShown(); i++) {
            AppRunner.idle(100);
        }
        // bob's like and emma's connection request.
        assertTrue(badge.isShown());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void offlineTheChatListStoredOnTheLastVisitStaysShown() throws Exception {
        openInbox(true);
        waitForText(main.findViewById(R.id.recycleChat), "Bob");
        // The next visit is offline: nothing listens on port 1, so the first page fails.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        openInbox(false);
        AppRunner.idle(1000);

        String shown = String.join("\n", AppRunner.visibleTexts(main.findViewById(R.id.recycleChat)));
        assertTrue(shown, shown.contains("Carla") && shown.contains("Bob"));
    }
}
