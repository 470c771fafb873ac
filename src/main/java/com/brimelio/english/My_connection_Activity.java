/*
 * Shows a user's connections, filters them by name as the user types, and removes a connection on
 * request. The "IsMyTimeLine" extra decides whether callAPI fetches the signed-in user's own
 * connections or those of the user in the "userID" extra. The response is kept whole in res, and
 * its items are copied into list, which the adapter displays. The search watcher always filters
 * from res's list and rewrites list, so narrowing and widening the query both work.
 * recyclerViewClick removes a connection from res and asks the server to remove it.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ConnectionList;
import com.brimelio.english.Model.connectModel.RemoveConnectModel;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class My_connection_Activity extends BaseActivity implements ConnectionLIstAdapter.RecyclerViewClick {

    /**
     * The rows currently displayed; the search replaces its contents on each keystroke.
     */
    public ArrayList<ConnectionList> list;
    /**
     * The last server response. Its list holds every connection and is the source for filtering.
     */
    public ConnectedResponse res;
    public EditText et_search;
    public String userID = "";
    public ImageView ivBack;
    private ConnectionLIstAdapter adapter;
    public String currentUserTimeLine = "";
    private StatefulLayout statefulLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_connection_);
        // callAPI calls equalsIgnoreCase on this value, so the extra must be present.
        currentUserTimeLine = getIntent().getStringExtra("IsMyTimeLine");
        userID = getIntent().getStringExtra("userID");
        // Hidden in every callback branch of callAPI, whatever the result.
        progressDialog.show();
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> finishActivity(view));
        list = new ArrayList<ConnectionList>();
        callAPI();

        et_search = findViewById(R.id.search_connection);
        et_search.addTextChangedListener(new TextWatcher() {
            // Set in onTextChanged and read in afterTextChanged, which the platform calls after it
            // for the same edit.
            public ArrayList<ConnectionList> tempConnection;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                tempConnection = new ArrayList<>();

                // Filtering from res's full list, not from list, matters because list already
                // holds the previous filter's result. Filtering it again would lose rows when the
                // query is shortened.
                ArrayList<ConnectionList> source = (res != null && res.getList() != null) ? res.getList() : list;
                if (charSequence.toString().equals("")) {
                    // An empty query restores every connection, for example after the search box
                    // is cleared.
                    tempConnection = (ArrayList<ConnectionList>) source.clone();

                } else {
                    // Case-insensitive substring match on name, applied to the full server
                    // list. For example, "ann" matches "Joanna".
                    for (int i = 0; i < source.size(); i++) {
                        if (source.get(i).getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                            tempConnection.add(source.get(i));
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // list is refilled in place so the adapter sees the new rows on refresh. The null
                // check covers typing before the first response has built the adapter.
                list.clear();
                list.addAll(tempConnection);
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initComponent() {

        statefulLayout = findViewById(R.id.stateful);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    private void callAPI() {
        // "true" in any letter case loads the signed-in user's own connections; any other value
        // loads the connections of userID.
        if (currentUserTimeLine.equalsIgnoreCase("true")) {
            ApiInterface apiInterface = APIClient.getClient(My_connection_Activity.this).create(ApiInterface.class);
            Call<ConnectedResponse> call = apiInterface.getConnectedList(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken());
            call.enqueue(new Callback<ConnectedResponse>() {
                @Override
                public void onResponse(Call<ConnectedResponse> call, Response<ConnectedResponse> response) {
                    if (response.isSuccessful()) {
                        try {
                            {
                                // A null body or list throws here and is only logged, and the
                                // adapter is still built with whatever list holds.
                                res = response.body();
                                list.addAll(res.getList());
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }


                        // Compares the viewed userID with the signed-in user's id, ignoring case.
                        // The result is passed to the adapter.
                        boolean isMyTimeLine = userID.equalsIgnoreCase(prefrences.getUserData().getWpuserid());
                        RecyclerView rcView = findViewById(R.id.rc_my_connection);
                        adapter = new ConnectionLIstAdapter(My_connection_Activity.this, list, isMyTimeLine);
                        rcView.setLayoutManager(new LinearLayoutManager(My_connection_Activity.this));
                        rcView.setAdapter(adapter);
                    } else {
                        Toast.makeText(My_connection_Activity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                    // The adapter is created only on a successful response; after an error or
                    // failure the list stays unset.
                    progressDialog.hide();
                }

                @Override
                public void onFailure(Call<ConnectedResponse> call, Throwable t) {
                    Toast.makeText(My_connection_Activity.this, "failure", Toast.LENGTH_SHORT).show();
                    progressDialog.hide();
                }
            });
        } else {
            ApiInterface apiInterface = APIClient.getClient(My_connection_Activity.this).create(ApiInterface.class);
            Call<ConnectedResponse> call = apiInterface.getOthersConnectedList(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(), userID);
            call.enqueue(new Callback<ConnectedResponse>() {
                @Override
                public void onResponse(Call<ConnectedResponse> call, Response<ConnectedResponse> response) {
                    if (response.isSuccessful()) {
                        // A null body or list here is skipped, and the adapter is still built.
                        res = response.body();
                        if (res != null && res.getList() != null) {
                            list.addAll(res.getList());
                        }

                        boolean isMyTimeLine = userID.equalsIgnoreCase(prefrences.getUserData().getWpuserid());
                        RecyclerView rcView = findViewById(R.id.rc_my_connection);
                        adapter = new ConnectionLIstAdapter(My_connection_Activity.this, list, isMyTimeLine);
                        rcView.setLayoutManager(new LinearLayoutManager(My_connection_Activity.this));
                        rcView.setAdapter(adapter);
                    } else {
                        Toast.makeText(My_connection_Activity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                    progressDialog.hide();
                }

                @Override
                public void onFailure(Call<ConnectedResponse> call, Throwable t) {
                    Toast.makeText(My_connection_Activity.this, "failure", Toast.LENGTH_SHORT).show();
                    progressDialog.hide();
                }
            });
        }
    }

    @Override
    public void recyclerViewClick(int pos, String remove_user_connect) {
        Log.e("CUSTOM---->", "Click------" + pos);
        // The search filters the full server list, so the removed connection leaves it too.
        if (res != null && res.getList() != null) {
            for (int i = 0; i < res.getList().size(); i++) {
                // TextUtils.equals also handles null ids. The loop stops at the first match, so
                // only one entry is removed if ids repeat.
                if (TextUtils.equals(res.getList().get(i).getUserid(), remove_user_connect)) {
                    res.getList().remove(i);
                    break;
                }
            }
        }
        ApiInterface apiInterface = APIClient.getClient(getApplicationContext()).create(ApiInterface.class);
        // The local removal above happens before the server answers, and it is not undone if the
        // request fails.
        Call<RemoveConnectModel> call = apiInterface.requestToRemoveConnect(remove_user_connect,
                prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<RemoveConnectModel>() {
            @Override
            public void onResponse(Call<RemoveConnectModel> call, Response<RemoveConnectModel> response) {
                if (response.isSuccessful()) {
                    // A successful removal is only logged; nothing on screen changes here.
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

    private void finishActivity(View view) {
        finish();
    }

    // Static entry point for ActivityClickListener.
    static void finishOnClick(My_connection_Activity activity, View view) {
        activity.finishActivity(view);
    }

}
