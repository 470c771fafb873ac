/*
 * Maps the count reply: both values arrive as strings, so a caller needing numbers must parse them
 * and handle null when a key is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the notification count action.
 */
public class NotificationCountModel {

    @SerializedName("count")
    private String count;

    @SerializedName("today_like_count_of_recent_post")
    private String todayLikeCountOfRecentPost;

    public String getCount() {
        return count;
    }

    public String getTodayLikeCountOfRecentPost() {
        return todayLikeCountOfRecentPost;
    }
}
