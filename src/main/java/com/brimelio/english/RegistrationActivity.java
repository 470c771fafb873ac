/*
 * Sign-up screen that collects names, username, email, a password typed twice, a phone number with
 * a dial code, a role and a privacy-policy tick, validates them and posts a registration request.
 * onCreate inflates the layout, binds views, wires click handlers and only then fills the role
 * spinner. On a successful response one exact server message leads straight to
 * OtpVerificationActivity, and any other message shows a popup whose OK button leads to the same
 * screen. Error bodies are read as JSON with a "msg" field; password-related ones appear inline
 * and the rest in an error popup. Public static methods let other classes reach the private click
 * handlers with an explicit owner.
 */
package com.brimelio.english;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.mukesh.countrypicker.CountryPicker;
import com.sdsmdg.tastytoast.SuccessToastView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TypedClickListener;
import com.brimelio.english.Model.User;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.DialogTimeoutListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.mukesh.countrypicker.listeners.OnCountryPickerListener;

import com.mukesh.countrypicker.Country;

import androidx.appcompat.app.AlertDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import billing.Utils;

public class RegistrationActivity extends BaseActivity implements OnCountryPickerListener {

    private CountryPicker countryPicker;
    /**
     * Used until onSelectCountry replaces it, and prefixed to any phone number that does not start
     * with "+".
     */
    private String countryDialCode = "+1";

    private EditText edtFirstName, edtLastName,
            edtUserName, edtPsw, edtReEnterPsw, edtEmail, edtMoblileNum, edtphone;
    public LinearLayout client_account_change;
    private Spinner SpinnerSignupAs;
    private AppCompatButton txtSignUp;
    private TextView txtSpinner, txtSignIn, txtCountryCode, textPrivacyPolicy;
    private CheckBox terms_checkbox;
    private TextView invalid_password_message;
    private ImageView custom_info_view, iv_cancel_login;
    private LinearLayout bottom_infomation_view;

    public RegistrationActivity() {
    }

