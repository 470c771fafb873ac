/*
 * Hosts the main feed screen: a non-swipeable pager of nine child pages, a collapsible menu panel
 * that picks a page, and a two-item bottom bar for pages 0 and 1. The pages are created once and
 * added to an adapter in a fixed order (0 timeline, 1 connections, 2 looking-for-travel, 3 travel
 * plan map, 4 my timeline, 5 events, 6 video, 7 chat, 8 liked), and every menu click, deep link
 * and notification route selects one of them by index. Incoming notification and deep-link routing
 * reads static strings on SplashActivity. It runs once when the view is built and again when
 * MainActivity reports a notification click. A static stack of visited page indices, filled by the
 * pager's page-change listener, drives back navigation.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.Adapter.CustomAdapter;
import com.brimelio.english.Adapter.ViewPagerInboxAdapter;
import com.brimelio.english.EditProfile.ProfileActivity;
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
import com.brimelio.english.TravquestListActivity;
import com.brimelio.english.utils.OpenScreen;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.SwipeDirection;
import com.brimelio.english.utils.ViewPagerNoSwipe;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Registers itself with MainActivity as the activity and notification listener, and with Session
 * as the tab-hiding listener, so those callbacks reach this fragment while its view exists.
 */
public class FeedsFragment extends BaseFragment implements HideTabsInterface, MainActivity.TimelineCallback, MainActivity.FragmentCallback, MainActivity.NotificationCallback,OpenScreen {

    /**
     * View component
     */

    private Spinner spinner;
    /**
     * Paired indicator icons for the bottom bar: onPageSelected shows ic1_2 and ic2_1 on page 0,
     * and ic1_1 and ic2_2 on page 1.
     */
    private ImageView ivArrow, ivPeople, ivSearch, ic1_1, ic1_2, ic2_1, ic2_2;
    private TextView txtTimeLine, txtMyTimeLine;
    /**
     * Entries of the collapsible menu panel; llTabs_main is the panel itself. setBorder restyles
     * all entries except llTimeline so that only the clicked one is highlighted.
     */
    private LinearLayout ll_liked, llTabs_main, llTimeline, llMyTimeline, llVideo, llMessage, ll_profile, ll_market, llTravmatch, llTravplan, ll_travquest;
    private ViewPagerNoSwipe viewPager;
    public TabLayout tabs;
    private FloatingActionButton button;
    private BottomNavigationView bottomNavigationView;
    private MenuItem prevMenuItem;
    private LinearLayout llEvents, llMyFriends;
    public RelativeLayout rlArrow;
    private CircleImageView circleProfileView;

    private boolean isVisibleTab = false;
    /**
     * Labels for the sort spinner; a selected position indexes this array directly, so its order
     * must match the spinner rows built in onCreateView.
     */
    public static final String sort_type[] = {"People", "Post"};
    private String selectRange;
    /**
     * Visited pager indices, most recent on top, with each index held at most once because
     * onPageSelected moves a repeated index to the top. Being static, it outlives this fragment's
     * views and instances.
     */
    public static Stack<Integer> stackTimeline = new Stack<>();

    /**
     * Backing rows for the sort spinner, rebuilt from sort_type on each onCreateView.
     */
    private ArrayList<RowItem> rowItemsSort;
    /**
     * Child page instances, set only on the first setupViewPager pass that finds the adapter
     * empty; later passes leave them as they are.
     */
    private TimeLineNative timeLineFragment;
    private ConnectedFragment connectedFragment;
    public LookingForTravelFragment lookingForTravelFragment;
    public TravelPlanMapFragment travelPlanMapFragment;
    public MyTimelineFragment myTimelineFragment;
    public ChatUserFragment chatUserFragment;
    public VideoFragment videoFragment;
    public EventsWebviewFragment eventFragment;
    public LikedFragment likedFragment;
    /**
     * Adapter
     */
    private ViewPagerInboxAdapter adapter;

