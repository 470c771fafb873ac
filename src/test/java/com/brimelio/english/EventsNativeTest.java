/*
 * Exercises the events page reached through MainActivity's Community tab. openEvents walks from
 * the pager's current page, through its nav host, to the EventsNative fragment, then waits for its
 * list to fill. The tests check the cards' text, opening an event's details, a like confirmed by
 * reading events back from the API, rebinding a row with a sparse event, sharing a downloaded
 * attachment, date filtering and a reload during a scroll. Each openEvents call launches a new
 * MainActivity and stores it in main, so later steps read from the latest one.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.EventsAdapter;
import com.brimelio.english.Model.EventItem;
import com.brimelio.english.Model.User;
import com.brimelio.english.fragment.EventsNative;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The events page of the Community tab, signed in as a returning alice: the list, an event's details, a like. */
@RunWith(RobolectricTestRunner.class)
public class EventsNativeTest {

    /**
     * The activity launched by the most recent openEvents; toasts, started activities and the
     * filter button are read from it.
     */
    private MainActivity main;
    /**
     * Alice's signed-in user; her username and token authenticate the direct API calls.
     */
    private User alice;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        // A client built through APIClient, used to call the backend directly, outside any screen.
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        // A first login shows the events page empty; alice has signed in before.
        api.doLogin("alice", "alice123").execute();
        // alice has already logged in once through doLogin above, so the page opens as it does for
        // a returning user.
        alice = AppRunner.signIn("alice");
    }

    /** Opens the events page as the Community tab's Events entry does; its list once loaded. */
    private RecyclerView openEvents() {
        main = AppRunner.launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The community fragment is whatever page the pager currently shows; the class assertion
        // below fails if the navigation lands anywhere other than EventsNative.
        Fragment community = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        community.getView().findViewById(R.id.ll_events).performClick();
        // Gives the navigation to the events destination 300 ms to settle before the nav host is
        // queried.
        AppRunner.idle(300);
        NavHostFragment host = (NavHostFragment) community.getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nested nav host's primary navigation fragment is the destination now on screen.
        Fragment events = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(EventsNative.class, events.getClass());
        RecyclerView list = events.getView().findViewById(R.id.feedsRecycler);
        // Polls up to 30 times at 100 ms, about 3 seconds in all; a list still empty after that is
        // returned as it is, and the caller's count assertion fails.
        for (int i = 0; i < 30 && list.getAdapter().getItemCount() == 0; i++) {
            AppRunner.idle(100);
        }
        return list;
    }

    @Test
    public void eventsListAndAnEventsDetails() throws Exception {
        RecyclerView list = openEvents();
        assertEquals(2, list.getAdapter().getItemCount());
        String texts = String.join("\n", AppRunner.visibleTexts(list));
        // Passing texts as the message prints every visible string if the check fails.
        assertTrue(texts, texts.contains("Alfama, Lisbon") && texts.contains("1 people going"));

        list.getChildAt(0).findViewById(R.id.mainImage).performClick();
        // follow waits up to 2000 ms for the activity the image tap started.
        Activity details = AppRunner.follow(main, 2000);
        assertEquals(EventsDetails.class, details.getClass());
        texts = String.join("\n", AppRunner.visibleTexts(details.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Lisbon Food Walk") && texts.contains("Alice Martin") && texts.contains("2030-06-12"));
    }

    @Test
    public void likingAnEvent() throws Exception {
        RecyclerView list = openEvents();
        View card = list.getChildAt(0);
        card.findViewById(R.id.likeView).performClick();
        // Leaves one second for the like request to complete and the card to update.
        AppRunner.idle(1000);
        assertEquals("Post Liked Successfully", ShadowToast.getTextOfLatestToast());
        // The counter on the same card view updates in place to 1.
        assertEquals("1", ((TextView) card.findViewById(R.id.likeBtnnn)).getText().toString());

        // Reading page "1" of events back from the backend shows that the like was stored, not
        // only drawn.
        EventItem lisbon = APIClient.getClient(main).create(ApiInterface.class)
                .getEvents(alice.getUsername(), alice.getToken(), "1").execute().body().getData().get(0);
        assertEquals("Lisbon Food Walk", lisbon.getEvent_name());
        assertEquals("1", lisbon.getLiked());
        assertEquals("1", lisbon.getLike_count());
    }

    @Test
    public void aRowReusedForAnEventWithoutPlaceDateOrPictureShowsNoneOfTheEarlierEvents() throws Exception {
        RecyclerView list = openEvents();
        EventsAdapter adapter = (EventsAdapter) list.getAdapter();
        EventsAdapter.ViewHolder row = (EventsAdapter.ViewHolder) list.getChildViewHolder(list.getChildAt(0));
        // Lets pending layout and loads finish, so they cannot rebind the row after the manual
        // bind below.
        AppRunner.idle(500);
        // An event sent without a location, a start date or a picture takes over the first row.
        adapter.arratlist1.add(new Gson().fromJson("{\"ID\":\"99\",\"post_author\":\"carla\"}", EventItem.class));
        adapter.bindViewHolder(row, adapter.arratlist1.size() - 1);

        // Each field the event lacks must be emptied: an empty caption, an empty duration and no
        // drawable.
        assertEquals("", row.userCaption.getText().toString());
        assertEquals("", row.duration.getText().toString());
        assertNull(row.mainImage.getDrawable());
    }

    @Test
    public void aDownloadedEventFileIsSharedAsAContentUri() throws Exception {
        RecyclerView list = openEvents();
        EventsAdapter adapter = (EventsAdapter) list.getAdapter();
        // The first event's attachment is downloaded under the event's name; nextStarted waits up
        // to 5000 ms for the share chooser.
        adapter.downloadFile(adapter.arratlist1.get(0).getAttachment_url(), "Lisbon Food Walk");
        Intent chooser = AppRunner.nextStarted(main, 5000);

        // The chooser wraps the share intent in EXTRA_INTENT, and that intent carries the file as
        // EXTRA_STREAM.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
    }

    @Test
    public void aDateFilterIsNotWhatTheNextOpeningShows() throws Exception {
        // An event that has already taken place, so the filter's date pickers can reach it.
        APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class)
                .doCreateEvent(alice.getUsername(), alice.getToken(), "Porto Wine Tour", "public", "Ribeira, Porto", "600",
                        "10/05/2024", "10/05/2024", "Port cellars by the river.").execute();
        RecyclerView list = openEvents();
        // The two events alice already had, plus the one just created.
        assertEquals(3, list.getAdapter().getItemCount());

        main.findViewById(R.id.btn_add_Going).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so month 4 is May and the range runs from 1 to
        // 31 May 2024.
        pickDate(filter, R.id.start_date, 2024, 4, 1);
        pickDate(filter, R.id.end_date, 2024, 4, 31);
        filter.findViewById(R.id.filter_result_event).performClick();
        AppRunner.idle(1000);
        // Only one of the three events falls inside the chosen range.
        assertEquals(1, list.getAdapter().getItemCount());

        // Opened again, the events page shows every event, not the last filter's.
        assertEquals(3, openEvents().getAdapter().getItemCount());
    }

    @Test
    public void scrollingWhileTheEventsReloadDoesNotCrash() throws Exception {
        // Six more events, with the two already there, give eight rows for the list to scroll
        // through.
        for (int i = 0; i < 6; i++) {
            APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class)
                    .doCreateEvent(alice.getUsername(), alice.getToken(), "Harbour Walk " + i, "public", "Marina, Split", "",
                            "10/07/2030", "10/07/2030", "Along the quay.").execute();
        }
        RecyclerView list = openEvents();
        assertEquals(8, list.getAdapter().getItemCount());
        // FragmentManager.findFragment returns the fragment that owns the list's view.
        EventsNative events = (EventsNative) FragmentManager.findFragment(list);

        // The feed reloads (after an edit, or on return to the page) and the user scrolls before
        // the new page arrives.
        events.fetchNewData();
        // The scroll comes before idle runs, so it happens while the reloaded page is still
        // pending.
        list.scrollBy(0, 2000);
        AppRunner.idle(1000);

        // After the reload the list holds the same eight events, neither duplicated nor emptied.
        assertEquals(8, list.getAdapter().getItemCount());
    }

    /**
     * Opens one date field's DatePickerDialog from the filter dialog, sets the date and confirms
     * it. The month is zero-based, as DatePickerDialog.updateDate expects.
     */
    private static void pickDate(Dialog filter, int field, int year, int month, int day) {
        filter.findViewById(field).performClick();
        // The field's click shows a DatePickerDialog, which is now the latest dialog.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the chosen date reach the field before the next field is opened.
        AppRunner.idle(100);
    }
}
