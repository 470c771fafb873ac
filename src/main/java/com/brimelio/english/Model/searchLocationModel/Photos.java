/*
 * Holds the photo_reference string of one photo entry, read through Gson. It stays null when the
 * key is missing.
 */
package com.brimelio.english.Model.searchLocationModel;

import com.google.gson.annotations.SerializedName;

public class Photos {

    @SerializedName("photo_reference")
    private String photo_reference = null;


    public String getPhoto_reference() {
        return photo_reference;
    }

    public void setPhoto_reference(String photo_reference) {
        this.photo_reference = photo_reference;
    }

}
