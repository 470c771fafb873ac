/*
 * Holds the reply to a like or dislike: a match indicator and a message, both strings bound to the
 * JSON keys "match" and "msg".
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class LikeDisLikeSoulmateResponse {

    @SerializedName("match")
    private String isMatch;

    @SerializedName("msg")
    private String msg;


    public String getIsMatch() {
        return isMatch;
    }

    public String getMsg() {
        return msg;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
