package com.brimelio.english.Model;

import ee.b_2;

import java.util.List;

public class ChatmemberResponse{

@b_2("msg")
private String msg;
/**
 * Starts null and stays null, not empty, when never set; check before iterating.
 */
@b_2("chatmembers")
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
