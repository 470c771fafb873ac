/*
 * Builds the home screen: it inflates the layout, binds its views, attaches click handlers that
 * open other activities, and fires asynchronous Retrofit requests that fill badges, the
 * voucher-winner panel and two horizontal lists. State is shared through the SharedPrefrences
 * instance, whose stored user data (username, token, access code) feeds every request and every
 * role branch; after logout that user data becomes null. onCreateView fixes the order: create the
 * preference helpers, bind views, attach listeners, start requests, build the adapters, then
 * handle any pending notification navigation. onResume re-applies the role-dependent layout every
 * time the screen returns. Notification taps reach the screen two ways: a static identifier read
 * during view creation, and the onNotificationClick callback from the host activity.
 */
package com.brimelio.english.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.HomeFriendPostAdapter;
import com.brimelio.english.Adapter.HomeToursAdapter;
import com.brimelio.english.AgentListActivity;
import com.brimelio.english.ChatUserListActivity;
import com.brimelio.english.ContactSyncingActivity;
import com.brimelio.english.CustomerListActivity;
import com.brimelio.english.CustomerRequestActivity;
import com.brimelio.english.CustomerSupportActivity;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.FAQActivity;
import com.brimelio.english.GameSchemeActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.ChatToSellersModel;
import com.brimelio.english.Model.Datum;
import com.brimelio.english.Model.RowItem;
import com.brimelio.english.Model.ToursModel;
import com.brimelio.english.Model.UnReadMessageCountModel;
import com.brimelio.english.Model.friendRecentPosts.ListModel;
import com.brimelio.english.Model.friendRecentPosts.friendsRecentPostsResponse;
import com.brimelio.english.Model.voucher.VoucherModel;
import com.brimelio.english.MyOrderListActivity;
import com.brimelio.english.R;
import com.brimelio.english.ReportBugActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.TermsActivity;
import com.brimelio.english.TravcustActivity;
import com.brimelio.english.VoucherGameActivity;
import com.brimelio.english.utils.Session;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MainActivity.NotificationCallback so the host activity can forward a notification tap
 * to onNotificationClick.
 */
