/*
 * Wraps a list of EventItem entries together with a success value kept as a string; both start
 * null and are set only through the setters.
 */
package com.brimelio.english.Model;

import java.util.List;

public class EventsResponse {

    private List<EventItem> data;
    private String success;

    public List<EventItem> getData() {
        return data;
    }

    public String getSuccess() {
        return success;
    }

    public void setData(List<EventItem> data) {
        this.data = data;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

}
