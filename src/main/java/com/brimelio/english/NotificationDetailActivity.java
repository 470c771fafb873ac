/*
 * Shows the selected notification's web page inside a WebView. onCreate runs initComponent, which
 * binds the views and shows a loading dialog, and then initData, which configures the WebView,
 * clears its cache, history and every cookie, and loads the URL from NotificationDetailController
 * with "?device=app" appended. MyBrowser keeps followed links inside the WebView and ties the
 * dialog to page loads, and the back key walks WebView history before leaving the screen.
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

import com.brimelio.english.Model.Notification;
import com.brimelio.english.Model.NotificationDetailController;
import com.brimelio.english.Session.BaseActivity;

public class NotificationDetailActivity extends BaseActivity {
    private WebView wv1;
    private ProgressDialog pd;
    private ImageView imageTour, ivBack;

    @Override
    public void initComponent() {
        wv1 = findViewById(R.id.webview);
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait Loading...");
        pd.show();
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Clears the whole WebView cookie store of the app, not just this page's cookies, and flush
     * writes that change to storage.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }


    public class MyBrowser extends WebViewClient {
        private MyBrowser() {}

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            if (!pd.isShowing()) {
                pd.show();
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }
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
        Notification dataa = NotificationDetailController.get().getDataa();
        wv1.clearCache(true);
        wv1.clearHistory();
        clearCookies(this);
        wv1.loadUrl(dataa.getUrl() + "?device=app");
    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_detail);
        // initComponent must run first, because initData uses wv1 and pd, which it sets.
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the WebView's page history first and only leaves the screen when
        // there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv1.canGoBack()) {
            wv1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
