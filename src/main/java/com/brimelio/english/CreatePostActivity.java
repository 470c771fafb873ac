/*
 * Builds a two-tab pager labelled Photo and Video, but only once write-storage permission is held.
 * Below API 23 the tabs are set up at once. Otherwise storage and camera permissions are requested
 * with code 22, and the tabs are built when the result grants the first permission. Activity
 * results are passed on to every fragment in the support fragment manager, so the pager's pages
 * receive them too.
 */
package com.brimelio.english;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimelio.english.Adapter.CreatePostPagerAdapter;
import com.brimelio.english.Session.BaseActivity;

import androidx.core.app.ActivityCompat;

public class CreatePostActivity extends BaseActivity {

    public FragmentPagerAdapter adapterViewPager;
    public ViewPager vpPager;
    public TabLayout tabs;

    @Override
    public void initComponent() {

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

        setContentView(R.layout.create_post_activity);
        vpPager = (ViewPager) findViewById(R.id.createPostViewPager);
        tabs = (TabLayout) findViewById(R.id.tabs);
        // Runs after vpPager and tabs are looked up, because setupTab uses both. The returned
        // boolean is ignored here.
        checkWritepermission();
    }


    private boolean checkWritepermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                setupTab(vpPager);
                return true;
            }
            //request permission
            Log.v("TAG", "Permission is revoked");
            // Request code 22 must match the case in onRequestPermissionsResult. Write storage is
            // first in this array, and only its result is checked later.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA}, 22);
            return false;
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            setupTab(vpPager);
            return true;
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each fragment attached to the support manager gets the same requestCode, resultCode and
        // data, so each fragment must tell for itself whether the result is meant for it.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.d("TRIPSITE LOG",requestCode +"");
        switch (requestCode) {
            case 22:
                // Index 0 is WRITE_EXTERNAL_STORAGE, the first entry of the request array. The
                // read and camera results are not consulted. An empty array, such as from a
                // cancelled request, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupTab(vpPager);
                } else {
                    // The user hit Don't Allow.
                    Toast.makeText(this, "No Write Storage Permissions ", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void setupTab(ViewPager vpPager) {
        adapterViewPager = new CreatePostPagerAdapter(getSupportFragmentManager());
        vpPager.setAdapter(adapterViewPager);
        tabs.setupWithViewPager(vpPager);
        // ViewPager raises limits below 1 to its default of 1, so the page beside the current one
        // is still kept alive.
        vpPager.setOffscreenPageLimit(0);
        // Tabs exist only after setupWithViewPager reads the adapter, so these calls must follow
        // it. They assume the adapter has at least two pages.
        tabs.getTabAt(0).setText("Photo");
        tabs.getTabAt(1).setText("Video");
    }







}
