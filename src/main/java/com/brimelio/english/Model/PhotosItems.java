/*
 * Maps one media entry from the keys ID, url and thumbnail into strings; absent keys make the
 * matching getter return null.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One photo or video of a place.
 */
public class PhotosItems {

    @SerializedName("ID")
    private String ID;

    @SerializedName("url")
    private String url;

    @SerializedName("thumbnail")
    private String thumbnail;

    public String getID() {
        return ID;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
