/*
 * One people-feed entry from JSON: the user's id and an image url, each null when missing.
 */
package com.brimelio.english.Model.imagesFeed;

import com.google.gson.annotations.SerializedName;

/**
 * One person of the people feed.
 */
public class PeopleDetails {

    @SerializedName("user_id")
    private String user_id;

    @SerializedName("url")
    private String url;

    public String getUser_id() {
        return user_id;
    }

    public String getUrl() {
        return url;
    }
}
