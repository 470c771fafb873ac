/*
 * Declares a Retrofit request that posts a form-encoded token, username and page to the
 * photo_suggestions action and returns PeopleDataResponse.
 */
package com.brimelio.english.API;

import com.brimelio.english.Model.imagesFeed.PeopleDataResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PeopleService {
    @POST("?action=photo_suggestions")
    @FormUrlEncoded
    Call<PeopleDataResponse> getPeopleData(@Field("token") String temp_api_token, @Field("username") String search_word, @Field("page") String page);

}
