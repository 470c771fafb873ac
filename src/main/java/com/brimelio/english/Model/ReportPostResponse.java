/*
 * Holds the reply's msg text, or null when the key is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of action=report_post.
 */
public class ReportPostResponse {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
