package com.brimelio.english.Model.searchPeopleModel;

import com.google.gson.annotations.SerializedName;

/**
 * One person of the people search.
 */
public class UserResult {

    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("photo")
    private String photo;

    @SerializedName("mutual_friends_count")
    private int mutual_friends_count;

    @SerializedName("extra_search_people")
    private String extraSearchPeople;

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

    public int getMutual_friends_count() {
        return mutual_friends_count;
    }

    public String getExtraSearchPeople() {
        return extraSearchPeople;
    }
}
