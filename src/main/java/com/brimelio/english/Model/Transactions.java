/*
 * Maps one coin transaction from the type, comment, present_balance and time keys. Balance and
 * time are strings, so arithmetic or date handling needs parsing by the caller.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One coin transaction.
 */
public class Transactions {

    @SerializedName("type")
    private String type;

    @SerializedName("comment")
    private String comment;

    @SerializedName("present_balance")
    private String present_balance;

    @SerializedName("time")
    private String time;

    public String getType() {
        return type;
    }

    public String getComment() {
        return comment;
    }

    public String getPresent_balance() {
        return present_balance;
    }

    public String getTime() {
        return time;
    }
}
