/*
 * Maps an event's media library into a list of files with id, url and type, plus a selected flag
 * that setSelected changes locally.
 */
package com.brimelio.english.Model.event;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of the media library of an event.
 */
public class AllMediaFileResponse {

    @SerializedName("media_files")
    private ArrayList<Data> mediaFiles;

    public ArrayList<Data> getMediaFiles() {
        return mediaFiles;
    }

    public static class Data {

        /**
         * Boxed Integer: null when the key is absent, so unboxing it to int throws
         * NullPointerException.
         */
        @SerializedName("id")
        private Integer id;

        @SerializedName("url")
        private String url;

        @SerializedName("type")
        private String type;

        /**
         * Primitive boolean, so it is false when the JSON lacks "selected"; setSelected changes
         * only this object.
         */
        @SerializedName("selected")
        private boolean selected;

        public Integer getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
