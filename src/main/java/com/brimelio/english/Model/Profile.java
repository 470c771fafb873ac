/*
 * Maps a profile card; the image address comes from the JSON key url into the field imageUrl,
 * while name and location use their own names.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One profile card.
 */
public class Profile {

    @SerializedName("name")
    private String name;

    @SerializedName("url")
    private String imageUrl;

    @SerializedName("location")
    private String location;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLocation() {
        return location;
    }
}
