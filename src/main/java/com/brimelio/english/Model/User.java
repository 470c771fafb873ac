/*
 * Holds one user record as Gson reads it: each field binds to the JSON key in its @SerializedName,
 * and a key the reply omits leaves objects null, booleans false and numbers zero. The object is
 * built either empty, for Gson to fill by reflection, or through the positional constructor that
 * sets most fields at once. Accessors pass values through with no checks or parsing, so nulls and
 * raw text such as coordinates, status and timezone reach callers unchanged. The nested ImgData
 * adds one more object read from img_data.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as login and register return it; kept in SharedPrefrences.
 */
public class User {

    /**
     * userid and wpuserid are two separate identifiers from distinct keys; a lookup must use the
     * one its reply provides.
     */
    @SerializedName("userid")
    private String userid;

    /**
     * The JSON key comes only from the annotation, so the Java name can change freely while the
     * key wp_user_id must stay.
     */
    @SerializedName("wp_user_id")
    private String wpuserid;

    /**
     * Primitive boolean: false unless the reply sends selected as true; setSelected changes only
     * this object.
     */
    @SerializedName("selected")
    private boolean selected;

    @SerializedName("username")
    private String username;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("uname")
    private String uname;

    @SerializedName("photo")
    private String photo;

    @SerializedName("country")
    private String country;

    @SerializedName("region")
    private String region;

    @SerializedName("timezone")
    private String timezone;

    /**
     * access and app_location_access are distinct strings from different keys.
     */
    @SerializedName("access")
    private String access;

    /**
     * Stored as sent, with no expiry handling here.
     */
    @SerializedName("token")
    private String token;

    /**
     * Carries the reply's text message alongside the user fields.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Kept as one string as sent; any split into latitude and longitude is left to callers.
     */
    @SerializedName("coordiantes")
    private String coordiantes;

    @SerializedName("status")
    private String status;

    @SerializedName("hometown")
    private String hometown;

    /**
     * Primitive boolean: an absent first_login reads as false.
     */
    @SerializedName("first_login")
    private boolean first_login;

    @SerializedName("active")
    private String active;

    @SerializedName("photo_status")
    private String photo_status;

    /**
     * Primitive float from profile_completeness; an absent key yields 0.0, and no range is
     * enforced here.
     */
    @SerializedName("profile_completeness")
    private float profileCompleteness;

    @SerializedName("app_location_access")
    private String app_location_access;

    /**
     * Primitive int: a missing post_count reads as 0.
     */
    @SerializedName("post_count")
    private int post_count;

    @SerializedName("language")
    private String language;

    /**
     * The positional constructor leaves it null; only Gson or setTmp_token fills it.
     */
    @SerializedName("tmp_token")
    private String tmp_token;

    @SerializedName("timeline_static_view")
    private String timeline_static_view;

    @SerializedName("user_photo")
    private String user_photo;

    @SerializedName("avatar")
    private String avatar;

    /**
     * Read from city_id; read-only here, with no setter.
     */
    @SerializedName("city_id")
    private String cityID;

    /**
     * Nested ImgData object, null when img_data is absent.
     */
    @SerializedName("img_data")
    private ImgData imgData;

    /**
     * Leaves every field at its default; Gson can use it to create the object before assigning the
     * keys it finds.
     */
    public User() {
    }

    /**
     * Parameters are positional and most are adjacent Strings, so swapping two of them still
     * compiles; arguments must follow the order of the fields exactly. It leaves tmp_token,
     * timeline_static_view, user_photo, avatar, cityID and imgData null.
     */
    public User(String userid, String wpuserid, boolean selected, String username, String email,
            String phone, String uname, String photo, String country, String region,
            String timezone, String access, String token, String msg, String coordiantes,
            String status, String hometown, boolean first_login, String active, String photo_status,
            float profileCompleteness, String app_location_access, int post_count,
            String language) {
        this.userid = userid;
        this.wpuserid = wpuserid;
        this.selected = selected;
        this.username = username;
        this.email = email;
        this.phone = phone;
        this.uname = uname;
        this.photo = photo;
        this.country = country;
        this.region = region;
        this.timezone = timezone;
        this.access = access;
        this.token = token;
        this.msg = msg;
        this.coordiantes = coordiantes;
        this.status = status;
        this.hometown = hometown;
        this.first_login = first_login;
        this.active = active;
        this.photo_status = photo_status;
        this.profileCompleteness = profileCompleteness;
        this.app_location_access = app_location_access;
        this.post_count = post_count;
        this.language = language;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWpuserid() {
        return wpuserid;
    }

    public void setWpuserid(String wpuserid) {
        this.wpuserid = wpuserid;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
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

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getCoordiantes() {
        return coordiantes;
    }

    public void setCoordiantes(String coordiantes) {
        this.coordiantes = coordiantes;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHometown() {
        return hometown;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public boolean isFirst_login() {
        return first_login;
    }

    public void setFirst_login(boolean first_login) {
        this.first_login = first_login;
    }

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getPhoto_status() {
        return photo_status;
    }

    public void setPhoto_status(String photo_status) {
        this.photo_status = photo_status;
    }

    public float getProfileCompleteness() {
        return profileCompleteness;
    }

    public void setProfileCompleteness(float profileCompleteness) {
        this.profileCompleteness = profileCompleteness;
    }

    public String getApp_location_access() {
        return app_location_access;
    }

    public void setApp_location_access(String app_location_access) {
        this.app_location_access = app_location_access;
    }

    public int getPost_count() {
        return post_count;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTmp_token() {
        return tmp_token;
    }

    public void setTmp_token(String tmp_token) {
        this.tmp_token = tmp_token;
    }

    public void setTimeline_static_view(String timeline_static_view) {
        this.timeline_static_view = timeline_static_view;
    }

    public String getUser_photo() {
        return user_photo;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCityID() {
        return cityID;
    }

    public ImgData getImgData() {
        return imgData;
    }

    /**
     * Wraps the single bm25 string under img_data; its getter is the only access.
     */
    public static class ImgData {

        @SerializedName("bm25")
        private String bm25;

        public String getBm25() {
            return bm25;
        }
    }
}
