/*
 * Wraps a list of GoingListItem entries from the JSON key "list" and a message from "msg", with
 * plain getters and setters; the list is null when its key is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoingListResponse {

    @SerializedName("list")
    private ArrayList<GoingListItem> list;

    @SerializedName("msg")
    private String msg;


    public ArrayList<GoingListItem> getList() {
        return list;
    }

    public String getMsg() {
        return msg;
    }

    public void setList(ArrayList<GoingListItem> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
