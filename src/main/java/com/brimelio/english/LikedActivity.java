/*
 * Displays a liked blog post or a followed seller's timeline in a WebView, taking the item from
 * the two controller singletons. onCreate runs initComponent, which fetches the items, shows a
 * progress dialog and binds the views, and then initData, which configures the WebView, wipes its
 * cache, history and cookies and loads the chosen URL. MyBrowsers keeps link navigation inside the
 * WebView and dismisses the progress dialog when a page finishes. The back key walks the WebView
 * history before leaving the screen.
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

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.Model.suggestedpage.SuggestedPageItem;
import com.brimelio.english.Model.suggestedsellers.SuggestedListItem;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.controller.FollowedController;
import com.brimelio.english.controller.LikedDetailController;

public class LikedActivity extends BaseActivity {


    public ImageView ivBack;

    private StatefulLayout statefulLayout;
    private WebView wv1;
    private SuggestedPageItem blogDetail;
    private SuggestedListItem followDetail;

    private ProgressDialog pd;

    /**
     * removeAllCookies with a null callback clears cookies asynchronously, and flush pushes the
     * cleared store to disk.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_scheme);
        initComponent();
        initData();
        initClickListner();

    }

    @Override
    public void initComponent() {
        // Both items are read here, and initData prefers blogDetail when it has a post link.
        blogDetail = LikedDetailController.get().getDataa();
        followDetail = FollowedController.get().getDataa();

        // Showing a dialog on a finishing activity would leak its window, so the dialog is created
        // only while the activity is alive.
        if (!isFinishing()) {
            pd = new ProgressDialog(this);
            pd.setMessage("Please wait Loading...");
            pd.show();
        }

        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        statefulLayout = findViewById(R.id.stateful);
        wv1 = findViewById(R.id.webview);


    }

    @Override
    public void initData() {
        wv1.setWebViewClient(new MyBrowsers());
        wv1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv1.getSettings().setDomStorageEnabled(true);
        // No-cache mode together with the cache, history and cookie wipes below makes every visit
        // fetch the page fresh, without an earlier session.
        wv1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv1.getSettings().setLoadWithOverviewMode(true);
        wv1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv1.getSettings().setJavaScriptEnabled(true);
        wv1.clearCache(true);
        wv1.clearHistory();
        clearCookies(this);
        wv1.getSettings().setJavaScriptEnabled(true);
        // A blog post link wins when present; otherwise the followed item's timeline is loaded, so
        // followDetail must be non-null whenever there is no post link.
        if (blogDetail != null && blogDetail.getPost_link() != null)

            wv1.loadUrl(blogDetail.getPost_link());
        else {
            wv1.loadUrl(followDetail.getTimeline_url());
        }
    }

    private class MyBrowsers extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView, and returning true stops the system from
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            // Each finished load reaches this check, but only the first one finds the dialog
            // showing.
            if (pd.isShowing())
                pd.dismiss();


        }

    }


    @Override
    public void initClickListner() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the WebView has history; only at the first page does it reach the
        // activity and close the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv1.canGoBack()) {
            wv1.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
