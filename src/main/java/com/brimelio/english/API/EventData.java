/*
 * Holds one event record as read from JSON by Gson, which fills each field from the key in its
 * @SerializedName annotation, so a JSON key renamed on the server leaves its field null. Every
 * value is kept as a String, including ownership, the dates and the times, so callers parse or
 * compare them as text. The getters and setters only read and write the fields and do no checks or
 * conversion. The setters also let an instance be built or changed by hand.
 */
package com.brimelio.english.API;

import com.google.gson.annotations.SerializedName;

public class EventData {

    @SerializedName("event_id")
    private String event_id;
    @SerializedName("event_name")
    private String event_name;
    /**
     * The blank lines between this annotation and its field do not matter: it still applies to
     * event_location, so the key event_location fills that field.
     */
    @SerializedName("event_location")


    private String event_location;
    @SerializedName("author_name")
    private String author_name;
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("start_date")
    private String start_date;
    @SerializedName("end_date")
    private String end_date;
    /**
     * Ownership is stored as raw text rather than a boolean, so a caller checks it by comparing
     * strings.
     */
    @SerializedName("is_owner")
    private String is_owner;
    @SerializedName("location_img")
    private String location_img;

    public String getAuthor_name() {
        return author_name;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_location() {
        return event_location;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getIs_owner() {
        return is_owner;
    }

    public String getLocation_img() {
        return location_img;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setAuthor_name(String author_name) {
        this.author_name = author_name;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setIs_owner(String is_owner) {
        this.is_owner = is_owner;
    }

    public void setLocation_img(String location_img) {
        this.location_img = location_img;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
