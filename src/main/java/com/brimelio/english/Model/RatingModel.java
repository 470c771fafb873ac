/*
 * Carries a message and a rated value. rated is an Integer, so it is null when the key is absent
 * and must be checked before unboxing to int.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class RatingModel {

    @SerializedName("msg")
    private String msg;

    @SerializedName("rated")
    private Integer rated;

    public String getMsg() {
        return msg;
    }

    public Integer getRated() {
        return rated;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRated(Integer rated) {
        this.rated = rated;
    }
}
