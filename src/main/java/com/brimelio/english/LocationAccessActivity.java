/*
 * Walks the user through granting location access. The next button reveals a popup card, and
 * tapping the card stores firstRun=false in "prefs". On API 23 and up it then either closes, if
 * fine location is already granted, or requests coarse and fine location. A granted fine-location
 * result leads to statusCheck, which closes if GPS is on or offers the location settings. Any
 * denial ends the activity.
 */
package com.brimelio.english;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

public class LocationAccessActivity extends AppCompatActivity {

    public TextView next;

    public View view;

    public CardView cardView;

    public LinearLayout viewBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_access);
        next = (TextView) findViewById(R.id.next);
        view = findViewById(R.id.viewww);
        cardView = (CardView) findViewById(R.id.popup);
        viewBtn = (LinearLayout) findViewById(R.id.viewBtn);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only reveals the card; the permission flow starts from the card's own tap.
                cardView.setVisibility(View.VISIBLE);
            }
        });
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // firstRun is written before any permission check, so it is stored as false
                // whatever the outcome, and commit makes it durable before the screen can finish.
                SharedPreferences.Editor editor = getSharedPreferences("prefs", MODE_PRIVATE).edit();
                editor.putBoolean("firstRun", false);
                editor.commit();
                // Below API 23 only the flag is written and the screen stays open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        finish();
                    }else {
                        requestPermissions();
                    }
                }
            }
        });
    }


    @SuppressLint("CheckResult")
    public void requestPermissions() {
        // requestEach emits one result per permission. The first denial finishes the activity, and
        // the fine location grant moves on to the GPS check.
        new RxPermissions(this).requestEach(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(permissionResult -> handlePermissionResult(permissionResult));
    }


    void handlePermissionResult(Permission result) throws Exception {
        // A granted coarse-location result does nothing here; only the fine-location grant moves
        // on.
        if (result.granted) {
            if ("android.permission.ACCESS_FINE_LOCATION".equals(result.name)) {
                statusCheck();
            }
            // Permission granted
        } else if (result.shouldShowRationale) {
            finish();
            // Permission denied and should display a request explanation
        } else {
            finish();
            // Permission permanently denied
        }
    }

    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS already on the flow is complete and the screen closes; otherwise the user is
        // asked.
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            finish();
        }

    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means only Yes or No can close the dialog.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // Opens the system location settings but leaves the dialog and this
                        // activity in place, so the screen is still there when the user returns.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        // No ends the flow: the dialog is cancelled first, then the screen closes.
                        dialog.cancel();
                        finish();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

}
