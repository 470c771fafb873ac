/*
 * Holds one education entry as Gson maps it: each annotated field takes the JSON key named in its
 * SerializedName, and type sits beside them for screens to set. Values stay as received strings
 * with no parsing or checks. id and userid have no setters, so they can change only through the
 * constructor or parsing.
 */
package com.brimelio.english.EditProfile;

import com.google.gson.annotations.SerializedName;

/**
 * One education entry of the Edit profile section, as the server JSON sends it. type is not in
 * the JSON; screens set it to the "Education" header text they group entries under.
 */
public class EducationDataModel {

    @SerializedName("id")
    private String id;
    @SerializedName("userid")
    private String userid;
    @SerializedName("school")
    private String school;
    /**
     * Without a SerializedName, Gson still maps this field under its own name, "type", so it is
     * read and written like the others.
     */
    public String type;
    @SerializedName("degree")
    private String degree;
    @SerializedName("area")
    private String area;
    @SerializedName("startdate")
    private String startdate;
    @SerializedName("enddate")
    private String enddate;
    @SerializedName("description")
    private String description;

    /**
     * Takes all nine values, with type fourth between school and degree, in field order rather
     * than JSON order.
     */
    public EducationDataModel(String id, String userid, String school, String type, String degree, String area, String startdate, String enddate, String description) {
        this.id = id;
        this.userid = userid;
        this.school = school;
        this.type = type;
        this.degree = degree;
        this.area = area;
        this.startdate = startdate;
        this.enddate = enddate;
        this.description = description;
    }

    /**
     * id and userid are read-only after construction or parsing.
     */
    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getSchool() {
        return school;
    }

    public String getType() {
        return type;
    }

    public String getDegree() {
        return degree;
    }

    public String getArea() {
        return area;
    }

    /**
     * Start and end dates are kept as the strings received, with no format check.
     */
    public String getStartdate() {
        return startdate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getDescription() {
        return description;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
