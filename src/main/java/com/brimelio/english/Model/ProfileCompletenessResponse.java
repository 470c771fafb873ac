/*
 * Holds a message and the profile_completed value from a response. Gson fills the differently
 * named field profilCompleted from that key, and because the value stays a String, any numeric use
 * needs parsing first.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class ProfileCompletenessResponse
{
    @SerializedName("msg")
    private String msg;

    @SerializedName("profile_completed")
    private String profilCompleted;

    public String getMsg() {
        return this.msg;
    }

    public String getProfilCompleted() {
        return this.profilCompleted;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setProfilCompleted(String profilCompleted) {
        this.profilCompleted = profilCompleted;
    }

}
