package com.brimelio.english.Model;

import ee.b_2;

/**
 * Both counts are strings, so callers must parse them. They are null when never set.
 */
public class UnReadMessageCountModel {

@b_2("msg")
private String msg;

@b_2("no_of_messages")
private String noOfMessages;

@b_2("no_of_users")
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
