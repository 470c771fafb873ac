/*
 * Maps one tour card from snake_case keys into strings: title, location, image, link and four
 * counters. The share, comment, follower and views counts stay strings, so a caller summing or
 * comparing them must parse first and handle null for a missing key.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One tour of a timeline tour list.
 */
public class TourItem {

    @SerializedName("post_title")
    private String post_title;

    @SerializedName("location")
    private String location;

    @SerializedName("image")
    private String image;

    /**
     * The link comes from tour_post_link.
     */
    @SerializedName("tour_post_link")
    private String tour_post_link;

    @SerializedName("share_count")
    private String share_count;

    @SerializedName("comment_count")
    private String comment_count;

    @SerializedName("follower_count")
    private String follower_count;

    /**
     * Like the other counters, null rather than "0" when absent.
     */
    @SerializedName("views_count")
    private String views_count;

    public String getPost_title() {
        return post_title;
    }

    public String getLocation() {
        return location;
    }

    public String getImage() {
        return image;
    }

    public String getTour_post_link() {
        return tour_post_link;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public String getViews_count() {
        return views_count;
    }
}
