/*
 * Maps the tour detail reply into one object: scalar fields for the package and its counters, a
 * nested Agentdetail for the agent, and two lists, total_price as name and price pairs and
 * overview as named image groups. Counts such as like, viewers and share_count arrive as strings
 * and need parsing before arithmetic. Every field is read-only from outside and filled by Gson
 * through reflection; any key the reply omits leaves its field null.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the tour detail.
 */
public class TourDetailRes {

    @SerializedName("msg")
    private String msg;

    @SerializedName("post_id")
    private String post_id;

    /**
     * Java names differ from keys here: packageName from package_name, packageImg from
     * package_img, tourContent from tour_content.
     */
    @SerializedName("package_name")
    private String packageName;

    @SerializedName("package_img")
    private String packageImg;

    @SerializedName("tour_content")
    private String tourContent;

    @SerializedName("bookingcode")
    private String bookingcode;

    /**
     * Kept as a String, so counts compare as text, where "9" sorts after "10".
     */
    @SerializedName("like")
    private String like;

    @SerializedName("dislike")
    private String dislike;

    @SerializedName("viewers")
    private String viewers;

    @SerializedName("followers")
    private String followers;

    @SerializedName("share_count")
    private String share_count;

    @SerializedName("short_link")
    private String short_link;

    /**
     * Boxed Integer from you_like_dislike; null when the key is missing, so unboxing then throws
     * NullPointerException.
     */
    @SerializedName("you_like_dislike")
    private Integer youLikeDislike;

    /**
     * A nested object, null when agentdetail is absent; callers must check it before reading agent
     * fields.
     */
    @SerializedName("agentdetail")
    private Agentdetail agentdetail;

    /**
     * Each TotalPrice carries a name and a price, both strings; the price is not parsed here.
     */
    @SerializedName("total_price")
    private List<TotalPrice> totalPrice;

    /**
     * Each Overview pairs a name with a list of image strings from img.
     */
    @SerializedName("overview")
    private List<Overview> overview;

    public String getMsg() {
        return msg;
    }

    public String getPost_id() {
        return post_id;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageImg() {
        return packageImg;
    }

    public String getTourContent() {
        return tourContent;
    }

    public String getBookingcode() {
        return bookingcode;
    }

    public String getLike() {
        return like;
    }

    public String getDislike() {
        return dislike;
    }

    public String getViewers() {
        return viewers;
    }

    public String getFollowers() {
        return followers;
    }

    public String getShare_count() {
        return share_count;
    }

    public String getShort_link() {
        return short_link;
    }

    public Integer getYouLikeDislike() {
        return youLikeDislike;
    }

    public Agentdetail getAgentdetail() {
        return agentdetail;
    }

    public List<TotalPrice> getTotalPrice() {
        return totalPrice;
    }

    public List<Overview> getOverview() {
        return overview;
    }

    /**
     * Describes the agent attached to the tour, with rating and verification status kept as raw
     * strings.
     */
    public static class Agentdetail {

        @SerializedName("userid")
        private String userid;

        @SerializedName("username")
        private String username;

        @SerializedName("wp_user_id")
        private String wp_user_id;

        @SerializedName("agent_name")
        private String agent_name;

        @SerializedName("photo")
        private String photo;

        @SerializedName("country")
        private String country;

        @SerializedName("region")
        private String region;

        @SerializedName("timezone")
        private String timezone;

        /**
         * Rating stays text; parse it before comparing numerically.
         */
        @SerializedName("rating")
        private String rating;

        @SerializedName("verification_status")
        private String verificationStatus;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getWp_user_id() {
            return wp_user_id;
        }

        public String getAgent_name() {
            return agent_name;
        }

        public String getPhoto() {
            return photo;
        }

        public String getCountry() {
            return country;
        }

        public String getRegion() {
            return region;
        }

        public String getTimezone() {
            return timezone;
        }

        public String getRating() {
            return rating;
        }

        public String getVerificationStatus() {
            return verificationStatus;
        }
    }

    /**
     * One price line; name and price are independent strings with no currency or number handling
     * here.
     */
    public static class TotalPrice {

        @SerializedName("name")
        private String name;

        @SerializedName("price")
        private String price;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }
    }

    public static class Overview {

        @SerializedName("name")
        private String name;

        @SerializedName("img")
        private List<String> img;

        public String getName() {
            return name;
        }

        public List<String> getImg() {
            return img;
        }
    }
}
