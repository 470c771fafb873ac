/*
 * Shows the signed-in user's customers in a RecyclerView, loaded through the Retrofit API with the
 * stored username and token. Each change to the search text either reloads the full list (empty
 * text) or asks the server to search for the typed keyword. An unsuccessful full-list response is
 * treated as an expired session, and so is any failure of the full-list call: Firebase is signed
 * out, the stored user is cleared, LoginActivity is opened and this screen finishes. Tapping a
 * customer stores it in CustomerController, builds a Chatmember from it into ChatmemberController,
 * and then opens ChatActivity.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CustomerListAdapter;
import com.brimelio.english.Model.Chatmember;
import com.brimelio.english.Model.CustomerList;
import com.brimelio.english.Model.CustomerResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.controller.ChatmemberController;
import com.brimelio.english.controller.CustomerController;
import com.brimelio.english.utils.RecyclerViewUtil;

import java.util.ArrayList;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerListActivity extends BaseActivity implements CustomerListAdapter.CustomerListener, SearchView.OnQueryTextListener {

    private ImageView ivBack;
    private StatefulLayout statefulLayout;
    private CustomerListAdapter agentListAdapter;
    /**
     * Holds the list handed to the adapter when the adapter is created.
     */
    public ArrayList<CustomerList> mAgentModels;
    private RecyclerView recycleAgentList;
    public LinearLayout llEmpty;
    private SearchView searchView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_list);
        // initComponent must run first, because the callbacks started by initData use the adapter
        // and the views it looks up.
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        searchView = findViewById(R.id.simpleSearchView);
        mAgentModels = new ArrayList<>();
        ivBack = findViewById(R.id.iv_back);
        statefulLayout = findViewById(R.id.stateful);
        recycleAgentList = findViewById(R.id.recycleAgentList);
        llEmpty = findViewById(R.id.ll_empty);
        RecyclerViewUtil.setDefault(mContext, recycleAgentList);
        agentListAdapter = new CustomerListAdapter(mContext, mAgentModels);
        agentListAdapter.addListener(this);
        recycleAgentList.setAdapter(agentListAdapter);
        // The activity itself gets each query change, so every edit of the search text leads to a
        // network request.
        searchView.setOnQueryTextListener(CustomerListActivity.this);
    }

    @Override
    public void initData() {
        // The progress bar shown here is hidden in both callbacks below.
        showProgressbar();
        ApiInterface apiService = APIClient.getClient(mContext).create(ApiInterface.class);
        // Needs a stored user, because the username and token are read from it.
        Call<CustomerResponse> call = apiService.getCutomerList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(@NonNull Call<CustomerResponse> call, @NonNull Response<CustomerResponse> response) {
                // Any non-2xx status ends the session after the server's "msg" is shown. If the
                // error body is not JSON or has no "msg", the catch branch shows the exception
                // text instead and the user stays on this screen with the empty view showing.
                if (!response.isSuccessful()) {
                    llEmpty.setVisibility(View.VISIBLE);
                        try {
                            JSONObject aErrorHandler = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(aErrorHandler.getString("msg"));
                            appDialogs.hideProgressDialog();
                            FirebaseAuth.getInstance().signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(mContext, "Session Expired !",Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                } else {
                    // An empty result hides the list and shows the placeholder layout instead.
                    if (response.body().getCustomerLists().isEmpty()){
                        recycleAgentList.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    } else{
                        llEmpty.setVisibility(View.GONE);
                        recycleAgentList.setVisibility(View.VISIBLE);
                        agentListAdapter.addAll(response.body().getCustomerLists());
                    }
                }
                // Runs on both branches, including after finish() has been called on the error
                // path.
                hideProgressBar();
            }

            @Override
            public void onFailure(@NonNull Call<CustomerResponse> call, @NonNull Throwable t) {
                // Unlike the search failure, a failure of the full-list call also ends the
                // session.
                hideProgressBar();
                recycleAgentList.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);
                Toast.makeText(mContext, "Session Expired !",Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(CustomerList model) {
        // The model is stored first, and the chat member's fields are then read back from the
        // controller. The customer's userid fills both userid and wp_user_id.
        CustomerController.get().setData(model);
        Chatmember chatmember = new Chatmember();
        chatmember.setUname(CustomerController.get().getData().getName());
        chatmember.setUserid(CustomerController.get().getData().getUserid());
        chatmember.setWp_user_id(CustomerController.get().getData().getUserid());
        chatmember.setPhoto(CustomerController.get().getData().getPhoto());
        ChatmemberController.get().setData(chatmember);
        startActivity(new Intent(this, ChatActivity.class));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView perform its default submit action; the filtering is done
        // in onQueryTextChange.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the box (length 0) reloads the complete list with the progress bar. Typing "an"
        // sends a search for "an" instead.
        if (newText.length() == 0) {
            initData();
        } else {
            getSerachCustomerList(newText);
        }
        return false;
    }

    /**
     * Uses the same view handling as initData but calls the search endpoint with the keyword. It
     * neither shows nor hides the progress bar.
     */
    private void getSerachCustomerList(String keyword) {
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        Call<CustomerResponse> call = apiService.getCutomerSerach(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), keyword);
        call.enqueue(new Callback<CustomerResponse>() {
            @Override
            public void onResponse(@NonNull Call<CustomerResponse> call, @NonNull Response<CustomerResponse> response) {
                // An error response from the search is handled like one from initData: the session
                // is ended and the login screen opens.
                if (!response.isSuccessful()) {
                    recycleAgentList.setVisibility(View.GONE);
                    llEmpty.setVisibility(View.VISIBLE);
                    try {
                        JSONObject aErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(aErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(mContext, "Session Expired !",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (response.body().getCustomerLists().isEmpty()){
                        recycleAgentList.setVisibility(View.GONE);
                        llEmpty.setVisibility(View.VISIBLE);
                    } else{
                        llEmpty.setVisibility(View.GONE);
                        recycleAgentList.setVisibility(View.VISIBLE);
                        agentListAdapter.addAll(response.body().getCustomerLists());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerResponse> call, @NonNull Throwable t) {
                // A failed search only shows the empty view. The session is kept.
                recycleAgentList.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
