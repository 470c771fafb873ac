/*
 * Holds the like reply, whose fields sit inside "data": the status and the like count, both
 * strings.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of action=like_post.
 */
public class LikePosttResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("status")
        private String status;

        /**
         * The count stays a string, so numeric use needs parsing.
         */
        @SerializedName("like_count")
        private String like_count;

        public String getStatus() {
            return status;
        }

        public String getLike_count() {
            return like_count;
        }
    }
}
