/*
 * Screen for typing a one-time code, showing the email passed in the intent. onCreate sets the
 * layout, then initComponent binds the views and reads the "email" extra before initClickListner
 * wires the Submit and Resend buttons, which need those views. Submit checks that a code was typed
 * and shows a toast when it was.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelio.english.Session.BaseActivity;

public class OtpActivity extends BaseActivity {

    private TextView txtEmail, txtSubmit, txtResend;
    private EditText etOtp;
    private String email;

    @Override
    public void initData() {}

    @Override
    public void initComponent() {
        txtEmail = findViewById(R.id.txt_email);
        etOtp = findViewById(R.id.edtEmail);
        txtSubmit = findViewById(R.id.txt_submit);
        txtResend = findViewById(R.id.txt_resend);
        email = getIntent().getStringExtra("email");
        txtEmail.setText(email);
    }

    @Override
    public void initClickListner() {

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isValid()){
                    Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_SHORT).show();
                }

            }
        });

        txtResend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        initData();
        initComponent();
        initClickListner();
    }

    /**
     * Returns false and puts an error on the field when the text is null or empty; any other text,
     * whatever its length or characters, counts as valid.
     */
    public boolean isValid() {
        if (TextUtils.isEmpty(etOtp.getText())) {
            etOtp.setError("Please enter a otp");
            return false;
        }
        return true;
    }
}
