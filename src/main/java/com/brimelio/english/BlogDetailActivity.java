/*
 * Hosts a WebView that shows either a selected blog page or a user's timeline page, and also
 * serves the WebView's image upload requests. onCreate runs initComponent, then initData, then
 * initClickListner, and the order matters: initData uses the views, the blog and the searched user
 * that initComponent reads. After the page load starts, onCreate opens MyTimelineActivityNative
 * for the searched user and finishes this activity. MyBrowsers sends every in-page navigation to
 * one fixed page with credentials attached. ChromeClient grants permissions only to the current
 * page's origin and passes a picked or photographed image back to the page through
 * mFilePathCallback, which onActivityResult answers and clears.
 */
package com.brimelio.english;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.Model.BlogDetailController;
import com.brimelio.english.Model.Blogs.Datum;
import com.brimelio.english.Model.searchPeopleModel.UserResult;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.controller.SearchPeopleController;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import billing.Utils;

public class BlogDetailActivity extends com.brimelio.english.Session.BaseActivity {

    private WebView wv1;
    private ProgressDialog pd;
    private Datum blogDetail;
    private StatefulLayout statefulLayout;
    public ImageView ivBack;
    /**
     * Fixed page that MyBrowsers loads in place of any URL the page navigates to; it already ends
     * with a device query, so the appended parameters begin with "&".
     */
    public String url_view = "https://www.app-host.example/English/game-information/?device=app";
    private UserResult searchPeopleData;
    /**
     * "file:" URI string of the temporary image handed to the camera in onShowFileChooser;
     * onActivityResult falls back to it when the result has no data string.
     */
    private String mCameraPhotoPath;
    private static final String TAG = BlogDetailActivity.class.getSimpleName();
    /**
     * Pending callback from the WebView file chooser; onShowFileChooser answers any earlier one
     * with null before replacing it, and onActivityResult answers it and sets it back to null.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Camera output file chosen by the openFileChooser path, set together with mUploadMessage.
     */
    private Uri mCapturedImageURI = null;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Request code that both chooser paths pass to startActivityForResult and that
     * onActivityResult matches against.
     */
    private final static int INPUT_FILE_REQUEST_CODE = 1;


    /**
     * Removes every cookie without waiting on a completion callback, then flushes so the emptied
     * store is also written to storage.
     */
    public static void clearCookies(Context context) {
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
    }

