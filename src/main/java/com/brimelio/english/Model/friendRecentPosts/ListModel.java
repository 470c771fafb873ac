/*
 * One recent-post row: the poster's id and username plus two photo urls.
 */
package com.brimelio.english.Model.friendRecentPosts;

import com.google.gson.annotations.SerializedName;

/**
 * One recent post of a friend.
 */
public class ListModel {

    @SerializedName("wp_user_id")
    private String wp_user_id;

    @SerializedName("username")
    private String username;

    /**
     * "photo" and "user_photo" arrive under separate keys and are kept apart; nothing here falls
     * back from one to the other when null.
     */
    @SerializedName("photo")
    private String photo;

    @SerializedName("user_photo")
    private String user_photo;

    public String getWp_user_id() {
        return wp_user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUser_photo() {
        return user_photo;
    }
}
