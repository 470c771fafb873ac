/*
 * Carries one user entry as Gson maps it from a response: display name and username, user id,
 * role, hometown, status, a main photo and two sub-photos, plus a flag, a hobby marker and a
 * mutual count. Every field is private and reached only through its getter and setter pair. The
 * declared types decide how a missing key shows up: flag and hobby stay null, while mutualcount, a
 * primitive int, reads as 0.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class NearConnectionHobbyResponseResult {

    @SerializedName("displayname")
    private String displayname;

    /**
     * Declared as Integer rather than int, so callers that unbox it must handle null when the key
     * is missing.
     */
    @SerializedName("flag")
    private Integer flag;

    /**
     * A Boolean wrapper that is null when the key is absent; unboxing it straight into a boolean
     * would then throw a NullPointerException.
     */
    @SerializedName("hobby")
    private Boolean hobby;

    @SerializedName("hometown")
    private String hometown;

    /**
     * A missing key leaves 0, which cannot be told apart from a real count of zero.
     */
    @SerializedName("mutualcount")
    private int mutualcount;

    @SerializedName("photo")
    private String photo;

    @SerializedName("status")
    private String status;

    @SerializedName("subPhoto1")
    private String subPhoto1;

    @SerializedName("subPhoto2")
    private String subPhoto2;

    @SerializedName("user_role")
    private String user_role;

    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    public String getDisplayname() {
        return this.displayname;
    }

    public Integer getFlag() {
        return this.flag;
    }

    public Boolean getHobby() {
        return this.hobby;
    }

    public String getHometown() {
        return this.hometown;
    }

    public int getMutualcount() {
        return this.mutualcount;
    }

    public String getPhoto() {
        return this.photo;
    }

    public String getStatus() {
        return this.status;
    }

    public String getSubPhoto1() {
        return this.subPhoto1;
    }

    public String getSubPhoto2() {
        return this.subPhoto2;
    }

    public String getUser_role() {
        return this.user_role;
    }

    public String getUserid() {
        return this.userid;
    }

    public String getUsername() {
        return this.username;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public void setHobby(Boolean hobby) {
        this.hobby = hobby;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setMutualcount(int mutualcount) {
        this.mutualcount = mutualcount;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubPhoto1(String subPhoto1) {
        this.subPhoto1 = subPhoto1;
    }

    public void setSubPhoto2(String subPhoto2) {
        this.subPhoto2 = subPhoto2;
    }

    public void setUser_role(String user_role) {
        this.user_role = user_role;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
