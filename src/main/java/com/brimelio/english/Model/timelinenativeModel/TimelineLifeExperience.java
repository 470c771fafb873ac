/*
 * Wraps a response whose data object carries three counters for a user: success is read from the
 * top level and data is mapped into the nested TimelineUserLifeExper. Gson binds keys through the
 * annotations, so a Java field name can differ from its JSON key, as timelineUserDetails does for
 * data. Both types implement Serializable, so a parsed result can be passed on as one object.
 */
package com.brimelio.english.Model.timelinenativeModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TimelineLifeExperience implements Serializable {

    /**
     * An Integer, so a missing key leaves null rather than 0, and unboxing it unchecked would
     * throw.
     */
    @SerializedName("success")
    public Integer success;
    @SerializedName("data")
    public TimelineUserLifeExper timelineUserDetails;

    public Integer getSuccess() {
        return success;
    }

    public TimelineUserLifeExper getTimelineUserDetails() {
        return timelineUserDetails;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public void setTimelineUserDetails(TimelineUserLifeExper timelineUserDetails) {
        this.timelineUserDetails = timelineUserDetails;
    }

    public static class TimelineUserLifeExper implements Serializable {
        /**
         * The counts are held as strings; Gson fills a String field from a JSON string or number
         * alike, so callers must parse them before arithmetic and handle null for an absent key.
         */
        @SerializedName("following_count")
        public String following_count;

        @SerializedName("liked_destinations_count")
        public String liked_destinations_count;

        @SerializedName("tourpackages_count")
        public String tourpackages_count;

        public String getFollowing_count() {
            return following_count;
        }

        public String getLiked_destinations_count() {
            return liked_destinations_count;
        }

        public String getTourpackages_count() {
            return tourpackages_count;
        }

        public void setFollowing_count(String following_count) {
            this.following_count = following_count;
        }

        public void setLiked_destinations_count(String liked_destinations_count) {
            this.liked_destinations_count = liked_destinations_count;
        }

        public void setTourpackages_count(String tourpackages_count) {
            this.tourpackages_count = tourpackages_count;
        }
    }
}
