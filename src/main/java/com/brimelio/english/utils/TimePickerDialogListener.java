package com.brimelio.english.utils;

/**
 * Gets the time picked in Utility.timePickerDialog ("h:mm AM") with the caller's request code.
 */
public interface TimePickerDialogListener {
    void getSelectedTime(String selectedTime, int order);
}
