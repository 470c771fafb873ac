/*
 * Shows the site's video page in a WebView for the stored user. onCreateView inflates the layout
 * and calls initComponent. initComponent finds the WebView and progress bar, then calls initData
 * to configure the view, build the address from the encoded username and token, and start the
 * load. A plain WebViewClient hides the progress bar and shows the page once loading finishes.
 */
package com.brimelio.english.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;

public class VideoWebViewFragment extends Fragment {
    private WebView webView;

    public ProgressBar progressBar;

    public static SharedPrefrences prefrences;

    public void initComponent(View view)
    {
        webView =  view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.progressBar);

        initData();

    }



    public void initData()
    {
       // Reassigns the static prefs field, which all instances share.
       prefrences = new SharedPrefrences(getActivity());

        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.clearCache(true);
        webView.clearHistory();
       // Expects stored user data to be present, since getUserData() is used directly. Uri.encode
       // escapes the username and token so reserved characters cannot split the query string.
       String vall = Uri.encode(prefrences.getUserData().getUsername());
       String url  = "https://www.tripsite.example/English/videos/?user=" + vall + "&username=" + vall + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&device=app";
        webView.loadUrl(url);

        // Set right after loadUrl. Loading is asynchronous, so this client still gets
        // onPageFinished for the first page, and later links load inside this WebView instead of
        // going to another app.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {

                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });

    }

    public VideoWebViewFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_webview, container, false);
        initComponent(view);
        return view;
    }
}
