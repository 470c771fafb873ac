// Stand-in for Play Core's in-app review (com.google.android.play.core.review), which stays off
// the class path: with no Play Store to show the review dialog, the flow completes at once, as
// the real one does when no dialog is shown.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public interface ReviewManager {
    default Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return new Task<Void>() {
            @Override
            public Task<Void> addOnCompleteListener(OnCompleteListener<Void> listener) {
                listener.onComplete(this);
                return this;
            }

            @Override
            public Void getResult() {
                return null;
            }

            @Override
            public boolean isSuccessful() {
                return true;
            }
        };
    }
}
