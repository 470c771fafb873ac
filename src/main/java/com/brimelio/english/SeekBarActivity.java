/*
 * Shows a screen where tapping the textPeople1 view opens FriendsPlanActivity on top of this one.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SeekBarActivity extends AppCompatActivity {
    public TextView textPeople1 ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seekbar);
        // The view must exist in activity_seekbar, or setting the listener below fails with a
        // NullPointerException.
        textPeople1 = (TextView) findViewById(R.id.textPeople1);

        textPeople1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(SeekBarActivity.this, FriendsPlanActivity.class);
                startActivity(intent);

            }
        });
    }
    }
