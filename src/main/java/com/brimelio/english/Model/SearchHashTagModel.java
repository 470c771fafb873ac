/*
 * Maps the search reply into two lists read from separate keys: hashtags as HashTagUserResult
 * items and the location suggestions as SugeestionTravPlanLocationTag items; either is null when
 * its key is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the hashtag search.
 */
public class SearchHashTagModel {

    @SerializedName("hashtags")
    private List<HashTagUserResult> hashtags;

    @SerializedName("sugeestion_trav_plan_location_tags")
    private List<SugeestionTravPlanLocationTag> sugeestionTravPlanLocationTags;

    public List<HashTagUserResult> getHashtags() {
        return hashtags;
    }

    public List<SugeestionTravPlanLocationTag> getSugeestionTravPlanLocationTags() {
        return sugeestionTravPlanLocationTags;
    }
}
