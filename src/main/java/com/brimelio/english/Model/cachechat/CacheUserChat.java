/*
 * Pairs a user id with that chat's message list so the two can be stored and read back together as
 * JSON under the same keys.
 */
package com.brimelio.english.Model.cachechat;

import com.brimelio.english.Model.Message;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The cached messages of one chat, kept in SharedPrefrences.
 */
public class CacheUserChat {

    @SerializedName("user_id")
    private String userId;

    /**
     * The setter stores the given list reference itself, so later changes to that list show up
     * here.
     */
    @SerializedName("messages")
    private List<Message> messages;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }
}
