/*
 * Carries one user entry from a JSON response. Gson fills each private field from the key named in
 * its annotation, and the getters and setters only read and write those fields without checks.
 * Every field is a String, so any field whose key is missing stays null.
 */
package com.brimelio.english.Model.followed;

import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("ID")
    private String ID;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    @SerializedName("user_login")
    private String user_login;

    /**
     * Kept as the raw string the server sends; no status values are interpreted or compared here.
     */
    @SerializedName("connect_status")
    private String connect_status;

    @SerializedName("timeline_url")
    private String timeline_url;

    public String getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getUser_login() {
        return user_login;
    }

    public String getConnect_status() {
        return connect_status;
    }

    public String getTimeline_url() {
        return timeline_url;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }

    public void setConnect_status(String connect_status) {
        this.connect_status = connect_status;
    }

    public void setTimeline_url(String timeline_url) {
        this.timeline_url = timeline_url;
    }
}
