/*
 * Holds one case entry read from "avator", "coordiantes" and "update_date", spelled exactly as the
 * reply spells them.
 */
package com.brimelio.english.Model.CovidCaseResponse;

import com.google.gson.annotations.SerializedName;

/**
 * One reported case with its place.
 */
public class CovidListModel {

    @SerializedName("avator")
    private String avator;

    /**
     * Coordinates come as one string, not separate numbers, so map use must parse it.
     */
    @SerializedName("coordiantes")
    private String coordiantes;

    @SerializedName("update_date")
    private String update_date;

    public String getAvator() {
        return avator;
    }

    public String getCoordiantes() {
        return coordiantes;
    }

    public String getUpdate_date() {
        return update_date;
    }
}
