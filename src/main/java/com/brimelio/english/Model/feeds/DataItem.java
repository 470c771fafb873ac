/*
 * Holds one feed entry and lets Android pass it between components as a Parcelable. The Parcel
 * constructor and writeToParcel move the fields through a Parcel in one fixed sequence, and
 * CREATOR is the hook the platform uses to rebuild instances. The embedded Meta is nested as its
 * own Parcelable, while the comments list is kept only in memory and is not written. Getters and
 * setters read and write the fields directly with no checks, so unset String and object fields are
 * null and unset numbers are 0.
 */
package com.brimelio.english.Model.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Only a Parcel constructor is declared, so Java supplies no no-argument constructor to call with
 * new.
 */
public class DataItem implements Parcelable {
    private String post_title;
    private String post_content;
    private String post_link;
    private String like_count;
    private String liker_name;
    private String liker_profile_image;
    private String postDate;
    private Meta meta;
    private String post_content_short;

    private String post_type;
    private String ID;
    private String liked;
    private String avatar;
    private String created_at_text;
    private String post_author_name;
    private double post_author_rating;
    private String author_id;
    private String user_id;
    private String notification_status;
    /**
     * comments is not part of the parcel; after createFromParcel it is null until setComments is
     * called.
     */
    private ArrayList<CommentItem> comments;
    private int share_count;
    private int comment_count;
    private String is_seller;
    private String followers;
    private String tour_id;
    private int feed_tour_type;
    private String message_feeling;
    private String pin_status;
    private int views;

    /**
     * Reads every field except comments, in the same order and with the same types that
     * writeToParcel writes them. A Parcel holds no field names, so adding, removing or reordering
     * a field on one side only shifts every later value, for example a readInt landing where a
     * String was written.
     */
    public DataItem(Parcel in) {
        post_title = in.readString();
        post_content = in.readString();
        post_link = in.readString();
        like_count = in.readString();
        liker_name = in.readString();
        liker_profile_image = in.readString();
        postDate = in.readString();
        // Meta's class loader is passed so the platform can load Meta while rebuilding it; a null
        // meta written by writeParcelable comes back as null.
        meta = in.readParcelable(Meta.class.getClassLoader());
        post_content_short = in.readString();
        post_type = in.readString();
        ID = in.readString();
        liked = in.readString();
        avatar = in.readString();
        created_at_text = in.readString();
        post_author_name = in.readString();
        // The rating is the only double in the sequence and is read with readDouble to match
        // writeDouble.
        post_author_rating = in.readDouble();
        author_id = in.readString();
        user_id = in.readString();
        notification_status = in.readString();
        share_count = in.readInt();
        comment_count = in.readInt();
        is_seller = in.readString();
        followers = in.readString();
        tour_id = in.readString();
        feed_tour_type = in.readInt();
        message_feeling = in.readString();
        pin_status = in.readString();
        views = in.readInt();

    }

    /**
     * The platform looks up this static field to rebuild DataItem objects from a Parcel, so it
     * must stay public, static, final and named CREATOR.
     */
    public static final Creator<DataItem> CREATOR = new Creator<DataItem>() {
        @Override
        public DataItem createFromParcel(Parcel in) {
            return new DataItem(in);
        }

        @Override
        public DataItem[] newArray(int size) {
            // Returns an array of the requested length filled with null, not with DataItem
            // objects.
            return new DataItem[size];
        }
    };

    public String getPostTitle() {
        return post_title;
    }

    public String getPost_content() {
        return post_content;
    }

    public String getPost_link() {
        return post_link;
    }

    public String getLikeCount() {
        return like_count;
    }

    public String getLiker_name() {
        return liker_name;
    }

    public String getLiker_profile_image() {
        return liker_profile_image;
    }

