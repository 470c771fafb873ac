package com.brimelio.english;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ViewPagerAdapter;
import com.brimelio.english.Model.AppVersionModel;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.CovidNotificationSettingsResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.comman.GPSTracker;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.service.Logg;
import com.brimelio.english.utils.Constants;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.RenderTravelFriendsInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.TinderCard;
import com.brimelio.english.utils.UpdateFragment;
import com.brimelio.english.utils.ViewPagerNoSwipe;
import com.brimelio.english.utils.ViewUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the swipe-disabled main pager and routes back presses, picked media, permissions and
 * startup checks.
 */
public class MainActivity extends BaseActivity implements UpdateFragment, RenderTravelFriendsInterface, ProgressRequestBody.UploadCallbacks {
    public static LinearLayout llMain;
    private static Boolean isTimelineActivity = false;
    private boolean isShowMainLayout;
    /**
     * Stack of visited pager indices. onBackPressed pops it and returns to the new top.
     */
    public Stack<Integer> stackkk = new Stack<>();
    public static int positionSelected;
    public ViewPagerNoSwipe viewPager;
    private ViewPagerAdapter adapter;
    private CommunityFragment blogsFragment;
    private String token;
    private Session mSession;
    public File mCoverFile;
    private LocationManager locationManager;
    public ArrayList<AttachmentModel> imagesItems;
    public FragmentCallback fragmentListener;
    public boolean isPermitted;
    public RelativeLayout install_app_update_view, activity_main_view, activity_new_user_no_post_view;
    public String version = "";
    public int countcheck = 0;
    public int postCountCheck = 0;
    public LocationListener locationListenerGPS;

    public void navigateToMyTimelineFrag() {
        // positionSelected is kept in step with the pager because onBackPressed uses it to decide
        // whether the page-1 fragment gets the back press.
        positionSelected = 4;
        viewPager.setCurrentItem(4);
    }

