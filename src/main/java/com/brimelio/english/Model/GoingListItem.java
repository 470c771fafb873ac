/*
 * Holds one person on a going list (id, name, image, current city and status) as strings read from
 * the reply and exposed only by getters.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One person in the going list of a tour or event.
 */
public class GoingListItem {

    @SerializedName("wp_user_id")
    private String wp_user_id;

    @SerializedName("name")
    private String name;

    @SerializedName("img")
    private String img;

    @SerializedName("current_city")
    private String current_city;

    /**
     * Status stays the reply's raw string; no set of values is checked here.
     */
    @SerializedName("status")
    private String status;

    public String getWp_user_id() {
        return wp_user_id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCurrent_city() {
        return current_city;
    }

    public String getStatus() {
        return status;
    }
}
