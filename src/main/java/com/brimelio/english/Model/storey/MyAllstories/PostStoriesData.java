/*
 * Holds one post in the list-of-stories reply, with the same keys and types as UserPostData. The
 * two are separate classes, so a key added to one is not picked up by the other.
 */
package com.brimelio.english.Model.storey.MyAllstories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostStoriesData {

    /**
     * This is null when the post has no attachment key, whereas an empty JSON array gives an empty
     * list.
     */
    @SerializedName("attachment")
    private List<AttachmentStoryItem> attachment;

    @SerializedName("post_content")
    private String post_content;

    /**
     * The date stays the server's raw string, with no parsing here.
     */
    @SerializedName("post_date")
    private String post_date;

    @SerializedName("post_id")
    private String post_id;

    @SerializedName("post_title")
    private String post_title;

    /**
     * Hands back the stored list itself, not a copy.
     */
    public List<AttachmentStoryItem> getAttachment() {
        return attachment;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPost_title() {
        return post_title;
    }

    public void setAttachment(List<AttachmentStoryItem> attachment) {
        this.attachment = attachment;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }
}
