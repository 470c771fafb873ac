package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the code resend; the app only logs it.
 */
public class ResendCodeResponse {

    @SerializedName("msg")
    private String msg;
}
