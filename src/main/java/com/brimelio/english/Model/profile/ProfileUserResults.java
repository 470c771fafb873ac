package com.brimelio.english.Model.profile;

import ee.b_2;

import java.util.List;

/**
 * Both lists start null, not empty. Check careers and educations before iterating them.
 */
public class ProfileUserResults {
    @b_2("careers")
    private List<Career> careers = null;
    @b_2("educations")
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
