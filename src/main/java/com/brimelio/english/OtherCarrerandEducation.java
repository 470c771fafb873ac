/*
 * Displays the other career and education layout and does nothing else.
 */
package com.brimelio.english;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class OtherCarrerandEducation extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_career_and_education);
    }
}
