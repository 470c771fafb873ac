/*
 * Models the profile response for a timeline user. success sits at the top level, and the data
 * object is mapped by Gson into the nested TimelineUserDetails, which holds lists of
 * TimelineConnectionDetails and TimelineFollowingDetails and a TimelineRating breakdown. Data
 * flows one way, from the JSON through the annotations into public fields, and the getters and
 * setters only read or replace those fields. Because the fields are public, code can also bypass
 * the accessors; both paths reach the same storage.
 */
package com.brimelio.english.Model.timelinenativeModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TimelineProfileResponse implements Serializable {
    /**
     * As an Integer this is null, not 0, when the key is missing, so unboxing it without a check
     * would throw NullPointerException.
     */
    @SerializedName("success")
    public Integer success;
    /**
     * Null if the response has no data key, so check it before reading any profile field through
     * it.
     */
    @SerializedName("data")
    public TimelineUserDetails timelineUserDetails;

    public Integer getSuccess() {
        return success;
    }

    public TimelineUserDetails getTimelineUserDetails() {
        return timelineUserDetails;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public void setTimelineUserDetails(TimelineUserDetails timelineUserDetails) {
        this.timelineUserDetails = timelineUserDetails;
    }

    /**
     * Being static, it needs no enclosing TimelineProfileResponse instance to be created. Each
     * instance carries the data object of one profile response.
     */
    public static  class TimelineUserDetails implements Serializable {
        /**
         * user_id and wp_user_id are separate keys that land in separate fields; neither is
         * derived from the other here.
         */
        @SerializedName("user_id")
        public String userId;
        @SerializedName("wp_user_id")
        public String wp_user_id;
        @SerializedName("username")
        public String username;
        @SerializedName("display_name")
        public String displayName;
        @SerializedName("gender")
        public String gender;
        @SerializedName("date_of_birth")
        public String dateOfBirth;
        @SerializedName("marital_status")
        public String maritalStatus;

        /**
         * followers and connections are text values sent by the server, apart from the detail
         * lists below; nothing here keeps such a value in line with the length of its list.
         */
        @SerializedName("followers")
        public String followers;

        @SerializedName("connections")
        public String connections;
        /**
         * Declared ahead of its field, which Java allows; it returns the list Gson fills from
         * connections_details, or null when that key is absent.
         */
        public List<TimelineConnectionDetails> getConnections_details() {
            return connections_details;
        }

        public void setConnections_details(List<TimelineConnectionDetails> connections_details) {
            this.connections_details = connections_details;
        }

        /**
         * Each element is a TimelineConnectionDetails built from one JSON object in the array.
         */
        @SerializedName("connections_details")
        public List<TimelineConnectionDetails> connections_details;
        /**
         * Filled from the followers_details array, one TimelineFollowingDetails per element; null
         * when the key is absent.
         */
        @SerializedName("followers_details")
        public List<TimelineFollowingDetails> timelineFollowingDetails;

        /**
         * The JSON key photo is bound here, so the annotation, not the field name, decides which
         * key is read; renaming the field keeps the mapping, changing the annotation breaks it.
         */
        @SerializedName("photo")
        public String profilePhoto;
        @SerializedName("cover_photo")
        public String coverPhoto;
        @SerializedName("description")
        public String description;
        @SerializedName("user_location")
        public String userLocation;
        @SerializedName("hobby")
        public String hobby;
        /**
         * avg_rating and rating_count arrive as text; a caller must parse them before arithmetic
         * and handle null when a key is missing.
         */
        @SerializedName("avg_rating")
        public String avgRating;
        /**
         * Held as a String rather than a Boolean, so a check must match the exact text the server
         * sends.
         */
        @SerializedName("is_active")
        public String is_active;
        @SerializedName("rating_count")
        public String ratingCount;
        /**
         * The ratings object maps into TimelineRating, one string per star level.
         */
        @SerializedName("ratings")
        public TimelineRating timelineRating;
        @SerializedName("verification_status")
        public String verificationStatus;

        /**
         * An Integer, so an absent key leaves null; unboxing it to int without a check throws
         * NullPointerException.
         */
        @SerializedName("profile_completeness")
        public Integer profile_completeness;

        /**
         * total_fields and filled_data are primitive ints, so a missing key reads as 0 and cannot
         * be told apart from a sent zero. Dividing filled_data by total_fields in int math gives 0
         * for 3 / 4 and throws ArithmeticException when total_fields is 0.
         */
        @SerializedName("total_fields")
        public int total_fields;

        @SerializedName("filled_data")
        public int filled_data;
        @SerializedName("profile_link")
        public String profile_link;
        /**
         * A primitive int, so an absent key also yields 0; the meaning of each value is not
         * defined in this class.
         */
        @SerializedName("follow_status")
        public int follow_status;
        /**
         * A Boolean wrapper that stays null when the key is absent, so a caller writing if
         * (getOther_user_is_seller()) would throw on unboxing.
         */
        @SerializedName("other_user_is_seller")
        public Boolean other_user_is_seller;
        public String getProfilePhoto() {
            return profilePhoto;
        }

        public String getHobby() {
            return hobby;
        }

        public String getCoverPhoto() {
            return coverPhoto;
        }

        public String getDescription() {
            return description;
        }

        public String getUserLocation() {
            return userLocation;
        }


        /**
         * These accessors return primitives, so a missing key shows up as 0, never as null.
         */
        public int getFilled_data() {
            return filled_data;
        }

        public void setFilled_data(int filled_data) {
            this.filled_data = filled_data;
        }

        public int getTotal_fields() {
            return total_fields;
        }

        public void setTotal_fields(int total_fields) {
            this.total_fields = total_fields;
        }

        public Integer getProfile_completeness() {
            return profile_completeness;
        }

        public void setProfile_completeness(Integer profile_completeness) {
            this.profile_completeness = profile_completeness;
        }

        public String getFollowers() {
            return followers;
        }

        public String getConnections() {
            return connections;
        }

        public void setFollowers(String followers) {
            this.followers = followers;
        }

        public void setConnections(String connections) {
            this.connections = connections;
        }

        public List<TimelineFollowingDetails> getTimelineFollowingDetails() {
            return timelineFollowingDetails;
        }

        public void setTimelineFollowingDetails(List<TimelineFollowingDetails> timelineFollowingDetails) {
            this.timelineFollowingDetails = timelineFollowingDetails;
        }

        public String getUserId() {
            return userId;
        }

        public String getWp_user_id() {
            return wp_user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getGender() {
            return gender;
        }


        public String getDateOfBirth() {
            return dateOfBirth;
        }


        public String getMaritalStatus() {
            return maritalStatus;
        }


        public String getAvgRating() {
            return avgRating;
        }

        public String getIs_active() {
            return is_active;
        }

        public String getRatingCount() {
            return ratingCount;
        }

        public TimelineRating getTimelineRating() {
            return timelineRating;
        }

        public String getVerificationStatus() {
            return verificationStatus;
        }

        public String getProfile_link() {
            return profile_link;
        }

        public int getFollow_status() {
            return follow_status;
        }

        public Boolean getOther_user_is_seller() {
            return other_user_is_seller;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWp_user_id(String wp_user_id) {
            this.wp_user_id = wp_user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setDateOfBirth(String dateOfBirth) {
            this.dateOfBirth = dateOfBirth;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public void setCoverPhoto(String coverPhoto) {
            this.coverPhoto = coverPhoto;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setUserLocation(String userLocation) {
            this.userLocation = userLocation;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public void setAvgRating(String avgRating) {
            this.avgRating = avgRating;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setRatingCount(String ratingCount) {
            this.ratingCount = ratingCount;
        }

        public void setTimelineRating(TimelineRating timelineRating) {
            this.timelineRating = timelineRating;
        }

        public void setVerificationStatus(String verificationStatus) {
            this.verificationStatus = verificationStatus;
        }

        public void setProfile_link(String profile_link) {
            this.profile_link = profile_link;
        }

        public void setFollow_status(int follow_status) {
            this.follow_status = follow_status;
        }

        public void setOther_user_is_seller(Boolean other_user_is_seller) {
            this.other_user_is_seller = other_user_is_seller;
        }

    }

    /**
     * Holds the count for each of the five star levels as text, with the keys star1 through star5
     * mapping one to one onto the fields; a missing level stays null.
     */
    public class TimelineRating implements Serializable{
        @SerializedName("star1")
        public String star1;
        @SerializedName("star2")
        public String star2;
        @SerializedName("star3")
        public String star3;
        @SerializedName("star4")
        public String star4;
        @SerializedName("star5")
        public String star5;

        public String getStar1() {
            return star1;
        }

        public String getStar2() {
            return star2;
        }

        public String getStar3() {
            return star3;
        }

        public String getStar4() {
            return star4;
        }

        public String getStar5() {
            return star5;
        }

        public  void setStar1(String star1) {
            this.star1 = star1;
        }

        public void setStar2(String star2) {
            this.star2 = star2;
        }

        public void setStar3(String star3) {
            this.star3 = star3;
        }

        public void setStar4(String star4) {
            this.star4 = star4;
        }

        public void setStar5(String star5) {
            this.star5 = star5;
        }
    }
}
