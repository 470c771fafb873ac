/*
 * Shows a fixed activation message in the info-message layout and leads the user on to the login
 * screen.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells the user the account is activated; the button (ActivityClickListener selector 1) goes on
 * to the login screen.
 */
public class ActivationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_message);
        ((TextView) findViewById(R.id.tv_info_message)).setText("Your account has been activated. You can log in.");
        Button login = findViewById(R.id.btn_info_action);
        login.setText("Log in");
        login.setOnClickListener(new ActivityClickListener(this, 1));
    }

    // Entry point used by ActivityClickListener
    public static void onActivationClick(ActivationActivity activity, View view) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts login in a fresh task, removing this screen and
        // everything beneath it from the back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
