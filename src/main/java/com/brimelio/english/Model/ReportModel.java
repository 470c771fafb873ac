/*
 * One shape is shared across replies, so any field a given reply does not send keeps its default:
 * null for the strings and success, 0.0 for lat and lng.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Common reply of many actions: a message and the few fields some of them add.
 */
public class ReportModel {

    @SerializedName("msg")
    private String msg;

    /**
     * Boxed Integer: unboxing it into an int when the key was absent throws NullPointerException.
     */
    @SerializedName("success")
    private Integer success;

    @SerializedName("count")
    private String count;

    /**
     * A primitive double cannot tell a missing coordinate from a real 0.0.
     */
    @SerializedName("lat")
    private double lat;

    @SerializedName("lng")
    private double lng;

    @SerializedName("short_name")
    private String short_name;

    @SerializedName("profile_img")
    private String profile_img;

    @SerializedName("wp_user_id")
    private String wp_user_id;

    public String getMsg() {
        return msg;
    }

    public Integer getSuccess() {
        return success;
    }

    public String getCount() {
        return count;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getProfile_img() {
        return profile_img;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }
}
