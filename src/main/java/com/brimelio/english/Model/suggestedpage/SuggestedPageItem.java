/*
 * Models one suggested-page entry parsed by Gson, with nine string fields covering title, id,
 * booking code, location, image, cost, seller, link and days. Every field starts as an empty
 * string, so a key missing from the JSON reads back as "" rather than null.
 */
package com.brimelio.english.Model.suggestedpage;

import com.google.gson.annotations.SerializedName;

public class SuggestedPageItem {

/**
 * The empty-string initialiser runs in the implicit no-arg constructor that Gson calls. It only
 * covers absent keys, because an explicit JSON null still overwrites the field with null.
 */
@SerializedName("post_title")
    private String post_title="";

@SerializedName("post_id")
    private String post_id="";

@SerializedName("bookingcode")
    private String bookingcode="";

@SerializedName("location")
    private String location="";

    @SerializedName("image")
    private String image="";

/**
 * Cost is stored as text, so any sum or comparison needs parsing first. An empty default makes
 * Double.parseDouble throw NumberFormatException.
 */
@SerializedName("cost")
    private String cost="";

@SerializedName("seller")
    private String seller="";

    @SerializedName("post_link")
    private String post_link="";

    /**
     * Days is likewise kept as a string, with the same empty default.
     */
    @SerializedName("days")
    private String days="";


    public String getBookingcode() {
        return bookingcode;
    }

    public String getCost() {
        return cost;
    }

    public String getDays() {
        return days;
    }

    public String getImage() {
        return image;
    }

    public String getLocation() {
        return location;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPost_link() {
        return post_link;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getSeller() {
        return seller;
    }

    public void setBookingcode(String bookingcode) {
        this.bookingcode = bookingcode;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setPost_link(String post_link) {
        this.post_link = post_link;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }
}
