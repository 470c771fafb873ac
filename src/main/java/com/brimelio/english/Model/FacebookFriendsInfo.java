/*
 * Holds a list of friends, each with a numeric id and a name, and can join their ids into one
 * comma-separated string.
 */
package com.brimelio.english.Model;

import java.util.ArrayList;
import java.util.List;

public class FacebookFriendsInfo {
    public List<Friend> data;

    public FacebookFriendsInfo() {
        data = new ArrayList<>();
    }

    /**
     * Appends each id followed by a comma, so ids 12 and 34 give "12,34," and an empty list gives
     * an empty string.
     */
    public String getIds() {
        StringBuilder builder = new StringBuilder();
        for (Friend friend : data) {
            builder.append(String.format("%d,", friend.id));
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        return "FacebookFriendsInfo{" +
                "data=" + data +
                '}';
    }

    public class Friend {
        public long id;
        public String name;

        @Override
        public String toString() {
            return "Friend{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    '}';
        }
    }
}
