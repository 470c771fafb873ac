package com.brimelio.english.Model;

import ee.b_2;

import java.util.ArrayList;

public class MakePlanRequest {

    @b_2("user_name")
    private String user_name;

    @b_2("token")
    private String token;


    @b_2("plan_start_date")
    private String plan_start_date;

    @b_2("plan_end_date")
    private String plan_end_date;

    @b_2("days")
    private String days;


    @b_2("location")
    private String location;

    /**
     * lat and lng are Strings here, unlike the doubles in CurrentLocationListData.
     */
    @b_2("lat")
    private String lat;

    @b_2("lng")
    private String lng;


    @b_2("given_name")
    private String given_name;

    @b_2("notes")
    private String notes;

    private ArrayList<String> media_url;






    /**
     * Eleven positional arguments, ten of them Strings, so swapping two (lat and lng, or the two
     * dates) still compiles. There are no getters or setters, so values are set only here.
     */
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
