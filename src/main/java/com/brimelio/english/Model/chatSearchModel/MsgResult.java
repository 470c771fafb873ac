/*
 * One chat-search hit read by Gson: the sender's username and the message text, both null when
 * their key is absent.
 */
package com.brimelio.english.Model.chatSearchModel;

import com.google.gson.annotations.SerializedName;

/**
 * One message found by the chat search.
 */
public class MsgResult {

    @SerializedName("username")
    private String username;

    @SerializedName("message")
    private String message;

    public String getUsername() {
        return username;
    }

    public String getMessage() {
        return message;
    }
}
