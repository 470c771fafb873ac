package com.brimelio.english;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.Model.BlogNotificationCount;
import com.brimelio.english.Model.NotificationCountModel;
import com.brimelio.english.Model.RatingModel;
import com.brimelio.english.Model.UnReadMessageCountModel;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.fragment.HomeFragment;
import com.brimelio.english.fragment.InboxFragment;
import com.brimelio.english.fragment.LookingForTravelFragment;
import com.brimelio.english.fragment.MyTimelineFragment;
import com.brimelio.english.fragment.VideoPlayerFragment;
import com.brimelio.english.utils.NotificationCountCallBack;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.RenderTravelFriendsInterface;
import com.brimelio.english.utils.UpdateFragment;
import java.util.ArrayList;

import billing.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import y5.o0_2;

public class MainActivity extends BaseActivity implements UpdateFragment, RenderTravelFriendsInterface, ProgressRequestBody.UploadCallbacks {

    /**
     * Permission results arrive tagged with this code. The result handler has to compare against
     * the same value.
     */
    private static final int PERMISSION_REQUEST_CODE = 11111;
    private CommunityFragment blogsFragment;

    private InboxFragment inboxFragment;
    private HomeFragment homeFragment;
    private VideoPlayerFragment videoPlayerFragment;
    public LookingForTravelFragment travmatchFragment;
    private MyTimelineFragment myTimelineFragment;
    private BottomNavigationView bottomNavigationView;
    public NotificationCountCallBack updatfrag;
    /**
     * Stays "" and 0 until getCurrentAppVersion succeeds. A NameNotFoundException keeps these
     * defaults.
     */
    public String version = "";
    public int verCode;
    public ArrayList<VideoResponseModel.DataVideo> videosList = new ArrayList<>();
    /**
     * -1 until a video list response sets it.
     */
    public int pos = -1;

    private LocationManager locationManager;

    /**
     * Static and shared by all instances. The value "true" stops unread notification counts from
     * reaching updatfrag.
     */
    public static String notificationType = "";
    public ReviewInfo reviewlnfo;
    public pb.a_2 reviewManager;
    public CardView profilePopup;

    private static PopUpHideLisener popUpHideLisener;

    /**
     * Asks the server for the rating state. checkAppCount runs only when getRated() returns 0.
     * Failed requests are ignored.
     */
    private void checkRating() {
        ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
        Call<RatingModel> call = apiService.appRating(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), "5", "info");
        call.enqueue(new Callback<RatingModel>() {
            @Override
            public void onResponse(Call<RatingModel> call, Response<RatingModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getRated() == 0) {
                        checkAppCount();
                    }
                }
            }

