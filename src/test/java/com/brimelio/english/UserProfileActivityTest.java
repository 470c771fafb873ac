package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Another user's profile (dev) seen by alice: writing a review. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    private static List<String> waitFor(Activity activity, String text) {
        List<String> texts = AppRunner.visibleTexts(activity.getWindow().getDecorView());
        for (int i = 0; i < 50 && !texts.contains(text); i++) {
            AppRunner.idle(200);
            texts = AppRunner.visibleTexts(activity.getWindow().getDecorView());
        }
        return texts;
    }

    @Test
    public void submittedReviewShowsInAllRatings() throws Exception {
        UserProfileActivity profile = AppRunner.launch(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user_name", "dev"));
        assertTrue(waitFor(profile, "Dev Patel").contains("Dev Patel"));

        ((RatingBar) profile.findViewById(R.id.rt_bar_user)).setRating(4);
        EditText review = profile.findViewById(R.id.et_review);
        review.setText("Best surf lesson in Kuta.");
        profile.findViewById(R.id.btn_submit_review).performClick();
        AppRunner.idle(1500);
        assertEquals("", review.getText().toString());

        profile.findViewById(R.id.tv_rating_all).performClick();
        Activity reviews = AppRunner.follow(profile, 2000);
        assertEquals(TimelineReviewListing.class, reviews.getClass());
        List<String> texts = waitFor(reviews, "Best surf lesson in Kuta.");
        assertTrue(texts.toString(), texts.contains("Best surf lesson in Kuta.") && texts.contains("Alice Martin"));

        // Tapping the reviewer opens her timeline.
        reviews.findViewById(R.id.review_timeline).performClick();
        Intent next = shadowOf(reviews).getNextStartedActivity();
        assertEquals(MyTimelineActivityNative.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("userID"));
    }
}
