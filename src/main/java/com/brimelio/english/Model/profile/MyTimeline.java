/*
 * Holds a profile summary parsed from JSON by Gson: three lists, a set of counters, two field
 * counts, an active flag, a friend value and a Meta block. Each field maps to the key in its
 * annotation, and the getters and setters only pass values through. Counters arrive in mixed
 * types, some String and some Integer, so code reading them must parse or null-check according to
 * each field's declared type.
 */
package com.brimelio.english.Model.profile;

import com.brimelio.english.Model.feeds.Meta;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTimeline {

    /**
     * Typed as Object, so Gson builds each element as a generic value, a map of keys to values for
     * a JSON object, rather than a typed class; callers must cast or re-parse elements before use.
     */
    @SerializedName("posts")
    private List<Object> posts = null;
    @SerializedName("followers_details")
    private List<Object> followersDetails = null;
    @SerializedName("connections_details")
    private List<Object> connectionsDetails = null;
    @SerializedName("wp_user_id")
    private Integer wpUserId;
    /**
     * These count fields are Strings and must be parsed before arithmetic, for example "12" to 12
     * with Integer.parseInt, which throws on null or non-numeric text.
     */
    @SerializedName("connections")
    private String connections;
    @SerializedName("followers")
    private String followers;
    @SerializedName("rating_count")
    private String ratingCount;
    @SerializedName("following_count")
    private String followingCount;
    @SerializedName("liked_destinations_count")
    private String likedDestinationsCount;
    /**
     * Boxed Integer, so an absent key gives null rather than 0; unboxing it directly into an int
     * would throw a NullPointerException.
     */
    @SerializedName("tourpackages_count")
    private Integer tourpackagesCount;
    @SerializedName("total_fields")
    private Integer totalFields;
    @SerializedName("filled_data")
    private Integer filledData;
    /**
     * Boxed Boolean that is null when the key is missing, so a check written as if (getIsActive())
     * throws on unboxing in that case.
     */
    @SerializedName("is_active")
    private Boolean isActive;
    @SerializedName("friend")
    private Object friend;
    @SerializedName("meta")
    private Meta meta;

    public List<Object> getPosts() {
        return posts;
    }

    public void setPosts(List<Object> posts) {
        this.posts = posts;
    }

    public List<Object> getFollowersDetails() {
        return followersDetails;
    }

    public void setFollowersDetails(List<Object> followersDetails) {
        this.followersDetails = followersDetails;
    }

    public List<Object> getConnectionsDetails() {
        return connectionsDetails;
    }

    public void setConnectionsDetails(List<Object> connectionsDetails) {
        this.connectionsDetails = connectionsDetails;
    }

    public Integer getWpUserId() {
        return wpUserId;
    }

    public void setWpUserId(Integer wpUserId) {
        this.wpUserId = wpUserId;
    }

    public String getConnections() {
        return connections;
    }

    public void setConnections(String connections) {
        this.connections = connections;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(String ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(String followingCount) {
        this.followingCount = followingCount;
    }

    public String getLikedDestinationsCount() {
        return likedDestinationsCount;
    }

    public void setLikedDestinationsCount(String likedDestinationsCount) {
        this.likedDestinationsCount = likedDestinationsCount;
    }

    public Integer getTourpackagesCount() {
        return tourpackagesCount;
    }

    public void setTourpackagesCount(Integer tourpackagesCount) {
        this.tourpackagesCount = tourpackagesCount;
    }

    public Integer getTotalFields() {
        return totalFields;
    }

    public void setTotalFields(Integer totalFields) {
        this.totalFields = totalFields;
    }

    public Integer getFilledData() {
        return filledData;
    }

    public void setFilledData(Integer filledData) {
        this.filledData = filledData;
    }

    public Boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(Boolean isActive) {
        this.isActive = isActive;
    }

    public Object getFriend() {
        return friend;
    }

    public void setFriend(Object friend) {
        this.friend = friend;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

}
