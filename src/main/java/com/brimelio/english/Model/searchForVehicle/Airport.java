/*
 * One airport entry of the vehicle search, read by Gson: an id, a full name, a category and a
 * search type, all strings.
 */
package com.brimelio.english.Model.searchForVehicle;

import com.google.gson.annotations.SerializedName;

/**
 * One airport of the vehicle search.
 */
public class Airport {

    @SerializedName("id")
    private String id;

    @SerializedName("latin_full_name")
    private String latinFullName;

    @SerializedName("category")
    private String category;

    /**
     * searchType and category are raw server strings; nothing here restricts them to a set of
     * values.
     */
    @SerializedName("search_type")
    private String searchType;

    public String getId() {
        return id;
    }

    public String getLatinFullName() {
        return latinFullName;
    }

    public String getCategory() {
        return category;
    }

    public String getSearchType() {
        return searchType;
    }
}
