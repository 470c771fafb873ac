/*
 * Models a response listing a user's media posts: success is read from the top level, and each
 * element of the data array becomes a UserPhotos entry in an ArrayList. Gson matches keys through
 * the annotations, so several fields differ from their JSON keys: url fills guid and type fills
 * postMimeType. The accessors only read or replace fields.
 */
package com.brimelio.english.Model.timelinenativeModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TimelineUserAttachment implements Serializable {

    @SerializedName("success")
    public Integer success;
    /**
     * Null when data is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("data")
    public ArrayList<UserPhotos> userPhotos;

    public Integer getSuccess() {
        return success;
    }

    public ArrayList<UserPhotos> getUserPhotos() {
        return userPhotos;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    public void setUserPhotos(ArrayList<UserPhotos> userPhotos) {
        this.userPhotos = userPhotos;
    }

    public static class UserPhotos implements Serializable {
        /**
         * JSON keys are matched case-sensitively, so ID fills postID while lowercase id fills the
         * field named ID. A response may carry both, and each keeps its own value.
         */
        @SerializedName("ID")
        public String postID;
        @SerializedName("post_link")
        public String postLink;
        @SerializedName("url")
        public String guid;
        /**
         * views is text and null if absent, so parse it before comparing counts.
         */
        @SerializedName("views")
        public String views;
        @SerializedName("id")
        public String ID;
        @SerializedName("type")
        public String postMimeType;
        @SerializedName("thumbnail")
        public String thumbnail;

        public String getGuid() {
            return guid;
        }

        public String getID() {
            return ID;
        }

        public String getPostID() {
            return postID;
        }

        public String getPostLink() {
            return postLink;
        }

        public String getPostMimeType() {
            return postMimeType;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getViews() {
            return views;
        }

        public void setGuid(String guid) {
            this.guid = guid;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setPostID(String postID) {
            this.postID = postID;
        }

        public void setPostLink(String postLink) {
            this.postLink = postLink;
        }

        public void setPostMimeType(String postMimeType) {
            this.postMimeType = postMimeType;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail =  thumbnail;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }
}
