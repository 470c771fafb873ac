/*
 * Makes a travel plan through MakePlanActivity and checks whether it is saved or refused. romePlan
 * fills the screen as a user would: two dates from date pickers, Rome from the place picker, a
 * spinner choice and a name. Each test then clicks add and declines the calendar question. A saved
 * plan closes the screen with a toast and shows up in MyPlanActivity with its dates. An end date
 * before the start keeps the screen open with an error toast.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Making a travel plan, signed in as alice, and finding it in My plans. */
@RunWith(RobolectricTestRunner.class)
public class MakePlanActivityTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    /**
     * Clicks the field, takes the date dialog it opened, sets the date and presses OK.
     * DatePickerDialog months are zero-based, so 2 means March.
     */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Opens MakePlanActivity as the travel-plan map's "make plan" button does, picks 3 March 2031
     * to endDay March, answers the place picker with Rome and names the plan.
     */
    private static MakePlanActivity romePlan(int endDay, String name) throws Exception {
        MakePlanActivity make = AppRunner.launch(MakePlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MakePlanActivity.class).putExtra("isMakePlan", true));
        pickDate(make, R.id.date1, 2031, 2, 3);
        pickDate(make, R.id.date2, 2031, 2, endDay);
        make.findViewById(R.id.text_go).performClick();
        // The place picker answers with the place the user chose.
        Intent picker = shadowOf(make).getNextStartedActivityForResult().intent;
        // The result carries a Place with id, name, address and coordinates under the
        // "places/place" extra.
        shadowOf(make).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("places/place",
                new Place("pl-rome", "Rome", "Rome, Italy", new LatLng(41.9028, 12.4964))));
        ((Spinner) make.findViewById(R.id.spinner_view_provide)).setSelection(4);
        ((EditText) make.findViewById(R.id.edittxtGiveIt)).setText(name);
        return make;
    }

    @Test
    public void madePlanIsSavedAndListedInMyPlans() throws Exception {
        MakePlanActivity make = romePlan(6, "Roman holiday");
        ((EditText) make.findViewById(R.id.edittxtNote)).setText("Pasta and ruins");
        // Idling lets the typed text and the picker result settle before add is clicked.
        AppRunner.idle(300);

        make.findViewById(R.id.addBtn).performClick();
        // "Add this plan to your calendar?" - No.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Saving goes through the network, so the test polls up to 50 steps of 100 ms for the
        // screen to finish.
        for (int i = 0; i < 50 && !make.isFinishing(); i++) {
            AppRunner.idle(100);
        }
        assertTrue("MakePlanActivity closes once the plan is made", make.isFinishing());
        assertEquals("Your plan has been created", ShadowToast.getTextOfLatestToast());

        MyPlanActivity mine = AppRunner.launch(MyPlanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPlanActivity.class));
        RecyclerView list = mine.findViewById(R.id.recycler_images);
        // Two items are expected after one is made, so the list scrolls to position 1 to bring the
        // second row into view.
        assertEquals(2, list.getAdapter().getItemCount());
        list.scrollToPosition(1);
        AppRunner.idle(300);
        String texts = String.join("\n", AppRunner.visibleTexts(list));
        assertTrue(texts, texts.contains("Roman holiday"));
        assertTrue(texts, texts.contains("Rome, Italy"));
        // 3 to 6 March counts both ends: 6 - 3 + 1 = 4 days.
        assertTrue(texts, texts.contains("2031-03-03 - 2031-03-06 (4 days)"));
    }

    @Test
    public void anEndDateTheDayBeforeTheStartIsRefused() throws Exception {
        // End day 2 is 2 March, one day before the 3 March start.
        MakePlanActivity make = romePlan(2, "Backwards trip");
        AppRunner.idle(300);

        make.findViewById(R.id.addBtn).performClick();
        // The calendar question is declined here too, and the refusal toast comes after it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        AppRunner.idle(1500);
        assertEquals("Plan end date should be in future or same as start date.", ShadowToast.getTextOfLatestToast());
        // A refused plan leaves the screen open.
        assertFalse(make.isFinishing());
    }
}
