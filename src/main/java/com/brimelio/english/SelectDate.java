/*
 * Lets the user pick a date range, and optionally a start time and a place, then either submits a
 * new plan to the server or hands the chosen dates back to the calling screen. onCreate reads
 * intent flags that decide the mode, fills both date cards with today and wires the range
 * calendar, time picker, place search and buttons. The calendar callbacks keep plan_start_date,
 * plan_end_date and numberofdays in step with what is shown, and the place search result fills
 * latitude, longitude and the location text. daysButton reads that shared state: in plan mode it
 * calls makePlanAPI, otherwise it returns the dates as a result and closes.
 */
package com.brimelio.english;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.MyNewPlanResponse;
import com.brimelio.english.Session.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import calendarview.CalendarPickerView;

public class SelectDate extends BaseActivity{

    public String user_name, token;
    public BottomNavigationView bottomNavigationView;
    public LinearLayout daysButton;
    public TextView text_go;
    /**
     * numberofdays holds the whole-night count as a decimal string. Both the time picker
     * visibility and makePlanAPI test it against "0" to detect a same-day plan.
     */
    public String location, numberofdays;
    public DateRangeCalendarView calendar;
    public ImageView back_btn;
    public TextView date1, date2, day1, day2, month1, month2, days, title;
    private Toolbar toolbar;
    /**
     * onCreate replaces both defaults with intent extras, so plan mode is off unless the caller
     * sets the makeplan extra.
     */
    public boolean isMakePlan = true, isTravMap=false;
    /**
     * Formatted with R.string.format, or with dd/MM/yyyy when isTravMap is set. makePlanAPI may
     * append a time to the start value.
     */
    public String plan_start_date;
    public String plan_end_date;
    /**
     * Latitude and longitude stay null until a place is picked, and plan mode refuses to submit
     * while either one is null.
     */
    public String latitude;
    public String longitude;
    public ConcurrentSkipListSet<Object> now;
    public CalendarPickerView calendarPickerView;
    public RelativeLayout location_layout;
    /**
     * Request code passed to the place search and matched again in onActivityResult.
     */
    public int PLACE_PICKER_REQUEST = 101;
    public TimePicker timePicker;
    public LinearLayout timePickerLayout;
    /**
     * The time picker listener updates these only when isAddEvent is set. makePlanAPI overwrites
     * both from the picker before using them.
     */
    public int hour;
    public int minutes;
    public boolean isAddEvent;

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
    /**
     * Opens the full-screen Places autocomplete, limited to establishments and asking for the
     * fields that onActivityResult reads. Any exception while building the intent is printed, and
     * no search opens.
     */
    public void getSelectedPlace(){
        try {

            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME, Place.Field.LAT_LNG,Place.Field.ADDRESS,Place.Field.LAT_LNG,Place.Field.PHOTO_METADATAS);
            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(com.google.android.libraries.places.widget.model.AutocompleteActivityMode.FULLSCREEN, fields).setTypeFilter(TypeFilter.ESTABLISHMENT)
                    .build(this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectdate);
        day1 = findViewById(R.id.day1);
        date1 = findViewById(R.id.date1);
        month1 = findViewById(R.id.month1);
        day2 = findViewById(R.id.day2);
        date2 = findViewById(R.id.date2);
        month2 = findViewById(R.id.month2);
        days = findViewById(R.id.days);
        daysButton = findViewById(R.id.daysButton);
        text_go = findViewById(R.id.text_go);
        back_btn = findViewById(R.id.back_btn);
        calendar = findViewById(R.id.simpleCalender);
        location_layout = findViewById(R.id.location_layout);
        title = findViewById(R.id.title);
        timePickerLayout = findViewById(R.id.timePickerLayout);
        timePicker = findViewById(R.id.timePicker);

        // Mode flags come from the launching intent. A missing extra reads as false, so a caller
        // that sets nothing gets the return-dates mode.
        isMakePlan = getIntent().getBooleanExtra(getString(R.string.makeplan), false);

        isTravMap = getIntent().getBooleanExtra("TravPlan",false);
        isAddEvent = getIntent().getBooleanExtra("add_event",false);
        // Date.toString yields space-separated tokens that begin with weekday, month abbreviation
        // and day of month. Indexes 0, 1 and 2 therefore feed the day, month and date labels
        // below.
        final String[] start = Calendar.getInstance().getTime().toString().split(" ");
        final String[] end = Calendar.getInstance().getTime().toString().split(" ");

        String postFormater = getString(R.string.format);
        // The travel-map caller gets a fixed day/month/year pattern instead of the resource
        // pattern. The same switch is repeated in both calendar callbacks so the format never
        // differs between them.
        if (isTravMap) {
            postFormater="dd/MM/yyyy";
        }

        SimpleDateFormat postFormat = new SimpleDateFormat(postFormater);
        // Both ends default to today, so the button works before any range is chosen.
        plan_start_date = postFormat.format(Calendar.getInstance().getTime().getTime());
        plan_end_date = postFormat.format(Calendar.getInstance().getTime().getTime());
        // The default range is today to today, so zero nights until a range is picked.
        numberofdays = "0";
        android.util.Log.e("plan_start_date","========= "+plan_start_date);

        date1.setText(start[2]);
        day1.setText(start[0]);
        month1.setText(start[1]);
        date2.setText(end[2]);
        day2.setText(end[0]);
        month2.setText(end[1]);


        // Outside plan mode no place is needed, so the location row is hidden and the title
        // changes.
        if (!isMakePlan) {
            location_layout.setVisibility(View.GONE);
            title.setText(getString(R.string.plandestination));
        }

        back_btn.setOnClickListener(view -> finish());

        // Each callback recomputes the same shared fields from the calendar's dates, so whichever
        // fired last decides what daysButton submits.
        calendar.setCalendarListener(new CalendarListener() {
            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                final String[] start = startDate.getTime().toString().split(" ");
                final String[] end = endDate.getTime().toString().split(" ");

                String postFormater = getString(R.string.format);
                if (isTravMap) {
                    postFormater="dd/MM/yyyy";
                }

                SimpleDateFormat postFormat = new SimpleDateFormat(postFormater);
                plan_start_date = postFormat.format(startDate.getTime().getTime());
                plan_end_date = postFormat.format(endDate.getTime().getTime());
                android.util.Log.e("plan_start_date","========= "+plan_start_date);

                date1.setText(start[2]);
                day1.setText(start[0]);
                month1.setText(start[1]);
                date2.setText(end[2]);
                day2.setText(end[0]);
                month2.setText(end[1]);
                // TimeUnit conversion truncates toward zero, so only whole days count. A range
                // ending 36 hours after its start gives 1, and one ending 23 hours later gives 0.
                long difference = endDate.getTime().getTime() - startDate.getTime().getTime();
                numberofdays = "" + TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
                days.setText(getString(R.string.k) + numberofdays + " " + getString(R.string.ngt));
                // A zero-night range is a single-day plan, so the time picker is shown for
                // choosing a start time. Longer ranges hide it.
                if (numberofdays.equals("0")){
                    timePickerLayout.setVisibility(View.VISIBLE);
                }else {
                    timePickerLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFirstDateSelected(Calendar startDate) {
                final String[] start = startDate.getTime().toString().split(" ");
                final String[] end = startDate.getTime().toString().split(" ");
                String postFormater = getString(R.string.format);
                if (isTravMap) {
                    postFormater="dd/MM/yyyy";
                }
                SimpleDateFormat postFormat = new SimpleDateFormat(postFormater);
                plan_start_date = postFormat.format(startDate.getTime().getTime());
                plan_end_date = postFormat.format(startDate.getTime().getTime());
                android.util.Log.e("plan_start_date","========= "+plan_start_date);
                date1.setText(start[2]);
                day1.setText(start[0]);
                month1.setText(start[1]);
                date2.setText(end[2]);
                day2.setText(end[0]);
                month2.setText(end[1]);
                // Subtracting the start from itself always gives zero, so a single tapped date
                // reports 0 nights and shows the time picker.
                long difference = startDate.getTime().getTime() - startDate.getTime().getTime();
                numberofdays = "" + TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
                days.setText(getString(R.string.k) + numberofdays + " " + getString(R.string.ngt));
                if (numberofdays.equals("0")){
                    timePickerLayout.setVisibility(View.VISIBLE);
                }else {
                    timePickerLayout.setVisibility(View.GONE);
                }

                Toast.makeText(SelectDate.this, getString(R.string.strtdate)+ startDate.getTime().toString(), Toast.LENGTH_SHORT).show();
            }
        });
        // This listener only records the picked time into hour and minutes. makePlanAPI reads the
        // picker again itself.
        if (isAddEvent){
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
                hour = hourOfDay;
                minutes = minute;
            }
        });
            }
        // Initialize the SDK
        if (!Places.isInitialized()){
            // The isInitialized check keeps the Places SDK from being initialised a second time
            // when this screen is opened again in the same process.
            Places.initialize(getApplicationContext(), getResources().getString(R.string.google_places_key));
        }

        daysButton.setOnClickListener(view -> {
            boolean add=isAddEvent ;
            Log.e("plan_start",plan_start_date);
            // Both modes need the two dates, so the press stops with a message if either is
            // missing.
            if (plan_start_date == null || plan_end_date == null) {

                showToast(getString(R.string.rangedate));
                return;
            }
            if (isMakePlan) {
                // Plan mode also needs the coordinates from the place search before it may call
                // the server.
                if (latitude == null || longitude == null) {

                    showToast(getString(R.string.locationplan));
                    return;
                }
                makePlanAPI();

            } else {

                // Outside plan mode, the dates go back to the caller in the current format as
                // startDate and endDate extras with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("startDate", plan_start_date);
                intent.putExtra("endDate", plan_end_date);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;

            }
        });
        text_go.setOnClickListener(view -> {
            getSelectedPlace();
        });
        bottomNavigationView = findViewById(R.id.bottomNavigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Each known menu id is consumed with no action, so it stays selected. An unknown
                // id returns false and the selection is not shown.
                switch (menuItem.getItemId()) {
                    case R.id.menu1:
                        break;
                    case R.id.menu2:
                        break;
                    case R.id.menu3:
                        break;
                    case R.id.menu4:
                        break;
                    case R.id.menu5:
                        break;
                    default:
                        return false;
                }
                return true;
            }

        });
    }

    /**
     * These hooks are declared by BaseActivity. This screen does all its setup in onCreate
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
     * Builds the plan request from the shared fields and sends it asynchronously. The screen
     * closes only when the server's message matches the success text.
     */
    public void makePlanAPI() {
        // For a same-day plan, the start time is read from the picker and appended as zero-padded
        // HH:mm. For example, hour 9 and minute 5 give " 09:05".
        if (numberofdays.equals("0")){
            hour = timePicker.getCurrentHour();
            minutes = timePicker.getCurrentMinute();
            // A start value that already contains a space is left alone. Pressing the button again
            // after an unsuccessful reply therefore does not append a second time.
            if (!plan_start_date.contains(" ")) {
                String hourstring = "" + hour;
                String minutestring = "" + minutes;

                if (hour < 10) {
                    hourstring = "0" + hourstring;
                }
                if (minutes < 10) {
                    minutestring = "0" + minutestring;
                }

                plan_start_date = plan_start_date + " " + hourstring+":"+minutestring;
            }
        }
        // The username and token come from the stored user record, which must be present for the
        // request to be built.
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);

        // The location text sent is whatever text_go shows, which onActivityResult sets to the
        // picked place's address. The trailing arguments go out as empty strings or null.
        Call<MyNewPlanResponse> call = apiInterface.Make_plan(user_name, token, plan_start_date, plan_end_date, numberofdays, text_go.getText().toString(),
                latitude, longitude
                , "", "", null, null, null, null);

        call.enqueue(new Callback<MyNewPlanResponse>() {
            @Override
            public void onResponse(Call<MyNewPlanResponse> call, Response<MyNewPlanResponse> response) {
                // Any reply with a body shows its message. Only the exact success text, after
                // trimming, closes the screen; other messages leave it open for another try.
                if (response.body() != null) {
                    Log.e("response", "" + response.body());
                    Toast.makeText(SelectDate.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    if(response.body().getMsg().trim().equals("Successfully added")){
                        finish();
                    }
                } else {
                    Toast.makeText(SelectDate.this, "error", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(Call<MyNewPlanResponse> call, Throwable t) {


                // A transport failure only shows a toast. The picked dates, time and place stay in
                // place for another press.
                Toast.makeText(getApplicationContext(), "failure", Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the place search result is handled. A cancelled search leaves the previous
        // coordinates and address unchanged.
        if (requestCode == PLACE_PICKER_REQUEST) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                System.out.println("Robin... ActivityRegistration Place Picker Address : " + place.getAddress().toString());
                // Coordinates are stored as decimal strings, the form in which makePlanAPI passes
                // them on.
                this.latitude = String.valueOf(place.getLatLng().latitude);
                this.longitude = String.valueOf(place.getLatLng().longitude);

                CharSequence address = String.format("%s", place.getAddress());
                text_go.setText(address);

            }
        }
    }
}
