/*
 * Builds and shows the app's dialogs and toasts from the Context given at construction: error and
 * success popups, toasts, a date-of-birth picker, an exit confirmation and a progress dialog. An
 * error message that contains a scheme URL switches to a resend layout. In showErrorPopUp, a tap
 * on resend extracts the first link with pullLinks and posts it through resendemail. resendemail
 * shows the shared progress dialog while the call runs and shows a success popup when the reply's
 * msg is "success". The progress dialog lives in the public pDialog field, which is created on
 * show and cleared on hide. The date picker writes into mYear, mMonth and mDay, which persist
 * between calls on the same instance.
 */
package com.brimelio.english.Session;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdsmdg.tastytoast.ErrorToastView;
import com.sdsmdg.tastytoast.SuccessToastView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.SessionTimeResponse;
import com.brimelio.english.R;
import com.brimelio.english.utils.DialogTimeoutListener;

import androidx.appcompat.app.AlertDialog;

import com.sdsmdg.tastytoast.TastyToast;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppDialogs {

    /**
     * pDialog is the one progress dialog shared by every show/hide progress method and by
     * resendemail. It is null when nothing has been shown since the last hide. mContext backs
     * every inflater, dialog and toast made here.
     */
    public ProgressDialog pDialog; public Context mContext;

    // variable for date
    private int mYear = 2017, mMonth, mDay, mHour, mMinute;

    /**
     * Dialogs built later need a context that can host a window, such as an Activity, so an
     * application context here would fail once a dialog is shown.
     */
    public AppDialogs(Context context) {
        this.mContext = context;
    }

    /**
     * Callback for errorPopupForLogin. onResendClick runs when the resend label is tapped, so the
     * caller decides what resending means.
     */
    public interface LoginErrorHandler{
        void onResendClick();
    }

    private boolean containsURL(String value)
    {
        boolean result = false;

        String regex = "\\b(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        Pattern r = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = r.matcher(value);
        if (m.find( ))
            result = true;
        return result;
    }

    /**
     * When message contains a URL, the resend layout shows the fixed R.string.resend text instead
     * of message, and the URL is not read. Tapping the resend label goes to errorHandler. Without a
     * URL, message itself is shown in the plain error layout.
     */
    public void errorPopupForLogin(String message, final LoginErrorHandler errorHandler) {
        // Either branch builds a fresh AlertDialog on each call and keeps no reference to it, so
        // an earlier popup stays up until it is dismissed on its own.
        if(containsURL(message)){

            String errorMessage = mContext.getString(R.string.resend);

            LayoutInflater layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View toastlayout = layoutInflater.inflate(R.layout.dial_resend_toast_layout, null);
            TextView toastMessage = (TextView) toastlayout.findViewById(R.id.toastMessage);
            TextView tv_resend = (TextView) toastlayout.findViewById(R.id.tv_resend);

            // The label text is fixed here and replaces whatever text the layout defines for
            // tv_resend.
            tv_resend.setText("Go for verification");

            ErrorToastView errorView = (ErrorToastView) toastlayout.findViewById(R.id.errorView);
            errorView.b();

            toastMessage.setTextColor(Color.parseColor("#FFFFFF"));
            toastMessage.setText(errorMessage);

            // create() gives a dialog with no title or buttons, so the inflated layout is its
            // whole content.
            final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
            alertDialog.setView(toastlayout);

            // The same listener object receives both the show and the dismiss events of this
            // dialog.
            DialogTimeoutListener dialogTimeoutListener = new DialogTimeoutListener();
            alertDialog.setOnShowListener(dialogTimeoutListener);
            alertDialog.setOnDismissListener(dialogTimeoutListener);

            alertDialog.show();
            // A transparent window background, so only the inflated layout's own background
            // is visible.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // WRAP_CONTENT on both sides sizes the window to the layout; the LinearLayout constant
            // is the same value inherited from ViewGroup.LayoutParams. Sizing is done after
            // show(), once the dialog's window has been set up.
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            tv_resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The handler runs before the dialog is dismissed.
                    errorHandler.onResendClick();
                    alertDialog.dismiss();
                }
            });
        }else{
            // TOAST
            String errorMessage = message;
            LayoutInflater layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The plain error layout puts the error_toast background on the message view itself,
            // which the resend layout does not do.
            View toastlayout = layoutInflater.inflate(R.layout.dial_error_toast_layout, null);
            TextView toastMessage = (TextView) toastlayout.findViewById(R.id.toastMessage);

            ErrorToastView errorView = (ErrorToastView) toastlayout.findViewById(R.id.errorView);
            errorView.b();

            toastMessage.setBackgroundResource(R.drawable.error_toast);
            toastMessage.setTextColor(Color.parseColor("#FFFFFF"));
            toastMessage.setText(errorMessage);

            final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
            alertDialog.setView(toastlayout);

            DialogTimeoutListener dialogTimeoutListener = new DialogTimeoutListener();
            alertDialog.setOnShowListener(dialogTimeoutListener);
            alertDialog.setOnDismissListener(dialogTimeoutListener);

            alertDialog.show();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }

    // ---------------------------------------------------- SHOW ERROR POPUP USING TOAST ------------------------------------------------ //
    public Dialog materialialog,dialog;
    /**
     * Same layouts as errorPopupForLogin. Here the resend tap pulls the first link out of message
     * and posts it to the resend-email call.
     */
    public void showErrorPopUp(final String message){
        // Unlike errorPopupForLogin, this resend layout keeps tv_resend's text from the layout and
        // handles the tap itself instead of handing it to a callback.
        if(containsURL(message)){

            String errorMessage = mContext.getString(R.string.resend);

            LayoutInflater layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View toastlayout = layoutInflater.inflate(R.layout.dial_resend_toast_layout, null);
            TextView toastMessage = (TextView) toastlayout.findViewById(R.id.toastMessage);
            TextView tv_resend = (TextView) toastlayout.findViewById(R.id.tv_resend);

            ErrorToastView errorView = (ErrorToastView) toastlayout.findViewById(R.id.errorView);
            errorView.b();

            toastMessage.setTextColor(Color.parseColor("#FFFFFF"));
            toastMessage.setText(errorMessage);

            final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
            alertDialog.setView(toastlayout);

            DialogTimeoutListener dialogTimeoutListener = new DialogTimeoutListener();
            alertDialog.setOnShowListener(dialogTimeoutListener);
            alertDialog.setOnDismissListener(dialogTimeoutListener);

            alertDialog.show();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            tv_resend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> allLinks = pullLinks(message);
                    resendemail(allLinks.get(0));
                    // The request is already enqueued when the popup closes, and its progress and
                    // success dialogs are separate windows.
                    alertDialog.dismiss();
                }
            });
        }else{
            // TOAST
            String errorMessage = message;
            LayoutInflater layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View toastlayout = layoutInflater.inflate(R.layout.dial_error_toast_layout, null);
            TextView toastMessage = (TextView) toastlayout.findViewById(R.id.toastMessage);

            ErrorToastView errorView = (ErrorToastView) toastlayout.findViewById(R.id.errorView);
            errorView.b();

            toastMessage.setBackgroundResource(R.drawable.error_toast);
            toastMessage.setTextColor(Color.parseColor("#FFFFFF"));
            toastMessage.setText(errorMessage);

            final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
            alertDialog.setView(toastlayout);

            DialogTimeoutListener dialogTimeoutListener = new DialogTimeoutListener();
            alertDialog.setOnShowListener(dialogTimeoutListener);
            alertDialog.setOnDismissListener(dialogTimeoutListener);

            alertDialog.show();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

    }

    public void setErrorToast(String str) {
        // TastyToast's ERROR, SUCCESS and INFO styles are used for error, success and progress.
        TastyToast.makeText(mContext, str, TastyToast.LENGTH_LONG, TastyToast.ERROR);

    }

    public void setSuccessToast(String str) {
        TastyToast.makeText(mContext, str, TastyToast.LENGTH_LONG, TastyToast.SUCCESS);
    }

    /**
     * All three toast styles use LENGTH_LONG, so a progress toast disappears on its own and there
     * is no call to hide it.
     */
    public void setProgressToast(String str){
        TastyToast.makeText(mContext, str, TastyToast.LENGTH_LONG, TastyToast.INFO);
    }

    // ----------------------------------------------- SUCCESS POP UP --------------------------------------------------- //

    public void showSuccessPopUp(String message){

        LayoutInflater layoutInflater=(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With a null parent and attachToRoot false, inflate returns the layout root itself, ready
        // to be set as the dialog's view.
        View toastlayout = layoutInflater.inflate(R.layout.dial_success_toast_layout, null,false);
        TextView toastMessage = (TextView) toastlayout.findViewById(R.id.toastMessage);

        TextView tv_ok = (TextView) toastlayout.findViewById(R.id.tv_ok);
        toastMessage.setText(message);

        SuccessToastView showSuccessPopUp = (SuccessToastView) toastlayout.findViewById(R.id.successView);
        showSuccessPopUp.b();

        toastMessage.setTextColor(Color.parseColor("#FFFFFF"));
        toastMessage.setText(message);

        final AlertDialog alertDialog = new AlertDialog.Builder(mContext).create();
        alertDialog.setView(toastlayout);

        DialogTimeoutListener dialogTimeoutListener = new DialogTimeoutListener();
        alertDialog.setOnShowListener(dialogTimeoutListener);
        alertDialog.setOnDismissListener(dialogTimeoutListener);

        alertDialog.show();

        // The OK label is the only way to close this popup, because setCancelable(false) below
        // blocks dismissal by back press or outside touch.
        tv_ok.setOnClickListener(v -> alertDialog.dismiss());

        alertDialog.setCancelable(false);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Replaces the dialog field with a new plain Dialog on each call and shows custom_dialog over
     * a transparent window. A previously shown one is not closed here.
     */
    public void showAlertDialog() {
        dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Custom Dialog");
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageDialog);
        dialog.show();

    }

    public void hideAlertDialog() {

    }

    ////////////////////////// RESEND EMAIL //////////////////////////////////

    private void resendemail(String data) {
        // Shows the shared pDialog before enqueueing. Both callbacks hide it, so the spinner ends
        // whether the call succeeds, returns another reply or fails.
        showProgressDialog();

        // The Retrofit service is created from APIClient.getClient(mContext) each time this method
        // runs.
        ApiInterface apiInterface = APIClient.getClient(mContext).create(ApiInterface.class);
        Call<SessionTimeResponse> call = apiInterface.resendEmail(data);
        call.enqueue(new Callback<SessionTimeResponse>() {
            @Override
            public void onResponse(Call<SessionTimeResponse> call, Response<SessionTimeResponse> response) {
                SessionTimeResponse response1 = response.body();
                // Only a non-null body whose msg equals "success", ignoring case, shows the
                // confirmation. Any other reply, including an HTTP error where Retrofit's body()
                // is null, only closes the progress dialog.
                if (response1 != null && "success".equalsIgnoreCase(response1.getMsg())){
                    showSuccessPopUp("Resend Activation code sent successfully.Please activate your username from the activation email we sent to you.If you didn't find the email, please check your spam box.");
                }
                hideProgressDialog();
            }

            @Override
            public void onFailure(Call<SessionTimeResponse> call, Throwable t) {
                hideProgressDialog();
            }
        });
    }

    ///////////////////////// REGEX TO EXTRACT URLS ///////////////////////////////////

    public ArrayList<String> pullLinks(String text) {
        ArrayList<String> links = new ArrayList<String>();

        String regex = "\\(?\\b(https?://|www[.]|ftp://|file://)[-A-Za-z0-9+&@#/%?=~_()|!:,.;]*[-A-Za-z0-9+&@#/%=~_()|]";
        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(text);
        // find() scans left to right without overlap, so links come back in text order. Text with
        // no match gives an empty list.
        while(m.find()) {
            String urlStr = m.group();
            if (urlStr.startsWith("(") && urlStr.endsWith(")"))
            {
                urlStr = urlStr.substring(1, urlStr.length() - 1);
            }
            links.add(urlStr);
        }
        return links;
    }

    //////////////////////// DATE PICKER ////////////////////////

    /**
     * @apiNote get month of year
     * @param m month
     * @return month name of given month
     *
     */
    public String getMonth(int m) {
        // months[0] is January in the default locale's language, so m is 1-based: getMonth(3)
        // returns the third month's name. An m of 0 or below throws
        // ArrayIndexOutOfBoundsException.
        DateFormatSymbols dfs = new DateFormatSymbols();
        String[] months = dfs.getMonths();
        return months[m-1];
    }

    /**
     * @param editText where you get date in string format
     *
     */

    public void datePicker(final EditText editText){
        final java.util.Calendar c = java.util.Calendar.getInstance();
        mYear = c.get(java.util.Calendar.YEAR);//set max past 18 years
        // mYear only sets the year shown first. mMonth and mDay keep the month and day last picked
        // on this instance, or 0 before any pick.
        mYear -= 18;
        // Sets the upper limit to today's date 18 years back. No date after that day can be
        // chosen.
        c.add(java.util.Calendar.YEAR, -18);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // The date is written as day-month-year with a 1-based month and no zero
                        // padding: 5 March 2000 arrives as monthOfYear 2 and becomes "5-3-2000".
                        editText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                        // Stores the picked values so that a later datePicker call on this
                        // instance reopens at the same month and day.
                        mYear=year;mMonth=monthOfYear;mDay=dayOfMonth;

                    }
                }, mYear, mMonth, mDay);

        //date picker does not allow dates later than 18 years ago
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    ////////////////////---------------------------EXIT DIALOG------------------------------------------////////////////////

    public void showExitDialog(final Activity activity) {

        // The dialog is built on mContext but finishes the activity passed in. It is not
        // cancelable, so only Yes or No closes it.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("Are you sure want  to exit?");
        builder.setCancelable(false);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                activity.finish();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                // No cancels the dialog and leaves the activity running.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();

    }

    ////////////////////---------------------------PROGRESS DIALOG------------------------------------------////////////////////

    public void showProgressDialog() {
        // With a null mContext nothing is shown. Otherwise an existing pDialog is reused and only
        // its message is reset, so two show calls before a hide give one dialog, not two stacked
        // dialogs.
        if (mContext != null) {
            if (pDialog == null) {
                pDialog = new ProgressDialog(mContext);
            }
            pDialog.setMessage("Please wait..");
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    /**
     * Works the same way as showProgressDialog but uses the caller's message, and replaces the
     * text of a dialog that is already showing.
     */
    public void showProgressDialogMessage(String msg) {
        if (mContext != null) {
            if (pDialog == null) {
                pDialog = new ProgressDialog(mContext);

            }
            pDialog.setMessage(msg);
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    /**
     * Affects only a dialog that exists now. The next show sets it back to non-cancelable, and
     * after a hide a new dialog is created anyway.
     */
    public void setCancelable(boolean flag) {
        if (pDialog != null) {
            pDialog.setCancelable(flag);
        }
    }

    /**
     * Setting pDialog to null after dismiss makes the next show create a new ProgressDialog. With
     * mContext null this does nothing, even if a dialog exists.
     */
    public void hideProgressDialog() {
        if (mContext != null) {
            if (pDialog != null) {
                pDialog.dismiss();
                pDialog = null;
            }
        }
    }

    /**
     * Does nothing while the public materialialog field is null.
     */
    public void hideMaterialProgress() {
        if (materialialog != null) {
            materialialog.cancel();
            materialialog.dismiss();
        }
    }
}
