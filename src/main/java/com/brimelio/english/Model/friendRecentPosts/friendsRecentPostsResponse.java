/*
 * Wraps the friends' recent-posts reply as a list of ListModel rows, null when "list" is absent.
 */
package com.brimelio.english.Model.friendRecentPosts;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the friends' recent posts.
 */
public class friendsRecentPostsResponse {

    @SerializedName("list")
    private List<ListModel> list;

    public List<ListModel> getList() {
        return list;
    }
}
