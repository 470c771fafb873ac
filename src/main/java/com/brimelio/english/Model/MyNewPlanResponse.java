/*
 * Holds a plan response decoded by Gson: a message, a plan id and one nested plan-detail object.
 * Gson fills the private fields by reflection from the keys given in each @SerializedName, so the
 * Java field names can change freely but the annotation strings must match the server's keys
 * exactly. Both classes build a readable text form in toString, and the outer toString nests the
 * inner one through plan_detail.
 */
package com.brimelio.english.Model;

import com.brimelio.english.AppUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyNewPlanResponse {

    /**
     * Declared as an inner (non-static) class, so inside MyNewPlanResponse the simple name List
     * means this type and not java.util.List, which is never imported here; each instance belongs
     * to an enclosing MyNewPlanResponse.
     */
    public class List {

        /**
         * The key is matched letter for letter as written here; any key missing from the JSON
         * leaves its field null.
         */
        @SerializedName("coordiantes")
        private String coordiantes;
        @SerializedName("days")
        private String days;
        /**
         * The key uses a capital D, unlike start_date below; Gson matches keys case-sensitively,
         * so the two spellings must not be brought into one style.
         */
        @SerializedName("end_Date")
        private String endDate;
        @SerializedName("given_name")
        private String given_name;
        @SerializedName("location")
        private String location;
        /**
         * The only list-valued field: Gson builds the ArrayList from a JSON array of strings, and
         * the field stays null if the key is absent.
         */
        @SerializedName("media_url")
        private ArrayList<String> media_url;
        @SerializedName("notes")
        private String notes;
        @SerializedName("plan_id")
        private String planId;
        @SerializedName("plan_user_id")
        private String plan_user_id;
        @SerializedName("start_date")
        private String startDate;

        @Override
        public String toString() {
            // Each appendWithChar call gets the current field's value, the quote that closes it
            // and the label that opens the next field, so every label is passed one call ahead;
            // moving a line means moving its label with it. Fields come out in this order:
            // startDate, endDate, days, location, planId, plan_user_id, coordiantes, given_name,
            // notes, media_url.
            StringBuilder builder = new StringBuilder("List{startDate='");
            AppUtils.appendWithChar(builder, startDate, '\'', ", endDate='");
            AppUtils.appendWithChar(builder, endDate, '\'', ", days='");
            AppUtils.appendWithChar(builder, days, '\'', ", location='");
            AppUtils.appendWithChar(builder, location, '\'', ", planId='");
            AppUtils.appendWithChar(builder, planId, '\'', ", plan_user_id='");
            AppUtils.appendWithChar(builder, plan_user_id, '\'', ", coordiantes='");
            AppUtils.appendWithChar(builder, coordiantes, '\'', ", given_name='");
            AppUtils.appendWithChar(builder, given_name, '\'', ", notes='");
            AppUtils.appendWithChar(builder, notes, '\'', ", media_url=");
            // Appended without quotes through StringBuilder.append(Object), which writes the
            // list's own toString, or the text null when the field is null.
            builder.append(media_url);
            builder.append('}');
            return builder.toString();
        }

        public String getCoordiantes() {
            return coordiantes;
        }

        public String getDays() {
            return days;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getGiven_name() {
            return given_name;
        }

        public String getLocation() {
            return location;
        }

        public ArrayList<String> getMedia_url() {
            return media_url;
        }

        public String getNotes() {
            return notes;
        }

        public String getPlanId() {
            return planId;
        }

        public String getPlan_user_id() {
            return plan_user_id;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setCoordiantes(String coordiantes) {
            this.coordiantes = coordiantes;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setGiven_name(String given_name) {
            this.given_name = given_name;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMedia_url(ArrayList<String> media_url) {
            this.media_url = media_url;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setPlan_user_id(String plan_user_id) {
            this.plan_user_id = plan_user_id;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }
    }

    @SerializedName("msg")
    private String msg;

    /**
     * The JSON key plan_id lands in a field named id, read and written through getId and setId.
     */
    @SerializedName("plan_id")
    private String id;

    /**
     * A single nested object, not a collection, despite the type name List; the explicit null is
     * the same as the default.
     */
    @SerializedName("plan_detail")
    private List plan_detail = null;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MyNewPlanResponse{msg='");
        AppUtils.appendWithChar(builder, msg, '\'', ", id='");
        // Closes the id value and opens plan_detail; the next append calls List.toString on the
        // nested object, or writes null when it is absent.
        AppUtils.appendWithChar(builder, id, '\'', ", plan_detail=");
        builder.append(plan_detail);
        builder.append('}');
        return builder.toString();
    }

    public String getId() {
        return this.id;
    }

    public String getMsg() {
        return this.msg;
    }

    public List getPlan_detail() {
        return this.plan_detail;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlan_detail(List plan_detail) {
        this.plan_detail = plan_detail;
    }
}
