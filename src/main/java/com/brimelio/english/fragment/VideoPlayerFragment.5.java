package com.brimelio.english.fragment;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.VideoSubCommentsResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.AppUtils;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.io.IOException;
import java.util.List;
import media.FragmentCallbacks;
import media.VideoPlayer;

import billing.AcknowledgeListener;
import billing.AcknowledgeParams;
import billing.BillingClient;
import billing.BillingClientImpl;
import billing.BillingResponseCode;
import billing.BillingUpdateListener;
import billing.TaskCallable;
import imagecompressor.Compressor;
import imageloading.ImageLoader;
import imageloading.ImageRequest;
import json.JsonData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoPlayerFragment extends Fragment implements BillingUpdateListener, FragmentCallbacks, VideoPlayerDetailsAdapter.Listener, VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener, ProgressRequestBody.UploadCallbacks {
    public int SELECT_FILE;
    public int REQUEST_CAMERA;
    public static SharedPrefrences prefrences;
    private BillingClient billingClient;
    public AcknowledgeListener ackPurchase;

    public VideoPlayer player;
    public LinearLayout progressbarLayout;
    public File imageFileonPay;
    public VideoResponseModel.DataVideo videoData;
    public LinearLayout bottom_popup_gift_send;
    public LinearLayout bottom_popup_menu;
    public LinearLayout bottom_popup_payment;
    public LinearLayout bottom_popup_payment_options;
    public LinearLayout bottom_popup_process_update;
    public CircleImageView cv_user;
    public FloatingActionButton fb_video;
    public ImageView iv_more;
    public LinearLayout lout_main_comment;
    public LinearLayout lout_reply;
    public LinearLayout lout_sub_comment;
    public RecyclerView rv_sub_comment;
    public SwipeRefreshLayout swipe_comment;
    public SwipeRefreshLayout swipe_sub_comment;
    public TextView tv_add_comment;
    public TextView tv_comment_text;
    public TextView tv_dislike;
    public TextView tv_like;
    public TextView tv_name;
    public TextView tv_reply_count;
    public TextView tv_time;
    public VideoSubCommentAdapter videoSubCommentAdapter;

    public void downloadFile(String url, String fileName) {
        DownloadManager downloadManager = new DownloadManager(getActivity(), this);
        downloadManager.downloadFile(url, Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4", fileName);
    }


    public int resultView;

    //for get comments and set adapter
    public void getCommentsApi(String videoId, TextView tv_like_count, ImageView iv_Dot, TextView tv_comments_count, VideoResponseModel.DataVideo data) {
        Log.e("getCommentApi videoId=", videoId);
        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        apiInterface.getVideoComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId).enqueue(new Callback<VideoCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoCommentsResponse> call, Response<VideoCommentsResponse> response) {

                if (response.isSuccessful() && response.body().getMsg().equals("success")) {

                    if(response.body().getComments()!=null) {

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


    public File getPhotoFileUri(String fileName) {
        File mediaStorageDir = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Roamly");

        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists() && !mediaStorageDir.mkdirs()) {
            Log.d("Roamly", "failed to create directory");
        }
        // Return the file target for the photo based on filename
        File file = new File(mediaStorageDir.getPath() + File.separator + fileName);
        Compressor.from(Uri.fromFile(file)).start(getActivity());
        return file;
    }

    //refresh comments
    public void getPulltoRefreshCommentsApi(String videoId, TextView tv_like_count, ImageView iv_Dot, TextView tv_comments_count, VideoResponseModel.DataVideo data) {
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
        Log.e("getSubComment comment=", commentId);
        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        apiInterface.getVideoSubComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoId, commentId).enqueue(new Callback<VideoSubCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoSubCommentsResponse> call, Response<VideoSubCommentsResponse> response) {

                if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                    Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_LONG).show();
                    if(response.body().getComments()!=null&&response.body().getComments().size()!=0) {

                        tv_name.setText(response.body().getComments().get(0).getUserName());
                        String comment = response.body().getComments().get(0).getComment();
                        ImageRequest imageRequest = ImageLoader
                                .get()
                                .load(response.body().getComments().get(0).getAvatarUrl());
                        imageRequest.placeholder(R.drawable.user);
                        imageRequest.into(cv_user, null);

                        tv_comment_text.setText(comment.replace("&#39;","'"));
                        tv_time.setText(response.body().getComments().get(0).getTimeAgo());
                        tv_like.setText(response.body().getComments().get(0).getLikedCount());
                        tv_dislike.setText(response.body().getComments().get(0).getDislikedCount());
                        tv_reply_count.setText(response.body().getComments().get(0).getSubcommentsCount());

                        if (response.body().getComments().get(0).getSubComment().size() != 0 || response.body().getComments().get(0).getSubComment() != null) {
                            rv_sub_comment.setAdapter(videoSubCommentAdapter);
                            videoSubCommentAdapter.addAll(response.body().getComments().get(0).getSubComment());
                        }
                        lout_main_comment.setVisibility(View.GONE);
                        lout_sub_comment.setVisibility(View.VISIBLE);

                        tv_add_comment.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAddCommentDialog(response.body().getComments().get(0).getFeedId(), response.body().getComments().get(0).getId());
                            }
                        });
                        lout_reply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                openAddCommentDialog(response.body().getComments().get(0).getFeedId(), response.body().getComments().get(0).getId());
                            }
                        });
                        swipe_sub_comment.setOnRefreshListener(new swiperefresh.RefreshListener() {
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
        Log.e("Tomas", feedId + "     " + commentId + "       " + status);
        likeDislikeComment(feedId, commentId, status, like);
    }


    @Override
    public void onClose(VideoResponseModel.DataVideo dataVideo) {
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
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_FILE) {
                if (data != null) {
                    Uri selectedImage = data.getData();
                    try {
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
                Bundle extras = data.getExtras();
                Bitmap bm = (Bitmap) extras.get("data");
                String encodedImage = bitmapToString(bm);
                File photoFile = convertStringToByteToFile(encodedImage);
                imageFileonPay = photoFile;
                resultView = 1;
            }
        }
    }

    public void handlePurchases(List<Purchase> purchases) {
        // Handle purchased product from Google Play
        for (Purchase purchase : purchases) {
            if ("test".equals(purchase.a()) && purchase.b() == 1) {
                if (!verifyValidSignature(purchase.a, purchase.b)) {
                    // Invalid purchase
                    AppUtils.showToast(this, "Error : Invalid Purchase", 0);
                    return;
                }
                // Grant entitlement to the user
                JsonData purchaseJson = purchase.c;
                boolean acknowledged = true;
                try {
                    acknowledged = purchaseJson.getBoolean("acknowledged");
                } catch (Exception e) {
                    // a missing flag counts as acknowledged
                }
                if (!acknowledged) {
                    // Acknowledge purchase if needed
                    JsonData jsonObject = purchase.c;
                    String purchaseToken = jsonObject.optString("token", jsonObject.getString("purchaseToken"));
                    if (purchaseToken == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    AcknowledgeParams acknowledgeParams = new AcknowledgeParams();
                    acknowledgeParams.purchaseToken = purchaseToken;
                    AcknowledgeListener acknowledgeListener = ackPurchase;
                    BillingClientImpl billingClientImpl = (BillingClientImpl) this.billingClient;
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
                    if (!getPurchaseValueFromPref()) {
                        savePurchaseValueToPref(true);
                        Toast.makeText(getActivity(), "Item Purchased", Toast.LENGTH_SHORT).show();
                        getActivity().recreate();
                    }
                }
            } else if ("test".equals(purchase.a()) && purchase.b() == 2) {
                AppUtils.showToast(this, "Purchase is Pending. Please complete Transaction", Toast.LENGTH_SHORT);
            } else if ("test".equals(purchase.a()) && purchase.b() == 0) {
                savePurchaseValueToPref(false);
                AppUtils.showToast(this, "Purchase Status Unknown", Toast.LENGTH_SHORT);
            }
        }
    }

}
