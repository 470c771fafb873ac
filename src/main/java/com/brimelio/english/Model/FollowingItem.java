/*
 * Describes one followed user as a photo, a user id and a user name, each bound to the JSON key in
 * its @SerializedName and exposed through plain getters and setters; all three start null until
 * set.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class FollowingItem {

    @SerializedName("photo")
    private String photo;

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("user_name")
    private String user_name;

    public String getPhoto() {
        return photo;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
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
}
