/*
 * Holds the hide reply: success as a boolean, a message, and a count kept as a string.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of action=hide_post.
 */
public class HidePostResponse {

    /**
     * A missing "success" key leaves false.
     */
    @SerializedName("success")
    private boolean success;

    @SerializedName("msg")
    private String msg;

    @SerializedName("count")
    private String count;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getCount() {
        return count;
    }
}
