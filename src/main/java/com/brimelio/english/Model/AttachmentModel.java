/*
 * Holds one uploaded media item. Unlike most reply types here it has setters, so code can build or
 * change one after Gson fills it.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * An uploaded photo or video: its attachment id and URL.
 */
public class AttachmentModel {

    /**
     * Boxed Integer, so a reply without "attachment_id" leaves null rather than 0, and unboxing it
     * unchecked would throw.
     */
    @SerializedName("attachment_id")
    private Integer attachmentId;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private String type;

    /**
     * Absent from the reply, it stays false.
     */
    @SerializedName("location_img")
    private boolean locationImg;

    public Integer getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Integer attachmentId) {
        this.attachmentId = attachmentId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isLocationImg() {
        return locationImg;
    }

    public void setLocationImg(boolean locationImg) {
        this.locationImg = locationImg;
    }
}
