/*
 * Builds the body for a plan request: user name, token, start and end dates, day count, location
 * with lat and lng as strings, a given name, notes and media links. All values are set once
 * through the constructor, and the private fields have no getters or setters, so nothing in plain
 * code can read or change them afterwards.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MakePlanRequest {

    @SerializedName("user_name")
    private String user_name;

    @SerializedName("token")
    private String token;


    @SerializedName("plan_start_date")
    private String plan_start_date;

    @SerializedName("plan_end_date")
    private String plan_end_date;

    @SerializedName("days")
    private String days;


    @SerializedName("location")
    private String location;

    @SerializedName("lat")
    private String lat;

    @SerializedName("lng")
    private String lng;


    @SerializedName("given_name")
    private String given_name;

    @SerializedName("notes")
    private String notes;

    private ArrayList<String> media_url;






    public MakePlanRequest(String user_name, String token, String plan_start_date, String plan_end_date, String days, String location, String lat, String lng, String given_name, String notes, ArrayList<String> media_url) {
        this.user_name = user_name;
        this.token = token;
        this.plan_start_date = plan_start_date;
        this.plan_end_date = plan_end_date;
        this.days = days;
        this.location = location;
        this.lat = lat;
        this.lng = lng;
        this.given_name = given_name;
        this.notes = notes;
        this.media_url = media_url;
    }
}
