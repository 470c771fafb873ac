/*
 * Models a reply listing liked destinations: a list of entries, a count and a message, each tied
 * to a JSON key by Gson's @SerializedName. Each LikedDestination carries a post's id, title, image
 * and location and its comment, follower, view and share figures. All fields are public, with
 * plain getters and setters that do no checking.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DestinationResponse {
    @SerializedName("likeddestination")
    public ArrayList<LikedDestination> likedDestinations;
    /**
     * Kept as the string the JSON holds; callers that need a number must parse it themselves.
     */
    @SerializedName("liked_destinations_count")
    public String likedDestinationsCount;
    /**
     * The JSON key is "msg" but the field and its accessors are named success, so getSuccess
     * returns whatever text came under "msg".
     */
    @SerializedName("msg")
    public String success;

    public ArrayList<LikedDestination> getLikedDestinations() {
        return likedDestinations;
    }

    public String getLikedDestinationsCount() {
        return likedDestinationsCount;
    }

    public String getSuccess() {
        return success;
    }

    public void setLikedDestinations(ArrayList<LikedDestination> likedDestinations) {
        this.likedDestinations = likedDestinations;
    }

    public void setLikedDestinationsCount(String likedDestinationsCount) {
        this.likedDestinationsCount = likedDestinationsCount;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

     /**
      * Declared as a non-static inner class, so creating one in code needs an enclosing
      * DestinationResponse instance, as in response.new LikedDestination().
      */
     public class LikedDestination {

        @SerializedName("comments")
        public String comments;

        @SerializedName("followers")
        public String followers;

        @SerializedName("image")
        public String image;

        @SerializedName("location")
        public String location;

        @SerializedName("post_id")
        public String postId;

        @SerializedName("post_title")
        public String postTitle;

        /**
         * The only numeric field here; the other counts are strings, so share reads 0 when its key
         * is absent while the string counts read null.
         */
        @SerializedName("share")
        public int share;

        @SerializedName("views")
        public String views;

        public String getComments() {
            return comments;
        }

        public String getFollowers() {
            return followers;
        }

        public String getImage() {
            return image;
        }

        public String getLocation() {
            return location;
        }

        public String getPostId() {
            return postId;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public int getShare() {
            return share;
        }

        public String getViews() {
            return views;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public void setFollowers(String followers) {
            this.followers = followers;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setPostId(String postId) {
            this.postId = postId;
        }

        public void setPostTitle(String postTitle) {
            this.postTitle = postTitle;
        }

        public void setShare(int share) {
            this.share = share;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }

}
