/*
 * Holds a comment like or dislike reply. Status and message appear both at the top level and again
 * inside "data", and each pair is read separately.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of a comment like or dislike.
 */
public class CommentLikeDislikeResponse {

    /**
     * Boxed Integer, so a missing "status" is null, not 0.
     */
    @SerializedName("status")
    private Integer status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Data data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    /**
     * Static nested holder for the inner status and message.
     */
    public static class Data {

        @SerializedName("status")
        private Integer status;

        @SerializedName("message")
        private String message;

        public Integer getStatus() {
            return status;
        }

        public String getMessage() {
            return message;
        }
    }
}
