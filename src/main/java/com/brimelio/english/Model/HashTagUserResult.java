/*
 * Describes one hashtag's figures: its tag and occurrence as strings and its post, video and view
 * counts as ints, each bound to the JSON key in its @SerializedName.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class HashTagUserResult {

    @SerializedName("occurance")
    private String occurance;

    /**
     * The int counts read 0 when their key is absent, while occurance and tag read null, so a zero
     * here does not show whether a value was sent.
     */
    @SerializedName("post")
    private int post;

    @SerializedName("tag")
    private String tag;

    @SerializedName("video")
    private int video;

    @SerializedName("views")
    private int views;

    public String getOccurance() {
        return occurance;
    }

    public int getPost() {
        return post;
    }

    public String getTag() {
        return tag;
    }

    public int getVideo() {
        return video;
    }

    public int getViews() {
        return views;
    }

    public void setOccurance(String occurance) {
        this.occurance = occurance;
    }

    public void setPost(int post) {
        this.post = post;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setViews(int views) {
        this.views = views;
    }
}
