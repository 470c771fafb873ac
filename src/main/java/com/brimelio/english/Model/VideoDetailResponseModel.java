/*
 * Holds one video post read from JSON under the data key: a DataVideo with author and post fields,
 * a comment list, and a MetaVideo with the attachment, thumbnail, like state, location and tour
 * fields. Every class here implements Serializable so the whole tree can go through Java object
 * serialization. Any new field type must be serializable too, or writing fails with
 * NotSerializableException. Three fields are public and can be read directly as well as through
 * their getters.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoDetailResponseModel implements Serializable {
    /**
     * Public, so callers may read dataVideos directly. Null when the data key is absent, so check
     * it before reaching into the post.
     */
    @SerializedName("data")
    public DataVideo dataVideos;

    public DataVideo getDataVideos() {
        return dataVideos;
    }

    public void setDataVideos(DataVideo dataVideos) {
        this.dataVideos = dataVideos;
    }

    /**
     * Static nested, so it can be created and serialized without an enclosing
     * VideoDetailResponseModel.
     */
    public static class DataVideo implements Serializable {

        @SerializedName("avatar")
        private String avatar;

        /**
         * A public list of Comments, the outer class's non-static inner type; null when the
         * comments key is absent.
         */
        @SerializedName("comments")
        public ArrayList<Comments> comments;

        @SerializedName("created_at_text")
        private String createdAtText;

        /**
         * Kept as raw text; no follow states are checked here.
         */
        @SerializedName("follow_status")
        private String follow_status;

        /**
         * The key is upper-case ID, while Comments reads lower-case id. Gson matches names
         * case-sensitively.
         */
        @SerializedName("ID")
        private String ID;

        /**
         * Public and null when the meta key is absent, so guard it before reading attachment or
         * like fields.
         */
        @SerializedName("meta")
        public MetaVideo metaVideo;

        /**
         * name, user_login and user_name are three separate keys held in three fields; nothing
         * here merges them.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("post_author")
        private String postAuthor;

        @SerializedName("post_content")
        private String postContent;

        @SerializedName("post_date")
        private String postDate;

        @SerializedName("post_title")
        private String postTitle;

        /**
         * The short link is kept as a plain string, separate from any attachment URL in MetaVideo.
         */
        @SerializedName("short_post_link")
        private String shortPostLink;

        @SerializedName("user_login")
        private String userLogin;
        @SerializedName("user_name")
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public ArrayList<Comments> getComments() {
            return comments;
        }

        public String getCreatedAtText() {
            return createdAtText;
        }

        public String getFollow_status() {
            return follow_status;
        }

        public String getID() {
            return ID;
        }

        public MetaVideo getMetaVideo() {
            return metaVideo;
        }

        public String getName() {
            return name;
        }

        public String getPostAuthor() {
            return postAuthor;
        }

        public String getPostContent() {
            return postContent;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getShortPostLink() {
            return shortPostLink;
        }

        public String getUserLogin() {
            return userLogin;
        }

        public String getUsername() {
            return username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setComments(ArrayList<Comments> comments) {
            this.comments = comments;
        }

        public void setCreatedAtText(String createdAtText) {
            this.createdAtText = createdAtText;
        }

        public void setFollow_status(String follow_status) {
            this.follow_status = follow_status;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setMetaVideo(MetaVideo metaVideo) {
            this.metaVideo = metaVideo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPostAuthor(String postAuthor) {
            this.postAuthor = postAuthor;
        }

        public void setPostContent(String postContent) {
            this.postContent = postContent;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }

        public void setPostTitle(String postTitle) {
            this.postTitle = postTitle;
        }

        public void setShortPostLink(String shortPostLink) {
            this.shortPostLink = shortPostLink;
        }

        public void setUserLogin(String userLogin) {
            this.userLogin = userLogin;
        }

        /**
         * The parameter is called name, but this sets username; the name field is changed only by
         * setName.
         */
        public void setUsername(String name) {
            this.username = name;
        }
    }

    /**
     * A non-static inner class of the outer model: new instances need an enclosing
     * VideoDetailResponseModel (model.new Comments()). Java serialization writes that enclosing
     * object along with each comment, which requires the outer class to be Serializable as it is.
     */
    public class Comments implements Serializable{

        @SerializedName("avatar_url")
        private String avatarUrl;

        @SerializedName("comment")
        private String comment;

        @SerializedName("display_name")
        private String displayName;

        /**
         * Lower-case id here, unlike DataVideo's ID key.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("user_id")
        private String userId;

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public String getComment() {
            return comment;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }

    /**
     * Static nested, so it can be created without an outer instance. It holds the post's media,
     * location, like and tour data.
     */
    public static class MetaVideo implements Serializable{

        /**
         * The attachment URL and thumbnail are separate strings; neither is derived from the
         * other.
         */
        @SerializedName("attachment_url")
        private String attachmentUrl;

        /**
         * like_count and liked both arrive as strings. liked is not turned into a boolean here, so
         * callers compare the text themselves.
         */
        @SerializedName("like_count")
        private String likeCount;

        @SerializedName("liked")
        private String liked;

        @SerializedName("location")
        private String location;

        @SerializedName("thumbnail")
        private String thumbnail;

        /**
         * tour_post_id and tour_title are read as plain strings and stay null when their keys are
         * absent.
         */
        @SerializedName("tour_post_id")
        private String tourPostId;

        @SerializedName("tour_title")
        private String tourTitle;

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getLiked() {
            return liked;
        }

        public String getLocation() {
            return location;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getTourPostId() {
            return tourPostId;
        }

        public String getTourTitle() {
            return tourTitle;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setLiked(String liked) {
            this.liked = liked;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public void setTourPostId(String tourPostId) {
            this.tourPostId = tourPostId;
        }

        public void setTourTitle(String tourTitle) {
            this.tourTitle = tourTitle;
        }
    }
}
