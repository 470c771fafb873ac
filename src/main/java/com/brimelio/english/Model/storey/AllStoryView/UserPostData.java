/*
 * Carries one post of the single-story reply: its title, content, date and id as strings, plus a
 * list of attachments. The attachment type comes from the MyAllstories package, so one class
 * parses attachments for both the single reply and the list reply.
 */
package com.brimelio.english.Model.storey.AllStoryView;

import com.brimelio.english.Model.storey.MyAllstories.AttachmentStoryItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserPostData {


    /**
     * Gson builds this list from a JSON array, and it is null rather than empty when the key is
     * absent.
     */
    @SerializedName("attachment")
    private List<AttachmentStoryItem> attachment;

    @SerializedName("post_content")
    private String post_content;

    /**
     * The date is kept as the raw string from the server; nothing here parses it.
     */
    @SerializedName("post_date")
    private String post_date;

    @SerializedName("post_id")
    private String post_id;

    @SerializedName("post_title")
    private String post_title;

    /**
     * Returns the list instance held here, so changes made through it change this object.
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
