/*
 * Keeps a single SuggestedPageItem in one shared instance created on demand; setDataa replaces it,
 * and getDataa returns the last stored item, or null before any store.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.suggestedpage.SuggestedPageItem;

public class LikedDetailController {
    private static LikedDetailController instance = null;
    private SuggestedPageItem detum;

    public static LikedDetailController get() {
        if (instance == null) {
            instance = new LikedDetailController();
        }
        return instance;
    }

    public SuggestedPageItem getDataa(){
        return detum;
    }

    public void setDataa(SuggestedPageItem detum) {
        this.detum = detum;
    }
}
