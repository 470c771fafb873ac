package com.brimelio.english.fragment;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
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
import com.brimelio.english.Adapter.FindPotentialViewDetailsAdapter;
import com.brimelio.english.Adapter.FriendsLocationListAdapter;
import com.brimelio.english.Adapter.MarketInsightLocationAttachmentAdapter;
import com.brimelio.english.Model.CurrentLocationListData;
import com.brimelio.english.Model.DataListPotentialView;
import com.brimelio.english.Model.NewTravPlanFriendsLocation;
import com.brimelio.english.Model.NewTravPlanPotentialViewLocation;
import com.brimelio.english.Model.PhotosVideoAttachmentsItems;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.GetLocationInterface;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map fragment whose bottom sheet shows one panel at a time: friends at a location, market insight
 * for a town, or potential-view details. Each request callback sets every panel's visibility
 * explicitly, so the last response to arrive decides what is shown.
 */
public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback,
        LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
PeopleFragment.TravPlanFragmentRequestCallback, FriendsLocationListAdapter.OnButtonClicklistener, MarketInsightLocationAttachmentAdapter.OnButtonClicklistener,
FindPotentialViewDetailsAdapter.OnButtonClicklistener {

    public RecyclerView recycler_view_friends,recycler_view_marketing_insight,recycler_view_potential_details;
    public TextView view_record_not_found,view_record_not_found_potential;
    public LinearLayout bottom_view_details_listview;

    public LinearLayout view_demographichs_view,more_view_potential_details;
    public ArrayList<CurrentLocationListData> suggestionsFriendsList = new ArrayList<>();
    public ArrayList<PhotosVideoAttachmentsItems> suggestionsMarketInsightList = new ArrayList<>();
    public ArrayList<DataListPotentialView> dataListPotentialViews = new ArrayList<>();
    /**
     * These coordinates are read when the potential-view request is built, not when its response
     * arrives; if nothing has assigned them yet, Java's field default sends 0.0 for both.
     */
    public double lattiview,longiview;

    public FriendsLocationListAdapter friendsLocationListAdapter;
    public MarketInsightLocationAttachmentAdapter friendsMarketInslightLocationListAdapter;
    public FindPotentialViewDetailsAdapter findPotentialViewDetailsAdapter;

    public SharedPrefrences prefrences;
    public LinearLayout hashtags_market_inslight_view;
    public TextView tag_0, tag_1, tag_2, tag_3, tag_4, tag_5, tag_6, tag_7, tag_8, tag_9,tag_2_hashtag,tag_3_hashtag,tag_4_hashtag,tag_5_hashtag,tag_6_hashtag;
    /**
     * In a multi-variable declaration the initializer binds only to the last name, so
     * suggestion_type_view starts as "" while the tag results and locationresult_for_demographic
     * start as null until a response or call sets them.
     */
    public String tag_2_result,tag_3_result,tag_4_result,tag_5_result,tag_6_result,locationresult_for_demographic,suggestion_type_view = "";

    private void updateResultFriendsLocationAPI(String latlng) {
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        // Username and token are read from stored preferences on each call, so a logged-out
        // session changes the next request rather than one already in flight.
        final String username = prefrences.getUserData().getUsername();
        String token = prefrences.getUserData().getToken();
        Call<NewTravPlanFriendsLocation> call = null;
        call = apiService.getLocationSearchResultAPI(username,token,latlng);
        call.enqueue(new Callback<NewTravPlanFriendsLocation>() {
            @Override
            public void onResponse(Call<NewTravPlanFriendsLocation> call, Response<NewTravPlanFriendsLocation> response) {
                // Only 2xx responses change the UI. Any other status, and any exception thrown
                // while reading the body, including a successful response with no body, leaves the
                // panels as they were and is only printed.
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getCurrent_location() != null) {
                            if (response.body().getCurrent_location().size() > 0) {
                                // Clearing before addAll makes each non-empty response replace the
                                // list rather than append to it. The adapter is told only after
                                // the list has been fully refilled.
                                if (suggestionsFriendsList.size() > 0) {
                                    suggestionsFriendsList.clear();
                                }
                                suggestionsFriendsList.addAll(response.body().getCurrent_location());
                                friendsLocationListAdapter.notifyDataSetChanged();

                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.VISIBLE);
                                view_demographichs_view.setVisibility(View.GONE);
                                more_view_potential_details.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.GONE);

                            } else {
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                more_view_potential_details.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.GONE);
                            more_view_potential_details.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<NewTravPlanFriendsLocation> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    private void updateResultMarketInsightLocationAPI(String townbyname, String suggestion_type) {
        // Both fields are assigned before the request is queued, so they hold the latest requested
        // town and type even when the call fails or returns no attachments.
        locationresult_for_demographic = townbyname;
        suggestion_type_view = suggestion_type;
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        final String username = prefrences.getUserData().getUsername();
        String token = prefrences.getUserData().getToken();
        Call<NewTravPlanFriendsLocation> call = null;
        call = apiService.getLocationMarketInsightSearchResultAPI(username,token,townbyname,suggestion_type);
        call.enqueue(new Callback<NewTravPlanFriendsLocation>() {
            @Override
            public void onResponse(Call<NewTravPlanFriendsLocation> call, Response<NewTravPlanFriendsLocation> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getAttachments() != null) {
                            if (response.body().getAttachments().size() > 0) {
                                // Same replace-not-append rule as the friends list: old
                                // attachments are dropped only when the new response has at least
                                // one.
                                if (suggestionsMarketInsightList.size() > 0) {
                                    suggestionsMarketInsightList.clear();
                                }
                                suggestionsMarketInsightList.addAll(response.body().getAttachments());
                                friendsMarketInslightLocationListAdapter.notifyDataSetChanged();

                                if (response.body().getF1_city() != null){
                                    tag_0.setVisibility(View.GONE);
                                    tag_0.setText(response.body().getF1_city() + response.body().getF1_country());
                                }else {
                                    tag_0.setVisibility(View.GONE);
                                }
                                if (response.body().getB1() != null){
                                    tag_1.setVisibility(View.VISIBLE);
                                    tag_1.setText( " "+response.body().getB1() +" potential demands in the market ");
                                }else {
                                    tag_1.setVisibility(View.GONE);
                                    tag_1.setText("");
                                }
                                // Each count label and its hashtag label are shown or hidden
                                // independently, so a count can appear without its tag and the
                                // other way round.
                                if (response.body().getC1_count() != null){
                                    tag_2.setVisibility(View.VISIBLE);
                                    tag_2.setText( " "+response.body().getC1_count() +" people here liked ");
                                }else {
                                    tag_2.setVisibility(View.GONE);
                                    tag_2.setText("");
                                }
                                if (response.body().getC1_tag() != null){
                                    tag_2_hashtag.setVisibility(View.VISIBLE);
                                    tag_2_hashtag.setText("#"+response.body().getC1_tag());
                                    // The stored result keeps the raw tag without the "#" or quote
                                    // decoration added for display. When the tag is null, the
                                    // previous value stays in this field.
                                    tag_2_result = response.body().getC1_tag();
                                }else {
                                    tag_2_hashtag.setVisibility(View.GONE);
                                    tag_2_hashtag.setText("");
                                }
                                if (response.body().getD1_count() != null){
                                    tag_3.setVisibility(View.VISIBLE);
                                    tag_3.setText( " "+response.body().getD1_count() +" people here searcher for ");
                                }else {
                                    tag_3.setVisibility(View.GONE);
                                    tag_3.setText("");
                                }
                                if (response.body().getD1_tag() != null){
                                    tag_3_hashtag.setVisibility(View.VISIBLE);
                                    tag_3_hashtag.setText("'"+ response.body().getD1_tag()+"'" );
                                    tag_3_result = response.body().getD1_tag();
                                }else {
                                    tag_3_hashtag.setVisibility(View.GONE);
                                    tag_3_hashtag.setText("");
                                }
                                if (response.body().getE1_count() != null){
                                    tag_4.setVisibility(View.VISIBLE);
                                    tag_4.setText( " "+response.body().getE1_count() +" people here are looking for ");
                                }else {
                                    tag_4.setVisibility(View.GONE);
                                    tag_4.setText("");
                                }
                                if (response.body().getE1_tag() != null){
                                    tag_4_hashtag.setVisibility(View.VISIBLE);
                                    tag_4_hashtag.setText( "'"+response.body().getE1_tag()+"'");
                                    tag_4_result = response.body().getE1_tag();
                                }else {
                                    tag_4_hashtag.setVisibility(View.GONE);
                                    tag_4_hashtag.setText("");
                                }
                                if (response.body().getF1_count() != null){
                                    tag_5.setVisibility(View.VISIBLE);
                                    tag_5.setText( " "+response.body().getF1_count() +" people here has visited ");
                                }else {
                                    tag_5.setVisibility(View.GONE);
                                    tag_5.setText("");
                                }
                                if (response.body().getF1_tag() != null){
                                    tag_5_hashtag.setVisibility(View.VISIBLE);
                                    tag_5_hashtag.setText(" '"+response.body().getF1_tag()+"' ");
                                    tag_5_result = response.body().getF1_tag();
                                }else {
                                    tag_5_hashtag.setVisibility(View.GONE);
                                    tag_5_hashtag.setText("");
                                }
                                if (response.body().getH1_count() != null){
                                    tag_6.setVisibility(View.VISIBLE);
                                    tag_6.setText( " "+ response.body().getH1_count() +" people living here has plan to go to ");
                                }else {
                                    tag_6.setVisibility(View.GONE);
                                    tag_6.setText("");
                                }
                                if (response.body().getH1_tag() != null){
                                    tag_6_hashtag.setVisibility(View.VISIBLE);
                                    tag_6_hashtag.setText( " '"+response.body().getH1_tag()+"' ");
                                    tag_6_result = response.body().getH1_tag();
                                }else {
                                    tag_6_hashtag.setText("");
                                    tag_6_hashtag.setVisibility(View.GONE);
                                }
                                // tag_7 and tag_8 only need their own getter to be non-null to
                                // become visible.
                                if (response.body().getI1() != null){
                                    tag_7.setVisibility(View.VISIBLE);
                                    tag_7.setText(" "+ response.body().getI1() +" people here are most likely be serving the market demands" );
                                }else {
                                    tag_7.setVisibility(View.GONE);
                                    tag_7.setText("");
                                }
                                if (response.body().getL1() != null){
                                    tag_8.setVisibility(View.VISIBLE);
                                    // Worked numbers: with getB1() as "40" and getL1() as "15",
                                    // the label shows |40 - 15| = 25; Math.abs makes the order of
                                    // the two operands irrelevant to the shown figure.
                                    int totalnumberofsupplier = Math.abs(Integer.parseInt(response.body().getB1()) - Integer.parseInt(response.body().getL1()));
                                    tag_8.setText(" "+ totalnumberofsupplier +" Serveable potential market demands" );
                                }else {
                                    tag_8.setVisibility(View.GONE);
                                    tag_8.setText("");
                                }
                                // The ratio label needs both values present, unlike tag_8 above,
                                // which checks only getL1().
                                if (response.body().getL1() != null &&  response.body().getB1() != null) {
                                    tag_9.setVisibility(View.VISIBLE);
                                    int l1 = Integer.parseInt(response.body().getL1());
                                    int b1 = Integer.parseInt(response.body().getB1());
                                    // Integer division drops the remainder, so b1 = 40 and l1 = 15
                                    // show a ratio of 2, not 2.67.
                                    int total = b1/l1;
                                    tag_9.setText(" Market demand / supplier ratio is " + total);
                                }else {
                                    tag_9.setVisibility(View.GONE);
                                }

                                // A non-empty attachment list shows the insight list and hashtag
                                // block together; every other panel is hidden.
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                more_view_potential_details.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.VISIBLE);
                                hashtags_market_inslight_view.setVisibility(View.VISIBLE);
                                view_record_not_found.setVisibility(View.GONE);

                            } else {
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                more_view_potential_details.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.GONE);
                            more_view_potential_details.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<NewTravPlanFriendsLocation> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    private void updateResultMarketMoreDetailsPotentialLocationAPI(String resultLatLong, String suggesstionType) {
        // This overwrites the same two fields the market-insight request uses, so they always
        // reflect whichever of the two lookups was started last.
        locationresult_for_demographic = resultLatLong;
        suggestion_type_view = suggesstionType;
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        final String username = prefrences.getUserData().getUsername();
        String token = prefrences.getUserData().getToken();
        Call<NewTravPlanPotentialViewLocation> call = null;
        // resultLatLong goes to the server next to the stored lattiview and longiview, so callers
        // must set those fields first for the request to describe the intended point.
        call = apiService.getLocationMarketPotentialViewResultAPI(username,token,
                lattiview,longiview,resultLatLong);
        call.enqueue(new Callback<NewTravPlanPotentialViewLocation>() {
            @Override
            public void onResponse(Call<NewTravPlanPotentialViewLocation> call, Response<NewTravPlanPotentialViewLocation> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getList() != null) {
                            if (response.body().getList().size() > 0) {
                                // Replaces the potential-view list only when the new one has
                                // items.
                                if (dataListPotentialViews.size() > 0) {
                                    dataListPotentialViews.clear();
                                }
                                dataListPotentialViews.addAll(response.body().getList());
                                findPotentialViewDetailsAdapter.notifyDataSetChanged();

                                // This panel uses its own not-found label,
                                // view_record_not_found_potential; the shared
                                // view_record_not_found is kept hidden in all three branches here.
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                more_view_potential_details.setVisibility(View.VISIBLE);
                                recycler_view_potential_details.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.GONE);
                                view_record_not_found_potential.setVisibility(View.GONE);

                            } else {
                                // more_view_potential_details stays visible even with no results,
                                // because view_record_not_found_potential needs it visible to be
                                // seen.
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                more_view_potential_details.setVisibility(View.VISIBLE);
                                recycler_view_potential_details.setVisibility(View.GONE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.GONE);
                                view_record_not_found_potential.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            more_view_potential_details.setVisibility(View.VISIBLE);
                            recycler_view_potential_details.setVisibility(View.GONE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.GONE);
                            view_record_not_found_potential.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<NewTravPlanPotentialViewLocation> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Adds one new marker per call and animates the camera to it; earlier markers are not removed
     * here, so repeated calls stack markers on the map.
     */
    public void AddMarkerAndZoomGoogleMap(GoogleMap googleMap, SupportMapFragment mapFragment, double lat, double lng, int position) {
        try {

            LatLng latLng = new LatLng(lat, lng);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            // Every field value except Name is empty, so every marker made here gets the same
            // title string, with the labels joined by the literal separators "aaa" through "ggg".
            String allDetails = "Name:" + "Shared Plan" + "aaa" +
                    "Location:" + "" + "bbb" +
                    "StartDate:" + "" + "ccc" +
                    "Mutual:" + "" + "ddd" +
                    "Days:" + "" + "eee" +
                    "URL:" + "" +"fff"+
                    "UserID:" + ""  +"ggg"+
                    "SharedPlanPlanID:" + "";
            markerOptions.title(allDetails);
            markerOptions.snippet("");

            int height = 100;
            int width = 100;
            // The cast requires R.drawable.redmap to be a bitmap drawable. A vector or shape
            // drawable raises ClassCastException, which the NullPointerException handler below
            // does not catch.
            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.redmap);
            Bitmap b = bitmapdraw.getBitmap();
            // Passing false selects nearest-neighbour scaling, and the fixed 100 by 100 pixel size
            // ignores the source aspect ratio and screen density.
            Bitmap smallMarker = Bitmap.createScaledBitmap(b, width, height, false);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));

            Marker mMarker = googleMap.addMarker(markerOptions);
            // Any info window is hidden right after the marker is added, so the title is not shown
            // until the marker is interacted with.
            mMarker.hideInfoWindow();

            // Zoom level 12 is fixed; animateCamera moves there smoothly instead of jumping.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));

        } catch (NullPointerException e) {
            Log.i("LogsAndroid", "NullPointerException");
        }
    }
}
