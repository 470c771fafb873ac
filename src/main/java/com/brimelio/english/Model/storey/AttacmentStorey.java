/*
 * Groups one user's story: the poster's details as a UserDetailStorey and the attachment list of
 * StoryViewItem entries. user_detail has no annotation, so under Gson's default naming it is read
 * from the key of the same name.
 */
package com.brimelio.english.Model.storey;

import com.brimelio.english.Model.StoryViewItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AttacmentStorey {


    public UserDetailStorey getUser_detail() {
        return user_detail;
    }

    public void setUser_detail(UserDetailStorey user_detail) {
        this.user_detail = user_detail;
    }

    private UserDetailStorey user_detail;

    public List<StoryViewItem> getAttachment() {
        return attachment;
    }

    public void setAttachment(List<StoryViewItem> attachment) {
        this.attachment = attachment;
    }

    @SerializedName("attachment")
    private List<StoryViewItem> attachment;


}
