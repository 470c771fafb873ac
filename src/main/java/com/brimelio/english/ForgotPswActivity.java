/*
 * Sends a password-reset request for an email address after checking its format locally, then
 * shows the server's msg text as a toast. initComponent finds the views before initClickListner
 * attaches listeners. A valid submit relabels the buttons to Back and Resend, and the same button
 * then resends the request.
 */
package com.brimelio.english;

import okhttp3.ResponseBody;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Session.BaseActivity;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPswActivity extends BaseActivity {

    private EditText edtEmail;
    private TextView txtSubmit, txtCancel;
    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_psw);
        initComponent();
        initData();
        initClickListner();

    }


    @Override
    public void initData () {

    }

    @Override
    public void initComponent () {
        edtEmail = findViewById(R.id.edtEmail);
        txtSubmit = findViewById(R.id.txtSubmit);
        txtCancel = findViewById(R.id.cancel);
    }

    @Override
    public void initClickListner () {
        txtCancel.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                    // Starts the login screen without finishing this one, so this screen stays on
                    // the back stack.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    startActivity(intent);
                }
        } );
        txtSubmit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                    onSubmitClick(view);
                }
        } );
    }

    public boolean isValide () {
        // Whitespace is stripped only for this emptiness test, so "   " counts as empty. The
        // format test uses the raw text, where a leading or trailing space makes the match fail.
        if (edtEmail.getText().toString().replaceAll("\\s", "").length() == 0) {
            edtEmail.setError("Email must be required");
            return false;
        }
            else if(!edtEmail.getText().toString().matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                edtEmail.setError("\n" +
                    "\n" +
                    "Please enter a valid email address");
                return false;
            }

        return true;
    }

    // Static entry point for ActivityClickListener.
    static void onSubmitClick ( ForgotPswActivity activity, View view ) {
        activity.onSubmitClick(view);
    }

    private void onSubmitClick ( View view ) {
        if(isValide()){
                // The labels change on each valid submit, before the request is made and whatever
                // its outcome.
                txtCancel.setText("Back");
                txtSubmit.setText("Resend");
                doForgot();
            }
    }

    public void doForgot(){
            appDialogs.showProgressDialog();
            ApiInterface apiService = APIClient.getClient(ForgotPswActivity.this).create(ApiInterface.class);
             apiService.doForgotPassword(getEditTextValue(edtEmail)).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse ( Call<ResponseBody> call, Response<ResponseBody> response) {
                    if(response.isSuccessful()){
                        try {
                            // Both branches parse the body as JSON and show its msg field. If the
                            // body is not JSON or lacks msg, the exception's message is shown
                            // instead, and the dialog is hidden after the try either way.
                            JSONObject apiErrorHandler = new JSONObject(response.body().string());
                            appDialogs.setSuccessToast(apiErrorHandler.getString("msg"));

                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        appDialogs.hideProgressDialog();
                    }else {
                        try {

                            JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(apiErrorHandler.getString("msg"));


                        }catch (Exception e){

                            e.printStackTrace();
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();

                        }
                        appDialogs.hideProgressDialog();
                    }
                }
                @Override
                public void onFailure ( Call<ResponseBody> call, Throwable t) {
                    appDialogs.hideProgressDialog();
                    appDialogs.setErrorToast("Request failed, please check your connection and try again");

                }
            });
    }
}
