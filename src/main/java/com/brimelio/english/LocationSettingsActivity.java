/*
 * Lets the user choose who can see their location. Each row except the specific-people row stands
 * for one audience value, and tapping it highlights that row and sends the value to the server
 * through location_tracker. check() rebuilds the highlight from the saved preference, once on
 * create and again when the people screen returns. The preference changes only when a server reply
 * has a body, so a click's highlight can differ from what check() later restores. The
 * specific-people row opens LocationSettingsPeopleActivity instead, which stores "specific" itself
 * after a successful submit.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.LocationTrackerResponseModel;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class LocationSettingsActivity extends BaseActivity implements View.OnClickListener {

    public TextView disabled, myfollowers, family, friends, anyone, friendsfamily, specificpeople;
    public ImageView backbtn;
    public String token, username, specific_person;
    public List<String> StringArrayList = new ArrayList<>();
    public String[] StringArray;
    /**
     * Last audience value set by a click, or by check()'s default. It stays "" until then, which
     * the specific-people case relies on to leave the saved status alone.
     */
    public String location_visiable="";
    /**
     * Overwritten by location_tracker, which sets "off" for an empty audience and "on" otherwise.
     */
    public String status="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_settings);


        // All seven rows must be found before check() runs, because it recolours every one of
        // them.
        disabled = findViewById(R.id.disabled);
        myfollowers = findViewById(R.id.myfollowers);
        family = findViewById(R.id.family);
        friends = findViewById(R.id.friends);
        anyone = findViewById(R.id.anyone);
        friendsfamily = findViewById(R.id.friendsfamily);
        specificpeople = findViewById(R.id.specificpeople);

        // Every row shares this activity's onClick, which tells them apart by view id.
        family.setOnClickListener(this);
        friendsfamily.setOnClickListener(this);
        myfollowers.setOnClickListener(this);
        specificpeople.setOnClickListener(this);
        friendsfamily.setOnClickListener(this);
        disabled.setOnClickListener(this);
        anyone.setOnClickListener(this);
        friends.setOnClickListener(this);

        // Runs once on create and again in onActivityResult. With no status saved yet it can
        // therefore trigger a network request as soon as the screen opens.
        check();


        // Back arrow just closes the screen. Nothing is saved here, because each row click already
        // sent its own request.
        backbtn = findViewById(R.id.backbtn);
        backbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });



    }

    private void check() {
        // Logs the stored status that the branches below compare against.
        Log.e("Check_location_status", "check: " + BaseActivity.prefrences.getLocationTrackerStatus());
        // All rows are reset first, then these branches colour only the matching row.
        for (TextView row : new TextView[]{disabled, myfollowers, family, friends, anyone, friendsfamily, specificpeople}) {
            row.setBackgroundColor(getResources().getColor(R.color.white));
            row.setTextColor(getResources().getColor(R.color.grey_dark));
        }
        // These are separate ifs, not else-ifs, so a later matching branch could colour a second
        // row. The strings tested here must match the values that onClick sends.
        if (BaseActivity.prefrences.getLocationTrackerStatus().equals("family")) {
            setBackground(family);
        }
        if (BaseActivity.prefrences.getLocationTrackerStatus().equals("family_friend")) {
            setBackground(friendsfamily);
        }
        if (BaseActivity.prefrences.getLocationTrackerStatus().equals("anyone")) {
            setBackground(anyone);
        }
        // Sharing turned off: the empty status was saved by the disabled row
        if (BaseActivity.prefrences.getLocationTrackerStatus().equals("") && BaseActivity.prefrences.mPref.contains("var")) {
            setBackground(disabled);
        }
        // No saved status yet: default to family and friends
        if (!BaseActivity.prefrences.mPref.contains("var")) {
            setBackground(friendsfamily);
            // Also sets the field, so tapping the specific-people row next would save
            // "family_friend" before leaving.
            location_visiable = "family_friend";
            // The preference is saved only when the response has a body. If the request fails, no
            // status is saved and this default is applied and sent again on the next check().
            location_tracker(location_visiable);
        }
        // The friends row is stored as the singular "friend", as onClick sends it.
        if (BaseActivity.prefrences.getLocationTrackerStatus().equals("friend")) {
            setBackground(friends);
        }
        if (BaseActivity.prefrences.getLocationTrackerStatus().equals("myfollowers")) {
            setBackground(myfollowers);
        }

        // This branch also clears the other rows itself. It can run from
        // onActivityResult after a click in this screen has already highlighted another row.
        if (BaseActivity.prefrences.getLocationTrackerStatus().equals("specific")) {

            family.setBackgroundColor(getResources().getColor(R.color.white));
            family.setTextColor(getResources().getColor(R.color.grey_dark));

            myfollowers.setBackgroundColor(getResources().getColor(R.color.white));
            myfollowers.setTextColor(getResources().getColor(R.color.grey_dark));

            friendsfamily.setBackgroundColor(getResources().getColor(R.color.white));
            friendsfamily.setTextColor(getResources().getColor(R.color.grey_dark));

            anyone.setBackgroundColor(getResources().getColor(R.color.white));
            anyone.setTextColor(getResources().getColor(R.color.grey_dark));

            disabled.setBackgroundColor(getResources().getColor(R.color.white));
            disabled.setTextColor(getResources().getColor(R.color.grey_dark));

            friends.setBackgroundColor(getResources().getColor(R.color.white));
            friends.setTextColor(getResources().getColor(R.color.grey_dark));

            setBackground(specificpeople);
        }

    }




    /**
     * Only paints the given row green with white text. It clears no other row, so callers reset
     * the rest first, as check() and every onClick case do.
     */
    private void setBackground(TextView save) {

        save.setBackgroundColor(getResources().getColor(R.color.greencolor));
        save.setTextColor(getResources().getColor(R.color.white));


    }


    /**
     * Sends the chosen audience, with status "off" when it is empty and "on" otherwise. The preference is updated only after the server
     * returns a body, so the highlight can show a choice that was never saved.
     */
    public void location_tracker(String location_visiable) {
        // The callback stores this captured copy. A later tap that sends another request does not
        // change the value this response saves.
        final String location = location_visiable;
        // Token and username are read fresh from the stored user data on every call.
        token = BaseActivity.prefrences.getUserData().getToken();
        username = BaseActivity.prefrences.getUserData().getUsername();

        status = location_visiable.equals("") ? "off" : "on";
        ApiInterface service = APIClient.getClient(this).create(ApiInterface.class);
        // Arguments go in the order username, token, status, audience.
        Call<LocationTrackerResponseModel> call = service.get_location_tracker(username,token,status,location_visiable);
        // The request runs in the background. Retrofit's Android callbacks come back on the main
        // thread, so the toasts below can be shown directly.
        call.enqueue(new retrofit2.Callback<LocationTrackerResponseModel>() {
            @Override
            public void onResponse(Call<LocationTrackerResponseModel> call, Response<LocationTrackerResponseModel> response) {


                // Retrofit gives a null body for non-2xx replies. Those take the "error" branch,
                // and nothing is saved.
                if (response.body() != null) {
                    Log.e("response", response.body() + "======");
                    // Saved value example: tapping anyone then getting a reply with a body stores
                    // "anyone", so the next check() highlights the anyone row.
                    BaseActivity.prefrences.saveLocationTrackerStatus(location);

                    Toast.makeText(LocationSettingsActivity.this, " Status Updated", Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(LocationSettingsActivity.this, "error", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<LocationTrackerResponseModel> call, Throwable t) {
                // On network failure the clicked row stays highlighted, but the stored status is
                // unchanged until the next successful reply.
                Toast.makeText(LocationSettingsActivity.this, "failure", Toast.LENGTH_SHORT).show();

            }
        });


    }





    /**
     * Left empty. Views and listeners are set up directly in onCreate.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        check();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // Every case except specificpeople follows one pattern: set the audience and status, paint
        // its own row green, reset the other six to white, then send. The status set here is
        // recomputed inside location_tracker.
        switch (v.getId()) {
            case R.id.family:
                // Sent and stored as "family", the value check() tests for this row.
                location_visiable = "family";
                status = "on";
                myfollowers.setBackgroundColor(getResources().getColor(R.color.white));
                myfollowers.setTextColor(getResources().getColor(R.color.grey_dark));

                family.setBackgroundColor(getResources().getColor(R.color.greencolor));
                family.setTextColor(getResources().getColor(R.color.white));

                friendsfamily.setBackgroundColor(getResources().getColor(R.color.white));
                friendsfamily.setTextColor(getResources().getColor(R.color.grey_dark));

                anyone.setBackgroundColor(getResources().getColor(R.color.white));
                anyone.setTextColor(getResources().getColor(R.color.grey_dark));

                disabled.setBackgroundColor(getResources().getColor(R.color.white));
                disabled.setTextColor(getResources().getColor(R.color.grey_dark));

                friends.setBackgroundColor(getResources().getColor(R.color.white));
                friends.setTextColor(getResources().getColor(R.color.grey_dark));

                specificpeople.setTextColor(getResources().getColor(R.color.grey_dark));
                specificpeople.setBackgroundColor(getResources().getColor(R.color.white));
                location_tracker(location_visiable);
                break;
            case R.id.friendsfamily:
                status = "on";
                // The combined row is stored as "family_friend". This is the same value check()
                // sets as the default when nothing is saved yet.
                location_visiable = "family_friend";
                myfollowers.setBackgroundColor(getResources().getColor(R.color.white));
                myfollowers.setTextColor(getResources().getColor(R.color.grey_dark));

                friendsfamily.setBackgroundColor(getResources().getColor(R.color.greencolor));
                friendsfamily.setTextColor(getResources().getColor(R.color.white));

                family.setBackgroundColor(getResources().getColor(R.color.white));
                family.setTextColor(getResources().getColor(R.color.grey_dark));

                anyone.setBackgroundColor(getResources().getColor(R.color.white));
                anyone.setTextColor(getResources().getColor(R.color.grey_dark));

                disabled.setBackgroundColor(getResources().getColor(R.color.white));
                disabled.setTextColor(getResources().getColor(R.color.grey_dark));

                friends.setBackgroundColor(getResources().getColor(R.color.white));
                friends.setTextColor(getResources().getColor(R.color.grey_dark));

                specificpeople.setTextColor(getResources().getColor(R.color.grey_dark));
                specificpeople.setBackgroundColor(getResources().getColor(R.color.white));
                location_tracker(location_visiable);

                break;
            case R.id.myfollowers:
                status = "on";
                // Sent and stored as "myfollowers", which check() maps back to this row.
                location_visiable = "myfollowers";
                myfollowers.setBackgroundColor(getResources().getColor(R.color.greencolor));
                myfollowers.setTextColor(getResources().getColor(R.color.white));

                friends.setBackgroundColor(getResources().getColor(R.color.white));
                friends.setTextColor(getResources().getColor(R.color.grey_dark));

                friendsfamily.setBackgroundColor(getResources().getColor(R.color.white));
                friendsfamily.setTextColor(getResources().getColor(R.color.grey_dark));

                disabled.setBackgroundColor(getResources().getColor(R.color.white));
                disabled.setTextColor(getResources().getColor(R.color.grey_dark));

                anyone.setBackgroundColor(getResources().getColor(R.color.white));
                anyone.setTextColor(getResources().getColor(R.color.grey_dark));

                family.setBackgroundColor(getResources().getColor(R.color.white));
                family.setTextColor(getResources().getColor(R.color.grey_dark));

                specificpeople.setTextColor(getResources().getColor(R.color.grey_dark));
                specificpeople.setBackgroundColor(getResources().getColor(R.color.white));
                location_tracker(location_visiable);

                break;
            // Saves "" on success. The next check() reads the saved "" as sharing turned off.
            case R.id.disabled:
                // location_tracker sends the empty audience with status "off".
                location_visiable = "";
                status = "off";
                myfollowers.setBackgroundColor(getResources().getColor(R.color.white));
                myfollowers.setTextColor(getResources().getColor(R.color.grey_dark));

                disabled.setBackgroundColor(getResources().getColor(R.color.greencolor));
                disabled.setTextColor(getResources().getColor(R.color.white));

                friendsfamily.setBackgroundColor(getResources().getColor(R.color.white));
                friendsfamily.setTextColor(getResources().getColor(R.color.grey_dark));

                anyone.setBackgroundColor(getResources().getColor(R.color.white));
                anyone.setTextColor(getResources().getColor(R.color.grey_dark));

                family.setBackgroundColor(getResources().getColor(R.color.white));
                family.setTextColor(getResources().getColor(R.color.grey_dark));

                friends.setBackgroundColor(getResources().getColor(R.color.white));
                friends.setTextColor(getResources().getColor(R.color.grey_dark));

                specificpeople.setTextColor(getResources().getColor(R.color.grey_dark));
                specificpeople.setBackgroundColor(getResources().getColor(R.color.white));

                location_tracker(location_visiable);
                break;
            case R.id.anyone:
                status = "on";
                // Sent and stored as "anyone", which check() maps back to this row.
                location_visiable = "anyone";
                myfollowers.setBackgroundColor(getResources().getColor(R.color.white));
                myfollowers.setTextColor(getResources().getColor(R.color.grey_dark));

                anyone.setBackgroundColor(getResources().getColor(R.color.greencolor));
                anyone.setTextColor(getResources().getColor(R.color.white));

                friendsfamily.setBackgroundColor(getResources().getColor(R.color.white));
                friendsfamily.setTextColor(getResources().getColor(R.color.grey_dark));

                disabled.setBackgroundColor(getResources().getColor(R.color.white));
                disabled.setTextColor(getResources().getColor(R.color.grey_dark));

                friends.setBackgroundColor(getResources().getColor(R.color.white));
                friends.setTextColor(getResources().getColor(R.color.grey_dark));

                family.setBackgroundColor(getResources().getColor(R.color.white));
                family.setTextColor(getResources().getColor(R.color.grey_dark));

                specificpeople.setTextColor(getResources().getColor(R.color.grey_dark));
                specificpeople.setBackgroundColor(getResources().getColor(R.color.white));

                location_tracker(location_visiable);
                break;
            case R.id.friends:
                status = "on";
                location_visiable = "friend";
                myfollowers.setBackgroundColor(getResources().getColor(R.color.white));
                myfollowers.setTextColor(getResources().getColor(R.color.grey_dark));

                friends.setBackgroundColor(getResources().getColor(R.color.greencolor));
                friends.setTextColor(getResources().getColor(R.color.white));

                friendsfamily.setBackgroundColor(getResources().getColor(R.color.white));
                friendsfamily.setTextColor(getResources().getColor(R.color.grey_dark));

                disabled.setBackgroundColor(getResources().getColor(R.color.white));
                disabled.setTextColor(getResources().getColor(R.color.grey_dark));

                anyone.setBackgroundColor(getResources().getColor(R.color.white));
                anyone.setTextColor(getResources().getColor(R.color.grey_dark));

                family.setBackgroundColor(getResources().getColor(R.color.white));
                family.setTextColor(getResources().getColor(R.color.grey_dark));

                specificpeople.setTextColor(getResources().getColor(R.color.grey_dark));
                specificpeople.setBackgroundColor(getResources().getColor(R.color.white));
                location_tracker(location_visiable);
                break;
            case R.id.specificpeople:
                // Saves this screen's last choice before leaving. If that is "" (no row clicked
                // since the screen opened), the saved status is kept. If the people screen closes
                // without success, check() sees the saved value.
                if (!location_visiable.equals("")) {
                    BaseActivity.prefrences.saveLocationTrackerStatus(location_visiable);
                }
                // Request code 101 is not checked. onActivityResult calls check() for any code.
                startActivityForResult(new Intent(this, LocationSettingsPeopleActivity.class), 101);
                break;
        }

    }


}
