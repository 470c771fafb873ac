/*
 * Shows a web page inside a WebView, with a progress dialog covering each page load. The
 * BaseActivity hooks run in order: view lookup with the dialog shown, then WebView setup and the
 * load, then an empty click hook. Before loading, the cache, history and cookies are cleared.
 * MyBrowser keeps every link inside the WebView, and the back key steps back through web history
 * before it leaves the screen.
 */
package com.brimelio.english;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brimelio.english.Session.BaseActivity;

public class AddPostActivity extends BaseActivity {

    public String url = "https://www.tripsite.example/English/timeline/?device=app";

    private WebView wv1;
    private ProgressDialog pd;
    private ImageView imageTour;
    private ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_detail);

        initComponent();
        initData();
        initClickListner();
    }

    /**
     * Clears every WebView cookie for the app and flushes the change to storage so the page starts
     * without a prior session.
     */
    public static void clearCookies(Context context) {

        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    // Static entry point for ActivityClickListener: Back closes the screen.
    static void onBackClicked(AddPostActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void initComponent() {

        wv1 = (WebView) findViewById(R.id.webview);
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait Loading...");
        pd.show();

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(view -> finish());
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
        wv1.clearCache(true);
        wv1.clearHistory();
        clearCookies(this);
        wv1.loadUrl(url);
    }

    @Override
    public void initClickListner() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView history first; the screen closes only when there is no
        // earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv1.canGoBack()) {
            wv1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing avoids leaking its window when the activity is
        // destroyed.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {
                if (!pd.isShowing()) {
                    pd.show();
                }
            } catch (Exception e) {

            }

            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            // Hides the dialog once a page finishes, pairing with the show in
            // shouldOverrideUrlLoading.
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
    }
}
