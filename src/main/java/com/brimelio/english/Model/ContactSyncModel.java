/*
 * Holds the sync reply's status, message and total contact count, each read as a string from
 * "status", "msg" and "total_contact"; a missing key gives null.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the contact sync actions.
 */
public class ContactSyncModel {

    @SerializedName("status")
    private String status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("total_contact")
    private String totalContact;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getTotalContact() {
        return totalContact;
    }
}
