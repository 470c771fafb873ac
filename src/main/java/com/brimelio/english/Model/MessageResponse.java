/*
 * Maps the conversation reply: Gson turns each element of messages into a Message and also fills
 * the block flag, the connection status text and a wp_user_id.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of action=get_messages: the conversation and whether it is blocked.
 */
public class MessageResponse {

    /**
     * A primitive, so a reply without block reads as false.
     */
    @SerializedName("block")
    private boolean block;

    @SerializedName("connection_list_status")
    private String connection_list_status;

    @SerializedName("wp_user_id")
    private String wpUserId;

    @SerializedName("messages")
    private List<Message> messages;

    public boolean isBlock() {
        return block;
    }

    public String getConnection_list_status() {
        return connection_list_status;
    }

    public String getWpUserId() {
        return wpUserId;
    }

    public List<Message> getMessages() {
        return messages;
    }
}
