/*
 * Holds one tour package entry, a title and an identifier, which Gson fills from the JSON keys
 * post_title and tour_id; both stay null when their key is absent.
 */
package com.brimelio.english.Model.feelingModel;

import com.google.gson.annotations.SerializedName;

public class TourPackage {
    @SerializedName("post_title")
    private String postTitle;
    @SerializedName("tour_id")
    private String tourId;

    public String getPostTitle() {
        return postTitle;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

}
