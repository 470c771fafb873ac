/*
 * Completes a password reset. The caller passes a user id and hash in the intent, and the user
 * types the new password twice. The pair is checked locally before it is sent to the server with
 * those two values. A progress dialog covers the request. A reply with the exact expected message
 * shows a dialog whose OK button opens the login screen in a new task; other outcomes show a
 * toast.
 */
package com.brimelio.english;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ResetPasswordResponse;


import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity {

    private static final String TAG = "ForgotPassword";
    private EditText edtNewPass, edtConfirmPass;
    private AppCompatButton btnChangePass, btnBack;
    /**
     * Both stay empty unless the intent carries a non-empty User_ID. hash is read without its own
     * check, so it is null when User_ID is present without it.
     */
    private String userID = "", hash = "";
    private ProgressDialog pleaseWaitDialog;

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);

        pleaseWaitDialog = new ProgressDialog(this);
        pleaseWaitDialog.setMessage("Please wait...");
        if (getIntent() != null && getIntent().getStringExtra("User_ID") != null && !getIntent().getStringExtra("User_ID").isEmpty()) {
            userID = getIntent().getStringExtra("User_ID");
            hash = getIntent().getStringExtra("hash");
            Log.d(TAG, "onCreate: user_id : " + userID);
        }

        // Views must be found before listeners are attached to them.
        initViews();
        initClickListener();

    }

    private void initViews () {

        edtNewPass = findViewById(R.id.etNewPass);
        edtConfirmPass = findViewById(R.id.etConfirmPass);
        btnChangePass = findViewById(R.id.btn_change_pass);
        btnBack = findViewById(R.id.btn_back);
    }

    private void initClickListener () {

        btnBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                onBackClick(view);
            }
        });
        btnChangePass.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                onChangePassClick(view);
            }
        });

    }

    @SuppressLint("LongLogTag")
    private void onChangePassClick ( View view ) {

        String edt_newPass = edtNewPass.getText().toString();
        String edt_comfirmPass = edtConfirmPass.getText().toString();

        // Checks run in order and only the first failure is shown. For example, "abcd1234" with
        // "abcd123" fails the confirm length check before the mismatch check is reached.
        if (edt_newPass.isEmpty()) {
            Toast.makeText(this, "Please enter new password", Toast.LENGTH_SHORT)
                .show();
        } else if (edt_comfirmPass.isEmpty()) {
            Toast.makeText(this, "Please enter confirm password", Toast.LENGTH_SHORT)
                .show();
        } else if (edt_newPass.length() < 8) {
            Toast.makeText(this, "Password must be 8 characters long", Toast.LENGTH_SHORT)
                .show();
        } else if (edt_comfirmPass.length() < 8) {
            Toast.makeText(this, "Confirm " + "Password must be 8 characters long", Toast.LENGTH_SHORT)
                .show();
        } else if (!edt_newPass.equals(edt_comfirmPass)) {
            Toast.makeText(this, "Passwords not match", Toast.LENGTH_SHORT)
                .show();
        } else {
            // By this point both fields are equal, so sending the confirm text sends the new
            // password.
            callApiToChangePassword(edt_comfirmPass);
        }

    }

    private void callApiToChangePassword ( String edt_comfirmPass ) {
        showPleaseWaitDialog();
        ApiInterface apiService = APIClient.getClient(this)
            .create(ApiInterface.class);
        // hash and userID are the values saved in onCreate, which may still be empty strings.
        apiService.resetPassword(hash, userID, edt_comfirmPass)
            .enqueue( new Callback<ResetPasswordResponse>() {
                @SuppressLint("LongLogTag")
                @Override
                public void onResponse (
                    Call<ResetPasswordResponse> call, Response<ResetPasswordResponse> response
                ) {
                    hidePleaseWaitDialog();
                    Log.d(TAG, "onResponse: " + new Gson().toJson(response.body()));
                    if (response.isSuccessful()) {
                        Log.d(TAG, "isSuccessful: " + response.body());
                        if (response.body() != null) {
                            // Success depends on an exact, case-sensitive match on the server's
                            // message. A successful response with any other message shows a toast,
                            // and a null body shows nothing.
                            if (response.body().msg.equals("Password Changed Successfully")) {
                                AlertDialog alertDialog = new AlertDialog.Builder(ForgotPasswordActivity.this).create();
                                alertDialog.setTitle("Change Password");
                                alertDialog.setMessage("Password Changed Successfully. Now you can login using" + " new password.");
                                alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick ( DialogInterface dialog, int which ) {
                                        dialog.dismiss();
                                        Intent intent = new Intent(ForgotPasswordActivity.this, LoginActivity.class);
                                        // CLEAR_TASK together with NEW_TASK empties the back
                                        // stack, so Back from the login screen cannot return to
                                        // this form.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        finish();
                                    }
                                });

                                alertDialog.show();
                            } else {
                                Toast.makeText(ForgotPasswordActivity.this, "Something went wrong.", Toast.LENGTH_SHORT)
                                    .show();
                            }

                        }
                    } else {
                        Log.d(TAG, "onResponse: Response is not successful " + response.code() + " ==> " +
                            response.errorBody());
                        Toast.makeText(ForgotPasswordActivity.this, "Something went wrong", Toast.LENGTH_SHORT)
                            .show();
                    }
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onFailure ( Call<ResetPasswordResponse> call, Throwable t ) {
                    Log.d(TAG, "onResponse: Failure " + t.getMessage());
                    Toast.makeText(ForgotPasswordActivity.this, "Something went wrong", Toast.LENGTH_SHORT)
                        .show();
                    hidePleaseWaitDialog();
                }
            });
    }

    private void onBackClick ( View view ) {
        onBackPressed();
    }

    // Static entry points for ForgotPasswordClickListener and DialogClickListener.
    static void onBackClick ( ForgotPasswordActivity activity, View view ) {
        activity.onBackClick(view);
    }

    static void onChangePassClick ( ForgotPasswordActivity activity, View view ) {
        activity.onChangePassClick(view);
    }

    // The OK button of the "password changed" dialog: back to a fresh login screen.
    static void onPasswordChangedOkClick ( ForgotPasswordActivity activity, DialogInterface dialog, int which ) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    final void hidePleaseWaitDialog () {
        // Does nothing when the dialog is absent or already hidden, so both callbacks can call it
        // without checking first.
        if ((pleaseWaitDialog != null) && pleaseWaitDialog.isShowing()) pleaseWaitDialog.dismiss();
    }

    private void showPleaseWaitDialog () {
        // Makes the dialog non-cancelable before it is first shown, so Back or a tap outside
        // cannot dismiss it while the request runs.
        if (! pleaseWaitDialog.isShowing()) {
            pleaseWaitDialog.setCancelable(false);
        }
        pleaseWaitDialog.show();
    }

}
