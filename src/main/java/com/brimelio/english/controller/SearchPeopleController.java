/*
 * Stores one searchPeopleModel UserResult in a single instance that get creates on first use;
 * setData replaces the held result and getData returns it to any caller.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.searchPeopleModel.UserResult;

public class SearchPeopleController {
    private static SearchPeopleController instance = null;
    private UserResult chatmember;

    public static SearchPeopleController get() {
        if (instance == null) {
            instance = new SearchPeopleController();
        }
        return instance;
    }

    /**
     * Null until setData has been called.
     */
    public UserResult getData(){
        return chatmember;
    }

    public void setData(UserResult chatmember) {
        this.chatmember = chatmember;
    }
}
