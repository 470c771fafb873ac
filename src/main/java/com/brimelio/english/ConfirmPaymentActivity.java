/*
 * Collects billing and traveler details for a tour booking and sends them to the server as part of
 * the payment flow. onCreate reads tourID from the launching intent, binds the views, fills
 * contact fields from a cached profile or fetches the profile, then requests the order summary,
 * which fills the date, count and total views and stores the amount in amt. The pay button runs
 * isValid and then requests a payment client token. checkoutPayement sends a nonce with amt and,
 * when the server reports success, chains into confirmPayment, which posts every form field with
 * tourID and opens the confirmation screen. The Retrofit calls send the username and token from
 * the inherited session prefrences, and show the progress bar before each request.
 */
package com.brimelio.english;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.BraintreeCheckoutRes;
import com.brimelio.english.Model.BraintreeTokenRes;
import com.brimelio.english.Model.ConfirmPaymentOrderDeatailRes;
import com.brimelio.english.Model.LikeDislikeRes;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnTouchListener so the arrival and departure fields share one onTouch handler, which
 * opens a date picker instead of letting the user type.
 */
public class ConfirmPaymentActivity extends BaseActivity implements View.OnTouchListener {


    public Handler handler = new Handler();
    /**
     * Set to this activity in onCreate; the Retrofit callbacks use it for toasts and cast it to
     * BaseActivity to hide the progress bar, so it must be assigned before any request is made.
     */
    public Context context;
    public EditText et_address, et_city,et_country,et_state,et_zipCode, et_phoneNumber, et_email,
             et_departureTime, et_firstName, et_lastName, et_airportDepartureName, et_hotel,
             et_firstNameTravell, et_lastNameTravell, et_passportNumber,
            et_dob, et_emailTravell, et_arrivalTime, et_airportArrivalName,et_phoneNumberTravell,
            et_flightNo,et_passportCountry;

    public Switch sw_LocationTracker;
    public TextView tvDepartureTime, tvEndDate, tvNumOfAdult, tvNumOfChild, tvNumOfRoom
            , tvNumOfExtraBed, tvAdditionalNights, tvTotal;

    /**
     * tourID comes from the intent extra and keys every order request. amt stays null until
     * getConfirmOrderDetail copies the price of the first total entry into it, and it is then the
     * amount sent by checkoutPayement and postNonceToServer.
     */
    public String tourID, amt, payment_id, paymentAmount;
    public ImageView imgBack;
    /**
     * Separate preferences instance used only to cache and read the profile; the session username
     * and token come from the inherited prefrences field.
     */
    public SharedPrefrences prefrences2;
    public ProfileModel profileModel;
    public Button btnPayment;

