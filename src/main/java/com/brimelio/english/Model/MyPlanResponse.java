/*
 * Maps a plan list reply: success and msg give the outcome, and list holds one nested List object
 * per plan. The nested type is named List, so inside this class ArrayList<List> means plans, not
 * java.util.List; importing java.util.List here would clash with it. Each plan keeps dates, days
 * and coordinates as raw strings and its media as a list of URL strings.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the plan list actions.
 */
public class MyPlanResponse {

    @SerializedName("msg")
    private String msg;

    /**
     * A primitive int, so a reply without success reads as 0.
     */
    @SerializedName("success")
    private int success;

    @SerializedName("list")
    private ArrayList<List> list;

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public ArrayList<List> getList() {
        return list;
    }

    public static class List {

        @SerializedName("plan_id")
        private String planId;

        @SerializedName("plan_user_id")
        private String plan_user_id;

        @SerializedName("given_name")
        private String given_name;

        @SerializedName("profile_photo")
        private String profile_photo;

        @SerializedName("location")
        private String location;

        @SerializedName("coordiantes")
        private String coordiantes;

        @SerializedName("start_date")
        private String startDate;

        /**
         * The key is end_Date with a capital D; Gson matches names exactly, so a reply sending
         * end_date leaves this null.
         */
        @SerializedName("end_Date")
        private String endDate;

        @SerializedName("days")
        private String days;

        @SerializedName("notes")
        private String notes;

        /**
         * Null, not an empty list, when the key is absent.
         */
        @SerializedName("media_url")
        private ArrayList<String> media_url;

        public String getPlanId() {
            return planId;
        }

        public String getPlan_user_id() {
            return plan_user_id;
        }

        public String getGiven_name() {
            return given_name;
        }

        public String getProfile_photo() {
            return profile_photo;
        }

        public String getLocation() {
            return location;
        }

        public String getCoordiantes() {
            return coordiantes;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDays() {
            return days;
        }

        public String getNotes() {
            return notes;
        }

        public ArrayList<String> getMedia_url() {
            return media_url;
        }
    }
}