    @Override
    public void initComponent() {
        edtFirstName = (EditText) findViewById(R.id.edtFirstName);
        edtLastName = (EditText) findViewById(R.id.edtLastName);
        edtUserName = (EditText) findViewById(R.id.edtUserName);
        edtphone = (EditText) findViewById(R.id.edtphone);
        edtPsw = (EditText) findViewById(R.id.edtPsw);
        edtReEnterPsw = (EditText) findViewById(R.id.edtReEnterPsw);
        edtEmail = (EditText) findViewById(R.id.edtEmail);
        SpinnerSignupAs = (Spinner) findViewById(R.id.SpinnerSignupAs);
        edtMoblileNum = (EditText) findViewById(R.id.edtMobileNum);
        txtSignUp = (AppCompatButton) findViewById(R.id.txtSignUp);
        txtSpinner = (TextView) findViewById(R.id.tv_spinner);
        txtCountryCode = (TextView) findViewById(R.id.tv_country_code);
        terms_checkbox = (CheckBox) findViewById(R.id.terms_checkbox);
        textPrivacyPolicy = (TextView) findViewById(R.id.textPrivacyPolicy);
        invalid_password_message = (TextView) findViewById(R.id.invalid_password_message);
        custom_info_view = (ImageView) findViewById(R.id.custom_info_view);
        iv_cancel_login = (ImageView) findViewById(R.id.iv_cancel_login);
        bottom_infomation_view = (LinearLayout) findViewById(R.id.bottom_infomation_view);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initClickListner() {
        txtSpinner.setOnClickListener(new RegistrationClickListener(RegistrationActivity.this, 0));
        txtSignUp.setOnClickListener(new RegistrationClickListener(RegistrationActivity.this, 1));
        custom_info_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom_infomation_view.setVisibility(View.VISIBLE);
            }
        });

        iv_cancel_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the information panel only if it is showing, so a second tap does nothing.
                if (bottom_infomation_view.getVisibility() == View.VISIBLE) {
                    bottom_infomation_view.setVisibility(View.GONE);
                }
            }
        });

        SpinnerSignupAs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the spinner's current selection, which equals the position argument here,
                // and mirrors its label into the text view shown in the spinner's place.
                String selectedItem = SpinnerSignupAs.getItemAtPosition(SpinnerSignupAs.getSelectedItemPosition()).toString();
                txtSpinner.setText(selectedItem);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        textPrivacyPolicy.setOnClickListener(new RegistrationClickListener(RegistrationActivity.this, 2));

        txtCountryCode.setOnClickListener(new RegistrationClickListener(RegistrationActivity.this, 3));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initComponent, or every findViewById returns null.
        setContentView(R.layout.activity_registration_redesign);
        initComponent();
        initData();
        initClickListner();
        // Runs after the item listener is set, so the spinner's initial selection of item 0
        // reaches it and txtSpinner starts as "Service provider".
        initSpinner();
    }




    //SigIn And DoRegistration
    private void doSignUp(){
        // The label maps to the server role: "Service provider" (any case) gives "Agent", anything
        // else gives "Customers".
        String Signup_as = SpinnerSignupAs.getItemAtPosition(SpinnerSignupAs.getSelectedItemPosition()).toString();
        String SignupAS = "";
        if(Signup_as.equalsIgnoreCase("Service provider")){
            SignupAS = "Agent";
        }else{
            SignupAS = "Customers";
        }
        // Every callback path below hides this dialog again.
        appDialogs.showProgressDialog();
        // First and last name joined by one space, so "Ann" and "Lee" become "Ann Lee".
        String FullName = edtFirstName.getText().toString() + " " + edtLastName.getText().toString();
        // Argument order is username, email, full name, password, re-entered password, phone,
        // role. Retrofit delivers the callback on the main thread, so it can touch views directly.
        // The picked dial code goes before a local number; a number typed with its own "+" code is
        // sent as typed.
        APIClient.getClient(this).create(ApiInterface.class).doRegisterWithOtp(getEditTextValue(edtUserName),
                getEditTextValue(edtEmail), FullName,
                getEditTextValue(edtPsw), getEditTextValue(edtReEnterPsw)
                , (getEditTextValue(edtphone).startsWith("+") ? "" : countryDialCode) + getEditTextValue(edtphone), SignupAS).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        // isSuccessful is true only for HTTP status codes 200 to 299.
                        if (response.isSuccessful()) {
                            appDialogs.hideProgressDialog();
                            Log.e("Custome Response", "" + response.body().getMsg());
                            // Only this exact message, ignoring case, skips the popup; the two
                            // task flags start the OTP screen in a fresh task with the old back
                            // stack cleared, so back does not return here.
                            if (response.body().getMsg().equalsIgnoreCase("You need to activate the link in your e-mail !")) {
                                Intent activityIntent = new Intent(mContext, OtpVerificationActivity.class);
                                activityIntent.putExtra("username", getEditTextValue(edtUserName));
                                activityIntent.putExtra("email", getEditTextValue(edtEmail));
                                activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(activityIntent);
                                finish();
                            } else {
                                showSuccessPopUp(response.body().getMsg());
                            }
                        } else {
                            appDialogs.hideProgressDialog();
                            try {
                                // Any failure to read the body, parse it as JSON or find "msg"
                                // falls into the catch, which shows the exception's message.
                                JSONObject err = new JSONObject(response.errorBody().string());
                                Log.e("Custome msg", "" + err.getString("msg"));
                                // matches needs the whole text to fit, so the (.*) parts allow
                                // anything around "the password"; the test is case-sensitive and
                                // dot stops at line breaks, so "Sorry, the password is weak" goes
                                // inline while "The password is weak" goes to the popup.
                                if (err.getString("msg").matches("(.*)the password(.*)")) {
                                    invalid_password_message.setVisibility(View.VISIBLE);
                                    invalid_password_message.setText(err.getString("msg"));

                                } else {
                                    appDialogs.showErrorPopUp(err.getString("msg"));
                                }
                            } catch (Exception e) {
                                appDialogs.showErrorPopUp(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        // Reached on network errors or when the response cannot be converted.
                        appDialogs.hideProgressDialog();
                        appDialogs.showErrorPopUp("Registration Failure");
                    }
                });
    }

    //Custome Drop Down
    private void initSpinner() {
        // These labels drive the role mapping in doSignUp, so renaming "Service provider" changes
        // which role is sent.
        List<String> categories = new ArrayList<String>();
        categories.add("Service provider");
        categories.add("Customers");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, categories);
        SpinnerSignupAs.setAdapter(dataAdapter);
    }

    //Check All Validations
    private boolean isValide() {
        // Checks run in order and the first failure shows one toast and returns false, so the user
        // sees one problem at a time.
        if (edtFirstName.getText().toString().length() == 0) {
            appDialogs.setErrorToast("Please enter a name");
            return false;
        } else if (edtLastName.getText().toString().isEmpty()) {
            appDialogs.setErrorToast("Please enter a last name");
            return false;
        } else if (edtUserName.getText().toString().length() < 3) {
            Log.d("Check_Error", "edtUserName: ");
            appDialogs.setErrorToast("Please enter a username");
            return false;
        } else if (edtPsw.getText().toString().length() < 8) {
            Log.d("Check_Error", "edtPsw: ");
            appDialogs.setErrorToast("Password must be 8 characters long");
            return false;
        } else if (edtReEnterPsw.getText().toString().length() < 8) {
            Log.d("Check_Error", "edtReEnterPsw: ");
            appDialogs.setErrorToast("Password must be 8 characters long");
            return false;
        } else if (!edtEmail.getText().toString().matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
            Log.d("Check_Error", "edtEmail: ");
            appDialogs.setErrorToast("Please enter a valid email address");
            return false;
        } else if (!edtPsw.getText().toString().equals(edtReEnterPsw.getText().toString())) {
            Log.d("Check_Error", "appDialogs: ");
            appDialogs.setErrorToast("Passwords do not match");
            return false;
        }
        Log.d("Check_Error", "isValide: ");
        return true;
    }

    //All Validations Calling on OnSubmitClick
    private void onSubmitClick(View v) {
        if (isValide()) {
            // Phone checks run only after isValide passes; an empty field gets an inline error and
            // no request is sent.
            if (edtphone.getText().toString().isEmpty()) {
                edtphone.setError("Please enter phone number");
            } else if (edtphone.getText().toString().length() > 40) {
                Toast.makeText(mContext, "Please enter valid phone number", Toast.LENGTH_SHORT).show();
            } else {
                // Clears any earlier inline password error before a new attempt.
                invalid_password_message.setVisibility(View.INVISIBLE);
                // Without the privacy tick no request is sent, only a toast.
                if (terms_checkbox.isChecked()) {
                    doSignUp();
                } else {
                    Toast.makeText(getApplication(), "You haven't tick the privacy policy agreement", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    //Open Otp In Success PopUp
    private void openOtpFromSuccessPopUp(AlertDialog dialog, View view) {
        // The popup is dismissed first, then the OTP screen opens with the same extras and flags
        // as the direct path in doSignUp.
        dialog.dismiss();
        Intent activityIntent = new Intent(mContext, OtpVerificationActivity.class);
        activityIntent.putExtra("username", getEditTextValue(edtUserName));
        activityIntent.putExtra("email", getEditTextValue(edtEmail));
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(activityIntent);
        finish();
    }


    private void showPicker() {
        // This activity is the listener, so the chosen country comes back through onSelectCountry;
        // the list is sorted by ISO code and searchable.
        CountryPicker.Builder builder = new CountryPicker.Builder();
        builder.with(this);
        builder.listener(this);
        builder.style(R.style.CountryPickerStyle);
        builder.sortBy(CountryPicker.SORT_BY_ISO);
        builder.canSearch(true);
        builder.theme(CountryPicker.THEME_OLD);
        countryPicker = builder.build();
        countryPicker.showDialog(this);
    }

    @Override
    public void onSelectCountry(Country country) {
        // Later sign-ups use this dial code in place of the "+1" default.
        countryDialCode = country.getDialCode();
        // The label is built from the country name, " (", the dial code and ")".
        String btnTitle = Utils.appendTwoStrings(new StringBuilder().append(country.getName()).append(" ("), country.getDialCode(), ")");
        txtCountryCode.setText(btnTitle);
    }

    public void showSuccessPopUp(String msg) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the dialog supplies the window it sits in.
        View popupView = layoutInflater.inflate(R.layout.dial_success_toast_layout, null, false);

        TextView toastMsg = popupView.findViewById(R.id.toastMessage);

        // Views are looked up on popupView, which is already inflated, so they can be wired before
        // and after show().
        TextView ok = (TextView) popupView.findViewById(R.id.tv_ok);
        toastMsg.setText(msg);
        SuccessToastView v = popupView.findViewById(R.id.successView);
        v.b();
        toastMsg.setTextColor(Color.parseColor("#FFFFFF"));

        toastMsg.setText(msg);
        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setView(popupView);
        DialogTimeoutListener listener = new DialogTimeoutListener();
        dialog.setOnShowListener(listener);
        dialog.setOnDismissListener(listener);
        dialog.show();
        ok.setOnClickListener(new TypedClickListener(6, RegistrationActivity.this, dialog));
        // Not cancelable, so back or an outside tap cannot close it and only the OK button leaves
        // it.
        dialog.setCancelable(false);
        // Window background and size are set after show(), once the dialog's window has been set
        // up, so the transparent background lets the custom layout's own shape show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Static entry points taking the owning activity, so outside listener classes can reach the
     * private handlers below.
     */
    public static void openOtpFromSuccessPopUp(RegistrationActivity owner, AlertDialog dialog, View view) {
        owner.openOtpFromSuccessPopUp(dialog, view);
    }

    public static void onSubmitClick(RegistrationActivity owner, View view) {
        owner.onSubmitClick(view);
    }

    public static void onCountryPickerClick(RegistrationActivity owner, View view) {
        owner.onCountryPickerClick(view);
    }

    public static void onPrivacyPolicyClick(RegistrationActivity owner, View view) {
        owner.onPrivacyPolicyClick(view);
    }

    public static void onSpinnerClick(RegistrationActivity owner, View view) {
        owner.onSpinnerClick(view);
    }

    private void onSpinnerClick(View view) {
        // Opens the spinner's drop-down as if it were tapped directly.
        SpinnerSignupAs.performClick();
    }

    private void onPrivacyPolicyClick(View view) {
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }

    private void onCountryPickerClick(View view) {
        showPicker();
    }
}
