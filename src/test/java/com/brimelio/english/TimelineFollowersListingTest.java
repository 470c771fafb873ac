package com.brimelio.english;

import static org.junit.Assert.assertTrue;

import android.content.Intent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The followers list that a timeline opens. */
@RunWith(RobolectricTestRunner.class)
public class TimelineFollowersListingTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void ownTimelineListsWhoFollowsMe() {
        // As MyTimelineFragment opens it.
        TimelineFollowersListing list = AppRunner.launch(TimelineFollowersListing.class,
                new Intent(RuntimeEnvironment.getApplication(), TimelineFollowersListing.class)
                        .putExtra("IsMyTimeLine", "true").putExtra("userID", ""));
        List<String> texts = AppRunner.visibleTexts(list.getWindow().getDecorView());
        for (int i = 0; i < 30 && !texts.contains("emma"); i++) {
            AppRunner.idle(200);
            texts = AppRunner.visibleTexts(list.getWindow().getDecorView());
        }
        // bob and emma follow alice; dev does not.
        assertTrue(texts.toString(), texts.contains("bob") && texts.contains("emma") && !texts.contains("dev"));
    }
}
