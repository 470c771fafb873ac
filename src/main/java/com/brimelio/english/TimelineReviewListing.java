/*
 * Lists reviews for a timeline, fetched from the server for the signed-in user or for another user
 * whose name arrives in the intent, and lets tabs filter them by star rating. onCreate reads the
 * extras, builds the views and adapter, starts getData and registers the tab and back listeners.
 * getData appends every fetched review to both allList and reviewsList. filterResult later
 * rebuilds reviewsList from allList for the chosen tab. allList therefore acts as the unfiltered
 * master copy, while reviewsList is what the adapter displays.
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

import com.google.android.material.tabs.TabLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ReviewsAdapter;
import com.brimelio.english.Model.profile.Reviews;
import com.brimelio.english.Model.profile.SocialReview;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimelineReviewListing extends AppCompatActivity {

    public RecyclerView reviewsRecycler;
    public ProgressBar progressBar;
    public TabLayout tab_layout;
    public TextView noReviewsTv;
    /**
     * allList keeps every loaded review and is never filtered; reviewsList is the displayed subset
     * that filterResult clears and refills from allList.
     */
    public ArrayList<Reviews> reviewsList, allList;
    public ReviewsAdapter reviewsAdapter;
    public ImageView imgBack;
    public SharedPrefrences prefrences;
    /**
     * Set from the "IsMyTimeLine" extra; only "true" (any case) loads the signed-in user's
     * reviews.
     */
    public String currentUserTimeLine = "";
    /**
     * Set from the "userName" extra and sent only on the other-user request.
     */
    public String otherUserName = "";

    /**
     * Must follow the view and adapter setup in onCreate. Reviews are appended without clearing,
     * and reviewsList is filled unfiltered whatever tab is selected at the time the response
     * arrives.
     */
    public void getData(String username, String token) {
        progressBar.setVisibility(View.VISIBLE);

        if (currentUserTimeLine.equalsIgnoreCase("true")) {

            // Retrofit runs the call in the background and, on Android, posts the callbacks to the
            // main thread, which is why they can update views.
            ApiInterface apiResponse = APIClient.getClient(TimelineReviewListing.this).create(ApiInterface.class);
            Call<SocialReview> call = apiResponse.getReviewsList(username, token);

            call.enqueue(new Callback<SocialReview>() {
                @Override
                public void onResponse(Call<SocialReview> call, Response<SocialReview> response) {

                    progressBar.setVisibility(View.GONE);
                    // Retrofit's body is null for an unsuccessful HTTP status; that case shows an
                    // "error" toast and the empty-state text.
                    if (response.body() != null) {

                        // Logs only the number of reviews, with 0 when the list is null.
                        Log.e("response", "" + (response.body().getReviews() != null ? response.body().getReviews().size() : 0));

                        // A null or empty review list shows the empty-state text in place of the
                        // list.
                        if (response.body().getReviews() != null && response.body().getReviews().size() > 0) {

                            reviewsList.addAll(response.body().getReviews());
                            allList.addAll(response.body().getReviews());
                            reviewsAdapter.notifyDataSetChanged();
                            noReviewsTv.setVisibility(View.GONE);
                            reviewsRecycler.setVisibility(View.VISIBLE);
                        } else {
                            noReviewsTv.setVisibility(View.VISIBLE);
                            reviewsRecycler.setVisibility(View.GONE);

                        }

                    } else {
                        Toast.makeText(TimelineReviewListing.this, "error", Toast.LENGTH_SHORT).show();
                        noReviewsTv.setVisibility(View.VISIBLE);
                        reviewsRecycler.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<SocialReview> call, Throwable t) {

                    progressBar.setVisibility(View.GONE);
                    noReviewsTv.setVisibility(View.VISIBLE);
                    reviewsRecycler.setVisibility(View.GONE);
                    Toast.makeText(TimelineReviewListing.this, "failure", Toast.LENGTH_LONG).show();
                }
            });

        }else {

            ApiInterface apiResponse = APIClient.getClient(TimelineReviewListing.this).create(ApiInterface.class);
            // Identical handling to the branch above; the request adds otherUserName to fetch that
            // user's reviews.
            Call<SocialReview> call = apiResponse.getSocialReview(username, token, otherUserName);

            call.enqueue(new Callback<SocialReview>() {
                @Override
                public void onResponse(Call<SocialReview> call, Response<SocialReview> response) {

                    progressBar.setVisibility(View.GONE);
                    if (response.body() != null) {

                        Log.e("response", "" + (response.body().getReviews() != null ? response.body().getReviews().size() : 0));

                        if (response.body().getReviews() != null && response.body().getReviews().size() > 0) {

                            reviewsList.addAll(response.body().getReviews());
                            allList.addAll(response.body().getReviews());
                            reviewsAdapter.notifyDataSetChanged();
                            noReviewsTv.setVisibility(View.GONE);
                            reviewsRecycler.setVisibility(View.VISIBLE);
                        } else {
                            noReviewsTv.setVisibility(View.VISIBLE);
                            reviewsRecycler.setVisibility(View.GONE);

                        }

                    } else {
                        Toast.makeText(TimelineReviewListing.this, "error", Toast.LENGTH_SHORT).show();
                        noReviewsTv.setVisibility(View.VISIBLE);
                        reviewsRecycler.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onFailure(Call<SocialReview> call, Throwable t) {

                    progressBar.setVisibility(View.GONE);
                    noReviewsTv.setVisibility(View.VISIBLE);
                    reviewsRecycler.setVisibility(View.GONE);
                    Toast.makeText(TimelineReviewListing.this, "failure", Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    /**
     * Rebuilds reviewsList from allList for the selected tab's text and then sets the list or
     * empty-state visibility from the result. Selecting a tab before the data has loaded finds
     * allList empty and shows the empty state.
     */
    private void filterResult(String result) {
        // Text containing "Most" restores every loaded review in load order, undoing any earlier
        // rating filter.
        if (result.contains("Most")) {

            reviewsList.clear();
            reviewsList.addAll(allList);
            reviewsAdapter.notifyDataSetChanged();

        } else {

            String rating = "";

            // Checks digits from 5 down, so the first match wins; text such as "5 and 1" filters
            // on "5". With no digit, rating stays the empty string, and since every string
            // contains "", no review is dropped.
            if (result.contains("5"))
                rating = "5";
            else if (result.contains("4"))
                rating = "4";
            else if (result.contains("3"))
                rating = "3";
            else if (result.contains("2"))
                rating = "2";
            else if (result.contains("1"))
                rating = "1";

            ArrayList<Reviews> filteredList = new ArrayList<>();

            for (int i = 0; i < allList.size(); i++) {

                // Substring match on the rating text rather than a numeric comparison: with rating
                // "4", reviews rated "4" or "4.5" are kept, while "3.5" is dropped.
                if (allList.get(i).getRating().contains(rating)) {
                    filteredList.add(allList.get(i));
                }
            }

            reviewsList.clear();
            reviewsList.addAll(filteredList);
            reviewsAdapter.notifyDataSetChanged();

        }

        // Visibility follows the filtered size, so a tab with no matching reviews shows the
        // empty-state text.
        if (reviewsList.size() > 0) {
            noReviewsTv.setVisibility(View.GONE);
            reviewsRecycler.setVisibility(View.VISIBLE);
        } else {
            noReviewsTv.setVisibility(View.VISIBLE);
            reviewsRecycler.setVisibility(View.GONE);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timeline_review_activity);

        // These extras drive the endpoint choice in getData, so they are read before getData is
        // called below.
        currentUserTimeLine = getIntent().getStringExtra("IsMyTimeLine");
        otherUserName = getIntent().getStringExtra("userName");
        Log.d("OtherUserName", otherUserName);

        reviewsRecycler = findViewById(R.id.reviewsRecycler);
        progressBar = findViewById(R.id.progressBar);
        tab_layout = findViewById(R.id.tab_layout);
        noReviewsTv = findViewById(R.id.noReviewsTv);
        imgBack = findViewById(R.id.imgBack);
        reviewsList = new ArrayList<>();
        allList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(TimelineReviewListing.this, LinearLayoutManager.VERTICAL, false);
        reviewsRecycler.setLayoutManager(layoutManager);
        reviewsAdapter = new ReviewsAdapter(TimelineReviewListing.this, reviewsList);
        reviewsRecycler.setAdapter(reviewsAdapter);

        prefrences = new SharedPrefrences(TimelineReviewListing.this);

        // Uses the username and token that SharedPrefrences stores for the signed-in user; the
        // request starts as soon as the screen is created.
        getData(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());


        // Only selecting a different tab filters; reselecting the current tab or leaving one does
        // nothing.
        tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab's visible label is the filter key, so label text decides which reviews
                // filterResult keeps.
                filterResult(tab.getText().toString());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimelineReviewListing.this.finish();

            }
        });
    }

}
