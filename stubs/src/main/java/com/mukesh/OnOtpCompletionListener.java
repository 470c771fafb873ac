// Stands in for OtpView's OnOtpCompletionListener (com.mukesh): told the code once every digit is in.
package com.mukesh;

public interface OnOtpCompletionListener {
    void onOtpCompleted(String otp);
}
