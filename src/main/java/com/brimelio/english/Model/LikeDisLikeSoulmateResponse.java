package com.brimelio.english.Model;

import ee.b_2;

public class LikeDisLikeSoulmateResponse {

    /**
     * The "match" value is held as a String, not a boolean, so compare its text.
     */
    @b_2("match")
    private String isMatch;

    @b_2("msg")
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
