/*
 * Describes one media item by post id, type, url and video thumbnail, all strings in public fields
 * without annotations. Gson maps them by their exact field names, as it does for the media entries
 * in NewTravPlanFriendsLocation.
 */
package com.brimelio.english.Model;

public class PhotosVideoAttachmentsItems {

    public String post_id;
    public String type;
    public String url;
    public String video_thumbnail;

    public String getPost_id() {
        return this.post_id;
    }

    public String getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVideo_thumbnail() {
        return this.video_thumbnail;
    }

    public void setPost_id(String post_id) {
        this.post_id = post_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideo_thumbnail(String video_thumbnail) {
        this.video_thumbnail = video_thumbnail;
    }
}
