/*
 * One invited person read by Gson: an id and a login name, each null when its key is absent.
 */
package com.brimelio.english.Model.event;

import com.google.gson.annotations.SerializedName;

/**
 * One person invited to an event.
 */
public class InvitedPeople {

    @SerializedName("id")
    private String id;

    @SerializedName("user_login")
    private String userLogin;

    public String getId() {
        return id;
    }

    public String getUserLogin() {
        return userLogin;
    }
}
