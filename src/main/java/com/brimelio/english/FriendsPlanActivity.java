package com.brimelio.english;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelio.english.fragment.ConnectionPlanFragment;

/**
 * The travel plans of the user's connections (ConnectionPlanFragment) on a screen of their own,
 * opened from a plan notification and from the people slider.
 */
public class FriendsPlanActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        ((TextView) findViewById(R.id.tv_host_title)).setText("Friends' plans");
        ImageView back = findViewById(R.id.iv_host_back);
        back.setOnClickListener(v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fl_host_container, new ConnectionPlanFragment())
                    .commit();
        }
    }
}
