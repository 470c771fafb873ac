/*
 * Holds the one msg text Gson reads from the reply; it is null when the key is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the connection-request actions.
 */
public class MessageModel {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
