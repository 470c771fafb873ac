package com.brimelio.english.Model.loginModelSucess;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the Facebook and Google login: the user under "msg".
 */
public class LoginSuccessModel {

    @SerializedName("msg")
    private Msg msg;

    public Msg getMsg() {
        return msg;
    }
}
