/*
 * Shows the user's notifications in a paged vertical list, topped by four trending-hashtag tiles.
 * onCreateView binds the views and wires the tile clicks. It then fills the list from
 * notifications cached in SharedPrefrences and starts two independent Retrofit calls: one for the
 * hashtag tiles and one for page 1 of notifications. When the user scrolls,
 * PaginationScrollListener calls loadMoreItems, which bumps CURRENT_PAGES and fetches the next
 * page. The isLoading and isLastPage flags are shared between that listener and the response
 * callbacks. The parent InboxFragment's placeholder layout is shown or hidden as results arrive.
 */
package com.brimelio.english.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.NotificationAdapter;
import com.brimelio.english.HashTagDetailsActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.Notification;
import com.brimelio.english.Model.NotificationModel;
import com.brimelio.english.Model.hashtag.HashTagResponseView;
import com.brimelio.english.Model.hashtag.TopBussHashTagItem;
import com.brimelio.english.Model.hashtag.TopHashTagItem;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TimelineFeedShortPostNative;
import com.brimelio.english.comman.PaginationScrollListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

/**
 * Also acts as the adapter's NotificationListener, so a tapped row reaches MainActivity through
 * onClick at the bottom.
 */
public class NotificationFragment extends Fragment implements NotificationAdapter.NotificationListener {
    private static final String TAG = "NotificationFragment";

    /**
     * Static, so the instance created in each onCreateView replaces the one that every instance of
     * this fragment reads.
     */
    public static SharedPrefrences prefrences;
    private RecyclerView notificationRecyclerView;
    private TextView tv_NoRecord;
    public ArrayList<Notification> arraylist = new ArrayList<>();
    private NotificationAdapter adapter;
    /**
     * isLoading is set by loadMoreItems and cleared when a next-page response or failure arrives.
     * isLastPage becomes true once a page comes back with fewer than 15 items, or empty. The
     * scroll listener reads both flags through its overrides in setUpAdapter.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private static final int PAGE_START = 1;
    /**
     * Only reported to the scroll listener through getTotalPageCount; the requests in this class
     * stop on isLastPage, not on this count.
     */
    private static final int TOTAL_PAGES = 100;
    /**
     * Page number sent to the server. It is 1 for the first request and is incremented by
     * loadMoreItems before each next-page call.
     */
    private int CURRENT_PAGES = PAGE_START;
    private StatefulLayout stateful;

    public ProgressBar progressBar_cyclic;
    public TextView view_more_hashtag;

    public TextView txt_viral_1, txt_viral_2, txt_viral_3, txt_viral_4;
    public CircleImageView img_view1, img_view2, img_view3, img_view4;
    /**
     * Filled by the hashtag response. Tiles one and two open post_id_1 and post_id_2, and tiles
     * three and four write tagbusinterest1 and tagbusinterest2 to preferences. They stay null
     * until that response succeeds, so a tap before then passes null.
     */
    public String post_id_1, post_id_2, post_id_3, post_id_4, tagbusinterest1, tagbusinterest2;
    public LinearLayout view_click1, view_click2, view_click3, view_click4;

    private RecyclerView topTagListView;

