/*
 * Exercises PeopleDataAdapter and CardStackAdapter inside a plain AppCompatActivity. Helpers build
 * people from JSON with consecutive user ids, wrap them in one CommonGridModel group as the feed's
 * first page does, and host an adapter in a RecyclerView with a LinearLayoutManager, so real
 * holders are created and bound. Grid tests check which line containers and slots are shown for a
 * group size. Paging tests drive the remove-footer, add-all, add-footer sequence and inspect
 * positions or observer callbacks. The last test feeds a backend candidate with its plan fields
 * stripped into the card adapter.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.Adapter.PeopleDataAdapter;
import com.brimelio.english.Model.imagesFeed.CommonGridModel;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The TravMatch tab's adapters: the people grid (images feed) and the card stack. */
@RunWith(RobolectricTestRunner.class)
public class TravMatchAdaptersTest {

    /**
     * A field initialiser runs once per test, because JUnit makes a new instance for each test
     * method, so every test gets a fresh host activity.
     */
    private final AppCompatActivity host = AppRunner.launch(AppCompatActivity.class,
            new Intent(RuntimeEnvironment.getApplication(), AppCompatActivity.class));

    /** A list showing adapter, as the TravMatch tab shows it. */
    private RecyclerView listOf(RecyclerView.Adapter<?> adapter) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // Setting the list as content view attaches it to the window, so layout can run. The idle
        // that follows lets the first layout pass create child views before callers read them.
        host.setContentView(list);
        list.setAdapter(adapter);
        AppRunner.idle(300);
        return list;
    }

    /** The first row of a list showing adapter. */
    private View firstRow(RecyclerView.Adapter<?> adapter) {
        // getChildAt(0) is the first laid-out child. That is adapter position 0 only while the new
        // list is unscrolled, and null if the adapter shows nothing.
        return listOf(adapter).getChildAt(0);
    }

    /** The images feed's adapter on its first page of ten people, made as LookingForTravelFragment makes it. */
    private static PeopleDataAdapter firstPageAdapter(AppCompatActivity host) {
        ArrayList<PeopleDetails> people = people(1, 10);
        ArrayList<CommonGridModel> groups = new ArrayList<>();
        groups.add(new CommonGridModel("1", people));
        // The same people list is passed both as the flat list and as the single group's content,
        // matching how the first page is built.
        return new PeopleDataAdapter(host, people, false, groups);
    }

    /** What LookingForTravelFragment.loadNextPage does with a page that lists people. */
    private static void nextPage(PeopleDataAdapter adapter, ArrayList<PeopleDetails> page) {
        // Order matters: the footer comes off before the page is appended and goes back on after,
        // so the footer stays the last row.
        adapter.removeLoadingFooter();
        adapter.addAll(page);
        adapter.addLoadingFooter();
    }

    /** n people with the user ids from, from + 1, and so on, as a page of the images feed lists them. */
    private static ArrayList<PeopleDetails> people(int from, int n) {
        ArrayList<PeopleDetails> people = new ArrayList<>();
        Gson gson = new Gson();
        for (int i = from; i < from + n; i++) {
            // Gson fills only user_id and url, leaving every other field at its default. For from
            // = 11 and n = 10 the ids are 11 through 20.
            people.add(gson.fromJson("{\"user_id\":\"" + i + "\",\"url\":\"http://127.0.0.1/p" + i + ".jpg\"}", PeopleDetails.class));
        }
        return people;
    }

    /** One grid group of n people, as the images feed's first page makes it. */
    private View gridOf(int n) {
        ArrayList<PeopleDetails> people = people(1, n);
        ArrayList<CommonGridModel> groups = new ArrayList<>();
        groups.add(new CommonGridModel("1", people));
        // Returns the bound first row of a fresh list, which holds the single group's grid.
        return firstRow(new PeopleDataAdapter(host, people, false, groups));
    }

    @Test
    public void aGroupOfThirteenShowsItsFifthLine() {
        View row = gridOf(13);

        // With 13 people, lines four and five are shown and line six stays gone. The next test
        // shows line six appearing at 16.
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_itemMain_Four).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_itemMain_Five).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.linear_itemMain_Six).getVisibility());
    }

    @Test
    public void aGroupOfSixteenShowsAllSixLines() {
        View row = gridOf(16);

        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_itemMain_Five).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.linear_itemMain_Six).getVisibility());
    }

    @Test
    public void aGroupOfNineteenShowsItsFourteenthToNineteenthPeople() {
        View row = gridOf(19);

        // Each person from the fourteenth to the nineteenth has a pair of ids here, six pairs, so
        // the loop checks twelve views.
        int[] slots = {R.id.tv_ItemVideo_Fortin, R.id.rv_Fortin, R.id.tv_ItemVideo_Fiftin, R.id.rv_Fiftin,
                R.id.tv_ItemVideo_Sixtin, R.id.rv_Sixtin, R.id.tv_ItemVideo_Seventin, R.id.rv_Seventin,
                R.id.tv_ItemVideo_Eightin, R.id.rv_Eightin, R.id.tv_ItemVideo_Nintin, R.id.rv_Nintin};
        for (int slot : slots) {
            assertEquals(View.VISIBLE, row.findViewById(slot).getVisibility());
        }
    }

    @Test
    public void aRowReusedForASmallerGroupHidesTheSlotsItDoesNotFill() {
        ArrayList<CommonGridModel> groups = new ArrayList<>();
        groups.add(new CommonGridModel("1", people(1, 6)));
        groups.add(new CommonGridModel("2", people(7, 5)));
        // The flat list is empty. The two rows bound below come from the two groups of 6 and 5
        // people.
        PeopleDataAdapter adapter = new PeopleDataAdapter(host, new ArrayList<>(), false, groups);
        // A single holder is made by hand with a throwaway FrameLayout parent, so the same views
        // get bound twice, as recycling would do.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(new FrameLayout(host), adapter.getItemViewType(0));

        adapter.bindViewHolder(holder, 0);
        // Binding group 1 after group 0 must clear the sixth slot, otherwise the earlier group's
        // sixth person would stay on screen.
        adapter.bindViewHolder(holder, 1);

        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_ItemVideo_Five).getVisibility());
        // assertNotEquals accepts GONE or INVISIBLE, whichever the adapter uses to hide an
        // unfilled slot.
        assertNotEquals(View.VISIBLE, holder.itemView.findViewById(R.id.tv_ItemVideo_Six).getVisibility());
    }

    @Test
    public void theNextPagesGroupShowsAboveTheLoadingFooter() {
        PeopleDataAdapter adapter = firstPageAdapter(host);
        RecyclerView list = listOf(adapter);

        nextPage(adapter, people(11, 10));
        // After one more page the rows are the first group at 0, the new page's group at 1 and the
        // footer at 2. Scrolling to the end lays out position 2, so
        // findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(adapter.getItemCount() - 1);
        AppRunner.idle(300);

        assertTrue(list.findViewHolderForAdapterPosition(1) instanceof PeopleDataAdapter.MyViewHolder);
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof PeopleDataAdapter.ProgressHolder);
    }

    @Test
    public void theFirstGroupKeepsOnlyTheFirstPagesPeopleAfterLaterPages() {
        PeopleDataAdapter adapter = firstPageAdapter(host);
        RecyclerView list = listOf(adapter);

        // Pages two to five, each loaded as the list is scrolled to its end; then back to the top.
        for (int page = 2; page <= 5; page++) {
            // page * 10 - 9 gives each page's first id: 11, 21, 31 and 41 for pages two to five.
            nextPage(adapter, people(page * 10 - 9, 10));
            list.scrollToPosition(adapter.getItemCount() - 1);
            AppRunner.idle(300);
        }
        // Scrolling back rebinds position 0, possibly into a holder last used for a later group.
        list.scrollToPosition(0);
        AppRunner.idle(300);

        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // Slot ten shown and slot eleven not shown means the first group still holds exactly its
        // ten people after four addAll calls.
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_ItemVideo_ten).getVisibility());
        assertNotEquals(View.VISIBLE, first.findViewById(R.id.tv_ItemVideo_Eleven).getVisibility());
    }

    @Test
    public void theLoadingFooterIsReportedInsertedAtItsRow() {
        PeopleDataAdapter adapter = firstPageAdapter(host);
        List<Integer> inserted = new ArrayList<>();
        // Only positionStart is recorded. With one group and no footer, the footer should be
        // reported at position 1.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });

        adapter.addLoadingFooter();

        assertEquals(Collections.singletonList(1), inserted);
    }

    @Test
    public void removingTheLoadingFooterReportsOnlyItsRow() {
        PeopleDataAdapter adapter = firstPageAdapter(host);
        List<Integer> removed = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed.add(positionStart);
            }
        });

        // The first page shows no footer; the next page's answer removes one all the same.
        adapter.removeLoadingFooter();
        adapter.addLoadingFooter();
        adapter.removeLoadingFooter();

        // The first remove, with no footer present, must notify nothing. Only the second remove
        // reports position 1, so the list has exactly one entry.
        assertEquals(Collections.singletonList(1), removed);
    }

    @Test
    public void aCandidateWithoutATravelPlanShowsTheBioOnTheCard() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        Gson gson = new Gson();
        // A candidate with no travel plan: the plan fields come without a value.
        ListData first = api.getTravelfriends("alice", "tok-alice", "1").execute().body().getList().get(0);
        JsonObject json = gson.toJsonTree(first).getAsJsonObject();
        json.remove("plan_to_go");
        json.remove("start_date");
        json.remove("end_date");
        List<ListData> cards = new ArrayList<>();
        cards.add(gson.fromJson(json, ListData.class));

        View card = firstRow(new CardStackAdapter(host, cards));

        // root_date gone with tv_textLocation visible is the card's layout for a candidate with no
        // plan.
        assertEquals(View.GONE, card.findViewById(R.id.root_date).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.tv_textLocation).getVisibility());
    }
}
