/*
 * Lists mutual friends in a vertical RecyclerView. onCreate decodes the "data" extra from JSON
 * into a TravPlanResponse.K and shows that object's mutual-friend list.
 * getFriendsCurrentLocationData instead clears the same list and refills it from the
 * friends-location endpoint, turning each returned entry into a MutualFrndData and attaching a new
 * adapter. The list, travData and the static prefrences are shared by both paths.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MutualFriendListAdapter;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsLocationResponse;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

public class MutualFriendsListActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance and reassigned in each onCreate; it is handed to
     * every adapter this class creates.
     */
    public static SharedPrefrences prefrences;
    public TravPlanResponse.K travData;
    public String user_name;
    public ImageView back_button;
    public String token;
    public MutualFriendListAdapter mutualFriendListAdapter;
    public ArrayList<TravPlanResponse.K.MutualFrndData> mutualFrndArrayList;

    public RecyclerView recyclerView;

    public boolean status = false;

    /**
     * Relies on onCreate having run: it uses mutualFrndArrayList and needs travData as the
     * enclosing object for new MutualFrndData rows.
     */
    public void getFriendsCurrentLocationData() {
        // Clearing first makes the server rows replace the ones taken from the intent instead of
        // being added after them.
        mutualFrndArrayList.clear();
        showProgressbar();
        // Token and username are read fresh from preferences on each call and kept in fields.
        SharedPrefrences preferences = new SharedPrefrences(this);
        token = preferences.getUserData().getToken();
        user_name = preferences.getUserData().getUsername();
        APIClient.getClient(this).create(ApiInterface.class).getFriendsCurrentLocation(user_name, token).enqueue(new Callback<FriendsLocationResponse>() {
            @Override
            public void onResponse(Call<FriendsLocationResponse> call, Response<FriendsLocationResponse> response) {
                if (response.body() != null) {

                    Log.d("TravPlanApisResponse", response.toString());

                    FriendsLocationResponse travPlanResponse = (FriendsLocationResponse) com.google.android.gms.internal.measurement.a_2.j(response, new StringBuilder(), "", "response");
                    // Rows are built only when the message, trimmed, equals "successfully"
                    // ignoring case; the rows themselves are read from response.body().
                    if (travPlanResponse.getMsg().trim().equalsIgnoreCase("successfully")) {
                        if (response.body().getList() != null) {
                            for (int i = 0; i < response.body().getList().size(); i++) {
                                // MutualFrndData is an inner class of K, so each row needs an
                                // enclosing K instance, here travData.
                                TravPlanResponse.K.MutualFrndData mutualFrndData = travData.new MutualFrndData();
                                // The response spells the avatar getter getAvator; it maps onto
                                // setAvatar.
                                mutualFrndData.setAvatar(response.body().getList().get(i).getAvator());
                                mutualFrndData.setStatus(response.body().getList().get(i).getStatus());
                                mutualFrndData.setUserId(response.body().getList().get(i).getUser_id());
                                mutualFrndData.setUserName(response.body().getList().get(i).getUsername());
                                mutualFrndArrayList.add(mutualFrndData);
                            }

                            // A new layout manager and adapter are attached after each successful
                            // load rather than notifying the existing adapter.
                            recyclerView.setLayoutManager(new LinearLayoutManager(MutualFriendsListActivity.this, LinearLayoutManager.VERTICAL, false));
                            mutualFriendListAdapter = new MutualFriendListAdapter(MutualFriendsListActivity.this, mutualFrndArrayList, prefrences);
                            recyclerView.setAdapter(mutualFriendListAdapter);
                        }
                    }
                }
                // Runs for every response, including a null body or a message other than
                // "successfully", so the progress bar never stays up after a reply.
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<FriendsLocationResponse> call, Throwable t) {
                hideProgressBar();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mutual_friends_list);

        // The activity must be started with a "data" extra holding a K as JSON, because travData
        // is used below without a null check.
        travData = (TravPlanResponse.K) new Gson().fromJson(getIntent().getStringExtra("data"), TravPlanResponse.K.class);

        prefrences = new SharedPrefrences(this);

        mutualFrndArrayList = new ArrayList<>();
        back_button = findViewById(R.id.back_btn);

        recyclerView = findViewById(R.id.recyclerView);

        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The first list shown is the mutual-friend list embedded in the passed data; no network
        // call is made here.
        mutualFrndArrayList.addAll(travData.getMutualFrndDataArrayList());

        recyclerView.setLayoutManager(new LinearLayoutManager(MutualFriendsListActivity.this, LinearLayoutManager.VERTICAL, false));
        mutualFriendListAdapter = new MutualFriendListAdapter(MutualFriendsListActivity.this, mutualFrndArrayList, prefrences);
        recyclerView.setAdapter(mutualFriendListAdapter);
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
