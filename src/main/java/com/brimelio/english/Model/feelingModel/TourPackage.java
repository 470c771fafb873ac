package com.brimelio.english.Model.feelingModel;

import ee.b_2;

/**
 * Holds a tour's post title and tour id. Both stay null until set.
 */
public class TourPackage {
    @b_2("post_title")
    private String postTitle;
    @b_2("tour_id")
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
