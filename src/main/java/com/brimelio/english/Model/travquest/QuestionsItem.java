/*
 * Holds one question string that Gson parses from the "question" key; it is null if the key is
 * absent.
 */
package com.brimelio.english.Model.travquest;

import com.google.gson.annotations.SerializedName;

/**
 * One TravQuest question.
 */
public class QuestionsItem {

    @SerializedName("question")
    private String question;

    public String getQuestion() {
        return question;
    }
}
