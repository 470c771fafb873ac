/*
 * One people-search hit read by Gson, with id, names, photo, a mutual-friend count and an optional
 * block of extra text. It shares its simple name with chatSearchModel.UserResult, so imports must
 * pick this package.
 */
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

    /**
     * Primitive int, so a missing key reads as 0 and cannot be told apart from a real zero.
     */
    @SerializedName("mutual_friends_count")
    private int mutual_friends_count;

    /**
     * Null when the reply has no "extra_search_people" object, so guard before reading its title,
     * subtitle or location.
     */
    @SerializedName("extra_search_people")
    private ExtraSearchPeople extraSearchPeople;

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

    public ExtraSearchPeople getExtraSearchPeople() {
        return extraSearchPeople;
    }

    /** Title, subtitle and location shown under the name. */
    public static class ExtraSearchPeople {

        @SerializedName("title")
        private String title;

        @SerializedName("sub_title")
        private String sub_title;

        @SerializedName("location")
        private String location;

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getLocation() {
            return location;
        }
    }
}
