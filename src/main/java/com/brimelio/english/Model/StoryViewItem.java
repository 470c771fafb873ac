/*
 * Holds one story item built either by Gson from the id, type, url, post_id and post_link keys or
 * by the five-argument constructor. With no no-argument constructor, Gson creates instances
 * without running any constructor and then sets the fields by reflection.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One item of a story.
 */
public class StoryViewItem {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @SerializedName("post_id")
    private String post_id;

    @SerializedName("post_link")
    private String post_link;

    public StoryViewItem(String id, String type, String url, String post_id, String post_link) {
        this.id = id;
        this.type = type;
        this.url = url;
        this.post_id = post_id;
        this.post_link = post_link;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPost_link() {
        return post_link;
    }
}
