/*
 * Maps a timeline-posts JSON response onto plain objects through Gson annotations. The top level
 * holds a success code and a "data" array of posts. Each post carries a "meta" object, which has
 * its own "attachments" array, and a "comments" array, where each comment carries its replies. The
 * types only store what Gson fills in or what callers set, with no parsing, validation or
 * defaulting beyond Gson's own. All of them implement Serializable, so a parsed response can go
 * through Java object serialization down to the replies, and getters hand back the stored
 * references rather than copies.
 */
package com.brimelio.english.Model.timelinenativeModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Root of the response: Gson fills success from the "success" key and userPosts from the "data"
 * key. A key missing from the JSON leaves its field null, so callers must check both before use.
 */
public class TimelineUserPosts implements Serializable
{

    /**
     * Boxed Integer rather than int, so an absent key reads as null instead of 0. A comparison
     * such as success == 1 unboxes the value and throws NullPointerException when it is null.
     */
    @SerializedName("success")
    public Integer success;

    /**
     * The Java name differs from the JSON key. Gson looks only at the annotation, so renaming the
     * field is harmless, but changing the annotation string stops "data" from being read.
     */
    @SerializedName("data")
    public ArrayList<UserPosts> userPosts;

    public Integer getSuccess() {
        return success;
    }

