/*
 * Holds an account record: ids, names, contact details, a token, photo data, locale settings and a
 * post count. Gson copies each JSON key named in an annotation into the matching private field,
 * and callers then read the values through the getters or overwrite them through the setters,
 * which do no checking. Apart from post_count, every field is a String kept exactly as the server
 * sends it, so a missing key leaves it null.
 */
package com.brimelio.english.Model.loginModelSucess;

import com.google.gson.annotations.SerializedName;

public class Msg {

    @SerializedName("userid")
    private String userid;
    @SerializedName("username")
    private String username;
    @SerializedName("phone")
    private String phone;
    @SerializedName("email")
    private String email;
    @SerializedName("active")
    private String active;
    @SerializedName("access")
    private String access;
    /**
     * Held as plain text with no expiry or format check here; getToken returns the server's value
     * unchanged.
     */
    @SerializedName("token")
    private String token;
    @SerializedName("photo")
    private String photo;
    @SerializedName("app_location_access")
    private String app_location_access;
    @SerializedName("language")
    private String language;
    @SerializedName("region")
    private String region;
    @SerializedName("country")
    private String country;
    @SerializedName("photo_status")
    private String photo_status;
    @SerializedName("uname")
    private String uname;
    /**
     * The Java name drops the underscores of the JSON key wp_user_id, so renaming this field keeps
     * the mapping only while this annotation still names that key.
     */
    @SerializedName("wp_user_id")
    private String wpuserid;

    @SerializedName("timezone")
    private String timezone;

    /**
     * Being a primitive int, this reads 0 both when the key is missing and when the server sends
     * 0, so the two cases cannot be told apart; Gson also accepts a quoted number such as "3"
     * here.
     */
    @SerializedName("post_count")
    private int post_count;


    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getActive() {
        return active;
    }

    public String getAccess() {
        return access;
    }

    public String getToken() {
        return token;
    }

    public String getPhoto() {
        return photo;
    }

    public String getApp_location_access() {
        return app_location_access;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    public String getCountry() {
        return country;
    }

    public String getPhoto_status() {
        return photo_status;
    }

    public String getUname() {
        return uname;
    }

    public String getWpuserid() {
        return wpuserid;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getPost_count() {
        return post_count;
    }


    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setApp_location_access(String app_location_access) {
        this.app_location_access = app_location_access;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setPhoto_status(String photo_status) {
        this.photo_status = photo_status;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setWpuserid(String wpuserid) {
        this.wpuserid = wpuserid;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }
}
