/*
 * Holds one user's profile as Gson decodes it from JSON. Each field reads the key named in its
 * @SerializedName, and each getter or setter only reads or writes that one field, with no checks
 * or conversion. Almost every value stays a String as sent, including height, date of birth and
 * the status flags, so callers must parse them. Nested parts have their own types: a MyTimeline, a
 * ProfileUserResults and a list of SocialLinkModel entries. A field whose key is missing keeps its
 * Java default, which is null for most objects and false for followable.
 */
package com.brimelio.english.Model.profile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UserProfile {

    /**
     * Returns the value read from access_status. It pairs with setAccessstatus, though
     * setAccessStatus writes the same field.
     */
    public String getAccessstatus() {
        return accessStatus;
    }

    /**
     * Read from the access_status key. Both setAccessStatus and setAccessstatus assign it, so
     * either one can be called.
     */
    @SerializedName("access_status")
    private String accessStatus;
    public String getConnectionFlag() {
        return connectionFlag;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplayName() {
        return displayName;
    }


    public String getDrinking() {
        return drinking;
    }

    public String getEduLevel() {
        return eduLevel;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyMember() {
        return familyMember;
    }

    public String getFlag_means() {
        return flag_means;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Height arrives as text with no unit attached, so pair it with getHeightUnit before comparing
     * or converting values.
     */
    public String getHeight() {
        return height;

    }

    public String getHeightUnit() {
        return heightUnit;
    }

    public String getHobby() {
        return hobby;
    }

    public String getHomeTown() {
        return homeTown;
    }

    public String getLanguage() {
        return language;
    }

    public String getLocationTracker() {
        return locationTracker;
    }

    public String getLocationVisible() {
        return locationVisible;
    }

    public String getMaritialStatus() {
        return maritialStatus;
    }

    /**
     * Returns the nested object read from my_timeline, which is null when the response has no such
     * key.
     */
    public MyTimeline getMyTimeline() {
        return myTimeline;
    }



    public String getPhoto() {
        return photo;
    }

    public String getPoliticalView() {
        return politicalView;
    }


    /**
     * This is a boxed Integer, so it is null when profile_completeness is missing, and unboxing it
     * straight into an int would then throw a NullPointerException.
     */
    public Integer getProfile_completeness() {
        return profile_completeness;
    }

    public String getReligion() {
        return religion;
    }

    public String getSeeking() {
        return seeking;
    }

    public String getSmoking() {
        return smoking;
    }


    public String getSocialStatus() {
        return socialStatus;
    }

    public String getSocial_instagram() {
        return social_instagram;
    }

    public String getSocial_tiktok() {
        return social_tiktok;
    }

    public String getSocial_twitter() {
        return social_twitter;
    }

    public String getSocial_youtube() {
        return social_youtube;
    }

    public String getUserId() {
        return userId;
    }


    public String getWho_can_chat_status() {
        return who_can_chat_status;
    }

    public String getWho_can_follow_status() {
        return who_can_follow_status;
    }

    public String getWpId() {
        return wpId;
    }

    public void setConnectionFlag(String connectionFlag) {
        this.connectionFlag = connectionFlag;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    /**
     * Has the same effect as setAccessstatus below, because both assign accessStatus.
     */
    public void setAccessStatus(String accessStatus) {
        this.accessStatus = accessStatus;
    }

    /**
     * Writes the same field as setAccessStatus above. Keep the two in step if either one changes.
     */
    public void setAccessstatus(String accessStatus) {
        this.accessStatus = accessStatus;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }


    public void setDrinking(String drinking) {
        this.drinking = drinking;
    }

    public void setEduLevel(String eduLevel) {
        this.eduLevel = eduLevel;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyMember(String familyMember) {
        this.familyMember = familyMember;
    }

    public void setFlag_means(String flag_means) {
        this.flag_means = flag_means;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setHeightUnit(String heightUnit) {
        this.heightUnit = heightUnit;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public void setHomeTown(String homeTown) {
        this.homeTown = homeTown;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLocationTracker(String locationTracker) {
        this.locationTracker = locationTracker;
    }

    public void setLocationVisible(String locationVisible) {
        this.locationVisible = locationVisible;
    }

    public void setMaritialStatus(String maritialStatus) {
        this.maritialStatus = maritialStatus;
    }

    public void setMyTimeline(MyTimeline myTimeline) {
        this.myTimeline = myTimeline;
    }


    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPoliticalView(String politicalView) {
        this.politicalView = politicalView;
    }


    public void setProfile_completeness(Integer profile_completeness) {
        this.profile_completeness = profile_completeness;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setSeeking(String seeking) {
        this.seeking = seeking;
    }

    public void setSmoking(String smoking) {
        this.smoking = smoking;
    }

    public void setSocialStatus(String socialStatus) {
        this.socialStatus = socialStatus;
    }

    public void setSocial_instagram(String social_instagram) {
        this.social_instagram = social_instagram;
    }

    public void setSocial_tiktok(String social_tiktok) {
        this.social_tiktok = social_tiktok;
    }

    public void setSocial_twitter(String social_twitter) {
        this.social_twitter = social_twitter;
    }

    public void setSocial_youtube(String social_youtube) {
        this.social_youtube = social_youtube;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWho_can_chat_status(String who_can_chat_status) {
        this.who_can_chat_status = who_can_chat_status;
    }

    public void setWho_can_follow_status(String who_can_follow_status) {
        this.who_can_follow_status = who_can_follow_status;
    }

    public void setWpId(String wpId) {
        this.wpId = wpId;
    }

    @SerializedName("social_youtube")
    private String social_youtube;
    @SerializedName("social_tiktok")
    private String social_tiktok;
    @SerializedName("location_tracker")
    private String locationTracker;

    /**
     * The key here is spelled location_visiable. The annotation must match the server's key
     * exactly, or locationVisible stays null.
     */
    @SerializedName("location_visiable")
    private String locationVisible;
    @SerializedName("who_can_chat_status")
    private String who_can_chat_status;
    @SerializedName("who_can_follow_status")
    private String who_can_follow_status;
    /**
     * Read from userResults, the same key name that SearchLookLikeModel uses for a list. Here it
     * is decoded as a single ProfileUserResults object.
     */
    @SerializedName("userResults")
    private ProfileUserResults profileUserResults;







    public ProfileUserResults getProfileUserResults() {
        return profileUserResults;
    }

    public void setProfileUserResults(ProfileUserResults profileUserResults) {
        this.profileUserResults = profileUserResults;
    }

    @SerializedName("follow_status")
    private String followStatus;

    /**
     * Backed by a primitive boolean, so a response without followable reads as false rather than
     * as unknown.
     */
    public boolean isFollowable() {
        return followable;
    }

    public void setFollowable(boolean followable) {
        this.followable = followable;
    }

    @SerializedName("followable")
    private boolean followable;

    /**
     * Returns the list itself rather than a copy, so any changes the caller makes show up in this
     * profile.
     */
    public ArrayList<SocialLinkModel> getSocialLinkModels() {
        return socialLinkModels;
    }

    public void setSocialLinkModels(ArrayList<SocialLinkModel> socialLinkModels) {
        this.socialLinkModels = socialLinkModels;
    }

    /**
     * Starts as an empty list. When socialAccountsLink is absent and the object comes from the
     * implicit no-arg constructor, callers can iterate it without a null check.
     */
    @SerializedName("socialAccountsLink")
    private ArrayList<SocialLinkModel> socialLinkModels = new ArrayList<>();
    /**
     * Read from connect_flag. The flag_means key further down is a separate value and is not
     * linked to it here.
     */
    @SerializedName("connect_flag")
    private String connectionFlag;
    @SerializedName("current_city")
    private String currentCity;
    @SerializedName("date_of_birth")
    private String dateOfBirth;
    @SerializedName("description")
    private String description;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("cover_photo")
    private String coverPhoto;
    @SerializedName("drinking")
    private String drinking;
    @SerializedName("edu_level")
    private String eduLevel;
    @SerializedName("email")
    private String email;
    @SerializedName("family_member")
    private String familyMember;
    @SerializedName("flag_means")
    private String flag_means;
    @SerializedName("gender")
    private String gender;
    @SerializedName("height")
    private String height;
    @SerializedName("height_unit")
    private String heightUnit;
    @SerializedName("hobby")
    private String hobby;
    @SerializedName("hometown")
    private String homeTown;
    @SerializedName("language")
    private String language;
    /**
     * The key is marital_status and the field is maritialStatus. Because the annotation fixes the
     * key, renaming the field does not change what JSON it reads.
     */
    @SerializedName("marital_status")
    private String maritialStatus;
    @SerializedName("my_timeline")
    private MyTimeline myTimeline;
    @SerializedName("photo")
    private String photo;
    @SerializedName("political_view")
    private String politicalView;
    @SerializedName("profile_completeness")
    private Integer profile_completeness;
    @SerializedName("religion")
    private String religion;
    @SerializedName("seeking")
    private String seeking;
    @SerializedName("smoking")
    private String smoking;
    @SerializedName("social_status")
    private String socialStatus;
    @SerializedName("social_instagram")
    private String social_instagram;
    @SerializedName("social_twitter")
    private String social_twitter;
    /**
     * user_id and wp_id are two separate identifiers, each kept as a String. Nothing in this class
     * links them or checks one against the other.
     */
    @SerializedName("user_id")
    private String userId;
    @SerializedName("wp_id")
    private String wpId;


}