    public void navigateToTourFrag() {
        // The tour list is reached through page 0's fragment, so the pager switches first.
        viewPager.setCurrentItem(0);
        blogsFragment.navigateToTourPackageList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("prfle", "main " + requestCode + " - " + resultCode + " - " + 42141);
        super.onActivityResult(requestCode, resultCode, data);
        // Request 42141 returns images and 53213 returns videos. Both need a non-empty path list
        // in the result, and only the first path is uploaded.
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

    @Override
    public void onBackPressed() {
        if (positionSelected == 1) {
            if (fragmentListener != null) {
                Boolean isFromDealsFragment = fragmentListener.onBackPressed();
                if (isFromDealsFragment) {
                    // The fragment on page 1 handles back first. The pager pops only when the
                    // fragment returns true.
                    if (stackkk.size() > 1) {
                        stackkk.pop();
                        viewPager.setCurrentItem(stackkk.lastElement());
                    }
                }
            }
        } else {
            // The bottom entry of the page stack is never popped. Back on the first visited page
            // therefore does nothing, because the super call that would finish the activity is not
            // made.
            if (stackkk.size() > 1) {
                stackkk.pop();
                viewPager.setCurrentItem(stackkk.lastElement());
            }
        }
    }

    /**
     * Lets the page-1 fragment consume a back press. Returning true tells the activity to move
     * back one page.
     */
    public interface FragmentCallback {
        Boolean onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        setContentView(R.layout.activity_main);
        final TypedValue tv = new TypedValue();
        this.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int height = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
        // This converts the action bar height from pixels to dp. For example, 168 px at density
        // 3.0 gives 56 dp.
        float heightInDP = height / getResources().getDisplayMetrics().density;
        Constants.screenWidthSize = ViewUtils.getScreenSizeInDp(this)[0];
        Constants.screenHeightSize = ViewUtils.getScreenSizeInDp(this)[1];
        Constants.toolbarSize = (int) heightInDP;
        Constants.bottomNavBarSize = (int) heightInDP;
        Constants.bottombarSize = (int) heightInDP;
        // All sizes are in dp. For example, a 640 dp screen with 56 dp bars gives 640 - 56 - 56 =
        // 528.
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
        // A provider whose check threw an exception counts as disabled, because its flag stays
        // false.
        if (!gps_enabled && !network_enabled) {
            if (!Objects.equals(prefrences, "")) {
                // notify user
                DateFormat df = new SimpleDateFormat("EEEE dd.MM.yyyy");
                String currentDate = df.format(Calendar.getInstance().getTime());
                SharedPreferences next_seven_days = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                String dates = next_seven_days.getString("next_seven_days", "");
                // The alert shows when nothing is stored or the stored text equals today. The
                // stored value must use this same pattern for a match to occur.
                if (dates.equalsIgnoreCase(currentDate) || dates.equalsIgnoreCase("")) {
                    LocationAlertMethod();
                }
            }
        }

        // The early return keeps every later call to getUserData() below this point from running
        // without a user.
        if (prefrences.getUserData() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        imagesItems = new ArrayList<>();
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.CurrentUserRequest(BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken());
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    SharedPreferences sharedPrefsTracking = MainActivity.this.getSharedPreferences("prefs_mode", MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPrefsTracking.edit();
                    editor.remove("video_check_follower");
                    editor.remove("video_post_count");
                    // The follower and post counts are kept both in preferences and in the fields
                    // below.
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

        getDataFromNotification();

        // Facebook SDK debug logging for app events
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        // Log an app event.
        AppEventsLogger.newLogger(this).logEvent("User Login");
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
        try {
            // Stores 2 under "video_player_pause" on every launch, replacing any earlier value.
            SharedPreferences videoPlayerPause = getSharedPreferences("prefs_mode", MODE_PRIVATE);
            SharedPreferences.Editor editor = videoPlayerPause.edit();
            editor.remove("video_player_pause");
            editor.putInt("video_player_pause", 2);
            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Integer count = (Integer) mSession.getPrefrences("app_open", 0);
        mSession.setPrefrences("app_open", ++count);
        Log.e("trackkkk", "" + mSession.getPrefrences("app_open", 0));
        Integer app_open_count = (Integer) mSession.getPrefrences("app_open", 0);
        // The open counter runs 1, 2, 3, 4, 5. On the fifth open it resets to 0 unless "rate" is
        // true. After rating, the counter keeps growing past 5 and this check never matches again.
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

        if (prefrences.getUserData() != null) {
            checkRating();
            checkAppCount();
        }

        // Location updates need both permissions. Updates then arrive at most every 2000 ms and
        // only after moving at least 5 metres.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationManager = (LocationManager) mContext.getSystemService(LOCATION_SERVICE);
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 5, locationListenerGPS);
        }
        // This runs before getAppVersion is enqueued, so `version` can be filled before the
        // comparison runs.
        getCurrentAppVersion();
        if (!Objects.equals(prefrences, "")) {
            SharedPreferences sharedPrefsTracking = getSharedPreferences("prefs_mode", MODE_PRIVATE);
            Calendar c = Calendar.getInstance();
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            // The version check runs when no date is stored or the stored string is not after
            // today's. Otherwise the stored date is replaced with today plus 7 days, for example
            // 01/03/2024 becomes 08/03/2024.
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
        // User data is non-null here because of the early return above.
        Log.e("MainActivityData", "Username: " + prefrences.getUserData().getUsername() + ", Id: " + prefrences.getUserData().getUserid() + " WpID : " + prefrences.getUserData().getWpuserid());

    }

    @Override
    public void onPause() {
        super.onPause();
        Logg.d();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 11111) {
            for (int i = 0; i < grantResults.length; i++) {
                String permission = permissions[i];
                int data = grantResults[i];
                // This is overwritten for each result, so PostActivity opens only if the last
                // permission in the array was granted. An empty result, from a cancelled request,
                // leaves the previous value.
                isPermitted = data == PackageManager.PERMISSION_GRANTED;
                if (data == PackageManager.PERMISSION_DENIED) {
                    boolean showRationale = false;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        showRationale = shouldShowRequestPermissionRationale(permission);
                    }
                    // The explanation dialog appears only while the system would still show a
                    // rationale. It is not shown once the user has chosen not to be asked again.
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

    @Override
    public void onResume() {
        super.onResume();
        adapter.notifyDataSetChanged();
        Log.d("Onresume", "Main");
        Logg.d();
    }

    @Override
    public void renderTravelFriends(List<ListModle> travelFriendsDataList, rf.a_2 flingListener) {
        for (ListModle listModle : travelFriendsDataList) {
            new TinderCard(this, listModle, flingListener);
            throw null;
        }
    }

    public static Boolean getIsTimelineActivity() {
        return isTimelineActivity;
    }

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
                // Cancel records "NO" as true. Connect records false and then asks for location
                // permission.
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

    public ReviewManager reviewManager;
    public ReviewInfo reviewlnfo;

    public void startReviewFlow() {
        // The review flow is skipped until reviewlnfo is set. The completion listener runs whether
        // or not the review dialog was actually shown.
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
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // With GPS off the user is prompted. Otherwise coordinates are posted as strings, and only
        // when the tracker reports tracking enabled.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            GPSTracker gpsTracker = new GPSTracker(MainActivity.this);
            if (gpsTracker.getIsGPSTrackingEnabled()) {
                postUserCurrentLocationForCovid(String.valueOf(gpsTracker.getLatitude()), String.valueOf(gpsTracker.getLongitude()));
            }
        }

    }

    @Override
    public void updateFragment() {
        // llMain is static, so this affects whichever layout the last created activity assigned.
        this.isShowMainLayout = true;
        llMain.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    private void GetInviteEmailCountAPI() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<ReportModel> call = apiInterface.InviteEmailCountCheckAPI(BaseActivity.prefrences.getUserData().getWpuserid());
        call.enqueue(new Callback<ReportModel>() {
                         @Override
                         public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                             // A null body throws before commit(), so the previously stored count
                             // survives.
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

                    // This only ever sets the flag to true. A status other than "1" leaves the
                    // earlier value in place.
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

    private void getAppVersion() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<AppVersionModel> call = apiInterface.getAppVersion(BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken());
        call.enqueue(new Callback<AppVersionModel>() {
            @Override
            public void onResponse(Call<AppVersionModel> call, Response<AppVersionModel> response) {
                if (response.isSuccessful()) {
                    try {
                        // A match shows the main view and a mismatch shows only the update screen.
                        // A null body or version throws into the empty catch and leaves the views
                        // unchanged.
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
}
