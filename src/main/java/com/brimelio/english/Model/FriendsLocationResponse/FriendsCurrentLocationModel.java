/*
 * Holds one friend on the location list: ids, names, status, place fields and a mutual friend
 * count. All are read by Gson and exposed only by getters, and each key string must match the
 * reply exactly.
 */
package com.brimelio.english.Model.FriendsLocationResponse;

import com.google.gson.annotations.SerializedName;

/**
 * A connected friend with the place they are at now.
 */
public class FriendsCurrentLocationModel {

    /**
     * user_id and wp_user_id are separate keys; each is read on its own and neither is derived
     * from the other.
     */
    @SerializedName("user_id")
    private String user_id;

    @SerializedName("wp_user_id")
    private String wp_user_id;

    @SerializedName("username")
    private String username;

    @SerializedName("name")
    private String name;

    @SerializedName("avator")
    private String avator;

    @SerializedName("status")
    private String status;

    @SerializedName("coordiantes")
    private String coordiantes;

    @SerializedName("home_town")
    private String home_town;

    /**
     * A primitive int, so a missing count reads as 0.
     */
    @SerializedName("mutual_friends_count")
    private int mutual_friends_count;

    public String getUser_id() {
        return user_id;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getName() {
        return name;
    }

    public String getAvator() {
        return avator;
    }

    public String getStatus() {
        return status;
    }

    public String getCoordiantes() {
        return coordiantes;
    }

    public String getHome_town() {
        return home_town;
    }

    public int getMutual_friends_count() {
        return mutual_friends_count;
    }
}
