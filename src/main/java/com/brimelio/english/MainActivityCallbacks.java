package com.brimelio.english;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import io.reactivex.functions.Consumer;

/**
 * MainActivity's callbacks in one class: the bottom navigation selection, the location
 * permission result and the in-app review request result.
 */
public final class MainActivityCallbacks implements BottomNavigationView.OnNavigationItemSelectedListener, Consumer<com.tbruyelle.rxpermissions2.Permission>, OnCompleteListener<ReviewInfo> {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        return activity.onBottomNavigationItemSelected(item);
    }

    @Override
    public void accept(com.tbruyelle.rxpermissions2.Permission permission) throws Exception {
        activity.onLocationPermission(permission);
    }

    /** Result of the in-app review request (rb.g_2 hands it on). */
    public void onComplete(Task<ReviewInfo> task) {
        activity.onReviewResult(task);
    }
}
