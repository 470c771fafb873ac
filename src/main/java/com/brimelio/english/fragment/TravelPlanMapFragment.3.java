package com.brimelio.english.fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FindPotentialViewDetailsAdapter;
import com.brimelio.english.Adapter.FriendsLocationListAdapter;
import com.brimelio.english.Adapter.MarketInsightLocationAttachmentAdapter;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.NewTravPlanFriendsLocation;
import com.brimelio.english.Model.OccpuationsListItems;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.GetLocationInterface;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback,
        LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        PeopleFragment.TravPlanFragmentRequestCallback,
        FriendsLocationListAdapter.OnButtonClicklistener,
        MarketInsightLocationAttachmentAdapter.OnButtonClicklistener,
        FindPotentialViewDetailsAdapter.OnButtonClicklistener {
    private static String[] Occupation_Diff_Val = {"Developer", "Video Editor"};
    public ConstraintLayout layoutMapCovid;
    public TextView title, locationTv, tv_date, myPlanDate, notes, givenname, tvMutual;
    public CircleImageView myPlanImg;
    public String searchviewnew_loc = "";
    public o7.l_2 pieData;
    public o7.m_2 pieDataSet;
    public ArrayList pieEntries;
    public LinearLayout bottom_view_details_listview, view_demographichs_view,
            more_view_potential_details, hashtags_market_inslight_view;
    public RecyclerView recycler_view_friends, recycler_view_marketing_insight;
    /**
     * These counters are overwritten by each demographics response and are not reset between
     * calls.
     */
    public int male_val = 0, feamle_val = 0, occupation_1_count = 0, occupation_2_count = 0;
    public String occupation_1_val, occupation_2_val, usersTotal;
    public PieChart Pie_chart1;
    public TextView view_pic_chart_not_found, view_record_not_found;
    public String latitude, longitude;
    public Double mLatitude, mLongitude;
    public int age_25_34 = 0, age_18_24 = 0, age_35_44 = 0, age_45_54 = 0, age_55_64 = 0, age_65_above = 0;
    public int single_25_34 = 0, single_18_24 = 0, single_35_44 = 0, single_45_54 = 0, single_55_64 = 0, single_65_above = 0;
    public int user_count_audience = 0;
    public com.google.android.gms.maps.GoogleMap map;
    public EditText mapsearchfield;
    public com.brimelio.english.Session.SharedPrefrences prefrences;
    public LinearLayout layoutPlanDetails;
    private BottomSheetDialog bottomSheetDialog;
    private String selectedLocation, selectedStartdatee, selectedGivenName, selectedNotes, selectedMutual;
    private String selectedUrl;

    /**
     * Adds one marker for a friend's current position. Coordinates that are null or contain "Not
     * found" are skipped, and every error inside is caught and printed.
     */
    private void setMarkerForFriendsCurrentLocation(FriendsCurrentLocationModel model) {
        try {
            Log.e("latlng", "latlng " + model.getCoordiantes());
            if (model.getCoordiantes() != null) {
                if (!model.getCoordiantes().contains("Not found")) {
                    // Coordinates arrive as one "lat,lng" string; the first two comma-separated
                    // parts are parsed. A value that won't parse throws into the outer catch, so
                    // that friend gets no marker.
                    LatLng latLng = new LatLng(Double.parseDouble(model.getCoordiantes().split(",")[0]),
                            Double.parseDouble(model.getCoordiantes().split(",")[1]));

                    final MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title(model.getUsername()
                            + " is here ");
                    // This replaces the title set just above. The click listener reads the title
                    // as a record: fields are separated by the "aaa".."ggg" tokens, and the
                    // marker's type is found by substring. The "FriendsLocationPlanID" label
                    // contains "FriendsLocation", so a click on this marker goes to the
                    // friends-location branch.
                    markerOptions.title(
                            "Name:" + model.getUsername() + "aaa" +
                                    "Location:" + model.getHome_town() + "bbb" +
                                    "StartDate:" + "ccc" +
                                    "Mutual:" + "ddd" +
                                    "Days:" + "eee" +
                                    "URL:" + model.getAvator() + "fff" +
                                    "UserID:" + model.getUser_id() + "ggg" +
                                    "FriendsLocationPlanID:" + "CurrentLocation");

                    // The snippet carries the avatar URL. The MyPlans branch below passes the
                    // snippet to getTime.
                    markerOptions.snippet(model.getAvator());
                    // String or URL of image which you have to set on markers
                    Log.d("URL_AVATAR", model.getAvator());
                    // An ImageView that is never attached, used only as a Picasso target so the
                    // loaded bitmap can be read in the callback. The marker is added only when the
                    // load finishes, so it appears after this method has returned.
                    final ImageView methodImage = new ImageView(getContext());
                    RequestCreator requestCreator = Picasso.get().load(model.getAvator());
                    requestCreator.placeholder(R.drawable.user);
                    requestCreator.into(methodImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            // If decoding, resizing or wrapping throws here, the error is only
                            // logged and no marker is added for this friend.
                            try {
                                final Bitmap immutableBitmap = ((BitmapDrawable) methodImage.getDrawable()).getBitmap();
                                Bitmap methodMarkerBitmap = getResizedBitmap(immutableBitmap, 100);
                                Bitmap markerBitmap;
                                markerBitmap = createUserBitmap(methodMarkerBitmap);
                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                                map.addMarker(markerOptions);
                            } catch (Exception e) {
                                Log.d("ImageLoadingError", "onSuccess: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // When the avatar can't be loaded, the marker still appears with the
                            // default orange pin.
                            markerOptions.icon(BitmapDescriptorFactory
                                    .defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                            map.addMarker(markerOptions);
                        }
                    });

                    // The map holds a single click listener, so each call replaces the previous
                    // one with an identical handler. Returning true consumes the click, so the
                    // map's default centering and info window don't happen.
                    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            layoutPlanDetails.setVisibility(View.GONE);
                            marker.hideInfoWindow();
                            // Branches are tested in this order and the first substring match
                            // wins. A title containing both "FriendsPlan" and "FriendsLocation" is
                            // treated as FriendsPlan.
                            if (marker.getTitle().contains("Covid")) {
                                layoutPlanDetails.setVisibility(View.GONE);
                                layoutMapCovid.setVisibility(View.VISIBLE);
                                // Shows the title text after its first "Date" occurrence.
                                tv_date.setText("Reported On" + marker.getTitle().split("Date")[1]);
                            } else if (marker.getTitle().contains("FriendsPlan")) {
                                layoutPlanDetails.setVisibility(View.VISIBLE);
                                layoutMapCovid.setVisibility(View.GONE);
                                // Keeps the clicked marker's position in the fields for later use
                                // by the detail screens.
                                mLatitude = marker.getPosition().latitude;
                                mLongitude = marker.getPosition().longitude;
                                Log.d("MarkerType", "FriendsPlan");
                                setData(marker);
                            } else if (marker.getTitle().contains("FriendsLocation")) {
                                layoutPlanDetails.setVisibility(View.GONE);
                                Log.d("MarkerType", "FriendsLocation");
                                setDataForFriendsLocationClick(marker);

                                mLatitude = marker.getPosition().latitude;
                                mLongitude = marker.getPosition().longitude;
                                openFriendsDetailPage();
                            } else if (marker.getTitle().contains("SharedPlan")) {
                                Log.d("MarkerType", "SharedPlan");
                            } else if (marker.getTitle().contains("MyPlans")) {
                                mLatitude = marker.getPosition().latitude;
                                mLongitude = marker.getPosition().longitude;
                                layoutPlanDetails.setVisibility(View.GONE);
                                setDataForMyPlans(marker);
                                Log.d("MarkerType", "MyPlans");
                                setMyPlanPopupData();
                                getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                                bottomSheetDialog.show();
                            }
                            return true;
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Copies the selected plan fields into the popup. A view whose text ends up empty is hidden.
     */
    private void setMyPlanPopupData() {
        try {
            if (selectedLocation != null) {
                locationTv.setText(selectedLocation);
            } else {
                // A null location is stored back as "" so later reads of the field see an empty
                // string.
                selectedLocation = "";
                locationTv.setText("");
            }
            myPlanDate.setText(selectedStartdatee);
            givenname.setText(selectedGivenName);
            notes.setText(selectedNotes);
            tvMutual.setText(selectedMutual);

            if (notes.getText().toString() != null && !"".equalsIgnoreCase(notes.getText().toString())) {
                notes.setVisibility(View.VISIBLE);
            } else {
                notes.setVisibility(View.GONE);
            }

            if (givenname.getText().toString() != null && !"".equalsIgnoreCase(givenname.getText().toString())) {
                givenname.setVisibility(View.VISIBLE);
            } else {
                givenname.setVisibility(View.GONE);
            }

            if (tvMutual.getText().toString() != null && !"".equalsIgnoreCase(tvMutual.getText().toString())) {
                tvMutual.setVisibility(View.VISIBLE);
            } else {
                tvMutual.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This is outside the try, so the image is still requested even when setting the text
        // fails.
        RequestCreator requestCreator = Picasso.get().load(selectedUrl);
        requestCreator.placeholder(R.drawable.user);
        requestCreator.into(myPlanImg, null);
    }

    private void share(String title, ImageView pic) {

        try {
            // Get access to the URI for the bitmap
            Bitmap icon = ((BitmapDrawable) pic.getDrawable()).getBitmap();
            // The bitmap is written into the shared image store to get a content URI that another
            // app can read. Each share therefore adds one image there.
            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), icon, "title", null));
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            // Lets the receiving app read that content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
            shareIntent.putExtra(Intent.EXTRA_TEXT, title);
            // Launch sharing dialog for image
            getContext().startActivity(Intent.createChooser(shareIntent, "Share your plan"));

        } catch (Exception e) {
            // Any failure, such as a drawable that isn't a BitmapDrawable, is only logged and no
            // chooser opens.
            Log.e("share_error", e.getMessage());
        }
    }
    private void shareplaystore(String title) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Invite your friends ");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title);
        Intent shareIntent = Intent.createChooser(sendIntent, "Share your friends");
        getContext().startActivity(shareIntent);
    }
    /**
     * Also stores the first argument in the field of the same name and sets the search box text to
     * "Demographics" before the request is sent.
     */
    private void updateResultDemographicLocationAPI(String searchviewnew_loc, String longitude,
                                                    String radius) {
        mapsearchfield.setText("Demographics");
        this.searchviewnew_loc = searchviewnew_loc;
        ApiInterface apiInterface4 = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<NewTravPlanFriendsLocation> call4 = apiInterface4.getLocationDemographicsSearchResultAPI(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), searchviewnew_loc, longitude, radius);
        call4.enqueue(new Callback<NewTravPlanFriendsLocation>() {
            @Override
            public void onResponse(Call<NewTravPlanFriendsLocation> call, Response<NewTravPlanFriendsLocation> response) {
                // A missing body or any other exception in here is printed and the panels stay as
                // they were. A non-successful response changes nothing either.
                try {
                    if (response.isSuccessful()) {
                        // Zero users shows only the not-found panel. Every field and chart keeps
                        // what the previous response left.
                        if (response.body().getUsers_count() == 0) {

                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.GONE);
                            more_view_potential_details.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.VISIBLE);

                        } else {
                            usersTotal = response.body().getUsers();
                            user_count_audience = response.body().getUsers_count();

                            male_val = response.body().getMale();
                            feamle_val = response.body().getFemale();

                            // When both counts are zero the pie chart is hidden, but its data is
                            // still rebuilt below.
                            if (male_val == 0 && feamle_val == 0) {
                                Pie_chart1.setVisibility(View.GONE);
                                view_pic_chart_not_found.setVisibility(View.VISIBLE);
                            } else {
                                Pie_chart1.setVisibility(View.VISIBLE);
                                view_pic_chart_not_found.setVisibility(View.GONE);
                            }
                            // Called before pieEntries is wrapped into the data set on the next
                            // lines.
                            getEntries();

                            pieDataSet = new o7.m_2(pieEntries);
                            pieData = new o7.l_2(pieDataSet);
                            Pie_chart1.setData(pieData);
                            Pie_chart1.setHoleColor(Color.WHITE);
                            ArrayList<Integer> colors = new ArrayList<>();

                            // The order of these two loops sets the order in which slice colors
                            // are used.
                            for (int c : v7.a_2.b) {
                                colors.add(c);
                            }
                            for (int c : v7.a_2.a) {
                                colors.add(c);
                            }

                            // colors, value text size, value text color and slice space of the data set
                            pieDataSet.a = colors;
                            pieDataSet.m = v7.j_2.c(12.0F);
                            pieDataSet.b.clear();
                            pieDataSet.b.add(Color.BLACK);
                            pieDataSet.t = v7.j_2.c(0.0F);

                            // Only the first two occupations are used. With a null or empty list,
                            // the occupation fields and labels keep the values from the previous
                            // response.
                            if (response.body().getOccpuations() != null) {
                                if (response.body().getOccpuations().size() > 1) {

                                    occupation_1_val = ((OccpuationsListItems) response.body().getOccpuations().get(0)).getProfession();
                                    occupation_2_val = ((OccpuationsListItems) response.body().getOccpuations().get(1)).getProfession();

                                    occupation_1_count = ((OccpuationsListItems) response.body().getOccpuations().get(0)).getCount();
                                    occupation_2_count = ((OccpuationsListItems) response.body().getOccpuations().get(1)).getCount();
                                    // Counts below 10 are multiplied by 10 and larger ones are
                                    // kept as is. For example 0 stays 0, 3 becomes 30 and 12 stays
                                    // 12, so a scaled small count can exceed an unscaled larger
                                    // one.
                                    if (occupation_1_count < 10){
                                        occupation_1_count = occupation_1_count * 10;
                                    }
                                    if (occupation_2_count < 10){
                                        occupation_2_count = occupation_2_count * 10;
                                    }
                                    // This is static, so the new labels are shared by every
                                    // instance of this fragment. Until a response brings
                                    // occupations, the labels are "Developer" and "Video Editor".
                                    Occupation_Diff_Val = new String[]{occupation_1_val, occupation_2_val};
                                } else if (response.body().getOccpuations().size() == 1) {
                                    occupation_1_val = ((OccpuationsListItems) response.body().getOccpuations().get(0)).getProfession();
                                    // With a single occupation, the second slot gets an empty
                                    // label and a count of 0.
                                    occupation_2_val = "";
                                    occupation_1_count = ((OccpuationsListItems) response.body().getOccpuations().get(0)).getCount();
                                    occupation_2_count = 0;
                                    Occupation_Diff_Val = new String[]{occupation_1_val, occupation_2_val};
                                }
                            }

                            // Same rule as the occupation counts: every age bucket below 10 is
                            // multiplied by 10. For example 4 becomes 40 and 15 stays 15.
                            age_25_34 = response.body().getAge_25_34();
                            if (age_25_34 < 10) {
                                age_25_34 = age_25_34 * 10;
                            }
                            age_18_24 = response.body().getAge_18_24();
                            if (age_18_24 < 10) {
                                age_18_24 = age_18_24 * 10;
                            }
                            age_35_44 = response.body().getAge_35_44();
                            if (age_35_44 < 10) {
                                age_35_44 = age_35_44 * 10;
                            }
                            age_45_54 = response.body().getAge_45_54();
                            if (age_45_54 < 10) {
                                age_45_54 = age_45_54 * 10;
                            }
                            age_55_64 = response.body().getAge_55_64();
                            if (age_55_64 < 10) {
                                age_55_64 = age_55_64 * 10;
                            }
                            age_65_above = response.body().getAge_65_above();
                            if (age_65_above < 10) {
                                age_65_above = age_65_above * 10;
                            }

                            single_25_34 = response.body().getSingle_25_34();
                            if (single_25_34 < 10) {
                                single_25_34 = single_25_34 * 10;
                            }
                            single_18_24 = response.body().getSingle_18_24();
                            if (single_18_24 < 10) {
                                single_18_24 = single_18_24 * 10;
                            }
                            single_35_44 = response.body().getSingle_35_44();
                            if (single_35_44 < 10) {
                                single_35_44 = single_35_44 * 10;
                            }
                            single_45_54 = response.body().getSingle_45_54();
                            if (single_45_54 < 10) {
                                single_45_54 = single_45_54 * 10;
                            }
                            single_55_64 = response.body().getSingle_55_64();
                            if (single_55_64 < 10) {
                                single_55_64 = single_55_64 * 10;
                            }
                            single_65_above = response.body().getSingle_65_above();
                            if (single_65_above < 10) {
                                single_65_above = single_65_above * 10;
                            }

                            // These run only after every age, single and occupation field above
                            // has been updated for this response.
                            final o7.a_2 data = createChartData();
                            configureChartAppearance();
                            prepareChartData(data);

                            final o7.a_2 dataOccupation = createChartOccupationData();
                            configureChartOccupationAppearance();
                            prepareChartOccupationData(dataOccupation);

                            final o7.a_2 dataSingle = createChartSingleData();
                            configureChartSingleAppearance();
                            prepareChartSingleData(dataSingle);

                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.VISIBLE);
                            more_view_potential_details.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NewTravPlanFriendsLocation> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
