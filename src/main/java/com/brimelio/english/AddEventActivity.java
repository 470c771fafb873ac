/*
 * Collects the fields for a new event and submits them to the server in a single Retrofit call.
 * The fields are name, public or private type, location text, a location image, start and end
 * dates, and details. Values arrive from separate places and are stored in fields until the create
 * button reads them. Spinner selection sets the type, and SelectDate results set the dates through
 * request codes 101 and 102. ChooseLocationImageActivity calls back with the image, and a
 * Session-registered listener sets the address. initialize must run first, because it creates the
 * shared preferences that every API call reads for the username and token.
 */
package com.brimelio.english;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pchmn.materialchips.ChipsInput;
import com.skydoves.powerspinner.PowerSpinnerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.EventTypeAdaptor;
import com.brimelio.english.Model.event.CreateEventResponse;
import com.brimelio.english.Model.event.EventInvitedPeopleResponse;
import com.brimelio.english.Model.event.InvitePeopleChip;
import com.brimelio.english.Model.event.InvitedPeople;
import com.brimelio.english.Model.event.TourListResponse;
import com.brimelio.english.Model.event.TourPackage;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.databinding.ActivityAddEventBinding;
import com.brimelio.english.utils.DatePickerDialogListener;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.TimePickerDialogListener;
import com.brimelio.english.utils.UpdateAddressInterface;
import com.brimelio.english.utils.Utility;

import java.util.ArrayList;
import java.util.Date;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import org.json.JSONObject;

