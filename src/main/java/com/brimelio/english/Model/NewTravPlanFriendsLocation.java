/*
 * Maps one location-statistics response from Gson: counts per age bracket and per single-by-age
 * bracket, female and male counts, a user count, lists of media items, current locations and
 * occupations, and a set of tag and count string pairs. Every field is public and also wrapped by
 * a getter and setter, so code can read or write either way with the same effect. Gson matches
 * each field by the exact key in its annotation, including case, as the capitalised keys I1 and L1
 * show.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewTravPlanFriendsLocation {

    /**
     * The six age brackets are 18-24, 25-34, 35-44, 45-54, 55-64 and 65 and above. Each is a
     * primitive int, so a JSON body of {"age_18_24":3} sets age_18_24 to 3 and leaves the other
     * five at 0.
     */
    @SerializedName("age_18_24")
    public int age_18_24;

    @SerializedName("age_25_34")
    public int age_25_34;

    @SerializedName("age_35_44")
    public int age_35_44;

    @SerializedName("age_45_54")
    public int age_45_54;

    @SerializedName("age_55_64")
    public int age_55_64;

    @SerializedName("age_65_above")
    public int age_65_above;

    /**
     * The Java name attachments differs from the JSON key media. Renaming the field is harmless,
     * but changing the key string stops the list from being filled. Gson fills each element's
     * public fields by their own names.
     */
    @SerializedName("media")
    public List<PhotosVideoAttachmentsItems> attachments;

    @SerializedName("b1")
    public String b1;

    /**
     * The counts in the tag and count pairs are Strings, while the age, gender and single counts
     * are ints, so any arithmetic on these needs parsing first.
     */
    @SerializedName("c1_count")
    public String c1_count;

    @SerializedName("c1_tag")
    public String c1_tag;

    /**
     * Built from a JSON array of CurrentLocationListData elements; null when the key is absent.
     */
    @SerializedName("current_location")
    public List<CurrentLocationListData> current_location;

    @SerializedName("d1_count")
    public String d1_count;

    @SerializedName("d1_tag")
    public String d1_tag;

    @SerializedName("e1_count")
    public String e1_count;

    @SerializedName("e1_tag")
    public String e1_tag;

    /**
     * The f1 group is the only one that carries a city and a country alongside its tag and count.
     */
    @SerializedName("f1_city")
    public String f1_city;

    @SerializedName("f1_count")
    public String f1_count;

    @SerializedName("f1_country")
    public String f1_country;

    @SerializedName("f1_tag")
    public String f1_tag;

    /**
     * female and male are ints like the age brackets, so a missing key reads as 0.
     */
    @SerializedName("female")
    public int female;

    @SerializedName("h1_count")
    public String h1_count;

    @SerializedName("h1_tag")
    public String h1_tag;

    /**
     * The key is capitalised, and Gson matches keys case-sensitively, so a lowercase i1 in the
     * JSON would leave this field null.
     */
    @SerializedName("I1")
    public String I1;

    @SerializedName("L1")
    public String L1;

    @SerializedName("male")
    public int male;

    @SerializedName("msg")
    public String msg;

    /**
     * The key is spelled occpuations exactly as here. Each element is an OccpuationsListItems
     * holding a profession name and an int count.
     */
    @SerializedName("occpuations")
    public List<OccpuationsListItems> occpuations;

    /**
     * The same six brackets as the age fields above. A JSON body of {"single_25_34":2} sets only
     * single_25_34 to 2 and leaves the other five at 0.
     */
    @SerializedName("single_18_24")
    public int single_18_24;

    @SerializedName("single_25_34")
    public int single_25_34;

    @SerializedName("single_35_44")
    public int single_35_44;

    @SerializedName("single_45_54")
    public int single_45_54;

    @SerializedName("single_55_64")
    public int single_55_64;

    @SerializedName("single_65_above")
    public int single_65_above;

    /**
     * users is a String while users_count is an int. Gson fills the two independently, so nothing
     * in this class ties one to the other.
     */
    @SerializedName("users")
    public String users;

    @SerializedName("users_count")
    public int users_count;

    /**
     * A single String, separate from the current_location list above.
     */
    @SerializedName("location")
    public String location;


    public int getAge_18_24() {
        return this.age_18_24;
    }

    public int getAge_25_34() {
        return this.age_25_34;
    }

    public int getAge_35_44() {
        return this.age_35_44;
    }

    public int getAge_45_54() {
        return this.age_45_54;
    }

    public int getAge_55_64() {
        return this.age_55_64;
    }

    public int getAge_65_above() {
        return this.age_65_above;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public List<PhotosVideoAttachmentsItems> getAttachments() {
        return this.attachments;
    }

    public String getB1() {
        return this.b1;
    }

    public String getC1_count() {
        return this.c1_count;
    }

    public String getC1_tag() {
        return this.c1_tag;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it alters this response.
     */
    public List<CurrentLocationListData> getCurrent_location() {
        return this.current_location;
    }

    public String getD1_count() {
        return this.d1_count;
    }

    public String getD1_tag() {
        return this.d1_tag;
    }

    public String getE1_count() {
        return this.e1_count;
    }

    public String getE1_tag() {
        return this.e1_tag;
    }

    public String getF1_city() {
        return this.f1_city;
    }

    public String getF1_count() {
        return this.f1_count;
    }

    public String getF1_country() {
        return this.f1_country;
    }

    public String getF1_tag() {
        return this.f1_tag;
    }

    public int getFemale() {
        return this.female;
    }

    public String getH1_count() {
        return this.h1_count;
    }

    public String getH1_tag() {
        return this.h1_tag;
    }

    public String getI1() {
        return this.I1;
    }

    public String getL1() {
        return this.L1;
    }

    public int getMale() {
        return this.male;
    }

    public String getMsg() {
        return this.msg;
    }

    /**
     * Returns the stored list directly; it is null if the occpuations key was missing.
     */
    public List<OccpuationsListItems> getOccpuations() {
        return this.occpuations;
    }

    public int getSingle_18_24() {
        return this.single_18_24;
    }

    public int getSingle_25_34() {
        return this.single_25_34;
    }

    public int getSingle_35_44() {
        return this.single_35_44;
    }

    public int getSingle_45_54() {
        return this.single_45_54;
    }

    public int getSingle_55_64() {
        return this.single_55_64;
    }

    public int getSingle_65_above() {
        return this.single_65_above;
    }

    public String getUsers() {
        return this.users;
    }

    public int getUsers_count() {
        return this.users_count;
    }

    public String getLocation() {
        return this.location;
    }

    public void setAge_18_24(int age_18_24) {
        this.age_18_24 = age_18_24;
    }

    public void setAge_25_34(int age_25_34) {
        this.age_25_34 = age_25_34;
    }

    public void setAge_35_44(int age_35_44) {
        this.age_35_44 = age_35_44;
    }

    public void setAge_45_54(int age_45_54) {
        this.age_45_54 = age_45_54;
    }

    public void setAge_55_64(int age_55_64) {
        this.age_55_64 = age_55_64;
    }

    public void setAge_65_above(int age_65_above) {
        this.age_65_above = age_65_above;
    }

    public void setAttachments(List<PhotosVideoAttachmentsItems> attachments) {
        this.attachments = attachments;
    }

    public void setB1(String b1) {
        this.b1 = b1;
    }

    public void setC1_count(String c1_count) {
        this.c1_count = c1_count;
    }

    public void setC1_tag(String c1_tag) {
        this.c1_tag = c1_tag;
    }

    public void setCurrent_location(List<CurrentLocationListData> current_location) {
        this.current_location = current_location;
    }

    public void setD1_count(String d1_count) {
        this.d1_count = d1_count;
    }

    public void setD1_tag(String d1_tag) {
        this.d1_tag = d1_tag;
    }

    public void setE1_count(String e1_count) {
        this.e1_count = e1_count;
    }

    public void setE1_tag(String e1_tag) {
        this.e1_tag = e1_tag;
    }

    public void setF1_city(String f1_city) {
        this.f1_city = f1_city;
    }

    public void setF1_count(String f1_count) {
        this.f1_count = f1_count;
    }

    public void setF1_country(String f1_country) {
        this.f1_country = f1_country;
    }

    public void setF1_tag(String f1_tag) {
        this.f1_tag = f1_tag;
    }

    public void setFemale(int female) {
        this.female = female;
    }

    public void setH1_count(String h1_count) {
        this.h1_count = h1_count;
    }

    public void setH1_tag(String h1_tag) {
        this.h1_tag = h1_tag;
    }

    public void setI1(String value) {
        this.I1 = value;
    }

    public void setL1(String value) {
        this.L1 = value;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMale(int male) {
        this.male = male;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOccpuations(List<OccpuationsListItems> occpuations) {
        this.occpuations = occpuations;
    }

    public void setSingle_18_24(int single_18_24) {
        this.single_18_24 = single_18_24;
    }

    public void setSingle_25_34(int single_25_34) {
        this.single_25_34 = single_25_34;
    }

    public void setSingle_35_44(int single_35_44) {
        this.single_35_44 = single_35_44;
    }

    public void setSingle_45_54(int single_45_54) {
        this.single_45_54 = single_45_54;
    }

    public void setSingle_55_64(int single_55_64) {
        this.single_55_64 = single_55_64;
    }

    public void setSingle_65_above(int single_65_above) {
        this.single_65_above = single_65_above;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }
}
