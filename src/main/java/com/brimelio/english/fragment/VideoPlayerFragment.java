/*
 * Runs a full-screen video feed that pages one item at a time, builds a new ExoPlayer for each
 * visible item and reports clicks and watch progress to the server through Retrofit. The feed
 * lives in dataVideos and is copied into the static prefrences store. The follow, suggested,
 * refresh, startup and resume paths all replace it, set position, save it under video_tag_postion
 * and call Privious_Player before Set_Player. commentBox builds a comment dialog whose views are
 * shared fields; comment, reply and edit bottom sheets call back into the API methods, which
 * reload that dialog. Sheets on the fragment layout handle reporting, gifting coins, and boosting
 * a post with an uploaded image paid for on a web page or through an in-app purchase flow built
 * inline from billing client fields. Most requests read the username and token from prefrences,
 * which onCreateView creates, so those requests can only run after it.
 */
package com.brimelio.english.fragment;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.EndoreseListViewAdapter;
import com.brimelio.english.Adapter.GiftPriceViewListAdapter;
import com.brimelio.english.Adapter.SearchPeopleAdapter;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.currencyModel.GiftPriceType;
import com.brimelio.english.Model.currencyModel.RateData;
import com.brimelio.english.Model.searchPeopleModel.UserResult;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.AppUtils;
import billing.AcknowledgeListener;
import billing.BillingClient;
import billing.BillingResult;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import com.google.android.exoplayer2.SimpleExoPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import androidx.annotation.NonNull;
import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.internal.play_billing.zzz;
import com.karumi.dexter.listener.DexterError;
import com.brimelio.english.Model.CommentLikeDislikeResponse;
import com.brimelio.english.ResponseUtils;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import billing.BillingClientImpl;
import billing.BillingResponseCode;
import billing.BuyIntentParams;
import billing.BundleTask;
import billing.SkuDetailsParams;
import billing.SkuDetailsQueryTask;
import billing.SkuDetailsResponseListener;
import billing.SkuWrapper;
import billing.TaskCallable;
import purchase.OldPurchaseInfo;
import results.BillingResultBuilder;
import com.tbruyelle.rxpermissions2.Permission;
import app.camera.ProductDetailsParamsBuilder;
import android.Manifest;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brimelio.english.Model.ReportPostResponse;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.google.android.exoplayer2.Player;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ListView;
import androidx.fragment.app.FragmentActivity;
import com.google.android.exoplayer2.ui.PlayerView;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Session.Application;
import java.util.HashMap;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import android.os.Environment;
import com.android.billingclient.api.Purchase;
import com.brimelio.english.utils.DownloadManager;
import billing.AcknowledgeParams;
import com.theartofdev.edmodo.cropper.CropImage;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import json.ApiErrorHandler;
import android.content.ActivityNotFoundException;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import com.brimelio.english.VideoPickerActivity;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.VideoClickResponse;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.brimelio.english.Model.ExceptionResponseModel;
import com.brimelio.english.Model.ads.TestUserAdsResponse;
import com.brimelio.english.comman.Security;
import com.brimelio.english.utils.Utility;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAdsShowOptions;
import com.vungle.warren.Vungle;
import adcallback.PlayAdListener;
import errors.AdError;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.os.AsyncTask;
import androidx.core.content.FileProvider;
import java.io.BufferedInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Fragment for a video and its comments. It edits comments and replies, likes comments, picks
 * images from the gallery, records the storage permission result and starts an in-app purchase
 * through the billing client.
 *
 * Fragment that plays the video feed and hosts its comment dialogs, report and block calls,
 * storage and camera permission prompts and Unity Ads loading. The comment dialogs all share one
 * bottom-sheet setup: full width, wrapped height, gravity BOTTOM, cancelled by a tap outside.
 *
 * Fragment that plays the videos in dataVideos, opens a bottom comment dialog for a video and
 * uploads sponsored posts. It registers itself as a player listener and as the callback for the
 * comment adapters, downloads and upload progress.
 *
 * Full-screen vertical video feed that pages one video at a time. It also hosts the bottom sheets
 * for gifting coins, boosting a post with PayPal or in-app billing, and uploading a boost image.
 * Upload and download progress arrive through the implemented callbacks.
 *
 * Full-screen video feed screen. It also listens for list-row actions, comment posts, file
 * downloads, upload progress and Play Billing purchase updates, so all of those callbacks arrive
 * here on the fragment.
 *
 * Video feed fragment that handles reporting, comments, follow requests, view and share tracking,
 * and ads. Every API call reads the username and token from the static prefrences, so it must be
 * set before any of them run.
 *
 * Handles comment, sub-comment and follow callbacks from the adapters by passing them to the
 * matching API or dialog methods. It also receives player and transfer events.
 */
@SuppressWarnings({"ResultOfMethodCallIgnored", "ConstantConditions"})
public class VideoPlayerFragment extends Fragment implements PurchasesUpdatedListener, Player.Listener, VideoPlayerDetailsAdapter.Listener, VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener, ProgressRequestBody.UploadCallbacks {

    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    // Static, so every instance shares the store that the latest onCreateView built. It is null
    // before then, and the API helpers read the username and token through it, so none of them may
    // run first.
    public static SharedPrefrences prefrences;
    // listDetailVideo is the paged feed from the fragment layout. rvComment and rv_sub_comment are
    // rebound by commentBox to the newest comment dialog, so they always point at the last dialog
    // opened.
    public RecyclerView listDetailVideo, rvComment, rv_sub_comment;

    // Holds the image-source menu from the last show_popup call; openMenu builds its own local
    // menu instead.
    private PopupMenu popup;
    // Pull-to-refresh wrapper of the feed; its listener in onCreateView loads the next page and
    // replaces the list with it.
    public SwipeRefreshLayout refreshLayout_video;
    public RecyclerView endorese_payment_list;
    public CircleImageView cv_user;
    public Button filterButton;
    // Views inside the comment dialog, rebound by each commentBox call, so getSubCommentApi and
    // the add and edit callbacks write into whichever dialog was built last.
    public TextView tv_suggested_flag_txt_view,
            tvCount,
            tvComment,
            tv_like,
            tv_dislike,
            tv_comment_text,
            tv_add_comment,
            tv_name,
            tv_time;

    public TextView tv_follow_showing_view;
    public ImageView dot,
            iv_close_view,
            iv_send,
            iv_more;

     // gift_price_available_balance shows the coin balance; send_coins_to_user treats a text of
     // "0" or "" as having no coins and sends the user to the payment sheet.
     public TextView tv_reply_count, gift_price_available_balance;
    public String VideoID;
    // position is the index of the video to play, copied from pos by each fetch and by onResume.
    // onPause writes the player's millisecond position into it, so between onPause and the next
    // onResume it holds a time, not an index. check_pause_video comes from prefs key
    // video_player_pause (default 1): 1 makes onCreateView fetch another page, 2 makes Set_Player
    // start paused once and then sets it to 1.
    public int position, check_pause_video;

     // Post text for the boost upload; paymentoptionButton refuses to upload while it is empty and
     // uploadProfileImage sends it as post_content.
     public EditText add_txt_post_content;
     public RelativeLayout upload_img_click, google_pay_option3, paypal_payment_option1;
     public ImageView iv_back;
     public TextView upload_img_title_txt;
     // Bottom sheets of the fragment layout. Each click handler shows one or none of them, hides
     // the others and toggles fb_video to match, so only one sheet is open at a time.
     public LinearLayout bottom_popup_payment, bottom_popup_gift_send, bottom_popup_payment_options, bottom_popup_process_update;
    public Button paymentoptionButton, paymentNextButton, send_coins_to_user;
    public RelativeLayout credit_card_payment_option2;
    public RecyclerView gift_send_listview;
    public RelativeLayout view_endorses_btn, view_no_followed_banner, view_report_btn;

    // Read from prefs key video_post_count. 0 shows the feed with the suggested tab styled as
    // active; any other value lets countcheck choose between the feed and the no-follow banner.
    public int check_video_postcount;
    // Follower count from video_check_follower for a signed-in user, 1 for a guest. When
    // check_video_postcount is non-zero, a value of 0 or less shows view_no_followed_banner
    // instead of the feed.
    public int countcheck;
    // The video and adapter index from the last onReportSubmit; view_report_btn passes both to
    // reportPopUP.
    public VideoResponseModel.DataVideo adapdataVideo;
    public Context context;
    // Set by onComment. addMainReplyCommentApi and editComment use it to rebuild or reload the
    // comment dialog after a change, rather than any value passed to them.
    public VideoResponseModel.DataVideo videoData;
    // Set by onGiftSendClick; send_coins_to_user sends the gift to this video's post author.
    private VideoResponseModel.DataVideo giftVideoData;
    // Post id returned by the boost upload in uploadProfileImage; the web payment URL carries it
    // so the payment refers to that post.
    public String post_id_View ="";


    // Same file name that getPreferenceObject and getPreferenceEditObject open, where the purchase
    // flag is kept under "purchase".
    public static final String PREF_FILE = "MyPref";
    public static final String PURCHASE_KEY = "purchase";
    public static final String PRODUCT_ID = "test";
    // Last comment count string from a post response. It is static, so it holds the most recent
    // count posted from any instance.
    public static String commentCount = "0";

     // Incremented each time a player is switched; showInterstitial resets it to 0 when an
     // interstitial actually shows.
     public int countSlide = 0;
    public LinearLayout bottom_popup_menu;



    public FloatingActionButton fb_video;
    public EndoreseListViewAdapter endoreseListViewAdapter;


    public static final int MIN_BUFFER_DURATION = 2000;
    public static final int MAX_BUFFER_DURATION = 5000;
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 2000;
    // Feed adapter built once in onCreateView on dataVideos; the fetches refill that same list and
    // notify this adapter.
    public VideoPlayerDetailsAdapter adapter;

    // showInterstitial shows this only when it is non-null and loaded.
    private PublisherInterstitialAd interstitialAd;

    // The feed list. Fetches clear and refill it in place, so the adapter, which holds this
    // instance, sees the change. onCreateView may swap in the stored list before the adapter is
    // built.
    public ArrayList<VideoResponseModel.DataVideo> dataVideos = new ArrayList<>();
    // Starts at 0. Besides its use by the scroll listener and the refresh, onCreateView increments
    // it when check_pause_video is 1 and onFollowingClickVideo sets it to 1 or 2.
    public int currentPage = 0;

    private final String defaultGameId = "YOUR_UNITY_GAME_ID";
    private final String interstitialPlacementId = "YOUR_AD_UNIT_ID";
    private final String rewardedPlacementId = "YOUR_AD_UNIT_ID";
    // Cyclic progress bar of the fragment layout, shown while feed requests, the boost upload and
    // share downloads run.
    private ProgressBar progressBar;
    public List<Object> mRecyclerViewItems = new ArrayList<>();
    // Static vertical manager of listDetailVideo; Set_Player asks it for the laid-out row of the
    // video it plays.
    public static LinearLayoutManager layoutManager;
    // Set true only by the permission results; once true, fb_video opens the video picker instead
    // of asking for permissions.
    private boolean isStoragePermissionAllow;

    public SwipeRefreshLayout swipe_comment, swipe_sub_comment;
    public LinearLayout lout_main_comment, lout_sub_comment, lout_reply;
    // The dialog from the last commentBox call, handed to each VideoCommentAdapter that
    // setCommentsAdapter builds.
    public Dialog mainCommetDailog;
    // Created by each commentBox and reused by every getSubCommentApi load in that dialog.
    public VideoSubCommentAdapter videoSubCommentAdapter;
    // Loader shown by commentBox and hidden by getCommentsApi in both its callbacks.
    public  LinearLayout progressbarLayout;

    public String appNameTitle = "";
    // Starts true, but onCreateView sets it to false. The scroll listener and the READY handling
    // in Set_Player prepare ads only while it is true.
    private boolean canSeeAds = true;
    private int addCountVisibleTotal = 15;
    public boolean checkads = false;
    public ArrayList<UserResult> arraylistpeople = new ArrayList<>();
    // Counts READY states across every player built by Set_Player; see the trace in its state
    // handler.
    private int videoWatchCount = 0;
    // Text of the checked reason in reportPopUP, kept between reports.
    public String getValuereportResult = "";
    // Index found by the fetch loops; -1 until one of them runs over a non-empty list.
    public int pos = -1;
    // Short dynamic link from onShare, filled in asynchronously. DownloadTask puts whatever this
    // holds when the download ends into the share text.
    public String link = "";
    public int adapterpos = 0;
    // 0 until the first page change or onrecallMethod restores the saved video_tag_postion; after
    // that both play currentPage.
    public int pauseNewPosition = 0;
    public GiftPriceViewListAdapter giftPriceViewListAdapter;
    // resultView is 1 after an image is picked in onActivityResult, and 0 after an upload starts
    // or a page changes; the scroll listener branches on it. option_selected is 1 for the web
    // payment row, 2 for the card or in-app rows, 0 when none was tapped.
    public int checkViewResult, resultView, option_selected = 0;




    public SearchPeopleAdapter searchPeopleAdapter;
    // Passed to MediationMetaData.setOrdinal and incremented after each loadAd, so the first load
    // sends 1 and the next 2.
    private int ordinal = 1;
    // Backing lists of the boost-rate and gift grids. They are cleared and refilled in place, so
    // the adapters built on them in onCreateView keep seeing the same instances.
    private List<RateData> userRateDataResult = new ArrayList<>();
    private List<GiftPriceType> userGiftPriceCointResult = new ArrayList<>();
    // Values from the last tapped tile: views and price of a boost rate, coins and name of a gift.
    // priceViewlikeCount becomes the upload's sponsered_amount and the payment URL's price;
    // giftcoinsTotal starts as "0".
    public String likeViewCount = "", priceViewlikeCount = "", giftcoinsTotal = "0", giftcoinName = "";
    // Request codes for onActivityResult: 0 for the camera, 1 for the gallery.
    public int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    // Cache file written from the picked image; paymentoptionButton uploads it and checks that it
    // exists with a non-empty name.
    public File imageFileonPay;
     // Built in onCreateView without a connection; paymentNextButton builds and connects a new one
     // when this one is not ready.
     private BillingClient billingClient;


