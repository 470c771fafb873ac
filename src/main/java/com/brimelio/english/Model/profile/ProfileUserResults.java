/*
 * Groups a user's career and education lists, read by Gson from the keys careers and educations;
 * either list stays null when its key is missing, so a caller must check for null before
 * iterating.
 */
package com.brimelio.english.Model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileUserResults {
    @SerializedName("careers")
    private List<Career> careers = null;
    @SerializedName("educations")
    private List<Education> educations = null;

    public List<Career> getCareers() {
        return careers;
    }

    public void setCareers(List<Career> careers) {
        this.careers = careers;
    }

    public List<Education> getEducations() {
        return educations;
    }

    public void setEducations(List<Education> educations) {
        this.educations = educations;
    }
}
