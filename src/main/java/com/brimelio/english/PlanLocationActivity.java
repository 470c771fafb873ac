/*
 * Shows one travel plan on a map with a detail panel, in one of three modes chosen by the
 * "check_val" intent extra. Mode "1" receives the plan as JSON in the intent and fills the panel
 * at once. Modes "2" and "3" fetch the plan by ID in getData, which stores the first result in
 * dataplanModel and calls setNotifyData. onMapReady places the marker for whichever model the mode
 * uses, so in modes "2" and "3" the map and the fetch race, and whichever finishes second draws
 * the marker. Buttons open directions in a maps app, share an image with text and a link, or send
 * join and leave requests whose state lives in join_status.
 */
package com.brimelio.english;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CustomInfoWindowAdapter;
import com.brimelio.english.Adapter.CustomInfoWindowNotificationAdapter;
import com.brimelio.english.Adapter.PopupSliderAdapter;
import com.brimelio.english.Model.MakePlanResponse;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.Session.SharedPrefrences;

import c8.i_2;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import sc.a_2;
import tc.j_2;
import androidx.core.content.PermissionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnMapReadyCallback so getMapAsync in onCreate can hand the map back to onMapReady,
 * which stores it in map for later use by setNotifyData.
 */
public class PlanLocationActivity extends AppCompatActivity implements OnMapReadyCallback {
    public LinearLayout layoutPlanDetails;
    public SupportMapFragment mapFragment;
    public GoogleMap map;
    public TextView title, tvDate, tvTime, tvJoin, plans, tvLocation, tvMutual, tv_notes, tv_given;
    public RelativeLayout joinBtn, button_start_plandetails, popup_share;
    /**
     * Set only in modes "2" and "3", from the "planID" intent extra, and passed to getData.
     */
    public String planID;
    public TextView mutualfriends;
    public ImageView closeDetails;
    /**
     * Filled only in mode "1", from intent extras that default to 0.0 when absent; used as the
     * start point of the directions URL.
     */
    public Double currentLat, currentLong;
    public ImageView imageCircle, imageCircle2;
    /**
     * join_status is the value sent with each join request. After a successful response it flips:
     * "0" (join) becomes "1" with the label "unjoin", and "1" (leave) becomes "0" with the label "Join".
     */
    public String type = "image", join_status = "0", checkeventstatus = "0";
    public ArrayList<String> imagesList = new ArrayList<>();
    public RecyclerView imagesRecycler;
    /**
     * Plan for mode "1", parsed by Gson from the "data" extra; setData, onMapReady, share and join
     * all read this object.
     */
    public TravPlanResponse.K dataModel;
    /**
     * Plan for modes "2" and "3"; it stays null until getData gets a successful, non-empty
     * response, and then it is the first item of that list.
     */
    public TravPlanResponse.plan dataplanModel;
    public ArrayList<TravPlanResponse.plan> arrayListNotification = new ArrayList<>();
    public SharedPrefrences prefrences;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_location);

        prefrences = new SharedPrefrences(PlanLocationActivity.this);

        // Every branch below and in the listeners compares this value with "1", "2" or "3"; any
        // other value loads no plan into the panel or the map.
        checkeventstatus = getIntent().getStringExtra("check_val");


        layoutPlanDetails = findViewById(R.id.newplandetailslayout);
        title = findViewById(R.id.title);
        tvDate = findViewById(R.id.tv_date);
        mutualfriends = findViewById(R.id.mututal_friends);
        tvMutual = findViewById(R.id.tvMutual);
        tvTime = findViewById(R.id.text_travelTime);
        plans = findViewById(R.id.plans);
        tvLocation = findViewById(R.id.tv_location);
        joinBtn = findViewById(R.id.join_button);
        tvJoin = findViewById(R.id.tv_join);
        imageCircle = findViewById(R.id.cv_user);
        tv_given = findViewById(R.id.tv_given);
        tv_notes = findViewById(R.id.tv_notes);
        closeDetails = findViewById(R.id.closeDetails);
        button_start_plandetails = findViewById(R.id.button_start_plandetails);

        popup_share = findViewById(R.id.popup_share);
        imagesRecycler = findViewById(R.id.recycleImages2);
        imageCircle2 = findViewById(R.id.cv_user2);

        // The slider starts with an empty list; setData and setNotifyData later install a new
        // adapter over the plan's media list rather than updating this one.
        imagesList = new ArrayList<>();
        imagesRecycler.setLayoutManager(new LinearLayoutManager(PlanLocationActivity.this, LinearLayoutManager.HORIZONTAL, false));
        imagesRecycler.setAdapter(new PopupSliderAdapter(imagesList, PlanLocationActivity.this, type));



        closeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Mode "1" has all data locally, so the panel fills before the map is ready; onMapReady
        // then reads dataModel to place the marker.
        if (checkeventstatus.equalsIgnoreCase("1")) {
            currentLat = getIntent().getDoubleExtra("currentLat", 0.0);
            currentLong = getIntent().getDoubleExtra("currentLong", 0.0);

            String data = getIntent().getStringExtra("data");
            dataModel = (TravPlanResponse.K) new Gson().fromJson(data, TravPlanResponse.K.class);
            setData(dataModel);
        } else if (checkeventstatus.equalsIgnoreCase("2")) {
            planID = getIntent().getStringExtra("planID");
            getData(planID);
        } else if (checkeventstatus.equalsIgnoreCase("3")) {
            // Mode "3" presets join_status to "1" with the "Join" label; the fetch that follows
            // does not change join_status.
            join_status = "1";
            tvJoin.setText("Join");
            joinBtn.setBackgroundResource(R.drawable.bg_transparent_with_blue_border);
            planID = getIntent().getStringExtra("planID");
            getData(planID);
        }
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.Plan_fragment);

        // The callback arrives later, after onCreate returns, so nothing here may assume map is
        // set.
        mapFragment.getMapAsync(this);
        button_start_plandetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two intents start after a one-second delay. The first opens the maps app
                // with an empty geo query. The second opens a directions URL, for example
                // saddr=12.5,77.1&daddr=13.0,77.6 when the current position is 12.5,77.1 and the
                // plan coordinates are "13.0,77.6". Mode "3" has no branch, so this button does
                // nothing in that mode.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (checkeventstatus.equalsIgnoreCase("1")) {
                            String name = dataModel.getCoordiantes();

                            Uri gmmIntentUri = Uri.parse("geo:0,0?q=");
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);
                            String StartPoint = "http://maps.google.com/maps?saddr=" + currentLat + "," + currentLong;
                            String EndPoint = "&daddr=" + name;
                            String adrs = StartPoint + EndPoint;

                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adrs));
                            startActivity(i);

                        } else if (checkeventstatus.equalsIgnoreCase("2")) {
                            String name = dataplanModel.getCoordiantes();

                            Uri gmmIntentUri = Uri.parse("geo:0,0?q=");
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);

                            // Mode "2" has no current position, so the URL gives only the
                            // destination, and the maps app chooses the start.
                            String StartPoint = "http://maps.google.com/maps?";
                            String EndPoint = "daddr=" + name;
                            String adrs = StartPoint + EndPoint;

                            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(adrs));
                            startActivity(i);
                        }
                    }
                }, 1000);

            }

        });
        // Builds the share text from the plan. The given name and the notes each appear only when
        // non-null, followed by a blank line. Mode "1" passes "coordinates,planId" to createLink,
        // while mode "2" passes the coordinates alone. The image shared is whatever imageCircle2
        // shows at tap time. Mode "3" has no branch.
        popup_share.setOnClickListener(view -> {
            if (checkeventstatus.equalsIgnoreCase("1")) {
                String link = createLink(dataModel.getCoordiantes() + "," + dataModel.getPlanId(), PlanLocationActivity.this);
                String dda = "";
                String dds = "";
                if (dataModel.getNotes() != null) {
                    dds = dataModel.getNotes() + "\n\n";
                }
                if (dataModel.getGiven_name() != null) {
                    dda = dataModel.getGiven_name() + "\n\n";
                }
                share("Check this moment : " +
                        "\n\n" + dda + dds + "Address: " + dataModel.getLocation() + "\n\nDate: " + dataModel.getStartDate() + " - " + dataModel.getEndDate() + "\n\nDuration: " + dataModel.getDays() + " days plan\n\n" + link, imageCircle2);
            } else if (checkeventstatus.equalsIgnoreCase("2")) {
                String link = createLink(dataplanModel.getCoordiantes(), PlanLocationActivity.this);
                String dda = "";
                String dds = "";
                if (dataplanModel.getNotes() != null) {
                    dds = dataplanModel.getNotes() + "\n\n";
                }
                if (dataplanModel.getGiven_name() != null) {
                    dda = dataplanModel.getGiven_name() + "\n\n";
                }
                share("Check this moment : " +
                        "\n\n" + dda + dds + "Address: " + dataplanModel.getLocation() + "\n\nDate: " + dataplanModel.getStartDate() + " - " + dataplanModel.getEndDate() + "\n\nDuration: " + dataplanModel.getDays() + " days plan\n\n" + link, imageCircle2);
            }
        });

        // Sends the current join_status for the plan, reading username and token from preferences
        // on each tap. Only modes "1" and "2" send a request. The state and the label change only
        // inside the response callback, so a second tap before that callback arrives sends the
        // same value again.
        joinBtn.setOnClickListener(view -> {
            if (checkeventstatus.equalsIgnoreCase("1")) {
                prefrences = new SharedPrefrences(PlanLocationActivity.this);
                String token = prefrences.getUserData().getToken();
                String username = prefrences.getUserData().getUsername();
                Call<MakePlanResponse> call = APIClient.getClient(PlanLocationActivity.this).create(ApiInterface.class).join_unjoin_plan(username, token, dataModel.getPlanId(), join_status);
                call.enqueue(new Callback<MakePlanResponse>() {
                    @Override
                    public void onResponse(Call<MakePlanResponse> call, Response<MakePlanResponse> response) {
                        if (response.isSuccessful()) {
                            if (join_status.equalsIgnoreCase("0")) {
                                join_status = "1";
                                tvJoin.setText("unjoin");
                                joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                            } else if (join_status.equalsIgnoreCase("1")) {
                                join_status = "0";
                                tvJoin.setText("Join");
                                joinBtn.setBackgroundResource(R.drawable.bg_transparent_with_blue_border);
                            }
                            // The message is chosen after the flip: "1" here means a join just
                            // succeeded, and "0" means a leave just succeeded.
                            Toast.makeText(PlanLocationActivity.this, join_status.equals("1") ? "Plan joined successfully" : "Plan left successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            // Any non-2xx response resets the state to "1" with the "unjoin" label,
                            // whatever it was before.
                            join_status = "1";
                            tvJoin.setText("unjoin");
                            joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                            Toast.makeText(PlanLocationActivity.this, "You have already joined this Plan", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MakePlanResponse> call, Throwable t) {
                        // A network failure leaves join_status, the label and the background
                        // unchanged, so the next tap repeats the same request.
                        Toast.makeText(PlanLocationActivity.this, "failure", Toast.LENGTH_LONG).show();
                    }
                });

            } else if (checkeventstatus.equalsIgnoreCase("2")) {
                prefrences = new SharedPrefrences(PlanLocationActivity.this);
                String token = prefrences.getUserData().getToken();
                String username = prefrences.getUserData().getUsername();
                Call<MakePlanResponse> call = APIClient.getClient(PlanLocationActivity.this).create(ApiInterface.class).join_unjoin_plan(username, token, dataplanModel.getPlanId(), join_status);
                call.enqueue(new Callback<MakePlanResponse>() {
                    @Override
                    public void onResponse(Call<MakePlanResponse> call, Response<MakePlanResponse> response) {
                        if (response.isSuccessful()) {
                            if (join_status.equalsIgnoreCase("0")) {
                                join_status = "1";
                                tvJoin.setText("unjoin");
                                joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                            } else if (join_status.equalsIgnoreCase("1")) {
                                join_status = "0";
                                tvJoin.setText("Join");
                                joinBtn.setBackgroundResource(R.drawable.bg_transparent_with_blue_border);
                            }
                            Toast.makeText(PlanLocationActivity.this, join_status.equals("1") ? "Plan joined successfully" : "Plan left successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            // Same reset as the mode "1" handler above: any non-2xx response
                            // forces the joined state.
                            join_status = "1";
                            tvJoin.setText("unjoin");
                            joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                            Toast.makeText(PlanLocationActivity.this, "You have already joined this Plan", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<MakePlanResponse> call, Throwable t) {
                        Toast.makeText(PlanLocationActivity.this, "failure", Toast.LENGTH_LONG).show();
                    }
                });

            }
        });


    }

    /**
     * Same request and state flip as the join listener, keyed on dataplanModel's plan ID; here
     * both success branches set the gray background.
     */
    private void JoinPlanBtn() {
        if (checkeventstatus.equalsIgnoreCase("1")) {
            prefrences = new SharedPrefrences(PlanLocationActivity.this);
            String token = prefrences.getUserData().getToken();
            String username = prefrences.getUserData().getUsername();
            Call<MakePlanResponse> call = APIClient.getClient(PlanLocationActivity.this).create(ApiInterface.class).join_unjoin_plan(username, token, dataplanModel.getPlanId(), join_status);
            call.enqueue(new Callback<MakePlanResponse>() {
                @Override
                public void onResponse(Call<MakePlanResponse> call, Response<MakePlanResponse> response) {
                    if (response.isSuccessful()) {
                        if (join_status.equalsIgnoreCase("0")) {
                            join_status = "1";
                            tvJoin.setText("unjoin");
                            joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                        } else if (join_status.equalsIgnoreCase("1")) {
                            join_status = "0";
                            tvJoin.setText("Join");
                            joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                        }
                        Toast.makeText(PlanLocationActivity.this, join_status.equals("1") ? "Plan joined successfully" : "Plan left successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        join_status = "1";
                        tvJoin.setText("unjoin");
                        joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                        Toast.makeText(PlanLocationActivity.this, "You have already joined this Plan", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<MakePlanResponse> call, Throwable t) {
                    Toast.makeText(PlanLocationActivity.this, "failure", Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    /**
     * Fills the detail panel from a plan passed in the intent. Every step runs inside one try
     * block, so the first exception (bad coordinates, missing fields) is logged and skips all
     * remaining steps. Views set before that point keep their new values.
     */
    private void setData(TravPlanResponse.K item) {

        Log.d("item", "item" + item.getLocation());
        layoutPlanDetails.setVisibility(View.VISIBLE);
        try {
            title.setText(item.getFriendName());
            tvDate.setText(item.getStartDate());
            // The count is concatenated as it comes from the model, so a null count would show as
            // the text "null".
            tvMutual.setText("Mutual Friends Joining : " + item.getMutFriendsCount());

            if (item.getLocation() == null || item.getLocation().equalsIgnoreCase("")) {
                tvLocation.setVisibility(View.GONE);
            } else {
                tvLocation.setText(item.getLocation());
                tvLocation.setVisibility(View.VISIBLE);
            }
            // Coordinates are expected as "lat,lng". For example, "13.05,77.59" parses to 13.05
            // and 77.59. A string without a comma throws ArrayIndexOutOfBoundsException, and a
            // non-numeric part throws NumberFormatException, both caught below.
            String[] latLngs = item.getCoordiantes().split(",");
            // The label is the server's join-status text as given; join_status itself is not
            // derived from it.
            tvJoin.setText(item.getJoinStatus());
            double lats = Double.parseDouble(latLngs[0]);
            double lngs = Double.parseDouble(latLngs[1]);
            // onMapReady places this plan's marker and moves the camera; the map is not ready yet.

            String dda = "";
            String dds = "";
            // Reads dataModel rather than item; both refer to the same object, because onCreate
            // passes dataModel in.
            if (dataModel.getNotes() != null) {
                dds = dataModel.getNotes()+"\n\n";
            }
            if (dataModel.getGiven_name() != null) {
                dda = dataModel.getGiven_name()+"\n\n";
            }

            // A non-empty value always ends with two newlines, so only a null field hides the
            // view.
            if (dds.equalsIgnoreCase("")) {
                tv_notes.setVisibility(View.GONE);
            } else {
                tv_notes.setText(dds);
                tv_notes.setVisibility(View.VISIBLE);
            }
            if (dda.equalsIgnoreCase("")) {
                tv_given.setVisibility(View.GONE);
            } else {
                tv_given.setText(dda);
                tv_given.setVisibility(View.VISIBLE);
            }

            // With media, the first URL fills the preview image and the whole list feeds the
            // slider. Without media, the avatar fills the preview, and the slider keeps whatever
            // adapter it already has.
            if (item.getMedia_url() != null && item.getMedia_url().size() > 0) {
                RequestCreator imageRequest = Picasso.get().load(item.getMedia_url().get(0));
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle2);
                imagesList = dataModel.getMedia_url();
                imagesRecycler.setAdapter(new PopupSliderAdapter(imagesList, PlanLocationActivity.this, type));
            } else {
                Log.d("URL", "" + item.getAvatar());
                RequestCreator imageRequest2 = Picasso.get().load(item.getAvatar());
                imageRequest2.placeholder(R.drawable.user);
                imageRequest2.into(imageCircle2);
            }



            // The avatar is always loaded into the user circle at 250x250 pixels, whatever branch
            // ran above.
            RequestCreator imageRequest = Picasso.get().load(item.getAvatar());
            imageRequest.resize(250, 250);
            imageRequest.placeholder(R.drawable.user);
            imageRequest.into(imageCircle);
        } catch (Exception e) {
            Log.e("PlanLocationActivity", "setData failed", e);
            Toast.makeText(PlanLocationActivity.this, "error", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Mode "2" and "3" version of setData, called from getData's callback with dataplanModel. It
     * also adds a default marker itself when the map is already ready, because onMapReady skipped
     * drawing while dataplanModel was still null.
     */
    private void setNotifyData(TravPlanResponse.plan notiPlanItem) {
        Log.d("item", "item" + notiPlanItem.getLocation());
        layoutPlanDetails.setVisibility(View.VISIBLE);
        try {
            title.setText(notiPlanItem.getFriendName());
            tvDate.setText(notiPlanItem.getStartDate());
            tvMutual.setText("Mutual Friends Joining : " + notiPlanItem.getMutFriendsCount());
            if (notiPlanItem.getLocation() == null || notiPlanItem.getLocation().equalsIgnoreCase("")) {
                tvLocation.setVisibility(View.GONE);
            } else {
                tvLocation.setText(notiPlanItem.getLocation());
                tvLocation.setVisibility(View.VISIBLE);
            }
            String[] latLngs = notiPlanItem.getCoordiantes().split(",");

            // Both branches leave the label equal to the server's status text; a null status
            // throws into the catch below.
            if (notiPlanItem.getJoinStatus().equals("Join")) {
                tvJoin.setText("Join");
            } else {
                tvJoin.setText(notiPlanItem.getJoinStatus());
            }

            double lat = Double.parseDouble(latLngs[0]);
            double lng = Double.parseDouble(latLngs[1]);
            // If the map is not ready yet, drawing is left to onMapReady, which will now find
            // dataplanModel set. If the map is ready, onMapReady has already run with a null
            // model, so only this marker appears.
            if (map != null) {
            map.addMarker(new MarkerOptions().
                    position(new LatLng(lat, lng))
                    .title(notiPlanItem.getFriendName()));


            zoomGoogleMap(map, mapFragment, lat, lng, 12);
            }
            Log.e("map_view_result", "" + lat + " " + lng);

            // dataplanModel is the same object passed in as notiPlanItem, so these reads match the
            // rest of the method.
            String notes = "";
            if (dataplanModel.getNotes() != null) {
                notes = dataplanModel.getNotes()+"\n\n";
            }
            String giveenName = "";
            if (dataplanModel.getGiven_name() != null) {
                giveenName = dataplanModel.getGiven_name() + "\n\n";
            }

            if (!notes.equalsIgnoreCase("")) {
                tv_notes.setText(notes);
                tv_notes.setVisibility(View.VISIBLE);
            } else {
                tv_notes.setVisibility(View.GONE);
            }
            if (!giveenName.equalsIgnoreCase("")) {
                tv_given.setText(giveenName);
                tv_given.setVisibility(View.VISIBLE);
            } else {
                tv_given.setVisibility(View.GONE);
            }


            if (notiPlanItem.getMedia_url() != null && notiPlanItem.getMedia_url().size() > 0) {
                RequestCreator imageRequest = Picasso.get().load(notiPlanItem.getMedia_url().get(0));
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle2);
                imagesList = dataplanModel.getMedia_url();
                imagesRecycler.setAdapter(new PopupSliderAdapter(imagesList, PlanLocationActivity.this, type));
            } else {
                Log.d("URL", "" + notiPlanItem.getAvatar());
                RequestCreator imageRequest2 = Picasso.get().load(notiPlanItem.getAvatar());
                imageRequest2.placeholder(R.drawable.user);
                imageRequest2.into(imageCircle2);
            }

            RequestCreator imageRequest = Picasso.get().load(notiPlanItem.getAvatar());
            imageRequest.resize(250, 250);
            imageRequest.placeholder(R.drawable.user);
            imageRequest.into(imageCircle);
        } catch (Exception e) {
            Log.e("PlanLocationActivity", "setNotifyData failed", e);
            Toast.makeText(PlanLocationActivity.this, "error", Toast.LENGTH_SHORT).show();
        }
    }

    // Share Bitmap
    private void share(String message, ImageView imageView) {
        // Requires the view's current drawable to be a BitmapDrawable, such as an image Picasso
        // has already loaded. Otherwise the cast throws here, before any intent is built.
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The bitmap is written to a cache file and sent as a content URI, and the read-grant flag
        // lets the receiving app open it. If writing fails, this extra is null.
        intent.putExtra(Intent.EXTRA_STREAM, getBitmapFromView(bitmap));
        intent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, "Share your plan"));
    }

    // Builds a dynamic link to the plan, with the Android package and minimum version as parameters
    public String createLink(String val, Activity activity) {
        j_2 component = (j_2) a_2.getInstance();
        i_2 linkBuilder = new i_2(component);
        // val is appended to the link text with no encoding. For example, mode "1" appends
        // something like "13.0,77.6,42".
        linkBuilder.setLink(Uri.parse("https://links.example/travplan-c=" + val));
        linkBuilder.prepare();
        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.brimelio.english");
        androidParameters.putInt("amv", 3);
        return com.google.android.gms.internal.measurement.a_2.k(
                com.google.android.gms.internal.measurement.a_2.b((Bundle) linkBuilder.parameters, androidParameters, linkBuilder),
                "DynamicLinkCreated");
    }

    public Uri getBitmapFromView(Bitmap bmp) {
        Uri bmpUri = null;
        try {
            // The file name is the current time in milliseconds, so each share writes a new file
            // in the external cache directory. Compression uses JPEG at quality 90.
            File file = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The authority must match a FileProvider whose configured paths cover the external
            // cache directory, or getUriForFile throws IllegalArgumentException, which this catch
            // does not handle.
            bmpUri = FileProvider.getUriForFile(this, "com.brimelio.english.provider", file);
        } catch (IOException e) {
            // Only IOException is caught; the method then returns null.
            e.printStackTrace();
        }
        return bmpUri;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so setNotifyData can add a marker if its fetch finishes after this callback.
        map = googleMap;
        if (checkeventstatus.equalsIgnoreCase("1")) {
            // Splits the "lat,lng" string the same way setData does; here a malformed value throws
            // outside any try block.
            LatLng planLatLng = new LatLng(Double.parseDouble(dataModel.getCoordiantes().split(",")[0]), Double.parseDouble(dataModel.getCoordiantes().split((","))[1]));
            MarkerOptions m = new MarkerOptions();
            m.position(planLatLng);
            // The green marker drawable is scaled to 100x100 pixels without filtering.
            m.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.greenmap)).getBitmap(), 100, 100, false)));
            CustomInfoWindowAdapter customInfoWindowAdapter = new CustomInfoWindowAdapter(PlanLocationActivity.this, dataModel);
            map.setInfoWindowAdapter(customInfoWindowAdapter);
            Marker m1 = map.addMarker(m);
            // The click listener returns true, which consumes the click, so the map's default
            // behaviour of opening the info window and centering on the marker never runs;
            // hideInfoWindow keeps the window closed.
            m1.hideInfoWindow();
            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    marker.hideInfoWindow();
                    return true;
                }
            });
            // Zoom level 12, the same level setNotifyData passes to zoomGoogleMap.
            CameraUpdate curLoc = CameraUpdateFactory.newLatLngZoom(planLatLng, 12);
            map.animateCamera(curLoc);

        } else if (checkeventstatus.equalsIgnoreCase("2") || checkeventstatus.equalsIgnoreCase("3")) {
            // In modes "2" and "3", this is null when the map arrives before getData's response;
            // then nothing is drawn here, and setNotifyData draws the marker later.
            if (dataplanModel != null) {
                LatLng planLatLng = new LatLng(Double.parseDouble(dataplanModel.getCoordiantes().split(",")[0]), Double.parseDouble(dataplanModel.getCoordiantes().split((","))[1]));
                MarkerOptions m = new MarkerOptions();
                m.position(planLatLng);
                m.icon(BitmapDescriptorFactory.fromBitmap(Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.greenmap)).getBitmap(), 100, 100, false)));
                CustomInfoWindowNotificationAdapter customInfoWindowAdapter = new CustomInfoWindowNotificationAdapter(PlanLocationActivity.this, dataplanModel);
                map.setInfoWindowAdapter(customInfoWindowAdapter);
                Marker m1 = map.addMarker(m);
                m1.hideInfoWindow();
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.hideInfoWindow();
                        return true;
                    }
                });
                CameraUpdate curLoc = CameraUpdateFactory.newLatLngZoom(planLatLng, 12);
                map.animateCamera(curLoc);
            }
        }
    }

    /**
     * Moves the camera to the given point and zoom level, and turns on the my-location layer only
     * when it is allowed. The supportMapFragment parameter is not read.
     */
    public void zoomGoogleMap(final GoogleMap googleMap, SupportMapFragment supportMapFragment, final double Latitude, final double Longitude,
                              final int zoomLevel) {
        try {
// ---- check for the permission condition.-----//

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // On API 23 and above, setMyLocationEnabled throws SecurityException without a
                // location grant, so it runs only when fine location is granted. Below API 23,
                // permissions are granted at install time.
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                {
                    googleMap.setMyLocationEnabled(true);
                }
            } else {
                googleMap.setMyLocationEnabled(true);
            }

            // Animating to the given position
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(Latitude, Longitude), zoomLevel));
        } catch (NullPointerException e) {
            Log.i("LogsAndroid", "NullPointerException");
        }

    }

    /**
     * Fetches the plan for modes "2" and "3" with the stored username and token. Retrofit delivers
     * the callback on the main thread, so the views can be updated directly.
     */
    public void getData(String plan_id) {
        Log.e("plan_id_val", "" + plan_id);
        Call<TravPlanResponse> apiResponseCall = APIClient.getClient(this).create(ApiInterface.class).
                get_friends_plan_notification(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), plan_id);

        apiResponseCall.enqueue(new Callback<TravPlanResponse>() {
            @Override
            public void onResponse(Call<TravPlanResponse> call, Response<TravPlanResponse> response) {

                // A null body, such as from a non-2xx response, is dropped with no message, and
                // the panel stays as onCreate left it.
                if (response.body() != null) {
                    String responseMsgs = ((TravPlanResponse) com.google.android.gms.internal.measurement.a_2.j(response, new StringBuilder(), "", "response")).getMsg();
                    // The message is trimmed first, so " successfully " still matches, while any
                    // other text shows the "error" toast.
                    String responseMsg = responseMsgs.trim();
                    if (responseMsg.equals("successfully")) {
                        // An empty or null list shows nothing and leaves dataplanModel null; only
                        // the first plan in the list is used.
                        if (response.body().getPlanArrayList() != null && response.body().getPlanArrayList().size() > 0) {
                            arrayListNotification = response.body().getPlanArrayList();
                            dataplanModel = arrayListNotification.get(0);
                            Log.e("model_View_control", "" + dataplanModel.getCoordiantes());

                            setNotifyData(dataplanModel);
                        }

                    } else {
                        Toast.makeText(PlanLocationActivity.this, "error", Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TravPlanResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), "failure", Toast.LENGTH_LONG).show();
            }
        });
    }


}
