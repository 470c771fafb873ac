/*
 * Only inflates event_detail_page, through the two-argument onCreate that Android uses for
 * activities that persist across reboots.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;

public class EventDetailPage extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.event_detail_page);
    }

}