    /**
     * Binds every view and attaches the listeners; it calls findViewById, so it must run after
     * setContentView, and before setWidgetData, which writes into these fields.
     */
    private void Initialize() {

        btnPayment = findViewById(R.id.btnPayment);
        tvDepartureTime = findViewById(R.id.tvDepartureTime);
        tvEndDate = findViewById(R.id.tvEndDate);
        tvNumOfAdult = findViewById(R.id.tvNumOfAdult);
        tvNumOfChild = findViewById(R.id.tvNumOfChild);
        tvNumOfRoom = findViewById(R.id.tvNumOfRoom);
        tvNumOfExtraBed = findViewById(R.id.tvNumOfExtraBed);
        tvAdditionalNights = findViewById(R.id.tvAdditionalNights);
        tvTotal = findViewById(R.id.tvTotal);

        et_firstName = findViewById(R.id.et_firstName);
        et_lastName = findViewById(R.id.et_lastName);
        et_address = findViewById(R.id.et_address);
        et_city = findViewById(R.id.et_city);
        et_country= findViewById(R.id.et_country);
        et_state= findViewById(R.id.et_state);
        et_zipCode= findViewById(R.id.et_zipCode);
        et_email = findViewById(R.id.et_email);
        et_phoneNumber = findViewById(R.id.et_phoneNumber);
        et_flightNo = findViewById(R.id.et_flightNo);
        et_hotel = findViewById(R.id.et_hotel);
        et_airportArrivalName = findViewById(R.id.et_airportArrivalName);
        et_airportDepartureName = findViewById(R.id.et_airportDepartureName);
        et_firstNameTravell = findViewById(R.id.et_firstNameTravell);
        et_lastNameTravell = findViewById(R.id.et_lastNameTravell);
        et_passportNumber = findViewById(R.id.et_passportNumber);
        et_passportCountry=findViewById(R.id.et_passportCountry);
        et_phoneNumberTravell = findViewById(R.id.et_phoneNumberTravell);
        et_dob = findViewById(R.id.et_dob);
        et_emailTravell = findViewById(R.id.et_emailTravell);
        sw_LocationTracker=findViewById(R.id.sw_LocationTracker);

        et_arrivalTime=findViewById(R.id.et_arrivalTime);
        imgBack=findViewById(R.id.imgBack);

        // The same listener is attached to et_departureTime below; onTouch tells the two apart by
        // view id.
        et_arrivalTime.setOnTouchListener(this);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        et_departureTime=findViewById(R.id.et_departureTime);
        et_departureTime.setOnTouchListener(this);

        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs first, so a token request is only made once the required name
                // and email fields are filled.
                if (isValid()) {
                    getClientToken();
                }
            }

        });

        // When checked, the traveler fields are disabled, greyed with the color resource and the
        // billing last name is copied into the traveler last name. First name, email and phone
        // keep whatever setWidgetData put there. Unchecking re-enables them and restores the
        // rounded grey background, without clearing any text.
        sw_LocationTracker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    et_firstNameTravell.setEnabled(false);
                    et_firstNameTravell.setClickable(false);
                    et_firstNameTravell.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.color));

                    et_lastNameTravell.setText(et_lastName.getText().toString());
                    et_lastNameTravell.setEnabled(false);
                    et_lastNameTravell.setClickable(false);
                    et_lastNameTravell.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.color));

                    et_emailTravell.setEnabled(false);
                    et_emailTravell.setClickable(false);
                    et_emailTravell.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.color));


                    et_phoneNumberTravell.setEnabled(false);
                    et_phoneNumberTravell.setClickable(false);
                    et_phoneNumberTravell.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.color));


                } else {



                    et_firstNameTravell.setEnabled(true);
                    et_firstNameTravell.setClickable(true);
                    et_firstNameTravell.setBackgroundResource(R.drawable.bg_gray_corner);


                    et_lastNameTravell.setEnabled(true);
                    et_lastNameTravell.setClickable(true);
                    et_lastNameTravell.setBackgroundResource(R.drawable.bg_gray_corner);


                    et_emailTravell.setEnabled(true);
                    et_emailTravell.setClickable(true);
                    et_emailTravell.setBackgroundResource(R.drawable.bg_gray_corner);


                    et_phoneNumberTravell.setEnabled(true);
                    et_phoneNumberTravell.setClickable(true);
                    et_phoneNumberTravell.setBackgroundResource(R.drawable.bg_gray_corner);


                }

            }
        });



    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 512 are handled; RESULT_OK has no action here and a cancel
        // is only logged.
        if (requestCode == 512) {
            if (resultCode == RESULT_OK) {

            } else if (resultCode == RESULT_CANCELED) {
                // the user canceled
                Log.e("RESULT_CANCELED", "Payment cancelled by user, go back to previous activity");
            }
        }
    }

    /**
     * Sends the payment nonce and amt with the session credentials. Only an HTTP success whose
     * data success flag is true leads on to confirmPayment. A false flag or an error status just
     * hides the progress bar, and a network failure shows the exception message as a toast.
     */
    private void checkoutPayement(String paymentMethodNonce) {
        showProgressbar();
        Log.e("checkoutPayement", paymentMethodNonce + "  " + amt);

        ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);
        Call<BraintreeCheckoutRes> call = api.getCheckoutDetail(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                paymentMethodNonce,
                amt);

        call.enqueue(new Callback<BraintreeCheckoutRes>() {
            @Override
            public void onResponse(Call<BraintreeCheckoutRes> call, Response<BraintreeCheckoutRes> response) {
                hideProgressBar();
                // The body is read only after isSuccessful, since Retrofit returns a null body for
                // error statuses.
                if (response.isSuccessful()) {
                    Log.e("checkoutPaymt_Response", response.body().getData().getSuccess().toString());
                    if (response.body().getData().getSuccess()) {
                        confirmPayment();
                    }
                }
            }

            @Override
            public void onFailure(Call<BraintreeCheckoutRes> call, Throwable t) {
                hideProgressBar();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                Log.e("Error", String.valueOf(t.getLocalizedMessage()));

            }
        });


    }

    /**
     * Posts tourID and every billing, travel and traveler field as plain text, passed in the order
     * the API method declares them. Success is recognised only when msg equals the exact
     * confirmation text, ignoring case. Any other message leaves the user on this screen without a
     * toast.
     */
    private void confirmPayment() {
        showProgressbar();
        Log.e("confirmPayment tourId=", tourID);

        ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);
        Call<LikeDislikeRes> call = api.confirmPayment(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                tourID,
                et_firstName.getText().toString(),
                et_lastName.getText().toString(),
                et_address.getText().toString(),
                et_zipCode.getText().toString(),
                et_city.getText().toString(),
                et_state.getText().toString(),
                et_country.getText().toString(),
                et_email.getText().toString(),
                et_phoneNumber.getText().toString(),
                et_flightNo.getText().toString(),
                et_hotel.getText().toString(),
                et_airportArrivalName.getText().toString(),
                et_airportDepartureName.getText().toString(),
                et_arrivalTime.getText().toString(),
                et_departureTime.getText().toString(),
                et_firstNameTravell.getText().toString(),
                et_lastNameTravell.getText().toString(),
                et_passportNumber.getText().toString(),
                et_passportCountry.getText().toString(),
                et_phoneNumberTravell.getText().toString(),
                et_dob.getText().toString(),
                et_emailTravell.getText().toString());

        call.enqueue(new Callback<LikeDislikeRes>() {
            @Override
            public void onResponse(Call<LikeDislikeRes> call, Response<LikeDislikeRes> response) {

                // Logged before the success check; String.valueOf turns a null body into the text
                // null instead of throwing.
                Log.e("confirmPayment sucess", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    if (response.body().getMsg().equalsIgnoreCase("Payment Confirmed successfully")) {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        startActivity(new Intent(ConfirmPaymentActivity.this, PaymentConfirmationActivity.class));
                    }
                }

                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<LikeDislikeRes> call, Throwable t) {

                ((BaseActivity) context).hideProgressBar();
                Log.e("confirmPayment failure", String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Requests a payment client token with the session credentials. Every outcome hides the
     * progress bar. A successful response only logs that the token arrived, and a network failure
     * shows the error message in a toast.
     */
    private void getClientToken() {


        showProgressbar();
        Log.e("getClientToken", "requesting client token");

        ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);
        Call<BraintreeTokenRes> call = api.getBraintreeClientToken(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());

        call.enqueue(new Callback<BraintreeTokenRes>() {
            @Override
            public void onResponse(Call<BraintreeTokenRes> call, Response<BraintreeTokenRes> response) {
                if (response.isSuccessful()) {
                    try {
                        hideProgressBar();
                        Log.e("Braintree_Token", "client token received");
                    } catch (Exception e) {
                        e.printStackTrace();

                    }


                } else {
                    hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<BraintreeTokenRes> call, Throwable t) {
                hideProgressBar();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                Log.d("Error", String.valueOf(t.getLocalizedMessage()));

            }
        });

    }

    /**
     * Loads the order summary for tourID and fills the read-only views. The match on msg is
     * case-sensitive and exact, so any other wording leaves the views empty and amt null. The
     * total view joins the name and price of the first total entry, so name "Total " and price
     * "450" show "Total 450"; the list must hold at least one entry.
     */
    private void getConfirmOrderDetail() {

        showProgressbar();
        Log.e("ConfirmOrderDetail tId=", tourID);
        ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);
        Call<ConfirmPaymentOrderDeatailRes> call = api.getConfirmPaymentOrderDetail(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), tourID);
        call.enqueue(new Callback<ConfirmPaymentOrderDeatailRes>() {
            @Override
            public void onResponse(Call<ConfirmPaymentOrderDeatailRes> call, Response<ConfirmPaymentOrderDeatailRes> response) {

                Log.d("ConfirmOrderDetail sucs", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    if (response.body().getMsg().equals("payment Order Detail Found")) {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        tvDepartureTime.setText(response.body().getData().getStartDate());
                        tvEndDate.setText(response.body().getData().getEndDate());
                        tvNumOfAdult.setText(response.body().getData().getNumberOfAdult());
                        tvNumOfChild.setText(response.body().getData().getNumberOfChild());
                        tvNumOfRoom.setText(response.body().getData().getNumberOfRoom());
                        tvNumOfExtraBed.setText(response.body().getData().getNumberOfExtraBed());
                        tvAdditionalNights.setText(response.body().getData().getAddnightroom());
                        tvTotal.setText(response.body().getData().getTotal().get(0).getName()
                                + response.body().getData().getTotal().get(0).getPrice());
                        // The price is kept as the server's string and sent unchanged as the
                        // checkout amount.
                        amt = response.body().getData().getTotal().get(0).getPrice();

                    }
                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<ConfirmPaymentOrderDeatailRes> call, Throwable t) {

                ((BaseActivity) context).hideProgressBar();
                Log.d("ConfirmOrderDetail fail", String.valueOf(t.getMessage()));

            }
        });

    }

    /**
     * Order matters here: collectBundleData sets tourID before getConfirmOrderDetail uses it, and
     * Initialize binds the fields before setWidgetData fills them. A cached profile skips the
     * profile request; otherwise getProfileDetails fetches it and fills the fields when it
     * returns.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_payment);

        context = ConfirmPaymentActivity.this;

        collectBundleData();
        Initialize();

        prefrences2=new SharedPrefrences(getApplicationContext());

        if (prefrences2.getProfileData()!=null) {
            profileModel = new SharedPrefrences(ConfirmPaymentActivity.this).getProfileData();
            setWidgetData();

        }else{
            getProfileDetails();
        }

        getConfirmOrderDetail();
    }

    /**
     * Fetches the user profile. On success it caches the profile in prefrences2, so later launches
     * read it locally, then fills the form. On an error status it reads msg from the JSON error
     * body, shows it, signs out of Firebase, clears the stored user and replaces this screen with
     * LoginActivity. If the error body cannot be parsed, the exception message is shown and the
     * user stays here.
     */
    private void getProfileDetails() {
        showProgressbar();

        ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);

        Call<ProfileModel> call = api.getProfileDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());

        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                if (response.isSuccessful()) {
                    hideProgressBar();
                    profileModel = response.body();
                    prefrences2.setProfileData(profileModel);
                    setWidgetData();
                } else {

                    try {
                        JSONObject errorModel = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(errorModel.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(context, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent ij = new Intent(context, LoginActivity.class);
                        startActivity(ij);
                        finish();

                    } catch (Exception e) {
                        hideProgressBar();
                        Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    }


                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                hideProgressBar();
                Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fills billing first name, city, phone and email from the profile and copies the display
     * name, phone and email into the traveler fields. Last name, address, state, country and zip
     * are left for the user to type.
     */
    private void setWidgetData() {
        et_firstName.setText(profileModel.getDisplay_name());

        et_city.setText(profileModel.getCurrent_city());
        et_phoneNumber.setText(profileModel.getPhoneNo());
        et_email.setText(profileModel.getEmail());

        et_firstNameTravell.setText(profileModel.getDisplay_name());
        et_phoneNumberTravell.setText(profileModel.getPhoneNo());
        et_emailTravell.setText(profileModel.getEmail());

    }

    /**
     * tourID is null when the launching intent has no tourID extra; nothing here checks for that.
     */
    private void collectBundleData() {
        tourID = getIntent().getStringExtra("tourID");

    }

    /**
     * Checks, in order, billing first name, traveler first name, billing last name, traveler last
     * name and billing email. It stops at the first empty field and toasts it, so one tap shows at
     * most one message. All other fields, including the traveler email, may be empty.
     */
    public boolean isValid() {

        if (TextUtils.isEmpty(et_firstName.getText())) {
            Toast.makeText(context, "Please enter First Name", Toast.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(et_firstNameTravell.getText())) {
            Toast.makeText(context, "Please enter Traveler First Name", Toast.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(et_lastName.getText())) {
            Toast.makeText(context, "Please enter Last Name", Toast.LENGTH_LONG).show();
            return false;
        }

        if (TextUtils.isEmpty(et_lastNameTravell.getText())) {
            Toast.makeText(context, "Please enter Traveler Last Name", Toast.LENGTH_LONG).show();
            return false;
        }


        if (TextUtils.isEmpty(et_email.getText())) {
            Toast.makeText(context, "Please enter email address", Toast.LENGTH_LONG).show();
            return false;
        }


        return true;
    }

    /**
     * Empty overrides of the BaseActivity hooks; setup is done by Initialize from onCreate
     * instead.
     */
    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    /**
     * Only ACTION_UP opens a picker, so a single tap gives one dialog. It returns true for every
     * event, which consumes the touch and keeps the field from taking focus or showing the
     * keyboard.
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {

       if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            int viewId = view.getId();
            if (viewId == R.id.et_arrivalTime) {
                // The picker opens on today's date, not on any date already in the field.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ConfirmPaymentActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear is zero-based, so 1 is added, and no zero padding is
                                // applied: day 5 with monthOfYear 2 in year Y gives "5-3-Y".
                                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                et_arrivalTime.setText(date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }  else if (viewId==R.id.et_departureTime) {
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(ConfirmPaymentActivity.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                et_departureTime.setText(date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        }
        return true;
    }


    /**
     * Posts the nonce and amt as form parameters straight to the checkout endpoint with
     * AsyncHttpClient, without the session username or token and without the progress bar. A
     * success only logs, and a failure has no handling.
     */
    public void postNonceToServer(String paymentMethodNonce, String deviceData) {

        AsyncHttpClient client = new AsyncHttpClient();
        RequestParams params = new RequestParams();
        params.put("payment_method_nonce", paymentMethodNonce);
        params.put("amount", amt);


        client.post("https://www.tour-app.example/English/chat/api/index.php?action=checkout", params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                Log.e("onSuccess", bytes.toString());
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    }
