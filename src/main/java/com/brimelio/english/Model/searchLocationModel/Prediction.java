/*
 * One autocomplete prediction: the display description and the place id, which a follow-up place
 * request needs.
 */
package com.brimelio.english.Model.searchLocationModel;

import com.google.gson.annotations.SerializedName;

/**
 * One place prediction (Places autocomplete).
 */
public class Prediction {

    @SerializedName("description")
    private String description;

    @SerializedName("place_id")
    private String placeId;

    public String getDescription() {
        return description;
    }

    public String getPlaceId() {
        return placeId;
    }
}
