/*
 * Describes one attachment of a post, with every value held as a string. It serves as the list
 * element for both UserPostData and PostStoriesData, so a change here affects both replies.
 */
package com.brimelio.english.Model.storey.MyAllstories;

import com.google.gson.annotations.SerializedName;

public class AttachmentStoryItem {

    /**
     * No field has a default, so any key missing from the JSON gives null from its getter.
     */
    @SerializedName("feeling")
    private String feeling;
    @SerializedName("id")
    private String id;
    /**
     * The Java name differs from the JSON key feed_location. Renaming this field or its accessors
     * leaves parsing intact, but changing the annotation changes which key is read.
     */
    @SerializedName("feed_location")
    private String location;


    @SerializedName("message_feeling")
    private String message_feeling;

    @SerializedName("post_link")
    private String post_link;

    /**
     * The type is stored exactly as sent; nothing here checks it against a fixed set of values.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    public String getFeeling() {
        return feeling;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getMessage_feeling() {
        return message_feeling;
    }

    public String getPost_link() {
        return post_link;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setFeeling(String feeling) {
        this.feeling = feeling;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMessage_feeling(String message_feeling) {
        this.message_feeling = message_feeling;
    }

    public void setPost_link(String post_link) {
        this.post_link = post_link;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
