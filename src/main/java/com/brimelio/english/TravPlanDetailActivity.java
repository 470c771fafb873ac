/*
 * Shows another traveller's profile and trip: name, avatar, mutual friends and trip summary come
 * from Intent extras, and the rest arrives from four asynchronous requests that onCreate starts
 * one after another: timeline images, the user's plans, their ratings and the route time from the
 * current position. Each request is keyed by selectedUserID or by the coordinates read from the
 * extras, so onCreate must read the extras before it starts any request. The requests don't depend
 * on each other, and each callback only toggles and fills its own views. The plans list is a
 * single ArrayList shared with FriendsPlanDetailsAdapter and refilled in place, so the adapter
 * must exist before getPlansData is called.
 */
package com.brimelio.english;

import okhttp3.ResponseBody;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FriendsPlanDetailsAdapter;
import com.brimelio.english.Adapter.TravPlanDetailsImagesAdapter;
import com.brimelio.english.Model.FriendsPlanResponse;
import com.brimelio.english.Model.UserRatingsResponse;
import com.brimelio.english.Model.userimages.UserImagesResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import com.google.gson.Gson;

public class TravPlanDetailActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public ProgressBar imageProgressBar;
    public LinearLayoutManager linearLayoutManager;
    public TravPlanDetailsImagesAdapter recycleImageAdapter;
    public ImageView back_btn;
    public TextView title, mutualfriends, plans, description;
    public CircleImageView imageCircle;
    public Button joinBtn;
    public TextView title_name, ratingTV, reviewTV, noplansTv;
    public RatingBar ratingBar;
    public LinearLayout noImagesView;
    public RecyclerView recyclerViewPlans;
    public LinearLayout noPlans;
    /**
     * Backing list handed to recyclerAdapterPlans in onCreate; getPlansData clears and refills
     * this same object so the adapter's reference stays valid, and Selection reads plans from it
     * by position.
     */
    public ArrayList<FriendsPlanResponse.K> arrayList = new ArrayList<>();
    public FriendsPlanDetailsAdapter recyclerAdapterPlans;
    public String user_name, token;
    public TextView homeTownTv, distanceTv;
    /**
     * Filled from Intent extras in onCreate; any extra the caller did not put stays null.
     */
    private String selectedUserID, selectedName, selectedUrl, selectedPlanID, selectedPlans, selectedLocation, selectedMutual, selectedDays, selectedStartdatee, homeTown;
    /**
     * These four coordinates default to 0.0 when the extra is absent, so getTime then routes from
     * or to 0.0,0.0.
     */
    private Double selectedLat;
    private Double selectedLong;
    private Double currentLat;
    private Double currentLong;

    /**
     * Loads the selected user's plans; the list is shown only for a success message with a
     * non-empty list, and every other outcome (null body, other message, null or empty list,
     * network failure) hides the list and shows the noPlans view.
     */
    public void getPlansData() {
        // Uses the inherited prefrences and also stores token and user_name in this activity's
        // fields, unlike the other request methods, which use locals.
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        retrofit2.Call<com.brimelio.english.Model.FriendsPlanResponse> call = com.brimelio.english.API.APIClient.getClient(TravPlanDetailActivity.this).create(ApiInterface.class).getPlansByUserID(user_name, token, selectedUserID);
        call.enqueue(new retrofit2.Callback<com.brimelio.english.Model.FriendsPlanResponse>() {
            @Override
            public void onResponse(retrofit2.Call<FriendsPlanResponse> call, retrofit2.Response<FriendsPlanResponse> response) {
                if (response.body() != null) {
                    Log.w("response", response.body() + "");
                    // Case-sensitive match on the literal "succes"; any other message, even with a
                    // list present, is treated as no plans.
                    if (response.body().getMsg().equals("succes")) {
                        if (response.body().getList() != null && response.body().getList().size() > 0) {
                            recyclerViewPlans.setVisibility(View.VISIBLE);
                            noPlans.setVisibility(View.GONE);
                            // Clear then addAll rather than replacing the list, and
                            // notifyDataSetChanged redraws every row since positions are not
                            // tracked.
                            arrayList.clear();
                            arrayList.addAll(response.body().getList());
                            recyclerAdapterPlans.notifyDataSetChanged();
                        } else {
                            recyclerViewPlans.setVisibility(View.GONE);
                            noPlans.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerViewPlans.setVisibility(View.GONE);
                        noPlans.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerViewPlans.setVisibility(View.GONE);
                    noPlans.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<FriendsPlanResponse> call, Throwable t) {
                recyclerViewPlans.setVisibility(View.GONE);
                noPlans.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Asks a routing service for travel time and distance from the current position to the given
     * point and writes them into distanceTv; the third parameter is not read.
     */
    public void getTime(double selectedLat, double selectedLong, String optimeseleced) {
        try {
            // Built by string concatenation of the Double fields, e.g. currentLat 12.5 and
            // currentLong 77.6 give "12.5,77.6".
            String origin = currentLat + "," + currentLong;
            String dest = selectedLat + "," + selectedLong;
            String sensor = "false";
            // This value goes in the argument slot named units of getrootTime.
            String units = "driving";
            // The request key or URL comes from a string resource passed as the last argument.
            String url = getResources().getString(R.string.google_root_time_key);
            retrofit2.Call<ResponseBody> call = com.brimelio.english.API.APIClient.getClient(TravPlanDetailActivity.this).create(com.brimelio.english.API.ApiInterface.class).getrootTime(origin, dest, sensor, units, url);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(retrofit2.Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        // A null body (for example a non-2xx reply) leaves distanceTv as it was.
                        if (response.body() == null) {
                            return;
                        }
                        // string() consumes the body, so it is read once and parsed from that
                        // single string.
                        JSONObject jobj = new JSONObject(response.body().string());
                        // Reads routes[0].legs[0]; an empty routes or legs array throws
                        // JSONException, which is caught below and leaves the text unchanged.
                        String distance = jobj.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("distance").getString("text");
                        String duration = jobj.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getString("text");
                        // Duration first with the distance in parentheses and no space, e.g. "15
                        // mins(8 km)".
                        distanceTv.setText(duration + "(" + distance + ")");
                        Log.e("distance", "distance ======= " + distance);
                        Log.e("duration", "duration ======= " + duration);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(retrofit2.Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Loads the selected user's timeline images into the horizontal recyclerView; the progress bar
     * shows until a response or failure arrives, and a fresh adapter is built only when the list
     * is non-empty.
     */
    public void getUserImagesData() {
        imageProgressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        // Local instance that shadows the inherited prefrences for this method.
        SharedPrefrences prefrences = new SharedPrefrences(TravPlanDetailActivity.this);
        String token = prefrences.getUserData().getToken();
        String username = prefrences.getUserData().getUsername();
        // The fixed last argument "1" is sent as given.
        retrofit2.Call<com.brimelio.english.Model.userimages.UserImagesResponse> call = com.brimelio.english.API.APIClient.getClient(TravPlanDetailActivity.this).create(ApiInterface.class).getUserTimelineImages(username, token, selectedUserID, "1");
        call.enqueue(new retrofit2.Callback<com.brimelio.english.Model.userimages.UserImagesResponse>() {
            @Override
            public void onResponse(retrofit2.Call<UserImagesResponse> call, Response<UserImagesResponse> response) {
                if (response.body() != null) {
                    Log.w("response", response.body() + "");
                    if (response.body().getList() != null && response.body().getList().size() > 0) {
                        // A new adapter is created on each response, wiring its arrow and button
                        // callbacks to this activity's layout manager and back navigation.
                        recycleImageAdapter = new TravPlanDetailsImagesAdapter(TravPlanDetailActivity.this, response.body().getList(), new TravPlanDetailsImagesAdapter.ItemClick() {

                            @Override
                            public void leftArrow(int position) {
                                // Steps back one item from the first visible one, e.g. first
                                // visible 3 scrolls to 2; at 0 it stays at 0.
                                if (linearLayoutManager.findFirstVisibleItemPosition() > 0) {
                                    recyclerView.smoothScrollToPosition(linearLayoutManager.findFirstVisibleItemPosition() - 1);
                                } else {
                                    recyclerView.smoothScrollToPosition(0);
                                }
                            }

                            @Override
                            public void backButton(int position) {
                                // Both backButton and searchButton leave the screen through
                                // onBackPressed.
                                TravPlanDetailActivity.this.onBackPressed();
                            }

                            @Override
                            public void rightArrow(int position) {
                                // Scrolls to the item after the last visible one, e.g. last
                                // visible 2 goes to 3.
                                recyclerView.smoothScrollToPosition(linearLayoutManager.findLastVisibleItemPosition() + 1);
                            }

                            @Override
                            public void searchButton(int position) {

                                TravPlanDetailActivity.this.onBackPressed();
                            }
                        });
                        recyclerView.setAdapter(recycleImageAdapter);
                        imageProgressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                    } else {
                        imageProgressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        noImagesView.setVisibility(View.VISIBLE);
                        // The toast appears only for an empty or null list, not for a null body or
                        // a failed call.
                        Toast.makeText(getBaseContext(), "No Images Found", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    imageProgressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    noImagesView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<UserImagesResponse> call, Throwable t) {
                imageProgressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                noImagesView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Fetches the selected user's rating, review count and star value; nothing on screen changes
     * unless the message matches "retrived" ignoring case.
     */
    public void getUserRatings() {
        SharedPrefrences prefrences = new SharedPrefrences(TravPlanDetailActivity.this);
        String token = prefrences.getUserData().getToken();
        String username = prefrences.getUserData().getUsername();
        retrofit2.Call<com.brimelio.english.Model.UserRatingsResponse> call = com.brimelio.english.API.APIClient.getClient(TravPlanDetailActivity.this).create(ApiInterface.class).getUserRatings(username, token, selectedUserID);
        call.enqueue(new retrofit2.Callback<com.brimelio.english.Model.UserRatingsResponse>() {
            @Override
            public void onResponse(retrofit2.Call<UserRatingsResponse> call, Response<UserRatingsResponse> response) {
                if (response.body() != null) {
                    Log.w("response", response.body() + "");
                    if (response.body().getMsg().equalsIgnoreCase("retrived")) {
                        // getRating is shown as text as returned.
                        ratingTV.setText(response.body().getRating());
                        // The review count is the size of the reviews list; with no reviews
                        // reviewTV keeps its layout text.
                        if (response.body().getReviews() != null && response.body().getReviews().size() > 0) {
                            reviewTV.setText(response.body().getReviews().size() + "");
                        }
                        // The star display is driven by getNo_of_ratings parsed as a float, so it
                        // must be a numeric string or parseFloat throws.
                        ratingBar.setRating(Float.parseFloat(response.body().getNo_of_ratings()));
                    } else {
                        Toast.makeText(getBaseContext(), "No Ratings Found", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            // A failed call is ignored and the rating views keep their layout values.
            @Override
            public void onFailure(retrofit2.Call<UserRatingsResponse> call, Throwable t) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travplandetail_activity);
        // Runs the activity fullscreen, hiding the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_images);
        noImagesView = (LinearLayout) findViewById(R.id.noImagesView);
        imageProgressBar = (ProgressBar) findViewById(R.id.imageProgressBar);
        noplansTv = findViewById(R.id.noplansTv);
        ratingBar = findViewById(R.id.ratingBar);
        title_name = findViewById(R.id.title_name);
        ratingTV = findViewById(R.id.ratingTV);
        reviewTV = findViewById(R.id.reviewTV);
        title = (TextView) findViewById(R.id.title);
        mutualfriends = (TextView) findViewById(R.id.mututal_friends);
        plans = (TextView) findViewById(R.id.plans);
        description = (TextView) findViewById(R.id.description);
        joinBtn = (Button) findViewById(R.id.join_button);
        imageCircle = (CircleImageView) findViewById(R.id.imageCircle);
        back_btn = (ImageView) findViewById(R.id.back_btn);
        homeTownTv = findViewById(R.id.homeTown);
        distanceTv = findViewById(R.id.distance);
        // Horizontal manager kept in a field because the image adapter's arrow callbacks query its
        // visible positions.
        linearLayoutManager = new LinearLayoutManager(TravPlanDetailActivity.this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        selectedName = getIntent().getStringExtra("selectedName");
        selectedUrl = getIntent().getStringExtra("selectedUrl");
        selectedPlanID = getIntent().getStringExtra("selectedPlanID");
        selectedPlans = getIntent().getStringExtra("selectedPlans");
        selectedLocation = getIntent().getStringExtra("selectedLocation");
        selectedMutual = getIntent().getStringExtra("selectedMutual");
        selectedUserID = getIntent().getStringExtra("selectedUserID");
        selectedDays = getIntent().getStringExtra("selectedDays");
        selectedStartdatee = getIntent().getStringExtra("selectedStartdatee");
        homeTown = getIntent().getStringExtra("selectedHomeTown");
        selectedLat = getIntent().getDoubleExtra("selectedLat", 0.0);
        selectedLong = getIntent().getDoubleExtra("selectedLong", 0.0);
        currentLat = getIntent().getDoubleExtra("currentLat", 0.0);
        currentLong = getIntent().getDoubleExtra("currentLong", 0.0);
        // Runs before recyclerViewPlans and noPlans are looked up; it only touches the image
        // views, which are already bound.
        getUserImagesData();
        title_name.setText(selectedName);
        title.setText(selectedName);
        mutualfriends.setText(selectedMutual);
        // E.g. selectedDays "5" gives "5 days plan".
        plans.setText(selectedDays + " days plan");
        // E.g. "Planning to Goa on 12-03"; a missing extra appears as "null" in the text.
        description.setText("Planning to " + selectedLocation + " on " + selectedStartdatee);
        homeTownTv.setText(selectedLocation);
        // Loads the avatar scaled to 50x50 pixels, showing the user drawable until the image
        // arrives or if it fails.
        RequestCreator request = Picasso.get().load(selectedUrl);
        request.resize(50, 50);
        request.placeholder(R.drawable.user);
        request.into(imageCircle);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerViewPlans = findViewById(R.id.recyclerView_PLans);
        noPlans = findViewById(R.id.noPlans);
        // Prefixes the no-plans message with the user's name.
        noplansTv.setText(selectedName + " " + getResources().getString(R.string.noplans_txt));
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(TravPlanDetailActivity.this, RecyclerView.VERTICAL, false);
        recyclerViewPlans.setLayoutManager(layoutManager1);
        // The adapter gets the current coordinates and the shared arrayList; the join_plan
        // callback does nothing.
        recyclerAdapterPlans = new FriendsPlanDetailsAdapter(TravPlanDetailActivity.this, currentLat, currentLong, arrayList, new FriendsPlanDetailsAdapter.ItemSelection() {
            @Override
            public void Selection(int pos) {
                Intent intent = new Intent(TravPlanDetailActivity.this, com.brimelio.english.PlanLocationActivity.class);
                intent.putExtra("check_val", "1");
                Gson serializer = new Gson();
                // Sends the tapped plan to PlanLocationActivity as a JSON string under "data",
                // with check_val "1".
                String jsObj = serializer.toJson(arrayList.get(pos));
                intent.putExtra("data", jsObj);
                startActivity(intent);
            }

            @Override
            public void join_plan(int pos) {

            }
        });
        recyclerViewPlans.setAdapter(recyclerAdapterPlans);
        // Called only after the adapter is attached, so its callback always has an adapter to
        // notify.
        getPlansData();
        getUserRatings();
        getTime(selectedLat, selectedLong, "");
    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

}
