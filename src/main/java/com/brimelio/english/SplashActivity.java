/*
 * Launch screen that collects navigation hints from the starting intent and then, after delaytime
 * milliseconds, replaces itself with the next screen. onCreate clears the Brimelio_Filter
 * preferences and copies notification extras and any dynamic-link deep link into the static
 * fields. It then creates prefrences and calls initData, which chooses MainActivity or
 * ProfileActivity from the stored user and writes a video_tag_open value to the prefs_mode
 * preferences. The static fields outlive this activity within the process. createLink is a
 * separate static helper that blocks until a short link is built.
 */
package com.brimelio.english;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.service.FcmTokenRegistrationService;
import com.brimelio.english.utils.BadgeUtils;

import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Main-thread handler, used only for the delayed route taken when a user is already stored.
     */
    public final Handler handler = new Handler();
    /**
     * Delay in milliseconds before either route in initData starts the next screen.
     */
    public final int delaytime = 1000;
    /**
     * Empty until a resolved dynamic link contains "link/" followed by at least two characters;
     * initData only sees a value set before its delayed run.
     */
    public static String deepLinkValueForNavigation = "";
    /**
     * Set from notification extras; a non-empty value makes initData write video_tag_open as 6,
     * and it is checked before the deep link value.
     */
    public static String notificationIdentifierForNavigation = "";
    public static String notificationImage = "";
    /**
     * Set true by both notification paths and never reset here, so once a notification launched
     * the app it stays true for the rest of the process.
     */
    public static Boolean isFromFlowOne = false;
    public SharedPrefrences prefrences;

    //builds a short firebase dynamic link for the given value
    public static String createLink(String linkValue, final Activity activity) {
        // One-element array so the anonymous listener, which can only capture effectively final
        // locals, can write the result; it starts as the empty string that is returned on failure.
        final String[] link = {""};

        tc.j_2 dynamicLinks = (tc.j_2) sc.a_2.a();
        c8.i_2 builder = new c8.i_2(dynamicLinks);

        Uri uri = Uri.parse("https://links.app.example/travplan-c=" + linkValue);
        builder.H(uri);
        builder.G();

        Bundle bundle = new Bundle();
        // The bundle carries this package name under apn and a fixed 125 under amv, and the next
        // line merges it into the builder's parameters.
        bundle.putString("apn", "com.brimelio.english");
        bundle.putInt("amv", 125);
        ((Bundle) builder.d).putAll(bundle);

        // Fails fast with IllegalArgumentException when the parameters hold no apiKey, before any
        // request is sent.
        if (((Bundle) builder.c).getString("apiKey") == null) {
            throw new IllegalArgumentException("Missing API key. Set with setApiKey().");
        }

        // Set dynamic link suffix
        ((Bundle) builder.c).putInt("suffix", 2);

        tc.j_2 client = (tc.j_2) builder.b;
        Bundle parameters = (Bundle) builder.c;
        tc.j_2.b(parameters);

        // The listener is tied to activity and the Tasks API removes it when the activity stops,
        // so the returned value relies on the await below, not on this callback.
        Task<ShortDynamicLink> request = client.a.doWrite(new tc.g_2(parameters))
                .addOnCompleteListener(activity, new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri mShortLink = task.getResult().getShortLink();
                            Log.d("DynamicLinkCreated", mShortLink.toString());
                            link[0] = mShortLink.toString();
                        }
                    }
                });
        // Waits for the request so the short link is returned; call this off the main thread.
        try {
            // Blocks until the request finishes; a failed request raises ExecutionException, which
            // is only printed, and link[0] then stays the empty string.
            link[0] = Tasks.await(request).getShortLink().toString();
        } catch (ExecutionException | InterruptedException e) {
            e.printStackTrace();
        }
        return link[0];
    }

    //get link from firebase dynamic links.
    private void getDataFromDynamicLinks() {
        sc.a_2 linkDynamic = sc.a_2.a();
        Intent intent = getIntent();
        tc.j_2 dynamicLinks = (tc.j_2) linkDynamic;
        PendingDynamicLinkData fdlApiResult = null;
        String dataString = null;
        if (intent != null) {
            dataString = intent.getDataString();
        }
        // Sends the launch intent's data string, or null when there is no intent; this request's
        // task feeds the success listener unless the intent supplies the data itself.
        Task task = dynamicLinks.a.doWrite(new tc.i_2(dynamicLinks.b, dataString));

        if (intent != null) {
            // When the intent already carries serialized DynamicLinkData under this extra key,
            // that data becomes the result directly, and the request's own task is no longer
            // listened to.
            DynamicLinkData data = SafeParcelableSerializer.deserializeFromIntentExtra(intent,
                    "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA", DynamicLinkData.CREATOR);
            if (data != null) {
                fdlApiResult = new PendingDynamicLinkData(data);
            }
            if (fdlApiResult != null) {
                task = Tasks.forResult(fdlApiResult);
            }
        }
        // Both listeners are tied to this activity and stop receiving results once it stops.
        task.addOnSuccessListener(this, new OnSuccessListener<PendingDynamicLinkData>() {
            @Override
            public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                // Get deep link from result (may be null if no link is found)
                Uri deepLink = null;
                if (pendingDynamicLinkData != null) {
                    String deepLinkString = null;

                    DynamicLinkData mDynamicLinkData = pendingDynamicLinkData.a;
                    if (mDynamicLinkData != null) {
                        deepLinkString = mDynamicLinkData.getDeepLink();
                    }
                    // A result without a deep link leaves deepLinkValueForNavigation unchanged.
                    if (deepLinkString == null) {
                        return;
                    }
                    deepLink = Uri.parse(deepLinkString);
                    Log.d("DynamicLink", deepLink.toString());
                    // Takes the text after the first "link/": for example ".../link/ab12" splits
                    // into ".../" and "ab12", giving ab12. A link with no "link/" gives one part
                    // and dlValue null, and any text after a second "link/" is dropped.
                    String[] dlParts = deepLink.toString().split("link/");
                    String dlValue = dlParts.length > 1 ? dlParts[1] : null;
                    // Values of one character, such as "a", are ignored.
                    if (dlValue != null && dlValue.length() > 1) {
                        Log.d("DeepLinkValue", dlValue);
                        deepLinkValueForNavigation = dlValue;
                    }
                }
            }
        })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failure is only logged, so the navigation value keeps whatever it held
                        // before.
                        Log.w("DynamicLink", "getDynamicLink:onFailure", e);
                    }
                });
    }

    private void getDataFromNotification(Uri deepLink) {
    }

    /**
     * Reads the notification payload from the launch extras: an identifier extra wins over a
     * message extra, and a message extra must hold JSON with an identifier. Any exception is
     * swallowed; a JSON parse error or a missing identifier key happens before any field is set.
     */
    private void getDataFromNotification() {
        try {
            if (getIntent().getExtras() != null) {
                if (getIntent().getExtras().containsKey("identifier")) {
                    notificationIdentifierForNavigation = getIntent().getExtras().getString("identifier");
                    // Null when the extras lack profilePic.
                    notificationImage = getIntent().getExtras().getString("profilePic");
                    Log.d("IdentifierData", notificationIdentifierForNavigation);
                    SplashActivity.isFromFlowOne = true;
                } else if (getIntent().getExtras().containsKey("message")) {
                    String message = getIntent().getExtras().getString("message");
                    JSONObject messageData = new JSONObject(message);
                    String messageValue = messageData.getString("identifier");
                    notificationIdentifierForNavigation = messageValue;
                    // Both branches set isFromFlowOne; without profilePic, notificationImage keeps
                    // its previous value.
                    if (messageData.has("profilePic")) {
                        String pp = messageData.getString("profilePic");
                        notificationImage = pp;
                        Log.d("Identifier", messageValue);
                        SplashActivity.isFromFlowOne = true;
                    } else {
                        Log.d("Identifier", messageValue);
                        SplashActivity.isFromFlowOne = true;
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * opens the next screen after a short delay.
     */
    private void initData() {
        // prefrences must already exist; onCreate creates it before calling this.
        Log.d("Checking_Preference", "run: " + prefrences.getUserData());
        // No stored user: after delaytime milliseconds, on the Timer's own background thread, a
        // placeholder user is saved so later getUserData calls return non-null, and then
        // MainActivity opens.
        if (prefrences.getUserData() == null) {
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    User user;
                    // The placeholder is written after clearAllCache, so it is not wiped by it.
                    prefrences.clearAllCache();
                    user = new User();
                    user.setUserid("");
                    user.setWpuserid("");
                    user.setUsername("");
                    user.setEmail("");
                    user.setUname("");
                    user.setToken("");
                    user.setCountry("");
                    user.setAccess("");
                    user.setPhoto("");
                    user.setPhone("");
                    user.setFirst_login(false);
                    user.setActive("");
                    user.setPhoto_status("");
                    user.setProfileCompleteness(0.0F);

                    user.setApp_location_access("");
                    // Unlike the empty string fields, timeline_static_view starts as "2" and
                    // post_count as 1.
                    user.setTimeline_static_view("2");
                    user.setPost_count(1);
                    Log.e("Alex1", " phone number");
                    prefrences.setUserData(user);

                    SharedPreferences sp = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.remove("video_tag_open");
                    editor.putInt("video_tag_open", 5);
                    // commit writes synchronously, so the value is stored before MainActivity
                    // starts.
                    editor.commit();

                    Intent i = new Intent(SplashActivity.this, MainActivity.class);
                    // CLEAR_TASK together with NEW_TASK empties the task, so pressing back in
                    // MainActivity does not return to the splash.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                    // Cancelling after the single run ends the Timer thread, which would otherwise
                    // stay alive with nothing scheduled.
                    timer.cancel();
                }
            }, delaytime);
        } else {
            // Stored user: the route runs on the main thread after delaytime milliseconds.
            handler.postDelayed(new Runnable() {
                @SuppressLint("CommitPrefEdits")
                @Override
                public void run() {
                    // A non-null tmp_token opens ProfileActivity, but the URL uses the stored
                    // token, not tmp_token. With username u1 and token t1 the URL is
                    // ".../English/user/u1?token=t1&username=u1&device=app", and neither value is
                    // encoded.
                    if (prefrences.getUserData().getTmp_token() != null) {
                        StringBuilder url = new StringBuilder("https://www.app.example/English/user/");
                        url.append(prefrences.getUserData().getUsername()).append("?token=");
                        url.append(prefrences.getUserData().getToken()).append("&username=");
                        url.append(prefrences.getUserData().getUsername()).append("&device=app");
                        Log.i("url_value", url.toString());
                        Intent startPlanActivity = new Intent(SplashActivity.this, ProfileActivity.class);
                        startPlanActivity.putExtra("url", url.toString());
                        startPlanActivity.putExtra("age_diff", "1");
                        startPlanActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startPlanActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startPlanActivity);
                    } else {
                        // video_tag_open becomes 6 when a notification identifier is present or,
                        // failing that, a deep link value, and 5 otherwise; MainActivity opens in
                        // all three cases.
                        if (notificationIdentifierForNavigation.length() > 0) {
                            SharedPreferences sp = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.remove("video_tag_open");
                            editor.putInt("video_tag_open", 6);
                            editor.commit();

                        } else if (deepLinkValueForNavigation.length() > 0) {
                            SharedPreferences sp = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.remove("video_tag_open");
                            editor.putInt("video_tag_open", 6);
                            editor.commit();
                        } else {
                            SharedPreferences sp = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.remove("video_tag_open");
                            editor.putInt("video_tag_open", 5);
                            editor.commit();
                        }

                        Intent startPlanActivity = new Intent(SplashActivity.this, MainActivity.class);
                        startPlanActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startPlanActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startPlanActivity);
                    }
                }
            }, delaytime);

        }
    }


    /**
     * All three branches call initData, so the permission outcome does not change the route.
     */
    void handlePermissionResult(com.tbruyelle.rxpermissions2.Permission permissionResult) throws Exception {
        if (permissionResult.b) {
            initData();
        } else if (permissionResult.c) {
            initData();
        } else {
            initData();
        }
    }


    /**
     * Called from every onResume, so the service is started each time this screen resumes; any
     * exception from startService is ignored.
     */
    private void sendFcmRegistrationToken() {
        try {
            Intent intent = new Intent(this, FcmTokenRegistrationService.class);
            startService(intent);
        } catch (Exception e) {

        }
    }

    /**
     * Logs, for each signing certificate, the Base64 of its SHA-1 digest. Base64.DEFAULT
     * appends a line break.
     */
    public void generateHashkey() {
        PackageInfo info;

        try {
            info = getPackageManager().getPackageInfo("com.brimelio.english", PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md;
                md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String something = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("KeyHash:", something);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            Log.d("TAG", e1.getMessage(), e1);
        } catch (NoSuchAlgorithmException e) {
            Log.d("TAG", e.getMessage(), e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        try {
            // Every launch clears all keys in the Brimelio_Filter preferences; a failure is only
            // printed and startup continues.
            SharedPreferences mPrefs = getSharedPreferences("Brimelio_Filter", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mPrefs.edit();
            editor.clear();
            editor.commit();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Order matters: the notification fields are set synchronously here, while the
        // dynamic-link value arrives asynchronously and counts only if it lands before initData's
        // delayed route runs.
        getDataFromNotification();
        getDataFromDynamicLinks();
        // Must come before initData, which reads prefrences immediately.
        prefrences = new SharedPrefrences(this);
        initData();

        // Each launch resets the saved notification count to 0 and clears the launcher badge.
        prefrences.saveNotificationCount(0);
        BadgeUtils.clearBadge(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        sendFcmRegistrationToken();
    }


    public void requestPermissions() {
        // Both storage permissions are requested together, and each combined result goes to
        // handlePermissionResult.
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> handlePermissionResult(permission));
    }
}
