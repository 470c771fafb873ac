package com.brimelio.english.EditProfile;

/**
 * One choice in DataChooser's list: its text and whether the user picked it.
 */
public class DataChooserModel {
    private String item_name;
    private boolean selected;

    public DataChooserModel(String item_name, boolean selected) {
        this.item_name = item_name;
        this.selected = selected;
    }

    public String getItem_name() {
        return item_name;
    }

    public boolean is_selected() {
        return selected;
    }

    public void set_selected(boolean selected) {
        this.selected = selected;
    }
}
