/*
 * Each test starts a fresh backend, builds its own ApiInterface to see the backend as other users
 * do, and signs alice in. Chats are opened behind an AnswerGate so the screen draws before answers
 * arrive, and waitForText polls the visible texts until a phrase shows. The tests send, block and
 * report from the menu, and reopen a chat. Each outcome is confirmed through the screen's texts,
 * the latest toast, or bob's view of the conversation fetched with his token.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.Message;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A chat with one person, signed in as alice: the history shows, and a sent message reaches the backend. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private ApiInterface api;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        // Built right after backend() set api.base.url to the new backend, before any AnswerGate
        // changes that property.
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
    }

    /** Started as the connections list starts it, with bob's ids, name and photo. */
    private ChatActivity openChatWithBob() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        intent.putExtra("userid", "2");
        intent.putExtra("username", "Bob Tan");
        intent.putExtra("wp_user_id", "2");
        intent.putExtra("photo", "http://127.0.0.1:" + AppRunner.server.port() + "/uploads/bob.png");
        // The gate must exist before launch: its constructor repoints api.base.url at itself, and
        // requests made on start wait in it until open().
        AnswerGate gate = new AnswerGate();
        ChatActivity chat = AppRunner.launch(ChatActivity.class, intent);
        gate.open();
        return chat;
    }

    /**
     * Returns the last texts seen even if the phrase never appeared within about 5 s, so the
     * caller's assertion message shows what was on screen.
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
    public void sendingAMessageShowsItAndTheBackendDeliversItToBob() throws Exception {
        ChatActivity chat = openChatWithBob();
        View root = chat.getWindow().getDecorView();
        String shown = waitForText(root, "Yes! Booked it.");
        // (?s) lets .* cross line breaks, and matches() needs the whole text to fit: Bob Tan
        // first, then the two messages in this order with anything between.
        assertTrue(shown, shown.matches("(?s)Bob Tan\n.*Hi Alice, still keen on the food trail\\?\n.*Yes! Booked it\\..*"));

        ((EditText) chat.findViewById(R.id.edtMessage)).setText("See you in Bangkok");
        chat.findViewById(R.id.imgSend).performClick();

        shown = waitForText(root, "See you in Bangkok");
        assertTrue(shown, shown.contains("See you in Bangkok"));
        // An empty box shows the screen cleared the input after sending.
        assertEquals("", ((EditText) chat.findViewById(R.id.edtMessage)).getText().toString());
        // Fetched as bob with his token; the 1 passed here is the same id the last message must
        // name as its sender.
        List<Message> bobSees = api.getChatMessage("bob", "tok-bob", "1").execute().body().getMessages();
        Message last = bobSees.get(bobSees.size() - 1);
        assertEquals("See you in Bangkok", last.getMessage());
        assertEquals("1", last.getMember_userid());
    }

    @Test
    public void tappingAnAgentOpensHisChatWithItsHistoryAndSendingReachesHim() throws Exception {
        AgentListActivity agents = AppRunner.launch(AgentListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AgentListActivity.class));
        RecyclerView list = agents.findViewById(R.id.recycleAgentList);
        View bob = null;
        // Only rows the RecyclerView has laid out are children, so bob's row must be on the first
        // screenful; the last matching row wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRunner.visibleTexts(list.getChildAt(i)).contains("Bob Tan")) {
                bob = list.getChildAt(i);
            }
        }
        bob.performClick();
        // Created after the click but before follow launches ChatActivity, which is when the
        // chat's requests start.
        AnswerGate gate = new AnswerGate();
        // follow waits up to 2 s for the started intent and launches ChatActivity with the extras
        // the agent list put in it.
        ChatActivity chat = (ChatActivity) AppRunner.follow(agents, 2000);
        gate.open();
        View root = chat.getWindow().getDecorView();
        String shown = waitForText(root, "Yes! Booked it.");
        assertTrue(shown, shown.matches("(?s)Bob Tan\n.*Hi Alice, still keen on the food trail\\?\n.*Yes! Booked it\\..*"));

        ((EditText) chat.findViewById(R.id.edtMessage)).setText("Is the tour still on?");
        chat.findViewById(R.id.imgSend).performClick();

        shown = waitForText(root, "Is the tour still on?");
        assertTrue(shown, shown.contains("Is the tour still on?"));
        List<Message> bobSees = api.getChatMessage("bob", "tok-bob", "1").execute().body().getMessages();
        assertEquals("Is the tour still on?", bobSees.get(bobSees.size() - 1).getMessage());
    }

    @Test
    public void blockingBobFromTheMenuHidesTheSendBarAndBobCanNoLongerWrite() throws Exception {
        ChatActivity chat = openChatWithBob();
        waitForText(chat.getWindow().getDecorView(), "Yes! Booked it.");

        // clickMenuItem reports whether the activity handled the item, so a wrong id or an
        // unhandled item fails here.
        assertTrue(shadowOf(chat).clickMenuItem(R.id.item1));
        String shown = waitForText(chat.getWindow().getDecorView(), "Can't send a message to blocked contact Bob Tan");

        assertTrue(shown, shown.contains("Can't send a message to blocked contact Bob Tan"));
        // isShown is false when the view or any ancestor is not visible, so this holds whichever
        // of them the block hides.
        assertFalse(chat.findViewById(R.id.view_send_mesage).isShown());
        assertEquals("User blocked", ShadowToast.getTextOfLatestToast());
        // The block is checked from bob's side: his fetch of the conversation with id 1 reports it
        // blocked.
        assertTrue(api.getChatMessage("bob", "tok-bob", "1").execute().body().isBlock());
    }

    @Test
    public void aMessageBobNoLongerTakesIsWithdrawnAndTheConversationStays() throws Exception {
        ChatActivity chat = openChatWithBob();
        View root = chat.getWindow().getDecorView();
        waitForText(root, "Yes! Booked it.");
        // bob blocks alice while her chat is open.
        api.block_unblock_user("bob", "tok-bob", "1").execute();

        ((EditText) chat.findViewById(R.id.edtMessage)).setText("Are you there?");
        // The send comes after bob's block, so the backend refuses it; the loop waits up to about
        // 5 s for the refusal toast.
        chat.findViewById(R.id.imgSend).performClick();
        for (int i = 0; i < 50 && !"Bob Tan can't receive your messages".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppRunner.idle(100);
        }

        assertEquals("Bob Tan can't receive your messages", ShadowToast.getTextOfLatestToast());
        String shown = String.join("\n", AppRunner.visibleTexts(root));
        // The whole text must still match the two earlier messages in order, while the refused
        // message is gone from the screen.
        assertTrue(shown, shown.matches("(?s).*Hi Alice, still keen on the food trail\\?\n.*Yes! Booked it\\..*"));
        assertFalse(shown, shown.contains("Are you there?"));
    }

    @Test
    public void reportingBobFromTheMenuIsAcceptedByTheBackend() throws Exception {
        ChatActivity chat = openChatWithBob();
        waitForText(chat.getWindow().getDecorView(), "Yes! Booked it.");

        assertTrue(shadowOf(chat).clickMenuItem(R.id.id_mn_report));
        // The report dialog is the latest shown; submit is pressed with nothing filled in.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        for (int i = 0; i < 50 && !"User reported successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppRunner.idle(100);
        }

        assertEquals("User reported successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openingAnotherChatKeepsBobsHistoryShownAtOnceNextTime() throws Exception {
        // The first visit loads bob's history in full; carla's chat is then opened and shown,
        // before bob's chat opens a second time.
        waitForText(openChatWithBob().getWindow().getDecorView(), "Yes! Booked it.");
        Intent carla = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        carla.putExtra("userid", "3");
        carla.putExtra("username", "Carla Ruiz");
        carla.putExtra("wp_user_id", "3");
        // Each launch needs its own gate, because each constructor starts a new proxy and points
        // api.base.url at it.
        AnswerGate carlaGate = new AnswerGate();
        ChatActivity withCarla = AppRunner.launch(ChatActivity.class, carla);
        carlaGate.open();
        waitForText(withCarla.getWindow().getDecorView(), "Are we still on for Rome?");

        // Bob's chat again while the backend has not answered yet: his stored history shows.
        Intent bob = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class);
        bob.putExtra("userid", "2");
        bob.putExtra("username", "Bob Tan");
        bob.putExtra("wp_user_id", "2");
        AnswerGate held = new AnswerGate();
        ChatActivity again = AppRunner.launch(ChatActivity.class, bob);
        // Read before held.open(), so every backend request of this launch is still waiting and
        // the texts come only from what the app kept after the first visit.
        String shown = String.join("\n", AppRunner.visibleTexts(again.getWindow().getDecorView()));
        held.open();
        // The held answers land while this test runs, not in the next one.
        AppRunner.idle(500);

        // Asserted after the gate opens and the looper idles, but on the texts captured while the
        // requests were held.
        assertTrue(shown, shown.matches("(?s)Bob Tan\n.*Hi Alice, still keen on the food trail\\?\n.*Yes! Booked it\\..*"));
    }
}
