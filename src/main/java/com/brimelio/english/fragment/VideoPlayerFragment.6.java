package com.brimelio.english.fragment;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import billing.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import billing.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.EndoreseListViewAdapter;
import com.brimelio.english.Adapter.GiftPriceViewListAdapter;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.AppUtils;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import com.brimelio.english.Model.currencyModel.GiftPriceType;
import com.brimelio.english.Model.currencyModel.RateData;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.VideoPickerActivity;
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
 * Full-screen vertical video feed that pages one video at a time. It also hosts the bottom sheets
 * for gifting coins, boosting a post with PayPal or in-app billing, and uploading a boost image.
 * Upload and download progress arrive through the implemented callbacks.
 */
public class VideoPlayerFragment extends Fragment implements PurchasesUpdatedListener, d1_2, VideoPlayerDetailsAdapter.Listener, VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener, ProgressRequestBody.UploadCallbacks {
    public ImageView iv_close_view;
    public TextView tv_suggested_flag_txt_view, tv_follow_showing_view;
    public RelativeLayout view_no_followed_banner;
    public RelativeLayout view_report_btn, view_endorses_btn;
    public File imageFileonPay;
    public int position;
    public RecyclerView listDetailVideo;
    public int pos = -1;
    private ProgressBar progressBar;
    public static LinearLayoutManager layoutManager;
    public ArrayList<VideoResponseModel.DataVideo> dataVideos = new ArrayList<>();
    public String VideoID;
    public String likeViewCount;
    public String priceViewlikeCount;
    public String giftcoinsTotal;
    public String giftcoinName;
    public int currentPage = 0;
    /**
     * Static field, replaced on each view creation and read by every instance.
     */
    public static SharedPrefrences prefrences;
    public q1_2 player;
    public VideoPlayerDetailsAdapter adapter;
    public SwipeRefreshLayout refreshLayout_video;

    public FloatingActionButton fb_video;
    public int check_video_postcount;
    public int check_pause_video;
    public int countcheck;
    private boolean canSeeAds = true;
    private boolean isStoragePermissionAllow;
    public int countSlide = 0;
    public VideoResponseModel.DataVideo adapdataVideo;
    public int adapterpos;
    public int resultView;
    public String post_id_View = "";
    public Button filterButton;

    public LinearLayout bottom_popup_menu;
    public LinearLayout bottom_popup_payment;
    public LinearLayout bottom_popup_process_update;

    private BillingClient billingClient;
    public int pauseNewPosition;
    public EditText add_txt_post_content;
    public Button paymentNextButton;

    public TextView gift_price_available_balance, upload_img_title_txt;
    public RelativeLayout paypal_payment_option1, credit_card_payment_option2, google_pay_option3,upload_img_click;
    public Button paymentoptionButton;
    public Button send_coins_to_user;

    public LinearLayout bottom_popup_payment_options;
    public LinearLayout bottom_popup_gift_send;
    public int option_selected;
    public RecyclerView endorese_payment_list;
    public EndoreseListViewAdapter endoreseListViewAdapter;
    public GiftPriceViewListAdapter giftPriceViewListAdapter;

    public RecyclerView gift_send_listview;

