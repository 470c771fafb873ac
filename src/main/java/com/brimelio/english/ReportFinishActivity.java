/*
 * Sends one bug report when the screen opens, then shows the outcome in a status text. The page
 * name and message come from intent extras whose keys are string resources, so the sender must put
 * them under the same resource strings. Credentials come from the stored user data.
 */
package com.brimelio.english;

import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.brimelio.english.Model.BugReport;
import com.brimelio.english.Session.BaseActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the bug report written in ReportMessageActivity (page name and message, under the keys
 * R.string.bugPageName and R.string.bugMessage) with the device's make, model and Android version,
 * and tells the user whether it went through. Done closes the screen.
 */
public class ReportFinishActivity extends BaseActivity {
    private TextView tvStatus;
    private Button btnDone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_finish);
        initComponent();
        // Done is wired before the request starts, so the user can close the screen while the
        // report is still sending.
        initClickListner();
        initData();
    }

    @Override
    public void initComponent() {
        tvStatus = findViewById(R.id.tv_report_finish_status);
        btnDone = findViewById(R.id.btn_report_finish_done);
    }

    @Override
    public void initData() {
        // The keys are read from R.string resources at run time; if an extra is missing, null is
        // sent in its place.
        String pageName = getIntent().getStringExtra(getString(R.string.bugPageName));
        String message = getIntent().getStringExtra(getString(R.string.bugMessage));
        // The format is MANUFACTURER, a space, MODEL, then ", Android " and the release string,
        // sent as one field.
        String deviceInfo = Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
        // Shown while the request is in flight and replaced by one of the callback texts.
        tvStatus.setText("Sending your report...");
        apiInterface.sendBugReport(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                pageName, message, deviceInfo).enqueue(new Callback<BugReport>() {
            @Override
            public void onResponse(Call<BugReport> call, Response<BugReport> response) {
                // Only the HTTP status decides the text; the BugReport body is never read.
                tvStatus.setText(response.isSuccessful()
                        ? "Thank you! Your report has been sent."
                        : "Your report could not be sent. Please try again later.");
            }

            @Override
            public void onFailure(Call<BugReport> call, Throwable t) {
                // Covers failures before any HTTP reply arrives, such as no network or an
                // unreadable response.
                tvStatus.setText("Your report could not be sent. Please check your connection.");
            }
        });
    }

    @Override
    public void initClickListner() {
        btnDone.setOnClickListener(v -> finish());
    }
}
