/*
 * Opens the booking's web page in a WebView, with the signed-in user's credentials and the
 * bookingcode extra in the query string. initComponent finds the views first, and initData loads
 * the page only when ConnectionDetector reports a connection; otherwise the user sees a toast. The
 * back controls are wired either way. The hardware back key steps back through the page history
 * before it leaves the screen.
 */
package com.brimelio.english;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.ConnectionDetector;

/**
 * The booking's tour details and payment page of the web site, for the "bookingcode" extra.
 */
public class PayMentOrder extends BaseActivity {
    private WebView wv1;
    private ImageView ivBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travcust);
        initComponent();
        // When offline, the WebView stays blank, and nothing reloads it if the connection returns
        // later.
        if (new ConnectionDetector(this).isConnectingToInternet()) {
            initData();
        } else {
            new ConnectionDetector(this).connectiondetect();
        }
        // Runs after the connection branch, so the back arrow works even when no page was loaded.
        initClickListner();
    }

    @Override
    public void initComponent() {
        wv1 = findViewById(R.id.webview);
        ivBack = findViewById(R.id.iv_back);
    }

    @Override
    public void initData() {
        // Username and token pass through Uri.encode, so spaces or '&' in them cannot break the
        // query. The bookingcode extra is appended as given.
        String url = "https://www.appserver.example/English/tour-details/?"
                + "username=" + Uri.encode(prefrences.getUserData().getUsername())
                + "&token=" + Uri.encode(prefrences.getUserData().getToken())
                + "&bookingcode=" + getIntent().getStringExtra("bookingcode") + "&device=app";
        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.getSettings().setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each visit fetch the page fresh instead of showing a stored copy.
        wv1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A plain WebViewClient keeps links the page follows inside this WebView rather than
        // opening them elsewhere.
        wv1.setWebViewClient(new WebViewClient());
        wv1.loadUrl(url);
    }

    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's own history. Once canGoBack is false, for example on the
        // first page or when nothing loaded, the default handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && wv1.canGoBack()) {
            wv1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
