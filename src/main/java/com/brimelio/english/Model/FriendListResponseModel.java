/*
 * Holds the reply message from "msg" and the User entries from "result", kept as an ArrayList; the
 * list is null when "result" is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of action=user_list: friends shown on the map.
 */
public class FriendListResponseModel {

    @SerializedName("msg")
    private String msg;

    @SerializedName("result")
    private ArrayList<User> result;

    public String getMsg() {
        return msg;
    }

    public ArrayList<User> getResult() {
        return result;
    }
}
