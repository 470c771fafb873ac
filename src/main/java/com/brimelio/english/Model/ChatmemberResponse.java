/*
 * Holds a reply message and the list of chat members decoded from JSON.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatmemberResponse{

@SerializedName("msg")
private String msg;
/**
 * Stays null when the chatmembers key is absent, so check before iterating.
 */
@SerializedName("chatmembers")
private List<Chatmember> chatmembers = null;

public List<Chatmember> getChatmembers() {
return chatmembers;
}

public String getMsg() {
return msg;
}

public void setChatmembers(List<Chatmember> chatmembers) {
this.chatmembers = chatmembers;
}

public void setMsg(String msg) {
this.msg = msg;
}

}
