/*
 * Gson target for the suggested-sellers reply: a success value, a message, and two lists of
 * SuggestedListItem under the keys followlist and unfollowlist.
 */
package com.brimelio.english.Model.suggestedsellers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuggestedSellerResponse {

    /**
     * Unlike the int success of the story replies, this one is a String defaulting to "", so a
     * missing key gives "" rather than 0.
     */
    @SerializedName("success")
    private String success="";

@SerializedName("msg")
    private String msg="";

/**
 * Both lists start as null and stay null when their key is absent, so each needs its own null
 * check before use.
 */
@SerializedName("followlist")
    private List<SuggestedListItem> followlist=null;

@SerializedName("unfollowlist")
    private List<SuggestedListItem> unfollowlist=null;


    public List<SuggestedListItem> getFollowlist() {
        return followlist;
    }

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public List<SuggestedListItem> getUnfollowlist() {
        return unfollowlist;
    }

    public void setFollowlist(List<SuggestedListItem> followlist) {
        this.followlist = followlist;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setUnfollowlist(List<SuggestedListItem> unfollowlist) {
        this.unfollowlist = unfollowlist;
    }
}
