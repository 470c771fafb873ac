/*
 * One education entry of a profile as read by Gson, every field a string including the dates. type
 * is the only field with a setter.
 */
package com.brimelio.english.Model.profile;

import com.google.gson.annotations.SerializedName;

/**
 * One education entry of a profile.
 */
public class Education {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private String type;

    @SerializedName("school")
    private String school;

    @SerializedName("degree")
    private String degree;

    @SerializedName("area")
    private String area;

    /**
     * Start and end dates stay as unparsed text; nothing here checks that the end falls after the
     * start.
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

    public String getSchool() {
        return school;
    }

    public String getDegree() {
        return degree;
    }

    public String getArea() {
        return area;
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
