/*
 * Keeps one blog Datum in a lazily created single instance, so one caller can store it with
 * setDataa and another can read it back. Reads return null until something is set.
 */
package com.brimelio.english.Model;

import com.brimelio.english.Model.Blogs.Datum;

public class BlogDetailController {

    private static BlogDetailController instance = null;
    private Datum detum;

    public static BlogDetailController get() {
        if (instance == null)
            instance = new BlogDetailController();
        return instance;
    }

    public Datum getDataa() {
        return detum;
    }

    public void setDataa(Datum detum) {
        this.detum = detum;
    }
}
