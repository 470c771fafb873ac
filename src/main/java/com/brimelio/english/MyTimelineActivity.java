/*
 * Opens one user's timeline page in a WebView. The page address is built from the "username"
 * extra. Before each load it clears the WebView cache and history and removes all cookies. It then
 * keeps every link inside the WebView and hides the progress bar when a page finishes.
 */
package com.brimelio.english;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brimelio.english.Session.BaseActivity;

public class MyTimelineActivity extends BaseActivity {


    public String url;
    public ImageView ivBack;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_timeline);
        // Without the extra, castView never runs: nothing loads and the back arrow gets no
        // listener.
        if (getIntent().getStringExtra("username") != null){
            castView(getIntent().getStringExtra("username"));
        }
    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    public void castView(String userName){
        // Uri.encode escapes the name for the query string, so "a b" becomes "a%20b".
        url = "https://www.tripsite.example/English/my-time-line/?user="+Uri.encode(userName);
        Log.e("userName", url);
        webView = findViewById(R.id.webview);
        ivBack = findViewById(R.id.iv_back);
        initView();
    }


    public static void clearCookies(Context context)
    {
        // Removes cookies for every site in the shared CookieManager, not only this page's. flush
        // writes the change to storage; the context argument is not used.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public class MyBrowser extends WebViewClient {

        private MyBrowser() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link here and returning true keeps navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Called for every finished page, including pages reached by links.
            hideProgressBar();
            System.out.println("on finish");
        }
    }


    public void initView(){
        showProgressbar();
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        // No-cache mode, together with the cache, history and cookie clearing below, makes each
        // visit start from a fresh session.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.clearCache(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.clearHistory();
        clearCookies(this);
        webView.loadUrl(url);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
