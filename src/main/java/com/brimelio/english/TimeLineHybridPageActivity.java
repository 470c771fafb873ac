/*
 * Reads a page url from its intent and shows a loading dialog with a back button, but only when a
 * token is stored. onCreate sets the layout, replaces the shared prefrences with a new
 * SharedPrefrences and checks getToken. If it is non-null, onCreate runs initComponent, which
 * reads the url extra, shows the dialog, wires the back icon and calls initData.
 */
package com.brimelio.english;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

/**
 * Screen that receives a page url through its intent.
 */
public class TimeLineHybridPageActivity extends BaseActivity {
    public ImageView ivBack;
    private ProgressDialog progressDialog;
    private String url;

    @Override
    public void initComponent() {
        url = getIntent().getStringExtra("url");
        Log.d("URL", url);
        progressDialog = new ProgressDialog(TimeLineHybridPageActivity.this);
        progressDialog.setMessage("Please wait Loading...");
        progressDialog.show();
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeLineHybridPageActivity.this.finish();
            }
        });
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_scheme);
        // Assigns the BaseActivity-wide prefrences that other screens, such as TagFriendActivity,
        // also read.
        prefrences = new SharedPrefrences(this);
        // With no token, initComponent never runs: no dialog appears and the back icon has no
        // listener, though the system back key still closes the screen.
        if (prefrences.getToken() != null) {
            initComponent();
            initClickListner();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
