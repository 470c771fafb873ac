/*
 * Holds a list of hashtags, each with its tag text and view count as strings, read from the JSON
 * keys named in the annotations.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HashTagList {

    @SerializedName("list")
    private List<HashTags> list = null;

    public List<HashTags> getList() {
        return list;
    }

    public void setList(List<HashTags> list) {
        this.list = list;
    }

    public static class HashTags {

        @SerializedName("tag")
        private String tag;

        @SerializedName("views")
        private String views;

        /**
         * Compares by identity only, so two HashTags with the same tag and views are not equal,
         * and list lookups such as contains find only the very same object.
         */
        @Override
        public boolean equals(Object obj) {
            return this == obj;
        }

        public String getTag() {
            return tag;
        }

        public String getViews() {
            return views;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setViews(String views) {
            this.views = views;
        }
    }

}
