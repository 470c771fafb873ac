/*
 * Composes and submits a user post: text with hashtag suggestions, photo or video attachments (the
 * pickers stop at ten), an optional plan category with location and dates, an audience filter, a
 * tagged friend, a tour package and a feeling. Each picked, shared, trimmed or downloaded media
 * file is first stored in mCoverFile and sent by uploadImage. The server reply is appended to
 * imagesItems, while imagesPath separately keeps local URIs for previews and sharing. Pickers
 * started here report back either through onActivityResult request codes or through the interface
 * methods registered with Session, such as updateAddress and tagFriend. Both post buttons run the
 * same checks, then either share to Facebook first, whose callbacks all end in addPosts, or call
 * addPosts directly; uploadPOst then sends the form fields and attachment IDs and, on success, can
 * hand the post to WhatsApp.
 */
package com.brimelio.english;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MediaController;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.IOUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.suke.widget.SwitchButton;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.HashTagAdapter;
import com.brimelio.english.Adapter.HorizontalAdapter;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Model.HashTagList;
import com.brimelio.english.Model.PostUpdateModel;
import com.brimelio.english.Model.TikTokVideoDownload;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.UserDetailsResponse2;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.Model.feelingModel.TagFriend;
import com.brimelio.english.Model.feelingModel.TourPackage;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Model.searchLocationModel.LatLngModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.TagFriendInteface;
import com.brimelio.english.Session.TourPackageInterface;
import com.brimelio.english.cameraview.CameraPreview;
import com.brimelio.english.fragment.TimeLineNative;
import com.brimelio.english.utils.FeelingInterface;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateAddressInterface;

import ir.shahabazimi.instagrampicker.InstagramPicker;
import ir.shahabazimi.instagrampicker.gallery.SelectActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okio.Buffer;

import compression.CompressSettings;

import fbcontent.Hashtag;
import fbcontent.HashtagBuilder;
import fbcontent.LinkContent;
import fbcontent.LinkContentBuilder;
import fbcontent.MediaContentBuilder;
import fbcontent.Photo;
import fbcontent.PhotoBuilder;
import app.photo.PhotoCollection;
import fbcontent.PhotoContentBuilder;
import app.photo.PhotoList;
import fbcontent.Video;
import fbcontent.VideoBuilder;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import com.facebook.internal.CallbackManagerImpl;
import fbinternal.DebugLog;

import com.facebook.share.Sharer;

import fbshare.SharePopup;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.theartofdev.edmodo.cropper.CropImage;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import org.json.JSONObject;
import org.json.JSONException;
import org.json.JSONArray;

import c8.i_2;
import sc.a_2;
import tc.j_2;

import com.tbruyelle.rxpermissions2.RxPermissions;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import billing.Utils;

import trimbuilder.TrimRequest;
import trimoptions.TrimOptions;

/**
 * Besides being the screen, the activity is the callback target for the location, tour package,
 * feeling and tag-friend pickers once initData registers it with Session. HashListener delivers
 * picked hashtag suggestions to onClick(String), and UploadCallbacks receives progress from the
 * ProgressRequestBody built in uploadImage.
 */