    // Stores the purchase and restarts the activity once it is acknowledged
    public AcknowledgeListener ackPurchase = new AcknowledgeListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            // Only code 0 counts as acknowledged. The flag is committed before recreate, so the
            // restarted activity and fragment already read it.
            if (billingResult.responseCode == 0) {
                savePurchaseValueToPref(true);
                AppUtils.showToast(VideoPlayerFragment.this, "Item Purchased", 0);
                getActivity().recreate();
            }
        }
    };

    // Updates the shown count and the matching video's comment count from a broadcast
    private BroadcastReceiver mReceiverCommentsCount = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The count string is the one addMainCommentApi broadcasts, the same value it
                // already showed in the dialog.
                String count = intent.getStringExtra("count");
                // parseInt throws on a null or non-numeric extra, and the catch below swallows it
                // before any list update. "1" shows "1 Comment", "5" shows "5 Comments".
                if (Integer.parseInt(count) > 1) {
                    tvComment.setText(count + " Comments");
                } else {
                    tvComment.setText(count + " Comment");
                }
                String videoId = intent.getStringExtra("id");
                // Every item with a matching ID is updated, not only the first; the ID compare
                // ignores case.
                for (int i = 0; i < dataVideos.size(); i++) {
                    if (videoId.equalsIgnoreCase(dataVideos.get(i).getID())) {
                        dataVideos.get(i).setCommentCount(Integer.parseInt(count));
                    }
                }
                adapter.updateList(dataVideos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    // Posts a top-level comment with parent "0" and a final flag "0", where replies send a parent
    // id and "1". On success it updates the count header, broadcasts the new count so
    // mReceiverCommentsCount updates the feed item, and reloads the list through
    // getPulltoRefreshCommentsApi.
    private void addMainCommentApi(String videoId, String comment, TextView tvCount, ImageView dot, TextView tvComment, final VideoResponseModel.DataVideo dataList) {

        ((BaseActivity) getActivity()).showProgressbar();
        Call<CommentPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                        videoId,
                        comment,
                        "0",
                        "0");

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        commentCount = response.body().getComment_count();
                        // valueOf throws on a non-numeric count; nothing here catches it, so the
                        // broadcast, reload and toast below would not run.
                        if (Integer.valueOf(commentCount) > 1) {
                            tvComment.setText(commentCount + " Comments");
                        } else {
                            tvComment.setText(commentCount + " Comment");
                        }
                        try {
                            // The receiver in this fragment listens for this action, so the feed's
                            // comment count for videoId changes as well.
                            Intent intent = new Intent("UpdateCommentCount");
                            intent.putExtra("count", commentCount);
                            intent.putExtra("id", videoId);
                            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reloads the comments; that method also hides the activity progress bar,
                        // so it is hidden twice on this path.
                        getPulltoRefreshCommentsApi(videoId, tvCount, dot, tvComment, dataList);
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
                    // Parses the error body for a msg field and toasts it when present.
                    showExceptionError(response.errorBody());
                }

                ((BaseActivity) getActivity()).hideProgressBar();

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
            }
        });
    }

    // Posts a reply to a reply. openAddReplyCommentDialog passes the typed text in the comId slot,
    // so the request carries video id, text, parent id, flag "1" and the replied-to user id in
    // that order. On success it toasts and dismisses the dialog without reloading the reply list.
    private void addSubCommentReplyApi(String vidId, String parentid, String userId, String comId, Dialog dailog) {
        ((BaseActivity) context).showProgressbar();

        Call<CommentPostResponse> call;
        Log.e("addSubCommentApi", vidId + " " + parentid);
        call = APIClient.getClient(context).create(ApiInterface.class)
                .subCommentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), vidId, comId, parentid, "1", userId
                );

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getSuccess() == 1) {
                        Log.d("addSubComentApi success", parentid);
                        Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                        dailog.dismiss();
                    }
                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) context).hideProgressBar();
            }
        });
    }

    /**
     * Posts the text typed in the holder's reply box with colorid as the parent id. On success it
     * hides the holder's comment row and rebuilds the comment box from the videoData field, not
     * from any argument.
     */
    private void addMainReplyCommentApi(String videoId, String colorid, Integer pos, VideoCommentAdapter.MyViewHolder holder, Dialog dailog) {
        ((BaseActivity) getActivity()).showProgressbar();
        Call<CommentPostResponse> call;
        Log.d("addMainReplyCommentApi", videoId + colorid);
        // The text is read from the row's reply box when the request is built; colorid goes in as
        // the parent id with flag "1".
        call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, holder.etComment.getText().toString(), colorid, "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    // logAndGetBody returns the body, cast here; its success flag must be 1 for
                    // the row to close and the dialog to be rebuilt.
                    if (((CommentPostResponse) AppUtils.logAndGetBody(response, "VideoDetailSlideActivit")).getSuccess() == 1) {
                        Log.e("VideoFragment", response.body().getMsg());
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                        dailog.dismiss();
                        holder.llComment.setVisibility(View.GONE);
                        commentBox(videoData);
                    }
                }
                ((BaseActivity) getActivity()).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
                Log.e("VideoFragment", String.valueOf(t.getMessage()));

            }
        });
    }

    // Posts a reply under a main comment from openAddCommentDialog, with no progress bar. On
    // success it updates the count header, dismisses the sheet and reloads the replies of parentid
    // so the new one appears; on failure only a log line is written and the sheet stays open with
    // its text.
    private void addMainCommentReplyApi(String vidId, String parentid, String comment, final Dialog dailog) {
        Call<CommentPostResponse> call;
        Log.d("addMainReplyCommentApi", vidId + parentid);
        call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .commentPost(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        vidId,
                        comment,
                        parentid,
                        "1");

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (((CommentPostResponse) AppUtils.logAndGetBody(response, "videoDetailslider")).getSuccess() == 1) {
                        Log.e("videoDetailslider", response.body().getMsg());
                        commentCount = response.body().getComment_count();
                        if (Integer.valueOf(commentCount) > 1) {
                            tvComment.setText(commentCount + " Comments");
                        } else {
                            tvComment.setText(commentCount + " Comment");
                        }
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                        dailog.dismiss();
                        // Reloading switches the dialog to the sub panel and rebinds its
                        // listeners; see getSubCommentApi.
                        getSubCommentApi(vidId, parentid);
                    }


                }

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Log.e("videoDetailslider", String.valueOf(t.getMessage()));

            }
        });
    }

    private void adsCode() {
        // nextInt(2) returns 0 or 1: 0 tries the interstitial, 1 initializes and loads Unity Ads.
        int randomNum = new Random().nextInt(2);
        if (randomNum == 0) {
            showInterstitial(0);
        } else if (randomNum == 1) {
            prepareAds();
        } else {
            showAdsVungle(0);
        }

    }


    // Loads page currentPage of the general feed and replaces dataVideos with it;
    // onFollowingClickVideo sets currentPage to 2 before calling this. An empty page or a null
    // body leaves the current list as it is.
    private void callingSuggestedVideoAPI() {

        progressBar.setVisibility(View.VISIBLE);

        Call<VideoResponseModel> call;
        call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .video_list(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(), Integer.toString(currentPage));
        call.enqueue(
                new Callback<VideoResponseModel>() {
                    @Override
                    public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                        try {
                            if (response.body() != null) {
                                progressBar.setVisibility(View.GONE);

                                // The replace sequence below is shared by every fetch path: scroll
                                // to the top, clear the stored copy, clear and notify, refill,
                                // store, pick the index, save it, then set up the player for it.
                                if (response.body().getDataVideos().size() != 0) {
                                    if (dataVideos != null) {
                                        // Scrolls first so row 0 is laid out when Set_Player looks
                                        // it up.
                                        listDetailVideo.scrollToPosition(0);
                                        // Storing null and then the refilled list replaces the
                                        // stored copy in two writes.
                                        prefrences.setVideosData(null);
                                        if (dataVideos.size() > 0) {
                                            dataVideos.clear();
                                        }
                                        // Notifying after the clear lets the adapter drop the old
                                        // rows before the new ones are added.
                                        adapter.notifyDataSetChanged();
                                        dataVideos.addAll(response.body().getDataVideos());
                                        prefrences.setVideosData(dataVideos);
                                        VideoID = "1";
                                        // Each item's ID is compared with itself, so for a
                                        // non-null first ID the loop stops at index 0 and pos
                                        // becomes 0.
                                        for (int i = 0; i < prefrences.getVideosData().size(); i++) {
                                            if (prefrences.getVideosData().get(i).getID().equals(prefrences.getVideosData().get(i).getID())) {
                                                pos = i;
                                                break;
                                            }
                                        }
                                        position = pos;
                                        // Key video_tag_postion, spelled this way throughout, is
                                        // what the scroll listener, onrecallMethod and the opening
                                        // scroll read back.
                                        SharedPreferences preferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        editor.remove("video_tag_postion");
                                        editor.putInt("video_tag_postion", position);
                                        editor.commit();

                                        // seekTo(int, long) takes position as the media item index
                                        // and 0 as milliseconds; Set_Player then builds another
                                        // player and assigns it to the same field.
                                        player = new SimpleExoPlayer.Builder(getActivity()).build();
                                        player.seekTo(position, 0);
                                        int k = position;
                                        // The index goes in as watchedSecond and 0 as the total
                                        // duration.
                                        callVideoSecondsAPI(k, 0, dataVideos.get(k));
                                        countSlide++;

                                        // Releases the player Set_Player recorded last before the
                                        // new one takes over the view.
                                        Privious_Player();
                                        Set_Player(position);
                                    }
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Any exception, for example from getActivity() after the fragment is
                            // detached, is only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                        try {
                            progressBar.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }


    // Deletes depth-first: children go first, so the directory is empty when its own delete runs.
    // It returns false at the first child that fails and leaves the rest. For My_Video holding
    // video_view.mp4, the file is deleted, then the folder.
    public static boolean deleteDir(File dir) {
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        // The directory is now empty so delete it
        return dir.delete();

    }

    // Deletes a comment by id and toasts the server message; the comment list is not reloaded
    // here.
    private void deletecomment(String vidId, String cmntId) {

        ((BaseActivity) getActivity()).showProgressbar();
        Call<CommentPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .deleteComment(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                        vidId, cmntId);

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
                ((BaseActivity) getActivity()).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
            }
        });
    }

    // Encodes the bitmap as PNG, whose quality argument Android ignores because PNG is lossless,
    // then as Base64 text with DEFAULT flags, which wraps lines.
    private String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encodedImage;
    }

    // Reverses bitmapToString: decodes the Base64 text and writes the PNG bytes to a new cache
    // file named with the current millisecond time, so each pick gets its own file. On IOException
    // the trace is printed and the File is returned anyway.
    private  File convertStringToByteToFile(String imageData) {
        File file = new File(getActivity().getCacheDir(), new StringBuilder("Sibii").append(System.currentTimeMillis()).append(".png").toString());
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(Base64.decode(imageData, Base64.DEFAULT));
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return file;
    }

    // Without EXTRA_OUTPUT the camera app returns only a small bitmap in the "data" extra, which
    // onActivityResult reads for REQUEST_CAMERA.
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    // Editor for the "MyPref" file, the same one getPreferenceObject reads.
    private SharedPreferences.Editor getPreferenceEditObject() {
        SharedPreferences preferences = getActivity().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
        return preferences.edit();
    }





    // Sends the new text for commentId. On success it reloads comments with the dialog views and
    // videoData left by the last commentBox and onComment, not with values tied to this call.
    private void editComment(String videoId, String commentId , String comment) {
        ((BaseActivity) getActivity()).showProgressbar();
        Log.d("editComment", videoId + commentId);

        Call<CommentPostResponse> call = APIClient.getClient(getActivity())
                .create(ApiInterface.class)
                .editComments(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        videoId,
                        commentId,
                        comment);

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    CommentPostResponse commentPostResponse = (CommentPostResponse) ResponseUtils.logAndGetBody(response, "videoSlide editComment");
                    if (commentPostResponse.getSuccess() == 1) {
                        Log.e("videoSlide editComment", response.body().getMsg());

                        ResponseUtils.showToast(VideoPlayerFragment.this, "Reply edited", Toast.LENGTH_LONG);
                                getCommentsApi(videoId, tvCount, dot, tvComment, videoData);
                    }
                }
                ((BaseActivity) getActivity()).hideProgressBar();


            }

            @Override
            public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
                Log.e("VideoFrag editComment", String.valueOf(t.getMessage()));
            }
        });
    }

    // Sends the new reply text through the same edit endpoint as editComment; on success it closes
    // the sheet and reloads the replies of main_comment_id, so the sub panel shows the change.
    private void editSubComment(String videoId, String commentId , String comment , String main_comment_id , Dialog dialog) {
        ((BaseActivity)context).showProgressbar();
        Log.d("editSubComment", videoId + commentId);

        Call<CommentPostResponse> call = APIClient.getClient(getActivity())
                .create(ApiInterface.class)
                .editComments(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        videoId,
                        commentId,
                        comment);

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    CommentPostResponse commentPostResponse = (CommentPostResponse) ResponseUtils.logAndGetBody(response,
                            "videoslide editSubCom");
                    if (commentPostResponse.getSuccess() == 1) {
                        Log.e("videoslide editSubCom", response.body().getMsg());

                        ResponseUtils.showToast(VideoPlayerFragment.this, "Reply edited", Toast.LENGTH_LONG);

                        dialog.dismiss();
                        getSubCommentApi(videoId, main_comment_id);

                    }
                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                ((BaseActivity) context).hideProgressBar();
                Log.e("videoslide editSubCom", String.valueOf(t.getMessage()));
            }
        });
    }

    // Enables the button and runs an alpha animation from 1 to 1 with fill-after, which replaces
    // any earlier animation so the button ends fully opaque.
    private void enableButton(Button btn) {
        btn.setEnabled(true);
        final Animation enableAnimation = new AlphaAnimation(1.0f, 1.0f);
        enableAnimation.setFillAfter(true);
        btn.startAnimation(enableAnimation);
    }

    // Opens any image picker through a chooser; the result comes back under SELECT_FILE.
    private void galleryIntent()
    {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"),SELECT_FILE);
    }


    // Queries details for the single in-app product "test", then builds and launches the purchase
    // flow inside the listener. The block at the end of this method dispatches the query; the
    // listener runs when it completes or fails.
    private void initiatePurchase() {

        List<String> skuList = new ArrayList<>();
        skuList.add("test");
        List<String> skuarraylist = new ArrayList<String>(skuList);
        // Captures the client for the query; the listener reads the field again when it launches,
        // by which time paymentNextButton may have replaced it.
        BillingClient client = this.billingClient;

        SkuDetailsParams params = new SkuDetailsParams();
        params.skuType = "inapp";
        params.skuList = skuarraylist;

        // Only code 0 with at least one result launches a flow; code 0 with no results toasts that
        // the item was not found, and any other code toasts the debug message.
        SkuDetailsResponseListener listener = new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                if (billingResult.responseCode == 0) {
                    if (list != null && list.size() > 0) {
                        // Builds the purchase request for the first SKU found
                        ProductDetailsParamsBuilder flowBuilder = new ProductDetailsParamsBuilder();
                        SkuDetails skuDetails = list.get(0);
                        // With exactly one sku added, hasSkuDetails is true, and the fresh
                        // builder's product list decides which of the checks below can fire.
                        ArrayList selectedSkus = new ArrayList<>();
                        selectedSkus.add(skuDetails);
                        flowBuilder.skuDetailsList = selectedSkus;
                        boolean hasSkuDetails = !selectedSkus.isEmpty();
                        List productParams = (List) flowBuilder.productDetailsParamsList;
                        boolean hasProductParams = productParams != null && !productParams.isEmpty();
                        // Exactly one of the two lists must be non-empty: neither throws, and both
                        // throws.
                        if (!hasSkuDetails && !hasProductParams) {
                            throw new IllegalArgumentException("Details of the products must be provided.");
                        }
                        if (hasSkuDetails && hasProductParams) {
                            throw new IllegalArgumentException("Set SkuDetails or ProductDetailsParams, not both.");
                        }
                        if (!hasSkuDetails) {
                            android.support.v4.media.c_2.B(((List) flowBuilder.productDetailsParamsList).get(0));
                            if (((List) flowBuilder.productDetailsParamsList).size() > 0) {
                                android.support.v4.media.c_2.B(((List) flowBuilder.productDetailsParamsList).get(0));
                                throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                            }
                            throw null;
                        }
                        // A null sku entry is rejected before any of its fields are read.
                        if (((ArrayList) flowBuilder.skuDetailsList).contains(null)) {
                            throw new IllegalArgumentException("SKU cannot be null.");
                        }
                        // The same-type and same-package checks only run with more than one sku,
                        // so with the single sku here they are skipped. Skus of type
                        // play_pass_subs are exempt from both.
                        if (((ArrayList) flowBuilder.skuDetailsList).size() > 1) {
                            SkuDetails firstSku = (SkuDetails) ((ArrayList) flowBuilder.skuDetailsList).get(0);
                            String firstType = firstSku.getType();
                            List typeSkus = (ArrayList) flowBuilder.skuDetailsList;
                            int typeCount = typeSkus.size();
                            for (int index = 0; index < typeCount; index++) {
                                SkuDetails otherSku = (SkuDetails) typeSkus.get(index);
                                if (!firstType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs")
                                        && !firstType.equals(otherSku.getType())) {
                                    throw new IllegalArgumentException("SKUs should have the same type.");
                                }
                            }
                            String firstPackage = firstSku.b.t("packageName");
                            List packageSkus = (ArrayList) flowBuilder.skuDetailsList;
                            int packageCount = packageSkus.size();
                            for (int index = 0; index < packageCount; index++) {
                                SkuDetails otherSku = (SkuDetails) packageSkus.get(index);
                                if (!firstType.equals("play_pass_subs") && !otherSku.getType().equals("play_pass_subs")
                                        && !firstPackage.equals(otherSku.b.t("packageName"))) {
                                    throw new IllegalArgumentException("All SKUs must have the same package name.");
                                }
                            }
                        }

                        // hasSkuPackageName becomes true when the first sku's b.t("packageName")
                        // result is non-empty; later it counts as an extra buy parameter.
                        BuyIntentParams buyParams = new BuyIntentParams();
                        boolean hasPackageName;
                        if (hasSkuDetails && !((SkuDetails) ((ArrayList) flowBuilder.skuDetailsList).get(0)).b.t("packageName").isEmpty()) {
                            hasPackageName = true;
                        } else {
                            if (hasProductParams) {
                                android.support.v4.media.c_2.B(((List) flowBuilder.productDetailsParamsList).get(0));
                                throw null;
                            }
                            hasPackageName = false;
                        }
                        buyParams.hasSkuPackageName = hasPackageName;
                        buyParams.accountId = (String) flowBuilder.accountId;
                        buyParams.profileId = (String) flowBuilder.profileId;
                        OldPurchaseInfo oldPurchase = (OldPurchaseInfo) flowBuilder.subscriptionUpdate;
                        boolean hasOldPurchase;
                        // TextUtils.isEmpty(null) returns true, so hasOldPurchase depends only on
                        // the builder's purchase token and hasExternalTransaction is false.
                        if (TextUtils.isEmpty((String) oldPurchase.purchaseToken) && TextUtils.isEmpty(null)) {
                            hasOldPurchase = false;
                        } else {
                            hasOldPurchase = true;
                        }
                        boolean hasExternalTransaction = !TextUtils.isEmpty(null);
                        if (hasOldPurchase && hasExternalTransaction) {
                            throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                        }
                        // Unless the old purchase is marked optional, an empty token throws here.
                        if (!oldPurchase.oldPurchaseOptional && !hasOldPurchase && !hasExternalTransaction) {
                            throw new IllegalArgumentException("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                        }
                        // The BillingResultBuilder carries the old token in message and the
                        // proration mode in code; a non-zero code later counts as an extra buy
                        // parameter.
                        BillingResultBuilder subscriptionUpdate = new BillingResultBuilder();
                        subscriptionUpdate.message = (String) oldPurchase.purchaseToken;
                        subscriptionUpdate.code = oldPurchase.prorationMode;
                        buyParams.subscriptionUpdate = subscriptionUpdate;
                        ArrayList chosenSkus = (ArrayList) flowBuilder.skuDetailsList;
                        // A new list is made, so later changes to the builder's list do not reach
                        // buyParams.
                        buyParams.skuDetailsList = chosenSkus != null ? new ArrayList<>(chosenSkus) : new ArrayList<>();
                        buyParams.offerPersonalized = flowBuilder.offerPersonalized;
                        List chosenProducts = (List) flowBuilder.productDetailsParamsList;
                        buyParams.productDetailsParamsList = chosenProducts != null ? zzu.zzk(chosenProducts) : zzu.zzl();

                        //Launch the billing flow
                        BillingClient activeClient = VideoPlayerFragment.this.billingClient;
                        Activity activity = VideoPlayerFragment.this.getActivity();
                        BillingClientImpl purchaseClient = (BillingClientImpl) activeClient;
                        // A client that is not ready reports SERVICE_DISCONNECTED and no flow
                        // starts.
                        if (!purchaseClient.isReady()) {
                            purchaseClient.reportResult(BillingResponseCode.SERVICE_DISCONNECTED);
                        } else {
                            ArrayList purchaseSkus = new ArrayList<>();
                            purchaseSkus.addAll(buyParams.skuDetailsList);
                            List productList = buyParams.productDetailsParamsList;
                            SkuDetails purchaseSku = (SkuDetails) zzz.zza(purchaseSkus, null);
                            android.support.v4.media.c_2.B(zzz.zza(productList, null));
                            String productId = purchaseSku.b.t("productId");
                            String skuType = purchaseSku.getType();
                            // Capability checks run in this order: subscriptions, extra buy
                            // parameters, multi-item, product details. The first unsupported one
                            // reports its code and stops. For example a sku with a non-empty
                            // package name sets hasSkuPackageName, so a client without
                            // extra-params support stops at the second check.
                            if (skuType.equals("subs") && !purchaseClient.subscriptionsSupported) {
                                zzb.zzo("BillingClient", "Current client doesn't support subscriptions.");
                                purchaseClient.reportResult(BillingResponseCode.SUBSCRIPTIONS_NOT_SUPPORTED);
                            } else if ((buyParams.accountId != null || buyParams.profileId != null
                                    || buyParams.subscriptionUpdate.code != 0 || buyParams.hasSkuPackageName
                                    || buyParams.offerPersonalized)
                                    && !purchaseClient.buyIntentExtraParamsSupported) {
                                zzb.zzo("BillingClient", "Current client doesn't support extra params for buy intent.");
                                purchaseClient.reportResult(BillingResponseCode.EXTRA_PARAMS_NOT_SUPPORTED);
                            } else if (purchaseSkus.size() > 1 && !purchaseClient.multiItemPurchaseSupported) {
                                zzb.zzo("BillingClient", "Current client doesn't support multi-item purchases.");
                                purchaseClient.reportResult(BillingResponseCode.MULTI_ITEM_NOT_SUPPORTED);
                            } else if (!productList.isEmpty() && !purchaseClient.productDetailsSupported) {
                                zzb.zzo("BillingClient",
                                        "Current client doesn't support purchases with ProductDetails.");
                                purchaseClient.reportResult(BillingResponseCode.PRODUCT_DETAILS_NOT_SUPPORTED);
                            } else {
                                Future future;
                                // With extra-params support the task gets a full Bundle of sku
                                // lists; without it only the product id and type are passed.
                                if (purchaseClient.buyIntentExtraParamsSupported) {
                                    Bundle bundle = zzb.zzf(buyParams, purchaseClient.iabV9Supported,
                                            purchaseClient.bundleOptionEnabled, purchaseClient.bundleExtraOptionEnabled,
                                            purchaseClient.libraryVersion);
                                    // For each sku the offer token, offer id, offer type and doc
                                    // id are collected at the same index; the offer token falls
                                    // back to the offer_id_token key when the first lookup is
                                    // empty.
                                    if (!purchaseSkus.isEmpty()) {
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> offerIds = new ArrayList<>();
                                        ArrayList<Integer> offerTypes = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        boolean hasOfferIdTokens = false;
                                        boolean hasOfferIds = false;
                                        boolean hasOfferTypes = false;
                                        boolean hasSerializedDocIds = false;
                                        for (SkuDetails sku : (ArrayList<SkuDetails>) purchaseSkus) {
                                            if (!sku.b.t("skuDetailsToken").isEmpty()) {
                                                skuDetailsTokens.add(sku.b.t("skuDetailsToken"));
                                            }
                                            String offerIdToken = sku.b.t("offerIdToken");
                                            if (offerIdToken.isEmpty()) {
                                                offerIdToken = sku.b.t("offer_id_token");
                                            }
                                            String offerId = sku.b.t("offer_id");
                                            int offerType = sku.b.p("offer_type");
                                            String serializedDocId = sku.b.t("serializedDocid");
                                            offerIdTokens.add(offerIdToken);
                                            // Each flag turns true once any entry is non-empty,
                                            // and then the whole list goes into the bundle, so
                                            // indices stay aligned with purchaseSkus. Two skus
                                            // where only the second has an offer id give ["", id].
                                            hasOfferIdTokens |= !TextUtils.isEmpty(offerIdToken);
                                            offerIds.add(offerId);
                                            hasOfferIds |= !TextUtils.isEmpty(offerId);
                                            offerTypes.add(Integer.valueOf(offerType));
                                            hasOfferTypes |= offerType != 0;
                                            hasSerializedDocIds |= !TextUtils.isEmpty(serializedDocId);
                                            serializedDocIds.add(serializedDocId);
                                        }
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (hasOfferIdTokens) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        }
                                        if (hasOfferIds) {
                                            bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                                        }
                                        if (hasOfferTypes) {
                                            bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                                        }
                                        if (hasSerializedDocIds) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        // The first sku is the main item; the rest go to
                                        // additionalSkus along with their types.
                                        if (purchaseSkus.size() > 1) {
                                            ArrayList<String> additionalSkus = new ArrayList<>(purchaseSkus.size() - 1);
                                            ArrayList<String> additionalSkuTypes = new ArrayList<>(purchaseSkus.size() - 1);
                                            for (int index = 1; index < purchaseSkus.size(); index++) {
                                                additionalSkus.add(((SkuDetails) purchaseSkus.get(index)).b.t("productId"));
                                                additionalSkuTypes.add(((SkuDetails) purchaseSkus.get(index)).getType());
                                            }
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    } else {
                                        ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                                        ArrayList<String> offerIdTokens = new ArrayList<>();
                                        ArrayList<String> serializedDocIds = new ArrayList<>();
                                        if (productList.size() > 0) {
                                            android.support.v4.media.c_2.B(productList.get(0));
                                            throw null;
                                        }
                                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                                        if (!skuDetailsTokens.isEmpty()) {
                                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                                        }
                                        if (!serializedDocIds.isEmpty()) {
                                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                                        }
                                        if (!additionalSkus.isEmpty()) {
                                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                                        }
                                    }
                                    // A bundle with offer tokens needs offer-token support;
                                    // otherwise the code is reported and the flow stops.
                                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !purchaseClient.offerIdTokenSupported) {
                                        purchaseClient.reportResult(BillingResponseCode.OFFER_TOKEN_NOT_SUPPORTED);
                                        return;
                                    }
                                    boolean hasSkuPackage;
                                    // The sku package name is added when present and also steers
                                    // the API version chosen below.
                                    if (!TextUtils.isEmpty(purchaseSku.b.t("packageName"))) {
                                        bundle.putString("skuPackageName", purchaseSku.b.t("packageName"));
                                        hasSkuPackage = true;
                                    } else {
                                        hasSkuPackage = false;
                                    }
                                    if (!TextUtils.isEmpty(null)) {
                                        bundle.putString("accountName", null);
                                    }
                                    // When the activity was started with PROXY_PACKAGE, that
                                    // package and its version name go into the bundle; an unknown
                                    // package is recorded as "package not found".
                                    Intent intent = activity.getIntent();
                                    if (intent == null) {
                                        zzb.zzo("BillingClient", "Activity's intent is null.");
                                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                                        bundle.putString("proxyPackage", proxyPackage);
                                        try {
                                            bundle.putString("proxyPackageVersion",
                                                    purchaseClient.applicationContext.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            bundle.putString("proxyPackageVersion", "package not found");
                                        }
                                    }
                                    // Picks the buy intent API level the connected service supports
                                    int apiVersion = purchaseClient.productDetailsSupported && !productList.isEmpty() ? 17
                                            : purchaseClient.skuPackageNameSupported && hasSkuPackage ? 15
                                            : purchaseClient.iabV9Supported ? 9 : 6;
                                    // The buy task is scheduled on the client's executor with a
                                    // 5000 ms timeout, its results posted to the client's UI
                                    // handler.
                                    future = purchaseClient.runAsync(new BundleTask(purchaseClient, apiVersion, productId, skuType, buyParams, bundle),
                                            5000L, null, purchaseClient.uiHandler);
                                } else {
                                    future = purchaseClient.runAsync(new TaskCallable(1, purchaseClient, productId, skuType),
                                            5000L, null, purchaseClient.uiHandler);
                                }
                                try {
                                    // Blocks the current thread for up to 5000 ms waiting for the
                                    // buy bundle; a timeout or cancellation reports
                                    // SERVICE_TIMEOUT and any other failure SERVICE_DISCONNECTED.
                                    Bundle buyResult = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                                    int responseCode = zzb.zzb(buyResult, "BillingClient");
                                    String debugMessage = zzb.zzk(buyResult, "BillingClient");
                                    // A non-zero response code is wrapped with its debug message
                                    // into a result, reported, and no screen opens.
                                    if (responseCode != 0) {
                                        zzb.zzo("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                                        BillingResultBuilder resultBuilder = BillingResult.newBuilder();
                                        resultBuilder.code = responseCode;
                                        resultBuilder.message = debugMessage;
                                        purchaseClient.reportResult(resultBuilder.build());
                                        return;
                                    }
                                    //Send user to Google Payment Screen
                                    Intent intent = new Intent(activity, ProxyBillingActivity.class);
                                    // The BUY_INTENT pending intent is handed to
                                    // ProxyBillingActivity, which starts the purchase screen from
                                    // it.
                                    intent.putExtra("BUY_INTENT", (PendingIntent) buyResult.getParcelable("BUY_INTENT"));
                                    activity.startActivity(intent);
                                } catch (TimeoutException | CancellationException e) {
                                    zzb.zzp("BillingClient", "Time out while launching billing flow. Try to reconnect",
                                            e);
                                    purchaseClient.reportResult(BillingResponseCode.SERVICE_TIMEOUT);
                                    return;
                                } catch (Exception e) {
                                    zzb.zzp("BillingClient", "Exception while launching billing flow. Try to reconnect",
                                            e);
                                    purchaseClient.reportResult(BillingResponseCode.SERVICE_DISCONNECTED);
                                    return;
                                }
                                BillingResult okResult = BillingResponseCode.OK;
                            }
                        }
                    } else {
                        // Code 0 with an empty or null list ends here.
                        ResponseUtils.showToast(VideoPlayerFragment.this, "Purchase Item not Found", 0);

                    }
                } else {
                    Toast.makeText(getActivity(), " Error " + billingResult.debugMessage, Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Dispatches the query: a client that is not ready calls the listener at once with
        // SERVICE_DISCONNECTED and a null list.
        BillingClientImpl clientImpl = (BillingClientImpl) client;
        if (!clientImpl.isReady()) {
            listener.onSkuDetailsResponse(BillingResponseCode.SERVICE_DISCONNECTED, null);
        } else {
            String skuType = params.skuType;
            List skus = params.skuList;
            // An empty sku type or a null list is reported to the listener; an empty sku string
            // inside the list throws instead.
            if (!TextUtils.isEmpty(skuType)) {
                if (skus != null) {
                    ArrayList wrappedSkus = new ArrayList<>();
                    for (String sku : (List<String>) skus) {
                        if (TextUtils.isEmpty(sku)) {
                            throw new IllegalArgumentException("SKU must be set.");
                        }
                        wrappedSkus.add(new SkuWrapper(sku));
                    }
                    // The query runs with a 30000 ms timeout. A null return means it was not
                    // scheduled: the listener then gets SERVICE_DISCONNECTED when connectionState
                    // is 0 or 3 and INTERNAL_ERROR otherwise.
                    if (clientImpl.runAsync(new SkuDetailsQueryTask(clientImpl, skuType, wrappedSkus, listener), 30000L,
                            new androidx.activity.e(listener, 21), clientImpl.getCallbackHandler()) == null) {
                        listener.onSkuDetailsResponse(clientImpl.connectionState != 0 && clientImpl.connectionState != 3
                                ? BillingResponseCode.INTERNAL_ERROR : BillingResponseCode.SERVICE_DISCONNECTED, null);
                    }
                } else {
                    zzb.zzo("BillingClient",
                            "Please fix the input params. The list of SKUs can't be empty - set SKU list or SkuWithOffer list.");
                    listener.onSkuDetailsResponse(BillingResponseCode.EMPTY_SKU_LIST, null);
                }
            } else {
                zzb.zzo("BillingClient", "Please fix the input params. SKU type can't be empty.");
                listener.onSkuDetailsResponse(BillingResponseCode.EMPTY_SKU_TYPE, null);
            }
        }
    }

    // Used from API 30 up. A granted result sets the flag, and nothing in this class sets it back
    // to false.
    private void onPermissionResultSdk30(Permission permissionResult) throws Exception {
        if (permissionResult.granted) isStoragePermissionAllow=true;
    }

    // Used below API 30, with the same rule as onPermissionResultSdk30.
    private void onPermissionResultLegacy(Permission permissionResult) throws Exception
    {
        if (permissionResult.granted) isStoragePermissionAllow=true;
    }

    // Shows a generic error toast; the DexterError itself is not inspected.
    private void onStoragePermissionError(DexterError dexterError)
    {
        ResponseUtils.showToast(VideoPlayerFragment.this, "Error occurred! ", Toast.LENGTH_SHORT);
    }

    // Closes the dialog before leaving for the app settings page.
    private void onSettingsDialogPositive(DialogInterface dialog, int which) {
        dialog.cancel();
        openSettings();
    }

    // Despite the parameter names, onCommentLikeORDislike passes the feed id, comment id and
    // status into username, token and cmt_id, and these are sent after the stored username and
    // token. action is not sent.
    private void likeDislikeComment(String username, String token, String cmt_id, int action) {
        Log.e("Jonas", username + "     " + token + "       " + cmt_id);
            ((BaseActivity) getActivity()).showProgressbar();
            Log.d("likeDislikeComment", username + token);

            Call<CommentLikeDislikeResponse> call = APIClient.getClient(getActivity())
                    .create(ApiInterface.class)
                    .likeDislikeComment(prefrences.getUserData().getUsername(),
                            prefrences.getUserData().getToken(),
                            username,
                            token,
                            cmt_id);

            call.enqueue(new Callback<CommentLikeDislikeResponse>() {
                @Override
                public void onResponse(@NonNull Call<CommentLikeDislikeResponse> call, @NonNull Response<CommentLikeDislikeResponse> response) {
                    if (response.isSuccessful()) {
                        CommentLikeDislikeResponse commentLikeDislikeResponse = (CommentLikeDislikeResponse) ResponseUtils.logAndGetBody(response, "VideoDetailSlideActivit");
                        // Status 1 toasts the server message; the comment list is not reloaded.
                        if (commentLikeDislikeResponse.getStatus() == 1) {
                            Toast.makeText(getActivity(), response.body().getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                    ((BaseActivity) getActivity()).hideProgressBar();
                }

                @Override
                public void onFailure(@NonNull Call<CommentLikeDislikeResponse> call, @NonNull Throwable t) {
                    ((BaseActivity) getActivity()).hideProgressBar();
                    Log.e("VideoDetailSlideActivit", String.valueOf(t.getMessage()));
                }
            });
        }

    // Current player. Fetch paths and Set_Player each assign a new one; onPause stops, releases
    // and nulls it.
    public SimpleExoPlayer player;

    // Sets player and mediation metadata, then loads the placement. A successful load shows the ad
    // through showAd; a failure calls loadAd again straight away.
    private void loadAd(final boolean showWhenLoaded) {
        PlayerMetaData playerMetaData = new PlayerMetaData(getActivity());
        playerMetaData.setServerId("rikshot");
        playerMetaData.commit();
        MediationMetaData mediationMetaData = new MediationMetaData(getActivity());
        // Post-increment: this call sends the current ordinal and the next call sends one more.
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

    // Reply sheet for the main comment shown in the sub panel. Send posts through
    // addMainCommentReplyApi, which dismisses the sheet only on success, so a failed post leaves
    // the text in place.
    private void openAddCommentDialog(String FeedId, String ParentId) {

        BottomSheetDialog commentDialog = new BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
        Window window = commentDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        // wlp is the window's live attribute object, so the animation set on it takes effect when
        // setLayout pushes the attributes.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.windowAnimations = R.style.DialogAnimation;
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View layout = commentDialog.getLayoutInflater().inflate(R.layout.add_comment_dialog, null);
        commentDialog.setContentView(layout);
        final EditText et_comment = commentDialog.findViewById(R.id.et_comment);
        final ImageView iv_send = commentDialog.findViewById(R.id.iv_send);
        CircleImageView cv_mine = commentDialog.findViewById(R.id.cv_mine);

        RequestManager requestManager = Glide.with(getActivity());

        // Loads the image from getImgData().getBm25() into the sheet's avatar.
        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(prefrences.getUserData().getImgData().getBm25());

        // Disk and memory caching are off, so each opening fetches the image again.
        requestBuilder
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_comment.getText().toString();
                addMainCommentReplyApi(FeedId, ParentId, text, commentDialog);
            }
        });
        et_comment.requestFocus();
        et_comment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The keyboard resize mode is set whenever the box gains focus after this listener
                // is attached.
                if (hasFocus == true)
                    commentDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        });
        // afterTextChanged runs last of the three and decides, so the send icon ends hidden when
        // the box is empty and shown otherwise. Deleting the last character hides it; typing one
        // shows it.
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

    // Reply sheet for a reply. The header names the replied-to user unless it is the signed-in
    // user's own reply. Send calls addSubCommentReplyApi and then cancels the sheet at once, so it
    // closes whatever the result.
    private void openAddReplyCommentDialog(VideoSubCommentsResponse.SubComment subComment) {

        BottomSheetDialog commentDialog = new BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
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
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);


        // Compares the reply's user id with the stored wpuserid, ignoring case.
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
                // Arguments go in the order feed id, parent, user id, text; see
                // addSubCommentReplyApi for where each lands in the request.
                addSubCommentReplyApi(subComment.getFeedId(), subComment.getParent(), subComment.getUserId(), text, commentDialog);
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

    // Edit sheet for a main comment, prefilled with its text. Send dismisses first and then calls
    // editComment, so the sheet is gone before the request finishes.
    private void openEditCommentDialog(String FeedId, String id, String comment) {

        BottomSheetDialog commentDialog = new BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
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
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        // The text is set before the watcher is added, so prefilling does not trigger it and the
        // icon starts as the layout sets it.
        et_comment.setText(comment);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // beforeTextChanged and onTextChanged hide the icon while the text equals the starting
        // text, but afterTextChanged runs last: after any edit the icon shows whenever the box is
        // non-empty, even if the text is back to what it was.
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

    // Edit sheet for a reply. Send calls editSubComment with the sheet, which that method
    // dismisses only on success.
    private void openEditSubCommentDialog(String FeedId, String id, String comment, String mainId) {

        BottomSheetDialog commentDialog = new BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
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

        // Glide is bound to this fragment rather than to the activity, so the load follows the
        // fragment's lifecycle.
        RequestManager requestManager = Glide.with(this);

        RequestBuilder<Drawable> requestBuilder = requestManager
                .load(prefrences.getUserData().getImgData().getBm25());

        requestBuilder
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);
        et_comment.setText(comment);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_comment.getText().toString();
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

    // Menu for the header comment of the sub panel. Reply is always hidden; the signed-in user's
    // own comment gets edit and delete, anyone else's gets report only.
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
                // Delete uses the video id the sub panel was loaded with; edit opens the
                // main-comment edit sheet with the comment's own feed id.
                if (item.getItemId() == R.id.id_delete) {
                    deletecomment(VideoId, comment.getId());
                }
                if (item.getItemId() == R.id.id_edit) {
                    openEditCommentDialog(comment.getFeedId(), comment.getId(), comment.getComment());
                }
                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }

    // Opens this app's details page in system settings under request code 101.
    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    private void prepareAds() {

        // In debuggable builds, turns on remote debugging for every WebView in this process,
        // including ones outside the ad views.
        if ((getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0)
            WebView.setWebContentsDebuggingEnabled(true);

        // Debug mode is turned on at every call.
        UnityAds.setDebugMode(true);

        // Initialization runs on each prepareAds call; completion calls loadAd(true), failure only
        // logs.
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

    // Loads page currentPage and appends it to dataVideos without clearing, unlike the other
    // fetches. It saves 25 under video_tag_postion instead of the index, the value onrecallMethod
    // checks to restart MainActivity.
    private void recallAPI() {
        this.currentPage += 0;

        Call<VideoResponseModel> call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(this.currentPage));
        call.enqueue(new Callback<VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response1) {
                try {
                    // A null body or an empty page leaves everything as it is; request failures
                    // are ignored.
                    if (response1.body() != null && response1.body().getDataVideos().size() != 0) {
                        if (dataVideos != null) {
                            // Here the notify comes before the append, not after a clear.
                            adapter.notifyDataSetChanged();
                            dataVideos.addAll(response1.body().getDataVideos());
                            prefrences.setVideosData(dataVideos);

                            VideoID = "1";
                            for (int i = 0; i < prefrences.getVideosData().size(); i++) {
                                String videoId = prefrences.getVideosData().get(i).getID();
                                if (videoId.equals(prefrences.getVideosData().get(i).getID())) {
                                    pos = i;
                                    break;
                                }
                            }

                            position = pos;

                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                            editor.remove("video_tag_postion");
                            editor.putInt("video_tag_postion", 25);
                            editor.commit();
                            player = new SimpleExoPlayer.Builder(getActivity()).build();
                            player.seekTo(position, 0);
                            callVideoSecondsAPI(position, 0, dataVideos.get(position));
                            countSlide++;
                            Privious_Player();
                            Set_Player(position);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<VideoResponseModel> call, Throwable t) {

            }
        });
    }

    // On success the reported video is removed from dataVideos, wherever it is in the list by then.
    private void reportApi(String FeedID, String ReportBy, int position) {

        // A failed call shows a toast; an unsuccessful response is silent.
        Call<ReportPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .reportPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), FeedID, ReportBy);

        call.enqueue(new Callback<ReportPostResponse>() {
            @Override
            public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {

                if (response.isSuccessful()) {
                    dataVideos.remove(FeedID);
                    // Removes the first item whose ID matches and stops, so a duplicate later in
                    // the list stays.
                    for (int i = 0; i < dataVideos.size(); i++) {
                        if (FeedID.equals(dataVideos.get(i).getID())) {
                            dataVideos.remove(i);
                            break;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                AppUtils.showToast(VideoPlayerFragment.this, "Error occurred", Toast.LENGTH_LONG);

            }
        });
    }

    // Asks the server to block ReportedUserID. Only a failed call gives feedback; any response,
    // successful or not, is silent.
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

    // Asks Dexter for storage and camera permissions together. When all are granted it opens the
    // camera or gallery per isCamera; when any is permanently denied it shows the settings dialog.
    // Both checks run, and a partial grant without a permanent denial does nothing.
    private void requestStoragePermission(final boolean isCamera) {
        Dexter.withActivity(getActivity())
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            // Exceptions from starting the picker are printed, not rethrown.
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
                        // Continuing at once shows the system prompt again without a rationale
                        // screen.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new VideoPlayerListener(this, 1)).onSameThread().check();
    }

    // Builds a new comment adapter on each load, passing this fragment as the callback target and
    // the current dialog, and replaces the list's adapter.
    private void setCommentsAdapter(ArrayList<VideoCommentsResponse.Comment> comments, VideoResponseModel.DataVideo dataVideo) {

        VideoCommentAdapter commentAdapter = new VideoCommentAdapter(
                getActivity(), comments, prefrences.getUserData(), dataVideo.getID(), position, this, mainCommetDailog);
        rvComment.setAdapter(commentAdapter);

    }

    public SimpleExoPlayer privious_player;
    // Last data source factory built by Set_Player.
    private com.google.android.exoplayer2.upstream.DataSource.Factory mediaDataSourceFactory;

    // The positive button opens the app settings only from API 23 up and then closes the dialog;
    // the negative button only closes it.
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    openSettings();
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // Uploads the boost image as multipart form data with the stored credentials, the post text,
    // flag sponser "1" and the picked price. On success it keeps the returned post id and shows
    // the payment options sheet; otherwise it hides every sheet.
    private void uploadProfileImage(File originalFile_photo, View view) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("username", getRequetBody(prefrences.getUserData().getUsername()));
        map.put("token", getRequetBody(prefrences.getUserData().getToken()));
        map.put("post_content", getRequetBody(add_txt_post_content.getText().toString()));
        map.put("sponser", getRequetBody("1"));
        map.put("sponsered_amount", getRequetBody(priceViewlikeCount));

        // The host activity must implement ProgressRequestBody.UploadCallbacks: the cast runs
        // before the request and is not caught, and progress goes to the activity, not to this
        // fragment's onProgressUpdate.
        ProgressRequestBody fileBody_photo = new ProgressRequestBody(originalFile_photo, (ProgressRequestBody.UploadCallbacks) getActivity());
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo_or_video", originalFile_photo.getName(), fileBody_photo);

        Call<ProfileUploadSuccess> call = APIClient.getClient(context).create(ApiInterface.class).uploadImageEndormentPostAPI(
                filePart, map
        );
        call.enqueue(new Callback<ProfileUploadSuccess>() {
            @Override
            public void onResponse(Call<ProfileUploadSuccess> call, Response<ProfileUploadSuccess> response) {
                try {
                    if (response.isSuccessful()) {
                        String username = prefrences.getUserData().getUsername();
                        String token = prefrences.getUserData().getToken();
                        // post_id_View is what paymentNextButton later sends with the web payment.
                        post_id_View = response.body().getPost_id();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), response.body().getMsg() + " ", Toast.LENGTH_SHORT).show();
                        bottom_popup_menu.setVisibility(View.GONE);
                        bottom_popup_payment.setVisibility(View.GONE);
                        bottom_popup_gift_send.setVisibility(View.GONE);
                        bottom_popup_process_update.setVisibility(View.GONE);
                        fb_video.setVisibility(View.GONE);
                        bottom_popup_payment_options.setVisibility(View.VISIBLE);

                    } else {
                        bottom_popup_menu.setVisibility(View.GONE);
                        bottom_popup_payment.setVisibility(View.GONE);
                        bottom_popup_gift_send.setVisibility(View.GONE);
                        bottom_popup_process_update.setVisibility(View.GONE);
                        fb_video.setVisibility(View.GONE);
                        bottom_popup_payment_options.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileUploadSuccess> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    // Detaches this fragment first so the player being released sends it no more events; the field
    // keeps pointing at the released instance until Set_Player records the next one.
    public void Privious_Player() {
        if (privious_player != null) {
            privious_player.removeListener(this);
            privious_player.release();
        }
    }
    // Builds a fresh player for dataVideos[pos], prepares it with a progressive source and loops
    // it. When the row for pos is laid out, it attaches the player to that row's PlayerView,
    // records a click, starts playback and wires the touch gestures. Any exception, such as an
    // index outside the list, is printed and ends the setup at that point.
    public void Set_Player(int pos) {
        try {
            String proxyUrl;
            MediaSource videoSource;
           final VideoResponseModel.DataVideo video = dataVideos.get(pos);
            // proxyUrl is what getProxy(...).c returns for the attachment URL; the player streams
            // from it.
            proxyUrl = Application.getProxy(getActivity()).c(video.metaVideo.getAttachmentUrl());
            // The user agent is built from the app's label.
            com.google.android.exoplayer2.upstream.DefaultDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(getActivity(), com.google.android.exoplayer2.util.Util.getUserAgent(getActivity(), getActivity().getApplicationInfo().loadLabel(getActivity().getPackageManager()).toString()));
            mediaDataSourceFactory = dataSourceFactory;
            // A progressive source plays a single media file from the URL.
            videoSource = new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(proxyUrl));
            com.google.android.exoplayer2.source.DefaultMediaSourceFactory mediaSourceHelper = new com.google.android.exoplayer2.source.DefaultMediaSourceFactory(mediaDataSourceFactory);
            SimpleExoPlayer.Builder playerBuilder = new SimpleExoPlayer.Builder(getActivity());
            // This player replaces the one the caller built just before calling here.
            player = playerBuilder.build();
            // Prepare the player with the source.
            player.setMediaSource(videoSource);
            player.prepare();
            // 2 is Player.REPEAT_MODE_ALL, so the single item loops.
            player.setRepeatMode(2);
            // Two listeners are added: this fragment, which Privious_Player removes with
            // removeListener(this), and the anonymous one below, which holds the ad logic.
            player.addListener(this);
            // This listener carries the ad logic and stays attached until the player is released.
            player.addListener(new Player.Listener() {
                @Override
                public void onTimelineChanged(Timeline timeline, int reason) {

                }

                public void onTracksChanged(TrackGroupArray trackGroupArray, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {

                }

                @Override
                public void onPlaybackParametersChanged(PlaybackParameters parameters) {

                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onMediaItemTransition(MediaItem mediaItem, int reason) {

                }

                @Override
                public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {

                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    // In ExoPlayer, Player.STATE_IDLE, STATE_BUFFERING, STATE_READY and
                    // STATE_ENDED are 1 to 4. Idle pauses the player read from the field at that
                    // moment, which may already be a newer one.
                    switch (state) {
                        case 1:
                            Player playerControl = player;
                            if (playerControl != null) playerControl.pause();
                            break;
                        case 2:
                            Log.d("info", "buffering");
                            break;
                        case 3:
                            // videoWatchCount is a fragment field, so it counts READY states
                            // across videos and after rebuffers. From 0 the first five READY
                            // states take it to 5; the sixth finds 5, prepares ads if canSeeAds
                            // and resets it to 1; after that every fifth READY triggers again.
                            if (videoWatchCount >= 5) {
                                if (canSeeAds) {
                                    Log.d("info", "showing ads");
                                    prepareAds();
                                } else {
                                    Log.d("info", "cannot see ads");
                                }
                                videoWatchCount = 1;
                            } else {
                                videoWatchCount++;
                                Log.d("info", "position " + videoWatchCount);
                            }
                            break;
                        case 4:
                            // On ended the count is compared the same way and reset to 0;
                            // canSeeAds is not checked here.
                            if (videoWatchCount >= 5) {
                                Log.d("info", "showing ads");
                                prepareAds();
                            } else {
                                Log.d("info", "cannot see ads");
                            }
                            videoWatchCount = 0;
                            break;
                    }

                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {

                }

                @Override
                public void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException error) {

                }

                @Override
                public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {

                }


                @Deprecated
                public void onSeekProcessed() {

                }

                @Override
                public void onEvents(Player player, Player.Events events) {

                }

                @Override
                public void onAvailableCommandsChanged(Player.Commands availableCommands) {

                }

                @Override
                @Deprecated
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                }

                @Override
                @Deprecated
                public void onLoadingChanged(boolean isLoading) {

                }

                public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPosition) {

                }

                public void onPlaylistMetadataChanged(MediaMetadata playlistMetadata) {

                }

                @Override
                @Deprecated
                public void onPositionDiscontinuity(int reason) {

                }

                public void onSeekBackIncrementChanged(long seekBackIncrement) {

                }

                public void onSeekForwardIncrementChanged(long seekForwardIncrement) {

                }

                @Deprecated
                public void onStaticMetadataChanged(List metadataList) {

                }
            });


            // findViewByPosition returns null when the row is not laid out; the player is then
            // built and prepared but neither attached nor started.
            View itemView = layoutManager.findViewByPosition(pos);
            if (itemView != null) {
                PlayerView video_player_view = itemView.findViewById(R.id.video_player_view);
                LinearLayout view_result_loading = itemView.findViewById(R.id.view_result_loading);
                video_player_view.setPlayer(player);
                // Each attached setup records a click for the video.
                callVideoClickApi(dataVideos.get(pos).getID());
                player.setPlayWhenReady(true);
                // Recorded so Privious_Player can detach this fragment from it and call release()
                // before the next one is built.
                privious_player = player;
                if (privious_player.getPlayWhenReady()) {
                    progressBar.setVisibility(View.GONE);
                    // MediaPlayer.create prepares the source synchronously to read its duration,
                    // then releases it. If create fails it returns null, and the exception lands
                    // in the outer catch, skipping the touch listener.
                    MediaPlayer mp = MediaPlayer.create(getActivity(), Uri.parse(video.metaVideo.getAttachmentUrl()));
                    int duration = (mp.getDuration());
                    mp.release();
                    // 20000 ms is 20 seconds; longer videos show view_result_loading.
                    if (duration > 20000) {
                        view_result_loading.setVisibility(View.VISIBLE);
                    } else {
                        view_result_loading.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                // A stored pause flag of 2 starts this player paused once; setting it to 1 lets
                // later players play.
                if (check_pause_video == 2) {
                    player.setPlayWhenReady(false);
                    check_pause_video = 1;
                }
                // onTouch returns true for every event, so the PlayerView's own touch handling
                // does not run and taps reach only the gesture detector.
                video_player_view.setOnTouchListener(new View.OnTouchListener() {
                    private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                            super.onFling(e1, e2, velocityX, velocityY);
                            double deltaX = Math.abs(e1.getX() - e2.getX());
                            return true;
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            super.onSingleTapUp(e);
                            // A single tap shows the controller when it is hidden; it never hides
                            // it.
                            if (!video_player_view.isControllerVisible()) {
                                video_player_view.showController();

                            }
                            return true;
                        }

                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            // A double tap resumes privious_player when the current player is not
                            // playing.
                            if (!player.isPlaying()) {
                                privious_player.setPlayWhenReady(true);
                            }
                            return super.onDoubleTap(e);
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            super.onLongPress(e);
                        }
                    });

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // Builds the comment dialog and rebinds every dialog view field to it. Both panels stay hidden
    // behind a loader until getCommentsApi answers; the sub panel opens when getSubCommentApi
    // loads replies, and iv_back returns to the main panel.
    public void commentBox(VideoResponseModel.DataVideo dataVideo) {
        FragmentActivity activity = getActivity();
        final Dialog dialog = new Dialog(activity, R.style.YourCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.comment_dialog);
        // Stored before any adapter is made, so setCommentsAdapter hands this dialog to the
        // comment adapter.
        mainCommetDailog = dialog;

        RelativeLayout rlCount = dialog.findViewById(R.id.rl_count);
        tvCount = dialog.findViewById(R.id.tv_count);
        dot = dialog.findViewById(R.id.dot);
        tvComment = dialog.findViewById(R.id.tv_comment);

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        ImageView iv_close1 = dialog.findViewById(R.id.iv_close1);
        EditText tv_add_comment_main = dialog.findViewById(R.id.tv_add_comment_main);
        CircleImageView cv_mine_sub = dialog.findViewById(R.id.cv_mine_sub);
        CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
        swipe_comment = dialog.findViewById(R.id.swipe_comment);
        swipe_sub_comment = dialog.findViewById(R.id.swipe_sub_comment);
        lout_main_comment = dialog.findViewById(R.id.lout_main_comment);
        lout_sub_comment = dialog.findViewById(R.id.lout_sub_comment);
        progressbarLayout = dialog.findViewById(R.id.progressbarLayout);

        rv_sub_comment = dialog.findViewById(R.id.rv_sub_comment);
        tv_name = dialog.findViewById(R.id.tv_name);
        iv_send = dialog.findViewById(R.id.iv_send);
        cv_user = dialog.findViewById(R.id.cv_user);
        tv_time = dialog.findViewById(R.id.tv_time);
        tv_comment_text = dialog.findViewById(R.id.tv_comment_text);
        tv_like = dialog.findViewById(R.id.tv_like);
        tv_dislike = dialog.findViewById(R.id.tv_dislike);
        tv_reply_count = dialog.findViewById(R.id.tv_reply_count);
        iv_back = dialog.findViewById(R.id.iv_back);
        iv_more = dialog.findViewById(R.id.iv_more);
        tv_add_comment = dialog.findViewById(R.id.tv_add_comment);
        lout_reply = dialog.findViewById(R.id.lout_reply);

        ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).load(prefrences.getUserData().getPhoto()).error(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true))
                .into(cv_mine_sub);

        ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).load(prefrences.getUserData().getPhoto())
                .error(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE))
                .skipMemoryCache(true))
                .into(cv_mine);



        // Loading state: loader visible, both panels hidden; the comments callback flips them.
        iv_send.setVisibility(View.VISIBLE);
        progressbarLayout.setVisibility(View.VISIBLE);
        lout_main_comment.setVisibility(View.GONE);
        lout_sub_comment.setVisibility(View.GONE);
        rvComment = dialog.findViewById(R.id.rv_comment);
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvComment.setLayoutManager(commentLayoutManager);
        LinearLayoutManager subCommentLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_sub_comment.setLayoutManager(subCommentLayoutManager);


        // Comments arrive asynchronously; the sub-comment adapter below exists before they do and
        // is reused by every reply load in this dialog.
        getCommentsApi(dataVideo.getID(), tvCount, dot, tvComment, dataVideo);
        videoSubCommentAdapter = new VideoSubCommentAdapter(getActivity(), prefrences.getUserData(), dataVideo.getID(), this);

        // The send button gets its click listener only here, when the input is tapped. Each tap
        // replaces the send and focus listeners but adds one more TextWatcher.
        tv_add_comment_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListView tag_another_username = dialog.findViewById(R.id.tag_another_username);
                // The tag list gets a new SearchPeopleAdapter on arraylistpeople on each tap.
                searchPeopleAdapter = new SearchPeopleAdapter(getActivity(), arraylistpeople);
                tag_another_username.setAdapter(searchPeopleAdapter);
                CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
                ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity()).load(prefrences.getUserData().getPhoto()).error(R.drawable.user)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                        .skipMemoryCache(true))
                        .into(cv_mine);

                iv_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The box is cleared right after the request is queued, before any
                        // response.
                        addMainCommentApi(dataVideo.getID(), tv_add_comment_main.getText().toString(), tvCount, dot, tvComment, dataVideo);
                        tv_add_comment_main.setText("");
                    }
                });
                tv_add_comment_main.requestFocus();
                tv_add_comment_main.addTextChangedListener(new TextWatcher() {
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
                tv_add_comment_main.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }

                    }
                });
            }
        });
        // Pull-to-refresh reloads through getPulltoRefreshCommentsApi, which also stops the
        // spinner.
        swipe_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPulltoRefreshCommentsApi(dataVideo.getID(), tvCount, dot, tvComment, dataVideo);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lout_sub_comment.setVisibility(View.GONE);
                lout_main_comment.setVisibility(View.VISIBLE);
            }
        });
        // Both close icons dismiss the dialog; a tap outside cancels it too.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }

    // Downloads url into the external storage root as vid1.mp4 through DownloadManager with this
    // fragment as listener; onDownloadComplete shares that same file name.
    public void downloadFile(String url, String fileName) {
        DownloadManager downloadManager = new DownloadManager(getActivity(), this);
        downloadManager.downloadFile(url, Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4", fileName);
    }


    //for get comments and set adapter
    public void getCommentsApi(String videoId, TextView tv_like_count, ImageView iv_Dot, TextView tv_comments_count, VideoResponseModel.DataVideo data) {
        // Loads the comments of videoId and fills the header: like count from the video data,
        // comment count from the response, then the adapter. The loader hides and the main panel
        // shows whatever the outcome.
        Log.e("getCommentApi videoId=", videoId);
        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        apiInterface.getVideoComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId).enqueue(new Callback<VideoCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoCommentsResponse> call, Response<VideoCommentsResponse> response) {

                // Only a successful response whose msg is exactly "success" is used.
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {

                    if(response.body().getComments()!=null) {

                        String likedCount = data.getMetaVideo().getLikeCount();
                        // A like count of "0" hides the like text and its dot; "1" shows "1 Like"
                        // and "12" shows "12 Likes".
                        if (!likedCount.equalsIgnoreCase("0")) {
                            if (Integer.parseInt(likedCount) > 1) {
                                tv_like_count.setText(likedCount + " Likes");
                            } else {
                                tv_like_count.setText(likedCount + " Like");
                            }
                        } else {
                            tv_like_count.setVisibility(View.GONE);
                            iv_Dot.setVisibility(View.GONE);
                        }
                        // set view comment count
                        String commentsCount = response.body().getCommentsCount();
                        // parseInt of the server count: "1" gives "1 Comment", "3" gives "3
                        // Comments".
                        if (Integer.parseInt(commentsCount) > 1) {
                            tv_comments_count.setText(commentsCount + " Comments");
                        } else {
                            tv_comments_count.setText(commentsCount + " Comment");
                        }

                        setCommentsAdapter(response.body().getComments(), data);
                    }
                }
                progressbarLayout.setVisibility(View.GONE);
                lout_main_comment.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(Call<VideoCommentsResponse> call, Throwable t) {
                progressbarLayout.setVisibility(View.GONE);
                lout_main_comment.setVisibility(View.VISIBLE);
            }
        });
    }


    // Creates the named folder under the app's picture directory if needed, starts the cropper
    // with a file URI for fileName and returns that File. The crop result goes to the activity
    // passed to start, not to this fragment.
    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Roamly");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("Roamly", "failed to create directory");
        }
        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
        CropImage.activity(Uri.fromFile(file)).start(getActivity());
        return file;
    }

    //refresh comments
    public void getPulltoRefreshCommentsApi(String videoId, TextView tv_like_count, ImageView iv_Dot, TextView tv_comments_count, VideoResponseModel.DataVideo data) {
        // Same load and header update as getCommentsApi, but it ends the pull spinner and hides
        // the activity progress bar instead of switching panels; used after posting a comment and
        // on pull-to-refresh.
        Log.e("getCommentApi videoId=", videoId);
        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        apiInterface.getVideoComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId).enqueue(new Callback<VideoCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoCommentsResponse> call, Response<VideoCommentsResponse> response) {

                if (response.isSuccessful() && response.body().getMsg().equals("success")) {

                    if (response.body().getComments() != null) {

                        // set view like
                        String likedCount = data.getMetaVideo().getLikeCount();
                        if (!likedCount.equalsIgnoreCase("0")) {
                            if (Integer.parseInt(likedCount) > 1) {
                                tv_like_count.setText(likedCount + " Likes");
                            } else {
                                tv_like_count.setText(likedCount + " Like");
                            }
                        } else {
                            tv_like_count.setVisibility(View.GONE);
                            iv_Dot.setVisibility(View.GONE);
                        }

                        // set view comment count
                        String commentsCount = response.body().getCommentsCount();
                        if (Integer.valueOf(commentsCount)>1) {
                            tv_comments_count.setText(commentsCount + " Comments");
                        } else {
                            tv_comments_count.setText(commentsCount + " Comment");
                        }

                        setCommentsAdapter(response.body().getComments(), data);
                    }
                }
                swipe_comment.setRefreshing(false);
                ((BaseActivity) getActivity()).hideProgressBar();
            }

            @Override
            public void onFailure(Call<VideoCommentsResponse> call, Throwable t) {
                swipe_comment.setRefreshing(false);
                ((BaseActivity) getActivity()).hideProgressBar();
            }
        });
    }

    //for get comments and set adapter
    public void getSubCommentApi(String videoId, String commentId) {
        ((BaseActivity) getActivity()).showProgressbar();
        // Loads the replies of commentId. The first returned comment fills the sub panel header,
        // its replies go into the shared sub-comment adapter, the dialog switches to the sub
        // panel, and the panel's listeners are rebound to this comment.
        Log.e("getSubComment comment=", commentId);
        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        apiInterface.getVideoSubComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, commentId).enqueue(new Callback<VideoSubCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoSubCommentsResponse> call, Response<VideoSubCommentsResponse> response) {

                if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                    // The server's msg, which is "success" here, is toasted on every load.
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                    if(response.body().getComments()!=null&&response.body().getComments().size()!=0) {

                        tv_name.setText(response.body().getComments().get(0).getUserName());
                        String comment = response.body().getComments().get(0).getComment();
                        RequestCreator imageRequest = Picasso
                                .get()
                                .load(response.body().getComments().get(0).getAvatarUrl());
                        imageRequest.placeholder(R.drawable.user);
                        imageRequest.into(cv_user);

                        // Only the &#39; entity is turned back into an apostrophe; other entities
                        // stay as sent.
                        tv_comment_text.setText(comment.replace("&#39;","'"));
                        tv_time.setText(response.body().getComments().get(0).getTimeAgo());
                        tv_like.setText(response.body().getComments().get(0).getLikedCount());
                        tv_dislike.setText(response.body().getComments().get(0).getDislikedCount());
                        tv_reply_count.setText(response.body().getComments().get(0).getSubcommentsCount());

                        // With no replies an empty list is passed, so the adapter is still
                        // attached and handed a list.
                        if (response.body().getComments().get(0).getSubComment() != null && response.body().getComments().get(0).getSubComment().size() != 0) {
                            rv_sub_comment.setAdapter(videoSubCommentAdapter);
                            videoSubCommentAdapter.addAll(response.body().getComments().get(0).getSubComment());
                        } else {
                            rv_sub_comment.setAdapter(videoSubCommentAdapter);
                            videoSubCommentAdapter.addAll(new ArrayList<>());
                        }
                        lout_main_comment.setVisibility(View.GONE);
                        lout_sub_comment.setVisibility(View.VISIBLE);

                        tv_add_comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // tv_add_comment and lout_reply both open the reply sheet for the
                                // header comment.
                                openAddCommentDialog(response.body().getComments().get(0).getFeedId(), response.body().getComments().get(0).getId());
                            }
                        });
                        lout_reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAddCommentDialog(response.body().getComments().get(0).getFeedId(), response.body().getComments().get(0).getId());
                            }
                        });
                        // The spinner stops at once rather than when the reload answers.
                        swipe_sub_comment.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                            @Override
                            public void onRefresh() {
                                getSubCommentApi(videoId, commentId);
                                swipe_sub_comment.setRefreshing(false);
                            }
                        });

                        iv_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openMenu(view, videoId, response.body().getComments().get(0));
                            }
                        });
                    }

                }
                ((BaseActivity) getActivity()).hideProgressBar();
            }

            @Override
            public void onFailure(Call<VideoSubCommentsResponse> call, Throwable t) {
                ((BaseActivity) getActivity()).hideProgressBar();
            }
        });
    }

    @Override
    public void onCommentLikeORDislike(String feedId, String commentId, String status, int like) {
        // Forwards into likeDislikeComment; see that method for where the four values land.
        Log.e("Tomas", feedId + "     " + commentId + "       " + status);
        likeDislikeComment(feedId, commentId, status, like);
    }


    @Override
    public void onClose(VideoResponseModel.DataVideo dataVideo) {
        // getCurrentPosition runs before the null check, so with no player, as after onPause, the
        // first line throws into the catch and no progress is sent; the activity finishes either
        // way.
        try {
            callVideoSecondsAPI(player.getCurrentPosition(), player.getDuration(), dataVideo);
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        getActivity().finish();
    }

    @Override
    public void onComment(VideoResponseModel.DataVideo dataVideo) {
        // Shows the upload button, hides every sheet, and keeps dataVideo in videoData so later
        // edits and replies can rebuild or reload this dialog.
        fb_video.setVisibility(View.VISIBLE);
        bottom_popup_menu.setVisibility(View.GONE);
        bottom_popup_payment.setVisibility(View.GONE);
        bottom_popup_gift_send.setVisibility(View.GONE);
        bottom_popup_process_update.setVisibility(View.GONE);
        bottom_popup_payment_options.setVisibility(View.GONE);
        videoData = dataVideo;
        commentBox(dataVideo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    try {
                        // The gallery image is loaded as a bitmap, encoded to Base64 and decoded
                        // back into a cache PNG, which becomes imageFileonPay. resultView 1 makes
                        // the next page change keep the process sheet open.
                        Bitmap bm = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), selectedImage);
                        String encodedImage = bitmapToString(bm);
                        File photoFile = convertStringToByteToFile(encodedImage);
                        imageFileonPay = photoFile;
                        resultView = 1;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (requestCode == REQUEST_CAMERA) {
                // The camera returns a thumbnail bitmap in the "data" extra, which becomes a cache
                // PNG the same way.
                Bundle extras = data.getExtras();
                Bitmap bm = (Bitmap) extras.get("data");
                String encodedImage = bitmapToString(bm);
                File photoFile = convertStringToByteToFile(encodedImage);
                imageFileonPay = photoFile;
                resultView = 1;
            }
        }
    }

    // Handles each purchase whose a() is "test". b() equal to 1 goes through the signature check
    // and acknowledgment, 2 shows a pending toast, 0 clears the stored flag.
    public void handlePurchases(List<Purchase> purchases) {
        // Handle purchased product from Google Play
        for (Purchase purchase : purchases) {
            if ("test".equals(purchase.a()) && purchase.b() == 1) {
                // An invalid signature returns from the method, so purchases later in the list are
                // not handled.
                if (!verifyValidSignature(purchase.a, purchase.b)) {
                    // Invalid purchase
                    AppUtils.showToast(this, "Error : Invalid Purchase", 0);
                    return;
                }
                // Grant entitlement to the user
                ApiErrorHandler purchaseJson = purchase.c;
                // A read that throws counts as acknowledged, so such a purchase takes the
                // stored-flag branch.
                boolean acknowledged = true;
                try {
                    acknowledged = purchaseJson.getBoolean("acknowledged");
                } catch (Exception e) {
                    // a missing flag counts as acknowledged
                }
                if (!acknowledged) {
                    // Acknowledge purchase if needed
                    ApiErrorHandler jsonObject = purchase.c;
                    // The token is taken from "token", with the "purchaseToken" lookup given as
                    // the fallback argument.
                    String purchaseToken = jsonObject.optString("token", jsonObject.optString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                    acknowledgeParams.purchaseToken = purchaseToken;
                    AcknowledgeListener acknowledgeListener = ackPurchase;
                    BillingClientImpl billingClientImpl = (BillingClientImpl) this.billingClient;
                    // Checks run in order: client ready, token non-empty, acknowledge supported;
                    // each failure calls ackPurchase with its code. Otherwise the acknowledge task
                    // runs with a 30000 ms timeout, and if it cannot be scheduled ackPurchase gets
                    // SERVICE_DISCONNECTED for connectionState 0 or 3 and INTERNAL_ERROR
                    // otherwise.
                    if (!billingClientImpl.isReady()) {
                        acknowledgeListener.onAcknowledgePurchaseResponse(BillingResponseCode.SERVICE_DISCONNECTED);
                    } else if (TextUtils.isEmpty(acknowledgeParams.purchaseToken)) {
                        zzb.zzo("BillingClient", "Please provide a valid purchase token.");
                        acknowledgeListener.onAcknowledgePurchaseResponse(BillingResponseCode.DEVELOPER_ERROR);
                    } else if (!billingClientImpl.acknowledgeSupported) {
                        acknowledgeListener.onAcknowledgePurchaseResponse(BillingResponseCode.FEATURE_NOT_SUPPORTED);
                    } else if (billingClientImpl.executeAsync(new TaskCallable(0, billingClientImpl, acknowledgeParams, acknowledgeListener), 30000L, new androidx.activity.e(acknowledgeListener, 19),
                            billingClientImpl.getHandler()) == null) {
                        acknowledgeListener.onAcknowledgePurchaseResponse(billingClientImpl.connectionState != 0 && billingClientImpl.connectionState != 3
                                ? BillingResponseCode.INTERNAL_ERROR : BillingResponseCode.SERVICE_DISCONNECTED);
                    }
                } else {
                    // For an acknowledged purchase the flag, toast and recreate happen only while
                    // the stored flag is false, so a repeated update does not restart the activity
                    // again.
                    if (!getPurchaseValueFromPref()) {
                        savePurchaseValueToPref(true);
                        Toast.makeText(getActivity(), "Item Purchased", Toast.LENGTH_SHORT).show();
                        getActivity().recreate();
                    }
                }
            } else if ("test".equals(purchase.a()) && purchase.b() == 2) {
                AppUtils.showToast(this, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT);
            } else if ("test".equals(purchase.a()) && purchase.b() == 0) {
                // b() equal to 0 clears the stored purchase flag.
                savePurchaseValueToPref(false);
                AppUtils.showToast(this, "Purchase Status Unknown", Toast.LENGTH_SHORT);
            }
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.black));

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        Log.d("Fragment", "ConnectedFragment onCreateView");
        FragmentActivity activity = getActivity();
        // The billing client's listener is this fragment's onPurchasesUpdated.
        PurchasesUpdatedListener listener = this::onPurchasesUpdated;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // Built without startConnection; paymentNextButton connects a new client when this one is
        // not ready.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(listener).build();
        // getUserTestAds reads no stored credentials, so it can run before prefrences is created
        // below.
        getUserTestAds();


        // Creates the shared static store; every credential-reading request from here on depends
        // on it.
        prefrences = new SharedPrefrences(getActivity());
        context = getActivity();
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar_cyclic);
        // Fresh lists on each view creation; the adapters built below hold these instances.
        dataVideos = new ArrayList<>();
        userRateDataResult = new ArrayList<>();
        userGiftPriceCointResult = new ArrayList<>();

        // With no stored list, the list is fetched through recallAPI into the empty dataVideos,
        // which the adapter below is built on.
        if (prefrences.getVideosData() == null)
            recallAPI();

        fb_video = (FloatingActionButton) view.findViewById(R.id.fb_video);
        fb_video.setVisibility(View.VISIBLE);
        // A signed-in user opens the video picker once storage permission is recorded; otherwise
        // permissions are requested and a second tap is needed. An empty username goes to the
        // login screen.
        fb_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!prefrences.getUserData().getUsername().equals("")) {
                    //make intent to vide pickor activity
                    if (isStoragePermissionAllow) {
                        Intent intent = new Intent(getActivity(), VideoPickerActivity.class);
                        startActivity(intent);
                    } else {

                        requestPermissions();
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
            }
        });


        refreshLayout_video = (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout_video);

        bottom_popup_menu = (LinearLayout) view.findViewById(R.id.bottom_popup_menu);
        bottom_popup_payment = (LinearLayout) view.findViewById(R.id.bottom_popup_payment);
        bottom_popup_process_update = (LinearLayout) view.findViewById(R.id.bottom_popup_process_update);
        filterButton = (Button) view.findViewById(R.id.filterButton);

        paypal_payment_option1=(RelativeLayout)view.findViewById(R.id.paypal_payment_option1);
        credit_card_payment_option2=(RelativeLayout)view.findViewById(R.id.credit_card_payment_option2);
        google_pay_option3=(RelativeLayout)view.findViewById(R.id.google_pay_option3);
        paymentNextButton=(Button)view.findViewById(R.id.paymentNextButton);
        send_coins_to_user=view.findViewById(R.id.send_coins_to_user);
        bottom_popup_payment_options=(LinearLayout)view.findViewById(R.id.bottom_popup_payment_options);
        bottom_popup_gift_send=(LinearLayout)view.findViewById(R.id.bottom_popup_gift_send);
        gift_send_listview=view.findViewById(R.id.gift_send_listview);
        gift_price_available_balance=view.findViewById(R.id.gift_price);
        paymentoptionButton=(Button)view.findViewById(R.id.paymentoptionButton);
        upload_img_click=(RelativeLayout)view.findViewById(R.id.upload_img_click);
        add_txt_post_content=(EditText)view.findViewById(R.id.add_txt_post_content);
        upload_img_title_txt=(TextView) view.findViewById(R.id.upload_img_title_txt);
        endorese_payment_list=(RecyclerView)view.findViewById(R.id.endorese_payment_list);

        view_report_btn = (RelativeLayout) view.findViewById(R.id.view_report_btn);
        view_endorses_btn = (RelativeLayout) view.findViewById(R.id.view_endorses_btn);

        view_no_followed_banner = (RelativeLayout) view.findViewById(R.id.view_no_followed_banner);
        iv_close_view = (ImageView) view.findViewById(R.id.iv_close_view);
        tv_follow_showing_view = (TextView) view.findViewById(R.id.tv_follow_showing_view);
        tv_suggested_flag_txt_view = (TextView) view.findViewById(R.id.tv_suggested_flag_txt_view);
        listDetailVideo = (RecyclerView) view.findViewById(R.id.listDetailVideo);
        gift_price_available_balance.setText("0");
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Turns ad preparation off for the scroll listener and the READY handler.
        canSeeAds = false;
        int checkFollower = 0;
        try {
            // Restores feed state saved in prefs_mode: follower count, post count and pause flag,
            // then the stored video list.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
            sharedPreferences.getInt("video_tag_open", 0);
            checkFollower = sharedPreferences.getInt("video_check_follower", 0);
            check_video_postcount = sharedPreferences.getInt("video_post_count", 0);
            check_pause_video = sharedPreferences.getInt("video_player_pause", 1);
            VideoID = "1";
            ArrayList<VideoResponseModel.DataVideo> storedVideos = prefrences.getVideosData();
            // With a stored list, the adapter below is built on it instead of the fresh empty one.
            if (storedVideos != null) dataVideos = storedVideos;
            // With no stored list getVideosData() returns null and this loop throws; the catch
            // then skips the rest, leaving position and countcheck at 0.
            for (int j = 0; j < prefrences.getVideosData().size(); j++) {
                if (prefrences.getVideosData().get(j).getID().equals(prefrences.getVideosData().get(j).getID())) {
                    pos = j;
                    break;
                }
            }


            position = pos;

            // A signed-in user gets the stored follower count; a guest gets 1, which shows the
            // feed.
            if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername())) {
                countcheck = checkFollower;
            } else {
                countcheck = 1;
            }
        } catch (Exception ex) {

            ex.printStackTrace();
        }




        FragmentActivity activityg_levelPayment = getActivity();
        List<RateData> g_levelEvent = userRateDataResult;
        User user = prefrences.getUserData();
        endoreseListViewAdapter = new EndoreseListViewAdapter(activityg_levelPayment, g_levelEvent,user);
        // Four columns of rate tiles.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 4);
        endorese_payment_list.setLayoutManager(layoutManager1);
        endorese_payment_list.setAdapter(endoreseListViewAdapter);
        // A tap marks the tapped tile selected and every other tile unselected, copying its views
        // and price. Tapping tile 2 of three selects it, clears tiles 0 and 1, and sets
        // priceViewlikeCount to tile 2's price.
        endoreseListViewAdapter.setOnItemClickListener(new EndoreseListViewAdapter.EndClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                switch (v.getId()) {
                    case R.id.view_item_click:
                        for (int i = 0; i < userRateDataResult.size(); i++) {
                            if (userRateDataResult.get(position).equals(userRateDataResult.get(i))) {
                                userRateDataResult.get(i).setSelect(true);
                                endoreseListViewAdapter.notifyItemChanged(position);
                                likeViewCount = userRateDataResult.get(i).getViews();
                                 priceViewlikeCount = userRateDataResult.get(i).getPrice();
                            } else {
                                userRateDataResult.get(i).setSelect(false);
                            }
                        }
                        endoreseListViewAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });



        FragmentActivity activityGiftSend = getActivity();
        List<GiftPriceType> giftPriceEvent = userGiftPriceCointResult;
        User userGiftSend=prefrences.getUserData();
        giftPriceViewListAdapter = new GiftPriceViewListAdapter(activityGiftSend, giftPriceEvent,userGiftSend);
        GridLayoutManager layoutManager3 = new GridLayoutManager(getContext(), 4);
        gift_send_listview.setLayoutManager(layoutManager3);
        gift_send_listview.setAdapter(giftPriceViewListAdapter);
        // Same selection rule for the gift tiles, copying the coins and name of the tapped tile.
        giftPriceViewListAdapter.setOnItemClickListener(new GiftPriceViewListAdapter.EndClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                switch (v.getId()) {
                    case R.id.item_click_view:
                        for (int i = 0; i < userGiftPriceCointResult.size(); i++) {
                            if (userGiftPriceCointResult.get(position).equals(userGiftPriceCointResult.get(i))) {
                                userGiftPriceCointResult.get(i).setSelect(true);
                                giftPriceViewListAdapter.notifyItemChanged(position);
                                giftcoinsTotal = userGiftPriceCointResult.get(i).getCoins();
                                giftcoinName = userGiftPriceCointResult.get(i).getName();
                            } else {
                                userGiftPriceCointResult.get(i).setSelect(false);
                            }
                        }
                        giftPriceViewListAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        try {

            SharedPreferences.Editor editorTagTopSet = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
            editorTagTopSet.remove("video_tag_open");
            editorTagTopSet.putInt("video_tag_open", 6);
            editorTagTopSet.commit();
        } catch (Exception ex) {

            ex.printStackTrace();
        }


        // With no stored list the adapter starts on the empty list, which the fetch callbacks
        // then fill.
        if (dataVideos != null) {
            listDetailVideo.setLayoutManager(layoutManager);
            adapter = new VideoPlayerDetailsAdapter(getActivity(), dataVideos);
            adapter.addListener(this);
            listDetailVideo.setAdapter(adapter);
            listDetailVideo.setHasFixedSize(false);
        }





        // A post count of 0 shows the feed with the suggested tab large and bold. Otherwise
        // countcheck above 0 shows the feed and 0 or less shows the no-follow banner; each branch
        // stops any player first.
        if (check_video_postcount == 0) {
            try {
                if (player != null)
                    player.pause();
            } catch (Exception ex) {

                ex.printStackTrace();
            }


            view_no_followed_banner.setVisibility(View.GONE);
            listDetailVideo.setVisibility(View.VISIBLE);
            tv_follow_showing_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            tv_suggested_flag_txt_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tv_suggested_flag_txt_view.setTypeface(null, Typeface.BOLD);
            tv_follow_showing_view.setTypeface(null, Typeface.NORMAL);
        } else {
            if (countcheck > 0) {
                try {
                    if (player != null)
                        player.setPlayWhenReady(false);
                } catch (Exception ex) {

                    ex.printStackTrace();
                }

                view_no_followed_banner.setVisibility(View.GONE);
                listDetailVideo.setVisibility(View.VISIBLE);
            } else {
                try {
                    if (player != null)
                        player.setPlayWhenReady(false);
                } catch (Exception ex) {

                    ex.printStackTrace();
                }

                view_no_followed_banner.setVisibility(View.VISIBLE);
                listDetailVideo.setVisibility(View.GONE);
            }


        }

        // Snaps one full item per swipe, which the scroll listener's offset-by-height page
        // calculation relies on.
        SnapHelper helper = new PagerSnapHelper();

        helper.attachToRecyclerView(listDetailVideo);
        // Only restyles the tabs and shows the feed; loading the followed feed happens through
        // onFollowingClickVideo.
        tv_follow_showing_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (player != null)
                        player.pause();
                } catch (Exception ex) {

                    ex.printStackTrace();
                }

                view_no_followed_banner.setVisibility(View.GONE);
                listDetailVideo.setVisibility(View.VISIBLE);
                tv_follow_showing_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_suggested_flag_txt_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv_follow_showing_view.setTypeface(null, Typeface.BOLD);
                tv_suggested_flag_txt_view.setTypeface(null, Typeface.NORMAL);
            }
        });

        // Selecting a row records option_selected and highlights only that row.
        paypal_payment_option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option_selected=1;
         paypal_payment_option1.setBackgroundResource(R.drawable.rate_view_select_item_bg);
        credit_card_payment_option2.setBackgroundColor(getResources().getColor(R.color.transparent));
        google_pay_option3.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });
        google_pay_option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                option_selected=2;
                paypal_payment_option1.setBackgroundColor(getResources().getColor(R.color.transparent));
                credit_card_payment_option2.setBackgroundColor(getResources().getColor(R.color.transparent));
                google_pay_option3.setBackgroundResource(R.drawable.rate_view_select_item_bg);
            }
        });
        credit_card_payment_option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card row also sets 2, so it takes the in-app purchase path in
                // paymentNextButton.
                option_selected=2;

                paypal_payment_option1.setBackgroundColor(getResources().getColor(R.color.transparent));
                credit_card_payment_option2.setBackgroundResource(R.drawable.rate_view_select_item_bg);
                google_pay_option3.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });


        paymentNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Option 1 opens the boost payment page in the browser with price, post id,
                // username and token as query parameters; if that browser package is not
                // installed, the exception is swallowed and nothing opens.
                if (option_selected == 1) {

                    String data_paypal_url = "https://www.booster-host.example/English/wp-content/themes/bali/paypal/paypal_post_booster.php" + "?action=process" + "&price=" + priceViewlikeCount + "&post_id=" + post_id_View + "&username=" + prefrences.getUserData().getUsername() + "&token=" + prefrences.getUserData().getToken();
                    try {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data_paypal_url));
                        webIntent.setPackage("com.android.chrome");
                        startActivity(webIntent);
                    } catch (ActivityNotFoundException ex) {

                    }

                } else if (option_selected == 2) {

                    // Option 2 starts the purchase at once when the client is ready; otherwise it
                    // builds a new client, connects, and starts the purchase once setup returns
                    // OK. All sheets and the upload button are hidden either way.
                    if (billingClient.isReady()) {
                        initiatePurchase();
                    } else {
                        FragmentActivity activity = getActivity();
                        PurchasesUpdatedListener listener = VideoPlayerFragment.this::onPurchasesUpdated;
                        if (activity == null) {
                            throw new IllegalArgumentException("Please provide a valid Context.");
                        }
                        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(listener).build();
                        billingClient.startConnection(new BillingClientStateListener() {
                            @Override
                            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                                    initiatePurchase();
                                } else {
                                    Toast.makeText(getActivity(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onBillingServiceDisconnected() {

                            }
                        });
                    }
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.GONE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.GONE);
                    fb_video.setVisibility(View.GONE);
                    bottom_popup_payment_options.setVisibility(View.GONE);
                } else {
                    // With no option chosen everything is hidden and no payment starts.
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.GONE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.GONE);
                    fb_video.setVisibility(View.GONE);
                    bottom_popup_payment_options.setVisibility(View.GONE);
                }
            }
        });


        send_coins_to_user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //gift to follower
                if (gift_price_available_balance.getText().toString().equalsIgnoreCase("0") || gift_price_available_balance.getText().toString().equalsIgnoreCase("")) {
                    // A balance of "0" or an empty text sends the user to the payment sheet
                    // instead of gifting.
                    AppUtils.showToast(VideoPlayerFragment.this, "please buy first coins ", Toast.LENGTH_SHORT);
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.VISIBLE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.GONE);
                    fb_video.setVisibility(View.GONE);
                    bottom_popup_payment_options.setVisibility(View.GONE);
                } else {
                    // Success and failure both close the gift sheet and bring back the upload
                    // button; the balance text is not updated here.
                    ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
                    // The gift goes to the author of the video whose gift sheet was opened.
                    // giftcoinsTotal is null until a gift tile has been tapped.
                    apiInterface.walletTransactionAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), giftcoinsTotal, giftVideoData.getPostAuthor(), "gift").enqueue(new Callback<CurrencyModel>() {
                        @Override
                        public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                            if (response.isSuccessful()) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(getActivity(), response.body().getMsg() + " ", Toast.LENGTH_SHORT).show();
                                bottom_popup_menu.setVisibility(View.GONE);
                                bottom_popup_payment.setVisibility(View.GONE);
                                bottom_popup_gift_send.setVisibility(View.GONE);
                                bottom_popup_process_update.setVisibility(View.GONE);
                                fb_video.setVisibility(View.VISIBLE);
                                bottom_popup_payment_options.setVisibility(View.GONE);
                            } else {
                                progressBar.setVisibility(View.GONE);
                                // an unsuccessful response carries no parsed body
                                String message = response.body() != null ? response.body().getMsg() : response.message();
                                Toast.makeText(getActivity(), message + " ", Toast.LENGTH_SHORT).show();
                                bottom_popup_menu.setVisibility(View.GONE);
                                bottom_popup_payment.setVisibility(View.GONE);
                                bottom_popup_gift_send.setVisibility(View.GONE);
                                bottom_popup_process_update.setVisibility(View.GONE);
                                fb_video.setVisibility(View.VISIBLE);
                                bottom_popup_payment_options.setVisibility(View.GONE);
                            }


                        }

                        @Override
                        public void onFailure(Call<CurrencyModel> call, Throwable t) {
                            bottom_popup_menu.setVisibility(View.GONE);
                            bottom_popup_payment.setVisibility(View.GONE);
                            bottom_popup_gift_send.setVisibility(View.GONE);
                            bottom_popup_process_update.setVisibility(View.GONE);
                            fb_video.setVisibility(View.VISIBLE);
                            bottom_popup_payment_options.setVisibility(View.GONE);
                        }
                    });


                }
            }
        });

        tv_suggested_flag_txt_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (player != null)
                        player.pause();
                } catch (Exception ex) {

                    ex.printStackTrace();
                }

                view_no_followed_banner.setVisibility(View.GONE);
                listDetailVideo.setVisibility(View.VISIBLE);
                tv_follow_showing_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                tv_suggested_flag_txt_view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv_suggested_flag_txt_view.setTypeface(null, Typeface.BOLD);
                tv_follow_showing_view.setTypeface(null, Typeface.NORMAL);
            }
        });

        refreshLayout_video.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


                refreshLayout_video.setRefreshing(false);
                progressBar.setVisibility(View.VISIBLE);
                // currentPage has two uses. The scroll listener sets it to the visible item index,
                // and this line increments it as the next page number for video_list.
                currentPage++;
                // The page request uses the incremented number. A non-empty page replaces the feed
                // with the same steps as callingSuggestedVideoAPI; an empty page leaves it
                // unchanged.
                ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
                apiInterface.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(currentPage)).enqueue(new Callback<VideoResponseModel>() {
                    @Override
                    public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                        try {


                            if (response.body() != null) {
                                progressBar.setVisibility(View.GONE);
                                if (response.body().getDataVideos().size() == 0) {


                                } else {


                                    if (dataVideos != null) {

                                        prefrences.setVideosData(null);


                                        if (dataVideos.size() > 0)
                                            dataVideos.clear();

                                        adapter.notifyDataSetChanged();

                                        dataVideos.addAll(response.body().getDataVideos());

                                        prefrences.setVideosData(dataVideos);
                                        VideoID = "1";
                                        for (int j = 0; j < prefrences.getVideosData().size(); j++) {
                                            if (prefrences.getVideosData().get(j).getID().equals(prefrences.getVideosData().get(j).getID())) {
                                                pos = j;
                                                break;
                                            }
                                        }


                                        position = pos;

                                        SharedPreferences.Editor editorTagTopSet = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                        editorTagTopSet.remove("video_tag_postion");
                                        editorTagTopSet.putInt("video_tag_postion", position);
                                        editorTagTopSet.commit();
                                        // As in the other fetches, a player is built here and then
                                        // replaced by Set_Player.
                                        player = new SimpleExoPlayer.Builder(getActivity())
                                                .build();
                                        player.seekTo(position, 0);
                                        callVideoSecondsAPI(position, 0, dataVideos.get(position));
                                        countSlide++;
                                        Privious_Player();
                                        Set_Player(position);
                                    }
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                        try {

                            progressBar.setVisibility(View.GONE);
                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }
                });
            }
        });
        refreshLayout_video.setColorSchemeColors(Color.BLUE);


        // Opens the gallery or camera menu for the boost image.
        upload_img_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_popup(view);
            }
        });
        paymentoptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Post text must be non-empty, then an image must have been picked; each missing
                // step shows a toast and keeps the process sheet open.
                if(add_txt_post_content.getText().toString()!=null && !add_txt_post_content.getText().toString().equalsIgnoreCase("")){
                    if(imageFileonPay!=null && !imageFileonPay.getName().equalsIgnoreCase(""))
                    {
                        if(imageFileonPay.getName()!=null) {
                            // Resets the scroll mode before uploading; the sheets close now and
                            // uploadProfileImage shows the payment options when the upload
                            // succeeds.
                            resultView=0;
                            uploadProfileImage(imageFileonPay,view);

                            bottom_popup_menu.setVisibility(View.GONE);
                            bottom_popup_payment.setVisibility(View.GONE);
                            bottom_popup_gift_send.setVisibility(View.GONE);
                            bottom_popup_process_update.setVisibility(View.GONE);
                            bottom_popup_payment_options.setVisibility(View.GONE);
                            fb_video.setVisibility(View.VISIBLE);
                        }else{
                            AppUtils.showToast(VideoPlayerFragment.this,"Please upload image first  ", Toast.LENGTH_SHORT);
                            bottom_popup_menu.setVisibility(View.GONE);
                            bottom_popup_payment.setVisibility(View.GONE);
                            bottom_popup_gift_send.setVisibility(View.GONE);
                            bottom_popup_payment_options.setVisibility(View.GONE);
                            bottom_popup_process_update.setVisibility(View.VISIBLE);
                            fb_video.setVisibility(View.GONE);
                        }
                    }else{
                        AppUtils.showToast(VideoPlayerFragment.this,"Please upload image first  ", Toast.LENGTH_SHORT);
                        bottom_popup_menu.setVisibility(View.GONE);
                        bottom_popup_payment.setVisibility(View.GONE);
                        bottom_popup_gift_send.setVisibility(View.GONE);
                        bottom_popup_payment_options.setVisibility(View.GONE);
                        bottom_popup_process_update.setVisibility(View.VISIBLE);
                        fb_video.setVisibility(View.GONE);
                    }

                }else{
                    AppUtils.showToast(VideoPlayerFragment.this,"Please enter Post content  ", Toast.LENGTH_SHORT);
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.GONE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_payment_options.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.VISIBLE);
                    fb_video.setVisibility(View.GONE);
                }

            }
        });

        // Opens the boost form sheet.
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottom_popup_menu.setVisibility(View.GONE);
                bottom_popup_payment.setVisibility(View.GONE);
                bottom_popup_gift_send.setVisibility(View.GONE);
                bottom_popup_payment_options.setVisibility(View.GONE);
                bottom_popup_process_update.setVisibility(View.VISIBLE);
                fb_video.setVisibility(View.GONE);
            }
        });

        // Opens the rate sheet. Rates come from the stored list when one exists; otherwise they
        // are fetched and stored for the next opening.
        view_endorses_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottom_popup_menu.setVisibility(View.GONE);
                bottom_popup_payment.setVisibility(View.VISIBLE);
                bottom_popup_process_update.setVisibility(View.GONE);
                bottom_popup_payment_options.setVisibility(View.GONE);
                bottom_popup_gift_send.setVisibility(View.GONE);
                fb_video.setVisibility(View.GONE);


                if (prefrences.getPaymentOptionList() != null) {

                    if (userRateDataResult.size() > 0)
                        userRateDataResult.clear();


                    userRateDataResult.addAll(prefrences.getPaymentOptionList());
                } else {

                    ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
                    apiInterface.getBoostPriceList().enqueue(new Callback<CurrencyModel>() {
                        @Override
                        public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                            if (response.isSuccessful() && response.body().getRates_data() != null) {
                                if (userRateDataResult.size() > 0)
                                    userRateDataResult.clear();

                                // Notifies after clearing and before the new rates are appended.
                                endoreseListViewAdapter.notifyDataSetChanged();
                                userRateDataResult.addAll(response.body().getRates_data());
                                prefrences.setPaymentOptionList(userRateDataResult);

                            }

                        }

                        @Override
                        public void onFailure(Call<CurrencyModel> call, Throwable t) {

                        }
                    });
                }
            }
        });
        // Reports the video captured by the last onReportSubmit.
        view_report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottom_popup_menu.setVisibility(View.GONE);
                bottom_popup_payment.setVisibility(View.GONE);
                bottom_popup_gift_send.setVisibility(View.GONE);
                bottom_popup_process_update.setVisibility(View.GONE);
                bottom_popup_payment_options.setVisibility(View.GONE);
                fb_video.setVisibility(View.VISIBLE);

                reportPopUP(adapdataVideo, adapterpos);

            }
        });
        // Closes the hosting activity.
        iv_close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        listDetailVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@androidx.annotation.NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // resultView 0 means normal browsing: the upload button shows and all sheets close
                // on scroll. Any other value keeps the process-update sheet open while paging, and
                // calls setPlayWhenReady(false) instead of pause().
                if (resultView == 0) {
                    // Normal browsing: show the upload button and close every sheet on each scroll
                    // event.
                    fb_video.setVisibility(View.VISIBLE);
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.GONE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.GONE);
                    bottom_popup_payment_options.setVisibility(View.GONE);
                    // Page index from the scroll offset: with a height of 2000 px and an offset of
                    // 4100 px it is 2. Nothing more happens while the index stays the same, so the
                    // switch runs once per page change.
                    int position = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();

                    if (position != currentPage) {
                        currentPage = position;

                        // Ads need canSeeAds, at least five videos and a page index divisible by
                        // 5, such as 5, 10, or 0 when scrolling back to the first page.
                        if (canSeeAds) {


                            if (dataVideos.size() >= 5) {
                                if (currentPage % 5 == 0) {

                                    adsCode();
                                }
                            }
                        }
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        try {
                            // Reports the current player's position and duration together with the
                            // video at the new page. With no player the throw is swallowed and the
                            // resets in this block are skipped.
                            long curt = player.getCurrentPosition();
                            long totalt = player.getDuration();
                            callVideoSecondsAPI(curt, totalt, dataVideos.get(currentPage));
                            countSlide++;
                            resultView = 0;
                            fb_video.setVisibility(View.VISIBLE);
                            bottom_popup_payment.setVisibility(View.GONE);
                            bottom_popup_process_update.setVisibility(View.GONE);
                            bottom_popup_menu.setVisibility(View.GONE);
                            bottom_popup_payment_options.setVisibility(View.GONE);

                            Log.wtf("SCROLL", "" + currentPage);
                            Log.wtf("SCROLL", "" + position);
                        } catch (Exception ex) {
                        }

                        // The first page change after opening plays the saved index from
                        // video_tag_postion if it is above 0 and sets pauseNewPosition; later
                        // changes play currentPage.
                        int video_posi = sharedPreferences.getInt("video_tag_postion", 0);
                        if (pauseNewPosition == 0) {
                            if (video_posi > 0) {

                                callVideoSecondsAPI(video_posi, 0, dataVideos.get(video_posi));
                                countSlide++;
                                Privious_Player();
                                // Set_Player starts playback and the pause right after stops it,
                                // so the new video waits paused until a double tap.
                                Set_Player(video_posi);
                                pauseNewPosition = 1;
                                if (player != null)
                                    player.pause();

                                editor.remove("video_tag_postion");
                                editor.putInt("video_tag_postion", video_posi);
                                editor.commit();
                            } else {
                                Privious_Player();
                                Set_Player(currentPage);
                                if (player != null)
                                    player.pause();

                                editor.remove("video_tag_postion");
                                editor.putInt("video_tag_postion", currentPage);
                                editor.commit();
                            }

                        } else {
                            Privious_Player();
                            Set_Player(currentPage);
                            if (player != null)
                                player.pause();

                            editor.remove("video_tag_postion");
                            editor.putInt("video_tag_postion", currentPage);
                            editor.commit();
                        }
                    }
                } else {
                    // Boost mode: the process sheet stays open and the label gets a fixed file
                    // name text. Because resultView is set to 0 in the try below, only one page
                    // change happens in this mode.
                    upload_img_title_txt.setText("image11111.png");
                    fb_video.setVisibility(View.GONE);
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.GONE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.VISIBLE);
                    int position = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();

                    if (position != currentPage) {
                        currentPage = position;

                        if (canSeeAds) {


                            if (dataVideos.size() >= 5) {
                                if (currentPage % 5 == 0) {

                                    adsCode();
                                }
                            }
                        }
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        try {
                            long curt = player.getCurrentPosition();
                            long totalt = player.getDuration();
                            callVideoSecondsAPI(curt, totalt, dataVideos.get(currentPage));
                            countSlide++;
                            resultView = 0;
                            fb_video.setVisibility(View.GONE);
                            bottom_popup_menu.setVisibility(View.GONE);
                            bottom_popup_payment.setVisibility(View.GONE);
                            bottom_popup_process_update.setVisibility(View.VISIBLE);

                            Log.wtf("SCROLL", "" + currentPage);
                            Log.wtf("SCROLL", "" + position);
                        } catch (Exception ex) {
                        }
                        sharedPreferences.getInt("video_tag_postion", 0);
                        // The new player is held with playWhenReady false, the same result as the
                        // pause in the first branch.
                        Privious_Player();
                        Set_Player(currentPage);
                        if (player != null)
                            player.setPlayWhenReady(false);

                        editor.remove("video_tag_postion");
                        editor.putInt("video_tag_postion", currentPage);
                        editor.commit();
                    }
                }

            }
        });
        // Opening position: the saved index if above 0, otherwise position from the stored-list
        // loop.
        int video_posi = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).getInt("video_tag_postion", 0);
        if (video_posi > 0) {
            listDetailVideo.scrollToPosition(video_posi);
        } else {
            listDetailVideo.scrollToPosition(position);
        }
        // With the default pause flag 1 the fragment also loads page currentPage + 1, which is 1
        // when currentPage is still 0, and replaces the feed with it.
        if (check_pause_video == 1) {

            currentPage++;
            ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
            apiInterface.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(currentPage))
                    .enqueue(new Callback<VideoResponseModel>() {
                        @Override
                        public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                            try {


                                if (response.body() != null) {
                                    progressBar.setVisibility(View.GONE);
                                    if (response.body().getDataVideos().size() == 0) {


                                    } else {


                                        if (dataVideos != null) {

                                            prefrences.setVideosData(null);


                                            if (dataVideos.size() > 0)
                                                dataVideos.clear();

                                            adapter.notifyDataSetChanged();

                                            dataVideos.addAll(response.body().getDataVideos());

                                            prefrences.setVideosData(dataVideos);
                                            VideoID = "1";
                                            for (int j = 0; j < prefrences.getVideosData().size(); j++) {
                                                if (prefrences.getVideosData().get(j).getID().equals(prefrences.getVideosData().get(j).getID())) {
                                                    pos = j;
                                                    break;
                                                }
                                            }


                                            position = pos;

                                            SharedPreferences.Editor editorTagTopSet = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                            editorTagTopSet.remove("video_tag_postion");
                                            editorTagTopSet.putInt("video_tag_postion", position);
                                            editorTagTopSet.commit();
                                            player = new SimpleExoPlayer.Builder(getActivity())
                                                    .build();
                                            player.seekTo(position, 0);
                                            callVideoSecondsAPI(position, 0, dataVideos.get(position));
                                            countSlide++;
                                            Privious_Player();
                                            Set_Player(position);
                                        }
                                    }
                                } else {
                                    progressBar.setVisibility(View.GONE);
                                }

                            } catch (Exception ex) {

                                ex.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                            try {

                                progressBar.setVisibility(View.GONE);
                            } catch (Exception ex) {

                                ex.printStackTrace();
                            }
                        }
                    });
        }

        // Registered for the broadcast addMainCommentApi sends; onDestroyView unregisters it.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiverCommentsCount, new IntentFilter("UpdateCommentCount"));

        return view;
    }

    @Override
    public void onFollowingClickVideo(VideoResponseModel.DataVideo dataVideo) {

        // Loads page 1 of the followed users' feed. A non-empty page replaces the list; an empty
        // page or null body falls back to callingSuggestedVideoAPI with currentPage 2.
        progressBar.setVisibility(View.VISIBLE);

        currentPage = 1;
        APIClient.getClient(getActivity()).create(ApiInterface.class).video_list_followed_user(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(currentPage)).enqueue(new Callback<VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                try {
                    if (response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        if (response.body().getDataVideos().size() != 0) {
                            if (dataVideos != null) {
                                listDetailVideo.scrollToPosition(0);

                                prefrences.setVideosData(null);
                                if (dataVideos.size() > 0) {
                                    dataVideos.clear();
                                }
                                adapter.notifyDataSetChanged();
                                dataVideos.addAll(response.body().getDataVideos());
                                prefrences.setVideosData(dataVideos);
                                VideoID = "1";

                                for (int i = 0; i < prefrences.getVideosData().size(); i++) {

                                    if (prefrences.getVideosData().get(i).getID().equals(prefrences.getVideosData().get(i).getID())) {
                                        pos = i;
                                        break;

                                    }
                                }

                                position = pos;
                                final SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                editor.remove("video_tag_postion");
                                editor.putInt("video_tag_postion", position);
                                editor.commit();

                                player = new SimpleExoPlayer.Builder(getActivity())
                                        .build();
                                player.seekTo(position, 0);
                                callVideoSecondsAPI(position, 0, dataVideos.get(position));

                                countSlide++;
                                Privious_Player();
                                Set_Player(position);
                            }


                        } else {
                            progressBar.setVisibility(View.GONE);
                            // callingSuggestedVideoAPI reads currentPage, so it is set first.
                            currentPage = 2;
                            callingSuggestedVideoAPI();
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                        currentPage = 2;
                        callingSuggestedVideoAPI();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void onGiftSendClick(VideoResponseModel.DataVideo dataVideo) {
        // Kept for send_coins_to_user, which sends the gift to this video's author.
        giftVideoData = dataVideo;


        bottom_popup_gift_send.setVisibility(View.VISIBLE);
        bottom_popup_menu.setVisibility(View.GONE);
        bottom_popup_payment.setVisibility(View.GONE);
        fb_video.setVisibility(View.GONE);
        bottom_popup_process_update.setVisibility(View.GONE);

            // Gift types come from the stored list, or are fetched and stored; the fetch also
            // saves the wallet total under total_coins_wallet.
            if (prefrences.getGiftTypeOptionList() != null) {

                if (userGiftPriceCointResult.size() > 0) {
                    userGiftPriceCointResult.clear();
                }

                userGiftPriceCointResult.addAll(prefrences.getGiftTypeOptionList());

            } else {

                APIClient.getClient(getActivity()).create(ApiInterface.class).getGiftPriceList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<CurrencyModel>() {
                    @Override
                    public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                        if (response.isSuccessful() && response.body().getGift_types() != null) {

                            if (userGiftPriceCointResult.size() > 0) {
                                userGiftPriceCointResult.clear();
                            }

                            giftPriceViewListAdapter.notifyDataSetChanged();

                            userGiftPriceCointResult.addAll(response.body().getGift_types());

                            prefrences.setGiftTypeOptionList(userGiftPriceCointResult);
                            final SharedPreferences.Editor editor = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                            editor.remove("total_coins_wallet");
                            editor.putString("total_coins_wallet", response.body().getMy_coins());
                            editor.commit();

                        }
                    }

                    @Override
                    public void onFailure(Call<CurrencyModel> call, Throwable t) {

                    }
                });


            }

        // The balance is read now, before any fetch above answers, so the first opening shows the
        // previously saved total or "0".
        final SharedPreferences preferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);

        String valddata1 = preferences.getString("total_coins_wallet", "0");

        // An empty stored value is shown as "0".
        if (valddata1.equalsIgnoreCase("")) {

            gift_price_available_balance.setText("0");

        } else {
            gift_price_available_balance.setText(valddata1);
        }


    }

    @Override
    public void onReportSubmit(VideoResponseModel.DataVideo dataVideo, int pos) {

        // Opens the menu sheet and remembers which video it is for; view_report_btn reads both
        // fields.
        fb_video.setVisibility(View.GONE);
        bottom_popup_menu.setVisibility(View.VISIBLE);
        bottom_popup_payment.setVisibility(View.GONE);
        bottom_popup_gift_send.setVisibility(View.GONE);
        bottom_popup_process_update.setVisibility(View.GONE);

        adapdataVideo = dataVideo;
        adapterpos = pos;

    }

    @Override
    public void onShare(VideoResponseModel.DataVideo dataVideo) {

        // Hides every sheet, records the share, then gets a file to attach: the watermarked link
        // when the video has one, or a link returned by uploadVideoOtherApp. DownloadTask
        // downloads it and opens the share chooser.
        fb_video.setVisibility(View.VISIBLE);
        bottom_popup_payment_options.setVisibility(View.GONE);
        bottom_popup_menu.setVisibility(View.GONE);
        bottom_popup_payment.setVisibility(View.GONE);
        bottom_popup_gift_send.setVisibility(View.GONE);
        bottom_popup_process_update.setVisibility(View.GONE);

            callVideShareApi(dataVideo.getID());

        // A non-empty watermark link is downloaded directly.
        if (!"".equalsIgnoreCase(dataVideo.getWatermark_video_link())) {

            progressBar.setVisibility(View.VISIBLE);
            new DownloadTask().execute(dataVideo.getWatermark_video_link());

        } else {
            progressBar.setVisibility(View.VISIBLE);
            // Otherwise the server is asked for a link first; only a successful answer starts the
            // download.
            APIClient.getClient(getActivity()).create(ApiInterface.class).uploadVideoOtherApp(dataVideo.getID(), dataVideo.getMetaVideo().getAttachmentUrl()).enqueue(new Callback<VideoClickResponse>() {
                @Override
                public void onResponse(Call<VideoClickResponse> call, Response<VideoClickResponse> response) {
                    if (response.isSuccessful()) {
                        new DownloadTask().execute(response.body().getLink());


                    } else {
                        Toast.makeText(getActivity(), "try again Later..", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<VideoClickResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }


        // Meanwhile a short dynamic link for the video is built, with minimum app version 3; on
        // success it lands in link, which the share text uses.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://links.example/videoplayerListlinkid=" + dataVideo.getID()))
                .setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                                .setMinimumVersion(3)
                                .build())
                .buildShortDynamicLink()
                .addOnCompleteListener(getActivity(), new OnCompleteListener<ShortDynamicLink>() {
                    @Override
                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                        if (task.isSuccessful()) {
                            // Short link created
                            Uri shortLink = task.getResult().getShortLink();
                            Log.d("DynamicLinkCreated", shortLink.toString());

                            link = shortLink.toString();
                        }
                    }
                });
    }

    @Override
    public void onSuggestedClickVideo(VideoResponseModel.DataVideo dataVideo) {
        // Hides the no-follow banner and shows the feed if needed, then loads page 2 of the
        // general feed and replaces the list; currentPage is not changed.
        if (view_no_followed_banner.getVisibility() == View.VISIBLE) {

            view_no_followed_banner.setVisibility(View.GONE);
            listDetailVideo.setVisibility(View.VISIBLE);

        }
        progressBar.setVisibility(View.VISIBLE);
        APIClient.getClient(getActivity()).create(ApiInterface.class).video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(2)).enqueue(new Callback<VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                try {
                    if (response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        if (response.body().getDataVideos().size() != 0) {
                            if (dataVideos != null) {
                                listDetailVideo.scrollToPosition(0);

                                prefrences.setVideosData(null);
                                if (dataVideos.size() > 0) {
                                    dataVideos.clear();
                                }
                                adapter.notifyDataSetChanged();
                                dataVideos.addAll(response.body().getDataVideos());
                                prefrences.setVideosData(dataVideos);
                                VideoID = "1";

                                for (int i = 0; i < prefrences.getVideosData().size(); i++) {

                                    if (prefrences.getVideosData().get(i).getID().equals(prefrences.getVideosData().get(i).getID())) {
                                        pos = i;
                                        break;

                                    }
                                }

                                position = pos;
                                final SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                editor.remove("video_tag_postion");
                                editor.putInt("video_tag_postion", position);
                                editor.commit();

                                player = new SimpleExoPlayer.Builder(getActivity())
                                        .build();
                                player.seekTo(position, 0);
                                callVideoSecondsAPI(position, 0, dataVideos.get(position));

                                countSlide++;
                                Privious_Player();
                                Set_Player(position);
                            }
                        }
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<VideoResponseModel> call, Throwable t) {
                try {
                    progressBar.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    // Restores playback from video_tag_postion. 25, the value recallAPI stores, resets the key to
    // 0 and restarts the main activity. Before the first restore, any other value from 0 up plays
    // that index paused and sets pauseNewPosition; after it, currentPage is played paused. An
    // index outside the list throws into the catch.
    public void onrecallMethod() {

        try {
            final SharedPreferences preferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = preferences.edit();
            int postiontag = preferences.getInt("video_tag_postion", 0);
            if (pauseNewPosition == 0) {
                if (postiontag == 25) {

                    editor.remove("video_tag_postion");
                    editor.putInt("video_tag_postion", 0);
                    editor.commit();

                    getActivity().finish();
                    startActivity(new Intent(getActivity(), MainActivity.class));

                } else if (postiontag >= 0) {

                    callVideoSecondsAPI(postiontag, 0, dataVideos.get(postiontag));

                    countSlide++;
                    Privious_Player();
                    Set_Player(postiontag);
                    pauseNewPosition = 1;
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }

                    editor.remove("video_tag_postion");
                    // The key is overwritten with currentPage, not the restored index.
                    editor.putInt("video_tag_postion", currentPage);
                    editor.commit();

                }


            } else {

                callVideoSecondsAPI(currentPage, 0, dataVideos.get(currentPage));
                countSlide++;
                Privious_Player();
                Set_Player(currentPage);
                if (player != null) {
                    player.setPlayWhenReady(false);
                }
                editor.remove("video_tag_postion");
                editor.putInt("video_tag_postion", currentPage);
                editor.commit();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // Releases the last recorded player; the player field is left as it is.
    public void onPauseCallingView() {
        try {
            Privious_Player();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration at the end of onCreateView, so each created view has its
        // receiver removed.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiverCommentsCount);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the last recorded player before the fragment goes away.
        Privious_Player();

        super.onDestroy();

    }




    @Override
    public void onPause() {
        try {
            if (player != null) {
                // Stores the playback time in milliseconds, cast to int, into position, then
                // stops, releases and nulls the player; onResume builds a new one.
                position = (int) player.getCurrentPosition();
                player.stop();
                player.release();
                player = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();

    }

    /**
     * Rebuilds the player from dataVideos on every resume. An empty list (nothing fetched yet) is
     * skipped: no empty list is stored and no player is built before the fetch callbacks fill it.
     * super.onResume() sits outside the try, so it always runs, as Fragment requires.
     */
    @Override
    public void onResume() {
        try {
            if (dataVideos != null && dataVideos.size() > 0) {
                // Scrolls to the top and, as in the fetch paths, the self-compare loop sets pos to
                // 0, so playback restarts at the first video.
                listDetailVideo.scrollToPosition(0);

                // Writes the in-memory list back to the store so the next onCreateView restores
                // it.
                prefrences.setVideosData(dataVideos);
                VideoID = "1";

                for (int i = 0; i < prefrences.getVideosData().size(); i++) {

                    if (prefrences.getVideosData().get(i).getID().equals(prefrences.getVideosData().get(i).getID())) {
                        pos = i;
                        break;

                    }
                }

                position = pos;
                final SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                editor.remove("video_tag_postion");
                editor.putInt("video_tag_postion", position);
                editor.commit();

                // On the first start onResume runs right after onCreateView, so with a stored list
                // the first video is set up here before any fetch answers.
                player = new SimpleExoPlayer.Builder(getActivity())
                        .build();
                player.seekTo(position, 0);
                callVideoSecondsAPI(position, 0, dataVideos.get(position));

                countSlide++;
                Privious_Player();
                Set_Player(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> list) {
        // OK with a list handles the purchases; OK with a null list falls through to the error
        // toast.
        int responseCode = billingResult.getResponseCode();
        if (responseCode == BillingClient.BillingResponseCode.OK && list != null) {
            // do some operations with purchases
            handlePurchases(list);
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Toast.makeText(getActivity(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onDownloadComplete(String path) {

        // Shares vid1.mp4 from the external storage root, the name downloadFile writes, with path
        // as the text.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4");
        Intent share2 = new Intent(Intent.ACTION_SEND);
        share2.setType("video/mp4");
        share2.putExtra(Intent.EXTRA_SUBJECT, "Tripvia");
        share2.putExtra(Intent.EXTRA_TEXT, path);
        share2.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        startActivity(Intent.createChooser(share2, "Share your post"));

    }

    // Full-screen reason picker. The checked reason's text becomes the report reason; reasons 10
    // to 12 also block the author and reason 13 also marks the video not interested, before the
    // report itself is sent.
    public void reportPopUP(VideoResponseModel.DataVideo videoResult, int position) {

        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.report_ui_popup_alertview);

        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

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
                // getCheckedRadioButtonId returns -1 when nothing is checked, which fails this
                // test and shows the prompt toast.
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
                        reportBlockUserApi(videoResult.getPostAuthor());
                    } else if (report_11.isChecked()) {
                        getValuereportResult = report_11.getText().toString();
                        reportBlockUserApi(videoResult.getPostAuthor());
                    } else if (report_12.isChecked()) {
                        getValuereportResult = report_12.getText().toString();
                        reportBlockUserApi(videoResult.getPostAuthor());
                    } else if (report_13.isChecked()) {
                        getValuereportResult = report_13.getText().toString();
                        reportVideoNotInterestedApi(videoResult.getID(), position);
                    }

                    // Question marks are removed, so "Spam?" is sent as "Spam".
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

    public void requestPermissions() {
        // Build.VERSION_CODES.R is API 30; both branches request the same three permissions and
        // differ only in which handler records the result.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new RxPermissions(this)
                    .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(permissionResult -> onPermissionResultSdk30(this, permissionResult));
        } else {
            new RxPermissions(this)
                    .request("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE")
                    .subscribe(permissionResult -> onPermissionResultLegacy(this, permissionResult));
        }
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }


    // Plays the placement only when it is ready to play. The last recorded player is paused when
    // the ad starts and resumed when it ends.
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

                    privious_player.setPlayWhenReady(false);

                }

                @Override
                public void onAdEnd(String placementId, boolean wasSuccessfulView, boolean wasCallToActionClicked) {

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


    public void showExceptionError(ResponseBody errorBody) {
        try {
            // string() reads the error body once; the JSON is mapped to ExceptionResponseModel and
            // its msg toasted when present. Parse errors are printed.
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
        // Shows only a loaded interstitial, then resets countSlide.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            countSlide=0;

        }
    }


    //=======================================================================================================================================================================//
    //==================================================================ShowPopupMenu========================================================================================//
    //=======================================================================================================================================================================//
    public void show_popup(View v) {

        // The listener is set after show, which still catches every tap since taps come later.
        popup = new PopupMenu(getActivity(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_popup_menu_image, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override

            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case R.id.selectImage:
                        // The gallery or camera opens only when Utility.checkCameraPermission
                        // returns true; otherwise nothing happens.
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
        // Bottom sheet for a new main comment. It clears FLAG_DIM_BEHIND so the feed behind stays
        // undimmed, and posts through addMainCommentApi with the header views given here.
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.AddCommentCustomStyle);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // setAttributes pushes the gravity and flag change to the window.
        window.setAttributes(wlp);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Full width, and only as tall as its content.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setContentView(R.layout.add_comment_dialog);

        ListView tag_filter_people = (ListView) dialog.findViewById(R.id.tag_another_username);
        EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
        ImageView iv_send = (ImageView) dialog.findViewById(R.id.iv_send);

        searchPeopleAdapter = new SearchPeopleAdapter(getActivity(), arraylistpeople);
        tag_filter_people.setAdapter(searchPeopleAdapter);

        CircleImageView cv_mine = (CircleImageView) dialog.findViewById(R.id.cv_mine);
        // Loads getUser_photo, where the other sheets load getImgData().getBm25() or getPhoto().
        Glide.with(getActivity())
                .load(VideoPlayerFragment.prefrences.getUserData().getUser_photo())
                .placeholder(R.drawable.user)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(cv_mine);


        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before the request, so the text is gone if the post fails.
                dialog.dismiss();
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
        // Sends a follow request with action "0". Only an action of "Unfollowed", in any case,
        // gets the success toast; any other action gets the retry toast.
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = cr.followerRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), dataVideo.getPostAuthor(), "0");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, retrofit2.Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {

                    // The duration 1 equals Toast.LENGTH_LONG.
                    if (response.body().getAction().equalsIgnoreCase("Unfollowed"))
                        ResponseUtils.showToast(VideoPlayerFragment.this, "Unfollowed successfully.", Toast.LENGTH_LONG);
                    else{
                        ResponseUtils.showToast(VideoPlayerFragment.this, "Could not unfollow, try again later.", Toast.LENGTH_LONG);
                    }
                }


            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {

            }
        });
    }


    // Records a share on channel "social"; the response is not acted on.
    private void callVideShareApi(String postId) {
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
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


    // Records a view each time Set_Player attaches a player; the response is not acted on.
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


    // Sends total duration and then watched amount as decimal strings. From the scroll listener
    // both are ExoPlayer milliseconds, so 12345 of 30000 ms sends "30000" then "12345"; the fetch
    // paths pass the list index and 0.
    private void callVideoSecondsAPI(long watchedSecond, long totalDuration, VideoResponseModel.DataVideo videoResult) {

        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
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


    // Sends a follow request with action "1". An action of "followed" or "Following", in any case,
    // gets the same toast; anything else is silent.
    private void followApi(VideoResponseModel.DataVideo videoPostResult) {

        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<CommentPostResponse> call = cr.followerRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoPostResult.getPostAuthor(), "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, retrofit2.Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {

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

    // Mode 0 is Context.MODE_PRIVATE; same file as getPreferenceEditObject.
    private SharedPreferences getPreferenceObject() {
        return getActivity().getSharedPreferences("MyPref", 0);
    }

    // false when the flag was never stored.
    private boolean getPurchaseValueFromPref() {
        return getPreferenceObject().getBoolean("purchase", false);
    }

    // Negative button of the settings dialog: just closes it
    private static void handleSettingsDialogCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

    // Static bridges that forward callbacks to the instance handlers
    public static void onPermissionResultLegacy(VideoPlayerFragment receiver, Permission result) {
        // The handler declares Exception; rethrowUnchecked passes any throwable through the lambda
        // unchanged.
        try {
            receiver.onPermissionResultLegacy(result);
        } catch (Throwable throwable) {
            // rethrowUnchecked throws from inside, so this throw statement is never reached and
            // only ends the method.
            throw rethrowUnchecked(throwable);
        }
    }

    public static void onCameraPermissionError(VideoPlayerFragment receiver, DexterError error) {
        receiver.onStoragePermissionError(error);
    }

    public static void onPermissionResultSdk30(VideoPlayerFragment receiver, Permission result) {
        try {
            receiver.onPermissionResultSdk30(result);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }


    public static void onSettingsDialogPositive(VideoPlayerFragment receiver, DialogInterface d, int w) {
        receiver.onSettingsDialogPositive(d, w);
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic casts are erased, so this cast never fails and the throwable leaves as it is,
        // checked or not.
        throw (T) thrown;
    }

    // Marks the video as not interesting to the user; the response is not acted on.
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

    // commit writes synchronously, so the flag is saved before any recreate that follows.
    private void savePurchaseValueToPref(boolean value) {
        getPreferenceEditObject().putBoolean("purchase", value).commit();
    }

    // Returns Security.verifyPurchase's answer for the signed data and signature, and false when
    // it throws IOException.
    private boolean verifyValidSignature(String signedData, String signature) {
        try {
            return Security.verifyPurchase("YOUR_BASE64_ENCODED_PUBLIC_KEY", signedData, signature);
        } catch (IOException e) {
            return false;
        }
    }

    // Same follow request as followApi with action "1", but with no toast for any result.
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




    // Wraps a string as a multipart/form-data part; OkHttp encodes it as UTF-8 when the type has
    // no charset.
    public RequestBody getRequetBody(String s) {
        return RequestBody.create(MediaType.parse("multipart/form-data"), s);
    }

    // Requests the test-user ads list without credentials; exceptions while reading the response
    // are printed.
    public void getUserTestAds() {
        ApiInterface cr = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<TestUserAdsResponse> call = cr.getTestUserAds();
        call.enqueue(new Callback<TestUserAdsResponse>() {
            @Override
            public void onResponse(Call<TestUserAdsResponse> call, retrofit2.Response<TestUserAdsResponse> response) {
                try {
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
        // Shows the placement. When it completes, loadAd(true) loads the next ad and its load
        // callback calls showAd again, so each finished ad leads to another.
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
                loadAd(true);
            }


        });
    }

    @Override
    public void onCommentDelete(String commentId, Integer type) {

    }

    @Override
    public void onSubCommentLikeORDislike(String date, String commentIds) {

    }

    // Loads the tapped comment's replies, which also switches the dialog to the sub panel.
    @Override
    public void onSubComment(String videoId, String commentId, int position) {
        getSubCommentApi(videoId, commentId);
    }

    // Opens the reply sheet for a reply.
    @Override
    public void onReplySubComment(VideoSubCommentsResponse.SubComment replyDataComment) {
        openAddReplyCommentDialog(replyDataComment);
    }

    // Opens the edit sheet for a reply; its send button calls editSubComment.
    @Override
    public void onEditSubComment(String date, String commentId, String mainCommentId, String comment) {
        openEditSubCommentDialog(date, commentId, mainCommentId, comment);
    }


    // The value named date is passed on as the feed id of the edit.
    @Override
    public void onEditComment(String date, String commentId, String comment, int position) {
        openEditCommentDialog(date, commentId, comment);
    }

    @Override
    public void onMainCommentReply(String videoId, String commentId, String comment) {

    }

    // Posts the reply typed into the row's own box.
    @Override
    public void onCommentReply(String videoId, String commentId, Integer position, VideoCommentAdapter.MyViewHolder holder, Dialog dialog) {
        addMainReplyCommentApi(videoId, commentId, position, holder, dialog);
    }

    // Follow and unfollow from a feed item go to followApi and UnFollowApi.
    @Override
    public void onFollow(VideoResponseModel.DataVideo getVideoFollow) {
        followApi(getVideoFollow);
    }

    @Override
    public void onUnFollow(VideoResponseModel.DataVideo getVideoFollow) {
        UnFollowApi(getVideoFollow);
    }

    public void showAdsUnity(int adCount) {
        int adIndex = adCount % 5;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onError() {

    }

    // Upload progress does not reach this method: uploadProfileImage passes the activity as its
    // callback.
    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onEvents(Player player, Player.Events events) {}

    @Override
    public void onIsLoadingChanged(boolean isLoading) {}

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {}

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {}

    public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPosition) {}

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {}

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {}

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {}

    // The fragment's own state callback does nothing; state handling lives in the listener
    // Set_Player adds to each player.
    @Override
    public void onPlaybackStateChanged(int playbackState) {}

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}

    @Override
    public void onPlayerError(com.google.android.exoplayer2.PlaybackException error) {}

    @Override
    public void onPlayerErrorChanged(com.google.android.exoplayer2.PlaybackException error) {}

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {}

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {}

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {}

    @Override
    public void onRepeatModeChanged(int repeatMode) {}

    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {}

    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}

    @Deprecated
    public void onSeekProcessed() {}

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

    @Deprecated
    public void onStaticMetadataChanged(List metadataList) {}

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {}

    public void onTracksChanged(TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections) {}

    // Downloads a share URL in the background into Downloads/My_Video/video_view.mp4 and, back on
    // the UI thread, shares the file through the FileProvider with link as text.
    public class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public String doInBackground(String... aurl) {

            // The folder lies in the public Downloads directory.
            String PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video";


            try {
                //create folder
                File file = new File(PATH);
                // The folder is created before the check below, so that check finds it and the
                // delete-and-recreate branch runs: each download starts from an empty folder.
                file.mkdir();

                URL url = new URL(aurl[0]);
                URLConnection connection = url.openConnection();
                connection.connect();

                connection.getContentLength();

                Log.e("ReportMessageActivity", "PATh:" + file);
                // An existing folder is cleared so only the latest download is kept
                if (!file.exists()) {
                    file.mkdir();
                } else {
                    deleteDir(file);
                    file.mkdir();
                }

                // Both streams close at the end of this block, also on error.
                try (InputStream input = new BufferedInputStream(url.openStream(), 8192);
                     OutputStream output = new FileOutputStream(new File(file, "video_view" + ".mp4"))) {
                    // Copies in 4096-byte chunks through an 8192-byte buffer; total only feeds the
                    // log.
                    byte[] data = new byte[4096];
                    int total = 0;
                    int count;

                    while ((count = input.read(data)) != -1) {
                        total += count;

                        output.write(data, 0, count);
                        Log.e("ReportMessageActivity", "Descargando: " + total);
                    }
                }

                String fileName = "video_view" + ".mp4";
                String filePath = file.getAbsolutePath() + File.separator + fileName;
                return filePath;

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // An empty string signals failure to onPostExecute.
            return "";
        }

        @Override
        public void onProgressUpdate(String... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        public void onPostExecute(String unused) {
            try {

                // The progress bar is hidden first, so it is hidden even when the share fails.
                progressBar.setVisibility(View.GONE);
                Log.e("ReportMessageActivity", "PATh:" + unused);

                // After a failed download the path is empty and getUriForFile throws into the
                // catch, so no chooser opens. The authority must match the provider declared for
                // the app.
                Uri uri = FileProvider.getUriForFile(getActivity(), "com.brimelio.english.provider", new File(unused));

                Intent share = new Intent();
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_TEXT, link);
                share.setType("video/mp4");
                // setFlags replaces all flags with the read grant the receiving app needs for the
                // content URI.
                share.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                getActivity().startActivity(Intent.createChooser(share, "share video"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
