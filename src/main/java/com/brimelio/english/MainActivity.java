/*
 * Runs the app's main screen from launch to the first page shown. onCreate records screen sizes in
 * Constants and starts requests that fill the cached video, boost-price and gift-price lists. It
 * then rebuilds the layout in the stored language and sends users without stored data to
 * LoginActivity. Last, it creates the five pager fragments before initComponent binds the views
 * and attaches those fragments. Page changes share one set of values: the static positionSelected,
 * the stackkk history read by onBackPressed, the bottom menu check marks and the
 * video_player_pause flag in the prefs_mode preferences. Most server calls are Retrofit enqueues
 * whose callbacks write to those preferences, to badges on the bottom bar or to the overlay
 * panels, and most failure callbacks are empty.
 */
package com.brimelio.english;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ViewPagerAdapter;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Model.Datum;
import com.brimelio.english.Model.NotificationModel;
import com.brimelio.english.Model.PostUpdateModel;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.currencyModel.GiftPriceType;
import com.brimelio.english.Model.currencyModel.RateData;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.fragment.HomeFragment;
import com.brimelio.english.fragment.InboxFragment;
import com.brimelio.english.fragment.LookingForTravelFragment;
import com.brimelio.english.fragment.MyTimelineFragment;
import com.brimelio.english.fragment.TimeLineNative;
import com.brimelio.english.fragment.TourPackageFragment;
import com.brimelio.english.fragment.VideoPlayerFragment;
import com.brimelio.english.utils.NotificationCountCallBack;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.RenderTravelFriendsInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateFragment;
import com.brimelio.english.utils.ViewPagerNoSwipe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Stack;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.Model.profile.ProfileModel;
import java.util.Date;
import android.content.ComponentName;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import com.brimelio.english.Model.BlogNotificationCount;
import com.brimelio.english.Model.NotificationCountModel;
import com.brimelio.english.Model.RatingModel;
import com.brimelio.english.Model.UnReadMessageCountModel;
import billing.Utils;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.LayoutInflater;
import androidx.annotation.IdRes;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import com.brimelio.english.Model.FacebookFriendsInfo;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import imagepicker.CompressLevel;
import imagepicker.ImageConfig;
import imagepicker.ImageExtension;
import imagepicker.ImageMode;
import com.google.gson.Gson;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import videopicker.VideoConfig;
import videopicker.VideoExtension;
import videopicker.VideoMode;
import android.content.ContentUris;
import android.database.Cursor;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import com.bumptech.glide.Glide;
import com.brimelio.english.Model.LocationModel;
import com.brimelio.english.Model.ToeknModel;
import com.brimelio.english.Model.User;
import com.brimelio.english.utils.SwipeDirection;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.brimelio.english.Model.Notification;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import androidx.core.content.ContextCompat;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.mindorks.placeholderview.SwipePlaceHolderView;
import com.brimelio.english.Model.AppVersionModel;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.CovidNotificationSettingsResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.comman.GPSTracker;
import com.brimelio.english.service.Logg;
import com.brimelio.english.utils.Constants;
import com.brimelio.english.utils.TinderCard;
import com.brimelio.english.utils.ViewUtils;
import java.text.DateFormat;
import java.util.Objects;
import com.brimelio.english.Model.CovidUserLocationResponse;
import com.brimelio.english.Model.UpdatedDataStatusResponse;
import okhttp3.MediaType;
import org.json.JSONObject;

/**
 * This activity routes incoming notification identifiers and deep links, which SplashActivity
 * stores in static strings, to the matching tab or screen.
 *
 * Hosts the swipe-disabled main pager and routes back presses, picked media, permissions and
 * startup checks.
 */
