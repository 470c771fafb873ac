/*
 * Wraps the travel-friend list reply. Gson fills the list from the "list" key, and it stays null
 * if the reply has no such key.
 */
package com.brimelio.english.Model.travelFriendListModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the travel-friend list.
 */
public class TravelFriendListResponse {

    @SerializedName("list")
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }
}
