/*
 * Holds an error reply's "msg" text and "success" value, both bound by @SerializedName.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class ExceptionResponseModel {

    @SerializedName("msg")
    private String msg;
    /**
     * Boxed Integer, so it stays null, not 0, when the key is missing.
     */
    @SerializedName("success")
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
