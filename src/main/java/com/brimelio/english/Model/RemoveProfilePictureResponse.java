/*
 * Holds only the msg text of the reply, null when the key is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of action=remove_profile_picture.
 */
public class RemoveProfilePictureResponse {

    @SerializedName("msg")
    private String msg;

    public String getMsg() {
        return msg;
    }
}
