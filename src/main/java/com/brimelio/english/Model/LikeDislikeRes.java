package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the tour like/dislike and payment actions.
 */
public class LikeDislikeRes {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
