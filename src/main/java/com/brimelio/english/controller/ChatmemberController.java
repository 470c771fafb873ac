/*
 * Shares a single Chatmember between callers through one instance that get builds on demand;
 * setData swaps the held object and getData returns it unchanged.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.Chatmember;

public class ChatmemberController {
    private static ChatmemberController instance = null;
    private Chatmember chatmember;

    public static ChatmemberController get() {
        if (instance == null) {
            instance = new ChatmemberController();
        }
        return instance;
    }

    /**
     * Null until setData runs.
     */
    public Chatmember getData(){
        return chatmember;
    }

    public void setData(Chatmember chatmember) {
        this.chatmember = chatmember;
    }
}
