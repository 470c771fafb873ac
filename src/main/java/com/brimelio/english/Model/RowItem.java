package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a local spinner: a title and its value.
 */
public class RowItem {

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    public RowItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }
}
