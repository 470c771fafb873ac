/*
 * Holds the followers array as FollowersItem entries; it is null when the key is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the followers list.
 */
public class TimelineFollowersResponse {

    @SerializedName("followers")
    private List<FollowersItem> followers;

    public List<FollowersItem> getFollowers() {
        return followers;
    }
}
