/*
 * The outer class holds no fields; only the nested AttachmentData carries data, one object per
 * attachment.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the timeline photo list; the app reads only its item type.
 */
public class TimelineImageResponse {

    /**
     * Field names differ from keys here: type is read from post_mime_type and src from guid, so
     * getType returns the post_mime_type value and getSrc the guid value.
     */
    public static class AttachmentData {

        @SerializedName("ID")
        private String ID;

        /**
         * The one public field, with no getter, so callers read it directly.
         */
        @SerializedName("aid")
        public String aid;

        @SerializedName("post_mime_type")
        private String type;

        @SerializedName("guid")
        private String src;

        @SerializedName("thumbnail")
        private String thumbnail;

        @SerializedName("post_link")
        private String post_link;

        /**
         * Primitive int: a missing views key reads as 0.
         */
        @SerializedName("views")
        private int views;

        public AttachmentData(String ID, String aid, String type, String src, String thumbnail,
                String post_link, int views) {
            this.ID = ID;
            this.aid = aid;
            this.type = type;
            this.src = src;
            this.thumbnail = thumbnail;
            this.post_link = post_link;
            this.views = views;
        }

        public String getID() {
            return ID;
        }

        public String getType() {
            return type;
        }

        public String getSrc() {
            return src;
        }

        public int getViews() {
            return views;
        }
    }
}
