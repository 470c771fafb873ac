// Stand-in for Google Play Billing (com.android.billingclient.api), which stays off the class
// path. With no billing service no details are ever returned; b is the parsed details JSON.
package com.android.billingclient.api;

import org.json.JSONException;

public class SkuDetails {
    public final nn.c_2 b;

    public SkuDetails(String json) throws JSONException {
        this.b = new nn.c_2(json);
    }

    public String getType() {
        return b.optString("type");
    }
}
