/*
 * Holds one entry of a profile's connection list as Gson maps it from JSON, each field bound to
 * the snake_case key named in its annotation. All four values stay strings, and a key missing from
 * the response leaves its field null. The setters only overwrite a field and check nothing.
 */
package com.brimelio.english.Model.timelinenativeModel;

import com.google.gson.annotations.SerializedName;

public class TimelineConnectionDetails {

    /**
     * Kept as raw text from connection_list_status, with no check of which values are allowed.
     */
    @SerializedName("connection_list_status")

    private String connection_list_status;

    @SerializedName("display_name")

    private String display_name;

    @SerializedName("profile_photo")

    private String profile_photo;

    @SerializedName("wp_user_id")

    private String wp_user_id;

    public String getConnection_list_status() {
        return connection_list_status;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public void setConnection_list_status(String connection_list_status) {
        this.connection_list_status = connection_list_status;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }


}
