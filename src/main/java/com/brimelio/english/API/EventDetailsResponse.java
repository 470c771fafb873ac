/*
 * Wraps an event details reply: Gson fills msg from the "msg" key and data from the nested "data"
 * object, which becomes an EventData.
 */
package com.brimelio.english.API;

import com.google.gson.annotations.SerializedName;

public class EventDetailsResponse {
    @SerializedName("msg")
    private String msg;

    public EventData getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(EventData data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @SerializedName("data")
    private EventData data;
}
