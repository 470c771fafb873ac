/*
 * Holds one business hashtag entry: an image, a post id and the tag text, all strings that Gson
 * fills from keys spelled like the field names.
 */
package com.brimelio.english.Model.hashtag;

public class TopBussHashTagItem {
    private String image;
    private String post_id;
    private String tag;

    public String getImage() {
        return image;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getTag() {
        return tag;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
