/*
 * Gson model for the connections response, holding the server message and the list of
 * ConnectionList entries, each set by field name through the annotations.
 */
package com.brimelio.english;

import com.brimelio.english.Model.ConnectionList;

import java.util.ArrayList;

public class ConnectedResponse {
    @com.google.gson.annotations.SerializedName("msg")
    private String msg;
    /**
     * The JSON key my_connection maps onto the field named list, so renaming the field is harmless
     * but changing the annotation value breaks parsing.
     */
    @com.google.gson.annotations.SerializedName("my_connection")
    private java.util.ArrayList<ConnectionList> list;

    /**
     * @return The msg
     */
    public String getMsg() {
        return msg;
    }

    /**
     * @param msg The msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ArrayList<ConnectionList> getList() {
        return list;
    }

    public void setList(ArrayList<ConnectionList> list) {
        this.list = list;
    }
}
