/*
 * Carries an unread-message reply for Gson: the msg text plus counts of messages and of users,
 * both kept as strings under no_of_messages and no_of_users, so callers parse them before doing
 * arithmetic.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class UnReadMessageCountModel {

@SerializedName("msg")
private String msg;

@SerializedName("no_of_messages")
private String noOfMessages;

@SerializedName("no_of_users")
private String no_of_users;

public String getMsg() {
return msg;
}

public void setMsg(String msg) {
this.msg = msg;
}

public String getNoOfMessages() {
return noOfMessages;
}

public void setNoOfMessages(String noOfMessages) {
this.noOfMessages = noOfMessages;
}

    public String getNo_of_users() {
        return no_of_users;
    }

    public void setNo_of_users(String no_of_users) {
        this.no_of_users = no_of_users;
    }
}
