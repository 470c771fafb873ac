package com.brimelio.english.Model;

import ee.b_2;

import java.util.ArrayList;

/**
 * The count arrives as a string under "comments_count" and is stored apart from the comments list.
 * Nothing here keeps it equal to the list's size.
 */
public class VideoCommentsResponse {

@b_2("comments")
private ArrayList<Comment> comments;

@b_2("comments_count")
private String commentsCount;

@b_2("msg")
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
     * A non-static inner class, so creating one with new needs an enclosing VideoCommentsResponse.
     * The counts are strings, while status is an Integer that is null when unset rather than 0.
     */
    public class Comment {

        @b_2("avatar_url")
        private String avatarUrl;

        @b_2("comment")
        private String comment;

        @b_2("disliked_count")
        private String dislikedCount;

        @b_2("display_name")
        private String displayName;

        @b_2("feed_id")
        private String feedId;

        @b_2("id")
        private String id;

        @b_2("liked_count")
        private String likedCount;

        /**
         * Typed as Object, so its shape is not fixed here. Callers must check the runtime type
         * before casting.
         */
        @b_2("parent")
        private Object parent;

        @b_2("replied_to")
        private String repliedTo;

        @b_2("status")
        private Integer status;

        @b_2("subcomments_count")
        private String subcommentsCount;

        @b_2("time_ago")
        private String timeAgo;

        /**
         * Both ttime and time_ago are kept as given, and no conversion between them happens here.
         */
        @b_2("ttime")
        private String ttime;

        @b_2("user_id")
        private String userId;

        @b_2("user_name")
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
