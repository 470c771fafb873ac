/*
 * Wraps a list of LikesListItem entries; the list is read from the JSON key "msg", not "list".
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LikesListResponse {

    @SerializedName("msg")
    private ArrayList<LikesListItem> list;

    public ArrayList<LikesListItem> getList() {
        return list;
    }

    public void setList(ArrayList<LikesListItem> list) {
        this.list = list;
    }
}
