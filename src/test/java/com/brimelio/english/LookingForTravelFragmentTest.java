/*
 * Tests MainActivity's TravMatch tab, a card stack of travel candidates that can be connected to,
 * skipped, liked or dragged aside. Each test signs in, opens the tab through the bottom
 * navigation, and waits with topCard until the top card shows a given name. Actions are clicks on
 * card buttons, or synthetic touch events sent by drag. Results are checked on the card's texts
 * and by asking the backend directly, mostly through getTravelfriends, which lists who is still
 * suggested to a user. main is set by openTravMatch and read by topCard and drag, so openTravMatch
 * must run first.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The TravMatch tab: the card stack of candidates, connecting from a card or dragging it away, liking and skipping one. */
@RunWith(RobolectricTestRunner.class)
public class LookingForTravelFragmentTest {

    /**
     * Set by openTravMatch and null until then.
     */
    private MainActivity main;

    /**
     * Builds an API on the application context for each call, so tests can check the backend
     * outside the UI.
     */
    private static ApiInterface api() {
        return APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
    }

    /** Signs in as name (stored as LoginActivity stores it) and opens the TravMatch tab. */
    private void openTravMatch(String name) throws Exception {
        AppRunner.signIn(name);
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_travmatch);
    }

    /** The card on top of the stack once it shows the text. */
    private View topCard(String text) {
        RecyclerView stack = main.findViewById(R.id.card_stack_view);
        // Polls up to 50 times with 200 ms idles, because cards arrive after a network answer and
        // slide in after a swipe. Matching on text means an earlier candidate still on top does
        // not count.
        for (int i = 0; i < 50; i++) {
            AppRunner.idle(200);
            View top = ((CardStackLayoutManager) stack.getLayoutManager()).d();
            if (top != null && AppRunner.visibleTexts(top).contains(text)) {
                return top;
            }
        }
        // Running out of tries fails the test and names the text that was awaited.
        throw new AssertionError("no top card with " + text);
    }

    /** Drags the top card dx pixels sideways and lets it go, as a finger does. */
    private void drag(float dx) {
        RecyclerView stack = main.findViewById(R.id.card_stack_view);
        long t = SystemClock.uptimeMillis();
        // Starting at the stack's centre puts the touch on the top card.
        float x = stack.getWidth() / 2f;
        float y = stack.getHeight() / 2f;
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten ACTION_MOVE events 20 ms apart, each a tenth of dx further. With dx 600 the finger
        // passes 60, 120 … 600 pixels right, and ACTION_UP lands at x + dx, 220 ms after the down.
        for (int i = 1; i <= 10; i++) {
            stack.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y, 0));
        }
        stack.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    private static List<String> travMatchNames(String name) throws Exception {
        List<String> names = new ArrayList<>();
        // Asks for page "1" with the token "tok-" plus the name, the form the login test shows
        // being stored for alice.
        for (ListData d : api().getTravelfriends(name, "tok-" + name, "1").execute().body().getList()) {
            names.add(d.getName());
        }
        return names;
    }

    @Test
    public void connectOnTheTopCardSendsARequestTheBackendStores() throws Exception {
        AppRunner.backend();
        openTravMatch("emma");
        View card = topCard("Carla Ruiz");
        Button connect = card.findViewById(R.id.acceptBtn);
        assertEquals("Connect", connect.getText().toString());

        // The click goes to the action container rlActionAcpt, while the label is read from
        // acceptBtn.
        card.findViewById(R.id.rlActionAcpt).performClick();
        AppRunner.idle(1500);

        assertEquals("Request sent", connect.getText().toString());
        List<String> asked = new ArrayList<>();
        // Checked from the receiving side: carla's invitation list must hold emma as its only
        // sender.
        for (Result r : api().getInvitationPeopleList("carla", "tok-carla").execute().body().getResult()) {
            asked.add(r.getUsername());
        }
        assertEquals(List.of("emma"), asked);
        // Asked to connect, not rejected: the backend still suggests her.
        assertTrue(travMatchNames("emma").contains("Carla Ruiz"));
    }

    @Test
    public void connectAfterASkipSwipesTheCardRightAndKeepsThePersonSuggested() throws Exception {
        AppRunner.backend();
        List<String> names = travMatchNames("emma");
        openTravMatch("emma");

        // The skips leave their left swipe set on the stack; the connect that follows swipes right.
        topCard(names.get(0)).findViewById(R.id.skipBtn).performClick();
        topCard(names.get(1)).findViewById(R.id.skipBtn).performClick();
        View card = topCard(names.get(2));
        assertEquals("Connect", ((Button) card.findViewById(R.id.acceptBtn)).getText().toString());
        card.findViewById(R.id.rlActionAcpt).performClick();
        AppRunner.idle(1500);

        // Swiping right after the skips must not count as a rejection, so the third candidate
        // stays suggested.
        assertTrue(travMatchNames("emma").contains(names.get(2)));
    }

    @Test
    public void draggingACardRightAfterASkipKeepsThePersonSuggested() throws Exception {
        AppRunner.backend();
        List<String> names = travMatchNames("emma");
        openTravMatch("emma");

        // The skip's left swipe setting stays on the stack; the drag goes right.
        topCard(names.get(0)).findViewById(R.id.skipBtn).performClick();
        topCard(names.get(1));
        // Drags right by 0.6 of the stack's width. The wait for the third name on top then shows
        // that the dragged card left the stack.
        drag(main.findViewById(R.id.card_stack_view).getWidth() * 0.6f);
        topCard(names.get(2));
        AppRunner.idle(1500);

        // The dragged card belonged to the second candidate, who must remain suggested.
        assertTrue(travMatchNames("emma").contains(names.get(1)));
    }

    @Test
    public void skipSwipesTheCardAwayAndTheBackendLeavesItOut() throws Exception {
        AppRunner.backend();
        openTravMatch("alice");
        assertTrue(travMatchNames("alice").contains("Carla Ruiz"));

        topCard("Carla Ruiz").findViewById(R.id.skipBtn).performClick();

        // Waiting for the next candidate confirms the swipe finished before the backend is asked.
        View next = topCard("Emma Brown");
        assertFalse(AppRunner.visibleTexts(next).contains("Carla Ruiz"));
        assertFalse(travMatchNames("alice").contains("Carla Ruiz"));
    }

    @Test
    public void skippingEveryCardToTheLastLeavesNoneInTheBackendsList() throws Exception {
        AppRunner.backend();
        // Names are fetched before the tab opens, and the loop expects the cards to come up in the
        // backend's order.
        List<String> names = travMatchNames("dev");
        openTravMatch("dev");

        for (String name : names) {
            topCard(name).findViewById(R.id.skipBtn).performClick();
        }
        // Skips reach the backend asynchronously, so the test polls up to 50 times until the list
        // is empty.
        for (int i = 0; i < 50 && !travMatchNames("dev").isEmpty(); i++) {
            AppRunner.idle(100);
        }

        assertEquals(List.of(), travMatchNames("dev"));
    }

    @Test
    public void likeMarksTheCardAndTheBackendKeepsTheLike() throws Exception {
        AppRunner.backend();
        openTravMatch("alice");
        View card = topCard("Carla Ruiz");

        card.findViewById(R.id.iv_like).performClick();
        AppRunner.idle(1500);

        assertTrue(AppRunner.visibleTexts(card).contains("LIKE"));
        for (ListData d : api().getTravelfriends("alice", "tok-alice", "1").execute().body().getList()) {
            // Every suggestion is checked: like_status "1" for the liked candidate only, "0" for
            // each other one. The name serves as the failure message.
            assertEquals(d.getName(), d.getName().equals("Carla Ruiz") ? "1" : "0", d.getLike_status());
        }
    }

    @Test
    public void aLikeThatMatchesShowsMatchedAndTheNextLikeShowsLike() throws Exception {
        AppRunner.backend();
        // Carla (3) has already liked alice (1).
        api().travmatchLikeAndDislike("carla", "tok-carla", "1", 1).execute();
        openTravMatch("alice");

        View carla = topCard("Carla Ruiz");
        carla.findViewById(R.id.iv_like).performClick();
        AppRunner.idle(1500);
        assertTrue(AppRunner.visibleTexts(carla).contains("MATCHED"));

        // Skipping moves carla's card away so emma's reaches the top, and the next like checks
        // that MATCHED from the previous card does not carry over.
        carla.findViewById(R.id.skipBtn).performClick();
        View emma = topCard("Emma Brown");
        emma.findViewById(R.id.iv_like).performClick();
        AppRunner.idle(1500);
        List<String> texts = AppRunner.visibleTexts(emma);
        assertTrue(texts.toString(), texts.contains("LIKE"));
        assertFalse(texts.contains("MATCHED"));
    }

    @Test
    public void anInviteToAWellFormedAddressIsSentWhole() throws Exception {
        AppRunner.backend();
        openTravMatch("alice");

        // The invite panel shows on the first visit; alice types a friend's address and sends it.
        ((EditText) main.findViewById(R.id.email_send_via_brimelio)).setText("friend@example.in");
        // The address typed in is well formed, and the toast must echo it unchanged.
        main.findViewById(R.id.sendEmail_btn).performClick();
        AppRunner.idle(1500);

        assertEquals("Invitation sent to friend@example.in", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCandidateWithoutAPhotoShowsOnItsCard() throws Exception {
        AppRunner.backend();
        // Removing carla's picture before the tab opens means her card loads without a photo, yet
        // must still show her "Teacher" text.
        api().removeProfilePicture("carla", "tok-carla").execute();

        openTravMatch("alice");

        View card = topCard("Carla Ruiz");
        assertTrue(AppRunner.visibleTexts(card).contains("Teacher"));
    }
}
