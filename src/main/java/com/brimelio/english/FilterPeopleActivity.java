/*
 * Collects people-search filters from a form and sends them to the server, handing the matched
 * people to Session before closing. Listeners on the seek bars and radio groups copy each choice
 * into the activity's fields as it changes. When the filter button is pressed, it reads those
 * fields and the rating bar at that moment. Reset only moves widgets, and the field values follow
 * through the seek bar listeners.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.suggestedModel.SuggestedPeopleModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.Session;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterPeopleActivity extends BaseActivity {
    public SeekBar ageSeekbar;

    private RadioGroup radioGroupStatus, homeTownRadioGroup, radioGender;
    private Button filterButton, btnReset;
    private ImageView ivBack;
    private RadioButton othersRadio;
    private EditText otherTextField;
    private RatingBar ratingBar;
    private SeekBar distanceSeekbar;
    private TextView distanceValue, ageValue;
    private int distanceVal = 0;
    /**
     * Starts at 17 to match the age bar's reset position, so 17 is what the request sends for the
     * age bar until the bar is moved.
     */
    private int ageProgress = 17;
    /**
     * gender, status and hometown stay empty until their radio group reports a choice, and are
     * sent as empty strings if the user never picks one.
     */
    private String hometow = "" , gender ="" ;
    private String status = "" ,hometown = "";

    @Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_people);
        radioGroupStatus = findViewById(R.id.rg_status);
        homeTownRadioGroup =  findViewById( R.id.homeTownRadioGroup);
            otherTextField = findViewById(R.id.otherFiedText);
            othersRadio = findViewById(R.id.otherRadio);
            radioGender = findViewById(R.id.radio_gender);
            distanceSeekbar = findViewById(R.id.distanceSeekbar);
            ageSeekbar = findViewById(R.id.ageSeekbar);
            distanceValue = findViewById(R.id.distanceValue);
            ageValue = findViewById(R.id.ageValue);
            filterButton = findViewById(R.id.filterButton);
            btnReset = findViewById(R.id.reset_filter);
            ivBack = findViewById(R.id.iv_back);

            // Reset clears the rating and the distance bar and sets the age bar to 17. When a bar's value actually changes, its
            // listener also resets distanceVal or ageProgress and the label. Radio choices are
            // kept.
            btnReset.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick ( View v ) {
                    ratingBar.setRating(0);
                    otherTextField.setVisibility(View.GONE);
                    distanceSeekbar.setProgress(0);
                    ageSeekbar.setProgress(17);
                }
            });
            filterButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                    // Shown before the request and hidden again in both onResponse and onFailure.
                    appDialogs.showProgressDialog();
                    String homeTOWN = "";
                    // When Other is chosen the typed text, trimmed, replaces the word "other", so
                    // "  Lyon " is sent as "Lyon". Any other choice, including none, sends
                    // hometown as stored.
                    if (hometown.equalsIgnoreCase( "other" )){
                        homeTOWN = otherTextField.getText().toString().trim();
                    }else {
                        homeTOWN = hometown;
                    }
                    // The rating goes as float text, so three stars becomes "3.0" and a cleared
                    // bar "0.0".
                    String f_rat = String.valueOf( ratingBar.getRating() );
                    ApiInterface apiService = APIClient.getClient(FilterPeopleActivity.this).create(ApiInterface.class);
                    // Argument order is user name, token, distance, hometown, the fixed "17", the
                    // age bar value, gender, status and rating, all as strings, with the numbers
                    // turned into text by concatenation.
                    apiService.getPopleByfilter(prefrences.getUserData().getUsername() ,prefrences.getUserData().getToken() ,""+distanceVal, homeTOWN  ,"17" ,""+ageProgress, gender, status, f_rat).enqueue(new Callback<SuggestedPeopleModel>() {
                            @Override
                            public void onResponse(Call<SuggestedPeopleModel> call, Response<SuggestedPeopleModel> response) {
                                    appDialogs.hideProgressDialog();
                                if(response.isSuccessful()){
                                    // An empty result keeps the screen open with a toast so the
                                    // user can change the filters. A non-empty list is passed to
                                    // the Session callback before the activity closes.
                                    if (!response.body().getResult().isEmpty()) {
                                            Session.getApplyFilterInterface( response.body().getResult() );
                                            finish();
                                        }else {
                                            appDialogs.setErrorToast("Friends are not found!!!");
                                        }
                                    }else {
                                        // A response outside the successful range only logs and
                                        // shows a toast. The progress dialog was already hidden
                                        // above.
                                        try {
                                            Log.e("fail","fail");
                                            appDialogs.setErrorToast("Search failed, please try again");
                                        }catch (Exception e){

                                        }

                                    }
                            }

                            @Override
                            public void onFailure(Call<SuggestedPeopleModel> call, Throwable t) {
                                try {
                                    appDialogs.hideProgressDialog();
                                    Log.e("fail","fail");
                                    appDialogs.setErrorToast("Search failed, please try again");
                                }catch (Exception e){

                                }

                            }
                        });
                }
            });
            // The rating bar is looked up after the click listeners are set. This still works
            // because it is only read inside click handlers, which run after onCreate returns.
            ratingBar = findViewById(R.id.ratingBar);
            ageSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {

            @Override
            public void onProgressChanged ( SeekBar seekBar, int progress, boolean fromUser ) {
                Log.e("Seekbar Progress", String.valueOf(progress));
                // Stored on each change, so dragging to 30 sets ageProgress to 30 and the label to
                // "30 age".
                ageProgress = progress;
                ageValue.setText(progress+" age");
            }

            @Override
            public void onStartTrackingTouch ( SeekBar seekBar ) {

            }

            @Override
            public void onStopTrackingTouch ( SeekBar seekBar ) {

            }
        });
            distanceSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged ( SeekBar seekBar, int progress, boolean fromUser ) {
            Log.e("Seekbar Progress", String.valueOf(progress));
            // Stored as the bar's raw progress and labelled in km. The request sends it as text,
            // so 25 becomes "25".
            distanceVal = progress;
            distanceValue.setText(progress+" km");
        }

        @Override
        public void onStartTrackingTouch ( SeekBar seekBar ) {

        }

        @Override
        public void onStopTrackingTouch ( SeekBar seekBar ) {

        }
    });
            radioGroupStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged ( RadioGroup radioGroup, int checkedId ) {
                    // Any id other than married or single maps to "divorced", including -1 when
                    // the group's check is cleared.
                    if (checkedId == R.id.rb_married) {
                            status = "married";
                        } else if (checkedId == R.id.rb_single) {
                            status = "single";
                        } else {
                            status = "divorced";
                        }
                }
            });

    radioGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged ( RadioGroup radioGroup, int checkedId ) {
                // Other ids leave gender as it was, so it stays empty or keeps the previous
                // choice.
                if (checkedId == R.id.rb_male) {
                    gender = "male";
                } else if (checkedId == R.id.rb_female) {
                    gender = "female";
                }
            }
        });

    homeTownRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged ( RadioGroup radioGroup, int checkedId ) {
                // Only the final branch hides the text field, and it does not change hometown.
                // Choosing current city or hometown sets the value but leaves the field's
                // visibility unchanged.
                if (checkedId == R.id.otherRadio) {
                    hometown = "other";
                    otherTextField.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.currentCity) {
                    hometown = "current city";
                }else if (checkedId == R.id.hometown) {
                    hometown = "hometown";
                } else {
                    otherTextField.setVisibility(View.GONE);
                }
            }
        });

    ivBack.setOnClickListener( new View.OnClickListener() {
        @Override
        public void onClick ( View v ) {
                finish();
            }
        });
    }

    /**
     * Left empty, because onCreate does all of its own setup.
     */
    @Override
    public void initData () {

    }

    @Override
    public void initComponent () {

    }

    @Override
    public void initClickListner () {

    }
}
