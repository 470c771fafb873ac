/*
 * Wraps the JSON result array as a list of PagePerformance items; the list stays null when the key
 * is missing.
 */
package com.brimelio.english.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagePerformanceList {

    @SerializedName("result")
    private List<PagePerformance> result = null;

    public List<PagePerformance> getResult() {
        return result;
    }

    public void setResult(List<PagePerformance> result) {
        this.result = result;
    }
}
