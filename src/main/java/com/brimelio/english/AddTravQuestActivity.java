/*
 * Screen where a signed-in user types a question and posts it to the server with their stored
 * username and token. onCreate sets the layout, looks up the views and wires the submit button.
 * Submit rejects empty text, then addQuestion sends the request. On success the activity returns
 * RESULT_OK to its caller and closes. An error reply signs the user out, and with no stored user
 * the screen goes straight to a fresh login task.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.ApiSuccessResponse;
import com.brimelio.english.Session.BaseActivity;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTravQuestActivity extends BaseActivity {
    public EditText txtQuestion;
    public Button btnAddQuestion;



    /**
     * Must run after setContentView because it looks up views in the inflated layout;
     * initClickListner then needs btnAddQuestion to be set.
     */
    @Override
    public void initComponent() {
        txtQuestion = (EditText) findViewById(R.id.txtQuestion);
        btnAddQuestion = (Button) findViewById(R.id.btnAdd);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {
        btnAddQuestion.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_trav_quest);
        initComponent();
        initData();
        initClickListner();
    }


    private void addQuestion(String question) {
        if(prefrences.getUserData() != null) {

            // The dialog is hidden only on an error or failure; on success, finish ends the screen
            // with it still up.
            appDialogs.showProgressDialog();
            ApiInterface apiInterface =
                    APIClient.getClient(this).create(ApiInterface.class);

            Call<ApiSuccessResponse> call = apiInterface.addTravquest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), question);
            call.enqueue(new Callback<ApiSuccessResponse>() {
                @Override
                public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {

                    if (response.isSuccessful()) {

                        // Setting the result before finish lets an opener that started this screen
                        // for a result know that a question was added.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        appDialogs.hideProgressDialog();
                        // If the error body is not JSON, the exception message is shown instead,
                        // and the sign-out below still runs.
                        try {
                            JSONObject apiError = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(apiError.getString("msg"));
                        } catch (Exception e) {
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        // Every non-success status, not just an expired token, ends the session
                        // here.
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    }
                }

                @Override
                public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                    appDialogs.hideProgressDialog();
                    Toast.makeText(mContext, "Question not sent, please try again", Toast.LENGTH_LONG).show();
                }
            });
        } else{
            Intent i = new Intent(this, LoginActivity.class);

            // CLEAR_TASK together with NEW_TASK drops the current back stack, so Back from login
            // cannot return here even though this activity is not finished.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    private void onSubmitClicked(View v) {
        // Only an exactly empty field is rejected; a question made of spaces is sent as it is.
        if (txtQuestion.getText().toString().isEmpty()) {
            Toast.makeText(mContext, "Please input your question", Toast.LENGTH_SHORT).show();

        } else {
            addQuestion(txtQuestion.getText().toString());
        }

    }

    // Static entry point for ActivityClickListener.
    static void onSubmitClicked(AddTravQuestActivity activity, View v) {
        activity.onSubmitClicked(v);
    }
}
