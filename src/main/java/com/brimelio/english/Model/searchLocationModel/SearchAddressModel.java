/*
 * Serves two Places replies with one class: autocomplete fills predictions and find-place fills
 * candidates, so the list not in a given reply stays null.
 */
package com.brimelio.english.Model.searchLocationModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the Places autocomplete and find-place requests.
 */
public class SearchAddressModel {

    @SerializedName("predictions")
    private List<Prediction> predictions;

    @SerializedName("candidates")
    private List<Candidate> candidates;

    public List<Prediction> getPredictions() {
        return predictions;
    }

    public List<Candidate> getCandidates() {
        return candidates;
    }

    /**
     * Keeps only the photos of each candidate; Gson drops its other keys.
     */
    public static class Candidate {

        @SerializedName("photos")
        private List<Photos> photos;

        public List<Photos> getPhotos() {
            return photos;
        }
    }
}
