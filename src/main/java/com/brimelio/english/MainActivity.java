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

public class MainActivity extends BaseActivity implements UpdateFragment, RenderTravelFriendsInterface, ProgressRequestBody.UploadCallbacks {
    public static LinearLayout llMain;
    public RelativeLayout install_app_update_view;
    public RelativeLayout activity_new_user_no_post_view;
    public RelativeLayout activity_main_view;
    public boolean isPermitted;
    public ImageView closeIcon;
    public n1.a_2 drawerLayout;
    public TextView fill;
    public int verCode;
    public String version = "";
    public ReviewInfo reviewlnfo = null;
    public Dialog dialog;
    public String appNameTitle = "";
    public LinearLayout ll_video_view;
    public TextView link;
    private ProgressDialog pd;
    public Boolean apiCalled = false;
    public LinearLayout ll_picker_view;
    public TextView message;
    public CardView profilePopup;
    public Button update_app_playstore;
    private MenuItem prevMenuItem;
    public ViewPagerNoSwipe viewPager;
    private BottomNavigationView bottomNavigationView;
    @SuppressLint("RestrictedApi")
    public File mCoverFile;
    public int pos = -1;
    private ViewPagerAdapter adapter;
    public FragmentCallback fragmentListener;
    public ArrayList<AttachmentModel> imagesItems;
    private LocationManager locationManager;
    /**
     * Stores the fix in the static latitude/longitude before geocoding. If the Geocoder throws,
     * the coordinates are newer than the address fields, which keep their previous values.
     */
    public LocationListener locationListenerGPS = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                List<Address> addressList;

