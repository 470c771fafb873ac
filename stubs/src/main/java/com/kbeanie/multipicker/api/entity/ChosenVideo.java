// Stands in for android-multipicker's ChosenVideo: a picked or recorded video, copied to a file of
// the app.
package com.kbeanie.multipicker.api.entity;

public class ChosenVideo extends ChosenFile {
}
