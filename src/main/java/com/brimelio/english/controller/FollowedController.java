/*
 * Holds one SuggestedListItem in a single instance built on the first get call, so one caller can
 * store it with setDataa and another can read it with getDataa.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.suggestedsellers.SuggestedListItem;

public class FollowedController {
    private static FollowedController instance = null;
    private SuggestedListItem detum;

    public static FollowedController get() {
        if (instance == null) {
            instance = new FollowedController();
        }
        return instance;
    }

    /**
     * Null until setDataa runs.
     */
    public SuggestedListItem getDataa(){
        return detum;
    }

    public void setDataa(SuggestedListItem detum) {
        this.detum = detum;
    }
}
