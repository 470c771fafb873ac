package com.brimelio.english.fragment;
import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.ConnectionResult;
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
import com.brimelio.english.Adapter.FindPotentialViewDetailsAdapter;
import com.brimelio.english.Adapter.FriendsLocationListAdapter;
import com.brimelio.english.Adapter.MarketInsightLocationAttachmentAdapter;
import com.brimelio.english.LocationSettingsActivity;
import com.brimelio.english.MakePlanActivity;
import com.brimelio.english.Model.FriendsPlanResponse;
import com.brimelio.english.Model.MyNewPlanResponse;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.Model.SugeestionTravPlanLocationTag;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;
import com.brimelio.english.utils.GetLocationInterface;
import java.util.ArrayList;

import mh.a0_2;
import mh.g0;

public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback, LocationListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener
        , PeopleFragment.TravPlanFragmentRequestCallback, FriendsLocationListAdapter.OnButtonClicklistener, MarketInsightLocationAttachmentAdapter.OnButtonClicklistener, FindPotentialViewDetailsAdapter.OnButtonClicklistener {

    public GoogleMap map;
    public EditText mapsearchfield;
    public TextView title, tv_date;
    public LinearLayout layoutPlanDetails;
    public Toast toast;
    private na.g_2 bottomSheetDialog;
    public String latitude, longitude;
    public Double mLatitude,mLongitude;
    public ImageView mapsearch_cancel_txt;
    public ListPopupWindow listPopupWindow;
    public String selected;
    public ConstraintLayout layoutMapCovid;
    public ArrayList<String> locationsArrList = new ArrayList<>();
    public ArrayList<String> imagesList = new ArrayList<>();
    public boolean isPlanClicked = false;
    public LinearLayout location_view;
    public ArrayList<SugeestionTravPlanLocationTag> suggestionLocationTagList = new ArrayList<>();
    public String searchType = "0";
    public LinearLayout locationtrackerdropdown;

    /**
     * Reuses one popup, but swaps its adapter and click listener on every call. A searchType of
     * "2" handles tag suggestions, "3" handles plain locations, and any other value only closes
     * the popup and keyboard.
     */
    public void setCustomSuggestionSpinner(ArrayList<String> arrayList) {
        try {
            if (listPopupWindow == null) {
                listPopupWindow = new ListPopupWindow(getActivity());
            }
            // for populate  adapter used in location tag
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(), R.layout.spinner_item_travplan_mapview, R.id.itemName, arrayList
            );
            listPopupWindow.setAdapter(adapter);
            // add spinner view under Location tag
            listPopupWindow.setAnchorView(location_view);
            listPopupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
            listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listPopupWindow.dismiss();
                    hideKeybaord(mapsearchfield);
                    mapsearch_cancel_txt.setVisibility(View.GONE);
                    //set search item from adapter to edittext
                    if (searchType.equals("2") && suggestionLocationTagList.size() > 0) {
                        try {
                            // The same position indexes both lists, so they must stay in step. The
                            // tag is acted on only when its keyword matches the shown text,
                            // ignoring case. An index that is out of range is caught below, and
                            // the tap then does nothing.
                            if (locationsArrList.get(position).equalsIgnoreCase(suggestionLocationTagList.get(position).getKw())) {
                                selected = suggestionLocationTagList.get(position).getKw();
                                // The listener is detached while the text is set, so filling in
                                // the chosen item does not trigger another search.
                                mapsearchfield.removeTextChangedListener(searchViewListener);
                                mapsearchfield.setText(selected);
                                mapsearchfield.addTextChangedListener(searchViewListener);
                                LatLng latLng = getLocationFromAddress(getActivity(), selected);
                                map.clear();
                                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                // Zoom level 11 is applied after the move, so the camera centres
                                // first and then zooms in.
                                map.animateCamera(CameraUpdateFactory.zoomTo(11));
                                String lat = String.valueOf(latLng.latitude);
                                String lng = String.valueOf(latLng.longitude);
                                nearbyPlans(lat, lng);
                                //for market insight location
                                updateResultMarketInsightLocationAPI(selected, suggestionLocationTagList.get(position).getType());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (searchType.equals("3") && locationsArrList.size() > 0) {
                        selected = locationsArrList.get(position);
                        mapsearchfield.removeTextChangedListener(searchViewListener);
                        mapsearchfield.setText(selected);
                        mapsearchfield.addTextChangedListener(searchViewListener);
                        LatLng latLng = getLocationFromAddress(getActivity(), selected);
                        map.clear();
                        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        map.animateCamera(CameraUpdateFactory.zoomTo(11));
                        String lat = String.valueOf(latLng.latitude);
                        String lng = String.valueOf(latLng.longitude);
                        nearbyPlans(lat, lng);
                    }
                }
            });

            listPopupWindow.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Coordinates arrive as "lat,lng", for example "-6.2,106.8". An empty value adds no marker. A
     * value with no comma or with non-numbers throws, is caught, and also adds no marker.
     */
    public void setFriendMarker(User friend) {
        try {
            LatLng sydney = null;
            Log.e("latlng", "latlng " + friend.getCoordiantes());
            if (friend.getCoordiantes() != null && !friend.getCoordiantes().isEmpty()) {
                sydney = new LatLng(Double.parseDouble(friend.getCoordiantes().split(",")[0]), Double.parseDouble(friend.getCoordiantes().split(",")[1]));

                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(sydney);
                markerOptions.title(friend.getUsername() + " is here ");

                // This view is never attached to the layout. It only receives the loaded photo so
                // the bitmap can be read back from it.
                final ImageView methodImage = new ImageView(getContext());
                g0 imageRequest = a0_2.d().f(friend.getPhoto());
                imageRequest.a(R.drawable.user);
                // The marker is added only inside these callbacks, so it appears after the photo
                // request finishes. A failed load falls back to an orange default pin.
                imageRequest.c(methodImage, new mh.g_2() {
                    @Override
                    public void onSuccess() {
                        // The size is 40 by 40 raw pixels, not dp. This assumes the loaded
                        // drawable is a BitmapDrawable.
                        Bitmap bitmapSmall = Bitmap.createScaledBitmap(((BitmapDrawable) methodImage.getDrawable()).getBitmap(), 40, 40, false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createUserBitmap(bitmapSmall)));
                        map.addMarker(markerOptions);
                    }

                    @Override
                    public void onError(Exception error) {
                        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                        map.addMarker(markerOptions);
                    }
                });
                // A map holds only one marker click listener, so each call replaces the previous
                // one for every marker on the map.
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.hideInfoWindow();
                        if (marker.getTitle().contains("Covid")) {
                            layoutMapCovid.setVisibility(View.VISIBLE);
                            // Covid titles must also contain "Date". Only the text after the first
                            // "Date" is shown, so a title of "CovidDateX" shows "Reported OnX".
                            tv_date.setText("Reported On" + marker.getTitle().split("Date")[1]);
                        } else {
                            bottomSheetDialog.show();
                        }
                        // Returning false lets the map's default click behaviour run after this
                        // handler.
                        return false;
                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMarker(FriendsPlanResponse.K friend) {
        try {
            LatLng sydney = null;
            Log.e("latlng", "latlng " + friend.getLatlng());
            if (friend.getLatlng() != null) {
                sydney = new LatLng(Double.parseDouble(friend.getLatlng().split(",")[0]), Double.parseDouble(friend.getLatlng().split(",")[1]));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(sydney);
                String givenName = friend.getGiven_name() != null ? friend.getGiven_name() : "";
                String notes = friend.getNotes() != null ? friend.getNotes() : "";
                String imgUrl = "";
                if (friend.getMedia_url() != null && friend.getMedia_url().size() > 0) {
                    // After this branch, imagesList holds whatever getMedia_url returned. Each new
                    // marker replaces it, so it always reflects the last friend set here.
                    imagesList.clear();
                    imgUrl = (String) friend.getMedia_url().get(0);
                    imagesList = friend.getMedia_url();
                } else {
                    imagesList.clear();
                }
                // The title packs every field between the separators "aaa" to "jjj". The click
                // handler routes on substrings of it, and "FriendsPlanPlanID" is what sends these
                // markers to the FriendsPlan branch.
                markerOptions.title("Name:" + friend.getFriendName() + "aaa" + "Location:" + friend.getLocation() + "bbb" + "StartDate:" + friend.getStartDate() + "cccMutual:" + friend.getMut_friends_count() + "dddDays:" + friend.getDays() + "eeeURL:" + friend.getAvatar() + "fffUserID:" + friend.getUser_id() + "gggGivenName:" + givenName + "hhhNotes:" + notes + "iiiImage::" + imgUrl + "jjjFriendsPlanPlanID:" + friend.getPlanId());
                // The snippet carries the avatar URL, which getTime later receives as its third
                // argument.
                markerOptions.snippet(friend.getAvatar());
                Bitmap bitmapSmall = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.locationgreen)).getBitmap(), 40, 40, false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapSmall));
                // This default green hue replaces the icon set on the line above.
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                Marker marker = map.addMarker(markerOptions);
                marker.hideInfoWindow();
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Log.d("marker", "marker" + marker.getTitle());
                        layoutPlanDetails.setVisibility(View.GONE);
                        marker.hideInfoWindow();

                        // Checks run in this order, and the first substring found wins. A title
                        // containing several keywords goes to the earliest branch.
                        if (marker.getTitle().contains("Covid")) {
                            layoutMapCovid.setVisibility(View.VISIBLE);
                            tv_date.setText("Reported On" + marker.getTitle().split("Date")[1]);
                        } else if (marker.getTitle().contains("FriendsPlan")) {
                            layoutPlanDetails.setVisibility(View.VISIBLE);
                            Log.d("MarkerType", "FriendsPlan");
                            mLatitude= marker.getPosition().latitude;
                            mLongitude= marker.getPosition().longitude;
                            setData(marker);
                            getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                        } else if (marker.getTitle().contains("FriendsLocation")) {
                            layoutPlanDetails.setVisibility(View.GONE);
                            Log.d("MarkerType", "FriendsLocation");
                            setDataForFriendsLocationClick(marker);
                            mLatitude=marker.getPosition().latitude;
                            mLongitude=marker.getPosition().longitude;
                            openFriendsDetailPage();
                            getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                        } else if (marker.getTitle().contains("SharedPlan")) {
                            Log.d("MarkerType", "SharedPlan");
                        } else if (marker.getTitle().contains("MyPlans")) {
                            mLatitude= marker.getPosition().latitude;
                            mLongitude= marker.getPosition().longitude;
                            setDataForMyPlans(marker);
                            Log.d("MarkerType", "MyPlans");
                            layoutPlanDetails.setVisibility(View.GONE);
                            setMyPlanPopupData();
                            getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                            bottomSheetDialog.show();
                        } else {
                            mLatitude=marker.getPosition().latitude;
                            mLongitude=marker.getPosition().longitude;
                            setData(marker);
                            openFriendsDetailPage();
                            getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                        }


                        // Returning true consumes the click, so the map neither centres on the
                        // marker nor opens its info window.
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public void showAToast() {

        try {
            toast.getView().isShown();
        } catch (Exception e) {
        }
        toast.show();
    }

    /**
     * The result is rounded up. With a density of 2.75, a value of 10 gives 27.5, which becomes
     * 28. Zero returns early without reading resources.
     */
    public int dp(float value) {
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(getResources().getDisplayMetrics().density * value);
    }

    public void showRedMarker(String Latitude, String Longitude) {
        try {

            // A null or non-numeric argument throws here. The exception is caught, and no marker
            // is added.
            LatLng sydney = new LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(sydney);
            markerOptions.title("No friends & plans here");
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            map.addMarker(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    /**
     * Only the GPS provider is checked, so the alert appears whenever GPS is off, even if other
     * providers are on.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void tourLocation(MyPlanResponse.List iconSelect, Double db_lat, Double db_lon, String add, String locationresult_for_demographic, String suggestion_type_view, boolean selected_people) {
        // This overload passes the extra key from the string resource. The MyNewPlanResponse
        // overload uses the literal key "isMakePlan".
        if (selected_people) {
            Intent intent = new Intent(getContext(), MakePlanActivity.class);
            intent.putExtra(getString(R.string.makeplan), true);
            startActivity(intent);
        } else {
            isPlanClicked = true;
            addMarker(iconSelect, db_lat, db_lon, add);
        }
    }

    
    public void zoomGoogleMap(GoogleMap googleMap, SupportMapFragment mapFragment, double latitude, double longitude, int zoom) {
        try {
            // Before Android M, location permission is granted at install time, so the my-location
            // layer is enabled without a runtime check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
            } else {
                googleMap.setMyLocationEnabled(true);
            }
            // The camera moves whether or not the my-location layer was enabled. Only a
            // NullPointerException is caught here.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        } catch (NullPointerException e) {
            Log.i("LogsAndroid", "NullPointerException");
        }
    }

    @Override
    public void onContactsPermission() {

    }

    @Override
    public void tourLocation(MyNewPlanResponse.List list, Double db_lat, Double db_lon, String add, String locationresult_for_demographic, String suggestion_type_view, boolean selected_people) {
        if (selected_people) {
            Intent intent = new Intent(getContext(), MakePlanActivity.class);
            intent.putExtra("isMakePlan", true);
            startActivity(intent);
        } else {
            isPlanClicked = true;
            addnewPlanMarker(list, db_lat, db_lon, suggestion_type_view);
        }
    }

    private void hideDropdown(View v) {
        locationtrackerdropdown.setVisibility(View.GONE);
    }

    private void openSettings(View v) {
        Intent intent = new Intent(getContext(), LocationSettingsActivity.class);
        startActivity(intent);
    }

    
    /**
     * Static entry points that reach the private handlers. The view argument is passed along but
     * not read.
     */
    public static void hideLocationTrackerDropdown(TravelPlanMapFragment fragment, View v) {
        fragment.hideDropdown(v);
    }

    
    public static void openLocationSettings(TravelPlanMapFragment fragment, View v) {
        fragment.openSettings(v);
    }

    
    /**
     * Any Throwable from onPermissionResult, including checked ones, propagates unchanged to the
     * caller.
     */
    public static void handlePermissionsResult(TravelPlanMapFragment fragment, ph.b_2 b) {
        try {
            fragment.onPermissionResult(b);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure, this cast is never checked at runtime. The method always throws, and
        // its return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
