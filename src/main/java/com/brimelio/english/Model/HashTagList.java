package com.brimelio.english.Model;

import ee.b_2;

import java.util.List;

public class HashTagList {

    @b_2("list")
    private List<HashTags> list = null;

    public List<HashTags> getList() {
        return list;
    }

    public void setList(List<HashTags> list) {
        this.list = list;
    }

    public static class HashTags {

        @b_2("tag")
        private String tag;

        @b_2("views")
        private String views;

        /**
         * Equality is by identity only. Two HashTags with the same tag and views are not equal, so
         * contains and remove on a list match only the same instance.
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
