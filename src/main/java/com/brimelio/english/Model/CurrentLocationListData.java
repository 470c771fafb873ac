/*
 * Holds one person's location entry: a map position as two doubles, a name and profile picture, a
 * list of photos, and text fields for a counter, recently visited and searched locations with a
 * visit time, and a user id. Every field is public and has a plain getter and setter, so values
 * can be read or written either way, and nothing checks them.
 */
package com.brimelio.english.Model;

import java.util.ArrayList;

public class CurrentLocationListData {
    public String counter;
    /**
     * Stays 0.0 until set, because Java gives unset double fields that default, so an unset
     * position reads as 0,0.
     */
    public double lat;
    public double lng;
    public String name;
    public ArrayList<PhotosItems> photos;
    public String profile_pic;
    public String recent_visited_location;
    public String searched_location;
    public String searched_location_visited_time;
    public String wp_user_id;

    public String getCounter() {
        return counter;
    }
    public double getLat() {
        return lat;
    }
    public double getLng() {
        return lng;
    }
    public String getName() {
        return name;
    }
    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null if never set.
     */
    public ArrayList<PhotosItems> getPhotos() {
        return photos;
    }
    public String getProfile_pic() {
        return profile_pic;
    }
    public String getRecent_visited_location() {
        return recent_visited_location;
    }
    public String getSearched_location() {
        return searched_location;
    }
    public String getSearched_location_visited_time() {
        return searched_location_visited_time;
    }
    public String getWp_user_id() {
        return wp_user_id;
    }
    public void setCounter(String counter) {
        this.counter = counter;
    }
    public void setLat(double lat) {
        this.lat = lat;
    }
    public void setLng(double lng) {
        this.lng = lng;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setPhotos(ArrayList<PhotosItems> photos) {
        this.photos = photos;
    }
    public void setProfile_pic(String profile_pic) {
        this.profile_pic = profile_pic;
    }
    public void setRecent_visited_location(String recent_visited_location) {
        this.recent_visited_location = recent_visited_location;
    }
    public void setSearched_location(String searched_location) {
        this.searched_location = searched_location;
    }
    public void setSearched_location_visited_time(String searched_location_visited_time) {
        this.searched_location_visited_time = searched_location_visited_time;
    }
    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }
}
