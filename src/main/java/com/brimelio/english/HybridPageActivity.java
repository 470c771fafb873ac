/*
 * Opens the page named by the "url" extra in a WebView and decides, for each link the user
 * follows, whether it stays here or goes to another app. initComponent reads the extra and finds
 * the views before initData configures the WebView, so the order in onCreate matters. Every link
 * is judged against the host of that starting URL.
 */
package com.brimelio.english;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.Session.BaseActivity;

/**
 * Opens one page of the web site (the "url" extra) inside the app, for links followed from the
 * web-based timeline, events and tour screens. Pages of the same site stay in this view; links to
 * other sites open in an outside app.
 */
public class HybridPageActivity extends BaseActivity {
    public WebView webView;
    public ImageView ivBack;
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_activity);
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        url = getIntent().getStringExtra("url");
        webView = findViewById(R.id.webview);
        ivBack = findViewById(R.id.iv_back);
        ((TextView) findViewById(R.id.txt_tittle)).setText("");
    }

    @Override
    public void initData() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                Uri target = Uri.parse(link);
                Uri start = Uri.parse(url);
                if (target.getHost() != null && target.getHost().equals(start.getHost())) {
                    view.loadUrl(link);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, target));
                    } catch (ActivityNotFoundException e) {
                        Log.e("HybridPage", "No app to open " + link, e);
                    }
                }
                return true;
            }
        });
        // A missing extra leaves the WebView empty rather than loading a null URL.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
