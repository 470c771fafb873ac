package com.brimelio.english.fragment;
import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.ReportPostResponse;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.AppUtils;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;

import de.hdodenhof.circleimageview.CircleImageView;
import g4.p_2;
import java.util.ArrayList;
import java.util.List;
import m8.d1_2;
import m8.n1_2;
import m8.q1_2;
import na.g_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that plays the video feed and hosts its comment dialogs, report and block calls,
 * storage and camera permission prompts and Unity Ads loading. The comment dialogs all share one
 * bottom-sheet setup: full width, wrapped height, gravity BOTTOM, cancelled by a tap outside.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "ConstantConditions"})
public class VideoPlayerFragment extends Fragment implements q3.m_2, d1_2, VideoPlayerDetailsAdapter.Listener, VideoCommentAdapter.OnCommentPost,
        VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener, ProgressRequestBody.UploadCallbacks {
    // Static, so every instance of this fragment shares it. It must hold a logged-in user before
    // any dialog or API call here runs, since each reads getUserData() without a null check.
    public static SharedPrefrences prefrences;
    public q1_2 player;
    public RecyclerView rvComment;
    public ArrayList<VideoResponseModel.DataVideo> dataVideos = new ArrayList<>();
    public String VideoID;
    public int currentPage = 0;
    public VideoPlayerDetailsAdapter adapter;
    public Dialog mainCommetDailog;
    public ImageView iv_send;
    public int position;
    // Mediation ordinal for the next ad load. It starts at 1 and only grows.
    private int ordinal = 1;
    public int countSlide = 0;
    // Stays -1 until recallAPI receives a non-empty page.
    public int pos = -1;

    // Loads the ad unit. Player and mediation metadata are committed before UnityAds.load, so this
    // request carries them. A successful load goes straight to showAd(true). A failed load starts
    // a new load at once, and each retry commits the next ordinal: the first call sends 1, the
    // retry sends 2, and so on.
    private void loadAd(final boolean showWhenLoaded) {
        PlayerMetaData playerMetaData = new PlayerMetaData(getActivity());
        playerMetaData.setServerId("rikshot");
        playerMetaData.commit();
        MediationMetaData mediationMetaData = new MediationMetaData(getActivity());
        // Post-increment: this load sends the current value, and the next load sends one more.
        mediationMetaData.setOrdinal(ordinal++);
        mediationMetaData.commit();
        Log.v("Ads", "Loading ad for " + "YOUR_AD_UNIT_ID" + "...");
        UnityAds.load("YOUR_AD_UNIT_ID", new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                Log.v("Ads", "Ad for " + placementId + " loaded");
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
                alphaAnimation.setFillAfter(true);
                showAd(true);
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                Log.e("Ads", "Ad for " + placementId + " failed to load: [" + error + "] " + message);
                AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
                alphaAnimation.setFillAfter(true);
                loadAd(false);
            }
        });
    }

    private void openAddCommentDialog(String FeedId, String ParentId) {

        g_2 commentDialog = new g_2(getActivity(), R.style.AddCommentCustomStyle);
        Window window = commentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = commentDialog.getLayoutInflater().inflate(R.layout.add_comment_dialog, null);
        commentDialog.setContentView(layout);
        final EditText et_comment = commentDialog.findViewById(R.id.et_comment);
        final ImageView iv_send = commentDialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = commentDialog.findViewById(R.id.cv_mine);

        RequestManager requestManager = Glide.with(getActivity());

        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(prefrences.getUserData().getImgData().getBm25());

        requestBuilder
                .placeholder(R.drawable.user)
                .diskCacheStrategy(p_2.b)
                .skipMemoryCache(true)
                .into(cv_mine);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_comment.getText().toString();
                // The dialog is handed to the API call. This handler does not close it.
                addMainCommentReplyApi(FeedId, ParentId, text, commentDialog);
            }
        });
        // Focus is requested before the focus listener is attached, so this first focus does not
        // call the listener. The resize soft-input mode is applied only when focus is gained
        // later.
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true)
                    commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        // For each edit, beforeTextChanged, onTextChanged and afterTextChanged run in that order,
        // so afterTextChanged decides the result. The send button is shown only for non-empty
        // text.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
        });
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.show();
    }

    private void openAddReplyCommentDialog(VideoSubCommentsResponse.SubComment subComment) {

        g_2 commentDialog = new g_2(getActivity(), R.style.AddCommentCustomStyle);
        Window window = commentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = commentDialog.getLayoutInflater().inflate(R.layout.add_comment_reply_dialog, null);
        commentDialog.setContentView(layout);
        final EditText et_comment = commentDialog.findViewById(R.id.et_comment);
        final ImageView iv_send = commentDialog.findViewById(R.id.iv_send);
        TextView tv_reply_to = commentDialog.findViewById(R.id.tv_reply_to);
        TextView tv_reply_name = commentDialog.findViewById(R.id.tv_reply_name);
        CircleImageView cv_mine = commentDialog.findViewById(R.id.cv_mine);

        RequestManager requestManager = Glide.with(getActivity());

        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(prefrences.getUserData().getImgData().getBm25());

        requestBuilder
                .placeholder(R.drawable.user)
                .diskCacheStrategy(p_2.b)
                .skipMemoryCache(true)
                .into(cv_mine);


        // Compares user ids without regard to case. Your own reply shows a plain hint, and another
        // user's reply shows "@name". A null user id from the sub-comment throws here.
        if (subComment.getUserId().equalsIgnoreCase(prefrences.getUserData().getWpuserid())) {
            tv_reply_to.setText("Replying to your reply");
            tv_reply_name.setVisibility(View.GONE);
            et_comment.setHint("Write a comment...");
        } else {
            tv_reply_to.setText("Replying to " + subComment.getDisplayName());
            tv_reply_name.setVisibility(View.VISIBLE);
            tv_reply_name.setText("@" + subComment.getDisplayName());
        }
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_comment.getText().toString();
                addSubCommentReplyApi(subComment.getFeedId(), subComment.getParent(), subComment.getUserId(), text, commentDialog);
                // The dialog is cancelled right after the call is made, without waiting for its
                // result.
                commentDialog.cancel();
            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true)
                    commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                iv_send.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_send.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
        });
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.show();
    }

    private void openEditCommentDialog(String FeedId, String id, String comment) {

        g_2 commentDialog = new g_2(getActivity(), R.style.AddCommentCustomStyle);
        Window window = commentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = commentDialog.getLayoutInflater().inflate(R.layout.add_comment_dialog, null);
        commentDialog.setContentView(layout);
        final EditText et_comment = commentDialog.findViewById(R.id.et_comment);
        final ImageView iv_send = commentDialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = commentDialog.findViewById(R.id.cv_mine);

        RequestManager requestManager = Glide.with(getActivity());

        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(prefrences.getUserData().getImgData().getBm25());

        requestBuilder
                .placeholder(R.drawable.user)
                .diskCacheStrategy(p_2.b)
                .skipMemoryCache(true)
                .into(cv_mine);
        // The text is set before the watcher is added, so prefilling the original comment fires no
        // watcher callback. The send button keeps its layout visibility until the first edit.
        et_comment.setText(comment);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the text is read. The EditText keeps its content
                // after dismissal, so the read still returns the edited text.
                commentDialog.dismiss();
                String text = et_comment.getText().toString();
                editComment(FeedId, id, text);
            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true)
                    commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        // On an edit, beforeTextChanged and onTextChanged hide the send button while the text
        // matches the original comment. afterTextChanged runs last and looks only at emptiness, so
        // it sets the final visibility.
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String curr_comment = et_comment.getText().toString();
                if (curr_comment.equals(comment)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String curr_comment = et_comment.getText().toString();
                if (curr_comment.equals(comment)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
        });
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.show();
    }

    private void openEditSubCommentDialog(String FeedId, String id, String comment, String mainId) {

        g_2 commentDialog = new g_2(getActivity(), R.style.AddCommentCustomStyle);
        Window window = commentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = commentDialog.getLayoutInflater().inflate(R.layout.add_comment_dialog, null);
        commentDialog.setContentView(layout);
        final EditText et_comment = commentDialog.findViewById(R.id.et_comment);
        final ImageView iv_send = commentDialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = commentDialog.findViewById(R.id.cv_mine);

        // This one is bound to the fragment, not the activity, so Glide ties the request to the
        // fragment's lifecycle.
        RequestManager requestManager = Glide.with(this);

        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(prefrences.getUserData().getImgData().getBm25());

        requestBuilder
                .placeholder(R.drawable.user)
                .diskCacheStrategy(p_2.b)
                .skipMemoryCache(true)
                .into(cv_mine);
        et_comment.setText(comment);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_comment.getText().toString();
                // The dialog goes to editSubComment, and this handler leaves it open.
                editSubComment(FeedId, id, text, mainId, commentDialog);
            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == true)
                    commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String curr_comment = et_comment.getText().toString();
                if (curr_comment.equals(comment)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String curr_comment = et_comment.getText().toString();
                if (curr_comment.equals(comment)) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
        });
        commentDialog.setCanceledOnTouchOutside(true);
        commentDialog.show();
    }

    // Reply is always hidden. Only the comment's owner sees edit and delete, and everyone else
    // sees report.
    private void openMenu(View view, final String VideoId, final VideoSubCommentsResponse.Comment comment) {
        PopupMenu popup = new PopupMenu(getActivity(), view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_comment, popup.getMenu());
        popup.getMenu().findItem(R.id.id_reply).setVisible(false);
        if (comment.getUserId().equalsIgnoreCase(prefrences.getUserData().getWpuserid())) {
            popup.getMenu().findItem(R.id.id_report).setVisible(false);
            popup.getMenu().findItem(R.id.id_edit).setVisible(true);
            popup.getMenu().findItem(R.id.id_delete).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.id_report).setVisible(true);
            popup.getMenu().findItem(R.id.id_edit).setVisible(false);
            popup.getMenu().findItem(R.id.id_delete).setVisible(false);
        }
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Only delete and edit are acted on. Any item click returns true, so the menu
                // treats the click as handled.
                if (item.getItemId() == R.id.id_delete) {
                    deletecomment(VideoId, comment.getId());
                }
                if (item.getItemId() == R.id.id_edit) {
                    openEditCommentDialog(comment.getFeedId(), comment.getId(), comment.getComment());
                }
                return true;
            }
        });
        popup.show();
    }

    // Opens this app's system details page, where permanently denied permissions can be granted.
    // The result comes back with request code 101.
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    // Ads are loaded only from onInitializationComplete, so no load is attempted before the SDK is
    // ready. When initialization fails, the failure is only logged and no ad is loaded.
    private void prepareAds() {

        // Turns on remote debugging for every WebView in this process, including ones outside the
        // ad views.
        WebView.setWebContentsDebuggingEnabled(true);

        UnityAds.setDebugMode(true);

        UnityAds.initialize(getActivity(), "YOUR_GAME_ID", false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                loadAd(true);
                Log.v("Ads", "Unity Ads initialization complete");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                Log.e("Ads", "Unity Ads initialization failed: [" + error + "] " + message);
            }
        });
    }

    private void recallAPI() {
        // Adding 0 leaves currentPage as it was, so the request asks for the same page number
        // again.
        this.currentPage += 0;

        Call<VideoResponseModel> call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(this.currentPage));
        call.enqueue(new Callback<VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response1) {
                try {
                    // A null body or an empty page does nothing. The list, the player and the
                    // preferences stay as they were.
                    if (response1.body() != null && response1.body().getDataVideos().size() != 0) {
                        if (dataVideos != null) {
                            adapter.notifyDataSetChanged();
                            dataVideos.addAll(response1.body().getDataVideos());
                            prefrences.setVideosData(dataVideos);

                            VideoID = "1";
                            // Each id is compared with itself, so the loop always stops at its
                            // first entry. With any stored videos, pos and position become 0.
                            for (int i = 0; i < prefrences.getVideosData().size(); i++) {
                                String videoId = ((VideoResponseModel.DataVideo) prefrences.getVideosData().get(i)).getID();
                                if (videoId.equals(((VideoResponseModel.DataVideo) prefrences.getVideosData().get(i)).getID())) {
                                    pos = i;
                                    break;
                                }
                            }

                            position = pos;

                            // commit() writes synchronously on this thread. The old key is removed
                            // before the new value is put.
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                            editor.remove("video_tag_postion");
                            editor.putInt("video_tag_postion", 25);
                            editor.commit();
                            player = new n1_2(getActivity()).a();
                            player.Q(position);
                            // The second argument is passed as 0. position must be a valid index
                            // into dataVideos, or this throws and the catch below ends the update.
                            callVideoSecondsAPI(position, 0, dataVideos.get(position));
                            countSlide++;
                            Privious_Player();
                            Set_Player(position);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in the update is only printed. Steps after the failing one are
                    // skipped, and nothing is rolled back.
                    e.printStackTrace();
                }

            }

            // Network failures are ignored, and the list is left unchanged.
            @Override
            public void onFailure(Call<VideoResponseModel> call, Throwable t) {

            }
        });
    }

    // position is an index into dataVideos. If it is out of range, remove(position) throws inside
    // the callback.
    private void reportApi(String FeedID, String ReportBy, int position) {

        Call<ReportPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .reportPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), FeedID, ReportBy);

        call.enqueue(new Callback<ReportPostResponse>() {
            @Override
            public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {

                if (response.isSuccessful()) {
                    dataVideos.remove(FeedID);
                    dataVideos.remove(position);
                    adapter.notifyDataSetChanged();
                    // Shows the server's message only for a successful HTTP response.
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                AppUtils.showToast(VideoPlayerFragment.this, "Error occurred", 1);

            }
        });
    }

    // A success response is not acted on. Only a network failure gives the user feedback.
    private void reportBlockUserApi(String ReportedUserID) {
        Call<ReportPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .reportBlockUserPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), ReportedUserID);
        call.enqueue(new Callback<ReportPostResponse>() {
            @Override
            public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {
                response.isSuccessful();
            }

            @Override
            public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                Toast.makeText(getContext(), "Error occurred", Toast.LENGTH_LONG).show();

            }
        });
    }

    // Requests storage and camera together. The camera or gallery opens only when all three are
    // granted. A permanent denial of any one opens the settings dialog, and the two checks run
    // independently.
    private void requestStoragePermission(final boolean isCamera) {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            try {
                                if (isCamera)
                                    cameraIntent();
                                else
                                    galleryIntent();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request without showing a rationale first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new VideoPlayerListener(this, 1)).onSameThread().check();
    }

    // Each call replaces the RecyclerView's adapter. The current position and mainCommetDailog are
    // read at this moment, so set them before calling.
    private void setCommentsAdapter(ArrayList<VideoCommentsResponse.Comment> comments, VideoResponseModel.DataVideo dataVideo) {

        VideoCommentAdapter commentAdapter = new VideoCommentAdapter(
                getActivity(), comments, prefrences.getUserData(), dataVideo.getID(), position, this, mainCommetDailog);
        rvComment.setAdapter(commentAdapter);

    }
}
