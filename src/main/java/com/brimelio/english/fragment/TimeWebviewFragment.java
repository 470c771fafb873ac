/*
 * Shows the site's timeline page in a WebView for the logged-in user and builds its address from
 * the stored username and token. onCreateView inflates the layout, initComponent builds the
 * address and finds the views, and initData configures the WebView, clears history, cache and
 * cookies, then loads the page; updateTimeLine repeats the address build and the load. MyBrowser
 * decides where each navigation goes: the login page ends the session, the timeline address
 * reloads in place, other site pages open in HybridPageActivity and any other link goes to an
 * outside app. onBackPressed steps back through page history first.
 */
package com.brimelio.english.fragment;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.UpdateTimeLineInterface;
import com.brimelio.english.HybridPageActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.Session;

@SuppressLint("SetJavaScriptEnabled")
public class TimeWebviewFragment extends Fragment implements UpdateTimeLineInterface, MainActivity.FragmentCallback {

    private WebView webView;
    /**
     * Timeline address holding the encoded username and token. It stays null if no user data was
     * stored when it was last built.
     */
    public String urll;

    public boolean isLoadurl = true;
    /**
     * initData sets this so the next finished page clears history once more.
     */
    private boolean clearHistoryOnFinish;
    private ProgressBar progressBar;
    private StatefulLayout statefulLayout;
    /**
     * Static, so all instances share it, and each initComponent call replaces it. updateTimeLine
     * and MyBrowser depend on it being set.
     */
    public static SharedPrefrences prefrences;


    /**
     * Removes all WebView cookies for the app and flushes the change to storage.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    public TimeWebviewFragment() {
        // Required empty public constructor
    }

    public void initComponent(View view) {
        prefrences = new SharedPrefrences(getActivity());
        if (prefrences.getUserData() != null) {

            // Uri.encode escapes reserved characters, so a username like x&y becomes x%26y and
            // cannot split the query string.
            String vall = Uri.encode(prefrences.getUserData().getUsername());
            urll = "https://www.tripsite.example/English/timeline/?user=" + vall + "&username=" + vall + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&device=app";

        }

        statefulLayout = (StatefulLayout) view.findViewById(R.id.stateful);
        progressBar = view.findViewById(R.id.progressBar_cyclic);

        progressBar.setVisibility(View.VISIBLE);
        // Tints the spinner black by multiplying its drawable's colours.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);

        webView = view.findViewById(R.id.webview);
        // Must run after webView is found, since initData configures it and loads into it.
        initData();

    }

    public class MyBrowser extends WebViewClient {
        private MyBrowser() {
        }

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Landing on the login page means the session is no longer valid
            if (url.equalsIgnoreCase("https://www.tripsite.example/English/login")) {
                // Signs out of Firebase and clears the stored user before opening LoginActivity.
                // The check above matches only the exact login address, ignoring case, so a
                // variant with a query string falls through to the later branches.
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);

                Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Finishing the host activity keeps it off the back stack once the login screen is
                // shown.
                getActivity().finish();
            } else if (urll.equalsIgnoreCase(url)) {
                // A link to the current timeline address loads here in this WebView rather than in
                // another screen.
                isLoadurl = false;

                view.loadUrl(url);
            } else if (isSiteUrl(url)) {
                // Other pages of the same site open in HybridPageActivity, which gets the address
                // as the "url" extra.
                startActivity(new Intent(getActivity(), HybridPageActivity.class).putExtra("url", url));
            } else {
                // Anything else, such as an address on another host, goes to whichever app handles
                // ACTION_VIEW. If no app can open it, the failure is only logged.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.e("timeline", "No app to open " + url, e);
                }

            }
            // Returning true in every branch means the WebView never follows a link on its own;
            // the branch above decides what happens.
            return true;
        }

        /**
         * True only for https on the site's host with a path starting "/English". The host
         * comparison ignores case, but the path comparison does not. Example: "/English/profile"
         * over https gives true; the same path over http, or "/english/profile", gives false.
         */
        private boolean isSiteUrl(String url) {
            Uri uri = Uri.parse(url);
            String path = uri.getPath();
            return "https".equalsIgnoreCase(uri.getScheme())
                    && "www.tripsite.example".equalsIgnoreCase(uri.getHost())
                    && path != null && path.startsWith("/English");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs once after each initData. The history cleared before loadUrl still held the
            // page then showing, so clearing again after the new page finishes leaves the fresh
            // timeline as the only entry.
            if (clearHistoryOnFinish) {
                clearHistoryOnFinish = false;
                view.clearHistory();
            }
            // Shows the page and hides the spinner on every finished load, including in-place
            // reloads.
            webView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            System.out.println("on finish");
        }
    }

    @Override
    public Boolean onBackPressed() {
        // An index above 0 means an earlier page exists in this WebView, so it goes back and
        // returns false. At index 0, or before the view exists, it returns true and leaves the
        // back press to the caller.
        if (webView != null && webView.copyBackForwardList().getCurrentIndex() > 0) {
            webView.goBack();
            return false;
        } else return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blog_view, container, false);
        // This fragment must be a child of TimeLineFragment, because the next step casts its
        // parent to that type.
        initComponent(view);
        ((TimeLineFragment) getParentFragment()).setFragmentListener(this);
        // Registers this fragment with Session as its UpdateTimeLineInterface.
        Session.mSetUpdateTimeLineInterface(this);

        return view;
    }


    @Override
    public void updateTimeLine() {
        Log.e("timeline", "timeline");
        // Rebuilds the address from the currently stored user, so a changed login or token is
        // used. If no user is stored, the previous address is kept.
        if (prefrences.getUserData() != null) {
            String vall = Uri.encode(prefrences.getUserData().getUsername());
            urll = "https://www.tripsite.example/English/timeline/?user=" + vall + "&username=" + vall + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&device=app";

        }
        // Reloads through initData, which also resets history, cache and cookies. webView must
        // already exist, so this needs onCreateView to have run.
        initData();
    }


    public void initData() {
        // Setting a new MyBrowser before loadUrl makes sure onPageFinished for this load reaches
        // it.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        // No-cache mode together with clearCache(true) makes each initData load fetch from the
        // network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.getSettings().setJavaScriptEnabled(true);
         webView.clearCache(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.clearHistory();
        // clearHistory cannot drop the page still showing, so this flag asks onPageFinished to
        // clear again.
        clearHistoryOnFinish = true;
        // Cookies are removed before each initData load, so no earlier cookie session carries into
        // the new page.
        clearCookies(getActivity());

        webView.loadUrl(urll);


    }

}
