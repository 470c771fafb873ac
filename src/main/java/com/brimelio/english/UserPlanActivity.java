/*
 * Shows the plans returned by the server for the plan id passed in the launching intent, or an
 * empty-state layout with a button to create a plan when there are none. onCreate reads that id
 * and the stored user, then binds the RecyclerView to arrayList1 through MyUserPlanAdapter.
 * getPlanData runs the request from onCreate and again from every onResume. Its callback either
 * refills arrayList1 and notifies the adapter, or swaps the list for travelLayout and wires
 * buttonTravel through addPlanActivity. Tapping a row opens PlanLocationActivity for that row's
 * plan id.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MyUserPlanAdapter;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserPlanActivity extends BaseActivity {
    public String planwp_id;
    public String token;
    public String user_name;
    public Button buttonTravel;
    /**
     * Starts empty and is replaced by the stored user's photo in onCreate before the adapter
     * receives it.
     */
    public String avator = "";
    public MyUserPlanAdapter imagesAdapter;
    public RecyclerView recycler_images;
    /**
     * The same list instance is handed to the adapter, so the callback clears and refills it in
     * place instead of replacing it.
     */
    public   ArrayList<MyPlanResponse.List> arrayList1 = new ArrayList<>();
    public ImageView back_btn;
    public LinearLayout travelLayout;
    private SharedPrefrences prefrences;

    /**
     * Left empty; setup for this screen is done directly in onCreate.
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

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_plan_list);
        prefrences = new SharedPrefrences(this);
        // The "plan_wp_id" extra is sent later as the third argument of the plans request.
        planwp_id=getIntent().getStringExtra("plan_wp_id");

        Log.d("UserNameUPA",planwp_id);

        recycler_images = findViewById(R.id.recycler_images);
        back_btn = findViewById(R.id.back_btn);
        travelLayout = findViewById(R.id.travelLayout);
        // Requires a stored user; getUserData() is dereferenced without a null check.
        this.avator = this.prefrences.getUserData().getPhoto();
        this.buttonTravel =  findViewById(R.id.buttonTravel);


        // The request only starts here, and Retrofit delivers its callback on the main thread once
        // onCreate has finished, so imagesAdapter is already assigned when the callback uses it.
        getPlanData();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_images.setLayoutManager(layoutManager1);
        imagesAdapter = new MyUserPlanAdapter(UserPlanActivity.this,avator,arrayList1 ,
                new MyUserPlanAdapter.SelectionItem() {
                    @Override
                    public void ItemClick(int pos) {
                        Intent mI = new Intent(UserPlanActivity.this, PlanLocationActivity.class);
                        mI.putExtra("check_val", "2");
                        // pos indexes arrayList1, which is the list the adapter draws its rows
                        // from.
                        mI.putExtra("planID",arrayList1.get(pos).getPlanId());
                        startActivity(mI);
                    }
                });

        recycler_images.setAdapter(imagesAdapter);
        back_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UserPlanActivity.this.finish();
            }
        });
    }

    public void onResume() {
        super.onResume();
        getPlanData();
    }

    public void getPlanData() {
        // Hidden again in both onFailure and onResponse, so every request path closes the dialog.
        this.appDialogs.showProgressDialog();
        APIClient.getClient(this).create(ApiInterface.class).get_my_plans_other_users(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                planwp_id

        ).enqueue(new Callback<MyPlanResponse>() {
            public void onFailure(final Call<MyPlanResponse> call, Throwable th) {
                Log.e("error_find", th + "call  " + call);
                UserPlanActivity.this.appDialogs.hideProgressDialog();
                Toast.makeText(UserPlanActivity.this, "failure", Toast.LENGTH_LONG).show();
            }

            public void onResponse(Call<MyPlanResponse> call, final Response<MyPlanResponse> response) {
                UserPlanActivity.this.appDialogs.hideProgressDialog();
                try {
                    if (response.body() != null) {
                        Log.e("response", String.valueOf(response.body()+""));
                        // Only a msg equal to the literal "succes" counts as success; any other
                        // msg takes the empty-state branch, and a null msg throws into the catch,
                        // which also shows the empty state.
                        if (response.body().getMsg().equals("succes")) {
                            // Cleared before the size check, so stale rows from a previous
                            // response are dropped even when the new list is empty.
                            UserPlanActivity.this.arrayList1.clear();
                            // A null list and a list of size zero are both treated as having no
                            // plans.
                            if (response.body().getList() == null || response.body().getList().size() == 0) {
                                UserPlanActivity.this.recycler_images.setVisibility(View.GONE);
                                UserPlanActivity.this.travelLayout.setVisibility(View.VISIBLE);
                                addPlanActivity();
                                return;
                            }
                            recycler_images.setVisibility(View.VISIBLE);
                            travelLayout.setVisibility(View.GONE);
                            arrayList1.addAll(response.body().getList());
                            imagesAdapter.notifyDataSetChanged();
                            return;
                        }
                        UserPlanActivity.this.recycler_images.setVisibility(View.GONE);
                        UserPlanActivity.this.travelLayout.setVisibility(View.VISIBLE);
                        addPlanActivity();
                        return;
                    }
                    // Reached when Retrofit gives no body, for example on a non-2xx status; only a
                    // toast is shown and the visible layout stays as it was.
                    Toast.makeText(UserPlanActivity.this, "error", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Log.e("error_find", "response handling failed", e);
                    UserPlanActivity.this.recycler_images.setVisibility(View.GONE);
                    UserPlanActivity.this.travelLayout.setVisibility(View.VISIBLE);
                    addPlanActivity();
                }
            }
        });
    }

    /**
     * setOnClickListener replaces any earlier listener, so repeated empty responses leave a single
     * handler on the button.
     */
    private void addPlanActivity() {
        buttonTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(UserPlanActivity.this, MakePlanActivity.class);
                // The extra's key is read from a string resource, and its value is always true.
                i.putExtra(getString(R.string.makeplan), true);
                startActivity(i);
            }
        });
    }

    /**
     * Acts only on the exact message "No user exist": it signs out of Firebase, clears the stored
     * user, opens LoginActivity and finishes; any other message does nothing, and error_msg must
     * not be null.
     */
    public void checkForExpiry(String error_msg) {
        if (error_msg.equals("No user exist")) {
            FirebaseAuth.getInstance().signOut();
            prefrences.setUserData(null);
            Toast.makeText(getApplicationContext(), "Session Expired !", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(UserPlanActivity.this, LoginActivity.class));
            this.finish();
        }
    }



}
