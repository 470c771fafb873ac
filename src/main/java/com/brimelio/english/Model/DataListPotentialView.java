/*
 * Holds one location with its l1 string and the MediaViewListPotentialView items read from
 * "media".
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One potential-market location with its media.
 */
public class DataListPotentialView {

    @SerializedName("location")
    private String location;

    @SerializedName("l1")
    private String l1;

    /**
     * Null, not empty, when the reply has no "media" key.
     */
    @SerializedName("media")
    private List<MediaViewListPotentialView> media;

    public String getLocation() {
        return location;
    }

    public String getL1() {
        return l1;
    }

    public List<MediaViewListPotentialView> getMedia() {
        return media;
    }
}
