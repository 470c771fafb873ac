/*
 * Holds the author's profile fields from the single-story reply, all as strings. Gson fills each
 * one from the snake_case key named in its annotation. These are the same five keys that
 * UserAllViewDetail uses for the list reply.
 */
package com.brimelio.english.Model.storey.AllStoryView;

import com.google.gson.annotations.SerializedName;

public class UserDataDetail {

    /**
     * No field here has an initialiser, so any key missing from the JSON leaves its getter
     * returning null.
     */
    @SerializedName("cover_photo")
    private String cover_photo;

    @SerializedName("display_name")
    private String display_name;

    @SerializedName("profile_photo")
    private String profile_photo;

    @SerializedName("user_name")
    private String user_name;

    /**
     * The id is kept as a string rather than a number, so any numeric use needs parsing by the
     * caller.
     */
    @SerializedName("wp_user_id")
    private String wp_user_id;

    public String getCover_photo() {
        return cover_photo;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public void setCover_photo(String cover_photo) {
        this.cover_photo = cover_photo;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }
}
