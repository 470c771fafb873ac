/*
 * Hosts ImgVidNativeFragment inside the shared fragment-host layout. onCreate calls initComponent,
 * which sets the title, then initData, which builds the fragment for the signed-in user's own
 * account, then initClickListner, which wires the back arrow.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.fragment.ImgVidNativeFragment;

/**
 * The signed-in user's own photos and videos (ImgVidNativeFragment for the user's own id), opened
 * from the user's timeline.
 */
public class PhotoVideoActivity extends BaseActivity {
    /**
     * Kept so onCoverUpdate can reach the fragment; it is set in initData during onCreate.
     */
    private ImgVidNativeFragment imgVidFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        ((TextView) findViewById(R.id.tv_host_title)).setText("Photos & Videos");
    }

    @Override
    public void initData() {
        // All three arguments come from the stored user data. The third is the user's own wp user
        // id, so the grid shows the user's own media.
        imgVidFragment = new ImgVidNativeFragment(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), prefrences.getUserData().getWpuserid());
        // replace rather than add, so the container holds only this fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_host_container, imgVidFragment).commit();
    }

    @Override
    public void initClickListner() {
        ImageView back = findViewById(R.id.iv_host_back);
        back.setOnClickListener(v -> finish());
    }

    /** A new cover picture was set: the grid reloads. */
    public void onCoverUpdate(Boolean status) {
        // Passes the status straight to the fragment held in imgVidFragment.
        imgVidFragment.onCoverUpdate(status);
    }
}
