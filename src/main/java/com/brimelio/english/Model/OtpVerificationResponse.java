package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the OTP check.
 */
public class OtpVerificationResponse {

    @SerializedName("success")
    public int success;

    @SerializedName("msg")
    public String msg;
}
