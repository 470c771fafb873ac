/*
 * One look-alike search hit read by Gson: user id, username, display name, photo and age.
 */
package com.brimelio.english.Model.searchPeopleModel;

import com.google.gson.annotations.SerializedName;

/**
 * One person of the look-alike search.
 */
public class LookLikeResult {

    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    /**
     * Age is text, e.g. "27"; parse it before any range check, as a null or blank value makes
     * Integer.parseInt throw.
     */
    @SerializedName("age")
    private String age;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getAge() {
        return age;
    }
}
