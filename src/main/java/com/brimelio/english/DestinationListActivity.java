/*
 * Shows a vertical list of liked destinations for either the signed-in user or another user, and
 * toggles a "no followers" label from a separate followers request. onCreate reads the
 * "IsMyTimeLine" and "userID" extras, then getData and castViews each pick an endpoint by whether
 * that flag equals "true", ignoring case. Both requests send the stored username and token and run
 * asynchronously, so their callbacks can arrive in either order. The destinations request drives
 * the progress bar, while the followers request only updates the label and shows toasts.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MyDestinationAdapter;
import com.brimelio.english.Model.DestinationResponse;
import com.brimelio.english.Model.TimelineFollowersResponse;
import com.brimelio.english.Session.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Inherits the prefrences field and the showProgressbar and hideProgressBar helpers from
 * BaseActivity; the three init hooks are empty, so all setup happens in onCreate.
 */
public class DestinationListActivity extends BaseActivity implements View.OnClickListener {
    public RecyclerView rvDestination;
    public ImageView backBtn;
    /**
     * Holds the "IsMyTimeLine" extra; any value other than "true" (case-insensitive) selects the
     * other-user endpoints keyed by userID.
     */
    public String currentUserTimeLine = "";
    public String userID = "";
    public ProgressBar progressBar;
    public TextView noFollowersTv;


    @Override
    public void initComponent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClickListner() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination_list);

        // These two views must be bound before getData, because its callbacks write to them.
        progressBar = findViewById(R.id.progressBar);
        noFollowersTv = findViewById(R.id.noFollowersTv);


        // Both extras are read before getData and castViews, since both branch on
        // currentUserTimeLine and the other-user calls send userID.
        currentUserTimeLine = getIntent().getStringExtra("IsMyTimeLine");
        userID = getIntent().getStringExtra("userID");
        getData(prefrences.getUserData().getUsername() , prefrences.getUserData().getToken());

        castViews();
    }

    /**
     * Gives the list a top-to-bottom LinearLayoutManager before starting the destinations request,
     * so the manager is in place before any adapter arrives.
     */
    private void castViews() {
        rvDestination = findViewById(R.id.rv_destination);
        backBtn = findViewById(R.id.backBtn);
        backBtn.setOnClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDestination.setLayoutManager(manager);
        getDestinations();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    /**
     * Shows the progress bar, requests liked destinations from the own or other-user endpoint, and
     * hides the bar in every callback path.
     */
    private void getDestinations() {
        showProgressbar();

        if (currentUserTimeLine.equalsIgnoreCase("true")) {
            ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
            apiInterface.destinationList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<DestinationResponse>() {
                @Override
                public void onResponse(Call<DestinationResponse> call, Response<DestinationResponse> response) {
                    // An adapter is set only when the body exists, reports "Success" ignoring case
                    // and has at least one liked destination; otherwise the list stays without an
                    // adapter.
                    if (response.body() != null && response.body().getSuccess().equalsIgnoreCase("Success")
                            && response.body().getLikedDestinations() != null &&
                            response.body().getLikedDestinations().size() != 0) {
                        MyDestinationAdapter myDestinationAdapter = new MyDestinationAdapter(DestinationListActivity.this, response.body().getLikedDestinations(), prefrences.getUserData());
                        rvDestination.setAdapter(myDestinationAdapter);
                    }
                    // Sits outside the if so the bar clears even on an empty list or a non-success
                    // body.
                    hideProgressBar();
                }

                @Override
                public void onFailure(Call<DestinationResponse> call, Throwable t) {
                    hideProgressBar();
                }
            });
        } else {
            ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
            // Same flow as the own-timeline branch, except the request also carries userID to name
            // whose destinations to list.
            apiInterface.othersDestinationList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userID).enqueue(new Callback<DestinationResponse>() {
                @Override
                public void onResponse(Call<DestinationResponse> call, Response<DestinationResponse> response) {
                    if (response.body() != null && response.body().getSuccess().equalsIgnoreCase("Success")
                            && response.body().getLikedDestinations() != null &&
                            response.body().getLikedDestinations().size() > 0) {
                        MyDestinationAdapter myDestinationAdapter = new MyDestinationAdapter(DestinationListActivity.this, response.body().getLikedDestinations(), prefrences.getUserData());
                        rvDestination.setAdapter(myDestinationAdapter);
                    }
                    hideProgressBar();

                }

                @Override
                public void onFailure(Call<DestinationResponse> call, Throwable t) {
                    hideProgressBar();

                }
            });
        }

    }

    /**
     * Shows noFollowersTv when the followers list is missing or empty. A null body also shows a
     * short "error" toast, and a failed call shows only a "failure" toast, leaving the label
     * unchanged.
     */
    public void getData(String username, String token) {

        if (currentUserTimeLine.equalsIgnoreCase("true")) {
            APIClient.getClient(this).create(ApiInterface.class).getFollowers(username, token)
                    .enqueue(new Callback<TimelineFollowersResponse>() {
                        @Override
                        public void onResponse(Call<TimelineFollowersResponse> call, Response<TimelineFollowersResponse> response) {
                            if (response.body() != null) {
                                TimelineFollowersResponse resonse = response.body();
                                Log.e("", "response");
                                if (resonse.getFollowers() != null && resonse.getFollowers().size() > 0) {

                                    noFollowersTv.setVisibility(View.GONE);
                                } else {
                                    noFollowersTv.setVisibility(View.VISIBLE);
                                }


                            } else {
                                Toast.makeText(DestinationListActivity.this, "error", Toast.LENGTH_SHORT).show();

                                noFollowersTv.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onFailure(Call<TimelineFollowersResponse> call, Throwable t) {
                            Toast.makeText(DestinationListActivity.this, "failure", Toast.LENGTH_LONG).show();

                        }
                    });
        } else {
            // Unlike the own-timeline branch, this callback also hides progressBar as soon as any
            // response arrives.
            APIClient.getClient(this).create(ApiInterface.class).getOthersFollowers(username, token, userID).enqueue(new Callback<TimelineFollowersResponse>() {
                @Override
                public void onResponse(Call<TimelineFollowersResponse> call, Response<TimelineFollowersResponse> response) {
                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {
                        TimelineFollowersResponse resonse = response.body();
                        Log.e("", "response");
                        if (resonse.getFollowers() != null && resonse.getFollowers().size() > 0) {

                            noFollowersTv.setVisibility(View.GONE);
                        } else {
                            noFollowersTv.setVisibility(View.VISIBLE);
                        }


                    } else {
                        Toast.makeText(DestinationListActivity.this, "error", Toast.LENGTH_SHORT).show();

                        noFollowersTv.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<TimelineFollowersResponse> call, Throwable t) {
                    Toast.makeText(DestinationListActivity.this, "failure", Toast.LENGTH_LONG).show();

                }
            });
        }


    }


}
