/*
 * Runs a four-page timeline screen. A pager that cannot be swiped holds a web timeline, the user's
 * own timeline, an events web page and a video page, at indices 0 to 3 in the order setupViewPager
 * adds them. Pages change through the header boxes, the tab strip, the top navigation bar, the
 * back handlers, and notification and deep-link values left in static fields of SplashActivity and
 * MainActivity. Each page change runs onPageSelected, which restyles the header, icon pairs,
 * floating button and navigation check marks, and records the visit in the static stackTimeline
 * that onBackPressed walks back through. initComponent passes the adapter created in onAttach to
 * the pager, and the fragment lifecycle runs onAttach before onCreateView.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.brimelio.english.Adapter.CustomAdapter;
import com.brimelio.english.Adapter.ViewPagerInboxAdapter;
import com.brimelio.english.FilterPeopleActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.RowItem;
import com.brimelio.english.PostActivity;
import com.brimelio.english.R;
import com.brimelio.english.SearchPeopleActivity;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.Session.HideTabsInterface;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.TimeLineHybridPageActivity;
import com.brimelio.english.UserProfileActivity;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.SwipeDirection;
import com.brimelio.english.utils.ViewPagerNoSwipe;
import com.brimelio.english.ResponseUtils;

import java.util.ArrayList;
import java.util.Stack;

/**
 * View fields are filled in onCreateView and initComponent, so they are null until the view is
 * created. The fragment registers itself with Session for hide requests, with MainActivity as its
 * listener, and with the parent FeedsFragment for notification clicks.
 */
public class TimeLineFragment extends BaseFragment implements HideTabsInterface, MainActivity.FragmentCallback, FeedsFragment.TimelineNotificationCallback {

    /**
     * Each entry becomes one spinner row in onCreateView, so spinner position i indexes straight
     * into this array when the selection is stored in selectRange.
     */
    public static final String[] sort_type = {"People", "Post"};
    private ViewPagerInboxAdapter adapter;
    public TabLayout tabs;
    private LinearLayout llTabs;
    private TextView txtTimeLine;
    private LinearLayout llTimeLinee;
    private TextView txtMyTimeLine;
    private TextView txtEvents;
    private LinearLayout llTimeLine;
    private LinearLayout llVideo;
    private TextView txtVideo;
    private LinearLayout llMyTimeLine;
    private LinearLayout llEvnets;
    private ViewPagerNoSwipe viewPager;
    private ImageView ivArrow;
    /**
     * Starts true, so the first arrow tap passes false to both Session hooks and shows the up
     * arrow. Each later tap flips it again.
     */
    private boolean isVisibleTab = true;
    private EventsWebviewFragment eventFragment;
    private SharedPrefrences prefrences;
    private FloatingActionButton button;
    private ImageView ivSearch, ivPeople;
    private EditText etSearch;
    private ImageView ic_1_1, ic_1_2;
    private ImageView ic_2_1, ic_2_2;
    private ImageView ic_3_1, ic_3_2;
    private ImageView ic_4_1, ic_4_2;
    private Spinner spinner;
    /**
     * Holds one RowItem per sort_type entry. It is filled in onCreateView and handed to the
     * spinner's adapter.
     */
    private ArrayList<RowItem> rowItemsSort;
    /**
     * Holds the sort_type entry last reported by the spinner, and stays null until the spinner
     * reports a selection.
     */
    private String selectRange;
    private TimeWebviewFragment blogFragment;
    /**
     * Holds the menu item checked for the last visit to page 0 or 1. It still points there while
     * page 2 or 3 is shown, so it is the item unchecked on the next page change.
     */
    private MenuItem prevMenuItem;
    private BottomNavigationView bottomNavigationView;
    private VideoFragment videoFragment;

