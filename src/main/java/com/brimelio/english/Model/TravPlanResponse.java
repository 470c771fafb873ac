/*
 * Holds a travel-plan reply that Gson fills from JSON: a msg string and two lists, k and plan,
 * whose entries read the same eighteen keys. Each entry carries a description, dates, times,
 * location, media URLs, the owner, a join status, and a mutual-friend count with a list of friend
 * records. K and plan each declare their own MutualFrndData, so friend entries from the two lists
 * are different types even though their fields match. The classes only store state: nothing is
 * parsed, checked or derived, and every getter and setter hands over the stored reference itself.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TravPlanResponse {

    /**
     * Text from the server's msg key; this class does not interpret it.
     */
    @SerializedName("msg")
    private String msg;

    /**
     * Entries under the JSON key k. Gson sets only the fields whose keys appear, so a missing k
     * leaves this null rather than an empty list.
     */
    @SerializedName("k")
    private ArrayList<K> kArrayList;

    /**
     * Entries under the plan key; it follows the same null rule as the k list, so check it before
     * iterating.
     */
    @SerializedName("plan")
    private ArrayList<plan> planArrayList;

    public String getMsg() {
        return msg;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it are seen by
     * every other holder of this response.
     */
    public ArrayList<plan> getPlanArrayList() {
        return planArrayList;
    }

    public ArrayList<K> getkArrayList() {
        return kArrayList;
    }

    public void setkArrayList(ArrayList<K> kArrayList) {
        this.kArrayList = kArrayList;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPlanArrayList(ArrayList<plan> planArrayList) {
        this.planArrayList = planArrayList;
    }

    /**
     * Starts both lists as null. Gson calls this no-argument constructor before it fills fields,
     * so an absent key leaves null in place.
     */
    public TravPlanResponse() {
        this.kArrayList = null;
        this.planArrayList = null;
    }


    /**
     * One entry of the k list. It is static, so it can be created without a TravPlanResponse. It
     * reads the same keys as plan, but it is a separate type: a K cannot go into the plan list
     * without copying it field by field.
     */
    public static class K {

         /**
          * Read from the short key d and exposed only through getD and setD.
          */
         @SerializedName("d")
         private String description;

         /**
          * Kept as text; no day arithmetic is done here.
          */
         @SerializedName("days")
         private String days;

         /**
          * The key is end_Date with a capital D, unlike start_date. Gson matches names
          * case-sensitively, so this spelling has to match the JSON.
          */
         @SerializedName("end_Date")
         private String endDate;

         @SerializedName("end_time")
         private String endTime;

         @SerializedName("friend_name")
         private String friendName;

         @SerializedName("given_name")
         private String given_name;

         @SerializedName("location")
         private String location;

         /**
          * List of media URL strings; null when the key is absent.
          */
         @SerializedName("media_url")
         private ArrayList<String> media_url;

         /**
          * A primitive int, so a missing mut_friends_count reads as 0 and cannot be told from a
          * real zero. It is stored apart from mut_friends_data and is not checked against that
          * list's size.
          */
         @SerializedName("mut_friends_count")
         private int mutFriendsCount;

         @SerializedName("notes")
         private String notes;

         @SerializedName("plan_id")
         private String planId;

         /**
          * The start and end dates and times arrive as four separate strings; combining or parsing
          * them is left to callers.
          */
         @SerializedName("start_date")
         private String startDate;
         @SerializedName("start_time")
         private String startTime;

        /**
         * The key and accessors are spelled coordiantes. The value is held as one string and is
         * not split into parts here.
         */
        @SerializedName("coordiantes")
        private String coordiantes;

        @SerializedName("user_id")
        private String userId;

       /**
        * Stays null if mut_friends_data is missing. The elements use K's own MutualFrndData type.
        */
       @SerializedName("mut_friends_data")
       private ArrayList<MutualFrndData> mutualFrndDataArrayList = null;

       /**
        * Kept as raw text; no set of allowed values is checked here.
        */
       @SerializedName("join_status")
         private String joinStatus;

        @SerializedName("avatar")
        private String avatar;

        public String getAvatar() {
            return avatar;
        }

        /**
         * The getter for the d key, which is stored in description.
         */
        public String getD() {
            return description;
        }

        public String getDays() {
            return days;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFriendName() {
            return friendName;
        }

        public String getLocation() {
            return location;
        }

        public ArrayList<String> getMedia_url() {
            return media_url;
        }

        public int getMutFriendsCount() {
            return mutFriendsCount;
        }

        public String getNotes() {
            return notes;
        }

        public String getPlanId() {
            return planId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * A non-static inner class: code outside K must create one as k.new MutualFrndData(), and
         * each instance built that way keeps a reference to that K. It is a different type from
         * plan.MutualFrndData, although both read avatar, status, user_id and username.
         */
        public class MutualFrndData {

            @SerializedName("avatar")
            private String avatar;
            @SerializedName("status")
            private String status;
            @SerializedName("user_id")
            private String userId;
            @SerializedName("username")
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getStatus() {
                return status;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
        public String getCoordiantes() {
            return coordiantes;
        }


        public String getUserId() {
            return userId;
        }

        public ArrayList<MutualFrndData> getMutualFrndDataArrayList() {
            return mutualFrndDataArrayList;
        }

        public String getJoinStatus() {
            return joinStatus;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoordiantes(String coordiantes) {
            this.coordiantes = coordiantes;
        }

        public void setD(String description) {
            this.description = description;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Stores the caller's list reference directly, so later changes to that list show up here.
         */
        public void setMedia_url(ArrayList<String> media_url) {
            this.media_url = media_url;
        }

        public void setMutFriendsCount(int mutFriendsCount) {
            this.mutFriendsCount = mutFriendsCount;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Accepts only K.MutualFrndData elements; a list of plan.MutualFrndData will not compile
         * here.
         */
        public void setMutualFrndDataArrayList(ArrayList<MutualFrndData> mutualFrndDataArrayList) {
            this.mutualFrndDataArrayList = mutualFrndDataArrayList;
        }

        public void setJoinStatus(String joinStatus) {
            this.joinStatus = joinStatus;
        }

        public String getGiven_name() {
            return given_name;
        }

        public void setGiven_name(String given_name) {
            this.given_name = given_name;
        }
    }

    /**
     * One entry of the plan list, with the same keys and accessors as K. A key added to one class
     * is not picked up by the other.
     */
    public static class plan{

        @SerializedName("avatar")
        private String avatar;

        @SerializedName("coordiantes")
        private String coordiantes;

        @SerializedName("d")
        private String description;

        @SerializedName("days")
        private String days;

        /**
         * The same end_Date casing as in K; it must match the JSON exactly.
         */
        @SerializedName("end_Date")
        private String endDate;

        @SerializedName("end_time")
        private String endTime;

        @SerializedName("friend_name")
        private String friendName;

        @SerializedName("given_name")
        private String given_name;

        @SerializedName("location")
        private String location;

        @SerializedName("media_url")
        private ArrayList<String> media_url;

        /**
         * As in K, an absent count reads as 0.
         */
        @SerializedName("mut_friends_count")
        private int mutFriendsCount;

        @SerializedName("notes")
        private String notes;

        @SerializedName("plan_id")
        private String planId;

        @SerializedName("start_date")
        private String startDate;
        @SerializedName("start_time")
        private String startTime;

        @SerializedName("user_id")
        private String userId;

        @SerializedName("join_status")
        private String joinStatus;

        /**
         * Null when mut_friends_data is absent. The elements are plan's own MutualFrndData, not
         * K's.
         */
        @SerializedName("mut_friends_data")
        private ArrayList<MutualFrndData> mutualFrndDataArrayList = null;

        /**
         * Non-static, so code outside plan creates one as p.new MutualFrndData(), tied to that
         * plan instance.
         */
        public class MutualFrndData {
            @SerializedName("avatar")
            private String avatar;
            @SerializedName("status")
            private String status;
            @SerializedName("user_id")
            private String userId;
            @SerializedName("username")
            private String userName;

            public String getAvatar() {
                return avatar;
            }

            public String getStatus() {
                return status;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCoordiantes() {
            return coordiantes;
        }

        public String getD() {
            return description;
        }

        public String getDays() {
            return days;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFriendName() {
            return friendName;
        }



        public String getLocation() {
            return location;
        }

        public ArrayList<String> getMedia_url() {
            return media_url;
        }

        public int getMutFriendsCount() {
            return mutFriendsCount;
        }

        public String getNotes() {
            return notes;
        }

        public String getPlanId() {
            return planId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getJoinStatus() {
            return joinStatus;
        }

        public ArrayList<MutualFrndData> getMutualFrndDataArrayList() {
            return mutualFrndDataArrayList;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setCoordiantes(String coordiantes) {
            this.coordiantes = coordiantes;
        }

        /**
         * Writes description, the field read from key d.
         */
        public void setD(String description) {
            this.description = description;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFriendName(String friendName) {
            this.friendName = friendName;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public void setMedia_url(ArrayList<String> media_url) {
            this.media_url = media_url;
        }

        public void setMutFriendsCount(int mutFriendsCount) {
            this.mutFriendsCount = mutFriendsCount;
        }

        public void setNotes(String notes) {
            this.notes = notes;
        }

        public void setPlanId(String planId) {
            this.planId = planId;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setJoinStatus(String joinStatus) {
            this.joinStatus = joinStatus;
        }

        public void setMutualFrndDataArrayList(ArrayList<MutualFrndData> mutualFrndDataArrayList) {
            this.mutualFrndDataArrayList = mutualFrndDataArrayList;
        }

        public String getGiven_name() {
            return given_name;
        }

        public void setGiven_name(String given_name) {
            this.given_name = given_name;
        }
    }


}
