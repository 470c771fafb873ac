// Stand-in for Google Play Billing (com.android.billingclient.api), which stays off the class
// path. With billing answering unpaid no purchase is ever made; a Purchase is read from the
// store's JSON: a holds that JSON, b its signature and c the parsed object; a() is the product id
// and b() the purchase state (0 unspecified, 1 purchased, 2 pending).
package com.android.billingclient.api;

import org.json.JSONException;

import json.ApiErrorHandler;

public class Purchase {
    public final String a;
    public final String b;
    public final ApiErrorHandler c;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.a = originalJson;
        this.b = signature;
        this.c = new ApiErrorHandler(originalJson);
    }

    public String a() {
        String productId = c.optString("productId");
        return productId.isEmpty() ? c.optString("sku") : productId;
    }

    // The store sends 0 purchased, 1 canceled, 4 pending; the library reports 1, 0 and 2.
    public int b() {
        switch (c.optInt("purchaseState", 1)) {
            case 0:
                return 1;
            case 4:
                return 2;
            default:
                return 0;
        }
    }
}
