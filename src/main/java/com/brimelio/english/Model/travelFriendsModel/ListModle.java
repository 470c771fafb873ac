/*
 * Holds one person of the TravMatch swipe deck as Gson parses it from JSON. Each field takes the
 * key named in its @SerializedName, and the getters expose the values read-only. Unlike ListData,
 * it has no like, connect or type fields, so a deck entry carries only profile details and trip
 * dates.
 */
package com.brimelio.english.Model.travelFriendsModel;

import com.google.gson.annotations.SerializedName;

/**
 * One person of the TravMatch swipe deck.
 */
public class ListModle {

    @SerializedName("ID")
    private String ID;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatar;

    @SerializedName("age")
    private String age;

    @SerializedName("bio")
    private String bio;

    @SerializedName("job")
    private String job;

    @SerializedName("school")
    private String school;

    @SerializedName("hometown")
    private String hometown;

    @SerializedName("current_city")
    private String current_city;

    /**
     * The JSON key marital_status maps to the camel-case field maritalStatus, so the getter is
     * getMaritalStatus. ListData names the same key getMarital_status.
     */
    @SerializedName("marital_status")
    private String maritalStatus;

    @SerializedName("rating")
    private String rating;

    @SerializedName("plan_to_go")
    private String plan_to_go;

    /**
     * The start and end dates stay as strings, with no format checks or ordering checks here.
     */
    @SerializedName("start_date")
    private String start_date;

    @SerializedName("end_date")
    private String end_date;

    public String getID() {
        return ID;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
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

    public String getJob() {
        return job;
    }

    public String getSchool() {
        return school;
    }

    public String getHometown() {
        return hometown;
    }

    public String getCurrent_city() {
        return current_city;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public String getRating() {
        return rating;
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
}
