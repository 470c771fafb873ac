/*
 * Provides a support-request form whose email and name are filled in from the stored user. The
 * four fields are checked in a fixed order, and then the question and destination are sent through
 * the API. On success the question and destination are cleared and a CustomDialog is shown. An
 * error response with a readable body signs the user out and opens the login screen. A second
 * button opens AgentListActivity and closes this screen.
 */
package com.brimelio.english;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CustomerSupportModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.CustomDialog;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CustomerSupportActivity extends BaseActivity {
    private EditText nameField;
    private EditText emailField;
    private ProgressDialog progressDialog;
    private EditText destinationField;
    private EditText questionField;
    private Button sendButton;
    private Button btnBrimeLio;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);
        // Assigned here, before the getUserData check below reads it.
        prefrences = new SharedPrefrences(this);
        //Widget realtion
        nameField = findViewById(R.id.nameField);
        emailField = findViewById(R.id.emailField);
        destinationField = findViewById(R.id.destinationField);
        questionField = findViewById(R.id.questionField);
        sendButton = findViewById(R.id.sendReqButton);
        btnBrimeLio = findViewById(R.id.btn_trav_part);

        // The request sends the stored username and email, not the text in these fields. Editing
        // them only affects the empty-field checks.
        if (prefrences.getUserData()!=null){
            emailField.setText(prefrences.getUserData().getEmail());
            nameField.setText(prefrences.getUserData().getUsername());
        }else{
            // No finish() follows, so the rest of onCreate still runs after the login screen is
            // started.
            Intent intent=new Intent(mContext,LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

        //EndWidget relation
        btnBrimeLio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(CustomerSupportActivity.this, AgentListActivity.class);
                startActivity(intent);
                finish();
            }
        });
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first empty field, in the order email, name, destination, question,
                // gets an error on each tap. With email and question both empty, only email is
                // flagged.
                if (TextUtils.isEmpty(emailField.getText())) {
                    emailField.setError("Email is required");
                } else if (TextUtils.isEmpty(nameField.getText())) {
                    nameField.setError("Name is required!");
                } else if (TextUtils.isEmpty(destinationField.getText())) {
                    destinationField.setError("Destination Plan  is required!");
                } else if (TextUtils.isEmpty(questionField.getText())) {
                    questionField.setError("Question is required!");
                } else {
                    updateCustomerData();
                }
            }
        });
    }


    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    private void updateCustomerData() {
        // A new dialog is made for each submission, and every callback path dismisses it, each
        // time guarded by isShowing.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait Loading...");
        progressDialog.show();
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);
        // The arguments go in the order username, email, uname, token, question, destination, and
        // must match the parameter order of updateCustomerData in ApiInterface.
        Call<CustomerSupportModel> call = apiService.updateCustomerSupport(prefrences.getUserData().getUsername(), prefrences.getUserData().getEmail(),
                prefrences.getUserData().getUname(), prefrences.getUserData().getToken(), questionField.getText().toString(), destinationField.getText().toString());
        call.enqueue(new Callback<CustomerSupportModel>() {
            @Override
            public void onResponse(@NonNull Call<CustomerSupportModel> call, @NonNull Response<CustomerSupportModel> response) {
                // The dialog is dismissed before the error body is parsed, so the spinner is gone
                // even if parsing throws.
                if (!response.isSuccessful()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    try {
                        // If the body is not JSON or has no "msg", the catch branch shows the
                        // exception text and the session is kept.
                        JSONObject aErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(aErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(mContext, "Session Expired !",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        e.printStackTrace();
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Only the question and destination are cleared. Name and email stay filled
                    // for another request.
                    questionField.setText("");
                    destinationField.setText("");
                    appDialogs.hideAlertDialog();
                    final Dialog dialog;
                    dialog = new CustomDialog(CustomerSupportActivity.this);
                    // The dialog cannot be dismissed by touching outside it. The title feature
                    // must be requested before show(), and the transparent drawable replaces the
                    // default window background.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<CustomerSupportModel> call, @NonNull Throwable t) {
                // A network failure only dismisses the progress dialog. It shows no message, keeps
                // the session, and leaves the fields filled for a retry.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });

    }
}
