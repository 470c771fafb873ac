/*
 * Signs alice in on a seeded backend, deletes the first plan in her list, then opens My plans
 * again to check that the empty state replaces the list.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My plans, signed in as alice: deleting her Bali plan. */
@RunWith(RobolectricTestRunner.class)
public class MyPlanActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    /**
     * Each call launches a new MyPlanActivity, so the second open reads the plans afresh rather
     * than reusing the first screen.
     */
    private static MyPlanActivity open() {
        return AppRunner.launch(MyPlanActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyPlanActivity.class));
    }

    @Test
    public void deletingAPlan() {
        MyPlanActivity mine = open();
        RecyclerView list = mine.findViewById(R.id.recycler_images);
        String texts = String.join("\n", AppRunner.visibleTexts(list));
        assertTrue(texts, texts.contains("Bali escape"));

        // Child 0 is the first laid-out row, which the text check above expects to be the Bali
        // plan.
        list.getChildAt(0).findViewById(R.id.del).performClick();
        AppRunner.idle(1000);
        assertEquals("Plan deleted", ShadowToast.getTextOfLatestToast());
        // Zero items means the adapter dropped the row itself, not just the server.
        assertEquals(0, list.getAdapter().getItemCount());

        // Opened again, My plans has none and offers to plan a trip.
        mine = open();
        // Reopened with no plans, the list is GONE and travelLayout takes its place.
        assertEquals(View.GONE, mine.findViewById(R.id.recycler_images).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.travelLayout).getVisibility());
    }
}
