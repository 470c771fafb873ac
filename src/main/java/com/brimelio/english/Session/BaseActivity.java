/*
 * Abstract AppCompatActivity whose onCreate builds shared helpers for its subclasses: preferences,
 * two progress dialogs, an AppDialogs helper, API helpers and a Retrofit ApiInterface, all tied to
 * this activity. Subclasses must provide initComponent, initData and initClickListner, and decide
 * when to call them. Other helpers cover permission checks, three toolbar setups that need
 * matching view ids in the subclass layout, dialog show/hide and yes/no prompts. prefrences is
 * static, so each new activity replaces the instance that every other activity sees.
 */
package com.brimelio.english.Session;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.API.CallAPiActivity;
import com.brimelio.english.R;
import com.brimelio.english.SocialMedial;
import com.brimelio.english.utils.onAlertDialogClick;

public abstract class BaseActivity extends AppCompatActivity {
    public CallAPiActivity callAPiActivity;
    public ApiInterface apiInterface;
    /**
     * Reassigned in each onCreate, so after any subclass starts, every activity shares the
     * instance that subclass made.
     */
    public static SharedPrefrences prefrences;
    /**
     * progressDialog uses the CustomDialog style and shows an indeterminate spinner.
     * pleaseWaitDialog is default-styled with a fixed message. Both are created once per activity
     * and reused.
     */
    public ProgressDialog progressDialog, pleaseWaitDialog;
    public Context mContext;
    public static String base64;
    public AppDialogs appDialogs;
    public Toolbar toolbar;
    public Toolbar toolbar1;
    public TextView toolbar_title;
    public ImageView imgBack, imgToolbarBack, imgCall;
    public String view_language_local_txt = "";

    public SocialMedial socialMedial;
    public UpdateDailog updateDailog;
    public Animation anim;

    public TextView toolbar_title1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefrences = new SharedPrefrences(BaseActivity.this);
        // Set before the SocialMedial construction below, which is given mContext.
        mContext = this;

        progressDialog = new ProgressDialog(this, R.style.CustomDialog);
        pleaseWaitDialog = new ProgressDialog(this);
        pleaseWaitDialog.setMessage("Please wait...");
        appDialogs = new AppDialogs(this);

        // Acts only if some view already has focus at this point; otherwise it returns without
        // touching the keyboard.
        hideKeyBoard(BaseActivity.this);


        callAPiActivity = new CallAPiActivity(this);
        socialMedial = new SocialMedial(mContext);
        updateDailog = new UpdateDailog(this);

        apiInterface = APIClient.getClient(this).create(ApiInterface.class);

    }

    public boolean getCalendarPermisiion() {
        String TAG = "Permission";
        Log.e(TAG, Build.VERSION.SDK_INT + "<21");
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Both READ_CALENDAR and WRITE_CALENDAR must be granted, and one alone gives false.
            // The method only checks and never asks the user.
            if (checkSelfPermission(Manifest.permission.READ_CALENDAR)== PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.WRITE_CALENDAR)== PackageManager.PERMISSION_GRANTED) {
                Log.e("permission", "Permission is granted");
                return true;
            } else {
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    public boolean getPermisiion() {
        String TAG = "Permission";
        Log.e(TAG, Build.VERSION.SDK_INT + "<21");
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // Checks only WRITE_EXTERNAL_STORAGE and never asks for it.
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)== PackageManager.PERMISSION_GRANTED) {
                Log.e("permission", "Permission is granted");
                return true;
            } else {
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    public void initActionBar(String title) {

        // Needs a Toolbar with id toolbar in the current content view, holding toolbar_title,
        // imgBack and imgCall. Call it after setContentView, or findViewById returns null and the
        // next line throws.
        toolbar = findViewById(R.id.toolbar);
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        imgBack = toolbar.findViewById(R.id.imgBack);
        imgCall = toolbar.findViewById(R.id.imgCall);
        // The title is parsed as HTML, so "<b>Home</b>" shows a bold Home and a literal & or <
        // needs escaping.
        toolbar_title.setText(Html.fromHtml(title));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The back icon closes this activity rather than going up a level.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    public void initActionBar1(String title) {
        // Sets a plain-text title on toolbar1 and adds no back handler. Both toolbar1 and
        // toolbar_title1 must exist in the layout.
        toolbar1 = findViewById(R.id.toolbar1);
        toolbar_title1 = toolbar1.findViewById(R.id.toolbar_title1);
        toolbar_title1.setText(title);
        setSupportActionBar(toolbar1);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


    }

    public void initActionBar2(String title, String array_name) {

        toolbar1 = findViewById(R.id.toolbar1);
        toolbar_title1 = toolbar1.findViewById(R.id.toolbar_title1);
        toolbar_title1.setText(title);
        setSupportActionBar(toolbar1);
        getSupportActionBar().setDisplayShowTitleEnabled(false);


    }

    /**
     * A null EditText throws, and an empty field gives an empty string.
     */
    public String getEditTextValue(EditText v) {
        return v.getText().toString();

    }

    /**
     * This class never calls these hooks itself, so each subclass chooses when and in what order
     * to run them.
     */
    public abstract void initComponent();
    public abstract void initData();
    public abstract void initClickListner();

    public void hidePleaseWaitDialog() {
        // Dismisses without nulling, so the same dialog instance can be shown again.
        if (pleaseWaitDialog != null && pleaseWaitDialog.isShowing()) {
            pleaseWaitDialog.dismiss();
        }
    }

    public void showPleaseWaitDialog() {
        // Without braces the if covers only setCancelable, so show() runs on every call.
        if (!pleaseWaitDialog.isShowing())
            pleaseWaitDialog.setCancelable(false);
        pleaseWaitDialog.show();
    }

    public void hideProgressBar() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showProgressbar() {
        if (!progressDialog.isShowing())
            progressDialog.setCancelable(false);
        // Indeterminate mode shows a spinner with no progress value.
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    public void hideKeyBoard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Uses the platform AlertDialog, not the AppCompat one used by AppDialogs. The listener gets
     * true for Yes and false for No before dismissal. Closing the dialog by back press or outside
     * touch calls neither.
     */
    public void showAlertDialog(String msg, final onAlertDialogClick listner) {
        AlertDialog.Builder builder = new AlertDialog.Builder(BaseActivity.this);
        builder.setMessage(msg);
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listner.isPositiveButtonSelect(true);
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listner.isPositiveButtonSelect(false);
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

}
