package com.brimelio.english.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.ads.TestUserAdsResponse;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.brimelio.english.Model.travelFriendsModel.NewTravmatchResponse;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.UpdateSwipeInterface;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

import json.ApiErrorHandler;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Swipe-card screen listing travel friends. It implements the card adapter's callback interfaces
 * and hands its stored listener fields to every adapter it creates.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface, PaginationAdapterCallback, CardStackListener, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener {

    public ConstraintLayout llCurrent;
    public int page = 1;
    public int filter_result_view;
    private Boolean isFilterAdded;
    private CardStackView card_stack_view;
    private CardStackAdapter cardStackAdapter;
    private CardStackAdapter.OnCardDismissed cardDismissedListener;
    private CardStackAdapter.OnCardMeet onCardMeetListener;
    private CardStackAdapter.OnLikeDisLikeUpdate onLikeDisLikeUpdate;
    private CardStackAdapter.OnCardViewProfile onCardViewProfile;
    private CardStackAdapter.OnCardRejectBtnView onCardRejectBtnView;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;
    private CardStackAdapter.OnCardRlActionAceptView onCardRlActionAceptView;
    private SharedPrefrences prefrences;
    private ProgressBar progressBar;
    private List<ListData> mFriendsList;
    private ConstraintLayout noResultLinearView;
    private int position = 0;
    private LinearLayout llNoFriends;
    private LinearLayout bottom_meet_view;
    private CircleImageView mProfileImage;
    private boolean canSeeAds;
    public LinearLayout imagesFeedLinearView, noResultLinearViewNew;
    public boolean checkresetstatus;

    /**
     * Starts over from the first page. Filter state and the reset flag are cleared before the
     * request, so a reload never keeps an earlier filter or page.
     */
    @Override
    public void updateTravel() {
        checkresetstatus = false;
        isFilterAdded = false;
        filter_result_view = 0;
        page = 1;
        progressBar.setVisibility(View.VISIBLE);
        showStaticLoaderLayout();
        Log.e("UpdateTravel", "updateTravel " + prefrences.getUserData().getUsername() + " ==> " + prefrences.getUserData().getCityID() + " ==> " + page);
        // The page number goes to the API as a string, so page 1 is sent as "1".
        Call<NewTravmatchResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).getTravelfriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), page + "");
        call.enqueue(new Callback<NewTravmatchResponse>() {
            @Override
            public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                try {
                    // Reset on every response, successful or not, because a new list always starts
                    // at its top card.
                    position = 0;
                    progressBar.setVisibility(View.GONE);
                    hideStaticLoaderLayout();
                    if (response.isSuccessful()) {
                        // A null body or an empty list falls to the else branch, which hides the
                        // stack and shows the image feed instead.
                        if (response.body() != null && !response.body().getList().isEmpty()) {
                            if (mFriendsList != null) {
                                mFriendsList.clear();
                            }
                            // The cached match data is cleared first so a stale list never stays
                            // cached alongside the new one. It is written again below from the
                            // same response.
                            if (prefrences.getTravMatchData() != null)
                                prefrences.setTravMatchData(null);

                            System.out.println("Response_travel_Friends===> " + new Gson().toJson(response.body()));
                            Log.e("responseee", "updateTravel ==> " + response.body().getList().size());
                            if (response.body().getList() != null && response.body().getList().size() > 0) {
                                if (mFriendsList == null) {
                                    mFriendsList = new ArrayList<>();
                                }
                                Log.e("UpdateTravel", "Test Log18 updatetravel");
                                // The response list replaces the local list instead of being
                                // copied into it, so the clear() above only affects the old list.
                                mFriendsList = response.body().getList();
                                // A new adapter is built for each response. It has no listeners,
                                // so all eight must be set again below or card clicks and swipes
                                // stop reaching this fragment.
                                cardStackAdapter = new CardStackAdapter(getActivity(), response.body().getList());
                                prefrences.setTravMatchData(mFriendsList);
                                card_stack_view.setAdapter(cardStackAdapter);
                                cardStackAdapter.setCardDismissedListener(cardDismissedListener);
                                cardStackAdapter.setOnCardMeet(onCardMeetListener);
                                cardStackAdapter.setOnLikeDisLikeUpdate(onLikeDisLikeUpdate);
                                cardStackAdapter.setOnCardskipBtnView(onCardskipBtnView);
                                cardStackAdapter.setOnCardRejectBtn(onCardRejectBtnView);
                                cardStackAdapter.setOnCardRevindBtnView(onCardRevindBtnView);
                                cardStackAdapter.setOnCardViewProfile(onCardViewProfile);
                                cardStackAdapter.setOnCardRlActionAceptView(onCardRlActionAceptView);
                            }
                            llNoFriends.setVisibility(View.GONE);
                            imagesFeedLinearView.setVisibility(View.GONE);
                            noResultLinearViewNew.setVisibility(View.GONE);
                            noResultLinearView.setVisibility(View.GONE);
                            card_stack_view.setVisibility(View.VISIBLE);
                            llCurrent.setVisibility(View.VISIBLE);
                            appDialogs.hideProgressDialog();
                        } else {
                            Log.e("UpdateTravel", "Test Log19 updatetravel");
                            llNoFriends.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.GONE);
                            card_stack_view.setVisibility(View.GONE);
                            appDialogs.hideProgressDialog();
                            progressBar.setVisibility(View.GONE);
                            imagesFeedLinearView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Any non-success status is handled as an expired session. The Firebase
                        // user is signed out, stored user data is cleared, and LoginActivity
                        // replaces the host activity.
                        try {
                            ApiErrorHandler apiErrorHandler = new ApiErrorHandler(response.errorBody().string());
                            // appDialogs can still be null here, so it is created before the error
                            // toast is shown.
                            if (appDialogs == null) {
                                appDialogs = new AppDialogs(getActivity());
                            }
                            appDialogs.setErrorToast(apiErrorHandler.getField("msg"));
                            appDialogs.hideProgressDialog();
                            FirebaseAuth.getInstance().signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getActivity(), LoginActivity.class);
                            startActivity(i);
                            getActivity().finish();
                            Log.e("UpdateTravel", "Test Log20 updatetravel");
                            // These view updates run after finish(), so they only change views on
                            // an activity that is already closing.
                            progressBar.setVisibility(View.GONE);
                            llNoFriends.setVisibility(View.GONE);
                            llCurrent.setVisibility(View.GONE);
                            appDialogs.hideProgressDialog();
                            imagesFeedLinearView.setVisibility(View.VISIBLE);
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
                Log.e("UpdateTravel", "onFailure ==> " + t.getMessage());
                hideStaticLoaderLayout();
                try {
                    appDialogs.hideProgressDialog();
                    progressBar.setVisibility(View.GONE);
                } catch (Exception ignored) {
                }
            }
        });
    }

    // Static entry points that forward view clicks to the instance handlers.
    public static void dispatchClickListenerClick16(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick16(view);
    }

    public static void dispatchClickListenerClick15(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick15(view);
    }

    public static void dispatchInitComponentClick21(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick21(view);
    }

    public static void dispatchClickListenerClick5(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick5(view);
    }

    public static void dispatchClickListenerClick0(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick0(view);
    }

    /**
     * Takes no fragment because the handler it calls is static.
     */
    public static void dispatchInitComponentClick25(View view) {
        handleInitComponentClick25(view);
    }

    public static void dispatchClickListenerClick10(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick10(view);
    }

    public static void dispatchClickListenerClick6(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick6(view);
    }

    public static void dispatchClickListenerClick12(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick12(view);
    }

    public static void dispatchInitComponentClick22(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick22(view);
    }

    public static void dispatchInitComponentClick19(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick19(view);
    }

    public static void dispatchClickListenerClick17(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick17(view);
    }

    public static void dispatchClickListenerClick2(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick2(view);
    }

    public static void dispatchClickListenerClick14(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick14(view);
    }

    public static void dispatchInitComponentClick24(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick24(view);
    }

    public static void dispatchClickListenerClick9(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick9(view);
    }

    public static void dispatchProfileImageClick(LookingForTravelFragment fragment, View view) {
        fragment.performProfileImageClick(view);
    }

    public static void dispatchInitComponentClick23(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick23(view);
    }

    public static void dispatchClickListenerClick11(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick11(view);
    }

    public static void dispatchInitComponentClick20(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick20(view);
    }

    public static void dispatchClickListenerClick7(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick7(view);
    }

    public static void dispatchClickListenerClick1(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick1(view);
    }

    public static void dispatchClickListenerClick8(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick8(view);
    }

    public static void dispatchClickListenerClick4(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick4(view);
    }

    public static void dispatchInitComponentClick27(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick27(view);
    }

    public static void dispatchInitComponentClick26(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick26(view);
    }

    public static void dispatchClickListenerClick13(LookingForTravelFragment fragment, View view) {
        fragment.handleClickListenerClick13(view);
    }

    public static void dispatchInitComponentClick18(LookingForTravelFragment fragment, View view) {
        fragment.handleInitComponentClick18(view);
    }

    @Override
    public void retryPageLoad() {

        loadNextPage();
    }

    @Override
    public void updateSwipeBottom(ListModle listModle) {

    }

    private void getViewRecordLoginUserData() {

    }

    /**
     * Hands the click to mProfileImage, so that view's own listener decides what happens.
     */
    private void performProfileImageClick(View v) {
        mProfileImage.performClick();
    }

    /**
     * Only ever turns canSeeAds off, and only when the user's wpuserid matches a test account ID.
     * No shown code turns it back on.
     */
    public void getUserTestAds() {
        Call<TestUserAdsResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).getTestUserAds();
        call.enqueue(new Callback<TestUserAdsResponse>() {
            @Override
            public void onResponse(Call<TestUserAdsResponse> call, Response<TestUserAdsResponse> response) {
                try {
                    appDialogs.hideProgressDialog();
                    // With a null body, an empty account list, or a user id that is not numeric,
                    // the loop never matches or it throws into the catch. Either way canSeeAds
                    // keeps its previous value.
                    if (response.isSuccessful() && !response.body().getAccounts().isEmpty()) {
                        for (int i = 0; i < response.body().getAccounts().size(); i++) {
                            // The stored id is parsed again on every iteration, and the comparison
                            // is on int values. For example, a stored "42" matches an account
                            // whose ID is 42.
                            if (response.body().getAccounts().get(i).getID() == Integer.parseInt(prefrences.getUserData().getWpuserid())) {
                                canSeeAds = false;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TestUserAdsResponse> call, Throwable t) {
                appDialogs.hideProgressDialog();
            }
        });
    }

    @Override
    public void onCardDragging(Direction direction, float ratio) {
        Log.d("CardPosition", "onCardDragging: ");
    }

    @Override
    public void onClickShowPopUp(int position, ListData listModle) {
        bottom_meet_view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLikeDisLikeUpdate(int position, ListData listData) {
        cardStackAdapter.notifyDataSetChanged();
    }

    @Override
    public void onNotificationClick(String s) {

    }

    @Override
    public void onCardCanceled() {
        Log.d("CardPosition", "onCardCanceled: ");
    }

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void initClickListner() {

    }

    /**
     * The private constructor means only this fragment can create the listener. A successful init
     * loads an ad right away.
     */
    public class UnityAdsListener implements IUnityAdsInitializationListener {

        private UnityAdsListener() {
        }

        @Override
        public void onInitializationComplete() {
            Log.v("Ads", "Unity Ads initialization complete");
            loadAd(true);
        }

        @Override
        public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
            Log.e("Ads", "Unity Ads initialization failed: [" + unityAdsInitializationError + "] " + s);
        }
    }

    // Unity Ads Code Part==> Start
    private void showAd(boolean showCompleteAlert) {
        // A new ad is requested only after one finishes. A show failure only logs and requests no
        // replacement.
        UnityAds.show(getActivity(), "YOUR_AD_PLACEMENT_ID", new UnityAdsShowOptions(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                Log.e("Ads", "onUnityAdsShowFailure: " + error + " - " + message);
            }

            @Override
            public void onUnityAdsShowStart(String placementId) {
                Log.v("Ads", "onUnityAdsShowStart: " + placementId);
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
                Log.v("Ads", "onUnityAdsShowClick: " + placementId);

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                Log.v("Ads", "onUnityAdsShowComplete: " + placementId);
                // Loads the next ad as soon as this one completes, so a later showAd call has one
                // ready.
                loadAd(true);
            }
        });
    }

    // Unity Ads Code Part==> END
}
