/*
 * A title and url pair, built either by Gson from JSON or directly through the constructor.
 */
package com.brimelio.english.Model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * One social link of a profile.
 */
public class SocialLinkModel {

    @SerializedName("title")
    private String title;

    @SerializedName("url")
    private String url;

    /**
     * Stores both values as given, with no null or format check on the url.
     */
    public SocialLinkModel(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
