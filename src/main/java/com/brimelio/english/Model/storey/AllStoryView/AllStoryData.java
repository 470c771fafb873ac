/*
 * Pairs one post with its author's details for the single-story reply. Gson fills both fields from
 * the keys post_data and user_detail, because the field names match those keys and no annotation
 * overrides them.
 */
package com.brimelio.english.Model.storey.AllStoryView;

public class AllStoryData {

    private UserPostData post_data;
    private UserDataDetail user_detail;

    public UserPostData getPost_data() {
        return post_data;
    }

    public UserDataDetail getUser_detail() {
        return user_detail;
    }

    public void setPost_data(UserPostData post_data) {
        this.post_data = post_data;
    }

    public void setUser_detail(UserDataDetail user_detail) {
        this.user_detail = user_detail;
    }
}
