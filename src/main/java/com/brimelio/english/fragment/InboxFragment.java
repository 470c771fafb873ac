/*
 * Shows an inbox as a two-page ViewPager, with chat at index 0 and notifications at index 1, plus
 * a header row and a bottom navigation bar that both switch pages. onCreateView creates the pager
 * adapter, calls initComponent to bind views, read the isCallFromCommunityTab argument, attach
 * listeners and send a notification-status request, then registers with MainActivity for badge
 * counts. onResume fills the adapter and attaches it. Every page change restyles the header and
 * moves the navigation bar's checked item, so page indices 0 and 1 must match the menu order and
 * the adapter order.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ViewPagerInboxAdapter;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.NotificationStatusUpdate;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.NotificationCountCallBack;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InboxFragment extends Fragment implements NotificationCountCallBack {


    private LinearLayout llMainLayout;
    /**
     * Last navigation item checked by onPageSelected; it stays null until the first page change,
     * and the listener then unchecks item 0 instead.
     */
    private MenuItem prevMenuItem;
    private NotificationFragment notoficationFragment;
    private ChatFragment chatFragment;
    private TabLayout tabs;
    public SharedPrefrences prefrences;
    private ViewPagerInboxAdapter adapter;
    private ViewPager viewPager;
    private BottomNavigationView bottomNavigationView;
    private ImageView ivMessage, ivNotification;
    private TextView txtMessage, txtNotification;
    private ImageView iv_back;
    /**
     * Read from the fragment arguments in initComponent. When true, setupViewPager opens the
     * notification page and hides the toolbar, and hideStaticLayout leaves the toolbar hidden.
     */
    private boolean isCallFromCommunityTab;

    private TextView badge_text_view;
    private LinearLayout llToolbarLayout;
    private ConstraintLayout mStaticLayout;
    private ConstraintLayout messageView;
    private LinearLayout notificationView, llAllTab;

    /**
     * Converts dp to whole pixels using the screen density, rounding to the nearest pixel; for
     * example, 30 dp at density 2.75 gives 82.5, which rounds to 83.
     */
    public static int dpToPx(int dp, Context context) {
        float density = context.getResources()
                .getDisplayMetrics()
                .density;
        return Math.round((float) dp * density);
    }



    /**
     * Hides the unread badge, because the user is opening the notifications, then moves the pager
     * to page 1.
     */
    private void showNotificationsTab(View v) {
        badge_text_view.setVisibility(View.INVISIBLE);
        viewPager.setCurrentItem(1);
    }

    /**
     * Gives each tab an inflated custom view. Index 0 gets the message label in the primary colour
     * and is selected; every other index gets the notification label in gray. icons must hold at
     * least one entry per tab.
     */
    private void setupTabIcons(int icons[]) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_inbox, tabs, false);
            ImageView iv = (ImageView) relativeLayout.findViewById(R.id.iv_tabb);
            TextView tv = (TextView) relativeLayout.findViewById(R.id.tv_tabb);
            if (i == 0) {
                iv.setImageResource(icons[i]);
                tv.setText(getResources().getString(R.string.message));
                tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tab.select();
            } else {
                tv.setText(getResources().getString(R.string.notification));
                tv.setTextColor(getResources().getColor(R.color.grayy));
                iv.setImageResource(icons[i]);
            }
            tab.setCustomView(relativeLayout);
        }
    }

    /**
     * Adds the fragments in the order chat, then notifications, which sets the page indices that
     * every listener here relies on. Because onResume calls this, chatFragment and
     * notoficationFragment must already exist, and onCreateView creates them. ViewPager raises any
     * offscreen limit below 1 to 1.
     */
    private void setupViewPager(ViewPager viewPager) {
        adapter.addFragment(chatFragment);
        adapter.addFragment(notoficationFragment);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.setOffscreenPageLimit(0);
        if (isCallFromCommunityTab) {
            viewPager.setCurrentItem(1);
            llToolbarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the badge with the count text it receives; showNotificationsTab hides it again.
     */
    @Override
    public void NotificationCount(String s) {
        badge_text_view.setVisibility(View.VISIBLE);
        badge_text_view.setText(s);
    }

    /**
     * Swaps the placeholder layout for the real content. The toolbar comes back only when the
     * screen was not opened from the community tab, so the hiding done in setupViewPager still
     * holds.
     */
    public void hideStaticLayout() {
        mStaticLayout.setVisibility(View.GONE);
        if (!isCallFromCommunityTab) {
            llToolbarLayout.setVisibility(View.VISIBLE);
        }
        llMainLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise. It must run before
     * updateNotificationStatus reads prefrences, and before any listener touches the bound views.
     */
    public void initComponent(View view) {
        tabs = view.findViewById(R.id.tabss);
        txtMessage = view.findViewById(R.id.tv_timeline);
        txtNotification = view.findViewById(R.id.tv_notification);
        ivMessage = view.findViewById(R.id.iv_message);
        ivNotification = view.findViewById(R.id.iv_notification);
        badge_text_view = view.findViewById(R.id.badge_text_view);
        messageView = view.findViewById(R.id.ll_message);
        notificationView = view.findViewById(R.id.ll_notification);
        viewPager = view.findViewById(R.id.view_pager);
        llToolbarLayout = view.findViewById(R.id.ll_toolbar);
        llMainLayout = view.findViewById(R.id.activity_main);
        llAllTab = view.findViewById(R.id.ll_tabs);
        mStaticLayout = view.findViewById(R.id.cl_static_view);
        prefrences = new SharedPrefrences(requireActivity());
        messageView.setSelected(true);


        // With no arguments at all, the screen behaves as if it was not opened from the community
        // tab.
        if (getArguments() != null) {
            isCallFromCommunityTab = getArguments().getBoolean("isCallFromCommunityTab");
        } else {
            isCallFromCommunityTab = false;
        }
        viewPager.setOffscreenPageLimit(-1);
        String notificationType = MainActivity.notificationType;

        // When MainActivity's notificationType is "true" in any letter case, it is reset to an
        // empty string 500 ms later on the thread that created the Handler.
        if (notificationType != null && notificationType.equalsIgnoreCase("true")) {
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    MainActivity.notificationType = "";
                }
            }, 500);
        }

        bottomNavigationView = view.findViewById(R.id.top_navigation);
        // Returns false so the bar does not mark the tapped item itself; onPageSelected sets the
        // checked state once the pager has moved.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId != R.id.action_message) {
                    if (itemId == R.id.action_notification) {
                        viewPager.setCurrentItem(1);
                    }
                } else {
                    viewPager.setCurrentItem(0);
                }
                return false;
            }
        });


        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Unchecks the previous item, then checks the item at the new position. The position <
            // 2 guard keeps menu lookups inside the two known items.
            public void onPageSelected(int position) {
                MenuItem menuItem = prevMenuItem;
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                if (position < 2) {
                    bottomNavigationView.getMenu().getItem(position).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(position);
                }
                // The selected side is emphasised and the other side reduced. On page 1 the
                // notification icon becomes 30 dp and white with _12sdp text, while the message
                // icon drops to 25 dp in dark blue with _11sdp text. The else branch applies the
                // reverse.
                if (position == 1) {
                    txtNotification.setTextColor(getResources().getColor(R.color.white));
                    ivNotification.setImageResource(R.drawable.ic_baseline_notifications_24);
                    ivNotification.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                    txtMessage.setTextColor(getResources().getColor(R.color.dark_blue_));
                    ivMessage.setImageResource(R.drawable.ic_chatnew_new);
                    ivMessage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_blue_));
                    notificationView.setSelected(true);
                    messageView.setSelected(false);
                    txtNotification.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                    ViewGroup.LayoutParams layoutParams = ivNotification.getLayoutParams();
                    layoutParams.width = dpToPx(30, requireContext());
                    layoutParams.height = dpToPx(30, requireContext());
                    ivNotification.setLayoutParams(layoutParams);
                    txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11sdp));
                    ViewGroup.LayoutParams layoutParams1 = ivMessage.getLayoutParams();
                    layoutParams1.width = dpToPx(25, requireContext());
                    layoutParams1.height = dpToPx(25, requireContext());
                    ivMessage.setLayoutParams(layoutParams1);

                } else {
                    txtNotification.setTextColor(getResources().getColor(R.color.dark_blue_));
                    ivNotification.setImageResource(R.drawable.ic_baseline_notifications_none_24);
                    ivNotification.setColorFilter(ContextCompat.getColor(requireContext(), R.color.dark_blue_));
                    txtMessage.setTextColor(getResources().getColor(R.color.white));
                    ivMessage.setImageResource(R.drawable.ic_chatnew_new);
                    ivMessage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.white));
                    notificationView.setSelected(false);
                    messageView.setSelected(true);
                    txtNotification.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._11sdp));
                    ViewGroup.LayoutParams layoutParams = ivNotification.getLayoutParams();
                    layoutParams.width = dpToPx(25, requireContext());
                    layoutParams.height = dpToPx(25, requireContext());
                    ivNotification.setLayoutParams(layoutParams);
                    txtMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen._12sdp));
                    ViewGroup.LayoutParams layoutParams1 = ivMessage.getLayoutParams();
                    layoutParams1.width = dpToPx(30, requireContext());
                    layoutParams1.height = dpToPx(30, requireContext());
                    ivMessage.setLayoutParams(layoutParams1);
                }
            }
        });


        // InbClick treats index 0 as "open notifications" and any other index as "open messages",
        // so the notification view gets 0 and the message view gets 1. These values are the
        // reverse of the page numbers.
        notificationView.setOnClickListener(new InbClick(this, 0));

        messageView.setOnClickListener(new InbClick(this, 1));

        // updating notification status
        updateNotificationStatus("");
    }
    /**
     * Static click listener that holds the fragment and routes through the static open methods to
     * reach its private tab switchers.
     */
    private static class InbClick implements View.OnClickListener {
        int index = 0;
        InboxFragment inboxFragment;

        public InbClick(InboxFragment inboxFragment, int index) {
            this.index = index;
            this.inboxFragment = inboxFragment;
        }
        public void onClick(View view) {
            if (this.index != 0) {
                InboxFragment.openMessagesTab(this.inboxFragment, view);
            } else {
                InboxFragment.openNotificationsTab(this.inboxFragment, view);
            }
        }
    }


    /**
     * Order matters here. The adapter must exist before onResume uses it, and initComponent must
     * bind views before anything else touches them. The cast to MainActivity below requires the
     * host activity to be MainActivity, or it throws ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets the window status bar to the primary dark colour whenever this view is created.
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
        View view = inflater.inflate(R.layout.fragment_inbox, container, false);
        adapter = new ViewPagerInboxAdapter(getChildFragmentManager());
        initComponent(view);
        chatFragment = new ChatFragment();
        notoficationFragment = new NotificationFragment();
        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back starts a MainActivity through a fresh Intent instead of popping this
                // fragment.
                startActivity(new Intent(getContext(), MainActivity.class));
            }
        });
        ((MainActivity) getActivity()).updateNotificationCount(InboxFragment.this);
        return view;
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Builds the pager on every resume, after onCreateView has created both child fragments.
     */
    @Override
    public void onResume() {
        super.onResume();
        setupViewPager(viewPager);
        String TAG = "info";
        Log.d(TAG, "Inbox onResume");
    }


    /**
     * Reverse of hideStaticLayout: shows the placeholder and hides the toolbar and main content,
     * whatever the community-tab flag is.
     */
    public void showStaticLayout() {
        mStaticLayout.setVisibility(View.VISIBLE);
        llToolbarLayout.setVisibility(View.GONE);
        llMainLayout.setVisibility(View.GONE);
    }

    private void showMessagesTab(View v) {
        viewPager.setCurrentItem(0);
    }

    /**
     * Static bridges that let InbClick reach the private showMessagesTab and showNotificationsTab.
     */
    public static void openMessagesTab(InboxFragment inboxFragment, View view) {
        inboxFragment.showMessagesTab(view);
    }

    public static void openNotificationsTab(InboxFragment inboxFragment, View view) {
        inboxFragment.showNotificationsTab(view);
    }

    /**
     * Sends the stored username and token, the given date and the constant "1" to the status
     * endpoint; initComponent passes an empty date. getUserData must return stored user data, or
     * the username lookup fails before the request is sent.
     */
    private void updateNotificationStatus(String date) {
        Call<NotificationStatusUpdate> loadUserData = APIClient.getClient(getContext())
                .create(ApiInterface.class)
                .updateNotificationStatus(
                        prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        date,
                        "1"
                );
        // The request runs asynchronously through enqueue. A successful response is only logged,
        // and failures are ignored, so the screen never waits on this call or changes because of
        // it.
        loadUserData.enqueue(new Callback<NotificationStatusUpdate>() {

            @Override
            public void onResponse(Call<NotificationStatusUpdate> call, Response<NotificationStatusUpdate> response) {
                if (response.isSuccessful()) {
                    Log.d("----->", "onResponse: " + response.toString());
                }
            }

            @Override
            public void onFailure(Call<NotificationStatusUpdate> call, Throwable t) {
            }
        });
    }
}
