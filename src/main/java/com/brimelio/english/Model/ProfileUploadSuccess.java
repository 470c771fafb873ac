/*
 * Holds the reply to an upload: a message, a post id and a URL, all as strings filled by Gson.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class ProfileUploadSuccess {

    @SerializedName("msg")
    private String msg;

    @SerializedName("post_id")
    private String post_id;

    /**
     * The JSON key url fills a field named profile_photo_url, so getProfile_photo_url returns
     * whatever the server sent under url.
     */
    @SerializedName("url")
    private String profile_photo_url;

    public String getMsg() {
        return this.msg;
    }

    public String getPost_id() {
        return this.post_id;
    }

    public String getProfile_photo_url() {
        return this.profile_photo_url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setProfile_photo_url(String profile_photo_url) {
        this.profile_photo_url = profile_photo_url;
    }
}
