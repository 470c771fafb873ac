/*
 * Lists the users who liked one feed item. The feed id and a like total arrive as intent extras.
 * onCreate shows the total, binds a RecyclerView to an adapter over reviewsList and calls getData
 * with the stored username and token. getData enqueues a Retrofit request whose callback fills the
 * lists and switches between the list and the empty message. Tapping a liker's profile opens that
 * user's timeline screen.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.LikesListAdapter;
import com.brimelio.english.Model.LikesListItem;
import com.brimelio.english.Model.LikesListResponse;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikesListing extends AppCompatActivity implements LikesListAdapter.LikesListListner {

    public int count_like;
    public RecyclerView followersRecycler;
    public TextView like_count_view;
    public ProgressBar progressBar;
    public TextView noFollowersTv;
    /**
     * reviewsList is the adapter's backing list, so adding to it and calling notifyDataSetChanged
     * updates the screen; allList receives the same items.
     */
    public ArrayList<LikesListItem> reviewsList, allList;
    public LikesListAdapter followersAdapter;
    public SharedPrefrences prefrences;
    public String currentUserTimeLine = "";
    public String feedID = "";
    public String totalcount = "";

    public ImageView imgBack;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.likes_listing);

        // Both extras are null when the launching intent does not supply them.
        feedID = getIntent().getStringExtra("feedID");
        totalcount = getIntent().getStringExtra("totalcount");
        followersRecycler = findViewById(R.id.followersRecycler);
        progressBar = findViewById(R.id.progressBar);
        like_count_view=findViewById(R.id.like_count_view);
        if(totalcount!=null||totalcount!=""){
            like_count_view.setText(totalcount);

        }
        noFollowersTv = findViewById(R.id.noFollowersTv);
        imgBack = findViewById(R.id.imgBack);

        reviewsList = new ArrayList<>();
        allList = new ArrayList<>();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        followersRecycler.setLayoutManager(linearLayoutManager);
        // The adapter keeps this reference to reviewsList, so the list must be changed in place
        // and never reassigned.
        followersAdapter = new LikesListAdapter(this, reviewsList);
        followersRecycler.setAdapter(followersAdapter);

        // Registers this activity to receive the row callbacks onClick and profileClick.
        followersAdapter.addListner(this);

        prefrences = new SharedPrefrences(this);
        getData(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken());

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void getData(String user_name, String token) {
        // Shown until the callback runs; both onResponse and onFailure hide it first.
        progressBar.setVisibility(View.VISIBLE);

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        // The Call is raw here; the typed Callback passed to enqueue fixes the response type.
        Call call = apiInterface.getLikesList(user_name, token,
                feedID);

        call.enqueue(new Callback<LikesListResponse>() {
            @Override
            public void onResponse(Call<LikesListResponse> call, Response<LikesListResponse> response) {

                // Retrofit runs this callback on the main thread, so the views can be changed
                // directly.
                progressBar.setVisibility(View.GONE);


                // Retrofit leaves body() null for unsuccessful HTTP responses, and that case shows
                // the empty message.
                if (response.body() != null) {

                    // Only a non-null, non-empty list is shown; a null or empty list leads to the
                    // empty message.
                    if (((LikesListResponse) com.google.android.gms.internal.measurement.a_2.j(response, new StringBuilder(), "", "response")).getList() != null && response.body().getList().size() > 0) {

                        // Items are appended and never cleared, so results pile up if getData is
                        // called more than once.
                        reviewsList.addAll(response.body().getList());
                        allList.addAll(response.body().getList());
                        followersAdapter.notifyDataSetChanged();
                        noFollowersTv.setVisibility(View.GONE);
                        followersRecycler.setVisibility(View.VISIBLE);
                    } else {


                        noFollowersTv.setVisibility(View.VISIBLE);
                        followersRecycler.setVisibility(View.GONE);
                    }


                } else {

                    noFollowersTv.setVisibility(View.VISIBLE);
                    followersRecycler.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<LikesListResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                noFollowersTv.setVisibility(View.VISIBLE);
                followersRecycler.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(LikesListItem item) {

    }

    @Override
    public void profileClick(String user_id) {
        // Starts the timeline screen with the liker's id under "UserID" and a "likerUser" marker
        // extra.
        Intent intent = new Intent(LikesListing.this, MyTimelineActivityNative.class);
        intent.putExtra("UserID", user_id);
        intent.putExtra("likerUser", "likeUser");
        startActivity(intent);

    }
}
