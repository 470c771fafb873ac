/*
 * Gson binds post_data to a list of posts and user_detail to a single author, so one reply carries
 * all the stories of one user together with that user's profile.
 */
package com.brimelio.english.Model.storey.MyAllstories;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserAllDetailsStory {

    /**
     * This is null when the key is absent, so callers check it before iterating.
     */
    @SerializedName("post_data")
    private List<PostStoriesData> post_data;

    @SerializedName("user_detail")
    private UserAllViewDetail user_detail;

    public List<PostStoriesData> getPost_data() {
        return post_data;
    }

    public UserAllViewDetail getUser_detail() {
        return user_detail;
    }

    public void setPost_data(List<PostStoriesData> post_data) {
        this.post_data = post_data;
    }

    public void setUser_detail(UserAllViewDetail user_detail) {
        this.user_detail = user_detail;
    }
}
