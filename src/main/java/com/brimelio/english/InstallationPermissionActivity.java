/*
 * Shows an installation consent screen and stores the user's answer as an int under
 * "install_data_rd" in the private "prefs_mode" preferences before closing: 1 from the accept
 * button and 0 from the deny button. Tapping the popup card runs ok(), which closes the screen on
 * API 23 and up whatever the fine-location state. statusCheck and buildAlertMessageNoGps form a
 * GPS check that, when the provider is off, asks the user and stores 1 or 0 in the same way. The
 * static helpers let an outside click listener reach the accept and location paths.
 */
package com.brimelio.english;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.brimelio.english.Session.SharedPrefrences;

import androidx.core.content.ContextCompat;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tbruyelle.rxpermissions2.Permission;

public class InstallationPermissionActivity extends AppCompatActivity {

    public TextView next;

    public TextView denyAccept;

    public View view;

    public CardView cardView;

    public LinearLayout viewBtn;

    /**
     * Static, so each onCreate replaces the instance held by the class; it wraps the stored
     * session data.
     */
    public static SharedPrefrences preferences;

    /**
     * Read once in onCreate from the stored user data.
     */
    public String locationApp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installation_user_infomation);
        // Must be built before the next line, which reads the user data through it.
        preferences = new SharedPrefrences(this);
        locationApp = preferences.getUserData().getApp_location_access();
        next = (TextView) findViewById(R.id.next_accept);
        denyAccept = (TextView) findViewById(R.id.deny_accept);
        view = findViewById(R.id.viewww);
        cardView = (CardView) findViewById(R.id.popup);
        viewBtn = (LinearLayout) findViewById(R.id.viewBtn);
        next.setOnClickListener(v -> nextAccept());
        denyAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The deny path writes 0 where accept writes 1, so the stored int tells later code
                // which button was pressed.
                SharedPreferences sp = getSharedPreferences("prefs_mode",MODE_PRIVATE);
                SharedPreferences.Editor ed = sp.edit();
                ed.remove("install_data_rd");
                ed.putInt("install_data_rd",0);
                // commit writes synchronously, so the value is stored before finish() returns
                // control to the previous screen.
                ed.commit();
                finish();
            }
        });
        // The card tap goes through ok(), so its outcome depends on the API level.
        cardView.setOnClickListener(v -> ok());
    }


    void nextAccept() {
        SharedPreferences sp = getSharedPreferences("prefs_mode",MODE_PRIVATE);
        SharedPreferences.Editor ed = sp.edit();
        ed.remove("install_data_rd");
        ed.putInt("install_data_rd",1);
        ed.commit();
        finish();
    }

    /**
     * The Disposable returned by subscribe is not kept, hence the suppressed lint check.
     */
    @SuppressLint("CheckResult")
    public void requestPermissions() {
        // requestEach emits one Permission per name, and each emission is passed to
        // handlePermissionResult.
        new RxPermissions(this).requestEach(
                "android.permission.READ_LOGS",
                "android.permission.ACCESS_FINE_LOCATION")
                .subscribe(permissionResult -> handlePermissionResult(permissionResult));
    }

    /**
     * Every branch calls finish(), so the first emitted result closes the screen whatever the user
     * chose.
     */
    void handlePermissionResult(Permission result) throws Exception {
        if (result.granted) {
            finish();
            // Permission granted
        } else if (result.shouldShowRationale) {
            finish();
            // Permission denied and should display a request explanation
        } else {
            finish();
            // Permission permanently denied
        }
    }


    /**
     * With GPS on the screen simply closes; with it off the user must answer the dialog, which
     * stores a value before closing.
     */
    public void statusCheck() {
        final LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        } else {
            finish();
        }

    }


    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) keeps back presses and outside taps from dismissing it, so only the
        // two buttons, each of which stores a value, can close it.
        builder.setMessage(R.string.installation_popup_title)
                .setCancelable(false)
                .setPositiveButton(R.string.text_yes , new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                    SharedPreferences sp = getSharedPreferences("prefs_mode",MODE_PRIVATE);
                    SharedPreferences.Editor ed = sp.edit();
                    ed.remove("install_data_rd");
                    ed.putInt("install_data_rd",1);
                    ed.commit();

                        finish();
                    }
                })
                .setNegativeButton(R.string.text_no, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        SharedPreferences sp = getSharedPreferences("prefs_mode",MODE_PRIVATE);
                        SharedPreferences.Editor ed = sp.edit();
                        ed.remove("install_data_rd");
                        ed.putInt("install_data_rd",0);
                        ed.commit();
                        finish();
                        // The dialog is cancelled after finish() so it does not stay attached to
                        // the closing activity.
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Below API 23 neither branch runs and the screen stays open; from 23 up both branches finish
     * the same way.
     */
    void ok() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                finish();
            }else{
                finish();
            }
        }
    }

    // Static entry points for InstallationPermissionClickListener.
    static void onAcceptClick(InstallationPermissionActivity activity, View v) {
        activity.nextAccept();
    }

    /**
     * Goes through ok(), so the same API-level rule applies to outside clicks.
     */
    static void onLocationCheckClick(InstallationPermissionActivity activity, View v) {
        activity.ok();
    }
}
