package com.brimelio.english.fragment;

import network.ContentType;
import network.ResponseContent;
import network.SupportClickListener;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import billing.BillingUpdateListener;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.karumi.dexter.listener.DexterError;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.SearchPeopleAdapter;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.ExceptionResponseModel;
import com.brimelio.english.Model.ReportPostResponse;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.ads.TestUserAdsResponse;
import com.brimelio.english.Model.searchPeopleModel.UserResult;
import com.brimelio.english.R;
import com.brimelio.english.ResponseUtils;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.Security;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.Utility;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.vungle.warren.Vungle;

import adcallback.PlayAdListener;
import aderror.AdError;
import de.hdodenhof.circleimageview.CircleImageView;
import dialogs.NciCommentDialog;
import imagecache.DiskCachePolicy;
import java.io.IOException;
import java.util.ArrayList;
import permissions.PermissionRequester;
import permissions.PermissionResult;
import player.PlayerCommands;
import player.PlayerEventListener;
import player.VideoPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Video feed fragment that handles reporting, comments, follow requests, view and share tracking,
 * and ads. Every API call reads the username and token from the static prefrences, so it must be
 * set before any of them run.
 */
public class VideoPlayerFragment extends Fragment implements BillingUpdateListener, PlayerEventListener, VideoPlayerDetailsAdapter.Listener, VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener, ProgressRequestBody.UploadCallbacks {
    /**
     * Static, so every instance of this fragment shares the same session object.
     */
    public static SharedPrefrences prefrences;
    private PublisherInterstitialAd interstitialAd;
    public ImageView iv_send;
    private PopupMenu popup;
    public VideoPlayer privious_player;
    public SearchPeopleAdapter searchPeopleAdapter;
    /**
     * Slide counter that showInterstitial resets to 0, but only when an interstitial is actually
     * shown.
     */
    public int countSlide=0;

    public ArrayList<UserResult> arraylistpeople = new ArrayList<UserResult>();
    /**
     * Text of the last chosen report reason. It stays set after the dialog closes and is
     * overwritten by the next report.
     */
    public String getValuereportResult = "";

    /**
     * Shows the report dialog. Besides the plain report, options 10 to 12 also block the post's
     * author, and option 13 also marks the video as not interested.
     */
    public void reportPopUP(VideoResponseModel.DataVideo videoResult, int position) {

        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.report_ui_popup_alertview);

        getActivity().getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Button reportbtn1 = (Button) dialog.findViewById(R.id.send_report_btn);
        Button cancel = (Button) dialog.findViewById(R.id.cancel_btn);

        final RadioGroup radioGroup_Select = dialog.findViewById(R.id.radioGroup_Select);
        final RadioButton send_report_btn = (RadioButton) dialog.findViewById(R.id.report_1);
        final RadioButton report_2 = (RadioButton) dialog.findViewById(R.id.report_2);
        final RadioButton report_3 = (RadioButton) dialog.findViewById(R.id.report_3);
        final RadioButton report_4 = (RadioButton) dialog.findViewById(R.id.report_4);
        final RadioButton report_5 = (RadioButton) dialog.findViewById(R.id.report_5);
        final RadioButton report_6 = (RadioButton) dialog.findViewById(R.id.report_6);
        final RadioButton report_7 = (RadioButton) dialog.findViewById(R.id.report_7);
        final RadioButton report_8 = (RadioButton) dialog.findViewById(R.id.report_8);
        final RadioButton report_9 = (RadioButton) dialog.findViewById(R.id.report_9);
        final RadioButton report_10 = (RadioButton) dialog.findViewById(R.id.report_10);
        final RadioButton report_11 = (RadioButton) dialog.findViewById(R.id.report_11);
        final RadioButton report_12 = (RadioButton) dialog.findViewById(R.id.report_12);
        final RadioButton report_13 = (RadioButton) dialog.findViewById(R.id.report_13);


        reportbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int selectedId = radioGroup_Select.getCheckedRadioButtonId();
                // getCheckedRadioButtonId returns -1 when nothing is checked, so any non-positive
                // id means no reason was picked.
                if (selectedId > 0) {

                    if (send_report_btn.isChecked()) {
                        getValuereportResult = send_report_btn.getText().toString();
                    } else if (report_2.isChecked()) {
                        getValuereportResult = report_2.getText().toString();
                    } else if (report_3.isChecked()) {
                        getValuereportResult = report_3.getText().toString();
                    } else if (report_4.isChecked()) {
                        getValuereportResult = report_4.getText().toString();
                    } else if (report_5.isChecked()) {
                        getValuereportResult = report_5.getText().toString();
                    } else if (report_6.isChecked()) {
                        getValuereportResult = report_6.getText().toString();
                    } else if (report_7.isChecked()) {
                        getValuereportResult = report_7.getText().toString();
                    } else if (report_8.isChecked()) {
                        getValuereportResult = report_8.getText().toString();
                    } else if (report_9.isChecked()) {
                        getValuereportResult = report_9.getText().toString();
                    } else if (report_10.isChecked()) {
                        getValuereportResult = report_10.getText().toString();
                        // Reasons 10 to 12 send a block request for the author and then fall
                        // through to the normal report below.
                        reportBlockUserApi(videoResult.getPostAuthor());
                    } else if (report_11.isChecked()) {
                        getValuereportResult = report_11.getText().toString();
                        reportBlockUserApi(videoResult.getPostAuthor());
                    } else if (report_12.isChecked()) {
                        getValuereportResult = report_12.getText().toString();
                        reportBlockUserApi(videoResult.getPostAuthor());
                    } else if (report_13.isChecked()) {
                        getValuereportResult = report_13.getText().toString();
                        // Reason 13 sends both the not-interested request and the normal report
                        // below.
                        reportVideoNotInterestedApi(videoResult.getID(), position);
                    }

                    // Every "?" is removed from the reason text before it is sent, e.g. "Is this
                    // spam?" is sent as "Is this spam".
                    String reason = getValuereportResult.replace("?", "");
                    reportApi(videoResult.getID(), reason, position);
                    dialog.dismiss();

                } else {
                    ResponseUtils.showToast(VideoPlayerFragment.this, "Please select reason first", Toast.LENGTH_SHORT);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();


    }

