/*
 * Shows a fixed game-information page in a WebView, with no user data in the address. A
 * ProgressDialog appears when the view is created and again for each link followed inside the
 * WebView, and is dismissed when a page finishes or when the view is destroyed.
 */
package com.brimelio.english.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.R;

public class GameSchemeFragment extends Fragment {
    /**
     * Public and fixed at construction; initData loads whatever it holds at that moment.
     */
    public String url = "https://www.brimelio.com/English/game-information/?device=app";

    private WebView wv1;

    private StatefulLayout statefulLayout;
    private ProgressDialog pd;

    public GameSchemeFragment() {

    }

    //__________ Initialize Components _____________
    public void initComponent(View v) {

        // The dialog is created before initData, so MyBrowser can use pd from the first callback.
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Please wait Loading...");
        pd.show();
        statefulLayout = (StatefulLayout) v.findViewById(R.id.stateful);
        wv1 = (WebView) v.findViewById(R.id.webview);

        initData();


    }

    //__________ Initialize Data _____________
    public void initData() {

        wv1.setWebViewClient(new MyBrowser());
        wv1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv1.getSettings().setDomStorageEnabled(true);
        wv1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv1.getSettings().setLoadWithOverviewMode(true);
        wv1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv1.getSettings().setJavaScriptEnabled(true);

        wv1.loadUrl(url);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmnet_gaming, container, false);
        initComponent(v);//Setup View Id
        return v;
    }

    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            // Checked because a page can finish more than once; dismiss runs only while the dialog
            // is up.
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Links never leave this WebView; returning true after loadUrl stops the WebView
            // loading the same link twice.
            view.loadUrl(url);
            if (!pd.isShowing()) {
                pd.show();
            }
            return true;

        }
    }

    @Override
    public void onDestroyView() {
        // Stops any load still running as the view is torn down, then removes the dialog.
        if (wv1 != null) {
            wv1.stopLoading();
        }
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroyView();
    }

    /**
     * Static factory that passes no arguments, so each instance loads the same page.
     */
    public static GameSchemeFragment newInstance() {

        return new GameSchemeFragment();
    }

}
