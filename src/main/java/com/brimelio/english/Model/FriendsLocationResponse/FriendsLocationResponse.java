/*
 * Holds the reply message from "msg" and the friends from "list" as an ArrayList of
 * FriendsCurrentLocationModel; the list is null when the key is missing.
 */
package com.brimelio.english.Model.FriendsLocationResponse;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the friends-location list.
 */
public class FriendsLocationResponse {

    @SerializedName("msg")
    private String msg;

    @SerializedName("list")
    private ArrayList<FriendsCurrentLocationModel> list;

    public String getMsg() {
        return msg;
    }

    public ArrayList<FriendsCurrentLocationModel> getList() {
        return list;
    }
}
