/*
 * Holds one FAQ entry read by Gson. Title and answer have only getters, while visible can also be
 * changed after parsing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One question and answer of the FAQ.
 */
public class FaqList {

    @SerializedName("title")
    private String title;

    @SerializedName("answer")
    private String answer;

    /**
     * Read from "visible" when present, otherwise false.
     */
    @SerializedName("visible")
    private boolean visible;

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
