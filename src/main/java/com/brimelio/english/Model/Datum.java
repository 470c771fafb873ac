/*
 * Holds one tour package from the tour list: id, title, place, image, cost, seller, link, booking
 * code and a like state. Every field has a setter, so code can change an entry after Gson fills
 * it, for example its like state. It shares its simple name with Blogs.Datum, so imports must name
 * the right package.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One tour package in the tour list.
 */
public class Datum {

    @SerializedName("post_id")
    private String postId;

    @SerializedName("post_title")
    private String postTitle;

    @SerializedName("location")
    private String location;

    @SerializedName("image")
    private String image;

    /**
     * Cost stays the string the reply sends, so sums or sorting need parsing first.
     */
    @SerializedName("cost")
    private String cost;

    @SerializedName("seller")
    private String seller;

    @SerializedName("post_link")
    private String postLink;

    @SerializedName("bookingcode")
    private String bookingcode;

    /**
     * A primitive int, so a reply without "like_dislike" leaves 0; any other number passes through
     * unchanged.
     */
    @SerializedName("like_dislike")
    private int likeDislike;

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getSeller() {
        return seller;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public String getPostLink() {
        return postLink;
    }

    public void setPostLink(String postLink) {
        this.postLink = postLink;
    }

    public String getBookingcode() {
        return bookingcode;
    }

    public void setBookingcode(String bookingcode) {
        this.bookingcode = bookingcode;
    }

    public int getLikeDislike() {
        return likeDislike;
    }

    public void setLikeDislike(int likeDislike) {
        this.likeDislike = likeDislike;
    }
}