    public String getPostDate() {
        return postDate;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getPost_content_short() {
        return post_content_short;
    }

    public String getPost_type() {
        return post_type;
    }

    public String getID() {
        return ID;
    }

    public String getLiked() {
        return liked;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }

    public String getPost_author_name() {
        return post_author_name;
    }

    public double getPost_author_rating() {
        return post_author_rating;
    }

    public String getAuthor_id() {
        return author_id;
    }

    /**
     * getiD reads the same ID field as getID; both names return one value.
     */
    public String getiD() {
        return ID;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getNotification_status() {
        return notification_status;
    }

    /**
     * Returns the stored list reference rather than a copy, so changes the caller makes show up in
     * this item.
     */
    public ArrayList<CommentItem> getComments() {
        return comments;
    }

    public int getShare_count() {
        return share_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getIs_seller() {
        return is_seller;
    }

    public String getFollowers() {
        return followers;
    }

    public String getTour_id() {
        return tour_id;
    }

    public int getFeed_tour_type() {
        return feed_tour_type;
    }

    public String getMessage_feeling() {
        return message_feeling;
    }

    public String getPin_status() {
        return pin_status;
    }

    public int getViews() {
        return views;
    }

    public void setAuthor_id(String author_id) {
        this.author_id = author_id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setComments(ArrayList<CommentItem> comments) {
        this.comments = comments;
    }

    public void setCreated_at_text(String created_at_text) {
        this.created_at_text = created_at_text;
    }

    public void setFeed_tour_type(int feed_tour_type) {
        this.feed_tour_type = feed_tour_type;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setIs_seller(String is_seller) {
        this.is_seller = is_seller;
    }

    public void setLikeCount(String likeCount) {
        like_count = likeCount;
    }

    public void setLiked(String liked) {
        this.liked = liked;
    }

    public void setLiker_name(String liker_name) {
        this.liker_name = liker_name;
    }

    public void setLiker_profile_image(String liker_profile_image) {
        this.liker_profile_image = liker_profile_image;
    }

    public void setMessage_feeling(String message_feeling) {
        this.message_feeling = message_feeling;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setNotification_status(String notification_status) {
        this.notification_status = notification_status;
    }

    public void setPin_status(String pin_status) {
        this.pin_status = pin_status;
    }

    public void setPostDate(String postDate) {
        this.postDate = postDate;
    }

    public void setPostTitle(String postTitle) {
        post_title = postTitle;
    }

    public void setPost_author_name(String post_author_name) {
        this.post_author_name = post_author_name;
    }

    /**
     * setPost_author_ratings writes post_author_rating, the value getPost_author_rating returns.
     */
    public void setPost_author_ratings(double post_author_ratings) {
        this.post_author_rating = post_author_ratings;
    }

    public void setPost_content(String post_content) {
        this.post_content = post_content;
    }

    public void setPost_content_short(String post_content_short) {
        this.post_content_short = post_content_short;
    }

    public void setPost_link(String post_link) {
        this.post_link = post_link;
    }

    public void setPost_type(String post_type) {
        this.post_type = post_type;
    }

    public void setShare_count(int share_count) {
        this.share_count = share_count;
    }

    public void setTour_id(String tour_id) {
        this.tour_id = tour_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setViews(int views) {
        this.views = views;
    }

    /**
     * setiD writes the same ID field as setID, so whichever is called last wins.
     */
    public void setiD(String iD) {
        ID = iD;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(post_title);
        parcel.writeString(post_content);
        parcel.writeString(post_link);
        parcel.writeString(like_count);
        parcel.writeString(liker_name);
        parcel.writeString(liker_profile_image);
        parcel.writeString(postDate);
        // writeParcelable records Meta's class name before its own fields, and readParcelable uses
        // that name to find Meta's CREATOR on the way back.
        parcel.writeParcelable(meta, i);
        parcel.writeString(post_content_short);
        parcel.writeString(post_type);
        parcel.writeString(ID);
        parcel.writeString(liked);
        parcel.writeString(avatar);
        parcel.writeString(created_at_text);
        parcel.writeString(post_author_name);
        parcel.writeDouble(post_author_rating);
        parcel.writeString(author_id);
        parcel.writeString(user_id);
        parcel.writeString(notification_status);
        // share_count and comment_count travel as ints, unlike like_count, which is written as a
        // String.
        parcel.writeInt(share_count);
        parcel.writeInt(comment_count);
        parcel.writeString(is_seller);
        parcel.writeString(followers);
        parcel.writeString(tour_id);
        parcel.writeInt(feed_tour_type);
        parcel.writeString(message_feeling);
        parcel.writeString(pin_status);
        parcel.writeInt(views);
    }
}
