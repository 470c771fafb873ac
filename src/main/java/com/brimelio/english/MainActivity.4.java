package com.brimelio.english;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ViewPagerAdapter;
import com.brimelio.english.Model.FacebookFriendsInfo;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import com.brimelio.english.Model.currencyModel.GiftPriceType;
import com.brimelio.english.Model.currencyModel.RateData;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.fragment.InboxFragment;
import com.brimelio.english.fragment.LookingForTravelFragment;
import com.brimelio.english.fragment.MyTimelineFragment;
import com.brimelio.english.fragment.VideoPlayerFragment;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.RenderTravelFriendsInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateFragment;
import com.brimelio.english.utils.ViewPagerNoSwipe;
import auth.TokenStore;
import dialogs.AlertBuilder;
import graph.GraphApiRequest;
import graph.GraphCallback;
import graph.GraphResponseData;
import graph.UserAccessToken;
import imagelauncher.ImagePickerLauncher;
import imagepicker.CompressLevel;
import imagepicker.ImageConfig;
import imagepicker.ImageExtension;
import imagepicker.ImageMode;
import jsondata.JsonNode;
import mapping.JsonMapper;
import app.media.MediaDispatcher;
import navigation.NavigationItemView;
import videolauncher.VideoPickerLauncher;
import videopicker.VideoConfig;
import videopicker.VideoExtension;
import videopicker.VideoMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements UpdateFragment, RenderTravelFriendsInterface, ProgressRequestBody.UploadCallbacks {

   
    /**
     * Static, so the value is shared by every MainActivity instance and survives recreation of the
     * activity within the same process.
     */
    public static int positionSelected;

    /**
     * Page order here fixes the indices that positionSelected, setCurrentItem and stackkk use: 0
     * blogs, 1 travmatch, 2 video, 3 inbox, 4 timeline. Reordering these calls changes what every
     * tab case opens.
     */
    public ViewPagerNoSwipe viewPager;
    private BottomNavigationView bottomNavigationView;
 
    private ViewPagerAdapter adapter;
    public LookingForTravelFragment travmatchFragment;
    private VideoPlayerFragment videoPlayerFragment;
    private CommunityFragment blogsFragment;
    private InboxFragment inboxFragment;
    private MyTimelineFragment myTimelineFragment;

    /**
     * Holds page indices (0 to 4) in visit order. It is filled by onBottomNavigationItemSelected.
     */
    public Stack<Integer> stackkk = new Stack<>();


    private LocationManager locationManager;
 
    public LocationListener locationListenerGPS;
  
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

      private boolean onBottomNavigationItemSelected(@NonNull MenuItem menuItem) {

        try {
            // popUpHideLisener is static and may never have been set. Any exception, including a
            // null listener, is logged and tab switching continues.
            popUpHideLisener.onMenuClick();
        }catch (Exception e){
            e.printStackTrace();
        }

        switch (menuItem.getItemId()) {

            case R.id.action_blogs:

                videoPlayerFragment.onPauseCallingView();

                Log.e("bottom", "0");

                // The blogs tab checks getUserData() for null, while inbox and timeline use the
                // a_2.y check, so the two gates can disagree.
                if (prefrences.getUserData() != null){

                    getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                    bottomNavigationView.setItemBackgroundResource(R.color.white);

                    positionSelected = 0;
                    viewPager.setCurrentItem(0);
                    overridePendingTransition(R.anim.slide_out, R.anim.slide_in);

                } else {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    // CLEAR_TASK only works together with NEW_TASK. Together they make the login
                    // screen the only activity in the task, unlike the inbox and timeline
                    // redirects, which only finish this activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
                }
                break;
            case R.id.action_travmatch:

                try{
                    // Updates start only when both fine and coarse location are granted; otherwise
                    // this step is skipped silently. Registering the same listener again replaces
                    // its earlier request (GPS, at most every 2000 ms or 5 m) rather than adding
                    // another.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                            ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,2000,5,locationListenerGPS);

                    }


                } catch(Exception e){
                    e.printStackTrace();
                }

                // The travmatch tab stores 2 under "video_player_pause" and the video tab stores
                // 1. commit() writes the value before the fragment call below runs.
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

                // Only the video page uses a black navigation bar and dark item background; every
                // other tab resets them to light colors.
                getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);

                // Unlike the other tabs, which pause the player, the video tab calls
                // onrecallMethod.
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


            // When this check returns true, the user is sent to LoginActivity and this activity
            // finishes, so the inbox page is not shown.
            if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")){

                videoPlayerFragment.onPauseCallingView();

                Log.e("bottom", "2");

                getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                bottomNavigationView.setItemBackgroundResource(R.color.colorPrimary);

                positionSelected = 3;
                viewPager.setCurrentItem(3);

                // Entering the inbox clears its unread badge.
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

                // The timeline tab pauses the video before its login check, while inbox pauses
                // only after passing it.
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
            // An empty history is seeded with page 1, the travmatch page. If page 1 is then
            // selected, the contains branch below moves it, so it is never listed twice.
            stackkk.push(1);
        }

        // Each page index appears at most once, with the most recent on top. Login redirects leave
        // positionSelected unchanged, so the previous page is moved to the top instead.
        if (stackkk.contains(positionSelected)){

            int index = stackkk.indexOf(positionSelected);
            // On a Stack<Integer>, remove(int) removes by position, not by value, so the index
            // must be looked up first. Passing positionSelected directly would remove the wrong
            // entry or throw.
            stackkk.remove(index);
            stackkk.push(positionSelected);

        } else {
            stackkk.push(positionSelected);
        }

        // When this method is used as the item-selected listener, returning false leaves the
        // menu's checked item unchanged by this call.
        return false;

    }

  

    private void setAppLocale(){
        SharedPreferences mPrefs = mContext.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        String languageToLoad  = mPrefs.getString("view_language_local_txt", "");
        context = com.bumptech.glide.g_2.p(MainActivity.this, languageToLoad);
        resources= context.getResources();
        Locale locale = new Locale(languageToLoad);
        // The configuration is copied before it is changed. Locale.setDefault affects the whole
        // process, not just this activity.
        Configuration config = new Configuration(getBaseContext().getResources().getConfiguration());
        Locale.setDefault(locale);
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config,
                getBaseContext().getResources().getDisplayMetrics());
        // The layout is inflated only after the configuration update, so its strings resolve in
        // the chosen language. A missing preference passes the "" default through unchanged.
        setContentView(R.layout.activity_main);
    }

   

    private void showProgressDialog() {

        pd = new ProgressDialog(this);
        pd.setMessage("Please wait ..");
        pd.show();
    }

   

    private void setPaymentDefaultListAdd(){

        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")){

            // Both branches send the same request, so a cached list that is not null does not
            // prevent refetching.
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

                                // The list is cleared before adding so that repeated responses
                                // replace the stored rates instead of appending to them. A failed
                                // call or null rates_data leaves the stored list as it was.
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


                                // The coin balance is stored as a string under
                                // "total_coins_wallet", alongside the gift types from the same
                                // response.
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

    private void setUserFriends(String response) {
        JsonMapper json = new JsonMapper();
        // The parsed friends are only logged, not stored.
        FacebookFriendsInfo userFriends=json.fromJson(FacebookFriendsInfo.class, response);
        Log.i("frds", "User friends: "+userFriends);
    }


    private static Boolean isTimelineActivity = false;

    public static void setIsTimelineActivity(Boolean isCommunity) {
        Log.d("Onresume", "community - " + isCommunity);
        isTimelineActivity = isCommunity;
    }

    public Context context;
    public Resources resources;
    private List<GiftPriceType> userGiftPriceCointResult=new ArrayList<>();
    private List<RateData> userRateDataResult =new ArrayList<>();
    private ProgressDialog pd;
    private static PopUpHideLisener popUpHideLisener;
  
 
    public Dialog dialog;

    /**
     * Any earlier badge is removed first, so an item shows at most one. The badge becomes the
     * item's third child, at index 2.
     */
    public static void showBadge(Context context, BottomNavigationView bottomNavigationView, @IdRes int itemId, String value) {
        removeBadge(bottomNavigationView, itemId);
        NavigationItemView itemView = (NavigationItemView) bottomNavigationView.findViewById(itemId);
        View badge = LayoutInflater.from(context).inflate(R.layout.layout_news_badge, bottomNavigationView, false);
        TextView text = (TextView) badge.findViewById(R.id.badge_text_view);
        text.setText(value);
        itemView.addView(badge);
    }
    private void myNewGraphReq(final String id) {

        // Requests the members of the given id, asking only for the name field.
        String graphPath = "/" + id + "/members/";

        UserAccessToken newGraphPathAccessToken = TokenStore.getCurrentToken();

        GraphCallback newGraphPathCallback = new GraphCallback() {

            @Override

            public void onCompleted(GraphResponseData response) {

                JsonNode body = response.jsonObject;

                try {
                    // The first member's name is read and then discarded. An empty or missing
                    // "data" array throws, and the exception is logged.
                    body.getArray("data").getObject(0).getString("name");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        };

        Bundle parameters = new Bundle();
        parameters.putString("fields", "name");

        GraphApiRequest request = new GraphApiRequest(newGraphPathAccessToken, graphPath, null, newGraphPathCallback);

        request.parameters = parameters;

        request.executeAsync();
    }

    public static  void showRateDialog(final Context context, final Session mSession) {

        AlertBuilder alertDialog = new AlertBuilder(context)
                .setTitle("Rate Brimelio");

        alertDialog.params.message = "If you enjoy using Brimelio,please take a moment to rate it.Thanks for support!";
        alertDialog.setPositiveButton("RATE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // With a null context the button does nothing and "rate" stays unset.
                if(context!=null){
                    // "rate" is saved before the store opens, so it is recorded even if no app can
                    // handle the link.
                    mSession.setPrefrences("rate", Boolean.TRUE);
                    final String appPackageName = "com.brimelio.english";
                    String url = "";
                    try {
                        // If the package is found, the market: scheme is used; otherwise the https
                        // store page is used. Either prefix is completed with
                        // context.getPackageName(), not with appPackageName.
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

    private void showDialogCamera() {
        AlertBuilder builder = new AlertBuilder(MainActivity.this);
        builder.setTitle("Select From");
        builder.params.cancelable = true;
        builder.setPositiveButton("Image", (dialog, which) -> {
            // Request code 18 marks image captures and 19 marks video recordings, so results can
            // be told apart when they return.
            MediaDispatcher dispatcher = new MediaDispatcher(MainActivity.this, 18);
            ((ImageConfig) dispatcher.config).mode = ImageMode.CAMERA;
            ((ImageConfig) dispatcher.config).compressLevel = CompressLevel.MEDIUM;
            dispatcher.setImageDirectory();
            ((ImageConfig) dispatcher.config).extension = ImageExtension.PNG;
            dispatcher.setCropRequestSize();
            ((ImageConfig) dispatcher.config).allowMultiple = false;
            ((ImageConfig) dispatcher.config).debug = true;
            new ImagePickerLauncher(dispatcher);
            dialog.cancel();
        });
        builder.setNegativeButton("Recording", (dialog, which) -> {
            MediaDispatcher dispatcher = new MediaDispatcher(MainActivity.this, 19);
            ((VideoConfig) dispatcher.config).mode = VideoMode.CAMERA;
            dispatcher.setVideoDirectory();
            ((VideoConfig) dispatcher.config).extension = VideoExtension.MP4;
            ((VideoConfig) dispatcher.config).debug = true;
            new VideoPickerLauncher(dispatcher);
            dialog.cancel();
        });
        builder.create().show();
    }

    public static void removeBadge(BottomNavigationView bottomNavigationView, @IdRes int itemId) {
        NavigationItemView itemView = (NavigationItemView) bottomNavigationView.findViewById(itemId);
        // This relies on the item view having exactly two children without a badge. A child count
        // other than 3 leaves the view untouched.
        if (itemView.getChildCount() == 3) {
            itemView.removeViewAt(2);
        }
    }

    private void showForceUpdateDialog(String packageName) {
        AlertBuilder alertDialog = new AlertBuilder(this);
        alertDialog.setTitle("BrimeLioVersionCheck");

        alertDialog.params.message = "Your Application Update is Availabe";
        alertDialog.setPositiveButton("Update Now", new MainDialogClickListener(this, packageName, 1));

        // The dialog cannot be cancelled, so "Update Now" is the only way to close it. It is kept
        // in the dialog field.
        alertDialog.params.cancelable = false;
      dialog=  alertDialog.show();
    }

    private void openStoreFromUpdateDialog(String packageName, DialogInterface dialog, int which) {
        openPlayStore(packageName);
        dialog.dismiss();
    }

    private void openPlayStore(String packageName) {
        String currentPackageName=getPackageName();
        try {
            // packageName is parsed as a full URI, not as a bare package id. If no app can open
            // it, the exception is swallowed and nothing happens.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(packageName)));
        } catch (ActivityNotFoundException anfe) {
        }
    }


}
