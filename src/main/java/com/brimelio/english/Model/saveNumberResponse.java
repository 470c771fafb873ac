/*
 * Maps the save reply: "msg" lands in message and success is a boxed Integer.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the phone-number save.
 */
public class saveNumberResponse {

    @SerializedName("msg")
    private String message;

    /**
     * Null when absent, so unboxing it to int throws NullPointerException.
     */
    @SerializedName("success")
    private Integer success;

    public String getMessage() {
        return message;
    }

    public Integer getSuccess() {
        return success;
    }
}
