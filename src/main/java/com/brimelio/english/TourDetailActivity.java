/*
 * Shows a tour's web page in a WebView, covered by a progress dialog while it loads. onCreate sets
 * the layout, then initComponent finds the views and shows the dialog, and initData configures the
 * WebView, clears its cache, history and cookies, and loads the current tour's post link.
 * MyBrowser hides the dialog when a page finishes and shows it again for navigations inside the
 * page, which it reloads with a device=app query parameter. The Back key steps through the WebView
 * history before leaving the activity.
 */
package com.brimelio.english;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.brimelio.english.Model.Datum;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.controller.TourDetailController;

public class TourDetailActivity extends BaseActivity {

    private WebView wv1;
    private ProgressDialog pd;
    private ImageView imageTour;
    private ImageView ivBack;

    @Override
    public void initComponent() {


        wv1 = (WebView) findViewById(R.id.webview);

        // Shown before any page load starts; dismissed in onPageFinished, or in onDestroy if the
        // activity closes first.
        pd = new ProgressDialog(this);
        pd.setMessage("Please wait Loading...");

        pd.show();

        ivBack = (ImageView)findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               finish();
            }
        });

    }

    /**
     * Clears every cookie in the app's shared WebView cookie store, not just those of this page;
     * flush then writes the emptied store to persistent storage.
     */
    public static void clearCookies(Context context) {

        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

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

        // The tour to show comes from the shared TourDetailController instance rather than from
        // the launching intent.
        Datum dataa = TourDetailController.get().getDataa();
        // The suffix is appended as plain text, so a post link ending in "?p=5" is loaded as
        // "?p=5&device=app".
        wv1.loadUrl(dataa.getPostLink() + "&device=app");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_detail);
        // initData uses wv1, which initComponent looks up, so this order has to hold.
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps a dialog that is still showing from outliving its activity's
        // window.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void initClickListner() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default handling that would close the activity
        // does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (wv1.canGoBack()) {
                wv1.goBack();
                return true;
            }
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }
    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        /**
         * Called once per finished page; its only effect is to dismiss the dialog if it is still
         * showing.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            if (pd.isShowing()) {
               pd.dismiss();
            }
        }
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            try {
                if (!pd.isShowing()) {
                    pd.show();
                }
                view.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("device", "app").build().toString());
            } catch (Exception e) {
            }
            view.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("device", "app").build().toString());
            return true;
        }
    }
}
