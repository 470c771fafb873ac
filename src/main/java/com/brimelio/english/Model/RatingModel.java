package com.brimelio.english.Model;

import ee.b_2;

public class RatingModel {

    @b_2("msg")
    private String msg;

    /**
     * A boxed Integer stays null when unset, and unboxing it to int then throws.
     */
    @b_2("rated")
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
