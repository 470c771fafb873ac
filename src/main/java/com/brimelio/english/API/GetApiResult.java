package com.brimelio.english.API;

import java.io.IOException;

import nn.ApiErrorHandler;
import nn.ApiException;

/**
 * Callback for an API call. Every method may throw ApiException back to the caller.
 */
public interface GetApiResult {
    void onFailureResult(String result) throws ApiException;

    void onSuccesResult(ApiErrorHandler result) throws ApiException, IOException;

    void onNetworkRetry(String result) throws ApiException;

}
