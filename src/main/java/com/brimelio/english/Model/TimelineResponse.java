/*
 * Maps one JSON response about a user's profile page onto plain Java objects, binding each field
 * to a JSON key through Gson's @SerializedName. A TimelineResponse envelope holds a success value
 * and one TimelineData, from which callers reach the owner's details, a meta block (photos,
 * ratings, tour packages, live location), posts with their meta, comments and replies, friends and
 * social links. Every method is a plain getter or setter with no validation, copying or derived
 * values, so null and zero fields reach callers unchanged. All types implement Serializable so a
 * parsed tree can go through Java serialization.
 */
package com.brimelio.english.Model;

import com.brimelio.english.Model.timelinenativeModel.TimelineConnectionDetails;
import com.brimelio.english.Model.timelinenativeModel.TimelineFollowingDetails;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level envelope; Gson fills the public fields directly by reflection, so the getters and
 * setters in this tree play no part in parsing. No class here declares a serialVersionUID, so the
 * JVM derives one from each class's members, and adding, removing or retyping a field makes bytes
 * written before the change fail to deserialize with InvalidClassException.
 */
public class TimelineResponse implements Serializable {
    /**
     * Gson matches the annotation's key string, not the Java name, so the field can be renamed
     * freely but the key must equal the server's exactly; an absent data key leaves this null.
     */
    @SerializedName("data")
    public TimelineData timelineData;
    /**
     * Boxed Integer rather than int, so a missing success key yields null instead of 0; nothing in
     * this class ties its value to whether timelineData is present.
     */
    @SerializedName("success")
    public Integer success;

    /**
     * Returns the raw boxed value; unboxing it, or comparing it with == against an int, throws
     * NullPointerException when the key was absent, so check for null first.
     */
    public Integer getSuccess() {
        return success;
    }

    /**
     * Returns null when the JSON had no data key or sent data as null; every nested type is
     * reached through this object, so this is the first null check on any path.
     */
    public TimelineData getTimelineData() {
        return timelineData;
    }

    /**
     * Setters only assign; they do not check that success and data agree, so a hand-built response
     * can hold any combination of the two.
     */
    public void setSuccess(Integer success) {
        this.success = success;
    }

    public void setTimelineData(TimelineData timelineData) {
        this.timelineData = timelineData;
    }

    /**
     * Static nested class, so it can be created as new TimelineResponse.TimelineData() without an
     * enclosing TimelineResponse; most classes nested below it are inner classes and do need an
     * instance of their enclosing type.
     */
    public static class TimelineData implements Serializable {
        /**
         * Owner's own profile fields as one nested object; null if the key is missing.
         */
        @SerializedName("user_details")
        public TimelineUserDetails timelineUserDetails;
        /**
         * Profile-level meta object; the same key name meta is used inside each post but there
         * binds to MetaPost, because Gson resolves keys within each enclosing object separately.
         */
        @SerializedName("meta")
        public TimelineMeta timelineMeta;
        /**
         * Gson builds an ArrayList here; an absent key leaves null rather than an empty list, so
         * iterate only after a null check.
         */
        @SerializedName("posts")
        public ArrayList<TimelinePost> timelinePosts;
        /**
         * The JSON key followers_details fills the field named timelineFollowingDetails; go by the
         * key when matching this against server output.
         */
        @SerializedName("followers_details")
        public List<TimelineFollowingDetails> timelineFollowingDetails;
        /**
         * Declared as the List interface; for a List field Gson creates an ArrayList, so the
         * runtime type matches the ArrayList fields around it.
         */
        @SerializedName("connections_details")
        public List<TimelineConnectionDetails> connections_details;
        /**
         * Kept as a String even if the server sends a number: Gson's String adapter stores a JSON
         * number token as its text, so 42 arrives as "42".
         */
        @SerializedName("wp_user_id")
        public String wp_user_id;
        /**
         * The key is singular but holds an array of TimelineFriend; a JSON object here instead of
         * an array makes Gson throw JsonSyntaxException for the whole response.
         */
        @SerializedName("friend")
        public ArrayList<TimelineFriend> timelineFriends;
        /**
         * connections and followers are text values apart from the connections_details and
         * followers_details lists; nothing here keeps them in step with those lists' sizes.
         */
        @SerializedName("connections")
        public String connections;
        @SerializedName("followers")
        public String followers;
        /**
         * Like the other text counters, this holds whatever text or number the server sent; code
         * that needs a number must parse it and handle null or non-numeric input.
         */
        @SerializedName("liked_destinations_count")
        public String likedDestinationsCount;
        /**
         * Being text, a sent "0" and an absent key (null) stay distinguishable here, unlike the
         * int fields below where both end up 0.
         */
        @SerializedName("following_count")
        public String followingCount;
        /**
         * Holds the server's text as sent; it is not computed from the per-star values in
         * TimelineMeta.timelineRating.
         */
        @SerializedName("rating_count")
        public String ratingCount;
        /**
         * Primitive int, unlike the text counters above: a missing key or JSON null leaves 0, a
         * quoted number such as "3" is parsed to 3, and non-numeric text or a fraction such as 1.5
         * makes Gson throw JsonSyntaxException.
         */
        @SerializedName("tourpackages_count")
        public int tourPackagesCount;
        /**
         * filledData and totalFields follow the same int rules, so a zero cannot be told apart
         * from an absent key; any ratio formed from them has to handle totalFields being 0.
         */
        @SerializedName("filled_data")
        public int filledData;
        @SerializedName("total_fields")
        public int totalFields;
        /**
         * Text rather than boolean, so it must be compared as a string; a JSON true sent here is
         * stored as "true" because Gson's String adapter accepts boolean tokens.
         */
        @SerializedName("is_active")
        public String is_active;
        /**
         * The four social_* strings are separate per-network fields; socialAccountsLink below is
         * an independent list and nothing here derives one from the other.
         */
        @SerializedName("social_instagram")
        public String social_instagram;
        @SerializedName("social_twitter")
        public String social_twitter;
        @SerializedName("social_youtube")
        public String social_youtube;
        @SerializedName("social_tiktok")
        public String social_tiktok;
        /**
         * Unlike the snake_case keys around it this key is camelCase; the annotation must keep
         * that exact spelling or the list stays null.
         */
        @SerializedName("socialAccountsLink")
        public ArrayList<SocialLinkViewList> socialAccountsLink;

