/*
 * Robolectric tests that fill AddEventActivity as a user would. Before each test the backend is
 * started and alice is signed in. The helpers pick the image through the chooser screen, answer
 * the date screen either by running SelectDate or by faking its result, and tap the create button
 * by its label. The first test reads the event back from the events API. The second checks that
 * end dates before the start are cleared and that no event is sent.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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

    /**
     * Set by signIn; her username and token are used to query the events list afterwards.
     */
    private User alice;

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        alice = AppRunner.signIn("alice");
    }

    /** Opens the date screen from the form's field and hands its answer back, as the platform does. */
    private static void pickToday(AddEventActivity event, int field) throws Exception {
        event.findViewById(field).performClick();
        // peek, unlike get in pickDays, leaves the started intent queued. The intent is kept so
        // the result goes back under the same request.
        Intent asked = shadowOf(event).peekNextStartedActivityForResult().intent;
        Activity dates = AppRunner.follow(event, 2000);
        assertEquals(SelectDate.class, dates.getClass());
        dates.findViewById(R.id.daysButton).performClick();
        // Delivers the date screen's result code and intent to the form as the answer to that
        // request.
        shadowOf(event).receiveResult(asked, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
    }

    /** Chooses the first image of the media library for the event, as the form's image button offers it. */
    private static Activity chooseImage(AddEventActivity event) throws Exception {
        event.findViewById(R.id.upload_location_img).performClick();
        Activity choose = AppRunner.follow(event, 2000);
        choose.findViewById(R.id.media_library_tab).performClick();
        AppRunner.idle(300);
        RecyclerView media = choose.findViewById(R.id.media_recycler);
        // Waits up to 30 rounds of 100 ms for the library to list items. If none arrive,
        // getChildAt(0) is null and the test fails there.
        for (int i = 0; i < 30 && media.getChildCount() == 0; i++) {
            AppRunner.idle(100);
        }
        media.getChildAt(0).performClick();
        choose.findViewById(R.id.confirm_btn).performClick();
        return choose;
    }

    @Test
    public void scheduledEventIsListed() throws Exception {
        AddEventActivity event = AppRunner.launch(AddEventActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddEventActivity.class));

        // Finishing shows that confirming closed the chooser.
        assertTrue(chooseImage(event).isFinishing());

        ((EditText) event.findViewById(R.id.event_name)).setText("Sunset picnic");
        ((EditText) event.findViewById(R.id.event_location)).setText("Lisbon, Portugal");
        pickToday(event, R.id.start_date);
        // The end date is picked only after open_end_date is tapped, in the order the form is
        // used.
        event.findViewById(R.id.open_end_date).performClick();
        pickToday(event, R.id.end_date);
        ((EditText) event.findViewById(R.id.event_details)).setText("Bring a blanket.");
        tapCreate(event);
        // Polls for up to about 3 seconds for the form to close after the create request.
        for (int i = 0; i < 30 && !event.isFinishing(); i++) {
            AppRunner.idle(100);
        }
        assertEquals("Event successfully scheduled", ShadowToast.getTextOfLatestToast());
        assertTrue(event.isFinishing());

        // The events list now holds it, on today's date.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Reads page 1 of alice's events from the API directly. The new event is expected first,
        // with its start date in yyyy-MM-dd form.
        EventItem first = APIClient.getClient(event).create(ApiInterface.class)
                .getEvents(alice.getUsername(), alice.getToken(), "1").execute().body().getData().get(0);
        assertEquals("Sunset picnic", first.getEvent_name());
        assertEquals("Lisbon, Portugal", first.getEvent_location());
        assertEquals(today, first.getStart_date());
    }

    /** Opens the date screen from the form's field and hands back its answer for the given days (dd/MM/yyyy), as SelectDate gives it. */
    private static void pickDays(AddEventActivity event, int field, String start, String end) {
        event.findViewById(field).performClick();
        // get consumes the started intent, so SelectDate never runs. The result is faked with
        // RESULT_OK and the startDate and endDate extras.
        Intent asked = shadowOf(event).getNextStartedActivityForResult().intent;
        assertEquals(SelectDate.class.getName(), asked.getComponent().getClassName());
        shadowOf(event).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("startDate", start).putExtra("endDate", end));
    }

    private static void tapCreate(AddEventActivity event) {
        // Clicks every touchable button labelled Create event, then idles 500 ms so the form can
        // react.
        for (View v : event.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "Create event".contentEquals(((Button) v).getText())) {
                v.performClick();
            }
        }
        AppRunner.idle(500);
    }

    @Test
    public void anEndDateBeforeTheStartIsNotSent() throws Exception {
        AddEventActivity event = AppRunner.launch(AddEventActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddEventActivity.class));
        chooseImage(event);
        ((EditText) event.findViewById(R.id.event_name)).setText("Harbour swim");
        ((EditText) event.findViewById(R.id.event_location)).setText("Lisbon, Portugal");
        ((EditText) event.findViewById(R.id.event_details)).setText("Bring a towel.");
        TextView endField = event.findViewById(R.id.et_end_date);

        // The start moves past the end picked for it.
        pickDays(event, R.id.start_date, "10/05/2030", "10/05/2030");
        event.findViewById(R.id.open_end_date).performClick();
        pickDays(event, R.id.end_date, "12/05/2030", "12/05/2030");
        // Trace: the start is 10/05 and the end 12/05, then the start moves to 15/05. The end of
        // 12/05 now lies before it, so the end field is emptied and create only shows the toast.
        pickDays(event, R.id.start_date, "15/05/2030", "15/05/2030");
        assertEquals("", endField.getText().toString());
        tapCreate(event);
        assertEquals("Please enter Event Start Date and End Date", ShadowToast.getTextOfLatestToast());

        // A second end, before the start, replaces a valid one.
        pickDays(event, R.id.end_date, "20/05/2030", "20/05/2030");
        // An end of 20/05 is valid after a start of 15/05; picking 12/05 afterwards must still
        // empty the field.
        pickDays(event, R.id.end_date, "12/05/2030", "12/05/2030");
        assertEquals("", endField.getText().toString());
        tapCreate(event);
        assertEquals("Please enter Event Start Date and End Date", ShadowToast.getTextOfLatestToast());

        // The form stays open and the server holds no Harbour swim event, so neither tap sent one.
        assertFalse(event.isFinishing());
        assertEquals(0, APIClient.getClient(event).create(ApiInterface.class)
                .getEvents(alice.getUsername(), alice.getToken(), "1").execute().body().getData().stream()
                .filter(e -> "Harbour swim".equals(e.getEvent_name())).count());
    }
}
