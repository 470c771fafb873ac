/*
 * Signs a user in by email and password, or through Facebook, Google or Twitter, then stores the
 * returned user through prefrences and moves on to the next screen. onCreate prepares the Twitter
 * kit and then runs initComponent, initData and initClickListner in that order, because the later
 * two use the views and the static auth that the first one sets. Provider results come back
 * through onActivityResult or the button callbacks. They pass through a Firebase sign-in or a
 * Graph request and end in one of the backend calls doLogin, facebookLogin, doGoogleLogin or
 * loginSocial. The static auth and mGoogleApiClient and the shared appDialogs progress dialog tie
 * these steps together: each request shows the dialog first and its callbacks hide it.
 */
package com.brimelio.english;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Scopes;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.auth.TwitterAuthProvider;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.API.GetApiResult;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.Model.LoginSocial;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.loginModelSucess.LoginSuccessModel;
import com.brimelio.english.Model.profile.UserProfile;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.service.FcmTokenRegistrationService;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements
    GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = "LoginActivity";

    //Faceboook
    private com.facebook.CallbackManager callbackManager;
    /**
     * Request code for the Google sign-in intent. onActivityResult tests it before the Twitter
     * code 140, so it must never equal 140, or Twitter results would be taken for Google ones.
     */
    private static final int RC_SIGN_IN = 7;
    //Gmail
    private GoogleSignInClient mSignInClient;

    /**
     * Created in initData. It is registered with the Facebook button's callback, and
     * onActivityResult passes it every result whose code is not RC_SIGN_IN.
     */
    public com.facebook.CallbackManager mCallbackManager;


    /**
     * Created once in initData. showDialogPassword sets its message, title, view and buttons again
     * on each call before showing it.
     */
    public AlertDialog.Builder alert;
    /**
     * Static, so it outlives a single activity instance. Each initData replaces it; onResume
     * connects it, and onStart, loginSocial and signInGoogle use it to revoke Google access.
     */
    public static GoogleApiClient mGoogleApiClient;
    private TwitterAuthClient mTwitterAuthClient;
    private EditText edtPsw;

    private FirebaseAuth.AuthStateListener authListener;
    /**
     * Read from auth in initComponent and read again in signInCompleteListener once a sign-in task
     * succeeds, so it holds the user of the latest completed sign-in.
     */
    private com.google.firebase.auth.FirebaseUser user;


    public ImageView iv_cancel_login;

    /**
     * Static FirebaseAuth assigned in initComponent. onStart, the complete listeners and the
     * Google and Twitter paths read it, so initComponent must run before any of them.
     */
    public static FirebaseAuth auth;
    /**
     * Static flag set back to TRUE on every onCreate. That same TRUE value is then passed as the
     * last TwitterConfig argument.
     */
    public static Boolean isShowAlertGrpah = Boolean.TRUE;
    /**
     * Starts TRUE and is set to false on the first signInFacebook call. From then on that method
     * skips facebookLogin for the rest of this activity instance.
     */
    public Boolean isShowAlert = Boolean.TRUE;


    private TextView txtSignUp, txtForgotPsw, txtSign;
    public TextView termsTv;
    EditText edtEmail;
    private LoginButton imgFacebook;
    private SignInButton imgGmail;
    private TwitterLoginButton imgTwitter;

    /**
     * Obtained in onCreate before any login path can run, so sentFirebaseLoginEvent can use it
     * without a null check.
     */
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Runs after a sign-in task. On success it shows the progress dialog, then requests
     * user.getIdToken(true) twice: the first result is only logged, and the second feeds
     * getTokenCompleteListener. On failure the dialog is hidden and a toast is shown.
     */
    private final OnCompleteListener<Object> signInCompleteListener = new OnCompleteListener<Object>() {
        @Override
        public void onComplete(Task<Object> task) {
            if (task.isSuccessful()) {
                // Read again here because this listener runs after sign-in. The value stored
                // during initComponent may belong to no user or to an earlier one.
                user = auth.getCurrentUser();
                appDialogs.showProgressDialogMessage("Fetching User Data");
                if (user != null) {
                    Log.e(TAG, "onComplete: " + user.getIdToken(true));
                    user.getIdToken(true).addOnSuccessListener(new OnSuccessListener<com.google.firebase.auth.GetTokenResult>() {
                        @Override
                        public void onSuccess(com.google.firebase.auth.GetTokenResult result) {
                            Log.d(TAG, "GetTokenResult received");
                        }
                    });
                    // Passing true forces Firebase to issue a fresh ID token rather than return a
                    // cached one. Only this request's result reaches getTokenCompleteListener.
                    user.getIdToken(true).addOnCompleteListener(LoginActivity.this.getTokenCompleteListener);
                }
            } else {
                Toast.makeText(mContext, "Authentication failed.", Toast.LENGTH_SHORT).show();
                appDialogs.hideProgressDialog();
            }
        }
    };

    /**
     * On success it hands email, display name, photo and the token string in
     * task.getResult().getToken() to signInGoogle.
     */
    private final OnCompleteListener<com.google.firebase.auth.GetTokenResult> getTokenCompleteListener = new OnCompleteListener<com.google.firebase.auth.GetTokenResult>() {
        @Override
        public void onComplete(Task<com.google.firebase.auth.GetTokenResult> task) {
            if (task.isSuccessful()) {
                // The ID token of the signed-in Firebase user. It is passed on to signInGoogle as
                // google_token, together with the profile fields read below.
                String accessToken = task.getResult().getToken();
                Log.d(TAG, "accessToken received");
                com.google.firebase.auth.FirebaseUser currentUser = auth.getCurrentUser();
                // Email and name come from auth at the moment the token arrives, not from the user
                // field, so they match whoever is signed in then.
                String email = currentUser.getEmail();
                String displayName = currentUser.getDisplayName();
                // With no photo url getPhotoUrl() is null, and the concatenation below passes the
                // text "null", not an empty string.
                Uri photoUrl = auth.getCurrentUser().getPhotoUrl();
                signInGoogle(email, displayName, photoUrl + "", accessToken);
            } else {
                Log.e("TAG", String.valueOf(task.getException()));
                Toast.makeText(mContext, "Authentication failed.", Toast.LENGTH_SHORT).show();
                appDialogs.hideProgressDialog();
                Log.d("TAG", "Loading on get token complete listener");
            }
        }
    };

    /**
     * Twitter.instance is set before setContentView inflates the layout that holds imgTwitter.
     * After that the three init methods run, and the cache is cleared last.
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens, even if edtEmail takes focus.
        getWindow().setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        Log.e(TAG, "Login Activity On Create!");
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Resets the static flag to TRUE on each creation and keeps that value in aBoolean for the
        // TwitterConfig call below.
        Boolean aBoolean = isShowAlertGrpah = Boolean.TRUE;

        // Twitter kit initialization
        Context context = getApplicationContext();
        com.vungle.warren.downloader.b_2 logger = new com.vungle.warren.downloader.b_2(3, 5);
        // The consumer key and secret come from the string resources R.string.twitter_key and
        // R.string.twitter_secret.
        TwitterAuthConfig authConfig = new TwitterAuthConfig(getString(R.string.twitter_key), getString(R.string.twitter_secret));
        TwitterConfig config = new TwitterConfig(context, logger, authConfig, null, aBoolean);
        // The null check inside the class lock creates Twitter.instance once per process, so a recreated
        // activity keeps the first config.
        synchronized (Twitter.class) {
            if (Twitter.instance == null) {
                Twitter.instance = new Twitter(config);
            }
        }
        setContentView(R.layout.activity_login2);
        initComponent();
        initData();
        initClickListner();
        // Runs on every creation, including recreation after a configuration change, and only
        // after the views and listeners are in place.
        prefrences.clearAllCache();
    }


    @Override
    public void initComponent() {

        // Must be set here, before onStart runs, because onStart reads the static auth field right
        // after creation.
        auth = FirebaseAuth.getInstance();
        user = auth.getCurrentUser();

        //initiation
        iv_cancel_login = findViewById(R.id.iv_cancel_login);

        edtEmail =  findViewById(R.id.edtEmail);
        edtPsw = findViewById(R.id.edtPsw);
        txtSign =  findViewById(R.id.txtSign);
        //Facebook
        imgFacebook =  findViewById(R.id.imgFacebook);
        imgGmail =  findViewById(R.id.imgGmail);
        imgTwitter = findViewById(R.id.imgTwitter);

        //signup
        txtSignUp =  findViewById(R.id.txtSignUp);
        txtForgotPsw =  findViewById(R.id.txtForgotPsw);

        termsTv = findViewById(R.id.termsTv);

        // The text is built in pieces. Each link phrase is appended first, and its span then runs
        // from sb.length() minus the phrase length up to sb.length(), so only that phrase is
        // clickable.
        String text = "By continuing, you agree to our ";
        SpannableStringBuilder sb = new SpannableStringBuilder(text);

        // term of service

        String termsText = "Terms of Service";
        sb.append(termsText);
        ClickableSpan clickableSpan_Terms = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.tripapp.example/English/termsofuse/?device=app");
                intent.putExtra("title", "Term of Use");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the span takes only this black colour and skips the
                // default link colour and underline.
                int blackColor = androidx.core.content.ContextCompat.getColor(LoginActivity.this, R.color.black);
                ds.setColor(blackColor);
            }
        };
        // Worked numbers: the prefix is 32 characters and "Terms of Service" is 16, so after the
        // append the length is 48 and the span covers 32 to 48.
        sb.setSpan(clickableSpan_Terms, sb.length() - termsText.length(), sb.length(), 0);

        String text2 = " and acknowledge that you have read our ";
        sb.append(text2);

        // privacy policy
        String policyText = "Privacy Policy";
        sb.append(policyText);
        ClickableSpan clickableSpan_Policy = new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
                intent.putExtra("url", "https://www.tripapp.example/English/privacy-policy-2/?device=app");
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                int blackColor = androidx.core.content.ContextCompat.getColor(LoginActivity.this, R.color.black);
                ds.setColor(blackColor);
            }
        };
        // The same rule again: 48 plus the 40 characters of text2 gives 88, and the 14-character
        // "Privacy Policy" makes the span cover 88 to 102.
        sb.setSpan(clickableSpan_Policy, sb.length() - policyText.length(), sb.length(), 0);

        String text3= " to learn know how we collect, use, and share your data. ";
        sb.append(text3);

        // Without LinkMovementMethod the spans would still draw, but their onClick would never be
        // called on a tap.
        termsTv.setMovementMethod(LinkMovementMethod.getInstance());
        termsTv.setText(sb, TextView.BufferType.SPANNABLE);

        getDataFromNotification();
    }

    /**
     * Reads the static identifier from SplashActivity. Only the value "activation_successful"
     * shows a dialog; an empty value returns at once, and any other value does nothing.
     */
    private void getDataFromNotification() {
        // If the identifier is null, isEmpty throws NullPointerException, and the catch below only
        // logs it.
        try {
            Log.e(TAG, "Login: " + SplashActivity.notificationIdentifierForNavigation);
            if (!SplashActivity.notificationIdentifierForNavigation.isEmpty()) {
                if (SplashActivity.notificationIdentifierForNavigation.equals("activation_successful")) {
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(LoginActivity.this);
                        // create() is called before title, message and button are set, so those
                        // calls go to the AlertDialog itself rather than to the builder.
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.setTitle("Account Activation");
                        alertDialog.setMessage("Your account has been activated. You can log in.");
                        // The positive button only dismisses the dialog, through the static method
                        // reference below that matches DialogInterface.OnClickListener.
                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", LoginActivity::dismissActivationDialog);
                        alertDialog.show();

                }
            } else {
                return;
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e.getMessage());
        }
    }

    static void dismissActivationDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    static void dismissPasswordDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void initClickListner() {
        iv_cancel_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping login stores a blank guest user: empty strings, first_login false,
                // completeness 0, timeline view "2" and post count 1, none of it from the server.
                User userModal = new User();
                userModal.setUserid("");
                userModal.setWpuserid("");
                userModal.setUsername("");
                userModal.setEmail("");
                userModal.setUname("");
                userModal.setToken("");
                userModal.setCountry("");
                userModal.setAccess("");
                userModal.setPhoto("");
                userModal.setPhone("");
                userModal.setFirst_login(false);
                userModal.setActive("");
                userModal.setPhoto_status("");
                userModal.setProfileCompleteness(0.0f);
                userModal.setApp_location_access("");
                userModal.setTimeline_static_view("2");
                userModal.setPost_count(1);
                Log.e("Tester1", " phone number");

                prefrences.setUserData(userModal);
                SharedPreferences.Editor editor = LoginActivity.this.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                editor.remove("video_tag_open");
                // The guest path writes 5, while doLogin and loginSocial write 6. remove then
                // putInt leaves one value, and commit writes it synchronously before MainActivity
                // starts.
                editor.putInt("video_tag_open", 5);
                editor.commit();

                Intent intent2 = new Intent(LoginActivity.this, MainActivity.class);
                // Together these two flags clear the task, so Back from the new
                // screen does not return to login.
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
            }
        });

        txtSign.setOnClickListener(this::onClick);
        imgGmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The intent is built from the static client set in initData. Its result comes
                // back to onActivityResult under RC_SIGN_IN.
                Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(LoginActivity.mGoogleApiClient);
                LoginActivity.this.startActivityForResult(signInIntent, RC_SIGN_IN);
            }
        });

        txtSignUp.setOnClickListener(this::openRegistration);

        txtForgotPsw.setOnClickListener(this::openForgotPassword);

        // This listener on the whole view opens the privacy page. The two spans built in
        // initComponent handle taps on their own phrases.
        termsTv.setOnClickListener(this::openPrivacyPolicy);
    }

    private void onClick(View view) {
        // All whitespace is removed before the length test, so an email field holding only spaces
        // counts as empty and stops here with a field error.
        if (edtEmail.getText().toString().replaceAll("\\s", "").length() == 0) {
            edtEmail.setError("Email must be required");
            return;
        }
        // The password must be at least 4 characters long. For example, "abc" (3) stops with the
        // toast, and "abcd" (4) goes on to doLogin.
        if (edtPsw.getText().toString().length() < 4) {
            Toast.makeText(mContext, "Password must be 8 characters long", Toast.LENGTH_SHORT).show();
            return;
        }
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(txtSign.getWindowToken(), 0);
        doLogin();
        Log.e("Customer-LOGIN", "LOGIN");
    }

    @Override
    public void initData() {
        Log.e(TAG, "initData: called ");
        alert = new AlertDialog.Builder(this);
        String serverClientId = getString(R.string.google_id);
        // Asks for the email, the Drive app-folder scope, an id token and a server auth code for
        // the client id in R.string.google_id.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(new Scope(Scopes.DRIVE_APPFOLDER))
            .requestServerAuthCode(serverClientId)
            .requestIdToken(serverClientId)
            .requestEmail()
            .build();
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
            .enableAutoManage(this /* FragmentActivity */, this /* OnConnectionFailedListener */)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build();
        // Replaces the default label; setGooglePlusButtonText changes only the first TextView
        // child of the button.
        setGooglePlusButtonText(imgGmail, "Continue with Google");
        imgGmail.setColorScheme(SignInButton.COLOR_DARK);
        // On success the session in sessionResult.data is exchanged in
        // handleTwitterSession. On failure only a toast is shown.
        imgTwitter.setCallback(new com.twitter.sdk.android.core.Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> sessionResult) {
                handleTwitterSession(sessionResult.data);

            }

            @Override
            public void failure(TwitterException twexp) {
                Toast.makeText(mContext, "Please login with valid credentials!!!", Toast.LENGTH_SHORT).show();
            }
        });
        // Facebook login
        mCallbackManager = new com.facebook.internal.CallbackManagerImpl();
        // email is among the requested permissions because onFacebookGraphResponse stops the login
        // when the Graph result has no email.
        imgFacebook.setPermissions(Arrays.asList("public_profile", "email", "user_friends", "user_birthday"));
        com.facebook.FacebookCallback<LoginResult> facebookCallback = new com.facebook.FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                handleFacebookAccessToken(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(com.facebook.FacebookException error) {
                Log.e("FacebookError:", error.getMessage());
            }
        };
        // Register the callback on the login button's login manager
        ((LoginManager) imgFacebook.v0.getValue()).registerCallback(mCallbackManager, facebookCallback);
        // The code below keeps a single callback manager on the button. It fills the field when it
        // is empty and leaves a different manager already there in place, logging a warning.
        com.facebook.CallbackManager registeredCallbackManager = imgFacebook.z0;
        if (registeredCallbackManager == null) {
            imgFacebook.z0 = mCallbackManager;
        } else if (registeredCallbackManager != mCallbackManager) {
            Log.w(LoginButton.B0,
                "You're registering a callback on the one Facebook login button with two different callback managers. It's almost wrong and may cause unexpected results. Only the first callback manager will be used for handling activity result with androidx.");
        }
    }


    /**
     * Walks only the direct children of the button, sets the text of the first TextView it finds
     * and returns. If no child is a TextView, nothing changes.
     */
    public void setGooglePlusButtonText(SignInButton signInButton, String buttonText) {
        for (int i = 0; i < signInButton.getChildCount(); i++) {
            View v = signInButton.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                tv.setText(buttonText);
                return;
            }
        }
    }

    /**
     * Builds the event parameters username and login_type and posts them under the name
     * "user_login_event"; the username passed in is the uname from the login response.
     */
    private void sentFirebaseLoginEvent(String type, String username) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("login_type", type);
        mFirebaseAnalytics.a.zzy("user_login_event", bundle);
        Log.d(TAG, "sentFirebaseLoginEvent: ");
    }

    /**
     * Asks the Graph API for the "me" node with id, name, email, gender, birthday and picture. It
     * then hands the JSON, together with the same token, to onFacebookGraphResponse.
     */
    private void handleFacebookAccessToken(AccessToken token) {
        Log.e("LOGIN", "handleFacebookAccessToken:" + token);

        facebook.CallbackWrapper graphCallback = new facebook.CallbackWrapper((json, response) -> onFacebookGraphResponse(token, json, response), 2);
        GraphRequest request = new GraphRequest(token, "me", null, null, graphCallback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,gender,birthday,picture");

        request.setParameters(parameters);

        // executeAsync returns at once. The lambda above runs later, when the Graph response
        // arrives.
        request.executeAsync();
    }

    /**
     * An empty email shows an alert and stops here. If reading "email" throws JSONException, the trace is
     * printed and it is handled as an empty email.
     */
    private void onFacebookGraphResponse(AccessToken token, JSONObject json, GraphResponse response) {
        Log.v("LOGIN", "GraphRequest Response ==> " + response.toString());
        boolean noEmail;
        try {
            // A missing "email" key throws JSONException instead of returning an empty string,
            // which is why the catch also sets noEmail.
            noEmail = json.getString("email").isEmpty();
        } catch (org.json.JSONException ex) {
            ex.printStackTrace();
            noEmail = true;
        }
            if (noEmail) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("Alert");
                builder.setMessage("We're sorry, you need a registered email for social login to TripApp.");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
                return;
            }
        // Only the access token string goes to the backend. The Graph fields above serve just the
        // email check.
        facebookLogin("facebook", token.getToken());

    }

    /**
     * Sends the trimmed email and the untrimmed password. On success it copies the response into a
     * new User, stores it and routes by app_location_access; on error it picks a message or the
     * temporary-token flow.
     */
    private void doLogin() {
        appDialogs.showProgressDialog();
        APIClient.getClient(this).create(ApiInterface.class)
            .doLogin(getEditTextValue(edtEmail).trim(), getEditTextValue(edtPsw)).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.isSuccessful()) {
                    appDialogs.hideProgressDialog();
                    Log.e("Custom_Response", "" + String.valueOf(response.body()));
                    User userModal = new User();
                    userModal.setUserid(response.body().getUserid());
                    userModal.setWpuserid(response.body().getWpuserid());
                    userModal.setUsername(response.body().getUsername());
                    userModal.setEmail(response.body().getEmail());
                    userModal.setUname(response.body().getUname());
                    userModal.setToken(response.body().getToken());
                    userModal.setCountry(response.body().getCountry());
                    userModal.setAccess(response.body().getAccess());
                    userModal.setPhoto(response.body().getPhoto());
                    userModal.setPhone(response.body().getPhone());
                    userModal.setFirst_login(response.body().isFirst_login());
                    userModal.setActive(response.body().getActive());
                    userModal.setPhoto_status(response.body().getPhoto_status());
                    userModal.setProfileCompleteness(response.body().getProfileCompleteness());
                    // Location access and timeline view are fixed to "0" and "1" here, not taken
                    // from the response.
                    userModal.setApp_location_access("0");
                    userModal.setTimeline_static_view("1");
                    userModal.setPost_count(response.body().getPost_count());
                    userModal.setLanguage(response.body().getLanguage());
                    Log.e("Tester1", response.body().getPhone() + " phone number");
                    prefrences.setUserData(userModal);
                    appDialogs.setSuccessToast("Success");
                    SharedPreferences.Editor editor = LoginActivity.this.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                    editor.remove("video_tag_open");
                    editor.putInt("video_tag_open", 6);
                    editor.commit();
                    if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                        // The branches read app_location_access back from prefrences. "1" opens
                        // MainActivity; "2" and "0" both open LocationAccessforTravelActivity; any
                        // other value leaves this screen open.
                        if ("1".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
                            Intent intent2 = new Intent(LoginActivity.this.mContext, MainActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        } else if ("2".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
                            Intent intent2 = new Intent(LoginActivity.this, LocationAccessforTravelActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        } else if ("0".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
                            Intent intent2 = new Intent(LoginActivity.this, LocationAccessforTravelActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        }
                    }
                } else {
                    // An error response is sorted by its msg text, compared without case. "invalid
                    // password" shows the password error, the two not-found texts ask the user to
                    // register, and any other msg starts the temporary-token flow.
                    try {
                        JSONObject errorJson = new JSONObject(response.errorBody().string());
                        if (errorJson.getString("msg").equalsIgnoreCase("invalid password")) {
                            appDialogs.showErrorPopUp("Password is incorrect. Please try again.");
                        } else if (!errorJson.getString("msg").equalsIgnoreCase("Sorry, we can't find an account with that username")
                            && !errorJson.getString("msg").equalsIgnoreCase("Sorry, we can't find an account with that email address")) {
                            // Reading tmp_token first means a body without it throws
                            // JSONException. The catch then shows the generic popup before any
                            // user data is stored.
                            errorJson.getString("tmp_token");
                            User userModal = new User();
                            userModal.setUsername(errorJson.getString("username"));
                            userModal.setToken(errorJson.getString("tmp_token"));
                            userModal.setTmp_token(errorJson.getString("tmp_token"));
                            prefrences.setUserData(userModal);
                            appDialogs.setSuccessToast(errorJson.getString("msg"));
                            String editTextValue = getEditTextValue(edtEmail);
                            String tmpToken = errorJson.getString("tmp_token");
                            // Each part goes through Uri.encode, so spaces or symbols in the
                            // entered email or the token cannot break the query. The entered email
                            // is used both as the path segment and as the username.
                            String url = "https://www.tripapp.example/English/user/" + Uri.encode(editTextValue) + "?token=" + Uri.encode(tmpToken)
                                + "&username=" + Uri.encode(getEditTextValue(edtEmail)) + "&device=app";
                            Log.i("url_value", "Opening profile for " + editTextValue);
                            Intent intent = new Intent(LoginActivity.this.mContext, ProfileActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("age_diff", "1");
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            appDialogs.showErrorPopUp("Your mail id does not exist, please register.");
                        }
                    } catch (Exception e) {
                        appDialogs.showErrorPopUp("Something went wrong,Please try again!");
                    }
                    // Runs after every error outcome, the catch included, so the dialog is hidden
                    // whichever message was shown.
                    appDialogs.hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                appDialogs.hideProgressDialog();
                Toast.makeText(mContext, "Login Failure", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Follows the same pattern as doLogin, but the user fields sit under getMsg() of
     * LoginSuccessModel, language is copied, and a login analytics event is sent on success.
     */
    private void facebookLogin(String media_type, String token) {
        try {
            // A failure to show the dialog is only printed, so the request is still sent.
            appDialogs.showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("LOGIN", "Call Facebook Login Api: ");
        APIClient.getClient(LoginActivity.this).create(ApiInterface.class)
            .facebookLogin(token).enqueue(new Callback<LoginSuccessModel>() {
            @Override
            public void onResponse(Call<LoginSuccessModel> call, Response<LoginSuccessModel> response) {
                if (response.isSuccessful()) {
                    try {
                        appDialogs.hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    User userModal = new User();
                    // getMsg() is read again for each field; a null body or msg would throw here,
                    // outside any try.
                    userModal.setUserid(response.body().getMsg().getUserid());
                    userModal.setWpuserid(response.body().getMsg().getWpuserid());
                    userModal.setUsername(response.body().getMsg().getUsername());
                    userModal.setEmail(response.body().getMsg().getEmail());
                    userModal.setUname(response.body().getMsg().getUname());
                    userModal.setToken(response.body().getMsg().getToken());
                    userModal.setCountry(response.body().getMsg().getCountry());
                    userModal.setAccess(response.body().getMsg().getAccess());
                    userModal.setPhoto(response.body().getMsg().getPhoto());
                    userModal.setPhone(response.body().getMsg().getPhone());
                    userModal.setActive(response.body().getMsg().getActive());
                    userModal.setPhoto_status(response.body().getMsg().getPhoto_status());
                    userModal.setLanguage(response.body().getMsg().getLanguage());
                    userModal.setApp_location_access("0");
                    userModal.setTimeline_static_view("1");
                    userModal.setPost_count(response.body().getMsg().getPost_count());
                    prefrences.setUserData(userModal);
                    appDialogs.setSuccessToast("Success");
                    sentFirebaseLoginEvent("Facebook", response.body().getMsg().getUname());
                    if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                        if ("1".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
                            Intent intent2 = new Intent(LoginActivity.this.mContext, MainActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        } else if ("2".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
                            Intent intent2 = new Intent(LoginActivity.this, LocationAccessforTravelActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        } else if ("0".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
                            Intent intent2 = new Intent(LoginActivity.this, LocationAccessforTravelActivity.class);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        }
                    }
                } else {
                    // Every non-success response takes the temporary-token path. Unlike doLogin,
                    // msg is not checked first.
                    try {
                        JSONObject execption = new JSONObject(
                            response.errorBody().string());
                        // As in doLogin, reading tmp_token first sends a body without it straight
                        // to the catch, before a user is stored.
                        execption.getString("tmp_token");

                        User userModal = new User();
                        userModal.setUsername(execption.getString("username"));
                        userModal.setToken(execption.getString("tmp_token"));
                        userModal.setTmp_token(execption.getString("tmp_token"));
                        prefrences.setUserData(userModal);
                        appDialogs.setSuccessToast(execption.getString("msg"));
                        String url = "https://www.tripapp.example/English/user/" + Uri.encode(getEditTextValue(edtEmail)) + "?token=" + Uri.encode(execption.getString("tmp_token")) +
                            "&username=" + Uri.encode(getEditTextValue(edtEmail)) + "&device=app";
                        Log.i("url_value", "Opening profile for " + getEditTextValue(edtEmail));
                        Intent intent = new Intent(LoginActivity.this.mContext, ProfileActivity.class);
                        intent.putExtra("url", url);
                        intent.putExtra("age_diff", "1");
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        // Hidden here only when everything above succeeded; the catch has its own
                        // hide call.
                        appDialogs.hideProgressDialog();

                    } catch (Exception e) {
                        // Reached when the error body cannot be read or parsed; the progress
                        // dialog is hidden here, as the hide call inside the try is not reached.
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this.mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        appDialogs.hideProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginSuccessModel> call, Throwable t) {
                // Both the hide and the toast sit inside the try, so an exception from either one
                // is only printed.
                try {
                    appDialogs.hideProgressDialog();
                    Toast.makeText(mContext, "Login Failure", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Signs in to Firebase with the Google ID token and no access token. Only after that succeeds
     * is the same ID token sent to the backend through doGoogleLogin; a failure is only logged.
     */
    private void firebaseAuthWithGoogle(String idToken) {
        AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
        // Passing this scopes the listener to the activity, so the Tasks API drops it when the
        // activity stops.
        auth.signInWithCredential(credential).addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) {
                Log.d(TAG, "signInWithCredential:success");
                doGoogleLogin(idToken);
            } else {
                Log.w(TAG, "signInWithCredential:failure", task.getException());
            }
        });
    }

    /**
     * Reads the account from a completed GoogleSignIn task and logs its email, or logs the
     * ApiException status code on failure. Nothing else is done with the result.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            Log.e("check_token_id", String.valueOf(account.getEmail()));
        } catch (ApiException e) {
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
        }
    }

    /**
     * Entering login always clears a leftover session. With no user, the cleanup calls run and the
     * dialog is hidden. With a user, user.getIdToken(false) is requested and the cleanup is chosen by the
     * provider string result.getSignInProvider().
     */
    @Override
    public void onStart() {

        super.onStart();
        com.google.firebase.auth.FirebaseUser currentUser = auth.getCurrentUser();
        Log.d("LoginActivity", "" + currentUser);
        // Two reads of the current user: signedInUser decides the branch, and currentUser only
        // feeds the log lines inside the listener.
        com.google.firebase.auth.FirebaseUser signedInUser = auth.getCurrentUser();
        if (signedInUser == null) {
            LoginManager.getInstance().logOut();
            FirebaseAuth.getInstance().signOut();
            appDialogs.hideProgressDialog();
            return;
        } else {
            // false accepts a cached token, so this can answer without a token refresh.
            signedInUser.getIdToken(false).addOnSuccessListener(new OnSuccessListener<com.google.firebase.auth.GetTokenResult>() {
                @Override
                public void onSuccess(com.google.firebase.auth.GetTokenResult result) {

                    // The toast shows the raw provider id, such as facebook.com, google.com or
                    // twitter.com. A provider other than these three matches no branch and leaves
                    // the session as it is.
                    Toast.makeText(mContext, result.getSignInProvider(), Toast.LENGTH_SHORT).show();
                    if (result.getSignInProvider().equalsIgnoreCase("facebook.com")) {
                        Log.d("LoginActivity", "OnStart facebook");
                        Log.d("LoginActivity", " facebook" + String.valueOf(currentUser));

                        // For Facebook only the SDK session and the current token are cleared; the
                        // Firebase user is not signed out in this branch.
                        LoginManager.getInstance().logOut();
                        AccessToken.setCurrentAccessToken(null);

                    } else if (result.getSignInProvider().equalsIgnoreCase("google.com")) {
                        Log.d("LoginActivity", "OnStart google");
                        Log.d("LoginActivity", " google" + currentUser.getEmail());
                        // When the Google client is null, this branch neither signs out of
                        // Firebase nor revokes access.
                        if (mGoogleApiClient != null) {
                            auth.signOut();
                            // The revoke result goes to onRevokeAccessResult, which does nothing
                            // with it.
                            Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(LoginActivity::onRevokeAccessResult);

                        }
                    } else if (result.getSignInProvider().equalsIgnoreCase("twitter.com")) {
                        Log.d("LoginActivity", "OnStart twitter");
                        Log.d("LoginActivity", " twitter" + currentUser.getEmail());
                        FirebaseAuth.getInstance().signOut();
                    }
                }
            }).addOnFailureListener(new OnFailureListener() {
                // When the request fails, auth.signOut() still runs, so the failure path also ends in
                // cleanup.
                @Override
                public void onFailure(Exception e) {
                    auth.signOut();
                }
            });
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        try {
            if (!mGoogleApiClient.isConnected())
                mGoogleApiClient.connect();
            sendFcmRegistrationToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Called after the try block, so super.onResume still runs when the Google client calls
        // above throw.
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Starts FcmTokenRegistrationService as a started service. onResume calls this each time the
     * screen comes back.
     */
    private void sendFcmRegistrationToken() {
        Intent regIntent = new Intent(this, FcmTokenRegistrationService.class);
        startService(regIntent);
    }


    /**
     * Runs the same checks as onClick but returns a boolean. It returns false for a blank email
     * after removing whitespace or a password under 4 characters, after setting the field error or
     * showing the toast.
     */
    public boolean isValide() {
        if (edtEmail.getText().toString().replaceAll("\\s", "").length() == 0) {
            edtEmail.setError("Email must be required");
            return false;
        } else if (edtPsw.getText().toString().length() < 4) {
            Toast.makeText(mContext, "Password must be 8 characters long", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }


    /**
     * Requests the profile with the stored username and token and the fixed third argument "at". A
     * successful response only logs the display name, and a failure is ignored.
     */
    private void getUserProfile() {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        final Call<UserProfile> call12 = apiInterface.getUserProfile(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), "at");
        call12.enqueue(new Callback<UserProfile>() {
            @Override
            public void onResponse(Call<UserProfile> call, Response<UserProfile> response) {
                if (response.isSuccessful()) {
                    Log.d("Name:", response.body().getDisplayName());
                }
            }

            @Override
            public void onFailure(Call<UserProfile> call, Throwable t) {
            }
        });
    }


    /**
     * Sends userName, tmpToken, the fixed value "1" and socialLoginId. Success stores a smaller
     * User than doLogin does (no wpuserid, status or location fields) and opens MainActivity
     * directly.
     */
    private void loginSocial(String tmpToken, String userName, String mediaType, String socialLoginId) {
        appDialogs.showProgressDialog();
        APIClient.getClient(LoginActivity.this).create(ApiInterface.class)
            .doLoginSocial(userName, tmpToken, "1", socialLoginId).
            enqueue(new Callback<LoginSocial>() {
                @Override
                public void onResponse(Call<LoginSocial> call, Response<LoginSocial> response) {
                    if (response.isSuccessful()) {
                        appDialogs.hideProgressDialog();
                        User userModal = new User();
                        userModal.setUserid(response.body().getUserid());
                        userModal.setUsername(response.body().getUsername());
                        userModal.setEmail(response.body().getEmail());
                        userModal.setUname(response.body().getUname());
                        userModal.setToken(response.body().getToken());
                        userModal.setCountry(response.body().getCountry());
                        userModal.setAccess(response.body().getAccess());
                        userModal.setPhoto(response.body().getPhoto());
                        userModal.setPhone(response.body().getPhone());
                        prefrences.setUserData(userModal);
                        appDialogs.setSuccessToast("Success");

                        SharedPreferences.Editor editor =
                            LoginActivity.this.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                        editor.remove("video_tag_open");
                        editor.putInt("video_tag_open", 6);
                        editor.commit();

                        Intent main = new Intent(LoginActivity.this.mContext, MainActivity.class);
                        main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(main);

                    } else {
                        try {
                            JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(apiErrorHandler.getString("msg"));

                            // mediaType is compared without case. On a failed response the
                            // matching provider session is cleared; an unknown type clears
                            // nothing, but the msg toast has already been shown.
                            if (mediaType.equalsIgnoreCase("facebook")) {
                                LoginManager.getInstance().logOut();
                                AccessToken.setCurrentAccessToken(null);
                            } else if (mediaType.equalsIgnoreCase("twitter")) {
                                FirebaseAuth.getInstance().signOut();


                            } else if (mediaType.equalsIgnoreCase("google")) {
                                //Google Logout
                                if (mGoogleApiClient != null) {
                                    auth.signOut();
                                    Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(LoginActivity::onRevokeAccessResult);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        // Runs after the try or the catch, so the dialog is hidden for every error
                        // response.
                        appDialogs.hideProgressDialog();
                    }
                }

                @Override
                public void onFailure(Call<LoginSocial> call, Throwable t) {
                    appDialogs.hideProgressDialog();
                    Toast.makeText(mContext, "Login Failure", Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * Target for the revokeAccess callbacks; the Status is ignored.
     */
    private static void onRevokeAccessResult(Status status) {
    }


    /**
     * Sends the Google ID token to the backend. Success stores the user without language, post
     * count or completeness and always opens MainActivity, skipping the location-access routing
     * that facebookLogin uses.
     */
    private void doGoogleLogin(String token) {
        try {
            appDialogs.showProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("LOGIN", "Call Facebook Login Api: ");
        APIClient.getClient(LoginActivity.this).create(ApiInterface.class)
            .googleLogin(token).enqueue(new Callback<LoginSuccessModel>() {
            @Override
            public void onResponse(Call<LoginSuccessModel> call, Response<LoginSuccessModel> response) {
                if (response.isSuccessful()) {
                    try {
                        appDialogs.hideProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    User userModal = new User();
                    userModal.setUserid(response.body().getMsg().getUserid());
                    userModal.setWpuserid(response.body().getMsg().getWpuserid());
                    userModal.setUsername(response.body().getMsg().getUsername());
                    userModal.setEmail(response.body().getMsg().getEmail());
                    userModal.setUname(response.body().getMsg().getUname());
                    userModal.setToken(response.body().getMsg().getToken());
                    userModal.setCountry(response.body().getMsg().getCountry());
                    userModal.setAccess(response.body().getMsg().getAccess());
                    userModal.setPhoto(response.body().getMsg().getPhoto());
                    userModal.setPhone(response.body().getMsg().getPhone());
                    userModal.setActive(response.body().getMsg().getActive());
                    userModal.setPhoto_status(response.body().getMsg().getPhoto_status());
                    userModal.setApp_location_access("0");
                    userModal.setTimeline_static_view("1");
                    prefrences.setUserData(userModal);
                    appDialogs.setSuccessToast("Success");
                    sentFirebaseLoginEvent("Facebook", response.body().getMsg().getUname());
                    Intent intent2 = new Intent(LoginActivity.this.mContext, MainActivity.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent2);

                } else {
                    try {

                        // The error body is parsed only so that an unreadable body reaches the
                        // catch; none of its fields is read.
                        new JSONObject(response.errorBody().string());

                        FirebaseAuth firebaseAuth = auth;
                        if (firebaseAuth != null) {
                            // Signing out of Firebase here means the next onStart takes its
                            // no-user branch.
                            firebaseAuth.signOut();
                        }

                        appDialogs.hideProgressDialog();

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(LoginActivity.this.mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        appDialogs.hideProgressDialog();
                    }
                }
            }

            @Override
            public void onFailure(Call<LoginSuccessModel> call, Throwable t) {
                try {
                    appDialogs.hideProgressDialog();
                    Toast.makeText(mContext, "Login Failure", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Dispatches activity results. RC_SIGN_IN goes to the Google handling, which signs in with the
     * account's id token and reads the server auth code but does not use it; every other code goes
     * to the Twitter/Facebook handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // When sign-in is cancelled or fails, isSuccess() is false and nothing else happens.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            Log.d(TAG, "onActivityResult:GET_AUTH_CODE:success:" + result.getStatus().isSuccess());
            if (result.isSuccess()) {
                GoogleSignInAccount acct = result.getSignInAccount();
                String authCode = acct.getServerAuthCode();
                firebaseAuthWithGoogle(acct.getIdToken());
            }
        } else {
            // Twitter login result
            TwitterLoginButton twitterButton = imgTwitter;
            // Only request code 140 goes to the Twitter auth client. Every result in this branch,
            // including 140, is also passed to mCallbackManager.
            if (requestCode == 140) {
                twitterButton.getTwitterAuthClient().onActivityResult(requestCode, resultCode, data);
            }
            // Facebook login result
            ((com.facebook.internal.CallbackManagerImpl) mCallbackManager).a(requestCode, resultCode, data);
        }
    }

    //Twitter
    private void handleTwitterSession(TwitterSession session) {
        String authToken = session.getAuthToken().token;
        String authTokenSecret = session.getAuthToken().secret;
        AuthCredential credential = TwitterAuthProvider.getCredential(authToken, authTokenSecret);
        auth.signInWithCredential(credential)
            .addOnCompleteListener(LoginActivity.this, task -> onTwitterSessionComplete(session, task));


    }

    /**
     * A failed Firebase sign-in only shows a toast. On success a new TwitterAuthClient supplies
     * the API client for this session; the email then goes to signInTwitter, while a failure only
     * shows a toast.
     */
    private void onTwitterSessionComplete(TwitterSession session, Task<?> task) {
        if (!task.isSuccessful()) {
            Toast.makeText(LoginActivity.this, "Authentication failed.",
                Toast.LENGTH_SHORT).show();
        } else {
            TwitterAuthClient authClient = new TwitterAuthClient();
            com.twitter.sdk.android.core.Callback<String> emailCallback = new com.twitter.sdk.android.core.Callback<String>() {
                @Override
                public void success(Result<String> result) {
                    Log.d("LoginActivity", "Login Twitter Success");
                    String email = result.data;
                    signInTwitter(email);
                }

                @Override
                public void failure(TwitterException exception) {
                    Toast.makeText(LoginActivity.this.getApplicationContext(), "Autorizatioin Failed", Toast.LENGTH_SHORT).show();
                }
            };

            // Request the e-mail address of the signed-in Twitter account
            AccountService accountService = authClient.twitterCore.getApiClient(session).getAccountService();
            Boolean no = Boolean.FALSE;
            // The third argument asks for the email address; the first two are FALSE. The email is
            // then read from result.data.
            accountService.verifyCredentials(no, no, Boolean.TRUE).enqueue(new wh.g_2(0, authClient, emailCallback));
        }
    }

    /**
     * The dialog is hidden before validation, so it is gone whether or not the login goes on.
     */
    private void signInTwitter(String email) {
        Log.d("LoginActivity", "Email Twitter : " + email);
        appDialogs.hideProgressDialog();
        // A null email, or one without "@", shows the error toast and stops before any request is
        // made.
        if (email == null || email.lastIndexOf("@") < 0) {
            appDialogs.setErrorToast("We're sorry, you need a registered email for social login to TripApp.");
            return;
        }
        // The user name is everything before the last "@", found by lastIndexOf. If an email has
        // two "@" signs, the first one stays in the name.
        loginSocial(email, email.substring(0, email.lastIndexOf("@")), "twitter", "");
    }

    /**
     * Hides the dialog and hands only the access token to facebookLogin, guarded by the one-time
     * isShowAlert flag.
     */
    private void signInFacebook(String email, String name, final AccessToken accessToken) {
        Log.d("LoginActivity", "Email Facebook : " + email);
        appDialogs.hideProgressDialog();
        email.substring(0, email.lastIndexOf("@"));
        if (isShowAlert) {
            isShowAlert = false;
            Log.e("facebook", "working");
            facebookLogin("facebook", accessToken.getToken());
        }

    }

    /**
     * A null email means the Firebase user has no email. The dialog is hidden, the error toast
     * shown, and when the Google client exists Firebase is signed out and Google access revoked.
     * Otherwise only the dialog is hidden.
     */
    private void signInGoogle(String email, final String name, final String profile_url, final String google_token) {
        Log.d("LoginActivity", "Email_Google : " + email);
        if (email == null) {
            appDialogs.hideProgressDialog();
            appDialogs.setErrorToast("Cannot use this account, please use another account");
            if (mGoogleApiClient != null) {
                auth.signOut();
                Auth.GoogleSignInApi.revokeAccess(mGoogleApiClient).setResultCallback(LoginActivity::onRevokeAccessResult);
            }
        } else {
            appDialogs.hideProgressDialog();
        }
    }

    /**
     * Posts the Google profile fields as a form map with media_type "google" and d_type "0"
     * through callAPiActivity.
     */
    private void googleSign(final String google_ID,
                            final String google_name, final String google_last_name, String google_emailID, final String google_img_url) {


        String media_type = "google";
        String g_id = google_ID;
        String email = google_emailID;
        String first_name = google_name;
        String logo = google_img_url;
        String last_name = google_last_name;
        String d_type = "0";

        HashMap<String, String> map = new HashMap<>();
        map.put("media_type", media_type);
        map.put("g_id", g_id);
        map.put("email", email);
        map.put("first_name", first_name);
        map.put("logo", logo);
        map.put("last_name", last_name);
        map.put("d_type", d_type);
        appDialogs.showProgressDialog();


        callAPiActivity.doPost((Activity) mContext, map, Constant.GOOGLE, new GetApiResult() {

            @Override
            public void onSuccesResult(JSONObject mainObject) throws org.json.JSONException {
                appDialogs.hideProgressDialog();
                // getJSONObject and getString throw JSONException when data or token is missing;
                // onSuccesResult declares it and passes it up. On success the stored User holds
                // only the token.
                JSONObject msg = mainObject.getJSONObject("data");
                User userModal = new User();
                userModal.setToken(msg.getString("token"));
                prefrences.setUserData(userModal);
                Intent intent = new Intent(mContext, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            @Override
            public void onFailureResult(String errorMessage) throws org.json.JSONException {
                appDialogs.hideProgressDialog();
                // The error text from callAPiActivity is shown as is.
                appDialogs.setErrorToast(errorMessage);
            }

            @Override
            public void onNetworkRetry(String methodName) throws org.json.JSONException {
            }
        });
    }


    private void openRegistration(View view) {
        Intent intent = new Intent(mContext, RegistrationActivity.class);
        startActivity(intent);
    }

    private void openForgotPassword(View view) {
        Intent intent = new Intent(mContext, ForgotPswActivity.class);
        startActivity(intent);
    }


    /**
     * Opens the same page as the Privacy Policy span built in initComponent.
     */
    private void openPrivacyPolicy(View view) {
        Intent intent = new Intent(LoginActivity.this, WebViewActivity.class);
        intent.putExtra("url", "https://www.tripapp.example/English/privacy-policy-2/?device=app");
        intent.putExtra("title", "Privacy Policy");
        startActivity(intent);
    }

    /**
     * The entered text is sent as both username and email, and the task is cleared before
     * OtpVerificationActivity starts.
     */
    private void openOtpVerification() {
        Intent intent = new Intent(mContext, OtpVerificationActivity.class);
        intent.putExtra("username", getEditTextValue(edtEmail));
        intent.putExtra("email", getEditTextValue(edtEmail));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    // Static entry points for LoginClickListener and MultiCallbackListener.
    static void openOtpVerification(LoginActivity activity) {
        activity.openOtpVerification();
    }

    static void callOnClick(LoginActivity activity, View v) {
        activity.onClick(v);
    }

    static void openRegistration(LoginActivity activity, View v) {
        activity.openRegistration(v);
    }

    static void openForgotPassword(LoginActivity activity, View v) {
        activity.openForgotPassword(v);
    }

    static void openPrivacyPolicy(LoginActivity activity, View v) {
        activity.openPrivacyPolicy(v);
    }

    /**
     * Asks for a new password, then sends token, username and the typed password. Success stores
     * the user and opens MainActivity; a failure shows the server's msg, or the exception message
     * if the body cannot be read.
     */
    private void showDialogPassword(final String token, final String username) {
        final EditText edittext = new EditText(LoginActivity.this);
        alert.setMessage("Enter Your New Password");
        alert.setTitle("Password");
        // setView on the reused builder replaces the view from any earlier call, so each call
        // shows a fresh EditText.
        alert.setView(edittext);

        // The dialog is dismissed before the request starts; the password is read from the
        // EditText, which stays reachable through the lambda.
        alert.setPositiveButton("Yes Option", (dialog, whichButton) -> {
            dialog.dismiss();
            String inputPassword = edittext.getText().toString();
            APIClient.getClient(this).create(ApiInterface.class)
                .doLoginSocialSecond(token, username, inputPassword).
                enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        if (response.isSuccessful()) {
                            appDialogs.hideProgressDialog();
                            Log.e("Custome Response", "" + String.valueOf(response.body()));
                            dialog.dismiss();
                            User userModal = new User();
                            userModal.setUserid(response.body().getUserid());
                            userModal.setUsername(response.body().getUsername());
                            userModal.setEmail(response.body().getEmail());
                            userModal.setUname(response.body().getUname());
                            userModal.setToken(response.body().getToken());
                            userModal.setCountry(response.body().getCountry());
                            userModal.setAccess(response.body().getAccess());
                            userModal.setPhoto(response.body().getPhoto());
                            userModal.setPhone(response.body().getPhone());
                            prefrences.setUserData(userModal);
                            appDialogs.setSuccessToast("Success");
                            Intent main = new Intent(LoginActivity.this.mContext, MainActivity.class);
                            main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(main);
                        } else {
                            try {
                                JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                                appDialogs.setErrorToast(apiErrorHandler.getString("msg"));

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                            // Runs after the try or the catch, so the dialog is hidden for every
                            // error response.
                            appDialogs.hideProgressDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        appDialogs.hideProgressDialog();
                        Toast.makeText(mContext, "Login Failure", Toast.LENGTH_SHORT).show();
                    }
                });
        });
        // The negative button only dismisses the dialog; no request is sent.
        alert.setNegativeButton("No Option", (dialog, whichButton) -> dialog.dismiss());
        alert.show();
    }
}
