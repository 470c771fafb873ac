/*
 * Wraps the FAQ entries read from "faqlist"; null when the key is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the FAQ list.
 */
public class FaqResponse {

    @SerializedName("faqlist")
    private List<FaqList> faqlist;

    public List<FaqList> getFaqlist() {
        return faqlist;
    }
}
