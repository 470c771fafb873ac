/*
 * Holds the message from "msg" and the CovidListModel entries from "list"; either field is null
 * when its key is absent.
 */
package com.brimelio.english.Model.CovidCaseResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the reported-case list.
 */
public class CovidCaseResponse {

    @SerializedName("msg")
    private String msg;

    @SerializedName("list")
    private List<CovidListModel> list;

    public String getMsg() {
        return msg;
    }

    public List<CovidListModel> getList() {
        return list;
    }
}