            @Override
            public void onFailure(Call<RatingModel> call, Throwable t) {
            }
        });
    }


    private void getDataFromNotification() {

        // Only keys present in the extras overwrite the static fields on SplashActivity. Missing
        // keys leave earlier values in place.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("identifier")) {
                SplashActivity.notificationIdentifierForNavigation = getIntent().getExtras().getString("identifier");
                Utils.logBuilder(new StringBuilder("Notification ===> "), SplashActivity.notificationIdentifierForNavigation, "Identifier");
            }

            if (getIntent().getExtras().containsKey("profilePic")) {
                SplashActivity.notificationImage = getIntent().getExtras().getString("profilePic");
                Log.d("NotificationPic",SplashActivity.notificationImage);
            }


        }
    }

    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        // From Android M onward, permissions are requested at runtime and PostActivity is not
        // started here. Below M they are granted at install, so the post screen opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionArrays, PERMISSION_REQUEST_CODE);

        } else {
            startActivity(new Intent(this, PostActivity.class));
        }
    }


    private void getCurrentAppVersion() {
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    private void getNotificationList() {

        ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
        Call<UnReadMessageCountModel> call = apiService.getMessageCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<UnReadMessageCountModel>() {
            @Override
            public void onResponse(Call<UnReadMessageCountModel> call, Response<UnReadMessageCountModel> response) {
                if (response.isSuccessful()) {
                    // The && chain short-circuits, so parseInt never sees a null or empty count.
                    // Any other non-numeric text still reaches parseInt. The badge is shown only
                    // when the unread count is above zero.
                    if (response.body().getNoOfMessages() != null && !response.body().getNoOfMessages().isEmpty() && Integer.parseInt(response.body().getNoOfMessages()) > 0) {
                        showBadge(MainActivity.this, bottomNavigationView, R.id.action_inbox, response.body().getNo_of_users());
                    }
                }
            }

            @Override
            public void onFailure(Call<UnReadMessageCountModel> call, Throwable t) {
            }
        });

        // Independent of the message-count request above. The two responses can arrive in either
        // order.
        ApiInterface apiService1 = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
        Call<NotificationCountModel> call1 = apiService1.getNotificationCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call1.enqueue(new Callback<NotificationCountModel>() {
            @Override
            public void onResponse(Call<NotificationCountModel> call, Response<NotificationCountModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCount() != null && !response.body().getCount().isEmpty() && Integer.parseInt(response.body().getCount()) > 0) {
                        // If updatfrag has not been assigned, the resulting exception is caught
                        // here and only logged, so the response handler does not fail.
                        try {
                            // When notificationType equals "true" (case-insensitive), the count is
                            // deliberately not forwarded. Null is treated like any other value.
                            if (notificationType != null && notificationType.equalsIgnoreCase("true")) {
                            } else {
                                if (response.body().getCount() != null)
                                    updatfrag.NotificationCount(response.body().getCount());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationCountModel> call, Throwable t) {
            }
        });
    }


    private void getNotificationBlogsList() {
        ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
        Call<BlogNotificationCount> call = apiService.getUnseenBlogsCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<BlogNotificationCount>() {
            @Override
            public void onResponse(Call<BlogNotificationCount> call, Response<BlogNotificationCount> response) {
                if (response.isSuccessful()) {
                    // The blog badge shows the raw count string once it parses to a value above
                    // zero.
                    if (response.body().getCount() != null && !response.body().getCount().isEmpty() && Integer.parseInt(response.body().getCount()) > 0) {
                        showBadge(MainActivity.this, bottomNavigationView, R.id.action_blogs, response.body().getCount());
                    }
                }
            }

            @Override
            public void onFailure(Call<BlogNotificationCount> call, Throwable t) {
            }
        });
    }


    /**
     * Each call creates new fragment instances and replaces any previous references.
     */
    private void initFragments() {
        Log.e("initfragment", "initFragments: ");
        videoPlayerFragment = new VideoPlayerFragment();
        blogsFragment = new CommunityFragment();
        travmatchFragment = new LookingForTravelFragment();
        inboxFragment = new InboxFragment();
        homeFragment = new HomeFragment();
        myTimelineFragment = new MyTimelineFragment();

    }


    /**
     * Stored in a static field, so the listener is shared across instances and stays referenced
     * after this activity finishes.
     */
    public static void initalizePopUpListener(PopUpHideLisener popUpHideLisener) {
        try {
            MainActivity.popUpHideLisener = popUpHideLisener;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getReviewInfo() {

        ComponentName requestColor = new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        ek.b_2.w(getPackageManager(), requestColor, 1);

        Context context = getApplicationContext();
        // Falls back to the activity itself when no application context is available.
        if (context == null) {
            context = this;
        }

        g9.b_2 manager = new g9.b_2(new pb.e(context));
        reviewManager = manager;

        // Request the in-app review flow and deliver the result to the callback on the main thread
        pb.e reviewService = (pb.e) manager.b;
        pb.e.c.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        va.c_2 taskSource = new va.c_2(5);
        reviewService.a.a(new kb.f_2(reviewService, taskSource, taskSource, 3));
        rb.i_2 request = (rb.i_2) taskSource.b;
        MainActivityCallbacks listener = new MainActivityCallbacks(this);
        b1.h_2 executor = rb.f_2.a;
        request.b.b(new rb.g_2(executor, listener));
        request.c();

    }

    private void onReviewResult(rb.e task) {
        // reviewlnfo is left unchanged unless task.b() returns true.
        if (task.b()) {
            reviewlnfo = (ReviewInfo) task.a();
        }
    }

    private void getUserFriendsFacebookIds() {

        y5.b_2 accessToken = p4.a_2.r();
        y5.i0_2 callback = new y5.i0_2() {
            @Override
            public void onCompleted(y5.s0 response) {
                Log.d("-@-", "graph response " + response.c);
                // When response.d is non-null it is logged and setUserFriends is skipped.
                if (response.d != null) {
                    Log.e("eoor", "User data error: " + response.d, response.d.y);
                } else {
                    setUserFriends(response.b);
                }
            }
        };
        o0_2 request = new o0_2(accessToken, "/me/friends", null, callback);

        Bundle bParams = new Bundle();
        // Only the id and name fields are requested for each friend.
        bParams.putString("fields", "id,name");
        request.d = bParams;
        request.d();

    }

    private void getVideoDownloadsAPI() {

        try {
            // Both branches make the same request. The branch only depends on whether the stored
            // username is empty.
            if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername())) {
                // A fetch happens only when no videos are cached yet. A response with an empty
                // list caches nothing, so the next call fetches again.
                if (prefrences.getVideosData() == null) {
                    videosList = new ArrayList<>();
                    try {

                        ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
                        Call<VideoResponseModel> call = apiService.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(1));
                        call.enqueue(new Callback<VideoResponseModel>() {
                            @Override
                            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                if (response.body() != null && response.body().getDataVideos().size() != 0) {

                                    // Cleared before addAll so that a list already filled by an
                                    // earlier response is not duplicated.
                                    if (videosList.size() > 0) {
                                        videosList.clear();
                                    }

                                    videosList.addAll(response.body().getDataVideos());
                                    prefrences.setVideosData(videosList);
                                    for (int i = 0; i < prefrences.getVideosData().size(); i++) {
                                        if (((VideoResponseModel.DataVideo) prefrences.getVideosData().get(i)).getID().equals(((VideoResponseModel.DataVideo) prefrences.getVideosData().get(i)).getID())) {
                                            pos = i;
                                            break;

                                        }
                                    }

                                    // Both branches reset "video_tag_postion" to 25 after a
                                    // successful fetch. commit writes synchronously before
                                    // returning.
                                    SharedPreferences.Editor editor = getSharedPreferences("prefs_mode", MODE_PRIVATE).edit();
                                    editor.remove("video_tag_postion");
                                    editor.putInt("video_tag_postion", 25);
                                    editor.commit();
                                }
                            }


                            @Override
                            public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else {
                if (prefrences.getVideosData() == null) {
                    videosList = new ArrayList<>();
                    try {
                        ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
                        Call<VideoResponseModel> call = apiService.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(1));
                        call.enqueue(new Callback<VideoResponseModel>() {
                            @Override
                            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                if (response.body() != null && response.body().getDataVideos().size() != 0) {

                                    if (videosList.size() > 0) {
                                        // The persisted copy is dropped before the in-memory list
                                        // is cleared and refilled, then stored again below.
                                        prefrences.setVideosData(null);
                                        videosList.clear();
                                    }

                                    videosList.addAll(response.body().getDataVideos());
                                    prefrences.setVideosData(videosList);
                                    for (int i = 0; i < prefrences.getVideosData().size(); i++) {
                                        if (((VideoResponseModel.DataVideo) prefrences.getVideosData().get(i)).getID().equals(((VideoResponseModel.DataVideo) prefrences.getVideosData().get(i)).getID())) {
                                            pos = i;

                                            break;

                                        }
                                    }


                                    SharedPreferences.Editor editor = getSharedPreferences("prefs_mode", MODE_PRIVATE).edit();
                                    editor.remove("video_tag_postion");
                                    editor.putInt("video_tag_postion", 25);
                                    editor.commit();
                                }
                            }


                            @Override
                            public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                            }
                        });


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
        }


    }


    private void openProfileFromPopup(View view) {
        // The popup is hidden before navigating, so it is already gone when the user returns.
        profilePopup.setVisibility(View.GONE);

        StringBuilder builder = new StringBuilder("https://www.travel-portal.example/English/user/");
        builder.append(prefrences.getUserData().getUsername());
        builder.append("?token=");
        builder.append(prefrences.getUserData().getToken());
        builder.append("&username=");
        builder.append(prefrences.getUserData().getUsername());
        builder.append("&device=app");
        String url = builder.toString();

        Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);


    }


    private void openConnectionFromPopup(View view) {
        profilePopup.setVisibility(View.GONE);
        // Requires initFragments to have run first, otherwise blogsFragment is null.
        blogsFragment.navigateToConnection();
    }


    private void onLocationPermission(ph.b_2 permission) throws Exception {
        // statusCheck runs only when permission.b is true.
        if (permission.b) {
            statusCheck();
        }
    }

    //Generic Permission checkup
    private void getPermissionLocation() {
        ph.e permissions = new ph.e(this);
        // Both coarse and fine location are requested together. The result is handled by
        // MainActivityCallbacks.
        permissions.c(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new MainActivityCallbacks(this));
    }

//Inbuilt GPS check Up
    private void isLocationEnabled() {

        // Only the GPS provider is checked. With GPS off, the enable dialog appears even if other
        // providers are on.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Build an alert dialog here that informs user to enable location
            // Show location enable dialog
            f.n_2 alertDialogBuilder = new f.n_2(mContext);

            // Set the Alert Dialog Message
            alertDialogBuilder.setTitle("Enable Location");
            alertDialogBuilder.a.f = "Your locations setting is not enabled. Please enabled it in settings menu.";

            alertDialogBuilder.b("Location Settings", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int id) {

                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                    startActivity(intent);
                }
            });
            alertDialogBuilder.a("Cancel", new DialogInterface.OnClickListener() {
                @Override

                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                }
            });

            alertDialogBuilder.create().show();
        } else {
            f.n_2 alertDialogBuilder = new f.n_2(mContext);

            // Set the Alert Dialog Message
            alertDialogBuilder.setTitle("Confirm Location");
            alertDialogBuilder.a.f = "Your Location is enabled, please enjoy";
            alertDialogBuilder.a("Back to interface", new DialogInterface.OnClickListener() {
                @Override

                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                }
            });

            alertDialogBuilder.create().show();
        }
    }


}
