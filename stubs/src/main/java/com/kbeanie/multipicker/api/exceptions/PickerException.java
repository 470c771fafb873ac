// Stands in for android-multipicker's PickerException: a pick or capture that could not be
// started.
package com.kbeanie.multipicker.api.exceptions;

public class PickerException extends Exception {
    public PickerException(String message) {
        super(message);
    }
}
