package com.brimelio.english.Model.userimages;

import com.google.gson.annotations.SerializedName;

/**
 * One photo of a user.
 */
public class UserImageModel {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
