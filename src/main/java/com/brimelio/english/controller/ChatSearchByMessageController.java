/*
 * Holds a single MsgResult in one process-wide instance that get creates on its first call, so a
 * value stored through setData is read back by any later getData.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.chatSearchModel.MsgResult;

public class ChatSearchByMessageController {
    private static ChatSearchByMessageController instance = null;
    private MsgResult chatmember;

    public static ChatSearchByMessageController get() {
        if (instance == null) {
            instance = new ChatSearchByMessageController();
        }
        return instance;
    }

    /**
     * Null before the first setData.
     */
    public MsgResult getData(){
        return chatmember;
    }

    public void setData(MsgResult chatmember) {
        this.chatmember = chatmember;
    }
}
