/*
 * Hosts a two-page ViewPager, connected and liked pages, kept in step with a top
 * BottomNavigationView. onAttach creates the pager adapter before onCreateView, so initComponent
 * can wire the navigation and page listeners and then add both pages. A navigation tap moves the
 * pager, and a page change checks the matching menu item. When MainActivity.notificationType is
 * "true", ignoring case, the liked page opens after a short delay and the flag is cleared.
 */
package com.brimelio.english.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brimelio.english.Adapter.ViewPagerInboxAdapter;
import com.brimelio.english.MainActivity;
import com.brimelio.english.R;

public class ConnectionFragment extends Fragment{


    /**
     * Child pages created in setupViewPager and added in this order, so index 0 is connected and
     * index 1 is liked.
     */
    private ConnectedFragment connectedFragment ;
    private LikedFragment likedFragment ;

    private BottomNavigationView bottomNavigationView;

    private ViewPager viewPager;

    /**
     * The menu item checked last, unchecked on the next page change; it stays null until the first
     * page change.
     */
    private MenuItem prevMenuItem;

    private ViewPagerInboxAdapter adapter;


    public ConnectionFragment() {
        // Required empty public constructor
    }

    private void setupViewPager(ViewPager viewPager) {
        connectedFragment = new ConnectedFragment();

        likedFragment = new LikedFragment();

        // Adding order sets page indexes, which the navigation switch and the notification jump
        // depend on.
        adapter.addFragment(connectedFragment);

        adapter.addFragment(likedFragment);

        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root =  inflater.inflate(R.layout.fragment_connection, container, false);
        initComponent(root);
        return root;
    }

    public void initComponent(View root) {
        viewPager = root.findViewById(R.id.view_pager);

        // A limit of 2 covers both pages, so neither page's view is destroyed while swiping
        // between them.
        viewPager.setOffscreenPageLimit(2);
        if(MainActivity.notificationType != null && MainActivity.notificationType.equalsIgnoreCase("true")) {
            Handler handler=new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                    // Index 1 is the liked page; clearing the flag stops the next view creation
                    // from jumping again.
                    viewPager.setCurrentItem(1);
                    MainActivity.notificationType = "";

                }
            };

            // The runnable runs on this thread after initComponent returns, by which time
            // setupViewPager has given the pager its adapter.
            handler.postDelayed(r, 500);
        }
        bottomNavigationView = root.findViewById(R.id.top_navigation);

        bottomNavigationView.setOnNavigationItemSelectedListener (
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.action_connectionn:
                                viewPager.setCurrentItem(0);
                                break;
                            case R.id.action_liked:
                                viewPager.setCurrentItem(1);
                                break;

                        }
                        // Returning false stops the navigation view from checking the item itself;
                        // onPageSelected does the checking once the pager moves.
                        return false;
                    }
                });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (prevMenuItem != null) {
                    prevMenuItem.setChecked(false);
                } else {
                    // On the first page change there is no remembered item, so item 0, checked by
                    // default, is unchecked instead.
                    bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                // The bound keeps the menu index within the two pages; for example, moving to page
                // 1 checks item 1 and remembers it.
                if (position < 2) {
                    bottomNavigationView.getMenu().getItem(position).setChecked(true);
                    prevMenuItem = bottomNavigationView.getMenu().getItem(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupViewPager(viewPager);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Created here so it exists before onCreateView calls setupViewPager; child pages use the
        // child fragment manager.
        adapter = new ViewPagerInboxAdapter(getChildFragmentManager());


    }

}
