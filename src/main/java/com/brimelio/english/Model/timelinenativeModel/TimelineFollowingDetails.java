/*
 * Holds one follower entry from a profile response, mapped by Gson from the display_name,
 * profile_photo and wp_user_id keys into private string fields. Unlike the connection entry it
 * carries no status field, and an absent key leaves its field null.
 */
package com.brimelio.english.Model.timelinenativeModel;

import com.google.gson.annotations.SerializedName;

public class TimelineFollowingDetails {

    @SerializedName("display_name")
    private String display_name;

    @SerializedName("profile_photo")
    private String profile_photo;

    @SerializedName("wp_user_id")
    private String wp_user_id;

    public String getDisplay_name() {
        return display_name;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getWp_user_id() {
        return wp_user_id;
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
