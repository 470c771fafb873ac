/*
 * Models a reply about friends' travel plans: a message plus two lists of the same entry type K,
 * one read from the JSON key "list" and one from "k". Each K entry describes one plan: its id and
 * owner, the friend's names and avatar, location and coordinates as text, start and end dates, day
 * counts, notes, media links and a mutual friend count. Both lists start null and stay null when
 * their key is absent, so callers must check them before iterating.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FriendsPlanResponse {

    @SerializedName("msg")
    private String msg;

    /**
     * Holds the same element type as k below, so one routine can read entries from either list.
     */
    @SerializedName("list")
    private ArrayList<K> list = null;

    @SerializedName("k")
    private ArrayList<K> k = null;

    public ArrayList<K> getK() {
        return k;
    }

    public void setK(ArrayList<K> k) {
        this.k = k;
    }

    public ArrayList<K> getList() {
        return list;
    }

    public void setList(ArrayList<K> list) {
        this.list = list;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested class, so it can be created without an outer FriendsPlanResponse instance,
     * unlike an inner class.
     */
    public static class K {

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("days")
        private String days;

        @SerializedName("end_Date")
        private String endDate;

        @SerializedName("friend_name")
        private String friendName;

        @SerializedName("given_name")
        private String given_name;

        /**
         * Bound to the JSON key "coordiantes" exactly as written; the coordinates arrive as one
         * string, so splitting them into latitude and longitude is left to the caller.
         */
        @SerializedName("coordiantes")
        private String latlng;

        @SerializedName("location")
        private String location;

        /**
         * Null when the key is absent; the getter hands out this list itself, not a copy.
         */
        @SerializedName("media_url")
        private ArrayList<String> media_url;

        /**
         * Primitive int, so an absent key leaves it at 0 rather than null.
         */
        @SerializedName("mut_friends_count")
        private int mut_friends_count;

        @SerializedName("notes")
        private String notes;


        @SerializedName("plan_id")
        private String planId;

        /**
         * Start and end dates, days and starting_in_days are all plain strings with no checks, so
         * nothing here keeps them consistent with each other.
         */
        @SerializedName("start_date")
        private String startDate;

        @SerializedName("starting_in_days")
        private String starting_in_days;

        @SerializedName("user_id")
        private String user_id;



        public String getAvatar() {
            return avatar;
        }

        public String getDays() {
            return days;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFriendName() {
            return friendName;
        }

        public String getGiven_name() {
            return given_name;
        }

        public String getLatlng() {
            return latlng;
        }

        public String getLocation() {
            return location;
        }

        public ArrayList<String> getMedia_url() {
            return media_url;
        }

        public int getMut_friends_count() {
            return mut_friends_count;
        }

        public String getNotes() {
            return notes;
        }

        public String getPlanId() {
            return planId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStarting_in_days() {
            return starting_in_days;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public void setGiven_name(String given_name) {
            this.given_name = given_name;
        }

        public void setLatlng(String latlng) {
            this.latlng = latlng;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMedia_url(ArrayList<String> media_url) {
            this.media_url = media_url;
        }

        public void setMut_friends_count(int mut_friends_count) {
            this.mut_friends_count = mut_friends_count;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStarting_in_days(String starting_in_days) {
            this.starting_in_days = starting_in_days;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }


}
