/*
 * Exercises the Messages list inside the Community tab against the local backend, signed in as
 * alice. People and messages are found through the search box, a tap on a result starts
 * ChatActivity, and the chat is launched by hand from the recorded intent and read once its
 * history shows. The helpers share main and chat: chatShown reads the intent from the main that
 * openMessages stored, and the block test needs chat set by chatShown first. Two tests open an
 * AnswerGate only later, to check an answer to an earlier keystroke that arrives after a newer
 * one, and a rotation while the list loads.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.fragment.ChatUserFragment;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Messages list of the Community tab (ChatUserFragment), signed in as alice: searching it and opening a chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatUserFragmentTest {

    private ApiInterface api;
    private MainActivity main;
    private ChatActivity chat;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
    }

    /** Opens the Messages list as the Community tab's Messages entry does. */
    private View openMessages() {
        // Stored because chatShown reads the started activity from this same main.
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The pager's current page is the Community tab. Its Messages entry navigates inside the
        // tab's own NavHostFragment, whose primary fragment must then be ChatUserFragment.
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        community.getView().findViewById(R.id.ll_message).performClick();
        AppRunner.idle(1000);
        NavHostFragment host = (NavHostFragment) community.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment messages = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(ChatUserFragment.class, messages.getClass());
        return messages.getView();
    }

    /** Searches the list and taps the first row of the result list once it shows text. */
    private String search(View messages, String query, int results, String text) {
        ((SearchView) messages.findViewById(R.id.simpleSearchView)).setQuery(query, false);
        // Polls up to 50 times at 100 ms, about five seconds. If the text never shows, the loop
        // still ends and the first row is tapped anyway, so the caller's assertion on the returned
        // text reports the failure.
        RecyclerView list = messages.findViewById(results);
        String shown = "";
        for (int i = 0; i < 50 && !shown.contains(text); i++) {
            AppRunner.idle(100);
            shown = String.join("\n", AppRunner.visibleTexts(list));
        }
        list.getChildAt(0).performClick();
        return shown;
    }

    /** The chat that the tap started, once its history has loaded. */
    private String chatShown(String text) throws Exception {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        // Same gate order as a plain launch-then-open: made before ChatActivity starts, opened
        // right after.
        AnswerGate gate = new AnswerGate();
        chat = AppRunner.launch(ChatActivity.class, next);
        gate.open();
        String shown = "";
        for (int i = 0; i < 50 && !shown.contains(text); i++) {
            AppRunner.idle(100);
            shown = String.join("\n", AppRunner.visibleTexts(chat.getWindow().getDecorView()));
        }
        return shown;
    }

    @Test
    public void aPersonFoundBySearchOpensTheChatWithThem() throws Exception {
        // Emma writes to alice first, so a conversation with her exists before the list loads.
        api.sendMessage("emma", "tok-emma", "1", "Hi Alice, is the Porto trip still on?", "0").execute();
        View messages = openMessages();

        String found = search(messages, "emm", R.id.recycleChat, "Emma Brown");
        assertTrue(found, found.contains("Emma Brown"));

        String shown = chatShown("is the Porto trip still on?");
        assertTrue(shown, shown.contains("Emma Brown") && shown.contains("Hi Alice, is the Porto trip still on?"));
    }

    @Test
    public void aMessageFoundBySearchOpensItsChat() throws Exception {
        api.sendMessage("bob", "tok-bob", "1", "Ferry tickets to Cacilhas are reserved.", "0").execute();
        View messages = openMessages();

        String found = search(messages, "ferry", R.id.recycleChatMsg, "Ferry tickets");
        // A message row shows the sender's username above the text, so the whole list must be
        // exactly bob's one matching message.
        assertEquals("bob\nFerry tickets to Cacilhas are reserved.", found);

        String shown = chatShown("Ferry tickets to Cacilhas are reserved.");
        // Besides the new message, the chat must show the earlier Yes! Booked it. from the
        // backend's data.
        assertTrue(shown, shown.contains("Bob Tan") && shown.contains("Yes! Booked it.")
                && shown.contains("Ferry tickets to Cacilhas are reserved."));
    }

    @Test
    public void blockingAPersonFoundBySearchBlocksThem() throws Exception {
        search(openMessages(), "Ruiz", R.id.recycleChat, "Carla Ruiz");
        chatShown("Are we still on for Rome?");

        // clickMenuItem returns whether the activity handled item1, the menu entry this test uses
        // to block.
        assertTrue(shadowOf(chat).clickMenuItem(R.id.item1));
        AppRunner.idle(1000);

        // Carla's view of her chat with user 1 must now report the block.
        assertTrue(api.getChatMessage("carla", "tok-carla", "1").execute().body().isBlock());
    }

    @Test
    public void anAnswerForAnEarlierKeystrokeArrivingLastDoesNotReplaceTheResults() throws Exception {
        View messages = openMessages();
        SearchView search = messages.findViewById(R.id.simpleSearchView);
        // The base-URL property is saved before the gate is made and put back right after the "b"
        // keystroke. So only the "b" search goes out under the gate's setting, while "bo" uses the
        // saved address and is answered at once.
        String direct = System.getProperty("api.base.url");
        AnswerGate slow = new AnswerGate();
        search.setQuery("b", false);
        System.setProperty("api.base.url", direct);
        search.setQuery("bo", false);
        RecyclerView users = messages.findViewById(R.id.recycleChat);
        String shown = "";
        for (int i = 0; i < 50 && !shown.contains("Bob Tan"); i++) {
            AppRunner.idle(100);
            shown = String.join("\n", AppRunner.visibleTexts(users));
        }
        // The "b" answer is released only after "bo" has shown Bob Tan. Emma Brown also matches
        // "b", so seeing her would mean the older answer replaced the newer results.
        slow.open();
        AppRunner.idle(1000);

        shown = String.join("\n", AppRunner.visibleTexts(users));
        assertTrue(shown, shown.contains("Bob Tan"));
        assertFalse(shown, shown.contains("Emma Brown"));
    }

    @Test
    public void turningThePhoneWhileTheListLoadsDoesNotCrash() throws Exception {
        // Registers Picasso's content provider, from which Picasso takes its context, for a screen
        // built here through an ActivityController so that recreate can be called.
        Robolectric.setupContentProvider(PicassoProvider.class);
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        AppRunner.idle(1500);
        ViewPager pager = screen.get().findViewById(R.id.viewpager);
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        AnswerGate gate = new AnswerGate();
        community.getView().findViewById(R.id.ll_message).performClick();
        AppRunner.idle(500);
        // The screen is recreated while the list's request is still behind the gate. Opening the
        // gate afterwards delivers the answer to the fragment from before the rotation, and the
        // test passes by not throwing.
        screen.recreate();
        gate.open();
        AppRunner.idle(1000);
    }
}
