package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.EventItem;
import com.brimelio.english.Model.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Scheduling an event, signed in as alice: an image from her media library, today's dates, and the event listed. */
@RunWith(RobolectricTestRunner.class)
public class AddEventActivityTest {

    private User alice;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        alice = AppRunner.signIn("alice");
    }

    /** Opens the date screen from the form's field and hands its answer back, as the platform does. */
    private static void pickToday(AddEventActivity event, int field) throws Exception {
        event.findViewById(field).performClick();
        Intent asked = shadowOf(event).peekNextStartedActivityForResult().intent;
        Activity dates = AppRunner.follow(event, 2000);
        assertEquals(SelectDate.class, dates.getClass());
        dates.findViewById(R.id.daysButton).performClick();
        shadowOf(event).receiveResult(asked, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
    }

    @Test
    public void scheduledEventIsListed() throws Exception {
        AddEventActivity event = AppRunner.launch(AddEventActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddEventActivity.class));

        event.findViewById(R.id.upload_location_img).performClick();
        Activity choose = AppRunner.follow(event, 2000);
        choose.findViewById(R.id.media_library_tab).performClick();
        AppRunner.idle(300);
        RecyclerView media = choose.findViewById(R.id.media_recycler);
        for (int i = 0; i < 30 && media.getChildCount() == 0; i++) {
            AppRunner.idle(100);
        }
        media.getChildAt(0).performClick();
        choose.findViewById(R.id.confirm_btn).performClick();
        assertTrue(choose.isFinishing());

        ((EditText) event.findViewById(R.id.event_name)).setText("Sunset picnic");
        ((EditText) event.findViewById(R.id.event_location)).setText("Lisbon, Portugal");
        pickToday(event, R.id.start_date);
        event.findViewById(R.id.open_end_date).performClick();
        pickToday(event, R.id.end_date);
        ((EditText) event.findViewById(R.id.event_details)).setText("Bring a blanket.");
        for (View v : event.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "Create event".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        for (int i = 0; i < 30 && !event.isFinishing(); i++) {
            AppRunner.idle(100);
        }
        assertEquals("Event successfully scheduled", ShadowToast.getTextOfLatestToast());
        assertTrue(event.isFinishing());

        // The events list now holds it, on today's date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        EventItem first = APIClient.getClient(event).create(ApiInterface.class)
                .getEvents(alice.getUsername(), alice.getToken(), "1").execute().body().getData().get(0);
        assertEquals("Sunset picnic", first.getEvent_name());
        assertEquals("Lisbon, Portugal", first.getEvent_location());
        assertEquals(today, first.getStart_date());
    }
}
