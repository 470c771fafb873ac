/*
 * Carries the version string read from "version", or null when the reply lacks it.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of action=app_version.
 */
public class AppVersionModel {

    @SerializedName("version")
    private String version;

    public String getVersion() {
        return version;
    }
}
