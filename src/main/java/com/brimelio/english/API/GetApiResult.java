/*
 * Lets a caller receive the outcome of an API request, either as a failure string, a parsed JSON
 * success or a retry signal.
 */
package com.brimelio.english.API;

import java.io.IOException;

import org.json.JSONObject;
import org.json.JSONException;

public interface GetApiResult {
    void onFailureResult(String result) throws JSONException;

    void onSuccesResult(JSONObject result) throws JSONException, IOException;

    void onNetworkRetry(String result) throws JSONException;

}
