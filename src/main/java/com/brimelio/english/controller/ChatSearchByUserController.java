/*
 * Stores one chatSearchModel UserResult in a shared instance created on the first get call; each
 * setData overwrites the previous value and getData returns whatever was stored last.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.chatSearchModel.UserResult;

public class ChatSearchByUserController {
    private static ChatSearchByUserController instance = null;
    private UserResult chatmember;

    public static ChatSearchByUserController get() {
        if (instance == null) {
            instance = new ChatSearchByUserController();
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
