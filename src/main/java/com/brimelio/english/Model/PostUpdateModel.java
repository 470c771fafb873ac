package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the profile update actions.
 */
public class PostUpdateModel {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
