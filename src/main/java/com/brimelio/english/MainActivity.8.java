package com.brimelio.english;

import android.location.Location;
import android.location.LocationListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CovidUserLocationResponse;
import com.brimelio.english.Model.UpdatedDataStatusResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.utils.NotificationCountCallBack;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.RenderTravelFriendsInterface;
import com.brimelio.english.utils.UpdateFragment;
import com.brimelio.english.utils.ViewPagerNoSwipe;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity  implements UpdateFragment, RenderTravelFriendsInterface, ProgressRequestBody.UploadCallbacks {

    public NotificationCountCallBack updatfrag;


    private BottomNavigationView bottomNavigationView;

    public  FragmentCallback fragmentListener;
    public  NotificationCallback notificationClickListener;
    /**
     * Static, so every MainActivity instance shares one callback, and the last registration from
     * any instance replaces it.
     */
    public static  TimelineCallback timelineCallback;

    public ViewPagerNoSwipe viewPager;



    public void updateNotificationCount(NotificationCountCallBack updatfrag) {
        // Only one listener is kept, and each call replaces the previous one.
        this.updatfrag = updatfrag;
    }

    public  interface FragmentCallback {
        /**
         * The boxed Boolean may be null, so callers must check it before unboxing.
         */
        Boolean onBackPressed();
    }

    public interface NotificationCallback {
        void onNotificationClick(String s);
    }

    public interface TimelineCallback {
        void onTimelineClick(boolean b);
    }


    public void setActivityListener(FragmentCallback fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public void setNotificationListener(NotificationCallback fragmentListener) {
        this.notificationClickListener = fragmentListener;
    }

    public void setTimelineCallback(TimelineCallback fragmentListener) {
        // This writes the static field, not per-instance state, even though it is reached through
        // this.
        this.timelineCallback = fragmentListener;
    }

    @Override
    public void initClickListner() {

    }

    public void checkFbInstalled() {
    }


    public RequestBody getRequetBody(String value) {
        // The string is sent as a plain form-data part, for use as a field value in multipart
        // uploads.
        RequestBody partvalue = RequestBody.create(MediaType.parse("multipart/form-data"), value);
        return partvalue;
    }


    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }


    public class MyLocationListener implements LocationListener {

        /**
         * Being private and non-static, this listener can only be created from MainActivity code
         * that has an activity instance.
         */
        private MyLocationListener() {
        }

        public void onLocationChanged(final Location loc) {
            Toast.makeText(
                    getBaseContext(),
                    "Location changed : Lat: " + loc.getLatitude() + " Lng: "
                            + loc.getLongitude(), Toast.LENGTH_SHORT).show();
            loc.getLongitude();
            loc.getLatitude();
        }

        public void onProviderDisabled(String provider) {

        }

        public void onProviderEnabled(String provider) {

        }

        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

    }




    public static boolean isExternalStorageDocument(Uri uri) {
        // The constant is on the left, so a Uri with a null authority yields false instead of
        // throwing.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private void trackInstallReferrerforGTM(String referrerUrl) {

        // The work is queued on the main looper, so it runs on the UI thread after the current
        // message finishes.
        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

            }
        });


    }


    public void navigateToServiceProvider() {
        // Page 2 is also the target of navigateToVideoSegment, so both methods show the same page.
        viewPager.setCurrentItem(2,true);

    }


    public void selectVideobottombar() {
        // This only marks the menu item as checked. It does not move the view pager or fire the
        // selection listener.
        bottomNavigationView.getMenu().getItem(1).setChecked(true);


    }


    public void selectCommunityFeedFrag() {
        bottomNavigationView.getMenu().getItem(0).setChecked(true);

    }


    private void getViewRecordLoginUserData() {
    }


    private void postUserCurrentLocationForCovid(String latitude, String longitude) {
        APIClient.getClient(MainActivity.this).create(ApiInterface.class).
                postUserCurrentLocationCovid(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), "yes", latitude, longitude)
                .enqueue(new Callback<CovidUserLocationResponse>() {
                    @Override
                    public void onResponse(Call<CovidUserLocationResponse> call, Response<CovidUserLocationResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Log.d("CovidSettings", String.valueOf(response.body().toString()));
                                // Only a success value of exactly "1" enters this branch. The
                                // comparison is case-sensitive, unlike the checks in
                                // getUpdatedDataStatus.
                                if (response.body().getSucces().equals("1")) {


                                }
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<CovidUserLocationResponse> call, Throwable t) {

                    }
                });
    }


    private void getUpdatedDataStatus() {
        APIClient.getClient(MainActivity.this).create(ApiInterface.class)
                .getUpdatedDataStatus(
                        prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        "", ""
                )
                .enqueue(new Callback<UpdatedDataStatusResponse>() {
                    @Override
                    public void onResponse(
                            Call<UpdatedDataStatusResponse> call,
                            Response<UpdatedDataStatusResponse> response
                    ) {
                        if (response.isSuccessful()) {
                            // Flags are only ever set to true here, never cleared, and the match
                            // ignores case, so "TRUE" counts too.
                            if (response.body().getTimeline_updated().equalsIgnoreCase("true")) {
                                Constant.feedsUpdated = true;
                            }
                            if (response.body().getVideos_updated().equalsIgnoreCase("true")) {
                                Constant.videosUpdated = true;
                            }
                        }
                    }

                    @Override
                    public void onFailure(
                            Call<UpdatedDataStatusResponse> call,
                            Throwable t
                    ) {

                    }
                });
    }


    public void navigateToVideoSegment() {
        viewPager.setCurrentItem(2,true);
    }

    public void navigateToVideo() {
        viewPager.setCurrentItem(1,true);
    }

}
