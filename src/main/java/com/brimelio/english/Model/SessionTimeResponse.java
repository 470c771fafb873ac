/*
 * Holds msg and success; success is a boxed Integer that is null, and throws on unboxing, when the
 * key is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the session-time action.
 */
public class SessionTimeResponse {

    @SerializedName("msg")
    private String msg;

    @SerializedName("success")
    private Integer success;

    public String getMsg() {
        return msg;
    }

    public Integer getSuccess() {
        return success;
    }
}
