/*
 * Shows the terms-of-use page in a WebView behind a progress dialog. onCreate sets the layout,
 * shows the dialog, turns on JavaScript and automatic image loading, installs MyBrowser and loads
 * the page with device=app. MyBrowser keeps followed links inside the WebView and dismisses the
 * dialog each time a page finishes. The back icon only closes the screen.
 */
package com.brimelio.english;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TermsActivity extends AppCompatActivity {
    public ImageView iv_back;
    public TextView txt_tittle;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_activity);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        txt_tittle = (TextView) findViewById(R.id.txt_tittle);
        // Shown before the load starts and closed by MyBrowser.onPageFinished, so the dialog
        // covers the first page load.
        progressDialog = new ProgressDialog(TermsActivity.this);
        progressDialog.setMessage("Please wait Loading...");
        progressDialog.show();
        WebView myWebView = (WebView) findViewById(R.id.webview);
        txt_tittle.setText("Term of Use");
        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        myWebView.setWebViewClient(new MyBrowser());
        myWebView.getSettings().setLoadsImagesAutomatically(true);
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.loadUrl("https://www.app.example/English/termsofuse/?device=app");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TermsActivity.this.finish();
            }
        });
    }

    public class MyBrowser extends WebViewClient {
        /**
         * The private constructor still lets TermsActivity create it, since an outer class can
         * reach its inner class's private members.
         */
        private MyBrowser() {
        }

        /**
         * A link that already carries device=app gains a second one, such as
         * "?device=app&device=app".
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every followed link is reloaded with the query parameter device=app added, e.g.
            // ".../page" becomes ".../page?device=app" and ".../page?a=1" becomes
            // ".../page?a=1&device=app". Returning true stops the WebView loading the unmodified URL.
            view.loadUrl(Uri.parse(url).buildUpon().appendQueryParameter("device", "app").build().toString());
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            // Runs for every finished page, so later pages call dismiss again on a dialog that is
            // already closed.
            progressDialog.dismiss();
        }
    }
}
