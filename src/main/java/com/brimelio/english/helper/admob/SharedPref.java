/*
 * Opens two preference stores on the Facebook SDK's application context and creates a
 * RemoteConfig. All five getters delegate to that RemoteConfig, to read ad unit ids, the publisher
 * id, the ad app id and the privacy policy URL.
 */
package com.brimelio.english.helper.admob;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

@SuppressWarnings("WeakerAccess")
public class SharedPref {

    private static final String FIRST_LAUNCH = "_.FIRST_LAUNCH";
    /**
     * OPEN_COUNTER starts at MAX_OPEN_COUNTER, which is 50. It is static and not final, so any
     * code can change it, and the change is shared across every SharedPref instance.
     */
    public  static final int    MAX_OPEN_COUNTER = 50;
    public  static       int    OPEN_COUNTER = MAX_OPEN_COUNTER;
    private static final String INFO_DATA = "_.INFO_DATA_KEY";
    private static final String BUYER_PROFILE = "_.BUYER_PROFILE_KEY";
    private static final String FCM_PREF_KEY = "_.FCM_PREF_KEY";
    private SharedPreferences sharedPreferences;
    private SharedPreferences prefs;
    private Context context;
    private RemoteConfig remoteConfig;

    public SharedPref(Context context) {
        try {
            // The context argument is replaced by FacebookSdk.getApplicationContext() and never used.
            // If setup throws, the trace is printed and the fields stay null.
            context = FacebookSdk.getApplicationContext();
            // Two stores are opened: the private file named MAIN_PREF and the default preferences,
            // held in prefs.
            this.sharedPreferences = context.getSharedPreferences("MAIN_PREF", Context.MODE_PRIVATE);
            this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
            this.remoteConfig = new RemoteConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the constructor caught an exception, remoteConfig is null. In that case this getter
     * returns null, and each delegating getter below throws NullPointerException.
     */
    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    public String getBannerUnitId() {
        return remoteConfig.getBannerUnitId();
    }

    public String getInterstitialUnitId() {
        return remoteConfig.getInterstitialUnitId();
    }

    public String getPublisherId() {
        return remoteConfig.getPublisherId();
    }

    public String getAdAppId() {
        return remoteConfig.getAdAppId();
    }

    public String getPrivacyPolicyUrl() {
        return remoteConfig.getPrivacyPolicyUrl();
    }
}
