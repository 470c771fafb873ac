/*
 * Runs the community screen: a nested navigation host, a scrolling menu of tab rows and a drawer,
 * where each row either switches the nested destination or starts another activity. onCreateView
 * binds the views, takes the NavController from the child NavHostFragment, and registers this
 * fragment with MainActivity for notification and popup callbacks. It then requests the
 * notification count and acts on the static navigation identifiers held on SplashActivity. Most
 * navigation methods follow one pattern: navigate, highlight the chosen row through setBorder,
 * hide or show the floating button, then show the nav host and hide the menu and drawer. The views
 * and navController are assigned in onCreateView, so every navigation method must run after it.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.AllPlansActivity;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.NotificationCountModel;
import com.brimelio.english.PostActivity;
import com.brimelio.english.R;
import com.brimelio.english.SearchPeopleActivity;
import com.brimelio.english.Session.Constant;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.TransactionHistoryActivity;
import com.brimelio.english.comman.PopUpHideLisener;
import com.brimelio.english.utils.Session;

import de.hdodenhof.circleimageview.CircleImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunityFragment extends Fragment implements MainActivity.NotificationCallback, PopUpHideLisener {
    private static final String TAG = "CommunityFragment";
    /**
     * Becomes true when showPopUp first builds the like popup and is never reset here, so one
     * fragment instance shows that popup at most once. The notification click also reads it to
     * decide whether to dismiss mPopupWindow.
     */
    private boolean isLikePopUpShow;
    private ImageView ivArrow, ivSearch, iv_back;
    private TextView nitificationBadge;
    public  RelativeLayout rlArrow, rl_notification, rl_beautify_camera;
    private LinearLayout ll_profile, ll_travquest, ll_liked, ll_market, ll_transaction;
    private LinearLayout llTimeline, llTravplan, llEvents, llMyFriends, llVideo, llMessage, llMyTimeline, llTravmatch;
    private ConstraintLayout mDrawerLayout;
    /**
     * Its visibility is the menu state: VISIBLE means the tab rows are open. toggleTabs reads it
     * to choose which way to switch, and every open method sets it to GONE.
     */
    private NestedScrollView llTabs_main;
    private FragmentContainerView nav_host_fragment;
    private SharedPrefrences prefrences;
    public NavController navController;
    /**
     * Shown on resume and on deep-link navigation; most row and notification paths hide it.
     */
    private FloatingActionButton button;
    private LinearLayout linearLayout;
    private MainActivity myContext;
    private CircleImageView circleProfileView;
    /**
     * Stays null until a successful count response with a positive like count builds it, so
     * onMenuClick and onDestroyView check for null before dismissing.
     */
    private PopupWindow mPopupWindow;
    private NativeProfileFragment profileNativeFragment;

    @Override
    public void onAttach(@NonNull Activity activity) {

        // The cast throws ClassCastException if the host activity is not a MainActivity.
        myContext=(MainActivity) activity;
        super.onAttach(activity);
    }

    /**
     * Builds the whole screen. The order of steps matters: the views must be bound before the
     * click listeners and notification navigation use them, and navController must exist before
     * any navigate call.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d("Fragment", "CommunityFragement onCreateView");

        View v= inflater.inflate(R.layout.fragment_community, container, false);
        ivArrow = v.findViewById(R.id.iv_arrow);
        nitificationBadge = v.findViewById(R.id.badge_text_view_community);
        iv_back = v.findViewById(R.id.iv_back);
        // The back icon is wired here with code 0; the other rows get codes 1 to 16 in
        // clickListeners.
        iv_back.setOnClickListener(new CommunityClickListener(this, 0));
        bindViews(v);



        // The two listeners set inside bindViews read prefrences only when clicked, and no click
        // can happen before this view is returned, so creating prefrences after bindViews still
        // works.
        prefrences = new SharedPrefrences(getActivity());
        Log.e("CurrentUserData", "onCreateView: "+prefrences.getUserData().getUserid() );
        Log.e("CurrentUserData", "onCreateView: "+prefrences.getUserData().getUsername() );
        // The nav host sits inside this fragment's layout, so it is looked up through the child
        // fragment manager. If no fragment has that id, the cast yields null and the next line
        // throws NullPointerException.
        NavHostFragment navHostFragment = (NavHostFragment) getChildFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();


        ((MainActivity)getActivity()).setNotificationListener(this);
        // Registers this fragment as the PopUpHideLisener; its onMenuClick dismisses the like
        // popup when it is showing.
        MainActivity mainActivity = (MainActivity) getActivity();
        mainActivity.initalizePopUpListener(this);
        // Starts an asynchronous request; the badge and popup update later, inside the callback,
        // after this method has returned.
        showPopUp();


        // Must follow bindViews, since every field it sets a listener on is assigned there.
        clickListeners();

        // Runs before the deep-link checks, so when a notification identifier and a deep link both
        // apply, the deep-link navigation runs last and its destination ends on top.
        navigateFromNotificationFlowOne();

        // The deep-link value is cleared once it has been acted on, so a new view does not repeat
        // this navigation. The two checks are independent: a value containing both "my-time-line" and
        // "travplan" ends on the plan screen, because that check runs second.
        if (SplashActivity.deepLinkValueForNavigation.contains("my-time-line")) {
            // Deep-link entry shows the floating button, while the matching row clicks hide it.
            button.show();

            navController.navigate(R.id.connectedFragment,null);
            setBorder(llMyFriends);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);

        }

        if (SplashActivity.deepLinkValueForNavigation.contains("travplan")) {
            button.show();

            navController.navigate(R.id.travPlanFragment,null);
            setBorder(llTravplan);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);

        }

        if (SplashActivity.deepLinkValueForNavigation.contains("my-time-line")
                || SplashActivity.deepLinkValueForNavigation.contains("travplan")) {
            SplashActivity.deepLinkValueForNavigation = "";
        }

        Log.d("PictureLoaded", "Yes");

        // The photo loads only when a_2.y(prefrences, "") returns false, the same condition that
        // gates toggleTabs and openSearchPeople.
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, ""))
        {
            RequestCreator requestCreator = Picasso.get().load(prefrences.getUserData().getPhoto());
            // The image is scaled to 50 by 50 pixels, and the user drawable stays in place until
            // loading finishes.
            requestCreator.resize(50, 50);
            requestCreator.placeholder(R.drawable.user);
            requestCreator.into(circleProfileView);

        }

        return v;
    }

    /**
     * Also attaches the camera and notification click handlers inline, because both need login
     * checks that the coded listeners do not make.
     */
    private void bindViews(View v) {
        Log.e(TAG, "bindViews: ");

        ivArrow = v.findViewById(R.id.iv_arrow);

        llTabs_main = v.findViewById(R.id.ll_tabs_main);
        mDrawerLayout = v.findViewById(R.id.cl_drawer);
        rlArrow = v.findViewById(R.id.rl_arrow);

        llTimeline = v.findViewById(R.id.ll_timeline);
        llTravplan = v.findViewById(R.id.ll_travplan);
        llTravmatch = v.findViewById(R.id.ll_travmatch);

        llMyTimeline = v.findViewById(R.id.ll_my_time_line);
        llVideo = v.findViewById(R.id.ll_video);
        llMessage = v.findViewById(R.id.ll_message);
        ll_profile = v.findViewById(R.id.ll_profile);
        ll_market = v.findViewById(R.id.ll_market);
        ll_liked = v.findViewById(R.id.ll_liked);
        llEvents = v.findViewById(R.id.ll_events);
        llMyFriends = v.findViewById(R.id.ll_my_friends);
        ll_travquest = v.findViewById(R.id.ll_travquest);
        ll_transaction = v.findViewById(R.id.ll_transaction);


        nav_host_fragment = v.findViewById(R.id.nav_host_fragment);
        button = v.findViewById(R.id.setter);

        // Sets the floating button to its mini size before any show or hide call.
        button.setSize(FloatingActionButton.SIZE_MINI);

        ivSearch = v.findViewById(R.id.iv_search);
        rl_beautify_camera = v.findViewById(R.id.rl_beautify_camera);
        rl_notification = v.findViewById(R.id.rl_notification);
        circleProfileView=v.findViewById(R.id.circleProfileView);


        // "".equalsIgnoreCase matches only an empty username. A null username makes
        // equalsIgnoreCase return false, so null counts as logged in and opens PostActivity. The
        // "create_stories" extra "3" matches the one openCreatePost sends.
        rl_beautify_camera.setOnClickListener(v1 -> {
            if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername()))
            {
                Intent intent = new Intent(getActivity(), PostActivity.class);
                intent.putExtra("create_stories","3");
                startActivity(intent);
            }
            else
            {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }

        });


        // The same username test as the camera click. A logged-in user is sent to the inbox
        // destination inside the nav host, and anyone else to LoginActivity.
        rl_notification.setOnClickListener(v2 -> {
            if (!"".equalsIgnoreCase(prefrences.getUserData().getUsername()))
            {
                // The badge is hidden before leaving, so a count shown by showPopUp disappears
                // once the inbox is opened. It reappears only when a later showPopUp call gets a
                // positive count.
                nitificationBadge.setVisibility(View.GONE);
                if (isLikePopUpShow)
                    mPopupWindow.dismiss();
                Bundle bundle = new Bundle();
                // The flag "isCallFromCommunityTab" set to true goes to the inbox destination as
                // its argument bundle.
                bundle.putBoolean("isCallFromCommunityTab", true);
                navController.navigate(R.id.inboxFragment, bundle);
            }
            else
            {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }

        });

    }



    /**
     * Each listener is given this fragment and a distinct integer code; with iv_back's 0, the
     * codes run from 0 to 16 with no repeats.
     */
    private void clickListeners() {
        rlArrow.setOnClickListener(new CommunityClickListener(this, 1));
        ll_liked.setOnClickListener(new CommunityClickListener(this, 8));
        llTravplan.setOnClickListener(new CommunityClickListener(this, 9));
        llTravmatch.setOnClickListener(new CommunityClickListener(this, 10));
        llMyTimeline.setOnClickListener(new CommunityClickListener(this, 11));
        llTimeline.setOnClickListener(new CommunityClickListener(this, 12));
        llMyFriends.setOnClickListener(new CommunityClickListener(this, 13));
        llVideo.setOnClickListener(new CommunityClickListener(this, 14));
        llMessage.setOnClickListener(new CommunityClickListener(this, 15));
        llEvents.setOnClickListener(new CommunityClickListener(this, 16));
        ll_profile.setOnClickListener(new CommunityClickListener(this, 2));
        ll_transaction.setOnClickListener(new CommunityClickListener(this, 3));
        ll_market.setOnClickListener(new CommunityClickListener(this, 4));
        ivSearch.setOnClickListener(new CommunityClickListener(this, 5));
        button.setOnClickListener(new CommunityClickListener(this, 6));
        ll_travquest.setOnClickListener(new CommunityClickListener(this, 7));
    }


    /**
     * Opening the menu passes true to both Session calls and closing it passes false, so those
     * flags always follow the menu's visibility. INVISIBLE keeps the nav host's layout space while
     * the menu covers it, and closing sets it back to VISIBLE. iv_back is shown only on opening;
     * nothing here hides it again, and onStart does.
     */
    private void toggleTabs(View v) {
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            if (llTabs_main.getVisibility() == View.VISIBLE) {
                Session.getHideSubtabsInterface(false);
                Session.getHideTabsInterface(false);

                nav_host_fragment.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                mDrawerLayout.setVisibility(View.GONE);
            } else {
                Session.getHideSubtabsInterface(true);
                Session.getHideTabsInterface(true);

                nav_host_fragment.setVisibility(View.INVISIBLE);
                llTabs_main.setVisibility(View.VISIBLE);
                iv_back.setVisibility(View.VISIBLE);
            }
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);

        }
    }

    /**
     * Uses the common open pattern: navigate, highlight, hide the button, show the nav host and
     * hide the menu and drawer.
     */
    private void openEvents(View v) {
        navController.navigate(R.id.eventsFragment,null);

        setBorder(llEvents);
        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * Does not touch the nav host. It highlights the profile row and starts ProfileActivity, so
     * the menu stays open behind the new activity.
     */
    private void openProfile(View v) {

        setBorder(ll_profile);
        navigateToEditViewProfile();
    }

    /**
     * Like openProfile, it only highlights the row and starts an activity; the menu and nav host
     * are left as they are.
     */
    private void openTransaction(View v) {
        setBorder(ll_transaction);
        navigateToTransactionHistory();
    }

    private void openMarket(View v) {
        setBorder(ll_market);
        navController.navigate(R.id.serviceProviderFragment,null);

        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * Without a passing a_2.y check the user goes to LoginActivity instead of the search screen.
     */
    private void openSearchPeople(View v) {
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "")) {
            Intent intent = new Intent(getActivity(), SearchPeopleActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Unlike the camera click in bindViews, this path opens PostActivity with no username check.
     */
    private void openCreatePost(View v) {
        Intent intent = new Intent(getActivity(), PostActivity.class);
        intent.putExtra("create_stories","3");
        startActivity(intent);
    }

    /**
     * Navigates to homeFragment but highlights the llMyTimeline row, and leaves the floating
     * button as it was.
     */
    private void openHome(View v) {

        navController.navigate(R.id.homeFragment,null);

        setBorder(llMyTimeline);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }


    private void openLiked(View v) {

        navController.navigate(R.id.likedFragment,null);

        setBorder(ll_liked);
        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }


    private void openTravPlan(View v) {
        navController.navigate(R.id.travPlanFragment,null);
        setBorder(llTravplan);
        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * Leaves the nav host, menu and drawer visibility unchanged. After the local navigation it
     * also asks MainActivity to navigateToVideo.
     */
    private void openTravMatch(View v) {
        navController.navigate(R.id.travMatchFragment,null);
        setBorder(llTravmatch);
        button.hide();
        ((MainActivity)getActivity()).navigateToVideo();
    }

    /**
     * Unlike most open methods, it does not hide the floating button.
     */
    private void openMyTimeline(View v) {
        navController.navigate(R.id.MyTimelineFragment,null);
        setBorder(llMyTimeline);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * After the local switch it tells MainActivity to select the community feed, so both levels of
     * navigation point at the timeline.
     */
    private void openTimeline(View v) {
        navController.navigate(R.id.timeLineNative,null);

        setBorder(llTimeline);
        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
        ((MainActivity)getActivity()).selectCommunityFeedFrag();

    }

    private void openFriends(View v) {

        navController.navigate(R.id.connectedFragment,null);

        setBorder(llMyFriends);
        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }




    /**
     * Makes no change inside the nav host; the video view is reached through MainActivity, and
     * only the row highlight is set here.
     */
    private void openVideo(View v) {
        setBorder(llVideo);
        ((MainActivity)getActivity()).navigateToVideoSegment();
    }

    private void openChat(View v) {

        navController.navigate(R.id.ChatUserFragment,null);
        setBorder(llMessage);
        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * Starts a new MainActivity. The direct onStart() call then runs this fragment's override,
     * which hides iv_back at once.
     */
    private void restartMainActivity(View v)
    {
        startActivity(new Intent(getContext(), MainActivity.class));
        onStart();

    }

    /**
     * The checks below form no else chain, so several may fire for one identifier, and the last
     * navigation wins. A branch that clears the identifier stops later checks from matching.
     * Branches that do not clear it, such as "no_match_different_sex", leave it set for the
     * next call. The "travplan" check keeps a "travplan_joined_" value, so
     * "travplan_joined_x" first goes to the plan screen at the "travplan" check, then to the
     * friends screen, and is cleared only there.
     */
    private void navigateFromNotificationFlowOne() {
        Log.d(TAG, "navigateFromNotificationFlowOne: " + SplashActivity.notificationIdentifierForNavigation);
        // An exact match. Like navigateToTravMatch, this branch sets the nav host to GONE rather
        // than VISIBLE.
        if (SplashActivity.notificationIdentifierForNavigation.equals("travmatch")) {
            SplashActivity.notificationIdentifierForNavigation="";
            setBorder(llTravmatch);
            button.hide();

            navController.navigate(R.id.travMatchFragment,null);
            nav_host_fragment.setVisibility(View.GONE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);

        }


        // A substring match, so any identifier containing "make_plan", such as "make_plan_7",
        // lands here and is cleared, and the later checks then skip it.
        if (SplashActivity.notificationIdentifierForNavigation.contains("make_plan")) {
            SplashActivity.notificationIdentifierForNavigation="";
            setBorder(llTravplan);
            button.hide();

            navController.navigate(R.id.travPlanFragment,null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("friends_now")) {
            SplashActivity.notificationIdentifierForNavigation="";
            setBorder(llMyFriends);
            button.hide();

            navController.navigate(R.id.connectedFragment,null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("plans_missing")) {
            SplashActivity.notificationIdentifierForNavigation="";
            button.hide();
            setBorder(llTravplan);
            navController.navigate(R.id.travPlanFragment,null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);
        }
        // Navigates without setBorder or visibility changes, so the row highlight and the menu and
        // drawer state stay as they were.
        if (SplashActivity.notificationIdentifierForNavigation.equals("user_daily_notifaction")) {

            navController.navigate(R.id.travPlanFragment,null);
            SplashActivity.notificationIdentifierForNavigation = "";

        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("taginpost")) {
            SplashActivity.notificationIdentifierForNavigation="";
            setBorder(llMyTimeline);
            button.hide();

            navController.navigate(R.id.MyTimelineFragment,null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);
        }
        // navigateToConnection clears the identifier itself, which stops the later checks.
        if (SplashActivity.notificationIdentifierForNavigation.equals("user_friend_suggestions")) {
            navigateToConnection();
        }
        // Any value containing "travplan" other than a "travplan_joined_" value, for example
        // "travplan_42", is cleared here and ends on the plan screen.
        if (SplashActivity.notificationIdentifierForNavigation.contains("travplan")) {
            if (!SplashActivity.notificationIdentifierForNavigation.contains("travplan_joined_"))
                SplashActivity.notificationIdentifierForNavigation="";
            button.hide();
            setBorder(llTravplan);
            navController.navigate(R.id.travPlanFragment,null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("nopost_for_long_time")) {
            SplashActivity.notificationIdentifierForNavigation="";
            setBorder(llMyTimeline);
            button.hide();

            navController.navigate(R.id.MyTimelineFragment,null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_follower_notifaction")) {
            SplashActivity.notificationIdentifierForNavigation="";
            setBorder(llMyTimeline);
            button.hide();

            navController.navigate(R.id.MyTimelineFragment,null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);
        }
        // These two clear the identifier and start an activity, so a later notification click or
        // view creation does not start AllPlansActivity again.
        if (SplashActivity.notificationIdentifierForNavigation.contains("How_Many_People_Joined_Plan")) {
            SplashActivity.notificationIdentifierForNavigation="";
            Intent intent = new Intent(getContext(), AllPlansActivity.class);
            intent.putExtra("From", "MyPlans");
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("notifaction_37k1")) {
            SplashActivity.notificationIdentifierForNavigation="";
            Intent intent = new Intent(getContext(), AllPlansActivity.class);
            intent.putExtra("From", "FriendsPlans");
            startActivity(intent);
        }

        // navigateToEditProfileFragment starts ProfileActivity rather than a nav host destination,
        // so this branch changes only the row highlight inside this fragment.
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_match_different_sex")) {
            setBorder(ll_profile);
            navigateToEditProfileFragment();

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("travplan_joined_")) {
            // Stores the int 2 under "contact_access_list" in the private "prefs_mode" file.
            // commit() writes synchronously on this thread before the navigation below runs.
            SharedPreferences sharedPref = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.remove("contact_access_list");
            editor.putInt("contact_access_list", 2);
            editor.commit();
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            button.hide();

            navController.navigate(R.id.connectedFragment,null);
            nav_host_fragment.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            mDrawerLayout.setVisibility(View.GONE);
        }
        // The identifier is first narrowed to "no_connection", then navigateToConnection sets it
        // to "". For example "x_no_connection" becomes "no_connection" and then the empty string,
        // and ends on the friends screen.
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_connection")) {
            SplashActivity.notificationIdentifierForNavigation="no_connection";
            navigateToConnection();

        }

    }


    /**
     * Clears the notification identifier and opens the profileNative destination inside the nav
     * host, following the common open pattern.
     */
    private void navigateToEditProfile() {
        Log.e(TAG, "navigateToEditProfile:  ");
        SplashActivity.notificationIdentifierForNavigation = "";
        setBorder(ll_profile);
        button.hide();
        Log.e(TAG, "navigateToEditProfile: in iff " );
        navController.navigate(R.id.profileNative,null);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }


    /**
     * Resets all thirteen drawer rows to the black background, then gives the chosen row the grey
     * border, so exactly one listed row is highlighted after each call. A row missing from this
     * list would keep whatever background it had before.
     */
    private void setBorder(LinearLayout linearLayout) {

        llMyTimeline.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llTimeline.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llVideo.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llEvents.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llMyFriends.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llMessage.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_profile.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_transaction.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_market.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llTravmatch.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        llTravplan.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_liked.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));
        ll_travquest.setBackground(getResources().getDrawable(R.drawable.drawer_bg_black));


        // Must come after the resets; if it ran first, the chosen row would be reset to black
        // along with the others.
        linearLayout.setBackground(getResources().getDrawable(R.drawable.drawer_bg_grey_border));
    }

    /**
     * The public form of openChat, for callers outside this fragment; it ends in the same state.
     */
    public void navigateToChatFrag() {
        navController.navigate(R.id.ChatUserFragment,null);

        setBorder(llMessage);
        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * Clearing the identifier here is what ends the notification chain for
     * "user_friend_suggestions" and "no_connection".
     */
    public void navigateToConnection() {
        Log.e(TAG, "navigateToConnection: " );
        SplashActivity.notificationIdentifierForNavigation = "";
        setBorder(llMyFriends);
        button.hide();

        navController.navigate(R.id.connectedFragment,null);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * Builds the profile address from the stored username and token. For username "ann" and token
     * "t1", the part after the base becomes "ann?token=t1&username=ann&device=app". The values are
     * appended as stored. ProfileActivity receives the result in the "url" extra.
     */
    public void navigateToEditProfileFragment() {

        StringBuilder builder = new StringBuilder("https://www.journeyhub.example/English/user/");
        builder.append(prefrences.getUserData().getUsername()).append("?token=");
        builder.append(prefrences.getUserData().getToken()).append("&username=");
        String url = builder.append(prefrences.getUserData().getUsername()).append("&device=app").toString();

        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * Builds the same address and intent as navigateToEditProfileFragment; openProfile reaches
     * ProfileActivity through this one.
     */
    public void navigateToEditViewProfile() {

        StringBuilder builder = new StringBuilder("https://www.journeyhub.example/English/user/");
        builder.append(prefrences.getUserData().getUsername()).append("?token=");
        builder.append(prefrences.getUserData().getToken()).append("&username=");
        String url = builder.append(prefrences.getUserData().getUsername()).append("&device=app").toString();

        Intent intent = new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    /**
     * The public form of openMyTimeline, except that this one also hides the floating button.
     */
    public void navigateToMytimelineFrag() {
        setBorder(llMyTimeline);
        button.hide();

        navController.navigate(R.id.MyTimelineFragment,null);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * The public form of openTimeline, including the call that selects the community feed in
     * MainActivity.
     */
    public void navigateToTimelineNative() {

        navController.navigate(R.id.timeLineNative,null);

        setBorder(llTimeline);
        button.hide();
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
        ((MainActivity)getActivity()).selectCommunityFeedFrag();

    }

    /**
     * Opens the same serviceProviderFragment destination and highlight as openMarket.
     */
    public void navigateToTourPackageList() {
        setBorder(ll_market);
        button.hide();
        navController.navigate(R.id.serviceProviderFragment,null);

        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * Starts TransactionHistoryActivity without changing the highlight; openTransaction sets the
     * row border before calling this.
     */
    public void navigateToTransactionHistory() {
        startActivity(new Intent(getActivity(), TransactionHistoryActivity.class));
    }

    /**
     * Clears the notification identifier and sets the nav host to GONE, matching the "travmatch"
     * branch of the notification flow.
     */
    public void navigateToTravMatch() {
        Log.e(TAG, "navigateToTravMatch:");
        SplashActivity.notificationIdentifierForNavigation = "";

        setBorder(llTravmatch);
        button.hide();

        navController.navigate(R.id.travMatchFragment,null);
        nav_host_fragment.setVisibility(View.GONE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * The public form of openTravPlan, ending in the same state.
     */
    public void navigateToTravPlan() {
        setBorder(llTravplan);
        button.hide();

        navController.navigate(R.id.travPlanFragment,null);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * The same as openVideo: it only highlights the row and hands the navigation to MainActivity.
     */
    public void navigateToVideoFrag() {
        setBorder(llVideo);
        ((MainActivity)getActivity()).navigateToVideoSegment();
    }

    /**
     * Unlike navigateToVideoFrag, this opens the video player destination inside the nav host
     * itself.
     */
    public void navigateToVideoViewFrag() {
        setBorder(llVideo);
        button.hide();
        navController.navigate(R.id.videoPlayerFragment,null);
        nav_host_fragment.setVisibility(View.VISIBLE);
        llTabs_main.setVisibility(View.GONE);
        mDrawerLayout.setVisibility(View.GONE);
    }

    /**
     * Hides iv_back on every start. toggleTabs is the only code here that makes it visible, so the
     * back icon shows only while the menu is open.
     */
    @Override
    public void onStart() {
        super.onStart();
        iv_back.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {

        super.onResume();
        Log.d("Onresume", "community");
        // The MainActivity flag is cleared after one navigation, so the timeline is forced only on
        // the first resume after it is set. The button is shown in both branches.
        if (MainActivity.getIsTimelineActivity())
        {
            navController.navigate(R.id.timeLineNative,null);
            MainActivity.setIsTimelineActivity(false);
            button.show();
        }
        else
        {
            button.show();
        }


        // The flag is not cleared here, so while it stays true the picture at
        // Constant.profilePicUrl is reloaded on every resume.
        if(Constant.isProfilePicChanged)
        {
            RequestCreator requestCreator = Picasso.get().load(Constant.profilePicUrl);
            requestCreator.resize(50, 50);
            requestCreator.placeholder(R.drawable.user);
            requestCreator.into(circleProfileView);
        }

    }

    /**
     * The notificationId argument is ignored; the flow reads
     * SplashActivity.notificationIdentifierForNavigation, so the caller must set that static
     * before calling.
     */
    @Override
    public void onNotificationClick(String notificationId) {
        navigateFromNotificationFlowOne();
    }

    @Override
    public void onMenuClick() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * Asks the server for the notification counts using the stored username and token. The request
     * is queued with enqueue, and its callbacks run once the response arrives.
     */
    public void showPopUp() {
        ApiInterface api_interface = APIClient.getClient(getContext()).create(ApiInterface.class);
        Call<NotificationCountModel> callApiToGetNotificationCount = api_interface.getNotificationCount(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        callApiToGetNotificationCount.enqueue(new Callback<NotificationCountModel>() {
            @Override
            public void onResponse(Call<NotificationCountModel> call, Response<NotificationCountModel> response) {
                if (response.isSuccessful()) {
                    // Only a non-null count proceeds. Integer.valueOf throws NumberFormatException
                    // on null or non-numeric text; a bad like count is caught on its own, so it
                    // skips only the popup. For example, like count "3" and count
                    // "12" show the popup with 3 and the badge with 12, while like count "x" shows
                    // only the badge.
                    if (response.body().getCount() != null) {
                        try
                        {
                            try
                            {
                            if (Integer.valueOf(response.body().getTodayLikeCountOfRecentPost()) > 0)
                            {
                                if (!isLikePopUpShow)
                                {
                                    isLikePopUpShow = true;
                                    LayoutInflater inflater = getLayoutInflater();
                                    View popupView = inflater.inflate(R.layout.popup_like_layout, null);

                                    // create the popup window
                                    mPopupWindow = new PopupWindow(popupView, 150, 150);
                                    if (!mPopupWindow.isShowing())
                                    {
                                        TextView textPopUp = popupView.findViewById(R.id.like_count_pop_up_txt);
                                        // Shows the like count as received from the server, not
                                        // the parsed number.
                                        textPopUp.setText(response.body().getTodayLikeCountOfRecentPost());
                                        mPopupWindow.setAnimationStyle(R.style.Animation);
                                        mPopupWindow.showAtLocation(rl_notification, Gravity.RIGHT | Gravity.TOP, 280, 220);
                                    }
                                }
                            }
                            } catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            if (Integer.valueOf(response.body().getCount()) > 0) {
                                // The badge shows the count text as received, and it appears only
                                // when that count parses to a number above zero.
                                nitificationBadge.setText(response.body().getCount());
                                nitificationBadge.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NotificationCountModel> call, Throwable t) {
            }
        });
    }

    // Entry points used by CommunityClickListener
    public static void onMessageClick(CommunityFragment fragment, View view) {
        fragment.openChat(view);
    }

    public static void onTravPlanClick(CommunityFragment fragment, View view) {
        fragment.openTravPlan(view);
    }

    public static void onSearchClick(CommunityFragment fragment, View view) {
        fragment.openSearchPeople(view);
    }

    public static void onArrowClick(CommunityFragment fragment, View view) {
        fragment.toggleTabs(view);
    }

    public static void onCreatePostClick(CommunityFragment fragment, View view) {
        fragment.openCreatePost(view);
    }

    public static void onMarketClick(CommunityFragment fragment, View view) {
        fragment.openMarket(view);
    }

    public static void onMyTimelineClick(CommunityFragment fragment, View view) {
        fragment.openMyTimeline(view);
    }

    public static void onHomeClick(CommunityFragment fragment, View view) {
        fragment.openHome(view);
    }

    public static void onProfileClick(CommunityFragment fragment, View view) {
        fragment.openProfile(view);
    }

    public static void onTimelineClick(CommunityFragment fragment, View view) {
        fragment.openTimeline(view);
    }

    public static void onFriendsClick(CommunityFragment fragment, View view) {
        fragment.openFriends(view);
    }

    public static void onEventsClick(CommunityFragment fragment, View view) {
        fragment.openEvents(view);
    }

    /**
     * Restarts MainActivity rather than popping the nested navigation stack.
     */
    public static void onBackClick(CommunityFragment fragment, View view) {
        fragment.restartMainActivity(view);
    }

    public static void onTravMatchClick(CommunityFragment fragment, View view) {
        fragment.openTravMatch(view);
    }

    public static void onTransactionClick(CommunityFragment fragment, View view) {
        fragment.openTransaction(view);
    }

    public static void onLikedClick(CommunityFragment fragment, View view) {
        fragment.openLiked(view);
    }

    public static void onVideoClick(CommunityFragment fragment, View view) {
        fragment.openVideo(view);
    }

    @Override
    public void onDestroyView() {
        // Dismisses the popup before the view goes away, so a popup shown over rl_notification
        // does not stay on screen after this fragment's view has been destroyed.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