    private List<RateData> userRateDataResult;
    private List<GiftPriceType> userGiftPriceCointResult;
    private BroadcastReceiver mReceiverCommentsCount;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Black status bar to match the full-screen video background.
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.black));

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_video_player, container, false);
        Log.d("Fragment", "ConnectedFragment onCreateView");
        FragmentActivity activity = getActivity();
        // The method reference is taken before the null check but only used after it, so a null
        // activity throws before any client is built.
        PurchasesUpdatedListener listener = this::onPurchasesUpdated;
        if (activity == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }

        // Purchase results from this client are delivered to this fragment's onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).enablePendingPurchases().setListener(listener).build();
        getUserTestAds();


        prefrences = new SharedPrefrences(getActivity());
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar_cyclic);
        dataVideos = new ArrayList<>();
        userRateDataResult = new ArrayList<>();
        userGiftPriceCointResult = new ArrayList<>();

        // With no stored list, the list is fetched through recallAPI. The adapter below is then
        // skipped, because dataVideos stays null here.
        if (prefrences.getVideosData() == null)
            recallAPI();

        fb_video = (FloatingActionButton) view.findViewById(R.id.fb_video);
        fb_video.setVisibility(View.VISIBLE);
        fb_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty username marks a guest, who is sent to login instead of the video
                // picker.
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
        // The balance starts at "0", which the gift button treats as no coins.
        gift_price_available_balance.setText("0");
        // This layout manager is static, so each new view replaces the one shared by all
        // instances.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        canSeeAds = false;
        int checkFollower = 0;
        try {
            // Defaults matter here. Missing video_post_count (0) selects the suggested tab, and
            // missing video_player_pause (1) triggers the page fetch at the end of this method.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
            sharedPreferences.getInt("video_tag_open", 0);
            checkFollower = sharedPreferences.getInt("video_check_follower", 0);
            check_video_postcount = sharedPreferences.getInt("video_post_count", 0);
            check_pause_video = sharedPreferences.getInt("video_player_pause", 1);
            VideoID = "1";
            // The stored list becomes the adapter's backing list below, so later in-place changes
            // to dataVideos show in the feed.
            dataVideos = prefrences.getVideosData();
            // If no list is stored, getVideosData() returns null and size() throws. The catch
            // swallows it, so position and countcheck keep their earlier values and countcheck
            // stays 0.
            for (int j = 0; j < prefrences.getVideosData().size(); j++) {
                if (prefrences.getVideosData().get(j).getID().equals(prefrences.getVideosData().get(j).getID())) {
                    pos = j;
                    break;
                }
            }


            position = pos;

            // An empty username means a guest. Guests get countcheck 1, so the no-followed banner
            // below is never shown to them.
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
        // Boost prices are laid out four per row, and gift tiles use the same 4-column grid below.
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 4);
        endorese_payment_list.setLayoutManager(layoutManager1);
        endorese_payment_list.setAdapter(endoreseListViewAdapter);
        endoreseListViewAdapter.setOnItemClickListener(new EndoreseListViewAdapter.EndClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                switch (v.getId()) {
                    case R.id.view_item_click:
                        for (int i = 0; i < userRateDataResult.size(); i++) {
                            // Single selection: the tapped entry and any entry equal to it are
                            // marked selected, and all others are cleared. likeViewCount and
                            // priceViewlikeCount take the views and price of the selected entry,
                            // which are later used as the boost price.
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
        giftPriceViewListAdapter.setOnItemClickListener(new GiftPriceViewListAdapter.EndClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                switch (v.getId()) {
                    case R.id.item_click_view:
                        for (int i = 0; i < userGiftPriceCointResult.size(); i++) {
                            // Same single-selection rule as the boost list. Here the selected tile
                            // supplies the coin amount and name used by the gift transaction.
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

            // Within one editor a put overrides a remove of the same key, so video_tag_open ends
            // as 6. commit() writes synchronously on the main thread.
            SharedPreferences.Editor editorTagTopSet = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
            editorTagTopSet.remove("video_tag_open");
            editorTagTopSet.putInt("video_tag_open", 6);
            editorTagTopSet.commit();
        } catch (Exception ex) {

            ex.printStackTrace();
        }


        // With no stored list the feed has no adapter or layout manager, and the refresh handler's
        // own null check then skips its updates.
        if (dataVideos != null) {
            listDetailVideo.setLayoutManager(layoutManager);
            adapter = new VideoPlayerDetailsAdapter(getActivity(), dataVideos);
            adapter.addListener(this);
            listDetailVideo.setAdapter(adapter);
            listDetailVideo.setHasFixedSize(false);
        }





        // A post count of 0 shows the suggested list with its tab bold. Otherwise the list shows
        // only when countcheck is above 0, and the no-followed banner replaces it when countcheck
        // is 0.
        if (check_video_postcount == 0) {
            try {
                // player is only assigned in the video list callbacks, so on a first creation this
                // call is skipped by the null check.
                if (player != null)
                    player.P();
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
                        player.q(false);
                } catch (Exception ex) {

                    ex.printStackTrace();
                }

                view_no_followed_banner.setVisibility(View.GONE);
                listDetailVideo.setVisibility(View.VISIBLE);
            } else {
                try {
                    if (player != null)
                        player.q(false);
                } catch (Exception ex) {

                    ex.printStackTrace();
                }

                view_no_followed_banner.setVisibility(View.VISIBLE);
                listDetailVideo.setVisibility(View.GONE);
            }


        }

        // One item per fling keeps the scroll offset a whole multiple of the height once settled,
        // which the index computation in onScrolled depends on.
        SnapHelper helper = new PagerSnapHelper();

        helper.attachToRecyclerView(listDetailVideo);
        tv_follow_showing_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (player != null)
                        player.P();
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
                // Credit card and Google Pay both set option 2, so both run the billing purchase
                // flow.
                option_selected=2;

                paypal_payment_option1.setBackgroundColor(getResources().getColor(R.color.transparent));
                credit_card_payment_option2.setBackgroundResource(R.drawable.rate_view_select_item_bg);
                google_pay_option3.setBackgroundColor(getResources().getColor(R.color.transparent));
            }
        });


        paymentNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Option 1 opens the PayPal boost page in a browser. Option 2 goes through the
                // billing client. Any other value, including the initial 0, only closes the
                // sheets.
                if (option_selected == 1) {

                    String data_paypal_url = "https://www.booster-host.example/English/wp-content/themes/bali/paypal/paypal_post_booster.php" + "?action=process" + "&price=" + priceViewlikeCount + "&post_id=" + post_id_View + "&username=" + prefrences.getUserData().getUsername() + "&token=" + prefrences.getUserData().getToken();
                    try {
                        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data_paypal_url));
                        // The intent is pinned to the Chrome package. Without Chrome installed,
                        // ActivityNotFoundException is caught and nothing is shown to the user.
                        webIntent.setPackage("com.android.chrome");
                        startActivity(webIntent);
                    } catch (ActivityNotFoundException ex) {

                    }

                } else if (option_selected == 2) {

                    // If the client is not connected, a fresh client is built and purchase starts
                    // only once setup reports OK. A disconnect later is not retried, so a new tap
                    // is needed.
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
                    // The sheets close right away, before the billing setup or purchase result
                    // arrives.
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.GONE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.GONE);
                    fb_video.setVisibility(View.GONE);
                    bottom_popup_payment_options.setVisibility(View.GONE);
                } else {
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
                    AppUtils.showToast(VideoPlayerFragment.this, "please buy first coins ", Toast.LENGTH_SHORT);
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.VISIBLE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.GONE);
                    fb_video.setVisibility(View.GONE);
                    bottom_popup_payment_options.setVisibility(View.GONE);
                } else {
                    ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
                    // The gift goes to the author of the item at currentPage. giftcoinsTotal is
                    // null until a gift tile has been tapped.
                    apiInterface.walletTransactionAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), giftcoinsTotal, dataVideos.get(currentPage).getPostAuthor(), "gift").enqueue(new Callback<CurrencyModel>() {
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
                        player.P();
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


                // The swipe spinner is stopped at once, and the fragment's own progress bar shows
                // instead until the request finishes.
                refreshLayout_video.setRefreshing(false);
                progressBar.setVisibility(View.VISIBLE);
                // currentPage has two uses. The scroll listener sets it to the visible item index,
                // and this line increments it as the next page number for video_list. The gift
                // call reads it back as an index into dataVideos.
                currentPage++;
                ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
                apiInterface.video_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), Integer.toString(currentPage)).enqueue(new Callback<VideoResponseModel>() {
                    @Override
                    public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                        try {


                            if (response.body() != null) {
                                progressBar.setVisibility(View.GONE);
                                // An empty page leaves the current list and player untouched. Only
                                // the spinner is hidden.
                                if (response.body().getDataVideos().size() == 0) {


                                } else {


                                    if (dataVideos != null) {

                                        // The stored copy is cleared first, so it never holds a
                                        // half-replaced list while dataVideos is cleared and
                                        // refilled in place.
                                        prefrences.setVideosData(null);


                                        if (dataVideos.size() > 0)
                                            dataVideos.clear();

                                        // The adapter holds this same list object, so clearing and
                                        // refilling dataVideos in place is what updates the feed.
                                        // Reassigning the field would leave the adapter on the old
                                        // list.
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

                                        // If the fragment has detached before this callback,
                                        // getActivity() returns null. The resulting exception is
                                        // caught below, and the list stays replaced but no player
                                        // is set up.
                                        SharedPreferences.Editor editorTagTopSet = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).edit();
                                        editorTagTopSet.remove("video_tag_postion");
                                        editorTagTopSet.putInt("video_tag_postion", position);
                                        editorTagTopSet.commit();
                                        // The start index is written to video_tag_postion before
                                        // the player is built. This lets the first-scroll branch
                                        // of the scroll listener find it. A new player object is
                                        // created for each non-empty response.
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


        upload_img_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show_popup(view);
            }
        });
        paymentoptionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(add_txt_post_content.getText().toString()!=null && !add_txt_post_content.getText().toString().equalsIgnoreCase("")){
                    // imageFileonPay must have been picked through the upload popup. Without it,
                    // the process-update sheet stays open with a prompt.
                    if(imageFileonPay!=null && !imageFileonPay.getName().equalsIgnoreCase(""))
                    {
                        if(imageFileonPay.getName()!=null) {
                            // Resetting resultView returns scrolling to normal browsing before the
                            // upload starts.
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

        view_endorses_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottom_popup_menu.setVisibility(View.GONE);
                bottom_popup_payment.setVisibility(View.VISIBLE);
                bottom_popup_process_update.setVisibility(View.GONE);
                bottom_popup_payment_options.setVisibility(View.GONE);
                bottom_popup_gift_send.setVisibility(View.GONE);
                fb_video.setVisibility(View.GONE);


                // A cached boost price list is reused when present. Otherwise the list is fetched
                // once and cached for later taps.
                if (prefrences.getPaymentOptionList() != null) {

                    if (userRateDataResult.size() > 0)
                        userRateDataResult.clear();


                    userRateDataResult.addAll(prefrences.getPaymentOptionList());
                } else {

                    ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
                    apiInterface.getBoostPriceList().enqueue(new Callback<CurrencyModel>() {
                        @Override
                        public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                            // isSuccessful() is checked first, so body() is only read on a
                            // successful response, where it is parsed.
                            if (response.isSuccessful() && response.body().getRates_data() != null) {
                                if (userRateDataResult.size() > 0)
                                    userRateDataResult.clear();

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
        iv_close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing finishes the whole host activity, not only this fragment.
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
                // calls q(false) instead of P().
                if (resultView == 0) {
                    fb_video.setVisibility(View.VISIBLE);
                    bottom_popup_menu.setVisibility(View.GONE);
                    bottom_popup_payment.setVisibility(View.GONE);
                    bottom_popup_gift_send.setVisibility(View.GONE);
                    bottom_popup_process_update.setVisibility(View.GONE);
                    bottom_popup_payment_options.setVisibility(View.GONE);
                    // Each page fills the whole RecyclerView height, and PagerSnapHelper settles
                    // on one item, so dividing the scroll offset by the height gives the visible
                    // index. For example, a height of 1920 and an offset of 3840 give index 2.
                    // Integer division truncates, so mid-swipe at offset 3000 this still reads 1.
                    // The index only changes the state below when it differs from currentPage.
                    int position = recyclerView.computeVerticalScrollOffset() / recyclerView.getHeight();

                    if (position != currentPage) {
                        currentPage = position;

                        if (canSeeAds) {


                            if (dataVideos.size() >= 5) {
                                // Ads are checked only with at least 5 videos, on indexes 0, 5, 10
                                // and so on. Index 0 only counts after scrolling away and back,
                                // because the block runs only on a change of index. canSeeAds is
                                // set to false during view creation.
                                if (currentPage % 5 == 0) {

                                    adsCode();
                                }
                            }
                        }
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        try {
                            // player stays null until a video list response arrives, so these
                            // calls can throw. The empty catch then skips the seconds report, the
                            // countSlide increment and the resultView reset, but the player switch
                            // below still runs.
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

                        int video_posi = sharedPreferences.getInt("video_tag_postion", 0);
                        // pauseNewPosition is 0 only for the first page change after creation. On
                        // that change, a stored index above 0 takes priority over the scrolled
                        // index, and the flag is then set to 1. Every later change uses
                        // currentPage.
                        if (pauseNewPosition == 0) {
                            if (video_posi > 0) {

                                callVideoSecondsAPI(video_posi, 0, dataVideos.get(video_posi));
                                countSlide++;
                                Privious_Player();
                                Set_Player(video_posi);
                                pauseNewPosition = 1;
                                if (player != null)
                                    player.P();

                                editor.remove("video_tag_postion");
                                editor.putInt("video_tag_postion", video_posi);
                                editor.commit();
                            } else {
                                Privious_Player();
                                Set_Player(currentPage);
                                if (player != null)
                                    player.P();

                                editor.remove("video_tag_postion");
                                editor.putInt("video_tag_postion", currentPage);
                                editor.commit();
                            }

                        } else {
                            Privious_Player();
                            Set_Player(currentPage);
                            if (player != null)
                                player.P();

                            editor.remove("video_tag_postion");
                            editor.putInt("video_tag_postion", currentPage);
                            editor.commit();
                        }
                    }
                } else {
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
                        // The stored index is read but unused. This branch always writes
                        // currentPage.
                        sharedPreferences.getInt("video_tag_postion", 0);
                        Privious_Player();
                        Set_Player(currentPage);
                        if (player != null)
                            player.q(false);

                        editor.remove("video_tag_postion");
                        editor.putInt("video_tag_postion", currentPage);
                        editor.commit();
                    }
                }

            }
        });
        // A stored index above 0 restores the last viewed video. A value of 0 is treated as none,
        // and position is used instead.
        int video_posi = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE).getInt("video_tag_postion", 0);
        if (video_posi > 0) {
            listDetailVideo.scrollToPosition(video_posi);
        } else {
            listDetailVideo.scrollToPosition(position);
        }
        if (check_pause_video == 1) {

            // Runs when video_player_pause is 1, which is its default. It fetches page currentPage
            // + 1 as soon as the view is created. The same currentPage is later overwritten by the
            // scroll listener with the visible index.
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
                                            // Same order as the refresh path: store the start
                                            // index first, then build the player and switch to
                                            // that position.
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

        // Local broadcasts reach only receivers in this app process. Comment-count updates arrive
        // under the "UpdateCommentCount" action.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiverCommentsCount, new IntentFilter("UpdateCommentCount"));

        return view;
    }



}
