package com.brimelio.english.fragment;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.Model.travelFriendsModel.NewTravmatchResponse;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.UpdateSwipeInterface;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.MediationMetaData;
import com.unity3d.ads.metadata.PlayerMetaData;
import com.yuyakaido.android.cardstackview.CardStackView;
import json.JsonListSerializer;
import apierror.ApiErrorHandler;
import cardstack.CardStackListener;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that shows travel-match profiles as a swipeable card stack, loaded through the filtered
 * travel friends API. It also acts as the listener for the card adapter's actions.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface,
        PaginationAdapterCallback, CardStackListener, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener {

    private LinearLayout llNoFriends;

    private CardStackView card_stack_view;

    public ConstraintLayout llCurrent;

    private ProgressBar progressBar;

    private ConstraintLayout noResultLinearView;

    public LinearLayout imagesFeedLinearView, noResultLinearViewNew;

    /**
     * Page of results to request, starting at 1, and sent as text with each filter call.
     */
    public int page = 1;
    /**
     * Index into the current stack, reset to 0 whenever a filter response arrives.
     */
    private int position = 0;
    /**
     * Mediation ordinal, raised by one on every ad load request.
     */
    private int ordinal = 0;

    /**
     * isFilterDataLoading is cleared as soon as a filter response arrives, successful or not.
     * isDefaultFilter is raised when every filter is at its default.
     */
    private boolean isFilterDataLoading = false, isDefaultFilter = false;
    private SharedPrefrences prefrences;

    private List<ListData> mFriendsList;

    private CardStackAdapter cardStackAdapter;
    private CardStackAdapter.OnCardDismissed cardDismissedListener;
    private CardStackAdapter.OnCardMeet onCardMeetListener;
    private CardStackAdapter.OnCardViewProfile onCardViewProfile;
    private CardStackAdapter.OnCardRejectBtnView onCardRejectBtnView;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;
    private CardStackAdapter.OnCardRlActionAceptView onCardRlActionAceptView;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;
    private CardStackAdapter.OnLikeDisLikeUpdate onLikeDisLikeUpdate;

    /**
     * A value of 2 selects the branch in loadFilteredData that binds results without card
     * listeners.
     */
    public int filter_result_view;
    public int valtravmatchscreen;

    /**
     * Player and mediation metadata are committed before the load request. Both the loaded and the
     * failed callbacks call showAd(true), so the show step runs whether or not an ad arrived.
     */
    private void loadAd(boolean result) {
            PlayerMetaData playerMetaData = new PlayerMetaData(getActivity());
            playerMetaData.setServerId("rikshot");
            playerMetaData.commit();

            MediationMetaData mediationMetaData = new MediationMetaData(getActivity());
            // Post-increment: the first call sends ordinal 0, the next 1, and so on, one per load
            // request.
            mediationMetaData.setOrdinal(ordinal++);
            mediationMetaData.commit();

            Log.v("Ads", "Loading ad for " + "YOUR_AD_UNIT_ID" + "...");

            UnityAds.load("YOUR_AD_UNIT_ID", new IUnityAdsLoadListener() {
                @Override
                public void onUnityAdsAdLoaded(String placementId) {
                    Log.v("Ads", "Ad for " + placementId + " loaded");
                    showAd(true);
                }

                @Override
                public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                    Log.w("Ads", "Ad for " + placementId + " failed to load: [" + error + "] " + message);
                    showAd(true);
                }
            });
    }


    /**
     * Requests one page of travel friends matching the given filters. It then switches the screen
     * between the card stack, the no-results view, the profile completeness prompt and the image
     * feed. Filter values, including empty strings and nulls, are passed to the API as they are.
     */
    private void loadFilteredData(String status, String gender, String religion, String age_max, String age_min, String rating, String hometown, String current_city, String edu_level, String someoneElseLike, String searchviewText, String userlanguage, String otherFilter, String language, String lookLike, String full_name_UserName,String os_id,String gmt,String tz_offset) {
        Log.e("loadFilteredData", "status ==> " + status + " gender==> " + gender + " religion==> " + religion + " age_max==> " + age_max + " age_min==> " + age_min + " rating==> " + rating + " hometown==> " + current_city + " current_city==> " + edu_level + " edu_level==> " + someoneElseLike + " someone_else_like==> " + searchviewText + " searchviewtxt==> " + userlanguage + " userlanguage==> " + language+"look_like===>"+lookLike);
        // All filters still at their default values
        if (status.isEmpty() && gender.isEmpty() && religion.isEmpty() && age_max.equals("65") && age_min.equals("18") && rating.equals("0") && current_city.isEmpty() && edu_level.isEmpty() && searchviewText.equals("0") && userlanguage == null && language.equals("English") && lookLike == null) {
            // This is the only place the flag changes, and the method never sets it back to false.
            // Once a default search has run, it stays true for later calls.
            isDefaultFilter = true;
        }


        // Both branches send the same request. This one rebinds the cards without setting the card
        // listeners or storing the list; the other branch does both.
        if (filter_result_view == 2){
            ApiInterface apiclient = APIClient.getClient(getActivity()).create(ApiInterface.class);
            // The page number goes out as text, so page 3 is sent as "3". Stored user data must be
            // present to supply the username and token.
            Call<NewTravmatchResponse> call = apiclient.getFilteredTravelfriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), page + "", edu_level, current_city, age_min, age_max, gender, status, rating, religion, someoneElseLike, searchviewText, userlanguage, otherFilter, language, lookLike, hometown, full_name_UserName,os_id,gmt,tz_offset);
            call.enqueue(new Callback<NewTravmatchResponse>() {
                @Override
                public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                    try {
                        // Both fields are reset before any branch runs. Even if a later step
                        // throws, the next filter request is allowed and the stack starts again
                        // from the first card.
                        isFilterDataLoading = false;
                        position = 0;
                        Log.e("responsevalue", new JsonListSerializer().toJson(response.body()));
                        if (response.isSuccessful()) {

                            // Incomplete is a boxed flag, and null or false both count as a
                            // complete profile. When it is true this branch wins over any returned
                            // list, so the cards stay hidden and only the profile completeness
                            // prompt is shown.
                            if(response.body().getIncomplete() != null && !(response.body().getIncomplete().equals(false))) {

                                progressBar.setVisibility(View.GONE);
                                llNoFriends.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);
                                card_stack_view.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.GONE);
                                setProfileCompletenessDataUI(response.body().getAvatar(), response.body().getCompleteness());
                                noResultLinearView.setVisibility(View.VISIBLE);

                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }else if (response.body() != null && !response.body().getList().isEmpty()) {

                                if (mFriendsList != null) {
                                    mFriendsList.clear();
                                }
                                // Stored match data is cleared before new results are bound. This
                                // branch does not store the new list, so afterwards the stored
                                // match data stays null.
                                if (prefrences.getTravMatchData() != null) {
                                    prefrences.setTravMatchData(null);
                                }

                                if (response.body().getList() != null && response.body().getList().size() > 0) {
                                    Log.e("Looking", "Test Log23 LoadFilter Size : "+response.body().getList().size());
                                    if (mFriendsList == null) {
                                        mFriendsList = new ArrayList<>();
                                    }
                                    // The field now points at the response's own list, so the list
                                    // cleared above is dropped, not refilled.
                                    mFriendsList = response.body().getList();
                                    // The old adapter must already exist here. If it is null the
                                    // call throws, and the outer catch shows the image feed
                                    // instead of the cards.
                                    cardStackAdapter.notifyDataSetChanged();
                                    cardStackAdapter = new CardStackAdapter(getActivity(), mFriendsList);
                                    card_stack_view.setAdapter(cardStackAdapter);
                                }
                                llNoFriends.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.GONE);
                                noResultLinearView.setVisibility(View.GONE);
                                card_stack_view.setVisibility(View.VISIBLE);

                                llCurrent.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }  else {
                                // Marks that the no-results screen is now showing.
                                valtravmatchscreen = 1;
                                Log.e("Looking", "Test Log24 LoadFilter Size : "+response.body().getList().size());
                                llNoFriends.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.VISIBLE);
                                noResultLinearView.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                progressBar.setVisibility(View.GONE);
                                hideStaticLoaderLayout();
                            }

                        } else {
                            // Any exception in this block lands in the catch below, which only
                            // hides the loaders and keeps the user signed in.
                            try {
                                Log.e("Looking", "Test Log25 LoadFilter");
                                progressBar.setVisibility(View.GONE);
                                llNoFriends.setVisibility(View.GONE);

                                if (response.body().getIncomplete()) {
                                    imagesFeedLinearView.setVisibility(View.INVISIBLE);
                                    setProfileCompletenessDataUI(response.body().getAvatar(), response.body().getCompleteness());
                                    noResultLinearView.setVisibility(View.VISIBLE);
                                } else {
                                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                                    noResultLinearView.setVisibility(View.GONE);
                                }

                                // errorBody().string() consumes the error body, so it is read once
                                // here and only its "msg" field is shown in the toast.
                                ApiErrorHandler errorHandler = new ApiErrorHandler(response.errorBody().string());
                                if (appDialogs == null) {
                                    appDialogs = new AppDialogs(getActivity());
                                }
                                appDialogs.setErrorToast(errorHandler.getField("msg"));
                                appDialogs.hideProgressDialog();
                                // Treat the failed request as an expired session and return to login
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                // Finishing the host activity keeps Back from returning to this
                                // screen after logout. The view updates below still run after
                                // finish is requested.
                                getActivity().finish();

                                llCurrent.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();

                            } catch (Exception e) {
                                Log.e("Looking", "Test Log26 LoadFilter");
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Looking", "Test Log27 LoadFilter");
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                        appDialogs.hideProgressDialog();
                        hideStaticLoaderLayout();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                    hideStaticLoaderLayout();
                    try {
                        Log.e("Looking", "Test Log28 LoadFilter");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }else{
            ApiInterface apiclient = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<NewTravmatchResponse> call = apiclient.getFilteredTravelfriends(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), page + "", edu_level, current_city, age_min, age_max, gender, status, rating, religion, someoneElseLike, searchviewText, userlanguage, otherFilter, language, lookLike, hometown, full_name_UserName,os_id,gmt,tz_offset);
            call.enqueue(new Callback<NewTravmatchResponse>() {
                @Override
                public void onResponse(Call<NewTravmatchResponse> call, Response<NewTravmatchResponse> response) {
                    try {
                        isFilterDataLoading = false;
                        position = 0;
                        Log.e("responsevalue", new JsonListSerializer().toJson(response.body()));
                        if (response.isSuccessful()) {

                            if(response.body().getIncomplete() != null && !(response.body().getIncomplete().equals(false))) {

                                progressBar.setVisibility(View.GONE);
                                llNoFriends.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);
                                card_stack_view.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.GONE);
                                setProfileCompletenessDataUI(response.body().getAvatar(), response.body().getCompleteness());
                                noResultLinearView.setVisibility(View.VISIBLE);

                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }else if (response.body() != null && !response.body().getList().isEmpty()) {

                                if (mFriendsList == null) {
                                    mFriendsList = new ArrayList<>();
                                }
                                mFriendsList.clear();
                                // Cleared on every non-empty response and stored again below from
                                // the new list.
                                prefrences.setTravMatchData(null);
                                Log.e("Looking", "Test Log22 LoadFilter Size : "+response.body().getList().size());
                                Log.e("responseee", "loadFilteredData ==> " + response.body().getList().size());

                                if (response.body().getList() != null && response.body().getList().size() > 0) {
                                    Log.e("Looking", "Test Log23 LoadFilter Size : "+response.body().getList().size());
                                    mFriendsList = response.body().getList();
                                    // The adapter, mFriendsList and the stored match data all hold
                                    // the same response list.
                                    cardStackAdapter = new CardStackAdapter(getActivity(), response.body().getList());
                                    prefrences.setTravMatchData(mFriendsList);
                                    card_stack_view.setAdapter(cardStackAdapter);
                                    // A new adapter is built on each response, so every card
                                    // listener is set again on this instance.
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

                                card_stack_view.setVisibility(View.VISIBLE);

                                llCurrent.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }  else {
                                valtravmatchscreen = 1;
                                Log.e("Looking", "Test Log24 LoadFilter Size : "+response.body().getList().size());
                                llNoFriends.setVisibility(View.GONE);
                                imagesFeedLinearView.setVisibility(View.GONE);

                                noResultLinearViewNew.setVisibility(View.VISIBLE);
                                noResultLinearView.setVisibility(View.GONE);
                                llCurrent.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                progressBar.setVisibility(View.GONE);
                                hideStaticLoaderLayout();
                            }

                        } else {
                            try {
                                Log.e("Looking", "Test Log25 LoadFilter");
                                progressBar.setVisibility(View.GONE);
                                llNoFriends.setVisibility(View.GONE);

                                if (response.body().getIncomplete()) {
                                    imagesFeedLinearView.setVisibility(View.INVISIBLE);
                                    setProfileCompletenessDataUI(response.body().getAvatar(), response.body().getCompleteness());
                                    noResultLinearView.setVisibility(View.VISIBLE);
                                } else {
                                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                                    noResultLinearView.setVisibility(View.GONE);
                                }

                                ApiErrorHandler errorHandler = new ApiErrorHandler(response.errorBody().string());
                                if (appDialogs == null) {
                                    appDialogs = new AppDialogs(getActivity());
                                }
                                appDialogs.setErrorToast(errorHandler.getField("msg"));
                                appDialogs.hideProgressDialog();
                                // Treat the failed request as an expired session and return to login
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intent);
                                getActivity().finish();

                                llCurrent.setVisibility(View.GONE);
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();

                            } catch (Exception e) {
                                Log.e("Looking", "Test Log26 LoadFilter");
                                appDialogs.hideProgressDialog();
                                hideStaticLoaderLayout();
                            }
                        }
                    } catch (Exception e) {
                        Log.e("Looking", "Test Log27 LoadFilter");
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                        appDialogs.hideProgressDialog();
                        hideStaticLoaderLayout();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<NewTravmatchResponse> call, Throwable t) {
                    hideStaticLoaderLayout();
                    try {
                        Log.e("Looking", "Test Log28 LoadFilter");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

}
