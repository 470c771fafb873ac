/*
 * Shows a vertical list of the users that a timeline owner follows, loaded from the server for
 * either the signed-in user or another user named by the launching intent. onCreate reads the
 * intent extras, sets up the views and adapter, then calls getData with the stored username and
 * token. getData picks one of two endpoints and enqueues it. A successful response appends the
 * users to the lists, notifies the adapter and toggles between the list and the empty-state text.
 * addDummyData can fill the list with placeholder rows without any request.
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
import com.brimelio.english.Adapter.FollowingAdapter;
import com.brimelio.english.Model.followed.FollowedModel;
import com.brimelio.english.Model.followed.User;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineFollowingListing extends AppCompatActivity {

    public RecyclerView followersRecycler;
    public ProgressBar progressBar;
    public TextView noFollowersTv;
    /**
     * reviewsList holds the users the adapter renders; allList is filled with the same users on
     * each successful load and is not read elsewhere in this class.
     */
    public ArrayList<User> reviewsList, allList;
    public FollowingAdapter followersAdapter;
    public ImageView imgBack;
    public SharedPrefrences prefrences;
    /**
     * Replaced in onCreate by the "IsMyTimeLine" and "userID" intent extras; userID is only sent
     * when the first is not "true".
     */
    public String currentUserTimeLine="", userID="";

    /**
     * Relies on onCreate having created the lists, views and adapter first. Each call appends to
     * reviewsList and allList without clearing them, so repeating it adds rows rather than
     * refreshing them.
     */
    public void getData(String username, String token)
    {
        progressBar.setVisibility(View.VISIBLE);

        // Case-insensitive match on "true" picks the signed-in user's followed list; anything else
        // asks for the list of the user in userID.
        if (currentUserTimeLine.equalsIgnoreCase("true")) {

            ApiInterface apiResponse = APIClient.getClient(TimelineFollowingListing.this).create(ApiInterface.class);
            Call<FollowedModel> call = apiResponse.getFollowedList(username, token);

            call.enqueue(new Callback<FollowedModel>() {
                @Override
                public void onResponse(Call<FollowedModel> call, Response<FollowedModel> response) {

                    progressBar.setVisibility(View.GONE);
                    // A null body, which Retrofit gives for an unsuccessful HTTP status, shows an
                    // "error" toast and the empty-state text.
                    if (response.body() != null) {

                        Log.e("response", "" + new Gson().toJson(response.body()));
                        // No users, either a null list or an empty one, hides the list and shows
                        // the empty-state text.
                        if (response.body().getUsers() != null && response.body().getUsers().size() > 0) {

                            reviewsList.addAll(response.body().getUsers());
                            allList.addAll(response.body().getUsers());
                            // Needed because the adapter was constructed on reviewsList and is not
                            // otherwise told about the appended users.
                            followersAdapter.notifyDataSetChanged();
                            noFollowersTv.setVisibility(View.GONE);
                            followersRecycler.setVisibility(View.VISIBLE);
                        } else {
                            noFollowersTv.setVisibility(View.VISIBLE);
                            followersRecycler.setVisibility(View.GONE);

                        }

                    } else {
                        Toast.makeText(TimelineFollowingListing.this, "error", Toast.LENGTH_SHORT).show();
                        noFollowersTv.setVisibility(View.VISIBLE);
                        followersRecycler.setVisibility(View.GONE);
                    }

                }

                // Unlike both response branches, a failure changes only the progress bar and shows
                // a toast; the list and the empty-state text keep whatever visibility they had
                // before the call.
                @Override
                public void onFailure(Call<FollowedModel> call, Throwable t) {

                    // Failures such as no connection hide the progress bar and raise a toast.
                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(TimelineFollowingListing.this, "failure", Toast.LENGTH_LONG).show();
                }
            });

        }else {

            ApiInterface apiResponse = APIClient.getClient(TimelineFollowingListing.this).create(ApiInterface.class);
            // Same response handling as above, with userID passed to select whose followed users
            // are returned.
            Call<FollowedModel> call = apiResponse.getOthersFollowedList(username, token, userID);

            call.enqueue(new Callback<FollowedModel>() {
                @Override
                public void onResponse(Call<FollowedModel> call, Response<FollowedModel> response) {

                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {

                        Log.e("response", "" + new Gson().toJson(response.body()));
                        if (response.body().getUsers() != null && response.body().getUsers().size() > 0) {

                            reviewsList.addAll(response.body().getUsers());
                            allList.addAll(response.body().getUsers());
                            followersAdapter.notifyDataSetChanged();
                            noFollowersTv.setVisibility(View.GONE);
                            followersRecycler.setVisibility(View.VISIBLE);
                        } else {
                            noFollowersTv.setVisibility(View.VISIBLE);
                            followersRecycler.setVisibility(View.GONE);

                        }

                    } else {
                        Toast.makeText(TimelineFollowingListing.this, "error", Toast.LENGTH_SHORT).show();
                        noFollowersTv.setVisibility(View.VISIBLE);
                        followersRecycler.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<FollowedModel> call, Throwable t) {

                    progressBar.setVisibility(View.GONE);
                    Toast.makeText(TimelineFollowingListing.this, "failure", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Adds ten User objects that carry only the name "Dummy Name" to reviewsList, leaves allList
     * untouched, then shows the list and hides both the progress bar and the empty-state text, all
     * without a network call.
     */
    private void addDummyData()
    {
        for (int i=0; i<10; i++)
        {
            User user=new User();
            user.setName("Dummy Name");
            reviewsList.add(user);
        }

        followersAdapter.notifyDataSetChanged();
        noFollowersTv.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        followersRecycler.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_following_listing);

        currentUserTimeLine = getIntent().getStringExtra("IsMyTimeLine");
        userID = getIntent().getStringExtra("userID");

        followersRecycler = findViewById(R.id.followersRecycler);
        progressBar = findViewById(R.id.progressBar);
        noFollowersTv = findViewById(R.id.noFollowersTv);
        imgBack = findViewById(R.id.imgBack);
        reviewsList = new ArrayList<>();
        allList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(TimelineFollowingListing.this, LinearLayoutManager.VERTICAL, false);
        followersRecycler.setLayoutManager(layoutManager);
        followersAdapter = new FollowingAdapter(TimelineFollowingListing.this, reviewsList);
        followersRecycler.setAdapter(followersAdapter);

        prefrences = new SharedPrefrences(TimelineFollowingListing.this);

        // Called only after the adapter is attached, since its callbacks notify that adapter.
        getData(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimelineFollowingListing.this.finish();

            }
        });


    }

}
