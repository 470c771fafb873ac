/*
 * Holds one connection entry from a JSON list, with Gson mapping each server key to a field whose
 * Java name often differs from it.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class ConnectionList {

    /**
     * Several fields are renamed from their keys. display_name fills name, profile_photo fills
     * photo, connection_status fills status, id fills userid and hometown fills region, so
     * searching for the key text finds only the annotation.
     */
    @SerializedName("display_name")
    private String name;
    @SerializedName("profile_photo")
    private String photo;
    @SerializedName("connection_status")
    private String status;
    @SerializedName("id")
    private String userid;
    @SerializedName("hometown")
    private String region;
    /**
     * Mutual friends arrive as a String here, whereas ContactListData reads its count as an int.
     */
    @SerializedName("mutual_friends")
    private String mutual_friends;
    @SerializedName("role_type")
    private String role_type;
    /**
     * wp_user_ID is a separate key from id, so userid and this value are two distinct identifiers.
     */
    @SerializedName("wp_user_ID")
    private String wp_user_ID;

        public String getMutual_friends() {
        return mutual_friends;
    }

    public void setMutual_friends(String mutual_friends) {
        this.mutual_friends = mutual_friends;
    }


    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatus() {
        return status;
    }

    public String getUserid() {
        return userid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getRole_type() {
        return role_type;
    }

    public void setRole_type(String role_type) {
        this.role_type = role_type;
    }

    public String getWp_user_ID() {
        return wp_user_ID;
    }

    public void setWp_user_ID(String wp_user_ID) {
        this.wp_user_ID = wp_user_ID;
    }
}
