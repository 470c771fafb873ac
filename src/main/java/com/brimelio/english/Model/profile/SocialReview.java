/*
 * Holds rating statistics and a review list as parsed by Gson: a total count, an average, one
 * count per star level from five down to one, and a list of Reviews. Only the total is numeric;
 * the average and per-star counts are Strings that need parsing before any arithmetic.
 */
package com.brimelio.english.Model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SocialReview {

    /**
     * Primitive int, so a missing key reads as 0, the same value as a user with no ratings.
     */
    @SerializedName("rating_people_total_count")
    private int totalCount;
    @SerializedName("avg_rating")
    private String avgRating;
    /**
     * Per-star counts are text such as "4"; to compute a share, parse each one, e.g. 4 out of a
     * total of 10 gives 40 percent, and guard against a total of 0 before dividing.
     */
    @SerializedName("star5_people_count")
    private String fiveCount;
    @SerializedName("star4_people_count")
    private String fourCount;
    @SerializedName("star3_people_count")
    private String threeCount;
    @SerializedName("star2_people_count")
    private String twoCount;
    @SerializedName("star1_people_count")
    private String oneCount;
    @SerializedName("social_reviews")
    private List<Reviews> reviews = null;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getAvgRating() {
        return avgRating;
    }

    public void setAvgRating(String avgRating) {
        this.avgRating = avgRating;
    }

    public String getFiveCount() {
        return fiveCount;
    }

    public void setFiveCount(String fiveCount) {
        this.fiveCount = fiveCount;
    }

    public String getFourCount() {
        return fourCount;
    }

    public void setFourCount(String fourCount) {
        this.fourCount = fourCount;
    }

    public String getThreeCount() {
        return threeCount;
    }

    public void setThreeCount(String threeCount) {
        this.threeCount = threeCount;
    }

    public String getTwoCount() {
        return twoCount;
    }

    public void setTwoCount(String twoCount) {
        this.twoCount = twoCount;
    }

    public String getOneCount() {
        return oneCount;
    }

    public void setOneCount(String oneCount) {
        this.oneCount = oneCount;
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

    public void setReviews(List<Reviews> reviews) {
        this.reviews = reviews;
    }
}
