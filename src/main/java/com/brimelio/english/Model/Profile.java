package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One profile card.
 */
public class Profile {

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
