/*
 * Holds one agent as Gson reads it from the reply. There are no setters, so Gson is the only
 * writer, and each field keeps its default when its key is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One service agent in the agent list.
 */
public class AgentList {

    @SerializedName("userid")
    private String userid;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    @SerializedName("country")
    private String country;

    @SerializedName("region")
    private String region;

    @SerializedName("last_activity")
    private String lastActivity;

    /**
     * Read as a JSON boolean; an absent key leaves it false, so a missing flag reads as not
     * verified.
     */
    @SerializedName("verified")
    private boolean verified;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }

    public String getLastActivity() {
        return lastActivity;
    }

    public boolean getVerified() {
        return verified;
    }
}
