package com.brimelio.english.comman;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ActivityNotFoundException;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brimelio.english.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {

    @Test
    public void rateOpensTheStorePageOfThisApp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The AppCompat AlertDialog needs an AppCompat theme on its context.
        activity.setTheme(R.style.AppTheme);

        BootReceiver.showRateDialog(activity);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper so the button's click handling finishes before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=com.brimelio.english", started.getDataString());
    }

    @Test
    public void rateWithoutAStoreAppOpensTheStorePageOnTheWeb() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        List<Intent> started = new ArrayList<>();
        // Wraps the real activity so the dialog can still be built from it, while startActivity is
        // intercepted and recorded.
        ContextWrapper noStore = new ContextWrapper(activity) {
            @Override
            public void startActivity(Intent intent) {
                // A device without a store app: nothing handles market: links.
                if ("market".equals(intent.getScheme())) {
                    throw new ActivityNotFoundException();
                }
                started.add(intent);
            }
        };

        BootReceiver.showRateDialog(noStore);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The market intent throws before it is added, so a count of 1 shows the fallback ran
        // exactly once.
        assertEquals(1, started.size());
        assertEquals("https://play.google.com/store/apps/details?id=com.brimelio.english", started.get(0).getDataString());
    }
}
