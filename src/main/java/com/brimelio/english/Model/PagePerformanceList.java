package com.brimelio.english.Model;

import ee.b_2;

import java.util.List;

public class PagePerformanceList {

    /**
     * Explicitly null until set, so check it before iterating.
     */
    @b_2("result")
    private List<PagePerformance> result = null;

    public List<PagePerformance> getResult() {
        return result;
    }

    public void setResult(List<PagePerformance> result) {
        this.result = result;
    }
}
