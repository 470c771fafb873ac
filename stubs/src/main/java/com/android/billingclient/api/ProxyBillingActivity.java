// Stand-in for Google Play Billing's purchase screen host (com.android.billingclient.api), which
// stays off the class path: there is no Play Store payment screen to start, so it closes at once
// with the purchase canceled.
package com.android.billingclient.api;

import android.app.Activity;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
