/*
 * Shows the activity_confirm_payment_web layout; it keeps no state and runs no logic of its own.
 */
package com.brimelio.english;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class ConfirmPaymentWebActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment_web);
    }
}
