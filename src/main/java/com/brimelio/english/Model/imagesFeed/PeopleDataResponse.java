/*
 * Wraps the JSON key list as an ArrayList of PeopleDetails; the list stays null when the key is
 * missing.
 */
package com.brimelio.english.Model.imagesFeed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PeopleDataResponse {
    @SerializedName("list")
    private ArrayList<PeopleDetails> list = null;

    public ArrayList<PeopleDetails> getList() {
        return list;
    }

    public void setList(ArrayList<PeopleDetails> list) {
        this.list = list;
    }
}
