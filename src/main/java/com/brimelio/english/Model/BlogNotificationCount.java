/*
 * Holds the unseen count as a string from "count"; it must be parsed before any arithmetic.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the unseen-blogs count.
 */
public class BlogNotificationCount {

    @SerializedName("count")
    private String count;

    public String getCount() {
        return count;
    }
}
