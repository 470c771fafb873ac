/*
 * Static helpers for runtime permission checks, parsing text into a Date, Gson deserialization and
 * building a newest-first list of month labels. Instance methods open date and time pickers and
 * report the chosen value as formatted text to a listener, along with the caller's request id.
 * Each Utility keeps one date listener and one time listener in fields, so a later picker call on
 * the same instance replaces the listener that an already open dialog will report to.
 */
package com.brimelio.english.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.google.gson.Gson;

import androidx.appcompat.app.AlertDialog;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Utility {
    public Context context;
    /**
     * The permission result later reaches the activity's permission callback with this code; both
     * checks below use it.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;
    private DatePickerDialogListener mDatePickerDialogListener;
    private int mYear;
    private int mMonth;
    private int mDay;
    private TimePickerDialogListener mTimePickerDialogListerner;
    private int mHour;
    private int mMinute;

    public Utility(Context context) {
        this.context = context;
    }

    /**
     * Returns true when storage read access is already granted, or on API levels below 23, where
     * permissions are granted at install. Otherwise it starts a request and returns false, so the
     * caller must wait for the permission callback. The context must be an Activity because it is
     * cast for the request.
     */
    public static boolean checkPermission(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // If the user denied before, a dialog explains the need first, and its Yes button
                // starts the request; otherwise the system prompt is shown at once.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)) {

                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Permission necessary");
                    alertBuilder.setMessage("External storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    alertBuilder.create().show();

                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                // Returns false whichever branch ran, since the grant is only known after the
                // asynchronous callback.
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }
    }

    /**
     * Same flow as checkPermission but for the camera, and it reuses request code 123, so the
     * callback sees the same code for either permission.
     */
    public static boolean checkCameraPermission(final Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        android.Manifest.permission.CAMERA)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle("Camera Permission necessary");
                    alertBuilder.setMessage("Camera storage permission is necessary");
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{android.Manifest.permission.CAMERA},
                                    MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    alertBuilder.create().show();

                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{android.Manifest.permission.CAMERA},
                            MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            }else {
                return true;
            }
        }else {
            return true;
        }
    }

    /**
     * Parses dateString with the given SimpleDateFormat pattern in the default locale. On a
     * ParseException the stack trace is printed and null is returned, so callers must handle null.
     * On success, the date and its re-formatted text are printed.
     */
    public static Date convertStringToDate(String  dateString,String pattern){
        DateFormat df = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = df.parse(dateString);

            System.out.println(date);
            System.out.println(df.format(date));
        } catch (ParseException  e) {
            e.printStackTrace();
        }
        return date;

    }

    /**
     * Gson builds an object of the given Type, which may be a TypeToken type for generic lists;
     * the caller must cast the Object result.
     */
    public static Object jsonToPojo(String jsonValue, Type mclass) {
        Gson mserial = new Gson();
        Object mreturn = mserial.fromJson(jsonValue, mclass);
        return mreturn;
    }


    /**
     * Builds English month labels such as "April 2021" for the 60 months ending at the current
     * month, newest first. The month index picks from the fixed array, so labels stay English
     * whatever the device locale.
     */
    public static ArrayList<String> getMonths() {
        String data[] = new String[]{"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
        ArrayList<String> dates = new ArrayList<String>();
        DateFormat objFormatter = new SimpleDateFormat("MMM-yyyy");
        Calendar cal1 = Calendar.getInstance();

        // Formatting to "MMM-yyyy" and parsing back truncates both ends to the first day of their
        // month, so the loop steps whole months.
        String strToDate = objFormatter.format(cal1.getTime());

        cal1.add(Calendar.YEAR, -5);
        String strFromDate = objFormatter.format(cal1.getTime());

        Calendar beginCalendar = Calendar.getInstance();
        Calendar finishCalendar = Calendar.getInstance();

        try {
            beginCalendar.setTime(objFormatter.parse(strFromDate));
            finishCalendar.setTime(objFormatter.parse(strToDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // The month is added before the label is recorded, so when the current month is index 2 of
        // year Y, the first entry is the month after index 2 of Y-5 and the last is index 2 of Y:
        // 60 entries. The uppercase string is only printed.
        while (beginCalendar.before(finishCalendar)) {
            String date = objFormatter.format(beginCalendar.getTime()).toUpperCase();
            System.out.println(date);
            beginCalendar.add(Calendar.MONTH, 1);
            dates.add(data[(beginCalendar.getTime().getMonth())]+" "+beginCalendar.get(Calendar.YEAR));
        }

        // Copies from the last index down to 0, reversing the list so the current month comes
        // first.
        ArrayList<String> mReverese = new ArrayList<String>();
        int currentValue = dates.size() - 1;
        while (currentValue >= 0) {
            mReverese.add(dates.get(currentValue));
            currentValue = currentValue - 1;
        }
        return mReverese;


    }

    //Set Date
    public void datePickerDialog(Context context, DatePickerDialogListener callback, Date date,int requestId){

        // Starts at now when date is null, otherwise at the given date.
        Calendar c = Calendar.getInstance();
        if (date != null){
            c.setTime(date);
        }
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        mDatePickerDialogListener = callback;
        DatePickerDialog dialog = new DatePickerDialog(context,new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // Calendar months start at 0, hence month + 1; no zero padding, so day 5 of month
                // index 2 gives "5/3/" plus the year. requestId comes back so one listener can
                // tell pickers apart.
                mDatePickerDialogListener.getSelectedDate(dayOfMonth + "/" + (month + 1) + "/" + year,requestId);
            }
        }, mYear, mMonth, mDay);

        dialog.show();

    }


    //TIme picker

    public void timePickerDialog(Context context, TimePickerDialogListener callback, Date date, final int RequestCode) {

        Calendar c = Calendar.getInstance();
        if (date != null) {
            c.setTime(date);
        }
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        mTimePickerDialogListerner = callback;
        // The false argument shows a 12-hour picker; the chosen 24-hour value is converted to
        // 12-hour text below.
        TimePickerDialog dialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // A Calendar set to the chosen hour gives AM_PM and HOUR (0 to 11) without manual
                // arithmetic.
                Calendar datetime = Calendar.getInstance();
                datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                datetime.set(Calendar.MINUTE, minute);
                String mFinalAMPM = "";
                String mFinalHour = "";
                String mFinalMinute = "";
                if (datetime.get(Calendar.AM_PM) == Calendar.AM)
                    mFinalAMPM = "AM";
                else if (datetime.get(Calendar.AM_PM) == Calendar.PM)
                    mFinalAMPM = "PM";

                // Hour 0 means 12 on a 12-hour clock: hourOfDay 0 with minute 5 gives "12:05 AM",
                // and 13 with 30 gives "1:30 PM". The hour itself is never padded.
                if (datetime.get(Calendar.HOUR) == 0)
                    mFinalHour = "12";
                else
                    mFinalHour = datetime.get(Calendar.HOUR) + "";

                mFinalMinute = minute + "";
                // Minutes below 10 get a leading zero, so they always show two digits.
                if (minute < 10) {
                    mFinalMinute = "0" + minute;
                }

                mTimePickerDialogListerner.getSelectedTime(mFinalHour + ":" + mFinalMinute + " " + mFinalAMPM, RequestCode);
            }
        }, mHour, mMinute, false);
        dialog.show();
    }
}
