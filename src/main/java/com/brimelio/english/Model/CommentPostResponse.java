/*
 * Decodes a reply carrying an id, counts, a message, an action name and a data string.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class CommentPostResponse {

    /**
     * count, success and post_count are primitive ints, so a missing key leaves 0, which cannot be
     * told apart from a real 0. comment_count is a String and stays null instead.
     */
    @SerializedName("count")
    private int count;
    @SerializedName("id")
    private String id;
    @SerializedName("msg")
    private String msg;
    @SerializedName("success")
    private int success;

    @SerializedName("comment_count")
    private String comment_count;
    @SerializedName("action")
    private String action;
    @SerializedName("post_count")
    private int post_count;
    /**
     * Declared as a String, so if the server sends an object or array under data, Gson fails the
     * whole parse instead of filling this field.
     */
    @SerializedName("data")
    private String data;

    public String getComment_count() {
        return comment_count;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public int getPost_count() {
        return post_count;
    }

    public String getData() {
        return data;
    }

    public void setComment_count(String comment_count) {
        this.comment_count = comment_count;
    }

    public void setPost_count(int post_count) {
        this.post_count = post_count;
    }

    /**
     * The getter and setter for id use the uppercase names getID and setID, unlike the other
     * accessors.
     */
    public String getID() {
        return id;
    }

    public int getCount() {
        return count;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setID(String value) {
        this.id = value;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(int success) {
        this.success = success;
    }


}
