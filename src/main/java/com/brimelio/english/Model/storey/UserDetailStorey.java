/*
 * Holds the poster's details inside AttacmentStorey, using the same five keys as StoreyItem.
 * Unlike StoreyItem it has no constructor that takes arguments, so instances come from
 * deserialization, or from the default constructor followed by the setters.
 */
package com.brimelio.english.Model.storey;

import com.google.gson.annotations.SerializedName;

public class UserDetailStorey {

    /**
     * Kept as a String, like the other ids in these models, so compare it as text and not as a
     * number.
     */
    @SerializedName("wp_user_id")
    private String wp_user_id;
    @SerializedName("user_name")
    private String user_name;
    @SerializedName("display_name")
    private String display_name;
    /**
     * cover_photo and profile_photo are separate values, and each one stays null when its key is
     * missing.
     */
    @SerializedName("cover_photo")
    private String cover_photo;
    @SerializedName("profile_photo")
    private String profile_photo;

    public String getWp_user_id() {
        return wp_user_id;
    }

    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getCover_photo() {
        return cover_photo;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }
}
