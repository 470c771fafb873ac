package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the password reset.
 */
public class ResetPasswordResponse {

    @SerializedName("msg")
    public String msg;
}
