/*
 * Checks ChatUserListActivity against the local backend, signed in as alice and started with no
 * extras. It covers her conversation list, searches over people and over messages, and the list
 * once the server is gone. Each search test reads the intent a tap records; in the message case it
 * launches ChatActivity from that intent to see the history. waitForText polls the shown text
 * until it holds the wanted string or about five seconds of looper time pass, and its result is
 * what the assertions check.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Session.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The chat list that the home menu opens, signed in as alice: her conversations, and finding a person to write to. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserListActivityTest {

    private ChatUserListActivity screen;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // Started as HomeFragment starts it: no extras.
        screen = AppRunner.launch(ChatUserListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ChatUserListActivity.class));
    }

    /**
     * Returns whatever text is shown when the loop ends, so a missing string surfaces in the
     * caller's assertion message rather than here.
     */
    private static String waitForText(View root, String text) {
        String shown = "";
        for (int i = 0; i < 50 && !shown.contains(text); i++) {
            AppRunner.idle(100);
            shown = String.join("\n", AppRunner.visibleTexts(root));
        }
        return shown;
    }

    @Test
    public void listShowsTheConversationsNewestFirst() {
        String shown = waitForText(screen.findViewById(R.id.recycleComplete), "bob");
        // (?s) lets .* span lines, so carla's row must come before bob's, with anything after
        // each.
        assertTrue(shown, shown.matches("(?s)carla\n.*bob\n.*"));
    }

    @Test
    public void searchingANameFindsThePersonAndOpensTheChatWithThem() {
        ((SearchView) screen.findViewById(R.id.simpleSearchView)).setQuery("Tan", false);
        RecyclerView users = screen.findViewById(R.id.recycleChat);
        String shown = waitForText(users, "Bob Tan");
        // A person row shows the name and then the location, and only Bob matches "Tan".
        assertEquals("Bob Tan\nSingapore/Asia", shown);

        users.getChildAt(0).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // The tap stores the chosen member in ChatmemberController, which must hold Bob's user id,
        // 2.
        assertEquals("2", com.brimelio.english.controller.ChatmemberController.get().getData().getUserid());
    }

    @Test
    public void aMessageFoundBySearchOpensItsChatWithItsHistory() throws Exception {
        ((SearchView) screen.findViewById(R.id.simpleSearchView)).setQuery("Booked", false);
        RecyclerView messages = screen.findViewById(R.id.recycleChatMsg);
        assertEquals("bob\nYes! Booked it.", waitForText(messages, "Booked"));

        messages.getChildAt(0).performClick();

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        AnswerGate gate = new AnswerGate();
        ChatActivity chat = AppRunner.launch(ChatActivity.class, next);
        gate.open();
        String shown = waitForText(chat.getWindow().getDecorView(), "Yes! Booked it.");
        // The ? and . are escaped to match literally. The older message must sit above the newer
        // one, under Bob's name.
        assertTrue(shown, shown.matches("(?s)Bob Tan\n.*Hi Alice, still keen on the food trail\\?\n.*Yes! Booked it\\..*"));
    }

    @Test
    public void offlineTheListKeepsAliceSignedInWithHerConversations() {
        waitForText(screen.findViewById(R.id.recycleComplete), "bob");
        // The first launch has already loaded the list; stopping the server makes the second
        // launch run without it.
        AppRunner.server.stop();

        ChatUserListActivity offline = AppRunner.launch(ChatUserListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChatUserListActivity.class));

        String shown = String.join("\n", AppRunner.visibleTexts(offline.findViewById(R.id.recycleComplete)));
        assertTrue(shown, shown.matches("(?s)carla\n.*bob\n.*"));
        // No activity was started, so the offline screen did not send alice elsewhere, and her
        // stored user data is still there.
        assertNull(shadowOf(offline).getNextStartedActivity());
        assertNotNull(new SharedPrefrences(RuntimeEnvironment.getApplication()).getUserData());
    }
}
