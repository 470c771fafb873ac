/*
 * Asks for location permission, records the outcome in the stored user, and moves on to
 * MainActivity. It also offers a language picker. The next button and the popup card both write a
 * flag to the stored user and start the permission request. onPermissionResult writes the flag
 * again and reports a grant to the server; then statusCheck, the GPS dialog or the denial branches
 * open MainActivity as a fresh task. At creation a missing stored language falls back to the
 * device language, and setDefaultLanguage turns the stored language name into a locale code,
 * applies it to the resources and caches the pair in the "prefs_mode" preferences.
 */
package com.brimelio.english;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.EditProfile.DataChooser;
import com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.util.Locale;

import androidx.core.content.ContextCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationAccessforTravelActivity extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult for the language picker and matched again in
     * onActivityResult, so both sides read this one field.
     */
    public int RcodeLanguage = 10;
    public TextView next,tv_language;
    public View view;
    public String locationApp;
    /**
     * English name of the device language, computed in onCreate by getFullLanguageNameEnglish,
     * e.g. "English" for code "en"; setDefaultLanguage compares the stored language with it before
     * using its own name table.
     */
    public String mobileDefaultLanguage;
    public CardView cardView;
    public LinearLayout viewBtn;

   /**
    * Static so the dialog listeners in buildAlertMessageNoGps can reach it through the class;
    * every onCreate reassigns it, so it holds the store built by the most recently created
    * instance of this activity.
    */
   public static SharedPrefrences preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_access);


        // Created before anything reads it, because the next line and every click handler,
        // onPermissionResult and the language API call all go through this field.
        preferences = new SharedPrefrences(this);
        locationApp = preferences.getUserData().getApp_location_access();
        next = findViewById(R.id.next);
        tv_language = findViewById(R.id.languageText);

        view = findViewById(R.id.viewww);
        cardView = findViewById(R.id.popup);
        viewBtn = findViewById(R.id.viewBtn);

        // The next button takes the onAllowClick path: flag write, permission request, then the
        // language upload.
        next.setOnClickListener(this::onAllowClick);

        tv_language.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker with content type "language"; its answer comes back through
                // onActivityResult under RcodeLanguage.
                Intent openFindWork = new Intent(LocationAccessforTravelActivity.this, DataChooser.class);
                openFindWork.putExtra("contentType", "language");
                startActivityForResult(openFindWork, RcodeLanguage);
            }
        });

        // This user record comes from BaseActivity's static store, not from the preferences field
        // above; the fallback below writes back to that same store.
        User user = BaseActivity.prefrences.getUserData();
        // Example: a device language of "fr" gives "French", which the fallback below stores when
        // the user has no language yet.
        mobileDefaultLanguage= getFullLanguageNameEnglish(Locale.getDefault().getLanguage());
        // A null or empty stored language is replaced by the device language name and saved; a
        // non-empty one is left as it is.
        if(user.getLanguage()!=null) {
            if (user.getLanguage().isEmpty()) {
                user.setLanguage(mobileDefaultLanguage);
                BaseActivity.prefrences.setUserData(user);
            }
        }
        else {
            user.setLanguage(mobileDefaultLanguage);
            BaseActivity.prefrences.setUserData(user);
        }

        // Must run after the fallback, because setDefaultLanguage calls equalsIgnoreCase on the
        // stored language, which the fallback has made non-null.
        setDefaultLanguage();

        // Tapping the popup card takes onPermissionClick instead, which does not send the language
        // to the server.
        cardView.setOnClickListener(this::onPermissionClick);

    }

    /**
     * Maps a two-letter code, compared ignoring case, to the English name that is stored as the
     * user's language; the name-to-code chain in setDefaultLanguage is its reverse, so a name
     * changed here must change there too for a round trip to work. Example: "DE" gives "German"; a
     * code not listed gives the empty string. A null argument throws, because equalsIgnoreCase is
     * called on it.
     */
    private String getFullLanguageNameEnglish(String language) {
        return language.equalsIgnoreCase("hi") ? "Hindi" : language.equalsIgnoreCase("en") ? "English" : language.equalsIgnoreCase("ur") ? "Urdu" : language.equalsIgnoreCase("th") ? "Thai" : language.equalsIgnoreCase("ms") ? "Malay" : language.equalsIgnoreCase("in") ? "Indonesian" :
                language.equalsIgnoreCase("af") ? "Afrikanns" : language.equalsIgnoreCase("sq") ? "Albanian" : language.equalsIgnoreCase("ar") ? "Arabic" : language.equalsIgnoreCase("hy") ? "Armenian" : language.equalsIgnoreCase("bn") ? "Bengali" :
                        language.equalsIgnoreCase("eu") ? "Basque" : language.equalsIgnoreCase("bg") ? "Bulgarian" : language.equalsIgnoreCase("ca") ? "Catalan" : language.equalsIgnoreCase("zh") ? "Chinese (Mandarin)" : language.equalsIgnoreCase("cs") ? "Czech" :
                                language.equalsIgnoreCase("nl") ? "Dutch" : language.equalsIgnoreCase("da") ? "Danish" : language.equalsIgnoreCase("et") ? "Estonian" : language.equalsIgnoreCase("fr") ? "French" : language.equalsIgnoreCase("fi") ? "Finnish" :
                                        language.equalsIgnoreCase("ka") ? "Georgian" : language.equalsIgnoreCase("de") ? "German" : language.equalsIgnoreCase("el") ? "Greek" : language.equalsIgnoreCase("gu") ? "Gujarati" : language.equalsIgnoreCase("iw") ? "Hebrew" :
                                                language.equalsIgnoreCase("hu") ? "Hungarian" : language.equalsIgnoreCase("is") ? "Icelandic" : language.equalsIgnoreCase("ga") ? "Irish" : language.equalsIgnoreCase("it") ? "Italian" : language.equalsIgnoreCase("ja") ? "Japanese" :
                                                        language.equalsIgnoreCase("jv") ? "Javanese" : language.equalsIgnoreCase("ko") ? "Korean" : language.equalsIgnoreCase("la") ? "Latin" : language.equalsIgnoreCase("lv") ? "Latvian" : language.equalsIgnoreCase("lt") ? "Lithuanian" :
                                                                language.equalsIgnoreCase("mk") ? "Macedonian" : language.equalsIgnoreCase("ml") ? "Malayalam" : language.equalsIgnoreCase("mt") ? "Maltese" : language.equalsIgnoreCase("mi") ? "Maori" : language.equalsIgnoreCase("mr") ? "Marathi" :
                                                                        language.equalsIgnoreCase("mn") ? "Mongolian" : language.equalsIgnoreCase("ne") ? "Nepali" : language.equalsIgnoreCase("no") ? "Norwegian" : language.equalsIgnoreCase("fa") ? "Persian" : language.equalsIgnoreCase("pl") ? "Polish" :
                                                                                language.equalsIgnoreCase("pt") ? "Portuguese" : language.equalsIgnoreCase("pa") ? "Punjabi" : language.equalsIgnoreCase("qu") ? "Quechua" : language.equalsIgnoreCase("ro") ? "Romanian" : language.equalsIgnoreCase("ru") ? "Russian" :
                                                                                        language.equalsIgnoreCase("sm") ? "Samoan" : language.equalsIgnoreCase("sr") ? "Serbian" : language.equalsIgnoreCase("sk") ? "Slovak" : language.equalsIgnoreCase("sl") ? "Slovenian" : language.equalsIgnoreCase("es") ? "Spanish" :
                                                                                                language.equalsIgnoreCase("sw") ? "Swahili" : language.equalsIgnoreCase("sv") ? "Swedish" : language.equalsIgnoreCase("ta") ? "Tamil" : language.equalsIgnoreCase("tt") ? "Tatar" : language.equalsIgnoreCase("te") ? "Telugu" :
                                                                                                        language.equalsIgnoreCase("tr") ? "Turkish" : language.equalsIgnoreCase("uk") ? "Ukranian" : language.equalsIgnoreCase("uz") ? "Uzbek" : language.equalsIgnoreCase("vi") ? "Vietnamese" : language.equalsIgnoreCase("cy") ? "Welsh" :
                                                                                                                language.equalsIgnoreCase("xh") ? "Xhosa" : "";
    }

    /**
     * Handles the one combined result from requestPermissions. On a grant it checks GPS, writes
     * flag "1" and sends "1" through getAppLocationAcess. When the user denies, whether the system
     * would show a rationale or not, it writes the same flag and opens MainActivity as a new task
     * that clears the old one. Every branch leads to MainActivity, directly or through the GPS
     * dialog's buttons.
     */
    void onPermissionResult(Permission permissionResult) throws Exception {
        if (permissionResult.granted) {
            // statusCheck either opens MainActivity at once or shows the dialog and returns;
            // either way this call continues below, so the flag write and the server request run
            // in both cases.
            statusCheck();

            User user = preferences.getUserData();
            user.setApp_location_access("1");
            preferences.setUserData(user);
            // Username and token are read again from the store after the write. The reply is only
            // logged and a failure is ignored, so the local flag stays "1" whatever the server
            // does.
            APIClient.getClient(this).create(ApiInterface.class).getAppLocationAcess(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), "1").enqueue(new Callback<ReportModel>() {
                @Override
                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                    try {
                        if (response.isSuccessful()) {
                            // Any exception while logging the body is caught and printed below, so
                            // the callback never throws.
                            Log.e("result_profile", response.body().toString());

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ReportModel> call, Throwable t) {

                }
            });

        } else if (permissionResult.shouldShowRationale) {
            // Denied while the system would still offer a rationale: no explanation is shown; the
            // flag is written as on a grant and the user goes straight to MainActivity.
            User user = preferences.getUserData();
            user.setApp_location_access("1");
            preferences.setUserData(user);

            Intent intent = new Intent(LocationAccessforTravelActivity.this, com.brimelio.english.MainActivity.class);
            // NEW_TASK together with CLEAR_TASK removes this screen and everything under it in the
            // task, so back cannot return to the permission prompt.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            // Denied with no rationale to show, e.g. after "don't ask again": same flag and same
            // move to MainActivity as the branch above.
            User user = preferences.getUserData();
            user.setApp_location_access("1");
            preferences.setUserData(user);

            Intent intent = new Intent(LocationAccessforTravelActivity.this, com.brimelio.english.MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }

    /**
     * Asks LocationManager whether the GPS provider is on. If it is, MainActivity opens as a fresh
     * task; if not, the dialog is shown and both its buttons open MainActivity. In this file it is
     * called only from the grant branch of onPermissionResult.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            Intent intent = new Intent(LocationAccessforTravelActivity.this, com.brimelio.english.MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The dialog is not cancelable, so back or a touch outside cannot dismiss it; the user must
     * press one of the two buttons, and both write flag "1" and open MainActivity.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.location_popup_title)
                .setCancelable(false)
                .setPositiveButton(R.string.text_yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // MainActivity is opened first and the settings screen right after, in its
                        // own task so it stays on top. The flag is written before both, so it reads
                        // "1" whether or not the user turns GPS on.
                        User user = LocationAccessforTravelActivity.preferences.getUserData();
                        user.setApp_location_access("1");
                        LocationAccessforTravelActivity.preferences.setUserData(user);
                        Intent intent = new Intent(LocationAccessforTravelActivity.this, com.brimelio.english.MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                })
                .setNegativeButton(R.string.text_no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        User user = LocationAccessforTravelActivity.preferences.getUserData();
                        user.setApp_location_access("1");
                        LocationAccessforTravelActivity.preferences.setUserData(user);

                        Intent intent = new Intent(LocationAccessforTravelActivity.this, com.brimelio.english.MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                        // Only the negative button cancels the dialog explicitly, and it does so
                        // after MainActivity has been started.
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Takes no arguments, so it overloads rather than overrides Activity's
     * requestPermissions(String[], int); a new RxPermissions is built on each call, from either
     * click handler.
     */
    public void requestPermissions() {
        // The requested permissions are reported to onPermissionResult as one combined result
        RxPermissions permissionManager = new RxPermissions(this);
        // requestEachCombined calls onPermissionResult once for both permissions, so its flag
        // write and its move to MainActivity happen once.
        permissionManager.requestEachCombined(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION).subscribe(this::onPermissionResult);
    }

    /**
     * Writes flag "3". On API 23 and later it finishes this screen when fine location is already
     * granted and otherwise requests both permissions; below API 23 it only writes the flag.
     * Unlike onAllowClick it never calls the language API.
     */
    private void onPermissionClick(View view) {

        User prefUser = BaseActivity.prefrences.getUserData();
        prefUser.setApp_location_access("3");
        preferences.setUserData(prefUser);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only fine location is checked, so a user holding coarse location alone still goes
            // through requestPermissions.
            if (ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                finish();
            } else {
                requestPermissions();
            }
        }

    }

    /**
     * Writes flag "3", starts the permission request, then queues the language upload right away,
     * without waiting for the permission answer, which arrives later in onPermissionResult and
     * overwrites the flag.
     */
    private void onAllowClick(View view) {
        User prefUser = preferences.getUserData();
        prefUser.setApp_location_access("3");
        preferences.setUserData(prefUser);
        requestPermissions();
        callUpDateLanguageApi();
    }

    // Static entry points for LocationAccessClickListener.
    static void invokeOnAllowClick(LocationAccessforTravelActivity activity, View view) {
        activity.onAllowClick(view);
    }

    /**
     * Same pattern as above for the popup card path; both wrappers let another class reach the
     * private handlers.
     */
    static void invokeOnPermissionClick(LocationAccessforTravelActivity activity, View view) {
        activity.onPermissionClick(view);
    }


    /**
     * Only a RESULT_OK reply for RcodeLanguage is used; a cancelled picker leaves the label, the
     * stored language and the locale unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == RcodeLanguage) {
            if (resultCode == RESULT_OK) {
                // The picker returns the chosen language name under "selected_data"; it is shown,
                // stored in BaseActivity's store, and then turned into a locale. Example: choosing
                // "Spanish" stores "Spanish" and applies locale "es" when the device language is
                // not Spanish.
                String result = intent.getStringExtra("selected_data");
                tv_language.setText(result);
                User user = BaseActivity.prefrences.getUserData();
                user.setLanguage(result);
                BaseActivity.prefrences.setUserData(user);
                setDefaultLanguage();
            }
        }
    }

    /**
     * Reads the cached name and code pair from the "prefs_mode" file. If the cached name equals
     * the stored language, ignoring case, it reapplies the cached code without any lookup;
     * otherwise it works out a code, applies it and overwrites the cache. Example: cache
     * ("English", "en") and stored "Hindi" on a non-Hindi device gives "hi", applied and cached as
     * ("Hindi", "hi").
     */
    private void setDefaultLanguage() {
        SharedPreferences sharedpreferences_check_mode = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        String type = sharedpreferences_check_mode.getString("view_language_type", "");
        String language_s = sharedpreferences_check_mode.getString("view_language_local_txt", "");

        if (type.equalsIgnoreCase(BaseActivity.prefrences.getUserData().getLanguage())) {
            setAppLocale(language_s);
        } else {
            // An unlisted language keeps the previously stored locale code
            String language = language_s;
            // Checked before the name table, so a stored language equal to the device language's
            // name takes the device's own code; e.g. "German" on a German device gives
            // Locale.getDefault().getLanguage(), "de".
            if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase(mobileDefaultLanguage)) {
                language = Locale.getDefault().getLanguage();
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Hindi")) {
                language = "hi";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("English")) {
                language = "en";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Urdu")) {
                language = "ur";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Thai")) {
                language = "th";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Malay")) {
                language = "ms";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Indonesian")) {
                language = "in";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Afrikanns")) {
                language = "af";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Albanian")) {
                language = "sq";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Arabic")) {
                language = "ar";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Armenian")) {
                language = "hy";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Bengali")) {
                language = "bn";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Basque")) {
                language = "eu";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Bulgarian")) {
                language = "bg";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Catalan")) {
                language = "ca";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Chinese (Mandarin)")) {
                language = "zh";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Czech")) {
                language = "cs";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Dutch")) {
                language = "nl";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Danish")) {
                language = "da";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Estonian")) {
                language = "et";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("French")) {
                language = "fr";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Finnish")) {
                language = "fi";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Georgian")) {
                language = "ka";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("German")) {
                language = "de";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Greek")) {
                language = "el";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Gujarati")) {
                language = "gu";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Hebrew")) {
                language = "iw";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Hungarian")) {
                language = "hu";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Icelandic")) {
                language = "is";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Irish")) {
                language = "ga";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Italian")) {
                language = "it";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Japanese")) {
                language = "ja";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Javanese")) {
                language = "jv";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Korean")) {
                language = "ko";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Latin")) {
                language = "la";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Latvian")) {
                language = "lv";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Lithuanian")) {
                language = "lt";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Macedonian")) {
                language = "mk";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Malayalam")) {
                language = "ml";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Maltese")) {
                language = "mt";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Maori")) {
                language = "mi";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Marathi")) {
                language = "mr";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Mongolian")) {
                language = "mn";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Nepali")) {
                language = "ne";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Norwegian")) {
                language = "no";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Persian")) {
                language = "fa";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Polish")) {
                language = "pl";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Portuguese")) {
                language = "pt";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Punjabi")) {
                language = "pa";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Quechua")) {
                language = "qu";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Romanian")) {
                language = "ro";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Russian")) {
                language = "ru";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Samoan")) {
                language = "sm";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Serbian")) {
                language = "sr";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Slovak")) {
                language = "sk";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Slovenian")) {
                language = "sl";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Spanish")) {
                language = "es";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Swahili")) {
                language = "sw";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Swedish")) {
                language = "sv";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Tamil")) {
                language = "ta";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Tatar")) {
                language = "tt";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Telugu")) {
                language = "te";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Turkish")) {
                language = "tr";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Ukranian")) {
                language = "uk";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Uzbek")) {
                language = "uz";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Vietnamese")) {
                language = "vi";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Welsh")) {
                language = "cy";
            } else if (BaseActivity.prefrences.getUserData().getLanguage().equalsIgnoreCase("Xhosa")) {
                language = "xh";
            }

            // Applied before the cache is written, so the cache records the code that is actually
            // in use.
            setAppLocale(language);
            SharedPreferences sp = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The removes and puts share one editor, so after commit the file holds just the new
            // name and code pair.
            editor.remove("view_language_type");
            editor.remove("view_language_local_txt");
            editor.putString("view_language_type", BaseActivity.prefrences.getUserData().getLanguage());
            editor.putString("view_language_local_txt", language);
            // commit writes synchronously, so a later setDefaultLanguage call, such as the one
            // from onActivityResult, reads the new pair.
            editor.commit();

        }
    }

    /**
     * Sets the locale on this activity's Resources configuration in place through
     * updateConfiguration; views already inflated keep their old text until they are loaded again.
     * The code is lowercased first, so "EN" and "en" give the same locale.
     */
    private void setAppLocale(String localeCode) {
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(new Locale(localeCode.toLowerCase()));
        resources.updateConfiguration(configuration, displayMetrics);

    }

    /**
     * Sends the stored language with the username and token. A successful reply is toasted with
     * the server's message and a failure is dropped silently. Called only from onAllowClick, after
     * its flag write, so it reads the user record that write saved.
     */
    private void callUpDateLanguageApi() {
        Log.e("PREFERENCELANGUAGE", "callUpDateLanguageApi: " + preferences.getUserData().getLanguage());
        APIClient.getClient(LocationAccessforTravelActivity.this).create(ApiInterface.class).
                callUpDateLanguageApi(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), preferences.getUserData().getLanguage())
                .enqueue(new Callback<com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse>() {
                    @Override
                    public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {

                        if (response.isSuccessful()) {
                            // The toast uses this activity as its context and appears whenever the
                            // reply arrives, which may be after MainActivity has opened.
                            Toast.makeText(LocationAccessforTravelActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse> call, Throwable t) {

                    }
                });
    }

}
