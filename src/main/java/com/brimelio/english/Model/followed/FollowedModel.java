/*
 * Maps the followed-users reply to a list of User, null when "users" is absent.
 */
package com.brimelio.english.Model.followed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the following list.
 */
public class FollowedModel {

    @SerializedName("users")
    private List<User> users;

    public List<User> getUsers() {
        return users;
    }
}
