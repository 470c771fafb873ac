/*
 * Shows a vertical list of followers fetched from the server, either for the signed-in user or for
 * another user named by the launching intent. onCreate reads the intent extras, wires the views
 * and adapter, then calls getData with the username and token held by SharedPrefrences. getData
 * picks one of two endpoints and enqueues it. Its callback appends the returned followers to the
 * lists, refreshes the adapter and switches between the list and the empty-state text. The
 * progress bar stays visible until either callback runs.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FollowerAdapter;
import com.brimelio.english.Model.FollowersItem;
import com.brimelio.english.Model.TimelineFollowersResponse;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineFollowersListing extends AppCompatActivity {

    public RecyclerView followersRecycler;
    public ProgressBar progressBar;
    public TextView noFollowersTv;
    /**
     * reviewsList is the list handed to the adapter and is what gets rendered; allList receives
     * the same items on every successful load and is not read anywhere else in this class.
     */
    public ArrayList<FollowersItem> reviewsList, allList;
    public FollowerAdapter followersAdapter;
    public ImageView imgBack;
    public SharedPrefrences prefrences;
    /**
     * Both fields are overwritten from intent extras in onCreate; currentUserTimeLine selects the
     * endpoint in getData, and userID is sent only on the other-user path.
     */
    public String currentUserTimeLine="", userID="";

    /**
     * Must run after onCreate has built the views, lists and adapter, because both callbacks write
     * to them. Results are appended rather than replacing, so a second call would add the returned
     * followers again below the first batch.
     */
    public void getData(String username, String token)
    {
        progressBar.setVisibility(View.VISIBLE);

        // Only the text "true", in any letter case, selects the signed-in user's endpoint; any
        // other value takes the other-user request keyed by userID.
        if (currentUserTimeLine.equalsIgnoreCase("true")) {


            // Retrofit builds an implementation of ApiInterface; enqueue runs the call off the
            // main thread, and Retrofit on Android delivers the callbacks on the main thread, so
            // views can be changed directly inside them.
            ApiInterface apiResponse = APIClient.getClient(TimelineFollowersListing.this).create(ApiInterface.class);
            Call<TimelineFollowersResponse> call = apiResponse.getFollowers(username, token);

            call.enqueue(new Callback<TimelineFollowersResponse>() {
                @Override
                public void onResponse(Call<TimelineFollowersResponse> call, Response<TimelineFollowersResponse> response) {

                    progressBar.setVisibility(View.GONE);
                    // Retrofit leaves the body null for an unsuccessful HTTP status, which falls
                    // to the branch below with a short "error" toast and the empty-state view.
                    if (response.body() != null) {

                        // Serializes the whole parsed response back to JSON with Gson, only for
                        // the log.
                        Log.e("response", "" + new Gson().toJson(response.body()));
                        // A null or zero-length followers list counts as no followers, so the
                        // empty-state text replaces the list.
                        if (response.body().getFollowers() != null && response.body().getFollowers().size() > 0) {

                            reviewsList.addAll(response.body().getFollowers());
                            allList.addAll(response.body().getFollowers());
                            // The adapter was built on reviewsList, so it is notified after the
                            // append to redraw the rows.
                            followersAdapter.notifyDataSetChanged();
                            noFollowersTv.setVisibility(View.GONE);
                            followersRecycler.setVisibility(View.VISIBLE);
                        } else {
                            noFollowersTv.setVisibility(View.VISIBLE);
                            followersRecycler.setVisibility(View.GONE);

                        }

                    } else {
                        Toast.makeText(TimelineFollowersListing.this, "error", Toast.LENGTH_SHORT).show();
                        noFollowersTv.setVisibility(View.VISIBLE);
                        followersRecycler.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<TimelineFollowersResponse> call, Throwable t) {

                    // On a network or conversion failure, a toast is shown and the empty-state
                    // view replaces the progress bar.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(TimelineFollowersListing.this, "failure", Toast.LENGTH_LONG).show();
                    noFollowersTv.setVisibility(View.VISIBLE);
                    followersRecycler.setVisibility(View.GONE);
                }
            });

        }else {

            // Handled exactly like the branch above; only the request differs, adding userID to
            // choose whose followers come back.
            ApiInterface apiResponse = APIClient.getClient(TimelineFollowersListing.this).create(ApiInterface.class);
            Call<TimelineFollowersResponse> call = apiResponse.getOthersFollowers(username, token, userID);

            call.enqueue(new Callback<TimelineFollowersResponse>() {
                @Override
                public void onResponse(Call<TimelineFollowersResponse> call, Response<TimelineFollowersResponse> response) {

                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {

                        Log.e("response", "" + new Gson().toJson(response.body()));
                        if (response.body().getFollowers() != null && response.body().getFollowers().size() > 0) {

                            reviewsList.addAll(response.body().getFollowers());
                            allList.addAll(response.body().getFollowers());
                            followersAdapter.notifyDataSetChanged();
                            noFollowersTv.setVisibility(View.GONE);
                            followersRecycler.setVisibility(View.VISIBLE);
                        } else {
                            noFollowersTv.setVisibility(View.VISIBLE);
                            followersRecycler.setVisibility(View.GONE);

                        }

                    } else {
                        Toast.makeText(TimelineFollowersListing.this, "error", Toast.LENGTH_SHORT).show();
                        noFollowersTv.setVisibility(View.VISIBLE);
                        followersRecycler.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<TimelineFollowersResponse> call, Throwable t) {

                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(TimelineFollowersListing.this, "failure", Toast.LENGTH_LONG).show();
                    noFollowersTv.setVisibility(View.VISIBLE);
                    followersRecycler.setVisibility(View.GONE);
                }
            });
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_followers_listing);

        currentUserTimeLine = getIntent().getStringExtra("IsMyTimeLine");
        userID = getIntent().getStringExtra("userID");

        followersRecycler = findViewById(R.id.followersRecycler);
        progressBar = findViewById(R.id.progressBar);
        noFollowersTv = findViewById(R.id.noFollowersTv);
        imgBack = findViewById(R.id.imgBack);
        reviewsList = new ArrayList<>();
        allList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(TimelineFollowersListing.this, LinearLayoutManager.VERTICAL, false);
        followersRecycler.setLayoutManager(layoutManager);
        followersAdapter = new FollowerAdapter(TimelineFollowersListing.this, reviewsList);
        followersRecycler.setAdapter(followersAdapter);

        prefrences = new SharedPrefrences(TimelineFollowersListing.this);

        getData(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimelineFollowersListing.this.finish();

            }
        });


    }
}
