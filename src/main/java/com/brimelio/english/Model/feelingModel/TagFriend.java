/*
 * A taggable friend read from JSON; id and name also have setters, so a caller can build or edit
 * one locally.
 */
package com.brimelio.english.Model.feelingModel;

import com.google.gson.annotations.SerializedName;

/**
 * A friend that can be tagged.
 */
public class TagFriend {

    @SerializedName("ID")
    private String ID;

    @SerializedName("name")
    private String name;

    /**
     * Status kept as the server's raw string, with no setter.
     */
    @SerializedName("availability_status")
    private String availability_status;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvailability_status() {
        return availability_status;
    }
}
