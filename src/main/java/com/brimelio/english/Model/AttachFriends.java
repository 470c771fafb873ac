/*
 * Holds the friends list Gson reads from "list". Each entry is a Friend with username, name and
 * profile read from keys of the same names.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Friends that can be attached (tagged) to a post.
 */
public class AttachFriends {

    @SerializedName("list")
    private List<Friend> list;

    public List<Friend> getList() {
        return list;
    }

    /**
     * Static nested, so it needs no enclosing AttachFriends instance; it has only getters, so Gson
     * is its only writer.
     */
    public static class Friend {

        @SerializedName("username")
        private String username;

        @SerializedName("name")
        private String name;

        @SerializedName("profile")
        private String profile;

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getProfile() {
            return profile;
        }
    }
}
