package com.brimelio.english.Model.storey.MyAllstories;

import ee.b_2;

/**
 * Same envelope as AllStoryViewResultResponse, but data holds a UserAllDetailsStory with a list of
 * posts.
 */
public class AllStoriesViewResponse {


    @b_2("success")
    private  int success;

    @b_2("msg")
    private String msg;

    /**
     * Carries no annotation, unlike success and msg.
     */
    private UserAllDetailsStory data;

    public UserAllDetailsStory getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public int getSuccess() {
        return success;
    }

    public void setData(UserAllDetailsStory data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
