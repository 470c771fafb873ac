/*
 * Shows a timeline's tour packages in two lists, those on sale and those bought, both filled from
 * a single network response. onCreate reads the timeline flag, user id and user name from the
 * launching intent, binds each recycler to an adapter over a list the activity holds, then calls
 * getData with the stored username and token. getData picks the own-timeline or other-user request
 * from the flag. The Retrofit callback fills the lists, notifies the adapters and, for each
 * section, shows either the recycler or its empty label. The back image only finishes the
 * activity.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TimelineToursAdapter;
import com.brimelio.english.Model.TimelineToursResponse;
import com.brimelio.english.Model.TourItem;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineToursListing extends AppCompatActivity {
    /**
     * Compared case-insensitively with "true" in getData; any other value sends the request for
     * another user's timeline.
     */
    public String currentUserTimeLine = "";
    /**
     * Sent only with the other-user request, to select whose tours come back.
     */
    public String userID = "";
    /**
     * Read only to build the empty label for bought packages.
     */
    public String userName = "";
    public RecyclerView toursRecycler, toursRecyclerBought;
    public ProgressBar progressBar;
    public TextView notoursTv, notoursTvBought;
    /**
     * toursList and tourListBought are the lists the two adapters are built over; they are filled
     * with addAll followed by notifyDataSetChanged on the matching adapter. allList receives the
     * same sale items as toursList.
     */
    public ArrayList<TourItem> toursList,allList,tourListBought;
    public LinearLayout salePckView;
    public ImageView imgBack;

    public SharedPrefrences prefrences;
    public TimelineToursAdapter toursAdapter;
    public TimelineToursAdapter toursAdapterBought;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_tours_listing);
        currentUserTimeLine = getIntent().getStringExtra("IsMyTimeLine");
        userID = getIntent().getStringExtra("userID");
        userName = getIntent().getStringExtra("userName");

        toursRecycler = findViewById(R.id.toursRecycler);
        toursRecyclerBought = findViewById(R.id.toursRecyclerBought);
        progressBar = findViewById(R.id.progressBar);
        salePckView = findViewById(R.id.salePckView);
        notoursTv = findViewById(R.id.notoursTv);
        notoursTvBought = findViewById(R.id.notoursTvBought);
        imgBack = findViewById(R.id.imgBack);

        // Created before the adapters further down, which are built over these same list objects.
        toursList = new ArrayList<>();
        allList = new ArrayList<>();
        tourListBought = new ArrayList<>();

        // Vertical, not reversed.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(TimelineToursListing.this, LinearLayoutManager.VERTICAL, false);
        toursRecycler.setLayoutManager(layoutManager);

        // Each RecyclerView gets its own layout manager because one manager instance cannot be
        // attached to two recyclers at once.
        LinearLayoutManager layoutManager2
                = new LinearLayoutManager(TimelineToursListing.this, LinearLayoutManager.VERTICAL, false);
        toursRecyclerBought.setLayoutManager(layoutManager2);

        toursAdapter = new TimelineToursAdapter(TimelineToursListing.this, toursList);
        toursRecycler.setAdapter(toursAdapter);

        toursAdapterBought = new TimelineToursAdapter(TimelineToursListing.this, tourListBought);
        toursRecyclerBought.setAdapter(toursAdapterBought);


        prefrences = new SharedPrefrences(this);

        // Set before any data arrives; the label only becomes visible when the bought section is
        // empty or the call returns no body. For a userName of "ab" the text reads "ab has not
        // purchased", in quotes, then " any tour package yet" on a second line.
        notoursTvBought.setText("\"" + userName + " has not purchased\"\n any tour package yet");

        // The signed-in user's credentials go with both kinds of request; the viewed user, when it
        // is someone else, is named by userID.
        getData(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });


    }

    /**
     * Returns as soon as the call is enqueued; the progress bar shown here is hidden in whichever
     * callback fires. Items are appended to the lists, so each call adds to whatever earlier calls
     * put there.
     */
    public void getData(String username, String token) {
        progressBar.setVisibility(View.VISIBLE);
        if (currentUserTimeLine.equalsIgnoreCase("true")) {
            ApiInterface apiService = APIClient.getClient(TimelineToursListing.this).create(ApiInterface.class);
            // Only username and token say whose tours are fetched in this branch.
            Call<TimelineToursResponse> call = apiService.getTimelineTours(username, token);
            call.enqueue(new Callback<TimelineToursResponse>() {
                @Override
                public void onResponse(Call<TimelineToursResponse> call, Response<TimelineToursResponse> response2) {
                    progressBar.setVisibility(View.GONE);
                    // Retrofit leaves the body null for a non-2xx status, so such a reply takes
                    // the error path: a toast, and both sections switched to their empty labels.
                    if (response2.body() != null) {
                        // shared helper that returns the response body
                        TimelineToursResponse response = (TimelineToursResponse) com.google.android.gms.internal.measurement.a_2.j(response2, new StringBuilder(), "", "response");
                        // Each section is decided on its own: a null or empty list shows that
                        // section's label and hides its recycler, so the sale list can be empty
                        // while bought items still appear.
                        if (response.getTour_package_sale() != null && response.getTour_package_sale().size() > 0) {
                            toursList.addAll(response.getTour_package_sale());
                            allList.addAll(response.getTour_package_sale());
                            toursAdapter.notifyDataSetChanged();
                            notoursTv.setVisibility(View.GONE);
                            toursRecycler.setVisibility(View.VISIBLE);


                        } else {
                            notoursTv.setVisibility(View.VISIBLE);
                            toursRecycler.setVisibility(View.GONE);
                        }

                        // Bought packages go only to tourListBought; unlike the sale items they
                        // are not copied into allList.
                        if (response.getTour_package_bought() != null && response.getTour_package_bought().size() > 0) {
                            tourListBought.addAll(response.getTour_package_bought());
                            toursAdapterBought.notifyDataSetChanged();
                            notoursTvBought.setVisibility(View.GONE);
                            toursRecyclerBought.setVisibility(View.VISIBLE);


                        }else {
                            notoursTvBought.setVisibility(View.VISIBLE);
                            toursRecyclerBought.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(TimelineToursListing.this, "error", Toast.LENGTH_SHORT).show();
                        notoursTv.setVisibility(View.VISIBLE);
                        toursRecycler.setVisibility(View.GONE);

                        notoursTvBought.setVisibility(View.VISIBLE);
                        toursRecyclerBought.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<TimelineToursResponse> call, Throwable t) {
                    // A toast is shown and the progress bar hidden; the lists and labels stay as
                    // the layout set them.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(TimelineToursListing.this, "failure", Toast.LENGTH_LONG).show();
                }
            });

        } else {

            ApiInterface apiService = APIClient.getClient(TimelineToursListing.this).create(ApiInterface.class);
            // Handled exactly like the own-timeline branch, but the request also carries userID so
            // the server returns the other user's sale and bought packages.
            Call<TimelineToursResponse> call = apiService.getOthersTimelineTours(username, token,userID);
            call.enqueue(new Callback<TimelineToursResponse>() {
                @Override
                public void onResponse(Call<TimelineToursResponse> call, Response<TimelineToursResponse> response2) {
                    progressBar.setVisibility(View.GONE);
                    if (response2.body() != null) {
                        // shared helper that returns the response body
                        TimelineToursResponse response = (TimelineToursResponse) com.google.android.gms.internal.measurement.a_2.j(response2, new StringBuilder(), "", "response");
                        if (response.getTour_package_sale() != null && response.getTour_package_sale().size() > 0) {
                            toursList.addAll(response.getTour_package_sale());
                            allList.addAll(response.getTour_package_sale());
                            toursAdapter.notifyDataSetChanged();
                            notoursTv.setVisibility(View.GONE);
                            toursRecycler.setVisibility(View.VISIBLE);


                        } else {
                            notoursTv.setVisibility(View.VISIBLE);
                            toursRecycler.setVisibility(View.GONE);
                        }

                        if (response.getTour_package_bought() != null && response.getTour_package_bought().size() > 0) {
                            tourListBought.addAll(response.getTour_package_bought());
                            toursAdapterBought.notifyDataSetChanged();
                            notoursTvBought.setVisibility(View.GONE);
                            toursRecyclerBought.setVisibility(View.VISIBLE);


                        }else {
                            notoursTvBought.setVisibility(View.VISIBLE);
                            toursRecyclerBought.setVisibility(View.GONE);
                        }

                    } else {
                        Toast.makeText(TimelineToursListing.this, "error", Toast.LENGTH_SHORT).show();
                        notoursTv.setVisibility(View.VISIBLE);
                        toursRecycler.setVisibility(View.GONE);

                        notoursTvBought.setVisibility(View.VISIBLE);
                        toursRecyclerBought.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<TimelineToursResponse> call, Throwable t) {
                    // As in the other branch, only the toast and the hidden progress bar change;
                    // list contents and label visibility stay as they were.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(TimelineToursListing.this, "failure", Toast.LENGTH_LONG).show();
                }
            });

        }

    }
}
