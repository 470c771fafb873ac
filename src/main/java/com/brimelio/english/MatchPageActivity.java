/*
 * Screen that reads a user name from its launching intent and passes it on to UserProfileActivity
 * when the profile button is pressed; the back text closes the screen.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelio.english.Session.SharedPrefrences;

public class MatchPageActivity extends AppCompatActivity {

    public SharedPrefrences prefrences;

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.matchpage_activity);

        prefrences = new SharedPrefrences(getApplicationContext());

        TextView back = findViewById(R.id.back);

        Button profilebtn = findViewById(R.id.profilebtn);

        Bundle bundle = getIntent().getExtras();

        // getExtras() returns null when the intent has no extras, so this activity must be started
        // with a "userName" extra; the value is read once and captured by the click listener.
        String userName = bundle.getString("userName");

        profilebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), UserProfileActivity.class);
                // The key changes here from "userName" to "user_name", the key this screen passes
                // to UserProfileActivity.
                intent.putExtra("user_name", userName);
                startActivity(intent);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                finish();
            }

        });
    }
}
