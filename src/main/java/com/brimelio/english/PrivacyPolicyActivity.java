/*
 * Loads a fixed privacy policy page into a WebView, using the shared terms layout with its title
 * changed in code. There is no connection check before loading.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the privacy policy page (the one the login screen links to).
 */
public class PrivacyPolicyActivity extends AppCompatActivity {
    /**
     * Ends in device=app, like PayMentOrder's page address.
     */
    private static final String PRIVACY_POLICY_URL = "https://www.tripapp.example/English/privacy-policy-2/?device=app";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms_activity);
        ((TextView) findViewById(R.id.txt_tittle)).setText("Privacy Policy");
        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(v -> finish());
        // JavaScript is turned on before loadUrl, so scripts run from the first load.
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps any link the page follows inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(PRIVACY_POLICY_URL);
    }
}
