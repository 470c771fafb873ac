/*
 * Maps the send reply; messages holds one Message object, not a list, despite its plural key.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of action=send_message: the stored message.
 */
public class SendMessageResponse {

    /**
     * Primitive, so an absent status reads as false.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("msg")
    private String msg;

    @SerializedName("messages")
    private Message messages;

    public boolean getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public Message getMessages() {
        return messages;
    }
}
