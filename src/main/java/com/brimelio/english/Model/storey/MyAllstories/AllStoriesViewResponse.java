/*
 * Gson target for the list-of-stories reply. It mirrors AllStoryViewResultResponse, except that
 * data holds every post of one user.
 */
package com.brimelio.english.Model.storey.MyAllstories;

import com.google.gson.annotations.SerializedName;

public class AllStoriesViewResponse {


    /**
     * This is a primitive int, so an absent success key reads back as 0.
     */
    @SerializedName("success")
    private  int success;

    @SerializedName("msg")
    private String msg;

    /**
     * This field is unannotated, so it binds to the key data through its field name, and it is
     * null if that key is missing.
     */
    private UserAllDetailsStory data;

    public UserAllDetailsStory getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setData(UserAllDetailsStory data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
