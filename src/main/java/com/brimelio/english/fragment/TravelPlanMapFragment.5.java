package com.brimelio.english.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FindPotentialViewDetailsAdapter;
import com.brimelio.english.Adapter.FriendsLocationListAdapter;
import com.brimelio.english.Adapter.MarketInsightLocationAttachmentAdapter;
import com.brimelio.english.Model.CovidCaseResponse.CovidCaseResponse;
import com.brimelio.english.Model.CovidCaseResponse.CovidListModel;
import com.brimelio.english.Model.FriendListResponseModel;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsLocationResponse;
import com.brimelio.english.Model.FriendsPlanResponse;
import com.brimelio.english.Model.MyNewPlanResponse;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.GetLocationInterface;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Map screen that shows friends' plans, nearby plans and users, friends' current locations, and
 * case counts as markers on one GoogleMap, and fetches driving time to a chosen point.
 */
public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, PeopleFragment.TravPlanFragmentRequestCallback, FriendsLocationListAdapter.OnButtonClicklistener, MarketInsightLocationAttachmentAdapter.OnButtonClicklistener, FindPotentialViewDetailsAdapter.OnButtonClicklistener {
    public  GoogleMap map;
    public String desination;
    public ArrayList<FriendsPlanResponse.K> arrayList = new ArrayList<>();
    public String token, userid, user_name, addressToShow = "";
    public SharedPrefrences prefrences;
    public ArrayList<User> friendArrList = new ArrayList<>();
    /**
     * This is a string because it is passed straight through as a request parameter.
     */
    public String miles = "5";
    public String avatar, startDate, endDate;
    public ArrayList<FriendsCurrentLocationModel> friendsCurrentLocationList = new ArrayList<>();
    public ArrayList<String> imagesList = new ArrayList<>();
    public boolean isFromSelectDate = false;


    public int PLACE_PICKER_REQUEST = 102;
    public ArrayList<CovidListModel> covidDataList = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 98) {
            if (resultCode == Activity.RESULT_OK) {
                Log.e("onActivityResult", "==== ");
                try {
                    ((CommunityFragment) getParentFragment().getParentFragment()).navigateToConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // Setting isFromSelectDate before applying the picked dates matters because getData's
        // callback reads it. Once true, later plan loads no longer fetch friends' current
        // locations.
        if (requestCode == 101) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                isFromSelectDate = true;
                setCurrentDate(data.getStringExtra("startDate"), data.getStringExtra("endDate"));
            }
        }
    }

    public TextView text_travelTime;

    public void addMarker(MyPlanResponse.List k, Double lat, Double lng, String mutualfriends) {
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        String friendName = "";
        String notes = "";
        String image = "";

        if (k.getGiven_name() != null) {
            friendName = k.getGiven_name();
        }

        if (k.getNotes() != null) {
            notes = k.getNotes();
        }

        // imagesList only changes when the plan has at least one media URL. Otherwise it keeps the
        // images of the previous plan that had some, so it reflects the last plan with media
        // rather than this marker.
        if (k.getMedia_url() != null && k.getMedia_url().size() > 0) {
            imagesList.clear();
            image = k.getMedia_url().get(0);
            imagesList = k.getMedia_url();
        }
        // The title packs every field into one string as Label:value pairs, ended in turn by the
        // separators aaa through jjj, with MyPlansPlanID last and unterminated. Keep labels, order
        // and separators together. Mutual: is always left empty here because the mutual-friend
        // text travels in the snippet instead.
        markerOptions.title("" + "Name:" + user_name + "aaa" + "Location:" + k.getLocation() + "bbb" + "StartDate:" + k.getStartDate() + "ccc" + "Mutual:" + "ddd" + "Days:" + k.getDays() + "eee" + "URL:" + avatar + "fff" +
                "UserID:" + userid + "ggg" +
                "GivenName:" + friendName + "hhh" +
                "Notes:" + notes + "iii" +
                "Image:" + image + "jjj" +
                "MyPlansPlanID:" + k.getPlanId());


        markerOptions.snippet(mutualfriends);
        BitmapDrawable markerDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.redmap);
        Bitmap blueBitmap = markerDrawable.getBitmap();
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(blueBitmap, 100, 100, false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap));
        // The info window is hidden right after adding, so it shows only when the marker is
        // tapped.
        Marker marker = map.addMarker(markerOptions);
        marker.hideInfoWindow();
        // Every added marker moves the camera to zoom 12 on itself, so after a batch the view ends
        // on the last marker added.
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(latLng, 12);


        map.animateCamera(center);
    }

    public void addnewPlanMarker(MyNewPlanResponse.List k, Double lat, Double lng, String mutualfriends) {
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        String Friendname = "";
        String notes = "";
        String image = "";

        if (k.getGiven_name() != null) {
            Friendname = k.getGiven_name();
        }
        if (k.getNotes() != null) {
            notes = k.getNotes();
        }

        if (k.getMedia_url() != null && k.getMedia_url().size() > 0) {
            imagesList.clear();

            image = k.getMedia_url().get(0);
            imagesList = k.getMedia_url();
        }
        markerOptions.title("" + "Name:" + user_name + "aaa" + "Location:" + k.getLocation() + "bbb" + "StartDate:" + k.getStartDate() + "ccc" + "Mutual:" + "ddd" + "Days:" + k.getDays() + "eee" + "URL:" + avatar + "fff" +
                "UserID:" + userid + "ggg" +
                "GivenName:" + Friendname + "hhh" +
                "Notes:" + notes + "iii" +
                "Image:" + image
                + "jjj" +
                "MyPlansPlanID:" + k.getPlanId());


        markerOptions.snippet(mutualfriends);
        BitmapDrawable markerDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.redmap);
        Bitmap blueBitmap = markerDrawable.getBitmap();
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(blueBitmap, 100, 100, false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap));
        Marker marker = map.addMarker(markerOptions);
        marker.hideInfoWindow();
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(latLng, 12);


        map.animateCamera(center);
    }

    public void hideKeybaord(View view) {
        InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }


    public LocationRequest mLocationRequest;
    public GoogleApiClient mGoogleApiClient;
    public Location mLastLocation;

    @Override
    public void onConnected(Bundle bundle) {
        // Asks for an update every second at balanced power accuracy. Updates go to this fragment
        // as the LocationListener.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        try {
            // Without fine location permission no updates are requested, so mLastLocation stays as
            // it was and getTime does nothing.
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }
        } catch (Exception e) {

        }
    }

    /**
     * connect() returns at once. onConnected, or the failure callback, runs later.
     */
    public synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    public void getData() {
        SharedPrefrences prefrences = new SharedPrefrences(getActivity());
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        avatar = prefrences.getUserData().getPhoto();
        Call<FriendsPlanResponse> userCall = APIClient.getClient(getActivity()).create(ApiInterface.class).get_friends_planByDate(user_name, token, startDate, endDate);
        userCall.enqueue(new Callback<FriendsPlanResponse>() {
            @Override
            public void onResponse(Call<FriendsPlanResponse> call, Response<FriendsPlanResponse> res) {
                try {
                    // The friends' location fetch is started before the body is checked, so it
                    // runs even when this response has no body or an unexpected message.
                    if (!isFromSelectDate) {
                        getFriendsCurrentLocationData();
                    }

                    Log.d("TempLog", "ResponseOkOutside");
                    if (res.body() != null) {
                        Log.d("TempLog", "ResponseOkBody");
                        Log.d("TravPlanApisResponse", res.body().toString());
                        Log.e("response", "" + res.body());

                        // The match is exact and case-sensitive after trimming, unlike the
                        // location and case-count calls, which ignore case. A null message throws
                        // and is swallowed by the catch below.
                        if (res.body().getMsg().trim().equals("successfully")) {
                            arrayList.clear();

                            Log.d("TempLog", "ResponseOk");
                            if (res.body().getK() != null) {
                                arrayList.addAll(res.body().getK());
                                Log.d("TempLog", "ResponseOkWithList");
                                for (int i = 0; i < arrayList.size(); i++) {
                                    setMarker(arrayList.get(i));
                                    Log.d("TempLog", arrayList.get(i).getFriendName());
                                }
                            } else {
                                Log.d("TempLog", "ResponseOkListNull");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<FriendsPlanResponse> call, Throwable t) {
            }
        });

    }

    // Great-circle distance between two points, in meters.
    public long getDistanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double l1 = Math.toRadians(lat1);
        double l2 = Math.toRadians(lat2);
        double g1 = Math.toRadians(lng1);
        double g2 = Math.toRadians(lng2);

        // Spherical law of cosines on a sphere of radius 6378100 m. For example, two points one
        // degree of latitude apart on the same meridian give about 0.017453 rad, which rounds to
        // 111319 m.
        double dist = Math.acos(Math.sin(l1) * Math.sin(l2) + Math.cos(l1) * Math.cos(l2) * Math.cos(g1 - g2));
        if (dist < 0) {
            dist = dist + Math.PI;
        }

        // The result is rounded to whole meters.
        return Math.round(dist * 6378100);
    }

    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        LatLng latLng = null;
        try {
            // Up to five matches are requested but only the first is used. Returns null when
            // nothing matches or the geocoder throws IOException.
            List<Address> addresses = coder.getFromLocationName(strAddress, 5);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address location = addresses.get(0);
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return latLng;
    }


    public void getSelectedPlace() {
        try {

// Specify the fields to return.
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.PHOTO_METADATAS);


// Start the autocomplete Activity and await the result.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, placeFields)
                    .setTypeFilter(TypeFilter.ESTABLISHMENT)
                    .build(getContext());
            // The picked place comes back through onActivityResult with request code
            // PLACE_PICKER_REQUEST (102). Only establishments are offered.
            startActivityForResult(intent, PLACE_PICKER_REQUEST);

        } catch (Exception ignored) {
            ignored.printStackTrace();

        }

    }


    public Uri getBitmapFromView(Bitmap bmp) {
        Uri uri = null;
        try {
            // Each call writes a new JPEG at quality 90, named by the current time in
            // milliseconds, into the external cache directory. Returns null if writing fails.
            File file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    public Bitmap getResizedBitmap(Bitmap bm, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        float ratio = (float) width / height;
        int finalWidth = newHeight;
        int finalHeight = newHeight;

        if (ratio > 1) {
            finalWidth = (int) ((float) newHeight / ratio);
        } else {
            finalHeight = (int) ((float) newHeight * ratio);
        }

        return Bitmap.createScaledBitmap(bm, finalHeight, finalWidth, true);
    }

    /**
     * Needs mLastLocation from the location updates. Until the first fix arrives it is null, the
     * outer catch swallows the failure, and no request is sent.
     */
    public void getTime(double lat, double lng, String voiceAdress) {
        try {
            String str_origin = mLastLocation.getLatitude() + "," + mLastLocation.getLongitude();
            Log.d("str_origin", "str_origin" + str_origin);

            desination = lat + "," + lng;
            Call<ResponseBody> userCall = APIClient.getClient(getActivity()).create(ApiInterface.class).getrootTime(str_origin, desination, "false", "driving", getString(R.string.google_root_time_key));
            userCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        nn.c_2 json = new nn.c_2(response.body().string());
                        // Only the first route and its first leg are read, and the distance is
                        // only logged.
                        String distance = json.e("routes").b(0).e("legs").b(0).f("distance").h("text");
                        String duration = json.e("routes").b(0).e("legs").b(0).f("duration").h("text");

                        // addressToShow and the travel-time label change together, and only after
                        // the reply parses. A failed parse leaves both as they were.
                        addressToShow = voiceAdress;
                        text_travelTime.setText(duration);
                        Log.e("distance", "distance ======= " + distance);
                        Log.e("duration", "duration ======= " + duration);


                    } catch (nn.b_2 e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }

    }

    public String createLink(final String user_name, final Activity c) {
        // The long link is built locally without a network call. The user name is appended to the
        // deep link as given, and Android clients below version code 3 are directed to update.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://applinks.example/travplan-c=" + user_name))
                .setDomainUriPrefix("https://applinks.example/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.brimelio.english").setMinimumVersion(3).build())
                .buildDynamicLink();
        String link = dynamicLink.getUri().toString();
        Log.e("DynamicLinkCreated", link);
        return link;
    }

    public void getUserData(final String lat, final String lng) {
        try {
            userid = prefrences.getUserData().getUserid();
            // miles is sent as the search radius together with the given coordinates. It defaults
            // to 5.
            Call<FriendListResponseModel> call = APIClient.getClient(getActivity()).create(ApiInterface.class).user_list(
                    prefrences.getUserData().getUserid(),
                    prefrences.getUserData().getToken(),
                    userid,
                    miles, lat, lng
            );
            call.enqueue(new Callback<FriendListResponseModel>() {
                @Override
                public void onResponse(Call<FriendListResponseModel> call, Response<FriendListResponseModel> response) {

                    try {
                        // The list is cleared before the body is inspected, so any response, even
                        // one without a body, drops the friends from the previous query.
                        friendArrList.clear();

                        if (response.body() != null) {
                            Log.d("TravPlanApisResponse", response.toString());
                            Log.e("response", "" + response.body());

                            // Markers are drawn only when the server answers with the message
                            // suggestions. A body carrying any other message leaves the list empty
                            // and shows no toast.
                            if (response.body().getMsg().trim().equals("suggestions")) {
                                friendArrList = new ArrayList<>();
                                ArrayList<User> list = response.body().getResult();
                                friendArrList.addAll(list);

                                // This check never fails, since the list was created two lines
                                // above. A null result from the server throws on addAll instead
                                // and ends in the catch.
                                if (friendArrList != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        setFriendMarker(list.get(i));

                                    }
                                }
                            }
                        } else {
                            // This toast is shown only when there is no body, not when the server
                            // finds no friends.
                            Toast.makeText(getContext(), getString(R.string.no_nearby_friends), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<FriendListResponseModel> call, Throwable t) {

                }
            });


        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void getFriendsCurrentLocationData() {
        SharedPrefrences prefrences = new SharedPrefrences(getActivity());
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();


        Call<FriendsLocationResponse> userCall = APIClient.getClient(getActivity()).create(ApiInterface.class).getFriendsCurrentLocation(user_name, token);
        userCall.enqueue(new Callback<FriendsLocationResponse>() {
            @Override
            public void onResponse(Call<FriendsLocationResponse> call, Response<FriendsLocationResponse> res) {

                try {
                    if (res.body() != null) {
                        Log.d("TravPlanApisResponse", res.toString());
                        Log.e("response", "" + res.body());

                        // A case-insensitive match is used here. The list is replaced only on
                        // success, so failed replies keep the previous locations.
                        if (res.body().getMsg().trim().equalsIgnoreCase("successfully")) {
                            friendsCurrentLocationList.clear();
                            if (res.body().getList() != null) {
                                friendsCurrentLocationList.addAll(res.body().getList());

                                for (int i = 0; i < friendsCurrentLocationList.size(); i++) {
                                    setMarkerForFriendsCurrentLocation(friendsCurrentLocationList.get(i));
                                }


                            }


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<FriendsLocationResponse> call, Throwable t) {

            }
        });

    }

    public void getCovidCasesData() {
        APIClient.getClient(getActivity()).create(ApiInterface.class).getCovidCasesData().enqueue(new Callback<CovidCaseResponse>() {
            @Override
            public void onResponse(Call<CovidCaseResponse> call, Response<CovidCaseResponse> response) {
                if (response.body() != null) {
                    Log.e("response", "" + response.body());
                    String message = response.body().getMsg().trim();
                    // The list is replaced only on success. Any other message is shown to the user
                    // as it comes from the server.
                    if (message.equalsIgnoreCase("successfully")) {
                        covidDataList.clear();
                        if (response.body().getList() != null) {
                            covidDataList.addAll(response.body().getList());
                            for (int i = 0; i < covidDataList.size(); i++) {
                                setMarkerForCovidLocation(covidDataList.get(i));
                            }
                        }
                    } else {

                        Toast.makeText(getActivity(), "===" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CovidCaseResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void itemClickViewProfile(String userID) {
        Intent intent = new Intent(getActivity(), MyTimelineActivityNative.class);
        intent.putExtra("userID", userID);
        startActivity(intent);
    }

    public void nearbyPlans(final String lat, final String lng) {


        Call<FriendsPlanResponse> userCall = APIClient.getClient(getActivity()).create(ApiInterface.class).get_nearby_plans(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), lat, lng);
        userCall.enqueue(new Callback<FriendsPlanResponse>() {
            @Override
            public void onResponse(Call<FriendsPlanResponse> call, Response<FriendsPlanResponse> res) {
                // The list is emptied on every response, so a failed or unsuccessful reply also
                // clears the plans from the previous search.
                arrayList.clear();
                try {
                    if (res.body() != null) {
                        Log.d("TravPlanApisResponse", res.toString());
                        Log.e("response", "" + res.body());

                        if (res.body().getMsg().trim().equals("successfully")) {
                            try {
                                if (res.body().getList() != null) {
                                    arrayList.addAll(res.body().getList());


                                    for (int i = 0; i < arrayList.size(); i++) {
                                        setMarker(arrayList.get(i));

                                    }

                                }
                            } catch (Exception e) {
                            }
                        }


                    }
                    // friendArrList holds whatever the latest getUserData response left in it,
                    // because the two requests complete independently. The red marker appears only
                    // when both lists are empty at the moment this response arrives.
                    if (friendArrList.isEmpty() && arrayList.isEmpty()) {
                        showRedMarker(lat, lng);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<FriendsPlanResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
            }
        });
    }


}
