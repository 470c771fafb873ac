/*
 * Carries one event post: its id, author, title, content, type and date, the event's name,
 * location, tour package and image, who is invited, and going and like state with their counts.
 * The start date is held both whole and split into date, month and year strings. Every field is
 * private and reached only through a matching getter and setter that stores or returns the value
 * unchanged, with no validation.
 */
package com.brimelio.english.Model;

import java.util.ArrayList;

public class EventItem {

    private String ID;
    private String attachment_url;
    private String display_name;
    /**
     * May be null when never set; the getter and setter pass this list by reference rather than
     * copying it.
     */
    private ArrayList<String> event_invited_people;
    private String event_location;
    private String event_name;
    private String event_tour_package;
    /**
     * Counts such as going_count and like_count are kept as strings, so comparing or summing them
     * needs parsing first, and text that is not a number will fail at that point rather than here.
     */
    private String going_count;
    /**
     * going_status and liked are flags held as strings; nothing here checks their values, so
     * callers must compare against the exact text they are given.
     */
    private String going_status;
    private String like_count;
    private String liked;
    private String on;
    private String post_author;
    private String post_content;
    private String post_date;
    private String post_title;
    private String post_type;
    private String profile_pic;
    /**
     * start_date and its three split parts are separate fields with no link between them; setting
     * one does not update the others, so they can disagree if set apart.
     */
    private String start_date;
    private String start_date_date;
    private String start_date_month;
    private String start_date_year;
    private String tour_img;
    private String turn_post_notification_msg;
    private String user_login;



    public String getAttachment_url() {
        return attachment_url;
    }

    public String getDisplay_name() {
        return display_name;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this item.
     */
    public ArrayList<String> getEvent_invited_people() {
        return event_invited_people;
    }

    public String getEvent_location() {
        return event_location;
    }

    public String getEvent_name() {
        return event_name;
    }

    public String getEvent_tour_package() {
        return event_tour_package;
    }

    public String getGoing_count() {
        return going_count;
    }

    public String getGoing_status() {
        return going_status;
    }

    public String getID() {
        return ID;
    }

    public String getLike_count() {
        return like_count;
    }

    public String getLiked() {
        return liked;
    }

    public String getOn() {
        return on;
    }

    public String getPost_author() {
        return post_author;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getPost_date() {
        return post_date;
    }

    public String getPost_title() {
        return post_title;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getProfile_pic() {
        return profile_pic;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_date_date() {
        return start_date_date;
    }

    public String getStart_date_month() {
        return start_date_month;
    }

    public String getStart_date_year() {
        return start_date_year;
    }

    public String getTour_img() {
        return tour_img;
    }

    public String getTurn_post_notification_msg() {
        return turn_post_notification_msg;
    }

    public String getUser_login() {
        return user_login;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show up here.
     */
    public void setEvent_invited_people(ArrayList<String> event_invited_people) {
        this.event_invited_people = event_invited_people;
    }

    public void setEvent_location(String event_location) {
        this.event_location = event_location;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setEvent_tour_package(String event_tour_package) {
        this.event_tour_package = event_tour_package;
    }

    public void setGoing_count(String going_count) {
        this.going_count = going_count;
    }

    public void setGoing_status(String going_status) {
        this.going_status = going_status;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setLike_count(String like_count) {
        this.like_count = like_count;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setPost_author(String post_author) {
        this.post_author = post_author;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public void setPost_title(String post_title) {
        this.post_title = post_title;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStart_date_date(String start_date_date) {
        this.start_date_date = start_date_date;
    }

    public void setStart_date_month(String start_date_month) {
        this.start_date_month = start_date_month;
    }

    public void setStart_date_year(String start_date_year) {
        this.start_date_year = start_date_year;
    }

    public void setTour_img(String tour_img) {
        this.tour_img = tour_img;
    }

    public void setTurn_post_notification_msg(String turn_post_notification_msg) {
        this.turn_post_notification_msg = turn_post_notification_msg;
    }

    public void setUser_login(String user_login) {
        this.user_login = user_login;
    }
}
