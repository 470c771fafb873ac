/*
 * One profile review from JSON: the reviewer's id, name and photo, the review text, a rating and a
 * creation time.
 */
package com.brimelio.english.Model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * One review of a profile.
 */
public class Reviews {

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("profile_photo")
    private String profilePhoto;

    @SerializedName("review")
    private String review;

    /**
     * Rating as text, e.g. "4.5"; use Float.parseFloat, since Integer.parseInt would throw on the
     * decimal.
     */
    @SerializedName("rating")
    private String rating;

    @SerializedName("create_time")
    private String createTime;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public String getReview() {
        return review;
    }

    public String getRating() {
        return rating;
    }

    public String getCreateTime() {
        return createTime;
    }
}
