/*
 * Holds one entry of the travel-friend list reply. Gson fills the fields from the JSON keys named
 * in @SerializedName. With no setters and no constructor of its own, the values stay as parsed.
 */
package com.brimelio.english.Model.travelFriendListModel;

import com.google.gson.annotations.SerializedName;

/**
 * One person of the travel-friend list.
 */
public class ListModel {

    @SerializedName("ID")
    private String ID;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("edu_level")
    private String edu_level;

    /**
     * Kept as the raw string the server sends; nothing here interprets its values.
     */
    @SerializedName("connect_status")
    private String connect_status;

    public String getID() {
        return ID;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEdu_level() {
        return edu_level;
    }

    public String getConnect_status() {
        return connect_status;
    }
}
