package com.brimelio.english.utils;

/**
 * Answer of BaseActivity.showAlertDialog: true for Yes, false for No.
 */
public interface onAlertDialogClick {
    void isPositiveButtonSelect(boolean select);
}
