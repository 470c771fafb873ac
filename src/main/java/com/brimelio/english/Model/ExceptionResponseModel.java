package com.brimelio.english.Model;

import ee.b_2;

public class ExceptionResponseModel {

    @b_2("msg")
    private String msg;
    /**
     * Integer, not int, so it may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    @b_2("success")
    private Integer success;

    public String getMsg() {
        return msg;
    }

    public Integer getSuccess() {
        return success;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

}