        /**
         * Getters in this tree return the stored field itself; since the fields are public too,
         * they add no access control.
         */
        public String getConnections() {
            return connections;
        }

        public List<TimelineConnectionDetails> getConnections_details() {
            return connections_details;
        }

        public int getFilledData() {
            return filledData;
        }

        public String getFollowers() {
            return followers;
        }

        public String getFollowingCount() {
            return followingCount;
        }

        /**
         * Returns the raw text; an activity check must compare strings and treat null as its own
         * case.
         */
        public String getIs_active() {
            return is_active;
        }

        public String getLikedDestinationsCount() {
            return likedDestinationsCount;
        }

        public String getRatingCount() {
            return ratingCount;
        }

        /**
         * Returns the live list, not a copy, so adding or removing entries through the result
         * changes this object.
         */
        public ArrayList<SocialLinkViewList> getSocialAccountsLink() {
            return socialAccountsLink;
        }

        public String getSocial_instagram() {
            return social_instagram;
        }

        public String getSocial_tiktok() {
            return social_tiktok;
        }

        public String getSocial_twitter() {
            return social_twitter;
        }

        public String getSocial_youtube() {
            return social_youtube;
        }

        public List<TimelineFollowingDetails> getTimelineFollowingDetails() {
            return timelineFollowingDetails;
        }

        public ArrayList<TimelineFriend> getTimelineFriends() {
            return timelineFriends;
        }

        public TimelineMeta getTimelineMeta() {
            return timelineMeta;
        }

        /**
         * Hands out the same ArrayList Gson built; removing a post from it is visible to every
         * holder of this TimelineData.
         */
        public ArrayList<TimelinePost> getTimelinePosts() {
            return timelinePosts;
        }

        public TimelineUserDetails getTimelineUserDetails() {
            return timelineUserDetails;
        }

        public int getTotalFields() {
            return totalFields;
        }

        /**
         * Returns 0 for a missing key as well as a genuine zero; the tour package list under
         * getTimelineMeta() is separate and nothing here ties its size to this count.
         */
        public int getTourPackagesCount() {
            return tourPackagesCount;
        }

        public String getWp_user_id() {
            return wp_user_id;
        }

        /**
         * Setters store the given reference as is; null is accepted and later getters then return
         * null.
         */
        public void setConnections(String connections) {
            this.connections = connections;
        }

        /**
         * Keeps the caller's list instance, so later changes the caller makes to that list show up
         * here too.
         */
        public void setConnections_details(List<TimelineConnectionDetails> connections_details) {
            this.connections_details = connections_details;
        }

        public void setFilledData(int filledData) {
            this.filledData = filledData;
        }

        public void setFollowers(String followers) {
            this.followers = followers;
        }

        public void setFollowingCount(String followingCount) {
            this.followingCount = followingCount;
        }

        public void setIs_active(String is_active) {
            this.is_active = is_active;
        }

        public void setLikedDestinationsCount(String likedDestinationsCount) {
            this.likedDestinationsCount = likedDestinationsCount;
        }

        public void setRatingCount(String ratingCount) {
            this.ratingCount = ratingCount;
        }

        public void setSocialAccountsLink(ArrayList<SocialLinkViewList> socialAccountsLink) {
            this.socialAccountsLink = socialAccountsLink;
        }

