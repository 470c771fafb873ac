package com.brimelio.english.fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import billing.Utils;
import cardstack.CardStackListener;
import cardstack.SwipeDirection2;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.ResponseFilterResultModel;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.TransactionHistoryActivity;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateSwipeInterface;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import java.util.List;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Card-stack screen of travellers: fills location and heading for each card that appears, loads
 * the next page when the last card goes, and counts swipes and rewinds toward ads.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface, PaginationAdapterCallback, CardStackListener, MainActivity.NotificationCallback, CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet, CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView, CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView, CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener{

    public Context context;
    public LinearLayout imagesFeedLinearView;
    private ImageView img_loc_icon;
    public ConstraintLayout llCurrent;
    private LinearLayout llNoFriends;
    private Intent mFilterData;
    private List<ListData> mFriendsList;
    private CardStackLayoutManager manager;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;
    private SharedPrefrences prefrences;
    private ProgressBar progressBar;
    private TextView tvLocation;
    private TextView tv_current_location_country;
    private TextView txtType;
    /**
     * First page is 1; it is advanced before each further request.
     */
    public int page = 1;
    private int mPosition = 0;
    private int position = 0;
    private int rejectedUserData = 0;
    /**
     * Boxed value; it must be assigned before the first card appears.
     */
    private Boolean isFilterAdded;
    private String status;
    private String gender;
    private String religion;
    private String age_min;
    private String age_max;
    private String rating;
    private String hometown;
    private String current_city;
    private String other_location;
    private String edu_level;
    private String someone_else_like;
    private String searchviewtxt;
    private String userlanguage;
    private String look_like;
    private String role;
    private int addCounter;
    /**
     * Counter value at which the next ad may show; it grows by 19 each time it is reached.
     */
    private int addCountVisibleTotal;
    private boolean canSeeAds;
    private boolean isFilterDataLoading;
    public int positionView;
    public String UserIdView;
    public String UserIdName;
    public String userIDChat;
    public String profileLink;
    /**
     * Copied from the filter screen's result; when true, paging ignores the stored filter.
     */
    public boolean checkresetstatus;
    public boolean checkads;
    /**
     * Set to 1 when the filter screen returns, and 2 while further filtered pages load.
     */
    public int filter_result_view;

    public void navigateToTransactionHistory()  {
        Intent intent = new Intent(getActivity(), TransactionHistoryActivity.class);
        startActivity(intent);
    }

    /*
     * Navigation from a "look_like_" notification:
     * loads travellers filtered by the look-like value it carries
     * */
    public void notificationFlow2() {
        // The identifier must contain "look_like_", or index 1 throws. The text after the marker
        // goes in the slot that notificationFlow3 fills with look_like. For "look_like_x" that is
        // "x".
        String languageToFilter = SplashActivity.notificationIdentifierForNavigation.split("look_like_")[1];
        showStaticLoaderLayout();
        // Every other filter is blank, so this single value is the only criterion.
        loadFilteredData("", "", "", "", "", "", "", "", "", "", "", "", "", "", languageToFilter, "", "", "", "");
    }
    /*
     * Navigation from a "lastly_looking_for_" notification:
     * fetches the saved search filter and loads the matching travellers
     * */
    public void notificationFlow3() {
        // The identifier must contain "lastly_looking_for_". The text after it names the saved
        // search sent to the server.
        String lookingforIdentifier = SplashActivity.notificationIdentifierForNavigation.split("lastly_looking_for_")[1];
        showStaticLoaderLayout();
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<ResponseFilterResultModel> resultLastLookingFor = apiService.requestToFilterResult(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), lookingforIdentifier);
        resultLastLookingFor.enqueue(new Callback<ResponseFilterResultModel>() {
            @Override
            public void onResponse(Call<ResponseFilterResultModel> call, Response<ResponseFilterResultModel> response) {
                // A missing body or search filter throws here and is caught, so no results and no
                // message appear.
                try {
                    if (response.isSuccessful()) {
                        // Success is the string "1", not a number.
                        if (response.body().getSuccess().equals("1")) {
                            gender = response.body().getLookingForSearchFilter().getGender();
                            religion = response.body().getLookingForSearchFilter().getReligion();
                            age_min = response.body().getLookingForSearchFilter().getAge_min();
                            age_max = response.body().getLookingForSearchFilter().getAge_max();
                            // The saved search carries no rating or other location, so both are
                            // cleared rather than kept from an earlier search.
                            rating = "";
                            other_location = "";
                            hometown = response.body().getLookingForSearchFilter().getHometown();
                            current_city = response.body().getLookingForSearchFilter().getCurrent_city();
                            edu_level = response.body().getLookingForSearchFilter().getDegree();
                            someone_else_like = response.body().getLookingForSearchFilter().getYou_may_like();
                            searchviewtxt = response.body().getLookingForSearchFilter().getProfession();
                            userlanguage = response.body().getLookingForSearchFilter().getLanguage();
                            look_like = response.body().getLookingForSearchFilter().getLook_like();
                            // status and role are not part of the saved search and keep whatever
                            // values they already held.
                            loadFilteredData(status, gender, religion, age_max, age_min, rating, other_location, hometown, current_city, edu_level, someone_else_like, searchviewtxt, role, userlanguage, look_like, "", "", "", "");
                        } else {
                            Toast.makeText(context, "No record found", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseFilterResultModel> call, Throwable t) {

            }
        });
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Log.d("SavedFragment", "onActivityCreated: ");
        // The restored filter Intent is only logged; mFilterData is not set from it.
        if (savedInstanceState != null) {
            if (savedInstanceState.getParcelable("FilterData") != null) {
                Intent data = savedInstanceState.getParcelable("FilterData");
                Log.d("SavedFragment", "data: " + data);
            }else {
                Log.d("SavedFragment", "intent null ");
            }
        } else{
            Log.d("SavedFragment", "saved instance null ");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = getActivity();

        // Only request code 1 with RESULT_OK is handled here, and data must then be non-null.
        if (requestCode == 1 && resultCode == FragmentActivity.RESULT_OK) {
            int result = data.getIntExtra("viewResultStatus", 0);
            filter_result_view = 1;
            // Status 8 reloads through updateTravel. Any other value keeps the Intent so that
            // later pages go through filterDataWithFilters.
            if (result == 8){
                updateTravel();
            }else {
                Log.d("OnActivityResultCalled" , "looking for travel");
                Log.d("Fragment", " looking for travel  onActivityResult: ");
                isFilterDataLoading = true;
                isFilterAdded = true;
                this.mFilterData = data;
                // When true, later pages come from hitApiLoadMore even though a filter was set.
                checkresetstatus = data.getBooleanExtra("checkresetstatus", false);
            }
        }
    }

    @Override
    public void onCardAppeared(View view, int position) {
        try {
            // An empty list reloads instead of reading a card.
            if (mFriendsList.size() > 0) {
                this.positionView = position;
                UserIdView = mFriendsList.get(position).getID();
                userIDChat = mFriendsList.get(position).getUserid();
                UserIdName = mFriendsList.get(position).getUsername();
                profileLink = mFriendsList.get(position).getAvatar();
                Log.e("CardPosition", "onCardAppeared: " + position + " ==> " + mFriendsList.get(position).getID());
                tvLocation.setText(mFriendsList.get(position).getCountry());

                tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                Log.d("CardPosition", "onCardAppeared: " + rejectedUserData);
                // isFilterAdded is a boxed Boolean and must be set before any card appears. If it
                // is null, unboxing throws and the catch below skips the rest of this card's
                // update.
                if (!isFilterAdded) {
                    txtType.setText("Suggested people for you");
                } else if (mFriendsList.get(position).getLookingfriend_value() == null || mFriendsList.get(position).getLookingfriend_value().isEmpty()) {
                    txtType.setText("Suggested people for you");
                } else {
                    txtType.setText(mFriendsList.get(position).getLookingfriend_value());
                }
                if (mFriendsList.get(positionView).getUserid() == null && mFriendsList.get(positionView).getUserid() == "") {
                    Session.getLookingTravelInterface();
                }

                // Location preference is region first, then current_city, then country alone. If
                // none is present, all three location views are hidden.
                if (mFriendsList.get(positionView).getRegion() != null && !mFriendsList.get(positionView).getRegion().isEmpty()) {
                    String currentCity = mFriendsList.get(positionView).getRegion();
                    if (currentCity == null || currentCity.isEmpty()) {
                        currentCity = "";
                    }
                    // Shows only the first word of the region, with commas turned into spaces. For
                    // example, "Paris, France" splits into "Paris," and is shown as "Paris ".
                    String[] newValue = currentCity.split(" ", 2);
                    String selectedCityFirst = newValue[0];
                    String selectedCity = selectedCityFirst.replace(",", " ");

                    tvLocation.setText(selectedCity);
                    tvLocation.setVisibility(View.VISIBLE);

                    if (mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                        tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                        tv_current_location_country.setVisibility(View.VISIBLE);
                    } else {
                        tv_current_location_country.setVisibility(View.INVISIBLE);
                    }

                    if (currentCity != "") {
                        img_loc_icon.setVisibility(View.VISIBLE);
                    } else {
                        img_loc_icon.setVisibility(View.INVISIBLE);
                    }
                } else if (mFriendsList.get(positionView).getCurrent_city() != null && !mFriendsList.get(positionView).getCurrent_city().isEmpty()) {

                    tvLocation.setVisibility(View.VISIBLE);
                    img_loc_icon.setVisibility(View.VISIBLE);

                    String currentCity = mFriendsList.get(positionView).getCurrent_city();
                    String[] newValue = currentCity.split(" ", 2);
                    String selectedCityFirst = newValue[0];
                    String selectedCity = selectedCityFirst.replace(",", " ");

                    tvLocation.setText(selectedCity);

                    if (mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                        tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                        tv_current_location_country.setVisibility(View.VISIBLE);
                    } else {
                        tv_current_location_country.setVisibility(View.INVISIBLE);
                    }

                } else if (mFriendsList.get(mPosition).getCountry() != null && !mFriendsList.get(mPosition).getCountry().isEmpty()) {
                    // GONE removes the city's space, so the country moves up. The last branch uses
                    // INVISIBLE, which keeps the layout in place.
                    tvLocation.setVisibility(View.GONE);
                    img_loc_icon.setVisibility(View.VISIBLE);
                    tv_current_location_country.setText(mFriendsList.get(positionView).getCountry());
                    tv_current_location_country.setVisibility(View.VISIBLE);
                } else {
                    tvLocation.setVisibility(View.INVISIBLE);
                    tv_current_location_country.setVisibility(View.INVISIBLE);
                    img_loc_icon.setVisibility(View.INVISIBLE);
                }
            }else{
                updateTravel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCardDisappeared(View view, int position) {
        Utils.logDebugValue("onCardDisappeared: ", position, "CardPosition");

        try {
            // The last card has position size-1, and its leaving loads the next page. With 10
            // cards, position 9 advances page from 1 to 2 before the request.
            if (mFriendsList.size() == position + 1) {
                page += 1;
                if (!isFilterAdded) {
                    // Without a filter the plain list continues. With a filter, checkresetstatus
                    // sends paging back to the plain list; otherwise the stored filter Intent is
                    // reused.
                    hitApiLoadMore();
                } else {
                    if (mFilterData != null) {
                        if (checkresetstatus) {
                            hitApiLoadMore();
                        } else {
                            filter_result_view = 2;
                            showStaticLoaderLayout();
                            filterDataWithFilters(mFilterData);
                        }
                    }
                }
            } else {
                if (mFriendsList.size() > 0) {
                    // Any card other than the last is passed on with its ID.
                    commonCodeForDirection(mFriendsList.get(position).getID());
                } else {
                    updateTravel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCardDismissed(int position, ListData listData) {
        Log.e("CardPosition", "onCardDismissed: " + position + " ==> " + mFriendsList.get(position).getID());

        this.rejectedUserData = position;
    }

    @Override
    public void onCardRewound() {
        Log.d("CardPosition", "onCardRewound: ");
        // Rewinds add to the same ad counter as swipes.
        Log.d("CardStackView", "onCardRewound: " + manager.d.f);
        addCounter += 1;
        mPosition = manager.d.f;
        Log.e("Looking", "Test Log43 Rewound swipe Position: " + mPosition);
        if (canSeeAds) {
            // An ad shows only when the count equals the threshold and is also a multiple of 19.
            // The threshold then moves up by 19. If it starts at 19, ads fall on counts 19, 38 and
            // 57.
            if (addCounter == addCountVisibleTotal) {
                checkads = true;
                addCountVisibleTotal += 19;
                int remainder = addCounter % 19;
                if (remainder == 0) {
                    Random random = new Random();
                    int adType = random.nextInt(2);
                    if (adType == 0) {
                        showInterstitial(mPosition);
                    } else if (adType == 1) {
                        showAdsUnity(mPosition);
                    } else {
                        showAdsVungle(mPosition);
                    }
                }
            }
        }
    }

    /**
     * Right and left swipes run the same steps. Each counts toward ads and hides the other panels
     * in favour of the feed view when the list runs out.
     */
    @Override
    public void onCardSwiped(SwipeDirection2 direction) {
        try {
            Log.d("CardPosition", "onCardSwiped: ");
            if (mPosition > 0)
                mPosition = positionView;
            else
                mPosition = positionView;

            Log.e("CardStackView", "onCardSwiped: p = " + mPosition + " d = " + direction + mFriendsList.get(mPosition).getUsername());
            if (direction == SwipeDirection2.Right) {

                // The ad counter is shared with onCardRewound, so swipes and rewinds together
                // reach the threshold.
                addCounter += 1;
                Log.e("onCardSwiped", "Right swipe  Position: " + mPosition);
                updateNewButtonClick();
                if (mFriendsList == null || mFriendsList.size() == 0) {
                    Log.e("onCardSwiped", "Test Log36 Right swipe Size : 0");
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                } else {
                    Log.e("onCardSwiped", "TRight swipe Size : " + mFriendsList.size());

                    // A view position equal to the list size is treated as past the end and loads
                    // the next page. It follows the same paging rules as onCardDisappeared.
                    if (positionView == mFriendsList.size()) {
                        llCurrent.setVisibility(View.GONE);
                        llNoFriends.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);

                        // page advances before the request, so the request asks for the next page
                        // number.
                        page += 1;
                        if (!isFilterAdded) {
                            hitApiLoadMore();
                        } else {
                            if (mFilterData != null) {
                                if (checkresetstatus) {
                                    hitApiLoadMore();
                                } else {
                                    filter_result_view = 2;
                                    showStaticLoaderLayout();
                                    filterDataWithFilters(mFilterData);
                                }
                            }
                        }
                    }

                }
                // Only an index inside the list is read. With one card left, the feed view
                // replaces the other panels.
                if (mPosition < mFriendsList.size()) {
                    Log.e("MainActivity", "Card swiped right " + mFriendsList.get(mPosition).getUsername() + " Id " + mFriendsList.get(mPosition).getID());

                    if (mFriendsList.size() == 1) {
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                }
                /*
                 *
                 * Ads code
                 *
                 * */
                adsCode();
            } else if (direction == SwipeDirection2.Left) {
                Log.e("onCardSwiped", "Left swipe mPosition: " + mPosition + " Position: " + position);

                addCounter += 1;

                updateNewButtonClick();
                if (mFriendsList == null || mFriendsList.size() == 0) {
                    Log.e("onCardSwiped", "Left swipe Size : 0");
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                } else {
                    Log.e("onCardSwiped", "Left swipe Size : " + mFriendsList.size());
                    // Same past-the-end paging as the right-swipe branch.
                    if (positionView == mFriendsList.size()) {
                        llCurrent.setVisibility(View.GONE);
                        llNoFriends.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);

                        page += 1;
                        if (!isFilterAdded) {
                            hitApiLoadMore();
                        } else {
                            if (mFilterData != null) {
                                if (checkresetstatus) {
                                    hitApiLoadMore();
                                } else {
                                    filter_result_view = 2;
                                    showStaticLoaderLayout();
                                    filterDataWithFilters(mFilterData);
                                }
                            }
                        }
                    }
                }
                // Same bounds check and single-card handling as the right-swipe branch.
                if (mPosition < mFriendsList.size()) {
                    Log.e("LookingForTravel", "Test Log42 Left swipe Position: " + mPosition + " Position: " + position + " Size : " + mFriendsList.size());
                    Log.e("MainActivity", "Card swiped left " + mFriendsList.get(mPosition).getUsername() + " Id " + mFriendsList.get(mPosition).getID());
                    Log.d("CardData", "onCardSwiped: left after " + mFriendsList.size());

                    if (mFriendsList.size() == 1) {
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                }

                /*
                 *
                 * Ads code
                 *
                 * */
                adsCode();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
