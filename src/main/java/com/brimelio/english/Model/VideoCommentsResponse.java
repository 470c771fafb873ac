/*
 * Holds a set of video comments that Gson builds from JSON: msg, a comments_count string and a
 * list of Comment entries. Each Comment carries its author, text, like and dislike counts, reply
 * links and two time values, almost all as strings. The count is read separately and is never
 * compared with the list's size.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VideoCommentsResponse {

/**
 * Null when the comments key is missing, so check it before looping.
 */
@SerializedName("comments")
private ArrayList<Comment> comments;

/**
 * A string, so it needs parsing before any arithmetic. It is not derived from the comments list.
 */
@SerializedName("comments_count")
private String commentsCount;

@SerializedName("msg")
private String msg;

public ArrayList<Comment> getComments() {
return comments;
}

public void setComments(ArrayList<Comment> comments) {
this.comments = comments;
}

public String getCommentsCount() {
return commentsCount;
}

public void setCommentsCount(String commentsCount) {
this.commentsCount = commentsCount;
}

public String getMsg() {
return msg;
}

public void setMsg(String msg) {
this.msg = msg;
}

    /**
     * A non-static inner class: outside code must create one as response.new Comment(), which ties
     * the instance to that response.
     */
    public class Comment {

        @SerializedName("avatar_url")
        private String avatarUrl;

        @SerializedName("comment")
        private String comment;

        /**
         * The like and dislike counts arrive as strings; parse them before changing them.
         */
        @SerializedName("disliked_count")
        private String dislikedCount;

        @SerializedName("display_name")
        private String displayName;

        @SerializedName("feed_id")
        private String feedId;

        @SerializedName("id")
        private String id;

        @SerializedName("liked_count")
        private String likedCount;

        /**
         * Declared as Object, so Gson's default handling yields whatever shape the JSON has: a map
         * for an object, a list for an array, a String, a Double for a number, or null. Callers
         * must check the runtime type before casting.
         */
        @SerializedName("parent")
        private Object parent;

        /**
         * Kept as the raw value of replied_to; no link to another Comment is resolved here.
         */
        @SerializedName("replied_to")
        private String repliedTo;

        /**
         * A boxed Integer, so a missing status gives null, and unboxing it into an int then throws
         * NullPointerException.
         */
        @SerializedName("status")
        private Integer status;

        /**
         * The reply count is also a string and is not checked against any list.
         */
        @SerializedName("subcomments_count")
        private String subcommentsCount;

        /**
         * Two time values arrive as strings, time_ago and ttime; neither is parsed or compared
         * here.
         */
        @SerializedName("time_ago")
        private String timeAgo;

        @SerializedName("ttime")
        private String ttime;

        @SerializedName("user_id")
        private String userId;

        @SerializedName("user_name")
        private String userName;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getDislikedCount() {
            return dislikedCount;
        }

        public void setDislikedCount(String dislikedCount) {
            this.dislikedCount = dislikedCount;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public String getFeedId() {
            return feedId;
        }

        public void setFeedId(String feedId) {
            this.feedId = feedId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLikedCount() {
            return likedCount;
        }

        public void setLikedCount(String likedCount) {
            this.likedCount = likedCount;
        }

        /**
         * Returns the raw Object; see the parent field for the types it can hold.
         */
        public Object getParent() {
            return parent;
        }

        public void setParent(Object parent) {
            this.parent = parent;
        }

        public String getRepliedTo() {
            return repliedTo;
        }

        public void setRepliedTo(String repliedTo) {
            this.repliedTo = repliedTo;
        }

        public Integer getStatus() {
            return status;
        }

        /**
         * Takes a boxed value, so passing null clears the status and later unboxing will fail.
         */
        public void setStatus(Integer status) {
            this.status = status;
        }

        public String getSubcommentsCount() {
            return subcommentsCount;
        }

        public void setSubcommentsCount(String subcommentsCount) {
            this.subcommentsCount = subcommentsCount;
        }

        public String getTimeAgo() {
            return timeAgo;
        }

        public void setTimeAgo(String timeAgo) {
            this.timeAgo = timeAgo;
        }

        public String getTtime() {
            return ttime;
        }

        public void setTtime(String ttime) {
            this.ttime = ttime;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

    }

}
