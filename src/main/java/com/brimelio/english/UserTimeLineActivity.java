/*
 * Shows another user's timeline web page in a WebView, using the "url" extra as the encoded user
 * query parameter. onCreate calls initComponent, which builds the address when a stored user
 * exists and sets up the progress views before calling initData. initData configures the WebView,
 * clears its cache, history and cookies, and loads the address. The activity registers with
 * Session so that updateTimeLine can rebuild the address with the viewer's username, token and a
 * device flag, then reload. MyBrowser takes over every navigation: the login page ends the
 * session, the current address reloads in place, other pages on the site open HybridPageActivity,
 * and anything else goes to an external app.
 */
package com.brimelio.english;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.UpdateTimeLineInterface;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.Session;

public class UserTimeLineActivity extends AppCompatActivity implements UpdateTimeLineInterface {

    /**
     * Static, so every instance shares one value, and each initComponent overwrites it; MyBrowser
     * reads it through the class.
     */
    public static SharedPrefrences prefrences;
    public String urll;
    public Fragment newFragment;
    public String username;
    public String timeline_usename;
    /**
     * Set to false by MyBrowser when the page's own address is reloaded.
     */
    public boolean isLoadurl = true;
    private WebView wv1;
    private ProgressDialog pd;
    private StatefulLayout statefulLayout;
    private MainActivity.FragmentCallback fragmentListener;
    private ProgressBar progressBar;
    private ImageView ivZoom;
    private ImageView ivBack;
    private static final int CONTENT_VIEW_ID = 10101010;

    @SuppressWarnings("deprecation")
    public static void clearCookies(Context context) {
        // A null callback means removal runs without notifying anyone; flush then writes the
        // cleared store to disk.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }


    public void initComponent() {
        prefrences = new SharedPrefrences(this);
        // Stays null when no user is stored.
        this.username = prefrences.getUserData() != null ? prefrences.getUserData().getUsername() : null;
        timeline_usename = getIntent().getStringExtra("url");
        if (prefrences.getUserData() != null) {
            Log.e("username", "initComponent: " + prefrences.getUserData().getUsername() + "---" + prefrences.getUserData().getUname());
            // Uri.encode escapes reserved characters, so a value such as "a b&c" becomes
            // "a%20b%26c" and cannot split the query string; without a stored user, urll is not
            // assigned here.
            String s = "https://www.journeyhub.example/English/my-time-line/?user=" + Uri.encode(this.timeline_usename);
            this.urll = s;
            android.util.Log.e("URL", new StringBuilder().append("initComponent: ").append(s).toString());
        }


        this.pd = new ProgressDialog(this);
        this.pd.setMessage("Please wait Loading...");

        statefulLayout = findViewById(R.id.stateful);
        this.progressBar = findViewById(R.id.progressBar_cyclic);
        this.progressBar.setVisibility(View.VISIBLE);
        ProgressBar progressBar2 = this.progressBar;
        // Tints the spinner black using MULTIPLY blending.
        progressBar2.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
        this.wv1 = findViewById(R.id.webview);

        // Must run last, because initData reads wv1 and urll, which are assigned above.
        initData();
    }

    public void initData() {
        this.wv1.setWebViewClient(new MyBrowser());
        this.wv1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        this.wv1.getSettings().setDomStorageEnabled(true);
        // Together with the cache, history and cookie clearing below, this means each load starts
        // without stored pages or a cookie session.
        this.wv1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        this.wv1.getSettings().setLoadWithOverviewMode(true);
        this.wv1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.wv1.getSettings().setJavaScriptEnabled(true);
        this.wv1.clearCache(true);
        this.wv1.clearHistory();
        clearCookies(this);
        this.wv1.loadUrl(this.urll);
        // After 8000 ms (8 seconds) the spinner is hidden even if onPageFinished has not fired
        // yet; whichever happens first hides it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 8000);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_timeline);

        initComponent();

        // Registered after initComponent, so a later updateTimeLine call finds prefrences and wv1
        // already set.
        Session.mSetUpdateTimeLineInterface(UserTimeLineActivity.this);

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                UserTimeLineActivity.this.finish();
            }
        });
    }

    public void updateTimeLine() {
        Log.e("timeline","timeline");
        if (prefrences.getUserData() != null) {
            String username = prefrences.getUserData().getUsername();
            // Unlike the address built in initComponent, this one adds the viewer's username,
            // token and device=app, each URL-encoded.
            String s = "https://www.journeyhub.example/English/my-time-line/?user=" + Uri.encode(this.timeline_usename) + "&username=" + Uri.encode(username) + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&device=app";
            this.urll = s;
        }
        this.pd = new ProgressDialog(this);
        this.pd.setMessage("Please wait Loading...");
        // Reruns the full initData, so cookies and cache are cleared again before the new address
        // loads.
        initData();

    }

    public void setFragmentListener(MainActivity.FragmentCallback fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        /**
         * Every branch returns true, so the WebView never navigates by itself; only the second
         * branch loads a page, and it does so explicitly.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The match is exact apart from letter case, so the login page with a query string or
            // a trailing slash falls through to the site-prefix branch.
            if (url.equalsIgnoreCase("https://www.journeyhub.example/English/login")) {
                FirebaseAuth.getInstance().signOut();
                UserTimeLineActivity.prefrences.setUserData(null);
                Toast.makeText(UserTimeLineActivity.this, "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent mI = new Intent(UserTimeLineActivity.this, LoginActivity.class);
                UserTimeLineActivity.this.startActivity(mI);
                UserTimeLineActivity.this.finish();

            } else if (UserTimeLineActivity.this.urll.equalsIgnoreCase(url)) {
                UserTimeLineActivity.this.isLoadurl = false;
                view.loadUrl(url);
            } else if (url.startsWith("https://www.journeyhub.example/English")) {
                startActivity(new Intent(UserTimeLineActivity.this, HybridPageActivity.class).putExtra("url", url));
            } else {
                // A link that no installed app can open is logged instead of crashing the
                // activity.
                Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
                try {
                    UserTimeLineActivity.this.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Log.e("URL", "No app can open: " + url);
                }
            }
            return true;
        }

        public void onPageFinished(WebView view, String url) {
            UserTimeLineActivity.this.progressBar.setVisibility(View.GONE);
            System.out.println("on finish");

            // Dismisses the dialog only when it is showing.
            if (UserTimeLineActivity.this.pd.isShowing()) {
                UserTimeLineActivity.this.pd.dismiss();
            }
        }
    }
}
