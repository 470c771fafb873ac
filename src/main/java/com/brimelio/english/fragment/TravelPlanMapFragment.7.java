package com.brimelio.english.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FindPotentialViewDetailsAdapter;
import com.brimelio.english.Adapter.FriendsLocationListAdapter;
import com.brimelio.english.Adapter.MarketInsightLocationAttachmentAdapter;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.SearchHashTagModel;
import com.brimelio.english.Model.SugeestionTravPlanLocationTag;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.GetLocationInterface;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map screen that follows the device location, shows plan, friend and Covid markers, and offers
 * one shared search popup whose click handling depends on searchType.
 */
public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback,
        LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
        PeopleFragment.TravPlanFragmentRequestCallback, FriendsLocationListAdapter.OnButtonClicklistener,
        MarketInsightLocationAttachmentAdapter.OnButtonClicklistener,
        FindPotentialViewDetailsAdapter.OnButtonClicklistener {

    private na.g_2 bottomSheetDialog;

    public LinearLayout current_location;
    public boolean isFirstTime = true;
    public Location mLastLocation;
    public Marker mCurrLocationMarker;
    public LinearLayout layoutPlanDetails;
    public ConstraintLayout layoutMapCovid;
    public ImageView mapsearch_cancel_txt;

    public EditText mapsearchfield;
    public LinearLayout searchdropdown;

    public ArrayList<String> locationsArrList = new ArrayList<>();
    public TextView tv_date;
    public String latitude;
    public String longitude;

    public boolean isPlanClicked = false;
    public Double mLatitude;
    public Double mLongitude;

    public String city_view1 = "";

    public ArrayList<SugeestionTravPlanLocationTag> suggestionLocationTagList = new ArrayList<>();
    /**
     * Picks how a popup click is handled: "0" reads friendsCurrentLocationList, while "1", "2" and
     * "3" read locationsArrList. It starts as "0".
     */
    public String searchType = "0";
    public ListPopupWindow listPopupWindow;
    public SharedPrefrences prefrences;
    public LinearLayout location_view;

    public double lattiview;
    public double longiview;

    @Override
    public void onLocationChanged(Location location) {
        try {
            mLastLocation = location;
            // Only one current-position marker is kept. The previous one is removed on every fix.
            if (mCurrLocationMarker != null) {
                mCurrLocationMarker.remove();
            }
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            lattiview = latLng.latitude;
            longiview = latLng.longitude;
            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addresses = null;
            try {
                // Asks for up to 5 addresses and keeps the locality of the first. If nothing is
                // found or the lookup throws, city_view1 keeps its previous value.
                addresses = gcd.getFromLocation(lattiview, longiview, 5);
                if (addresses.size() > 0) {
                    city_view1 = addresses.get(0).getLocality();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Current Position");
            // Below M, location permission is granted at install time, so no runtime check is
            // made.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                }
            } else {
                map.setMyLocationEnabled(true);
            }
            // The camera is moved only on the first fix, so later fixes do not pull the view away
            // from where the user has panned.
            if (isFirstTime) {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                map.animateCamera(CameraUpdateFactory.zoomTo(12));
                isFirstTime = false;
            }
        } catch (Exception e) {
        }
    }

    public GoogleMap map;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        try {
            // The nested ifs return only when both fine and coarse location are denied. That
            // return leaves onMapReady entirely, so the click listeners and the API client below
            // are never set up.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            map.setMyLocationEnabled(true);
        } catch (Exception e) {
        }
        // The built-in my-location button is hidden even when the location layer is enabled.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                layoutPlanDetails.setVisibility(View.GONE);
                layoutMapCovid.setVisibility(View.GONE);
                searchdropdown.setVisibility(View.GONE);
            }
        });
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.d("marker","marker" + marker.getTitle());
                layoutPlanDetails.setVisibility(View.GONE);
                marker.hideInfoWindow();
                // Markers are told apart by substrings of their title and checked in this order,
                // so a title containing "Covid" takes that branch whatever else it contains.
                if (marker.getTitle().contains("Covid")) {
                    layoutMapCovid.setVisibility(View.VISIBLE);
                    // Everything after the first "Date" in the title is appended straight after
                    // "Reported On". For example, "Covid Date x" shows "Reported On x".
                    tv_date.setText("Reported On" + marker.getTitle().split("Date")[1]);
                } else if (marker.getTitle().contains("FriendsPlan")) {
                    layoutPlanDetails.setVisibility(View.VISIBLE);
                    Log.d("MarkerType", "FriendsPlan");
                    mLatitude = marker.getPosition().latitude;
                    mLongitude = marker.getPosition().longitude;
                    setData(marker);
                    getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                } else if (marker.getTitle().contains("FriendsLocation")) {
                    layoutPlanDetails.setVisibility(View.GONE);
                    Log.d("MarkerType", "FriendsLocation");
                    setDataForFriendsLocationClick(marker);
                    mLatitude = marker.getPosition().latitude;
                    mLongitude = marker.getPosition().longitude;
                    openFriendsDetailPage();
                    getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                } else if (marker.getTitle().contains("SharedPlan")) {
                    Log.d("MarkerType", "SharedPlan");
                } else if (marker.getTitle().contains("MyPlans")) {
                    mLatitude = marker.getPosition().latitude;
                    mLongitude = marker.getPosition().longitude;
                    setDataForMyPlans(marker);
                    Log.d("MarkerType", "MyPlans");
                    layoutPlanDetails.setVisibility(View.GONE);
                    setMyPlanPopupData();
                    getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                    bottomSheetDialog.show();
                }
                // Returning true consumes the click, so the map does not open an info window or
                // move the camera itself.
                return true;
            }
        });
        // On M and above, the API client is built only when fine location is granted. Coarse
        // location alone enables the layer above but starts no updates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                map.setMyLocationEnabled(true);
                map.getUiSettings().setRotateGesturesEnabled(true);
            }
        } else {
            buildGoogleApiClient();
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume simulates a tap on current_location unless a plan click set isPlanClicked.
        // The flag is cleared right after, so it suppresses only one resume.
        if (current_location != null) {
            if (!isPlanClicked) {
                current_location.performClick();
            }
        }
        isPlanClicked = false;
    }

    /**
     * Requests both location permissions. The result is not used here.
     */
    public void requestPermissions() {
        ph.e rxPermissions = new ph.e(getActivity());
        rxPermissions.c(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                });
    }

    public void searchByLocation(String strQuery) {
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getLocations(strQuery, "en", getString(R.string.google_places_key)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // locationsArrList is cleared only when a body arrives. With zero predictions it
                // stays empty and the popup is not refreshed.
                if (response.body() != null) {
                    locationsArrList.clear();
                    try {
                        nn.c_2 obj = new nn.c_2(response.body().string());
                        nn.a_2 predictions = obj.e("predictions");
                        if (predictions.e() > 0) {
                            for (int i = 0; i < predictions.e(); i++) {
                                nn.c_2 predObj = predictions.b(i);
                                locationsArrList.add(predObj.h("description"));
                            }
                            setCustomSpinner(locationsArrList);
                        }
                    } catch (nn.b_2 e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_nearby_friends), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The request is made with the stored user's username and token.
     */
    public void searchByNearResturentLocation(String strQuery) {
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getLocationSugeestionSearchResultAPI(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(), strQuery).enqueue(new Callback<SearchHashTagModel>() {
            @Override
            public void onFailure(Call<SearchHashTagModel> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<SearchHashTagModel> call, Response<SearchHashTagModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getSugeestionTravPlanLocationTags() != null &&
                                response.body().getSugeestionTravPlanLocationTags().size() > 0) {
                            // Both lists are cleared together and refilled in the same order, so
                            // index i in locationsArrList is the keyword of
                            // suggestionLocationTagList entry i.
                            if (suggestionLocationTagList.size() > 0) {
                                suggestionLocationTagList.clear();
                                locationsArrList.clear();
                            }
                            suggestionLocationTagList.addAll(response.body().getSugeestionTravPlanLocationTags());
                            for (int i = 0; i < suggestionLocationTagList.size(); i++) {
                                locationsArrList.add(suggestionLocationTagList.get(i).getKw());
                            }
                            if (locationsArrList != null) {
                                setCustomSuggestionSpinner(locationsArrList);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public ArrayList<FriendsCurrentLocationModel> friendsCurrentLocationList = new ArrayList<>();
    public ArrayList<String> friendsNameArrayList = new ArrayList<>();
    public ArrayList<FriendsCurrentLocationModel> friendsNameTempList = new ArrayList<>();
    public String selected;

    /**
     * Matches the search text against usernames as a case-insensitive substring.
     * friendsNameArrayList and friendsNameTempList are filled in step, so the same index refers to
     * the same friend.
     */
    public void searchFriend() {
        try {
            String strQuery = mapsearchfield.getText().toString();
            friendsNameArrayList.clear();
            friendsNameTempList.clear();
            if (!strQuery.isEmpty()) {
                if (friendsCurrentLocationList.size() > 0) {
                    for (int i = 0; i < friendsCurrentLocationList.size(); i++) {
                        if (friendsCurrentLocationList.get(i).getUsername().toLowerCase().contains(strQuery.toLowerCase())) {
                            friendsNameArrayList.add(friendsCurrentLocationList.get(i).getUsername());
                            friendsNameTempList.add(friendsCurrentLocationList.get(i));
                        }
                    }
                }

                Log.e("friendsNameArrayList ", "=== " + friendsNameArrayList.size());

                // With matches, the popup shows the names. With none, any open popup is closed and
                // a toast is shown. An empty query only closes the popup and shows no toast.
                if (friendsNameArrayList.size() > 0) {
                    setCustomSpinner(friendsNameArrayList);
                } else {
                    if (listPopupWindow != null) {
                        if (listPopupWindow.isShowing()) {
                            listPopupWindow.dismiss();
                        }
                    }
                }
                if (friendsNameArrayList.size() == 0) {
                    showAToast();
                }
            } else {
                if (listPopupWindow != null) {
                    if (listPopupWindow.isShowing()) {
                        listPopupWindow.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String startDate;
    public String endDate;
    public TextView date1, day1, month1, date2, day2, month2;

    /**
     * Both inputs must be "dd/MM/yyyy". If either fails to parse, nothing is updated and getData
     * is not called.
     */
    public void setCurrentDate(String startDatee, String endDatee) {
        try {
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            // Formatting with "EEEE MMM dd" and splitting on spaces gives [weekday, month, day].
            // For example, "Monday Mar 05" becomes "Monday", "Mar", "05". Names follow the default
            // locale.
            DateFormat format = new SimpleDateFormat("EEEE MMM dd");
            Date firstDate = df.parse(startDatee);
            Date secondDate = df.parse(endDatee);
            // The fields are stored only after both dates have parsed.
            startDate = startDatee;
            endDate = endDatee;
            String[] d = format.format(firstDate).split(" ");
            String[] s = format.format(secondDate).split(" ");
            date1.setText(d[2]);
            day1.setText(d[0]);
            month1.setText(d[1]);
            date2.setText(s[2]);
            day2.setText(s[0]);
            month2.setText(s[1]);

            getData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A single popup is created once and reused. Each call replaces its adapter, anchor and click
     * listener. It is anchored to location_view and spans the full width.
     */
    public void setCustomSpinner(ArrayList<String> data) {
        try {
            if (listPopupWindow == null) {
                listPopupWindow = new ListPopupWindow(getActivity());
            }
            ArrayAdapter dataArray = new ArrayAdapter<>(getActivity(),
                    R.layout.spinner_item_travplan_mapview, R.id.itemName, data);
            listPopupWindow.setAdapter(dataArray);
            listPopupWindow.setAnchorView(location_view);
            listPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            listPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listPopupWindow.dismiss();
                    hideKeybaord(mapsearchfield);
                    mapsearch_cancel_txt.setVisibility(View.GONE);

                    // A click dismisses the popup, hides the keyboard and cancel icon, and then
                    // resolves the chosen text to coordinates. What it does next depends on
                    // searchType.
                    if (searchType.equals("1")) {
                        if (locationsArrList.size() > 0) {
                            selected = locationsArrList.get(position);

                            // The text listener is detached while the field is filled in code, so
                            // setting the chosen text does not start a new search. It is
                            // reattached right after.
                            mapsearchfield.removeTextChangedListener(searchViewListener);
                            mapsearchfield.setText(selected);
                            mapsearchfield.addTextChangedListener(searchViewListener);

                            LatLng llatLng = getLocationFromAddress(getActivity(), selected);

                            // Clearing the map removes every existing marker before nearbyPlans
                            // loads results for the new spot.
                            map.clear();
                            map.moveCamera(CameraUpdateFactory.newLatLng(llatLng));
                            // Search results zoom to 11, one step wider than the first-fix zoom of
                            // 12.
                            map.animateCamera(CameraUpdateFactory.zoomTo(11));
                            // Coordinates are passed on as decimal strings, as nearbyPlans takes
                            // them.
                            String latitdeS = String.valueOf(llatLng.latitude);
                            String longitudeS = String.valueOf(llatLng.longitude);
                            nearbyPlans(latitdeS, longitudeS);
                        }
                    } else if (searchType.equals("0")) {
                        if (friendsCurrentLocationList.size() > 0) {
                            // In this mode the clicked friend's home town, not the username, is
                            // used as the search text and location.
                            selected = friendsCurrentLocationList.get(position).getHome_town();

                            mapsearchfield.removeTextChangedListener(searchViewListener);
                            mapsearchfield.setText(selected);
                            mapsearchfield.addTextChangedListener(searchViewListener);

                            LatLng llatLng = getLocationFromAddress(getActivity(), selected);

                            map.clear();
                            map.moveCamera(CameraUpdateFactory.newLatLng(llatLng));
                            map.animateCamera(CameraUpdateFactory.zoomTo(11));
                            String latitdeS = String.valueOf(llatLng.latitude);
                            String longitudeS = String.valueOf(llatLng.longitude);
                            nearbyPlans(latitdeS, longitudeS);
                            // Only this mode also calls updateResultFriendsLocationAPI, with the
                            // selected home town.
                            updateResultFriendsLocationAPI(selected);
                        }
                    } else if (searchType.equals("2")) {
                        if (locationsArrList.size() > 0) {
                            try {
                                selected = locationsArrList.get(position);

                                mapsearchfield.removeTextChangedListener(searchViewListener);
                                mapsearchfield.setText(selected);
                                mapsearchfield.addTextChangedListener(searchViewListener);

                                LatLng llatLng = getLocationFromAddress(getActivity(), selected);
                                map.clear();
                                map.moveCamera(CameraUpdateFactory.newLatLng(llatLng));
                                map.animateCamera(CameraUpdateFactory.zoomTo(11));
                                String latitdeS = String.valueOf(llatLng.latitude);
                                String longitudeS = String.valueOf(llatLng.longitude);
                                nearbyPlans(latitdeS, longitudeS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (searchType.equals("3")) {
                        if (locationsArrList.size() > 0) {
                            selected = locationsArrList.get(position);

                            mapsearchfield.removeTextChangedListener(searchViewListener);
                            mapsearchfield.setText(selected);

                            mapsearchfield.addTextChangedListener(searchViewListener);

                            LatLng llatLng = getLocationFromAddress(getActivity(), selected);
                            map.clear();
                            map.moveCamera(CameraUpdateFactory.newLatLng(llatLng));
                            map.animateCamera(CameraUpdateFactory.zoomTo(11));
                            String latitdeS = String.valueOf(llatLng.latitude);
                            String longitudeS = String.valueOf(llatLng.longitude);
                            nearbyPlans(latitdeS, longitudeS);
                        }
                    }
                }
            });
            listPopupWindow.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
