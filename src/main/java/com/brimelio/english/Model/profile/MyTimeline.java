package com.brimelio.english.Model.profile;

import com.brimelio.english.Model.feeds.Meta;

import ee.b_2;

import java.util.List;

/**
 * Counts come in mixed types. Connections, followers, rating, following and liked destinations are
 * Strings, while tourpackagesCount, totalFields and filledData are Integers.
 */
public class MyTimeline {

    /**
     * The element type is Object, so items need a cast or check before use. All three lists start
     * null.
     */
    @b_2("posts")
    private List<Object> posts = null;
    @b_2("followers_details")
    private List<Object> followersDetails = null;
    @b_2("connections_details")
    private List<Object> connectionsDetails = null;
    /**
     * This is a boxed Integer, so an unset value is null, and unboxing it into an int throws
     * NullPointerException.
     */
    @b_2("wp_user_id")
    private Integer wpUserId;
    @b_2("connections")
    private String connections;
    @b_2("followers")
    private String followers;
    @b_2("rating_count")
    private String ratingCount;
    @b_2("following_count")
    private String followingCount;
    @b_2("liked_destinations_count")
    private String likedDestinationsCount;
    @b_2("tourpackages_count")
    private Integer tourpackagesCount;
    /**
     * totalFields and filledData are separate Integers. A ratio such as 6 filled of 8 total (0.75)
     * must guard against null and against a zero total.
     */
    @b_2("total_fields")
    private Integer totalFields;
    @b_2("filled_data")
    private Integer filledData;
    /**
     * This is a boxed Boolean, so getIsActive can return null, and writing if (getIsActive())
     * throws when it is unset.
     */
    @b_2("is_active")
    private Boolean isActive;
    /**
     * friend is typed Object, so any value shape can be stored here, and readers must check what
     * they got.
     */
    @b_2("friend")
    private Object friend;
    @b_2("meta")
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
