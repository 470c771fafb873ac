/*
 * Collects a short biography after the photo step, saves it through the edit-profile endpoint, and
 * hands off to CreateNewPostProfileComplete. Views are looked up and wired directly in onCreate,
 * and the save button sends the bio only when it has non-whitespace text. Post_Edited_Data builds
 * a JSON body from the stored user's identity fields plus the edited field. It starts the next
 * screen and finishes this one before sending the request, so the reply is handled after the user
 * has moved on.
 */
package com.brimelio.english;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.PostUpdateModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddYourBioDetailsActivity extends BaseActivity {
    public EditText  biography;
    public LinearLayout ll_connect_complete_profile;

    private ProgressDialog pd;

    public TextView  view_skip_cam;
    public ImageView iv_back;


    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_your_bio_details);
        // Created before any listener can run, because Post_Edited_Data reads the stored user from
        // it.
        prefrences = new SharedPrefrences(this);

        initComponent();
        initData();
        initClickListner();


        biography = (EditText) findViewById(R.id.biography);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        //Text variables
        view_skip_cam = (TextView) findViewById(R.id.view_skip_cam);

        ll_connect_complete_profile = (LinearLayout) findViewById(R.id.ll_connect_complete_profile);
        ll_connect_complete_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String myBio = biography.getText().toString();
                Log.e("BioInfoSave: ",myBio+"");

                // only save a bio that is not blank
                if(myBio.replaceAll("\\s","").length() > 0){
                    // Removing all whitespace first means input such as two spaces and a newline
                    // has length 0, so the tap does nothing, not even navigate.
                    Post_Edited_Data("description",myBio, true);
                }

            }
        });






        // Skip moves on without saving anything.
        view_skip_cam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddYourBioDetailsActivity.this, CreateNewPostProfileComplete.class);
                startActivity(intent);
                finish();
            }
        });

        // Back returns to MainActivity without saving the bio.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddYourBioDetailsActivity.this, MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }




    /**
     * Guards against a second save. It is set true on entry and never cleared here, so each
     * instance of this screen sends at most one edit.
     */
    private Boolean updIsRunning = false;
    //edit profile

    private void Post_Edited_Data(String editType, String editData_new, boolean api_type) {
        if (updIsRunning)
            return;

        updIsRunning = true;
        JSONObject obj = new JSONObject();

        try {


            obj = new JSONObject();


            obj.put("username", prefrences.getUserData().getUsername());
            obj.put("token", prefrences.getUserData().getToken());
            obj.put("email", prefrences.getUserData().getEmail());
            obj.put("phone_number", prefrences.getUserData().getPhone());

            obj.put(editType, editData_new);


        } catch (Exception ex) {
            // If a put throws, obj keeps the fields added so far and is still sent.
            ex.printStackTrace();
        }

        // Navigation happens before the request is queued; the enqueued call still completes, and
        // its callbacks run against this finished activity.
        Intent intent = new Intent(AddYourBioDetailsActivity.this, CreateNewPostProfileComplete.class);
        startActivity(intent);
        finish();
        Log.d("Devon1",""+editType);


        ApiInterface apiInterface =
                APIClient.getClient(this).create(ApiInterface.class);

        // The whole JSON text travels as a single body produced by getRequetBody.
        Call<PostUpdateModel> call = apiInterface.editProfile(getRequetBody((obj.toString())));
        call.enqueue(new Callback<PostUpdateModel>() {
            @Override
            public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {

                // On success the only effect is a log line and a toast; nothing is written back to
                // the stored user.
                if (response.isSuccessful()) {

                    Log.i("valueofmsg", String.valueOf(response.body().getMsg()));
                    Toast.makeText(AddYourBioDetailsActivity.this, "Data updated Successfully", Toast.LENGTH_SHORT).show();


                } else {
                    try {

                        // As on the other screens, an error body with a msg ends the session. A
                        // body that is not JSON only shows the exception message.
                        JSONObject apiError = new JSONObject(response.errorBody().string());
                        Log.d("Devon1", apiError.getString("msg"));
                        appDialogs.setErrorToast(apiError.getString("msg"));

                        appDialogs.hideProgressDialog();

                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(AddYourBioDetailsActivity.this, "Session Expired !", Toast.LENGTH_SHORT)
                                .show();

                        Intent intent = new Intent(AddYourBioDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();

                    } catch (Exception ex) {
                        Toast.makeText(AddYourBioDetailsActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();

                    }


                }

            }

            @Override
            public void onFailure(Call<PostUpdateModel> call, Throwable t) {
                // pd is set only by showProgressDialog, so it may still be null here.
                if (pd != null && pd.isShowing()) {
                    pd.hide();
                }
                Toast.makeText(AddYourBioDetailsActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });


    }


    /**
     * Labels the raw JSON text as form-urlencoded; the string itself is not turned into key=value
     * pairs.
     */
    public RequestBody getRequetBody(final String key) {
        return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), key);
    }


    /**
     * Replaces pd with a new non-cancelable dialog and ignores a BadTokenException, raised when
     * the window can no longer show it.
     */
    private void showProgressDialog() {
        this.pd = new ProgressDialog(this);
        pd.setCancelable(false);
        pd.setMessage("Please wait ..");

        try {
            pd.show();
        } catch (WindowManager.BadTokenException bte) {
            // ignored
        }

    }
}
