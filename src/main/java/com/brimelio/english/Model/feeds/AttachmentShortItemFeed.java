/*
 * One short-post attachment from JSON: the media url and a separate thumbnail url, either null if
 * its key is missing.
 */
package com.brimelio.english.Model.feeds;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a short feed post.
 */
public class AttachmentShortItemFeed {

    @SerializedName("url")
    private String url;

    @SerializedName("thumbnail")
    private String thumbnail;

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }
}
