/*
 * Holds one card of the TravMatch list reply (NewTravmatchResponse.getList). Gson fills every
 * field from the JSON key named in @SerializedName. Most values stay as the server's raw strings,
 * including age, rating and both dates, so any parsing falls to the code that reads them. Only the
 * like and connect states can change after parsing, so code that holds a card can update those two
 * in place without a new reply.
 */
package com.brimelio.english.Model.travelFriendsModel;

import com.google.gson.annotations.SerializedName;

/**
 * One TravMatch card.
 */
public class ListData {

    /**
     * The reply carries ID and userid as separate keys; each getter returns only its own key, and
     * the class does not relate the two.
     */
    @SerializedName("ID")
    private String ID;

    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    /**
     * A primitive int, so a missing key reads as 0 and a non-numeric value makes the parse fail.
     */
    @SerializedName("type")
    private int type;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("age")
    private String age;

    @SerializedName("bio")
    private String bio;

    @SerializedName("about")
    private String about;

    @SerializedName("job")
    private String job;

    @SerializedName("school")
    private String school;

    @SerializedName("language")
    private String language;

    @SerializedName("marital_status")
    private String marital_status;

    @SerializedName("hashtags")
    private String hashtags;

    @SerializedName("users_interests")
    private String users_interests;

    @SerializedName("rating")
    private String rating;

    @SerializedName("recent_visited_location")
    private String recent_visited_location;

    @SerializedName("lookingfriend_value")
    private String lookingfriend_value;

    @SerializedName("plan_to_go")
    private String plan_to_go;

    /**
     * Both dates are plain strings here; nothing in the class checks their format or that start
     * comes before end.
     */
    @SerializedName("start_date")
    private String start_date;

    @SerializedName("end_date")
    private String end_date;

    /**
     * One of the two fields with a setter, so its value can differ from what the server last sent.
     */
    @SerializedName("like_status")
    private String like_status;

    @SerializedName("connect_status")
    private String connect_status;

    @SerializedName("verification_status")
    private String verification_status;

    @SerializedName("country")
    private String country;

    @SerializedName("region")
    private String region;

    @SerializedName("current_city")
    private String current_city;

    /**
     * A primitive boolean, so a missing key reads as false rather than null.
     */
    @SerializedName("active")
    private boolean active;

    public String getID() {
        return ID;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAge() {
        return age;
    }

    public String getBio() {
        return bio;
    }

    public String getAbout() {
        return about;
    }

    public String getJob() {
        return job;
    }

    public String getSchool() {
        return school;
    }

    public String getLanguage() {
        return language;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getHashtags() {
        return hashtags;
    }

    public String getUsers_interests() {
        return users_interests;
    }

    public String getRating() {
        return rating;
    }

    public String getRecent_visited_location() {
        return recent_visited_location;
    }

    public String getLookingfriend_value() {
        return lookingfriend_value;
    }

    public String getPlan_to_go() {
        return plan_to_go;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getLike_status() {
        return like_status;
    }

    /**
     * Changes only this object's copy; nothing here sends the new state to the server.
     */
    public void setLike_status(String like_status) {
        this.like_status = like_status;
    }

    public String getConnect_status() {
        return connect_status;
    }

    /**
     * Changes only this object's copy, like setLike_status.
     */
    public void setConnect_status(String connect_status) {
        this.connect_status = connect_status;
    }

    public String getVerification_status() {
        return verification_status;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public String getCurrent_city() {
        return current_city;
    }

    public boolean isActive() {
        return active;
    }
}
