/*
 * Shows a prompt offering to create a new post. The yes option and the skip text open
 * PostActivity, while the no option and the back arrow open MainActivity. Each choice finishes
 * this screen so it is not left on the back stack.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brimelio.english.Session.BaseActivity;

public class CreateNewPostProfileComplete extends BaseActivity {
    public LinearLayout no_view_cancel, yes_create_newpost;
    public ImageView iv_back;
    public TextView view_skip_cam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_profile_complete_view);
        // All three init hooks have empty bodies here, so the views are found and wired directly
        // in onCreate after they return.
        initComponent();
        initData();
        initClickListner();
        no_view_cancel = (LinearLayout) findViewById(R.id.no_view_cancel);
        yes_create_newpost = (LinearLayout) findViewById(R.id.yes_create_newpost);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        view_skip_cam = (TextView) findViewById(R.id.view_skip_cam);

        yes_create_newpost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateNewPostProfileComplete.this, PostActivity.class);
                startActivity(intent);
                // Finishing after startActivity removes this prompt, so Back from the post screen
                // does not return to it.
                finish();
            }
        });

        no_view_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateNewPostProfileComplete.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        view_skip_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateNewPostProfileComplete.this, PostActivity.class);
                startActivity(intent);
                finish();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CreateNewPostProfileComplete.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void initComponent() {
    }

    @Override
    public void initClickListner() {
    }

    @Override
    public void initData() {
    }

    /**
     * Pointer-capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