public class PostActivity extends BaseActivity implements UpdateAddressInterface, TourPackageInterface, FeelingInterface, TagFriendInteface,
        ProgressRequestBody.UploadCallbacks, HashTagAdapter.HashListener {

    private static final int STORAGE_ACCESS_PERMISSION_CODE = 2296;
    private static final String TAG = "PostActivity";

    /**
     * Holds the "PreviousPage" extra. When it equals "PeopleConnectionPage" (case ignored),
     * onCreate shows the date row and labels location as required.
     */
    public String previousPage = "";
    private RecyclerView list;
    /**
     * Attachments the server has accepted, one per successful uploadImage call. Its size chooses
     * which endpoint uploadPOst uses, stops the pickers at 10 and decides whether sharing is
     * text-only.
     */
    public ArrayList<AttachmentModel> imagesItems;
    /**
     * Local URIs of the media picked or produced on this screen, kept apart from the server copies
     * in imagesItems. They feed the preview strip, Facebook video sharing and WhatsApp sharing.
     * When sharing to WhatsApp with no uploads, a snapshot of custom_view is inserted at index 0.
     */
    public ArrayList<Uri> imagesPath;
    public ArrayList<TikTokVideoDownload> tikTokVideoDownloads;
    public ArrayList<Uri> uriPath;
    private TextView txtName, txtPost, txtPostt, txtLocationSet, txtTour, txtFeel, txtLooking, txtLocation, hintLocationTxt, hintDate, txtTagFriend, tvNotify;
    private LinearLayout llPicker, ll_beautiy_picker, llTourList, llTour, llTagList, beautify_ll_view, create_post_ll_view, belowImageLayout;
    public ImageView beautify_ImageView;
    public RelativeLayout view_header, view_img_all;
    private ImageView ivPhoto, ivOpen, ivCrossLocation, ivTagFreiend, ivBack, ivCrossFeel, ivTour;
    private CardView cardViewImage;
    /**
     * Filled by getLatLng from the chosen place and reset to 0 when that lookup returns no usable
     * result. uploadPOst sends them as lat and lng only when isClickNotify is set.
     */
    public double longitude = 0, latitude = 0;
    /**
     * Either "image" or "video", set just before each uploadImage call. The upload callback reads
     * it when the response arrives, not when the request starts, and the share methods use it to
     * pick the photo or video path.
     */
    public String type = "image";
    /**
     * Marks the next upload as the photo of the chosen place, so updateAddress can drop that
     * attachment when another place is picked.
     */
    public boolean isLocationImg = false;
    private LinearLayout llLocation, llLocationSelected, llFeeling, llFeelingComplete, ll_date;
    private RelativeLayout llHangout, llGooing, llLooking, llCouch, llSport, llOthers, llTagFriend;
    private EditText etContent, edtFixedGap, edtMinGap, edtMinFrom, edtMAxTo;
    private TextView txt_date;
    public ScrollView scroll_view_ll;
    /**
     * Starts true and is cleared at share time once imagesItems is non-empty. Only after it has
     * been cleared does a share with no attachments take the text-only path in whatsapp and
     * shareFiless.
     */
    public Boolean onlyTravMatchImage = true;
    private SwitchButton switchDeck, whatsappDeck;
    /**
     * Rebuilt by createLink on every tap of a post button and appended to shared text by
     * getSharedText.
     */
    public String link = "";
    public TextView audience_count_btn;
    public String audience_count_check;
    private RadioGroup homeTownRadioGroup;
    private RadioButton radioLooking, radioHangout, radioOther, radioParty, radioSport, radioConch, rbLooking;
    /**
     * Set by every category radio listener and by the create_stories "1" preset. It makes
     * createLink target the plan coordinates instead of the user's timeline.
     */
    public Boolean isTravMatchSelected = false;
    private LinearLayout llEvents, llNotify, banner, llVideo;
    public RelativeLayout progressBar;
    private MediaController mediaControllerCut;
    private ImageView thumbnail;
    private VideoView vwVideo;
    public CallbackManager callbackManager;
    public SharePopup shareDialog;
    private File mCoverFile;
    private Uri muri;
    private Uri locationImageUri;
    private ProgressDialog pd;
    /**
     * Selects the trim mode in openTrimActivity. The default 0 takes the plain trim with
     * compression settings.
     */
    private int trimType;
    /**
     * The text received through ACTION_SEND. Tapping thumbnail opens it with ACTION_VIEW.
     */
    public String imageLink = "";
    /**
     * userJob, userEducation and userAge are filled asynchronously by callApiForUserInfo and read
     * by setTextOnCustomView. A post tapped before that reply arrives renders the custom view
     * without them.
     */
    public String userJob = "";
    public String userEducation = "";
    /**
     * Sent as the "shared" form field. It is "1" when the screen was opened by ACTION_SEND with
     * text, an image or a video, and "0" in all other cases.
     */
    public String postType = "0";

    public TextView customViewTV, customViewOccupation, customViewEducation;
    public ImageView customViewBannerImg;
    public TextView customViewBannerText;
    private LinearLayout custom_view;
    public ImageView custom_view_img;

    private TagFriend mTagFriend;
    private TourPackage mTourPackage;

    public TextView tv_other;
    public EditText edittxt_other;
    public String userAge = "";

    public HashTagAdapter hashTagAdapter;
    /**
     * Whenever the content text equals this value (case ignored), the TextWatcher hides the
     * suggestion list instead of querying.
     */
    public String getHashTagData = "";
    /**
     * Backing list of hashTagAdapter. callAPIHasTag clears and refills this same instance and then
     * notifies the adapter, so it must not be replaced by a new list.
     */
    public ArrayList<HashTagList.HashTags> hashTagLists = new ArrayList<>();
    public ListView listview_hatag;
    public TextView hastagTv;
    public TextView limitCount;
    public boolean isFeaturePanelVisible = false;
    /**
     * Set to 1 when the # button appends a marker, and back to 0 after a suggestion is picked or
     * the server returns no list.
     */
    public int hashtag_val = 0;
    public String newURL;
    /**
     * Optional launch extras read in onCreate: camerafeature, create_beauty_camera, has_tag_result
     * (pre-fills a hashtag) and create_stories ("1" presets the Other category, "3" opens the
     * gallery picker, "4" opens the video options).
     */
    public String camerafeature, create_beauty_camera, has_tag_result, create_stories;
    public File camerafeatureURI;
    public ImageView featureArrow;
    public LinearLayout featurePanel;
    public InstagramPicker instagramPicker;

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED. It receives openTrimActivity's result, and its extra
     * "trimmed_video_path" becomes the new video attachment.
     */
    public ActivityResultLauncher<Intent> videoTrimResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        isImageOrVideoUploadProgress = true;
                        // The trimmed result is a plain file path. Parsing it as a Uri and then
                        // turning it back into a String gives the same path for the File below.
                        String filePath = data.getStringExtra("trimmed_video_path");
                        Uri videoUri = Uri.parse(filePath);
                        Log.d(TAG, "Trimmed path:: " + videoUri);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            imagesPath.add(videoUri);
                        } else {
                            imagesPath.add(videoUri);
                        }
                        String path = String.valueOf(videoUri);
                        File file = new File(path);
                        long size = file.length();
                        // uploadImage reads mCoverFile, type and isLocationImg, so all three must
                        // be set before the call.
                        mCoverFile = file;
                        type = "video";
                        isLocationImg = false;
                        cardViewImage.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        uploadImage();
                        // The size is logged in KiB: for example, 5,242,880 bytes divided by 1024
                        // logs 5120.
                        Log.d(TAG, "Video size:: " + (size / 1024));

                    } else {
                        DebugLog.log("videoTrimResultLauncher data is null");
                    }
                } else {
                    DebugLog.log("videoTrimResultLauncher data is null");
                }
            }
    );

    /**
     * Shared by captureVideo and openVideo. Whichever video comes back, recorded or picked, goes
     * through openTrimActivity before any upload.
     */
    public ActivityResultLauncher<Intent> takeOrSelectVideoResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {

                if (result.getResultCode() == RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        if (data.getData() != null) {
                            DebugLog.log("Video path:: " + data.getData());
                            openTrimActivity(String.valueOf(data.getData()));
                        } else {
                            Toast.makeText(this, "video uri is null", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        DebugLog.log("takeVideoResultLauncher data is null");
                    }
                } else {
                    DebugLog.log("takeVideoResultLauncher data is null");
                }
            }
    );

    /**
     * Serializes an OkHttp body into an okio Buffer and reads it back as UTF-8 text. Any
     * exception, such as an IOException from writeTo, yields an empty string.
     */
    public String requestBodyToString(RequestBody requestBody) {
        try {
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void captureVideo() {
        try {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            takeVideoIntent.putExtra("Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO", true);
            // MediaStore.EXTRA_DURATION_LIMIT is in seconds, so the camera app is asked to stop
            // recording after 30 seconds.
            takeVideoIntent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
            takeOrSelectVideoResultLauncher.launch(takeVideoIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openVideo() {
        try {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // The chooser lets the user pick which app serves the ACTION_GET_CONTENT request for
            // any video MIME type.
            takeOrSelectVideoResultLauncher.launch(Intent.createChooser(intent, "Select Video"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * isStoragePermissionAllow gates the pickers and becomes true as soon as requestPermissions
     * sees any permission granted. isNotifAllowed mirrors switchDeck and makes the post buttons
     * share to Facebook first.
     */
    private boolean isStoragePermissionAllow, isNotifAllowed, isImageOrVideoUploadProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);

        // All six extras are optional. Any missing one stays null, and later code checks each for
        // null before use.
        if (getIntent().getExtras() != null) {
            create_stories = getIntent().getStringExtra("create_stories");
            audience_count_check = getIntent().getStringExtra("audience_count_check");
            create_beauty_camera = getIntent().getStringExtra("create_beauty_camera");
            has_tag_result = getIntent().getStringExtra("has_tag_result");
            camerafeature = getIntent().getStringExtra("camerafeature");
            camerafeatureURI = (File) getIntent().getSerializableExtra("cameraCoverFile");
        }
        Log.e("check_stories", "" + create_stories);

        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                if (getIntent().hasExtra("PreviousPage")) {
                    previousPage = getIntent().getExtras().getString("PreviousPage");
                    Utils.logBuilder(new StringBuilder("previousPage"), previousPage, "previousPage");
                }
            }
        }

        listview_hatag = (ListView) findViewById(R.id.listview_hatag);
        hastagTv = (TextView) findViewById(R.id.hastagTv);
        hashTagAdapter = new HashTagAdapter(this, hashTagLists);
        listview_hatag.setAdapter(hashTagAdapter);
        hashTagAdapter.addListener(this);
        audience_count_btn = (TextView) findViewById(R.id.audience_count_btn);
        if (audience_count_check != null) {
            // A non-null audience_count_check means an audience was already chosen, so the button
            // shows that count in bold on the dark background.
            audience_count_btn.setText(audience_count_check);
            audience_count_btn.setTypeface(null, Typeface.BOLD);
            audience_count_btn.setBackgroundResource(R.drawable.hashtag_audience_draw_dark_ui);
        } else {
            audience_count_btn.setText("Audience");
        }
        initComponent();
        initData();
        initClickListner();
        // This runs after initData, which is where ll_date and hintLocationTxt are looked up.
        if(previousPage.equalsIgnoreCase("PeopleConnectionPage")){
            ll_date.setVisibility(View.VISIBLE);
            hintLocationTxt.setText("Location (required)");
        }
        // Permission results arrive asynchronously, so isStoragePermissionAllow is still false for
        // the rest of onCreate.
        requestPermissions();
        // Loads job, education, age and display name for the custom view and the header.
        callApiForUserInfo();

        Intent intent = getIntent();
        String action = intent.getAction();
        // This local variable shadows the field named type. It holds the incoming MIME type, and
        // the field keeps its "image" default.
        String type = intent.getType();

        // Dispatch on the share intent. A text share fills the content box, a single image is
        // uploaded right away, and a video goes through the trim screen first. A multiple-image
        // share sets postType to "0".
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                postType = "1";
                handleSendText(intent); // Handle text being sent
            } else if (type.startsWith("image/")) {
                postType = "1";
                handleSendImage(intent); // Handle single image being sent
            } else if (type.startsWith("video/")) {
                postType = "1";
                handleSendVideo(intent);
            }
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {
            if (type.startsWith("image/")) {
                handleSendMultipleImages(intent); // Handle multiple images being sent
            }
            postType = "0";
        } else { //Handle other intents, such as being started from the home screen
            postType = "0";
        }
        try {
            // After a text share, content that passes URLUtil.isValidUrl and contains "tiktok" is
            // sent to the server, which answers with a downloadable video link. An empty link
            // shows the server message and hides the preview. Otherwise DownloadTaskVideo fetches
            // the file and uploads it.
            if (URLUtil.isValidUrl(etContent.getText().toString()) && etContent.getText().toString().contains("tiktok")) {
                // checkviewresult turns 1 once DownloadTaskVideo finishes, so the same link is not
                // resolved twice.
                if (checkviewresult == 0) {
                    cardViewImage.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    APIClient.getClient(this).create(ApiInterface.class).
                            DownloadVideoFromTiktokApp(
                                    prefrences.getUserData().getUsername(),
                                    prefrences.getUserData().getToken(),
                                    etContent.getText().toString()).enqueue(new Callback<VideoClickResponse>() {
                        @Override
                        public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getVideo_link().equalsIgnoreCase("")) {
                                    Toast.makeText(PostActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    cardViewImage.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                } else {
                                    new DownloadTaskVideo().execute(response.body().getVideo_link());
                                }
                            } else {
                                cardViewImage.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onFailure(Call<VideoClickResponse> call, Throwable t) {
                            // On a network failure only the spinner is hidden here, and the image
                            // card keeps its current visibility.
                            progressBar.setVisibility(View.GONE);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        hastagTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appending "#" fires the TextWatcher, which starts a suggestion search for the
                // text after the last "#".
                listview_hatag.setVisibility(View.GONE);
                hashtag_val = 1;
                etContent.append("#");
            }
        });

        thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(imageLink));
                startActivity(i);
            }
        });

        // While a finger is down, the parent is told not to intercept, so the ScrollView does not
        // take over scrolling meant for the multi-line text box. ACTION_UP hands scrolling back.
        etContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_content) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }
                // This repeats the launch-time video link check on each touch event for as long as
                // checkviewresult is 0, so a link pasted later is also picked up.
                if (URLUtil.isValidUrl(etContent.getText().toString()) && etContent.getText().toString().contains("tiktok")) {
                    if (checkviewresult == 0) {
                        cardViewImage.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        APIClient.getClient(PostActivity.this).create(ApiInterface.class).
                                DownloadVideoFromTiktokApp(
                                        prefrences.getUserData().getUsername(),
                                        prefrences.getUserData().getToken(),
                                        etContent.getText().toString()).enqueue(new Callback<VideoClickResponse>() {
                            @Override
                            public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.body().getVideo_link().equalsIgnoreCase("")) {
                                        Toast.makeText(PostActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                        cardViewImage.setVisibility(View.GONE);
                                        progressBar.setVisibility(View.GONE);
                                    } else {
                                        new DownloadTaskVideo().execute(response.body().getVideo_link());
                                    }
                                } else {
                                    cardViewImage.setVisibility(View.GONE);
                                    progressBar.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void onFailure(Call<VideoClickResponse> call, Throwable t) {
                                cardViewImage.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                            }
                        });
                    }
                }
                // Returning false lets the EditText still handle the event, for cursor placement
                // and the keyboard.
                return false;
            }
        });

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if (getHashTagData.equalsIgnoreCase(etContent.getText().toString())) {
                        listview_hatag.setVisibility(View.GONE);
                    } else {
                        if (etContent.getText().toString().contains("#")) {
                            // search suggestions for the hashtag currently being typed
                            String[] arr = charSequence.toString().split("#");
                            if (arr.length > 0) {
                                callAPIHasTag(arr[arr.length - 1]);
                            }
                        } else {
                            listview_hatag.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Shows the typed length against 5000. For example, 42 characters displays
                // "42/5000".
                limitCount.setText(charSequence.length() + "/5000");
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The parameter is the hashtag fragment being typed, not a user name. On success the
     * suggestion list is cleared and refilled. A null list resets hashtag_val and an empty list
     * just hides the view. Network failures leave the list as it was.
     */
    private void callAPIHasTag(String username) {
        APIClient.getClient(this).create(ApiInterface.class).
                searchHashTags(
                        prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        username).enqueue(new Callback<HashTagList>() {
            @Override
            public void onResponse(Call<HashTagList> call, Response<HashTagList> response) {
                if (response.isSuccessful()) {
                    if (hashTagLists != null) {
                        hashTagLists.clear();
                    }
                    if (response.body().getList() != null) {
                        if (response.body().getList().size() == 0) {
                            listview_hatag.setVisibility(View.GONE);
                        } else {
                            hashTagLists.addAll(response.body().getList());
                            hashTagAdapter.notifyDataSetChanged();
                            listview_hatag.setVisibility(View.VISIBLE);
                        }
                    } else {
                        hashtag_val = 0;
                        listview_hatag.setVisibility(View.GONE);
                    }

                } else {
                    listview_hatag.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<HashTagList> call, Throwable t) {
            }
        });
    }

    /**
     * On success, fills the profile fields used by setTextOnCustomView and also copies the display
     * name into the stored ProfileModel, so later reads of prefrences see the new name. Failures
     * are ignored, which leaves the fields empty.
     */
    private void callApiForUserInfo() {
        APIClient.getClient(this).create(ApiInterface.class).
                getUserDetails(
                        prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken()).enqueue(new Callback<UserDetailsResponse2>() {
            @Override
            public void onResponse(Call<UserDetailsResponse2> call, Response<UserDetailsResponse2> response) {
                if (response.isSuccessful()) {
                    UserDetailsResponse2 userDetails = response.body();
                    if (userDetails.getCareer() != null) {
                        userJob = userDetails.getCareer().getJob_title();
                    }
                    if (userDetails.getEducation() != null) {
                        userEducation = userDetails.getEducation().getDegree();
                    }
                    if (userDetails.getAge() != null) {
                        userAge = userDetails.getAge();
                    }
                    if (userDetails.getUname() != null) {
                        txtName.setText(userDetails.getUname());
                        ProfileModel profileData = prefrences.getProfileData();
                        if (profileData != null) {
                            profileData.setDisplay_name(userDetails.getUname());
                            prefrences.setProfileData(profileData);
                        }
                        txtName.setText(userDetails.getUname());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDetailsResponse2> call, Throwable t) {
            }
        });
    }

    /**
     * Replaces the fragment after the last "#" with the picked tag and a space. For example, "fun
     * #be" with "beach" becomes "fun #beach ". The content must still contain "#", because
     * substring throws when lastIndexOf returns -1.
     */
    @Override
    public void onClick(String text) {
        hashtag_val = 0;
        String edt = etContent.getText().toString().substring(0, etContent.getText().toString().lastIndexOf("#"));
        etContent.setText(edt);
        etContent.append("#" + text + " ");
        // Moves the cursor to the end so typing continues after the inserted tag.
        etContent.setSelection(etContent.getText().length());
        listview_hatag.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and MainActivity is then started explicitly.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    /**
     * Puts shared text into the content box and keeps it in imageLink for the thumbnail tap. It
     * then tries to show a video thumbnail, building the id from the token after the split marker
     * up to the first whitespace. For example, "see youtu.be/XYZ tonight" gives "XYZ".
     */
    public void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            etContent.setText(sharedText);
            imageLink = sharedText;
            // show the thumbnail of a shared YouTube link, if any
            try {
                String imgurl = "https://img.youtube.com/vi/" + sharedText.split("youtu.be/")[1].split("\\s+")[0] + "/0.jpg";
                RequestCreator requestCreator = Picasso.get().load(imgurl);
                requestCreator.resize(200, 200);
                requestCreator.into(thumbnail);
                thumbnail.setVisibility(View.VISIBLE);
                mCoverFile = new File(getAllImageAndVideoFilePath(PostActivity.this, Uri.parse(imgurl)));
                uploadImage();
            } catch (Exception e) {
            }
            progressBar.setVisibility(View.GONE);
        }
    }

    public void handleSendMultipleImages(Intent intent) {
        intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
    }

    /**
     * A shared video is not uploaded here. It goes to the trim screen, and videoTrimResultLauncher
     * uploads the result. The shared caption is placed in the content box.
     */
    private void handleSendVideo(Intent intent) {
        Uri videoUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (videoUri != null) {
            DebugLog.log("Video path:: " + videoUri);
            openTrimActivity(String.valueOf(videoUri));
            etContent.setText(sharedText);
        }
    }

    /**
     * Returns the last path segment, or null for a null Uri or a path without '/'. For example, a
     * path ending in "/video/42" yields "42".
     */
    public static String getFileName(Uri uri) {
        if (uri == null) return null;
        String fileName = null;
        String path = uri.getPath();
        int cut = path.lastIndexOf('/');
        if (cut != -1) {
            fileName = path.substring(cut + 1);
        }
        return fileName;
    }

    /**
     * Copies shared content into a file in the external storage root, so uploadImage has a real
     * File. The name is the last segment plus the extension MimeTypeMap maps from the resolver's
     * MIME type: segment "57" with image/jpeg becomes "57.jpg". getName strips any directory parts
     * from that name.
     */
    public static String getFilePathFromURI(Context context, Uri contentUri) {
        // copy the content to external storage and return the new file path
        ContentResolver cr = context.getContentResolver();
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getExtensionFromMimeType(cr.getType(contentUri));
        String wholeID = new File(getFileName(contentUri) + "." + type).getName();
        if (!TextUtils.isEmpty(wholeID)) {
            File file = new File(Utils.appendTwoStrings(new StringBuilder().append(Environment.getExternalStorageDirectory().getPath()).append("/"), File.separator, wholeID));
            copy(context, contentUri, file);
            return file.getAbsolutePath();
        }
        return null;
    }

    /**
     * Reports file: URIs that resolve inside this app's data directory. Canonical paths resolve
     * ".." and symlinks before the comparison. Appending the separator keeps a sibling such as
     * ".../pkg2/x" from matching a data directory ".../pkg". A path that cannot be resolved counts
     * as private.
     */
    private static boolean isAppPrivateFile(Context context, Uri uri) {
        if (!"file".equalsIgnoreCase(uri.getScheme()) || uri.getPath() == null) return false;
        try {
            String dataDir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String path = new File(uri.getPath()).getCanonicalPath();
            return path.equals(dataDir) || path.startsWith(dataDir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }

    /**
     * Streams srcUri into dstFile. Files under the app's data directory and a null stream are
     * skipped, and both streams are closed by try-with-resources. An IOException is only logged,
     * so dstFile may be missing or partly written.
     */
    public static void copy(Context context, Uri srcUri, File dstFile) {
        try {
            if (isAppPrivateFile(context, srcUri)) return;
            try (InputStream inputStream = context.getContentResolver().openInputStream(srcUri)) {
                if (inputStream == null) return;
                try (OutputStream outputStream = new FileOutputStream(dstFile)) {
                    IOUtils.copyStream(inputStream, outputStream);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * isLocationSelected and isDateSelected only decide whether makeLocationDateRequired relabels
     * the hints. isClickNotify is set once a category is chosen: the post checks then also require
     * location and date, and uploadPOst adds lat and lng.
     */
    private boolean isLocationSelected = false;
    private boolean isDateSelected = false;
    private boolean isClickNotify = false;

    /**
     * Request code for CameraPreview. Its result branch in onActivityResult is tested only after
     * 1213, 42141, 53213 and 101.
     */
    public int REQUEST_CAMERA = 0;

    @Override
    public void initComponent() {
        callbackManager = new CallbackManagerImpl();
        shareDialog = new SharePopup(this);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                addPosts();
            }

            @Override
            public void onCancel() {
                appDialogs.showErrorPopUp("Not Posted to Facebook! Please try again");
                addPosts();
            }

            @Override
            public void onError(FacebookException error) {
                appDialogs.showErrorPopUp("Not Posted to Facebook! Please try again");
                addPosts();
            }
        });

    }

    /**
     * Set from the SelectDate result (request code 101) and empty until then. uploadPOst sends
     * them as separate fields and, when there are attachments, also joined as "start-end".
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Mirrors whatsappDeck. It decides whether a post tap snapshots custom_view and whether a
     * successful post calls whatsapp.
     */
    private boolean postToWhatsApp = false;

    @Override
    public void initData() {
        Session.mSetTourPackageInterface(this);
        Session.mSetTagFriendInteface(this);
        instagramPicker = new InstagramPicker(this);
        cardViewImage = (CardView) findViewById(R.id.card_image);
        progressBar = (RelativeLayout) findViewById(R.id.progress_bar);
        etContent = (EditText) findViewById(R.id.et_content);
        featureArrow = (ImageView) findViewById(R.id.feature_arrow);
        featurePanel = (LinearLayout) findViewById(R.id.feature_panel);
        thumbnail = (ImageView) findViewById(R.id.thumbnail);
        llPicker = (LinearLayout) findViewById(R.id.ll_picker);
        ll_beautiy_picker = (LinearLayout) findViewById(R.id.ll_beautiy_picker);
        beautify_ll_view = (LinearLayout) findViewById(R.id.beautify_ll_view);
        create_post_ll_view = (LinearLayout) findViewById(R.id.create_post_ll_view);
        beautify_ImageView = (ImageView) findViewById(R.id.beautify_ImageView);
        scroll_view_ll = (ScrollView) findViewById(R.id.scroll_view_ll);

        view_header = (RelativeLayout) findViewById(R.id.view_header);
        view_img_all = (RelativeLayout) findViewById(R.id.view_img_all);

        llEvents = (LinearLayout) findViewById(R.id.ll_tour_events);
        llTourList = (LinearLayout) findViewById(R.id.ll_tour_list);
        ivTour = (ImageView) findViewById(R.id.iv_tour);
        llTour = (LinearLayout) findViewById(R.id.ll_tour);
        llVideo = (LinearLayout) findViewById(R.id.ll_video);
        llNotify = (LinearLayout) findViewById(R.id.ll_notify);
        tvNotify = (TextView) findViewById(R.id.tv_notify);
        rbLooking = (RadioButton) findViewById(R.id.rb_looking);
        txtLooking = (TextView) findViewById(R.id.tv_looking);
        txtName = (TextView) findViewById(R.id.txt_name);
        txtTour = (TextView) findViewById(R.id.tv_tour);
        txtLocationSet = findViewById(R.id.txt_location);
        hintLocationTxt = findViewById(R.id.hint_location);
        ivPhoto = (ImageView) findViewById(R.id.imgPhoto);
        llLocation = (LinearLayout) findViewById(R.id.ll_location);
        txtLocation = (TextView) findViewById(R.id.txt_add_location);
        ivCrossLocation = (ImageView) findViewById(R.id.iv_cross_location);
        llLocationSelected = (LinearLayout) findViewById(R.id.ll_location_selected);
        llFeeling = (LinearLayout) findViewById(R.id.ll_feeling);
        llFeelingComplete = (LinearLayout) findViewById(R.id.ll_complete_feel);
        ivCrossFeel = (ImageView) findViewById(R.id.iv_cross_feel);
        llHangout = (RelativeLayout) findViewById(R.id.ll_hangout);
        vwVideo = (VideoView) findViewById(R.id.iv_video);
        llCouch = (RelativeLayout) findViewById(R.id.ll_couch);
        llSport = (RelativeLayout) findViewById(R.id.ll_sport);
        llOthers = (RelativeLayout) findViewById(R.id.ll_other);
        custom_view = (LinearLayout) findViewById(R.id.custom_view);
        custom_view_img = (ImageView) findViewById(R.id.custom_view_img);
        customViewBannerImg = findViewById(R.id.iv_type);
        customViewBannerText = (TextView) findViewById(R.id.tv_type);
        banner = (LinearLayout) findViewById(R.id.banner);
        customViewTV = (TextView) findViewById(R.id.customViewTV);
        customViewOccupation = (TextView) findViewById(R.id.occupation);
        customViewEducation = findViewById(R.id.education);
        tv_other = findViewById(R.id.tv_other);
        edittxt_other = findViewById(R.id.edittxt_other);
        limitCount = (TextView) findViewById(R.id.limitTv);

        // Request code 1 opens the audience filter. Its reply is recognised in onActivityResult by
        // check_post_feed being 2.
        audience_count_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PostActivity.this, FilterResultActivity.class);
                intent.putExtra("target_post_create", "CUSTOM AUDIENCE");
                startActivityForResult(intent, 1);
            }
        });

        if (has_tag_result != null) {
            // Setting this text fires the TextWatcher, so suggestions for the pre-filled tag are
            // searched at once.
            etContent.setText("#" + has_tag_result + " ");
        }

        if (create_stories != null) {
            if (create_stories.equalsIgnoreCase("3")) {
                // Request code 123 has no branch of its own in onActivityResult. It falls to the
                // final else, which acts only when shared preferences hold GalleryCount 123 and
                // camerafeaturecount 3.
                Intent intent = new Intent(this, ir.shahabazimi.instagrampicker.gallery.SelectActivity.class);
                startActivityForResult(intent, 123);
            } else if (create_stories.equalsIgnoreCase("4")) {
                pickVideo();
            }
        }

        llLooking = (RelativeLayout) findViewById(R.id.ll_looking);
        llGooing = (RelativeLayout) findViewById(R.id.ll_goingparty);
        // Each category row toggles its radio button. If it is checked, it is unchecked and
        // lookingFor goes back to "0". Otherwise performClick runs the radio's own listener. The
        // radio listeners make their button non-clickable, so the row is the way to clear a
        // choice.
        llGooing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioParty.isChecked()) {
                    radioParty.setChecked(false);
                    // Only lookingFor is reset. isClickNotify, isTravMatchSelected and the visible
                    // date row keep their values.
                    lookingFor = "0";
                } else {
                    radioParty.performClick();
                }
            }
        });
        llSport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioSport.isChecked()) {
                    radioSport.setChecked(false);
                    lookingFor = "0";
                } else {
                    radioSport.performClick();
                }
            }
        });
        llLooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioLooking.isChecked()) {
                    radioLooking.setChecked(false);
                    lookingFor = "0";
                } else {
                    radioLooking.performClick();
                }
            }
        });
        llHangout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioHangout.isChecked()) {
                    radioHangout.setChecked(false);
                    lookingFor = "0";
                } else {
                    radioHangout.performClick();
                }
            }
        });
        llCouch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioConch.isChecked()) {
                    radioConch.setChecked(false);
                    lookingFor = "0";
                } else {
                    radioConch.performClick();
                }
            }
        });
        llOthers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (radioOther.isChecked()) {
                    radioOther.setChecked(false);
                    lookingFor = "0";
                } else {
                    radioOther.performClick();
                }
            }
        });

        featureArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the optional feature panel and shows the matching arrow.
                if (isFeaturePanelVisible == true) {
                    isFeaturePanelVisible = false;
                    featurePanel.setVisibility(View.GONE);
                    featureArrow.setImageDrawable(getDrawable(R.drawable.down_arrow));
                } else {
                    isFeaturePanelVisible = true;
                    featurePanel.setVisibility(View.VISIBLE);
                    featureArrow.setImageDrawable(getDrawable(R.drawable.upward_arrow));
                }
            }
        });

        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        txt_date = (TextView) findViewById(R.id.txt_date);
        hintDate = (TextView) findViewById(R.id.hint_date);

        llTagFriend = (RelativeLayout) findViewById(R.id.ll_tag_friend);
        txtTagFriend = (TextView) findViewById(R.id.tv_tag_friend);
        ivTagFreiend = (ImageView) findViewById(R.id.iv_tag_friend);
        txtFeel = (TextView) findViewById(R.id.txt_feel);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        txtPost = (TextView) findViewById(R.id.txt_post);
        txtPostt = (TextView) findViewById(R.id.txtPost);
        ivOpen = (ImageView) findViewById(R.id.iv_open);
        belowImageLayout = (LinearLayout) findViewById(R.id.below_image_layout);
        switchDeck = (SwitchButton) findViewById(R.id.visibility_switch);
        whatsappDeck = (SwitchButton) findViewById(R.id.visibility_switch_whatsapp);
        // Shows the stored username until callApiForUserInfo replaces it with the display name.
        txtName.setText(prefrences.getUserData().getUsername());

        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            RequestCreator photoRequest = Picasso.get().
                    load(prefrences.getUserData().getPhoto());
            photoRequest.resize(200, 200);
            photoRequest.into(ivPhoto);

            RequestCreator vResult = Picasso.get().
                    load(prefrences.getUserData().getPhoto());
            vResult.resize(200, 200);
            vResult.into(custom_view_img);
        }
        list = (RecyclerView) findViewById(R.id.recycleImages);

        // These lists are created here, before onCreate's share handling, which adds to
        // imagesPath.
        imagesItems = new ArrayList<>();
        imagesPath = new ArrayList<>();
        uriPath = new ArrayList<>();
        list.setLayoutManager(new LinearLayoutManager(PostActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // This first adapter is replaced by a new HorizontalAdapter after every successful upload.
        HorizontalAdapter adapter = new HorizontalAdapter(imagesItems, PostActivity.this, type);
        list.setAdapter(adapter);

        homeTownRadioGroup = findViewById(R.id.homeTownRadioGroup);
        radioLooking = findViewById(R.id.rb_looking);
        radioHangout = findViewById(R.id.rb_hangout);
        radioConch = findViewById(R.id.rb_couch);
        radioParty = findViewById(R.id.rb_party);
        radioSport = findViewById(R.id.rb_sport);
        radioOther = findViewById(R.id.rb_other);

        if (camerafeature != null) {
            if (camerafeature.equalsIgnoreCase("2")) {
            }
        }

        // create_stories "1" presets the Other category exactly as tapping radioOther would, makes
        // the date required and shows the free-text plan field. setCustomViewBanner has no case
        // for "5", so only the banner's visibility changes.
        if (create_stories != null) {
            if (create_stories.equalsIgnoreCase("1")) {
                lookingFor = "5";
                radioOther.setChecked(true);
                radioHangout.setChecked(false);
                radioConch.setChecked(false);
                radioLooking.setChecked(false);
                radioParty.setChecked(false);
                radioSport.setChecked(false);
                radioOther.setClickable(false);
                isClickNotify = true;
                ll_date.setVisibility(View.VISIBLE);
                hintLocationTxt.setText("Location (requireds)");
                hintDate.setText("Date (required)");
                setCustomViewBanner(lookingFor);
                isTravMatchSelected = true;
                tv_other.setVisibility(View.VISIBLE);
                edittxt_other.setVisibility(View.VISIBLE);
            }
        }
        if (create_beauty_camera != null) {
            if (create_beauty_camera.equalsIgnoreCase("3")) {
            }
        }

        homeTownRadioGroup.setVisibility(View.VISIBLE);

        // Each radio listener checks its own button and unchecks the other five itself. It sets a
        // lookingFor code, makes its button non-clickable, turns on isClickNotify and
        // isTravMatchSelected, shows the date row and banner, and marks location and date as
        // required if not yet chosen.
        radioLooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookingFor = "1";
                radioHangout.setChecked(false);
                radioConch.setChecked(false);
                radioOther.setChecked(false);
                radioLooking.setClickable(false);
                radioLooking.setChecked(true);
                radioParty.setChecked(false);
                radioSport.setChecked(false);
                isClickNotify = true;
                ll_date.setVisibility(View.VISIBLE);
                setCustomViewBanner(lookingFor);
                isTravMatchSelected = true;
                tv_other.setVisibility(View.VISIBLE);
                edittxt_other.setVisibility(View.GONE);
                makeLocationDateRequired();
            }
        });

        // Sport sends lookingFor "4" with the sport banner.
        radioSport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioHangout.setChecked(false);
                radioConch.setChecked(false);
                radioOther.setChecked(false);
                radioLooking.setChecked(false);
                radioSport.setClickable(false);
                radioParty.setChecked(false);
                radioSport.setChecked(true);
                lookingFor = "4";
                isClickNotify = true;
                ll_date.setVisibility(View.VISIBLE);
                setCustomViewBanner(lookingFor);
                isTravMatchSelected = true;
                tv_other.setVisibility(View.VISIBLE);
                edittxt_other.setVisibility(View.GONE);
                makeLocationDateRequired();
            }
        });

        // Party sends lookingFor "3" with the party banner.
        radioParty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookingFor = "3";
                radioOther.setChecked(false);
                radioHangout.setChecked(false);
                radioConch.setChecked(false);
                radioLooking.setChecked(false);
                radioParty.setChecked(true);
                radioParty.setClickable(false);
                radioSport.setChecked(false);
                isClickNotify = true;
                ll_date.setVisibility(View.VISIBLE);
                setCustomViewBanner(lookingFor);
                isTravMatchSelected = true;
                tv_other.setVisibility(View.VISIBLE);
                edittxt_other.setVisibility(View.GONE);
                makeLocationDateRequired();
            }
        });

        // Hangout sends lookingFor "2" with the teacup banner.
        radioHangout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookingFor = "2";
                radioOther.setChecked(false);
                radioHangout.setChecked(true);
                radioConch.setChecked(false);
                radioLooking.setChecked(false);
                radioHangout.setClickable(false);
                radioParty.setChecked(false);
                radioSport.setChecked(false);
                isClickNotify = true;
                ll_date.setVisibility(View.VISIBLE);
                setCustomViewBanner(lookingFor);
                isTravMatchSelected = true;
                tv_other.setVisibility(View.VISIBLE);
                edittxt_other.setVisibility(View.GONE);
                makeLocationDateRequired();
            }
        });

        // Couch also uses code "2", so it sends the same lookingfriend value and shows the same
        // banner as Hangout.
        radioConch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookingFor = "2";
                radioOther.setChecked(false);
                radioHangout.setChecked(false);
                radioConch.setChecked(true);
                radioLooking.setChecked(false);
                radioConch.setClickable(false);
                radioParty.setChecked(false);
                radioSport.setChecked(false);
                isClickNotify = true;
                ll_date.setVisibility(View.VISIBLE);
                setCustomViewBanner(lookingFor);
                isTravMatchSelected = true;
                tv_other.setVisibility(View.VISIBLE);
                edittxt_other.setVisibility(View.GONE);
                makeLocationDateRequired();
            }
        });

        // Other uses code "5", which has no banner case. It shows the free-text field instead of
        // tv_other, and uploadPOst sends that field as other_type_name.
        radioOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lookingFor = "5";
                radioOther.setChecked(true);
                radioHangout.setChecked(false);
                radioConch.setChecked(false);
                radioLooking.setChecked(false);
                radioParty.setChecked(false);
                radioSport.setChecked(false);
                radioOther.setClickable(false);
                isClickNotify = true;
                ll_date.setVisibility(View.VISIBLE);
                setCustomViewBanner(lookingFor);
                isTravMatchSelected = true;
                tv_other.setVisibility(View.GONE);
                edittxt_other.setVisibility(View.VISIBLE);
                makeLocationDateRequired();
            }
        });

        switchDeck.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                isNotifAllowed = isChecked;
            }

        });

        whatsappDeck.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                postToWhatsApp = isChecked;
            }

        });

        // The checks below run at once in this click, but the custom_view snapshot is taken later,
        // in a one-shot layout listener. The view needs a real width and height before
        // getBitmapFromView can draw it. It is rendered only when sharing to WhatsApp with nothing
        // uploaded, and it goes to index 0 of imagesPath.
        txtPostt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                    // The link is rebuilt on every tap so it reflects the current category and
                    // coordinates.
                    link = createLink(prefrences.getUserData().getUsername(), prefrences.getUserData().getUserid(), PostActivity.this);
                    String location = txtLocationSet.getText().toString();
                    if (!location.equals("")) {
                        setTextOnCustomView(prefrences.getUserData().getUsername(), location);
                    }

                    custom_view.setVisibility(View.VISIBLE);
                    custom_view.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Removing the listener first keeps later layout passes from
                                    // adding more snapshots.
                                    custom_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                    if (postToWhatsApp) {
                                        if (imagesItems.size() <= 0) {
                                            imagesPath.add(0, getBitmapUriFromView(getBitmapFromView(custom_view)));
                                            custom_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                            custom_view.setVisibility(View.GONE);
                                        }
                                    } else {
                                        custom_view.setVisibility(View.GONE);
                                    }
                                }
                            });

                    Log.d("isClickNotify", "isClickNotify" + isClickNotify);
                    // With a category chosen, the checks run in this order: description, a
                    // location from either text view, date, then Facebook sharing if enabled. Next
                    // comes a block while the upload spinner is still visible, and finally the
                    // story-plan check. A failed check drops the entry at index 0 of imagesPath,
                    // where an earlier snapshot would be.
                    if (isClickNotify) {
                        if (TextUtils.isEmpty(etContent.getText().toString())) {
                            appDialogs.setErrorToast("Description is Required!!!");
                            if (imagesItems.size() <= 0 && imagesPath.size() > 0) {
                                imagesPath.remove(0);
                            }
                        } else if (TextUtils.isEmpty(txtLocation.getText().toString()) && TextUtils.isEmpty(txtLocationSet.getText().toString())) {
                            appDialogs.setErrorToast("Location is Required!!!");
                            if (imagesPath.size() > 0) {
                                imagesPath.remove(0);
                            }
                        } else if (TextUtils.isEmpty(txt_date.getText().toString())) {
                            appDialogs.setErrorToast("Date is Required!!!");
                            if (imagesPath.size() > 0) {
                                imagesPath.remove(0);
                            }
                        } else if (isNotifAllowed) {
                            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                                shareFiless(PostActivity.this, etContent.getText().toString());
                            } else {
                                shareFiless(PostActivity.this, "");
                            }
                        } else if (progressBar.getVisibility() == View.VISIBLE) {
                            appDialogs.setErrorToast("Please upload video/image");
                        } else {
                            if (create_stories != null) {
                                if (create_stories.equalsIgnoreCase("1")) {
                                    // For a story post an empty plan field is first filled from
                                    // the banner text, for example "Going for Party". It stays
                                    // empty only when the banner text is empty as well.
                                    if ((edittxt_other.getText().toString().equalsIgnoreCase(""))) {
                                        edittxt_other.setText(customViewBannerText.getText().toString());
                                    }
                                    if ((edittxt_other.getText().toString().equalsIgnoreCase(""))) {
                                        appDialogs.setErrorToast("Please mention your story plan its Required !!!");
                                    } else {
                                        addPosts();
                                    }
                                } else {
                                    addPosts();
                                }
                            } else {
                                addPosts();
                            }
                        }
                    } else {
                        // Without a category only the description is required, and neither
                        // location nor date is checked.
                        if (TextUtils.isEmpty(etContent.getText().toString())) {
                            appDialogs.setErrorToast("Description is Required!!!");
                            if (imagesItems.size() <= 0 && imagesPath.size() > 0) {
                                imagesPath.remove(0);
                            }
                        } else if (isNotifAllowed) {
                            if (!TextUtils.isEmpty(etContent.getText().toString())) {
                                shareFiless(PostActivity.this, etContent.getText().toString());
                            } else {
                                shareFiless(PostActivity.this, "");
                            }
                        } else if (progressBar.getVisibility() == View.VISIBLE) {
                            appDialogs.setErrorToast("Please upload video/image");
                        } else {
                            if (create_stories != null) {
                                if (create_stories.equalsIgnoreCase("1")) {
                                    if ((edittxt_other.getText().toString().equalsIgnoreCase(""))) {
                                        edittxt_other.setText(customViewBannerText.getText().toString());
                                    }
                                    if ((edittxt_other.getText().toString().equalsIgnoreCase(""))) {
                                        appDialogs.setErrorToast("Please mention your story plan its Required !!!");
                                    } else {
                                        addPosts();
                                    }
                                } else {
                                    addPosts();
                                }
                            } else {
                                addPosts();
                            }
                        }
                    }
                } else {
                    // In the other case of the check above, the user is sent to LoginActivity and
                    // this screen closes.
                    startActivity(new Intent(PostActivity.this, LoginActivity.class));
                    finish();
                }
            }
        });

        llTagList = (LinearLayout) findViewById(R.id.ll_tag_list);
        llEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each picker re-requests permissions instead of opening while
                // isStoragePermissionAllow is false. The user has to tap again after granting.
                if (isStoragePermissionAllow) {
                    startActivity(new Intent(PostActivity.this, AddEventActivity.class));
                } else {
                    requestPermissions();
                }
            }
        });

        ivOpen.setOnClickListener(view -> pickVideo());
        Session.mSetUpdateAdressInterface(this);
        Session.mSetFeelingInterfaceInterface(this);
        tv_other.setOnClickListener(view -> {
            tv_other.setVisibility(View.GONE);
            edittxt_other.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void initClickListner() {
        vwVideo.setOnClickListener(view -> {
            if (vwVideo.isPlaying()) {
                vwVideo.pause();
            } else {
                vwVideo.start();
            }
        });
        ivTagFreiend.setOnClickListener(view -> {
            llTagFriend.setVisibility(View.GONE);
            txtTagFriend.setText("");
        });
        llVideo.setOnClickListener(view -> pickVideo());
        llPicker.setOnClickListener(view -> {
            // The limit is an exact match on 10, the same count at which uploadImage hides ivOpen.
            if (imagesItems.size() == 10) {
                appDialogs.setErrorToast("Now You can Post your post!!!");
            } else if (isStoragePermissionAllow) {
                startActivityForResult(new Intent(PostActivity.this, SelectActivity.class), 123);
            } else {
                requestPermissions();
            }
        });
        ll_beautiy_picker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the gallery picker, this does nothing when permission is missing. Its
                // result returns under REQUEST_CAMERA.
                if (imagesItems.size() == 10) {
                    appDialogs.setErrorToast("Now You can Post your post!!!");
                } else if (isStoragePermissionAllow) {
                    Intent intent = new Intent(PostActivity.this, CameraPreview.class);
                    startActivityForResult(intent, REQUEST_CAMERA);
                }
            }
        });
        // Opens the date picker with both plan flags off. The result comes back under request code
        // 101.
        ll_date.setOnClickListener(view -> startActivityForResult(new Intent(getBaseContext(), SelectDate.class)
                .putExtra("isMakePlan", false).putExtra("TravPlan", false), 101));
        ivTour.setOnClickListener(view -> {
            txtTour.setText("");
            llTour.setVisibility(View.GONE);
        });
        // Clears both location texts and restores the required hint. isLocationSelected, latitude
        // and longitude keep their old values.
        ivCrossLocation.setOnClickListener(view -> {
            txtLocation.setText("");
            txtLocationSet.setText("");
            hintLocationTxt.setText("Location (required)");
            llLocationSelected.setVisibility(View.GONE);
            ll_date.setVisibility(View.VISIBLE);
        });
        ivCrossFeel.setOnClickListener(view -> {
            txtFeel.setText("");
            llFeelingComplete.setVisibility(View.GONE);
        });
        llTourList.setOnClickListener(view -> startActivity(new Intent(PostActivity.this, TourPackageActivity.class)));
        llTagList.setOnClickListener(view -> startActivity(new Intent(PostActivity.this, TagFriendActivity.class)));
        llLocation.setOnClickListener(view -> startActivity(new Intent(PostActivity.this, SearchLocationActivity.class)));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting the permission flag has no further effect here, because finish closes
                // the screen right after MainActivity starts.
                isStoragePermissionAllow = false;
                Intent intent = new Intent(PostActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
        llFeeling.setOnClickListener(view -> startActivity(new Intent(PostActivity.this, FeelingActivity.class)));
        // Same flow as the txtPostt listener, with the story checks written as one combined
        // condition.
        txtPost.setOnClickListener(view -> {
            if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
                link = createLink(prefrences.getUserData().getUsername(), prefrences.getUserData().getUserid(), PostActivity.this);
                String location = txtLocationSet.getText().toString();
                if (!location.equals("")) {
                    setTextOnCustomView(prefrences.getUserData().getUsername(), location);
                }

                custom_view.setVisibility(View.VISIBLE);
                custom_view.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                custom_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                if (postToWhatsApp) {
                                    if (imagesItems.size() <= 0) {
                                        imagesPath.add(0, getBitmapUriFromView(getBitmapFromView(custom_view)));
                                        custom_view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                        custom_view.setVisibility(View.GONE);
                                    }
                                } else {
                                    custom_view.setVisibility(View.GONE);
                                }
                            }
                        });

                Log.d("isClickNotify", "isClickNotify" + isClickNotify);
                if (isClickNotify) {
                    if (TextUtils.isEmpty(etContent.getText().toString())) {
                        appDialogs.setErrorToast("Description is Required!!!");
                        if (imagesItems.size() <= 0 && imagesPath.size() > 0) {
                            imagesPath.remove(0);
                        }
                    } else if (TextUtils.isEmpty(txtLocation.getText().toString()) && TextUtils.isEmpty(txtLocationSet.getText().toString())) {
                        appDialogs.setErrorToast("Location is Required!!!");
                        if (imagesPath.size() > 0) {
                            imagesPath.remove(0);
                        }
                    } else if (TextUtils.isEmpty(txt_date.getText().toString())) {
                        appDialogs.setErrorToast("Date is Required!!!");
                        if (imagesPath.size() > 0) {
                            imagesPath.remove(0);
                        }
                    } else if (isNotifAllowed) {
                        if (!TextUtils.isEmpty(etContent.getText().toString())) {
                            shareFiless(PostActivity.this, etContent.getText().toString());
                        } else {
                            shareFiless(PostActivity.this, "");
                        }
                    } else if (progressBar.getVisibility() == View.VISIBLE) {
                        appDialogs.setErrorToast("Please upload video/image");
                    } else {
                        if (create_stories != null && create_stories.equalsIgnoreCase("1")) {
                            if (edittxt_other.getText().toString().equalsIgnoreCase("")) {
                                edittxt_other.setText(customViewBannerText.getText().toString());
                            }
                            if (edittxt_other.getText().toString().equalsIgnoreCase("")) {
                                appDialogs.setErrorToast("Please mention your story plan its Required !!!");
                            } else {
                                addPosts();
                            }
                        } else {
                            addPosts();
                        }
                    }
                } else if (TextUtils.isEmpty(etContent.getText().toString())) {
                    appDialogs.setErrorToast("Description is Required!!!");
                    if (imagesItems.size() <= 0 && imagesPath.size() > 0) {
                        imagesPath.remove(0);
                    }
                } else if (isNotifAllowed) {
                    if (!TextUtils.isEmpty(etContent.getText().toString())) {
                        shareFiless(PostActivity.this, etContent.getText().toString());
                    } else {
                        shareFiless(PostActivity.this, "");
                    }
                } else if (progressBar.getVisibility() == View.VISIBLE) {
                    appDialogs.setErrorToast("Please upload video/image");
                } else {
                    if (create_stories != null && create_stories.equalsIgnoreCase("1")) {
                        if (edittxt_other.getText().toString().equalsIgnoreCase("")) {
                            edittxt_other.setText(customViewBannerText.getText().toString());
                        }
                        if (edittxt_other.getText().toString().equalsIgnoreCase("")) {
                            appDialogs.setErrorToast("Please mention your story plan its Required !!!");
                        } else {
                            addPosts();
                        }
                    } else {
                        addPosts();
                    }
                }
            } else {
                startActivity(new Intent(PostActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    /**
     * Only relabels the hints for choices not yet made. The actual enforcement is done by the post
     * checks through isClickNotify.
     */
    public void makeLocationDateRequired() {
        if (!isLocationSelected)
            hintLocationTxt.setText("Location (required)");
        if (!isDateSelected)
            hintDate.setText("Date (required)");
    }

    private void setTextOnCustomView(String username, String location) {
        // htmlEncode before Html.fromHtml makes names or places containing '<' or '&' show
        // literally. For example, "A&B" becomes "A&amp;B" and renders as "A&B".
        String safeName = TextUtils.htmlEncode(username);
        String safeLocation = TextUtils.htmlEncode(location);
        customViewTV.setVisibility(View.VISIBLE);
        customViewTV.setText(Html.fromHtml("<b> <font color=#000000>" + safeName + "</font></b> is planning to go to " + safeLocation));
        customViewOccupation.setVisibility(View.VISIBLE);
        customViewEducation.setVisibility(View.VISIBLE);
        // The age is inserted after the name unless it is "0" or empty. For example, name "u1",
        // age "27" and location "Goa" read "u1 (27) is planning to go to Goa".
        if (!userAge.equals("0") && !userAge.equalsIgnoreCase("")) {
            customViewTV.setText(Html.fromHtml("<b><font color=#000000>" + safeName
                    + "</font></b> <font color=#0000FF>(" + userAge + ")</font> is planning to go to " + safeLocation));
        }
        // An empty job hides the occupation line. An empty education leaves that line visible with
        // whatever text it had.
        if (userJob != null && !userJob.equalsIgnoreCase("")) {
            customViewOccupation.setText(userJob);
            customViewOccupation.setVisibility(View.VISIBLE);
        } else {
            customViewOccupation.setVisibility(View.GONE);
        }
        if (userEducation != null && !userEducation.equalsIgnoreCase("")) {
            customViewEducation.setText(userEducation);
        }
    }

    /**
     * Codes "1" to "4" set the banner text and icon. Any other code, such as "5" for Other, only
     * makes the banner visible and keeps its current content.
     */
    public void setCustomViewBanner(String lookingType) {
        banner.setVisibility(View.VISIBLE);
        if (lookingType.equalsIgnoreCase("1")) {
            customViewBannerImg.setImageResource(R.drawable.friendnew);
            customViewBannerText.setText("Looking for a Travel Friend");
        } else if (lookingType.equalsIgnoreCase("2")) {
            customViewBannerText.setText("Want to Hangout");
            customViewBannerImg.setImageResource(R.drawable.teacup);
        } else if (lookingType.equalsIgnoreCase("3")) {
            customViewBannerText.setText("Going for Party");
            customViewBannerImg.setImageResource(R.drawable.partynew);
        } else if (lookingType.equalsIgnoreCase("4")) {
            customViewBannerText.setText("Going for Sport");
            customViewBannerImg.setImageResource(R.drawable.sportnew);
        }
    }

    private void popupMatchPage(String username) {
        Intent intent = new Intent(this, MatchPageActivity.class);
        intent.putExtra("userName", username);
        startActivity(intent);
    }

    /**
     * Builds the share link that getSharedText appends. For a category post the target carries
     * "longitude,latitude" with longitude first: lng 77.2 and lat 28.6 give "77.2,28.6". Otherwise
     * it carries the user id. The username and activity arguments are not used.
     */
    public String createLink(String username, String userId, Activity activity) {
        String url;

        // links to the planned location for a match post, otherwise to the user's timeline
        if (isTravMatchSelected) {
            String latlng = longitude + "," + latitude;
            j_2 dynamicLinks = (j_2) a_2.getInstance();
            i_2 longLink = new i_2(dynamicLinks);
            longLink.setLink(Uri.parse("https://applinks.example/plan-c=" + latlng));
            longLink.applyDomainPrefix();
            Bundle androidParameters = new Bundle();
            androidParameters.putString("apn", "YOUR_ANDROID_PACKAGE_NAME");
            androidParameters.putInt("amv", 3);
            url = com.google.android.gms.internal.measurement.a_2.k(
                    com.google.android.gms.internal.measurement.a_2.b((Bundle) longLink.parameters, androidParameters, longLink),
                    "DynamicLinkCreated");
        } else {
            String baseURL = "https://applinks.example/mytimeline-user=" + userId;

            j_2 dynamicLinks = (j_2) a_2.getInstance();
            i_2 longLink = new i_2(dynamicLinks);
            longLink.setLink(Uri.parse(baseURL));
            longLink.applyDomainPrefix();
            Bundle androidParameters = new Bundle();
            androidParameters.putString("apn", "YOUR_ANDROID_PACKAGE_NAME");
            androidParameters.putInt("amv", 3);
            url = com.google.android.gms.internal.measurement.a_2.k(
                    com.google.android.gms.internal.measurement.a_2.b((Bundle) longLink.parameters, androidParameters, longLink),
                    "DynamicLinkCreated");
        }

        return url;
    }

    public static void share(Context context, String title, String body, String subject, String extra) {
        Intent intent = new Intent().setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "jjjjjjj");
        intent.putExtra(Intent.EXTRA_TITLE, "fff");
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * pd is created here and hidden by uploadPOst's callbacks, so it must exist before uploadPOst
     * runs. This is reached from the post checks and from all three Facebook share callbacks.
     */
    private void addPosts() {
        appDialogs.hideAlertDialog();
        pd = new ProgressDialog(PostActivity.this);
        pd.setMessage("Please wait Loading...");
        pd.show();
        uploadPOst();
    }

    /**
     * Builds URIs from the server URLs of the uploaded attachments, but attaches only the first
     * one. The second setType overrides the first, so the intent is sent as image/png to the
     * WhatsApp package. A missing app is reported with a toast.
     */
    private void shareToWhatsAppImages(String contentText) {
        ArrayList<Uri> uriPath = new ArrayList<Uri>();
        // This local uriPath shadows the field of the same name, and only the local list is
        // filled.
        for (int i = 0; i < imagesItems.size(); i++) {
            String imgPath = imagesItems.get(i).getUrl();
            try {
                Uri uri = Uri.parse(imgPath);
                uriPath.add(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String sharedBody = getSharedText(contentText);
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
        shareIntent.putExtra("android.intent.extra.SUBJECT", "Post");
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, sharedBody);
        shareIntent.setType("*/*");
        shareIntent.setType("image/png");
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uriPath.get(0));
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Appends the server URLs of all attachments to imagesPath itself. The intent therefore
     * carries the local URIs plus those URLs, with read permission granted to the receiver.
     */
    public void shareVideoWhatsApp(String contentText) {
        for (int i = 0; i < imagesItems.size(); i++) {
            String imgPath = imagesItems.get(i).getUrl();
            imagesPath.add(Uri.parse(imgPath));
        }
        String sharedBody = getSharedText(contentText);
        final Intent intent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
        intent.setType("*/*");
        intent.setPackage("com.whatsapp");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Post");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, sharedBody);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(
                android.content.Intent.EXTRA_STREAM, imagesPath);
        startActivity(intent);
    }

    /**
     * Writes the bitmap as JPEG at quality 90 to a timestamp-named file in the external cache and
     * returns a file: Uri. It returns null if writing fails.
     */
    private Uri getBitmapUriFromView(Bitmap bitmap) {
        OutputStream output;
        Uri resultUri = null;

        Bitmap largeIcon = bitmap;

        try {
            // write the bitmap to a file in the external cache directory
            File file = new File(getExternalCacheDir(),
                    System.currentTimeMillis() + ".jpg");

            output = new FileOutputStream(file);

            largeIcon.compress(Bitmap.CompressFormat.JPEG, 90, output);
            output.close();

            resultUri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return resultUri;
    }

    /**
     * Downloads the photo of the chosen place off the main thread. onPostExecute then turns it
     * into the location attachment.
     */
    public class DownloadTask extends AsyncTask<URL, Void, Bitmap> {

        private DownloadTask() {
        }

        @Override
        public void onPreExecute() {
        }

        /**
         * Decodes the HTTP response straight into a Bitmap. An IOException or an undecodable body
         * gives null, which onPostExecute treats as no photo.
         */
        @Override
        public Bitmap doInBackground(URL... params) {
            URL imageURL = params[0];
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) imageURL.openConnection();
                connection.connect();
                InputStream inputStream = connection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                // Decode the response into a bitmap
                return BitmapFactory.decodeStream(bufferedInputStream);
            } catch (IOException e1) {
                e1.printStackTrace();
            } finally {
                connection.disconnect();
            }
            return null;
        }

        @Override
        public void onPostExecute(Bitmap image) {
            // The previous location photo's URI is dropped before the null check, so even a failed
            // download removes it.
            imagesPath.remove(locationImageUri);
            if (image == null) {
                return;
            }
            CacheStore cacheStore = new CacheStore(PostActivity.this);
            // The cache Uri goes into imagesPath for previews and sharing, while the re-encoded
            // file below is what gets uploaded.
            Uri imageUri = cacheStore.saveToCacheAndGetUri(image);

            File file = convertStringToByteToFile(bitmapToString(image));
            mCoverFile = file;
            if (mCoverFile != null) {
                imagesPath.add(imageUri);
                // locationImageUri is remembered so the next place's download can remove this URI
                // from imagesPath first.
                locationImageUri = imageUri;
                isLocationImg = true;
                type = "image";
                cardViewImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                uploadImage();
            }
        }
    }

    /**
     * Decodes Base64 text back into bytes in a new "Img<millis>.png" file in the cache directory.
     * The File is returned even when writing failed, so it may be empty.
     */
    private File convertStringToByteToFile(String value) {
        File file = new File(getCacheDir(), "Img" + System.currentTimeMillis() + ".png");
        try {
            file.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(Base64.decode(value, Base64.DEFAULT));
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * PNG is lossless, so the quality of 100 has no effect. Followed by convertStringToByteToFile,
     * this round trip writes the same PNG bytes to a file.
     */
    private String bitmapToString(Bitmap bit) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        byte[] byteArray = outputStream.toByteArray();
        return Base64.encodeToString(byteArray, Base64.DEFAULT);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * turned into false.
     */
    private boolean checkAppInstall(String pkgName) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void SharingToSocialMedia(String packageName) {
        Intent share = new Intent();
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "Text I want to share.");
        share.setAction(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, imagesItems.get(0).getUrl());
        if (checkAppInstall(packageName)) {
            share.setPackage(packageName);
            startActivity(share);
        } else {
            Toast.makeText(getApplicationContext(), "Installed application first", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Resolves a place id to coordinates. Any unsuccessful reply, a status other than "OK" or a
     * missing result sets both to 0. A network failure keeps the previous values.
     */
    private void getLatLng(String placeId) {
        APIClient.getClient(this).create(ApiInterface.class).getLatLngApi(placeId, getResources().getString(R.string.google_api_key_place))
                .enqueue(new Callback<LatLngModel>() {
                    @Override
                    public void onResponse(Call<LatLngModel> call, Response<LatLngModel> response) {
                        if (response.isSuccessful() && response.body() != null && response.body().getStatus().equalsIgnoreCase("OK")) {
                            if (response.body().getLatLngResult() != null) {
                                longitude = response.body().getLatLngResult().getGeometryLatLng().getLatLngLocation().getLng();
                                latitude = response.body().getLatLngResult().getGeometryLatLng().getLatLngLocation().getLat();

                                Log.d("longitude", "longitude" + longitude + "---" + latitude);

                            } else {
                                longitude = 0;
                                latitude = 0;
                            }
                        } else {
                            longitude = 0;
                            latitude = 0;
                        }

                    }

                    @Override
                    public void onFailure(Call<LatLngModel> call, Throwable t) {

                    }
                });
    }

    /**
     * These three checks compare the Uri authority with the providers of the storage, downloads
     * and media document collections, and getAllImageAndVideoFilePath branches on them.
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
     * Turns a document, content or file Uri into a filesystem path. A storage document id
     * "primary:DCIM/a.jpg" becomes the external root plus "/DCIM/a.jpg". A media id "image:57"
     * queries the images table with _id = 57. A download id is appended to the public downloads
     * Uri. It returns null when nothing matches, on an exception, or for other schemes.
     */
    public String getAllImageAndVideoFilePath(Context context, Uri uri) {
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {
            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");

                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // A media document is looked up by its row id inside the table chosen from the
                // type prefix.
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(uri, projection, selection, selectionArgs, null);
                // Reads the DATA column, which holds the file path. Images.Media.DATA names the
                // same column in the video and audio tables, so one projection serves all three.
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Copies the shared image into a local file for upload and keeps the original URI in
     * imagesPath for the preview. The shared caption, if any, fills the content box.
     */
    public void handleSendImage(Intent intent) {
        Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);

        if (imageUri != null) {
            mCoverFile = new File(getFilePathFromURI(this, imageUri));
            imagesPath.add(imageUri);
            type = "image";
            isLocationImg = false;
            cardViewImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            uploadImage();
            etContent.setText(sharedText);
        }
    }

    /**
     * Parses the trimmed field as a long. Empty or non-numeric text throws NumberFormatException.
     */
    private long getEdtValueLong(EditText edt) {
        String time = edt.getText().toString().trim();
        return Long.parseLong(time);
    }

    private boolean isEdtTxtEmpty(EditText edt) {
        return edt.getText().toString().trim().isEmpty();
    }

    /**
     * Starts the trim screen with videoTrimResultLauncher as the result target. Mode 0 uses
     * compression settings; 1 sets a fixed duration; 2 sets a minimum duration; any other value
     * sets a [min, max] range read from two fields. Modes 1 to 3 read their numbers with
     * getEdtValueLong.
     */
    private void openTrimActivity(String videoUri) {
        if (trimType == 0) {
            TrimRequest trimRequest = new TrimRequest(videoUri);
            ((TrimOptions) trimRequest.options).compressSettings = new CompressSettings();
            trimRequest.start(this, videoTrimResultLauncher);
        } else if (trimType == 1) {
            TrimRequest trimRequest = new TrimRequest(videoUri);
            trimRequest.setTrimType(2);
            ((TrimOptions) trimRequest.options).fixedDuration = getEdtValueLong(edtFixedGap);
            trimRequest.applyDefaults();
            trimRequest.start(this, videoTrimResultLauncher);
        } else if (trimType == 2) {
            TrimRequest trimRequest = new TrimRequest(videoUri);
            trimRequest.setTrimType(3);
            trimRequest.applyDefaults();
            ((TrimOptions) trimRequest.options).minDuration = getEdtValueLong(edtMinGap);
            trimRequest.start(this, videoTrimResultLauncher);
        } else {
            TrimRequest trimRequest = new TrimRequest(videoUri);
            trimRequest.setTrimType(4);
            trimRequest.applyDefaults();
            long minFrom = getEdtValueLong(edtMinFrom);
            long maxTo = getEdtValueLong(edtMAxTo);
            ((TrimOptions) trimRequest.options).minToMax = new long[]{minFrom, maxTo};
            trimRequest.start(this, videoTrimResultLauncher);
        }
    }

    /**
     * Without permission this only re-requests it, and the user must tap again afterwards.
     */
    private void pickVideo() {
        if (isStoragePermissionAllow) {
            isImageOrVideoUploadProgress = true;
            showVideoOptions();
        } else {
            requestPermissions();
        }
    }

    /**
     * requestEach emits one result per permission, and any single grant sets the flag. For
     * example, camera granted with storage denied still sets isStoragePermissionAllow to true. A
     * denial never sets it back to false.
     */
    public void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new RxPermissions(this)
                    .requestEach("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(permission -> {
                        if (permission.granted) {
                            isStoragePermissionAllow = true;
                        }
                    });
        } else {
            new RxPermissions(this)
                    .requestEach("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(permission -> {
                        if (permission.granted) {
                            isStoragePermissionAllow = true;
                        }
                    });
        }
    }

    /**
     * Copies the audience filters from FilterResultActivity into fields and serializes them as
     * JSON into result_audience_search, which uploadPOst sends as "audience". org.json's put with
     * a null value removes the key, so filters missing from the result are left out of the JSON.
     */
    private void filterDataWithFilters(Intent data) {
        status = data.getStringExtra("status");
        gender = data.getStringExtra("gender");
        religion = data.getStringExtra("religion");
        age_min = data.getStringExtra("age_min");
        age_max = data.getStringExtra("age_max");
        rating = data.getStringExtra("rating");
        hometown = data.getStringExtra("hometown");
        current_city = data.getStringExtra("current_city");
        other_location = data.getStringExtra("other_location");
        edu_level = data.getStringExtra("edu_level");
        someone_else_like = data.getStringExtra("someone_may_like");
        searchviewtxt = data.getStringExtra("profession");
        userlanguage = data.getStringExtra("language");
        language_pos = data.getIntExtra("language_pos", 0);
        String client = data.getStringExtra("client");
        String serviceProvider = data.getStringExtra("service_provider");
        look_like = data.getStringExtra("look_like");
        String interestWords = data.getStringExtra("interest_words");
        String careerAndEducation = data.getStringExtra("carrer_and_educ");
        String location = data.getStringExtra("location");
        String visitedLocation = data.getStringExtra("visited_location");
        if (look_like != null) {
            Log.e("look_like_check", look_like);
        }
        // With only one of client and service provider set, role takes that value. With both set,
        // role is built from both with "|" by Utils.concatThree. With neither set, role keeps its
        // previous value.
        if (!client.isEmpty()) {
            role = client;
        }
        if (!serviceProvider.isEmpty()) {
            role = serviceProvider;
        }
        if (!client.isEmpty() && !serviceProvider.isEmpty()) {
            role = Utils.concatThree(client, "|", serviceProvider);
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("marital_status", status);
            jsonObject.put("gender", gender);
            jsonObject.put("religion", religion);
            jsonObject.put("age_min", age_min);
            jsonObject.put("age_max", age_max);
            jsonObject.put("star_min", rating);
            jsonObject.put("hometown", hometown);
            jsonObject.put("current_city", current_city);
            jsonObject.put("other_location", other_location);
            jsonObject.put("degree", edu_level);
            jsonObject.put("you_may_like", someone_else_like);
            jsonObject.put("profession", searchviewtxt);
            jsonObject.put("role", role);
            jsonObject.put("language", userlanguage);
            jsonObject.put("look_like", look_like);
            jsonObject.put("other_location", other_location);
            jsonObject.put("interest", interestWords);
            jsonObject.put("education", careerAndEducation);
            jsonObject.put("location", location);
            jsonObject.put("visited_location", visitedLocation);
            result_audience_search = String.valueOf(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Facebook callback manager receives every result first, so the share callbacks set in
     * initComponent run before any of the branches below.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ((CallbackManagerImpl) callbackManager).onActivityResult(requestCode, resultCode, data);
        // Adds a captured image path and rebuilds the strip under the main preview. Entries from
        // index 1 on get equal-weight, 90-degree-rotated thumbnails. For example, 3 paths give 2
        // thumbnails in a 250-pixel-high row. The image is then uploaded.
        if (requestCode == 1213 && resultCode == RESULT_OK) {
            isImageOrVideoUploadProgress = false;
            String imagePath = data.getStringExtra("result_file_path");
            Bitmap bitmap = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Uri media = Uri.fromFile(new File(imagePath));
                imagesPath.add(media);
                mCoverFile = new File(getAllImageAndVideoFilePath(PostActivity.this, media));
            } else {
                Uri media = Uri.fromFile(new File(imagePath));
                imagesPath.add(media);
                mCoverFile = new File(getAllImageAndVideoFilePath(PostActivity.this, media));
            }

            bitmap = BitmapFactory.decodeFile(imagePath);
            // The third argument is the layout weight, the number of thumbnails below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 250, imagesPath.size() - 1);
            belowImageLayout.setVisibility(View.VISIBLE);
            belowImageLayout.removeAllViews();
            belowImageLayout.setLayoutParams(params);
            Log.d("DevLog1", imagesPath.size() + "  imagesPath size");
            // previews of every image after the first
            for (int i = 1; i < imagesPath.size(); i++) {
                Log.e("DevLog1", "" + imagesPath.get(i));

                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                params1.weight = 1;
                params1.setMargins(0, 0, 5, 0);

                final ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params1);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                imageView.setRotation(90);
                imageView.setImageURI(imagesPath.get(i));
                belowImageLayout.addView(imageView);
            }
            type = "image";
            isLocationImg = false;
            cardViewImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            uploadImage();

        } else if (requestCode == 42141 && resultCode == RESULT_OK) {
            isImageOrVideoUploadProgress = true;
            // Only the first returned path is used. The preview goes to ivOpen while it is the
            // only entry, and to the strip once there are more.
            List<String> uriPath = data.getStringArrayListExtra("EXTRA_IMAGE_PATH");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Uri media = Uri.fromFile(new File(uriPath.get(0)));
                imagesPath.add(media);
                mCoverFile = new File(getAllImageAndVideoFilePath(PostActivity.this, media));
            } else {
                Uri media = Uri.fromFile(new File(uriPath.get(0)));
                imagesPath.add(media);
                mCoverFile = new File(getAllImageAndVideoFilePath(PostActivity.this, media));
            }

            Bitmap bitmap = BitmapFactory.decodeFile(uriPath.get(0));
            type = "image";
            isLocationImg = false;
            if (imagesPath.size() == 1) {
                ivOpen.setImageURI(data.getData());
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 250, imagesPath.size() - 1);
                belowImageLayout.setVisibility(View.VISIBLE);
                belowImageLayout.removeAllViews();
                belowImageLayout.setLayoutParams(params);
                Log.d("DevLog1", imagesPath.size() + "  imagesPath size");
                for (int i = 1; i < imagesPath.size(); i++) {
                    Log.e("DevLog1", "" + imagesPath.get(i));

                    LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    params1.weight = 1;
                    params1.setMargins(0, 0, 5, 0);

                    final ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(params1);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    imageView.setRotation(90);
                    imageView.setImageURI(imagesPath.get(i));
                    belowImageLayout.addView(imageView);
                }
            }
            vwVideo.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            cardViewImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            uploadImage();

        } else if (requestCode == 53213 && resultCode == RESULT_OK) {
            // This result only sets the in-progress flag.
            isImageOrVideoUploadProgress = true;
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            Log.d("SelectDate", data.getStringExtra("startDate"));
            Log.d("SelectDate", data.getStringExtra("endDate"));
            startDate = data.getStringExtra("startDate");
            endDate = data.getStringExtra("endDate");

            // For example, dates "10/05" and "12/05" display "10/05 - 12/05".
            txt_date.setText(startDate + " - " + endDate);
            isDateSelected = true;
            hintDate.setVisibility(View.GONE);
            txt_date.setVisibility(View.VISIBLE);

        } else if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            try {
                // The camera screen returns the captured file as a Serializable extra. A missing
                // or wrong-typed extra leaves mCoverFile unchanged, and the stack trace is only
                // logged.
                mCoverFile = (File) data.getSerializableExtra("CoverFile");
            } catch (Exception e) {
                e.printStackTrace();
            }
            beautify_ll_view.setVisibility(View.GONE);
            view_header.setVisibility(View.VISIBLE);
            scroll_view_ll.setVisibility(View.VISIBLE);
            create_post_ll_view.setVisibility(View.VISIBLE);
            type = "image";
            isLocationImg = false;
            vwVideo.setVisibility(View.GONE);
            ivPhoto.setVisibility(View.VISIBLE);
            cardViewImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            uploadImage();

        } else if (requestCode == 1 && resultCode == RESULT_OK) {
            int checkPostFeed = data.getIntExtra("check_post_feed", 0);
            // A check_post_feed of 2 marks an audience reply. Any other result under request code
            // 1 re-reads cameraCoverFile from the intent that opened this screen and uploads it.
            if (checkPostFeed == 2) {
                checkcountviewAudience = data.getStringExtra("check_audience_count");
                if (checkcountviewAudience.equalsIgnoreCase("")) {
                    audience_count_btn.setText("Audience");
                    audience_count_btn.setTypeface(null, Typeface.NORMAL);
                    audience_count_btn.setBackgroundResource(R.drawable.hashtag_draw_ui);
                } else {
                    audience_count_btn.setText(checkcountviewAudience);
                    audience_count_btn.setTypeface(null, Typeface.BOLD);
                    audience_count_btn.setBackgroundResource(R.drawable.hashtag_audience_draw_dark_ui);
                }
                filterDataWithFilters(data);
            } else {
                try {
                    mCoverFile = (File) getIntent().getSerializableExtra("cameraCoverFile");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                view_header.setVisibility(View.VISIBLE);
                scroll_view_ll.setVisibility(View.VISIBLE);
                create_post_ll_view.setVisibility(View.VISIBLE);
                type = "image";
                isLocationImg = false;
                vwVideo.setVisibility(View.GONE);
                ivPhoto.setVisibility(View.VISIBLE);
                cardViewImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                uploadImage();
            }
        } else {
            SharedPreferences sharedPreferences = getSharedPreferences("prefs_mode", MODE_PRIVATE);
            String cameraUri = sharedPreferences.getString("cameraCoverFile", "");
            int camerafeatureCount = sharedPreferences.getInt("camerafeaturecount", 0);
            int gallerycount = sharedPreferences.getInt("GalleryCount", 0);
            // Acts only on a gallery-capture handoff recorded in shared preferences. commit
            // removes the three keys synchronously, so a later unmatched result does not upload
            // the same file again.
            if (gallerycount == 123 && camerafeatureCount == 3) {
                try {
                    mCoverFile = new File(cameraUri);

                    view_header.setVisibility(View.VISIBLE);
                    scroll_view_ll.setVisibility(View.VISIBLE);
                    create_post_ll_view.setVisibility(View.VISIBLE);
                    type = "image";
                    isLocationImg = false;
                    vwVideo.setVisibility(View.GONE);
                    ivPhoto.setVisibility(View.VISIBLE);
                    cardViewImage.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    uploadImage();
                    SharedPreferences.Editor editor = getSharedPreferences("prefs_mode", MODE_PRIVATE).edit();
                    editor.remove("camerafeaturecount");
                    editor.remove("cameraCoverFile");
                    editor.remove("GalleryCount");
                    editor.commit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Category code sent as "lookingfriend": 0 none, 1 looking, 2 hangout or couch, 3 party, 4
     * sport, 5 other.
     */
    private String lookingFor = "0";

    /**
     * 0 until DownloadTaskVideo finishes, after which the video link checks stop.
     */
    public int checkviewresult = 0;

    /**
     * Audience filter values filled by filterDataWithFilters. result_audience_search holds their
     * JSON form.
     */
    private String checkcountviewAudience = "";
    private String status = "";
    private String gender = "";
    private String religion = "";
    private String age_min = "";
    private String age_max = "";
    private String rating = "";
    private String hometown = "";
    private String current_city = "";
    private String other_location = "";
    private String edu_level = "";
    private String someone_else_like = "";
    private String searchviewtxt = "";
    private String userlanguage = "";
    private String look_like = "";
    private String role = "";
    private String result_audience_search = "";
    public int language_pos = 0;

    /**
     * With attachments, this sends the full form plus attachment IDs to one endpoint. Without any,
     * it sends a shorter form to another endpoint. On success both clear the pickers' UI, show the
     * success dialog and may share to WhatsApp.
     */
    private void uploadPOst() {
        if (prefrences.getUserData().equals(0)) {
            User user = prefrences.getUserData();
            user.setPost_count(1);
            prefrences.setUserData(user);
        }

        if (imagesItems.size() > 0) {
            HashMap<String, RequestBody> mapResult = new HashMap<>();
            mapResult.put("username", getRequetBody(prefrences.getUserData().getUsername()));
            mapResult.put("token", getRequetBody(prefrences.getUserData().getToken()));
            if (txtLocation.getText().toString().trim().length() > 0)
                mapResult.put("location", getRequetBody(txtLocation.getText().toString().trim()));
            mapResult.put("post_content", getRequetBody(etContent.getText().toString().trim()));
            if (txtFeel.getText().toString().trim().length() > 0)
                mapResult.put("feeling", getRequetBody(txtFeel.getText().toString().trim()));
            if (mTagFriend != null)
                mapResult.put("tagfriend", getRequetBody(mTagFriend.getID()));
            mapResult.put("lookingfriend", getRequetBody(lookingFor));
            // In this branch other_type_name always ends in a space, so an empty plan field is
            // sent as " ".
            mapResult.put("other_type_name", getRequetBody(edittxt_other.getText().toString() + " "));
            mapResult.put("startdate", getRequetBody(startDate));
            mapResult.put("enddate", getRequetBody(endDate));
            // The dates also go joined by "-": "10/05" and "12/05" give "10/05-12/05".
            mapResult.put("date", getRequetBody(startDate + "-" + endDate));
            mapResult.put("shared", getRequetBody(postType));
            mapResult.put("audience", getRequetBody(result_audience_search));
            // Coordinates are sent only for category posts, and they may still be 0 if the place
            // lookup failed.
            if (isClickNotify) {
                mapResult.put("lat", getRequetBody(String.valueOf(latitude)));
                mapResult.put("lng", getRequetBody(String.valueOf(longitude)));
            }
            if (mTourPackage != null)
                mapResult.put("tourpackage", getRequetBody(mTourPackage.getTourId()));

            JSONArray myJSONArray = new JSONArray();
            for (int i = 0; i < imagesItems.size(); i++) {
                // A HashMap keeps one value per key, so "attachment[]" ends up holding only the
                // last ID. All IDs go in new_attachment: IDs 11 and 12 give attachment[] "12" and
                // new_attachment [{"attachment_id":"11"},{"attachment_id":"12"}].
                mapResult.put("attachment[]", getRequetBody("" + imagesItems.get(i).getAttachmentId()));
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("attachment_id", String.valueOf(imagesItems.get(i).getAttachmentId()));
                    myJSONArray.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Log.e("a", "Attachment Array : " + myJSONArray.toString());
            mapResult.put("new_attachment", getRequetBody(myJSONArray.toString()));
            // The progress dialog stays up until the server answers, and the success dialog is
            // shown only when the post succeeds.

            Dialog dialog = new Dialog(PostActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_post);

            TextView text = (TextView) dialog.findViewById(R.id.view_txt_popup_change);
            ImageView cross_btn = (ImageView) dialog.findViewById(R.id.iv_cross);
            text.setText("Your post has been created successfully");
            // The dialog is modal and cannot be cancelled, so this cross is the only way out. It
            // dismisses, finishes and returns to MainActivity.
            cross_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (camerafeature != null) {
                            dialog.dismiss();
                            finish();
                            Intent intent = new Intent(PostActivity.this, MainActivity.class);
                            startActivity(intent);

                        } else {
                            dialog.dismiss();
                            finish();
                            Intent intent = new Intent(PostActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);

            APIClient.getClient(this).create(ApiInterface.class).getUpdateProfileWithouImageResponse(mapResult)
                    .enqueue(new Callback<PostUpdateModel>() {
                        @Override
                        public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
                            if (response.isSuccessful()) {
                                if (pd.isShowing()) {
                                    pd.hide();
                                }
                                // Sets the static flag TimeLineNative.isAnyThingUpdate before the
                                // success dialog is shown.
                                TimeLineNative.isAnyThingUpdate = true;
                                llTagFriend.setVisibility(View.GONE);
                                llTour.setVisibility(View.GONE);
                                llFeelingComplete.setVisibility(View.GONE);
                                llLocationSelected.setVisibility(View.GONE);
                                txtFeel.setText("");
                                txtLocation.setText("");
                                txtPost.setText("Post");
                                txtTagFriend.setText("");
                                appDialogs.hideAlertDialog();
                                dialog.show();
                                // WhatsApp sharing starts only after the server accepted the post,
                                // and the content text is still set at that point because it is
                                // cleared afterwards.
                                if (postToWhatsApp) {
                                    whatsapp();
                                }
                                txtTour.setText("");
                                etContent.setText("");
                            } else {
                                Log.e(TAG, response.raw().toString());
                                if (pd.isShowing()) {
                                    pd.hide();
                                }
                                try {
                                    // In this branch an error body with a "msg" field is shown,
                                    // then the session is ended: Firebase sign-out, stored user
                                    // cleared, and LoginActivity opened. An unparseable body only
                                    // toasts the exception message.
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    appDialogs.setErrorToast(jsonObject.getString("msg"));
                                    appDialogs.hideProgressDialog();
                                    FirebaseAuth.getInstance().signOut();
                                    prefrences.setUserData(null);
                                    Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    if (pd.isShowing()) {
                                        pd.hide();
                                    }
                                    e.printStackTrace();
                                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PostUpdateModel> call, Throwable t) {
                            Log.e(TAG, t.getMessage());
                            if (pd.isShowing()) {
                                pd.hide();
                            }
                        }
                    });
        } else {
            HashMap<String, RequestBody> mapResult = new HashMap<>();
            mapResult.put("username", getRequetBody(prefrences.getUserData().getUsername()));
            mapResult.put("token", getRequetBody(prefrences.getUserData().getToken()));
            mapResult.put("lookingfriend", getRequetBody(lookingFor));
            // Here other_type_name is sent without the trailing space used in the attachment
            // branch.
            mapResult.put("other_type_name", getRequetBody(edittxt_other.getText().toString()));
            if (txtLocation.getText().toString().trim().length() > 0)
                mapResult.put("location", getRequetBody(txtLocation.getText().toString().trim()));
            mapResult.put("post_content", getRequetBody(etContent.getText().toString().trim()));
            if (txtFeel.getText().toString().trim().length() > 0)
                mapResult.put("feeling", getRequetBody(txtFeel.getText().toString().trim()));
            if (mTagFriend != null)
                mapResult.put("tagfriend", getRequetBody(mTagFriend.getID()));

            if (mTourPackage != null)
                mapResult.put("tourpackage", getRequetBody(mTourPackage.getTourId()));

            mapResult.put("startdate", getRequetBody(startDate));
            mapResult.put("enddate", getRequetBody(endDate));
            mapResult.put("shared", getRequetBody(postType));
            mapResult.put("audience", getRequetBody(result_audience_search));
            if (isClickNotify) {
                mapResult.put("lat", getRequetBody(String.valueOf(latitude)));
                mapResult.put("lng", getRequetBody(String.valueOf(longitude)));
            }

            Dialog dialog = new Dialog(PostActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_post);

            ImageView cross_btn = dialog.findViewById(R.id.iv_cross);
            cross_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (camerafeature != null) {
                            dialog.dismiss();
                            finish();
                            Intent intent = new Intent(PostActivity.this, MainActivity.class);
                            startActivity(intent);
                        } else {
                            dialog.dismiss();
                            finish();
                            Intent intent = new Intent(PostActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            dialog.setCanceledOnTouchOutside(false);

            APIClient.getClient(this).create(ApiInterface.class).getUpdateProfileImageResponse(mapResult)
                    .enqueue(new Callback<PostUpdateModel>() {
                        @Override
                        public void onResponse(Call<PostUpdateModel> call, Response<PostUpdateModel> response) {
                            if (response.isSuccessful()) {
                                if (pd.isShowing()) {
                                    pd.hide();
                                }
                                TimeLineNative.isAnyThingUpdate = true;
                                llTagFriend.setVisibility(View.GONE);
                                llTour.setVisibility(View.GONE);
                                llFeelingComplete.setVisibility(View.GONE);
                                llLocationSelected.setVisibility(View.GONE);
                                txtFeel.setText("");
                                txtLocation.setText("");
                                txtPost.setText("Post");
                                txtTagFriend.setText("");
                                txtTour.setText("");
                                appDialogs.hideAlertDialog();
                                dialog.show();
                                if (postToWhatsApp) {
                                    whatsapp();
                                }
                                etContent.setText("");
                            } else {
                                if (pd.isShowing()) {
                                    pd.hide();
                                }
                                // Unlike the attachment branch, an error reply here only shows the
                                // server message and keeps the user signed in.
                                try {
                                    JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                    appDialogs.setErrorToast(jsonObject.getString("msg"));
                                    appDialogs.hideProgressDialog();
                                } catch (Exception e) {
                                    if (pd.isShowing()) {
                                        pd.hide();
                                    }
                                    e.printStackTrace();
                                    Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PostUpdateModel> call, Throwable t) {
                            Log.e(TAG, t.getMessage());
                            if (pd.isShowing()) {
                                pd.hide();
                            }
                        }
                    });
        }
    }

    /**
     * Appends the tour title unless it is empty or the text "null". The share path is chosen like
     * shareFiless: text only when there are no attachments and onlyTravMatchImage has been
     * cleared, otherwise by the current type.
     */
    public void whatsapp() {
        ProgressDialog progress = new ProgressDialog(PostActivity.this);
        progress.setMessage("Sharing to Whatsapp");
        progress.hide();
        String tourPakacges = "";

        if (postToWhatsApp) {
            String tourTitle = txtTour.getText().toString();
            if (!"".equals(tourTitle) && !"null".equalsIgnoreCase(tourTitle)) {
                tourPakacges = " My Tour Packages :  " + tourTitle;
            }
        }
        // With no attachments and onlyTravMatchImage still true, the image path is taken and works
        // from whatever imagesItems holds.
        if (imagesItems.size() <= 0 && !onlyTravMatchImage) {
            shareToWhatsApp(etContent.getText().toString() + "\n" + tourPakacges, null);
        } else {
            if (imagesItems.size() > 0) {
                onlyTravMatchImage = false;
            }
            if (type.equalsIgnoreCase("image")) {
                shareToWhatsAppImages(etContent.getText().toString() + "\n" + tourPakacges);
            } else {
                shareVideoWhatsApp(etContent.getText().toString() + "\n" + tourPakacges);
            }
        }
        progress.dismiss();
    }

    /**
     * Facebook counterpart of whatsapp. The text-only case shares a link whose hashtag field
     * carries the whole shared text, and only when SharePopup.canShow allows link content.
     * Otherwise the photo or video share is chosen by type.
     */
    public void shareFiless(Context context, String text) {
        if (imagesItems.size() <= 0 && !onlyTravMatchImage) {
            String contentText = getSharedText(text);
            if (SharePopup.canShow(LinkContent.class)) {
                LinkContentBuilder linkBuilder = new LinkContentBuilder();
                linkBuilder.contentUrl = Uri.parse("http://app.example/");
                HashtagBuilder hashtagBuilder = new HashtagBuilder(0);
                hashtagBuilder.tag = contentText;
                linkBuilder.hashtag = new Hashtag(hashtagBuilder);
                LinkContent linkContent = new LinkContent(linkBuilder);
                shareDialog.show(linkContent);
            }
        } else {
            if (imagesItems.size() > 0) {
                onlyTravMatchImage = false;
            }
            if (type.equalsIgnoreCase("image")) {
                sharePhotoToFacebook(text, imagesItems);
            } else {
                shareVideoToFacebook(text, imagesItems);
            }
        }
    }

    /**
     * Builds one media share from the first two local URIs in imagesPath, so it needs at least two
     * entries. Both the text and the attachment list are ignored.
     */
    private void shareVideoToFacebook(String text, ArrayList<AttachmentModel> imagesItems) {
        VideoBuilder localVideo0 = new VideoBuilder();
        localVideo0.localUrl = imagesPath.get(0);
        final Video video0 = new Video(localVideo0);

        VideoBuilder localVideo1 = new VideoBuilder();
        localVideo1.localUrl = imagesPath.get(1);
        final Video video1 = new Video(localVideo1);
        MediaContentBuilder os = new MediaContentBuilder();
        os.addMedium(video0);
        os.addMedium(video1);
        PhotoList photoList = new PhotoList(os);
        shareDialog.show(photoList);
    }

    /**
     * Adds every uploaded attachment's server URL as a photo, each with the same caption.
     */
    private void sharePhotoToFacebook(String text, ArrayList<AttachmentModel> imagesItems) {
        String contentText = getSharedText(text);

        ArrayList<Photo> photosList = new ArrayList<>();
        for (int i = 0; i < imagesItems.size(); i++) {
            PhotoBuilder obj = new PhotoBuilder();
            obj.imageUrl = Uri.parse(imagesItems.get(i).getUrl());
            obj.caption = contentText;
            final Photo photo = new Photo(obj);
            photosList.add(photo);
        }
        PhotoContentBuilder albumList = new PhotoContentBuilder();
        albumList.addPhotos(photosList);
        PhotoCollection photoCollection = new PhotoCollection(albumList);
        shareDialog.show(photoCollection);
    }

    /**
     * With no location text and no start date this returns "text", a blank line, then the link.
     * Otherwise it inserts address and date lines before the link. A location with no dates prints
     * "Date:  - ".
     */
    private String getSharedText(String text) {
        String contentText = "";
        if (txtLocationSet.getText().toString().equals("") && startDate.equals("")) {
            contentText = text + "\n\n" + link;
        } else {
            contentText = text + "\n\nCheck this moment : \n\nAddress: " + txtLocationSet.getText().toString()
                    + "\n\nDate: " + startDate + " - " + endDate + "\n\n" + link;
        }
        return contentText;
    }

    private void shareToWhatsApp(String contentText, Bitmap image) {
        String sharedBody = getSharedText(contentText);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Post");
        shareIntent.putExtra(Intent.EXTRA_TEXT, sharedBody);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        if (image != null) {
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, getBitmapUriFromView(image));
        } else {
            shareIntent.setType("text/plain");
        }
        try {
            startActivity(shareIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The view must already be laid out, because Bitmap.createBitmap throws for a width or height
     * of 0. A view without a background gets a white fill first, since the bitmap starts
     * transparent and JPEG output has no alpha channel.
     */
    public static Bitmap getBitmapFromView(View v) {
        Log.d("ViewHeightWidth", "getBitmapFromView: " + v.getHeight() + " ==> " + v.getWidth());
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return returnedBitmap;
    }

    /**
     * Same rendering as getBitmapFromView, for use as an instance method.
     */
    private Bitmap getBitmapFromImgView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        v.draw(canvas);
        return returnedBitmap;
    }


    /**
     * mCoverFile must be set before the call, and type and isLocationImg are read only when the
     * response arrives. The file goes as the multipart part "photo_or_video" with the user's
     * credentials. Each success appends one AttachmentModel and rebuilds the horizontal list.
     */
    public void uploadImage() {
        Log.d("mCoverFile", mCoverFile.getName());
        HashMap<String, RequestBody> mapResult = new HashMap<>();
        mapResult.put("username", getRequetBody(prefrences.getUserData().getUsername()));
        mapResult.put("token", getRequetBody(prefrences.getUserData().getToken()));
        // ProgressRequestBody reports upload progress to this activity, and the three
        // UploadCallbacks methods here leave it unused.
        ProgressRequestBody fileBody = new ProgressRequestBody(mCoverFile, PostActivity.this);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo_or_video", mCoverFile.getName(), fileBody);
        APIClient.getClient(this).create(ApiInterface.class).uploadImageVideo(filePart, mapResult).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                if (response.isSuccessful()) {
                    AttachmentModel model = new AttachmentModel();
                    model.setAttachmentId(response.body().getAttachmentId());
                    model.setUrl(response.body().getUrl());
                    model.setType(type);
                    model.setLocationImg(isLocationImg);
                    imagesItems.add(model);
                    Log.e("attachment_model", "" + model);
                    list.setAdapter(new HorizontalAdapter(imagesItems, PostActivity.this, type));
                    progressBar.setVisibility(View.GONE);
                    isImageOrVideoUploadProgress = false;
                    // at most 10 attachments
                    if (imagesItems.size() == 10) {
                        ivOpen.setVisibility(View.INVISIBLE);
                    } else {
                        ivOpen.setVisibility(View.VISIBLE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {
                Log.e("exception_result", "" + t);
                progressBar.setVisibility(View.GONE);
                // pd exists only after addPosts has run, so it is null-checked here.
                if (pd != null)
                    if (pd.isShowing()) pd.hide();
            }
        });
    }

    /**
     * Wraps a text value as a form part. OkHttp encodes a String as UTF-8 when the media type
     * names no charset.
     */
    public RequestBody getRequetBody(String value) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), value);
    }

    public com.cocosw.bottomsheet.BottomSheet.Builder getBottomSheet() {
        com.cocosw.bottomsheet.BottomSheet.Builder sheet = new com.cocosw.bottomsheet.BottomSheet.Builder(this);
        sheet.title("Select From: ");
        return sheet;
    }

    /**
     * Inserts the bitmap into the shared MediaStore image collection under the title "Title" and
     * returns the Uri that insertImage gives back.
     */
    public Uri getImageUri(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null));
    }

    /**
     * Builds a file path under the app's external Pictures/MediaApp directory and opens the crop
     * screen on it. A failure to create the directory is only logged.
     */
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "MediaApp");
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("MediaApp", "failed to create directory");
        }
        File file = new File(Utils.appendTwoStrings(new StringBuilder().append(mediaStorageDir.getPath()), File.separator, fileName));
        Uri m_uri = Uri.fromFile(file);
        CropImage.activity(m_uri).start(this);
        return file;

    }

    /**
     * The authority package name plus ".provider" must match a FileProvider declared in the
     * manifest, or getUriForFile throws and null is returned. An empty name falls back to "temp".
     */
    private Uri getImageUri(File file, String fileName) {
        Uri uri = null;
        try {
            if (TextUtils.isEmpty(fileName)) {
                fileName = "temp";
            }
            File temp = new File(getCacheDir() + File.separator + "temp", fileName + ".png");
            uri = FileProvider.getUriForFile(PostActivity.this,
                    getPackageName() + ".provider", temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri;
    }

    public void showVideoOptions() {
        try {
            com.cocosw.bottomsheet.BottomSheet.Builder bottomSheet = getBottomSheet();
            bottomSheet.sheet(R.menu.menu_video_cam);

            // action_take records a new video, and any other menu item opens the gallery. Both
            // results arrive in takeOrSelectVideoResultLauncher.
            bottomSheet.listener(item -> {
                int itemId = item.getItemId();
                if (R.id.action_take == itemId) {
                    captureVideo();
                } else {
                    openVideo();
                }
                return false;
            });
            bottomSheet.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called through Session by the location search. It shows the address and starts the
     * coordinate lookup, then removes the old place-photo attachment and downloads the new one. A
     * null placeId leaves the old coordinates in place.
     */
    @Override
    public void updateAddress(String address, String placeId, String photoUrl) {
        llLocationSelected.setVisibility(View.VISIBLE);
        hintLocationTxt.setVisibility(View.GONE);
        txtLocationSet.setVisibility(View.VISIBLE);
        txtLocation.setText(address);
        isLocationSelected = true;
        txtLocationSet.setText(address);
        txtLocationSet.setTextColor(getResources().getColor(R.color.black));
        Log.d("addresss", "addresss" + address + "---" + placeId);
        if (placeId != null)
            getLatLng(placeId);

        // drop the previous location photo before loading the new one
        Iterator<AttachmentModel> iterator = imagesItems.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().isLocationImg()) {
                iterator.remove();
            }
        }

        try {
            if (photoUrl != null) {
                new PostActivity.DownloadTask().execute(stringToURL(photoUrl));
            } else {
                Toast.makeText(this, "location photo not available", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for a malformed string, and that null is passed straight to DownloadTask.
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
     * Keeps the chosen package so uploadPOst can send its tour id.
     */
    @Override
    public void updateTourPackage(TourPackage packageModel) {
        mTourPackage = packageModel;
        llTour.setVisibility(View.VISIBLE);
        txtTour.setText(packageModel.getPostTitle());
    }

    /**
     * Only the feeling name is kept. A null name clears the text, and uploadPOst sends it only
     * when not blank.
     */
    @Override
    public void feelinType(String feelingName, int feelingImg, int feelingId) {
        llFeelingComplete.setVisibility(View.VISIBLE);
        if (feelingName != null) {
            txtFeel.setText(feelingName);
        } else {
            txtFeel.setText("");
        }
    }


    /**
     * Only one friend is kept. A later pick replaces the earlier one, and its ID is sent as
     * "tagfriend".
     */
    @Override
    public void tagFriend(TagFriend mFriend) {
        mTagFriend = mFriend;
        llTagFriend.setVisibility(View.VISIBLE);
        txtTagFriend.setText(mFriend.getName());
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onProgressUpdate(int percentage) {
    }


    /**
     * Downloads a resolved video link into Downloads/My_Video/video.mp4 and uploads it as a video
     * attachment. doInBackground returns the file path, or "" after an IOException.
     */
    public class DownloadTaskVideo extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... f_url) {
            int count;
            try {
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video";
                File file = new File(filePath);
                boolean is_success = file.mkdir();
                URL url = new URL(f_url[0]);
                URLConnection conexion = url.openConnection();
                conexion.connect();
                int lenghtOfFile = conexion.getContentLength();

                Log.e(TAG, "PATh:" + file);
                if (!file.exists()) {
                    file.mkdir();
                }
                // Reads through an 8 KiB buffer and copies in 4 KiB chunks.
                // overwrites any earlier download
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(new File(file, "video.mp4"))) {
                    byte data[] = new byte[4096];

                    int total = 0;
                    while ((count = input.read(data)) != -1) {
                        total += count;
                        output.write(data, 0, count);
                        Log.e(TAG, "Descargando: " + total);
                    }
                }
                return file.getAbsolutePath() + File.separator + "video.mp4";
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // there was an error
            return "";
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String path) {
            // Set even when the download failed, which stops both video link checks from asking
            // again.
            checkviewresult = 1;
            Log.e(TAG, "PATh:" + path);
            File file = new File(path);
            long size = file.length();

            mCoverFile = file;
            type = "video";
            isLocationImg = false;
            uploadImage();
        }
    }


}
