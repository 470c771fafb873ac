/*
 * Shows a signed-in user's events list in a WebView, with the stored username and token passed as
 * query parameters. onCreateView calls initComponent, which builds the address in urll and finds
 * the views, then initData sets up the WebView, wipes its cache, history and cookies and loads
 * urll. updateTimeLine repeats the same steps with a freshly built address. MyBrowser decides
 * where each clicked link goes, and clearHistoryOnFinish links initData to its onPageFinished so
 * history is emptied once per load. onBackPressed walks back through the WebView's own history
 * before reporting that it has nothing left.
 */
package com.brimelio.english.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.UpdateTimeLineInterface;
import com.brimelio.english.HybridPageActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;

public class EventsWebviewFragment extends Fragment implements UpdateTimeLineInterface, MainActivity.FragmentCallback {
    private WebView wv1;
    private StatefulLayout statefulLayout;
    private ProgressBar progressBar;
    /**
     * Address of the events page as last built; shouldOverrideUrlLoading compares each clicked
     * link against it.
     */
    public String urll;
    /**
     * Static, so every instance shares it; each initComponent replaces it with a new store bound
     * to the current activity.
     */
    public static SharedPrefrences prefrences;

    /**
     * Set to false once a link back to urll is reloaded in place.
     */
    public boolean isLoadurl = true;
    /**
     * Set by initData and cleared by the next onPageFinished, so history is dropped after the new
     * page is already in it; clearing only before loadUrl would leave the previous page as a back
     * target.
     */
    private boolean clearHistoryOnFinish;

    //__________ Constructor _____________

    public EventsWebviewFragment() {

    }

    //__________ Initialize Components _____________
    public static void clearCookies(Context context) {

        // A null callback removes the cookies without waiting for a result; flush then writes the
        // emptied cookie store out.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

    }

    public void initComponent(View v) {
        prefrences = new SharedPrefrences(getActivity());

        // With no stored user the address is not rebuilt, and urll keeps whatever it held before.
        if (prefrences.getUserData() != null) {
            // Uri.encode percent-escapes reserved characters, so a name like "a&b" becomes "a%26b"
            // and cannot split the query string.
            String userName = Uri.encode(prefrences.getUserData().getUsername());
            urll = "https://www.brimelio.com/English/events-list/?user=" + userName + "&username=" + userName + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&device=app";
        }


        statefulLayout = (StatefulLayout) v.findViewById(R.id.stateful);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar_cyclic);
        progressBar.setVisibility(View.VISIBLE);
        // MULTIPLY blends black into the spinner's drawable, tinting it.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);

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
        wv1.clearCache(true);
        wv1.clearHistory();
        clearHistoryOnFinish = true;
        wv1.setVerticalScrollBarEnabled(true);
        // Cookies are wiped before loading, so the page starts without any cookie left from an
        // earlier load.
        clearCookies(getActivity());
        wv1.loadUrl(urll);


        // Hides the spinner after 8000 ms even if onPageFinished never fires; every initData call
        // posts another such timer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
            }
        }, 8000);


    }

    @Override
    public Boolean onBackPressed() {

        if (wv1 != null) {
            // An index above 0 means an earlier page exists, so step back and return false; at the
            // first page, or with no WebView, return true.
            if (wv1.copyBackForwardList().getCurrentIndex() > 0) {
                wv1.goBack();
                return false;
            }
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_blog_view, container, false);
        initComponent(v);//Setup View Id
        return v;
    }

    //Handle Webview Shouldoverrideurlloading
    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onPageFinished(WebView view, String url) {
            if (clearHistoryOnFinish) {
                clearHistoryOnFinish = false;
                view.clearHistory();
            }
            progressBar.setVisibility(View.GONE);


            System.out.println("on finish");
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {

            // The login page is tested first because its address also contains the site prefix
            // tested below; reaching it signs out of Firebase, clears the stored user, starts
            // LoginActivity and finishes the host activity.
            if (url.equalsIgnoreCase("https://www.brimelio.com/English/login")) {
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                mAuth.signOut();
                prefrences.setUserData(null);
                Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent mainIntent = new Intent(getActivity(), LoginActivity.class);
                startActivity(mainIntent);
                getActivity().finish();

            } else if (urll.equalsIgnoreCase(url)) {
                isLoadurl = false;


                view.loadUrl(url);

            } else if (url.contains("https://www.brimelio.com/English")) {
                startActivity(new Intent(getActivity(), HybridPageActivity.class).putExtra("url", url));

            } else {
                // Everything else goes to whatever app handles ACTION_VIEW; when none exists the
                // failure is only logged.
                Intent openlink = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(openlink);
                } catch (ActivityNotFoundException e) {
                    Log.e("openlink", "No app can open " + url, e);
                }
            }
            // Always true, so the WebView never follows a link by itself; only the branch above
            // that calls loadUrl keeps navigation in this view.
            return true;
        }
    }

    @Override
    public void updateTimeLine() {
        Log.e("timeline", "timeline");

        // Rebuilds the address from the current stored user before reloading, so a changed
        // username or token takes effect.
        if (prefrences.getUserData() != null) {
            String userName = Uri.encode(prefrences.getUserData().getUsername());
            urll = "https://www.brimelio.com/English/events-list/?user=" + userName + "&username=" + userName + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&device=app";
        }
        progressBar.setVisibility(View.VISIBLE);
        // initData installs a new MyBrowser and clears cache, history and cookies again before
        // loading.
        initData();


    }
}
