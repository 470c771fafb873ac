/*
 * Holds a reply message and the number of chats to sellers, both decoded by Gson as Strings.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

public class ChatToSellersModel {

    @SerializedName("msg")
    private String msg;
    /**
     * The count is a String, so convert it with Integer.parseInt before comparing or adding.
     */
    @SerializedName("no_of_chats_to_sellers")
    private String noOfChatsToSellers;

    public String getMsg() {
        return msg;
    }

    public String getNoOfChatsToSellers() {
        return noOfChatsToSellers;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNoOfChatsToSellers(String noOfChatsToSellers) {
        this.noOfChatsToSellers = noOfChatsToSellers;
    }
}
