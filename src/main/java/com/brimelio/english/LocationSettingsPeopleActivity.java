/*
 * Loads the user's people list from the server, lets the user tick people and filter the list by
 * typed text, and submits the ticked user ids as the specific audience for location sharing.
 * onCreate reads the token and username, starts the list request, then builds the adapter over
 * peoplelist. The list response fills peoplelist and notifies the adapter. The adapter's select
 * callbacks keep selected_users in step with the ticks, and submit sends that list. On a "success"
 * reply it stores "specific" as the tracker status and finishes, handing control back to the
 * settings screen.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.PeopleListAdapter;
import com.brimelio.english.Model.LocationTrackerResponseModel;
import com.brimelio.english.Model.PeopleListResponseModel;
import com.brimelio.english.Model.SpecificPersonResponseModel;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LocationSettingsPeopleActivity extends BaseActivity {

    public RecyclerView recycle_peoplelist;
    public Button submitbtn, cancelbtn;
    /**
     * Passed to the adapter. Indices from the adapter's select callbacks are looked up in this
     * list.
     */
    public List<User> peoplelist = new ArrayList<>();
    /**
     * User ids of ticked rows in tick order, sent as the audience on submit.
     */
    public ArrayList<String> selected_users = new ArrayList<>();
    public PeopleListAdapter peopleListAdapter;
    public EditText addpeople;
    public ImageView backbtn;
    public String user_name, data, token, location_visiable,status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_settings_people);

        backbtn = findViewById(R.id.backbtn);
        recycle_peoplelist = findViewById(R.id.recycle_peoplelist);
        submitbtn = findViewById(R.id.submitbtn);
        cancelbtn = findViewById(R.id.cancelbtn);
        addpeople = findViewById(R.id.addpeople);
        // Token and user_name must be set before getData(), because its request uses them.
        token = BaseActivity.prefrences.getUserData().getToken();
        user_name = BaseActivity.prefrences.getUserData().getUsername();

        // Started before the adapter is built. The callback arrives later on the main thread,
        // after onCreate returns, so peopleListAdapter is assigned by the time it calls
        // notifyDataSetChanged.
        getData();

        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycle_peoplelist.setLayoutManager(llm);
        peopleListAdapter = new PeopleListAdapter(this, peoplelist, new PeopleListAdapter.selectedList() {
            @Override
            public void listSelected(int index) {
                // The green submit button signals that at least one person is ticked.
                selected_users.add(peoplelist.get(index).getUserid());
                submitbtn.setBackgroundResource(R.color.greencolor);


            }

            @Override
            public void listUnSelected(int index) {
                // remove(Object) drops the first equal id. Once the list is empty, the button goes
                // back to light yellow.
                selected_users.remove(peoplelist.get(index).getUserid());
                if (selected_users.size() == 0) {
                    submitbtn.setBackgroundResource(R.color.light_yellow);
                }

            }


        });
        recycle_peoplelist.setAdapter(peopleListAdapter);

        submitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting with nothing ticked still sends an empty array.
                submitbtn.setBackgroundColor(getResources().getColor(R.color.greencolor));
                updateSpecificPerson();
            }
        });


        cancelbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickback();
            }
        });
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickback();
            }
        });


        addpeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing turns the submit button green even when nothing is ticked.
                submitbtn.setBackgroundColor(getResources().getColor(R.color.greencolor));

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filters by the whole current text after each edit.
                peopleListAdapter.getFilter().filter(addpeople.getText().toString());

            }
        });


    }


    /**
     * Joins the ticked ids and sends them as the audience with status "on". For example,
     * ["12","7"] builds "12,7," and becomes "12,7". No stored status is changed here.
     */
    public void tracker_location() {
        // Join the selected user ids into a comma-separated list
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < selected_users.size(); index++) {
            String temp = selected_users.get(index);
            builder.append(temp + ",");

        }
        if (builder.length() > 0) {
            // Removes the trailing comma. With no ticks the builder is empty, so this is skipped
            // and the audience sent is "".
            builder.deleteCharAt(builder.lastIndexOf(","));
        }
        location_visiable = builder.toString();



        token = BaseActivity.prefrences.getUserData().getToken();
        user_name = BaseActivity.prefrences.getUserData().getUsername();
        status = "on";

        ApiInterface service = APIClient.getClient(this).create(ApiInterface.class);
        Call<LocationTrackerResponseModel> call = service.get_location_tracker(user_name,token,status,location_visiable);
        call.enqueue(new retrofit2.Callback<LocationTrackerResponseModel>() {
            @Override
            public void onResponse(Call<LocationTrackerResponseModel> call, Response<LocationTrackerResponseModel> response) {


                if (response.body() != null) {
                    Log.e("response", response.body() + "======");
                    // Shows the server's own message on a reply with a body.
                    Toast.makeText(LocationSettingsPeopleActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(LocationSettingsPeopleActivity.this, "error", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<LocationTrackerResponseModel> call, Throwable t) {
                Toast.makeText(LocationSettingsPeopleActivity.this, "failure", Toast.LENGTH_SHORT).show();

            }
        });


    }
    public void updateSpecificPerson() {
        // toArray fills the pre-sized array and returns it, giving one element per ticked id.
        String[] StringArray = new String[selected_users.size()];
        StringArray = selected_users.toArray(StringArray);
        Log.e("list", "StringArrayList" + selected_users);
        ApiInterface service = APIClient.getClient(this).create(ApiInterface.class);
        Call<SpecificPersonResponseModel> call = service.specific_person(user_name, token, StringArray);
        call.enqueue(new retrofit2.Callback<SpecificPersonResponseModel>() {
            @Override
            public void onResponse(Call<SpecificPersonResponseModel> call, Response<SpecificPersonResponseModel> response) {


                if (response.body() != null) {
                    Log.e("response", response.body() + "======");
                    // Only a message equal to "success" after trimming saves and closes. Any other
                    // message leaves the screen open with no toast.
                    if (response.body().getMsg().trim().equals("success")) {
                        // When the settings screen's check() sees this value, it highlights the
                        // specific-people row.
                        prefrences.saveLocationTrackerStatus("specific");
                        Toast.makeText(LocationSettingsPeopleActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        // Closing returns to LocationSettingsActivity, whose onActivityResult
                        // re-reads the saved status.
                        finish();
                    }

                } else {
                    Toast.makeText(LocationSettingsPeopleActivity.this, "error", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(retrofit2.Call<SpecificPersonResponseModel> call, Throwable t) {
                Toast.makeText(LocationSettingsPeopleActivity.this, "failure", Toast.LENGTH_SHORT).show();

            }
        });

    }

    public void clickback() {
        // Closes without saving. The settings screen then restores its highlight from the stored
        // status.
        super.onBackPressed();
    }

    public void getData() {


        ApiInterface service = APIClient.getClient(this).create(ApiInterface.class);
        Call<PeopleListResponseModel> call = service.people_list(user_name, token);
        call.enqueue(new retrofit2.Callback<PeopleListResponseModel>() {
            @Override
            public void onResponse(Call<PeopleListResponseModel> call, Response<PeopleListResponseModel> response) {
                if (response.body() != null) {
                    Log.e("response", response.body() + "======");
                    // The message is shown whether or not the list was retrieved.
                    Toast.makeText(LocationSettingsPeopleActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    // Rows are appended only for the "retrived" message. A null list still leads
                    // to a notify, and the adapter then shows what peoplelist already holds.
                    if (response.body().getMsg().trim().equals("retrived")) {
                        if (response.body().getList() != null) {
                            peoplelist.addAll(response.body().getList());
                        }

                        peopleListAdapter.notifyDataSetChanged();
                    }


                } else {
                    Toast.makeText(LocationSettingsPeopleActivity.this, "error", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<PeopleListResponseModel> call, Throwable t) {
                Toast.makeText(LocationSettingsPeopleActivity.this, "failure", Toast.LENGTH_SHORT).show();

            }
        });


    }

    /**
     * Left empty. Setup happens in onCreate.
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

}
