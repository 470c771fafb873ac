/*
 * Gson target for the single-story reply: a numeric success flag, a message, and a data object
 * that holds one post and its author.
 */
package com.brimelio.english.Model.storey.AllStoryView;

import com.google.gson.annotations.SerializedName;

public class AllStoryViewResultResponse {

    @SerializedName("msg")
    private String msg;

    /**
     * This is a primitive int, so a reply without a success key reads back as 0.
     */
    @SerializedName("success")
    private  int success;

    private AllStoryData data;

    public AllStoryData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setData(AllStoryData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
