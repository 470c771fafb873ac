/*
 * Inflates the new-chat layout and has no other behaviour.
 */
package com.brimelio.english;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class NewChatActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_chat);
    }
}
