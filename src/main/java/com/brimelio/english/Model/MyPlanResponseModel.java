package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Plan list as the plans screen shows it; the app uses only its item type.
 */
public class MyPlanResponseModel {

    public static class List {

        @SerializedName("location")
        private String location;

        @SerializedName("start_date")
        private String startDate;

        @SerializedName("end_Date")
        private String endDate;

        @SerializedName("days")
        private String days;

        public String getLocation() {
            return location;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getDays() {
            return days;
        }
    }
}
