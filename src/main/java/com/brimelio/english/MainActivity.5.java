package com.brimelio.english;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.AttachmentModel;
import com.brimelio.english.Model.LocationModel;
import com.brimelio.english.Model.ToeknModel;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.fragment.VideoPlayerFragment;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.RenderTravelFriendsInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.SwipeDirection;
import com.brimelio.english.utils.UpdateFragment;
import com.brimelio.english.utils.ViewPagerNoSwipe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import billing.Utils;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity  extends BaseActivity implements UpdateFragment, RenderTravelFriendsInterface,ProgressRequestBody.UploadCallbacks {


    private boolean isShowMainLayout;

    private BottomNavigationView bottomNavigationView;
    private MenuItem prevMenuItem;
    public ViewPagerNoSwipe viewPager;
    private VideoPlayerFragment videoPlayerFragment;
    private CommunityFragment blogsFragment;
    private CircleImageView circleProfileMenuImageView;
    public static LinearLayout llMain;
    public File mCoverFile;
    public RelativeLayout activity_new_user_no_post_view,install_app_update_view,activity_main_view;
    public ImageView cross_notification_alert,imgBack_view;
    public Button  update_app_playstore;
    public LinearLayout ll_video_view, ll_picker_view;
    public CardView profilePopup;
    public TextView message;
    public TextView fill;
    public TextView link;
    public ImageView closeIcon;
    public static String notificationType = "";
    public static int positionSelected;
    private ProgressDialog pd;
    public Dialog dialog;
    public ArrayList<AttachmentModel> imagesItems;
    public ArrayList<VideoResponseModel.DataVideo> videosList = new ArrayList<>();
    private String token;
    public int postCountCheck=0;

    private void showUpdateDialog(String title) {
        f.n_2 builder = new f.n_2(this);
        builder.setTitle("BrimeLioVersionCheck");
        builder.a.f = "Your Application Update is AvailabLe";
        builder.b("Update Now", new MainDialogClickListener(this, title, 0));
        builder.a("Later", new DialogOptionClickListener(2));

        builder.a.k = false;

        dialog = builder.c();
    }

    /**
     * Fire-and-forget: a failure is ignored and a success is only logged.
     */
    private void updateLocation(String lat, String lng, String shared, String downloaded, String num_comment, String num_shared, String num_downloaded) {
        APIClient.getClient(this).create(ApiInterface.class).postLocation(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                lat, lng, shared, downloaded, num_comment, num_shared, num_downloaded).enqueue(new Callback<LocationModel>() {
            @Override
            public void onResponse(Call<LocationModel> call, Response<LocationModel> response) {
                if (response.isSuccessful()){
                    Utils.logBuilder(new StringBuilder("").append(lat).append(" "), lng, "testing check");
                }
            }

            @Override
            public void onFailure(Call<LocationModel> call, Throwable t) {
            }
        });
    }

    private void updateLoginTime() {
        APIClient.getClient(this).create(ApiInterface.class).updateLoginTime(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<com.brimelio.english.Model.SessionTimeResponse>() {
            @Override
            public void onResponse(Call<com.brimelio.english.Model.SessionTimeResponse> call, Response<com.brimelio.english.Model.SessionTimeResponse> response) {
                if (response.isSuccessful()){
                    if (response.body().getSuccess().equals(1)){

                    }
                }
            }

            @Override
            public void onFailure(Call<com.brimelio.english.Model.SessionTimeResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the current token field, which must be set before this is called.
     */
    private void updateToken() {
        APIClient.getClient(mContext).create(ApiInterface.class).updateToken(
                prefrences.getUserData().getUserid(),token).enqueue(new Callback<ToeknModel>() {
                    @Override
                    public void onFailure(Call<ToeknModel> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<ToeknModel> call, Response<ToeknModel> response) {
                        if (response.isSuccessful()){
                        }
                    }
                });
    }

    /**
     * Needs mCoverFile and imagesItems set beforehand. On success the returned attachment is
     * appended and AddPost continues the flow. On any error the progress dialog is hidden and a
     * toast is shown.
     */
    private void uploadImage() {
        HashMap<String, RequestBody> maps = new HashMap<>();
        maps.put("username", getRequetBody(prefrences.getUserData().getUsername()));
        maps.put("token", getRequetBody(prefrences.getUserData().getToken()));
        // Passing this as the callback routes upload progress to this activity's UploadCallbacks
        // methods.
        ProgressRequestBody fileBody = new ProgressRequestBody(mCoverFile, this);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo_or_video", mCoverFile.getName(), fileBody);
        APIClient.getClient(this).create(ApiInterface.class).uploadImageVideo(filePart, maps).enqueue(new Callback<AttachmentModel>() {
            @Override
            public void onResponse(Call<AttachmentModel> call, Response<AttachmentModel> response) {
                if (response.isSuccessful()) {
                    AttachmentModel imageItem = new AttachmentModel();
                    imageItem.setAttachmentId(response.body().getAttachmentId());
                    imageItem.setUrl(response.body().getUrl());
                    imagesItems.add(imageItem);
                    AddPost();
                } else {
                    if (pd.isShowing())
                        pd.hide();
                    Toast.makeText(MainActivity.this, "Image Upload Error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<AttachmentModel> call, Throwable t) {
                if (pd.isShowing())
                    pd.hide();
                Toast.makeText(MainActivity.this, "Server Error", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns a filesystem path for a picked image or video, or null when none can be resolved.
     * Document URIs are first mapped to a content or file URI.
     */
    public String getAllImageAndVideoFilePath(Context context, Uri uri) {

        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        if (DocumentsContract.isDocumentUri(context.getApplicationContext(), uri)) {

            if (isExternalStorageDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The document id has the form "volume:relative/path". "primary:DCIM/a.jpg" yields
                // <external storage>/DCIM/a.jpg. The volume part is ignored, and an id without a
                // colon throws here.
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(uri)) {
                String id = DocumentsContract.getDocumentId(uri);
                // The id must be numeric. Long.valueOf throws NumberFormatException otherwise, and
                // nothing here catches it.
                contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));


            } else if (isMediaDocument(uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                // "image:42" selects the images table with _id=42. An unknown type keeps the
                // original URI but still applies the _id selection.
                String[] split = docId.split(":");
                String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {

            String[] proj = {MediaStore.Images.Media.DATA};
            String result = null;

            try {
                // A null cursor or a missing _data column throws inside the try. Both cases end in
                // a null return.
                Cursor cursor = context.getContentResolver().query(contentUri, proj, selection, selectionArgs, null);
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty result leaves result null.
                if (cursor.moveToFirst()) {
                    result = cursor.getString(column_index);
                }

                return result;
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        return null;
    }


    @Override
    public void initComponent() {
        activity_new_user_no_post_view = findViewById(R.id.activity_new_user_no_post_view);
        install_app_update_view = findViewById(R.id.install_app_update_view);
        cross_notification_alert = findViewById(R.id.cross_notification_alert);
        update_app_playstore = findViewById(R.id.update_app_playstore);
        activity_main_view = findViewById(R.id.activity_main_view);
        ll_video_view = findViewById(R.id.ll_video_view);
        ll_picker_view = findViewById(R.id.ll_picker_view);
        imgBack_view = findViewById(R.id.imgBack_view);
        profilePopup = findViewById(R.id.profilePopup);
        message = findViewById(R.id.message);
        fill = findViewById(R.id.fill);
        link = findViewById(R.id.link);
        closeIcon = findViewById(R.id.closeIcon);

        try {
            // A user with no posts sees the onboarding view instead of the main view. If reading
            // the user data throws, the views keep the visibility they had before.
            if ( prefrences.getUserData().getPost_count() == 0) {
                if (postCountCheck<2)
                {
                    activity_new_user_no_post_view.setVisibility(View.VISIBLE);
                    activity_main_view.setVisibility(View.GONE);
                    install_app_update_view.setVisibility(View.GONE);
                }else {
                    activity_new_user_no_post_view.setVisibility(View.VISIBLE);
                    activity_main_view.setVisibility(View.GONE);
                    install_app_update_view.setVisibility(View.GONE);
                }

            } else {
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        imgBack_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                User md = prefrences.getUserData();
                // Storing a post count of 1 makes the next initComponent skip the onboarding view
                // for this user.
                md.setPost_count(1);
                prefrences.setUserData(md);
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        });
        update_app_playstore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brimelio.english")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.brimelio.english")));
                }
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                // The reminder date is stored as text in dd/MM/yyyy form, seven days from now.
                // Because it is day-first, it must be parsed before comparing; string order is not
                // date order.
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                String date_after_2_days = sdf.format(calendar.getTime());
                // The same key is written by both the update button and the close cross, so either
                // action postpones the prompt by the same seven days.
                SharedPreferences settings = getSharedPreferences("prefs_mode", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = settings.edit();
                prefEditor.remove("old_date_invite");
                prefEditor.putString("old_date_invite", date_after_2_days);
                prefEditor.commit();
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        });

        cross_notification_alert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                String date_after_2_days = sdf.format(calendar.getTime());
                SharedPreferences settings = getSharedPreferences("prefs_mode", MODE_PRIVATE);
                SharedPreferences.Editor prefEditor = settings.edit();
                prefEditor.remove("old_date_invite");
                prefEditor.putString("old_date_invite", date_after_2_days);
                prefEditor.commit();
            }
        });
        ll_video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                intent.putExtra("create_stories", "4");
                startActivity(intent);
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        });
        ll_picker_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                intent.putExtra("create_stories", "3");
                startActivity(intent);
                activity_new_user_no_post_view.setVisibility(View.GONE);
                activity_main_view.setVisibility(View.VISIBLE);
                install_app_update_view.setVisibility(View.GONE);
            }
        });
        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                profilePopup.setVisibility(View.GONE);
            }
        });
        link.setOnClickListener(new MainClickListener(this, 0));
        fill.setOnClickListener(new MainClickListener(this, 1));

        llMain = findViewById(R.id.fragment);
        viewPager = findViewById(R.id.viewpager);
        // Swiping is off, so pages change only through the bottom navigation or setCurrentItem
        // calls.
        viewPager.setAllowedSwipeDirection(SwipeDirection.none);
        // Keeping 4 pages on each side alive holds all five pages (indices 0 to 4) in memory.
        // Switching tabs then never rebuilds a fragment or loses its state.
        viewPager.setOffscreenPageLimit(4);
        bottomNavigationView = findViewById(R.id.bottom_navigation);

        circleProfileMenuImageView = findViewById(R.id.profile_bottom_menu);
        loadTimelineProfileIcon(prefrences.getUserData().getPhoto());


        // A notificationType of "true" opens the app on the inbox tab. Any other value, including
        // the empty default, leaves the default page.
        if (notificationType != null) {
            if (notificationType.equalsIgnoreCase("true")) {
                bottomNavigationView.setSelectedItemId(R.id.action_inbox);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The delay lets this run after setupViewPager at the end of initComponent
                        // has attached the adapter. Without it, setting page 3 would happen before
                        // the pager has any pages.
                        viewPager.setCurrentItem(3);

                    }
                }, 500);

            }
        }
        bottomNavigationView.setOnNavigationItemSelectedListener(new MainActivityCallbacks(this));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                positionSelected = position;
                // The strip in llMain is visible only on page 0 and only when isShowMainLayout is
                // set. Every other page hides it.
                if (position == 0) {
                    if (isShowMainLayout) {
                        llMain.setVisibility(View.VISIBLE);
                    }
                } else {
                    llMain.setVisibility(View.GONE);
                }

                // On the first selection there is no previous item yet, so item 0, checked by
                // default, is cleared instead.
                if (prevMenuItem != null)
                    prevMenuItem.setChecked(false);
                else
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                Utils.logDebugValue("onPageSelected: ", position, "page");

                // Page index and menu index must match one to one. getItem throws if the pager has
                // more pages than the menu has items.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
                prevMenuItem = bottomNavigationView.getMenu().getItem(position);
                if (position == 1) {
                    // Page 1 needs a signed-in user. Without one, the task is cleared and the
                    // login screen replaces it.
                    if (prefrences.getUserData() != null) {
                        positionSelected = 1;
                        // The pager is already on page 1 here, so this call does not select a new
                        // page and does not re-enter this listener.
                        viewPager.setCurrentItem(1);
                        removeBadge(bottomNavigationView, R.id.action_blogs);
                    } else {
                        Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
                if (position == 4) {
                    Session.getUpdateLikedToursInterface();
                }

                if (position == 2) {
                    // The video fragment is only asked to resume when there is something to play.
                    if (videosList.size()>0)
                        videoPlayerFragment.onrecallMethod();
                    bottomNavigationView.getMenu().getItem(2).setChecked(true);
                }
                if (position == 3){
                    bottomNavigationView.getMenu().getItem(3).setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupViewPager(viewPager);

    }

    /**
     * Returns to the feed page and asks the community fragment for the timeline. Any exception
     * from the fragment is logged and ignored, so the page switch still stands.
     */
    public void GetPostResultFeedFrag() {
        Log.e("bottom", "0");
        // Without a signed-in user, the task is cleared and the login screen is started instead.
        if (prefrences.getUserData() != null) {

            positionSelected = 0;
            viewPager.setCurrentItem(0);
            try {
                blogsFragment.navigateToTimelineNative();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }

    }


    public void TravPlanCallMethod() {
        viewPager.setCurrentItem(0);
        blogsFragment.navigateToTravPlan();
    }

    @Override
    public void initData() {
        // Page 0 is only forced for a signed-in user.
        if (prefrences.getUserData() != null) {
            viewPager.setCurrentItem(0);
        }
    }

    public void loadTimelineProfileIcon(String profileIconUrl) {

        // The choice uses the stored photo, not the argument. An empty stored photo falls back to
        // the bundled user drawable.
        if (!prefrences.getUserData().getPhoto().equals("")) {
            Glide.with(this).load(profileIconUrl).into(circleProfileMenuImageView);
        } else {
            circleProfileMenuImageView.setBackgroundResource(R.drawable.user);
        }

    }


    /**
     * Pauses video playback before moving to page 1, so it does not keep playing off-screen.
     */
    public void initTravFilterResult() {
        videoPlayerFragment.onPauseCallingView();
        Log.e("bottom", "1");
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        bottomNavigationView.setItemBackgroundResource(R.color.white);
        positionSelected = 1;
        viewPager.setCurrentItem(1);
    }

    /**
     * Shows the popup at most once per window and records the time it was shown, so the next call
     * waits a full window again.
     */
    public void checkCovid(){
        SharedPreferences settings = getSharedPreferences("COVID", MODE_PRIVATE);
        if (settings.getBoolean("NO",false)==true){
            SharedPreferences.Editor covidShown = settings.edit();
            // displayedTime defaults to 0, so the first call on a fresh install always shows the
            // popup in either branch.
            long timeToCheckCovid = settings.getLong("displayedTime", 0);
            // Only users who have the "NO" flag set are checked on a one-day window: 1000 * 60 *
            // 60 * 24 = 86,400,000 ms. A stored time older than that brings the popup back.
            if (timeToCheckCovid < (System.currentTimeMillis() - 1000 * 60 * 60 * 24)) {
                showCovidPopUp();
                covidShown.putLong("displayedTime",System.currentTimeMillis()).commit();

            }
            covidShown.apply();
        }else {
            SharedPreferences.Editor covidShown = settings.edit();
            long timeToCheckCovid = settings.getLong("displayedTime", 0);
            // Everyone else gets a 14-day window: 86,400,000 * 14 = 1,209,600,000 ms. This still
            // fits in an int (max 2,147,483,647), but a factor of 25 or more would overflow before
            // the long subtraction.
            if (timeToCheckCovid < (System.currentTimeMillis() - 1000 * 60 * 60 * 24*14)) {
                showCovidPopUp();
                covidShown.putLong("displayedTime",System.currentTimeMillis()).commit();
            }
            covidShown.apply();
        }
    }


}
