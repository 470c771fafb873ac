package com.brimelio.english.Model.feeds;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a feed post.
 */
public class AttachmentItemFeed {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
