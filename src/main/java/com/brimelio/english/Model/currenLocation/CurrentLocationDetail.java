/*
 * Reads a geocoder reply, keeping only each result's formatted address; Gson ignores every other
 * key in the JSON.
 */
package com.brimelio.english.Model.currenLocation;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the geocoder for the current location.
 */
public class CurrentLocationDetail {

    /**
     * Check for null and for an empty list before reading results.get(0).
     */
    @SerializedName("results")
    private List<Result> results;

    public List<Result> getResults() {
        return results;
    }

    public static class Result {

        @SerializedName("formatted_address")
        private String formattedAddress;

        public String getFormattedAddress() {
            return formattedAddress;
        }
    }
}
