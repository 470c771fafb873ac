/*
 * Confirms a new account by sending the username from the launching intent and the code typed into
 * the OtpView to the server, and can ask the server to resend the code. onCreate builds the
 * please-wait dialog and views, reads the "username" and "email" extras, and then wires the
 * listeners. Both network calls show the dialog before enqueueing and hide it in each callback. A
 * successful activation logs an analytics event and shows a dialog whose OK opens LoginActivity as
 * a new task with the back stack cleared.
 */
package com.brimelio.english;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mukesh.OtpView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.OtpVerificationResponse;
import com.brimelio.english.Model.ResendCodeResponse;
import com.brimelio.english.Session.SharedPrefrences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

public class OtpVerificationActivity extends AppCompatActivity {

    private static final String TAG = "OtpVerification";
    public ProgressDialog pleaseWaitDialog;
    public SharedPrefrences sharedPrefrences;
    private TextView mResendBtn, tv_description;
    private String description;
    private AppCompatButton mBtnSubmit;
    OtpView otpView;
    /**
     * Taken from the "username" extra; it stays null when that extra is missing and is then sent
     * as is.
     */
    String userName;
    private FirebaseAnalytics mFirebaseAnalytics;

    private void initClickListener() {
        mResendBtn.setOnClickListener(view -> {
            resendCode(userName);
        });

        mBtnSubmit.setOnClickListener(view -> {
            // An empty code is caught here with a toast, so validateOtp only runs on non-empty
            // input.
            if (otpView.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please enter otp.", Toast.LENGTH_SHORT).show();
            } else {
                validateOtp(otpView.getText());
            }
        });
    }

    private void initView() {
        sharedPrefrences = new SharedPrefrences(this);
        otpView = findViewById(R.id.otp_view);
        mBtnSubmit = findViewById(R.id.btn_submit);
        mResendBtn = findViewById(R.id.tv_resend_otp);
    }

    private void initViewActions() {
        otpView.setOtpCompletionListener(otp -> {
            Log.d("onOtpCompleted=>", "otp entered");
        });
    }

    /**
     * Asks the server to send a new code for userName. Only a 2xx reply brings a toast; other
     * statuses and network failures are only logged, though the dialog is closed either way.
     */
    private void resendCode(String userName) {
        Log.d(TAG, "userName: " + userName);

        showPleaseWaitDialog();

        ApiInterface apiInterface = APIClient
                .getClient(this)
                .create(ApiInterface.class);

        apiInterface.resendCode(userName).enqueue(new Callback<ResendCodeResponse>() {
            @Override
            public void onResponse(Call<ResendCodeResponse> call, Response<ResendCodeResponse> response) {
                hidePleaseWaitDialog();
                Log.d(TAG, "onResponse Body: " + response.message());
                if (response.isSuccessful()) {
                    Gson serializer = new Gson();
                    Log.d(TAG, "onResponse: " + serializer.toJson(response.body()));
                    Toast.makeText(OtpVerificationActivity.this, "Otp sent on your registered email.", Toast.LENGTH_SHORT).show();
                } else {
                    Log.d(TAG, "onResponse: Response is not successful");
                }
            }

            @Override
            public void onFailure(Call<ResendCodeResponse> call, Throwable t) {
                Log.d(TAG, "onResponse: Failure " + t.getMessage());
                hidePleaseWaitDialog();
            }
        });
    }

    /**
     * Needs mFirebaseAnalytics, which onCreate sets, and records the event with the username and
     * login type as parameters.
     */
    final void sendFirebaseLoginEvent(String loginType, String username) {
        Bundle params = new Bundle();
        params.putString("username", username);
        params.putString("login_type", loginType);
        mFirebaseAnalytics.logEvent("user_register_event", params);
    }

    /**
     * Submits userName and the typed code, with the dialog covering the screen until the reply.
     */
    private void validateOtp(Editable text) {

        showPleaseWaitDialog();

        ApiInterface apiInterface = APIClient.getClient(this)
                .create(ApiInterface.class);

        apiInterface.submitOtp(userName, text.toString()).enqueue(new Callback<OtpVerificationResponse>() {
            @Override
            public void onResponse(Call<OtpVerificationResponse> call, Response<OtpVerificationResponse> response) {
                hidePleaseWaitDialog();
                Gson serializer = new Gson();
                Log.d(TAG, "onResponse: " + serializer.toJson(response.body()));
                if (response.isSuccessful()) {
                    // A 2xx reply counts as activation unless its body has success 0; then the
                    // server's msg is shown and the user stays here. A null body takes the
                    // activation branch.
                    if (response.body() != null && response.body().success == 0) {
                        Toast.makeText(OtpVerificationActivity.this, "" + response.body().msg, Toast.LENGTH_SHORT).show();
                    } else {
                        sendFirebaseLoginEvent("RegisteredUser", userName);
                        AlertDialog dialog = new AlertDialog.Builder(OtpVerificationActivity.this).create();
                        dialog.setTitle("Account Activation");
                        dialog.setMessage("Your account has been activated. You can log in.");
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            Intent intent = new Intent(OtpVerificationActivity.this, LoginActivity.class);
                            // CLEAR_TASK takes effect only together with NEW_TASK, so both are
                            // added to leave LoginActivity as the only screen in the task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        });
                        dialog.show();
                    }
                } else {
                    // On a non-2xx status the code field is cleared so the user types the code
                    // again.
                    Log.d(TAG, "onResponse: Response is not successful " + response.code() + " ==> " + response.errorBody().toString());
                    Toast.makeText(OtpVerificationActivity.this, "Please recheck your otp or username", Toast.LENGTH_SHORT).show();
                    otpView.setText("");
                }
            }

            @Override
            public void onFailure(Call<OtpVerificationResponse> call, Throwable t) {
                Log.d(TAG, "onResponse: Failure " + t.getMessage());
                Toast.makeText(OtpVerificationActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                hidePleaseWaitDialog();
            }
        });
    }

    // The OK button of the activation dialog, for DialogClickListener: back to a fresh login screen.
    static void handleActivationOk(OtpVerificationActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    public void hidePleaseWaitDialog() {
        // The null and isShowing checks let this run from any callback, even if the dialog was
        // never shown.
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) {
            pleaseWaitDialog.dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        tv_description = findViewById(R.id.tv_description);
        // Built before initClickListener attaches the buttons, since both network calls call
        // showPleaseWaitDialog at once.
        pleaseWaitDialog = new ProgressDialog(this);
        pleaseWaitDialog.setMessage("Please wait...");
        initView();
        if (getIntent() != null && getIntent().getStringExtra("username") != null)
            userName = getIntent().getStringExtra("username");
        // The description line is filled only when an email extra is present; otherwise the
        // layout's own text stays.
        if (getIntent() != null && getIntent().getStringExtra("email") != null) {
            description = getIntent().getStringExtra("email");
            tv_description.setText("Enter the confirmation code we sent to " +
                    description + " email address.");
        }
        initViewActions();
        initClickListener();
    }

    public void showPleaseWaitDialog() {
        // Made non-cancelable so the back key cannot close the dialog while a request is running.
        if (!pleaseWaitDialog.isShowing()) {
            pleaseWaitDialog.setCancelable(false);
        }
        pleaseWaitDialog.show();
    }
}
