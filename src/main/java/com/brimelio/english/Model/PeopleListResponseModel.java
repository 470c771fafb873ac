package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the people list of the location settings.
 */
public class PeopleListResponseModel {

    @SerializedName("msg")
    private String msg;

    @SerializedName("list")
    private List<User> list;

    public String getMsg() {
        return msg;
    }

    public List<User> getList() {
        return list;
    }
}
