package com.brimelio.english.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.API.PeopleService;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.Adapter.PeopleDataAdapter;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.imagesFeed.CommonGridModel;
import com.brimelio.english.Model.imagesFeed.PeopleDataResponse;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.Model.travelFriendsModel.NewTravmatchResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PaginationScrollListener;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.UpdateSwipeInterface;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.yuyakaido.android.cardstackview.CardStackView;

import cardevents.CardEventListener;
import de.hdodenhof.circleimageview.CircleImageView;
import drawables.DrawableProvider;
import imageloader.ImageLoader;
import java.util.ArrayList;
import java.util.List;

import json.JsonConverter;
import linkbuilder.LinkBuilder;
import links.LinkService;
import linkservice.DefaultLinkService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that shows travel matches as a swipeable card stack and falls back to a paged feed of
 * people images when there are no matches. It also runs Unity Ads, builds a share link and opens
 * profile editing.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface, PaginationAdapterCallback,
        CardEventListener, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile,
        CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener {

    private CardStackView card_stack_view;

    private CardStackAdapter cardStackAdapter;

    public ConstraintLayout llCurrent;
    public LinearLayout imagesFeedLinearView;
    private LinearLayoutManager linearLayoutManager;
    private PeopleDataAdapter peopleDataAdapter;
    private RecyclerView imagesFeedRecycler;
    private ConstraintLayout mStaticLoaderLayout;
    private Button btnRetry;
    private TextView txtError;
    private LinearLayout errorLayout;
    private PeopleService peopleService;
    /**
     * Page number sent to the travel friends request in hitApiLoadMore. It is separate from
     * currentPage, which pages the images feed.
     */
    public int page = 1;
    public ArrayList<PeopleDetails> peopleDetails = new ArrayList<>();
    /**
     * Reset to 0 whenever a travel friends response arrives, so it always refers to the list that
     * was just loaded.
     */
    private int position = 0;
    /**
     * Set before a feed page is requested and cleared when the response is handled. While it is
     * true, the scroll listener will not ask for another page.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int currentPage = 1;
    private List<ListData> mFriendsList;
    private SharedPrefrences prefrences;
    private ProgressBar progressBar;
    private LinearLayout llNoFriends;
    public LinearLayout ll_head;
    private CircleImageView mProfileImage;
    private FrameLayout mFrameLayout;
    private TextView tvUploadImageText, tvProfilePercentage;
    private LinearLayout llMyTimeline, llTimeline,
            llVideo, llEvents, llMyFriends, llMessage,
            ll_profile, ll_transaction, ll_market, llTravmatch, llTravplan, ll_liked, ll_travquest;


    public String unityGameID;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;

    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;

    /**
     * When true, the next refreshTravmatchView reloads the whole match list instead of calling
     * updateTravel. The flag is cleared after one use.
     */
    public boolean checkads = false;

    public int filter_result_view;

    /**
     * The constructor is private, so only this fragment creates the listener. A successful init
     * goes straight on to loading an ad.
     */
    public class UnityAdsListener implements IUnityAdsInitializationListener {
        private UnityAdsListener() {
        }

        @Override
        public void onInitializationComplete() {
            Log.v("Ads", "Unity Ads initialization complete");

            LookingForTravelFragment.this.loadAd(true);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
            Log.e("Ads", "Unity Ads initialization failed: [" + error + "] " + message);
        }
    }

    /**
     * Always restarts the images feed at page 1 and rebuilds its adapter, dropping any pages added
     * by scrolling.
     */
    private void loadFirstPage() {
        Log.d("MainActivity", "loadFirstPage: ");
        currentPage = 1;

        callTopRatedMoviesApi(1).enqueue(new Callback<PeopleDataResponse>() {
            @Override
            public void onResponse(Call<PeopleDataResponse> call, Response<PeopleDataResponse> response) {
                try {
                    Log.v("ResponseOfAp", "====> " + new JsonConverter().toJson(response.body()));
                    // The old items are cleared first. A null body or a null list therefore leaves
                    // the feed empty instead of showing stale people.
                    peopleDetails.clear();
                    PeopleDataResponse peopleDataResponse = response.body();
                    if (peopleDataResponse != null && peopleDetails != null && peopleDataResponse.getList() != null) {
                        peopleDetails = peopleDataResponse.getList();
                    }

                    // The whole first page is wrapped as one grid model, labelled with the page
                    // number ("1").
                    CommonGridModel commonGridModel = new CommonGridModel(String.valueOf(currentPage), peopleDetails);
                    ArrayList<CommonGridModel> gridModels = new ArrayList<>();
                    gridModels.add(commonGridModel);

                    peopleDataAdapter = new PeopleDataAdapter(getActivity(), peopleDetails, false, gridModels);
                    imagesFeedRecycler.setAdapter(peopleDataAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PeopleDataResponse> call, Throwable t) {
                t.printStackTrace();
                showErrorView(t);
            }
        });
    }

    private void loadImagesFeed(View view) {
        btnRetry = (Button) view.findViewById(R.id.error_btn_retry);
        txtError = (TextView) view.findViewById(R.id.error_txt_cause);

        peopleService = APIClient.getClient(getActivity()).create(PeopleService.class);
        // The request is asynchronous, and its callback sets the adapter on imagesFeedRecycler.
        // The recycler is looked up below, and it must be assigned before a response is handled.
        loadFirstPage();

        imagesFeedRecycler = (RecyclerView) view.findViewById(R.id.imagesFeedRecycler);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        imagesFeedRecycler.setLayoutManager(linearLayoutManager);

        imagesFeedRecycler.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                // The flag goes up before the request starts so that further scroll events do not
                // queue duplicate loads.
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                // The feed is treated as at most 100 pages. loadNextPage uses the same bound when
                // it decides whether to add another loading footer.
                return 100;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
    }

    private void loadNextPage() {
        Log.d("MainActivity", "loadNextPage: " + currentPage);

        callTopRatedMoviesApi(currentPage + 1).enqueue(new Callback<PeopleDataResponse>() {
            @Override
            public void onResponse(Call<PeopleDataResponse> call, Response<PeopleDataResponse> response) {
                try {
                    appDialogs.hideAlertDialog();
                    // A 401 response is ignored here, so nothing is added and no flags change.
                    if (response.code() != 401) {
                        if (response.body() != null && response.body().getList().size() > 0) {
                            // The footer is removed before the new items are appended and re-added
                            // after them, so it stays the last row.
                            peopleDataAdapter.removeLoadingFooter();
                            isLoading = false;

                            ArrayList<PeopleDetails> results = fetchResults(response);
                            peopleDataAdapter.addAll(results);

                            if (currentPage != 100) {
                                peopleDataAdapter.addLoadingFooter();
                            } else {
                                isLastPage = true;
                            }
                        } else {
                            // An empty page ends paging. currentPage goes back to 0, and
                            // isLastPage stops further scroll loads.
                            currentPage = 0;
                            isLastPage = true;
                            isLoading = false;
                            peopleDataAdapter.removeLoadingFooter();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PeopleDataResponse> call, Throwable t) {
                t.printStackTrace();
                appDialogs.hideAlertDialog();
            }
        });
    }

    private void prepareAds() {
        WebView.setWebContentsDebuggingEnabled(true);
        UnityAds.setDebugMode(true);

        // Without a game ID, initialization is skipped and only a toast is shown.
        if (unityGameID.isEmpty()) {
            Toast.makeText(getActivity(), "Missing Game ID", Toast.LENGTH_SHORT).show();
            return;
        }

        UnityAdsListener unityAdsListener = new UnityAdsListener();
        // The third argument is the test-mode flag. When init completes, UnityAdsListener loads an
        // ad.
        UnityAds.initialize(getActivity(), unityGameID, false, unityAdsListener);
    }

    public void hitApiLoadMore() {

        // A full reload clears any filter view state before new results arrive.
        filter_result_view = 0;
        progressBar.setVisibility(View.VISIBLE);
        showStaticLoaderLayout();
        Log.e("UpdateTravel", " hitApiLoadMore ");

        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<NewTravmatchResponse> call = apiInterface.getTravelfriends(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), String.valueOf(page));

        call.enqueue(new Callback<NewTravmatchResponse>() {
            @Override
            public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                try {
                    // From here every branch hides the loaders. A non-empty list shows the card
                    // stack, while an empty list or an unsuccessful response shows the images feed
                    // instead.
                    position = 0;

                    progressBar.setVisibility(View.GONE);
                    hideStaticLoaderLayout();

                    if (response.isSuccessful()) {
                        if (response.body() != null && !response.body().getList().isEmpty()) {

                            // mFriendsList may be the list the current adapter holds. Clearing it
                            // and notifying that adapter empties the old stack before the new
                            // adapter replaces it.
                            if (mFriendsList != null)
                                mFriendsList.clear();

                            // Cached match data is dropped so the fresh server list takes its
                            // place.
                            if (prefrences.getTravMatchData() != null)
                                prefrences.setTravMatchData(null);

                            Log.e("responseee", "hitApiLoadMore ==> " + response.body().getList().size());

                            llNoFriends.setVisibility(View.GONE);
                            imagesFeedLinearView.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);

                            if (response.body().getList() != null && response.body().getList().size() > 0) {

                                Log.e("Looking", "Test Log15 Loadmore");

                                if (mFriendsList == null)
                                    mFriendsList = new ArrayList<>();

                                // The response list replaces the field, so the empty list created
                                // just above is discarded.
                                mFriendsList = response.body().getList();

                                cardStackAdapter.notifyDataSetChanged();
                                cardStackAdapter = new CardStackAdapter(getActivity(), mFriendsList);
                                card_stack_view.setAdapter(cardStackAdapter);
                            } else {

                                Log.e("Looking", "Test Log16 Loadmore");

                                llNoFriends.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);

                                appDialogs.hideProgressDialog();
                                progressBar.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.VISIBLE);
                            }
                            appDialogs.hideProgressDialog();
                        } else {
                            Log.e("Looking", "Test Log16 Loadmore");

                            llNoFriends.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.GONE);

                            appDialogs.hideProgressDialog();
                            progressBar.setVisibility(View.GONE);
                            imagesFeedLinearView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Log.e("Looking", "HitApiLoad Response not successful");
                        try {
                            progressBar.setVisibility(View.GONE);
                            llNoFriends.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.GONE);

                            imagesFeedLinearView.setVisibility(View.VISIBLE);

                            appDialogs.hideProgressDialog();
                        } catch (Exception e) {

                            appDialogs.hideProgressDialog();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    progressBar.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {

                // On failure the loaders are hidden, but the card stack and feed visibility are
                // left as they were.
                hideStaticLoaderLayout();
                try {
                    appDialogs.hideProgressDialog();
                    progressBar.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    private void shareApp() {
        DefaultLinkService linkService = (DefaultLinkService) LinkService.getInstance();
        LinkBuilder linkBuilder = com.google.android.gms.internal.measurement.a_2.f(linkService, linkService);
        // The shared link carries the current user's wpuserid, so each user shares their own
        // timeline.
        linkBuilder.setLink(Uri.parse("https://links.tripportal.example/mytimeline-user=" + prefrences.getUserData().getWpuserid()));
        linkBuilder.setLinkDomain();

        Bundle androidParameters = new Bundle();
        androidParameters.putString("apn", "com.brimelio.english");
        androidParameters.putInt("amv", 3);

        String urll = com.google.android.gms.internal.measurement.a_2.k(
                com.google.android.gms.internal.measurement.a_2.b((Bundle) linkBuilder.parameters, androidParameters, linkBuilder),
                "DynamicLinkCreated");

        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, urll);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, "choose one"));
    }

    /**
     * Every drawer item is reset to the black background first, and only then is the chosen one
     * given the grey border. Reversing the order would wipe out the highlight.
     */
    private void setBorder(LinearLayout ll_choosenButton) {
        Drawable drawableNowNot = DrawableProvider.getDrawable(getActivity(), R.drawable.drawer_bg_black);

        llMyTimeline.setBackground(drawableNowNot);
        llTimeline.setBackground(drawableNowNot);
        llVideo.setBackground(drawableNowNot);
        llEvents.setBackground(drawableNowNot);
        llMyFriends.setBackground(drawableNowNot);
        llMessage.setBackground(drawableNowNot);
        ll_profile.setBackground(drawableNowNot);
        ll_transaction.setBackground(drawableNowNot);
        ll_market.setBackground(drawableNowNot);
        llTravmatch.setBackground(drawableNowNot);
        llTravplan.setBackground(drawableNowNot);
        ll_liked.setBackground(drawableNowNot);
        ll_travquest.setBackground(drawableNowNot);

        Drawable drawableNow = DrawableProvider.getDrawable(getActivity(), R.drawable.drawer_bg_grey_border);
        ll_choosenButton.setBackground(drawableNow);
    }

    private void showErrorView(Throwable throwable) {
        View errorView = this.errorLayout;
        // This only acts while the error layout exists and is hidden. A second failure while it is
        // showing does not replace the message.
        if (errorView != null && errorView.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    /**
     * The loader takes the place of the header and the card frame until hideStaticLoaderLayout
     * runs.
     */
    private void showStaticLoaderLayout() {
        Log.e("StaticLoader", "showStaticLoaderLayout: ");
        mStaticLoaderLayout.setVisibility(View.VISIBLE);
        ll_head.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.GONE);

    }

    private void navigateToEditProfile() {
        StringBuilder urlBuilder = new StringBuilder("https://www.tripportal.example/English/user/");
        com.google.android.gms.internal.measurement.a_2.s(prefrences, urlBuilder, "?token=");
        com.google.android.gms.internal.measurement.a_2.B(prefrences, urlBuilder, "&username=");
        // The finished URL ends with the username and device=app. ProfileActivity receives it
        // under the "url" extra.
        String url = urlBuilder.append(prefrences.getUserData().getUsername()).append("&device=app").toString();
        Log.i("url_value", url);
        Intent i = new Intent(getActivity(), ProfileActivity.class);
        i.putExtra("url", url);
        startActivity(i);
    }

    /**
     * The displayed values come from the stored user data, not from the arguments. Nothing changes
     * when the stored photo is null.
     */
    private void setProfileCompletenessDataUI(String userPhoto, int profileCompleteness) {

        if (prefrences.getUserData().getPhoto() != null) {
            tvUploadImageText.setVisibility(View.GONE);

            ImageLoader.get().load(prefrences.getUserData().getPhoto()).into(mProfileImage, null);

            Log.d("CheckProfilePercent", "initComponent: " + prefrences.getUserData().getProfileCompleteness());

            StringBuilder stringBuilderProfileCompleteness = new StringBuilder();
            // The int cast drops any fraction, so a completeness of 72.9 is shown as "72%".
            stringBuilderProfileCompleteness.append((int) prefrences.getUserData().getProfileCompleteness())
                    .append("%");
            tvProfilePercentage.setText(stringBuilderProfileCompleteness.toString());
        }
    }

    /**
     * Choose between a full reload of matches and the incremental update, based on checkads.
     */
    private void refreshTravmatchView() {
        if (checkads) {
            hitApiLoadMore();
            checkads = false;
        } else {
            updateTravel();
        }
    }
}
