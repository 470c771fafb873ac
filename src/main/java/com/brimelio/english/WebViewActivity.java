/*
 * Reads the title and url extras from the starting Intent and shows a progress dialog until the
 * WebView reports that the page has finished.
 */
package com.brimelio.english;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the page of the "url" extra under the "title" extra (terms, privacy policy, help pages).
 * Links open inside the same view; back steps through its history before closing.
 */
public class WebViewActivity extends AppCompatActivity {
    public ImageView iv_back;
    public TextView txt_tittle;
    public WebView webView;
    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_activity);
        iv_back = findViewById(R.id.iv_back);
        txt_tittle = findViewById(R.id.txt_tittle);
        webView = findViewById(R.id.webview);
        String title = getIntent().getStringExtra("title");
        // A missing title extra shows an empty header instead of passing null.
        txt_tittle.setText(title != null ? title : "");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait Loading...");
        progressDialog.show();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        // onPageFinished runs again for each later page, such as a followed link; the dialog is
        // not shown again, so only the first load shows it.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressDialog.dismiss();
            }
        });
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // Without a url no page loads and onPageFinished never fires, so the dialog has to be
            // closed here or it would stay up.
            progressDialog.dismiss();
        }
        iv_back.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the previous page while there is one; only on the first page does
        // it close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
