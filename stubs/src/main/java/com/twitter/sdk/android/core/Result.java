// Stands in for Twitter Kit's Result (com.twitter.sdk.android.core; LoginActivity): data is what a
// call gave (a session, or the account's e-mail), response the HTTP response, if any.
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {
    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
