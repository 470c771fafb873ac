package com.brimelio.english.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.data.BarData;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FindPotentialViewDetailsAdapter;
import com.brimelio.english.Adapter.FriendsLocationListAdapter;
import com.brimelio.english.Adapter.MarketInsightLocationAttachmentAdapter;
import com.brimelio.english.Adapter.PopupSliderAdapter;
import com.brimelio.english.Model.CovidCaseResponse.CovidListModel;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TravPlanDetailActivity;
import com.brimelio.english.utils.GetLocationInterface;
import java.util.ArrayList;

import imageloader.ImageLoader;
import imageloader.ImageRequest;

import permissions.PermissionResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appcontext.AppContextProvider;

/**
 * Map fragment that shows plan markers, fills a popup from the selected marker and opens plan
 * details. It also serves as location, map and adapter click callback.
 */
public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        PeopleFragment.TravPlanFragmentRequestCallback, FriendsLocationListAdapter.OnButtonClicklistener,
        MarketInsightLocationAttachmentAdapter.OnButtonClicklistener, FindPotentialViewDetailsAdapter.OnButtonClicklistener {

    public GoogleMap map;
    public Location mLastLocation;
    public SharedPrefrences prefrences;
    public Double mLatitude, mLongitude;


    private String selectedName;
    private String selectedUrl;
    private String selectedPlanID;
    private String selectedPlans;
    private String selectedLocation;
    private String selectedMutual;
    private String selectedUserID;
    private String selectedDays;
    private String selectedStartdatee;
    private String selectedGivenName;
    private String selectedNotes;
    private String selectedImage;

    public TextView tvlocation;
    public TextView tvGiven, tvNotes, title;
    public ImageView imageCircle;
    public RecyclerView imagesRecycler2;
    public RecyclerView imagesRecycler;
    public TextView locationTv;
    public TextView tvMutual;
    public TextView givenname;
    public TextView notes;
    public TextView tvDate;
    public TextView myPlanDate;


    public RelativeLayout view_url_img_bg;

    public String type = "image";
    public ArrayList<String> imagesList = new ArrayList<>();

    public TravPlanResponse.plan dataplanModel;

    private HorizontalBarChart chart_view_Age_diffrence, chart_view_occupation_diffrence, fragment_horizontalbarchart_chart_single;

    public String userStatus = "";

    public ArrayList<TravPlanResponse.plan> arrayListNotification = new ArrayList<>();

    /**
     * Fetches the signed-in user's profile asynchronously; userStatus stays "" until a successful
     * reply sets it from the marital status.
     */
    private void getProfileDetails() {
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<ProfileModel> call = apiService.getProfileDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                try {
                    Log.e("Looking", "Test Log29 ProfileDetails");
                    if (response.isSuccessful()) {
                        // A successful reply with a null body throws here, and the catch below
                        // only logs it.
                        userStatus = response.body().getMarital_status();
                    } else {
                        Log.e("Looking", "Test Log30 ProfileDetails");
                    }
                } catch (Exception e) {
                    Log.e("Looking", "Test Log31 ProfileDetails");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Log.e("Looking", "Test Log32 ProfileDetails");
            }
        });
    }

    /**
     * Only a granted permission goes on to statusCheck; a denial does nothing.
     */
    private void handlePermissionResult(PermissionResult permissionResult) throws Exception {
        if (permissionResult.granted) {
            statusCheck();
        }
    }

    /**
     * Passes the fields from the last parsed marker to the detail screen; selectedLat and
     * selectedLong come from mLatitude and mLongitude, not from the marker.
     */
    private void openFriendsDetailPage() {
        Intent intent = new Intent(getContext(), TravPlanDetailActivity.class);
        intent.putExtra("selectedName", selectedName);
        intent.putExtra("selectedUrl", selectedUrl);
        intent.putExtra("selectedPlanID", selectedPlanID);
        intent.putExtra("selectedPlans", selectedPlans);
        intent.putExtra("selectedLocation", selectedLocation);
        intent.putExtra("selectedMutual", selectedMutual);
        intent.putExtra("selectedUserID", selectedUserID);
        intent.putExtra("selectedDays", selectedDays);
        intent.putExtra("selectedStartdatee", selectedStartdatee);
        intent.putExtra("selectedLat", mLatitude);
        intent.putExtra("selectedLong", mLongitude);
        // Without a known fix, both current-position extras are sent as 0.
        if (mLastLocation != null) {
            intent.putExtra("currentLat", mLastLocation.getLatitude());
            intent.putExtra("currentLong", mLastLocation.getLongitude());
        } else {
            intent.putExtra("currentLat", 0f);
            intent.putExtra("currentLong", 0f);
        }
        startActivity(intent);
    }

    /**
     * Recomputes the data's bounds before handing it to the chart, then invalidates so the chart
     * redraws with the new entries.
     */
    private void prepareChartData(BarData data) {
        data.notifyDataChanged();
        data.calcMinMax();
        chart_view_Age_diffrence.setData(data);
        chart_view_Age_diffrence.invalidate();
    }

    /**
     * Same sequence as prepareChartData, for the occupation chart.
     */
    private void prepareChartOccupationData(BarData data) {
        data.notifyDataChanged();
        data.calcMinMax();
        chart_view_occupation_diffrence.setData(data);
        chart_view_occupation_diffrence.invalidate();
    }

    /**
     * Same sequence as prepareChartData, for the single chart.
     */
    private void prepareChartSingleData(BarData data) {
        data.notifyDataChanged();
        data.calcMinMax();
        fragment_horizontalbarchart_chart_single.setData(data);
        fragment_horizontalbarchart_chart_single.invalidate();
    }

    /**
     * Marker titles pack every field as "Key:value" followed by a fixed end tag (aaa, bbb, ...
     * jjj); PlanID comes last and has no end tag, so everything after "PlanID:" becomes the id.
     * For example "...Days:3eee..." gives selectedDays "3". If any key is missing, the index [1]
     * throws and the outer catch ends the method silently, leaving earlier fields already
     * overwritten.
     */
    private void setData(Marker marker) {
        try {
            selectedName = marker.getTitle().split("Name:")[1].split("aaa")[0];
            selectedLocation = marker.getTitle().split("Location:")[1].split("bbb")[0];
            selectedStartdatee = marker.getTitle().split("StartDate:")[1].split("ccc")[0];
            selectedMutual = marker.getTitle().split("Mutual:")[1].split("ddd")[0];
            selectedDays = marker.getTitle().split("Days:")[1].split("eee")[0];
            selectedUrl = marker.getTitle().split("URL:")[1].split("fff")[0];
            selectedUserID = marker.getTitle().split("UserID:")[1].split("ggg")[0];
            selectedGivenName = marker.getTitle().split("GivenName:")[1].split("hhh")[0];
            selectedNotes = marker.getTitle().split("Notes:")[1].split("iii")[0];
            selectedImage = marker.getTitle().split("Image:")[1].split("jjj")[0];
            selectedPlanID = marker.getTitle().split("PlanID:")[1];

            // The request runs asynchronously, so the popup text set below appears before the
            // response arrives; the callback only updates the image slider.
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<TravPlanResponse> call = apiService.get_friends_plan_notification(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(), selectedPlanID);
            call.enqueue(new Callback<TravPlanResponse>() {
                @Override
                public void onResponse(Call<TravPlanResponse> call, Response<TravPlanResponse> response) {
                    // A null body (for example a non-2xx reply) is ignored without a message; only
                    // a body whose trimmed msg is exactly "successfully" updates the slider, and
                    // any other msg shows "error".
                    if (response.body() != null) {
                        Log.e("response", "" + response.body());
                        String message = response.body().getMsg().trim();
                        if (message.trim().equals("successfully")) {
                            if (response.body().getPlanArrayList() != null &&
                                    response.body().getPlanArrayList().size() > 0) {
                                arrayListNotification = response.body().getPlanArrayList();
                                // Only the first plan in the reply feeds the slider.
                                dataplanModel = arrayListNotification.get(0);
                                Log.e("model_View_control", "" + dataplanModel.getCoordiantes());
                                imagesList = dataplanModel.getMedia_url();
                                // With no media URLs the slider is hidden instead of showing an
                                // empty adapter.
                                if (imagesList.size() > 0) {
                                    imagesRecycler2.setVisibility(View.VISIBLE);
                                    imagesRecycler2.setAdapter(new PopupSliderAdapter(imagesList, getContext(), type));
                                } else {
                                    imagesRecycler2.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravPlanResponse> call, Throwable t) {
                    Toast.makeText(AppContextProvider.getAppContext(), "failure", Toast.LENGTH_LONG).show();
                }
            });

            // These fields come from the parsed title, not from the network reply.
            title.setText(selectedName);
            tvGiven.setText(selectedGivenName);
            tvNotes.setText(selectedNotes);
            tvlocation.setText(selectedLocation);
            tvDate.setText(selectedStartdatee);
            // The fixed prefix means this text is never empty, so the visibility check below
            // always leaves tvMutual visible here.
            tvMutual.setText("Mutual Friends Joining : " + selectedMutual);


            // These checks read the views' current text, so they must run after any setText that
            // should affect them.
            try {
                String notesDetails = notes.getText().toString();
                if ((notesDetails != null) && (!("").equalsIgnoreCase(notes.getText().toString()))) {
                    notes.setVisibility(View.VISIBLE);
                } else {
                    notes.setVisibility(View.GONE);
                }
                String geveneName = givenname.getText().toString();
                if ((geveneName != null) && (!("").equalsIgnoreCase(givenname.getText().toString()))) {
                    givenname.setVisibility(View.VISIBLE);
                } else {
                    givenname.setVisibility(View.GONE);
                }

                String mutual = tvMutual.getText().toString();
                if ((mutual != null) && (!("").equalsIgnoreCase(tvMutual.getText().toString()))) {
                    tvMutual.setVisibility(View.VISIBLE);
                } else {
                    tvMutual.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // A null or empty image field falls back to the URL field for the avatar.
            if (selectedImage == null || selectedImage.equalsIgnoreCase("")) {
                ImageRequest imageRequest = ImageLoader.getInstance(). load(selectedUrl);
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle, null);
            } else {
                ImageRequest imageRequest = ImageLoader.getInstance(). load(selectedImage);
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle, null);
            }
            Log.d("URL", selectedUrl);
        } catch (Exception e) {

        }

    }

    /**
     * Parses fewer keys than setData: GivenName, Notes and Image are left from the previous
     * selection. It makes no network call, and the avatar always comes from the URL field.
     */
    private void setDataForFriendsLocationClick(Marker marker) {
        try {
            selectedName = marker.getTitle().split("Name:")[1].split("aaa")[0];
            selectedLocation = marker.getTitle().split("Location:")[1].split("bbb")[0];
            selectedStartdatee = marker.getTitle().split("StartDate:")[1].split("ccc")[0];
            selectedMutual = marker.getTitle().split("Mutual:")[1].split("ddd")[0];
            selectedDays = marker.getTitle().split("Days:")[1].split("eee")[0];
            selectedUrl = marker.getTitle().split("URL:")[1].split("fff")[0];
            selectedUserID = marker.getTitle().split("UserID:")[1].split("ggg")[0];
            selectedPlanID = marker.getTitle().split("PlanID:")[1];

            // Nothing in this method sets notes, givenname or tvMutual, so visibility follows
            // whatever text they already hold.
            try {
                String notesDetails = notes.getText().toString();
                if ((notesDetails != null) && (!("").equalsIgnoreCase(notes.getText().toString()))) {
                    notes.setVisibility(View.VISIBLE);
                } else {
                    notes.setVisibility(View.GONE);
                }
                String geveneName = givenname.getText().toString();
                if ((geveneName != null) && (!("").equalsIgnoreCase(givenname.getText().toString()))) {
                    givenname.setVisibility(View.VISIBLE);
                } else {
                    givenname.setVisibility(View.GONE);
                }

                String mutual = tvMutual.getText().toString();
                if ((mutual != null) && (!("").equalsIgnoreCase(tvMutual.getText().toString()))) {
                    tvMutual.setVisibility(View.VISIBLE);
                } else {
                    tvMutual.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("URL", selectedUrl);
            ImageRequest imageRequest = ImageLoader.getInstance(). load(selectedUrl);
            imageRequest.placeholder(R.drawable.user);
            imageRequest.into(imageCircle, null);
        } catch (Exception e) {

        }

    }

    /**
     * Same title format and request as setData, but it fills the own-plan views and the
     * imagesRecycler slider with its background.
     */
    private void setDataForMyPlans(Marker marker) {
        try {
            selectedName = marker.getTitle().split("Name:")[1].split("aaa")[0];
            selectedLocation = marker.getTitle().split("Location:")[1].split("bbb")[0];
            selectedStartdatee = marker.getTitle().split("StartDate:")[1].split("ccc")[0];
            selectedMutual = marker.getTitle().split("Mutual:")[1].split("ddd")[0];
            selectedDays = marker.getTitle().split("Days:")[1].split("eee")[0];
            selectedUrl = marker.getTitle().split("URL:")[1].split("fff")[0];
            selectedUserID = marker.getTitle().split("UserID:")[1].split("ggg")[0];
            selectedGivenName = marker.getTitle().split("GivenName:")[1].split("hhh")[0];
            selectedNotes = marker.getTitle().split("Notes:")[1].split("iii")[0];
            selectedImage = marker.getTitle().split("Image:")[1].split("jjj")[0];
            selectedPlanID = marker.getTitle().split("PlanID:")[1];
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<TravPlanResponse> call = apiService.get_friends_plan_notification(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(), selectedPlanID);
            call.enqueue(new Callback<TravPlanResponse>() {
                @Override
                public void onResponse(Call<TravPlanResponse> call, Response<TravPlanResponse> response) {
                    if (response.body() != null) {
                        Log.e("response", "" + response.body());
                        String message = response.body().getMsg().trim();
                        if (message.trim().equals("successfully")) {
                            if (response.body().getPlanArrayList() != null &&
                                    response.body().getPlanArrayList().size() > 0) {
                                arrayListNotification = response.body().getPlanArrayList();
                                // Each pass overwrites imagesList, so after the loop it holds the
                                // media of the last plan in the reply.
                                for (int i = 0; i < response.body().getPlanArrayList().size(); i++) {
                                    imagesList = response.body().getPlanArrayList().get(i).getMedia_url();
                                }
                                if (imagesList.size() > 0) {
                                    imagesRecycler.setVisibility(View.VISIBLE);
                                    view_url_img_bg.setVisibility(View.VISIBLE);
                                    imagesRecycler.setAdapter(new PopupSliderAdapter(imagesList, getActivity(), type));
                                } else {
                                    imagesRecycler.setVisibility(View.GONE);
                                    view_url_img_bg.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravPlanResponse> call, Throwable t) {
                    Toast.makeText(AppContextProvider.getAppContext(), "failure", Toast.LENGTH_LONG).show();
                }
            });

            // These setText calls must come before the visibility checks below, which read back
            // this text; an empty field hides its view.
            locationTv.setText(selectedLocation);
            myPlanDate.setText(selectedStartdatee);
            tvMutual.setText(selectedMutual);
            givenname.setText(selectedGivenName);
            notes.setText(selectedNotes);

            try {
                String notesDetails = notes.getText().toString();
                if ((notesDetails != null) && (!("").equalsIgnoreCase(notes.getText().toString()))) {
                    notes.setVisibility(View.VISIBLE);
                } else {
                    notes.setVisibility(View.GONE);
                }
                String geveneName = givenname.getText().toString();
                if ((geveneName != null) && (!("").equalsIgnoreCase(givenname.getText().toString()))) {
                    givenname.setVisibility(View.VISIBLE);
                } else {
                    givenname.setVisibility(View.GONE);
                }

                String mutual = tvMutual.getText().toString();
                if ((mutual != null) && (!("").equalsIgnoreCase(tvMutual.getText().toString()))) {
                    tvMutual.setVisibility(View.VISIBLE);
                } else {
                    tvMutual.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A null or empty image field falls back to the URL field for the avatar.
            if (selectedImage == null || selectedImage.equalsIgnoreCase("")) {
                ImageRequest imageRequest = ImageLoader.getInstance(). load(selectedUrl);
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle, null);
            } else {
                ImageRequest imageRequest = ImageLoader.getInstance(). load(selectedImage);
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle, null);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Coordinates arrive as "lat,lng" text, e.g. "1.5,2.5" gives LatLng(1.5, 2.5); null or a value
     * containing "Not found" adds no marker.
     */
    private void setMarkerForCovidLocation(CovidListModel covidListModel) {
        try {
            Log.e("latlng", "latlng " + covidListModel.getCoordiantes());
            if(covidListModel.getCoordiantes() != null && !covidListModel.getCoordiantes().contains("Not found")) {
                // A value without a comma or with non-numeric parts throws here; the catch logs it
                // and no marker is added.
                LatLng remoteLocation = new LatLng(Double.parseDouble(covidListModel.getCoordiantes().split(",")[0]), Double.parseDouble(covidListModel.getCoordiantes().split(",")[1]));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(remoteLocation);
                markerOptions.title("Covid reported Date:" + covidListModel.getUpdate_date());
                Log.d("URL_AVATAR", covidListModel.getAvator());
                Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.red_warning)).getBitmap(), 140, 140, false);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_warning));
                map.addMarker(markerOptions);

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

}
