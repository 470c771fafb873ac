/*
 * Holds one blog post's title, content, image and link, read from keys of the same names. It
 * shares its simple name with Model.Datum, so imports must name the right package.
 */
package com.brimelio.english.Model.Blogs;

import com.google.gson.annotations.SerializedName;

/**
 * One blog post.
 */
public class Datum {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("img")
    private String img;

    @SerializedName("url")
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
