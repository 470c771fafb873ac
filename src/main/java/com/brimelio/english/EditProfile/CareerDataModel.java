/*
 * Holds one career entry of a user's profile as plain strings. Gson's SerializedName annotations
 * tie each private field to a JSON key, so Gson can fill the object from a response or write it
 * back. A full constructor plus getters and setters give other code read and write access. Every
 * value, including start_date, end_date and working, stays as unchecked text with no parsing.
 */
package com.brimelio.english.EditProfile;

import com.google.gson.annotations.SerializedName;

/**************************************************************************************************************************
 * @description Modelclass For career data in Edit profile section
 **************************************************************************************************************************/
public class CareerDataModel {

    /**
     * Gson binds each annotated field to the quoted key, so renaming a Java field keeps the
     * mapping, while changing a quoted key changes which JSON member the field reads and writes.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("userid")
    private String userid;
    @SerializedName("job_title")
    private String job_title;
    /**
     * type has no SerializedName, so Gson maps it under its own field name "type"; being public,
     * other code can also change it directly without going through setType.
     */
    public String type;
    @SerializedName("company")
    private String company;
    @SerializedName("location")
    private String location;
    @SerializedName("description")
    private String description;
    @SerializedName("working")
    private String working;
    @SerializedName("start_date")
    private String start_date;
    @SerializedName("end_date")
    private String end_date;

    //Constructor
    public CareerDataModel(String id, String userid, String job_title, String type, String company, String location, String description, String working, String start_date, String end_date) {
        // The ten arguments are stored in the order given, with no null, empty or format checks,
        // so any field may end up null.
        this.id = id;
        this.userid = userid;
        this.job_title = job_title;
        this.type = type;
        this.company = company;
        this.location = location;
        this.description = description;
        this.working = working;
        this.start_date = start_date;
        this.end_date = end_date;
    }

    //Getters
    public String getId() {
        return id;
    }

    public String getUserid() {
        return userid;
    }

    public String getJob_title() {
        return job_title;
    }

    public String getType() {
        return type;
    }

    public String getCompany() {
        return company;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getWorking() {
        return working;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    //Setters
    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setJob_title(String job_title) {
        this.job_title = job_title;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setWorking(String working) {
        this.working = working;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
