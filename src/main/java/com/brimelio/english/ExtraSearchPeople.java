/*
 * Gson-mapped holder for a location, title and subtitle. The annotations bind JSON key "tile" to
 * title and "sub_tile" to sub_title, so renaming the fields does not affect parsing.
 */
package com.brimelio.english;

import com.google.gson.annotations.SerializedName;

public class ExtraSearchPeople {
    @SerializedName("location")
    private String location;

    public String getLocation() {
        return location;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTitle() {
        return title;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @SerializedName("sub_tile")

    private String sub_title;

    @SerializedName("tile")
    private String title;

}
