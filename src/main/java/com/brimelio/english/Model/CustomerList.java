/*
 * Holds one customer row (id, name, photo, region and last activity) as strings Gson reads from
 * the reply; it has only getters.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One customer in the seller's customer list.
 */
public class CustomerList {

    @SerializedName("userid")
    private String userid;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    @SerializedName("region")
    private String region;

    /**
     * Read from "last_activity" and kept as the raw string, with no date parsing.
     */
    @SerializedName("last_activity")
    private String lastActivity;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRegion() {
        return region;
    }

    public String getLastActivity() {
        return lastActivity;
    }
}