public class HomeFragment extends Fragment implements MainActivity.NotificationCallback {
    public List<RowItem> rowItems;
    public ImageView iv_back;
    private TextView tvName;
    private ImageView ivCustomerRequest;
    private Button tourButton;
    /**
     * Created in onCreateView before anything else runs; getUserData() returns null after logout,
     * and most methods here check for that before reading username, token or access.
     */
    private SharedPrefrences prefrences;
    private CardView LinearLogout;
    private LinearLayout LinearProfile;
    private ImageView ivTravcast;
    private ImageView ivOrder, ivProfile;
    private ImageView ivAgent, ivShare1, ivShare2, ivShare3;
    /**
     * llComplete is hidden by every branch of initData and by every non-throwing path of the
     * voucher callback.
     */
    public LinearLayout llAgent, llComplete;
    private ConstraintLayout LinearAgentList;
    private ImageView ivVoucher1, ivVoucher2, ivVoucher3;
    private ConstraintLayout LinearChat;
    private LinearLayout txtPlayForVaoucher;
    /**
     * Filled with one winner sentence each by getDataVoucher, in result order 0, 1, 2.
     */
    private TextView txtVoucherFirst, txtVoucherSecond,
            txtVoucherThree, txtVoucher;
    private TextView txtNoRecord;
    public TextView youmay_tv;
    private Session mSession;
    private LinearLayout LinearContactsList;
    private RecyclerView tourRecyclerView;
    private RecyclerView friendsPostRecycler;
    /**
     * Starts empty and is handed to HomeToursAdapter when the adapter is built; tours arrive later
     * through adapter.addAll.
     */
    private List<Datum> arraylist;
    /**
     * Starts empty and is handed to HomeFriendPostAdapter; posts arrive through addAllPosts from
     * the cache or the network.
     */
    private List<ListModel> recentPostslist;
    private HomeToursAdapter adapter;
    private HomeFriendPostAdapter postsAdapter;
    private LinearLayout LinearFaq;
    private LinearLayout LinearRootTravCust;
    public CircleImageView cvUser;
    private TextView txtAgent;
    private LinearLayout LinearMyorder,LinearCustReq;
    /**
     * Unread-message badge: getNotificationList shows it and openChatList hides it.
     */
    private TextView txtBedgeNotification;
    /**
     * Seller-chat badge: getMessageAgentList shows it, and each path that opens AgentListActivity
     * hides it.
     */
    private TextView txtNotificationAgent;
    private LinearLayout LinearTerms;
    private LinearLayout linearBugReport;
    public Spinner spinner;
    private ImageView imgGameSchema;
    private LinearLayout imgGameVoucher;
    private LinearLayout LinearTravcust,LinearTravGame,LinearTravSupport;

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a fragment with no arguments; all setup happens in onCreateView.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Requests recent posts from friends with the stored username and token, then appends them to
     * postsAdapter. It also caches the response so the next onCreateView can show those posts
     * before the network answers. It dereferences getUserData() directly. Its caller in
     * onCreateView wraps the call in a try block, which prints any exception that escapes.
     */
    private void getFriendsRecentPostsList() {
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getFriendsRecentPosts(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken())
                .enqueue(new Callback<friendsRecentPostsResponse>() {
                    @Override
                    public void onResponse(Call<friendsRecentPostsResponse> call, Response<friendsRecentPostsResponse> response) {
                        // Only a successful reply with at least one post changes anything. An
                        // empty list leaves both the adapter and the cached response as they were,
                        // and onFailure does nothing.
                        if (response.isSuccessful() && response.body().getList().size() > 0) {
                            postsAdapter.addAllPosts(response.body().getList());
                            // Stores the whole response body. onCreateView reads it back through
                            // getFriendsRecentPostsResponse.
                            prefrences.setFriendsPostsResponse(response.body());
                        }

                    }

                    @Override
                    public void onFailure(Call<friendsRecentPostsResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Fetches the number of chats with sellers and uses it to show or hide the seller-chat badge.
     * onCreateView calls it only when user data exists.
     */
    private void getMessageAgentList() {
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getSellerMessageCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<ChatToSellersModel>() {
                    @Override
                    public void onResponse(Call<ChatToSellersModel> call, Response<ChatToSellersModel> response) {
                        // An unsuccessful reply leaves the badge as it was; only a successful one
                        // can show or hide it.
                        if (response.isSuccessful()) {
                            // The count arrives as a string. It is shown only when non-null,
                            // non-empty and parsing above zero. For example "3" shows a badge
                            // reading 3, while "0" or "" hides the badge.
                            if (response.body().getNoOfChatsToSellers() != null &&
                                    !response.body().getNoOfChatsToSellers().isEmpty() &&
                                    Integer.parseInt(response.body().getNoOfChatsToSellers()) > 0) {
                                txtNotificationAgent.setText(response.body().getNoOfChatsToSellers());
                                txtNotificationAgent.setVisibility(View.VISIBLE);
                            } else {
                                txtNotificationAgent.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ChatToSellersModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Same flow as getMessageAgentList, but for the unread-message count and txtBedgeNotification.
     * It is also called only when user data exists.
     */
    private void getNotificationList() {
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getMessageCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<UnReadMessageCountModel>() {
                    @Override
                    public void onResponse(Call<UnReadMessageCountModel> call, Response<UnReadMessageCountModel> response) {
                        if (response.isSuccessful()) {
                            // Same rule as the seller badge: "5" shows 5, while null, "" or "0"
                            // hides it.
                            if (response.body().getNoOfMessages() != null &&
                                    !response.body().getNoOfMessages().isEmpty() &&
                                    Integer.parseInt(response.body().getNoOfMessages()) > 0) {
                                txtBedgeNotification.setText(response.body().getNoOfMessages());
                                txtBedgeNotification.setVisibility(View.VISIBLE);
                            } else {
                                txtBedgeNotification.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UnReadMessageCountModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Fetches the tour list and appends it to the tours adapter. The early return makes it a no-op
     * when no user is stored.
     */
    private void getToursList() {
        if (prefrences.getUserData() == null) {
            return;
        }
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getTourList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<ToursModel>() {
                    @Override
                    public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                        // Only a successful reply with at least one tour is added. Because addAll
                        // is called on each success, running this again would add to what the
                        // adapter already holds.
                        if (response.isSuccessful() && response.body().getData().size() > 0) {
                            adapter.addAll(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<ToursModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Bound to imgGameVoucher as a method reference and opens VoucherGameActivity;
     * txtPlayForVaoucher opens the same activity through its own listener.
     */
    void openVoucherGame(View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);

        Intent i = new Intent(getActivity(), VoucherGameActivity.class);
        startActivity(i);
    }


    /**
     * Hides the unread badge locally before opening the chat list. The badge only reappears when
     * getNotificationList runs again, which happens in onCreateView.
     */
    void openChatList(View view) {
        txtBedgeNotification.setVisibility(View.GONE);
        Intent i = new Intent(getActivity(), ChatUserListActivity.class);
        startActivity(i);
    }

    /**
     * Bound to LinearFaq and opens FAQActivity.
     */
    void openFaq(View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);

        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);

        Intent i = new Intent(getActivity(), FAQActivity.class);
        startActivity(i);
    }

    /**
     * Bound to LinearTravSupport, which initData makes visible only in the access "2" branch.
     */
    void openCustomerSupport(View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);

        Intent i = new Intent(getActivity(), CustomerSupportActivity.class);
        startActivity(i);
    }

    /**
     * Bound to the circular avatar cvUser by initComponent; tvName opens the same ProfileActivity
     * through openProfile.
     */
    void openProfileFromCard(View v) {
        Intent i = new Intent(getActivity(), ProfileActivity.class);
        startActivity(i);
    }

    /**
     * Clears local preference state, signs out of Firebase, drops the stored user and restarts at
     * LoginActivity on a fresh task. The preference clearing sits inside a try block, so an
     * exception there is printed and the sign-out steps below still run.
     */
    void logout(View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);

        try {
            // Wipes every key in the filter preferences file, unlike the prefs_mode file below,
            // where only named keys are removed.
            SharedPreferences settings = getActivity().getSharedPreferences("Brimelio_Filter", Context.MODE_PRIVATE);
            settings.edit().clear().commit();

            SharedPreferences perferences = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // Both flags default to false when absent, so a missing key counts the same as a
            // stored false.
            boolean firstRun = perferences.getBoolean("firstRun", false);
            boolean permision = perferences.getBoolean("connectpermision", false);

            // When connectpermision is false or missing, firstConnectRun is set to true; a stored
            // true leaves firstConnectRun untouched.
            if (permision == false) {
                SharedPreferences preferences = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("firstConnectRun", true);
                editor.commit();
            }

            // Writes true only when firstRun was false or missing. Either way, firstRun is true
            // after this block.
            if (firstRun == false) {
                SharedPreferences preferences = getActivity().getSharedPreferences("prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("firstRun", true);
                editor.commit();
            }

            // Only the eleven keys listed below are removed from prefs_mode; any other keys in
            // that file survive logout.
            SharedPreferences share_pref
                    = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);

            SharedPreferences.Editor editor;

            editor = share_pref.edit();
            editor.remove("old_invite_date");
            editor.remove("old_invite_time_hour");
            editor.remove("old_invite_time_minutes");
            editor.remove("old_invite_travplan_date");
            editor.remove("count_share_invite");
            editor.remove("old_search_current_date");
            editor.remove("old_search_time_hour");
            editor.remove("old_search_time_minutes");
            editor.remove("video_tag_open");
            editor.remove("count_check_parameter");
            editor.remove("video_check_follower");
            editor.commit();


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Resets the session's app_open counter to 0 and its rate flag to false.
        mSession.setPrefrences("app_open", 0);

        mSession.setPrefrences("rate", false);
        // Static flag on LoginActivity, set here so the login screen can read it after logout.
        LoginActivity.isShowAlertGrpah = true;

        // Signs the Firebase user out before the local user record is cleared.
        FirebaseAuth.getInstance().signOut();

        // With the user set to null, getUserData() returns null from now on, which sends the role
        // checks here to their no-user branches.
        prefrences.setUserData(null);
        Intent i = new Intent(getActivity(), LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from the login screen
        // cannot return to this fragment's activity.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Bound to ivTravcast and opens TravcustActivity.
     */
    void openTravcust(View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);

        Intent i = new Intent(getActivity(), TravcustActivity.class);
        startActivity(i);
    }

    /**
     * Bound to ivCustomerRequest and opens CustomerRequestActivity.
     */
    void openCustomerRequest(View view) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
            }
        }, 1000);

        Intent i = new Intent(getActivity(), CustomerRequestActivity.class);
        startActivity(i);
    }

    /**
     * Bound to imgGameSchema and opens GameSchemeActivity.
     */
    void openGameScheme(View view) {
        Intent i = new Intent(getActivity(), GameSchemeActivity.class);
        startActivity(i);
    }

    /**
     * Bound to tvName and opens ProfileActivity.
     */
    void openProfile(View view) {
        Intent i = new Intent(getActivity(), ProfileActivity.class);
        startActivity(i);
    }

    /**
     * Fetches the latest voucher winners and, when exactly three come back, fills the three avatar
     * and text rows and shows the voucher header. Users whose access is "1", or with no stored
     * user, get the header hidden instead. It returns without a request when no user is stored.
     */
    public void getDataVoucher() {
        if (prefrences.getUserData() == null) {
            return;
        }
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getVoucherList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<VoucherModel>() {
                    @Override
                    public void onResponse(Call<VoucherModel> call, Response<VoucherModel> response) {
                        try {
                            if (response.isSuccessful()) {

                                if (response.body().getResult() != null && !response.body().getResult().isEmpty()) {
                                    // Exactly three results are needed because indexes 0, 1 and 2
                                    // are read directly. A reply with 2 or 4 winners takes the
                                    // else branch and hides the header.
                                    if (response.body().getResult() != null && response.body().getResult().size() == 3) {

                                        // Re-reads user data inside the callback because it may
                                        // have become null (for example after logout) while the
                                        // request was in flight.
                                        if (prefrences.getUserData() != null && !prefrences.getUserData().getAccess().equalsIgnoreCase("1")) {
                                            txtVoucher.setVisibility(View.VISIBLE);
                                            llComplete.setVisibility(View.GONE);
                                            // Picasso loads each winner's avatar asynchronously
                                            // into its matching image view, in the same order as
                                            // the text rows.
                                            Picasso.get().
                                                    load(response.body().getResult().get(0).getAvatar())
                                                    .into(ivVoucher1);

                                            Picasso.get().
                                                    load(response.body().getResult().get(1).getAvatar())
                                                    .into(ivVoucher2);

                                            Picasso.get().
                                                    load(response.body().getResult().get(2).getAvatar())
                                                    .into(ivVoucher3);

                                            txtVoucherFirst.setTextColor(Color.parseColor("#00FF00"));

                                            txtVoucherSecond.setTextColor(Color.parseColor("#00FF00"));

                                            txtVoucherThree.setTextColor(Color.parseColor("#00FF00"));

                                            // Builds each sentence from username, discount and
                                            // type. For username amy, discount 10 and type percent
                                            // it reads "Congratulation to amy for winning 10
                                            // percent voucher."
                                            txtVoucherFirst.setText("Congratulation to " + response.body().getResult().get(0).getUsername() + " for winning " + response.body().getResult().get(0).getDiscount() + " " + response.body().getResult().get(0).getType() + " voucher.");
                                            txtVoucherSecond.setText("Congratulation to " + response.body().getResult().get(1).getUsername() + " for winning " + response.body().getResult().get(1).getDiscount() + " " + response.body().getResult().get(1).getType() + " voucher.");
                                            txtVoucherThree.setText("Congratulation to " + response.body().getResult().get(2).getUsername() + " for winning " + response.body().getResult().get(2).getDiscount() + " " + response.body().getResult().get(2).getType() + " voucher.");
                                        } else {
                                            llComplete.setVisibility(View.GONE);
                                            txtVoucher.setVisibility(View.GONE);
                                        }
                                    } else {
                                        llComplete.setVisibility(View.GONE);
                                        txtVoucher.setVisibility(View.GONE);
                                    }
                                } else {
                                    txtVoucher.setVisibility(View.GONE);
                                    llComplete.setVisibility(View.GONE);
                                }
                            } else {
                                llComplete.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFailure(Call<VoucherModel> call, Throwable t) {

                    }
                });
    }

    /**
     * Attaches click handlers to the fields bound by initComponent, so it must run after
     * initComponent. onCreateView keeps that order.
     */
    public void initClickListner() {

        // All three share buttons send the same plain-text share. The body text is also passed as
        // the chooser title.
        ivShare1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent("android.intent.action.SEND");
                myIntent.setType("text/plain");
                myIntent.putExtra("android.intent.extra.SUBJECT", "Voucher");
                String shareBody = "http://www.travelapp.example/";
                myIntent.putExtra("android.intent.extra.TEXT", shareBody);
                getActivity().startActivity(Intent.createChooser(myIntent, shareBody));

            }


        });

        ivShare2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent("android.intent.action.SEND");
                myIntent.setType("text/plain");
                myIntent.putExtra("android.intent.extra.SUBJECT", "Voucher");
                String shareBody = "http://www.travelapp.example/";
                myIntent.putExtra("android.intent.extra.TEXT", shareBody);
                getActivity().startActivity(Intent.createChooser(myIntent, shareBody));
            }
        });

        ivShare3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent("android.intent.action.SEND");
                myIntent.setType("text/plain");
                myIntent.putExtra("android.intent.extra.SUBJECT", "Voucher");
                String shareBody = "http://www.travelapp.example/";
                myIntent.putExtra("android.intent.extra.TEXT", shareBody);
                getActivity().startActivity(Intent.createChooser(myIntent, shareBody));
            }
        });

        // Routes by access code. "1" opens CustomerListActivity; "2" hides the seller badge and
        // opens AgentListActivity; any other code does nothing; with no user, login opens on a
        // cleared task. onCreateView and onNotificationClick repeat the same routing.
        ivAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                    }
                }, 1000);
                if (prefrences.getUserData() != null) {
                    if (prefrences.getUserData().getAccess().equalsIgnoreCase("1")) {
                        Log.e("ServiceProvider", "onClick: CustomerList");
                        Intent intent = new Intent(getActivity(), CustomerListActivity.class);
                        startActivity(intent);
                    } else if (prefrences.getUserData().getAccess().equalsIgnoreCase("2")) {
                        Log.e("ServiceProvider", "onClick: AgentListActivity");
                        txtNotificationAgent.setVisibility(View.GONE);
                        Intent intent = new Intent(getActivity(), AgentListActivity.class);
                        startActivity(intent);
                    }
                }
                else
                {
                    Log.e("ServiceProvider", "onClick: CustomerList");
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        });

        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ProfileActivity.class);
                startActivity(intent);
            }
        });

        // Opens the order list; no role check is made.
        ivOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                    }
                }, 1000);
                Intent intent = new Intent(getActivity(), MyOrderListActivity.class);
                startActivity(intent);
            }
        });

        // Method references bind these views to the handler methods above, so each handler
        // receives the clicked View even when it ignores it.
        LinearChat.setOnClickListener(this::openChatList);
        // A no-op listener still marks the row clickable, so taps on it are taken and do nothing.
        LinearProfile.setOnClickListener(HomeFragment::doNothing);

        LinearFaq.setOnClickListener(this::openFaq);
        LinearTravSupport.setOnClickListener(this::openCustomerSupport);

        LinearTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), TermsActivity.class);
                startActivity(i);
            }
        });

        linearBugReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), ReportBugActivity.class);
                startActivity(i);
            }
        });

        LinearContactsList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getActivity(),ContactSyncingActivity.class);
                startActivity(intent);
            }
        });

        // Logout is reachable from the logout card.
        LinearLogout.setOnClickListener(this::logout);

        ivTravcast.setOnClickListener(this::openTravcust);

        ivCustomerRequest.setOnClickListener(this::openCustomerRequest);

        imgGameSchema.setOnClickListener(this::openGameScheme);


        txtPlayForVaoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VoucherGameActivity.class);
                startActivity(intent);
            }
        });

        imgGameVoucher.setOnClickListener(this::openVoucherGame);

    }

    /**
     * Looks up every view this fragment touches in the inflated layout and stores it in a field.
     * Callbacks, listeners and initData all depend on these fields, so nothing else may run before
     * this method. It also binds the name and avatar to the profile screen.
     */
    public void initComponent(View v) {


        txtNotificationAgent = v.findViewById(R.id.notification_badge_agent);
        txtBedgeNotification = v.findViewById(R.id.notification_badge);
        txtVoucherFirst = v.findViewById(R.id.txt_v1);
        txtVoucherSecond = v.findViewById(R.id.txt_v2);
        txtVoucherThree = v.findViewById(R.id.txt_v3);
        ivVoucher1 = v.findViewById(R.id.iv_v1);
        ivVoucher2 = v.findViewById(R.id.iv_v2);
        ivVoucher3 = v.findViewById(R.id.iv_v3);
        ivShare1 = v.findViewById(R.id.iv_share_1);
        ivShare2 = v.findViewById(R.id.iv_share_2);
        ivShare3 = v.findViewById(R.id.iv_share_3);
        txtPlayForVaoucher = v.findViewById(R.id.txt_play1);
        cvUser = v.findViewById(R.id.cv_user);
        tvName = v.findViewById(R.id.tv_name);
        txtVoucher = v.findViewById(R.id.tv_voucher);
        llComplete = v.findViewById(R.id.ll_complete);
        LinearAgentList = v.findViewById(R.id.LinearAgentListt);
        LinearMyorder = v.findViewById(R.id.LinearMyorder);
        llAgent = v.findViewById(R.id.ll_agent);
        // Some lookups cast explicitly and others rely on generic inference of findViewById;
        // either way, a layout type that does not match the field type fails here at runtime.
        LinearChat = (ConstraintLayout) v.findViewById(R.id.LinearChat);
        LinearProfile = v.findViewById(R.id.LinearProfile);
        LinearFaq = (LinearLayout) v.findViewById(R.id.LinearFaq);
        LinearLogout = (CardView) v.findViewById(R.id.LinearLogout);
        LinearTravcust = (LinearLayout) v.findViewById(R.id.LinearTravcust);
        LinearCustReq = (LinearLayout) v.findViewById(R.id.LinearCustRequest);
        imgGameVoucher = (LinearLayout) v.findViewById(R.id.imgGameVoucher);
        imgGameSchema = v.findViewById(R.id.imgGameSchema);
        LinearRootTravCust = v.findViewById(R.id.LinearRootTravCust);
        LinearTravGame = v.findViewById(R.id.LinearTravGame);
        LinearTravSupport = v.findViewById(R.id.LinearTravSupport);
        LinearTerms = (LinearLayout) v.findViewById(R.id.LinearTerms);
        LinearContactsList = (LinearLayout) v.findViewById(R.id.contact_access);
        linearBugReport = (LinearLayout) v.findViewById(R.id.ll_bug_report);
        txtAgent = v.findViewById(R.id.txtAgent);
        txtNoRecord = v.findViewById(R.id.no_record);
        ivAgent = v.findViewById(R.id.iv_agent);
        ivOrder = v.findViewById(R.id.iv_order);
        ivProfile = v.findViewById(R.id.iv_profile);
        ivTravcast = v.findViewById(R.id.ivTravcast);
        ivCustomerRequest = (ImageView) v.findViewById(R.id.imgCustReq);
        tourRecyclerView = (RecyclerView) v.findViewById(R.id.tourRecycler);
        friendsPostRecycler = v.findViewById(R.id.friendsPostRecycler);
        youmay_tv = (TextView) v.findViewById(R.id.youmay_tv);
        tourButton = (Button) v.findViewById(R.id.tourTravelButton);

        tvName.setOnClickListener(this::openProfile);
        cvUser.setOnClickListener(this::openProfileFromCard);
    }

    /**
     * Shows or hides sections by the stored access code and loads the user's name and avatar.
     * onResume calls it every time the screen returns. When no user is stored, or the code is
     * neither "1" nor "2", nothing changes and the layout's default visibilities remain.
     */
    public void initData() {

        try {
            if (prefrences.getUserData() != null && prefrences.getUserData().getAccess().equalsIgnoreCase("1")) {
                // The access "1" branch labels the role CUSTOMER, shows the TravCust and
                // customer-request sections, and hides game, support, voucher and tour views.
                txtAgent.setText("CUSTOMER");
                LinearRootTravCust.setVisibility(View.VISIBLE);
                LinearCustReq.setVisibility(View.VISIBLE);
                LinearTravcust.setVisibility(View.VISIBLE);
                imgGameVoucher.setVisibility(View.GONE);
                LinearTravGame.setVisibility(View.GONE);
                LinearTravSupport.setVisibility(View.GONE);
                llComplete.setVisibility(View.GONE);
                tourRecyclerView.setVisibility(View.GONE);
                tvName.setText(prefrences.getUserData().getUname());
                RequestCreator request = Picasso.get().load(prefrences.getUserData().getPhoto());
                // The photo is scaled to 50 by 50 pixels and shows the userman drawable while
                // loading or when the URL is missing.
                request.resize(50, 50);
                request.placeholder(R.drawable.userman);
                request.into(cvUser);
                youmay_tv.setVisibility(View.GONE);

            } else if (prefrences.getUserData() != null && prefrences.getUserData().getAccess().equalsIgnoreCase("2")) {
                // The access "2" branch labels the role "Service Provider" and shows the support
                // section instead of the TravCust sections.
                txtAgent.setText("Service Provider");

                tvName.setText(prefrences.getUserData().getUname());
                RequestCreator request = Picasso.get().load(prefrences.getUserData().getPhoto());
                request.resize(50, 50);
                request.placeholder(R.drawable.userman);
                request.into(cvUser);
                LinearTravGame.setVisibility(View.GONE);
                LinearRootTravCust.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the customer-request row's space in the layout,
                // so nearby views do not shift.
                LinearCustReq.setVisibility(View.INVISIBLE);
                imgGameVoucher.setVisibility(View.GONE);
                LinearTravcust.setVisibility(View.GONE);
                LinearTravSupport.setVisibility(View.VISIBLE);
                llComplete.setVisibility(View.GONE);
                tourRecyclerView.setVisibility(View.GONE);
                youmay_tv.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Order matters here: preference helpers first, because the handlers and fetches read them;
     * then view binding; then listeners and requests. The adapters are built before the tour and
     * post fetches, whose callbacks add to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        prefrences = new SharedPrefrences(getActivity());
        mSession = new Session(getActivity());
        // Inflates without attaching to container, as required for a fragment's view; the host
        // attaches it.
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        initComponent(view);


        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        // The back icon starts MainActivity as a new activity instead of popping the back stack.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), MainActivity.class);
                startActivity(intent);
            }
        });


        initClickListner();

        // getDataVoucher makes its own user check, while the two badge fetches are guarded here
        // because they dereference user data without one.
        getDataVoucher();
        if (prefrences.getUserData() != null) {
            getNotificationList();
            getMessageAgentList();

        }

        this.arraylist = new ArrayList<>();

        // Both lists scroll horizontally, and each gets its own LinearLayoutManager, since a
        // layout manager cannot be shared between two RecyclerViews.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        tourRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new HomeToursAdapter(getContext(), arraylist);
        tourRecyclerView.setAdapter(adapter);

        recentPostslist = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        friendsPostRecycler.setLayoutManager(linearLayoutManager);
        postsAdapter = new HomeFriendPostAdapter(getContext(), recentPostslist);
        friendsPostRecycler.setAdapter(postsAdapter);


        getToursList();

        try {
            // A cached response with at least one post is shown at once; the network fetch then
            // runs whether or not anything was cached.
            if (prefrences.getFriendsRecentPostsResponse() != null &&
                    prefrences.getFriendsRecentPostsResponse().getList() != null &&
                    prefrences.getFriendsRecentPostsResponse().getList().size() > 0) {
                postsAdapter.addAllPosts(prefrences.getFriendsRecentPostsResponse().getList());
            }
            getFriendsRecentPostsList();
        }catch (Exception e){
            e.printStackTrace();
        }
        // SplashActivity sets this static identifier from an incoming notification. When it equals
        // no_seller_chat, the role routing used by ivAgent runs once. The identifier is then reset
        // so a later onCreateView does not route again.
        if (SplashActivity.notificationIdentifierForNavigation.equals("no_seller_chat")) {
            if (prefrences.getUserData() != null) {
                if (prefrences.getUserData().getAccess().equalsIgnoreCase("1")) {
                    startActivity(new Intent(getActivity(), CustomerListActivity.class));
                } else if (prefrences.getUserData().getAccess().equalsIgnoreCase("2")) {
                    txtNotificationAgent.setVisibility(View.GONE);
                    startActivity(new Intent(getActivity(), AgentListActivity.class));
                }
            }
            else
            {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

            SplashActivity.notificationIdentifierForNavigation = "";
        }

        return view;
    }

    /**
     * Ignores its argument, clears the static identifier so onCreateView will not route a second
     * time, then applies the same role routing as the ivAgent click.
     */
    @Override
    public void onNotificationClick(String notificationIdentifierForNavigation) {

        SplashActivity.notificationIdentifierForNavigation = "";
        if (prefrences.getUserData() != null) {

            if (prefrences.getUserData().getAccess().equalsIgnoreCase("1")) {
                startActivity(new Intent(getActivity(), CustomerListActivity.class));
            } else if (prefrences.getUserData().getAccess().equalsIgnoreCase("2")) {
                txtNotificationAgent.setVisibility(View.GONE);
                startActivity(new Intent(getActivity(), AgentListActivity.class));
            }

        }
        else
        {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }


    }

    /**
     * Re-applies the role layout on every resume. While Constant.isProfilePicChanged is true it
     * also reloads the avatar from Constant.profilePicUrl with the user placeholder; the flag is
     * not cleared here, so that reload repeats on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        initData();
        if (Constant.isProfilePicChanged) {
            RequestCreator request = Picasso.get().load(Constant.profilePicUrl);
            request.resize(50, 50);
            request.placeholder(R.drawable.user);
            request.into(cvUser);
        }

    }

    // Click handler for the profile row, which has no action
    static void doNothing(View view) {
    }

    /**
     * A public constant array of four strings.
     */
    public static final String [] titles = {"Strawberry", "Banana", "Orange", "Hello"};

    /**
     * Four entries, the same count as titles, each pointing to the ic_clone drawable.
     */
    public static final Integer[] images = {R.drawable.ic_clone, R.drawable.ic_clone, R.drawable.ic_clone,
            R.drawable.ic_clone};
}
