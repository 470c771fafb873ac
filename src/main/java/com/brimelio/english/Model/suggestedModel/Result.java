/*
 * Holds one person entry of a JSON reply. Gson copies each key named in @SerializedName into the
 * matching private field, and screens read the values through the getters. There are no setters,
 * so an entry is read-only once built. The constructor lets code build an entry directly, without
 * JSON.
 */
package com.brimelio.english.Model.suggestedModel;

import com.google.gson.annotations.SerializedName;

/**
 * One suggested or invited person.
 */
public class Result {

    @SerializedName("userid")
    private String userid;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("hometown")
    private String hometown;

    @SerializedName("photo")
    private String photo;

    @SerializedName("status")
    private String status;

    @SerializedName("flag")
    private String flag;

    @SerializedName("completeness")
    private String completeness;

    /**
     * The JSON key type_list maps to a camel-case field, so the getter's name differs from the
     * key.
     */
    @SerializedName("type_list")
    private String typeList;

    @SerializedName("displayname")
    private String displayname;

    /**
     * This is the only int field: a missing key leaves 0, and a value Gson cannot read as a number
     * makes the parse fail.
     */
    @SerializedName("mutual_friends_count")
    private int mutual_friends_count;

    /**
     * The constructor does not set this field, so entries built there return null from
     * getWp_user_id; only Gson parsing fills it.
     */
    @SerializedName("wp_user_id")
    private String wp_user_id;

    public Result(String userid, String username, String name, String hometown, String photo,
            String status, String flag, String completeness, String typeList, String displayname,
            int mutual_friends_count) {
        this.userid = userid;
        this.username = username;
        this.name = name;
        this.hometown = hometown;
        this.photo = photo;
        this.status = status;
        this.flag = flag;
        this.completeness = completeness;
        this.typeList = typeList;
        this.displayname = displayname;
        this.mutual_friends_count = mutual_friends_count;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getHometown() {
        return hometown;
    }

    public String getPhoto() {
        return photo;
    }

    public String getStatus() {
        return status;
    }

    public String getFlag() {
        return flag;
    }

    public String getCompleteness() {
        return completeness;
    }

    public String getTypeList() {
        return typeList;
    }

    public String getDisplayname() {
        return displayname;
    }

    public int getMutual_friends_count() {
        return mutual_friends_count;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }
}
