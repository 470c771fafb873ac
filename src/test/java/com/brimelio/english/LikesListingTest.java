/*
 * Checks LikesListing, the screen listing who liked a feed post, launched with the "totalcount"
 * and "feedID" extras that a timeline passes. One test adds a like to post 1 through the API
 * before launch, then expects three names in the list and the count shown. The other stops the
 * backend server before launch and expects the progress bar to be hidden once the request fails.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Who liked a post, signed in as alice. */
@RunWith(RobolectricTestRunner.class)
public class LikesListingTest {

    @Test
    public void showsThePeopleWhoLikedThePost() throws Exception {
        AppRunner.backend();
        ApiInterface api = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
        AppRunner.signIn("alice");
        // Liking post 1 as emma before launch puts her in the list, which is why Emma Brown is the
        // third of the three expected names.
        api.likePost("emma", "tok-emma", "1").execute();

        // As alice's timeline starts it from a post's like count.
        LikesListing likes = AppRunner.launch(LikesListing.class, new Intent(RuntimeEnvironment.getApplication(), LikesListing.class)
                .putExtra("totalcount", "3").putExtra("feedID", "1"));

        assertEquals("[Bob Tan, Carla Ruiz, Emma Brown]", AppRunner.visibleTexts(likes.findViewById(R.id.followersRecycler)).toString());
        assertEquals("3", AppRunner.visibleTexts(likes.findViewById(R.id.like_count_view)).get(0));
    }

    @Test
    public void aFailedRequestStopsTheProgress() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
        // No backend answers: the likes request fails.
        AppRunner.server.stop();
        LikesListing likes = AppRunner.launch(LikesListing.class, new Intent(RuntimeEnvironment.getApplication(), LikesListing.class)
                .putExtra("totalcount", "2").putExtra("feedID", "1"));

        // GONE, not INVISIBLE: the failure path must remove the bar from the layout.
        assertEquals(View.GONE, likes.findViewById(R.id.progressBar).getVisibility());
    }
}
