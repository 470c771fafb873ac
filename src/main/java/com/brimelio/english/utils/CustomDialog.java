package com.brimelio.english.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.brimelio.english.R;

/**
 * Tells the user that the customer support request was sent; OK closes it. The layout is set in
 * onCreate, so callers may still request window features after constructing it.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_support_request_sent);
        findViewById(R.id.btn_support_sent_ok).setOnClickListener(v -> dismiss());
    }
}
