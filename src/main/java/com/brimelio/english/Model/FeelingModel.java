/*
 * Holds one pick-list choice built in code. The constructor sets its text, selected flag and
 * position, and the Gson keys apply only if it is serialized or parsed.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

/**
 * One choice in a local pick list (moods, price ranges).
 */
public class FeelingModel {

    @SerializedName("mood")
    private String mood;

    @SerializedName("selected")
    private boolean selected;

    @SerializedName("position")
    private int position;

    public FeelingModel(String mood, boolean selected, int position) {
        this.mood = mood;
        this.selected = selected;
        this.position = position;
    }

    public String getMood() {
        return mood;
    }

    public int getPosition() {
        return position;
    }
}
