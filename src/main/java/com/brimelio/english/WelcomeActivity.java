package com.brimelio.english;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks the user to turn on location: Settings (DialogClickListener's default) opens the
 * location settings, Cancel (DialogOptionClickListener's default) only closes the question.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setMessage("Turn on location to see travellers and plans near you.")
                .setPositiveButton("Settings", new DialogClickListener(this, 2))
                .setNegativeButton("Cancel", new DialogOptionClickListener(3))
                .show();
    }

    // Entry points used by DialogClickListener and DialogOptionClickListener
    public static void onLocationSettingsClick(WelcomeActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void onLocationCancelClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