    /**
     * Returns the stored list itself, not a copy, so anything that keeps it, such as a list
     * adapter, sees later changes made through either reference.
     */
    public ArrayList<UserPosts> getUserPosts() {
        return userPosts;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    /**
     * Replaces the reference only; the caller's list becomes the stored one and is not copied.
     */
    public void setUserPosts(ArrayList<UserPosts> userPosts) {
        this.userPosts = userPosts;
    }

    /**
     * One timeline entry. It is static nested, so it can be created without a TimelineUserPosts
     * instance. Every scalar value here, counts and flags included, is held as the String the JSON
     * gives.
     */
    public static class UserPosts implements Serializable {
        @SerializedName("author_id")
        public String authorId;

        /**
         * The key is matched case-sensitively as upper-case "ID" here, while comment and reply
         * objects use lower-case "id". Copying the annotation between these types without
         * adjusting the case leaves the field null.
         */
        @SerializedName("ID")
        public String ID;

        @SerializedName("post_link")
        public String postLink;

        @SerializedName("post_content")
        public String postContent;

        @SerializedName("post_type")
        public String postType;

        @SerializedName("post_title")
        public String postTitle;

        @SerializedName("avatar")
        public String avatar;

        /**
         * Raw text only; nothing in these types parses it into a date or derives the relative text
         * in createdAtText from it.
         */
        @SerializedName("post_date")
        public String postDate;

        /**
         * The count is kept as text. Arithmetic, such as raising it by one after a like, needs
         * Integer.parseInt, which throws NumberFormatException on null or non-numeric text, so
         * guard before converting and store the result back as a String.
         */
        @SerializedName("like_count")
        public String likeCount;

        /**
         * The liked state arrives as a string, so checks must compare text with equals rather than
         * test a boolean. This class places no limit on which values it can hold.
         */
        @SerializedName("liked")
        public String liked;

        @SerializedName("comment_count")
        public String comment_count;

        @SerializedName("share_count")
        public String share_count;

        @SerializedName("created_at_text")
        public String createdAtText;

        @SerializedName("post_content_short")
        public String postContentShort;

        @SerializedName("post_author_name")
        public String postAuthorName;

        /**
         * Parsed into MetaPost when the "meta" key is present and null when it is not, so every
         * read through getMetaPost() needs a null check first.
         */
        @SerializedName("meta")
        public MetaPost metaPost;

        /**
         * Null, not empty, when the key is absent; an empty JSON array gives an empty list.
         * Callers iterating it must handle both.
         */
        @SerializedName("comments")
        public ArrayList<PostComment> postComments;

        @SerializedName("pin")
        public String pin;

        @SerializedName("liker_profile_image")
        public String liker_profile_image;

        @SerializedName("notification_status")
        public String notificationStatus;

        @SerializedName("liker_name")
        public String liker_name;

        public String getLiked() {
            return liked;
        }

        public String getAuthorId() {
            return authorId;
        }

        public String getID() {
            return ID;
        }

        public String getPostLink() {
            return postLink;
        }

        public String getPostContent() {
            return postContent;
        }

        public String getPostType() {
            return postType;
        }

        public String getPostTitle() {
            return postTitle;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPostDate() {
            return postDate;
        }

        public String getLikeCount() {
            return likeCount;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getShare_count() {
            return share_count;
        }

        public String getCreatedAtText() {
            return createdAtText;
        }

        public String getPostContentShort() {
            return postContentShort;
        }

        public String getPostAuthorName() {
            return postAuthorName;
        }

        public MetaPost getMetaPost() {
            return metaPost;
        }

        public ArrayList<PostComment> getPostComments() {
            return postComments;
        }

        public String getPin() {
            return pin;
        }

        public String getLiker_profile_image() {
            return liker_profile_image;
        }

        public void setLiker_profile_image(String liker_profile_image) {
            this.liker_profile_image = liker_profile_image;
        }

        public String getNotificationStatus() {
            return notificationStatus;
        }

        public void setNotificationStatus(String notificationStatus) {
            this.notificationStatus = notificationStatus;
        }

        public String getLiker_name() {
            return liker_name;
        }

        public void setLiker_name(String liker_name) {
            this.liker_name = liker_name;
        }

        /**
         * Setters here only overwrite one field each. Nothing keeps liked and likeCount in step,
         * so a caller toggling a like has to update both.
         */
        public void setLiked(String liked) {
            this.liked = liked;
        }

        public void setAuthorId(String authorId) {
            this.authorId = authorId;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public void setPostLink(String postLink) {
            this.postLink = postLink;
        }

        public void setPostContent(String postContent) {
            this.postContent = postContent;
        }

        public void setPostType(String postType) {
            this.postType = postType;
        }

        public void setPostTitle(String postTitle) {
            this.postTitle = postTitle;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setPostDate(String postDate) {
            this.postDate = postDate;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setComment_count(String comment_count) {
            this.comment_count = comment_count;
        }

        public void setShare_count(String share_count) {
            this.share_count = share_count;
        }

        public void setCreatedAtText(String createdAtText) {
            this.createdAtText = createdAtText;
        }

        public void setPostContentShort(String postContentShort) {
            this.postContentShort = postContentShort;
        }

        public void setPostAuthorName(String postAuthorName) {
            this.postAuthorName = postAuthorName;
        }

        public void setMetaPost(MetaPost metaPost) {
            this.metaPost = metaPost;
        }

        /**
         * Stores the given list by reference, so later changes to that list show through
         * getPostComments().
         */
        public void setPostComments(ArrayList<PostComment> postComments) {
            this.postComments = postComments;
        }

        public void setPin(String pin) {
            this.pin = pin;
        }

        /**
         * Type-specific extras of a post, such as image, tour, event and attachment data. It is an
         * inner class, not static, so each instance holds a hidden reference to its enclosing
         * UserPosts. Java serialization writes that enclosing post along with it, and code outside
         * UserPosts can only create one as post.new MetaPost().
         */
        public class MetaPost implements Serializable {
            @SerializedName("post_image")
            public String postImage;

            @SerializedName("lookingfriend_value")
            public String lookingFriendValue;

            @SerializedName("location")
            public String location;

            @SerializedName("start_date")
            public String startDate;

            @SerializedName("tour_title")
            public String tourTitle;

            @SerializedName("tour_post")
            public String tourPost;

            @SerializedName("tour_img")
            public String tourImg;

            @SerializedName("event_name")
            public String eventName;

            @SerializedName("going_status")
            public String goingStatus;

            @SerializedName("going_count")
            public String goingCount;

            @SerializedName("event_location")
            public String eventLocation;

            @SerializedName("event_tour_package")
            public String eventTourPackage;

            /**
             * Primitive boolean, unlike the String fields around it. It can never be null: an
             * absent key leaves it false, and callers cannot tell a missing value from false.
             */
            @SerializedName("video_thumbnail_url")
            public boolean videoThumbnailUrl;

            @SerializedName("attachment_url")
            public String attachmentUrl;

            /**
             * Null when the key is absent. Each element is an inner Attachments object tied to
             * this MetaPost.
             */
            @SerializedName("attachments")
            public ArrayList<Attachments> attachments;

            @SerializedName("travplan_id")
            public String travplan_id;

            public String getPostImage() {
                return postImage;
            }

            public String getLookingFriendValue() {
                return lookingFriendValue;
            }

            public String getLocation() {
                return location;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getTourTitle() {
                return tourTitle;
            }

            public String getTourPost() {
                return tourPost;
            }

            public String getTourImg() {
                return tourImg;
            }

            /**
             * A boolean getter, so the accessor uses the "is" prefix instead of "get".
             */
            public boolean isVideoThumbnailUrl() {
                return videoThumbnailUrl;
            }

            public String getAttachmentUrl() {
                return attachmentUrl;
            }

            public ArrayList<Attachments> getAttachments() {
                return attachments;
            }

            public String getEventName() {
                return eventName;
            }

            public String getGoingStatus() {
                return goingStatus;
            }

            public String getGoingCount() {
                return goingCount;
            }

            public String getTravplan_id() {
                return travplan_id;
            }

            public String getEventLocation() {
                return eventLocation;
            }

            public String getEventTourPackage() {
                return eventTourPackage;
            }

            public void setPostImage(String postImage) {
                this.postImage = postImage;
            }

            public void setLookingFriendValue(String lookingFriendValue) {
                this.lookingFriendValue = lookingFriendValue;
            }

            public void setLocation(String location) {
                this.location = location;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setTourTitle(String tourTitle) {
                this.tourTitle = tourTitle;
            }

            public void setTourPost(String tourPost) {
                this.tourPost = tourPost;
            }

            public void setTourImg(String tourImg) {
                this.tourImg = tourImg;
            }

            public void setVideoThumbnailUrl(boolean videoThumbnailUrl) {
                this.videoThumbnailUrl = videoThumbnailUrl;
            }

            public void setAttachmentUrl(String attachmentUrl) {
                this.attachmentUrl = attachmentUrl;
            }

            public void setAttachments(ArrayList<Attachments> attachments) {
                this.attachments = attachments;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
            }

            public void setGoingStatus(String goingStatus) {
                this.goingStatus = goingStatus;
            }

            public void setGoingCount(String goingCount) {
                this.goingCount = goingCount;
            }

            public void setTravplan_id(String travplan_id) {
                this.travplan_id = travplan_id;
            }

            public void setEventLocation(String eventLocation) {
                this.eventLocation = eventLocation;
            }

            public void setEventTourPackage(String eventTourPackage) {
                this.eventTourPackage = eventTourPackage;
            }

            /**
             * One media item of a post, described by type, url and thumbnail strings. It is also
             * an inner class, so it is bound to a MetaPost, which is in turn bound to a UserPosts.
             * Serializing a single attachment therefore carries both enclosing objects.
             */
            public class Attachments implements Serializable {
                @SerializedName("type")
                public String type;

                @SerializedName("url")
                public String url;

                @SerializedName("thumbnail")
                public String thumbnail;

                public String getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }
            }
        }

        /**
         * One comment on a post, with its replies nested one level down. It is static nested, so
         * it can be built without a UserPosts. Replies are the separate CommentReply type, which
         * has no reply list of its own, so the model holds only two levels.
         */
        public static class PostComment implements Serializable {
            @SerializedName("id")
            public String ID;

            @SerializedName("comment")
            public String comment;

            /**
             * The key and field name refer to comment likes, but the accessors are getLikeCount
             * and setLikeCount, the same names CommentReply uses for its own count.
             */
            @SerializedName("comments_like_count")
            public String commentLikeCount;

            @SerializedName("liked")
            public String liked;

            /**
             * The accessors are gettTime and settTime, formed from the field name exactly as it is
             * spelled.
             */
            @SerializedName("ttime")
            public String tTime;

            @SerializedName("avatar_url")
            public String avatarUrl;

            @SerializedName("display_name")
            public String displayName;

            @SerializedName("user_id")
            public String userId;

            @SerializedName("user_login")
            public String userLogin;

            @SerializedName("time_ago")
            public String timeAgo;

            /**
             * Gson matches the key literally, so this spelling must stay identical to the JSON
             * key, or the reply list is left null.
             */
            @SerializedName("reply_commment")
            public ArrayList<CommentReply> commentReplies;

            public String getID() {
                return ID;
            }

            public String getComment() {
                return comment;
            }

            public String getLikeCount() {
                return commentLikeCount;
            }

            public String getLiked() {
                return liked;
            }

            public String gettTime() {
                return tTime;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserLogin() {
                return userLogin;
            }

            public String getTimeAgo() {
                return timeAgo;
            }

            /**
             * Null when the comment came without the replies key, so check before looping.
             */
            public ArrayList<CommentReply> getCommentReplies() {
                return commentReplies;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setComment(String comment) {
                this.comment = comment;
            }

            public void setLikeCount(String commentLikeCount) {
                this.commentLikeCount = commentLikeCount;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public void settTime(String tTime) {
                this.tTime = tTime;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setUserLogin(String userLogin) {
                this.userLogin = userLogin;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setTimeAgo(String timeAgo) {
                this.timeAgo = timeAgo;
            }

            public void setAvatarUrl(String avatarUrl) {
                this.avatarUrl = avatarUrl;
            }

            public void setCommentReplies(ArrayList<CommentReply> commentReplies) {
                this.commentReplies = commentReplies;
            }

            /**
             * One reply under a comment, with the same shape as PostComment minus tTime and nested
             * replies. Its like count comes from "reply_comments_like_count", a different key from
             * the comment's "comments_like_count".
             */
            public static class CommentReply implements Serializable {
                @SerializedName("id")
                public String ID;

                @SerializedName("comment")
                public String comment;

                @SerializedName("reply_comments_like_count")
                public String likeCount;

                @SerializedName("liked")
                public String liked;

                @SerializedName("avatar_url")
                public String avatarUrl;

                @SerializedName("display_name")
                public String displayName;

                @SerializedName("user_id")
                public String userId;

                @SerializedName("user_login")
                public String userLogin;

                /**
                 * Relative-time text taken as given; nothing here recomputes it, so it only
                 * changes when the data is reloaded or set again.
                 */
                @SerializedName("time_ago")
                public String timeAgo;

                public String getID() {
                    return ID;
                }

                public String getComment() {
                    return comment;
                }

                public String getLikeCount() {
                    return likeCount;
                }

                public String getLiked() {
                    return liked;
                }

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getDisplayName() {
                    return displayName;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserLogin() {
                    return userLogin;
                }

                public String getTimeAgo() {
                    return timeAgo;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setLikeCount(String likeCount) {
                    this.likeCount = likeCount;
                }

                /**
                 * Like the post-level setter, this leaves likeCount untouched, so the caller keeps
                 * the two consistent.
                 */
                public void setLiked(String liked) {
                    this.liked = liked;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }

                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserLogin(String userLogin) {
                    this.userLogin = userLogin;
                }

                public void setTimeAgo(String timeAgo) {
                    this.timeAgo = timeAgo;
                }
            }
        }
    }
}
