/*
 * Describes one follower entry: photo, user id, user name, status and a second user id, each read
 * from the JSON key named in its @SerializedName, with plain getters and setters.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class FollowersItem {

    @SerializedName("photo")
    private String photo;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("user_name")
    private String user_name;

    @SerializedName("user_status")
    private String user_status;

    /**
     * The Java name ends in ID while the JSON key is "wp_user_id"; only the annotation ties the
     * two, so the field can be renamed freely but the key string must stay as the JSON spells it.
     */
    @SerializedName("wp_user_id")
    private String wp_user_ID;

    public String getPhoto() {
        return photo;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_status() {
        return user_status;
    }

    public String getWp_user_ID() {
        return wp_user_ID;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public void setWp_user_ID(String wp_user_ID) {
        this.wp_user_ID = wp_user_ID;
    }
}