    /**
     * Moves the pager to the page that belongs to the shared notification identifier. Each
     * matching branch resets the identifier to an empty string, so every later test fails and at
     * most one branch runs per call. An identifier that matches nothing is left in place. The
     * method runs at the end of onCreateView and again from onTimelineNotificationClick, so the
     * pager already has its pages when setCurrentItem is called.
     */
    private void navigateFromNotification() {
        android.util.Log.d("navigateFromNotification", "timeline ==== " + SplashActivity.notificationIdentifierForNavigation);
        if (SplashActivity.notificationIdentifierForNavigation.equals("no_follower_notifaction")) {
            viewPager.setCurrentItem(1);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        // The three profile cases also open the web profile editor. The identifier is cleared
        // before that activity starts, so a later onCreateView does not open it a second time.
        if (SplashActivity.notificationIdentifierForNavigation.equals("profile_pic_missing")) {
            viewPager.setCurrentItem(1);
            SplashActivity.notificationIdentifierForNavigation = "";
            navigateToEditProfile();
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("profile_data_missing")) {
            viewPager.setCurrentItem(1);
            SplashActivity.notificationIdentifierForNavigation = "";
            navigateToEditProfile();
        }
        // The post-related identifiers (timelinepost, taginpost and shortpost_comment) go to page
        // 0, the web timeline. event_invite goes to page 2, and the rest go to page 1.
        if (SplashActivity.notificationIdentifierForNavigation.equals("timelinepost")) {
            viewPager.setCurrentItem(0);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("nopost_for_long_time")) {
            viewPager.setCurrentItem(1);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("incomplete_profile")) {
            viewPager.setCurrentItem(1);
            SplashActivity.notificationIdentifierForNavigation = "";
            navigateToEditProfile();
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("event_invite")) {
            viewPager.setCurrentItem(2);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("taginpost")) {
            viewPager.setCurrentItem(0);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        // Unlike the other tests, this one uses contains. Any identifier that includes this text
        // anywhere matches, for example one with extra text after it.
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
            viewPager.setCurrentItem(0);
            SplashActivity.notificationIdentifierForNavigation = "";
        }
    }

    /**
     * Builds the profile address from stored user data, with the username in the path and again as
     * a query parameter, followed by the session token and device=app. It opens the address in
     * TimeLineHybridPageActivity under the extra key url. prefrences must already exist, which
     * initComponent ensures.
     */
    private void navigateToEditProfile() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("https://www.app.example/English/user/");
        stringBuilder.append(prefrences.getUserData().getUsername());
        stringBuilder.append("?token=");
        stringBuilder.append(prefrences.getUserData().getToken());
        stringBuilder.append("&username=");
        stringBuilder.append(prefrences.getUserData().getUsername());
        stringBuilder.append("&device=app");
        String url = stringBuilder.toString();
        startActivity(new
                Intent(getActivity(), TimeLineHybridPageActivity.class)
                .putExtra("url", url));

    }

