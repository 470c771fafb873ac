/*
 * Describes one media item for a post: post id, type, url and video thumbnail, all strings with
 * plain getters and setters and no checks.
 */
package com.brimelio.english.Model;

public class MediaViewListPotentialView {

    /**
     * All four fields are public, so they can be changed directly as well as through the setters.
     */
    public String post_id;
    public String type;
    public String url;
    public String video_thumbnail;

    public String getPost_id() {
        return post_id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getVideo_thumbnail() {
        return video_thumbnail;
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
