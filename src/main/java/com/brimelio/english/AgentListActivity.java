/*
 * Lists agents, lets the user filter them, and opens a chat with the one tapped. onCreate binds
 * the header views and then runs initComponent, initData and initClickListner in that order: the
 * first builds the list and adapter, the second shows agents cached in prefrences and then
 * requests a fresh list, and the third wires the four header views. Each successful list reply
 * replaces mAgentModels, refills the adapter and rewrites the cache, so the filter in
 * onQueryTextChange works on the last full list rather than on what is shown. Tapping an agent
 * fills the shared agent and chat member controllers before ChatActivity starts.
 */
package com.brimelio.english;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.AgentListAdapter;
import com.brimelio.english.Model.AgentList;
import com.brimelio.english.Model.AgentResponse;
import com.brimelio.english.Model.Chatmember;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.controller.AgentController;
import com.brimelio.english.controller.ChatmemberController;
import com.brimelio.english.utils.RecyclerViewUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.json.JSONObject;

public class AgentListActivity extends BaseActivity implements AgentListAdapter.AgentListener, SearchView.OnQueryTextListener {

    private SearchView searchView;
    private ImageView ivBack,dropdown;
    private StatefulLayout statefulLayout;
    private RecyclerView recycleAgentList;
    private AgentListAdapter agentListAdapter;
    /**
     * Holds the last full agent list, from the cache or the server; the adapter may show only a
     * filtered subset of it.
     */
    public ArrayList<AgentList> mAgentModels;
    private CardView menuPopup;
    public TextView serviceProvider, location;
    private TextView noResultTv;
    /**
     * Picks the filter in onQueryTextChange: true matches country or region, false matches name.
     * Starts false.
     */
    public Boolean isLocationSearch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_agent_list);

        searchView = findViewById(R.id.simpleSearchView);
        searchView.setOnQueryTextListener(AgentListActivity.this);

        ivBack = findViewById(R.id.iv_back);
        dropdown = findViewById(R.id.dropdown);
        menuPopup = findViewById(R.id.menuPopup);
        serviceProvider = findViewById(R.id.serviceProvider);
        location = findViewById(R.id.location);

        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        // Starts empty rather than null, because onFailure calls isEmpty and filtering loops over
        // it before any data arrives.
        mAgentModels = new ArrayList<>();

        statefulLayout = (StatefulLayout) findViewById(R.id.stateful);
        recycleAgentList = findViewById(R.id.recycleAgentList);
        noResultTv = findViewById(R.id.noResultTv);

        RecyclerViewUtil.setDefaultWithoutDivider(mContext, recycleAgentList);

        // The adapter gets its own empty list; data reaches it only through addAll.
        agentListAdapter = new AgentListAdapter(mContext, new ArrayList<>());
        agentListAdapter.addListener(this);
        recycleAgentList.setAdapter(agentListAdapter);
    }

    @Override
    public void initData() {
        // Cached agents are shown at once so the screen is not blank while the request runs;
        // callAPI is made whether or not a cache exists.
        if (prefrences.getAgentsData() != null && prefrences.getAgentsData().size() > 0) {
            statefulLayout.a();
            mAgentModels = new ArrayList<>(prefrences.getAgentsData());
            agentListAdapter.addAll(mAgentModels);
        } else {
            statefulLayout.d();
        }
        callAPI();
    }

    /**
     * Any non-2xx reply clears the stored user data, shows "Session Expired !", opens LoginActivity
     * and finishes this screen. On an error reply, the body's "msg" field is shown first. A network
     * failure keeps the session and the cached agents.
     */
    private void callAPI() {
        // Reads user data with no null check, so a logged-in user must be stored before this
        // screen loads.
        Log.e("AgentList", "Username: " + prefrences.getUserData().getUsername());
        APIClient.getClient(mContext).create(ApiInterface.class).getAgentList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<AgentResponse>() {
                    @Override
                    public void onResponse(Call<AgentResponse> call, Response<AgentResponse> response) {
                        if (response.isSuccessful()) {
                            // An empty reply hides the list, shows noResultTv and also overwrites
                            // the cache with the empty list, so the next initData finds nothing
                            // cached.
                            if (response.body().getAgentlist().isEmpty()) {
                                statefulLayout.c();
                                recycleAgentList.setVisibility(View.GONE);
                                noResultTv.setVisibility(View.VISIBLE);
                                mAgentModels = new ArrayList<>();
                                prefrences.setAgentsData(response.body().getAgentlist());
                            } else {
                                statefulLayout.a();
                                recycleAgentList.setVisibility(View.VISIBLE);
                                noResultTv.setVisibility(View.GONE);

                                // Only logs each agent name.
                                for (AgentList agentList : response.body().getAgentlist()) {
                                    Log.e("AgentName", "onResponse: " + agentList.getName());
                                }

                                // The reply goes to three places: mAgentModels for filtering, the
                                // adapter for display, and prefrences for the next launch.
                                mAgentModels = new ArrayList<>(response.body().getAgentlist());
                                agentListAdapter.addAll(mAgentModels);
                                prefrences.setAgentsData(response.body().getAgentlist());
                            }
                        } else {
                            try {
                                // The error body must be JSON with a "msg" string; if reading or
                                // parsing fails, the catch only toasts the exception message and
                                // skips the sign-out steps below.
                                JSONObject handler = new JSONObject(response.errorBody().string());
                                appDialogs.setErrorToast(handler.getString("msg"));
                                appDialogs.hideProgressDialog();


                                // Firebase sign-out, then stored user data cleared, then
                                // LoginActivity opened and this screen finished so back does not
                                // return to it.
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent =new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    // A network failure keeps the session and the cached agents shown.
                    @Override
                    public void onFailure(Call<AgentResponse> call, Throwable t) {
                        appDialogs.hideProgressDialog();
                        // The isEmpty check relies on mAgentModels being non-null, which
                        // initComponent sets up.
                        if (mAgentModels.isEmpty()) {
                            statefulLayout.c();
                        }
                    }
                });
    }

    @Override
    public void initClickListner() {
        // Each listener gets this activity and its own index, 0 to 3, one per header view.
        ivBack.setOnClickListener(new AgentListClickListener(this, 0));
        dropdown.setOnClickListener(new AgentListClickListener(this, 1));
        serviceProvider.setOnClickListener(new AgentListClickListener(this, 2));
        location.setOnClickListener(new AgentListClickListener(this, 3));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText)
    {
        // Clearing the query reloads through initData, which shows the cache and also starts a new
        // callAPI request, so every clear costs one network call.
        if (newText.length() == 0) {
            //Empty query: show the full list again
            recycleAgentList.setVisibility(View.VISIBLE);
            noResultTv.setVisibility(View.GONE);
            initData();
        } else
        {
            //When user changed the Text
            String query = newText.toLowerCase();
            ArrayList<AgentList> filteredValues = new ArrayList<>();
            for (AgentList city : mAgentModels) {
                if (isLocationSearch) {
                    // Keeps an agent if either its country or its region contains the query, so
                    // "ind" matches the country "India".
                    if (city.getCountry().toLowerCase().contains(query) || city.getRegion().toLowerCase().contains(query)) {
                        filteredValues.add(city);
                    }
                } else {
                    if (city.getName().toLowerCase().contains(query)) {
                        filteredValues.add(city);
                    }
                }

            }
            // The filtered list replaces the adapter's contents; then either the list or
            // noResultTv is shown, depending on whether anything matched.
            agentListAdapter.addAll(filteredValues);
            recycleAgentList.setAdapter(agentListAdapter);

            if (filteredValues.size() > 0) {
                recycleAgentList.setVisibility(View.VISIBLE);
                noResultTv.setVisibility(View.GONE);
            } else {
                recycleAgentList.setVisibility(View.GONE);
                noResultTv.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    /**
     * Sends newText to the server search endpoint and shows its matches without changing
     * mAgentModels or the cache. Non-2xx replies are handled as in callAPI, but here a network
     * failure also signs the user out and opens LoginActivity.
     */
    public void serachAgentData(String newText) {
        APIClient.getClient(mContext).create(ApiInterface.class).getSearchAgentList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), newText)
                .enqueue(new Callback<AgentResponse>() {
                    @Override
                    public void onResponse(Call<AgentResponse> call, Response<AgentResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getAgentlist().isEmpty()) {
                                statefulLayout.c();
                            } else {
                                statefulLayout.a();
                                agentListAdapter.addAll(response.body().getAgentlist());
                            }
                        } else {
                            try {
                                JSONObject handler = new JSONObject(response.errorBody().string());
                                appDialogs.setErrorToast(handler.getString("msg"));
                                appDialogs.hideProgressDialog();


                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent =new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AgentResponse> call, Throwable t) {
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent =new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
    }

    private void backClick(View view) {
        finish();
    }

    private void dropdownClick(View view) {
        menuPopup.setVisibility(View.VISIBLE);
    }

    /**
     * Bolds the chosen option, unbolds the other, hides the menu and changes the search hint;
     * locationClick mirrors it.
     */
    private void serviceProviderClick(View view) {
        serviceProvider.setTypeface(null, Typeface.BOLD);
        location.setTypeface(null, Typeface.NORMAL);
        menuPopup.setVisibility(View.GONE);
        searchView.setQueryHint("Search for a Service Provider");
    }

    private void locationClick(View view) {
        serviceProvider.setTypeface(null, Typeface.NORMAL);
        location.setTypeface(null, Typeface.BOLD);
        menuPopup.setVisibility(View.GONE);
        searchView.setQueryHint("Search Provider's Location");
    }

    // Entry points used by AgentListClickListener
    public static void performBackClick(AgentListActivity activity, View view) {
        activity.backClick(view);
    }

    public static void performDropdownClick(AgentListActivity activity, View view) {
        activity.dropdownClick(view);
    }

    public static void performServiceProviderClick(AgentListActivity activity, View view) {
        activity.serviceProviderClick(view);
    }

    public static void performLocationClick(AgentListActivity activity, View view) {
        activity.locationClick(view);
    }

    @Override
    public void onClick(AgentList viewModel) {
        // The agent is stored in AgentController first and read back to build the Chatmember,
        // whose userid fills both userid and wp_user_id.
        AgentController.get().setData(viewModel);
        Chatmember chatmember = new Chatmember();
        chatmember.setUname(AgentController.get().getData().getName());
        chatmember.setUserid(AgentController.get().getData().getUserid());
        chatmember.setWp_user_id(AgentController.get().getData().getUserid());
        chatmember.setPhoto(AgentController.get().getData().getPhoto());
        ChatmemberController.get().setData(chatmember);
        // Both controllers are set before this start call.
        startActivity(new Intent(AgentListActivity.this, ChatActivity.class));
    }
}
