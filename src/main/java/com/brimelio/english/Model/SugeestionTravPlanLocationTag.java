/*
 * Maps one suggestion entry from the keys kw and type into two strings, each null when absent.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One suggested location tag.
 */
public class SugeestionTravPlanLocationTag {

    @SerializedName("kw")
    private String kw;

    @SerializedName("type")
    private String type;

    public String getKw() {
        return kw;
    }

    public String getType() {
        return type;
    }
}
