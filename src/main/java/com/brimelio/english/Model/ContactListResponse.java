package com.brimelio.english.Model;

import com.brimelio.english.Model.suggestedModel.Result;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of action=user_contacts: the synced contacts that are members.
 */
public class ContactListResponse {

    @SerializedName("list")
    private List<Result> list;

    public List<Result> getList() {
        return list;
    }
}
