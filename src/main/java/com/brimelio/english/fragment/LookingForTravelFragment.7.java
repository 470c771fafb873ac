package com.brimelio.english.fragment;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CardStackAdapter;
import com.brimelio.english.ChatActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.travelFriendsModel.ListData;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.UserProfileActivity;
import com.brimelio.english.comman.PaginationAdapterCallback;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.LookingTravelInterface;
import com.brimelio.english.utils.UpdateSwipeInterface;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Card-stack screen; the card buttons (connect, reject, skip, rewind, view profile) all arrive
 * here through the adapter callbacks, and every list-based action first checks that mFriendsList
 * is non-empty and that mPosition is still inside it.
 */
public class LookingForTravelFragment extends BaseFragment implements LookingTravelInterface, UpdateSwipeInterface,
        PaginationAdapterCallback,
        CardStackListener, MainActivity.NotificationCallback,
        CardStackAdapter.OnCardDismissed, CardStackAdapter.OnCardMeet,
        CardStackAdapter.OnCardViewProfile, CardStackAdapter.OnCardRejectBtnView,
        CardStackAdapter.onCardskipBtnView, CardStackAdapter.OnCardRlActionAceptView,
        CardStackAdapter.onCardRevindBtnView, CardStackAdapter.OnLikeDisLikeUpdate, PopUpHideLisener{

    private SharedPrefrences prefrences;
    private ProgressBar progressBar;

    private List<ListData> mFriendsList;

    /**
     * Compared with mFriendsList.size(); once it reaches the size, every action shows
     * imagesFeedLinearView instead of acting on a card.
     */
    private int mPosition = 0;
    public int positionView;
    public String UserIdView;
    public String UserIdName;
    public String userIDChat;
    public String profileLink;
    /**
     * Boxed, so it stays null until the first reject, skip or accept action assigns it.
     */
    public Boolean skipRejectAPI;
    public ConstraintLayout llCurrent;

    private LinearLayout llNoFriends;
    public LinearLayout imagesFeedLinearView;

    // rv and view objects
    private CardStackLayoutManager manager;
    private CardStackView card_stack_view;

    private CardStackAdapter cardStackAdapter;
    private CardStackAdapter.onCardskipBtnView onCardskipBtnView;
    private CardStackAdapter.onCardRevindBtnView onCardRevindBtnView;

    @Override
    public void onClickActionAceptView(int position, ListData viewModel, ImageView imgAction, Button btnConnect, LinearLayout rlActionAcpt) {
        // Only its duration is read; the same Duration.Normal length is used for every swipe and
        // rewind in this class.
        Duration direction = Duration.Normal;
        // a true result means no logged-in user is stored
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            skipRejectAPI = false;

            Log.e("rlActionAcpt","Test Log11");
            if ((mFriendsList == null) || (mFriendsList.size() == 0)) /* List is empty */ {
                Log.e("Looking","Test Log13");
                llNoFriends.setVisibility(View.GONE);
                llCurrent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imagesFeedLinearView.setVisibility(View.VISIBLE);
            }
            else {
                Log.e("rlActionAcpt","Test Log12 "+mPosition);
                // The visible label on btnConnect selects the action below, matched
                // case-insensitively, so the label text set in each branch also decides what the
                // next tap does.
                if(mPosition < mFriendsList.size()) {
                    if (btnConnect.getText().toString().equalsIgnoreCase("Message")) {
                        // All extras come from the fields set elsewhere, not from viewModel or
                        // position.
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        getActivity().startActivity(intent);
                    } else if (btnConnect.getText().toString().equalsIgnoreCase("Follow")) {
                        // "1" follows; the "Following" branch sends "0" for the same user to undo
                        // it.
                        APIClient.getClient(getActivity()).create(ApiInterface.class).requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), UserIdView, "1").enqueue(new Callback<RequestToConnectModel>() {
                            @Override
                            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        response.body().getResult();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                            }
                        });
                        // Local state is changed at once and does not depend on the call's
                        // outcome. The entry updated is the one at positionView, not the position
                        // argument.
                        mFriendsList.get(positionView).setConnect_status("Following");
                        cardStackAdapter.notifyItemChanged(positionView);
                        btnConnect.setText("Following");
                        rlActionAcpt.setBackgroundResource(R.drawable.bg_gray_round_btn_trav);
                        imgAction.setImageResource(R.drawable.ic_follower_user_travmatch_icon);

                        // The setting is stored on manager, so later swipe() calls without their
                        // own setting, such as the one in the Connect branch, reuse whichever
                        // direction was set last.
                        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                                .setDirection(Direction.Right)
                                .setDuration(direction.duration)
                                .setInterpolator(new AccelerateInterpolator())
                                .build();
                        manager.setSwipeAnimationSetting(setting);
                        card_stack_view.swipe();
                    } else if (btnConnect.getText().toString().equalsIgnoreCase("Following")) {
                        APIClient.getClient(getActivity()).create(ApiInterface.class).requestToPersonFollow(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), UserIdView, "0").enqueue(new Callback<RequestToConnectModel>() {
                            @Override
                            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        response.body().getResult();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                            }
                        });
                        mFriendsList.get(positionView).setConnect_status("Follow");
                        cardStackAdapter.notifyItemChanged(positionView);
                        btnConnect.setText("Follow");
                        imgAction.setImageResource(R.drawable.ic_follower_user_travmatch_icon);
                        rlActionAcpt.setBackgroundResource(R.drawable.bg_green_round_trav);
                    } else if (btnConnect.getText().toString().equalsIgnoreCase("Connect")) {
                        APIClient.getClientOne(getActivity()).create(ApiInterface.class).requestToPersonConnectTravel(UserIdView, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<RequestToConnectModel>() {
                            @Override
                            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        response.body().getResult();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                            }
                        });
                        // The stored status becomes "received" while the label shows "Request
                        // sent"; a second tap matches the "Request Sent" branch below and
                        // disconnects. For example, Connect, then Request sent, then Connect
                        // again.
                        mFriendsList.get(positionView).setConnect_status("received");
                        cardStackAdapter.notifyItemChanged(positionView);
                        btnConnect.setText("Request sent");
                        rlActionAcpt.setBackgroundResource(R.drawable.bg_gray_round_btn_trav);
                        imgAction.setImageResource(R.drawable.ic_follower_user_travmatch_icon);
                        // No swipe setting is set here, so the direction is whatever manager last
                        // held.
                        card_stack_view.swipe();
                    } else if (btnConnect.getText().toString().equalsIgnoreCase("Request Sent")) {
                        APIClient.getClientOne(getActivity()).create(ApiInterface.class).requestToPersonDisConnectTravel(UserIdView, prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<RequestToConnectModel>() {
                            @Override
                            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                                try {
                                    if (response.isSuccessful()) {
                                        response.body().getResult();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {
                            }
                        });
                        mFriendsList.get(positionView).setConnect_status("Connect");
                        cardStackAdapter.notifyItemChanged(positionView);
                        btnConnect.setText("Connect");
                        imgAction.setImageResource(R.drawable.ic_baseline_person_add_alt_1_24);
                        rlActionAcpt.setBackgroundResource(R.drawable.bg_green_round_trav);
                    }
                }else {
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onClickRejectBtnView(int position, ListData viewModel) {
        Duration direction = Duration.Normal;
        // Reject swipes left exactly like skip; the only difference is that this flag stays false.
        skipRejectAPI = false;
        try {

            Log.e("Looking","Test Log9 RejectBtn");
            if ((mFriendsList == null) || (mFriendsList.size() == 0)) /* List is empty */ {
                llNoFriends.setVisibility(View.GONE);
                llCurrent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imagesFeedLinearView.setVisibility(View.VISIBLE);
            } else {
                Log.e("Looking","Test Log9 RejectBtn Size: "+mFriendsList.size()+"position : "+position + "mposition : " +mPosition);
                if(mPosition < mFriendsList.size()) {
                    Log.e("Looking", "Test Log9 RejectBtn2 Size: " + mFriendsList.size());
                    Direction direction1 = Direction.Left;
                    SwipeAnimationSetting setting2 = new SwipeAnimationSetting.Builder()
                            .setDirection(direction1)
                            .setDuration(direction.duration)
                            .setInterpolator(new AccelerateInterpolator())
                            .build();

                    manager.setSwipeAnimationSetting(setting2);

                    card_stack_view.swipe();
                }else {
                        llNoFriends.setVisibility(View.GONE);
                        llCurrent.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        imagesFeedLinearView.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            llNoFriends.setVisibility(View.GONE);
            llCurrent.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            imagesFeedLinearView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickRevindBtnView(int position, ListData viewModel) {
        Duration direction = Duration.Normal;
        try {
            if(mFriendsList != null){
                Log.e("Looking","Test Log10");
            }
            // The rewind setting is set on manager before scrolling so the rewind uses it.
            RewindAnimationSetting setting = new RewindAnimationSetting.Builder()
                    .setDirection(Direction.Bottom)
                    .setDuration(direction.duration)
                    .setInterpolator(new DecelerateInterpolator())
                    .build();
            manager.setRewindAnimationSetting(setting);
            // scroll back to the card before the current top card
            RecyclerView rv = card_stack_view;
            RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
            // When the layout manager is of another type, nothing is rewound and no error is
            // raised.
            if (layoutManager instanceof CardStackLayoutManager) {
                CardStackLayoutManager csm = (CardStackLayoutManager) rv.getLayoutManager();
                rv.i0(csm.d.f -1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClickViewProfile(int position, ListData viewModel) {
        // Opening a profile requires a stored login; otherwise the login screen opens instead.
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {

            if ((mFriendsList != null) && (mFriendsList.size() != 0)) {
                if(mPosition < mFriendsList.size()) {
                    // The profile is chosen by the UserIdName field, not by viewModel. Nothing
                    // happens when the list is empty or mPosition is past its end.
                    Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                    intent.putExtra("user_name", UserIdName);
                    startActivity(intent);
                }
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public void onClickskipBtnView(int position, ListData viewModel) {
        Duration direction = Duration.Normal;
        // skipRejectAPI is true only while this method runs and is reset to false at its end, so a
        // reject or any later action sees false.
        skipRejectAPI = true;
        try{
            Log.e("Looking","Test Log9 RejectBtn");
            if ((mFriendsList == null) || (mFriendsList.size() == 0)) /* List is empty */ {
                llNoFriends.setVisibility(View.GONE);
                llCurrent.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                imagesFeedLinearView.setVisibility(View.VISIBLE);
            } else {
                Log.e("Looking","Test Log9 RejectBtn Size: "+mFriendsList.size()+"position : "+position+"mposition : "+mPosition);
                if(mPosition < mFriendsList.size()) {
                    Log.e("Looking", "Test Log9 RejectBtn2 Size: " + mFriendsList.size());
                    // Same left swipe and duration as the reject button; only skipRejectAPI tells
                    // the two apart.
                    SwipeAnimationSetting setting2 = new SwipeAnimationSetting.Builder()
                            .setDirection(Direction.Left)
                            .setDuration(direction.duration)
                            .setInterpolator(new AccelerateInterpolator())
                            .build();

                    manager.setSwipeAnimationSetting(setting2);

                    card_stack_view.swipe();
                }else {
                    llNoFriends.setVisibility(View.GONE);
                    llCurrent.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    imagesFeedLinearView.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            llNoFriends.setVisibility(View.GONE);
            llCurrent.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            imagesFeedLinearView.setVisibility(View.VISIBLE);
        }

        // Runs after swipe() returns, including after the exception path, so the flag never stays
        // true once this method exits.
        skipRejectAPI = false;
    }

}
