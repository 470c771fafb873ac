/*
 * Keeps one Datum in a lazily created shared instance; setDataa overwrites it and getDataa returns
 * the stored reference.
 */
package com.brimelio.english.controller;

import com.brimelio.english.Model.Datum;

public class TourDetailController {
    private static TourDetailController instance = null;
    private Datum detum;

    public static TourDetailController get() {
        if (instance == null) {
            instance = new TourDetailController();
        }
        return instance;
    }

    /**
     * Returns null before any setDataa call.
     */
    public Datum getDataa(){
        return detum;
    }

    public void setDataa(Datum detum) {
        this.detum = detum;
    }
}
