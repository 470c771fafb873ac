/*
 * Holds one chat list row, with all values as strings Gson reads from the reply: ids, names,
 * photo, place, online state, unread count and last message. Setters exist for the ids, name,
 * uname and photo, so code can also fill a row by hand from other lists.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One conversation in the chat list.
 */
public class Chatmember {

    @SerializedName("userid")
    private String userid;

    @SerializedName("wp_user_id")
    private String wp_user_id;

    @SerializedName("name")
    private String name;

    @SerializedName("uname")
    private String uname;

    @SerializedName("photo")
    private String photo;

    @SerializedName("country")
    private String country;

    @SerializedName("region")
    private String region;

    /**
     * Online state and unread count arrive as strings, not booleans or numbers, so any true/false
     * or numeric use needs parsing first.
     */
    @SerializedName("online")
    private String online;

    @SerializedName("unread")
    private String unread;

    @SerializedName("last_message")
    private String lastMessage;

    @SerializedName("last_message_date")
    private String lastMessageDate;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns only what Gson read from "uname"; setUname writes name instead, so it never changes
     * this value.
     */
    public String getUname() {
        return uname;
    }

    /** The agent and customer lists name the chat partner here; ChatActivity reads it as getName. */
    public void setUname(String uname) {
        this.name = uname;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public String getOnline() {
        return online;
    }

    public String getUnread() {
        return unread;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    /**
     * The date stays the reply's raw string; no parsing happens here.
     */
    public String getLastMessageDate() {
        return lastMessageDate;
    }
}