    /**
     * Taken from getParentFragment. The cast throws if the parent is another type, and with no
     * parent it stays null for the show/hide calls made later.
     */
    private InboxFragment inboxFragment;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);

        // Recreated on every view creation and stored in the static field that all the callbacks
        // below use.
        prefrences = new SharedPrefrences(requireActivity());
        progressBar_cyclic = (ProgressBar) view.findViewById(R.id.progressBar_cyclic);
        notificationRecyclerView = view.findViewById(R.id.listview);
        tv_NoRecord = view.findViewById(R.id.no_record);
        stateful = view.findViewById(R.id.stateful);


        view_more_hashtag = (TextView) view.findViewById(R.id.view_more_hashtag);

        txt_viral_1 = (TextView) view.findViewById(R.id.txt_viral_1);
        txt_viral_2 = (TextView) view.findViewById(R.id.txt_viral_2);
        txt_viral_3 = (TextView) view.findViewById(R.id.txt_viral_3);
        txt_viral_4 = (TextView) view.findViewById(R.id.txt_viral_4);

        img_view1 = (CircleImageView) view.findViewById(R.id.img_view1);
        img_view2 = (CircleImageView) view.findViewById(R.id.img_view2);
        img_view3 = (CircleImageView) view.findViewById(R.id.img_view3);
        img_view4 = (CircleImageView) view.findViewById(R.id.img_view4);

        view_click1 = (LinearLayout) view.findViewById(R.id.view1);
        view_click2 = (LinearLayout) view.findViewById(R.id.view2);
        view_click3 = (LinearLayout) view.findViewById(R.id.view3);
        view_click4 = (LinearLayout) view.findViewById(R.id.view4);

        // Tiles one and two open the trending post by id. Tiles three and four instead store a
        // hashtag filter and hand control to MainActivity.
        view_click1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), TimelineFeedShortPostNative.class);
                mIntent.putExtra("post_id", post_id_1);
                startActivity(mIntent);
            }
        });

        view_more_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), HashTagDetailsActivity.class);
                startActivity(mIntent);
            }
        });

        view_click2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), TimelineFeedShortPostNative.class);
                mIntent.putExtra("post_id", post_id_2);
                startActivity(mIntent);
            }
        });

        view_click3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old keys are removed and rewritten in one edit, with result_view_trav set to
                // "1". commit writes synchronously, so the values are stored before
                // initTravFilterResult is called.
                SharedPreferences EditUInfoPrefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                SharedPreferences.Editor uInfoEdit = EditUInfoPrefs.edit();

                uInfoEdit.remove("hashtag_val");
                uInfoEdit.remove("result_view_trav");
                uInfoEdit.putString("result_view_trav", "1");
                uInfoEdit.putString("hashtag_val", tagbusinterest1);
                uInfoEdit.commit();
                ((MainActivity) getActivity()).initTravFilterResult();
            }
        });

        view_click4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences EditUInfoPrefs = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                SharedPreferences.Editor uInfoEdit = EditUInfoPrefs.edit();

                uInfoEdit.remove("hashtag_val");
                uInfoEdit.remove("result_view_trav");
                uInfoEdit.putString("result_view_trav", "1");
                uInfoEdit.putString("hashtag_val", tagbusinterest2);
                uInfoEdit.commit();
                ((MainActivity) getActivity()).initTravFilterResult();
            }
        });

        Log.e(TAG, "Notification Fragment");

        inboxFragment = (InboxFragment) getParentFragment();
        // The adapter must exist before the cached notifications are added below and before either
        // request callback uses it.
        setUpAdapter();
        // Notifications cached by the last successful first-page load appear at once, before the
        // network replies. With no user data, or an empty cache, the list starts empty.
        if (prefrences.getUserData() != null) {
            if (prefrences.getNotificationsData() != null) {
                if (prefrences.getNotificationsData().size() > 0) {
                    stateful.setVisibility(View.VISIBLE);
                    tv_NoRecord.setVisibility(View.GONE);
                    adapter.addAll(prefrences.getNotificationsData());
                }
            }

        }

        // The two requests are independent, and either may finish first.
        loadHashTagListView();
        loadNotificationFirstPage();
        return view;
    }

    /**
     * Fills the tiles: top tags 0 and 1 go to tiles one and two with a leading '#', and business
     * tags 0 and 1 go to tiles three and four without one. The black, 12sp, bold styling is
     * applied only when at least two top tags arrive.
     */
    private void loadHashTagListView() {
        progressBar_cyclic.setVisibility(View.VISIBLE);
        ApiInterface trendingPostList = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<HashTagResponseView> profileCall = trendingPostList.getHashtagTrendPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        profileCall.enqueue(new Callback<HashTagResponseView>() {
            @Override
            public void onResponse(Call<HashTagResponseView> call, Response<HashTagResponseView> response) {
                try {
                    Log.e("Response api", "Response api :  " + response.toString());
                    // A response that is not successful leaves the progress bar as it is and
                    // changes no tile.
                    if (response.isSuccessful()) {
                        progressBar_cyclic.setVisibility(View.GONE);
                        // The first two tiles need two top tags and the last two need two
                        // business tags, because each pair reads index 0 and 1 of its list.
                        if (response.body().getTop_hash_tags() != null && response.body().getTop_hash_tags().size() > 1) {

                            // An exception while filling the tiles is only printed. Tiles set
                            // before the exception keep their new values, and the spinner is
                            // already hidden.
                            try {
                                post_id_1 = response.body().getTop_hash_tags().get(0).getPost_id();
                                post_id_2 = response.body().getTop_hash_tags().get(1).getPost_id();

                                txt_viral_1.setText("#" + response.body().getTop_hash_tags().get(0).getTag());
                                txt_viral_2.setText("#" + response.body().getTop_hash_tags().get(1).getTag());

                                txt_viral_1.setTextColor(Color.BLACK);
                                txt_viral_2.setTextColor(Color.BLACK);
                                txt_viral_3.setTextColor(Color.BLACK);
                                txt_viral_4.setTextColor(Color.BLACK);

                                txt_viral_1.setTextSize(12F);
                                txt_viral_2.setTextSize(12F);
                                txt_viral_3.setTextSize(12F);
                                txt_viral_4.setTextSize(12F);

                                txt_viral_1.setTypeface(null, Typeface.BOLD);
                                txt_viral_2.setTypeface(null, Typeface.BOLD);
                                txt_viral_3.setTypeface(null, Typeface.BOLD);
                                txt_viral_4.setTypeface(null, Typeface.BOLD);

                                // Each image is sized to 300x300 pixels, and a failed load falls
                                // back to the local user drawable.
                                Glide.with(getActivity()).load(response.body().getTop_hash_tags().get(0).getImage())
                                        .override(300, 300)
                                        .error(Glide.with(getActivity()).load(R.drawable.user))
                                        .into(img_view1);
                                Glide.with(getActivity()).load(response.body().getTop_hash_tags().get(1).getImage())
                                        .override(300, 300)
                                        .error(Glide.with(getActivity()).load(R.drawable.user))
                                        .into(img_view2);
                                // The business tiles are filled only when two or more business
                                // tags arrive. With fewer, tiles three and four and the
                                // tagbusinterest fields keep their earlier values.
                                if (response.body().getTop_business_hash_tags() != null && response.body().getTop_business_hash_tags().size() > 1) {
                                    post_id_3 = response.body().getTop_business_hash_tags().get(0).getPost_id();
                                    post_id_4 = response.body().getTop_business_hash_tags().get(1).getPost_id();
                                    tagbusinterest1 = response.body().getTop_business_hash_tags().get(0).getTag();
                                    tagbusinterest2 = response.body().getTop_business_hash_tags().get(1).getTag();
                                    txt_viral_3.setText(response.body().getTop_business_hash_tags().get(0).getTag());
                                    txt_viral_4.setText(response.body().getTop_business_hash_tags().get(1).getTag());
                                    Glide.with(getActivity()).load(response.body().getTop_business_hash_tags().get(0).getImage())
                                            .override(300, 300)
                                            .error(Glide.with(getActivity()).load(R.drawable.user))
                                            .into(img_view3);
                                    Glide.with(getActivity()).load(response.body().getTop_business_hash_tags().get(1).getImage())
                                            .override(300, 300)
                                            .error(Glide.with(getActivity()).load(R.drawable.user))
                                            .into(img_view4);
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            // Fewer than two top tags shows a toast and leaves all four tiles
                            // unchanged.
                            Toast.makeText(getActivity(), "No records", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any exception outside the inner try, for example one raised while reading
                    // the body, only hides the spinner and prints the trace.
                    progressBar_cyclic.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HashTagResponseView> call, Throwable t) {
                progressBar_cyclic.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Restarts paging from page 1. It shows the parent's placeholder when nothing is cached,
     * resets CURRENT_PAGES and isLastPage, then requests page 1 in the user's stored language. A
     * non-empty reply replaces the cached notifications and is appended to the adapter.
     */
    private void loadNotificationFirstPage() {
        if (prefrences.getNotificationsData() != null) {
            inboxFragment.hideStaticLayout();
        } else {
            inboxFragment.showStaticLayout();
        }
        CURRENT_PAGES = 1;
        isLastPage = false;
        Log.d(TAG, "getUserniame: " + prefrences.getUserData().getUsername());
        Log.d(TAG, "getToken: [redacted]");
        ApiInterface trendingPostList = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<NotificationModel> profileCall = trendingPostList.getNotificationRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), CURRENT_PAGES, prefrences.getUserData().getLanguage());
        profileCall.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                if (response.isSuccessful()) {
                    Log.e("Notification_json", "" + (new Gson()).toJson(response.body().getNotifications()));
                    if (response.body().getNotifications() != null && response.body().getNotifications().size() > 0) {

                        if (CURRENT_PAGES != PAGE_START) adapter.removeLoading();
                        stateful.setVisibility(View.VISIBLE);
                        tv_NoRecord.setVisibility(View.GONE);
                        // The cache is cleared and then holds only this first page, so the next
                        // onCreateView starts from the latest page 1 and never from later pages.
                        prefrences.clearNotificationCache();
                        prefrences.setNotificationsData(response.body().getNotifications());
                        adapter.addAll(response.body().getNotifications());
                        // Exactly 15 items counts as a full page: a loading footer is added and
                        // another page may be requested. For example, 15 items adds the footer and
                        // leaves isLastPage false, while 9 items sets isLastPage and no further
                        // page is asked for.
                        if (response.body().getNotifications().size() == 15)
                            adapter.addLoading();
                        else isLastPage = true;
                        isLoading = false;
                        Log.e(TAG, "isSuccessful: " + response.body().getNotifications().size());
                    } else {
                        //putting empty view
                        Log.e(TAG, "isSuccessful: Else ");
                        // A null or empty list shows the no-record text in place of the stateful
                        // container and hides the parent's placeholder.
                        tv_NoRecord.setVisibility(View.VISIBLE);
                        stateful.setVisibility(View.GONE);
                        inboxFragment.hideStaticLayout();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // On a network failure only the placeholder is hidden, and rows already added from
                // the cache remain in the adapter.
                inboxFragment.hideStaticLayout();
                Log.e(TAG, "onFailure: " + t.getMessage());
            }

        });
    }

    /**
     * Requests the page that loadMoreItems already set in CURRENT_PAGES and appends it through
     * addItems, which also receives the preferences. Unlike the first page, nothing is written to
     * the notification cache here.
     */
    private void loadNotificationNextPage() {
        ApiInterface trendingPostList = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<NotificationModel> profileCall = trendingPostList.getNotificationRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), CURRENT_PAGES, prefrences.getUserData().getLanguage());
        profileCall.enqueue(new Callback<NotificationModel>() {
            @Override
            public void onResponse(Call<NotificationModel> call, Response<NotificationModel> response) {
                if (response.isSuccessful()) {
                    Log.e("Notification_json", "" + (new Gson()).toJson(response.body().getNotifications()));
                    if (response.body().getNotifications() != null && response.body().getNotifications().size() > 0) {
                        stateful.setVisibility(View.VISIBLE);
                        tv_NoRecord.setVisibility(View.GONE);
                        // Removes the footer added after the previous full page before the new
                        // rows are appended. If this page is full too, a new footer is added after
                        // them.
                        if (CURRENT_PAGES != PAGE_START) adapter.removeLoading();
                        adapter.addItems(response.body().getNotifications(), prefrences);
                        if (response.body().getNotifications().size() == 15)
                            adapter.addLoading();
                        else isLastPage = true;
                        isLoading = false;
                        Log.e(TAG, "isSuccessful: " + response.body().getNotifications().size());
                    } else {
                        Log.e(TAG, "isSuccessful: Else ");
                        // An empty later page ends paging. The page number goes back to 1 and the
                        // footer is removed; the earlier pages stay in the list.
                        CURRENT_PAGES = 1;
                        isLastPage = true;
                        isLoading = false;
                        adapter.removeLoading();
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationModel> call, Throwable t) {
                // isLoading is cleared and the page number stepped back, so the next scroll
                // requests the same page again.
                isLoading = false;
                CURRENT_PAGES -= 1;
                Log.e(TAG, "onFailure: " + t.getMessage());
            }
        });
    }

    /**
     * Builds the vertical list and binds the adapter to arraylist and to this listener. It then
     * attaches the pagination listener, whose callbacks read and update the paging fields.
     */
    private void setUpAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        notificationRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NotificationAdapter(getActivity(), arraylist);
        Log.e(TAG, "Notification Size: " + arraylist.size());
        adapter.addListener(this);
        notificationRecyclerView.setAdapter(adapter);
        Log.d(TAG, "setUpAdapter: ");
        notificationRecyclerView.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public boolean isLastPage() {
                Log.d("NotificationList", "isLastPage: " + isLastPage);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                Log.d("NotificationList", "isLoading: " + isLoading);
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // isLoading is set before the page number is bumped and the request sent, so
                // isLoading() reports true while the page is in flight. For example, after page 1
                // the first call requests page 2.
                isLoading = true;
                CURRENT_PAGES += 1;

                Log.d("NotificationList", "loadMoreItems: " + CURRENT_PAGES);
                loadNotificationNextPage();
            }

            @Override
            public int getTotalPageCount() {
                Log.d("NotificationList", "getTotalPageCount: " + TOTAL_PAGES);
                return TOTAL_PAGES;
            }
        });
    }


    @Override
    public void onClick(Notification _model) {
        ((MainActivity) getActivity()).navigateFromNotification(_model);
    }
}