public class MainActivity extends BaseActivity implements UpdateFragment, RenderTravelFriendsInterface, ProgressRequestBody.UploadCallbacks {
    /**
     * Static handle to the R.id.fragment layout, assigned in initComponent. onPageSelected hides
     * it on every page except 0. It reappears on page 0 only after updateFragment has set
     * isShowMainLayout. Being static, it always points at the view of the MainActivity that ran
     * initComponent most recently.
     */
    public static LinearLayout llMain;
    /**
     * One of three sibling panels, together with the new-user panel and activity_main_view. Every
     * handler in this class that touches them sets one VISIBLE and the other two GONE. This panel
     * shows when getAppVersion receives a server version different from versionName. The new-user
     * panel shows when the stored post count is 0, and the main view shows otherwise.
     */
    public RelativeLayout install_app_update_view;
    public RelativeLayout activity_new_user_no_post_view;
    public RelativeLayout activity_main_view;
    /**
     * Written once for each grant result in onRequestPermissionsResult, so after its loop it holds
     * the state of the last entry only. PostActivity is opened from there when it ends up true.
     */
    public boolean isPermitted;
    public ImageView closeIcon;
    public androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public TextView fill;
    /**
     * Filled by getCurrentAppVersion from this package's PackageInfo. version holds versionName,
     * which getAppVersion compares with the server's version text. verCode is only stored.
     */
    public int verCode;
    public String version = "";
    /**
     * Stays null until onReviewResult receives a successful task. startReviewFlow does nothing
     * while it is null, so the rating prompt can appear only after that answer has come back from
     * the request made in getReviewInfo.
     */
    public ReviewInfo reviewlnfo = null;
    /**
     * Holds the last update dialog returned by builder.show() in showForceUpdateDialog or
     * showUpdateDialog. Each call replaces the reference.
     */
    public Dialog dialog;
    public String appNameTitle = "";
    public LinearLayout ll_video_view;
    public TextView link;
    /**
     * Created anew by showProgressDialog right before every upload. uploadImage and AddPost hide
     * it on their success, error and failure paths, so showProgressDialog must run before
     * uploadImage or those isShowing calls would meet a null field.
     */
    private ProgressDialog pd;
    /**
     * Once-only guard for locationListenerGPS. After the first geocoded fix with stored user data
     * has been queued through updateLocation it becomes true. One MainActivity instance therefore
     * reports its address at most once, even though GPS fixes keep arriving every 2 seconds and 5
     * metres.
     */
    public Boolean apiCalled = false;
    public LinearLayout ll_picker_view;
    public TextView message;
    public CardView profilePopup;
    public Button update_app_playstore;
    /**
     * Menu item checked by the previous onPageSelected call. It is unchecked before the new page's
     * item is checked. While it is still null, on the first page change, menu item 0 is unchecked
     * instead.
     */
    private MenuItem prevMenuItem;
    /**
     * Swiping is switched off in initComponent, so pages change only through setCurrentItem calls.
     * The indexes follow the order in setupViewPager: 0 community, 1 looking for travel, 2 video,
     * 3 inbox, 4 my timeline. Every hard-coded page number in this class relies on that order.
     */
    public ViewPagerNoSwipe viewPager;
    private BottomNavigationView bottomNavigationView;
    /**
     * File chosen in onActivityResult and sent by uploadImage as the photo_or_video multipart
     * part. Each picker result replaces it, so only one file is in flight at a time.
     */
    @SuppressLint("RestrictedApi")
    public File mCoverFile;
    /**
     * Starts at -1 and is set by the loop in getVideoDownloadsAPI after a non-empty video list has
     * been cached.
     */
    public int pos = -1;
    private ViewPagerAdapter adapter;
    /**
     * Registered through setActivityListener. While page 1 is showing, onBackPressed asks it first
     * and moves back through stackkk only when it answers true. With no listener registered, back
     * presses on page 1 do nothing.
     */
    public FragmentCallback fragmentListener;
    /**
     * Created in onCreate after the login check. uploadImage appends each uploaded attachment's id
     * and url, and AddPost reads the list to build the post.
     */
    public ArrayList<AttachmentModel> imagesItems;
    /**
     * Assigned only when both location permissions are granted, in onCreate or in the travmatch,
     * video and inbox menu taps. Each assignment also registers locationListenerGPS for GPS
     * updates. isLocationEnabled reads it without assigning it.
     */
    private LocationManager locationManager;
    /**
     * Receives GPS fixes requested with a 2000 ms minimum interval and a 5 m minimum move. It
     * keeps the newest coordinates in the static latitude and longitude and reverse-geocodes them.
     * Once per activity instance, when a user is stored, it sends the first address found to the
     * server through updateLocation.
     */
    public LocationListener locationListenerGPS = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // The static coordinates are written before geocoding. They therefore hold the newest
            // fix even when Geocoder throws IOException, which leaves the address fields with
            // their earlier values.
            try {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                List<Address> addressList;

                Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                // Asks for up to 5 candidate addresses but reads only the first. An empty list
                // leaves every address field unchanged and sends nothing to the server.
                addressList = geocoder.getFromLocation(latitude, longitude, 5);
                if (addressList.size() > 0) {

                    addressview_1 = addressList.get(0).getAddressLine(0);
                    city_view1 = addressList.get(0).getLocality();
                    state_view1 = addressList.get(0).getAdminArea();
                    country_view1 = addressList.get(0).getCountryName();
                    addressList.get(0).getPostalCode();
                    addressList.get(0).getFeatureName();
                    address_view_short = addressList.get(0).getSubLocality();

                    // updateLocation reads the username and token from the stored user, so nothing
                    // is posted without user data. apiCalled flips only inside this branch, so a
                    // fix that arrives before user data exists does not use up the single report.
                    if (prefrences.getUserData() != null) {
                        if (!apiCalled) {
                            // Each value is concatenated with an empty string. An Address part
                            // that is null, for example a missing sub-locality, is therefore sent
                            // as the four-letter text null rather than left out.
                            updateLocation(latitude + "", longitude + "", addressview_1 + "", address_view_short + "", city_view1 + "", state_view1 + "", country_view1 + "");
                            apiCalled = true;
                        }

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
    /**
     * Read from the Session preferences under the key token in onCreate. updateToken sends it with
     * the stored user id.
     */
    private String token;
    /**
     * Static page index shared with other classes. Bottom menu taps, onPageSelected and the
     * navigation helpers all write it. onBackPressed and the stackkk bookkeeping read it. Being
     * static, it keeps its value across MainActivity instances.
     */
    public static int positionSelected;
    /**
     * Static coordinates from the last GPS fix seen by locationListenerGPS, together with latitude
     * below. Both stay 0.0 until the first fix arrives.
     */
    public static double longitude;
    /**
     * When this equals true, ignoring case, initComponent opens the inbox page and
     * getNotificationList drops the unseen count. Any other value, including the empty default,
     * leaves normal startup.
     */
    public static String notificationType = "";
    public static double latitude;
    public NotificationCallback notificationClickListener;
    /**
     * Static, yet assigned through the instance method setTimelineCallback, so the latest
     * registration from any MainActivity instance replaces earlier ones.
     */
    public static TimelineCallback timelineCallback;
    /**
     * Callback of the inbox page, set through updateNotificationCount. getNotificationList passes
     * the unseen notification count to it once it exists.
     */
    public NotificationCountCallBack updatfrag;
    /** An unseen count that came before the inbox assigned updatfrag. */
    private String pendingNotificationCount;
    /**
     * Static listener set through initalizePopUpListener. Every bottom menu tap calls its
     * onMenuClick first, inside a try so that a listener that was never set does not stop the tab
     * change.
     */
    private static PopUpHideLisener popUpHideLisener;
    /**
     * Session helper built in onCreate. It holds the token, app_open and rate preferences that
     * onCreate reads and updates.
     */
    private Session mSession;
    /**
     * Working list for setPaymentDefaultListAdd. It is replaced with a new list before each
     * request, filled from rates_data, and then stored through setPaymentOptionList.
     */
    private List<RateData> userRateDataResult = new ArrayList<>();
    /**
     * Working list for setGiftPriceMethod. It is replaced before each request and stored through
     * setGiftTypeOptionList once gift_types arrive.
     */
    private List<GiftPriceType> userGiftPriceCointResult = new ArrayList<>();
    private HomeFragment homeFragment;
    private MyTimelineFragment myTimelineFragment;
    private InboxFragment inboxFragment;
    private CommunityFragment blogsFragment;
    private TourPackageFragment tourFragment;
    /**
     * Page 1 of the pager. navigateFromNotification calls notificationFlow2 on it for look_like
     * identifiers and notificationFlow3 for lastly_looking_for.
     */
    public LookingForTravelFragment travmatchFragment;
    /**
     * Page 2 of the pager. Most moves away from it call onPauseCallingView first, and taps on the
     * video item call onrecallMethod. Those moves also switch the video_player_pause preference
     * between 2 and 1.
     */
    private VideoPlayerFragment videoPlayerFragment;
    private TimeLineNative timeLineNative;
    public ImageView imgBack_view, cross_notification_alert;
    /**
     * Holds the deep-linked video list in checkNotificationAndDeeplink. The list is cleared and
     * refilled from each answer before it is cached and passed to VideoDetailSlideActivity.
     */
    public ArrayList<Datum> arraylist = new ArrayList<>();
    /**
     * Filled by getVideoDownloadsAPI. onPageSelected calls onrecallMethod for page 2 only when
     * this list is non-empty.
     */
    public ArrayList<VideoResponseModel.DataVideo> videosList = new ArrayList<>();
    /**
     * Buffer for the video list fetched for a videoplayerListlinkid deep link. It is cleared and
     * refilled for each answer, cached through setVideosData, and passed on as both JSON and a
     * list extra.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();
    /**
     * Static flag written by setIsTimelineActivity and read by getIsTimelineActivity. Being
     * static, it is shared across instances.
     */
    private static Boolean isTimelineActivity = false;
    /**
     * False until updateFragment runs. Only after that does onPageSelected show llMain again when
     * the pager returns to page 0.
     */
    private boolean isShowMainLayout;
    /**
     * Set by the CurrentUserRequest answer queued in onCreate. That callback runs on the main
     * thread only after onCreate has returned, so initComponent always reads postCountCheck while
     * it is still 0.
     */
    public int countcheck = 0, postCountCheck = 0;
    /**
     * Filled from the first geocoder result by locationListenerGPS and sent by updateLocation.
     * They keep their empty defaults until a fix has been geocoded.
     */
    public String addressview_1 = "", city_view1 = "", state_view1 = "", country_view1 = "", address_view_short = "";
    private final String prefKey = "checkedInstallReferrer";
    /**
     * Replaced in setAppLocale by the context returned for the stored language.
     * checkNotificationAndDeeplink uses it for preferences and for the video request, so
     * setAppLocale has to run before that method.
     */
    public Context context;
    public String[] catagoriesName;
    private CircleImageView circleProfileMenuImageView;
    /**
     * Page history read by onBackPressed. Each menu tap moves the chosen page to the top, and page
     * 1 is placed at the bottom the first time the stack is empty. Because a page is pushed only
     * after any earlier copy is removed, every page appears at most once.
     */
    public Stack<Integer> stackkk = new Stack<>();
    public Resources resources;
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Sends a post made only of the uploaded attachments. Every text field goes as an empty part,
     * and the username and token come from the stored user. With an empty imagesItems nothing is
     * sent. Otherwise the map goes to getUpdateProfileWithouImageResponse, and the outcome is
     * shown as a centred success toast or as the server's msg.
     */
    @SuppressLint("SetTextI18n")
    private void AddPost() {
        if (imagesItems.size() > 0) {
            HashMap map = new HashMap<>();
            map.put("username", getRequetBody(prefrences.getUserData().getUsername()));
            map.put("token", getRequetBody(prefrences.getUserData().getToken()));
            map.put("location", getRequetBody(""));

            map.put("post_content", getRequetBody(""));
            map.put("feeling", getRequetBody(""));
            map.put("lookingfriend", getRequetBody(""));

            map.put("startdate", getRequetBody(""));
            map.put("enddate", getRequetBody(""));


            map.put("date", getRequetBody(""));
            map.put("lat", getRequetBody(""));
            map.put("lng", getRequetBody(""));

            for (int i = 0; i < imagesItems.size(); i++) {

                map.put("attachment[]", getRequetBody("" + imagesItems.get(i).getAttachmentId()));
            }

            Call<PostUpdateModel> call = APIClient.getClient(this).create(ApiInterface.class).getUpdateProfileWithouImageResponse(map);
            call.enqueue(new Callback<PostUpdateModel>() {
                @Override
                public void onResponse(@NonNull Call<PostUpdateModel> call, @NonNull Response<PostUpdateModel> response) {
                    // On success the progress dialog is hidden before the toast. The toast's inner
                    // message view is looked up only to centre the text. When that view is not
                    // found, the toast still shows with its default alignment.
                    if (response.isSuccessful()) {
                        if (pd.isShowing())
                            pd.hide();
                        Toast toast = Toast.makeText(MainActivity.this, "Your Post has been Uploaded Successfully", Toast.LENGTH_SHORT);
                        TextView tv = toast.getView().findViewById(android.R.id.message);
                        if (tv != null)
                            tv.setGravity(Gravity.CENTER);
                        toast.show();

                    } else {
                        if (pd.isShowing())
                            pd.hide();
                        try {
                            // Error answers are read as a JSON body with a msg field. A body that
                            // is missing, is not JSON or lacks msg throws into the catch, which
                            // hides the dialog and shows the exception's message instead.
                            JSONObject errorJson = new JSONObject(response.errorBody().string());

                            appDialogs.setErrorToast(errorJson.getString("msg"));
                            appDialogs.hideProgressDialog();
                        } catch (Exception e) {
                            if (pd.isShowing())
                                pd.hide();

                            e.printStackTrace();
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }


                    }
                }

                @Override
                public void onFailure(@NonNull Call<PostUpdateModel> call, @NonNull Throwable t) {
                    if (pd.isShowing())
                        pd.hide();
                }
            });

        }

    }

    /**
     * Fetches the notification list only when no list is cached, so an existing cache is never
     * refreshed from here. Any exception, for example from missing user data, is printed and
     * ignored.
     */
    private void GetInstalledAppRecord() {

        try {
            SharedPreferences sp = getSharedPreferences("prefs_mode", MODE_PRIVATE);
            sp.getInt("install_data_rd", 0);
            if (prefrences.getNotificationsData() == null) {

                NotificationAdapterData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the user to turn location on, and the dialog cannot be dismissed by tapping outside it.
     * Both buttons store today plus seven days as next_seven_days, in the same EEEE dd.MM.yyyy
     * form that onCreate compares. The prompt therefore returns only when the app is opened on
     * that exact day; a choice made on a Monday stores the text for the Monday one week later.
     */
    private void LocationAlertMethod() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setMessage(R.string.dialog_location_message);
        builder.setCancelable(false);  //it is for Cancelable false
        builder.setPositiveButton("Allow", new DialogInterface.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dt = new SimpleDateFormat("EEEE dd.MM.yyyy");
                Calendar c = Calendar.getInstance();
                dt.format(c.getTime());
                c.add(Calendar.DATE, 7); //add seven days
                String next_seven_days = dt.format(c.getTime());
                SharedPreferences sp = getSharedPreferences("prefs_mode", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // remove followed by put in one editor leaves only the new value. commit writes
                // synchronously, so the next onCreate already sees it.
                editor.remove("next_seven_days");
                editor.putString("next_seven_days", next_seven_days);
                editor.commit();
            }
        });
        builder.setNegativeButton("NO, THANKS", new DialogInterface.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dt = new SimpleDateFormat("EEEE dd.MM.yyyy");
                Calendar c = Calendar.getInstance();
                dt.format(c.getTime());
                c.add(Calendar.DATE, 7); //add seven days
                String next_seven_days = dt.format(c.getTime());
                SharedPreferences sp = getSharedPreferences("prefs_mode", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("next_seven_days");
                editor.putString("next_seven_days", next_seven_days);
                editor.commit();
                dialog.cancel();

            }
        });
        builder.create().show();

    }

    /**
     * Loads page 1 of the user's notifications in the stored language. The cache is cleared and
     * replaced only when the answer holds at least one notification, so an empty list, an error
     * answer or a network failure leaves the previous cache untouched.
     */
    private void NotificationAdapterData() {

        Call<NotificationModel> call = APIClient.getClient(this).create(ApiInterface.class).
                getNotificationRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), 1, prefrences.getUserData().getLanguage());

        call.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(@NonNull Call<NotificationModel> call, @NonNull Response<NotificationModel> response) {

                if (response.isSuccessful()) {
                    // The JSON text is built only for the log line that follows.
                    String notifyJson = new Gson().toJson(response.body().getNotifications());
                    Log.e("Notification_json", "" + notifyJson);

                    if (response.body().getNotifications() != null && response.body().getNotifications().size() > 0) {
                        prefrences.clearNotificationCache();

                        prefrences.setNotificationsData(response.body().getNotifications());
                    }
                }

            }

            @Override
            public void onFailure(@NonNull Call<NotificationModel> call, @NonNull Throwable t) {

            }

        });
    }

    /**
     * Shown from onRequestPermissionsResult for a denied permission whose rationale may still be
     * shown. RE-TRY dismisses the dialog and calls checkRunTimePermission, which asks again; I'M
     * SURE only dismisses it.
     */
    private void alertView() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("Permission Denied");
        builder.setMessage("Without those permission the app is unable to save your profile. App needs to save profile image in your external storage and also need to get profile image from camera or external storage." +
                "Are you sure you want to deny this permission?");
        builder.setNegativeButton("I'M SURE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("RE-TRY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkRunTimePermission();
            }
        });
        builder.show();
    }

    /**
     * Used by statusCheck when the GPS provider is off. The dialog cannot be cancelled by back or
     * outside taps. Yes opens the system location settings and No closes it.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Asks the server for a profile completion message and reveals profilePopup with it. The popup
     * stays hidden when msg is null or empty. closeIcon, openProfileFromPopup and
     * openConnectionFromPopup hide it again.
     */
    private void callProfilePercentApi() {
        Call<VideoClickResponse> call = APIClient.getClient(mContext).create(ApiInterface.class).
                getProfileCompletionStatus(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());

        call.enqueue(new Callback<VideoClickResponse>() {
            @Override
            public void onResponse(@NonNull Call<VideoClickResponse> call, @NonNull Response<VideoClickResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getMsg() != null && !response.body().getMsg().equalsIgnoreCase("") && response.body().getMsg().length() > 0) {
                        profilePopup.setVisibility(View.VISIBLE);
                        message.setText(response.body().getMsg());
                    }

                }

            }

            @Override
            public void onFailure(@NonNull Call<VideoClickResponse> call, @NonNull Throwable t) {

            }

        });
    }

    /**
     * Counts launches in the AppLaunchCount preferences. The value is compared before it is
     * incremented: the fourth call, reading 3, asks for the profile message, and the sixth call,
     * reading 5, starts the rating flow. Later calls only keep counting. onCreate calls this
     * directly and checkRating calls it again when the server reports no rating, so one launch can
     * add two.
     */
    private void checkAppCount() {
        int count = 5;
        SharedPreferences prefs = getSharedPreferences("AppLaunchCount", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        int appOpenCount = prefs.getInt("AppOpenCount", 0);

        Log.d("AppOpenCount", appOpenCount + "");


        if (appOpenCount == count) {
            // startReviewFlow returns at once while reviewlnfo is still null. The count then moves
            // past 5 anyway, so this branch runs only on the single call that reads exactly 5.
            startReviewFlow();
        }
        if (appOpenCount == 3) {
            callProfilePercentApi();
        }
        appOpenCount++;
        editor.putInt("AppOpenCount", appOpenCount);
        editor.apply();
    }

    /**
     * Registered through setTimelineCallback into the static timelineCallback field.
     */
    public interface TimelineCallback {
        void onTimelineClick(boolean isBack);
    }

    /**
     * Asked by onBackPressed while page 1 is showing. true lets the activity step back through
     * stackkk; false, meaning the fragment handled the press, makes this activity do nothing more.
     */
    public interface FragmentCallback {
        Boolean onBackPressed();
    }

    public interface NotificationCallback {
        void onNotificationClick(String username);
    }

    /**
     * Runs once at the end of onCreate and matches the two SplashActivity statics against fixed
     * keys. Each key has its own if rather than else-if, so an identifier containing several keys
     * starts several screens in turn. For example near_by_hangout_7 passes both the near_by and
     * the near_by_hangout test, and TravPlanCallMethod runs twice. Values are mostly taken as
     * split(key)[1], so a key must be followed by at least one character.
     */
    private void checkNotificationAndDeeplink() {
        // The digit after no_login_for_hours_send_ picks the target. 1, 5 and 8 open page 4; 2
        // opens page 1; 3 opens page 0 and its timeline section, or LoginActivity without user
        // data. 4 and 6 open UserPlanActivity for the user's own wp id, 7 opens the plan section
        // of page 0, and 9 opens page 2 with the dark bar. Any other value does nothing.
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_login_for_hours_send")) {
            String page_number = SplashActivity.notificationIdentifierForNavigation.split("no_login_for_hours_send_")[1];
            Log.e("check_value", page_number);

            if (page_number.equals("1")) {

                positionSelected = 4;
                viewPager.setCurrentItem(4);

            } else if (page_number.equals("2")) {

                positionSelected = 1;
                viewPager.setCurrentItem(1);

            } else  if (page_number.equals("3")) {
                if (prefrences.getUserData() != null) {
                    positionSelected = 0;
                    viewPager.setCurrentItem(0);
                    //  Set Blog Fragment
                    try {
                        blogsFragment.navigateToTimelineNative();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Intent i = new Intent(this, LoginActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            } else  if (page_number.equals("4")) {

                Intent intentplan = new Intent(this, UserPlanActivity.class);
                intentplan.putExtra("plan_wp_id", prefrences.getUserData().getWpuserid());
                startActivity(intentplan);
            } else  if (page_number.equals("5")) {

                positionSelected = 4;
                viewPager.setCurrentItem(4);
            } else  if (page_number.equals("6")) {

                Intent planintent = new Intent(this, UserPlanActivity.class);
                planintent.putExtra("plan_wp_id", prefrences.getUserData().getWpuserid());
                startActivity(planintent);
            } else  if (page_number.equals("7")) {

                viewPager.setCurrentItem(0);
                blogsFragment.navigateToTravPlan();

            }
            else  if (page_number.equals("8")) {

                positionSelected = 4;
                viewPager.setCurrentItem(4);

            }else if(page_number.equals("9")){
                // Page 2 is the only target shown with a black navigation bar and colorBlackLt
                // item backgrounds. Other targets reached from the menu use a white bar.
                getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);
                positionSelected = 2;
                viewPager.setCurrentItem(2);

            }
        }

      // Deep links containing travplan carry comma-separated fields after -c=, and the third field
      // is the plan id. A value ending in -c=x,y,42 gives 42, and PlanLocationActivity opens for
      // it with check_val 2.
      if (SplashActivity.deepLinkValueForNavigation.contains("travplan")) {

          String planid = SplashActivity.deepLinkValueForNavigation.split("-c=")[1].split(",")[2];
          Log.d("play_id", planid);

          Intent planintent = new Intent(this, PlanLocationActivity.class);
          planintent.putExtra("check_val", "2");
          planintent.putExtra("planID", planid);
          startActivity(planintent);

      }
      // Runs only when some video list is already cached. The fetched list replaces dataVideo and
      // the cache before VideoDetailSlideActivity opens. The slide activity gets position 1 and
      // the follower count stored earlier by the CurrentUserRequest answer.
      if (SplashActivity.deepLinkValueForNavigation.contains("videoplayerListlinkid")) {
          String videoplayerListlinkid = SplashActivity.deepLinkValueForNavigation.split("videoplayerListlinkid=")[1];
          if (prefrences.getVideosData() != null) {
              try {
                  Call<VideoResponseModel> getVideoData = APIClient.getClient(context).create(ApiInterface.class).video_specific_post_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoplayerListlinkid);
                  getVideoData.enqueue(new Callback<VideoResponseModel>() {
                      @Override
                      public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                          // A null body or an empty video list opens nothing, and the cache keeps
                          // its previous content.
                          if (response.body() != null && (response.body().getDataVideos().size() != 0)) {

                              if (dataVideo.size() > 0) {
                                  dataVideo.clear();
                              }
                              dataVideo.addAll(response.body().getDataVideos());
                              prefrences.setVideosData(dataVideo);

                              Intent video = new Intent(MainActivity.this, VideoDetailSlideActivity.class);
                              SharedPreferences pref = context.getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                              int video_check = pref.getInt("video_check_follower", 0);
                              video.putExtra("video", new Gson().toJson(dataVideo));
                              video.putExtra("arraylist", new ArrayList<>(dataVideo));
                              video.putExtra("position", "1");
                              video.putExtra("VideoID", "1");
                              video.putExtra("countcheck", video_check);
                              startActivity(video);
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
      // shortnativepostid links open the short post whose id follows the key, the same screen used
      // by most like and comment notifications below.
      if (SplashActivity.deepLinkValueForNavigation.contains("shortnativepostid")) {
          String videoplayerID = SplashActivity.deepLinkValueForNavigation.split("shortnativepostid=")[1];
          Log.d("VideoID", videoplayerID);
          Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
          intent.putExtra("post_id", videoplayerID);
          startActivity(intent);

      }
      // videoplayerlinkid links open one video by id, unlike the videoplayerListlinkid branch
      // above, which first fetches a whole list.
      if (SplashActivity.deepLinkValueForNavigation.contains("videoplayerlinkid")) {
          String videoplayerID = SplashActivity.deepLinkValueForNavigation.split("videoplayerlinkid=")[1];
          Intent intent = new Intent(this, VideoDetailsNotificationActivity.class);
          intent.putExtra("VideoID", videoplayerID);
          startActivity(intent);

      }
      if (SplashActivity.deepLinkValueForNavigation.contains("mytimeline")
              && SplashActivity.deepLinkValueForNavigation.split("-user=").length > 1) {
          // A link from outside the app with no user name after "-user=" opens no timeline. The
          // token is read from stored user data. A null or empty token sends the user to login
          // instead of the timeline.
          String getTokenDeep = prefrences.getUserData().getToken();
          if ((getTokenDeep != null) && (!getTokenDeep.isEmpty())) {
              String userid = SplashActivity.deepLinkValueForNavigation.split("-user=")[1];
              Intent intent = new Intent(this, MyTimelineActivityNative.class);
              intent.putExtra("userID", userid);
              startActivity(intent);
          } else {
              startActivity(new Intent(this, LoginActivity.class));
          }
      }
      // look_like and lastly_looking_for only switch to page 1 here; the fragment-specific flows
      // are started only by navigateFromNotification. The self-assignment leaves the identifier
      // unchanged.
      if (SplashActivity.notificationIdentifierForNavigation.contains("look_like")) {

          Log.d("IdentifierNotification",SplashActivity.notificationIdentifierForNavigation);
          SplashActivity.notificationIdentifierForNavigation = SplashActivity.notificationIdentifierForNavigation;

          viewPager.setCurrentItem(1);


      }
      if (SplashActivity.notificationIdentifierForNavigation.contains("lastly_looking_for")) {

          Log.d("IdentifierNotification",SplashActivity.notificationIdentifierForNavigation);
          SplashActivity.notificationIdentifierForNavigation = SplashActivity.notificationIdentifierForNavigation;

          viewPager.setCurrentItem(1);

      }
      // The profile for the wp user id after chat_msg_ is fetched first, because ChatActivity is
      // given the user id, display name and photo from that answer. An unsuccessful answer or a
      // network failure opens nothing.
      if (SplashActivity.notificationIdentifierForNavigation.contains("chat_msg")) {

          String wp_user_id = SplashActivity.notificationIdentifierForNavigation.split("chat_msg_")[1];

          Call<ProfileModel> getProfileDetails = APIClient.getClient(this).create(ApiInterface.class).getProfileNotificationLookLike(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), wp_user_id);
          getProfileDetails.enqueue(new Callback<ProfileModel>() {
              @Override
              public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                  if (response.isSuccessful()) {
                      try {
                          Intent chatIndividual = new Intent(MainActivity.this, ChatActivity.class);
                          chatIndividual.putExtra("userid", response.body().getUser_id());
                          chatIndividual.putExtra("wp_user_id", wp_user_id);
                          chatIndividual.putExtra("username", response.body().getDisplay_name());
                          chatIndividual.putExtra("photo", response.body().getPhoto());
                          startActivity(chatIndividual);

                      } catch (Exception e) {
                          e.printStackTrace();
                      }
                  }
              }

              @Override
              public void onFailure(Call<ProfileModel> call, Throwable t) {
              }
          });
       }
        // unseen_notification, Impression_weekly and notification_114_n4 all open page 4 and
        // record it in positionSelected.
        if (SplashActivity.notificationIdentifierForNavigation.contains("unseen_notification")) {
            positionSelected = 4;
            viewPager.setCurrentItem(4);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("Impression_weekly")) {

            positionSelected = 4;
            viewPager.setCurrentItem(4);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("notification_114_n4")) {
            positionSelected = 4;
            viewPager.setCurrentItem(4);

        }
        // marital_status_updated and conversation open UserProfileActivity by user_name.
        // edu_level_updated, upload_photo and most later user keys open MyTimelineActivityNative
        // by userID.
        if (SplashActivity.notificationIdentifierForNavigation.contains("marital_status_updated")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("marital_status_updated_")[1];

            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_name", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("edu_level_updated")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("edu_level_updated_")[1];
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("conversation")) {
            String userid = SplashActivity.notificationIdentifierForNavigation.split("conversation_")[1];
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_name", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("upload_photo")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("upload_photo_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // Opens TimelineReviewListing for the named user with IsMyTimeLine set to false, so the
        // list shown belongs to another user's timeline.
        if (SplashActivity.notificationIdentifierForNavigation.contains("social_review")) {
            String user_name = SplashActivity.notificationIdentifierForNavigation.split("social_review_")[1];
            Intent social_review_intent = new Intent(this, TimelineReviewListing.class);
            social_review_intent.putExtra("IsMyTimeLine", "false");
            social_review_intent.putExtra("userName", user_name);
            startActivity(social_review_intent);
        }
        // Splits on confirmed_ alone and then clears the shared identifier. None of the later
        // identifier checks in this call can match an empty string, and the default-page block at
        // the end runs because the identifier is now empty.
        if (SplashActivity.notificationIdentifierForNavigation.contains("friends_request_confirmed")) {

            String username = SplashActivity.notificationIdentifierForNavigation.split("confirmed_")[1];
            Log.d("USERNAME", username);
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_name", username);
            startActivity(intent);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("Congratulate_user")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("Congratulate_user_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // The text after hashtag_like_image_ is handed to PostActivity as has_tag_result.
        if (SplashActivity.notificationIdentifierForNavigation.contains("hashtag_like_image")) {
            String post_name = SplashActivity.notificationIdentifierForNavigation.split("hashtag_like_image_")[1];
            Intent intent = new Intent(this, PostActivity.class);
            intent.putExtra("has_tag_result", post_name);
            startActivity(intent);
        }
        // near_by, near_by_hangout and visited_time all open the plan section of page 0. Only
        // visited_time keeps its value, storing it as old_travplan_location_address before
        // switching.
        if (SplashActivity.notificationIdentifierForNavigation.contains("near_by")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("near_by_")[1];
            TravPlanCallMethod();

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("near_by_hangout")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("near_by_hangout_")[1];
            TravPlanCallMethod();

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("visited_time")) {

            String timeline_name = SplashActivity.notificationIdentifierForNavigation.split("visited_time_")[1];

            SharedPreferences pref = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove("old_travplan_location_address");
            editor.putString("old_travplan_location_address", timeline_name);
            editor.commit();
            TravPlanCallMethod();
        }
        // notification_103_c4 and hangout open PostActivity with no extras. hangout must equal the
        // whole identifier, ignoring case, unlike the contains tests around it.
        if (SplashActivity.notificationIdentifierForNavigation.contains("notification_103_c4")) {
            Intent post_intent = new Intent(this, PostActivity.class);
            startActivity(post_intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equalsIgnoreCase("hangout")) {
            Intent post_intent = new Intent(this, PostActivity.class);
            startActivity(post_intent);

        }
        // create_plan, After_Joined_plan, Joined_plan and you_may_find_good_time all open
        // PlanLocationActivity with check_val 2 and the id after the key. After_Joined_plan_12
        // also contains Joined_plan, and splitting it on Joined_plan_ gives After_ and 12, so plan
        // 12 is opened by both branches.
        if (SplashActivity.notificationIdentifierForNavigation.contains("create_plan")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("create_plan_")[1];
            Log.d("play_id", planid);

            Intent planintent = new Intent(this, PlanLocationActivity.class);
            planintent.putExtra("check_val", "2");
            planintent.putExtra("planID", planid);
            startActivity(planintent);
        }
        // The id after plan_invite_ goes to UserPlanActivity as plan_wp_id.
        if (SplashActivity.notificationIdentifierForNavigation.contains("plan_invite")) {

            String plan_wp_id = SplashActivity.notificationIdentifierForNavigation.split("plan_invite_")[1];

            Log.d("plan_invite", plan_wp_id);
            Intent intent = new Intent(this, UserPlanActivity.class);
            intent.putExtra("plan_wp_id", plan_wp_id);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("After_Joined_plan")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("After_Joined_plan_")[1];
            Log.d("play_id", planid);
            Intent planintent = new Intent(this, PlanLocationActivity.class);
            planintent.putExtra("check_val", "2");
            planintent.putExtra("planID", planid);
            startActivity(planintent);

        }
        // Keys for comments, likes and mentions on short posts open TimelineFeedShortPostNative
        // with the text after the key as post_id.
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_mutual_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_mutual_comment_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_mutual_like")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_mutual_like_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("Joined_plan")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("Joined_plan_")[1];
            Log.d("play_id", planid);
            Intent planintent = new Intent(this, PlanLocationActivity.class);
            planintent.putExtra("check_val", "2");
            planintent.putExtra("planID", planid);
            startActivity(planintent);
        }
        // split drops trailing empty strings, so an identifier that ends right after the key
        // yields one element. That case shows a toast instead of opening a video.
        if (SplashActivity.notificationIdentifierForNavigation.contains("uploaded_video_near_you")) {
            String[] planString = SplashActivity.notificationIdentifierForNavigation.split("uploaded_video_near_you_");
            if (planString.length > 1) {
                String planid = planString[1];

                Log.d("VideoID", planid);
                Intent intent = new Intent(this, VideoDetailsNotificationActivity.class);
                intent.putExtra("VideoID", planid);
                startActivity(intent);
            } else {
                Toast.makeText(mContext, "Video Id not found", Toast.LENGTH_SHORT).show();
            }
        }
        // The part after the key may hold several comma-separated, quoted values, and only the
        // first is used with its double quotes removed. For example, event_invite_"77","x" gives
        // 77.
        if (SplashActivity.notificationIdentifierForNavigation.contains("event_invite")) {
            String eventString = SplashActivity.notificationIdentifierForNavigation.split("event_invite_")[1];
            String eventid = eventString.split(",")[0].replace("\"", "");
            Log.d("eventString", eventString);
            Log.d("eventId", eventid);

            Intent intent = new Intent(this, EventsDetails.class);
            intent.putExtra("ID", eventid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_like_image")) {
            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_like_image_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_like_video")) {
            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_like_video_")[1];
            Intent intent = new Intent(this, VideoDetailsNotificationActivity.class);
            intent.putExtra("VideoID", short_post_id);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("post_tagged_by")) {
            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("post_tagged_by_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        // Like chat_msg, but the chat opens with a preset Let's Travel Together message after the
        // profile lookup.
        if (SplashActivity.notificationIdentifierForNavigation.contains("meet_request")) {
            String taggedId = SplashActivity.notificationIdentifierForNavigation.split("meet_request_")[1];

            Log.d("wp_id", taggedId);

            Call<ProfileModel> getProfileDetails = APIClient.getClient(this).create(ApiInterface.class).getProfileNotificationLookLike(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), taggedId);
            getProfileDetails.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    if (response.isSuccessful()) {
                        try {
                            Intent chatIndividual = new Intent(MainActivity.this, ChatActivity.class);
                            chatIndividual.putExtra("userid", response.body().getUser_id());
                            chatIndividual.putExtra("wp_user_id", taggedId);
                            chatIndividual.putExtra("username", response.body().getDisplay_name());
                            chatIndividual.putExtra("photo", response.body().getPhoto());
                            chatIndividual.putExtra("user_msg", "Let's Travel Together");
                            startActivity(chatIndividual);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProfileModel> call, Throwable t) {
                }
            });
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("few_other_people_liked_the_post")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("few_other_people_liked_the_post_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);


        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment_video")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_video_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment_image")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_image_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("admires_you")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("admires_you_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // no_connect_or_follow ignores any value and opens the signed-in user's own timeline using
        // the stored wp user id.
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_connect_or_follow")) {

            Intent mytimeline = new Intent(this, MyTimelineActivityNative.class);
            mytimeline.putExtra("userID", prefrences.getUserData().getWpuserid());
            startActivity(mytimeline);
        }
        // match_id and matched each open the timeline of the user id after their key. Neither key
        // contains the other, so they never fire together.
        if (SplashActivity.notificationIdentifierForNavigation.contains("match_id")) {


            String userid = SplashActivity.notificationIdentifierForNavigation.split("match_id_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("matched")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("matched_")[1];
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("20_plus_views")) {

            String shortpostid = SplashActivity.notificationIdentifierForNavigation.split("20_plus_views_")[1];

            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", shortpostid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("19r")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("19r_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // Here the id goes to UserPlanActivity as plan_wp_id. navigateFromNotification sends the
        // same key to UserProfileActivity instead.
        if (SplashActivity.notificationIdentifierForNavigation.contains("friends_request_received")) {

            String wpuserid = SplashActivity.notificationIdentifierForNavigation.split("friends_request_received_")[1];
            Intent intent = new Intent(this, UserPlanActivity.class);
            intent.putExtra("plan_wp_id", wpuserid);
            startActivity(intent);

        }
        // notification_102_b opens MakePlanActivity in plan-making mode through the isMakePlan
        // extra.
        if (SplashActivity.notificationIdentifierForNavigation.contains("notification_102_b")) {

            Intent intent_bottom = new Intent(this, MakePlanActivity.class);
            boolean isMakePlan = true;
            intent_bottom.putExtra("isMakePlan", isMakePlan);
            startActivity(intent_bottom);

        }
        // These three tests also require text after the key, so a bare key opens nothing here.
        // navigateFromNotification shows an Id not found toast in that case.
        if (SplashActivity.notificationIdentifierForNavigation.contains("some_one_liked_the_comment")
                && SplashActivity.notificationIdentifierForNavigation.split("some_one_liked_the_comment_").length > 1) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("some_one_liked_the_comment_")[1];

            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_like_a_post")
                && SplashActivity.notificationIdentifierForNavigation.split("your_friend_like_a_post_").length > 1) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_like_a_post_")[1];

            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("some_one_liked_the_post")
                && SplashActivity.notificationIdentifierForNavigation.split("some_one_liked_the_post_").length > 1) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("some_one_liked_the_post_")[1];

            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("few_other_people_liked_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("few_other_people_liked_comment_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("replied_your_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("replied_your_comment_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("some_one_replied_to_your_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("some_one_replied_to_your_comment_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_comment_video")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_comment_video_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_comment_image")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_comment_image_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_comment_video_image")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_comment_video_image_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("more_over_like_in_your_post")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("more_over_like_in_your_post_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("you_may_find_good_time")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("you_may_find_good_time_")[1];
            Log.d("play_id", planid);

            Intent planintent = new Intent(this, PlanLocationActivity.class);
            planintent.putExtra("check_val", "2");
            planintent.putExtra("planID", planid);
            startActivity(planintent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_seller_chat")) {
            viewPager.setCurrentItem(1);

        }
        // As with event_invite, this and most later user keys keep only the first comma-separated
        // field after the key, with its quotes removed, and open that user's timeline.
        if (SplashActivity.notificationIdentifierForNavigation.contains("48q")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("48q_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("suggestion_new_user")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("suggestion_new_user_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_post_since_5_day")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("no_post_since_5_day_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_request_received")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("friend_request_received_")[1];
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_birthday")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("friend_birthday_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("some_one_follow_you")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("some_one_follow_you_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // The user id is parsed but not passed on; ProfileActivity opens with no extras.
        if (SplashActivity.notificationIdentifierForNavigation.contains("non_facial_profile_picture")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("non_facial_profile_picture_")[1];
            String userid = userString.split(",")[0].replace("\"", "");

            Intent intent_profile = new Intent(this, ProfileActivity.class);
            startActivity(intent_profile);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("location_hobby_match")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("location_hobby_match_")[1];
            String userid = userString.split(",")[0].replace("\"", "");

            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_request_confirmed")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("friend_request_confirmed_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // dynamic_sharedposttext_9 also contains sharedpost. The startsWith(shared) test in the
        // next block keeps such an identifier from opening a timeline as well, while this block's
        // startsWith(dynamic) lets it open the post. Each block's try catches a missing id.
        if (SplashActivity.notificationIdentifierForNavigation.contains("dynamic_sharedposttext")) {
            try {
                if (SplashActivity.notificationIdentifierForNavigation.startsWith("dynamic")) {
                    String viewuserid = SplashActivity.notificationIdentifierForNavigation.split("dynamic_sharedposttext_")[1];
                    Log.d("VideoID", viewuserid);
                    Intent mytimeline = new Intent(this, TimelineFeedShortPostNative.class);
                    mytimeline.putExtra("post_id", viewuserid);
                    startActivity(mytimeline);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("sharedpost")) {
            try {
                if (SplashActivity.notificationIdentifierForNavigation.startsWith("shared")) {
                    String viewuserid = SplashActivity.notificationIdentifierForNavigation.split("sharedpost_")[1];
                    Log.d("userid", viewuserid);
                    Intent mytimeline = new Intent(this, MyTimelineActivityNative.class);
                    mytimeline.putExtra("userID", viewuserid);
                    startActivity(mytimeline);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friends_request_accept")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("friends_request_accept_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("similar_face_89g3")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("similar_face_89g3_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("modified_profile_picture")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("modified_profile_picture_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("timelinepost")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("timelinepost_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        // same_like_tour_package_8 also contains like_tour_package, and splitting it on
        // like_tour_package_ gives same_ and 8. TourDetailActivity3 is therefore opened by both
        // branches for tour 8.
        if (SplashActivity.notificationIdentifierForNavigation.contains("like_tour_package")) {

            String tourString = SplashActivity.notificationIdentifierForNavigation.split("like_tour_package_")[1];
            Log.d("userString", tourString);
            Log.d("tourid", tourString);

            Intent viewTourDetails = new Intent(this, TourDetailActivity3.class);
            viewTourDetails.putExtra("tourid", tourString);
            startActivity(viewTourDetails);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("same_like_tour_package")) {

            String tourString = SplashActivity.notificationIdentifierForNavigation.split("same_like_tour_package_")[1];
            Log.d("userString", tourString);
            Log.d("tourid", tourString);

            Intent viewTourDetails = new Intent(this, TourDetailActivity3.class);
            viewTourDetails.putExtra("tourid", tourString);
            startActivity(viewTourDetails);

        }
        // profile_pic_missing, profile_data_missing and incomplete_profile each build the same
        // profile page address from the stored wp user id, token and username plus device=app.
        // ProfileActivity receives that address in the url extra.
        if (SplashActivity.notificationIdentifierForNavigation.contains("profile_pic_missing")) {
            StringBuilder sb = new StringBuilder();
            sb.append("https://www.app-host.example/English/user/");
            sb.append (prefrences.getUserData().getWpuserid());
            sb.append ("?token=");
            sb.append(prefrences.getUserData().getToken());
            sb.append("&username=");
            sb.append(prefrences.getUserData().getUsername());
            sb.append("&device=app");
            String outputurl = sb.toString();

            Intent intentprofile = new Intent(this, ProfileActivity.class);
            intentprofile.putExtra("url", outputurl);
            startActivity(intentprofile);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("profile_data_missing")) {


            StringBuilder sb = new StringBuilder();
            sb.append("https://www.app-host.example/English/user/");
            sb.append (prefrences.getUserData().getWpuserid());
            sb.append ("?token=");
            sb.append(prefrences.getUserData().getToken());
            sb.append("&username=");
            sb.append(prefrences.getUserData().getUsername());
            sb.append("&device=app");
            String outputurl = sb.toString();

            Intent intentprofile = new Intent(this, ProfileActivity.class);
            intentprofile.putExtra("url", outputurl);
            startActivity(intentprofile);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("incomplete_profile")) {


            StringBuilder sb = new StringBuilder();
            sb.append("https://www.app-host.example/English/user/");
            sb.append (prefrences.getUserData().getWpuserid());
            sb.append ("?token=");
            sb.append(prefrences.getUserData().getToken());
            sb.append("&username=");
            sb.append(prefrences.getUserData().getUsername());
            sb.append("&device=app");

            String outputurl = sb.toString();

            Intent intentprofile = new Intent(this, ProfileActivity.class);
            intentprofile.putExtra("url", outputurl);
            startActivity(intentprofile);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("trav_mach")) {
            String userid = SplashActivity.notificationIdentifierForNavigation.split("trav_mach")[1];
            Log.d("userString", userid);
            Log.d("userid", userid);

            Intent timelineTencha = new Intent(this, MyTimelineActivityNative.class);
            timelineTencha.putExtra("userID", userid);
            startActivity(timelineTencha);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("change_cover_photo")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("change_cover_photo_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("soulmate_found")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("soulmate_found_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }

        // Runs when either shared value is empty, which includes a plain launch with neither set.
        // Only when the prefs_mode counter video_tag_open equals 5 does it choose a start page by
        // weekday. Without cached videos it just writes video_player_pause 2 and the white bar.
        if (SplashActivity.notificationIdentifierForNavigation.equalsIgnoreCase("") || SplashActivity.deepLinkValueForNavigation.equalsIgnoreCase("")) {

          SharedPreferences pref = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
          int check_value = pref.getInt("video_tag_open", 0);

          if (check_value == 5) {

              if (prefrences.getVideosData() != null) {
                  final Calendar calendar = Calendar.getInstance();
                  SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                  // Day of week name for today, e.g. "Monday"
                  SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
                  Date date = new Date();
                  String dayStr = dayFormat.format(date);
                  // With cached videos, Tuesday and Friday open page 1, Wednesday and Saturday
                  // open page 2 with video_player_pause 1, and the other days stay put with 2. The
                  // day name comes from the default locale, which setAppLocale replaced earlier in
                  // onCreate, and these tests compare English names.
                  if (dayStr.equalsIgnoreCase("Sunday")) {

                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      videoPlayerFragment.onPauseCallingView();
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();
                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);

                  } else if (dayStr.equalsIgnoreCase("Monday")) {

                      videoPlayerFragment.onPauseCallingView();
                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);
                  } else if (dayStr.equalsIgnoreCase("Tuesday")) {

                      videoPlayerFragment.onPauseCallingView();
                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);

                      positionSelected = 1;
                      viewPager.setCurrentItem(1);
                  } else if (dayStr.equalsIgnoreCase("Wednesday")) {

                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 1);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                      bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);

                      positionSelected = 2;
                      viewPager.setCurrentItem(2);

                  } else if (dayStr.equalsIgnoreCase("Thursday")) {

                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);

                  } else if (dayStr.equalsIgnoreCase("Friday")) {

                      videoPlayerFragment.onPauseCallingView();
                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);

                      positionSelected = 1;
                      viewPager.setCurrentItem(1);

                  } else if (dayStr.equalsIgnoreCase("Saturday")) {

                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 1);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                      bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);

                      positionSelected = 2;
                      viewPager.setCurrentItem(2);

                  }
              } else {

                  SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                  SharedPreferences.Editor editor = pref1.edit();
                  editor.remove("video_player_pause");
                  editor.putInt("video_player_pause", 2);
                  editor.commit();

                  getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                  bottomNavigationView.setItemBackgroundResource(R.color.white);

              }

          }

      }

    }

    /**
     * Request code used by checkRunTimePermission. onRequestPermissionsResult ignores results that
     * carry any other code.
     */
    private static final int PERMISSION_REQUEST_CODE = 11111;

    /**
     * Queries the server's rating record with the fixed arguments 5 and info. When the answer's
     * rated is 0 it calls checkAppCount, adding a second count to the one onCreate makes on the
     * same launch.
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


    /**
     * Copies the identifier and profilePic extras of the launching intent into SplashActivity's
     * statics, replacing any earlier value. onCreate calls it before checkNotificationAndDeeplink
     * so those statics describe this launch. An intent without extras or without these keys leaves
     * the statics unchanged.
     */
    private void getDataFromNotification() {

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

    /**
     * Requests camera and storage access on Android 6.0 and later; there PostActivity opens from
     * onRequestPermissionsResult. Earlier versions grant permissions at install time, so
     * PostActivity opens at once.
     */
    private void checkRunTimePermission() {
        String[] permissionArrays = new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissionArrays, PERMISSION_REQUEST_CODE);

        } else {
            startActivity(new Intent(this, PostActivity.class));
        }
    }


    /**
     * A NameNotFoundException leaves version empty and verCode 0. getAppVersion then sees a
     * difference from the server's version text.
     */
    private void getCurrentAppVersion() {
        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            version = pInfo.versionName;
            verCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends two independent requests. The unread message answer places a badge on the inbox item,
     * but the badge shows the number of users with messages, and only when the message count
     * parses above 0. The notification count answer goes to the inbox page's callback or waits in
     * pendingNotificationCount.
     */
    private void getNotificationList() {

        ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
        Call<UnReadMessageCountModel> call = apiService.getMessageCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<UnReadMessageCountModel>() {
            @Override
            public void onResponse(Call<UnReadMessageCountModel> call, Response<UnReadMessageCountModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getNoOfMessages() != null && !response.body().getNoOfMessages().isEmpty() && Integer.parseInt(response.body().getNoOfMessages()) > 0) {
                        showBadge(MainActivity.this, bottomNavigationView, R.id.action_inbox, response.body().getNo_of_users());
                    }
                }
            }

            @Override
            public void onFailure(Call<UnReadMessageCountModel> call, Throwable t) {
            }
        });

        ApiInterface apiService1 = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
        Call<NotificationCountModel> call1 = apiService1.getNotificationCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call1.enqueue(new Callback<NotificationCountModel>() {
            @Override
            public void onResponse(Call<NotificationCountModel> call, Response<NotificationCountModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCount() != null && !response.body().getCount().isEmpty() && Integer.parseInt(response.body().getCount()) > 0) {
                        // The inbox page assigns updatfrag once the pager has laid it out, which
                        // can be after this answer; the count then waits for updateNotificationCount.
                        try {
                            if (notificationType != null && notificationType.equalsIgnoreCase("true")) {
                            } else {
                                // A count is never dropped for lack of a callback:
                                // updateNotificationCount delivers the stored value once the inbox
                                // registers.
                                if (updatfrag == null)
                                    pendingNotificationCount = response.body().getCount();
                                else if (response.body().getCount() != null)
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


    /**
     * Places the unseen community count on the action_blogs item when it parses above 0.
     * onPageSelected removes that badge when page 1 is selected.
     */
    private void getNotificationBlogsList() {
        ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
        Call<BlogNotificationCount> call = apiService.getUnseenBlogsCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<BlogNotificationCount>() {
            @Override
            public void onResponse(Call<BlogNotificationCount> call, Response<BlogNotificationCount> response) {
                if (response.isSuccessful()) {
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
     * Creates the fragments that setupViewPager adds. It must run before initComponent, which
     * calls setupViewPager at its end, and before any helper that calls blogsFragment,
     * travmatchFragment or videoPlayerFragment.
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
     * Being static, it can be called without a MainActivity reference. Each call replaces the
     * listener that onBottomNavigationItemSelected notifies.
     */
    public static void initalizePopUpListener(PopUpHideLisener popUpHideLisener) {
        try {
            MainActivity.popUpHideLisener = popUpHideLisener;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Prepares the rating prompt. It enables the Play Core dialog wrapper activity component and
     * keeps the created manager in reviewManager for startReviewFlow. The outcome is handed to a
     * MainActivityCallbacks listener built on this activity.
     */
    private void getReviewInfo() {

        // DONT_KILL_APP keeps the running process alive while the component's enabled state
        // changes.
        ComponentName requestColor = new ComponentName(getPackageName(), "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        getPackageManager().setComponentEnabledSetting(requestColor, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

        // Falls back to the activity itself when no application context is available.
        Context context = getApplicationContext();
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

    /**
     * Supplies the ReviewInfo that startReviewFlow hands to launchReviewFlow.
     */
    void onReviewResult(Task<ReviewInfo> task) {
        // reviewlnfo is left unchanged unless task.isSuccessful() returns true.
        if (task.isSuccessful()) {
            reviewlnfo = task.getResult();
        }
    }

    /**
     * Asks the Facebook Graph API, with the current access token, for the /me/friends edge limited
     * to id and name fields. The request runs asynchronously and its callback hands the raw JSON
     * to setUserFriends.
     */
    private void getUserFriendsFacebookIds() {

        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        GraphRequest.Callback callback = new GraphRequest.Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                Log.d("-@-", "graph response " + response.getJSONObject());
                // When response.getError() is non-null it is logged and setUserFriends is skipped.
                if (response.getError() != null) {
                    Log.e("eoor", "User data error: " + response.getError(), response.getError().getException());
                } else {
                    setUserFriends(response.getRawResponse());
                }
            }
        };
        GraphRequest request = new GraphRequest(accessToken, "/me/friends", null, null, callback);

        Bundle bParams = new Bundle();
        bParams.putString("fields", "id,name");
        request.setParameters(bParams);
        request.executeAsync();

    }

    /**
     * Fills the video cache with page 1 of the video feed only when no list is cached, so a cached
     * list is kept until something else clears it. Both branches of the username test send the
     * same request. A non-empty answer replaces videosList, is stored with setVideosData and
     * writes video_tag_postion 25. Any exception is swallowed by the outer catch.
     */
    private void getVideoDownloadsAPI() {

        try {
            if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername())) {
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
                                        videosList.clear();
                                    }

                                    videosList.addAll(response.body().getDataVideos());
                                    prefrences.setVideosData(videosList);
                                    for (int i = 0; i < prefrences.getVideosData().size(); i++) {
                                        if (prefrences.getVideosData().get(i).getID().equals(prefrences.getVideosData().get(i).getID())) {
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
                                        prefrences.setVideosData(null);
                                        videosList.clear();
                                    }

                                    videosList.addAll(response.body().getDataVideos());
                                    prefrences.setVideosData(videosList);
                                    for (int i = 0; i < prefrences.getVideosData().size(); i++) {
                                        if (prefrences.getVideosData().get(i).getID().equals(prefrences.getVideosData().get(i).getID())) {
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


    /**
     * Hides the completion popup and opens ProfileActivity. The url extra holds a profile page
     * address built from the stored username and token plus device=app.
     */
    void openProfileFromPopup(View view) {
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


    /**
     * Hides the completion popup and opens the connections section of the community fragment
     * without changing the pager page.
     */
    void openConnectionFromPopup(View view) {
        profilePopup.setVisibility(View.GONE);
        blogsFragment.navigateToConnection();
    }


    /**
     * Continues with statusCheck only when permission.b is true; otherwise nothing happens.
     */
    void onLocationPermission(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        if (permission.b) {
            statusCheck();
        }
    }

    //Generic Permission checkup
    private void getPermissionLocation() {
        // Requests coarse and fine location together through RxPermissions. The combined result
        // goes to a MainActivityCallbacks built on this activity.
        com.tbruyelle.rxpermissions2.RxPermissions permissions = new com.tbruyelle.rxpermissions2.RxPermissions(this);
        permissions.requestEachCombined(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new MainActivityCallbacks(this));
    }

//Inbuilt GPS check Up
    private void isLocationEnabled() {

        // Reads the locationManager field, which is assigned only after location permission has
        // been granted. With GPS off it offers the system location settings; with GPS on it shows
        // a confirmation dialog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Build an alert dialog here that informs user to enable location
            // Show location enable dialog
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(mContext);

            // Set the Alert Dialog Message
            alertDialogBuilder.setTitle("Enable Location");
            alertDialogBuilder.setMessage("Your locations setting is not enabled. Please enabled it in settings menu.");

            alertDialogBuilder.setPositiveButton("Location Settings", new DialogInterface.OnClickListener() {

                @Override

                public void onClick(DialogInterface dialog, int id) {

                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);

                    startActivity(intent);
                }
            });
            alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override

                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                }
            });

            alertDialogBuilder.create().show();
        } else {
            androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(mContext);

            // Set the Alert Dialog Message
            alertDialogBuilder.setTitle("Confirm Location");
            alertDialogBuilder.setMessage("Your Location is enabled, please enjoy");
            alertDialogBuilder.setNegativeButton("Back to interface", new DialogInterface.OnClickListener() {
                @Override

                public void onClick(DialogInterface dialog, int which) {

                    dialog.cancel();
                }
            });

            alertDialogBuilder.create().show();
        }
    }

    /**
     * The order of addFragment calls fixes every page index used in this class: 0 community, 1
     * looking for travel, 2 video, 3 inbox, 4 my timeline. The bottom menu must list its items in
     * the same order, because onPageSelected checks menu item number position.
     */
    private void setupViewPager(final ViewPager viewPager) {

        Log.e("MainActivity", "setupViewPager: ");
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
    
        adapter.addFragment(blogsFragment);

        adapter.addFragment(travmatchFragment);
        adapter.addFragment(videoPlayerFragment);
        adapter.addFragment(inboxFragment);

        adapter.addFragment(myTimelineFragment);

        viewPager.setAdapter(adapter);

        }

      /**
       * Handles a bottom menu tap. For the chosen tab it pauses or restarts video, writes
       * video_player_pause, sets the bar colours and moves the pager, then updates stackkk. The
       * community, inbox and timeline tabs send users without data to LoginActivity. Returning
       * false means the menu does not check the item itself; onPageSelected sets the check marks.
       */
      boolean onBottomNavigationItemSelected(@NonNull MenuItem menuItem) {

        try {
            popUpHideLisener.onMenuClick();
        }catch (Exception e){
            e.printStackTrace();
        }

        switch (menuItem.getItemId()) {

            case R.id.action_blogs:

                videoPlayerFragment.onPauseCallingView();

                Log.e("bottom", "0");

                if (prefrences.getUserData() != null){

                    getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                    bottomNavigationView.setItemBackgroundResource(R.color.white);

                    positionSelected = 0;
                    viewPager.setCurrentItem(0);
                    overridePendingTransition(R.anim.slide_out, R.anim.slide_in);

                } else {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                }
                break;
            case R.id.action_travmatch:

                try{
                    // The travmatch, video and inbox taps each register locationListenerGPS again
                    // when both location permissions are granted. Any exception is printed and the
                    // tap carries on.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,2000,5,locationListenerGPS);

                    }


                } catch(Exception e){
                    e.printStackTrace();
                }

                // Leaving for page 1 writes video_player_pause 2 and pauses the video page; the
                // video tab below writes 1 instead.
                SharedPreferences.Editor boostAdEditorSender = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                boostAdEditorSender.remove("video_player_pause");
                boostAdEditorSender.putInt("video_player_pause", 2);
                boostAdEditorSender.commit();
                videoPlayerFragment.onPauseCallingView();

                Log.e("bottom", "1");

                getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                bottomNavigationView.setItemBackgroundResource(R.color.white);

                positionSelected = 1;
                viewPager.setCurrentItem(1);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                break;

            case R.id.action_video:

                try{
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,2000,5,locationListenerGPS);

                    }


                } catch(Exception e){
                    e.printStackTrace();
                }

                SharedPreferences.Editor boostAdEditorPlayer = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                boostAdEditorPlayer.remove("video_player_pause");
                boostAdEditorPlayer.putInt("video_player_pause", 1);
                boostAdEditorPlayer.commit();

                getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);

                // The video page is asked to restart playback before the pager moves to it.
                videoPlayerFragment.onrecallMethod();

                positionSelected = 2;
                viewPager.setCurrentItem(2);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);

                break;

            case R.id.action_inbox:

                try{
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,2000,5,locationListenerGPS);

                    }


                } catch(Exception e){
                    e.printStackTrace();
                }


            // The inbox branch falls through from the location block into this test. When the test
            // passes, LoginActivity is opened and this activity finishes.
            if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")){

                videoPlayerFragment.onPauseCallingView();

                Log.e("bottom", "2");

                getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                bottomNavigationView.setItemBackgroundResource(R.color.colorPrimary);

                positionSelected = 3;
                viewPager.setCurrentItem(3);

                // Moving to the inbox removes the unread message badge placed by
                // getNotificationList.
                removeBadge(bottomNavigationView, R.id.action_inbox);
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);

            } else {

                Intent i = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(i);
              finish();
                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            }
                break;

            case R.id.action_timeline:

                videoPlayerFragment.onPauseCallingView();

            if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")){

                Log.e("bottom", "action_packagee");

                getWindow().setNavigationBarColor(getResources().getColor(R.color.white));

                bottomNavigationView.setItemBackgroundResource(R.color.colorPrimary);

                positionSelected = 4;

                viewPager.setCurrentItem(4);


                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);

            } else {

                Intent i = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(i);
                finish();

                overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            }

                break;

        }

        // Move the selected page to the top of the back-navigation stack
        if (stackkk.empty()){
            stackkk.push(1);
        }

        // Trace from an empty stack: a tap on page 4 seeds 1 and pushes 4, giving [1, 4]. A tap on
        // page 2 gives [1, 4, 2], and tapping 4 again removes it by index and pushes it, giving
        // [1, 2, 4]. indexOf plus remove(int) is needed, because remove(positionSelected) with an
        // int argument would also be read as an index.
        if (stackkk.contains(positionSelected)){

            int index = stackkk.indexOf(positionSelected);
            stackkk.remove(index);
            stackkk.push(positionSelected);

        } else {
            stackkk.push(positionSelected);
        }

        return false;

    }

  

    /**
     * Reads the language code saved under view_language_local_txt and makes it the JVM default
     * locale and the base context's configuration. It then inflates activity_main again so the
     * layout resolves in that language. This replaces the content view set earlier in onCreate, so
     * initComponent's findViewById calls must come after it. The context and resources fields come
     * from the value returned for that language.
     */
    private void setAppLocale(){
        SharedPreferences mPrefs = mContext.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        String languageToLoad  = mPrefs.getString("view_language_local_txt", "");
        context = com.bumptech.glide.g_2.p(MainActivity.this, languageToLoad);
        resources= context.getResources();
        Locale locale = new Locale(languageToLoad);
        Configuration config = new Configuration(getBaseContext().getResources().getConfiguration());
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity_main);
    }

   

    /**
     * Builds a new dialog on every call and replaces pd, so the hide calls in the upload callbacks
     * act on the most recent one.
     */
    private void showProgressDialog() {

        pd = new ProgressDialog(this);
        pd.setMessage("Please wait ..");
        pd.show();
    }

   

    /**
     * Refreshes the boost price list whether or not one is cached; both branches send the same
     * getBoostPriceList request. When rates_data is present the stored list is replaced; a null
     * rates_data or a failed call keeps the old cache.
     */
    private void setPaymentDefaultListAdd(){

        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")){

            if (prefrences.getPaymentOptionList() != null){

                userRateDataResult = new ArrayList<>();

                ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
                Call<CurrencyModel> call =
                        apiService.getBoostPriceList();
                call.enqueue(new Callback<CurrencyModel>() {
                    @Override
                    public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                        if (response.isSuccessful()){

                            if (response.body().getRates_data() != null) {

                                if (userRateDataResult.size() > 0)
                                    userRateDataResult.clear();

                                userRateDataResult.addAll(response.body().getRates_data());
                                prefrences.setPaymentOptionList(userRateDataResult);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrencyModel> call, Throwable t) {

                    }
                });
            }

            else {

                userRateDataResult = new ArrayList<>();
                ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
                Call<CurrencyModel> call =
                        apiService.getBoostPriceList();
                call.enqueue(new Callback<CurrencyModel>() {
                    @Override
                    public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                        if (response.isSuccessful()){

                            if (response.body().getRates_data() != null) {

                                if (userRateDataResult.size() > 0)
                                    userRateDataResult.clear();

                                userRateDataResult.addAll(response.body().getRates_data());
                                prefrences.setPaymentOptionList(userRateDataResult);

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrencyModel> call, Throwable t) {

                    }
                });

            }
        }
    }

    /**
     * Refreshes the gift type list and the wallet balance whether or not a list is cached; both
     * branches send the same request. When gift_types is present the stored list is replaced and
     * my_coins is saved as total_coins_wallet in prefs_mode.
     */
    private void setGiftPriceMethod(){
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")){

            if (prefrences.getGiftTypeOptionList() != null){

                userGiftPriceCointResult = new ArrayList<>();
                ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
                final Call<CurrencyModel> call =
                        apiService.getGiftPriceList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
                call.enqueue(new Callback<CurrencyModel>() {
                    @Override
                    public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                        if (response.isSuccessful()){

                            if (response.body().getGift_types() != null) {

                                if (userGiftPriceCointResult.size() > 0)
                                    userGiftPriceCointResult.clear();

                                userGiftPriceCointResult.addAll(response.body().getGift_types());
                                prefrences.setGiftTypeOptionList(userGiftPriceCointResult);


                                SharedPreferences.Editor boostAdEditorSender =
                                        getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                boostAdEditorSender.remove("total_coins_wallet");
                                boostAdEditorSender.putString("total_coins_wallet", response.body().getMy_coins());
                                boostAdEditorSender.commit();

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrencyModel> call, Throwable t) {

                    }
                });
            }

            else {

                userGiftPriceCointResult = new ArrayList<>();
                ApiInterface apiService = APIClient.getClient(MainActivity.this).create(ApiInterface.class);
                final Call<CurrencyModel> call =
                        apiService.getGiftPriceList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
                call.enqueue(new Callback<CurrencyModel>() {
                    @Override
                    public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                        if (response.isSuccessful()){

                            if (response.body().getGift_types() != null) {

                                if (userGiftPriceCointResult.size() > 0)
                                    userGiftPriceCointResult.clear();

                                userGiftPriceCointResult.addAll(response.body().getGift_types());
                                prefrences.setGiftTypeOptionList(userGiftPriceCointResult);

                                SharedPreferences.Editor boostAdEditorSender =
                                        getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                boostAdEditorSender.remove("total_coins_wallet");
                                boostAdEditorSender.putString("total_coins_wallet", response.body().getMy_coins());
                                boostAdEditorSender.commit();

                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<CurrencyModel> call, Throwable t) {

                    }
                });

            }
        }
    }

    /**
     * Parses the raw Graph response into FacebookFriendsInfo with Gson and logs it.
     */
    private void setUserFriends(String response) {
        Gson json = new Gson();
        FacebookFriendsInfo userFriends=json.fromJson(response, FacebookFriendsInfo.class);
        Log.i("frds", "User friends: "+userFriends);
    }


    /**
     * Static setter for the flag that getIsTimelineActivity returns; the latest call wins across
     * instances.
     */
    public static void setIsTimelineActivity(Boolean isCommunity) {
        Log.d("Onresume", "community - " + isCommunity);
        isTimelineActivity = isCommunity;
    }

    /**
     * Removes any existing badge first, so an item never carries more than one. The badge layout
     * is inflated without attaching, given the value as text and added as the item view's last
     * child. removeBadge looks for exactly that third child.
     */
    public static void showBadge(Context context, BottomNavigationView bottomNavigationView, @IdRes int itemId, String value) {
        removeBadge(bottomNavigationView, itemId);
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationView.findViewById(itemId);
        View badge = LayoutInflater.from(context).inflate(R.layout.layout_news_badge, bottomNavigationView, false);
        TextView text = (TextView) badge.findViewById(R.id.badge_text_view);
        text.setText(value);
        itemView.addView(badge);
    }
    /**
     * Requests the /<id>/members/ edge limited to the name field and reads the first entry's name.
     * A missing or empty data array throws inside the try and is printed.
     */
    private void myNewGraphReq(final String id) {

        String graphPath = "/" + id + "/members/";

        AccessToken newGraphPathAccessToken = AccessToken.getCurrentAccessToken();

        GraphRequest.Callback newGraphPathCallback = new GraphRequest.Callback() {

            @Override

            public void onCompleted(GraphResponse response) {

                JSONObject body = response.getJSONObject();

                try {
                    body.getJSONArray("data").getJSONObject(0).getString("name");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        Bundle parameters = new Bundle();
        parameters.putString("fields", "name");

        GraphRequest request = new GraphRequest(newGraphPathAccessToken, graphPath, null, null, newGraphPathCallback);

        request.setParameters(parameters);

        request.executeAsync();
    }

    /**
     * Needs only a context and a Session. RATE sets the rate preference to true, which stops
     * onCreate from resetting the app_open counter, and opens the store page. It uses the store
     * app's URI scheme when the package lookup succeeds and the store's web address after
     * NameNotFoundException. Either way the id appended is context.getPackageName(). CANCEL only
     * closes the dialog.
     */
    public static  void showRateDialog(final Context context, final Session mSession) {

        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("Rate Brimelio");

        alertDialog.setMessage("If you enjoy using Brimelio,please take a moment to rate it.Thanks for support!");
        alertDialog.setPositiveButton("RATE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                if(context!=null){
                    mSession.setPrefrences("rate", Boolean.TRUE);
                    final String appPackageName = "com.brimelio.english";
                    String url = "";
                    try {
                        context.getPackageManager().getPackageInfo(appPackageName, 0);
                        url = "market://details?id=";
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        url = "https://play.google.com/store/apps/details?id=";
                    }
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + context.getPackageName())));
                }
            }
        });

        alertDialog.setNegativeButton("CANCEL", null);
        alertDialog.show();
    }

    /**
     * Offers a camera photo, saved as a single PNG with medium compression, or a camera recording
     * saved as MP4. The choice is set on the picker's ImageConfig or VideoConfig before it starts,
     * and the dialog is cancelled after either start.
     */
    private void showDialogCamera() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Select From");
        builder.setCancelable(true);
        builder.setPositiveButton("Image", (dialog, which) -> {
            qg.b_2 dispatcher = new qg.b_2(MainActivity.this, 18);
            ((ImageConfig) dispatcher.c).mode = ImageMode.CAMERA;
            ((ImageConfig) dispatcher.c).compressLevel = CompressLevel.MEDIUM;
            dispatcher.f();
            ((ImageConfig) dispatcher.c).extension = ImageExtension.PNG;
            dispatcher.q();
            ((ImageConfig) dispatcher.c).allowMultiple = false;
            ((ImageConfig) dispatcher.c).debug = true;
            new me.a_2(dispatcher);
            dialog.cancel();
        });
        builder.setNegativeButton("Recording", (dialog, which) -> {
            qg.b_2 dispatcher = new qg.b_2(MainActivity.this, 19);
            ((VideoConfig) dispatcher.c).mode = VideoMode.CAMERA;
            dispatcher.g();
            ((VideoConfig) dispatcher.c).extension = VideoExtension.MP4;
            ((VideoConfig) dispatcher.c).debug = true;
            new qe.a_2(dispatcher);
            dialog.cancel();
        });
        builder.create().show();
    }

    /**
     * Checks the child count first, so calling this for an item that has no badge leaves the item
     * unchanged.
     */
    public static void removeBadge(BottomNavigationView bottomNavigationView, @IdRes int itemId) {
        BottomNavigationItemView itemView = (BottomNavigationItemView) bottomNavigationView.findViewById(itemId);
        if (itemView.getChildCount() == 3) {
            itemView.removeViewAt(2);
        }
    }

    /**
     * The dialog cannot be cancelled and offers only Update Now, so it is left only through that
     * button's MainDialogClickListener. The shown dialog is kept in the dialog field.
     */
    private void showForceUpdateDialog(String packageName) {
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(this);
        alertDialog.setTitle("BrimeLioVersionCheck");

        alertDialog.setMessage("Your Application Update is Availabe");
        alertDialog.setPositiveButton("Update Now", new MainDialogClickListener(this, packageName, 1));

        alertDialog.setCancelable(false);
      dialog=  alertDialog.show();
    }

    /**
     * Opens the given value as a store URI, then dismisses the dialog whose button was pressed.
     */
    void openStoreFromUpdateDialog(String packageName, DialogInterface dialog, int which) {
        openPlayStore(packageName);
        dialog.dismiss();
    }

    // "Later" in the update dialog: just closes it
    static void runUpdateDialogDismiss(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * The argument is parsed as a complete URI, not as a bare package name. When no app can handle
     * it, ActivityNotFoundException is caught and nothing is shown.
     */
    private void openPlayStore(String packageName) {
        String currentPackageName=getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageName)));
        } catch (ActivityNotFoundException anfe) {
        }
    }

    /**
     * Like showForceUpdateDialog but with an extra Later button handled by
     * DialogOptionClickListener. Back and outside taps are still disabled.
     */
    private void showUpdateDialog(String title) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("BrimeLioVersionCheck");
        builder.setMessage("Your Application Update is AvailabLe");
        builder.setPositiveButton("Update Now", new MainDialogClickListener(this, title, 0));
        builder.setNegativeButton("Later", new DialogOptionClickListener(2));

        builder.setCancelable(false);

        dialog = builder.show();
    }

    /**
     * Forwards its seven strings in order to postLocation after the username and token.
     * locationListenerGPS passes latitude, longitude, address line, sub-locality, city, state and
     * country, so the parameters from shared to num_downloaded carry those address parts in that
     * order. Only a success log follows the answer.
     */
    private void updateLocation(String lat, String lng, String shared, String downloaded, String num_comment, String num_shared, String num_downloaded) {
        APIClient.getClient(this).create(ApiInterface.class).postLocation(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                lat, lng, shared, downloaded, num_comment, num_shared, num_downloaded).enqueue(new Callback<LocationModel>() {
            @Override
            public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {
                if (response.isSuccessful()){
                    Utils.logBuilder(new StringBuilder("").append(lat).append(" "), lng, "testing check");
                }
            }

            @Override
            public void onFailure(Call<LocationModel> call, Throwable t) {
            }
        });
    }

    /**
     * Reports the login to the server. The answer is read but nothing follows from it.
     */
    private void updateLoginTime() {
        APIClient.getClient(this).create(ApiInterface.class).updateLoginTime(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<com.brimelio.english.Model.SessionTimeResponse>() {
            @Override
            public void onResponse(Call<com.brimelio.english.Model.SessionTimeResponse> call, Response<com.brimelio.english.Model.SessionTimeResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getSuccess().equals(1)){

                    }
                }
            }

            @Override
            public void onFailure(Call<com.brimelio.english.Model.SessionTimeResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the token read from the Session preferences with the stored user id. onCreate calls it
     * only when user data exists.
     */
    private void updateToken() {
        APIClient.getClient(mContext).create(ApiInterface.class).updateToken(
                prefrences.getUserData().getUserid(),token).enqueue(new Callback<ToeknModel>() {
                    @Override
                    public void onFailure(Call<ToeknModel> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<ToeknModel> call, Response<ToeknModel> response) {
                        if (response.isSuccessful()){
                        }
                    }
                });
    }

    /**
     * Posts mCoverFile as the multipart photo_or_video part with the username and token.
     * ProgressRequestBody reports progress to this activity's empty upload callbacks. A success
     * stores the returned id and url in imagesItems and continues with AddPost, which hides the
     * dialog. An error answer or a failure hides the dialog and shows a toast.
     */
    private void uploadImage() {
        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("username", getRequetBody(prefrences.getUserData().getUsername()));
        maps.put("token", getRequetBody(prefrences.getUserData().getToken()));
        ProgressRequestBody fileBody = new ProgressRequestBody(mCoverFile, this);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo_or_video", mCoverFile.getName(), fileBody);
        APIClient.getClient(this).create(ApiInterface.class).uploadImageVideo(filePart, maps).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                if (response.isSuccessful()) {
                    AttachmentModel imageItem = new AttachmentModel();
                    imageItem.setAttachmentId(response.body().getAttachmentId());
                    imageItem.setUrl(response.body().getUrl());
                    imagesItems.add(imageItem);
                    AddPost();
                } else {
                    if (pd.isShowing())
                        pd.hide();
                    Toast.makeText(MainActivity.this, "Image Upload Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {
                if (pd.isShowing())
                    pd.hide();
                Toast.makeText(MainActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Turns a document, content or file URI into a file-system path. For an external storage
     * document, an id such as primary:DCIM/a.jpg gives the external storage root plus /DCIM/a.jpg.
     * A download id becomes a downloads content URI, and a media id such as image:42 queries the
     * images table with _id 42. Plain content URIs are queried for the DATA column, file URIs
     * return their path, and anything else returns null.
     */
    public String getAllImageAndVideoFilePath(Context context, Uri uri) {

        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {

            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));


            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {

            String[] proj = {MediaStore.Images.Media.DATA};
            String result = null;

            try {
                Cursor cursor = context.getContentResolver().query(contentUri, proj, selection, selectionArgs, null);
                // A query that returns no row gives null. A null cursor or a missing column
                // throws, and the catch also returns null.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    result = cursor.getString(column_index);
                }
                cursor.close();

                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }


    /**
     * Binds the views of the layout inflated by setAppLocale and picks which of the three panels
     * is visible. It also wires the click handlers and configures the pager, and it attaches the
     * fragments last through setupViewPager. It needs the stored user data and the fragments from
     * initFragments.
     */
    @Override
    public void initComponent() {
        activity_new_user_no_post_view = findViewById(R.id.activity_new_user_no_post_view);
        install_app_update_view = findViewById(R.id.install_app_update_view);
        cross_notification_alert = findViewById(R.id.cross_notification_alert);
        update_app_playstore = findViewById(R.id.update_app_playstore);
        activity_main_view = findViewById(R.id.activity_main_view);
        ll_video_view = findViewById(R.id.ll_video_view);
        ll_picker_view = findViewById(R.id.ll_picker_view);
        imgBack_view = findViewById(R.id.imgBack_view);
        profilePopup = findViewById(R.id.profilePopup);
        message = findViewById(R.id.message);
        fill = findViewById(R.id.fill);
        link = findViewById(R.id.link);
        closeIcon = findViewById(R.id.closeIcon);

        try {
            // A stored post count of 0 shows the new-user panel. Both inner branches set the same
            // visibility, so postCountCheck, still 0 at this point, does not change the outcome.
            if ( prefrences.getUserData().getPost_count() == 0) {
                if (postCountCheck<2)
                {
                    activity_new_user_no_post_view.setVisibility(View.VISIBLE);
                    activity_main_view.setVisibility(View.GONE);
                    install_app_update_view.setVisibility(View.GONE);
                }else {
                    activity_new_user_no_post_view.setVisibility(View.VISIBLE);
                    activity_main_view.setVisibility(View.GONE);
                    install_app_update_view.setVisibility(View.GONE);
                }

            } else {
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        imgBack_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting post_count to 1 and saving it keeps the new-user panel from appearing on
                // later launches.
                User md = prefrences.getUserData();
                md.setPost_count(1);
                prefrences.setUserData(md);
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        });
        update_app_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brimelio.english")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brimelio.english")));
                }
                // Stores today plus seven days in dd/MM/yyyy form as old_date_invite. onCreate
                // skips getAppVersion while the stored text sorts after today's date.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                String date_after_2_days = sdf.format(calendar.getTime());
                SharedPreferences settings = getSharedPreferences("prefs_mode", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = settings.edit();
                prefEditor.remove("old_date_invite");
                prefEditor.putString("old_date_invite", date_after_2_days);
                prefEditor.commit();
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        });

        cross_notification_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the alert also delays the version check by seven days through
                // old_date_invite.
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                String date_after_2_days = sdf.format(calendar.getTime());
                SharedPreferences settings = getSharedPreferences("prefs_mode", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = settings.edit();
                prefEditor.remove("old_date_invite");
                prefEditor.putString("old_date_invite", date_after_2_days);
                prefEditor.commit();
            }
        });
        ll_video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both create entries switch to the main view right after starting PostActivity,
                // so returning from it shows the pager rather than the new-user panel.
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                intent.putExtra("create_stories", "4");
                startActivity(intent);
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        });
        ll_picker_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                intent.putExtra("create_stories", "3");
                startActivity(intent);
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePopup.setVisibility(View.GONE);
            }
        });
        link.setOnClickListener(new MainClickListener(this, 0));
        fill.setOnClickListener(new MainClickListener(this, 1));

        llMain = findViewById(R.id.fragment);
        viewPager = findViewById(R.id.viewpager);
        // With swiping off, only setCurrentItem moves pages. An offscreen limit of 4 keeps all
        // five fragments alive, so each keeps its state while another page is shown.
        viewPager.setAllowedSwipeDirection(SwipeDirection.none);
        viewPager.setOffscreenPageLimit(4);
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        circleProfileMenuImageView = findViewById(R.id.profile_bottom_menu);
        // loadTimelineProfileIcon tests the stored photo, which is the same value passed here.
        loadTimelineProfileIcon(prefrences.getUserData().getPhoto());


        // When notificationType is true, the inbox item is selected before the item listener is
        // attached below, so the tap handler does not run. The 500 ms delay lets setupViewPager,
        // at the end of this method, attach the adapter before page 3 is chosen.
        if (notificationType != null) {
            if (notificationType.equalsIgnoreCase("true")) {
                bottomNavigationView.setSelectedItemId(R.id.action_inbox);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(3);

                    }
                }, 500);

            }
        }
        bottomNavigationView.setOnNavigationItemSelectedListener(new MainActivityCallbacks(this));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                // positionSelected follows every page change, including setCurrentItem calls made
                // by code, which keeps onBackPressed and the menu in step.
                positionSelected = position;
                if (position == 0) {
                    if (isShowMainLayout) {
                        llMain.setVisibility(View.VISIBLE);
                    }
                } else {
                    llMain.setVisibility(View.GONE);
                }

                if (prevMenuItem != null)
                    prevMenuItem.setChecked(false);
                else
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                Utils.logDebugValue("onPageSelected: ", position, "page");

                // Menu item number position is checked, so the menu order must match the pager
                // order set in setupViewPager.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
                prevMenuItem = bottomNavigationView.getMenu().getItem(position);
                // Page 1 needs user data; without it the task is cleared and LoginActivity starts.
                // Selecting page 1 also clears the community badge placed by
                // getNotificationBlogsList.
                if (position == 1) {
                    if (prefrences.getUserData() != null) {
                        positionSelected = 1;
                        viewPager.setCurrentItem(1);
                        removeBadge(bottomNavigationView, R.id.action_blogs);
                    } else {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                if (position == 4) {
                    Session.getUpdateLikedToursInterface();
                }

                if (position == 2) {
                    // onrecallMethod runs only when getVideoDownloadsAPI has filled videosList in
                    // this instance.
                    if (videosList.size()>0)
                        videoPlayerFragment.onrecallMethod();
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
                if (position == 3){
                    bottomNavigationView.getMenu().getItem(3).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Attaching the adapter last means the page listener above is already in place when the
        // first page is laid out.
        setupViewPager(viewPager);

    }

    /**
     * Shows page 0 and asks the community fragment for its timeline section. Without user data it
     * starts LoginActivity in a new, cleared task.
     */
    public void GetPostResultFeedFrag() {
        Log.e("bottom", "0");
        if (prefrences.getUserData() != null) {

            positionSelected = 0;
            viewPager.setCurrentItem(0);
            try {
                blogsFragment.navigateToTimelineNative();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }


    /**
     * Shows page 0 and opens the plan section of the community fragment. Both notification routers
     * call it for near_by, near_by_hangout and visited_time.
     */
    public void TravPlanCallMethod() {
        viewPager.setCurrentItem(0);
        blogsFragment.navigateToTravPlan();
    }

    /**
     * Starts on page 0 when user data exists; onCreate has already returned before this point for
     * users without it.
     */
    @Override
    public void initData() {
        if (prefrences.getUserData() != null) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Loads profileIconUrl with Glide only when the stored user's photo is non-empty; otherwise
     * the user drawable is set as background. The test reads the stored photo, not the argument.
     */
    public void loadTimelineProfileIcon(String profileIconUrl) {

        if (!prefrences.getUserData().getPhoto().equals("")) {
            Glide.with(this).load(profileIconUrl).into(circleProfileMenuImageView);
        } else {
            circleProfileMenuImageView.setBackgroundResource(R.drawable.user);
        }

    }


    /**
     * Moves to page 1 with the same pause and colour steps as a menu tap on it. Unlike the tap, it
     * skips the location request, the video_player_pause write and the stackkk update.
     */
    public void initTravFilterResult() {
        videoPlayerFragment.onPauseCallingView();
        Log.e("bottom", "1");
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        bottomNavigationView.setItemBackgroundResource(R.color.white);
        positionSelected = 1;
        viewPager.setCurrentItem(1);
    }

    /**
     * Decides how often showCovidPopUp appears. After cancel, when NO is true, the interval is one
     * day: 1000*60*60*24 = 86,400,000 ms since displayedTime. Otherwise it is 14 days,
     * 1,209,600,000 ms, which still fits in an int. A displayedTime of 0, never shown, always
     * passes.
     */
    public void checkCovid(){
        SharedPreferences settings = getSharedPreferences("COVID", MODE_PRIVATE);
        if (settings.getBoolean("NO",false)==true){
            SharedPreferences.Editor covidShown = settings.edit();
            long timeToCheckCovid = settings.getLong("displayedTime", 0);
            if (timeToCheckCovid < (System.currentTimeMillis() - 1000 * 60 * 60 * 24)) {
                showCovidPopUp();
                covidShown.putLong("displayedTime",System.currentTimeMillis()).commit();

            }
            covidShown.apply();
        }else {
            SharedPreferences.Editor covidShown = settings.edit();
            long timeToCheckCovid = settings.getLong("displayedTime", 0);
            if (timeToCheckCovid < (System.currentTimeMillis() - 1000 * 60 * 60 * 24*14)) {
                showCovidPopUp();
                covidShown.putLong("displayedTime",System.currentTimeMillis()).commit();
            }
            covidShown.apply();
        }
    }

    /**
     * Handles the identifier of one Notification object in the same style as
     * checkNotificationAndDeeplink. Each key has its own if, several can fire, and most values are
     * taken as split(key)[1]. Keys that lead into a section of page 0 first write a fixed name or
     * the whole identifier into SplashActivity.notificationIdentifierForNavigation. A null
     * identifier does nothing.
     */
    public void navigateFromNotification(Notification notification) {

        Log.e("Check_Identifier", "navigateFromNotification: " + notification.getIdentifier());

        if (notification.getIdentifier() != null) {


            // Open Into Trav Match Native Fragment
            if (notification.getIdentifier().equals("travmatch")) {

                SplashActivity.notificationIdentifierForNavigation = "travmatch";

                // Set page carousel to 0 for trav match native fragment
                viewPager.setCurrentItem(0);

                blogsFragment.navigateToTravMatch();

            }


            // no_follower_notifaction, nopost_for_long_time and taginpost all open the my-timeline
            // section inside page 0 rather than page 4.
            if (notification.getIdentifier().contains("no_follower_notifaction")) {
                SplashActivity.notificationIdentifierForNavigation = "no_follower_notifaction";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToMytimelineFrag();
            }


            if (notification.getIdentifier().contains("make_plan")) {
                SplashActivity.notificationIdentifierForNavigation = "make_plan";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToTravPlan();

            }

            if (notification.getIdentifier().contains("unseen_notification"))
            {
                positionSelected=4;
                viewPager.setCurrentItem(4);
            }
            if (notification.getIdentifier().contains("Impression_weekly"))
            {
                positionSelected=4;
                viewPager.setCurrentItem(4);
            }
            if (notification.getIdentifier().contains("notification_114_n4"))
            {
                positionSelected=4;
                viewPager.setCurrentItem(4);
            }

            if (notification.getIdentifier().contains("marital_status_updated")){
                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                intent.putExtra("user_name", notification.getIdentifier().split("marital_status_updated_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("edu_level_updated")){
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("edu_level_updated_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("conversation")){
                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                intent.putExtra("user_name", notification.getIdentifier().split("conversation_")[1]);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("upload_photo")){
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("upload_photo_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("social_review")){
                String value=notification.getIdentifier().split("social_review_")[1];
                Intent intent = new Intent(MainActivity.this, TimelineReviewListing.class);
                intent.putExtra("IsMyTimeLine","false");
                intent.putExtra("userName",value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("friends_request_confirmed")){
                String value = SplashActivity.notificationIdentifierForNavigation.split("confirmed_")[1];
                Log.d("USERNAME", value);
                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                intent.putExtra("user_name", value);
                startActivity(intent);
                SplashActivity.notificationIdentifierForNavigation = "";
            }
            // Open connections with TravPlan Travel Together
            if (notification.getIdentifier().contains("travplan_joined_")) {
                // Before the connections section opens, contact_access_list is set to 2 in
                // prefs_mode.
                SharedPreferences pref = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.remove("contact_access_list");
                editor1.putInt("contact_access_list", 2);
                editor1.commit();

                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToConnection();
            }

            // Open into Looking For traveler
            if (notification.getIdentifier().contains("look_like")) {
                // Besides switching to page 1, these two keys start notificationFlow2 or
                // notificationFlow3 on that fragment.
                Log.d("IdentifierNotification", notification.getIdentifier());
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(1);
                travmatchFragment.notificationFlow2();

            }

            // Look Like Similar Travelers
            if (notification.getIdentifier().contains("lastly_looking_for")) {
                Log.d("IdentifierNotification", notification.getIdentifier());
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(1);
                travmatchFragment.notificationFlow3();
            }
            if (notification.getIdentifier().contains("Congratulate_user")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("Congratulate_user_")[1]);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("hashtag_like_image")) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                intent.putExtra("has_tag_result", notification.getIdentifier().split("hashtag_like_image_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("near_by")) {
                String value=notification.getIdentifier().split("near_by_")[1];
                TravPlanCallMethod();

            }

            // Nearby hangout: open trav plan
            if (notification.getIdentifier().contains("near_by_hangout")) {
                String value=notification.getIdentifier().split("near_by_hangout_")[1];
                TravPlanCallMethod();
            }


            if (notification.getIdentifier().contains("visited_time")) {
                String value=notification.getIdentifier().split("visited_time_")[1];
                SharedPreferences pref = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.remove("old_travplan_location_address");
                editor1.putString("old_travplan_location_address", value);
                editor1.commit();
                TravPlanCallMethod();
            }

            // friends_now, plans_missing and user_daily_notifaction must equal the whole
            // identifier, case included, unlike the contains tests.
            if (notification.getIdentifier().equals("friends_now")) {
                SplashActivity.notificationIdentifierForNavigation = "friends_now";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToConnection();

            }
            // The three profile keys here build the page address from the stored username, where
            // checkNotificationAndDeeplink uses the wp user id.
            if (notification.getIdentifier().equals("profile_pic_missing")){
                String url = "https://www.travel-site.example/English/user/" + prefrences.getUserData().getUsername() + "?token=" + prefrences.getUserData().getToken() + "&username=" + prefrences.getUserData().getUsername() + "&device=app";
                Log.i("url_value", String.valueOf(url));
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            if (notification.getIdentifier().equals("profile_data_missing")){
                String url = "https://www.travel-site.example/English/user/" + prefrences.getUserData().getUsername() + "?token=" + prefrences.getUserData().getToken() + "&username=" + prefrences.getUserData().getUsername() + "&device=app";
                Log.i("url_value", String.valueOf(url));
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            if (notification.getIdentifier().equals("incomplete_profile")){
                String url = "https://www.travel-site.example/English/user/" + prefrences.getUserData().getUsername() + "?token=" + prefrences.getUserData().getToken() + "&username=" + prefrences.getUserData().getUsername() + "&device=app";
                Log.i("url_value", String.valueOf(url));
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            if (notification.getIdentifier().equals("plans_missing")) {
                SplashActivity.notificationIdentifierForNavigation = "plans_missing";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToTravPlan();

            }


            if (notification.getIdentifier().equals("user_daily_notifaction")) {
                SplashActivity.notificationIdentifierForNavigation = "user_daily_notifaction";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToTravPlan();

            }


            // New Post
            if (notification.getIdentifier().contains("timelinepost")) {
                String value = notification.getIdentifier().split("timelinepost_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("like_tour_package")) {
                String value = notification.getIdentifier().split("like_tour_package_")[1];
                Log.d("tourid", value);
                Intent intent = new Intent(this, TourDetailActivity3.class);
                intent.putExtra("tourid", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("same_like_tour_package")) {
                String value = notification.getIdentifier().split("same_like_tour_package_")[1];
                Log.d("tourid", value);
                Intent intent = new Intent(this, TourDetailActivity3.class);
                intent.putExtra("tourid", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("19r")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("19r_")[1]);
                startActivity(intent);
            }

            // Opens UserProfileActivity with the id as userID and fromWhere set to Notification.
            if (notification.getIdentifier().contains("friends_request_received")) {
                String value = notification.getIdentifier().split("friends_request_received_")[1];
                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                intent.putExtra("userID", value);
                intent.putExtra("fromWhere", "Notification");
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("no_post_since_5_day")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("no_post_since_5_day_")[1]);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("friend_request_received")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("friend_request_received_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().equals("nopost_for_long_time")) {
                SplashActivity.notificationIdentifierForNavigation = "nopost_for_long_time";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToMytimelineFrag();

            }

            if (notification.getIdentifier().contains("event_invite")) {
                String value = notification.getIdentifier().split("event_invite_")[1];
                Log.d("ID", value);
                Intent intent = new Intent(MainActivity.this, EventsDetails.class);
                intent.putExtra("ID", value);
                startActivity(intent);
            }


            // split drops trailing empty strings, so an identifier ending right after the key
            // yields one element and a toast appears instead.
            if (notification.getIdentifier().contains("uploaded_video_near_you")) {
                String[] get_video_id = notification.getIdentifier().split("uploaded_video_near_you_");

                if (get_video_id.length > 1) {
                    Log.d("VideoID", get_video_id[1]);
                    Intent intent = new Intent(MainActivity.this, VideoDetailsNotificationActivity.class);
                    intent.putExtra("VideoID", get_video_id[1]);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Video Id not found", Toast.LENGTH_SHORT).show();
                }
            }


            if (notification.getIdentifier().contains("few_other_people_liked_comment")) {
                String value = notification.getIdentifier().split("few_other_people_liked_comment_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("replied_your_comment")) {
                String value = notification.getIdentifier().split("replied_your_comment_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("some_one_replied_to_your_comment")) {
                String value = notification.getIdentifier().split("some_one_replied_to_your_comment_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("your_friend_comment_image")) {
                String value = notification.getIdentifier().split("your_friend_comment_image_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("your_friend_comment_video_image")) {
                String value = notification.getIdentifier().split("your_friend_comment_video_image_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("your_friend_comment_video")) {

                String videoId = notification.getIdentifier().split("your_friend_comment_video_")[1];
                String videoImage = notification.getNotificationImage();
                Log.d("VideoID", videoId);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", videoId);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("more_over_like_in_your_post")) {

                String videoId = notification.getIdentifier().split("more_over_like_in_your_post_")[1];
                String videoImage = notification.getNotificationImage();
                Log.d("VideoID", videoId);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", videoId);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("you_may_find_good_time")) {

                String plan_ID = notification.getIdentifier().split("you_may_find_good_time_")[1];
                Log.d("play_id", plan_ID);
                Intent i = new Intent(MainActivity.this, PlanLocationActivity.class);
                i.putExtra("check_val", "2");
                i.putExtra("planID", plan_ID);
                startActivity(i);
            }

            if (notification.getIdentifier().contains("post_tagged_by")) {
                String value = notification.getIdentifier().split("post_tagged_by_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            // Like chat_msg below, the profile is fetched first so that ChatActivity gets the user
            // id, display name and photo, here with a preset first message.
            if (notification.getIdentifier().contains("meet_request")) {
                String wp_id = notification.getIdentifier().split("meet_request_")[1];

                Log.d("wp_id", wp_id);
                // Make Api Call Here
                APIClient.getClient(MainActivity.this).create(ApiInterface.class).getProfileNotificationLookLike(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), wp_id).enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        if (response.isSuccessful()) {
                            try {

                                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                                intent.putExtra("userid", response.body().getUser_id());
                                intent.putExtra("wp_user_id",wp_id);
                                intent.putExtra("username", response.body().getDisplay_name());
                                intent.putExtra("photo", response.body().getPhoto());
                                intent.putExtra("user_msg", "Let's Travel Together");
                                startActivity(intent);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {

                    }
                });
            }

            if (notification.getIdentifier().contains("few_other_people_liked_the_post")) {
                String value = notification.getIdentifier().split("few_other_people_liked_the_post_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("shortpost_mutual_comment")) {
                String value = notification.getIdentifier().split("shortpost_mutual_comment_")[1];
                Log.d("comment", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("shortpost_mutual_like")) {
                String value = notification.getIdentifier().split("shortpost_mutual_like_")[1];
                Log.d("comment", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("shortpost_comment")) {
                String value = notification.getIdentifier().split("shortpost_comment_")[1];
                Log.d("comment", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("shortpost_comment_video")) {
                String value = notification.getIdentifier().split("shortpost_comment_video_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("shortpost_comment_image")) {
                String value = notification.getIdentifier().split("shortpost_comment_image_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("admires_you")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("admires_you_")[1]);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("no_connect_or_follow")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", prefrences.getUserData().getWpuserid());
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("match_id")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("match_id_")[1]);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("matched")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("matched_")[1]);
                startActivity(intent);
            }


            // These three keys show an Id not found toast when nothing follows the key, since
            // split then returns a single element.
            if (notification.getIdentifier().contains("some_one_liked_the_comment")) {

                String[] get_video_id = notification.getIdentifier().split("some_one_liked_the_comment_");

                if (get_video_id.length > 1) {
                    String videoId = notification.getIdentifier().split("some_one_liked_the_comment_")[1];
                    String videoImage = notification.getNotificationImage();
                    Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", videoId);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Id not found", Toast.LENGTH_SHORT).show();
                }
            }


            if (notification.getIdentifier().contains("your_friend_like_a_post")) {

                String[] get_video_id = notification.getIdentifier().split("your_friend_like_a_post_");

                if (get_video_id.length > 1) {
                    String videoId = notification.getIdentifier().split("your_friend_like_a_post_")[1];
                    String videoImage = notification.getNotificationImage();
                    Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", videoId);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Id not found", Toast.LENGTH_SHORT).show();
                }
            }


            if (notification.getIdentifier().contains("some_one_liked_the_post")) {

                String[] get_video_id = notification.getIdentifier().split("some_one_liked_the_post_");

                if (get_video_id.length > 1) {
                    String videoId = notification.getIdentifier().split("some_one_liked_the_post_")[1];
                    String videoImage = notification.getNotificationImage();
                    Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", videoId);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Id not found", Toast.LENGTH_SHORT).show();
                }
            }


            if (notification.getIdentifier().contains("dynamic_sharedposttext")){
                try {
                    if (SplashActivity.notificationIdentifierForNavigation.startsWith("dynamic")) {

                        String videoId = notification.getIdentifier().split("dynamic_sharedposttext_")[1];
                        Log.d("VideoID", videoId);
                        Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                        intent.putExtra("post_id", videoId);
                        startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if (notification.getIdentifier().contains("your_friend_like_image")) {

                String value = notification.getIdentifier().split("your_friend_like_image_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("your_friend_like_video")) {
                Intent intent = new Intent(MainActivity.this, VideoDetailsNotificationActivity.class);
                intent.putExtra("VideoID", notification.getIdentifier().split("your_friend_like_video_")[1]);
                startActivity(intent);
            }

            // Open mytimeline
            if (notification.getIdentifier().equals("taginpost")) {
                SplashActivity.notificationIdentifierForNavigation = "taginpost";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToMytimelineFrag();
            }

            // Open chat screen
            if (notification.getIdentifier().contains("chat_msg")) {
                // The wp user id after chat_msg_ is resolved to a profile before ChatActivity
                // opens; an unsuccessful answer opens nothing.
                String wp_user_id = notification.getIdentifier().split("chat_msg_")[1];

                APIClient.getClient(MainActivity.this).create(ApiInterface.class).getProfileNotificationLookLike(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), wp_user_id).enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        if (response.isSuccessful()) {
                            try {

                                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                                intent.putExtra("userid", response.body().getUser_id());
                                intent.putExtra("wp_user_id", wp_user_id);
                                intent.putExtra("username", response.body().getDisplay_name());
                                intent.putExtra("photo", response.body().getPhoto());
                                startActivity(intent);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {

                    }
                });
            }

            // User Friend Suggestions
            if (notification.getIdentifier().contains("user_friend_suggestions")) {
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToConnection();
            }


            if (notification.getIdentifier().contains("no_seller_chat")) {
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(3);

            }


            if (notification.getIdentifier().contains("notification_103_c4")) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                startActivity(intent);
            }

            if (notification.getIdentifier().equalsIgnoreCase("hangout")) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                startActivity(intent);
            }

            // hangout_261 and the 134_h5 literal must equal the whole identifier, so each split
            // always yields the same fixed suffix.
            if (notification.getIdentifier().equalsIgnoreCase("hangout_261")) {
                String value = notification.getIdentifier().split("hangout_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().equalsIgnoreCase("134_h5_10170_26856")) {
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", notification.getIdentifier().split("134_h5_10170_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("create_plan")) {

                String plan_ID = notification.getIdentifier().split("create_plan_")[1];
                Log.d("play_id", plan_ID);
                Intent i = new Intent(MainActivity.this, PlanLocationActivity.class);
                i.putExtra("check_val", "2");
                i.putExtra("planID", plan_ID);
                startActivity(i);
            }

            // Plan Invite
            if (notification.getIdentifier().contains("plan_invite")) {
                String value = notification.getIdentifier().split("plan_invite_")[1];
                Log.d("plan_invite", value);
                Intent intent = new Intent(MainActivity.this, UserPlanActivity.class);
                intent.putExtra("plan_wp_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("After_Joined_plan")) {

                String plan_ID = notification.getIdentifier().split("After_Joined_plan_")[1];
                Log.d("play_id", plan_ID);
                Intent i = new Intent(MainActivity.this, PlanLocationActivity.class);
                i.putExtra("check_val", "2");
                i.putExtra("planID", plan_ID);
                startActivity(i);

            }
            if (notification.getIdentifier().contains("Joined_plan")) {

                String plan_ID = notification.getIdentifier().split("Joined_plan_")[1];
                Log.d("play_id", plan_ID);
                Intent i = new Intent(MainActivity.this, PlanLocationActivity.class);
                i.putExtra("check_val", "2");
                i.putExtra("planID", plan_ID);
                startActivity(i);

            }

            // Open MakePLan
            if (notification.getIdentifier().contains("notification_102_b")) {
                // The identifier is written to the shared static after the activity is started;
                // the same happens for the two AllPlansActivity keys below.
                Intent intent = new Intent(MainActivity.this, MakePlanActivity.class);
                intent.putExtra("isMakePlan",true);
                startActivity(intent);
                SplashActivity.notificationIdentifierForNavigation = "notification_102_b";
            }


            // Open All Plan To check Number of Plans joined
            if (notification.getIdentifier().contains("How_Many_People_Joined_Plan")) {
                // How_Many_People_Joined_Plan lists the user's own plans and notifaction_37k1
                // lists friends' plans, told apart by the From extra.
                Intent intent = new Intent(MainActivity.this, AllPlansActivity.class);
                intent.putExtra("From", "MyPlans");
                startActivity(intent);
                SplashActivity.notificationIdentifierForNavigation = "How_Many_People_Joined_Plan";
            }

            if (notification.getIdentifier().contains("notifaction_37k1")) {
                Intent intent = new Intent(MainActivity.this, AllPlansActivity.class);
                intent.putExtra("From", "FriendsPlans");
                startActivity(intent);
                SplashActivity.notificationIdentifierForNavigation = "notifaction_37k1";
            }


            if (notification.getIdentifier().contains("trav_mach")) {
                String value = notification.getIdentifier().split("trav_mach")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("change_cover_photo")) {
                String value = notification.getIdentifier().split("change_cover_photo_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("soulmate_found")) {
                String value = notification.getIdentifier().split("soulmate_found_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("similar_face_89g3")) {
                String value = notification.getIdentifier().split("similar_face_89g3_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("soul_mate_not_zero")) {
                String value = notification.getIdentifier().split("soul_mate_not_zero_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("modified_profile_picture")) {
                String value = notification.getIdentifier().split("modified_profile_picture_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("48q")) {
                String value = notification.getIdentifier().split("48q_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("suggestion_new_user")) {
                String value = notification.getIdentifier().split("suggestion_new_user_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("location_hobby_match")) {
                String value = notification.getIdentifier().split("location_hobby_match_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("friend_request_confirmed")) {
                String value = notification.getIdentifier().split("friend_request_confirmed_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            // no_match_different_sex opens the edit-profile section of the community fragment.
            if (notification.getIdentifier().contains("no_match_different_sex")) {

                SplashActivity.notificationIdentifierForNavigation = "no_match_different_sex";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToEditProfileFragment();

            }


            // Same digit table as in checkNotificationAndDeeplink: 1, 5 and 8 open page 4, 2 opens
            // page 1, 3 opens the timeline section of page 0, 4 and 6 open the own plan screen, 7
            // opens the plan section and 9 opens page 2 with the black bar.
            if (notification.getIdentifier().contains("no_login_for_hours_send")){

                String loginbackId = notification.getIdentifier().split("no_login_for_hours_send_")[1];

                Log.e("check_value", loginbackId);

                if (loginbackId.equals("1")){
                    positionSelected = 4;
                    viewPager.setCurrentItem(4);
                }
                else if (loginbackId.equals("2")){
                    positionSelected = 1;
                    viewPager.setCurrentItem(1);
                }
                else if (loginbackId.equals("3")){
                    if (prefrences.getUserData() != null){
                        positionSelected = 0;
                        viewPager.setCurrentItem(0);
                        try {
                            blogsFragment.navigateToTimelineNative();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                }

                else if (loginbackId.equals("4")){
                    Intent intent = new Intent(MainActivity.this, UserPlanActivity.class);
                    intent.putExtra("plan_wp_id", prefrences.getUserData().getWpuserid());
                    startActivity(intent);
                }
                else if (loginbackId.equals("5")){
                    positionSelected = 4;
                    viewPager.setCurrentItem(4);
                }
                else if (loginbackId.equals("6")){
                    Intent intent = new Intent(MainActivity.this, UserPlanActivity.class);
                    intent.putExtra("plan_wp_id", prefrences.getUserData().getWpuserid());
                    startActivity(intent);
                }
                else if (loginbackId.equals("7")){
                    viewPager.setCurrentItem(0);
                    blogsFragment.navigateToTravPlan();

                }
                else if (loginbackId.equals("8")){
                    positionSelected = 4;
                    viewPager.setCurrentItem(4);
                }
                else if (loginbackId.equals("9")){
                    MainActivity.this.getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                    bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);
                    positionSelected = 2;
                    viewPager.setCurrentItem(2);
                }


            }

            // Open connections
            if (notification.getIdentifier().contains("no_connection")) {
                // no_connection opens the connections section of page 0.
                SplashActivity.notificationIdentifierForNavigation = "no_connection";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToConnection();



            }
            if (notification.getIdentifier().contains("friend_birthday")) {
                String value = notification.getIdentifier().split("friend_birthday_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("some_one_follow_you")) {

                String userId = notification.getIdentifier().split("some_one_follow_you_")[1];
                Log.d("userid", userId);
                String videoImage = notification.getNotificationImage();
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", userId);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("non_facial_profile_picture")) {

                String userId = notification.getIdentifier().split("non_facial_profile_picture_")[1];

                Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("sharedpost")) {
                try {

                    if (SplashActivity.notificationIdentifierForNavigation.startsWith("shared")) {
                        String userId = notification.getIdentifier().split("sharedpost_")[1];
                        Log.d("userid", userId);
                        Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                        intent.putExtra("userID", userId);
                        startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if (notification.getIdentifier().contains("friends_request_accept")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("friends_request_accept_")[1]);
                startActivity(intent);
            }


        }

    }

    /**
     * Shows page 4 and records it in positionSelected.
     */
    public void navigateToMyTimelineFrag() {
        positionSelected = 4;
        viewPager.setCurrentItem(4);
    }

    /**
     * Shows page 0 and opens the tour package list of the community fragment.
     */
    public void navigateToTourFrag() {
        viewPager.setCurrentItem(0);
        blogsFragment.navigateToTourPackageList();
    }

    /**
     * Handles two picker results: request code 42141 with EXTRA_IMAGE_PATH and 53213 with
     * EXTRA_VIDEO_PATH, using only the first path. The path is wrapped as a file URI, so
     * getAllImageAndVideoFilePath takes its file branch and returns the same path. The progress
     * dialog is shown before uploadImage, which hides it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("prfle", "main " + requestCode + " - " + resultCode + " - " + 42141);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 42141 && resultCode == RESULT_OK) {
            ArrayList<String> filePath = data.getStringArrayListExtra("EXTRA_IMAGE_PATH");

            Uri imgUri = Uri.fromFile(new File(filePath.get(0)));
            mCoverFile = new File(getAllImageAndVideoFilePath(this, imgUri));
            BitmapFactory.decodeFile(filePath.get(0));
            showProgressDialog();
            uploadImage();
        } else if (requestCode == 53213 && resultCode == RESULT_OK) {
            ArrayList<String> filePath = data.getStringArrayListExtra("EXTRA_VIDEO_PATH");

            Uri imgUri = Uri.fromFile(new File(filePath.get(0)));
            mCoverFile = new File(getAllImageAndVideoFilePath(this, imgUri));
            showProgressDialog();
            uploadImage();
        }
    }

    /**
     * Never calls super, so back never closes the activity from here. It only returns to the
     * previous page in stackkk while more than one entry remains; with [1, 4, 2] a press pops 2
     * and shows 4. On page 1 the registered fragmentListener decides first.
     */
    @Override
    public void onBackPressed() {
        if (positionSelected == 1) {
            if (fragmentListener != null) {
                Boolean isFromDealsFragment = fragmentListener.onBackPressed();
                if (isFromDealsFragment) {
                    if (stackkk.size() > 1) {
                        stackkk.pop();
                        viewPager.setCurrentItem(stackkk.lastElement());
                    }
                }
            }
        } else {
            if (stackkk.size() > 1) {
                stackkk.pop();
                viewPager.setCurrentItem(stackkk.lastElement());
            }
        }
    }

    /**
     * Order matters. setAppLocale re-inflates the layout before initComponent binds views, and the
     * login check returns before fragments and views are set up. initFragments precedes
     * initComponent's setupViewPager, getDataFromNotification precedes the routing, and
     * checkNotificationAndDeeplink runs last once the pager has its adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        setContentView(R.layout.activity_main);
        final TypedValue tv = new TypedValue();
        this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        // Converts the action bar height to dp: 168 px at density 3.0 gives 56 dp. That size is
        // used for the toolbar and both bottom bars, so on a 780 dp tall screen remainingSize is
        // 780 - 56 - 56 = 668.
        int height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        float heightInDP = height / getResources().getDisplayMetrics().density;
        Constants.screenWidthSize = ViewUtils.getScreenSizeInDp(this)[0];
        Constants.screenHeightSize = ViewUtils.getScreenSizeInDp(this)[1];
        Constants.toolbarSize = (int) heightInDP;
        Constants.bottomNavBarSize = (int) heightInDP;
        Constants.bottombarSize = (int) heightInDP;
        Constants.remainingSize = Constants.screenHeightSize - Constants.toolbarSize - Constants.bottomNavBarSize;
        getVideoDownloadsAPI();
        getReviewInfo();
        setAppLocale();
        setPaymentDefaultListAdd();
        setGiftPriceMethod();

        MainActivity.this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Checking Location Enable
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            // the network provider is only checked once the GPS check went through
            try {
                network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
            }
        } catch (Exception ex) {
        }
        // With both providers off, the location prompt appears only when next_seven_days is unset
        // or equals today's text in the EEEE dd.MM.yyyy form that LocationAlertMethod writes.
        if (!gps_enabled && !network_enabled) {
            if (!Objects.equals(prefrences, "")) {
                // notify user
                DateFormat df = new SimpleDateFormat("EEEE dd.MM.yyyy");
                String currentDate = df.format(Calendar.getInstance().getTime());
                SharedPreferences next_seven_days = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                String dates = next_seven_days.getString("next_seven_days", "");
                if (dates.equalsIgnoreCase(currentDate) || dates.equalsIgnoreCase("")) {
                    LocationAlertMethod();
                }
            }
        }

        // Without stored user data none of the setup below runs. finish() after starting
        // LoginActivity keeps this screen from being returned to.
        if (prefrences.getUserData() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        imagesItems = new ArrayList<>();
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.CurrentUserRequest(BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken());
        // Stores the follower and post counts in prefs_mode and in the count fields.
        // video_check_follower is later passed to VideoDetailSlideActivity as countcheck.
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    SharedPreferences sharedPrefsTracking = MainActivity.this.getSharedPreferences("prefs_mode", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPrefsTracking.edit();
                    editor.remove("video_check_follower");
                    editor.remove("video_post_count");
                    editor.putInt("video_check_follower", response.body().getCount());
                    editor.putInt("video_post_count", response.body().getPost_count());
                    editor.commit();
                    countcheck = response.body().getCount();
                    postCountCheck = response.body().getPost_count();
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {

            }
        });
        GetInstalledAppRecord();
        GetInviteEmailCountAPI();

        // Must run before checkNotificationAndDeeplink at the end, since it copies the launching
        // intent's identifier into the shared static.
        getDataFromNotification();

        // Facebook SDK debug logging for app events
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        // Log an app event.
        AppEventsLogger.newLogger(this).logEvent("User Login");
        // Registers this activity with Session as the travel-friends renderer and as the
        // UpdateFragment target, whose updateFragment shows llMain.
        Session.mRenderTravelFriendsInterface(this);
        Logg.d();
        mSession = new Session(this);
        Session.mSetUpdatefragmentInterface(MainActivity.this);
        // token geting here
        token = (String) mSession.getPrefrences("token", "");
        initFragments();
        initComponent();
        initData();
        initClickListner();
        if (prefrences.getUserData() != null) {
            updateToken();
        }
        // Every launch starts with video_player_pause at 2, the value used whenever the video page
        // is not in front.
        try {
            SharedPreferences videoPlayerPause = getSharedPreferences("prefs_mode", MODE_PRIVATE);
            SharedPreferences.Editor editor = videoPlayerPause.edit();
            editor.remove("video_player_pause");
            editor.putInt("video_player_pause", 2);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // app_open counts launches 1, 2, 3, 4, 5. When it reaches 5 it drops back to 0 unless the
        // rate preference is true, so without a rating the stored value cycles through 0 to 5.
        Integer count = (Integer) mSession.getPrefrences("app_open", 0);
        mSession.setPrefrences("app_open", ++count);
        Log.e("trackkkk", "" + mSession.getPrefrences("app_open", 0));
        Integer app_open_count = (Integer) mSession.getPrefrences("app_open", 0);
        if (app_open_count == 5) {
            Integer count1 = (Integer) mSession.getPrefrences("app_open", 0);
            Log.e("trackkkk", "" + count1);
            Boolean bool_rate = (Boolean) mSession.getPrefrences("rate", false);
            Integer app_open_count_down = 0;
            Log.e("track", "" + bool_rate);
            if (!bool_rate) {
                mSession.setPrefrences("app_open", app_open_count_down);
            }
        }

        if (prefrences.getUserData() != null) {
            getNotificationList();
            getNotificationBlogsList();
        }

        // checkRating may call checkAppCount again from its callback, after this direct call has
        // already counted the launch.
        if (prefrences.getUserData() != null) {
            checkRating();
            checkAppCount();
        }

        // GPS updates are registered here only when both location permissions are granted;
        // otherwise the first registration waits for a qualifying menu tap.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 5, locationListenerGPS);
        }
        getCurrentAppVersion();
        // old_date_invite gates the version check. When the stored dd/MM/yyyy text sorts at or
        // before today's, getAppVersion runs; otherwise the stored date is replaced with today
        // plus seven days.
        if (!Objects.equals(prefrences, "")) {
            SharedPreferences sharedPrefsTracking = getSharedPreferences("prefs_mode", MODE_PRIVATE);
            Calendar c = Calendar.getInstance();
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            if (sharedPrefsTracking.getString("old_date_invite", "").compareTo(formattedDate) <= 0) {
                getAppVersion();
            } else {
                c.add(Calendar.DAY_OF_YEAR, 7);
                String newDate = df.format(c.getTime());
                SharedPreferences.Editor editor1;
                editor1 = sharedPrefsTracking.edit();
                editor1.remove("old_date_invite");
                editor1.putString("old_date_invite", newDate);
                editor1.commit();
            }
        }

        updateLoginTime();
        checkNotificationAndDeeplink();
        Log.e("MainActivityData", "Username: " + prefrences.getUserData().getUsername() + ", Id: " + prefrences.getUserData().getUserid() + " WpID : " + prefrences.getUserData().getWpuserid());

    }

    @Override
    public void onPause() {
        super.onPause();
        Logg.d();
    }

    /**
     * For every denied permission whose rationale may be shown, alertView opens, once per such
     * permission. isPermitted ends up holding the last result in the array, and PostActivity
     * starts when it is true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                int data = grantResults[i];
                isPermitted = data == PackageManager.PERMISSION_GRANTED;
                if (data == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRationale = shouldShowRequestPermissionRationale(permission);
                    }
                    if (showRationale) {
                        alertView();
                    }
                }
            }
            if (isPermitted) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Refreshes the pager adapter every time the activity comes back to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        Log.d("Onresume", "Main");
        Logg.d();
    }

    @Override
    public void renderTravelFriends(List<ListModle> travelFriendsDataList, SwipePlaceHolderView flingListener) {
        for (ListModle listModle : travelFriendsDataList) {
            new TinderCard(this, listModle, flingListener);
            throw null;
        }
    }

    public static Boolean getIsTimelineActivity() {
        return isTimelineActivity;
    }

    /**
     * Cancel stores NO as true, which switches checkCovid to the one-day interval. The connect
     * button stores NO as false, which selects the 14-day interval, and calls
     * getPermissionLocation.
     */
    public void showCovidPopUp() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.covid_popup);
        Button btnCancel = (Button) dialog.findViewById(R.id.cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPreferences sharedPref = getSharedPreferences("COVID", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("NO", true);
                editor.apply();
            }
        });

        Button btnConnect = (Button) dialog.findViewById(R.id.connect);
        btnConnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                SharedPreferences sharedPref = getSharedPreferences("COVID", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();
                editor.putBoolean("NO", false);
                editor.apply();
                getPermissionLocation();
            }
        });

        dialog.show();
    }

    /**
     * Set by getReviewInfo. startReviewFlow uses it once reviewlnfo is available.
     */
    public ReviewManager reviewManager;

    /**
     * Does nothing until reviewlnfo is set. The completion listener does not check the task, so
     * the toast appears for any completion.
     */
    public void startReviewFlow() {
        if (reviewlnfo != null) {
            Task<Void> flow = reviewManager.launchReviewFlow(this, reviewlnfo);
            flow.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    Toast.makeText(MainActivity.this, "In App Rating complete", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    // Checking GPS availability
    public void statusCheck() {
        // With GPS off, buildAlertMessageNoGps asks to open settings. Otherwise a GPSTracker
        // reading is sent as strings to postUserCurrentLocationForCovid, but only when the tracker
        // reports tracking enabled.
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            GPSTracker gpsTracker = new GPSTracker(MainActivity.this);
            if (gpsTracker.getIsGPSTrackingEnabled()) {
                postUserCurrentLocationForCovid(String.valueOf(gpsTracker.getLatitude()), String.valueOf(gpsTracker.getLongitude()));
            }
        }

    }

    /**
     * UpdateFragment callback registered with Session in onCreate. It marks llMain as wanted on
     * page 0, shows it now and refreshes the adapter.
     */
    @Override
    public void updateFragment() {
        this.isShowMainLayout = true;
        llMain.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    /**
     * Stores the server's count as count_check_parameter in prefs_mode. A null body throws inside
     * the try and is printed, leaving the old value.
     */
    private void GetInviteEmailCountAPI() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<ReportModel> call = apiInterface.InviteEmailCountCheckAPI(BaseActivity.prefrences.getUserData().getWpuserid());
        call.enqueue(new Callback<ReportModel>() {
                         @Override
                         public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                             try {
                                 SharedPreferences sharedPrefsTracking = getSharedPreferences("prefs_mode", MODE_PRIVATE);
                                 SharedPreferences.Editor editor = sharedPrefsTracking.edit();
                                 editor.remove("count_check_parameter");
                                 editor.putString("count_check_parameter", response.body().getCount());
                                 editor.commit();
                             } catch (Exception e) {
                                 e.printStackTrace();
                             }

                         }

                         @Override
                         public void onFailure(Call<ReportModel> call, Throwable t) {

                         }
                     }
        );
    }

    /**
     * Sets Constant.showCovidPOPUP when status is 1; nothing here clears the flag again.
     */
    private void checkCovidPopUpSettings() {
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        Call<CovidNotificationSettingsResponse> call = apiService.getCovidSettings();
        call.enqueue(new Callback<CovidNotificationSettingsResponse>() {
            @Override
            public void onResponse(Call<CovidNotificationSettingsResponse> call, Response<CovidNotificationSettingsResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.d("CovidSettings", response.body().toString());
                    }

                    if (response.body().getStatus().equals("1")) {
                        Constant.showCovidPOPUP = true;
                    }
                }
            }

            @Override
            public void onFailure(Call<CovidNotificationSettingsResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Compares the server's version text with versionName, ignoring case. A match shows the main
     * view and any difference shows the update panel. A null body or version throws into the empty
     * catch and leaves the panels as they were.
     */
    private void getAppVersion() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<AppVersionModel> call = apiInterface.getAppVersion(BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken());
        call.enqueue(new Callback<AppVersionModel>() {
            @Override
            public void onResponse(Call<AppVersionModel> call, Response<AppVersionModel> response) {
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getVersion().equalsIgnoreCase(version)) {
                            activity_new_user_no_post_view.setVisibility(View.GONE);
                            activity_main_view.setVisibility(View.VISIBLE);
                            install_app_update_view.setVisibility(View.GONE);
                        } else {
                            activity_new_user_no_post_view.setVisibility(View.GONE);
                            activity_main_view.setVisibility(View.GONE);
                            install_app_update_view.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onFailure(Call<AppVersionModel> call, Throwable t) {

            }
        });
    }

    /**
     * Registers the inbox callback and delivers a count that arrived before it, then clears the
     * pending value so it is not delivered twice.
     */
    public void updateNotificationCount(NotificationCountCallBack updatfrag) {
        this.updatfrag = updatfrag;
        if (pendingNotificationCount != null) {
            updatfrag.NotificationCount(pendingNotificationCount);
            pendingNotificationCount = null;
        }
    }

    /**
     * The registered callback replaces any earlier one; onBackPressed consults it only while page
     * 1 is showing.
     */
    public void setActivityListener(FragmentCallback fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public void setNotificationListener(NotificationCallback fragmentListener) {
        this.notificationClickListener = fragmentListener;
    }

    public void setTimelineCallback(TimelineCallback fragmentListener) {
        this.timelineCallback = fragmentListener;
    }

    @Override
    public void initClickListner() {

    }

    public void checkFbInstalled() {
    }


    /**
     * Wraps a plain string as a multipart/form-data body for the part maps used by AddPost and
     * uploadImage.
     */
    public RequestBody getRequetBody(String value) {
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


    /**
     * Location listener that only shows a toast with the new coordinates. Its constructor is
     * private, so only code inside MainActivity can create one.
     */
    public class MyLocationListener implements LocationListener {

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




    /**
     * Authority tests used by getAllImageAndVideoFilePath to choose how a document URI maps to a
     * path; the two below work the same way for downloads and media.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }


    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }


    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    private void trackInstallReferrerforGTM(String referrerUrl) {

        new Handler(getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

            }
        });


    }


    /**
     * Smooth-scrolls to page 2, the video page. onPageSelected then updates positionSelected and
     * the menu check, but neither stackkk nor video_player_pause changes.
     */
    public void navigateToServiceProvider() {
        viewPager.setCurrentItem(2,true);

    }


    /**
     * Checks menu item 1, the looking-for-travel entry, without moving the pager.
     */
    public void selectVideobottombar() {
        bottomNavigationView.getMenu().getItem(1).setChecked(true);


    }


    /**
     * Checks menu item 0, the community entry, without moving the pager.
     */
    public void selectCommunityFeedFrag() {
        bottomNavigationView.getMenu().getItem(0).setChecked(true);

    }


    private void getViewRecordLoginUserData() {
    }


    /**
     * Sends the coordinates with the fixed flag yes; the answer is only logged.
     */
    private void postUserCurrentLocationForCovid(String latitude, String longitude) {
        APIClient.getClient(MainActivity.this).create(ApiInterface.class).
                postUserCurrentLocationCovid(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), "yes", latitude, longitude)
                .enqueue(new Callback<CovidUserLocationResponse>() {
                    @Override
                    public void onResponse(Call<CovidUserLocationResponse> call, Response<CovidUserLocationResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                Log.d("CovidSettings", String.valueOf(response.body().toString()));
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


    /**
     * Sets Constant.feedsUpdated and Constant.videosUpdated when the server reports true for each.
     * This method only ever sets them, never resets them.
     */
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


    /**
     * Smooth-scrolls to page 2, the video page.
     */
    public void navigateToVideoSegment() {
        viewPager.setCurrentItem(2,true);
    }

    /**
     * Smooth-scrolls to page 1, the looking-for-travel page.
     */
    public void navigateToVideo() {
        viewPager.setCurrentItem(1,true);
    }
}
