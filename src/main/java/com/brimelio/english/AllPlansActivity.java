/*
 * Hosts three plan tabs over a ViewPager and one add-plan button whose visibility depends on the
 * selected tab. The intent extra "From" picks the opening tab. The ParentListener callbacks store
 * one visibility flag per tab, which the tab listener applies when that tab is selected;
 * allplanBtn also applies its flag at once. Pressing the button calls
 * Session.getGetLocationInterface and closes the screen.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimelio.english.Adapter.AllPlansPagerAdapter;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.comman.ParentListener;
import com.brimelio.english.utils.Session;

public class AllPlansActivity extends BaseActivity implements ParentListener {
    public ImageView backBtn;
    public FragmentPagerAdapter adapterViewPager;
    public TabLayout tabs;
    public Button addPlan;
    /**
     * All three flags stay false until the matching ParentListener callback sets them.
     */
    public boolean isAllPlanVisible = false;
    public boolean isMyPlanVisible = false;
    public boolean isConnectionPlanVisible = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_plans);
        // Read with no default, so the extra must be present: the contains checks below call
        // methods on it.
        String fromIntent = getIntent().getStringExtra("From");
        ViewPager allplansviewpager = findViewById(R.id.allPlansViewPager);
        tabs = (TabLayout) findViewById(R.id.tabssss);
        backBtn = findViewById(R.id.backBtn);
        addPlan = findViewById(R.id.addPlan);

        adapterViewPager = new AllPlansPagerAdapter(getSupportFragmentManager());

        allplansviewpager.setAdapter(adapterViewPager);
        tabs.setupWithViewPager(allplansviewpager);
        // A limit of 3 keeps all three pages alive, so switching tabs does not rebuild them.
        allplansviewpager.setOffscreenPageLimit(3);

        // Titles are set after setupWithViewPager, which creates the tabs from the adapter; before
        // it, getTabAt would return null.
        tabs.getTabAt(0).setText("All Plans");
        tabs.getTabAt(1).setText("My Plans");
        tabs.getTabAt(2).setText("Connection's Plan");


        // Uses contains, not equals: "FriendsPlans" opens tab 2, "MyPlans" opens tab 1, and
        // anything else stays on tab 0.
        if (fromIntent.contains("FriendsPlans")) {
            allplansviewpager.setCurrentItem(2);
        } else if (fromIntent.contains("MyPlans")) {
            allplansviewpager.setCurrentItem(1);
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each position reads only its own flag, so a tab whose callback never ran hides
                // the button.
                if (tab.getPosition() == 0) {
                    if (isAllPlanVisible) {
                        addPlan.setVisibility(View.VISIBLE);
                    } else {
                        addPlan.setVisibility(View.GONE);
                    }
                } else if (tab.getPosition() == 1) {
                    if (isMyPlanVisible) {
                        addPlan.setVisibility(View.VISIBLE);
                    } else {
                        addPlan.setVisibility(View.GONE);
                    }
                } else if (tab.getPosition() == 2) {
                    if (isConnectionPlanVisible) {
                        addPlan.setVisibility(View.VISIBLE);
                    } else {
                        addPlan.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Session.getGetLocationInterface(null, 0.0, 0.0,
                        "", "", "", true);
                finish();
            }
        });
    }

    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void allplanBtn(boolean isAllPlanBtn) {
        // Unlike myPlanBtn and connectionPlanBtn, this also updates the button immediately.
        isAllPlanVisible = isAllPlanBtn;
        if (isAllPlanBtn) {
            addPlan.setVisibility(View.VISIBLE);
        } else {
            addPlan.setVisibility(View.GONE);
        }
    }

    @Override
    public void myPlanBtn(boolean isMyPlanBtn) {
        // Only stored; it takes effect the next time tab 1 is selected.
        isMyPlanVisible = isMyPlanBtn;
    }

    @Override
    public void connectionPlanBtn(boolean isConnectionPlanBtn) {
        isConnectionPlanVisible = isConnectionPlanBtn;
    }
}
