/*
 * One career entry of a profile, read by Gson with every field as text, including the dates and
 * the working flag. Only type and working have setters, so a caller can change those two in place.
 */
package com.brimelio.english.Model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * One career entry of a profile.
 */
public class Career {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("job_title")
    private String jobTitle;

    @SerializedName("company")
    private String company;

    @SerializedName("location")
    private String location;

    /**
     * Working flag as the server's raw string, not a boolean, so compare it as text.
     */
    @SerializedName("working")
    private String working;

    /**
     * Dates stay unparsed text; convert them before comparing, since string order need not match
     * date order.
     */
    @SerializedName("start_date")
    private String startDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("description")
    private String description;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getCompany() {
        return company;
    }

    public String getLocation() {
        return location;
    }

    public String getWorking() {
        return working;
    }

    public void setWorking(String working) {
        this.working = working;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDescription() {
        return description;
    }
}
