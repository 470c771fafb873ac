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
import app.tasks.DataSourceFactory;
import billing.AcknowledgeListener;
import billing.BillingClient;
import billing.BillingResult;
import billing.BillingUpdateListener;
import broadcast.BroadcastManager;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import playback.FragmentCallbacks;
import playback.PlayerBuilder;
import playback.VideoPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayerFragment extends Fragment implements

        BillingUpdateListener,
        FragmentCallbacks,
        VideoPlayerDetailsAdapter.Listener,
        VideoCommentAdapter.OnCommentPost,
        VideoSubCommentAdapter.OnSubCommentPost,
        FileDownloadListener,
        ProgressRequestBody.UploadCallbacks {

    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;

    public VideoPlayer player;
    public VideoPlayer privious_player;
    /**
     * This field is static and shared by every instance. Every API call reads the username and
     * token from it, so it must be set before any request is made.
     */
    public static SharedPrefrences prefrences;
    public RecyclerView listDetailVideo, rvComment, rv_sub_comment;

    private PopupMenu popup;
    public SwipeRefreshLayout refreshLayout_video;
    public RecyclerView endorese_payment_list;
    public CircleImageView cv_user;
    public Button filterButton;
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

     public TextView tv_reply_count, gift_price_available_balance;
    public String VideoID;
    public int position, check_pause_video;

     public EditText add_txt_post_content;
     public RelativeLayout upload_img_click, google_pay_option3, paypal_payment_option1;
     public ImageView iv_back;
     public TextView upload_img_title_txt;
     public LinearLayout bottom_popup_payment, bottom_popup_gift_send, bottom_popup_payment_options, bottom_popup_process_update;
    public Button paymentoptionButton, paymentNextButton, send_coins_to_user;
    public RelativeLayout credit_card_payment_option2;
    public RecyclerView gift_send_listview;
    public RelativeLayout view_endorses_btn, view_no_followed_banner, view_report_btn;

    public int check_video_postcount;
    public int countcheck;
    public VideoResponseModel.DataVideo adapdataVideo;
    public Context context;
    public VideoResponseModel.DataVideo videoData;
    public String post_id_View ="";


    public static final String PREF_FILE = "MyPref";
    public static final String PURCHASE_KEY = "purchase";
    public static final String PRODUCT_ID = "test";
    /**
     * This field is static, so all instances share the last count returned by the server. It is
     * parsed with Integer.valueOf, which throws on non-numeric text.
     */
    public static String commentCount = "0";

     public int countSlide = 0;
    public LinearLayout bottom_popup_menu;



    public FloatingActionButton fb_video;
    public EndoreseListViewAdapter endoreseListViewAdapter;


    public static final int MIN_BUFFER_DURATION = 2000;
    public static final int MAX_BUFFER_DURATION = 5000;
    public static final int MIN_PLAYBACK_START_BUFFER = 1500;
    public static final int MIN_PLAYBACK_RESUME_BUFFER = 2000;
    public VideoPlayerDetailsAdapter adapter;

    private PublisherInterstitialAd interstitialAd;

    public ArrayList<VideoResponseModel.DataVideo> dataVideos = new ArrayList<>();
    public int currentPage = 0;

    private final String defaultGameId = "YOUR_UNITY_GAME_ID";
    private final String interstitialPlacementId = "YOUR_AD_UNIT_ID";
    private final String rewardedPlacementId = "YOUR_AD_UNIT_ID";
    private ProgressBar progressBar;
    public List<Object> mRecyclerViewItems = new ArrayList<>();
    public static LinearLayoutManager layoutManager;
    private boolean isStoragePermissionAllow;
    private DataSourceFactory mediaDataSourceFactory;

    public SwipeRefreshLayout swipe_comment, swipe_sub_comment;
    public LinearLayout lout_main_comment, lout_sub_comment, lout_reply;
    public Dialog mainCommetDailog;
    public VideoSubCommentAdapter videoSubCommentAdapter;
    public  LinearLayout progressbarLayout;

    public String appNameTitle = "";
    private boolean canSeeAds = true;
    private int addCountVisibleTotal = 15;
    public boolean checkads = false;
    public ArrayList<UserResult> arraylistpeople = new ArrayList<>();
    private int videoWatchCount = 0;
    public String getValuereportResult = "";
    public int pos = -1;
    public String link = "";
    public int adapterpos = 0;
    public int pauseNewPosition = 0;
    public GiftPriceViewListAdapter giftPriceViewListAdapter;
    public int checkViewResult, resultView, option_selected = 0;




    public SearchPeopleAdapter searchPeopleAdapter;
    private int ordinal = 1;
    private List<RateData> userRateDataResult = new ArrayList<>();
    private List<GiftPriceType> userGiftPriceCointResult = new ArrayList<>();
    public String likeViewCount = "", priceViewlikeCount = "", giftcoinsTotal = "0", giftcoinName = "";
    /**
     * These request codes must stay distinct from each other and from
     * LOAD_PAYMENT_DATA_REQUEST_CODE (991) so activity results can be told apart.
     */
    public int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    public File imageFileonPay;
     private BillingClient billingClient;


    // Stores the purchase and restarts the activity once it is acknowledged
    public AcknowledgeListener ackPurchase = new AcknowledgeListener() {
        @Override
        public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
            // Only response code 0 counts as acknowledged. Any other code leaves the purchase
            // unsaved and shows no message.
            if (billingResult.responseCode == 0) {
                savePurchaseValueToPref(true);
                AppUtils.showToast(VideoPlayerFragment.this, "Item Purchased", 0);
                // Recreating the activity rebuilds it along with this fragment after the purchase
                // flag has been stored.
                getActivity().recreate();
            }
        }
    };

    // Updates the shown count and the matching video's comment count from a broadcast
    private BroadcastReceiver mReceiverCommentsCount = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String count = intent.getStringExtra("count");
                // The plural form is used only above 1, so a count of 0 or 1 shows "Comment" and 2
                // shows "Comments". A missing or non-numeric count throws, and the catch below
                // leaves the rest of the update undone.
                if (Integer.parseInt(count) > 1) {
                    tvComment.setText(count + " Comments");
                } else {
                    tvComment.setText(count + " Comment");
                }
                String videoId = intent.getStringExtra("id");
                // Every entry whose id matches, ignoring case, gets the new count, not only the
                // first one. The adapter is refreshed even when nothing matched.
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
                        if (Integer.valueOf(commentCount) > 1) {
                            tvComment.setText(commentCount + " Comments");
                        } else {
                            tvComment.setText(commentCount + " Comment");
                        }
                        try {
                            // The "UpdateCommentCount" action and the "count" and "id" extras must
                            // match what mReceiverCommentsCount reads. The send is wrapped so a
                            // broadcast failure still lets the reload and toast run.
                            Intent intent = new Intent("UpdateCommentCount");
                            intent.putExtra("count", commentCount);
                            intent.putExtra("id", videoId);
                            // This uses the context field rather than getActivity(), so that field
                            // must be set before a comment is posted.
                            BroadcastManager.getInstance(context).sendBroadcast(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Comments are reloaded from the server only after a successful post. A
                        // success flag other than 1 just shows the server message.
                        getPulltoRefreshCommentsApi(videoId, tvCount, dot, tvComment, dataList);
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }

                } else {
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

    /**
     * Posts a reply through subCommentPost with flag "1". The context must be a BaseActivity
     * because of the progress-bar casts. The dialog is dismissed only when success is 1, so it
     * stays open otherwise.
     */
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
                        com.google.android.gms.internal.measurement.a_2.r(response.body(), context, 1);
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
     * Posts with empty comment text and colorid as the parent id. On success it hides the holder's
     * comment row and rebuilds the comment box from the videoData field, not from any argument.
     */
    private void addMainReplyCommentApi(String videoId, String colorid, Integer pos, VideoCommentAdapter.MyViewHolder holder, Dialog dailog) {
        ((BaseActivity) getActivity()).showProgressbar();
        Call<CommentPostResponse> call;
        Log.d("addMainReplyCommentApi", videoId + colorid);
        call = APIClient.getClient(getActivity()).create(ApiInterface.class)
                .commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, "", colorid, "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    if (((CommentPostResponse) AppUtils.getBody(response, "VideoDetailSlideActivit")).getSuccess() == 1) {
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
                Log.e("VideoFragment", t.getMessage());

            }
        });
    }

    /**
     * Unlike the other posting methods, this shows no progress bar. On success it updates the
     * count text and reloads the sub-comments of the same parent. On any other outcome the dialog
     * stays open.
     */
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
                    if (((CommentPostResponse) AppUtils.getBody(response, "videoDetailslider")).getSuccess() == 1) {
                        Log.e("videoDetailslider", response.body().getMsg());
                        commentCount = response.body().getComment_count();
                        if (Integer.valueOf(commentCount) > 1) {
                            tvComment.setText(commentCount + " Comments");
                        } else {
                            tvComment.setText(commentCount + " Comment");
                        }
                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                        dailog.dismiss();
                        getSubCommentApi(vidId, parentid);
                    }


                }

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Log.e("videoDetailslider", t.getMessage());

            }
        });
    }

    private void adsCode() {
        // nextInt(2) returns 0 or 1, so an interstitial and prepareAds are chosen with equal odds.
        int randomNum = new Random().nextInt(2);
        if (randomNum == 0) {
            showInterstitial(0);
        } else if (randomNum == 1) {
            prepareAds();
        } else {
            showAdsVungle(0);
        }

    }


    /**
     * Loads page currentPage of videos. A non-empty result replaces the whole list, stores it in
     * preferences and builds a new player. An empty list or null body only hides the progress bar.
     */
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

                                if (response.body().getDataVideos().size() != 0) {
                                    if (dataVideos != null) {
                                        listDetailVideo.f0(0);
                                        // The stored copy is cleared before the in-memory list,
                                        // then written again once the new items are added.
                                        prefrences.setVideosData(null);
                                        if (dataVideos.size() > 0) {
                                            dataVideos.clear();
                                        }
                                        // The adapter is notified while the list is empty, before
                                        // the new items are added.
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
                                        SharedPreferences preferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                        SharedPreferences.Editor editor = preferences.edit();
                                        // The file name "prefs_mode" and the key
                                        // "video_tag_postion" must match, as spelled, wherever the
                                        // position is read back.
                                        editor.remove("video_tag_postion");
                                        editor.putInt("video_tag_postion", position);
                                        // commit() writes synchronously, so the position is stored
                                        // before the player is built.
                                        editor.commit();

                                        // A new player is built on every successful load.
                                        // Privious_Player runs before Set_Player, so that order is
                                        // kept when changing either.
                                        player = new PlayerBuilder(getActivity()).build();
                                        player.seekToItem(position);
                                        int k = position;
                                        callVideoSecondsAPI(k, 0, dataVideos.get(k));
                                        // countSlide goes up once per successful load.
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
                }
        );
    }


    /**
     * Deletes recursively, depth first. It returns false at the first child that cannot be
     * deleted, leaving the remaining entries in place. A plain file is deleted directly, and a
     * path that does not exist yields false.
     */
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

    /**
     * Shows only the server message on a successful response. The comment list and count are not
     * refreshed here.
     */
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

    private String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();
        // Base64.DEFAULT wraps lines, and the decode in convertStringToByteToFile also uses
        // DEFAULT, so the two must stay matched.
        String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);

        return encodedImage;
    }

    private  File convertStringToByteToFile(String imageData) {
        // The file name ends with the current time in milliseconds and ".png", so repeated calls
        // normally get distinct files in the cache directory.
        File file = new File(getActivity().getCacheDir(), android.support.v4.media.c_2.u("Sibii").append(System.currentTimeMillis()).append(".png").toString());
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

    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The result comes back with request code REQUEST_CAMERA (0). Without EXTRA_OUTPUT, the
        // camera returns only a thumbnail in the "data" extra.
        startActivityForResult(intent, REQUEST_CAMERA);
    }
}