    /**
     * Both branches ask for the same three permissions. They differ only in which handler gets the
     * result: Android 11 (API 30, R) and later go to handlePermissionSdk30.
     */
    public void requestPermissions() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new PermissionRequester(this)
                    .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(permissionResult -> onPermissionResultSdk30(this, permissionResult));
        } else {
            new PermissionRequester(this)
                    .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(permissionResult -> onPermissionResultLegacy(this, permissionResult));
        }
    }

    @Override
    public void onAvailableCommandsChanged(PlayerCommands availableCommands) {
    }


    /**
     * Plays a Vungle ad only if one is ready for the placement. Otherwise nothing happens and the
     * video keeps playing.
     */
    public void showAdsVungle(int position) {
        String placementId = "YOUR_VUNGLE_PLACEMENT_ID";

// If an ad is available, it will play
        if (Vungle.canPlayAd(placementId)) {
            Vungle.playAd(placementId, null, new PlayAdListener() {
                @Override
                public void creativeId(String creativeId) {
                }

                @Override
                public void onAdStart(String placementId) {

                    // Pauses the current video while the ad is on screen, so privious_player must
                    // not be null when an ad starts.
                    privious_player.setPlayWhenReady(false);

                }

                @Override
                public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

                    // Resumes the video when the ad ends, whether or not it was fully watched or
                    // clicked.
                    privious_player.setPlayWhenReady(true);
                }


                @Override
                public void onAdEnd(String placementId) {

                }

                @Override
                public void onAdViewed(String placementId) {
                }

                @Override
                public void onError(String placementId, AdError error) {
                }

                @Override
                public void onAdClick(String placementId) {
                }

                @Override
                public void onAdRewarded(String placementId) {
                }


                @Override
                public void onAdLeftApplication(String placementId) {
                }
            });
        }


    }


    /**
     * Turns an error body into a toast with the server's msg. No toast appears when msg is null,
     * and parse or read failures are only logged.
     */
    public void showExceptionError(ResponseContent errorBody) {
        try {
            ExceptionResponseModel exceptionResponseModel = (ExceptionResponseModel) Utility.jsonToPojo(errorBody.string(), ExceptionResponseModel.class);
            if (exceptionResponseModel.getMsg() != null)
                Toast.makeText(getActivity(), "" + exceptionResponseModel.getMsg(), Toast.LENGTH_SHORT).show();

        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Shows the interstitial ad once it has loaded
    public void showInterstitial(int pos) {
        // If the ad has not loaded yet, nothing is shown and countSlide keeps its value, so the
        // caller can try again on a later slide.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            countSlide=0;

        }
    }


    //=======================================================================================================================================================================//
    //==================================================================ShowPopupMenu========================================================================================//
    //=======================================================================================================================================================================//
    public void show_popup(View v) {

        // Both menu items below need the camera permission check to pass first; if it fails, the
        // tap does nothing.
        popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_popup_menu_image, popup.getMenu());
        popup.show();

        // The listener is attached after show(), which still works because item clicks can only
        // happen after the menu is visible.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override

            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.selectImage:
                        if (Utility.checkCameraPermission(getContext())) {
                            galleryIntent();
                        }
                        break;

                    case R.id.take_photo:
                        try {
                            if (Utility.checkCameraPermission(getContext())) {
                                cameraIntent();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
                return true;
            }
        });
    }

    //=======================================================================================================================================================================//
    //============================================================openAddCommentDialog=======================================================================================//
    //=======================================================================================================================================================================//

    private void openAddCommentDialog(String postId, TextView ParentTextView, ImageView reply, TextView commentview, VideoResponseModel.DataVideo dataVideo) {
        // Bottom-anchored comment sheet. Window attributes are changed before setContentView so
        // they apply when the dialog first lays out.
        NciCommentDialog dialog = new NciCommentDialog(getActivity(), R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        // Clears the dim flag so the video behind the sheet stays undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, and only as tall as its
        // content.
        window.setLayout(-1, -2);
        dialog.setContentView(R.layout.add_comment_dialog);

        ListView tag_filter_people = (ListView) dialog.findViewById(R.id.tag_another_username);
        EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
        ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);

        // The adapter wraps the shared arraylistpeople list, so changes to that list show up in
        // the tag suggestions.
        searchPeopleAdapter = new SearchPeopleAdapter(getActivity(), arraylistpeople);
        tag_filter_people.setAdapter(searchPeopleAdapter);

        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        // Skips both disk and memory caches so a changed profile photo appears without an old
        // cached copy.
        Glide.with(getActivity())
                .load(VideoPlayerFragment.prefrences.getUserData().getUser_photo())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCachePolicy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);


        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The typed text is passed as is; the send button is hidden while the field is
                // empty, so an empty comment can only be sent if the layout starts with the button
                // visible.
                addMainCommentApi(postId, et_comment.getText().toString(), ParentTextView, reply, commentview, dataVideo);
                dialog.dismiss();
            }
        });
        et_comment.requestFocus();

        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                iv_send.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                iv_send.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged runs last for each edit, so this decides the final visibility
                // over the two callbacks above.
                if (editable.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
        });

        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Resize mode keeps the input field above the soft keyboard once it has focus.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }


    //=======================================================================================================================================================================//
    //======================================================UnFollowApi======================================================================================================//
    //=======================================================================================================================================================================//


    private void UnFollowApi(VideoResponseModel.DataVideo dataVideo) {
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        // The last argument "0" requests an unfollow; followApi sends "1" on the same endpoint.
        Call<CommentPostResponse> call = cr.followerRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), dataVideo.getPostAuthor(), "0");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, retrofit2.Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {

                    // Both branches show the same toast. The duration 1 equals Toast.LENGTH_LONG.
                    if (response.body().getAction().equalsIgnoreCase("Unfollowed"))
                        ResponseUtils.showToast(VideoPlayerFragment.this, "Unfollowed successfully.", 1);
                    else{
                        ResponseUtils.showToast(VideoPlayerFragment.this, "Unfollowed successfully.", 1);
                    }
                }


            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {

            }
        });
    }


    private void callVideShareApi(String postId) {
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        // "social" is sent as the share channel for this post.
        Call<VideoClickResponse> call = cr.recordSocialShare(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId, "social");
        call.enqueue(new Callback<VideoClickResponse>() {
            @Override
            public void onResponse(Call<VideoClickResponse> call, retrofit2.Response<VideoClickResponse> response) {
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                }


            }

            @Override
            public void onFailure(Call<VideoClickResponse> call, Throwable t) {

            }
        });
    }


    private void callVideoClickApi(String postId) {
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<VideoClickResponse> call = cr.recordVideoClick(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId);
        call.enqueue(new Callback<VideoClickResponse>() {
            @Override
            public void onResponse(Call<VideoClickResponse> call, retrofit2.Response<VideoClickResponse> response) {
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                }


            }

            @Override
            public void onFailure(Call<VideoClickResponse> call, Throwable t) {

            }
        });
    }


    private void callVideoSecondsAPI(long watchedSecond, long totalDuration, VideoResponseModel.DataVideo videoResult) {

        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        // The endpoint takes total duration before watched seconds, the reverse of this method's
        // parameter order; both are sent as decimal strings.
        Call<VideoClickResponse> call = cr.recordVideoPlayProgress(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoResult.getID(), Long.toString(totalDuration), Long.toString(watchedSecond));
        call.enqueue(new Callback<VideoClickResponse>() {
            @Override
            public void onResponse(Call<VideoClickResponse> call, retrofit2.Response<VideoClickResponse> response) {
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {

                }


            }

            @Override
            public void onFailure(Call<VideoClickResponse> call, Throwable t) {

            }
        });
    }


    private void followApi(VideoResponseModel.DataVideo videoPostResult) {

        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = cr.followerRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoPostResult.getPostAuthor(), "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, retrofit2.Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {

                    // Both "followed" and "Following" count as success. Any other action shows no
                    // toast, and a failed call is silent.
                    if (response.body().getAction().equalsIgnoreCase("followed"))
                        ResponseUtils.showToast(VideoPlayerFragment.this, "Followed successfully.", Toast.LENGTH_LONG);
                    else if (response.body().getAction().equalsIgnoreCase("Following"))
                        ResponseUtils.showToast(VideoPlayerFragment.this, "Followed successfully.", Toast.LENGTH_LONG);


                }


            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {

            }
        });
    }

    private SharedPreferences getPreferenceObject() {
        // Mode 0 is MODE_PRIVATE. The "purchase" flag below lives in this "MyPref" file.
        return getActivity().getSharedPreferences("MyPref", 0);
    }

    private boolean getPurchaseValueFromPref() {
        // Defaults to false when nothing has been saved yet.
        return getPreferenceObject().getBoolean("purchase", false);
    }

    // Negative button of the settings dialog: just closes it
    private static void handleSettingsDialogCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    // Static bridges that forward callbacks to the instance handlers
    public static void onPermissionResultLegacy(VideoPlayerFragment receiver, PermissionResult result) {
        try {
            // Any checked exception from the handler is passed to rethrowUnchecked, so it can
            // leave the lambda without a throws clause.
            receiver.handlePermissionLegacy(result);
        } catch (Throwable throwable) {
            // The throw keyword lets the compiler treat this path as always ending in an
            // exception.
            throw rethrowUnchecked(throwable);
        }
    }

    public static void onCameraPermissionError(VideoPlayerFragment receiver, DexterError error) {
        receiver.handleCameraPermissionError(error);
    }

    public static void onPermissionResultSdk30(VideoPlayerFragment receiver, PermissionResult result) {
        try {
            receiver.handlePermissionSdk30(result);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    public static void onSettingsDialogPositive(VideoPlayerFragment receiver, DialogInterface d, int w) {
        receiver.handleSettingsDialogPositive(d, w);
    }

    private void reportVideoNotInterestedApi(String id, int position) {
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<ReportPostResponse> call = cr.reportNotInterestedVideo(
                VideoPlayerFragment.prefrences.getUserData().getUsername(),
                VideoPlayerFragment.prefrences.getUserData().getToken(),
                id);
        call.enqueue(new Callback<ReportPostResponse>() {
            @Override
            public void onResponse(Call<ReportPostResponse> call, retrofit2.Response<ReportPostResponse> response) {
                if (response.isSuccessful()) {
                }

            }


            @Override
            public void onFailure(Call<ReportPostResponse> call, Throwable t) {

            }
        });
    }


    public static void onSettingsDialogCancel(DialogInterface d, int w) {
        handleSettingsDialogCancel(d, w);
    }

    private void savePurchaseValueToPref(boolean value) {
        // commit() writes synchronously, so the flag is on disk before this returns.
        getPreferenceEditObject().putBoolean("purchase", value).commit();
    }

    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            // An IOException during verification counts as an invalid signature and never as a
            // pass.
            return Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Sends the same follow request ("1") as followApi but gives the user no feedback on any
     * result.
     */
    public void FollowingCountIncreseAPI(VideoResponseModel.DataVideo videoPostResult) {
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = cr.followerRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoPostResult.getPostAuthor(), "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, retrofit2.Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body().getAction().equalsIgnoreCase("followed")) {

                    } else if (response.body().getAction().equalsIgnoreCase("Following")) {

                    }
                }


            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {

            }
        });
    }




    public SupportClickListener getRequetBody(String s) {
        // Wraps a plain string as a multipart/form-data part for upload requests.
        return SupportClickListener.create(ContentType.parse("multipart/form-data"), s);
    }

    public void getUserTestAds() {
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<TestUserAdsResponse> call = cr.getTestUserAds();
        call.enqueue(new Callback<TestUserAdsResponse>() {
            @Override
            public void onResponse(Call<TestUserAdsResponse> call, retrofit2.Response<TestUserAdsResponse> response) {
                try {
                    // Any exception while reading the body, such as a null account list, is caught
                    // and logged instead of ending the callback.
                    if (response.isSuccessful() && !response.body().getAccounts().isEmpty()) {
                        for (int i = 0; i < response.body().getAccounts().size(); i++) {
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TestUserAdsResponse> call, Throwable t) {

            }
        });
    }

    //=======================
    //   Unity Advertisement
    //=======================

    private void showAd(boolean showAgain) {
        // Shows a Unity ad; failures are only logged, so playback flow is not blocked by a failed
        // ad.
        UnityAds.show(getActivity(), "YOUR_AD_PLACEMENT_ID", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.e("Ads", "onUnityAdsShowFailure: " + error + " - " + message);
            }

            @Override
            public void onUnityAdsShowStart(final String placementId) {
                Log.v("Ads", "onUnityAdsShowStart: " + placementId);
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                Log.v("Ads", "onUnityAdsShowClick: " + placementId);
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                Log.v("Ads", "onUnityAdsShowComplete: " + placementId);
                new AlphaAnimation(1.0f, 1.0f).setFillAfter(true);
                // Once an ad completes, the next one is loaded with loadAd(true).
                loadAd(true);
            }


        });
    }

    @Override
    public void onCommentDelete(String commentId, Integer type) {

    }


}
