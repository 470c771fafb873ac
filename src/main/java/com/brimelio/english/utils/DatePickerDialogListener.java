package com.brimelio.english.utils;

/**
 * Gets the date picked in Utility.datePickerDialog ("d/M/yyyy") with the caller's request id.
 */
public interface DatePickerDialogListener {
    void getSelectedDate(String selectedDate, int order);
}
