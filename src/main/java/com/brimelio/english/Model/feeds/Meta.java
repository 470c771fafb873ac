/*
 * Holds the extra details attached to a feed entry and passes part of them through a Parcel when
 * its owning DataItem is parceled. Only ten values travel: size, pageNum, post_image, tourTitle,
 * attachment_url, video_thumbnail_url, lookingfriendValue, tourPost, location and
 * videoThumbnailUrl. The Object fields and both attachment lists exist only in memory and are null
 * after rebuilding from a Parcel. Accessors read and write fields directly, and toString gives a
 * text view for debugging.
 */
package com.brimelio.english.Model.feeds;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Only a Parcel constructor is declared, so Java provides no no-argument constructor.
 */
public class Meta implements Parcelable {

    /**
     * size and pageNum are ints, so they read as 0 when never set.
     */
    private int size,pageNum;
    private String post_image;
    private String attachment_url,video_thumbnail_url;
    private String lookingfriendValue;
    private String tourPost;
    private String location;
    /**
     * Holds a boolean flag, kept separate from the String video_thumbnail_url field above.
     */
    private boolean videoThumbnailUrl;

    private String tourTitle;
    /**
     * Declared as Object, these take whatever value is set, so callers must check the runtime type
     * before use; none of them is parceled.
     */
    private Object goingStatus;
    private Object eventName;
    private Object eventTourPackage;
    private Object eventLocation;
    private Object startDate;
    private Object tourImg;
    private Object goingCount;
    /**
     * attachments and attachment_url_new are two separate lists with different element types;
     * neither is written to the parcel.
     */
    private ArrayList<AttachmentShortItemFeed> attachments;

    private ArrayList<AttachmentItemFeed> attachment_url_new;

    /**
     * Reads the ten parceled values in the order writeToParcel writes them; tourTitle comes right
     * after post_image rather than in declaration order, and both sides must keep that sequence or
     * every later value shifts.
     */
    public Meta(Parcel in) {
        size = in.readInt();
        pageNum = in.readInt();
        post_image =in.readString();
        tourTitle =in.readString();
         attachment_url =in.readString();
         video_thumbnail_url =in.readString();
        lookingfriendValue   =in.readString();
         tourPost   =in.readString();
         location =in.readString();
         // The boolean travels as one byte: any non-zero byte reads as true, matching the 1 or 0
         // written.
         videoThumbnailUrl = in.readByte() != 0;
    }

    public static final Creator<Meta> CREATOR = new Creator<Meta>() {
        @Override
        public Meta createFromParcel(Parcel in) {
            return new Meta(in);
        }

        @Override
        public Meta[] newArray(int size) {
            // Returns an array of nulls of the given length.
            return new Meta[size];
        }
    };

    public int getSize() {
        return size;
    }

    public int getPageNum() {
        return pageNum;
    }

    public String getPost_image() {
        return post_image;
    }

    public String getAttachment_url() {
        return attachment_url;
    }

    public String getLookingfriendValue() {
        return lookingfriendValue;
    }

    public String getTourPost() {
        return tourPost;
    }

    public String getLocation() {
        return location;
    }

    public boolean isVideoThumbnailUrl() {
        return videoThumbnailUrl;
    }

    public String getTourTitle() {
        return tourTitle;
    }

    public Object getGoingStatus() {
        return goingStatus;
    }

    public Object getEventName() {
        return eventName;
    }

    public Object getEventTourPackage() {
        return eventTourPackage;
    }

    public Object getEventLocation() {
        return eventLocation;
    }

    public Object getStartDate() {
        return startDate;
    }

    public Object getTourImg() {
        return tourImg;
    }

    public Object getGoingCount() {
        return goingCount;
    }

    /**
     * Returns the stored list reference, not a copy, so edits by the caller change this Meta.
     */
    public ArrayList<AttachmentItemFeed> getAttachment_url_new() {
        return attachment_url_new;
    }

    public void setAttachment_url_new(ArrayList<AttachmentItemFeed> attachment_url_new) {
        this.attachment_url_new = attachment_url_new;
    }

    public void setAttachments(ArrayList<AttachmentShortItemFeed> attachments) {
        this.attachments = attachments;
    }

    /**
     * @return
     * The attachments
     */
    public ArrayList<AttachmentShortItemFeed> getAttachments() {
        return attachments;
    }

    public void setAttachment_url(String attachment_url) {
        this.attachment_url = attachment_url;
    }

    public String getVideo_thumbnail_url() {
        return video_thumbnail_url;
    }

    public void setVideo_thumbnail_url(String video_thumbnail_url) {
        this.video_thumbnail_url = video_thumbnail_url;
    }

    public void setEventLocation(Object eventLocation) {
        this.eventLocation = eventLocation;
    }

    public void setEventName(Object eventName) {
        this.eventName = eventName;
    }

    public void setEventTourPackage(Object eventTourPackage) {
        this.eventTourPackage = eventTourPackage;
    }

    public void setGoingCount(Object goingCount) {
        this.goingCount = goingCount;
    }

    public void setGoingStatus(Object goingStatus) {
        this.goingStatus = goingStatus;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLookingfriendValue(String lookingfriendValue) {
        this.lookingfriendValue = lookingfriendValue;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPost_image(String post_image) {
        this.post_image = post_image;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartDate(Object startDate) {
        this.startDate = startDate;
    }

    public void setTourImg(Object tourImg) {
        this.tourImg = tourImg;
    }

    public void setTourPost(String tourPost) {
        this.tourPost = tourPost;
    }

    public void setTourTitle(String tourTitle) {
        this.tourTitle = tourTitle;
    }

    public void setVideoThumbnailUrl(boolean videoThumbnailUrl) {
        this.videoThumbnailUrl = videoThumbnailUrl;
    }

    @Override
    public String toString() {
        // Covers the scalar and Object fields, with Strings quoted and nulls printed as null; the
        // two attachment lists are left out.
        return "Meta{" +
                "size=" + size +
                ", pageNum=" + pageNum +
                ", post_image='" + post_image + '\'' +
                ", tourTitle='" + tourTitle + '\'' +
                ", eventLocation=" + eventLocation +
                ", tourImg=" + tourImg +
                ", attachment_url='" + attachment_url + '\'' +
                ", video_thumbnail_url='" + video_thumbnail_url + '\'' +
                ", lookingfriendValue='" + lookingfriendValue + '\'' +
                ", eventTourPackage=" + eventTourPackage +
                ", tourPost='" + tourPost + '\'' +
                ", goingStatus=" + goingStatus +
                ", eventName=" + eventName +
                ", location='" + location + '\'' +
                ", goingCount=" + goingCount +
                ", videoThumbnailUrl=" + videoThumbnailUrl +
                ", startDate=" + startDate +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes in the exact order the Parcel constructor reads: two ints, seven Strings, then
        // the flag as byte 1 or 0.
        parcel.writeInt(size);
        parcel.writeInt(pageNum);
        parcel.writeString(post_image);
        parcel.writeString(tourTitle);
        parcel.writeString(attachment_url);
        parcel.writeString(video_thumbnail_url);
        parcel.writeString(lookingfriendValue);
        parcel.writeString(tourPost);
        parcel.writeString(location);
        parcel.writeByte((byte) (videoThumbnailUrl ? 1 : 0));
    }
}
