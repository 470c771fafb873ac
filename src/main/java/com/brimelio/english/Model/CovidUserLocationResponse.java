/*
 * Holds the report's outcome as the string read from the key "succes", spelled as the reply spells
 * it.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the current-location report.
 */
public class CovidUserLocationResponse {

    @SerializedName("succes")
    private String succes;

    public String getSucces() {
        return succes;
    }
}
