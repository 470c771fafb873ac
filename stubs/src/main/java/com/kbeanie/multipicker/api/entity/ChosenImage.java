// Stands in for android-multipicker's ChosenImage: a picked or taken picture, copied to a file of
// the app.
package com.kbeanie.multipicker.api.entity;

public class ChosenImage extends ChosenFile {
}
