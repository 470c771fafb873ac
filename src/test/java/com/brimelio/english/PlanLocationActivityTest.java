package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.SharedPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A plan opened from a notification (by its id), signed in as alice: joining Carla's Rome weekend. */
@RunWith(RobolectricTestRunner.class)
public class PlanLocationActivityTest {

    private static ApiInterface api() {
        return APIClient.getClient(RuntimeEnvironment.getApplication()).create(ApiInterface.class);
    }

    @Test
    public void joiningAPlanOpenedFromANotification() throws Exception {
        AppRunner.backend();
        User alice = api().doLogin("alice", "alice123").execute().body();
        new SharedPrefrences(RuntimeEnvironment.getApplication()).setUserData(alice);
        PlanLocationActivity plan = AppRunner.launch(PlanLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlanLocationActivity.class)
                        .putExtra("check_val", "2").putExtra("planID", "2"));
        for (int i = 0; i < 30 && plan.dataplanModel == null; i++) {
            AppRunner.idle(100);
        }
        AppRunner.idle(300);
        String texts = String.join("\n", AppRunner.visibleTexts(plan.getWindow().getDecorView()));
        assertTrue(texts, texts.contains("Carla Ruiz") && texts.contains("Rome"));
        assertEquals("Join", ((TextView) plan.findViewById(R.id.tv_join)).getText().toString());

        plan.findViewById(R.id.join_button).performClick();
        AppRunner.idle(1000);

        assertEquals("Plan joined successfully", ShadowToast.getTextOfLatestToast());
        TravPlanResponse.plan stored = api().get_friends_plan_notification("alice", "tok-alice", "2").execute().body()
                .getPlanArrayList().get(0);
        assertEquals("unjoin", stored.getJoinStatus());
        assertEquals(1, stored.getMutFriendsCount());
    }
}
