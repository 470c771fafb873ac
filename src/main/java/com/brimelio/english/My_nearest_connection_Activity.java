/*
 * Shows the signed-in user's near connections and sends connection actions for people in that
 * list. onCreate shows the inherited progress dialog, wires the back button and starts callAPI,
 * whose callback fills list, builds the RecyclerView and its adapter, and hides the dialog. The
 * adapter calls back through the RecyclerViewClick methods, each of which enqueues one Retrofit
 * request carrying the person id plus the stored username and token. Those replies are only logged
 * or read; they never change list or the adapter, so the rows on screen stay as first loaded.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.NearConnectionLIstAdapter;
import com.brimelio.english.Model.NearConnectionHobbyResponseResult;
import com.brimelio.english.Model.connectModel.RemoveConnectModel;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_nearest_connection_Activity extends BaseActivity implements NearConnectionLIstAdapter.RecyclerViewClick {

    public ImageView ivBack;
    public String currentUserTimeLine = "";
    public String userID = "";

    /**
     * Last successful reply body from callAPI; list is filled from its result, so this stays null
     * until the first 2xx reply arrives.
     */
    public NearConnectionHobbyResponse res;
    /**
     * Backing list handed to the adapter, so the rows show exactly what this list holds.
     */
    public ArrayList<NearConnectionHobbyResponseResult> list;
    private NearConnectionLIstAdapter adapter;

    /**
     * A fresh Retrofit service is built for each call, and the username and token from the
     * inherited prefrences go with the request. Retrofit on Android delivers these callbacks on
     * the main thread, which is why they can touch views and the dialog directly.
     */
    private void callAPI() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<NearConnectionHobbyResponse> call;
        call = apiInterface.getNearConnectionList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<NearConnectionHobbyResponse>() {
            @Override
            public void onResponse(
                    Call<NearConnectionHobbyResponse> call,
                    Response<NearConnectionHobbyResponse> response
            ) {
                if (response.isSuccessful()) {
                    res = response.body();
                    // Appends rather than replaces, so anything already in list stays; with the
                    // single call from onCreate it starts empty.
                    list.addAll(res.getResult());
                    // The RecyclerView gets its layout manager and adapter only once data arrives;
                    // after a non-2xx reply or a network failure none is set and the screen shows
                    // no rows.
                    RecyclerView rcv_data = findViewById(R.id.recyclet_list_connection);
                    rcv_data.setLayoutManager(new LinearLayoutManager(My_nearest_connection_Activity.this));
                    adapter = new NearConnectionLIstAdapter(My_nearest_connection_Activity.this, list);
                    rcv_data.setAdapter(adapter);
                } else {
                    Toast.makeText(My_nearest_connection_Activity.this, "error", Toast.LENGTH_SHORT).show();
                }
                // Hidden in both branches here and again in onFailure, so the spinner from
                // onCreate is closed whatever the HTTP status.
                progressDialog.hide();
            }

            @Override
            public void onFailure(Call<NearConnectionHobbyResponse> call, Throwable t) {
                Toast.makeText(My_nearest_connection_Activity.this, "failure", Toast.LENGTH_SHORT).show();
                progressDialog.hide();
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_my_connection2_);
        // Shown before the request starts; only callAPI's callbacks hide it.
        progressDialog.show();

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        // Must be created before callAPI, because the response callback appends straight into it.
        list = new ArrayList<>();

        callAPI();
    }

    /**
     * Sends the disconnect request with the person id first, then the stored username and token. A
     * 2xx reply's result is only logged, and network failures are dropped silently.
     */
    @Override
    public void statusDisconnect(String personId, String name) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<RequestToConnectModel> call = apiInterface.requestToPersonDisConnect(personId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                if (response.isSuccessful()) {
                    Log.e("responseData", response.body().getResult().toString());
                }
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
            }
        });
    }

    /**
     * Removes an existing connection. This one builds the client from the application context, and
     * on a non-2xx reply a toast appears only if reading the error body throws; network failures
     * just print the stack trace.
     */
    @Override
    public void statusDisconnectFromFriend(String personId, String name) {
        ApiInterface apiInterface = APIClient.getClient(getApplicationContext()).create(ApiInterface.class);
        Call<RemoveConnectModel> call = apiInterface.requestToRemoveConnect(personId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<RemoveConnectModel>() {
            @Override
            public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                if (response.isSuccessful()) {
                    Log.e("responseData", response.body().getMessage());
                } else {
                    try {
                        response.errorBody().toString();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<RemoveConnectModel> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * This request takes username and token first and then the person id and name, an order
     * different from the connect calls. The reply's result is read but not shown, and failures are
     * ignored.
     */
    @Override
    public void statusFollow(String personId, String name) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<RequestToConnectModel> call = apiInterface.requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), personId, name);
        call.enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                if (response.isSuccessful()) {
                    response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
            }
        });
    }

    /**
     * Sends a connection invitation for personId; a 2xx reply's result is logged and nothing on
     * screen changes.
     */
    @Override
    public void statusInvitetoConnect(String personId, String name) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<RequestToConnectModel> call = apiInterface.requestToPeopleInviteConnect(personId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                if (response.isSuccessful()) {
                    Log.e("responseData", response.body().getResult().toString());

                }
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
            }
        });
    }

    /**
     * Withdraws a pending invitation with the same argument order as the invite call; only a 2xx
     * result is logged.
     */
    @Override
    public void statusRemoveInvitation(String personId, String name) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<RequestToConnectModel> call = apiInterface.requestToPeopleInviteDisConnect(personId, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                if (response.isSuccessful()) {
                    Log.e("responseData", response.body().getResult().toString());
                }
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
            }
        });
    }

    @Override
    public void statusUnfollow(String personId, String name) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<RequestToConnectModel> call = apiInterface.requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), personId, name);
        call.enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                if (response.isSuccessful()) {
                    response.body().getResult();
                }
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
            }
        });
    }

    /**
     * Hooks required by BaseActivity, left empty; onCreate here sets up the screen itself and does
     * not call them.
     */
    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    // Static entry point for ActivityClickListener: Back closes the screen.
    static void handleBackClick(My_nearest_connection_Activity activity, View v) {
        activity.finish();
    }
}
