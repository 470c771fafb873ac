/*
 * One suggested-seller entry with six string fields. All of them default to an empty string, so
 * absent keys read back as "" instead of null, while an explicit JSON null still yields null.
 */
package com.brimelio.english.Model.suggestedsellers;

import com.google.gson.annotations.SerializedName;

public class SuggestedListItem {


    @SerializedName("display_name")
    private String display_name="";

    @SerializedName("profile_photo")
    private String profile_photo="";

    /**
     * The user id is text, so equality checks need equals rather than ==.
     */
    @SerializedName("user_id")
    private String user_id="";

    @SerializedName("user_name")
    private String user_name="";


    /**
     * The timeline URL is stored as received; nothing here checks its form.
     */
    @SerializedName("timeline_url")
    private String timeline_url="";

    /**
     * Followed is a string, not a boolean. Whatever text the server sends is kept unchanged, so
     * any test against it is a string comparison.
     */
    @SerializedName("followed")
    private String followed="";

    public String getDisplay_name() {
        return display_name;
    }

    public String getFollowed() {
        return followed;
    }

    public String getProfile_photo() {
        return profile_photo;
    }

    public String getTimeline_url() {
        return timeline_url;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setFollowed(String followed) {
        this.followed = followed;
    }

    public void setProfile_photo(String profile_photo) {
        this.profile_photo = profile_photo;
    }

    public void setTimeline_url(String timeline_url) {
        this.timeline_url = timeline_url;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
