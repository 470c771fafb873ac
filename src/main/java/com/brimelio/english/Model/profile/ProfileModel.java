/*
 * Holds a user profile, either built in code through the long constructor or filled by Gson from
 * the JSON keys in the annotations. The constructor sets the personal, location and access fields
 * plus userResults, while profile_completeness, the four social_* strings and socialLinkModels are
 * set only through their setters or by Gson. Getters and setters pass values through with no
 * validation, so any String may be null or empty. The nested ProfileListModel and the
 * SocialLinkModel list are stored by reference, so changes made through them show up in this
 * object too.
 */
package com.brimelio.english.Model.profile;

import com.brimelio.english.EditProfile.ProfileListModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProfileModel {

    /**
     * Primitive float, so it reads 0.0 until a setter or Gson assigns it; the constructor never
     * touches it, and 0.0 cannot be told apart from a missing key.
     */
    @SerializedName("profile_completeness")
    private float profile_completeness;
    @SerializedName("user_id")
    private String user_id;
    @SerializedName("display_name")
    private String display_name;
    @SerializedName("email")
    private String email;
    @SerializedName("photo")
    private String photo;
    @SerializedName("description")
    private String description;
    @SerializedName("hobby")
    private String hobby;
    /**
     * The Java name dob differs from the JSON key date_of_birth; the date stays as the server's
     * text and is never parsed here.
     */
    @SerializedName("date_of_birth")
    private String dob;
    @SerializedName("gender")
    private String gender;
    @SerializedName("drinking")
    private String drinking;
    @SerializedName("edu_level")
    private String edu_level;
    @SerializedName("smoking")
    private String smoking;
    @SerializedName("seeking")
    private String seeking;
    @SerializedName("religion")
    private String religion;
    @SerializedName("language")
    private String language;
    @SerializedName("marital_status")
    private String marital_status;
    @SerializedName("current_city")
    private String current_city;
    @SerializedName("hometown")
    private String hometown;
    @SerializedName("social_status")
    private String social_status;
    /**
     * Height is a free string paired with height_unit; nothing here converts between units, so the
     * number means nothing without the unit string beside it.
     */
    @SerializedName("height")
    private String height;
    @SerializedName("height_unit")
    private String height_unit;
    @SerializedName("location_visiable")
    private String location_visiable;
    @SerializedName("location_tracker")
    private String location_tracker;
    @SerializedName("family_member")
    private String family_member;
    @SerializedName("political_view")
    private String political_view;
    /**
     * The Java name phoneNo stands for the key phone_no, so the JSON mapping survives a rename
     * only through this annotation.
     */
    @SerializedName("phone_no")
    private String phoneNo;
    @SerializedName("access_status")
    private String access_status;

    /**
     * The four social_* strings are not constructor parameters, so an object made with the
     * constructor leaves them null until a setter fills them.
     */
    @SerializedName("social_youtube")
    private String social_youtube;
    @SerializedName("social_instagram")
    private String social_instagram;
    @SerializedName("social_twitter")
    private String social_twitter;
    @SerializedName("social_tiktok")
    private String social_tiktok;
    @SerializedName("user_location")
    private String user_location;
    /**
     * The JSON key socialAccountsLink is camel case, unlike the other keys. Only the field
     * initializer supplies an empty list; Gson, finding no no-arg constructor, can create the
     * object without running initializers, so after parsing a response without this key the field
     * may be null.
     */
    @SerializedName("socialAccountsLink")
    private ArrayList<SocialLinkModel> socialLinkModels = new ArrayList<>();

    /**
     * Nested ProfileListModel parsed by Gson from the key userResults; the constructor stores
     * whatever instance the caller passes.
     */
    @SerializedName("userResults")
    private ProfileListModel userResults;

    /**
     * Copies each argument into its field in order, with politicalView the only one stored under a
     * different name, political_view. Arguments are not checked, so null goes straight in. All
     * twenty-eight parameters are positional and all but userResults are String, so swapping two
     * neighbours such as current_city and hometown still compiles and stores each value in the
     * other field.
     */
    public ProfileModel(String user_id, String display_name, String email,
                        String photo, String description, String hobby,
                        String dob, String gender, String drinking,
                        String edu_level, String smoking, String seeking,
                        String religion, String language, String marital_status,
                        String current_city, String hometown, String social_status,
                        String height, String height_unit, String location_visiable,
                        String location_tracker, String family_member,
                        String politicalView, String phoneNo, String access_status,
                        ProfileListModel userResults, String user_location) {
        this.user_id = user_id;
        this.display_name = display_name;
        this.email = email;
        this.photo = photo;
        this.description = description;
        this.hobby = hobby;
        this.dob = dob;
        this.gender = gender;
        this.drinking = drinking;
        this.edu_level = edu_level;
        this.smoking = smoking;
        this.seeking = seeking;
        this.religion = religion;
        this.language = language;
        this.marital_status = marital_status;
        this.current_city = current_city;
        this.hometown = hometown;
        this.social_status = social_status;
        this.height = height;
        this.height_unit = height_unit;
        this.location_visiable = location_visiable;
        this.location_tracker = location_tracker;
        this.family_member = family_member;
        this.political_view = politicalView;
        this.phoneNo = phoneNo;
        this.access_status = access_status;
        // Stored by reference, not copied; later edits to the passed ProfileListModel are visible
        // through getUserResults.
        this.userResults = userResults;
        // user_location is the last parameter, placed after userResults, so callers must pass it
        // at the very end.
        this.user_location = user_location;
    }

    public float getProfile_completeness() {
        return profile_completeness;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoto() {
        return photo;
    }

    public String getDescription() {
        return description;
    }

    public String getHobby() {
        return hobby;
    }

    public String getDob() {
        return dob;
    }

    public String getGender() {
        return gender;
    }

    public String getDrinking() {
        return drinking;
    }

    public String getEdu_level() {
        return edu_level;
    }

    public String getSmoking() {
        return smoking;
    }

    public String getSeeking() {
        return seeking;
    }

    public String getReligion() {
        return religion;
    }

    public String getLanguage() {
        return language;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getCurrent_city() {
        return current_city;
    }

    public String getHometown() {
        return hometown;
    }

    public String getSocial_status() {
        return social_status;
    }

    public String getHeight() {
        return height;
    }

    public String getHeight_unit() {
        return height_unit;
    }

    public String getLocation_visiable() {
        return location_visiable;
    }

    public String getLocation_tracker() {
        return location_tracker;
    }

    public String getFamily_member() {
        return family_member;
    }

    public String getPolitical_view() {
        return political_view;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getAccess_status() {
        return access_status;
    }

    public ProfileListModel getUserResults() {
        return userResults;
    }

    /**
     * The only way besides Gson to set completeness, since the constructor leaves it at 0.0.
     */
    public void setProfile_completeness(float profile_completeness) {
        this.profile_completeness = profile_completeness;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public void setEdu_level(String edu_level) {
        this.edu_level = edu_level;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setSeeking(String seeking) {
        this.seeking = seeking;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public void setCurrent_city(String current_city) {
        this.current_city = current_city;
    }

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public void setSocial_status(String social_status) {
        this.social_status = social_status;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHeight_unit(String height_unit) {
        this.height_unit = height_unit;
    }

    public void setLocation_visiable(String location_visiable) {
        this.location_visiable = location_visiable;
    }

    public void setLocation_tracker(String location_tracker) {
        this.location_tracker = location_tracker;
    }

    public void setFamily_member(String family_member) {
        this.family_member = family_member;
    }

    public void setPolitical_view(String political_view) {
        this.political_view = political_view;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setAccess_status(String access_status) {
        this.access_status = access_status;
    }

    /**
     * Replaces the nested model reference; passing null is allowed and makes getUserResults return
     * null.
     */
    public void setUserResults(ProfileListModel userResults) {
        this.userResults = userResults;
    }

    public String getSocial_youtube() {
        return social_youtube;
    }

    public void setSocial_youtube(String social_youtube) {
        this.social_youtube = social_youtube;
    }

    public String getSocial_instagram() {
        return social_instagram;
    }

    public void setSocial_instagram(String social_instagram) {
        this.social_instagram = social_instagram;
    }

    public String getSocial_twitter() {
        return social_twitter;
    }

    public void setSocial_twitter(String social_twitter) {
        this.social_twitter = social_twitter;
    }

    public String getSocial_tiktok() {
        return social_tiktok;
    }

    public void setSocial_tiktok(String social_tiktok) {
        this.social_tiktok = social_tiktok;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this profile directly.
     */
    public ArrayList<SocialLinkModel> getSocialLinkModels() {
        return socialLinkModels;
    }

    /**
     * Replaces the whole list reference; a null argument makes getSocialLinkModels return null
     * afterwards.
     */
    public void setSocialLinkModels(ArrayList<SocialLinkModel> socialLinkModels) {
        this.socialLinkModels = socialLinkModels;
    }

    public String getUser_location() {
        return user_location;
    }

    public void setUser_location(String user_location) {
        this.user_location = user_location;
    }
}