        public void setSocial_instagram(String social_instagram) {
            this.social_instagram = social_instagram;
        }

        public void setSocial_tiktok(String social_tiktok) {
            this.social_tiktok = social_tiktok;
        }

        public void setSocial_twitter(String social_twitter) {
            this.social_twitter = social_twitter;
        }

        public void setSocial_youtube(String social_youtube) {
            this.social_youtube = social_youtube;
        }

        public void setTimelineFollowingDetails(List<TimelineFollowingDetails> timelineFollowingDetails) {
            this.timelineFollowingDetails = timelineFollowingDetails;
        }

        /**
         * Stores the list reference unchanged; TimelineFriend elements created through a different
         * TimelineData keep their hidden link to that one, not to this.
         */
        public void setTimelineFriends(ArrayList<TimelineFriend> timelineFriends) {
            this.timelineFriends = timelineFriends;
        }

        public void setTimelineMeta(TimelineMeta timelineMeta) {
            this.timelineMeta = timelineMeta;
        }

        public void setTimelinePosts(ArrayList<TimelinePost> timelinePosts) {
            this.timelinePosts = timelinePosts;
        }

        public void setTimelineUserDetails(TimelineUserDetails timelineUserDetails) {
            this.timelineUserDetails = timelineUserDetails;
        }

        public void setTotalFields(int totalFields) {
            this.totalFields = totalFields;
        }

        public void setTourPackagesCount(int tourPackagesCount) {
            this.tourPackagesCount = tourPackagesCount;
        }

        public void setWp_user_id(String wp_user_id) {
            this.wp_user_id = wp_user_id;
        }

        /**
         * Inner (non-static) class: Java code outside TimelineData must create it through an
         * instance, as data.new TimelineUserDetails(), and each instance carries a hidden
         * reference to that enclosing TimelineData. Java serialization writes that enclosing
         * object along with it, which works because TimelineData is Serializable.
         */
        public class TimelineUserDetails implements Serializable {
            @SerializedName("display_name")
            public String displayName;
            @SerializedName("description")
            public String description;
            /**
             * Keeps a snake_case Java name while most neighbours are camelCase; only the key binds
             * it.
             */
            @SerializedName("profile_link")
            public String profile_link;
            @SerializedName("username")
            public String username;
            @SerializedName("gender")
            public String gender;
            /**
             * Stored as the raw text from the server; no date parsing or format check happens
             * here.
             */
            @SerializedName("date_of_birth")
            public String dateOfBirth;
            @SerializedName("marital_status")
            public String maritalStatus;
            @SerializedName("hobby")
            public String hobby;
            /**
             * coverPhoto and profilePhoto hold whatever string the server sends; nothing here
             * checks their form.
             */
            @SerializedName("cover_photo")
            public String coverPhoto;
            @SerializedName("profile_photo")
            public String profilePhoto;
            /**
             * A String here as everywhere in this tree, so IDs from different objects must be
             * compared with equals, not ==.
             */
            @SerializedName("user_id")
            public String userId;
            /**
             * Primitive float: an absent key or null leaves 0.0f, and a JSON number such as 62.5
             * is read as a double and narrowed to float precision.
             */
            @SerializedName("profile_completeness")
            public float profile_completeness;

            public String getCoverPhoto() {
                return coverPhoto;
            }

            public String getDateOfBirth() {
                return dateOfBirth;
            }