                Geocoder geocoder = new Geocoder(MainActivity.this, Locale.getDefault());
                // Asks for up to 5 matches but reads only the first. IOException from the Geocoder
                // is caught below and the fix is otherwise ignored.
                addressList = geocoder.getFromLocation(latitude, longitude, 5);
                if (addressList.size() > 0) {

                    addressview_1 = addressList.get(0).getAddressLine(0);
                    city_view1 = addressList.get(0).getLocality();
                    state_view1 = addressList.get(0).getAdminArea();
                    country_view1 = addressList.get(0).getCountryName();
                    addressList.get(0).getPostalCode();
                    addressList.get(0).getFeatureName();
                    address_view_short = addressList.get(0).getSubLocality();

                    // With no logged-in user nothing is sent and apiCalled stays false, so a later
                    // fix can still send the location.
                    if (prefrences.getUserData() != null) {
                        // After the first send apiCalled is true, and later fixes only refresh the
                        // fields. In this class apiCalled is only ever set to true.
                        if (!apiCalled) {
                            // Each part is joined with "", so a null locality, area or country
                            // from the Geocoder is sent as the text "null".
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
    private String token;
    public static int positionSelected;
    /**
     * Static, so the last fix is shared across activity instances; it stays 0.0 until the first
     * fix arrives.
     */
    public static double longitude;
    public static String notificationType = "";
    public static double latitude;
    public NotificationCallback notificationClickListener;
    public static TimelineCallback timelineCallback;
    public NotificationCountCallBack updatfrag;
    private static PopUpHideLisener popUpHideLisener;
    private Session mSession;
    private List<RateData> userRateDataResult = new ArrayList<>();
    private List<GiftPriceType> userGiftPriceCointResult = new ArrayList<>();
    private HomeFragment homeFragment;
    private MyTimelineFragment myTimelineFragment;
    private InboxFragment inboxFragment;
    private CommunityFragment blogsFragment;
    private TourPackageFragment tourFragment;
    public LookingForTravelFragment travmatchFragment;
    private VideoPlayerFragment videoPlayerFragment;
    private TimeLineNative timeLineNative;
    public ImageView imgBack_view, cross_notification_alert;
    public ArrayList<Datum> arraylist = new ArrayList<>();
    public ArrayList<VideoResponseModel.DataVideo> videosList = new ArrayList<>();
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();
    private static Boolean isTimelineActivity = false;
    private boolean isShowMainLayout;
    public int countcheck = 0, postCountCheck = 0;
    public String addressview_1 = "", city_view1 = "", state_view1 = "", country_view1 = "", address_view_short = "";
    private final String prefKey = "checkedInstallReferrer";
    public Context context;
    public String[] catagoriesName;
    private CircleImageView circleProfileMenuImageView;
    public Stack<Integer> stackkk = new Stack<>();
    public Resources resources;
    public pb.a_2 reviewManager;
    /**
     * Single thread, so submitted tasks run one at a time in submission order.
     */
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    /**
     * Does nothing when imagesItems is empty, and then no toast is shown. The text, date and
     * coordinate fields are always sent as empty strings; only the attachment ids carry data.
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
                            // Expects a JSON error body with a "msg" field. Any failure to read or
                            // parse it falls to the catch block.
                            nn.c_2 errorJson = new nn.c_2(response.errorBody().string());

                            appDialogs.setErrorToast(errorJson.h("msg"));
                            appDialogs.hideProgressDialog();
                        } catch (Exception e) {
                            if (pd.isShowing())
                                pd.hide();

                            com.google.android.gms.internal.measurement.a_2.t(e, mContext, 1);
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
     * Fetches notifications only when none are cached yet. Any exception here is printed and
     * swallowed.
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
     * Both buttons store the date seven days ahead under "next_seven_days" in "prefs_mode". It is
     * stored as text in the "EEEE dd.MM.yyyy" pattern with the default locale, so any reader must
     * parse it with the same pattern and locale. The dialog cannot be dismissed without choosing a
     * button.
     */
    private void LocationAlertMethod() {
        f.n_2 builder = new f.n_2(this);
        f.j_2 alertParams = builder.a;
        alertParams.f = alertParams.a.getText(R.string.dialog_location_message);
        builder.a.k = false;  //it is for Cancelable false
        builder.b("Allow", new DialogInterface.OnClickListener() {
            @SuppressLint("ApplySharedPref")
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the location settings first; the date is saved whether or not the user
                // enables location there.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
                @SuppressLint("SimpleDateFormat") SimpleDateFormat dt = new SimpleDateFormat("EEEE dd.MM.yyyy");
                Calendar c = Calendar.getInstance();
                dt.format(c.getTime());
                c.add(Calendar.DATE, 7); //add seven days
                String next_seven_days = dt.format(c.getTime());
                SharedPreferences sp = getSharedPreferences("prefs_mode", MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.remove("next_seven_days");
                editor.putString("next_seven_days", next_seven_days);
                // commit() writes synchronously, so the value is on disk before the handler
                // returns.
                editor.commit();
            }
        });
        builder.a("NO, THANKS", new DialogInterface.OnClickListener() {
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
     * Replaces the cached notifications only when the response holds at least one. A null or empty
     * list, an error response or a failure leaves the existing cache untouched.
     */
    private void NotificationAdapterData() {

        Call<NotificationModel> call = APIClient.getClient(this).create(ApiInterface.class).
                getNotificationRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), 1, prefrences.getUserData().getLanguage());

        call.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(@NonNull Call<NotificationModel> call, @NonNull Response<NotificationModel> response) {

                if (response.isSuccessful()) {
                    String notifyJson = new de.o_2().h(response.body().getNotifications());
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
     * RE-TRY dismisses and asks for the runtime permissions again; I'M SURE only dismisses.
     */
    private void alertView() {
        f.n_2 builder = new f.n_2(this).setTitle("Permission Denied");
        builder.a.getClass();
        builder.a.f = "Without those permission the app is unable to save your profile. App needs to save profile image in your external storage and also need to get profile image from camera or external storage." +
                "Are you sure you want to deny this permission?";
        builder.a("I'M SURE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.b("RE-TRY", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkRunTimePermission();
            }
        });
        builder.c();
    }

    /**
     * Not cancelable, so the user has to answer. Yes opens the location settings without checking
     * the result.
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
     * Shows the profile popup only when the server returns a non-empty message; otherwise the
     * popup keeps its current visibility. Failures are ignored.
     */
    private void callProfilePercentApi() {
        Call<VideoClickResponse> call = APIClient.getClient(mContext).create(ApiInterface.class).
                getProfileCompletionStatus(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());

        call.enqueue(new Callback<VideoClickResponse>() {
            @Override
            public void onResponse(@NonNull Call<VideoClickResponse> call, @NonNull Response<VideoClickResponse> response) {

                if (response.isSuccessful()) {
                    // The null check must stay first, because equalsIgnoreCase would throw on a
                    // null message.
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
     * Launch counter kept in "AppLaunchCount". The stored value is read before it is incremented,
     * so it equals the number of earlier calls. The first call reads 0 and stores 1, the fourth
     * reads 3 and asks for the profile status, and the sixth reads 5 and starts the review flow.
     * The counter only grows, so each branch fires at most once per install.
     */
    private void checkAppCount() {
        int count = 5;
        SharedPreferences prefs = getSharedPreferences("AppLaunchCount", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        int appOpenCount = prefs.getInt("AppOpenCount", 0);

        Log.d("AppOpenCount", appOpenCount + "");


        if (appOpenCount == count) {
            startReviewFlow();
        }
        if (appOpenCount == 3) {
            callProfilePercentApi();
        }
        // Increment after the checks; moving it above them would shift both triggers one launch
        // earlier.
        appOpenCount++;
        editor.putInt("AppOpenCount", appOpenCount);
        editor.apply();
    }

    public interface TimelineCallback {
        void onTimelineClick(boolean isBack);
    }

    public interface FragmentCallback {
        Boolean onBackPressed();
    }

    public interface NotificationCallback {
        void onNotificationClick(String username);
    }
}
