/*
 * Shows the users going to one event, identified by the "eventID" intent extra, with a count line
 * built from the "TotalGoing" extra. onCreate binds the views, attaches an adapter over
 * goingListItems, wires the back button and search box, and then calls getData. The Retrofit
 * callback in getData appends the fetched users to goingListItems and refreshes the adapter.
 * Typing in the search box runs filter over goingListItems and hands the matches to the adapter.
 * Tapping a user's profile opens that user's timeline.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TourGoingListAdapter;
import com.brimelio.english.Model.GoingListItem;
import com.brimelio.english.Model.GoingListResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TourGoingListActivity extends BaseActivity implements TourGoingListAdapter.LikesListListner {
    public static SharedPrefrences preferences;
    public TextView noGoingListTv,totalGoingUserTV;
    public RecyclerView GoingUserRecycler;
    public ProgressBar progressBar;
    public String eventID="";
    public String TotalGoing="";
    public ImageView imgBack;
    public SearchView search_view;

    public ArrayList<GoingListItem> goingListItems;
    public ArrayList<GoingListItem> allListItems;

    public TourGoingListAdapter tourGoingListAdapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_going_view_list);
        preferences = new SharedPrefrences(this);
        // Both extras are read as strings, and getStringExtra gives null when one is absent, so a
        // missing "TotalGoing" makes the label read "null going".
        TotalGoing = getIntent().getStringExtra("TotalGoing");
        eventID = getIntent().getStringExtra("eventID");

        imgBack = findViewById(R.id.imgBack);
        goingListItems = new ArrayList<>();
        allListItems = new ArrayList<>();
        GoingUserRecycler = findViewById(R.id.tour_user_list);
        progressBar = findViewById(R.id.progressBar);
        noGoingListTv = findViewById(R.id.noGoingListTv);
        search_view = findViewById(R.id.search_view);

        totalGoingUserTV = findViewById(R.id.totalGoingUserTV);
        totalGoingUserTV.setText(TotalGoing+" going");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        GoingUserRecycler.setLayoutManager(layoutManager);
        // The adapter is built over goingListItems, the list that getData later appends to before
        // it calls notifyDataSetChanged. The activity also registers itself as listener so that
        // profile taps reach profileClick.
        tourGoingListAdapter = new TourGoingListAdapter(this,goingListItems,eventID);
        GoingUserRecycler.setAdapter(tourGoingListAdapter);
        tourGoingListAdapter.addListner(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Filtering runs on every keystroke. Submitting does nothing extra, and returning false
        // leaves the SearchView's default handling in place.
        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                filter(s);
                return false;
            }
        });
        // The fetch starts only after the adapter, listeners and views are set up, so the callback
        // finds them ready. The username and token come from the inherited stored user data.
        getData(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
    }

    /**
     * Matching is a case-insensitive substring test on each item's name, so "an" keeps "Anna" and
     * "Dan" but not "Bob". Clearing the box passes "", which every name contains, so the full list
     * goes back to the adapter.
     */
    private void filter(String text) {
        // creating a new array list to filter our data.
        ArrayList<GoingListItem> filteredlist = new ArrayList<GoingListItem>();

        // running a for loop to compare elements.
        for (GoingListItem item : goingListItems) {
            // checking if the entered string matched with any item of our recycler view.
            if (item.getName().toLowerCase().contains(text.toLowerCase())) {
                // if the item is matched we are
                // adding it to our filtered list.
                filteredlist.add(item);
            }
        }
        // When nothing matches, the adapter keeps whatever it showed before and only a toast
        // appears.
        if (filteredlist.isEmpty()) {
            // if no item is added in filtered list we are
            // displaying a toast message as no data found.
            Toast.makeText(this, "No Data Found..", Toast.LENGTH_SHORT).show();
        } else {
            // at last we are passing that filtered
            // list to our adapter class.
            tourGoingListAdapter.filterList(filteredlist);
        }
    }

    /**
     * Shows the progress bar and asynchronously fetches the going list for eventID. The bar is
     * hidden when a response arrives or the request fails.
     */
    public void getData(String username,String token) {
        progressBar.setVisibility(View.VISIBLE);
        // The request carries the username and token passed in, plus the eventID read in onCreate.
        Call<GoingListResponse> call = APIClient.getClient(this).create(ApiInterface.class).getEventGoingList(username,token,eventID);
                call.enqueue(new Callback<GoingListResponse>() {
                    @Override
                    public void onResponse(Call<GoingListResponse> call, Response<GoingListResponse> response) {
                        progressBar.setVisibility(View.GONE);
                        // Retrofit leaves the body null for an empty reply and for any non-2xx
                        // status, so both cases fall to the empty-state text.
                        if (response.body()!=null){
                            if (response.body().getList()!=null && response.body().getList().size()>0){
                                // Items are appended rather than replacing what is there, so a
                                // second call of getData would list each user twice. The same
                                // items also go into allListItems.
                                goingListItems.addAll(response.body().getList());
                                allListItems.addAll(response.body().getList());
                                tourGoingListAdapter.notifyDataSetChanged();
                                noGoingListTv.setVisibility(View.GONE);
                                GoingUserRecycler.setVisibility(View.VISIBLE);
                            }
                            else {
                                noGoingListTv.setVisibility(View.VISIBLE);
                                GoingUserRecycler.setVisibility(View.GONE);
                            }
                        }else {
                            noGoingListTv.setVisibility(View.VISIBLE);
                            GoingUserRecycler.setVisibility(View.GONE);
                        }
                    }
                    // On failure the list is hidden and the empty-state text is shown with a
                    // toast. Nothing retries the request.
                    @Override
                    public void onFailure(Call<GoingListResponse> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        noGoingListTv.setVisibility(View.VISIBLE);
                        GoingUserRecycler.setVisibility(View.GONE);
                        Toast.makeText(TourGoingListActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The BaseActivity setup hooks are left empty here because onCreate does all the setup inline.
     */
    @Override
    public void initData() {

    }

    /**
     * Row taps from the adapter are ignored. Only profileClick acts.
     */
    @Override
    public void onClick(GoingListItem item) {

    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initClickListner() {

    }

    /**
     * Opens the tapped user's timeline, passing their id as "UserID" and a fixed "likerUser"
     * extra.
     */
    @Override
    public void profileClick(String Id) {
        Intent intent=new Intent(this,MyTimelineActivityNative.class);
        intent.putExtra("UserID",Id);
        intent.putExtra("likerUser","likeUser");
        startActivity(intent);
    }
}
