/*
 * Maps a filter-search response: a success code and, under the data key, one
 * LookingForSearchFilter holding a set of filter values. Gson fills the outer fields and builds
 * the nested object from the keys of the data object, each matched by the exact string in its
 * annotation. The nested class is static and Serializable, so it needs no outer instance and can
 * be written by Java serialization, while the outer wrapper itself is not Serializable. Every
 * filter value is a String, so numeric-looking ones such as the ages, distance, height and star
 * minimum need parsing before any arithmetic.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseFilterResultModel {

    /**
     * Public and also reachable through its accessors; the JSON key data maps onto the name
     * lookingForSearchFilter.
     */
    @SerializedName("data")
    public LookingForSearchFilter lookingForSearchFilter;
    /**
     * An Integer wrapper, so a missing success key gives null rather than 0; check for null before
     * unboxing, or compare with equals.
     */
    @SerializedName("success")
    private Integer success;

    public LookingForSearchFilter getLookingForSearchFilter() {
        return this.lookingForSearchFilter;
    }

    public Integer getSuccess() {
        return this.success;
    }

    public void setLookingForSearchFilter(LookingForSearchFilter lookingForSearchFilter) {
        this.lookingForSearchFilter = lookingForSearchFilter;
    }

    public void setSuccess(Integer success) {
        this.success = success;
    }

    /**
     * Static, so Gson can construct it without an enclosing ResponseFilterResultModel. No
     * serialVersionUID is declared, so Java serialization derives one from the class shape, and
     * adding or removing a field changes it; streams written before such a change then fail to
     * read after it.
     */
    public static class LookingForSearchFilter implements Serializable {

        /**
         * The ends of the age range are stored as given, with no ordering check here. A pair such
         * as age_min "25" and age_max "40" stays text until a caller parses it.
         */
        @SerializedName("age_max")
        public String age_max;

        @SerializedName("age_min")
        public String age_min;

        @SerializedName("current_city")
        public String current_city;

        @SerializedName("degree")
        public String degree;

        /**
         * Held as text like every other field here; Gson does convert a JSON number sent under
         * this key, so 10 arrives as the string "10".
         */
        @SerializedName("distance")
        public String distance;

        @SerializedName("gender")
        public String gender;

        /**
         * height and height_unit are two separate keys, each filled on its own, so either can be
         * null while the other is set.
         */
        @SerializedName("height")
        public String height;

        @SerializedName("height_unit")
        public String height_unit;

        @SerializedName("hometown")
        public String hometown;

        /**
         * Three identifier keys, id, user_id and wp_user_id, are kept apart, and Gson fills each
         * only from its own key.
         */
        @SerializedName("id")
        public String id;

        @SerializedName("language")
        public String language;

        @SerializedName("location")
        public String location;

        @SerializedName("look_like")
        public String look_like;

        @SerializedName("marital_status")
        public String marital_status;

        @SerializedName("people")
        public String people;

        @SerializedName("profession")
        public String profession;

        @SerializedName("religion")
        public String religion;

        /**
         * Also a String, not a number or a boolean, so any count or yes/no reading needs parsing
         * by the caller.
         */
        @SerializedName("result_found")
        public String result_found;

        @SerializedName("role")
        public String role;

        /**
         * Only a minimum is mapped here; no matching maximum key exists in this class.
         */
        @SerializedName("star_min")
        public String star_min;

        @SerializedName("user_id")
        public String user_id;

        @SerializedName("wp_user_id")
        public String wp_user_id;

        @SerializedName("you_may_like")
        public String you_may_like;

        /**
         * Each getter returns its public field directly, so reading through the field or the
         * getter gives the same value.
         */
        public String getAge_max() {
            return this.age_max;
        }

        public String getAge_min() {
            return this.age_min;
        }

        public String getCurrent_city() {
            return this.current_city;
        }

        public String getDegree() {
            return this.degree;
        }

        public String getDistance() {
            return this.distance;
        }

        public String getGender() {
            return this.gender;
        }

        public String getHeight() {
            return this.height;
        }

        public String getHeight_unit() {
            return this.height_unit;
        }

        public String getHometown() {
            return this.hometown;
        }

        public String getId() {
            return this.id;
        }

        public String getLanguage() {
            return this.language;
        }

        public String getLocation() {
            return this.location;
        }

        public String getLook_like() {
            return this.look_like;
        }

        public String getMarital_status() {
            return this.marital_status;
        }

        public String getPeople() {
            return this.people;
        }

        public String getProfession() {
            return this.profession;
        }

        public String getReligion() {
            return this.religion;
        }

        public String getResult_found() {
            return this.result_found;
        }

        public String getRole() {
            return this.role;
        }

        public String getStar_min() {
            return this.star_min;
        }

        public String getUser_id() {
            return this.user_id;
        }

        public String getWp_user_id() {
            return this.wp_user_id;
        }

        public String getYou_may_like() {
            return this.you_may_like;
        }

        /**
         * The setters assign without any check, so a null or empty string is stored as it is.
         */
        public void setAge_max(String age_max) {
            this.age_max = age_max;
        }

        public void setAge_min(String age_min) {
            this.age_min = age_min;
        }

        public void setCurrent_city(String current_city) {
            this.current_city = current_city;
        }

        public void setDegree(String degree) {
            this.degree = degree;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setHeight_unit(String height_unit) {
            this.height_unit = height_unit;
        }

        public void setHometown(String hometown) {
            this.hometown = hometown;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setLook_like(String look_like) {
            this.look_like = look_like;
        }

        public void setMarital_status(String marital_status) {
            this.marital_status = marital_status;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public void setReligion(String religion) {
            this.religion = religion;
        }

        public void setResult_found(String result_found) {
            this.result_found = result_found;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setStar_min(String star_min) {
            this.star_min = star_min;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setWp_user_id(String wp_user_id) {
            this.wp_user_id = wp_user_id;
        }

        public void setYou_may_like(String you_may_like) {
            this.you_may_like = you_may_like;
        }
    }
}
