/*
 * Maps the phone-check reply: a message, the phone that was checked, and a list of ContactListData
 * entries.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the phone-number check.
 */
public class checkPhoneNumberResponse {

    @SerializedName("msg")
    private String msg;

    @SerializedName("phone")
    private String phone;

    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("list")
    private List<ContactListData> list;

    public String getMsg() {
        return msg;
    }

    public String getPhone() {
        return phone;
    }

    public List<ContactListData> getList() {
        return list;
    }
}