            public String getDescription() {
                return description;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getGender() {
                return gender;
            }

            public String getHobby() {
                return hobby;
            }

            public String getMaritalStatus() {
                return maritalStatus;
            }

            public String getProfilePhoto() {
                return profilePhoto;
            }

            /**
             * Returns 0.0f both for a real zero and for a missing key.
             */
            public float getProfile_completeness() {
                return profile_completeness;
            }

            public String getProfile_link() {
                return profile_link;
            }

            public String getUserId() {
                return userId;
            }

            public String getUsername() {
                return username;
            }

            public void setCoverPhoto(String coverPhoto) {
                this.coverPhoto = coverPhoto;
            }

            public void setDateOfBirth(String dateOfBirth) {
                this.dateOfBirth = dateOfBirth;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHobby(String hobby) {
                this.hobby = hobby;
            }

            public void setMaritalStatus(String maritalStatus) {
                this.maritalStatus = maritalStatus;
            }

            public void setProfilePhoto(String profilePhoto) {
                this.profilePhoto = profilePhoto;
            }

            public void setProfile_completeness(float profile_completeness) {
                this.profile_completeness = profile_completeness;
            }

            public void setProfile_link(String profile_link) {
                this.profile_link = profile_link;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Inner class of TimelineData grouping rating, location, photo and tour package data; like
         * TimelineUserDetails it needs an enclosing TimelineData to be created from Java, and its
         * own inner classes need a TimelineMeta in turn.
         */
        public class TimelineMeta implements Serializable {
            /**
             * Average rating as text, separate from the per-star values in timelineRating; nothing
             * here computes one from the other.
             */
            @SerializedName("avg_rating")
            public String avgRating;
            /**
             * latitude and longitude are text; Double.parseDouble on them throws
             * NullPointerException for null and NumberFormatException for empty or non-numeric
             * text, so check before converting.
             */
            @SerializedName("latitude")
            public String latitude;
            @SerializedName("longitude")
            public String longitude;
            /**
             * Plain text; nothing here builds it from latitude and longitude.
             */
            @SerializedName("map_url")
            public String mapUrl;
            /**
             * A text location kept apart from both coordinate sources in this class.
             */
            @SerializedName("user_location")
            public String userLocation;
            /**
             * Held as a String rather than boolean, so compare it as text.
             */
            @SerializedName("fb_sharing_option")
            public String fbSharingOption;
            /**
             * The key location_visiable must keep this exact spelling to match the server; a
             * missing key leaves false.
             */
            @SerializedName("location_visiable")
            public boolean locationVisiable;
            @SerializedName("ratings")
            public TimelineRating timelineRating;
            /**
             * Photo list, null when absent; each element is an inner UserPhotos tied to the
             * TimelineMeta it was created through.
             */
            @SerializedName("user_photos")
            public ArrayList<UserPhotos> userPhotos;
            /**
             * Null when the key is absent, which is distinct from an empty list sent as [].
             */
            @SerializedName("tour_packages")
            public ArrayList<TimelineTourPackage> timelineTourPackages;
            /**
             * A second location source with its own lat and lng strings, independent of latitude
             * and longitude above; nothing here reconciles the two.
             */
            @SerializedName("user_live_location")
            public UserLiveLocation userLiveLocation;

            public String getAvgRating() {
                return avgRating;
            }

            public String getFbSharingOption() {
                return fbSharingOption;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getMapUrl() {
                return mapUrl;
            }

            public TimelineRating getTimelineRating() {
                return timelineRating;
            }

            public ArrayList<TimelineTourPackage> getTimelineTourPackages() {
                return timelineTourPackages;
            }

            public UserLiveLocation getUserLiveLocation() {
                return userLiveLocation;
            }

            public String getUserLocation() {
                return userLocation;
            }

            public ArrayList<UserPhotos> getUserPhotos() {
                return userPhotos;
            }

            /**
             * Boolean getter with the is- prefix; Gson reads the field, not this method, so
             * renaming it does not affect parsing.
             */
            public boolean isLocationVisiable() {
                return locationVisiable;
            }

            public void setAvgRating(String avgRating) {
                this.avgRating = avgRating;
            }

            public void setFbSharingOption(String fbSharingOption) {
                this.fbSharingOption = fbSharingOption;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setLocationVisiable(boolean locationVisiable) {
                this.locationVisiable = locationVisiable;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setMapUrl(String mapUrl) {
                this.mapUrl = mapUrl;
            }

            public void setTimelineRating(TimelineRating timelineRating) {
                this.timelineRating = timelineRating;
            }

            public void setTimelineTourPackages(ArrayList<TimelineTourPackage> timelineTourPackages) {
                this.timelineTourPackages = timelineTourPackages;
            }

            public void setUserLiveLocation(UserLiveLocation userLiveLocation) {
                this.userLiveLocation = userLiveLocation;
            }

            public void setUserLocation(String userLocation) {
                this.userLocation = userLocation;
            }

            public void setUserPhotos(ArrayList<UserPhotos> userPhotos) {
                this.userPhotos = userPhotos;
            }

            /**
             * Inner class two levels deep: creating one in Java needs a TimelineMeta, which itself
             * needs a TimelineData, as data.new TimelineMeta().new UserPhotos().
             */
            public class UserPhotos implements Serializable {
                @SerializedName("aid")
                public String aid;
                /**
                 * An int here, so absent or null gives 0 and a quoted number is parsed;
                 * Attachments.views further down is a String instead.
                 */
                @SerializedName("views")
                public int views;
                /**
                 * Matches the uppercase key ID; PostComment and CommentReply bind their ID field
                 * to a lowercase id key.
                 */
                @SerializedName("ID")
                public String ID;
                @SerializedName("post_link")
                public String postLink;
                /**
                 * guid and thumbnail are separate strings; neither is derived from the other here.
                 */
                @SerializedName("guid")
                public String guid;
                @SerializedName("thumbnail")
                public String thumbnail;
                /**
                 * Raw MIME type text; nothing in this class branches on it.
                 */
                @SerializedName("post_mime_type")
                public String postMimeType;

                public String getAid() {
                    return aid;
                }

                public String getGuid() {
                    return guid;
                }

                public String getID() {
                    return ID;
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

                public int getViews() {
                    return views;
                }

                public void setAid(String aid) {
                    this.aid = aid;
                }

                public void setGuid(String guid) {
                    this.guid = guid;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setPostLink(String postLink) {
                    this.postLink = postLink;
                }

                public void setPostMimeType(String postMimeType) {
                    this.postMimeType = postMimeType;
                }

                public void setThumbnail(String thumbnail) {
                    this.thumbnail = thumbnail;
                }

                public void setViews(int views) {
                    this.views = views;
                }
            }

            /**
             * Inner class of TimelineMeta for one tour package; ID and tour_id are kept as
             * separate strings and nothing here relates them.
             */
            public class TimelineTourPackage implements Serializable {
                @SerializedName("ID")
                public String ID;
                @SerializedName("post_title")
                public String postTitle;
                @SerializedName("tour_id")
                public String tourId;

                public String getID() {
                    return ID;
                }

                public String getPostTitle() {
                    return postTitle;
                }

                public String getTourId() {
                    return tourId;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                public void setPostTitle(String postTitle) {
                    this.postTitle = postTitle;
                }

                public void setTourId(String tourId) {
                    this.tourId = tourId;
                }
            }

            /**
             * Inner class holding one text value per star level; it computes no total or average,
             * and avg_rating on TimelineMeta is parsed independently.
             */
            public class TimelineRating implements Serializable {
                /**
                 * Each starN key maps to its own field; a missing key leaves only that one null
                 * while the others still fill.
                 */
                @SerializedName("star1")
                public String star1;
                @SerializedName("star2")
                public String star2;
                @SerializedName("star3")
                public String star3;
                @SerializedName("star4")
                public String star4;
                @SerializedName("star5")
                public String star5;

                public String getStar1() {
                    return star1;
                }

                public String getStar2() {
                    return star2;
                }

                public String getStar3() {
                    return star3;
                }

                public String getStar4() {
                    return star4;
                }

                public String getStar5() {
                    return star5;
                }

                public void setStar1(String star1) {
                    this.star1 = star1;
                }

                public void setStar2(String star2) {
                    this.star2 = star2;
                }

                public void setStar3(String star3) {
                    this.star3 = star3;
                }

                public void setStar4(String star4) {
                    this.star4 = star4;
                }

                public void setStar5(String star5) {
                    this.star5 = star5;
                }
            }

            /**
             * Inner class for a coordinate pair; both parts are text, so turning them into numbers
             * means parsing each and handling null.
             */
            public class UserLiveLocation implements Serializable {
                @SerializedName("lat")
                public String lat;
                /**
                 * Short keys lat and lng, unlike latitude and longitude on TimelineMeta; they must
                 * stay as is to match.
                 */
                @SerializedName("lng")
                public String lng;

                public String getLat() {
                    return lat;
                }

                public String getLng() {
                    return lng;
                }

                public void setLat(String lat) {
                    this.lat = lat;
                }

                public void setLng(String lng) {
                    this.lng = lng;
                }
            }
        }

        /**
         * Static nested class, so a post can be built without an enclosing TimelineData, as new
         * TimelineResponse.TimelineData.TimelinePost(); its MetaPost is inner and needs a post
         * instance, while PostComment is static.
         */
        public static class TimelinePost implements Serializable {
            /**
             * Binds to the uppercase key ID; the same Java name in PostComment binds to lowercase
             * id.
             */
            @SerializedName("ID")
            public String ID;
            @SerializedName("post_content")
            public String postContent;
            @SerializedName("author_id")
            public String authorId;
            /**
             * created_at_text and post_date are both stored as text and neither is derived from
             * the other here.
             */
            @SerializedName("created_at_text")
            public String createdAtText;
            /**
             * Short and full content are separate server fields; no truncation of postContent
             * happens in this class.
             */
            @SerializedName("post_content_short")
            public String postContentShort;
            @SerializedName("post_date")
            public String postDate;
            @SerializedName("post_title")
            public String postTitle;
            /**
             * Free text; this class has no enum or switch over its values.
             */
            @SerializedName("post_type")
            public String postType;
            @SerializedName("avatar")
            public String avatar;
            /**
             * likeCount, comment_count and share_count are all text, accepting numbers or strings
             * from the JSON, so they must be parsed before any arithmetic.
             */
            @SerializedName("like_count")
            public String likeCount;
            @SerializedName("comment_count")
            public String comment_count;
            @SerializedName("share_count")
            public String share_count;
            @SerializedName("post_author_name")
            public String postAuthorName;
            /**
             * Same key as TimelineData's meta, but typed MetaPost, so Gson fills a different shape
             * here; an absent key leaves null.
             */
            @SerializedName("meta")
            public MetaPost metaPost;
            /**
             * Comments arrive embedded in each post; null when the key is missing, an empty list
             * when the server sends [].
             */
            @SerializedName("comments")
            public ArrayList<PostComment> postComments;
            /**
             * liked, notification_status and pin are text, so compare them as strings rather than
             * booleans.
             */
            @SerializedName("liked")
            public String liked;
            @SerializedName("notification_status")
            public String notificationStatus;
            @SerializedName("pin")
            public String pin;

            @SerializedName("post_link")
            public String postLink;

            public String getAuthorId() {
                return authorId;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getComment_count() {
                return comment_count;
            }

            public String getCreatedAtText() {
                return createdAtText;
            }

            public String getID() {
                return ID;
            }

            public String getLikeCount() {
                return likeCount;
            }

            public String getLiked() {
                return liked;
            }

            /**
             * Returns null when the post had no meta object, so chain calls through it only after
             * a check.
             */
            public MetaPost getMetaPost() {
                return metaPost;
            }

            public String getNotificationStatus() {
                return notificationStatus;
            }

            public String getPin() {
                return pin;
            }

            public String getPostAuthorName() {
                return postAuthorName;
            }

            /**
             * Returns the embedded comment list itself; changes through it are seen by anyone
             * holding this post.
             */
            public ArrayList<PostComment> getPostComments() {
                return postComments;
            }

            public String getPostContent() {
                return postContent;
            }

            public String getPostContentShort() {
                return postContentShort;
            }

            public String getPostDate() {
                return postDate;
            }

            public String getPostLink() {
                return postLink;
            }

            public String getPostTitle() {
                return postTitle;
            }

            public String getPostType() {
                return postType;
            }

            public String getShare_count() {
                return share_count;
            }

            public void setAuthorId(String authorId) {
                this.authorId = authorId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setComment_count(String comment_count) {
                this.comment_count = comment_count;
            }

            public void setCreatedAtText(String createdAtText) {
                this.createdAtText = createdAtText;
            }

            public void setID(String ID) {
                this.ID = ID;
            }

            public void setLikeCount(String likeCount) {
                this.likeCount = likeCount;
            }

            public void setLiked(String liked) {
                this.liked = liked;
            }

            public void setMetaPost(MetaPost metaPost) {
                this.metaPost = metaPost;
            }

            public void setNotificationStatus(String notificationStatus) {
                this.notificationStatus = notificationStatus;
            }

            public void setPin(String pin) {
                this.pin = pin;
            }

            public void setPostAuthorName(String postAuthorName) {
                this.postAuthorName = postAuthorName;
            }

            /**
             * Replaces the whole list reference; the previous list is neither cleared nor copied.
             */
            public void setPostComments(ArrayList<PostComment> postComments) {
                this.postComments = postComments;
            }

            public void setPostContent(String postContent) {
                this.postContent = postContent;
            }

            public void setPostContentShort(String postContentShort) {
                this.postContentShort = postContentShort;
            }

            public void setPostDate(String postDate) {
                this.postDate = postDate;
            }

            public void setPostLink(String postLink) {
                this.postLink = postLink;
            }

            public void setPostTitle(String postTitle) {
                this.postTitle = postTitle;
            }

            public void setPostType(String postType) {
                this.postType = postType;
            }

            public void setShare_count(String share_count) {
                this.share_count = share_count;
            }

            /**
             * Inner class of TimelinePost; create it from Java as post.new MetaPost(), and
             * serializing it also writes the enclosing post.
             */
            public class MetaPost implements Serializable {
                /**
                 * Every field in this meta is optional; any key the server omits for a given post
                 * stays null, so read each with a null check.
                 */
                @SerializedName("tour_post")
                public String tourPost;
                @SerializedName("lookingfriend_value")
                public String lookingFriendValue;
                @SerializedName("tour_img")
                public String tourImg;
                @SerializedName("tour_title")
                public String tourTitle;
                @SerializedName("event_tour_package")
                public String eventTourPackage;
                @SerializedName("event_name")
                public String eventName;
                @SerializedName("start_date")
                public String startDate;
                @SerializedName("post_image")
                public String postImage;
                /**
                 * goingCount is text like the other counters and must be parsed before arithmetic;
                 * goingStatus is compared as text.
                 */
                @SerializedName("going_count")
                public String goingCount;
                @SerializedName("location")
                public String location;
                @SerializedName("going_status")
                public String goingStatus;
                @SerializedName("event_location")
                public String eventLocation;
                /**
                 * Keeps the server's snake_case as its Java name; the key binds it, not the name.
                 */
                @SerializedName("travplan_id")
                public String travplan_id;
                /**
                 * List of inner Attachments objects; attachmentUrl below is a separate single
                 * string and nothing here keeps it equal to any list entry.
                 */
                @SerializedName("attachments")
                public ArrayList<Attachments> attachments;
                @SerializedName("video_thumbnail_url")
                public boolean videoThumbnailUrl;
                @SerializedName("attachment_url")
                public String attachmentUrl;

                public String getAttachmentUrl() {
                    return attachmentUrl;
                }

                public ArrayList<Attachments> getAttachments() {
                    // Live list of attachments or null; there is no empty-list default.
                    return attachments;
                }

                public String getEventLocation() {
                    return eventLocation;
                }

                public String getEventName() {
                    return eventName;
                }

                public String getEventTourPackage() {
                    return eventTourPackage;
                }

                public String getGoingCount() {
                    return goingCount;
                }

                public String getGoingStatus() {
                    return goingStatus;
                }

                public String getLocation() {
                    return location;
                }

                public String getLookingFriendValue() {
                    return lookingFriendValue;
                }

                public String getPostImage() {
                    return postImage;
                }

                public String getStartDate() {
                    return startDate;
                }

                public String getTourImg() {
                    return tourImg;
                }

                public String getTourPost() {
                    return tourPost;
                }

                public String getTourTitle() {
                    return tourTitle;
                }

                public String getTravplan_id() {
                    return travplan_id;
                }

                public boolean isVideoThumbnailUrl() {
                    return videoThumbnailUrl;
                }

                public void setAttachmentUrl(String attachmentUrl) {
                    this.attachmentUrl = attachmentUrl;
                }

                public void setAttachments(ArrayList<Attachments> attachments) {
                    this.attachments = attachments;
                }

                public void setEventLocation(String eventLocation) {
                    this.eventLocation = eventLocation;
                }

                public void setEventName(String eventName) {
                    this.eventName = eventName;
                }

                public void setEventTourPackage(String eventTourPackage) {
                    this.eventTourPackage = eventTourPackage;
                }

                public void setGoingCount(String goingCount) {
                    this.goingCount = goingCount;
                }

                public void setGoingStatus(String goingStatus) {
                    this.goingStatus = goingStatus;
                }

                public void setLocation(String location) {
                    this.location = location;
                }

                public void setLookingFriendValue(String lookingFriendValue) {
                    this.lookingFriendValue = lookingFriendValue;
                }

                public void setPostImage(String postImage) {
                    this.postImage = postImage;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public void setTourImg(String tourImg) {
                    this.tourImg = tourImg;
                }

                public void setTourPost(String tourPost) {
                    this.tourPost = tourPost;
                }

                public void setTourTitle(String tourTitle) {
                    this.tourTitle = tourTitle;
                }

                public void setTravplan_id(String travplan_id) {
                    this.travplan_id = travplan_id;
                }

                public void setVideoThumbnailUrl(boolean videoThumbnailUrl) {
                    this.videoThumbnailUrl = videoThumbnailUrl;
                }

                /**
                 * Inner class of MetaPost, so from Java it needs a MetaPost instance, which in
                 * turn needs a TimelinePost.
                 */
                public class Attachments implements Serializable {
                    @SerializedName("thumbnail")
                    public String thumbnail;
                    @SerializedName("url")
                    public String url;
                    /**
                     * Free text; nothing in this class branches on it.
                     */
                    @SerializedName("type")
                    public String type;
                    /**
                     * Text here, whereas UserPhotos.views is an int, so the two views values
                     * cannot be read the same way.
                     */
                    @SerializedName("views")
                    public String views;

                    public String getThumbnail() {
                        return thumbnail;
                    }

                    public String getType() {
                        return type;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setThumbnail(String thumbnail) {
                        this.thumbnail = thumbnail;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }

            /**
             * Static nested class: a comment can be created as new
             * TimelineResponse.TimelineData.TimelinePost.PostComment() with no enclosing post, and
             * serializes without carrying one.
             */
            public static class PostComment implements Serializable {
                /**
                 * The lowercase key id fills the field named ID.
                 */
                @SerializedName("id")
                public String ID;
                @SerializedName("comment")
                public String comment;
                /**
                 * user_login, user_id, display_name and avatar_url are independent text fields;
                 * none is derived from another here.
                 */
                @SerializedName("user_login")
                public String userLogin;
                @SerializedName("user_id")
                public String userId;
                @SerializedName("display_name")
                public String displayName;
                /**
                 * time_ago and ttime are both kept; this class does not compute one from the
                 * other.
                 */
                @SerializedName("time_ago")
                public String timeAgo;
                @SerializedName("avatar_url")
                public String avatarUrl;
                /**
                 * Field commentLikeCount is exposed through getLikeCount and setLikeCount, not a
                 * getCommentLikeCount pair.
                 */
                @SerializedName("comments_like_count")
                public String commentLikeCount;
                @SerializedName("liked")
                public String liked;

                /**
                 * The key reply_commment must keep this exact spelling; changing it to match the
                 * Java name would leave commentReplies null.
                 */
                @SerializedName("reply_commment")
                public ArrayList<CommentReply> commentReplies;

                /**
                 * Key ttime fills tTime, whose accessors are named gettTime and settTime after the
                 * field's lowercase first letter.
                 */
                @SerializedName("ttime")
                public String tTime;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public String getComment() {
                    return comment;
                }

                /**
                 * Returns null when a comment has no reply key; a server-sent [] gives an empty
                 * list instead.
                 */
                public ArrayList<CommentReply> getCommentReplies() {
                    return commentReplies;
                }

                public String getDisplayName() {
                    return displayName;
                }

                public String getID() {
                    return ID;
                }

                /**
                 * Reads commentLikeCount; this class has no field named likeCount.
                 */
                public String getLikeCount() {
                    return commentLikeCount;
                }

                public String getLiked() {
                    return liked;
                }

                public String getTimeAgo() {
                    return timeAgo;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserLogin() {
                    return userLogin;
                }

                public String gettTime() {
                    return tTime;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }

                public void setCommentReplies(ArrayList<CommentReply> commentReplies) {
                    this.commentReplies = commentReplies;
                }

                public void setDisplayName(String displayName) {
                    this.displayName = displayName;
                }

                public void setID(String ID) {
                    this.ID = ID;
                }

                /**
                 * Writes commentLikeCount, the field bound to comments_like_count.
                 */
                public void setLikeCount(String commentLikeCount) {
                    this.commentLikeCount = commentLikeCount;
                }

                public void setLiked(String liked) {
                    this.liked = liked;
                }

                public void setTimeAgo(String timeAgo) {
                    this.timeAgo = timeAgo;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserLogin(String userLogin) {
                    this.userLogin = userLogin;
                }

                public void settTime(String tTime) {
                    this.tTime = tTime;
                }

                /**
                 * Static nested class with PostComment's fields minus replies and ttime, so
                 * replies do not nest any further in this model.
                 */
                public static class CommentReply implements Serializable {
                    /**
                     * Same lowercase id key as PostComment.
                     */
                    @SerializedName("id")
                    public String ID;
                    @SerializedName("comment")
                    public String comment;
                    @SerializedName("user_login")
                    public String userLogin;
                    @SerializedName("user_id")
                    public String userId;
                    @SerializedName("display_name")
                    public String displayName;
                    @SerializedName("time_ago")
                    public String timeAgo;
                    @SerializedName("avatar_url")
                    public String avatarUrl;
                    /**
                     * Reply likes use the key reply_comments_like_count, unlike
                     * comments_like_count on PostComment, while both are read through
                     * getLikeCount.
                     */
                    @SerializedName("reply_comments_like_count")
                    public String likeCount;
                    @SerializedName("liked")
                    public String liked;

                    public String getAvatarUrl() {
                        return avatarUrl;
                    }

                    public String getComment() {
                        return comment;
                    }

                    public String getDisplayName() {
                        return displayName;
                    }

                    public String getID() {
                        return ID;
                    }

                    public String getLikeCount() {
                        return likeCount;
                    }

                    public String getLiked() {
                        return liked;
                    }

                    public String getTimeAgo() {
                        return timeAgo;
                    }

                    public String getUserId() {
                        return userId;
                    }

                    public String getUserLogin() {
                        return userLogin;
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

                    public void setID(String ID) {
                        this.ID = ID;
                    }

                    public void setLikeCount(String likeCount) {
                        this.likeCount = likeCount;
                    }

                    public void setLiked(String liked) {
                        this.liked = liked;
                    }

                    public void setTimeAgo(String timeAgo) {
                        this.timeAgo = timeAgo;
                    }

                    public void setUserId(String userId) {
                        this.userId = userId;
                    }

                    public void setUserLogin(String userLogin) {
                        this.userLogin = userLogin;
                    }
                }
            }
        }

        /**
         * Inner class of TimelineData for entries of the friend array; from Java create it via
         * data.new TimelineFriend().
         */
        public class TimelineFriend implements Serializable {
            @SerializedName("user_id")
            public String userId;
            @SerializedName("avatar")
            public String avatar;
            @SerializedName("display_name")
            public String displayName;
            /**
             * The key username fills userName with a capital N, while TimelineUserDetails binds
             * the same key to username.
             */
            @SerializedName("username")
            public String userName;


            public String getAvatar() {
                return avatar;
            }

            public String getDisplayName() {
                return displayName;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setDisplayName(String displayName) {
                this.displayName = displayName;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        /**
         * Inner class of TimelineData for each entry of socialAccountsLink, a url and title pair;
         * neither value is checked or normalised here.
         */
        public class SocialLinkViewList implements Serializable {
            @SerializedName("url")
            public String url;
            @SerializedName("title")
            public String title;

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
