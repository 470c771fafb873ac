package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the tour like action.
 */
public class LikedModel {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
