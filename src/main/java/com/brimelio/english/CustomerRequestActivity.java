/*
 * Shows a customers-request web page in a WebView, passing the stored username and token as query
 * parameters. With no stored user it starts LoginActivity in a new, cleared task. The page is
 * loaded only when the device has a connection, and cache, history and cookies are cleared before
 * each load. Links open inside the WebView, and the back key steps back through its history before
 * it leaves the screen.
 */
package com.brimelio.english;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.ConnectionDetector;

public class CustomerRequestActivity extends BaseActivity {
    private StatefulLayout statefulLayout;
    private WebView webView;
    private String url;
    private ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_game);

        if (prefrences.getUserData() != null) {
            // Uri.encode escapes the username and token, so characters such as & or spaces do not
            // split the query string.
            url = "https://www.tripsite.example/English/customers-request/?username=" + Uri.encode(prefrences.getUserData().getUsername()) + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&device=app";
        } else {
            Intent intent = new Intent(CustomerRequestActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        initComponent();
        if (new ConnectionDetector(CustomerRequestActivity.this).isConnectingToInternet()) {
            initData();
        } else {
            new ConnectionDetector(CustomerRequestActivity.this).connectiondetect();
        }
        initClickListner();
    }

    @Override
    public void initComponent() {
        statefulLayout = findViewById(R.id.stateful);
        webView = findViewById(R.id.webview);
        ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        webView.setWebViewClient(new MyBrowser());
        // Clearing the cache, history and cookies first means each load starts with no stored web
        // state. The page gets the user only from the token in the URL.
        webView.clearCache(true);
        webView.clearHistory();
        this.clearCookies(this);
        webView.loadUrl(url);
    }

    @Override
    public void initClickListner() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the WebView has history. Otherwise the default handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link, including links to other
            // hosts, inside this WebView instead of an external browser.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Static, though it is called through this. Passing null to removeAllCookies means no
     * completion callback. flush writes the cleared cookie store to disk.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }
}
