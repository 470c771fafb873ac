/*
 * Maps two lists of TourItem from separate keys, tours for sale and tours bought; each list is
 * null when its key is absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the timeline tour lists.
 */
public class TimelineToursResponse {

    @SerializedName("tour_package_sale")
    private List<TourItem> tour_package_sale;

    @SerializedName("tour_package_bought")
    private List<TourItem> tour_package_bought;

    public List<TourItem> getTour_package_sale() {
        return tour_package_sale;
    }

    public List<TourItem> getTour_package_bought() {
        return tour_package_bought;
    }
}
