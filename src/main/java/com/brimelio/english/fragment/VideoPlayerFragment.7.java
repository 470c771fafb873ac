package com.brimelio.english.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import billing.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.GiftPriceViewListAdapter;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import com.brimelio.english.Model.currencyModel.GiftPriceType;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.ProgressRequestBody;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import m8.d1_2;
import m8.n1_2;
import m8.q1_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Full-screen video feed screen. It also listens for list-row actions, comment posts, file
 * downloads, upload progress and Play Billing purchase updates, so all of those callbacks arrive
 * here on the fragment.
 */
public class VideoPlayerFragment extends Fragment implements PurchasesUpdatedListener, d1_2, VideoPlayerDetailsAdapter.Listener,
        VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener, ProgressRequestBody.UploadCallbacks {


    private List<GiftPriceType> userGiftPriceCointResult;

    private ProgressBar progressBar;
    public LinearLayout bottom_popup_menu;
    public LinearLayout bottom_popup_gift_send;
    public LinearLayout bottom_popup_process_update;
    public LinearLayout bottom_popup_payment;
    public LinearLayout bottom_popup_payment_options;

    public Context context;

    public GiftPriceViewListAdapter giftPriceViewListAdapter;

    public TextView gift_price_available_balance;
    public FloatingActionButton fb_video;

    public static SharedPrefrences prefrences;
    public int position;
    public String VideoID;
    public q1_2 player;
    public RecyclerView listDetailVideo;
    public ArrayList<VideoResponseModel.DataVideo> dataVideos = new ArrayList<>();
    public int currentPage = 0;
    public int countSlide = 0;
    public VideoPlayerDetailsAdapter adapter;
    public int adapterpos;
    public VideoResponseModel.DataVideo adapdataVideo;
    public int pauseNewPosition;
    /**
     * Starts at -1. It is only changed by the index loops below, which run over the stored video
     * list.
     */
    public int pos = -1;
    public String link = "";
    public RelativeLayout view_no_followed_banner;


    @Override
    public void onFollowingClickVideo(VideoResponseModel.DataVideo dataVideo) {

        progressBar.setVisibility(View.VISIBLE);

        // The followed-users feed is always requested as page 1. If that page comes back empty or
        // without a body, the code switches to the suggested feed and sets currentPage to 2.
        currentPage = 1;
        APIClient.getClient(getActivity()).create(ApiInterface.class).video_list_followed_user(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(currentPage)).enqueue(new Callback<VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                try {
                    // A null body is treated the same as an empty list: it falls back to the
                    // suggested feed.
                    if (response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        if (response.body().getDataVideos().size() != 0) {
                            if (dataVideos != null) {
                                listDetailVideo.f0(0);

                                // Order matters here. The stored copy is cleared and the adapter
                                // is notified while the list is empty, then both are refilled.
                                // Afterwards the preferences copy holds the same entries as
                                // dataVideos.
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
                                // The key "video_tag_postion" holds the index that onrecallMethod
                                // reads later. commit() writes it synchronously, so the value is
                                // saved before the player is set up.
                                final SharedPreferences.Editor editor = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                editor.remove("video_tag_postion");
                                editor.putInt("video_tag_postion", position);
                                editor.commit();

                                // A new player is built before callVideoSecondsAPI,
                                // Privious_Player and Set_Player run, and those calls keep this
                                // order.
                                player = new n1_2(getActivity())
                                        .a();
                                player.Q(position);
                                callVideoSecondsAPI(position, 0, dataVideos.get(position));

                                countSlide++;
                                Privious_Player();
                                Set_Player(position);
                            }


                        } else {
                            progressBar.setVisibility(View.GONE);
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


        bottom_popup_gift_send.setVisibility(View.VISIBLE);
        bottom_popup_menu.setVisibility(View.GONE);
        bottom_popup_payment.setVisibility(View.GONE);
        fb_video.setVisibility(View.GONE);
        bottom_popup_process_update.setVisibility(View.GONE);

            // The cached gift list is used whenever one is stored. The network is only asked when
            // nothing is cached.
            if (prefrences.getGiftTypeOptionList() != null) {

                if (userGiftPriceCointResult.size() > 0) {
                    userGiftPriceCointResult.clear();
                }

                userGiftPriceCointResult.addAll(prefrences.getGiftTypeOptionList());

            } else {

                APIClient.getClient(getActivity()).create(ApiInterface.class).getGiftPriceList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<CurrencyModel>() {
                    @Override
                    public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                        // A successful response is assumed to carry a body.
                        if (response.isSuccessful() && response.body().getGift_types() != null) {

                            if (userGiftPriceCointResult.size() > 0) {
                                userGiftPriceCointResult.clear();
                            }

                            // The adapter is notified while the list is empty, before the new gift
                            // types are added.
                            giftPriceViewListAdapter.notifyDataSetChanged();

                            userGiftPriceCointResult.addAll(response.body().getGift_types());

                            // Caches the gift list and the coin balance, so the next gift popup
                            // skips the request.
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

        // This runs right after the request is queued, not inside its callback. On a first fetch
        // it therefore shows the balance stored earlier, not the one this request returns.
        final SharedPreferences preferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);

        // A missing key reads as "0", and a stored empty string is also shown as "0".
        String valddata1 = preferences.getString("total_coins_wallet", "0");

        if (valddata1.equalsIgnoreCase("")) {

            gift_price_available_balance.setText("0");

        } else {
            gift_price_available_balance.setText(valddata1);
        }


    }

    @Override
    public void onReportSubmit(VideoResponseModel.DataVideo dataVideo, int pos) {

        fb_video.setVisibility(View.GONE);
        bottom_popup_menu.setVisibility(View.VISIBLE);
        bottom_popup_payment.setVisibility(View.GONE);
        bottom_popup_gift_send.setVisibility(View.GONE);
        bottom_popup_process_update.setVisibility(View.GONE);

        // Keeps the selected video and its row so the bottom menu can act on them after this
        // callback returns.
        adapdataVideo = dataVideo;
        adapterpos = pos;

    }

    @Override
    public void onShare(VideoResponseModel.DataVideo dataVideo) {

        fb_video.setVisibility(View.VISIBLE);
        bottom_popup_payment_options.setVisibility(View.GONE);
        bottom_popup_menu.setVisibility(View.GONE);
        bottom_popup_payment.setVisibility(View.GONE);
        bottom_popup_gift_send.setVisibility(View.GONE);
        bottom_popup_process_update.setVisibility(View.GONE);

            // The share count is reported on every share, whichever download path follows.
            callVideShareApi(dataVideo.getID());

        // A non-empty watermark link is downloaded directly. Otherwise the server is first asked
        // for a link, and that link is downloaded. Both paths show the progress bar, and the
        // failure branches hide it again.
        if (!"".equalsIgnoreCase(dataVideo.getWatermark_video_link())) {

            progressBar.setVisibility(View.VISIBLE);
            new DownloadTask().execute(dataVideo.getWatermark_video_link());

        } else {
            progressBar.setVisibility(View.VISIBLE);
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


        // The short link is built alongside the download. link is only set if creation succeeds,
        // otherwise it keeps its last value ("" at first). For ID 42 the long link ends in
        // "videoplayerListlinkid=42". setMinimumVersion(3) refers to the app's version code.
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
        // The no-followed banner is hidden before loading so the list becomes visible again.
        if (view_no_followed_banner.getVisibility() == View.VISIBLE) {

            view_no_followed_banner.setVisibility(View.GONE);
            listDetailVideo.setVisibility(View.VISIBLE);

        }
        progressBar.setVisibility(View.VISIBLE);
        // The suggested feed is always requested as page "2". An empty or bodiless result here
        // leaves the current list unchanged, and there is no further fallback.
        APIClient.getClient(getActivity()).create(ApiInterface.class).video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(2)).enqueue(new Callback<VideoResponseModel>() {
            @Override
            public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                try {
                    if (response.body() != null) {
                        progressBar.setVisibility(View.GONE);
                        if (response.body().getDataVideos().size() != 0) {
                            if (dataVideos != null) {
                                listDetailVideo.f0(0);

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

                                player = new n1_2(getActivity())
                                        .a();
                                player.Q(position);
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

    /**
     * First call (pauseNewPosition == 0): plays the stored tag index, default 0, and then sets
     * pauseNewPosition to 1 so later calls take the else branch. A stored tag of exactly 25
     * instead resets the tag to 0 and restarts MainActivity. A negative tag does nothing. After
     * playback the tag is overwritten with currentPage, not with the index that was played.
     */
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

                    // An index past the end of dataVideos throws here. The outer catch only prints
                    // it.
                    callVideoSecondsAPI(postiontag, 0, dataVideos.get(postiontag));

                    countSlide++;
                    Privious_Player();
                    Set_Player(postiontag);
                    pauseNewPosition = 1;
                    if (player != null) {
                        player.q(false);
                    }

                    editor.remove("video_tag_postion");
                    editor.putInt("video_tag_postion", currentPage);
                    editor.commit();

                }


            } else {

                callVideoSecondsAPI(currentPage, 0, dataVideos.get(postiontag));
                countSlide++;
                Privious_Player();
                Set_Player(currentPage);
                if (player != null) {
                    player.q(false);
                }
                editor.remove("video_tag_postion");
                editor.putInt("video_tag_postion", currentPage);
                editor.commit();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Errors while releasing are printed and not rethrown, so callers keep running.
     */
    public void onPauseCallingView() {
        try {
            Privious_Player();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        // The player is released before super.onDestroy().
        Privious_Player();

        super.onDestroy();

    }




    /**
     * Saves the player position, cast to int, then drops the player so the null checks elsewhere
     * skip it until it is rebuilt. super.onPause() is outside the try, so it runs even if this
     * fails.
     */
    @Override
    public void onPause() {
        try {
            if (player != null) {
                position = (int) player.getCurrentPosition();
                player.e0();
                player.X();
                player = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();

    }

    /**
     * Rebuilds the player from dataVideos on every resume. With an empty list, the get call throws
     * and the exception is caught. super.onResume() sits outside the try, so it always runs, as
     * Fragment requires.
     */
    @Override
    public void onResume() {
        try {
            if (dataVideos != null) {
                listDetailVideo.f0(0);

                // The preferences copy is refreshed before the loop below reads it.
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

                player = new n1_2(getActivity())
                        .a();
                player.Q(position);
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
        // Only OK with a non-null list reaches handlePurchases. OK with a null list falls through
        // to the error toast.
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

        // The shared stream is always "vid1.mp4" at the external storage root. The path argument
        // is sent only as the text extra.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4");
        Intent share2 = new Intent(Intent.ACTION_SEND);
        share2.setType("video/mp4");
        share2.putExtra(Intent.EXTRA_SUBJECT, "Tripvia");
        share2.putExtra(Intent.EXTRA_TEXT, path);
        share2.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));

        startActivity(Intent.createChooser(share2, "Share your post"));

    }



}
