/*
 * Maps the reply of a video's comment thread: a message string and a list of top-level comments,
 * each carrying its own nested replies. Gson reads each field by its @SerializedName key and
 * leaves absent keys null, including every count, since all counts are strings; the one numeric
 * field, status on a reply, is a boxed Integer and so is null when missing too. Comments carry a
 * feedId and replies carry feedId and parent, so a caller can group a flat set of replies by those
 * ids. Unlike VideoResponseModel these types are not Serializable.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the video comment list.
 */
public class VideoSubCommentsResponse {

    /**
     * Free-text status message of the call; nothing here interprets it.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Null when the "comments" key is absent; an empty JSON array gives an empty list.
     */
    @SerializedName("comments")
    private ArrayList<Comment> comments;

    public String getMsg() {
        return msg;
    }

    public ArrayList<Comment> getComments() {
        return comments;
    }

    /**
     * Top-level comment with its replies embedded under "sub_comment".
     */
    public static class Comment {

        @SerializedName("id")
        private String id;

        @SerializedName("feed_id")
        private String feedId;

        @SerializedName("user_id")
        private String userId;

        @SerializedName("user_name")
        private String userName;

        @SerializedName("avatar_url")
        private String avatarUrl;

        @SerializedName("comment")
        private String comment;

        @SerializedName("time_ago")
        private String timeAgo;

        /**
         * Counts are text, e.g. "3"; parse before comparing, since as strings "10" sorts before
         * "9".
         */
        @SerializedName("liked_count")
        private String likedCount;

        @SerializedName("disliked_count")
        private String dislikedCount;

        /**
         * Reported reply total; nothing here ties it to subComment.size().
         */
        @SerializedName("subcomments_count")
        private String subcommentsCount;

        @SerializedName("sub_comment")
        private ArrayList<SubComment> subComment;

        public String getId() {
            return id;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getComment() {
            return comment;
        }

        public String getTimeAgo() {
            return timeAgo;
        }

        public String getLikedCount() {
            return likedCount;
        }

        public String getDislikedCount() {
            return dislikedCount;
        }

        public String getSubcommentsCount() {
            return subcommentsCount;
        }

        public ArrayList<SubComment> getSubComment() {
            return subComment;
        }
    }

    /**
     * One reply; parent, repliedTo and repliedUserName are raw strings from the server, and this
     * class resolves none of them to objects.
     */
    public static class SubComment {

        @SerializedName("id")
        private String id;

        @SerializedName("feed_id")
        private String feedId;

        @SerializedName("parent")
        private String parent;

        @SerializedName("user_id")
        private String userId;

        @SerializedName("user_name")
        private String userName;

        @SerializedName("display_name")
        private String displayName;

        @SerializedName("avatar_url")
        private String avatarUrl;

        @SerializedName("comment")
        private String comment;

        @SerializedName("replied_to")
        private String repliedTo;

        @SerializedName("replied_user_name")
        private String repliedUserName;

        @SerializedName("time_ago")
        private String timeAgo;

        @SerializedName("liked_count")
        private String likedCount;

        @SerializedName("disliked_count")
        private String dislikedCount;

        /**
         * Boxed Integer, so a missing key yields null and unboxing it to int throws
         * NullPointerException; compare with equals or check for null first.
         */
        @SerializedName("status")
        private Integer status;

        public String getId() {
            return id;
        }

        public String getFeedId() {
            return feedId;
        }

        public String getParent() {
            return parent;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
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

        public String getRepliedTo() {
            return repliedTo;
        }

        public String getRepliedUserName() {
            return repliedUserName;
        }

        public String getTimeAgo() {
            return timeAgo;
        }

        public String getLikedCount() {
            return likedCount;
        }

        public String getDislikedCount() {
            return dislikedCount;
        }

        public Integer getStatus() {
            return status;
        }
    }
}
