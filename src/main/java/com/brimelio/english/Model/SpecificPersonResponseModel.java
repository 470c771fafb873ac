package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the people list of the location settings.
 */
public class SpecificPersonResponseModel {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
