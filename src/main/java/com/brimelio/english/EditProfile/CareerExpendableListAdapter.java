/*
 * Drives a two-section expandable list of a user's career and education entries for profile
 * editing, backed by two maps from header text to a mutable list of rows. Group 0 always reads
 * from the career map, and every other group reads from the education map, each keyed by that
 * group's header string. Add, edit and delete actions open dialogs and send the change to the
 * server through Retrofit. Only a successful response changes the in-memory lists and calls
 * notifyDataSetChanged, which puts a "temp" placeholder into any empty list. The host Context must
 * be a BaseActivity, because each request casts it to show and hide the progress bar.
 */
package com.brimelio.english.EditProfile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.ApiSuccessResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import listeners.DialogClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CareerExpendableListAdapter extends BaseExpandableListAdapter {
    /**
     * Used on failed saves to toast the server's error message and hide its progress dialog before
     * the user is sent to login.
     */
    public AppDialogs appDialogs;
    private final Context mContext;
    public final List<String> mListDataHeader;
    /**
     * Career rows keyed by header text. Reads use mListDataHeader.get(0) as the key, while
     * notifyDataSetChanged and the add path use the R.string.career text, so the two strings must
     * be equal for placeholders and new rows to reach the list the views read.
     */
    private final HashMap<String, List<CareerDataModel>> listCareerChild;
    /**
     * Education rows, read with mListDataHeader.get(1) and written by notifyDataSetChanged and the
     * add path with the R.string.education text; those strings must match in the same way.
     */
    private final HashMap<String, List<EducationDataModel>> listEducationChild;
    /**
     * Stays null only when the adapter is built with a null context; getChildView uses it without
     * a check.
     */
    private LayoutInflater mLayoutInflater;

    public boolean iscarrer_empty = false;
    /**
     * Set to the very list held in the career map, not a copy, by the add and delete paths just
     * before the map is cleared and refilled with it.
     */
    public List<CareerDataModel> tempcareerlist;
    public List<EducationDataModel> tempedulist;
    /**
     * Parses the server's stored career timestamps in getChildView; hh is SimpleDateFormat's
     * 12-hour field.
     */
    public SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    /**
     * Output pattern for the duration text, keeping only the calendar date of each parsed
     * timestamp.
     */
    public SimpleDateFormat fullDate = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Read once at construction. The two delete calls send this object's username and token, while
     * the save calls read BaseActivity.prefrences again at request time.
     */
    public User userData;
    public SharedPrefrences prefrences2;
    public CareerExpendableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<CareerDataModel>> listCareerChildData, HashMap<String, List<EducationDataModel>> listEducationChildData) {
        prefrences2 = new SharedPrefrences(context);

        mContext = context;
        mListDataHeader = listDataHeader;
        listCareerChild = listCareerChildData;
        listEducationChild = listEducationChildData;
        if (context != null) {
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        appDialogs = new AppDialogs(context);
        tempedulist = new ArrayList<>();
        userData = new SharedPrefrences(context).getUserData();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, so a child's id changes when rows before it are added or
        // removed.
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Group 0 is always career; any other group position falls to the education branch.
        if (groupPosition == 0) {

            CareerDataModel careerData = (CareerDataModel) getChild(groupPosition, childPosition);
            // The placeholder added by notifyDataSetChanged has the id "temp" and gets the empty
            // row layout, with no edit or delete buttons.
            if (careerData.getId().equals("temp")) {
                convertView = mLayoutInflater.inflate(R.layout.row_item_empty, parent, false);
                return convertView;
            }
            // A fresh row is inflated on every call and convertView is never reused, so the
            // listeners bound below always belong to this child position.
            convertView = mLayoutInflater.inflate(R.layout.row_item_career, parent, false);

            TextView tv_title = convertView.findViewById(R.id.tv_title);
            TextView tv_company = convertView.findViewById(R.id.tv_company);
            TextView tv_location = convertView.findViewById(R.id.tv_location);
            TextView tv_currentlyWorking = convertView.findViewById(R.id.tv_currentlyWorking);
            TextView tv_Duration = convertView.findViewById(R.id.tv_Duration);
            TextView tv_description = convertView.findViewById(R.id.tv_description);
            ImageButton ibt_edit = convertView.findViewById(R.id.ibt_edit);
            ImageButton ibt_delete = convertView.findViewById(R.id.ibt_delete);

            tv_title.setText(careerData.getJob_title());
            tv_company.setText(careerData.getCompany());
            tv_location.setText(careerData.getLocation());
            // The local working flag holds "yes" or "no"; setCareerData converts the dialog's
            // "1"/"0" into this form.
            tv_currentlyWorking.setText(careerData.getWorking().equals("yes") ? "Currently Working" : "Not Currently Working");

            try {
                // Both dates are parsed before the working check, so a current job whose end date
                // is empty or in another shape throws here. It then takes the catch branch, which
                // shows the raw start date followed by " - ".
                Date startDate = format.parse(careerData.getStart_date());
                Date endDate = format.parse(careerData.getEnd_date());

                // For example, a start of "2019-03-01 10:00:00" shows as "2019-03-01" for a
                // current job. With an end of "2020-01-15 09:00:00" and working "no", it shows
                // "2019-03-01 - 2020-01-15".
                String date = careerData.getWorking().equals("yes") ? (fullDate.format(startDate)) : (fullDate.format(startDate) + " - " + fullDate.format(endDate));
                tv_Duration.setText(date);

            } catch (ParseException e) {
                e.printStackTrace();
                // Any value not in the full date-time pattern lands here and is shown as stored.
                // That includes dates saved locally after an add or edit, which come from the
                // picker or changeDateFromat ("2021-3-5") with no time part.
                tv_Duration.setText(careerData.getStart_date() + " - " + careerData.getEnd_date());
            }


            tv_description.setText(careerData.getDescription());
            ibt_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the career dialog in edit mode, prefilled from the row at this child
                    // position.
                    showCareerDialog(true, childPosition);
                }
            });
            ibt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("Delete!")
                            .setMessage("Do you really want to Delete?")
                            .setIcon(R.drawable.ic_alert_delete)

                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The row is looked up again when the user confirms.
                                    // deleteCareerDialog removes by position, so the list must not
                                    // shift between binding and confirmation.
                                    deleteCareerDialog(listCareerChild.get(mListDataHeader.get(0)).get(childPosition), childPosition);
                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .show();
                }
            });
        } else {
            // The education branch mirrors the career one, including the "temp" placeholder check.
            EducationDataModel ed = (EducationDataModel) getChild(groupPosition, childPosition);
            if (ed.getId().equals("temp")) {
                convertView = mLayoutInflater.inflate(R.layout.row_item_empty, parent, false);
                return convertView;
            }
            convertView = mLayoutInflater.inflate(R.layout.row_item_education, parent, false);

            TextView tv_schoolName = convertView.findViewById(R.id.tv_schoolName);
            TextView tv_degree = convertView.findViewById(R.id.tv_degree);
            TextView tv_areaOfStudy = convertView.findViewById(R.id.tv_areaOfStudy);
            TextView tv_startDate = convertView.findViewById(R.id.tv_startDate);
            TextView tv_endDate = convertView.findViewById(R.id.tv_endDate);
            TextView tv_description = convertView.findViewById(R.id.tv_description);
            ImageButton ibt_edit_education = convertView.findViewById(R.id.ibt_edit_education);
            ImageButton ibt_delete = convertView.findViewById(R.id.ibt_delete);

            tv_schoolName.setText(ed.getSchool());
            tv_degree.setText(ed.getDegree());
            tv_areaOfStudy.setText(ed.getArea());
            // Start and end are year strings chosen from the dialog's spinners and are shown
            // exactly as stored.
            tv_startDate.setText(ed.getStartdate());
            tv_endDate.setText(ed.getEnddate());
            tv_description.setText(ed.getDescription());
            ibt_edit_education.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showEducationDialog(true, childPosition);
                }
            });

            ibt_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AlertDialog.Builder(mContext)
                            .setTitle("Delete!")
                            .setMessage("Do you really want to Delete?")
                            .setIcon(R.drawable.ic_alert_delete)

                            .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Same confirm-then-delete flow as the career row, against the
                                    // education list under header 1.
                                    deleteeducationdialogue(listEducationChild.get(mListDataHeader.get(1)).get(childPosition),childPosition);
                                }
                            })
                            .setNegativeButton(android.R.string.no, null)
                            .show();
                }
            });
        }
        return convertView;
    }
    /**
     * Sends the delete request for one education row, using the row object only for its id. Only
     * on a 2xx response does it remove the row at position from the local list. The progress bar
     * shown on entry is hidden on every outcome.
     */
    private void deleteeducationdialogue(final EducationDataModel ed, final int position)
    {
        ((BaseActivity) mContext).showProgressbar();

        Call<ApiSuccessResponse> call = APIClient.getClient(mContext).create(ApiInterface.class).deleteeducation(userData.getUsername(), userData.getToken(), ed.getId());
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                if (response.isSuccessful()) {
                    // tempedulist becomes the same list object held in the map, so removing from
                    // it already changes the map; clearing the map and putting it back under
                    // header 1 leaves that same list in place.
                    tempedulist = listEducationChild.get(mListDataHeader.get(1));
                    tempedulist.remove(position);
                    listEducationChild.clear();
                    listEducationChild.put(mListDataHeader.get(1), tempedulist);
                    if (tempedulist != null) {
                        // If the last real row was removed, notifyDataSetChanged inserts the
                        // placeholder before the list redraws.
                        notifyDataSetChanged();
                    }
                    Toast.makeText(mContext, "Education Deleted Successfully....", Toast.LENGTH_SHORT).show();
                } else {

                    // A non-2xx reply leaves the local list unchanged and only asks the user to
                    // retry.
                    Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
                }
                ((BaseActivity) mContext).hideProgressBar();

            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

                // Network failures likewise change nothing locally.
                Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
                ((BaseActivity) mContext).hideProgressBar();
            }
        });
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        if (groupPosition == 0) {
            // The header text at this position is the map key; if no list is stored under it, get
            // returns null and size throws.
            return listCareerChild.get(mListDataHeader.get(groupPosition)).size();
        } else {
            return listEducationChild.get(mListDataHeader.get(groupPosition)).size();
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if (groupPosition == 0) {
            return listCareerChild.get(mListDataHeader.get(groupPosition)).get(childPosition);
        } else {
            return listEducationChild.get(mListDataHeader.get(groupPosition)).get(childPosition);
        }
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // Header rows, unlike child rows, reuse convertView and only rebind the title and the add
        // listener.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.list_header, parent, false);
        }
        TextView lbl_header = convertView.findViewById(R.id.tv_heading);
        lbl_header.setText(headerTitle);
        ImageView iv_addCareer = convertView.findViewById(R.id.iv_addCareer);
        // Returning true for every event makes the icon consume the whole gesture, and acting only
        // on ACTION_UP opens one dialog per tap.
        iv_addCareer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (groupPosition == 0) {
                    // Add mode passes child position 0. The dialogs still read row 0, either the
                    // placeholder or the first entry, so the group's list needs at least one
                    // element.
                    showCareerDialog(false, 0);
                } else {
                    showEducationDialog(false, 0);
                }
            }
            return true;
        });
        return convertView;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mListDataHeader.size();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public void notifyDataSetChanged() {
        // An empty group gets a "temp" placeholder row so it still shows an empty item
        if (listCareerChild.get(mContext.getString(R.string.career)).size() == 0) {
            // All fields are "temp", ten for CareerDataModel and nine for EducationDataModel, so
            // getChildView's id check recognizes the row. The add paths look for exactly this
            // single placeholder and remove it.
            listCareerChild.get(mContext.getString(R.string.career)).add(new CareerDataModel("temp", "temp", "temp", "temp", "temp", "temp", "temp", "temp", "temp", "temp"));
        }
        if (listEducationChild.get(mContext.getString(R.string.education)).size() == 0) {
            listEducationChild.get(mContext.getString(R.string.education)).add(new EducationDataModel("temp", "temp", "temp", "temp", "temp", "temp", "temp", "temp", "temp"));
        }
        // Placeholders are inserted before the base call, so observers redraw with them already
        // present.
        super.notifyDataSetChanged();
    }

    /**
     * On finger lift, opens the date picker for the start field and hides any soft keyboard.
     * Returning true for every event keeps the EditText's own touch handling from running.
     */
    private boolean handleStartDateTouch(EditText et_startDate, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDatePicker(et_startDate);
            InputMethodManager inputMethodManager = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        return true;
    }

    /**
     * Same handling as the start field, filling the end date field instead.
     */
    private boolean handleEndDateTouch(EditText et_endDate, View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            showDatePicker(et_endDate);
            InputMethodManager inputMethodManager = (InputMethodManager)
                    mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }

        return true;
    }

    /**
     * The picker opens on today's date, and setMaxDate(now) blocks future dates. DatePicker months
     * are 0-based, hence month + 1, and nothing is zero-padded, so 5 March 2021 is written as
     * "2021-3-5".
     */
    private void showDatePicker(final EditText element) {
        Calendar currentCalendar = Calendar.getInstance();
        int currentYear = currentCalendar.get(Calendar.YEAR);
        int currentMonth = currentCalendar.get(Calendar.MONTH);
        int currentDay = currentCalendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener onDateSetListener = new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                element.setText(year + "-" + (month + 1) + "-" + day);
            }
        };
        DatePickerDialog myDatePickerDialog;
        myDatePickerDialog = new DatePickerDialog(mContext, onDateSetListener, currentYear, currentMonth, currentDay);
        myDatePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        myDatePickerDialog.show();
    }

    /**
     * Builds a non-cancelable dialog that adds a career entry when update is false or edits the
     * row at childPosition when it is true. Submit validates the fields, calls setCareerData and
     * closes the dialog at once; the list itself changes only when the request later succeeds.
     */
    private void showCareerDialog(final boolean update, final int childPosition) {
        final Dialog dialog = new Dialog(mContext, R.style.CareerDialogTheme);
        dialog.setContentView(R.layout.dialog_career);
        dialog.setCancelable(false);

        final EditText et_title = dialog.findViewById(R.id.et_title);
        final EditText et_company = dialog.findViewById(R.id.et_company);
        final EditText et_location = dialog.findViewById(R.id.et_location);
        final EditText et_startDate = dialog.findViewById(R.id.et_startDate);
        final EditText et_endDate = dialog.findViewById(R.id.et_endDate);
        final EditText et_description = dialog.findViewById(R.id.et_description);
        final CheckBox cb_isWorking = dialog.findViewById(R.id.cb_isWorking);
        cb_isWorking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking "currently working" disables the end date field. Any text already in it
                // stays, but setCareerData sends it as empty.
                et_endDate.setEnabled(!cb_isWorking.isChecked());
            }
        });
        // Each date field gets a CareerItemTouchListener holding this adapter and that field, with
        // 0 passed for the start field and 1 for the end field.
        et_startDate.setOnTouchListener(new CareerItemTouchListener(this,et_startDate,0));
        et_endDate.setOnTouchListener(new CareerItemTouchListener(this,et_endDate,1));

        if (update) {
            dialog.setTitle(mContext.getString(R.string.edit_career));
            et_title.setText(listCareerChild.get(mListDataHeader.get(0)).get(childPosition).getJob_title());
            et_company.setText(listCareerChild.get(mListDataHeader.get(0)).get(childPosition).getCompany());
            et_location.setText(listCareerChild.get(mListDataHeader.get(0)).get(childPosition).getLocation());
            // Edit mode shows the start date in the date picker's yyyy-M-d form. Unless the user
            // picks a new date, that text is what gets submitted.
            et_startDate.setText(changeDateFromat(listCareerChild.get(mListDataHeader.get(0)).get(childPosition).getStart_date()));
            et_description.setText(listCareerChild.get(mListDataHeader.get(0)).get(childPosition).getDescription());

            String isWorking = listCareerChild.get(mListDataHeader.get(0)).get(childPosition).getWorking();
            // For a current job the end field starts empty and disabled. Otherwise it shows the
            // stored end date reformatted by changeDateFromat.
            et_endDate.setText(isWorking.equals("yes") ? "" : changeDateFromat(listCareerChild.get(mListDataHeader.get(0)).get(childPosition).getEnd_date()));
            cb_isWorking.setChecked(isWorking.equals("yes") ? true : false);
            et_endDate.setEnabled(!(isWorking.equals("yes") ? true : false));
        } else {
            dialog.setTitle(mContext.getString(R.string.add_career));
        }
        Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new DialogClickListener(dialog,5));

        Button bt_submit = dialog.findViewById(R.id.bt_submit);

        if (update) {
            bt_submit.setText(mContext.getString(R.string.txt_update));
        } else {
            bt_submit.setText(mContext.getString(R.string.add));
        }
        bt_submit.setOnClickListener(view -> {
            // Read even in add mode, where childPosition is 0. The id is then not sent, but the
            // lookup still needs row 0 to exist.
            String careerId = listCareerChild.get(mListDataHeader.get(0)).get(childPosition).getId();
            String title = et_title.getText().toString();
            String company = et_company.getText().toString();
            String location = et_location.getText().toString();
            // The server receives "1" or "0", while the local model keeps "yes" or "no".
            String isWorking = cb_isWorking.isChecked() ? "1" : "0";
            String startDate = et_startDate.getText().toString();
            String endDate = et_endDate.getText().toString();
            String description = et_description.getText().toString();

            if (cb_isWorking.isChecked()) {
                // A field counts as filled only if something is left after removing all
                // whitespace, so "  " fails. The end date is not required here because the job is
                // current.
                if (title.replaceAll("\\s", "").length() > 0 && company.replaceAll("\\s", "").length() > 0
                        && location.replaceAll("\\s", "").length() > 0 && startDate.replaceAll("\\s", "").length() > 0
                        && description.replaceAll("\\s", "").length() > 0) {
                    if (update) {
                        setCareerData(careerId, title, company, location, isWorking, startDate, endDate, description, update, childPosition);
                    } else {
                        setCareerData("", title, company, location, isWorking, startDate, endDate, description, update, childPosition);
                    }
                    // The dialog closes as soon as the request is queued, and the outcome is
                    // reported only by toast.
                    dialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Please fill all necessary Fields", Toast.LENGTH_LONG).show();
                }
            } else {
                // A past job also needs an end date; the two dates are not compared against each
                // other.
                if (title.replaceAll("\\s", "").length() > 0 && company.replaceAll("\\s", "").length() > 0
                        && location.replaceAll("\\s", "").length() > 0 && startDate.replaceAll("\\s","").length() > 0
                        && endDate.replaceAll("\\s", "").length() > 0 && description.replaceAll("\\s", "").length() > 0) {
                    if (update) {
                        setCareerData(careerId, title, company, location, isWorking, startDate, endDate, description, update, childPosition);
                    } else {
                        setCareerData("", title, company, location, isWorking, startDate, endDate, description, update, childPosition);
                    }
                    dialog.dismiss();
                } else {
                    Toast.makeText(mContext, "Please fill all necessary Fields", Toast.LENGTH_LONG).show();
                }
            }

        });
        dialog.show();
        // The width is set after show() so the dialog spans the screen horizontally.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Education counterpart of the career dialog: a degree spinner with a hint item, year spinners
     * for start and end, and an order check on the years before setEducationData is called.
     */
    private void showEducationDialog(final boolean update, final int childPosition) {
        final Dialog dialog = new Dialog(mContext, R.style.CareerDialogTheme);
        dialog.setContentView(R.layout.dialog_education);
        dialog.setCancelable(false);


        Spinner sp_degree = dialog.findViewById(R.id.spn_degree);
        String[] items = mContext.getResources().getStringArray(R.array.SpinnerEducationDegrees);
        List<String> strings = new ArrayList<>(Arrays.asList(items));
        // Item 0 of the degree array acts as a hint: it cannot be picked from the drop-down, is
        // drawn gray, and submit treats position 0 as no degree.
        ArrayAdapter degreelist = new ArrayAdapter<String>(mContext, R.layout.ed_spinner_item, strings) {
            @Override
            public boolean isEnabled(int position) {
                if (position == 0) {
                    return false;
                }
                return true;
            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv_drop_item = (TextView) view;
                if (position == 0) {
                    tv_drop_item.setTextColor(Color.GRAY);
                } else {
                    tv_drop_item.setTextColor(Color.BLACK);
                }
                tv_drop_item.setPadding(25, 30, 0, 30);
                return view;
            }
        };
        degreelist.setDropDownViewResource(R.layout.ed_spinner_item);
        sp_degree.setAdapter(degreelist);
        sp_degree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long l) {
                // Picking a real degree turns tv_degree's text black; moving back to the hint item
                // does not undo this.
                if (pos > 0) {
                    AppCompatTextView tv_degree = dialog.findViewById(R.id.tv_degree);
                    tv_degree.setTextColor(Color.BLACK);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        final EditText et_school = dialog.findViewById(R.id.et_school);
        final EditText et_areaofstudy = dialog.findViewById(R.id.et_areaofstudy);

        final EditText et_description = dialog.findViewById(R.id.et_description);
        // These spinners get no adapter in this method; the lookups below cast whatever adapter
        // they hold to ArrayAdapter and read String items.
        final Spinner sp_startYear = dialog.findViewById(R.id.sp_startYear);
        final Spinner sp_endYear = dialog.findViewById(R.id.sp_endYear);

        // Reads the row at childPosition even in add mode, so it also needs a row at position 0.
        Log.i("valueofideducation", listEducationChild.get(mListDataHeader.get(1)).get(childPosition).getId());
        if (update) {
            dialog.setTitle(mContext.getString(R.string.edit_education));
            et_school.setText(listEducationChild.get(mListDataHeader.get(1)).get(childPosition).getSchool());

            String degree = listEducationChild.get(mListDataHeader.get(1)).get(childPosition).getDegree();
            if (degree != null) {
                // getPosition matches the stored degree text by equality against the items of the
                // degree array.
                int spinnerPosition = degreelist.getPosition(degree);
                sp_degree.setSelection(spinnerPosition);
            }


            et_areaofstudy.setText(listEducationChild.get(mListDataHeader.get(1)).get(childPosition).getArea());
            String startdate = listEducationChild.get(mListDataHeader.get(1)).get(childPosition).getStartdate();
            ArrayAdapter startYearAdapter = (ArrayAdapter) sp_startYear.getAdapter();
            // Linear search for the stored start year text; if nothing matches, the spinner keeps
            // its current selection.
            for(int index=0;index< startYearAdapter.getCount();index++)
            {
                if (((String) startYearAdapter.getItem(index)).contentEquals(startdate))
                {
                    sp_startYear.setSelection(index);
                    break;
                }
            }




            String enddate = listEducationChild.get(mListDataHeader.get(1)).get(childPosition).getEnddate();
            ArrayAdapter endYearAdapter = (ArrayAdapter) sp_endYear.getAdapter();
            // Same search for the stored end year.
            for(int index=0;index< endYearAdapter.getCount();index++)
            {
                if (((String) endYearAdapter.getItem(index)).contentEquals(enddate))
                {
                    sp_endYear.setSelection(index);
                    break;
                }
            }
            et_description.setText(listEducationChild.get(mListDataHeader.get(1)).get(childPosition).getDescription());
        } else {
            dialog.setTitle(mContext.getString(R.string.add_education));
        }
        Button bt_cancel = dialog.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Button bt_submit = dialog.findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String school = et_school.getText().toString();
                String degree = "";
                // Position 0 is the hint item, so degree stays empty and fails the check below.
                if (sp_degree.getSelectedItemPosition() != 0)
                    degree = sp_degree.getSelectedItem().toString();

                String areaOfStudy = et_areaofstudy.getText().toString();
                String startDate = sp_startYear.getSelectedItem().toString();
                String endDate = sp_endYear.getSelectedItem().toString();
                String description = et_description.getText().toString();

                // Every text field must hold something besides whitespace; the years always have a
                // value because they come from spinners.
                if (school.replaceAll("\\s", "").length() > 0 && degree.replaceAll("\\s", "").length() > 0
                        && areaOfStudy.replaceAll("\\s", "").length() > 0 && description.replaceAll("\\s", "").length() > 0) {
                    // Years are compared as strings, which matches numeric order for four-digit
                    // years: "2019".compareTo("2015") > 0 passes, while equal years are refused.
                    if (endDate.compareTo(startDate) > 0) {
                        if (update) {
                            // The existing id is looked up only in edit mode; an add sends an
                            // empty id.
                            String educationId = listEducationChild.get(mListDataHeader.get(1)).get(childPosition).getId();
                            setEducationData(educationId, school, degree, areaOfStudy, startDate, endDate, description, update, childPosition);
                            dialog.dismiss();
                        } else {
                            setEducationData("", school, degree, areaOfStudy, startDate, endDate, description, update, childPosition);
                            dialog.dismiss();
                        }
                    } else {
                        Toast.makeText(mContext, "Should start date greater than end date", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mContext, "Please fill all necessary fields", Toast.LENGTH_LONG).show();
                }
            }
        });
        if (update) {
            bt_submit.setText(mContext.getString(R.string.txt_update));
        } else {
            bt_submit.setText(mContext.getString(R.string.add));
        }
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Sends one career entry, where an empty cId with update false is the add case. A 2xx response
     * either edits the row at position in place or inserts a new row at the top, carrying the id
     * returned by the server.
     */
    private void setCareerData(final String cId, String title, String company, String location, String isWorking, String startDate, String endDate, String description, boolean update, int position) {
        ((BaseActivity) mContext).showProgressbar();
        // The end date is sent empty when isWorking is "1", and the credentials come from
        // BaseActivity.prefrences at call time.
        Call<ApiSuccessResponse> call = APIClient.getClient(mContext).create(ApiInterface.class).setCareerDetails(cId, BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken(), title, company, location, isWorking, startDate, isWorking.equals("1") ? "" : endDate, description);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ((BaseActivity) mContext).hideProgressBar();
                if (response.isSuccessful()) {
                    if (update) {
                        listCareerChild.get(mListDataHeader.get(0)).get(position).setJob_title(title);
                        listCareerChild.get(mListDataHeader.get(0)).get(position).setCompany(company);
                        listCareerChild.get(mListDataHeader.get(0)).get(position).setLocation(location);
                        // Converts the flag back to "yes"/"no" and blanks the end date for a
                        // current job, keeping the local row in line with what was sent.
                        listCareerChild.get(mListDataHeader.get(0)).get(position).setWorking(isWorking.equals("1") ? "yes" : "no");
                        listCareerChild.get(mListDataHeader.get(0)).get(position).setStart_date(startDate);
                        listCareerChild.get(mListDataHeader.get(0)).get(position).setEnd_date((isWorking.equals("1") ? "" : endDate));
                        listCareerChild.get(mListDataHeader.get(0)).get(position).setDescription(description);
                        if (listCareerChild != null) {
                            notifyDataSetChanged();
                        }
                        Toast.makeText(mContext, "Career Updated Successfully", Toast.LENGTH_SHORT).show();

                    } else {
                        // A single "temp" row is the placeholder, so it is removed before the
                        // first real entry goes in.
                        if (listCareerChild.get(mListDataHeader.get(0)).size() == 1 && listCareerChild.get(mListDataHeader.get(0)).get(0).getId().equals("temp")) {
                            listCareerChild.get(mListDataHeader.get(0)).remove(0);
                        }
                        tempcareerlist = listCareerChild.get(mListDataHeader.get(0));
                        // New entries go to index 0. The arguments are the server's id from the
                        // response body, an empty second field, title, the career header text,
                        // company, location, description, working flag, start date and end date,
                        // in the order CareerDataModel takes them.
                        tempcareerlist.add(0, new CareerDataModel(response.body().getCareerId(), "", title, mContext.getString(R.string.career), company, location, description, isWorking.equals("1") ? "yes" : "no", startDate, endDate));
                        listCareerChild.clear();
                        // Stored back under the R.string.career text, the key notifyDataSetChanged
                        // uses.
                        listCareerChild.put(mContext.getString(R.string.career), tempcareerlist);
                        if (tempcareerlist != null) {
                            notifyDataSetChanged();
                        }
                        Toast.makeText(mContext, "Career Added Successfully", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // Every non-2xx reply is handled as an expired session: the server's "msg"
                        // is toasted, Firebase signs out, stored user data is cleared, and
                        // LoginActivity replaces the current activity. If the error body is
                        // missing or is not JSON with "msg", the catch runs before sign-out, so
                        // the user stays logged in and sees the exception message.
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        BaseActivity.prefrences.setUserData(null);
                        Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(i);
                        ((Activity) mContext).finish();
                    } catch (Exception ex) {
                        // The list and dialog state are unchanged in this case; only the message
                        // is shown.
                        Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                ((BaseActivity) mContext).hideProgressBar();
                // A network failure changes nothing locally and only asks the user to retry.
                Toast.makeText(mContext, "Please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Education version of setCareerData: the same add/edit split, placeholder removal and session
     * handling. Both years are sent as selected, with no blanking.
     */
    private void setEducationData(final String eId, String school, String degree, String areaOfStudy, String startDate, String endDate, String description, boolean update, int position) {
        ((BaseActivity) mContext).showProgressbar();
        Call<ApiSuccessResponse> call = APIClient.getClient(mContext).create(ApiInterface.class).setEducationDetails(eId, BaseActivity.prefrences.getUserData().getUsername(), BaseActivity.prefrences.getUserData().getToken(), school, degree, areaOfStudy, startDate, endDate, description);
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                ((BaseActivity) mContext).hideProgressBar();
                if (response.isSuccessful()) {
                    if (update) {

                        listEducationChild.get(mListDataHeader.get(1)).get(position).setSchool(school);
                        listEducationChild.get(mListDataHeader.get(1)).get(position).setDegree(degree);
                        listEducationChild.get(mListDataHeader.get(1)).get(position).setArea(areaOfStudy);
                        listEducationChild.get(mListDataHeader.get(1)).get(position).setStartdate(startDate);
                        listEducationChild.get(mListDataHeader.get(1)).get(position).setEnddate(endDate);
                        listEducationChild.get(mListDataHeader.get(1)).get(position).setDescription(description);
                        if (listEducationChild != null) {
                            notifyDataSetChanged();
                        }
                        Toast.makeText(mContext, "Education Updated Successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        // Same placeholder check as for careers, against the education list under
                        // header 1.
                        if (listEducationChild.get(mListDataHeader.get(1)).size() == 1 && listEducationChild.get(mListDataHeader.get(1)).get(0).getId().equals("temp")) {
                            listEducationChild.get(mListDataHeader.get(1)).remove(0);
                        }

                        tempedulist = listEducationChild.get(mListDataHeader.get(1));
                        // The server's education id becomes the row id. The second field is empty,
                        // and the education header text goes in the fourth slot, before degree,
                        // area, years and description.
                        tempedulist.add(0, new EducationDataModel(response.body().getEducationId(), "", school, mContext.getString(R.string.education), degree, areaOfStudy, startDate, endDate, description));
                        listEducationChild.clear();
                        // Stored back under the R.string.education text, the key
                        // notifyDataSetChanged uses.
                        listEducationChild.put(mContext.getString(R.string.education), tempedulist);
                        if (listEducationChild != null) {
                            notifyDataSetChanged();
                        }
                        Toast.makeText(mContext, "Education Added Successfully", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    try {
                        // Same session-expiry handling as the career save: any non-2xx reply signs
                        // the user out unless reading "msg" from the error body fails first.
                        JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        BaseActivity.prefrences.setUserData(null);
                        Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(i);
                        ((Activity) mContext).finish();
                    } catch (Exception ex) {
                        Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {
                ((BaseActivity) mContext).hideProgressBar();
                Toast.makeText(mContext, "Please try again", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only the leading yyyy-MM-dd is read, because parse(String) ignores trailing text. For
     * example, "2019-03-01 10:00:00" becomes "2019-3-1", the form the date picker writes.
     * Returns null when the text does not start with that pattern.
     */
    public String changeDateFromat(String date) {

        SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-d");

        // Stays null on a parse failure; setText(null) on an EditText shows an empty field, so
        // edit mode then displays no date.
        String finalString = null;
        try {
            finalString = formatter.format(parser.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return finalString;
    }

    /**
     * Career counterpart of deleteeducationdialogue. It deletes by the row's id on the server and,
     * on a 2xx response, removes by position locally, with the progress bar hidden on every
     * outcome.
     */
    private void deleteCareerDialog(final CareerDataModel careerData, final int position) {
        ((BaseActivity) mContext).showProgressbar();

        Call<ApiSuccessResponse> call = APIClient.getClient(mContext).create(ApiInterface.class).deletecareer(userData.getUsername(), userData.getToken(), careerData.getId());
        call.enqueue(new Callback<ApiSuccessResponse>() {
            @Override
            public void onResponse(Call<ApiSuccessResponse> call, Response<ApiSuccessResponse> response) {
                if (response.isSuccessful()) {

                    // The same list object as in the map. After removal it is put back under
                    // header 0, and notifyDataSetChanged adds the placeholder if the list is now
                    // empty.
                    tempcareerlist = listCareerChild.get(mListDataHeader.get(0));
                    tempcareerlist.remove(position);
                    listCareerChild.clear();
                    listCareerChild.put(mListDataHeader.get(0), tempcareerlist);
                    if (tempcareerlist != null) {
                        notifyDataSetChanged();

                    }

                    Toast.makeText(mContext, "Career Deleted Successfully....", Toast.LENGTH_SHORT).show();
                } else {

                    // A non-2xx reply leaves the career list as it was.
                    Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();

                }
                ((BaseActivity) mContext).hideProgressBar();

            }

            @Override
            public void onFailure(Call<ApiSuccessResponse> call, Throwable t) {

                Toast.makeText(mContext, "Please try again", Toast.LENGTH_SHORT).show();
                ((BaseActivity) mContext).hideProgressBar();
            }
        });

    }

    /**
     * Loads the stored profile, gives it a new ProfileListModel that holds only this career list,
     * and saves it. Whatever the profile's userResults held before, including any education list,
     * is replaced.
     */
    private void setCarrer(List<CareerDataModel> careerDataModel) {
        ProfileModel profileModel = prefrences2.getProfileData();
        ProfileListModel profileListModel = new ProfileListModel();
        profileListModel.setCareers(careerDataModel);
        profileModel.setUserResults(profileListModel);
        prefrences2.setProfileData(profileModel);
    }

    /**
     * Same as setCarrer for education: the new ProfileListModel carries only the education list,
     * replacing the stored userResults.
     */
    private void setEdu(List<EducationDataModel> educationDataModel) {
        ProfileModel profileModel = prefrences2.getProfileData();
        ProfileListModel profileListModel = new ProfileListModel();
        profileListModel.setEducations(educationDataModel);
        profileModel.setUserResults(profileListModel);
        prefrences2.setProfileData(profileModel);
    }

    /**
     * Static entry points that forward to the adapter's private handlers, so code holding only an
     * adapter reference can reach them.
     */
    public static boolean onStartDateTouch(CareerExpendableListAdapter adapterRef, EditText tvValue, View v, MotionEvent event) {
        return adapterRef.handleStartDateTouch(tvValue, v, event);
    }

    public static boolean onEndDateTouch(CareerExpendableListAdapter adapterRef, EditText tvValue, View v, MotionEvent event) {
        return adapterRef.handleEndDateTouch(tvValue, v, event);
    }

    /**
     * Opens the education dialog in edit mode for the given child position; the view argument is
     * not read.
     */
    public static void onEducationEditClicked(CareerExpendableListAdapter adapterRef,int childPosition,View view) {
        adapterRef.showEducationDialog(true, childPosition);
    }

    public static void onEducationDeleteClicked(CareerExpendableListAdapter adapterRef, int childPosition, View view) {
        // Same confirm-then-delete flow as the education row's delete button, with the row looked
        // up by position when the user confirms.
        new AlertDialog.Builder(adapterRef.mContext).setTitle("Delete!")
                .setMessage("Do you really want to Delete?")
                .setIcon(R.drawable.ic_alert_delete)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> adapterRef.deleteeducationdialogue(adapterRef.listEducationChild.get(adapterRef.mListDataHeader.get(1)).get(childPosition), childPosition))
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    /**
     * Closes the given dialog; the view argument is not read.
     */
    public static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
