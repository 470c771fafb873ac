/*
 * Shows a fixed confirmation text in the shared info-message layout and relabels its single
 * button. The button opens MyOrderListActivity.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown once a tour payment has been confirmed; the button opens the user's orders.
 */
public class PaymentConfirmationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_message);
        ((TextView) findViewById(R.id.tv_info_message)).setText("Your payment has been confirmed. Thank you!");
        Button orders = findViewById(R.id.btn_info_action);
        orders.setText("My orders");
        orders.setOnClickListener(v -> {
            startActivity(new Intent(this, MyOrderListActivity.class));
            // Finishing here means back from the order list does not return to this confirmation.
            finish();
        });
    }
}
