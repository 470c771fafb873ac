/*
 * Hosts a three-page pager inside a FeedsFragment, showing ConnectedFragment,
 * TravelPlanMapFragment and LookingForTravelFragment, switched by three custom header buttons
 * because swiping is turned off. Selecting a page restyles the headers and icons and records the
 * page in a static history stack, which onBackPressed unwinds. Selecting page 1 also asks a
 * registered listener for contacts permission and asks the server whether the user has a phone
 * number saved. If no number is saved, a dialog reads the SIM number once READ_PHONE_STATE is
 * granted and posts it to the server. Static identifiers in SplashActivity and MainActivity pick
 * the starting page and are cleared once used.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ViewPagerInboxAdapter;
import com.brimelio.english.AppUtils;
import com.brimelio.english.FriendsPlanActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.RowItem;
import com.brimelio.english.Model.checkPhoneNumberResponse;
import com.brimelio.english.Model.saveNumberResponse;
import com.brimelio.english.PostActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.Session.SwitchTabsInterface;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.utils.HideSubtabsInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.SwipeDirection;
import com.brimelio.english.utils.ViewPagerNoSwipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appcontext.AppContextProvider;

/**
 * Implements the hide and switch tab callbacks registered through Session, the notification
 * callback from the parent FeedsFragment, and MainActivity's back-press callback, so those classes
 * can drive this pager.
 */
public class PeopleFragment extends Fragment implements HideSubtabsInterface, SwitchTabsInterface, FeedsFragment.PeopleNotificationCallback, MainActivity.FragmentCallback {
    public TabLayout tabs;
    /**
     * Page history with the most recently shown page on top and each page index at most once.
     * Because it is static, every instance of this fragment shares it, and it keeps its contents
     * when the fragment's view is rebuilt.
     */
    public static Stack<Integer> stackTimeline = new Stack<>();
    private LookingForTravelFragment blogFragment;
    private SwipeFragment lookingFragment;
    private ConnectedFragment connectedFragment;
    private ViewPagerNoSwipe viewPager;
    private LinearLayout llTabs;
    private ArrayList<RowItem> rowItemsSort;
    private String selectRange;
    private TextView txtTimeLine;
    private LinearLayout llTimeLine;
    private TextView txtMyTimeLine;
    private LinearLayout llMyTimeLine;
    private TextView txtPeople;
    private LinearLayout lvPeople;
    private LinearLayout llTimeLinee;
    private LinearLayout ll_my_timeline;
    private ImageView ic1_1;
    private ImageView ic1_2;
    private ViewPagerInboxAdapter adapter;
    private MenuItem prevMenuItem;
    private BottomNavigationView bottomNavigationView;
    private ImageView ic2_1;
    private ImageView ic3_1;
    private ImageView ic2_2;
    private ImageView ic3_2;
    /**
     * Set through setTravPlanFragmentListener and called every time page 1 is selected, so it must
     * be set before that page is first shown.
     */
    public TravPlanFragmentRequestCallback travplanFragmentPermissionListener;
    /**
     * Set through setConnectionRequestListener and called from onContactsPermission, which
     * dereferences it without a null check.
     */
    public ConnectionFragmentRequestCallback connectionFragmentPermissionListener;
    /**
     * Callback that this fragment forwards to when MainActivity reports a contacts-permission
     * event.
     */
    public interface ConnectionFragmentRequestCallback {
        void onContactsPermission();
    }

    /**
     * Callback fired each time the travel-plan page (index 1) is selected.
     */
    public interface TravPlanFragmentRequestCallback {
        void onContactsPermission();
    }
    private MainActivity.FragmentCallback fragmentListener;
    private SharedPrefrences prefrences;
    /**
     * Holds the last non-null SIM number found by readSimNumbers, or "" until one is found.
     * noFriendsPopUP copies it into its text field when the dialog is built.
     */
    public String simNumber = "";

