/*
 * Lists the user's saved plans and sends the chosen plan's location, or an empty location for a
 * new trip, to Session before closing. onCreate builds the views and the adapter, reads the
 * username and token from stored user data, then calls getData. getData fills arrayList1 from the
 * server and switches between the plan list and the travel prompt. checkForExpiry signs the user
 * out and opens login when given the exact server message "No user exist".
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
import com.brimelio.english.Adapter.MyPlanAdapter;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.Session;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPlanActivity extends BaseActivity {

    public ImageView back_btn;
    public MyPlanAdapter imagesAdapter;
    public RecyclerView recycler_images;
    public String user_name;
    public String avator="";
    /**
     * This class makes its own SharedPrefrences instance in onCreate and reads user data only
     * through it.
     */
    private SharedPrefrences prefrences;
    /**
     * Filled in place by getData and given to the adapter at construction, so ItemClick positions
     * index into it.
     */
    public ArrayList<MyPlanResponse.List> arrayList1=new ArrayList<>();
    public String token;

    public LinearLayout travelLayout;
    public Button buttonTravel;


    public void checkForExpiry(String message) {
        // Only this exact string counts as an expired session; any other message leaves the user
        // signed in.
        if(message.equals("No user exist")){

            FirebaseAuth auth= FirebaseAuth.getInstance();
            auth.signOut();
            prefrences.setUserData(null);
            Toast.makeText(getApplicationContext(),"Session Expired !",Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(MyPlanActivity.this, LoginActivity.class);
            startActivity(intent);
            finish();
        }
    }

    public void getData(){

        // The dialog is hidden first thing in both callbacks, so it closes whatever the result.
        appDialogs.showProgressDialog();
        ApiInterface apiInterface = APIClient.getClient(MyPlanActivity.this).create(ApiInterface.class);

        Call<MyPlanResponse> apiCall = apiInterface.get_my_plans(user_name,token);
        apiCall.enqueue(new Callback<MyPlanResponse>() {
            @Override
            public void onResponse(Call<MyPlanResponse> call, Response<MyPlanResponse> response) {

                appDialogs.hideProgressDialog();


                try {
                    {

                        if (response.body() != null) {
                            Log.e("response", "" + response.body());

                            // The body must be non-null and its msg must equal exactly "succes";
                            // any other msg shows the travel prompt rather than an error.
                            if (response.body().getMsg().equals("succes")) {

                                if (response.body().getList() != null && response.body().getList().size() != 0) {
                                    // The old items are cleared before the new ones are added, so
                                    // repeated loads do not duplicate plans.
                                    arrayList1.clear();
                                    if (response.body().getList() != null && response.body().getList().size() != 0) {

                                        recycler_images.setVisibility(View.VISIBLE);
                                        travelLayout.setVisibility(View.GONE);
                                    } else {
                                        recycler_images.setVisibility(View.GONE);
                                        travelLayout.setVisibility(View.VISIBLE);
                                    }
                                    // The list is changed in place and the adapter is then told to
                                    // refresh.
                                    arrayList1.addAll(response.body().getList());

                                    imagesAdapter.notifyDataSetChanged();
                                } else {

                                    recycler_images.setVisibility(View.GONE);
                                    travelLayout.setVisibility(View.VISIBLE);
                                }

                            } else {
                                recycler_images.setVisibility(View.GONE);
                                travelLayout.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // A successful call with no body only shows a toast and changes
                            // neither view.
                            Toast.makeText(MyPlanActivity.this, "error", Toast.LENGTH_SHORT).show();
                        }

                    }
                }catch (Exception e){

                    // Any exception while reading the body, such as a null msg or list, falls back
                    // to the travel prompt.
                    recycler_images.setVisibility(View.GONE);
                    travelLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<MyPlanResponse> call, Throwable t) {
                appDialogs.hideProgressDialog();
                Toast.makeText(getApplicationContext(), "failure",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_plan);

        recycler_images = findViewById(R.id.recycler_images);
        back_btn = findViewById(R.id.back_btn);

        travelLayout=findViewById(R.id.travelLayout);

        prefrences=new SharedPrefrences(MyPlanActivity.this);
        // Requires stored user data here; the photo is passed to the adapter for every row.
        avator=prefrences.getUserData().getPhoto();

        buttonTravel=findViewById(R.id.buttonTravel);
        buttonTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The travel button sends Session a null plan, zero coordinates, empty strings and
                // true, then closes. This is the only place in this class that passes true.
                Session.getGetLocationInterface(null,0.0, 0.0, "", "", "",true);
                finish();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyPlanActivity.this, LinearLayoutManager.VERTICAL, false);
        recycler_images.setLayoutManager(linearLayoutManager);

        imagesAdapter = new MyPlanAdapter(MyPlanActivity.this,avator, arrayList1, new MyPlanAdapter.SelectionItem() {
            @Override
            public void ItemClick(int pos) {

                Log.e("click",arrayList1.get(pos).getCoordiantes());

                // coordinates are stored as "latitude,longitude"
                String[] parts = arrayList1.get(pos).getCoordiantes().split(",");
                    // For example, "48.85,2.35" splits into 48.85 and 2.35. The plan itself, its
                    // location and its dates go with the coordinates, and false marks an existing
                    // plan.
                    Session.getGetLocationInterface(arrayList1.get(pos),
                     Double.parseDouble(parts[0]),
                     Double.parseDouble(parts[1]),
                     arrayList1.get(pos).getLocation(),
                     arrayList1.get(pos).getStartDate(),
                     arrayList1.get(pos).getEndDate(),false);

                // Closes right after Session receives the selection.
                finish();
            }
        });

        recycler_images.setAdapter(imagesAdapter);

        // Token and username must be read before getData, which sends both in the request.
        token=prefrences.getUserData().getToken();
        user_name=prefrences.getUserData().getUsername();

            getData();

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });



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
