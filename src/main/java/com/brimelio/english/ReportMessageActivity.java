/*
 * Screen for writing a bug report about a named page. The page name arrives as an intent extra
 * whose key comes from string resources, and submitBug forwards it with the typed text to
 * ReportFinishActivity under resource-defined keys, then closes this screen.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

public class ReportMessageActivity extends AppCompatActivity {
    public static final String TAG = "ReportMessageActivity";

    private String pageName;
    private String message;
    private EditText messageET;
    private ImageView ivBack;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_message);

        messageET = findViewById(R.id.messageET);
        // Null if the launching intent lacks this extra; it is then passed on as null.
        pageName = getIntent().getStringExtra(getString(R.string.bugPageName));
        message = "";

        ivBack = findViewById(R.id.iv_back);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon takes the same path as the system back button.
                onBackPressed();
            }
        });
    }
    /**
     * Public with a single View argument, the signature Android needs for a layout onClick
     * attribute.
     */
    public void submitBug(View view) {
        String pageNameKey = getString(R.string.bugPageName);
        String messageKey = getString(R.string.bugMessage);
        message = messageET.getText().toString();
        // Logged at error level so the report stands out in logcat.
        Log.e(TAG, new StringBuilder("PageName: ").append(pageName).append("; Message: ").append(message)
                .toString());
        Intent i = new Intent(this, ReportFinishActivity.class);
        i.putExtra(pageNameKey, pageName);
        i.putExtra(messageKey, message);
        startActivity(i);
        // Closing here means back from the finish screen does not reopen the report form.
        finish();
    }
}
