/*
 * Robolectric tests of PlanLocationActivity, the screen showing one travel plan and its map. It is
 * reached either by tapping a plan in TravPlanDetailActivity's list or by launching it with a plan
 * id as a notification does. Each test starts the backend and signs in first.
 * openPlanFromNotification polls until the screen's plan model has loaded, so that later
 * assertions see fetched data. The tests cover the shown details and images, the directions link,
 * joining and leaving with the stored status read back through the API, and sharing the plan image
 * through a content URI.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.TravPlanResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** One plan on its map, signed in as alice: a plan picked on a traveller's page, and one opened from a notification. */
@RunWith(RobolectricTestRunner.class)
public class PlanLocationActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void aPickedPlanShowsItsPlaceNotesAndImages() throws Exception {
        // Alice's own page, as the plans map opens it for her Bali plan's marker.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TravPlanDetailActivity.class)
                .putExtra("selectedName", "Alice Martin").putExtra("selectedUserID", "1").putExtra("selectedPlanID", "1")
                .putExtra("selectedLocation", "Bali").putExtra("selectedDays", "10")
                .putExtra("selectedStartdatee", "2030-08-01").putExtra("selectedMutual", "1")
                .putExtra("selectedLat", -8.4095).putExtra("selectedLong", 115.1889)
                .putExtra("currentLat", 1.3521).putExtra("currentLong", 103.8198);
        // The detail screen lists the selected user's plans from these extras, and its first row
        // is tapped to open that plan's screen.
        TravPlanDetailActivity detail = AppRunner.launch(TravPlanDetailActivity.class, intent);
        ((RecyclerView) detail.findViewById(R.id.recyclerView_PLans)).getChildAt(0).performClick();
        PlanLocationActivity plan = (PlanLocationActivity) AppRunner.follow(detail, 2000);
        AppRunner.idle(500);

        List<String> texts = AppRunner.visibleTexts(plan.getWindow().getDecorView());
        // containsAll ignores order, so this checks only that each name, date, place, title and
        // note appears somewhere on screen. The list is printed on failure.
        assertTrue(texts.toString(), texts.containsAll(List.of("Alice Martin", "2030-08-01", "Bali", "Bali escape", "Beaches and temples")));
        assertEquals(1, plan.imagesRecycler.getAdapter().getItemCount());
        assertEquals(1, ((ViewGroup) plan.mapFragment.getView()).getChildCount());
    }

    @Test
    public void directionsToAPlanOpenedFromANotificationStartFromTheUsersPosition() throws Exception {
        PlanLocationActivity plan = openPlanFromNotification();

        plan.findViewById(R.id.button_start_plandetails).performClick();
        AppRunner.idle(1500);

        // The maps app and the directions link to the plan's place; the link is started last.
        String directions = shadowOf(plan).getNextStartedActivity().getDataString();
        // The link must end with the plan's own coordinates as its destination. Any "null" in it
        // means a position was missing when the link was built.
        assertTrue(directions, directions.endsWith("daddr=" + plan.dataplanModel.getCoordiantes()));
        assertFalse(directions, directions.contains("null"));
    }

    @Test
    public void joiningAndLeavingAPlanOpenedFromANotification() throws Exception {
        PlanLocationActivity plan = openPlanFromNotification();
        AppRunner.idle(300);
        String texts = String.join("\n", AppRunner.visibleTexts(plan.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Carla Ruiz") && texts.contains("Rome"));
        // Before joining, the toggle reads "Join". A successful join switches it to "unjoin", and
        // the stored join status must change to match.
        assertEquals("Join", ((TextView) plan.findViewById(R.id.tv_join)).getText().toString());

        plan.findViewById(R.id.join_button).performClick();
        AppRunner.idle(1000);

        assertEquals("Plan joined successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("unjoin", ((TextView) plan.findViewById(R.id.tv_join)).getText().toString());
        // Reading the plan back through the endpoint used for notification plans checks the
        // backend's state, not only the screen.
        TravPlanResponse.plan stored = APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class)
                .get_friends_plan_notification("alice", "tok-alice", "2").execute().body()
                .getPlanArrayList().get(0);
        assertEquals("unjoin", stored.getJoinStatus());
        // getMutFriendsCount is expected to be 1 once the join is stored.
        assertEquals(1, stored.getMutFriendsCount());

        plan.findViewById(R.id.join_button).performClick();
        // Polls up to 50 times, 100 ms apart (about 5 s), for the leave toast. Until the leave
        // request completes, the latest toast still reads the join message.
        for (int i = 0; i < 50 && !"Plan left successfully".equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppRunner.idle(100);
        }

        assertEquals("Plan left successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Join", ((TextView) plan.findViewById(R.id.tv_join)).getText().toString());
        assertEquals("Join", APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class)
                .get_friends_plan_notification("alice", "tok-alice", "2").execute().body()
                .getPlanArrayList().get(0).getJoinStatus());
    }

    @Test
    public void sharingAPlanHandsTheChooserItsImageAsAContentUriTheChosenAppMayRead() throws Exception {
        PlanLocationActivity plan = openPlanFromNotification();
        AppRunner.idle(300);

        plan.findViewById(R.id.popup_share).performClick();

        // A file:// stream throws FileUriExposedException on Android 7 and later; the provider's URI is readable.
        Intent share = AppRunner.nextStarted(plan, 5000).getParcelableExtra(Intent.EXTRA_INTENT);
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // Without the read-grant flag, the app picked in the chooser could not open the content
        // URI.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Opening and closing the stream shows that the URI resolves through the app's provider.
        // openInputStream throws if nothing is behind it.
        plan.getContentResolver().openInputStream(stream).close();
    }

    /** Carla's Rome plan (2), opened as a notification opens it, once its details have loaded. */
    private static PlanLocationActivity openPlanFromNotification() {
        PlanLocationActivity plan = AppRunner.launch(PlanLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanLocationActivity.class)
                        .putExtra("check_val", "2").putExtra("planID", "2"));
        // Waits up to about 3 s for dataplanModel. It can still be null on return if the details
        // never loaded.
        for (int i = 0; i < 30 && plan.dataplanModel == null; i++) {
            AppRunner.idle(100);
        }
        return plan;
    }
}
