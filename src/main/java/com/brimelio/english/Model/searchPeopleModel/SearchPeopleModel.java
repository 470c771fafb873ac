/*
 * Maps the people-search reply to a list of UserResult, null when the camel-case "userResults" key
 * is absent.
 */
package com.brimelio.english.Model.searchPeopleModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the people search.
 */
public class SearchPeopleModel {

    @SerializedName("userResults")
    private List<UserResult> userResults;

    public List<UserResult> getUserResults() {
        return userResults;
    }
}
