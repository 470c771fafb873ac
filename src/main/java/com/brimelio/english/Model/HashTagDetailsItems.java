/*
 * Holds the details reply for hashtags: a list, read from the JSON key "data", of entries that
 * each give a tag and its engagement, post occurrence, potential business and views, profile and
 * user search, and interest figures. Every figure is stored as a string. Both classes implement
 * Serializable, so an instance can be passed whole through Java serialization.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class HashTagDetailsItems implements Serializable {

    /**
     * ArrayList is itself serializable, so the list and its entries are written out together with
     * the outer object.
     */
    @SerializedName("data")
    public ArrayList<HashTagDetailsResponse> hashTagPosts;

    public ArrayList<HashTagDetailsResponse> getHashTagPosts() {
        return hashTagPosts;
    }

    public void setHashTagPosts(ArrayList<HashTagDetailsResponse> hashTagPosts) {
        this.hashTagPosts = hashTagPosts;
    }

    /**
     * Static nested, so entries serialize without an outer instance; an inner class would carry a
     * reference to the outer object into the stream as well.
     */
    public static class HashTagDetailsResponse implements Serializable {
        /**
         * With no serialVersionUID declared, Java computes one from the class shape, so adding,
         * removing or renaming fields makes earlier serialized copies unreadable.
         */
        @SerializedName("engagement")
        public String engagement;
        /**
         * The key is spelled "posts_occurance" as written, and the field and its accessors keep
         * that spelling.
         */
        @SerializedName("posts_occurance")
        public String posts_occurance;
        @SerializedName("potential_business")
        public String potential_business;
        @SerializedName("potential_views")
        public String potential_views;
        @SerializedName("profile_searchs")
        public String profile_searchs;
        @SerializedName("tag")
        public String tag;
        @SerializedName("travmatch_interest")
        public String travmatch_interest;
        @SerializedName("user_searchs")
        public String user_searchs;

        public String getEngagement() {
            return engagement;
        }

        public String getPosts_occurance() {
            return posts_occurance;
        }

        public String getPotential_business() {
            return potential_business;
        }

        public String getPotential_views() {
            return potential_views;
        }

        public String getProfile_searchs() {
            return profile_searchs;
        }

        public String getTag() {
            return tag;
        }

        public String getTravmatch_interest() {
            return travmatch_interest;
        }

        public String getUser_searchs() {
            return user_searchs;
        }

        public void setEngagement(String engagement) {
            this.engagement = engagement;
        }

        public void setPosts_occurance(String posts_occurance) {
            this.posts_occurance = posts_occurance;
        }

        public void setPotential_business(String potential_business) {
            this.potential_business = potential_business;
        }

        public void setPotential_views(String potential_views) {
            this.potential_views = potential_views;
        }

        public void setProfile_searchs(String profile_searchs) {
            this.profile_searchs = profile_searchs;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTravmatch_interest(String travmatch_interest) {
            this.travmatch_interest = travmatch_interest;
        }

        public void setUser_searchs(String user_searchs) {
            this.user_searchs = user_searchs;
        }
    }
}
