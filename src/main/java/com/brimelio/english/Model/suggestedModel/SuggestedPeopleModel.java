package com.brimelio.english.Model.suggestedModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the suggestion and invitation lists.
 */
public class SuggestedPeopleModel {

    @SerializedName("result")
    private List<Result> result;

    public List<Result> getResult() {
        return result;
    }
}
