/*
 * Holds only the reply message read from "msg"; null when absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the location-tracking setting.
 */
public class LocationTrackerResponseModel {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
