/*
 * Loads the signed-in user's vouchers tab in a WebView, passing the stored username and token in
 * the address. A ProgressDialog shown in initComponent stays up until MyBrowser.onPageFinished, is
 * shown again whenever a link is followed inside the WebView, and is dismissed in onDestroyView
 * after any running load is stopped.
 */
package com.brimelio.english.fragment;

import android.app.ProgressDialog;
import android.net.Uri;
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
import com.brimelio.english.Session.SharedPrefrences;

public class FragmentVoucher extends Fragment {
    private String url;
    private WebView wv1;
    public static SharedPrefrences prefrences;
    private StatefulLayout statefulLayout;
    private ProgressDialog pd;

    public FragmentVoucher() {

    }

    //__________ Initialize Components _____________
    public void initComponent(View v) {
        prefrences = new SharedPrefrences(getActivity());
        // Requires stored user data when the view is created, since both the username and the
        // token are read from it directly.
        final String userName = prefrences.getUserData().getUsername();
        String userToken = prefrences.getUserData().getToken();

        // The username appears twice, percent-encoded both as a path segment and as a query value;
        // the token is encoded the same way.
        url = "https://www.brimelio.com/English/user/" + Uri.encode(userName) + "/?profiletab=vouchers&username="+Uri.encode(userName)+"&token=" + Uri.encode(userToken) + "&device=app";
        pd = new ProgressDialog(getActivity());
        pd.setMessage("Please wait Loading...");
        pd.show();
        statefulLayout = (StatefulLayout) v.findViewById(R.id.stateful);
        wv1 = (WebView) v.findViewById(R.id.webview);

        initData();


    }

    //__________ Initialize Data _____________
    public void initData() {

        // A new MyBrowser is installed before loading so the first page's callbacks already reach
        // pd.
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
        View v = inflater.inflate(R.layout.fragment_voucher, container, false);
        initComponent(v);//Setup View Id
        return v;
    }

    @Override
    public void onDestroyView() {
        if (wv1 != null) {
            wv1.stopLoading();
        }
        // Dismissing here keeps the dialog from staying on screen after the WebView is gone.
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        super.onDestroyView();
    }

    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageFinished(WebView view, String url) {
            System.out.println("on finish");
            // onPageFinished can run more than once for one navigation, so the dialog is dismissed
            // only while it is showing.
            if (pd.isShowing()) {
                pd.dismiss();
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // Every link loads in this same WebView, and returning true after loadUrl stops the
            // WebView from loading it a second time.
            view.loadUrl(url);
            if (!pd.isShowing()) {
                pd.show();
            }
            return true;
        }
    }
}