    /**
     * Replaces each tab's view with an inflated layout_tab_items view. Tab 0 gets the my_timeline
     * label in the primary dark colour and is selected; every other tab gets the my_post label in
     * grey. mTabIcons is indexed by tab position, so it needs at least one entry per tab; with
     * four pages, the caller's four-entry array fits.
     */
    private void setupTabIcons(int[] mTabIcons) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            //Our custom view
            RelativeLayout view = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_items, tabs, false);
            if (i == 0) {
                TextView textView = (TextView) view.findViewById(R.id.tv_tab);
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab);
                imageView.setImageResource(mTabIcons[i]);
                textView.setText(getResources().getString(R.string.my_timeline));
                textView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tab.select();
            } else {
                TextView textView = (TextView) view.findViewById(R.id.tv_tab);
                textView.setText(getResources().getString(R.string.my_post));
                textView.setTextColor(getResources().getColor(R.color.grayy));
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_tab);
                imageView.setImageResource(mTabIcons[i]);
            }

            //Setting custom view on the tab
            tab.setCustomView(view);
        }

    }

    // Add Fragments to Tabs
    private void setupViewPager(ViewPager viewPager) {
        // The order of these addFragment calls fixes the page indices used everywhere in this
        // class: 0 is the web timeline, 1 my timeline, 2 events and 3 video.
        blogFragment = new TimeWebviewFragment();
        myTimelineFragment = new MyTimelineFragment();
        eventFragment = new EventsWebviewFragment();
        videoFragment = new VideoFragment();
        adapter.addFragment(blogFragment);
        adapter.addFragment(myTimelineFragment);
        adapter.addFragment(eventFragment);
        adapter.addFragment(videoFragment);
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Steps back through a fixed order rather than the visit history: page 1 goes to page 0 and
     * page 2 goes to page 1, and both return false to report the press as handled. On page 0 or
     * page 3 nothing moves and it returns true, so the caller handles the press.
     */
    public Boolean backNavigation() {
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
            return false;
        } else if (viewPager.getCurrentItem() == 2) {
            viewPager.setCurrentItem(1);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void initComponent(View view) {
        // Each pair ic_N_1 and ic_N_2 belongs to page N-1. onPageSelected shows the second image
        // of the current page's pair and the first image of every other pair.
        ic_1_1 = (ImageView) view.findViewById(R.id.ic_1_1);
        ic_1_2 = (ImageView) view.findViewById(R.id.ic_1_2);
        ic_2_1 = (ImageView) view.findViewById(R.id.ic_2_1);
        ic_2_2 = (ImageView) view.findViewById(R.id.ic_2_2);

        ic_3_1 = (ImageView) view.findViewById(R.id.ic3_1);
        ic_3_2 = (ImageView) view.findViewById(R.id.ic3_2);
        ic_4_1 = (ImageView) view.findViewById(R.id.ic4_1);
        ic_4_2 = (ImageView) view.findViewById(R.id.ic4_2);
        // Created before any listener that reads user data can fire.
        prefrences = new SharedPrefrences(getActivity());
        txtTimeLine = (TextView) view.findViewById(R.id.tv_timeline);
        llTimeLinee = (LinearLayout) view.findViewById(R.id.ll_time_line);
        txtMyTimeLine = (TextView) view.findViewById(R.id.tv_my_time_line);
        llMyTimeLine = (LinearLayout) view.findViewById(R.id.ll_my_timeline);
        txtEvents = (TextView) view.findViewById(R.id.tv_events);
        llEvnets = (LinearLayout) view.findViewById(R.id.ll_events);
        llVideo = (LinearLayout) view.findViewById(R.id.ll_video);
        txtVideo = (TextView) view.findViewById(R.id.tv_video);
        ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        // With SwipeDirection.none the pager ignores swipes, so the page changes only when code or
        // the tab strip selects it.
        viewPager = (ViewPagerNoSwipe) view.findViewById(R.id.view_pager);
        viewPager.setAllowedSwipeDirection(SwipeDirection.none);
        ivSearch = (ImageView) view.findViewById(R.id.iv_search);
        ivPeople = (ImageView) view.findViewById(R.id.ppl_filter);
        spinner = (Spinner) view.findViewById(R.id.spinner);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        etSearch = (EditText) view.findViewById(R.id.et_search);
        // Runs the search on the key-down of Enter or the D-pad centre key and consumes that event
        // even when the text is blank. Every other event, including the matching key-up, returns
        // false so the field handles it normally. The text is trimmed first, so "  tea " searches
        // for "tea".
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
                                || (keyCode == KeyEvent.KEYCODE_ENTER))) {
                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                        appDialogs.setErrorToast("People name is required!");
                    } else {
                        startActivity(new Intent(getActivity(), SearchPeopleActivity.class)
                                .putExtra("search", etSearch.getText().toString().trim()));
                    }
                    return true;
                }
                return false;
            }
        });
        // Flips isVisibleTab and passes the new value to both Session hide hooks. The up arrow
        // shows while the value is false and the down arrow while it is true.
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isVisibleTab) {
                    isVisibleTab = false;
                    ivArrow.setImageResource(R.drawable.up);
                    Session.getHideSubtabsInterface(false);
                    Session.getHideTabsInterface(false);

                } else {
                    isVisibleTab = true;
                    ivArrow.setImageResource(R.drawable.down);
                    Session.getHideSubtabsInterface(true);
                    Session.getHideTabsInterface(true);
                }
            }
        });
        ivPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FilterPeopleActivity.class));

            }
        });

        // Applies the same rule as the Enter key handler: blank or whitespace-only text shows an
        // error toast, and other text opens the search with the trimmed text.
        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    appDialogs.setErrorToast("People name is required!");
                } else {
                    startActivity(new Intent(getActivity(), SearchPeopleActivity.class)
                            .putExtra("search", etSearch.getText().toString().trim()));
                }

            }
        });
        viewPager.setOffscreenPageLimit(2);


        // notificationType is a shared static flag. When it reads "true" in any letter case, page
        // 1 opens and the flag is cleared, so the jump happens once.
        String type = MainActivity.notificationType;
        if (type != null) {
            if (type.equalsIgnoreCase("true")) {
                // The 500 ms post makes the jump run after initComponent returns, by which time
                // setupViewPager further down has given the pager its pages.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.setCurrentItem(1);
                        MainActivity.notificationType = "";
                    }
                }, 500);
            }
        }
        button = (FloatingActionButton) view.findViewById(R.id.setter);
        button.setSize(FloatingActionButton.SIZE_MINI);
        bottomNavigationView = (BottomNavigationView) view.findViewById(R.id.top_navigation);

        // Only two menu ids are handled. Returning false tells BottomNavigationView not to mark
        // the tapped item itself; check marks are set in onPageSelected when the page actually
        // changes.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {

                    case R.id.action_message:
                        // Without stored user data, page 1 is not opened. LoginActivity starts
                        // with CLEAR_TASK and NEW_TASK, which removes every activity in the
                        // current task, including this one.
                        if (prefrences.getUserData() != null) {
                            viewPager.setCurrentItem(1);
                            ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.colorPrimaryDark, txtMyTimeLine);
                            llMyTimeLine.setBackgroundResource(R.drawable.bg_edit);
                            llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                            ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtTimeLine);
                        } else {
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }

                        break;
                    case R.id.action_notification:
                        ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.colorPrimaryDark, txtTimeLine);
                        llTimeLinee.setBackgroundResource(R.drawable.bg_edit);
                        llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                        ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtMyTimeLine);
                        viewPager.setCurrentItem(0);
                        break;

                }
                return false;
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PostActivity.class);
                startActivity(intent);
            }
        });

        // Keeps all page-dependent UI and the visit history in step with the pager, so other code
        // only needs to call setCurrentItem. The pager calls onPageSelected only when the selected
        // page actually changes, and it does so inside setCurrentItem.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                              }

                                              @Override
                                              public void onPageSelected(int position) {

                                                  // Unchecks the previous menu item. Before the first
                                                  // page change prevMenuItem is null, so item 0 is
                                                  // unchecked instead.
                                                  if (prevMenuItem != null) {
                                                      prevMenuItem.setChecked(false);
                                                  } else {
                                                      bottomNavigationView.getMenu()
                                                              .getItem(0)
                                                              .setChecked(false);
                                                  }
                                                  // Only pages 0 and 1 have a menu item at the same
                                                  // index. For pages 2 and 3 no item ends up checked,
                                                  // and prevMenuItem keeps the last one that was
                                                  // checked.
                                                  if(position<2){
                                                      bottomNavigationView.getMenu()
                                                              .getItem(position)
                                                              .setChecked(true);
                                                      prevMenuItem = bottomNavigationView.getMenu()
                                                              .getItem(position);
                                                  }


                                                  // The floating post button is visible on pages 0 and
                                                  // 1 and hidden on pages 2 and 3.
                                                  if (position == 1) {
                                                      button.setVisibility(View.VISIBLE);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.colorPrimaryDark, txtMyTimeLine);
                                                      llMyTimeLine.setBackgroundResource(R.drawable.bg_edit);
                                                      llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtTimeLine);
                                                      llEvnets.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtEvents);
                                                      ic_1_1.setVisibility(View.VISIBLE);
                                                      ic_1_2.setVisibility(View.GONE);
                                                      ic_2_1.setVisibility(View.GONE);
                                                      ic_2_2.setVisibility(View.VISIBLE);
                                                      ic_3_1.setVisibility(View.VISIBLE);
                                                      ic_3_2.setVisibility(View.GONE);
                                                      ic_4_1.setVisibility(View.VISIBLE);
                                                      ic_4_2.setVisibility(View.GONE);
                                                  } else if (position == 0) {
                                                      button.setVisibility(View.VISIBLE);

                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.colorPrimaryDark, txtTimeLine);
                                                      llTimeLinee.setBackgroundResource(R.drawable.bg_edit);
                                                      llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtMyTimeLine);
                                                      llEvnets.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtEvents);
                                                      ic_1_1.setVisibility(View.GONE);
                                                      ic_1_2.setVisibility(View.VISIBLE);
                                                      ic_2_1.setVisibility(View.VISIBLE);
                                                      ic_2_2.setVisibility(View.GONE);
                                                      ic_3_1.setVisibility(View.VISIBLE);
                                                      ic_3_2.setVisibility(View.GONE);
                                                      ic_4_1.setVisibility(View.VISIBLE);
                                                      ic_4_2.setVisibility(View.GONE);
                                                  } else if (position == 2) {
                                                      button.setVisibility(View.GONE);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtTimeLine);
                                                      llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtMyTimeLine);
                                                      llEvnets.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtEvents);
                                                      ic_1_1.setVisibility(View.VISIBLE);
                                                      ic_1_2.setVisibility(View.GONE);
                                                      ic_2_1.setVisibility(View.VISIBLE);
                                                      ic_2_2.setVisibility(View.GONE);
                                                      ic_3_1.setVisibility(View.GONE);
                                                      ic_3_2.setVisibility(View.VISIBLE);
                                                      ic_4_1.setVisibility(View.VISIBLE);
                                                      ic_4_2.setVisibility(View.GONE);
                                                  } else if (position == 3) {
                                                      button.setVisibility(View.GONE);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtTimeLine);
                                                      llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtMyTimeLine);
                                                      llEvnets.setBackgroundResource(R.drawable.bg_gray_edit);
                                                      ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtEvents);
                                                      ic_1_1.setVisibility(View.VISIBLE);
                                                      ic_1_2.setVisibility(View.GONE);
                                                      ic_2_1.setVisibility(View.VISIBLE);
                                                      ic_2_2.setVisibility(View.GONE);
                                                      ic_3_1.setVisibility(View.VISIBLE);
                                                      ic_3_2.setVisibility(View.GONE);
                                                      ic_4_1.setVisibility(View.GONE);
                                                      ic_4_2.setVisibility(View.VISIBLE);
                                                  }

                                                  // Keeps each page index at most once, with the
                                                  // current page on top: a revisited page is removed
                                                  // from its old slot and pushed again. indexOf
                                                  // returns an int, so remove uses the index overload.
                                                  // Example: visiting 0, 1, 2, then 1 leaves [0, 2,
                                                  // 1].
                                                  if (stackTimeline.contains(position)) {
                                                      stackTimeline.remove(stackTimeline.indexOf(position));
                                                      stackTimeline.push(position);
                                                  } else {
                                                      stackTimeline.push(position);
                                                  }

                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int state) {
                                              }
                                          }
        );
        // Overrides the earlier value of 2, so only the pages next to the current one stay alive.
        // For example, on page 0 only page 1 is kept, and on page 2 pages 1 and 3 are kept.
        viewPager.setOffscreenPageLimit(1);
        // setupViewPager uses the adapter built in onAttach. tabs.setupWithViewPager then creates
        // one tab per adapter page.
        setupViewPager(viewPager);
        tabs.setupWithViewPager(viewPager);

        // onPageSelected, which runs inside setCurrentItem, applies the same page 1 styling to the
        // first three boxes. The video box is greyed only by this listener.
        llMyTimeLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.colorPrimaryDark, txtMyTimeLine);
                llMyTimeLine.setBackgroundResource(R.drawable.bg_edit);
                llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtTimeLine);
                viewPager.setCurrentItem(1);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtEvents);
                llEvnets.setBackgroundResource(R.drawable.bg_gray_edit);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtVideo);
                llVideo.setBackgroundResource(R.drawable.bg_gray_edit);
            }
        });
        llTimeLinee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.colorPrimaryDark, txtTimeLine);
                llTimeLinee.setBackgroundResource(R.drawable.bg_edit);
                llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtMyTimeLine);
                viewPager.setCurrentItem(0);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtEvents);
                llEvnets.setBackgroundResource(R.drawable.bg_gray_edit);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtVideo);
                llVideo.setBackgroundResource(R.drawable.bg_gray_edit);
            }
        });
        llEvnets.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtTimeLine);
                llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtMyTimeLine);
                viewPager.setCurrentItem(2);
                // These two lines must stay after setCurrentItem(2). onPageSelected runs inside
                // that call and greys the events box, and these lines then set it back to the
                // highlighted style.
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.colorPrimaryDark, txtEvents);
                llEvnets.setBackgroundResource(R.drawable.bg_edit);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtVideo);
                llVideo.setBackgroundResource(R.drawable.bg_gray_edit);
            }
        });
        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtTimeLine);
                llTimeLinee.setBackgroundResource(R.drawable.bg_gray_edit);
                llMyTimeLine.setBackgroundResource(R.drawable.bg_gray_edit);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtMyTimeLine);
                viewPager.setCurrentItem(3);
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.tab_disable, txtEvents);
                llEvnets.setBackgroundResource(R.drawable.bg_gray_edit);
                // onPageSelected runs inside setCurrentItem(3) and greys the other three boxes.
                // The video box is highlighted only by these two lines.
                ResponseUtils.setTimelineTextColor(TimeLineFragment.this, R.color.colorPrimaryDark, txtVideo);
                llVideo.setBackgroundResource(R.drawable.bg_edit);
            }
        });
        // One icon is supplied per tab, and a failure while building the tab views is swallowed
        // here.
        try {
            int[] mTabsIcons = {
                    R.drawable.select_chat_tab,
                    R.drawable.select_chat_tab,
                    R.drawable.select_chat_tab,
                    R.drawable.select_chat_tab,
            };
            // Must come after tabs.setupWithViewPager, because that call rebuilds the tab list
            // from the adapter and would drop custom views set before it.
            setupTabIcons(mTabsIcons);
        } catch (Exception e) {

        }

        // Selection only recolours the label, and any exception is ignored. Unselection also
        // resets the fl_tab background to selector_tab_background before greying the label.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                try {
                    TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                    textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((FrameLayout) tab.getCustomView().findViewById(R.id.fl_tab)).setBackground(getResources().getDrawable(R.drawable.selector_tab_background));
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayy));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    /**
     * Hides or shows the tab row and three of the four header boxes together. llVideo is not among
     * them, so its visibility does not change.
     */
    @Override
    public void updateTab(boolean isHide) {

        if (isHide) {

            llTabs.setVisibility(View.GONE);
            llMyTimeLine.setVisibility(View.GONE);
            llTimeLinee.setVisibility(View.GONE);
            llEvnets.setVisibility(View.GONE);

        } else {
            llTabs.setVisibility(View.VISIBLE);
            llMyTimeLine.setVisibility(View.VISIBLE);
            llTimeLinee.setVisibility(View.VISIBLE);
            llEvnets.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requires a target fragment to be set before a result arrives. Each result is logged with its
     * request and result codes and then forwarded to getTargetFragment() after the default
     * handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("TUL", requestCode + " " + resultCode);
        getTargetFragment().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Walks back through stackTimeline: it pops the current page, shows the one below it and
     * returns false. With one entry or none it returns true. Example: from [0, 2, 1], back pops 1
     * and shows 2, leaving [0, 2]; the next back shows 0, leaving [0]; the third back returns
     * true.
     */
    @Override
    public Boolean onBackPressed() {
        if (stackTimeline.size() > 1) {
            stackTimeline.pop();
            viewPager.setCurrentItem(stackTimeline.lastElement());
            return false;
        } else {
            return true;
        }
    }

    /**
     * initComponent finds the views and builds the pager first, and only then are history seeded
     * and notification navigation run, since both need the pager. The casts require the host
     * activity to be a MainActivity and the parent fragment a FeedsFragment; any other host throws
     * ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_timeline, container, false);
        llTabs = (LinearLayout) view.findViewById(R.id.ll_tabs);
        Session.mHideTabsInterface(this);
        rowItemsSort = new ArrayList<RowItem>();
        initComponent(view);
        // stackTimeline is static and outlives this view. Page 0 is pushed as the base only when
        // the stack is empty, which is what lets the final back press from page 0 return true.
        if (stackTimeline.empty())
            stackTimeline.push(0);
        ((MainActivity) getActivity()).setActivityListener(this);
        ((FeedsFragment) getParentFragment()).setTimelineNotificationListener(this);
        for (int i = 0; i < sort_type.length; i++) {
            RowItem rowItem = new RowItem(sort_type[i], sort_type[i]);
            rowItemsSort.add(rowItem);
        }

        CustomAdapter adapter = new CustomAdapter(getActivity(), R.layout.listitems_layout, R.id.title, rowItemsSort);
        spinner.setAdapter(adapter);
        // Stores the chosen sort type by position. The rows were built from sort_type in the same
        // order, so index i is always in range.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String value = adapterView.getItemAtPosition(i).toString();
                selectRange = sort_type[i];

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // The deep link comes from outside the app, so a value with "mytimeline" but no user name
        // after "-user=" opens no profile. The text after the first "-user=" up to any second one
        // is used as the user name. This value is not cleared here.
        if (SplashActivity.deepLinkValueForNavigation.contains("mytimeline")
                && SplashActivity.deepLinkValueForNavigation.split("-user=").length > 1) {
            // Example: for the value mytimeline-user=abc, the split gives [mytimeline, abc], and
            // abc is sent as the user_name extra.
            String userName = SplashActivity.deepLinkValueForNavigation.split("-user=")[1];
            Intent refresh = new Intent(getActivity(), UserProfileActivity.class);
            refresh.putExtra("user_name", userName);
            startActivity(refresh);


        }

        // Runs after the pager has its pages, so a pending notification page is applied at once,
        // without the delay used for notificationType.
        navigateFromNotification();
        return view;
    }


    public void setFragmentListener(MainActivity.FragmentCallback fragmentListener) {
        this.fragmentListener = fragmentListener;
    }

    private MainActivity.FragmentCallback fragmentListener;
    public MyTimelineFragment myTimelineFragment;


    /**
     * Repeats the registration that onCreateView makes, so the fragment must be attached to a
     * MainActivity when this is called.
     */
    public void setlistener() {
        ((MainActivity) getActivity()).setActivityListener(this);
    }

    /**
     * Builds the adapter with the child fragment manager, so the four pages are child fragments of
     * this one. Each attach creates a new adapter, which initComponent later gives to the pager.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.adapter = new ViewPagerInboxAdapter(getChildFragmentManager());
    }

    /**
     * Shared by every instance of this fragment for as long as the class is loaded. It holds page
     * indices 0 to 3, each at most once, with the current page on top.
     */
    public static Stack<Integer> stackTimeline = new Stack<>();

    /**
     * Called through the FeedsFragment notification callback registered in onCreateView. The page
     * is chosen from SplashActivity.notificationIdentifierForNavigation, which must be set before
     * this call.
     */
    @Override
    public void onTimelineNotificationClick(String id) {
        navigateFromNotification();

    }
}
