/*
 * Maps a connect reply; JSON "msg" lands in message, and "result" stays raw text for the caller to
 * interpret.
 */
package com.brimelio.english.Model.connectModel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the connect actions.
 */
public class RequestToConnectModel {

    @SerializedName("msg")
    private String message;

    @SerializedName("result")
    private String result;

    public String getMessage() {
        return message;
    }

    public String getResult() {
        return result;
    }
}