    /**
     * Makes an empty JPEG file in the public Pictures directory for the camera to write into. The
     * prefix is "JPEG_", a timestamp in yyyyMMdd_HHmmss form and "_"; createTempFile adds a unique
     * part and ".jpg", so two calls in the same second still get separate files. A failing mkdirs
     * is caught here, so a missing directory only shows up as the IOException from createTempFile.
     */
    private File createImageFile() throws IOException {
        Context context = getApplicationContext();
        CharSequence text = "createImageFile called";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(context, text, duration);

        Log.e("Tag","======createImageFile called");

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = Utils.concatThree("JPEG_", timeStamp, "_");
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        try
        {
            storageDir.mkdirs();
        }
        catch(Exception e)
        {
          e.printStackTrace();
        }
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    @Override
    public void initComponent() {
        // Reads the blog stored by BlogSearchActivity.onClick and the searched user from shared
        // controllers. blogDetail may be null, and initData uses that to choose which page to
        // load.
        blogDetail = BlogDetailController.get().getDataa();
        searchPeopleData = SearchPeopleController.get().getData();
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        statefulLayout = (StatefulLayout) findViewById(R.id.stateful);
        wv1 = (WebView) findViewById(R.id.webview);


    }

    /**
     * WebViewClient that keeps every navigation inside this WebView and dismisses the progress
     * dialog when a page ends.
     */
    public class MyBrowsers extends WebViewClient {

        private MyBrowsers() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app handled the link, so the clicked URL never
            // loads; url_view with the stored username, token and another device parameter loads
            // instead.
            view.loadUrl(url_view + "&username=" + prefrences.getUserData().getUsername() + "&token=" + prefrences.getUserData().getToken() + "&device=app");

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Logs the URL with the token value masked, so "&token=abc&x=1" is logged as
            // "&token=***&x=1"; String.valueOf turns a null url into "null" so the replace cannot
            // throw.
            Log.e("BlogDetailActivity", "BlogUrl: " + String.valueOf(url).replaceAll("&token=[^&]*", "&token=***"));
            System.out.println("on finish");
            // pd is never assigned in this class, so the check keeps a null dialog from being
            // touched.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();

            }
        }

    }

    @Override
    public void initData() {

        // The pages need JavaScript and DOM storage. LOAD_NO_CACHE makes each load fetch from the
        // network rather than reuse cached copies.
        wv1.setWebViewClient(new MyBrowsers());
        wv1.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        wv1.setWebChromeClient(new ChromeClient());
        wv1.getSettings().setDomStorageEnabled(true);
        wv1.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv1.getSettings().setLoadWithOverviewMode(true);
        wv1.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        wv1.getSettings().setJavaScriptEnabled(true);
        // A stored blog with a URL wins; its URL gets "?device=app" appended. Otherwise the
        // timeline branch runs, which dereferences searchPeopleData, so that user must be set.
        if (blogDetail!=null && blogDetail.getUrl() != null){
            Log.d("ChecekWebView", "initData: "+blogDetail.getUrl() + "?device=app");
            wv1.loadUrl(blogDetail.getUrl() + "?device=app");
        }else{

             String url;
            // The usernames and the token are encoded, so "a b" becomes "a%20b" and characters
            // such as "&" stay inside their value.
            url = "https://www.app-host.example/English/my-time-line/?user=" + Uri.encode(searchPeopleData.getUsername()) + "&username=" + Uri.encode(prefrences.getUserData().getUsername()) + "&token=" + Uri.encode(prefrences.getUserData().getToken()) + "&device=app";
            // Masks the token in the log in the same way as onPageFinished.
            Log.e("timeline_url", "====== " + url.replaceAll(" ", "%20").replaceAll("&token=[^&]*", "&token=***"));
            wv1.loadUrl(url.replaceAll(" ", "%20"));
        }
    }


    @Override
    public void initClickListner() {

    }


    @Override
    public void onActivityResult(
            int requestCode,
            int resultCode,
            Intent intent) {

        Context context = getApplicationContext();
        CharSequence text = "onActivityResult called";
        int duration = Toast.LENGTH_LONG;

        Toast toast = Toast.makeText(context, text, duration);

        Log.e("Tag","======onActivityResult called");

        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == INPUT_FILE_REQUEST_CODE && resultCode == Activity.RESULT_OK)
        {
            {
                if ( null != intent && null != intent.getData())
                {
                    Uri result = intent.getData();
                }
            }
        }

        // Handles the result only while a chooser callback is waiting. results stays null when the
        // user cancels, and passing null tells the WebView that no file was chosen. The callback
        // is then cleared so the next onShowFileChooser does not answer it a second time.
        if (requestCode == INPUT_FILE_REQUEST_CODE && null != mFilePathCallback)
        {
            Uri[] results = null;

            if (Activity.RESULT_OK == resultCode)
            {
                try
                {
                    // With EXTRA_OUTPUT set, the camera can return no intent, so the photo is read
                    // from the path prepared in onShowFileChooser.
                    if (null == intent)
                    {
                        if (null != mCameraPhotoPath)
                        {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }

                        String checker = results.toString();
                        Log.e("ress", checker);

                    }
                    else
                        {
                            // A gallery pick arrives as a data string. Without one, the camera
                            // path is used, and results stays null if neither exists.
                            String dataString = intent.getDataString();
                            if (null != dataString)
                            {
                                results = new Uri[]{Uri.parse(dataString)};
                            }
                            else if (null != mCameraPhotoPath)
                            {
                                results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                            }

                        String checker = String.valueOf(results);
                        Log.e("rest", checker);


                    }
                }
               catch (Exception e)
                {
                    e.printStackTrace();
                    Context context1 = getApplicationContext();
                    CharSequence text1 = "activity :" + e;
                    int duration1 = Toast.LENGTH_LONG;
                    Toast toast1 = Toast.makeText(context1, text1, duration1);
                    toast1.show();
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_scheme);
        initComponent();
        initData();
        initClickListner();
        // Hands off to the native timeline screen with the searched user's id under the "userID"
        // extra. finish only schedules teardown, so the log lines after it still run.
        // searchPeopleData must be non-null here.
        Intent blogsearch_intent = new Intent(mContext, MyTimelineActivityNative.class);
        blogsearch_intent.putExtra("userID", searchPeopleData.getUserid());
        startActivity(blogsearch_intent);
        finish();

        Log.e("BlogDetailActivity","OCAUsername: "   + searchPeopleData.getUsername());
        Log.e("BlogDetailActivity","OnCreateActivity");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the cache's disk files, not only the in-memory cache.
        wv1.clearCache(true);
        wv1.clearHistory();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wv1.canGoBack()) {
            wv1.goBack();
            return true;
        }
        // If it wasn't the Back key or there's no web page history, bubble up to the default
        // system behavior (probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }


    /**
     * WebChromeClient that decides on page permission requests and opens image pickers for file
     * inputs.
     */
    public class ChromeClient extends WebChromeClient {

        @Override
        public void onPermissionRequest(final PermissionRequest request) {
            super.onPermissionRequest(request);
            Context context = getApplicationContext();
            CharSequence text = "onPermissionRequest called";
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            Log.e("Tag","======onPermissionRequest called");

            // Grants every requested resource, but only when the request comes from the page
            // currently shown. Everything else is denied.
            if (isPageOrigin(request.getOrigin())) {
                Log.e("onPermissionRequest","Accepted");
                request.grant(request.getResources());
            } else {
                Log.e("onPermissionRequest","Denied");
                request.deny();
            }
        }

        /**
         * Compares only host and scheme, both case-insensitively, and ignores the port. A page on
         * host "A.example" over https matches an origin "a.example" over https, but not one over
         * http. A null origin, a null page URL or a missing host gives false, because
         * equalsIgnoreCase(null) is false.
         */
        private boolean isPageOrigin(Uri origin) {
            String pageUrl = wv1.getUrl();
            if (origin == null || pageUrl == null) {
                return false;
            }
            Uri page = Uri.parse(pageUrl);
            return page.getHost() != null && page.getHost().equalsIgnoreCase(origin.getHost())
                    && page.getScheme() != null && page.getScheme().equalsIgnoreCase(origin.getScheme());
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress)
        {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePath, WebChromeClient.FileChooserParams fileChooserParams)
        {
            // Answers an earlier pending request with null first, so the WebView is not left
            // waiting on a callback that would be replaced.
            if (mFilePathCallback != null)
            {
                CharSequence text = "onShowFileChooser called";

                Toast toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG);

                Log.e("Tag","======onShowFileChooser called");

                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePath;

            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A camera option is offered only when some app can take the capture intent. If the
            // temp file cannot be made, the camera intent is dropped and only the gallery remains.
            if (takePictureIntent.resolveActivity(getPackageManager()) != null)
            {
                File photoFile = null;
                try
                {
                    photoFile = createImageFile();
                }
                catch (IOException ex)
                {
                    // Error occurred while creating the File

                }

                if (photoFile != null)
                {
                    // The "file:" prefix lets onActivityResult parse the path straight into a file
                    // URI.
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

                }
                else
                {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("image/*");

            Intent[] intentArray;
            if(takePictureIntent != null)
            {
                intentArray = new Intent[]{takePictureIntent};
            }
            else
            {
                // An empty array keeps EXTRA_INITIAL_INTENTS present when only the gallery picker
                // is offered.
                intentArray = new Intent[0];
            }

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

            // Returning true tells the WebView that mFilePathCallback will be answered later,
            // which happens in onActivityResult.
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
            return true;
        }

        /**
         * Single-URI chooser that stores uploadMsg and prepares a camera target named "IMG_" plus
         * the current milliseconds plus ".jpg" in a subfolder of Pictures.
         */
        public  void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
        {
            Context context = getApplicationContext();
            CharSequence text = "openFileChooser called";
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            Log.e("Tag","======openFileChooser called");

           // Update message
            mUploadMessage = uploadMsg;

            // Create AndroidExampleFolder at sdcard
            File imageStorageDir = new File(
                    Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES)
                    , "AndroidExampleFolder");

            // Creates the subfolder only when it is missing. Later calls reuse it.
            if (!imageStorageDir.exists()) {
                // Create AndroidExampleFolder at sdcard
                imageStorageDir.mkdirs();
            }

            // Create camera captured image file path and name
            File file = new File(
                    imageStorageDir + File.separator + "IMG_"+ String.valueOf(System.currentTimeMillis()) + ".jpg");

            mCapturedImageURI = Uri.fromFile(file);

            // Camera capture image intent
            final Intent captureIntent = new Intent(
                    android.provider.MediaStore.ACTION_IMAGE_CAPTURE);

            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT,  mCapturedImageURI);

            // Create file chooser intent
            Intent contentSelectionIntent1 = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent1.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent1.setType("image/*");

            // createChooser wraps the gallery picker, and the camera intent is added as an extra
            // first choice, so one dialog offers both.
            Intent chooserIntent = Intent.createChooser(contentSelectionIntent1, "Image Chooser");

            // Add captured image in the chooser
            Parcelable[] intentParcels2 = { captureIntent };
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentParcels2);

           // Launch Activity for Result
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

        }

        /**
         * Three-argument form that delegates to the two-argument one; capture is not passed on.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg,
                                    String acceptType,
                                    String capture)
        {
            Context context = getApplicationContext();
            CharSequence text = "openFileChooser called";
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            Log.e("Tag","======openFileChooser called");

            openFileChooser(uploadMsg, acceptType);
        }

        /**
         * One-argument form that delegates with an empty accept type.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg)
        {
            openFileChooser(uploadMsg, "");

            Context context = getApplicationContext();
            CharSequence text = "openFileChooser called";
            int duration = Toast.LENGTH_LONG;

            Toast toast = Toast.makeText(context, text, duration);
            Log.e("Tag","======openFileChooser called");
        }
    }

}
