package com.brimelio.english.Model.imagesFeed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A group of people shown as one grid row; built by the adapters.
 */
public class CommonGridModel {

    @SerializedName("type")
    private String type;

    @SerializedName("list")
    private ArrayList<PeopleDetails> list;

    public CommonGridModel(String type, ArrayList<PeopleDetails> list) {
        this.type = type;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public ArrayList<PeopleDetails> getList() {
        return list;
    }
}
