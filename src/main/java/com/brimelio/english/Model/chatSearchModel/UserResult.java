/*
 * Gson-mapped user hit of the chat search, with id, name, photo and location parts; it shares its
 * simple name with searchPeopleModel.UserResult, so imports must pick the right package.
 */
package com.brimelio.english.Model.chatSearchModel;

import com.google.gson.annotations.SerializedName;

/**
 * One user found by the chat search.
 */
public class UserResult {

    /**
     * JSON key is "userid" with no underscore; a reply using "user_id" would leave this null.
     */
    @SerializedName("userid")
    private String userid;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    @SerializedName("country")
    private String country;

    @SerializedName("region")
    private String region;

    public String getUserid() {
        return userid;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getCountry() {
        return country;
    }

    public String getRegion() {
        return region;
    }
}
