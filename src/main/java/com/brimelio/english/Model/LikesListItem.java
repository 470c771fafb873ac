/*
 * Describes one user in a likes list: avatar, display name, user name and two user ids, all
 * strings bound to the JSON keys in their @SerializedName annotations, with plain getters and
 * setters.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class LikesListItem {

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("display_name")
    private String display_name;

    /**
     * Two ids are carried side by side, user_id and wp_user_id, with nothing linking them; callers
     * must pick the one their lookup expects.
     */
    @SerializedName("user_id")
    private String user_id;

    @SerializedName("username")
    private String username;

    @SerializedName("wp_user_id")
    private String wp_user_id;

    public String getAvatar() {
        return avatar;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }
}
