/*
 * Gson target for a response carrying a "careers" array and an "educations" array, each
 * deserialized into a list of its own model type; a key missing from the JSON leaves its list
 * null.
 */
package com.brimelio.english.EditProfile;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileListModel {
    @SerializedName("careers")
    private List<CareerDataModel> careers;

    @SerializedName("educations")
    private List<EducationDataModel> educations;

    public List<CareerDataModel> getCareers() {
        return careers;
    }

    public void setCareers(List<CareerDataModel> careers) {
        this.careers = careers;
    }

    public List<EducationDataModel> getEducations() {
        return educations;
    }

    public void setEducations(List<EducationDataModel> educations) {
        this.educations = educations;
    }
}
