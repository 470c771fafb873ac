/*
 * Wraps the TravMatch list reply: counters, the user's avatar and profile completeness, plus the
 * cards as ListData. Gson fills each field from its @SerializedName key.
 */
package com.brimelio.english.Model.travelFriendsModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the TravMatch list and filter actions.
 */
public class NewTravmatchResponse {

    /**
     * Both counts arrive as strings, so callers must convert them before doing arithmetic.
     */
    @SerializedName("count")
    private String count;

    @SerializedName("initial_count")
    private String initial_count;

    @SerializedName("avatar")
    private String avatar;

    /**
     * A primitive int; it reads as 0 when the key is missing.
     */
    @SerializedName("completeness")
    private int completeness;

    /**
     * A boxed Boolean, so it is null when the key is missing, and unboxing it without a check
     * would throw.
     */
    @SerializedName("incomplete")
    private Boolean incomplete;

    @SerializedName("list")
    private List<ListData> list;

    public String getCount() {
        return count;
    }

    public String getInitial_count() {
        return initial_count;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCompleteness() {
        return completeness;
    }

    public Boolean getIncomplete() {
        return incomplete;
    }

    public List<ListData> getList() {
        return list;
    }
}
