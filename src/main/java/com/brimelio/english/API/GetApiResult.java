package com.brimelio.english.API;

import java.io.IOException;

import nn.c_2;
import org.json.JSONException;

/**
 * Callback for an API call. Every method may throw ApiException back to the caller.
 */
public interface GetApiResult {
    void onFailureResult(String result) throws JSONException;

    void onSuccesResult(c_2 result) throws JSONException, IOException;

    void onNetworkRetry(String result) throws JSONException;

}
