// Stands in for android-multipicker's ChosenFile: a picked file, copied to a file of the app.
package com.kbeanie.multipicker.api.entity;

public class ChosenFile {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