public class AddEventActivity extends AppCompatActivity implements TimePickerDialogListener, AdapterView.OnItemSelectedListener, View.OnClickListener, UpdateAddressInterface, DatePickerDialogListener,
        ChooseLocationImageActivity.SelectLocationImage {
    /**
     * Reassigned in initialize each time the screen is created; every API call in this class reads
     * the username and token through it, so it must be set before any request.
     */
    public static SharedPrefrences prefrences;

    public AppDialogs appDialogs;
    /**
     * Index-aligned with R.array.event_type_array for EventTypeAdaptor: entry 0 gets the public
     * icon, entry 1 the lock icon.
     */
    private int[] eventTypeDrawable = {R.drawable.ic_baseline_public, R.drawable.icon_lock};
    private Spinner mEventTypeSpinner;
    /**
     * Holds one entry of event_type_array chosen by the spinner, or the public string when nothing
     * is selected; sent as the event type.
     */
    private String mEventType;
    private EditText etDetails;
    private ImageButton mCloseBtn;
    /**
     * Filled by getInvitedPeoplesListFromServer and handed to the chip input as its filterable
     * suggestions.
     */
    private ArrayList<InvitePeopleChip> mInvitedPeoples = new ArrayList<>();
    public String inviteSTRING;
    private ProgressDialog mProgressBar;
    private TextView mUploadImage;
    private TextView openEndDate;
    private ArrayList<String> mInviteFriendIds;
    /**
     * Stays null until getSelectedLocationImage receives a non-empty id and url; validateData
     * blocks submission while it is null.
     */
    private String mEventLocationImgId;
    private ActivityAddEventBinding mBinding;
    private ChipsInput mChipInput;
    private PowerSpinnerView mTourPackagesSpinner;
    /**
     * Parallel to mTourPackageIDList: position i in one list describes the same package as
     * position i in the other, including the prompt at position 0.
     */
    private ArrayList<String> mTourPackageList = new ArrayList<>();
    private ArrayList<String> mTourPackageIDList = new ArrayList<>();
    private LinearLayout startDate;
    private LinearLayout endDate;
    private EditText etEventLocation;
    /**
     * An empty string means no date is chosen yet; onEventCreateBtnClick compares against ""
     * before submitting. Dates are kept as dd/MM/yyyy text.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    private String mTourPackageID = "";
    private String mStartTime;
    private String mEndTime;

    /**
     * Shows the progress dialog and posts the event. A successful response with a body shows a
     * toast and closes the screen, while an empty body shows a generic error. A server error shows
     * the "msg" field of the JSON error body; if reading or parsing fails, the exception message
     * is shown instead. A network failure only dismisses the dialog and shows the failure message.
     */
    private void doCreateEvent() {
        mProgressBar.show();
        // The argument order here must match the parameter order of ApiInterface.doCreateEvent,
        // because all values are plain strings and a swap would not fail to compile.
        APIClient.getClient(this).create(ApiInterface.class).doCreateEvent(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                mBinding.eventName.getText().toString(),
                mEventType,
                mBinding.eventLocation.getText().toString(),
                mEventLocationImgId,
                mStartDate,
                mEndDate,
                etDetails.getText().toString()
        ).enqueue(new Callback<CreateEventResponse>() {
            @Override
            public void onResponse(Call<CreateEventResponse> call, Response<CreateEventResponse> response) {
                mProgressBar.dismiss();
                if (response.isSuccessful()) {
                    CreateEventResponse responseData = response.body();
                    if (responseData != null) {
                        Toast.makeText(AddEventActivity.this, "Event successfully scheduled", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(AddEventActivity.this, "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        // The error body is read into a string once here; a missing "msg" key
                        // throws JSONException, which the catch below turns into a toast.
                        JSONObject errorHandler = new JSONObject(response.errorBody().string());
                        Toast.makeText(AddEventActivity.this, errorHandler.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(AddEventActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CreateEventResponse> call, Throwable t) {
                mProgressBar.dismiss();
                Toast.makeText(AddEventActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the users that can be invited and turns each into a chip holding the user's id and
     * login name.
     */
    private void getInvitedPeoplesListFromServer() {
        Log.e("AddEventActivity", "Username: " + prefrences.getUserData().getUsername());

        APIClient.getClient(this).create(ApiInterface.class).getEventInvitedPeopleList(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken()
        ).enqueue(new Callback<EventInvitedPeopleResponse>() {
            @Override
            public void onResponse(Call<EventInvitedPeopleResponse> call, Response<EventInvitedPeopleResponse> response) {
                if (response.isSuccessful()) {
                    EventInvitedPeopleResponse responseData = response.body();
                    // New chips are appended to whatever mInvitedPeoples already holds; an empty
                    // or absent server list replaces it with a fresh empty list instead.
                    if (responseData.getInvitedPeopleList() != null && !responseData.getInvitedPeopleList().isEmpty()) {
                        ArrayList<InvitedPeople> invitedPeopleArrayList = response.body().getInvitedPeopleList();
                        for (InvitedPeople invitedPeople : invitedPeopleArrayList) {
                            mInvitedPeoples.add(new InvitePeopleChip(invitedPeople.getId(), invitedPeople.getUserLogin()));
                        }
                    } else {
                        mInvitedPeoples = new ArrayList<>();
                    }
                    // Runs for both a filled and an empty result, so the chip input always gets
                    // the current list after a successful response.
                    mChipInput.setFilterableList(mInvitedPeoples);
                } else {
                    mProgressBar.dismiss();
                    try {
                        JSONObject errorHandler = new JSONObject(response.errorBody().string());
                        Toast.makeText(AddEventActivity.this, errorHandler.getString("msg"), Toast.LENGTH_SHORT).show();
                    } catch (Exception ex) {
                        Toast.makeText(AddEventActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<EventInvitedPeopleResponse> call, Throwable t) {
                Toast.makeText(AddEventActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads tour packages into the two parallel lists and the spinner. For packages titled A (id
     * 7) and B (id 9), the names become [prompt, A, B] and the ids become [prompt, 7, 9], so a
     * spinner position maps directly to an id.
     */
    private void getTourPackagesAndSetOnUI() {
        Log.e("AddEventActivity", "Username: " + prefrences.getUserData().getUsername());
        APIClient.getClient(this).create(ApiInterface.class).getTourPackageList(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken()
        ).enqueue(new Callback<TourListResponse>() {
            @Override
            public void onResponse(Call<TourListResponse> call, Response<TourListResponse> response) {
                if (response.isSuccessful()) {
                    TourListResponse responseData = response.body();
                    if (responseData.getTourPackageList() != null && !responseData.getTourPackageList().isEmpty()) {
                        ArrayList<TourPackage> tourPackageArrayList = response.body().getTourPackageList();
                        mTourPackageList.add("Select tour package from here");
                        mTourPackageIDList.add("Select tour package from here");
                        for (TourPackage tourPackage : tourPackageArrayList) {
                            mTourPackageList.add(tourPackage.getPostTitle());
                            mTourPackageIDList.add(tourPackage.getId());
                        }
                    } else {
                        mTourPackageList = new ArrayList<>();
                    }
                    mTourPackagesSpinner.setItems(mTourPackageList);
                    // Shows the prompt entry as the initial spinner text.
                    mTourPackagesSpinner.setText(mTourPackageList.get(0));
                } else {
                    try {
                        // The error body is only parsed here, and its content is not shown; a
                        // toast appears only if reading or parsing throws.
                        new JSONObject(response.errorBody().string());
                    } catch (Exception ex) {
                        Toast.makeText(AddEventActivity.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<TourListResponse> call, Throwable t) {
                Toast.makeText(AddEventActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initialize, which reads views through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_event);
        initialize(savedInstanceState);
    }

    /**
     * Looks up views, creates the preferences, dialogs and progress dialog, and attaches click
     * listeners. It registers this activity with Session and ChooseLocationImageActivity so that
     * their callbacks reach updateAddress and getSelectedLocationImage.
     */
    private void initialize(Bundle savedInstanceState) {
        mEventTypeSpinner = findViewById(R.id.eventTypeSpinner);
        etDetails = findViewById(R.id.event_details);
        mCloseBtn = findViewById(R.id.close_btn);
        prefrences = new SharedPrefrences(this);
        appDialogs = new AppDialogs(this);
        mUploadImage = findViewById(R.id.upload_location_img);
        openEndDate = findViewById(R.id.open_end_date);
        etEventLocation = findViewById(R.id.event_location);
        startDate = findViewById(R.id.start_date);
        endDate = findViewById(R.id.end_date);

        mEventTypeSpinner.setOnItemSelectedListener(this);
        // Registers this screen to receive the address chosen in SearchLocationActivity through
        // updateAddress.
        Session.mSetUpdateAdressInterface(this);
        etEventLocation.setOnClickListener(this);
        mCloseBtn.setOnClickListener(this);
        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        mBinding.etStartDate.setOnClickListener(this);
        mBinding.etEndDate.setOnClickListener(this);
        // Static registration: the image picker started from mUploadImage delivers its choice by
        // calling getSelectedLocationImage on this instance.
        ChooseLocationImageActivity.initializeListener(this);
        // The dialog is created hidden and only shown by doCreateEvent.
        mProgressBar = new ProgressDialog(this);
        mProgressBar.setMessage("Please wait Loading...");
        mProgressBar.hide();

        // The icons, titles and descriptions are matched by index, so the three arrays must have
        // the same length and order.
        EventTypeAdaptor eventTypeAdapter = new EventTypeAdaptor(getApplicationContext(), eventTypeDrawable,
                getResources().getStringArray(R.array.event_type_array),
                getResources().getStringArray(R.array.event_type_content_array));
        mEventTypeSpinner.setAdapter(eventTypeAdapter);

        mUploadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AddEventActivity.this, ChooseLocationImageActivity.class));
            }
        });

        // The end-date row stays hidden until the user taps open_end_date, which swaps the link
        // for the row.
        openEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEndDate.setVisibility(View.GONE);
                mBinding.endDate.setVisibility(View.VISIBLE);
            }
        });

        mBinding.scrollView.getViewTreeObserver().
                addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {

                    }
                });
    }

    /**
     * The image check comes first, so with no image chosen the user sees the image message even if
     * the location is also empty. Dates and details are checked afterwards in
     * onEventCreateBtnClick.
     */
    private boolean validateData() {
        if (mEventLocationImgId != null) {
            if (mBinding.eventLocation.getText().toString() == null || mBinding.eventLocation.getText().toString().isEmpty()) {
                Toast.makeText(this, "Please enter location", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else {
            Toast.makeText(this, "Please select location image", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void getSelectedLocationImage(String id, String url, String mimeType) {
        if (!id.isEmpty() && !url.isEmpty()) {
            mEventLocationImgId = id;
            mBinding.selectedLocationImg.setVisibility(View.VISIBLE);
            mBinding.uploadImageParent.setBackgroundResource(0);
            // MP4 videos are previewed with Glide, which can extract a frame; every other type is
            // loaded as an image by Picasso with a placeholder.
            if (mimeType.equalsIgnoreCase("video/mp4")) {
                // Show the video frame at 1000 microseconds as preview
                com.bumptech.glide.request.RequestOptions requestOptions = (com.bumptech.glide.request.RequestOptions) new com.bumptech.glide.request.RequestOptions().frame(1000L);
                com.bumptech.glide.Glide.with(this).load(url).apply(requestOptions).into(mBinding.selectedLocationImg);
            } else {
                RequestCreator imageRequest = Picasso.get().load(url);
                imageRequest.placeholder(R.drawable.no_image_icon);
                imageRequest.into(mBinding.selectedLocationImg);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101) {
                mStartDate = data.getStringExtra("startDate");
                mBinding.etStartDate.setText(mStartDate);
                // Runs only when an end date is already stored. Example: a stored end on day 10
                // and a new start on day 12 of the same month give compareTo > 0, so the end date
                // is cleared and must be chosen again.
                if (mStartDate != null && !mEndDate.isEmpty()
                        && Utility.convertStringToDate(mStartDate, "dd/MM/yyyy").compareTo(Utility.convertStringToDate(mEndDate, "dd/MM/yyyy")) > 0) {
                    Toast.makeText(this, "Start date must be before than End date!", Toast.LENGTH_SHORT).show();
                    mEndDate = "";
                    mBinding.etEndDate.setText("");
                }
            } else if (requestCode == 102) {
                // An end date is accepted only after a start date exists; otherwise the toast
                // below asks for the start first.
                final String currentDateTime = mStartDate;
                if (currentDateTime != null && !currentDateTime.isEmpty()) {
                    mBinding.etEndDate.setText(data.getStringExtra("endDate"));

                    Date old = Utility.convertStringToDate(data.getStringExtra("endDate"), "dd/MM/yyyy");
                    Date now = Utility.convertStringToDate(mStartDate, "dd/MM/yyyy");
                    if (!mStartDate.trim().isEmpty()) {

                        // A start date equal to the end date gives compareTo 0 and is accepted;
                        // only a start date after the end date is rejected.
                        if (now.compareTo(old) <= 0) {
                            mBinding.etEndDate.setText(data.getStringExtra("endDate"));
                            mEndDate = data.getStringExtra("endDate");
                        } else {
                            Toast.makeText(this, "Start date must be before than End date!", Toast.LENGTH_SHORT).show();
                            mBinding.etEndDate.setText("");
                            mEndDate = "";
                        }
                    } else {
                        // Reached only when the start date is whitespace. In that case the
                        // returned end date is written into the start field, and mEndDate is left
                        // unchanged.
                        mBinding.etStartDate.setText(data.getStringExtra("endDate"));
                    }
                } else {
                    Toast.makeText(this, "Please select start date and time first", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Tapping either the row or the text field of a date opens the same picker with the same
        // request code, so both paths end in the same onActivityResult branch.
        switch (v.getId()) {
            case R.id.start_date:
                startActivityForResult(new Intent(getBaseContext(), SelectDate.class).putExtra("add_event", true), 101);
                break;
            case R.id.et_start_date:
                startActivityForResult(new Intent(getBaseContext(), SelectDate.class).putExtra("add_event", true), 101);
                break;
            case R.id.end_date:
                startActivityForResult(new Intent(getBaseContext(), SelectDate.class).putExtra("add_event", true), 102);
                break;
            case R.id.et_end_date:
                startActivityForResult(new Intent(getBaseContext(), SelectDate.class).putExtra("add_event", true), 102);
                break;
            case R.id.close_btn:
                finish();
                break;
            // The chosen address does not come back as an activity result; it arrives through
            // updateAddress via the Session registration.
            case R.id.event_location:
                startActivity(new Intent(this, SearchLocationActivity.class));
                break;
        }
    }

    /**
     * The checks run in this order: location image, location text, both dates, then details. The
     * first failure shows a toast and stops; only when all of them pass is doCreateEvent called.
     */
    public void onEventCreateBtnClick(View view) {
        if (validateData()) {
            if (!"".equalsIgnoreCase(mStartDate) && !"".equalsIgnoreCase(mEndDate)) {
                if (etDetails.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please enter Event details", Toast.LENGTH_SHORT).show();
                } else {
                    doCreateEvent();
                }
            } else {
                Toast.makeText(this, "Please enter Event Start Date and End Date", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void getSelectedDate(String selectedDate, int order) {

    }

    @Override
    public void getSelectedTime(String selectedTime, int order) {

    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int selectedId, long id) {
        // The spinner positions match event_type_array indices because the adapter was built from
        // that same array.
        mEventType = getResources().getStringArray(R.array.event_type_array)[selectedId];
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Falls back to the public type when the spinner reports no selection.
        mEventType = getString(R.string.txt_public);
    }

    public void pickDateDialog(int order) {
        // The dialog starts at the current date; this activity is both the context and the
        // listener, so the choice is delivered to getSelectedDate with the given order.
        Date currentDate = new Date();
        new Utility(this).datePickerDialog(this, this, currentDate, order);
    }

    public void timePicker(int order) {
        // The dialog starts at the current time and reports back through getSelectedTime with the
        // given order.
        Date currentTime = new Date();
        new Utility(this).timePickerDialog(this, this, currentTime, order);
    }

    @Override
    public void updateAddress(String address, String cityName, String latLang) {
        etEventLocation.setText(address);
    }
}
