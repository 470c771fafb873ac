/*
 * Shows the trip customisation web page inside a WebView, signed in through username and token
 * query parameters. onCreate binds views, then loads the page only when a connection is detected,
 * otherwise hands off to ConnectionDetector's notice. Before loading it clears the WebView cache,
 * history and all cookies so each visit starts empty. Link taps stay inside the WebView with
 * device=app added, and the hardware back key walks the WebView history before leaving the
 * activity.
 */
package com.brimelio.english;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.ConnectionDetector;

public class TravcustActivity extends BaseActivity {
    private WebView wv1;
    private ImageView ivBack;
    public StatefulLayout statefulLayout;
    public CookieManager cookieManager;

    /**
     * Built once, when the activity object is created, from the inherited prefrences; Uri.encode
     * percent-escapes the name and token so characters such as & or spaces don't split the query.
     */
    public String url = "https://www.tripplanner.example/English/travcust/" + "?username=" + Uri.encode(prefrences.getUserData().getUsername()) + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&" + "device=app";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travcust);
        initComponent();
        // Without a connection initData is skipped, so the WebView never gets a client or a URL in
        // this visit.
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            initData();
        } else {
            new ConnectionDetector(this).connectiondetect();
        }
        // The back button is wired whether or not the page loaded.
        initClickListner();

    }

    /**
     * Removes every cookie in the app's WebView cookie store, not just this site's; passing null
     * means no completion callback, and flush writes the removal to storage.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; only then does the normal
        // back handling close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv1.canGoBack()) {
            wv1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initComponent() {
        wv1 = (WebView) findViewById(R.id.webview);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        statefulLayout = (StatefulLayout) findViewById(R.id.stateful);
    }

    @Override
    public void initData() {
        wv1.setWebViewClient(new MyBrowser());
        wv1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv1.getSettings().setDomStorageEnabled(true);
        wv1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv1.getSettings().setLoadWithOverviewMode(true);
        wv1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv1.getSettings().setJavaScriptEnabled(true);
        // Cache, history and cookies are cleared before loadUrl, so the first page starts with no
        // prior session or back stack.
        wv1.clearCache(true);
        wv1.clearHistory();
        clearCookies(this);
        wv1.loadUrl(url);
    }

    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
    }

    public class MyBrowser extends WebViewClient {

        /**
         * Private, so only this activity creates the client.
         */
        private MyBrowser() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urls) {
            Log.d("OIOI",urls);
            // Every link is reloaded with a "device=app" query parameter added. Returning true stops the WebView
            // from also loading the unmodified URL.
            view.loadUrl(Uri.parse(urls).buildUpon().appendQueryParameter("device", "app").build().toString());
            Log.e("Travcust", urls);
            return true;
        }

    }
}