    /**
     * Asks the server whether the signed-in user already has a phone number, using the username
     * and token from SharedPrefrences. Retrofit runs the call asynchronously. Non-successful
     * responses, network failures and any exception thrown while building the call all end with
     * nothing shown.
     */
    private void callCheckNumberAPI() {
        try {
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<checkPhoneNumberResponse> call = apiService.checkPhoneNumberExistsOrNot(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
            call.enqueue(new Callback<checkPhoneNumberResponse>() {
                @Override
                public void onResponse(Call<checkPhoneNumberResponse> call, Response<checkPhoneNumberResponse> response) {
                    if (response.isSuccessful()) {
                        // A phone value of "1" means a number is on file, so only the server's
                        // message is shown. Any other value opens the dialog that offers to
                        // collect a number.
                        if (response.body().getPhone().equals("1")) {
                            Toast.makeText(getActivity(), response.body().getMsg().toString(), Toast.LENGTH_SHORT).show();
                        } else {
                            noFriendsPopUP();
                        }
                    }
                }

                @Override
                public void onFailure(Call<checkPhoneNumberResponse> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Posts the given number for the signed-in user. Like callCheckNumberAPI, it reports nothing
     * on failure or on an exception while building the call.
     */
    private void callSaveNumberAPI(String number) {
        try {
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<saveNumberResponse> call = apiService.postPhoneNumberDB(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), number);
            call.enqueue(new Callback<saveNumberResponse>() {
                @Override
                public void onResponse(Call<saveNumberResponse> call, Response<saveNumberResponse> response) {
                    if (response.isSuccessful()) {
                        saveNumberResponse successResponse = response.body();
                        // A toast appears only when the success field is "1". Any other value is
                        // silently dropped.
                        if (successResponse.getSuccess().equals("1")) {
                            Toast.makeText(getActivity(), response.body().getMessage().toString(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<saveNumberResponse> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Fallback number lookup used below API 23. It returns "" when READ_PHONE_STATE is not
     * granted, and otherwise whatever getLine1Number gives, which can still be empty.
     */
    private String getPhoneNumber() {
        TelephonyManager mTelephonyManager;
        String phoneNo = "";
        mTelephonyManager = (TelephonyManager) AppContextProvider.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        phoneNo = mTelephonyManager.getLine1Number();
        return phoneNo;
    }

    /**
     * Hides the soft keyboard for the activity's window. It needs a view only to obtain a window
     * token.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused there is no view to take a token from, so a throwaway View stands
        // in and the hide call still runs.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_people, container, false);
        rowItemsSort = new ArrayList<>();
        Session.mHideSubtabsInterface(this);
        Session.mSwitchTabsInterface(this);
        initComponent(v);
        // Seeds the history with page 0 on first creation, so the stack always has a base page
        // that back navigation stops at. Because the stack is static, a rebuilt view keeps the
        // earlier history.
        if (stackTimeline.empty()) {
            stackTimeline.push(0);
        }
        ((FeedsFragment) getParentFragment()).setPeopleNotificationListener(this);
        // Runs after initComponent because it switches pages, which needs the adapter that
        // setupViewPager attaches.
        navigateFromNotification();
        return v;
    }

    /**
     * Must be called before page 1 is first selected, since onPageSelected invokes this listener
     * unconditionally.
     */
    public void setTravPlanFragmentListener(TravPlanFragmentRequestCallback travplanFragmentPermissionListener) {
        this.travplanFragmentPermissionListener = travplanFragmentPermissionListener;
    }

    public void setConnectionRequestListener(ConnectionFragmentRequestCallback connectionFragmentPermissionListener) {
        this.connectionFragmentPermissionListener = connectionFragmentPermissionListener;
    }

    public void setFragmentListener(MainActivity.FragmentCallback listener) {
        fragmentListener = listener;
    }

    /**
     * Binds the views, turns off swiping so only the header buttons and code change pages, wires
     * every listener, then builds the pager and tabs. It reads prefrences, so it must run before
     * any network call in this class.
     */
    public void initComponent(View v) {
        prefrences = new SharedPrefrences(getActivity());
        txtTimeLine = v.findViewById(R.id.tv_timeline);
        llTimeLinee = v.findViewById(R.id.ll_timeline);
        txtMyTimeLine = v.findViewById(R.id.tv_my_time_line);
        llMyTimeLine = v.findViewById(R.id.ll_my_timeline);
        txtPeople = v.findViewById(R.id.tv_people);
        lvPeople = v.findViewById(R.id.ll_people);
        llTabs = v.findViewById(R.id.ll_tabs);
        viewPager = v.findViewById(R.id.view_pager);
        viewPager.setAllowedSwipeDirection(SwipeDirection.none);
        tabs = v.findViewById(R.id.tabs);
        ic1_1 = v.findViewById(R.id.ic1_1);
        ic1_2 = v.findViewById(R.id.ic1_2);
        ic2_1 = v.findViewById(R.id.ic2_1);
        ic2_2 = v.findViewById(R.id.ic2_2);
        ic3_1 = v.findViewById(R.id.ic3_1);
        ic3_2 = v.findViewById(R.id.ic3_2);

        // A MainActivity notification flag of "true" opens page 1. The switch is posted to run 500
        // ms later, after this method has given the pager its adapter, and the flag is then
        // cleared so it fires once.
        if (MainActivity.notificationType != null) {
            if (MainActivity.notificationType.equalsIgnoreCase("true")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(1);
                        MainActivity.notificationType = "";
                    }
                },500);
            }
        }
        FloatingActionButton setter = v.findViewById(R.id.setter);
        setter.setSize(FloatingActionButton.SIZE_MINI);
        bottomNavigationView = v.findViewById(R.id.top_navigation);
        // Returning false tells BottomNavigationView not to mark the tapped item as selected.
        // Checked state is managed only in onPageSelected.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                item.getItemId();
                return false;
            }
        });

        setter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), PostActivity.class);
                startActivity(i);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Central place where a page change takes effect. Every setCurrentItem call in this
            // class that changes the page, from header clicks, notifications, the dialog or back
            // navigation, ends here, so styling, permission requests and history stay in step with
            // the visible page.
            @Override
            public void onPageSelected(int position) {
                hideKeyboard(getActivity());
                // Unchecks the item checked on the previous page change. On the first change there
                // is none, so item 0 is unchecked instead.
                if (prevMenuItem != null) {
                    prevMenuItem.setChecked(false);
                } else {
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                // Only positions 0 and 1 map to menu items. On page 2 no item is left checked, and
                // prevMenuItem keeps pointing at the last item that was checked.
                if (position < 2) {
                    bottomNavigationView.getMenu().getItem(position).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(position);

                }
                if (position == 1) {
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.colorPrimaryDark, txtMyTimeLine);
                    llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                    llMyTimeLine.setBackgroundResource(R.drawable.bg_edit);
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtTimeLine);
                    lvPeople.setBackgroundResource(R.drawable.bg_gray_edit);
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtPeople);

                    // Each visit to page 1 triggers the permission listener and a fresh server
                    // check. Several visits can therefore open several dialogs if no number is
                    // saved.
                    travplanFragmentPermissionListener.onContactsPermission();
                    callCheckNumberAPI();
                    ic1_1.setVisibility(View.VISIBLE);
                    ic1_2.setVisibility(View.GONE);
                    ic2_1.setVisibility(View.VISIBLE);
                    ic2_2.setVisibility(View.GONE);
                    ic3_1.setVisibility(View.GONE);
                    ic3_2.setVisibility(View.VISIBLE);
                } else if (position == 0) {
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.colorPrimaryDark, txtTimeLine);
                    llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                    llTimeLinee.setBackgroundResource(R.drawable.bg_edit);
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtMyTimeLine);
                    lvPeople.setBackgroundResource(R.drawable.bg_gray_edit);
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtPeople);
                    ic1_1.setVisibility(View.GONE);
                    ic1_2.setVisibility(View.VISIBLE);
                    ic2_1.setVisibility(View.VISIBLE);
                    ic2_2.setVisibility(View.GONE);
                    ic3_1.setVisibility(View.VISIBLE);
                    ic3_2.setVisibility(View.GONE);
                } else if (position == 2) {
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtTimeLine);
                    llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                    llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtMyTimeLine);
                    AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.colorPrimaryDark, txtPeople);
                    lvPeople.setBackgroundResource(R.drawable.bg_edit);
                    ic1_1.setVisibility(View.VISIBLE);
                    ic1_2.setVisibility(View.GONE);
                    ic2_1.setVisibility(View.GONE);
                    ic2_2.setVisibility(View.VISIBLE);
                    ic3_1.setVisibility(View.VISIBLE);
                    ic3_2.setVisibility(View.GONE);
                }
                // Moves the page to the top of the history. For example, [0,2,1] then selecting 2
                // gives [0,1,2], while selecting a new page just pushes it.
                if (stackTimeline.contains(position)) {
                    // indexOf converts the page value to an index, so remove(int) drops that slot.
                    // Passing position directly would remove by index instead of by value.
                    stackTimeline.remove(stackTimeline.indexOf(position));
                    stackTimeline.push(position);
                } else {
                    stackTimeline.push(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The adapter must be set before setupWithViewPager so TabLayout creates one tab per page,
        // which setupTabIcons then decorates.
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);
        // Each header click applies its own styling, then setCurrentItem runs onPageSelected,
        // which reapplies the same styling plus icon states and history. If the page is already
        // showing, onPageSelected does not fire and only this styling runs.
        llMyTimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.colorPrimaryDark, txtMyTimeLine);
                llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                llMyTimeLine.setBackgroundResource(R.drawable.bg_edit);
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtTimeLine);
                viewPager.setCurrentItem(1);
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtPeople);
                lvPeople.setBackgroundResource(R.drawable.bg_gray_edit);
            }
        });
        llTimeLinee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.colorPrimaryDark, txtTimeLine);
                llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                llTimeLinee.setBackgroundResource(R.drawable.bg_edit);
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtMyTimeLine);
                viewPager.setCurrentItem(0);
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtPeople);
                lvPeople.setBackgroundResource(R.drawable.bg_gray_edit);

            }
        });
        lvPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtTimeLine);
                llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtMyTimeLine);
                AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.colorPrimaryDark, txtPeople);
                lvPeople.setBackgroundResource(R.drawable.bg_edit);
                viewPager.setCurrentItem(2);
            }
        });
        // Passes one drawable per tab. The array must be at least as long as the tab count, and
        // any exception here is caught and ignored.
        try {
            setupTabIcons(new int[]{R.drawable.select_chat_tab, R.drawable.select_chat_tab, R.drawable.select_chat_tab});
        } catch (Exception e) {
        }
    }

    /**
     * Maps the pending notification identifier to a page, clearing it after a match so later
     * checks and later calls do not match it again. It expects a non-null identifier, and only the
     * first matching branch can act because the value becomes "" afterwards.
     */
    public void navigateFromNotification() {
        if (SplashActivity.notificationIdentifierForNavigation.equals("travmatch")) {
            viewPager.setCurrentItem(2);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("connection")) {
            viewPager.setCurrentItem(0);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("make_plan")) {
            viewPager.setCurrentItem(1);
            // "make_plan" both selects page 1 and opens FriendsPlanActivity on top of this screen.
            Intent mushroomer = new Intent(getContext(), FriendsPlanActivity.class);
            startActivity(mushroomer);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        // This branch matches any identifier that contains "friend_request_received", not just an
        // exact match like the other branches.
        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_request_received")) {
            viewPager.setCurrentItem(0);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("friend_request_confirmed")) {
            viewPager.setCurrentItem(0);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("friends_now")) {
            viewPager.setCurrentItem(0);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("plans_missing")) {
            viewPager.setCurrentItem(1);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("user_daily_notifaction")) {
            viewPager.setCurrentItem(1);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("user_friend_suggestions")) {
            viewPager.setCurrentItem(0);
            SplashActivity.notificationIdentifierForNavigation = "";
        }

    }

    /**
     * Two-step dialog. The first Connect tap reveals the number field and Cancel, and the second
     * tap saves the number if one was entered. Every exit except the close icon returns the pager
     * to page 0.
     */
    public void noFriendsPopUP() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.nofriends_popup);
        ImageView close = dialog.findViewById(R.id.close);
        Button connect = dialog.findViewById(R.id.connect);
        Button cancel = dialog.findViewById(R.id.cancel);
        EditText editTxt = dialog.findViewById(R.id.editTxt);
        // Filled once, when the dialog is built. A number that readSimNumbers finds later shows
        // only in the next dialog built.
        editTxt.setText(simNumber);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission request runs on every Connect or Save tap. The SIM lookup it
                // starts finishes asynchronously.
                requestPermissions();
                // The button label doubles as the dialog's state: "Connect" means the first tap,
                // and anything else means the label has been switched to Save.
                if (connect.getText().equals("Connect")) {
                    cancel.setVisibility(View.VISIBLE);
                    editTxt.setVisibility(View.VISIBLE);
                    connect.setText("Save");
                } else {
                    // An empty field still closes the dialog and goes to page 0, but makes no
                    // server call.
                    if (editTxt.getText().toString().length() > 0) {
                        dialog.dismiss();
                        viewPager.setCurrentItem(0);
                        callSaveNumberAPI(editTxt.getText().toString());
                    } else {
                        dialog.dismiss();
                        viewPager.setCurrentItem(0);
                    }
                }
            }
        });
        // Cancel only becomes visible after the first Connect tap.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                viewPager.setCurrentItem(0);
            }
        });
        dialog.show();
    }


    /**
     * Reads the SIM number after a permission result. Nothing happens unless the permission was
     * granted.
     */
    private void readSimNumbers(Permission result) throws Exception {
        if (result.granted) {
            // On API 23 and up, numbers come from the active subscriptions, with the permission
            // checked again before the query. Older versions use getPhoneNumber.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    List<SubscriptionInfo> subscription = SubscriptionManager.from(AppContextProvider.getAppContext()).getActiveSubscriptionInfoList();
                    // the list is null when no SIM is active
                    if (subscription != null) {
                        for (int i = 0; i < subscription.size(); i++) {
                            SubscriptionInfo info = subscription.get(i);
                            Log.d("TAG", "number " + info.getNumber());
                            Log.d("TAG", "network name : " + info.getCarrierName());
                            Log.d("TAG", "country iso " + info.getCountryIso());
                            // With several SIMs, the last one with a non-null number wins. For
                            // example, numbers [A, null] keep A, and [A, B] end with B.
                            if (info.getNumber() != null) {
                                simNumber = info.getNumber();
                            }
                        }
                    }
                }
            } else {
                simNumber = getPhoneNumber();
            }
        }
    }

    /**
     * RxPermissions emits one Permission result for READ_PHONE_STATE, and readSimNumbers handles
     * it on arrival.
     */
    public void requestPermissions() {
        new RxPermissions(getActivity())
                .requestEach(android.Manifest.permission.READ_PHONE_STATE)
                .subscribe(this::readSimNumbers);
    }



    /**
     * Gives each tab a custom view with an icon and title. Tab 0 gets the my_timeline title in the
     * primary color and is selected, and every other tab gets the my_post title in gray.
     */
    private void setupTabIcons(int[] drawableImage) {

        for (int index = 0; index < tabs.getTabCount(); index++) {
            TabLayout.Tab tab = tabs.getTabAt(index);
            // Inflated with tabs as the parent for layout params, but not attached. setCustomView
            // attaches it.
            RelativeLayout linear = (RelativeLayout) LayoutInflater.from(getActivity()).
                    inflate(R.layout.layout_tab_items, tabs, false);
            ImageView imgIcon = linear.findViewById(R.id.iv_tab);
            TextView main_title = linear.findViewById(R.id.tv_tab);
            if (index == 0) {
                imgIcon.setImageResource(drawableImage[index]);
                main_title.setText(getResources().getString(R.string.my_timeline));
                main_title.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tab.select();
            } else {
                main_title.setText(getResources().getString(R.string.my_post));
                main_title.setTextColor(getResources().getColor(R.color.grayy));
                imgIcon.setImageResource(drawableImage[index]);
            }
            tab.setCustomView(linear);
        }
    }


    /**
     * Page order sets the indices used throughout: 0 ConnectedFragment, 1 TravelPlanMapFragment, 2
     * LookingForTravelFragment. Changing this order means updating onPageSelected, the header
     * clicks and navigateFromNotification.
     */
    private void setupViewPager(ViewPager viewPager) {
        blogFragment = new LookingForTravelFragment();
        lookingFragment = new SwipeFragment();
        connectedFragment = new ConnectedFragment();
        adapter.addFragment(connectedFragment);
        adapter.addFragment(new TravelPlanMapFragment());
        adapter.addFragment(blogFragment);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    /**
     * Creates the adapter here, before onCreateView, because setupViewPager adds pages to it. It
     * uses the child fragment manager, so the pages are nested in this fragment.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        adapter = new ViewPagerInboxAdapter(getChildFragmentManager());
    }

    /**
     * Shows or hides the header row. The tab bar is set to GONE so it frees its space, while the
     * three headers are set to INVISIBLE so they keep their layout space.
     */
    @Override
    public void updateTabsVisiblity(boolean visibility) {
        if (visibility) {
            llTabs.setVisibility(View.VISIBLE);
            lvPeople.setVisibility(View.VISIBLE);
            llTimeLinee.setVisibility(View.VISIBLE);
            llMyTimeLine.setVisibility(View.VISIBLE);
        } else {
            llTabs.setVisibility(View.GONE);
            lvPeople.setVisibility(View.INVISIBLE);
            llTimeLinee.setVisibility(View.INVISIBLE);
            llMyTimeLine.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Returns to page 0 with its header styling. If the pager is not already on page 0,
     * setCurrentItem also runs onPageSelected, which updates icons and history.
     */
    @Override
    public void updateTab() {
        AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.colorPrimaryDark, txtTimeLine);
        llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
        llTimeLinee.setBackgroundResource(R.drawable.bg_edit);
        AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtMyTimeLine);
        viewPager.setCurrentItem(0);
        AppUtils.setPeopleTextColor(PeopleFragment.this, R.color.tab_disable, txtPeople);
        lvPeople.setBackgroundResource(R.drawable.bg_gray_edit);

    }

    /**
     * Steps back through the page history. For example, [0,1,2] pops to [0,1] and shows page 1.
     * Once only the base page is left, the decision goes to the parent FeedsFragment.
     */
    @Override
    public Boolean onBackPressed() {
        if (stackTimeline.size() > 1) {
            stackTimeline.pop();
            viewPager.setCurrentItem(stackTimeline.lastElement());
            // false is returned whenever the back press was used to change pages here.
            return false;
        } else {
            return ((FeedsFragment) getParentFragment()).backNavigation();
        }
    }

    /**
     * Forwards the event to the connection listener, then registers this fragment with
     * MainActivity so its FragmentCallback methods, including onBackPressed, are routed here.
     */
    @Override
    public void onContactsPermission() {
        connectionFragmentPermissionListener.onContactsPermission();
        ((MainActivity) getActivity()).setActivityListener(this);
    }

    /**
     * Called by the parent FeedsFragment when a notification arrives while this fragment exists.
     * It reuses the same identifier mapping as creation.
     */
    @Override
    public void onPeopleNotificationClick(String notiType) {
        navigateFromNotification();
    }
}
