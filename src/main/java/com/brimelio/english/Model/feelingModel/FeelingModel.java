/*
 * Maps one reply holding three independent lists: plain feeling strings, taggable friends and tour
 * packages. Any list whose key the reply omits stays null, so each needs its own check.
 */
package com.brimelio.english.Model.feelingModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the feeling, tag-friend and tour-package lists.
 */
public class FeelingModel {

    @SerializedName("feelings")
    private List<String> feelings;

    @SerializedName("tag_friends")
    private List<TagFriend> tagFriends;

    @SerializedName("tour_packages")
    private List<TourPackage> tourPackages;

    public List<String> getFeelings() {
        return feelings;
    }

    public List<TagFriend> getTagFriends() {
        return tagFriends;
    }

    public List<TourPackage> getTourPackages() {
        return tourPackages;
    }
}
