// Stand-in for Twitter Kit's account API (com.twitter.sdk.android.core.services), Twitter Kit not
// being served: the REST call that returns the signed-in account, with its e-mail when asked.
package com.twitter.sdk.android.core.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AccountService {
    @GET("/1.1/account/verify_credentials.json")
    Call<Object> verifyCredentials(@Query("include_entities") Boolean includeEntities,
                                   @Query("skip_status") Boolean skipStatus,
                                   @Query("include_email") Boolean includeEmail);
}
