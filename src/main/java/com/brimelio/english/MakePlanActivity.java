/*
 * Screen where a user builds a travel plan: start and end dates, a place from Places autocomplete,
 * who may see the location, a name, a note, up to nine photos and invited friends, then sends it
 * to the server through Retrofit. Photos from the gallery, the camera, or a photo downloaded for
 * the chosen place all go through updateImg, which uploads the file and appends the returned
 * attachment to imagesItems, the list behind the horizontal photo strip. The Add button checks the
 * form and opens a yes/no dialog whose answer arrives in isPositiveButtonSelect; a yes asks for
 * calendar permissions before makePlanAPI runs, a no calls it at once. makePlanAPI needs startDate
 * and enddate from both date pickers; on success it may write a calendar event, passes the plan to
 * Session and closes the screen.
 */
package com.brimelio.english;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.HorizontalTravplanAdapter;
import com.brimelio.english.Adapter.SelectFriendAdapter;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Model.MakePlanRequest;
import com.brimelio.english.Model.MyNewPlanResponse;
import com.brimelio.english.Model.feelingModel.TagFriend;
import com.brimelio.english.Model.searchLocationModel.SearchAddressModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.CalendarUtil;
import com.brimelio.english.utils.FileUtils;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.onAlertDialogClick;

import filteroptions.FilterOptions;
import filterrequest.FilterRequest;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import photofilter.ImageFilter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MakePlanActivity extends BaseActivity implements ProgressRequestBody.UploadCallbacks, onAlertDialogClick,
        SelectFriendAdapter.SelectionItem {

    /**
     * Request code for the Places autocomplete screen started by getSelectedPlace;
     * onActivityResult compares against it to read the chosen place.
     */
    public int PLACE_PICKER_REQUEST = 101;
    /**
     * Request code for the camera capture; the picked photo comes back to onActivityResult under
     * this value, while friend selection uses the literal 201.
     */
    private final int REQUEST_CAMERA = 0;
    /**
     * plan_start_date and plan_end_date stay null until a date is picked, and the Add button
     * refuses to continue while either is null; latitude and longitude come from the picked place
     * and location_visiable from the spinner listener.
     */
    public String urlSTRING, attachment_ids, plan_start_date, plan_end_date, numberofdays, token, user_name,
            selectedImagePath, latitude, longitude, location, location_visiable;
    /**
     * Rebuilt from imagesItems and inviteList on every makePlanAPI call, then joined into the
     * comma-separated strings sent to the server.
     */
    public ArrayList<String> imagesString, inviteStringArray;
    public ArrayList<Integer> imagesStringIDS;
    public EditText edittxtNote;
    public Bitmap bitmap;
    public ImageView back_btn;
    public Button addPlanBtn, cancelBtn;
    public Date startDate;
    public Date enddate;
    public TextView text_go;

    public ProgressBar progressBar;
    public RelativeLayout progressBar2;
    public CardView cardViewImage;
    public Spinner payAttentionAutoTV;

    public LinearLayout llPicker;
    public RecyclerView imagesRecycler, inviteRecycler;
    /**
     * Backing list of adapterHorizontal; each successful upload appends one attachment with its
     * server ID and URL, and the picker handlers stop offering new photos once it reaches nine.
     */
    public ArrayList<AttachmentModel> imagesItems;
    public ArrayList<Uri> imagesPath;
    public EditText edittxtGiveIt;
    public ArrayList<Uri> uriPath;
    public HorizontalTravplanAdapter adapterHorizontal;
    public SelectFriendAdapter selectFriendAdapter;
    public ImageView ivOpen;
    public TextView date1, date2, invite;
    public String inviteSTRING;
    private androidx.appcompat.widget.Toolbar toolbar;
    /**
     * Holds the cache file written from the downloaded place photo; DownloadTask replaces it on
     * each download and uploadImage reads it.
     */
    private File mCoverFile;
    private final File destination = null;
    public int hour, minute;
    /**
     * Request code for the gallery pick; onActivityResult turns the chosen image into a cache file
     * and uploads it.
     */
    private final int SELECT_FILE = 1;

    /**
     * Static, so the list is shared by every instance of this screen; onCreate replaces it with a
     * fresh empty list, and the friend-picker result and ItemCancelClick change it in place before
     * redrawing selectFriendAdapter.
     */
    public static ArrayList<TagFriend> inviteList;
    public ConcurrentSkipListSet<Object> now;

    private DatePickerDialog datePickerDialog;

    /**
     * Read from the launching intent in onCreate with a default of false; the Add button goes past
     * the date check only when it is true.
     */
    public boolean isMakePlan = true;
    /**
     * dateSelected is scratch space written by both date dialogs, so startDate and enddate share
     * the same leftover seconds and milliseconds; minDate keeps the creation time and serves as
     * the earliest date either dialog allows.
     */
    public Calendar dateSelected = Calendar.getInstance();
    public Calendar minDate = Calendar.getInstance();
    /**
     * Remember the last start and end picks so each dialog reopens on the date chosen before.
     */
    public Calendar firstPickedDate = Calendar.getInstance();
    public Calendar secondPickedDate = Calendar.getInstance();

    /**
     * Passed to the photo adapter and checked by the ivOpen handler; DownloadTask sets it back to
     * "image".
     */
    public String type = "image";

    public String photoVideo = "";
    public TimePicker timePicker;

    /**
     * Holds the multipart part built by the latest updateImg call that received a file.
     */
    public MultipartBody.Part imageBody;

    /**
     * isToAddCalendar keeps the dialog answer until the server replies, when it decides whether
     * addPlanToCalendar runs.
     */
    public boolean isToAddCalendar = false, addTpCalendar = false;

    /**
     * Compresses to PNG, where the quality argument of 100 has no effect because PNG is lossless,
     * then Base64-encodes the bytes with DEFAULT flags; convertStringToByteToFile decodes with the
     * same flags, so the pair turns a bitmap into a PNG file.
     */
    private String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String temp = Base64.encodeToString(byteArray, Base64.DEFAULT);
        return temp;
    }

    /**
     * Decodes the Base64 text and writes the bytes to a new PNG in the app cache directory; on an
     * IOException it logs the error and still returns the File, which may then be empty or
     * missing.
     */
    private File convertStringToByteToFile(String temp) {

        // The millisecond timestamp in the name keeps files from separate calls apart, so an
        // earlier photo is not overwritten.
        File myFilesDir = new File(getCacheDir(), "Img" + System.currentTimeMillis() + ".png");

        try {
            myFilesDir.createNewFile();
            // try-with-resources closes the stream even when the write fails, before the outer
            // catch logs the error.
            try (FileOutputStream fos = new FileOutputStream(myFilesDir)) {
                byte[] data = android.util.Base64.decode(temp, Base64.DEFAULT);
                fos.write(data);
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return myFilesDir;
    }

    /**
     * Asks the server about the address text, takes the first photo reference of the first
     * candidate, builds a Places photo URL and hands it to DownloadTask, which turns the photo
     * into an uploaded attachment.
     */
    private void getSearchLocationImage(String data, String placeId) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        retrofit2.Call<SearchAddressModel> getAddressLocation = apiInterface.getLocationAddressImage(data);
        getAddressLocation.enqueue(new retrofit2.Callback<SearchAddressModel>() {
            @Override
            public void onResponse(Call<SearchAddressModel> call, Response<SearchAddressModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getCandidates() != null && response.body().getCandidates().size() > 0) {
                        // If the first candidate has no photo list, or an empty one, the lookup
                        // throws and this catch only logs it, so the user sees no message.
                        try {
                            String imagesRef = response.body().getCandidates().get(0).getPhotos().get(0).getPhoto_reference();
                            String finalPostString = "";
                            if (imagesRef != null) {
                                // maxwidth=400 asks the photo service for an image at most 400
                                // pixels wide.
                                finalPostString = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + imagesRef + "&sensor=false&key=YOUR_GOOGLE_API_KEY";

                                if (finalPostString != null) {
                                    // The download runs off the main thread in DownloadTask;
                                    // stringToURL returns null when the text is not a valid URL.
                                    new DownloadTask().execute(stringToURL(finalPostString));
                                } else {
                                    Toast.makeText(MakePlanActivity.this, "location photo not available", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(MakePlanActivity.this, "location photo not available", Toast.LENGTH_SHORT).show();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<SearchAddressModel> call, Throwable t) {

            }
        });
    }

    /**
     * Returns null instead of throwing when the string is not a well-formed URL, so callers
     * receive null for bad input.
     */
    public URL stringToURL(String urlString) {
        try {
            URL url = new URL(urlString);
            return url;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Needs mCoverFile to be set by DownloadTask first, because it reads the file name at once and
     * would throw a NullPointerException otherwise.
     */
    public void uploadImage(File photo) {

        RequestBody mUsername = RequestBody.create(MediaType.parse("text/plain"),
                BaseActivity.prefrences.getUserData().getUsername());
        RequestBody mToken = RequestBody.create(MediaType.parse("text/plain"),
                BaseActivity.prefrences.getUserData().getToken());

        Log.d("mCoverFile", mCoverFile.getName());
        Log.d("mCoverFile 1", photoVideo);

        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("username", getRequetBody(BaseActivity.prefrences.getUserData().getUsername()));
        map.put("token", getRequetBody(BaseActivity.prefrences.getUserData().getToken()));

        // ProgressRequestBody reports to this activity through the UploadCallbacks methods
        // onProgressUpdate, onError and onFinish further down.
        ProgressRequestBody fileBody = new ProgressRequestBody(mCoverFile, this);

        RequestBody filepath = RequestBody.create(MediaType.parse("*/*"), mCoverFile);
        RequestBody fileName = RequestBody.create(MediaType.parse("multipart/form-data"), photo);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo_or_video", photo.getName(), fileName);


        MultipartBody.Part body2 = MultipartBody.Part.createFormData("photo_or_video", mCoverFile.getName(), fileBody);
    }

    /**
     * Its signature matches DialogInterface.OnClickListener so showSettingsDialog can pass it as a
     * method reference; the picked image returns to onActivityResult under SELECT_FILE.
     */
    private void openGallery(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    /**
     * Starts the camera only when CAMERA permission is already granted and never requests it;
     * otherwise a toast asks the user to allow it.
     */
    private void openCamera(DialogInterface dialogInterface, int i) {
        if (ContextCompat.checkSelfPermission(MakePlanActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

            try {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to one fixed photo.jpg, and the REQUEST_CAMERA branch of
                // onActivityResult reads that same name back, so each capture replaces the
                // previous one.
                Uri imagePathUrl = Uri.parse("file:///sdcard/photo.jpg");
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imagePathUrl);
                startActivityForResult(intent, REQUEST_CAMERA);
                Log.e("check_uri", "" + imagePathUrl);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(MakePlanActivity.this, "Please allow camera permission to access this feature", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Error path of the upload stream in updateImg; it hides the upload spinner and shows the
     * exception message. The throws clause matches the RxJava consumer it is passed to.
     */
    private void showUpdateImgError(Throwable e) throws Exception {
        progressBar2.setVisibility(View.GONE);
        Log.wtf("OI", e.getMessage());
        Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Success path of the upload stream: reveals the photo card, then adds the returned attachment
     * to the strip.
     */
    private void showLoadedImage(AttachmentModel response) throws Exception {
        cardViewImage.setVisibility(View.VISIBLE);
        loadImage(response);
    }

    /**
     * Copies only the attachment ID and URL into a new model, hides the spinner, shows the
     * add-more icon and appends the item so the photo strip redraws.
     */
    private void loadImage(AttachmentModel response) {
        AttachmentModel model = new AttachmentModel();
        model.setAttachmentId(response.getAttachmentId());
        model.setUrl(response.getUrl());

        progressBar2.setVisibility(View.GONE);
        ivOpen.setVisibility(View.VISIBLE);
        imagesItems.add(model);
        adapterHorizontal.notifyDataSetChanged();
    }

    /**
     * Opens a date dialog on the last start pick with earlier days disabled; on confirmation it
     * stores the date as startDate at midnight, formats it with the pattern from R.string.format
     * into plan_start_date and shows it.
     */
    private void setFirstDate() {

        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Month is zero-based as in Calendar; the five-argument set clears hour and minute
                // but keeps seconds and milliseconds, which are the same for start and end because
                // both come from dateSelected.
                dateSelected.set(year, month, day, 0, 0);
                firstPickedDate.set(year, month, day, 0, 0);
                startDate = dateSelected.getTime();
                String[] txt = dateSelected.getTime().toString().split(" ");
                String commaSeparatedstring = getString(R.string.format);
                SimpleDateFormat dateFormat = new SimpleDateFormat(commaSeparatedstring);
                plan_start_date = dateFormat.format(dateSelected.getTime());
                Log.i("plan_start_date", "========= " + plan_start_date);
                date1.setText(plan_start_date);

            }
        }, firstPickedDate.get(Calendar.YEAR), firstPickedDate.get(Calendar.MONTH), firstPickedDate.get(Calendar.DAY_OF_MONTH));

        // minDate holds the time the screen opened, so days before today cannot be chosen.
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.show();
        // show() returns before the user picks, so this line shows the earlier start value, or
        // nothing when none was picked yet.
        date1.setText(plan_start_date);
    }

    /**
     * Same as setFirstDate, but writes enddate, plan_end_date and date2; it has the same minimum
     * date and no check against the start date, which makePlanAPI performs.
     */
    private void setSecondDate() {
        datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                dateSelected.set(year, month, day, 0, 0);
                secondPickedDate.set(year, month, day, 0, 0);
                enddate = dateSelected.getTime();
                String[] txt = dateSelected.getTime().toString().split(" ");
                String commaSeparatedstring = getString(R.string.format);
                SimpleDateFormat dateFormat = new SimpleDateFormat(commaSeparatedstring);
                plan_end_date = dateFormat.format(dateSelected.getTime());
                Log.i("plan_end_date", "========= " + plan_end_date);
                date2.setText(plan_end_date);

            }
        }, secondPickedDate.get(Calendar.YEAR), secondPickedDate.get(Calendar.MONTH), secondPickedDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        datePickerDialog.show();

        // Runs before any pick, so the earlier end value stays on screen while the dialog is open.
        date2.setText(plan_end_date);
    }


    /**
     * Fills the visibility spinner with five fixed labels, the first one a prompt; the listener in
     * onCreate maps choices by exact text, so any label change must also be made there.
     */
    public void getPayAttentionList() {
        payAttentionAutoTV = (Spinner) findViewById(R.id.spinner_view_provide);
        List<String> itemNamesArray = new ArrayList<>();
        itemNamesArray.add("Who can see ?");
        itemNamesArray.add("Friends and family can see my location");
        itemNamesArray.add("Only Family can see my location");
        itemNamesArray.add("Only Friends can see my location");
        itemNamesArray.add("Anyone can see my location(not recommended)");

        ArrayAdapter<String> myAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, itemNamesArray);

        myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        payAttentionAutoTV.setAdapter(myAdapter);


    }

    /**
     * Binds views, builds the list adapters, reads the make-plan flag and wires every click
     * listener; the Places SDK is initialized only when no earlier screen in the process has done
     * it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_makeplan_new);

        text_go = findViewById(R.id.text_go);
        back_btn = findViewById(R.id.backBtn);
        progressBar = findViewById(R.id.progressBar);
        progressBar2 = findViewById(R.id.progress_bar);
        addPlanBtn = findViewById(R.id.addBtn);
        cancelBtn = findViewById(R.id.cancelBtn);

        date1 = findViewById(R.id.date1);
        date2 = findViewById(R.id.date2);
        edittxtNote = findViewById(R.id.edittxtNote);
        edittxtGiveIt = findViewById(R.id.edittxtGiveIt);
        llPicker = findViewById(R.id.ll_picker);
        cardViewImage = findViewById(R.id.card_image);
        imagesRecycler = findViewById(R.id.recycleImages);
        inviteRecycler = findViewById(R.id.inviteRecycler);
        ivOpen = findViewById(R.id.iv_open);
        invite = findViewById(R.id.invite);
        imagesString = new ArrayList<>();
        imagesStringIDS = new ArrayList<>();
        imagesItems = new ArrayList<>();
        imagesPath = new ArrayList<>();
        uriPath = new ArrayList<>();
        inviteList = new ArrayList<>();
        inviteStringArray = new ArrayList<>();

        // The adapter receives the current value of type when it is created.
        adapterHorizontal = new HorizontalTravplanAdapter(imagesItems, MakePlanActivity.this, type);
        imagesRecycler.setLayoutManager(new LinearLayoutManager(MakePlanActivity.this, LinearLayoutManager.HORIZONTAL, false));
        imagesRecycler.setAdapter(adapterHorizontal);

        inviteRecycler.setLayoutManager(new LinearLayoutManager(MakePlanActivity.this, LinearLayoutManager.HORIZONTAL, false));
        selectFriendAdapter = new SelectFriendAdapter(MakePlanActivity.this, inviteList, this);
        inviteRecycler.setAdapter(selectFriendAdapter);

        // The extra key comes from a string resource; without that extra the flag is false.
        isMakePlan = getIntent().getBooleanExtra(getString(R.string.makeplan), false);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // For images, another photo can be added unless exactly nine attachments exist; any other
        // type only shows the limit message at nine.
        ivOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type.equalsIgnoreCase("image")) {
                    if (imagesItems.size() == 9) {
                        appDialogs.setErrorToast("Now You can Post your post!!!");
                    } else {
                        showSettingsDialog();
                    }

                } else {
                    if (imagesItems.size() == 9) {
                        appDialogs.setErrorToast("Now You can Post your post!!!");
                    }

                }
            }
        });


        // Initialize the SDK
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getResources().getString(R.string.google_places_key));
        }


        // Checks in order: both dates, then, in make-plan mode, a picked place, a visibility
        // choice other than the prompt and a non-empty name; only then does it ask about the
        // calendar, with the answer reported to isPositiveButtonSelect.
        addPlanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (plan_start_date == null || plan_end_date == null) {

                    showToast(getString(R.string.rangedate));

                } else {
                    if (isMakePlan) {
                        if (latitude == null || longitude == null) {
                            showToast(getString(R.string.locationplan));

                        } else {
                            // location_visiable is set by the spinner listener, where "select"
                            // stands for the prompt row.
                            if (location_visiable.equals("select")) {
                                Toast.makeText(MakePlanActivity.this, "Please select who can see your plans", Toast.LENGTH_SHORT).show();
                            } else if (edittxtGiveIt.getText().toString().equalsIgnoreCase("") || edittxtGiveIt.getText().toString() == null) {
                                Toast.makeText(MakePlanActivity.this, "Please Enter Give it a Plan name", Toast.LENGTH_SHORT).show();
                            } else {
                                showAlertDialog("Do you want to add this plan to your calendar?", MakePlanActivity.this);
                            }
                        }
                    }
                }
            }
        });
        // Tapping the location text opens Places autocomplete, and the result fills it through
        // onActivityResult.
        text_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSelectedPlace();
            }
        });

        date1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                date1.setFocusable(false);
                setFirstDate();
            }
        });

        date2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSecondDate();
            }
        });

        // Uses a greater-or-equal check, so the picker stays closed at nine or more attachments.
        llPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imagesItems.size() >= 9) {
                    appDialogs.setErrorToast("Now You can Post your post!!!");
                    return;
                }
                showSettingsDialog();
            }
        });
        // Opens friend selection with request code 201; each accepted result appends one invitee
        // without checking whether that ID is already listed.
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(MakePlanActivity.this, SelectFriendActivity.class);
                startActivityForResult(in, 201);
            }
        });
        getPayAttentionList();
        // Turns the label text into the value sent to the server: "select", "family_friend",
        // "family", "friend" or "anyone"; an unknown label leaves the earlier value.
        payAttentionAutoTV.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (adapterView.getItemAtPosition(i).equals("Who can see ?")) {
                    location_visiable = "select";
                } else if (adapterView.getItemAtPosition(i).equals("Friends and family can see my location")) {
                    location_visiable = "family_friend";
                } else if (adapterView.getItemAtPosition(i).equals("Only Family can see my location")) {
                    location_visiable = "family";
                } else if (adapterView.getItemAtPosition(i).equals("Only Friends can see my location")) {
                    location_visiable = "friend";
                } else if (adapterView.getItemAtPosition(i).equals("Anyone can see my location(not recommended)")) {
                    location_visiable = "anyone";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Two-button chooser: the positive button opens the gallery and the negative one the camera,
     * both returning through onActivityResult.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MakePlanActivity.this);
        builder.setTitle("Choose Image");
        builder.setMessage("Select From : ");
        builder.setPositiveButton("GALLERY", this::openGallery);
        builder.setNegativeButton("CAMERA", this::openCamera);
        builder.show();
    }

    /**
     * Handles four returns: a place pick, a gallery image, a camera capture and a friend
     * selection; the gallery and camera checks form one if/else chain, while the place and friend
     * checks are separate.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Clears the image state before any branch runs.
        bitmap = null;
        selectedImagePath = null;
        if (requestCode == PLACE_PICKER_REQUEST
                && resultCode == Activity.RESULT_OK) {
            // Stores coordinates as strings for the plan request; formatting with %s turns a null
            // address into the text "null". The address is then used both as display text and as
            // the server search for a place photo.
            Place place = Autocomplete.getPlaceFromIntent(data);
            System.out.println("Alex... ActivityRegistration Place Picker Address : " + place.getIconUrl());
            latitude = String.valueOf(place.getLatLng().latitude);
            longitude = String.valueOf(place.getLatLng().longitude);
            String placeId = place.getId();
            String address = String.format("%s", place.getAddress());

            text_go.setText(address);
            getSearchLocationImage(address, placeId);
        }
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK) {
            if (data != null) {
                Uri filePath = data.getData();

                try {
                    // Loads the full-size image, runs it through the photo filter library and
                    // uploads the bitmap returned by filterRequest.build().
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);

                    Bitmap srcBitmap = bitmap;
                    ImageFilter imageFilter = new ImageFilter(this, srcBitmap);

                    FilterOptions options = new FilterOptions();

                    imageFilter.apply(options);

                    FilterRequest filterRequest = new FilterRequest();
                    filterRequest.options = options;

                    Bitmap filterBitmap = filterRequest.build();
                    // The Base64 round trip writes the bitmap as a PNG in the cache, which
                    // updateImg then uploads.
                    updateImg(convertStringToByteToFile(bitmapToString(filterBitmap)));

                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Failed!", Toast.LENGTH_SHORT).show();
                }
            } else {
                // An OK result without data is reported as cancelled.
                Toast.makeText(getApplicationContext(), "Cancelled", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CAMERA) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    final File file = new File(Environment.getExternalStorageDirectory().getPath(), "photo.jpg");
                    Uri mFileUri = Uri.fromFile(file);
                    Log.e("check_data", "" + mFileUri);

                    updateImg(FileUtils.getFile(this, mFileUri));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Reads the invitee's ID and name from the result extras and appends one TagFriend to the
        // shared list.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            TagFriend item = new TagFriend();
            item.setID(data.getStringExtra("userID"));
            item.setName(data.getStringExtra("userName"));
            MakePlanActivity.inviteList.add(item);
            selectFriendAdapter.notifyDataSetChanged();


        }
    }


    private void updateImg(File file) {
        progressBar2.setVisibility(View.VISIBLE);
        if (file != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), file);
            imageBody = MultipartBody.Part
                    .createFormData("photo_or_video", file.getName(), fileBody);
        }
        final RequestBody usernameReq = RequestBody.create(MediaType.parse("text/plain"), BaseActivity.prefrences.getUserData().getUsername());
        final RequestBody tokenReq = RequestBody.create(MediaType.parse("text/plain"), BaseActivity.prefrences.getUserData().getToken());
        // The card becomes visible before the upload finishes, so the spinner shows inside it
        // while the request runs.
        cardViewImage.setVisibility(View.VISIBLE);
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);

        apiInterface.uploadImageVideo1(usernameReq, tokenReq, imageBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> showLoadedImage(model),
                        throwable -> showUpdateImgError(throwable));
    }

    /**
     * Looks up the file path in the media DATA column for the URI; it returns null only when the
     * resolver gives no cursor, and closes the cursor once it has read the first row.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    /**
     * Turns a content, document or file URI into a file path. Document URIs from external storage,
     * downloads and media providers are rewritten first, then content URIs are queried for the
     * DATA column and file URIs give their path; anything else returns null.
     */
    public String getAllImageAndVideoFilePath(Context context, Uri uri) {
        String selection = null;
        String[] selectionArgs = null;

        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // A document ID such as "primary:DCIM/a.jpg" gives "DCIM/a.jpg", which is appended
                // to the external storage root; the volume part before the colon is ignored.
                final String[] split = docId.split(":");

                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Rebuilds a downloads content URI from the numeric ID; an ID that is not a number
                // makes Long.valueOf throw here, outside the try below.
                uri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                // For an ID such as "image:42" the Images collection is queried with the selection
                // _id=? and argument "42"; the local type hides the field of the same name.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                final String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{
                        split[1]
                };
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                // A null cursor or a missing column throws, and the catch logs it before null is
                // returned; the finally block closes the cursor on every path.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        return null;
    }

    /**
     * Identify documents by provider authority; the three checks are used only by
     * getAllImageAndVideoFilePath.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }


    /**
     * BaseActivity setup hooks, left empty because onCreate does all the setup.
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
     * Taps on an invitee do nothing.
     */
    @Override
    public void ItemClick(int position) {

    }

    /**
     * Removes the invitee at the given position from the shared static list, then redraws the
     * invite strip.
     */
    @Override
    public void ItemCancelClick(int position) {
        String deletedFriendId = inviteList.remove(position).getID();
        selectFriendAdapter.notifyDataSetChanged();
    }


    /**
     * Downloads the place photo found by getSearchLocationImage and, on the main thread, writes it
     * to a cache PNG and uploads it through updateImg, so it joins the strip like a user photo.
     */
    public class DownloadTask extends AsyncTask<URL, Void, Bitmap> {

        private DownloadTask() {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public Bitmap doInBackground(URL... params) {
            // Only the first URL passed to execute is used.
            URL url = params[0];
            HttpURLConnection connection = null;
            try {
                // Create connection
                connection =
                        (HttpURLConnection) url.openConnection();
                connection.connect();

                // Read bitmap
                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // decodeStream returns null when the response is not a decodable image, and
                // onPostExecute then does nothing.
                return BitmapFactory.decodeStream(bufferedInputStream);

            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The finally block releases the connection whether decoding worked or an
                // IOException was logged.
                connection.disconnect();
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap bitmap) {
            // Clears imagesPath, gives the bitmap to CacheStore, then writes mCoverFile through
            // the Base64 round trip and uploads it.
            if (bitmap != null) {
                imagesPath.clear();
                new CacheStore(MakePlanActivity.this).saveToCacheAndGetUri(bitmap);
                mCoverFile = convertStringToByteToFile(bitmapToString(bitmap));
                type = "image";
                if (mCoverFile != null) {
                    updateImg(mCoverFile);
                }


            }
        }
    }

    /**
     * Wraps a string as a part with the multipart/form-data media type; it is used for the text
     * fields sent with the upload and the plan.
     */
    public RequestBody getRequetBody(String value) {
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"), value);
        return requestBody;
    }

    /**
     * Starts full-screen Places autocomplete restricted to establishments; the requested fields
     * decide what the returned Place carries, and onActivityResult reads its ID, address and
     * coordinates.
     */
    public void getSelectedPlace() {
        try {
            List<Place.Field> fields = Arrays.asList(Place.Field.ID
                    , Place.Field.ADDRESS_COMPONENTS
                    , Place.Field.NAME
                    , Place.Field.LAT_LNG
                    , Place.Field.ADDRESS
                    , Place.Field.LAT_LNG
                    , Place.Field.PHOTO_METADATAS
            );

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields)
                    .setTypeFilter(TypeFilter.ESTABLISHMENT)
                    .build(MakePlanActivity.this);
            startActivityForResult(intent, PLACE_PICKER_REQUEST);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Upload callbacks from ProgressRequestBody; progress, error and finish are all ignored here.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    public MultipartBody.Part createImage(String key, File photo) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), photo);
        MultipartBody.Part imageBody = MultipartBody.Part
                .createFormData(key, photo.getName(), fileBody);

        return imageBody;
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    /**
     * Short toast used by the Add button for validation messages.
     */
    public void showToast(String messge) {
        Toast.makeText(this, messge, Toast.LENGTH_SHORT).show();
    }

    /**
     * Receives the calendar question's answer: yes requests calendar permissions and submits only
     * when they are granted, no submits at once; the flag is kept for the success callback.
     */
    @Override
    public void isPositiveButtonSelect(boolean select) {
        isToAddCalendar = select;
        if (isToAddCalendar) {
            PermissionCalendar();
        } else {
            makePlanAPI();
        }


    }

    /**
     * Asks for read and write calendar access through Dexter; the plan is submitted only when both
     * are granted, otherwise a toast shows and nothing is sent. A permanent denial also opens the
     * settings prompt, and onSameThread delivers the callbacks on the calling thread.
     */
    public void PermissionCalendar() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            makePlanAPI();
                        } else {
                            Toast.makeText(mContext, "All permission required to add event.", Toast.LENGTH_SHORT).show();
                        }

                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            UploadPhotoActivity.showSettingsDialog(MakePlanActivity.this);
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();
    }

    /**
     * Creates a calendar event from midnight of the start day to midnight of the end day, with the
     * plan name, note, location text, server plan ID and the joined image URLs; urlSTRING is
     * filled by makePlanAPI, which runs before the server's reply calls this.
     */
    public void addPlanToCalendar(String calladdId) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(startDate);

        Calendar cale = Calendar.getInstance();
        cale.setTime(enddate);

        long startPlan = cal.getTimeInMillis();

        long endPlan = cale.getTimeInMillis();

        String locationPlan = text_go.getText().toString();

        CalendarUtil.pushAppointmentsToCalender(MakePlanActivity.this, edittxtGiveIt.getText().toString(),
                edittxtNote.getText().toString(), locationPlan,
                calladdId, urlSTRING,
                startPlan, endPlan);
    }

    /**
     * Counts the days inclusively, checks the count, builds the request fields and sends the plan.
     * Both dates must be set, so it relies on the Add button's date check.
     */
    public void makePlanAPI() {

        String giveItName = edittxtGiveIt.getText().toString();
        String noteStr = edittxtNote.getText().toString();

        // Start 3 March and end 5 March differ by 172,800,000 ms, which is 2 days and gives "3";
        // the same day gives "1"; an end one day before the start gives -1 + 1 = 0 and is rejected
        // below.
        if (enddate.getTime() == startDate.getTime()) {
            numberofdays = "1";
        } else {
            long difference = enddate.getTime() - startDate.getTime();
            numberofdays = "" + TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS);
            numberofdays = String.valueOf(Integer.parseInt(numberofdays) + 1);
        }
        // A count below one means the end date was picked before the start date.
        if (Integer.parseInt(numberofdays) < 1) {
            Toast.makeText(MakePlanActivity.this, "Plan end date should be in future or same as start date.", Toast.LENGTH_SHORT).show();
        } else {
            progressBar.setVisibility(View.VISIBLE);

            token = BaseActivity.prefrences.getUserData().getToken();
            user_name = BaseActivity.prefrences.getUserData().getUsername();
            Log.e("User_Id", "makePlanAPI: " + BaseActivity.prefrences.getUserData().getUserid());
            String imagesForPost = "";
            String idsForPost = "";

            ArrayList<String> invitedIds_string = new ArrayList<String>();
            imagesString.clear();
            imagesStringIDS.clear();
            inviteStringArray.clear();
            if (imagesItems.size() > 0) {

                // imagesString and imagesStringIDS are fields, cleared above so each call holds
                // only the current attachments.
                for (int j = 0; j < imagesItems.size(); j++) {
                    imagesString.add(imagesItems.get(j).getUrl());
                    imagesStringIDS.add(imagesItems.get(j).getAttachmentId());
                    if (j == 0) {
                        imagesForPost = imagesItems.get(0).getUrl();
                        idsForPost = String.valueOf(imagesItems.get(0).getAttachmentId());
                    } else {
                        imagesForPost = imagesForPost + "," + imagesItems.get(j).getUrl();
                        idsForPost = idsForPost + "," + imagesItems.get(j).getAttachmentId();

                    }
                }
                Log.d("Sample", imagesForPost);

            }

            if (inviteList.size() > 0) {

                for (int l = 0; l < inviteList.size(); l++) {
                    inviteStringArray.add(inviteList.get(l).getID());
                    if (l == 0) {
                        inviteSTRING = inviteList.get(0).getID();
                    } else {
                        inviteSTRING = inviteSTRING + "," + inviteList.get(l).getID();
                    }
                }
                Log.d("Sample", inviteSTRING);

            }
            MakePlanRequest cm = new MakePlanRequest(user_name, token, plan_start_date, plan_end_date, numberofdays, text_go.getText().toString(), latitude, longitude, giveItName, noteStr, imagesString);

            if (imagesString.size() == 0) {
                urlSTRING = "";
            } else {
                // ArrayList.toString gives "[a, b]", so stripping the brackets leaves "a, b": for
                // IDs 12 and 15 attachment_ids is "12, 15", and an empty list gives an empty
                // string.
                urlSTRING = imagesString.toString().replace("[", "");
                urlSTRING = urlSTRING.replace("]", "");
            }
            if (imagesStringIDS.size() == 0) {
                attachment_ids = "";
            } else {
                attachment_ids = imagesStringIDS.toString().replace("[", "");
                attachment_ids = attachment_ids.replace("]", "");
            }
            if (inviteStringArray.size() == 0) {
                inviteSTRING = "";
            } else {
                // Replaces the string built in the loop above with the same IDs joined by a comma
                // and a space.
                inviteSTRING = inviteStringArray.toString().replace("[", "");
                inviteSTRING = inviteSTRING.replace("]", "");
            }
            HashMap<String, RequestBody> map = new HashMap<>();
            map.put("user_name", getRequetBody(user_name));
            map.put("token", getRequetBody(token));
            map.put("plan_start_date", getRequetBody(plan_start_date));
            map.put("plan_end_date", getRequetBody(plan_end_date));
            map.put("days", getRequetBody(numberofdays));
            map.put("location", getRequetBody(text_go.getText().toString()));
            map.put("lat", getRequetBody(latitude));
            map.put("lng", getRequetBody(longitude));
            map.put("given_name", getRequetBody(giveItName));
            map.put("notes", getRequetBody(noteStr));

            if (imagesItems.size() > 0) {
                for (int j = 0; j < imagesItems.size(); j++) {
                    map.put("attachment[]", getRequetBody(imagesItems.get(j).getAttachmentId() + ""));

                }
            }

            Log.e("RequestJSON", user_name + " " + plan_start_date + " " + plan_end_date + " " + numberofdays + " " + text_go.getText().toString() + " " + latitude + " " + longitude + " " + giveItName + " " + noteStr + " " + urlSTRING + " " + attachment_ids + " " + inviteSTRING + " " + location_visiable);
            // Sends every field as a plain argument; Retrofit runs the call in the background and
            // delivers the callbacks on the main thread.
            APIClient.getClient(MakePlanActivity.this).create(ApiInterface.class)
                    .Make_plan(user_name, token, plan_start_date, plan_end_date, numberofdays, text_go.getText().toString(), latitude, longitude, giveItName, noteStr, urlSTRING, attachment_ids, inviteSTRING, location_visiable)
                    .enqueue(new Callback<MyNewPlanResponse>() {
                        @Override
                        public void onResponse(Call<MyNewPlanResponse> call, Response<MyNewPlanResponse> response) {

                            // Retrofit leaves the body null for non-2xx replies or an unreadable
                            // body, and both are shown as a failed plan.
                            if (response.body() == null) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(MakePlanActivity.this, "Your plan could not be created", Toast.LENGTH_SHORT).show();
                            } else {
                                progressBar.setVisibility(View.GONE);
                                // Only the exact trimmed message "Successfully added" counts as
                                // success; any other message hides the spinner and keeps the
                                // screen open without telling the user.
                                if (response.body().getMsg().trim().equals("Successfully added")) {
                                    if (isToAddCalendar) {
                                        addPlanToCalendar(response.body().getId());
                                    }
                                    Log.e("RESPONSE_PLAN", "" + response.body().getPlan_detail());
                                    Log.e("RESPONSE_PAN", "" + response.body());
                                    Toast.makeText(MakePlanActivity.this, "Your plan has been created", Toast.LENGTH_SHORT).show();
                                    // The plan's coordinates come back as "lat,lng", so
                                    // "12.5,77.3" becomes 12.5 and 77.3 before being handed to
                                    // Session with the plan, its location and its dates.
                                    String[] cord = response.body().getPlan_detail().getCoordiantes().split(",");
                                    double lati = Double.parseDouble(cord[0]);
                                    double log = Double.parseDouble(cord[1]);

                                    Session.getLocationInterface(response.body().getPlan_detail(), lati, log, response.body().getPlan_detail().getLocation(), response.body().getPlan_detail().getStartDate(),
                                            response.body().getPlan_detail().getEndDate(), false);
                                    // Closes the screen only after the calendar entry and the
                                    // session update are done.
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<MyNewPlanResponse> call, Throwable t) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                            progressBar.setVisibility(View.GONE);
                            Log.i("Failure_error", String.valueOf(t.getMessage()));
                            Log.i("Failure_error", String.valueOf(t.getLocalizedMessage()));

                        }
                    });
        }
    }


}
