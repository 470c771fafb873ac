/*
 * Holds the Gson-mapped reply of a video list: a list of videos, each with poster details, links,
 * a comment count, a few embedded comments and a metadata block of attachment, thumbnail and like
 * state. Gson fills each field through its @SerializedName key, so a key absent from the JSON
 * leaves the field null, or 0 for the int count. All three types implement Serializable, which
 * lets a whole DataVideo, with its comment list and meta block, be written with Java
 * serialization; a nested type without Serializable would make that fail at run time.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the video list actions: the videos under "data".
 */
public class VideoResponseModel implements Serializable {

    /**
     * Public as well as exposed by its getter; null when the reply has no "data" key, so callers
     * need a null check before iterating.
     */
    @SerializedName("data")
    public ArrayList<DataVideo> dataVideos;

    public ArrayList<DataVideo> getDataVideos() {
        return dataVideos;
    }

    /**
     * One video entry; apart from the comment count, its mutable state lives in MetaVideo.
     */
    public static class DataVideo implements Serializable {

        @SerializedName("ID")
        private String ID;

        @SerializedName("post_author")
        private String postAuthor;

        @SerializedName("name")
        private String name;

        @SerializedName("user_name")
        private String username;

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("post_title")
        private String postTitle;

        @SerializedName("post_content")
        private String postContent;

        @SerializedName("created_at_text")
        private String createdAtText;

        @SerializedName("follow_status")
        private String follow_status;

        @SerializedName("short_post_link")
        private String shortPostLink;

        @SerializedName("watermark_video_link")
        private String watermark_video_link;

        /**
         * Primitive int, so a missing key reads as 0 rather than null; setCommentCount overwrites
         * it in place and sends nothing anywhere.
         */
        @SerializedName("comment_count")
        private int commentCount;

        /**
         * Read from a separate key than commentCount, so nothing here keeps this list's size equal
         * to that count.
         */
        @SerializedName("comments")
        private ArrayList<Comments> comments;

        /**
         * Public field, like dataVideos; null when "meta" is absent, so
         * getMetaVideo().getLikeCount() needs a guard.
         */
        @SerializedName("meta")
        public MetaVideo metaVideo;

        public String getID() {
            return ID;
        }

        public String getPostAuthor() {
            return postAuthor;
        }

        public String getName() {
            return name;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getPostContent() {
            return postContent;
        }

        public String getCreatedAtText() {
            return createdAtText;
        }

        public String getFollow_status() {
            return follow_status;
        }

        public String getShortPostLink() {
            return shortPostLink;
        }

        public String getWatermark_video_link() {
            return watermark_video_link;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        public ArrayList<Comments> getComments() {
            return comments;
        }

        public MetaVideo getMetaVideo() {
            return metaVideo;
        }
    }

    /**
     * Short form of a comment as embedded in a video entry, with fewer fields than
     * VideoSubCommentsResponse.Comment.
     */
    public static class Comments implements Serializable {

        @SerializedName("id")
        private String id;

        @SerializedName("user_id")
        private String userId;

        @SerializedName("display_name")
        private String displayName;

        @SerializedName("avatar_url")
        private String avatarUrl;

        @SerializedName("comment")
        private String comment;

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getComment() {
            return comment;
        }
    }

    /**
     * Attachment, thumbnail and like state of a video; the two setters change the like state on
     * this object only.
     */
    public static class MetaVideo implements Serializable {

        @SerializedName("attachment_url")
        private String attachmentUrl;

        @SerializedName("thumbnail")
        private String thumbnail;

        /**
         * Like count kept as text; a caller doing arithmetic must parse it, and a null or
         * non-numeric value makes Integer.parseInt throw.
         */
        @SerializedName("like_count")
        private String likeCount;

        /**
         * Liked flag kept as the server's string, so compare it as text rather than as a boolean.
         */
        @SerializedName("liked")
        private String liked;

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public String getLiked() {
            return liked;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }
    }
}
