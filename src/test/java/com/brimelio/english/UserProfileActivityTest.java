/*
 * Tests UserProfileActivity for other users, after the @Before backend start and sign-in as alice.
 * waitFor polls the window's visible texts until a given text appears and returns the last read,
 * leaving the assertion to the caller. openDev launches dev's profile and waits for the name.
 * Tests cover a review shown in the full listing, a rating under a comma-decimal locale, the
 * no-rating label, accepting a received connection request, and the about section returning after
 * switching tabs.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Locale;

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
        // At most 50 reads with idles of 200. If the text never shows, the last read is returned,
        // so the caller's failure message lists what was on screen.
        for (int i = 0; i < 50 && !texts.contains(text); i++) {
            AppRunner.idle(200);
            texts = AppRunner.visibleTexts(activity.getWindow().getDecorView());
        }
        return texts;
    }

    @Test
    public void submittedReviewShowsInAllRatings() throws Exception {
        UserProfileActivity profile = openDev();

        ((RatingBar) profile.findViewById(R.id.rt_bar_user)).setRating(4);
        EditText review = profile.findViewById(R.id.et_review);
        review.setText("Best surf lesson in Kuta.");
        profile.findViewById(R.id.btn_submit_review).performClick();
        AppRunner.idle(1500);
        // An emptied review field is the sign that the submit succeeded.
        assertEquals("", review.getText().toString());

        profile.findViewById(R.id.tv_rating_all).performClick();
        Activity reviews = AppRunner.follow(profile, 2000);
        // The full-ratings click must start TimelineReviewListing, taken from follow with a limit
        // of 2000.
        assertEquals(TimelineReviewListing.class, reviews.getClass());
        List<String> texts = waitFor(reviews, "Best surf lesson in Kuta.");
        assertTrue(texts.toString(), texts.contains("Best surf lesson in Kuta.") && texts.contains("Alice Martin"));

        // Tapping the reviewer opens her timeline.
        reviews.findViewById(R.id.review_timeline).performClick();
        // getNextStartedActivity only returns the recorded intent. The target class and the
        // reviewer's userID extra are checked without starting it.
        Intent next = shadowOf(reviews).getNextStartedActivity();
        assertEquals(MyTimelineActivityNative.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("userID"));
    }

    private static UserProfileActivity openDev() {
        UserProfileActivity profile = AppRunner.launch(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user_name", "dev"));
        assertTrue(waitFor(profile, "Dev Patel").contains("Dev Patel"));
        return profile;
    }

    @Test
    public void aReviewIsAcceptedWhenTheDeviceWritesDecimalsWithAComma() {
        Locale before = Locale.getDefault();
        // The default locale is changed for the whole JVM, so finally restores it even when an
        // assertion fails, keeping later tests off German formatting.
        Locale.setDefault(Locale.GERMANY);
        try {
            UserProfileActivity profile = openDev();
            ((RatingBar) profile.findViewById(R.id.rt_bar_user)).setRating(4);
            EditText review = profile.findViewById(R.id.et_review);
            review.setText("Patient teacher.");
            profile.findViewById(R.id.btn_submit_review).performClick();
            AppRunner.idle(1500);
            // Cleared only when the backend takes the rating ("4.000", not "4,000").
            assertEquals("", review.getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void aUserNobodyReviewedShowsTheNoRatingLabel() {
        // dev has no reviews in the seed.
        UserProfileActivity profile = openDev();
        View rating = profile.findViewById(R.id.li_rating);
        // Polls while li_rating is still visible, at most 50 idles of 100, and expects it gone
        // once dev's empty reviews are handled.
        for (int i = 0; i < 50 && rating.getVisibility() == View.VISIBLE; i++) {
            AppRunner.idle(100);
        }
        assertEquals(View.GONE, rating.getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_no_rating).getVisibility());
    }

    @Test
    public void acceptingARequestReceivedConnectsTheTwoUsers() {
        // emma has asked alice to connect in the seed.
        UserProfileActivity profile = AppRunner.launch(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user_name", "emma"));
        // The label holds a line break, so the exact two-line text must match.
        assertTrue(waitFor(profile, "Request\nReceived").contains("Request\nReceived"));
        profile.findViewById(R.id.li_connect).performClick();
        AppRunner.idle(1500);

        // A fresh launch reloads the profile from the backend, so "Connected" proves the accept
        // was saved, not only drawn.
        UserProfileActivity again = AppRunner.launch(UserProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserProfileActivity.class).putExtra("user_name", "emma"));
        List<String> texts = waitFor(again, "Connected");
        assertTrue(texts.toString(), texts.contains("Connected"));
    }

    @Test
    public void backOnTheProfileTabTheAboutSectionShowsAgain() {
        UserProfileActivity profile = openDev();
        profile.findViewById(R.id.bt_career_education).performClick();
        profile.findViewById(R.id.bt_general_profile).performClick();
        // No idle runs between the clicks, so the about section must be shown again by the
        // general-profile click itself.
        assertEquals(View.VISIBLE, profile.findViewById(R.id.li_about_you).getVisibility());
    }
}