    /**
     * Listeners supplied from outside. onPageSelected calls the people listener's
     * onContactsPermission when page 1 is shown, and navigateFromNotification calls the timeline
     * listener for event_invite and taginpost.
     */
    private MainActivity.FragmentCallback fragmentListener;
    public PeopleNotificationCallback peopleNotificationClickListener;
    public TimelineNotificationCallback timelineNotificationClickListener;
    /**
     * Stored user data; getUserData() supplies the photo, username and token used here, and a null
     * result sends the message tab to the login screen.
     */
    private SharedPrefrences prefrences;

    /**
     * The adapter is made here, before onCreateView, so it uses this fragment's child fragment
     * manager. It then survives view recreation, and setupViewPager can tell from its page count
     * whether pages were already added.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // initializing the viewpager adapter
        adapter = new ViewPagerInboxAdapter(getChildFragmentManager());
    }


    /**
     * Adds the nine pages only when the adapter is empty. A recreated view attaches the existing
     * pages again instead of adding a second set. The order of addFragment calls fixes the page
     * indices that every navigation path in this class uses.
     */
    private void setupViewPager(ViewPager viewPager) {
        Log.d("FeedFragment", "setupViewPager: ");

        if (adapter.getCount() == 0) {
            timeLineFragment = new TimeLineNative();
            connectedFragment= new ConnectedFragment();
            lookingForTravelFragment = new LookingForTravelFragment();
            travelPlanMapFragment = new TravelPlanMapFragment();
            myTimelineFragment = new MyTimelineFragment();
            eventFragment = new EventsWebviewFragment();
            videoFragment = new VideoFragment();
            chatUserFragment = new ChatUserFragment();
            likedFragment=new LikedFragment();

            adapter.addFragment(timeLineFragment);
            adapter.addFragment(connectedFragment);
            adapter.addFragment(lookingForTravelFragment);
            adapter.addFragment(travelPlanMapFragment);
            adapter.addFragment(myTimelineFragment);
            adapter.addFragment(eventFragment);
            adapter.addFragment(videoFragment);
            adapter.addFragment(chatUserFragment);

            adapter.addFragment(likedFragment);
        }
        // The adapter is attached on every call, because a newly inflated pager starts without one
        // even when the adapter already holds its pages.
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the view in a set order. initComponent must run first, because the notification and
     * deep-link routing below relies on the pager, button and arrow it assigns. The stack is
     * seeded so back navigation has a base page. The profile photo is loaded last.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.e("Jordan", "FEED FRAGMENT");
        View v = inflater.inflate(R.layout.fragment_feeds, container, false);
        llTabs_main = (LinearLayout) v.findViewById(R.id.ll_tabs_main);
        // Registers this fragment with Session so that updateTab can be called from elsewhere to
        // show or hide the menu panel.
        Session.mHideTabsInterface(this);

        rowItemsSort = new ArrayList<>();

        initComponent(v);

        // Seeds the history with page 0 on first use. Because the stack is static, it keeps
        // earlier entries when the view is rebuilt. The two calls below register this fragment as
        // MainActivity's activity and notification listener; they cast the host activity to
        // MainActivity.
        if (stackTimeline.empty())
            stackTimeline.push(0);

        ((MainActivity) getActivity()).setActivityListener(FeedsFragment.this);
        ((MainActivity) getActivity()).setNotificationListener(FeedsFragment.this);
        Log.d("Lifecycle", "OnCreateView");
        // One row per sort_type entry, using the same text as both row values: "People" at
        // position 0 and "Post" at position 1.
        for (int i = 0; i < sort_type.length; i++) {
            RowItem rowItem = new RowItem(sort_type[i], sort_type[i]);
            rowItemsSort.add(rowItem);
        }

        CustomAdapter adapter = new CustomAdapter(getActivity(), R.layout.listitems_layout, R.id.title, rowItemsSort);
        spinner.setAdapter(adapter);
        // Only records the chosen label in selectRange by position; selecting a row does not
        // change the pager. For example, position 1 stores "Post".
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectSortType = parent.getItemAtPosition(position).toString();
                selectRange = sort_type[position];
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Routes a pending notification before the deep-link checks below, so a deep link that
        // also matches runs afterwards and decides the final page.
        navigateFromNotificationFlowOne();
        // A deep-link value containing "travplan" opens page 3 with the panel closed. Unlike the
        // menu entries, this path shows the floating button instead of hiding it and leaves the
        // highlighted entry unchanged.
        if(SplashActivity.deepLinkValueForNavigation.contains("travplan")) {
            button.show();
            viewPager.setCurrentItem(3);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        // A deep-link value containing "mytimeline" opens page 0, not page 4, with the panel
        // closed and the floating button shown.
        if(SplashActivity.deepLinkValueForNavigation.contains("mytimeline")) {
            button.show();
            viewPager.setCurrentItem(0);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        // Loads the stored user photo into the round avatar, scaled down to 50 by 50 pixels, and
        // shows the userman drawable until the image arrives.
        RequestCreator request = Picasso.get().load(prefrences.getUserData().getPhoto());
        request.resize(50, 50);
        request.placeholder(R.drawable.userman);
        request.into(circleProfileView, null);

        return v;

    }

    /**
     * Returns false when the back press was handled here, by leaving page 1 for page 0, and true
     * on any other page so the caller handles it. This check does not use the history stack.
     */
    public Boolean backNavigation() {
        if (viewPager.getCurrentItem() == 1) {
            viewPager.setCurrentItem(0);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void initData() {
    }

    /**
     * Finds every view, wires all click and page listeners, then attaches the adapter and the
     * tabs. The page-change listener is added before setupViewPager and setCurrentItem(0), so the
     * first selection already updates the bottom bar and the history. setupTabIcons runs after
     * tabs.setupWithViewPager, because the tabs exist only from then on.
     */
    @Override
    public void initComponent(View v) {

        // Created first, because the bottom-bar listener and navigateToEditProfile read user data
        // from it.
        prefrences = new SharedPrefrences(getActivity());

        txtTimeLine = (TextView) v.findViewById(R.id.tv_timeline);
        llTimeline = (LinearLayout) v.findViewById(R.id.ll_timeline);

        llTravplan = (LinearLayout) v.findViewById(R.id.ll_travplan);
        llTravmatch = (LinearLayout) v.findViewById(R.id.ll_travmatch);
        llMyTimeline = (LinearLayout) v.findViewById(R.id.ll_my_time_line);
        llVideo = (LinearLayout) v.findViewById(R.id.ll_video);
        llMessage = (LinearLayout) v.findViewById(R.id.ll_message);
        ll_profile = (LinearLayout) v.findViewById(R.id.ll_profile);
        ll_market = (LinearLayout) v.findViewById(R.id.ll_market);
        ll_liked = (LinearLayout) v.findViewById(R.id.ll_liked);
        ll_travquest = (LinearLayout) v.findViewById(R.id.ll_travquest);
        circleProfileView = (CircleImageView) v.findViewById(R.id.circleProfileView);
        llEvents = (LinearLayout) v.findViewById(R.id.ll_events);
        llMyFriends = (LinearLayout) v.findViewById(R.id.ll_my_friends);
        txtMyTimeLine = (TextView) v.findViewById(R.id.tv_my_time_line);

        ivArrow = (ImageView) v.findViewById(R.id.iv_arrow);
        rlArrow = (RelativeLayout) v.findViewById(R.id.rl_arrow);

        ic1_1 = (ImageView) v.findViewById(R.id.ic_1_1);
        ic1_2 = (ImageView) v.findViewById(R.id.ic_1_2);
        ic2_1 = (ImageView) v.findViewById(R.id.ic_2_1);
        ic2_2 = (ImageView) v.findViewById(R.id.ic_2_2);


        // Swiping is disabled, so pages change only through setCurrentItem calls from menus, the
        // bottom bar, notifications and back navigation.
        viewPager = (ViewPagerNoSwipe) v.findViewById(R.id.view_pager);
        viewPager.setAllowedSwipeDirection(SwipeDirection.none);
        // The pager does not restore its own state from the parent's saved hierarchy. Its page
        // comes from setCurrentItem(0) and the routing in onCreateView instead.
        viewPager.setSaveFromParentEnabled(false);

        ivSearch = (ImageView) v.findViewById(R.id.iv_search);
        ivPeople = (ImageView) v.findViewById(R.id.ppl_filter);

        spinner = (Spinner) v.findViewById(R.id.spinner);

        tabs = (TabLayout) v.findViewById(R.id.tabs);

        // The arrow switches between two exclusive states: panel visible with the pager hidden and
        // an up arrow, or pager visible with the panel hidden and a down arrow. Session is told
        // false when the panel closes and true when it opens.
        rlArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (llTabs_main.getVisibility() == View.VISIBLE) {
                    Session.getHideSubtabsInterface(false);
                    Session.getHideTabsInterface(false);

                    viewPager.setVisibility(View.VISIBLE);
                    llTabs_main.setVisibility(View.GONE);
                    ivArrow.setImageResource(R.drawable.ic_down);
                } else {
                    Session.getHideSubtabsInterface(true);
                    Session.getHideTabsInterface(true);

                    viewPager.setVisibility(View.GONE);
                    llTabs_main.setVisibility(View.VISIBLE);

                    ivArrow.setImageResource(R.drawable.ic_up);


                }
            }
        });

        // The filter and search icons each open their own activity without touching the pager.
        ivPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), FilterPeopleActivity.class));
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SearchPeopleActivity.class));
            }
        });

        // Keeps two pages on each side of the current one alive, so nearby pages are not rebuilt
        // when the index changes.
        viewPager.setOffscreenPageLimit(2);

        // When MainActivity.notificationType is "true" (any case), page 1 is selected after 500 ms
        // and the flag is reset to "" so it fires only once. The delay lets the adapter, which
        // setupViewPager attaches later in this method, be in place before the index is set.
        if (MainActivity.notificationType != null && MainActivity.notificationType.equalsIgnoreCase("true")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1);
                    MainActivity.notificationType = "";
                }
            }, 500);

        }

        // Assigned before any listener that shows or hides it is triggered. The floating button
        // opens PostActivity.
        button = (FloatingActionButton) v.findViewById(R.id.setter);
        button.setSize(FloatingActionButton.SIZE_MINI);

        // Bottom-bar item action_notification maps to page 0 and action_message to page 1. Page 1
        // is opened only when user data exists; otherwise the login screen starts as a new task
        // with the old task cleared.
        bottomNavigationView = (BottomNavigationView) v.findViewById(R.id.top_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener
                (new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_notification:
                                viewPager.setCurrentItem(0);
                                break;
                            case R.id.action_message:
                                if (prefrences.getUserData() != null) {
                                    viewPager.setCurrentItem(1);
                                } else {
                                    Intent i = new Intent(getActivity(), LoginActivity.class);
                                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(i);
                                }
                                break;
                        }
                        // Returning false leaves the checked state to onPageSelected, which checks
                        // the item matching the page that was actually selected.
                        return false;
                    }
                });

        button.setOnClickListener(new View.OnClickListener() {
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

            // Keeps the bottom bar, the floating button, the indicator icons and the history stack
            // in step with the selected page. Worked history example: starting from [0], selecting
            // 2 gives [0,2]; selecting 0 again removes 0 and pushes it, giving [2,0].
            @Override
            public void onPageSelected(int position) {
                // Unchecks the last checked bar item; before any page has been selected, it
                // unchecks item 0 instead.
                if (prevMenuItem != null) {
                    prevMenuItem.setChecked(false);
                } else {
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                // Only pages 0 and 1 have bar items, so pages 2 to 8 leave every bar item
                // unchecked.
                if (position < 2) {

                    bottomNavigationView.getMenu().getItem(position).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(position);
                }

                if (position == 1) {
                    button.setVisibility(View.GONE);
                    // The people listener may not be set yet, so any exception from this call is
                    // caught and ignored, and the icon updates below still run.
                    try {
                        peopleNotificationClickListener.onContactsPermission();
                    } catch (Exception e) {
                    }
                    ic1_1.setVisibility(View.VISIBLE);
                    ic1_2.setVisibility(View.GONE);
                    ic2_1.setVisibility(View.GONE);
                    ic2_2.setVisibility(View.VISIBLE);

                } else if (position == 0) {
                    button.setVisibility(View.VISIBLE);
                    ic1_1.setVisibility(View.GONE);
                    ic1_2.setVisibility(View.VISIBLE);
                    ic2_1.setVisibility(View.VISIBLE);
                    ic2_2.setVisibility(View.GONE);
                }
                // Removes by Integer value, not by index, so the earlier entry for this page is
                // dropped before it is pushed again; this keeps the stack free of duplicates.
                if (stackTimeline.contains(position)) {
                    stackTimeline.remove(Integer.valueOf(position));
                    stackTimeline.push(position);
                } else {
                    stackTimeline.push(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Attaches the pages before the initial selection and the tab setup, both of which need
        // the adapter's page count.
        setupViewPager(viewPager);

        viewPager.setCurrentItem(0);
        // Creates one tab per adapter page. setupTabIcons then gives each tab its own custom view.
        tabs.setupWithViewPager(viewPager);



        // Each menu entry below follows the same steps: highlight the entry, hide the floating
        // button, select its page, show the pager, close the panel and show the down arrow. The
        // pages are travplan 3, travmatch 2, my timeline 4, timeline 0, friends 1, video 6,
        // message 7, events 5 and liked 8.
        llTravplan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(llTravplan);
                button.hide();
                viewPager.setCurrentItem(3);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });


        llTravmatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(llTravmatch);
                button.hide();
                viewPager.setCurrentItem(2);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });

        llMyTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(llMyTimeline);
                button.hide();
                viewPager.setCurrentItem(4);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });



        llTimeline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(llTimeline);
                button.hide();
                viewPager.setCurrentItem(0);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });

        llMyFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(llMyFriends);
                button.hide();
                viewPager.setCurrentItem(1);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });

        llVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(llVideo);
                button.hide();
                viewPager.setCurrentItem(6);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });

        llMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(llMessage);
                button.hide();
                viewPager.setCurrentItem(7);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });
        llEvents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(llEvents);
                button.hide();
                viewPager.setCurrentItem(5);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });

        // The profile, market and travquest entries open other screens, and the pager and panel
        // stay as they are. The market entry asks MainActivity to navigate and casts the host
        // activity to it.
        ll_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                setBorder(ll_profile);
                navigateToEditProfile();
            }
        });

        ll_market.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBorder(ll_market);
                ((MainActivity) getActivity()).navigateToServiceProvider();
            }
        });

        ll_liked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                setBorder(ll_liked);
                button.hide();
                viewPager.setCurrentItem(8);
                viewPager.setVisibility(View.VISIBLE);
                llTabs_main.setVisibility(View.GONE);
                ivArrow.setImageResource(R.drawable.ic_down);
            }
        });

        ll_travquest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View View) {
                Intent i =new Intent(getActivity(), TravquestListActivity.class);
                startActivity(i);
            }
        });


        // Any exception from building the custom tab views is caught and ignored, and the tabs
        // keep their default look. Both icon entries are the same drawable.
        try {
            setupTabIcons(new int[]{R.drawable.select_chat_tab, R.drawable.select_chat_tab});
        } catch (Exception ex) {

        }


        // A selected tab's title turns colorPrimaryDark, and any failure, such as a tab without a
        // custom view, is ignored. An unselected tab gets the default background and a gray title.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    TextView txtTabTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                    txtTabTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));

                } catch (Exception e) {

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                FrameLayout flTabBackground = (FrameLayout) tab.getCustomView().findViewById(R.id.fl_tab);
                flTabBackground.setBackground(getResources().getDrawable(R.drawable.selector_tab_background));

                TextView txtTabTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab);
                txtTabTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayy));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }


    /**
     * Builds one custom view per existing tab. Tab 0 gets the my_timeline title, the primary
     * colour and is selected; every other tab gets the my_post title in gray. Icons are taken by
     * index, capped at the last array entry: with the two-entry array used here, tab 0 uses entry
     * 0 and tabs 1 to 8 use entry 1.
     */
    private void setupTabIcons(int[] tabIcons) {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            // Inflated with the tab layout as parent but not attached, so the view can be handed
            // to setCustomView below.
            RelativeLayout layoutTabs = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.layout_tab_items, tabs, false);
            ImageView imageViewTabIcon = (ImageView) layoutTabs.findViewById(R.id.iv_tab);
            TextView txtTabTitle = (TextView) layoutTabs.findViewById(R.id.tv_tab);

            if (i == 0) {
                imageViewTabIcon.setImageResource(tabIcons[i]);
                txtTabTitle.setText(getResources().getString(R.string.my_timeline));
                txtTabTitle.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                tab.select();
            } else {
                txtTabTitle.setText(getResources().getString(R.string.my_post));
                txtTabTitle.setTextColor(getResources().getColor(R.color.grayy));
                imageViewTabIcon.setImageResource(tabIcons[Math.min(i, tabIcons.length - 1)]);
            }
            tab.setCustomView(layoutTabs);
        }
    }

    @Override
    public void initClickListner() {

    }

    /**
     * Called through the interface registered with Session. true shows the panel together with the
     * timeline and my-timeline entries, and false hides all three. The pager's visibility is not
     * changed here.
     */
    @Override
    public void updateTab(boolean flag) {
        if (flag) {
            llTabs_main.setVisibility(View.VISIBLE);

            llMyTimeline.setVisibility(View.VISIBLE);
            llTimeline.setVisibility(View.VISIBLE);
        } else {
            llTabs_main.setVisibility(View.GONE);

            llMyTimeline.setVisibility(View.GONE);
            llTimeline.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the listener that navigateFromNotification calls for event_invite and taginpost.
     */
    public void setTimelineNotificationListener(TimelineNotificationCallback fragmentCallBack) {
        this.timelineNotificationClickListener = fragmentCallBack;
    }

    public interface TimelineNotificationCallback {
        void onTimelineNotificationClick(String mList);
    }

    /**
     * Sets the listener whose onContactsPermission runs each time page 1 is selected.
     */
    public void setPeopleNotificationListener(PeopleNotificationCallback fragmentCallBack) {
        this.peopleNotificationClickListener = fragmentCallBack;
    }

    public interface PeopleNotificationCallback {
        void onPeopleNotificationClick(String mList);

        void onContactsPermission();
    }

    /**
     * Logs the request and result codes, then passes the result on to the target fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Log.d("TUL", requestCode + " " + resultCode);

        getTargetFragment().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Steps back through the history. It pops the current page and selects the new top, and
     * returns true only when one entry or fewer is left, so the caller handles the press. Example:
     * from [2,0], back pops to [2] and selects page 2; a second back returns true.
     */
    @Override
    public Boolean onBackPressed() {
        Boolean b = false;
        if (stackTimeline.size() > 1) {
            stackTimeline.pop();
            viewPager.setCurrentItem(stackTimeline.lastElement());
        } else {
            b = true;
        }
        return b;
    }

    /**
     * Gives every menu entry except llTimeline the plain drawer background, then gives the passed
     * entry the highlighted one. If llTimeline is passed, it is highlighted but is not reset by a
     * later call.
     */
    private void setBorder(LinearLayout ll) {
        llMyTimeline.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        llTimeline.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        llVideo.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        llEvents.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        llMyFriends.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        llMessage.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        ll_profile.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        ll_market.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        llTravmatch.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        llTravplan.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        ll_liked.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        ll_travquest.setBackground(getResources().getDrawable(R.drawable.drawer_bg));
        ll.setBackground(getResources().getDrawable(R.drawable.drawer_bg_profile));

    }

    /**
     * MainActivity's timeline callback. true opens my timeline (page 4) the same way as its menu
     * entry, and false does nothing.
     */
    @Override
    public void onTimelineClick(boolean flag) {
        if (flag) {
            setBorder(llMyTimeline);
            button.hide();
            viewPager.setCurrentItem(4);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

    }

    /**
     * Selects page 1 without changing the panel, the arrow or the highlighted entry.
     */
    public void navigateToConnection(){
        viewPager.setCurrentItem(1);
    }

    /**
     * Runs on every notification click from MainActivity and checks the shared identifier against
     * each case in turn. The checks are separate ifs, not an else-if chain, so several can run for
     * one value. Branches that clear the identifier stop the checks after them from matching, for
     * example make_plan, plans_missing and user_daily_notifaction.
     */
    private void navigateFromNotification() {

        android.util.Log.i("navigateNotification", "====== " + SplashActivity.notificationIdentifierForNavigation);

        // Branches that use equals need an exact match. Branches that use contains also match
        // longer identifiers: for example, "friend_request_received" inside a longer value still
        // opens page 1.
        if (SplashActivity.notificationIdentifierForNavigation.equals("travmatch")) {
            setBorder(llTravmatch);
            button.hide();
            viewPager.setCurrentItem(2);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("no_follower_notifaction")) {
            setBorder(llMyTimeline);
            button.hide();
            viewPager.setCurrentItem(4);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        // The identifier is cleared before navigating, so the later "travplan" contains-check
        // cannot run page 3 a second time for the same click.
        if (SplashActivity.notificationIdentifierForNavigation.contains("make_plan")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llTravplan);
            button.hide();
            viewPager.setCurrentItem(3);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_request_received")) {
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(1);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("friend_request_confirmed")) {
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(1);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("friends_now")) {
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(1);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("profile_pic_missing")) {
            setBorder(ll_profile);
            navigateToEditProfile();
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("no_match_different_sex")) {
            setBorder(ll_profile);
            navigateToEditProfile();
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("profile_data_missing")) {
            setBorder(ll_profile);
            navigateToEditProfile();
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("nopost_for_long_time")) {
            setBorder(llMyTimeline);
            button.hide();
            viewPager.setCurrentItem(4);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("plans_missing")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llTravplan);
            button.hide();
            viewPager.setCurrentItem(3);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("user_daily_notifaction")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyTimeline);
            button.hide();
            viewPager.setCurrentItem(4);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("incomplete_profile")) {
            setBorder(ll_profile);
            navigateToEditProfile();
        }


        // Both cases select page 0 and then call the timeline listener with an empty string. They
        // require setTimelineNotificationListener to have been called first.
        if (SplashActivity.notificationIdentifierForNavigation.equals("event_invite")) {
            viewPager.setCurrentItem(0);
            timelineNotificationClickListener.onTimelineNotificationClick("");
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("taginpost")) {
            viewPager.setCurrentItem(0);
            timelineNotificationClickListener.onTimelineNotificationClick("");
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("user_friend_suggestions")) {
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(1);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        // Only selects page 0. The identifier is not cleared, and the panel, arrow and highlight
        // stay as they were.
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
            viewPager.setCurrentItem(0);
        }


        // Matches any identifier containing "travplan", and opens page 3 with the panel closed.
        if (SplashActivity.notificationIdentifierForNavigation.contains("travplan")) {
            button.hide();
            setBorder(llTravplan);
            viewPager.setCurrentItem(3);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

    }

    /**
     * The MainActivity notification callback. The list argument is not used; routing comes only
     * from SplashActivity's shared identifier.
     */
    @Override
    public void onNotificationClick(String mList) {
        navigateFromNotification();
    }

    /**
     * Runs once from onCreateView, as the first routing pass for a notification that started the
     * app. Most matching branches clear the identifier at once so the same notification is not
     * handled again. The profile cases, event_invite, shortpost_comment, travplan and
     * nopost_for_long_time leave it set. Some targets differ from navigateFromNotification: here
     * taginpost opens page 4, and user_daily_notifaction selects page 3 with no other changes.
     */
    private void navigateFromNotificationFlowOne() {

        if (SplashActivity.notificationIdentifierForNavigation.equals("travmatch")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llTravmatch);
            button.hide();
            viewPager.setCurrentItem(2);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("make_plan")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llTravplan);
            button.hide();
            viewPager.setCurrentItem(3);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_request_received")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(1);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("friend_request_confirmed")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(1);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("friends_now")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(1);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        // The profile cases open the profile screen and leave the identifier unchanged, so a later
        // navigateFromNotification call matches them again.
        if (SplashActivity.notificationIdentifierForNavigation.equals("profile_pic_missing")) {
            setBorder(ll_profile);
            navigateToEditProfile();
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("no_match_different_sex")) {
            setBorder(ll_profile);
            navigateToEditProfile();
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("profile_data_missing")) {
            setBorder(ll_profile);
            navigateToEditProfile();
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("plans_missing")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            button.hide();
            setBorder(llTravplan);
            viewPager.setCurrentItem(3);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("user_daily_notifaction")) {
            viewPager.setCurrentItem(3);
            SplashActivity.notificationIdentifierForNavigation = "";

        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("incomplete_profile")) {
            setBorder(ll_profile);
            navigateToEditProfile();
        }

        // Only selects page 0. Unlike the same case in navigateFromNotification, it does not call
        // the timeline listener here.
        if (SplashActivity.notificationIdentifierForNavigation.equals("event_invite")) {
            viewPager.setCurrentItem(0);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("taginpost")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyTimeline);
            button.hide();
            viewPager.setCurrentItem(4);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("user_friend_suggestions")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(1);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
            viewPager.setCurrentItem(0);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("no_follower_notifaction")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyTimeline);
            button.hide();
            viewPager.setCurrentItem(4);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("travplan")) {
            button.hide();
            setBorder(llTravplan);
            viewPager.setCurrentItem(3);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        if (SplashActivity.notificationIdentifierForNavigation.equals("nopost_for_long_time")) {
            setBorder(llMyTimeline);
            button.hide();
            viewPager.setCurrentItem(4);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
        // These two cases highlight the friends entry but select page 0, and both clear the
        // identifier.
        if (SplashActivity.notificationIdentifierForNavigation.equals("no_login_for_hours")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(0);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }

        if (SplashActivity.notificationIdentifierForNavigation.equals("no_connection")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            setBorder(llMyFriends);
            button.hide();
            viewPager.setCurrentItem(0);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
    }

    /**
     * Opens ProfileActivity with a profile page URL built from the stored username, which appears
     * twice, and the stored token as query parameters. It needs stored user data to be present.
     */
    private void navigateToEditProfile()
    {
        String url="https://www.tripsocial.example/English/user/"+prefrences.getUserData().getUsername()+"?token="+prefrences.getUserData().getToken()+"&username="+prefrences.getUserData().getUsername()+"&device=app";
        Log.i("url_value","opening profile page");
        Intent intent=new Intent(getActivity(), ProfileActivity.class);
        intent.putExtra("url",url);
        startActivity(intent);
    }

    /**
     * Only "travmatch", compared case-insensitively, changes the screen: it opens page 2 with the
     * panel closed. Other values are ignored, and the highlighted entry is left unchanged.
     */
    @Override
    public void WhichScreen(String screen) {

        if(screen.equalsIgnoreCase("travmatch"))
        {
            button.hide();
            viewPager.setCurrentItem(2);
            viewPager.setVisibility(View.VISIBLE);
            llTabs_main.setVisibility(View.GONE);
            ivArrow.setImageResource(R.drawable.ic_down);
        }
    }
}
