/*
 * Drives DataChooser opened for a height with a default of 168: the height field is touched to
 * raise the picker dialog, and the picker's set button is pressed. One test checks that the picked
 * value reaches the field and, after save, the result intent under "selected_data". The other
 * stops the server before launch, so the picker has no list to pick from and the field must keep
 * the default.
 */
package com.brimelio.english;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.brimelio.english.EditProfile.DataChooser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The profile's chooser, opened for the height as the settings screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class DataChooserTest {

    @Before
    public void signIn() throws Exception {
        // The backend is brought up before signing in, and signIn stores alice as the current user
        // for the screens launched below.
        AppRunner.backend();
        AppRunner.signIn("alice");
    }

    @Test
    public void heightPickedFromTheBackendListIsReturned() {
        DataChooser chooser = AppRunner.launch(DataChooser.class, new Intent(RuntimeEnvironment.getApplication(), DataChooser.class)
                .putExtra("contentType", "height").putExtra("defaultValue", "168"));
        TextView height = chooser.findViewById(R.id.tv_heightPicker);
        // The picker is opened by a raw ACTION_UP touch rather than performClick, with down time
        // and event time both set to now and coordinates 0,0.
        long now = SystemClock.uptimeMillis();
        height.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        // The most recently shown dialog is the picker that the touch just opened.
        Dialog picker = ShadowDialog.getLatestDialog();

        // The picker opens at its 66th height.
        picker.findViewById(R.id.bt_set).performClick();
        // The field now holds the picker's value, not the 168 default passed in the intent.
        assertEquals("165", height.getText().toString());

        // Saving finishes the chooser, so its result code and intent can be read through the
        // shadow.
        chooser.findViewById(R.id.btSaveHeight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("165", shadowOf(chooser).getResultIntent().getStringExtra("selected_data"));
    }

    @Test
    public void settingTheHeightWhenTheHeightsFailedToLoadKeepsTheShownHeight() {
        // With the server stopped before launch, the heights request fails and the picker opens
        // with nothing loaded.
        AppRunner.server.stop();
        DataChooser chooser = AppRunner.launch(DataChooser.class, new Intent(RuntimeEnvironment.getApplication(), DataChooser.class)
                .putExtra("contentType", "height").putExtra("defaultValue", "168"));
        TextView height = chooser.findViewById(R.id.tv_heightPicker);
        long now = SystemClock.uptimeMillis();
        height.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));

        ShadowDialog.getLatestDialog().findViewById(R.id.bt_set).performClick();
        // With nothing loaded, set leaves the 168 default in place instead of blanking or
        // replacing it.
        assertEquals("168", height.getText().toString());
    }
}
