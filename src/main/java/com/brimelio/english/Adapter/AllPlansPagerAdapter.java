/*
 * Gives a ViewPager three plan pages: all plans, my plans and connection plans, in that order.
 * FragmentPagerAdapter calls getItem to make a page's fragment when it has none for that position.
 * getCount must agree with the cases in getItem.
 */
package com.brimelio.english.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brimelio.english.fragment.AllPlansFragment;
import com.brimelio.english.fragment.ConnectionPlanFragment;
import com.brimelio.english.fragment.MyPlansFragment;

public class AllPlansPagerAdapter extends FragmentPagerAdapter
{
    /**
     * Must equal the number of cases handled in getItem, here 0, 1 and 2.
     */
    private static int NUM_ITEMS = 3;

    public AllPlansPagerAdapter(FragmentManager fragmentManager)
    {
        super(fragmentManager);
    }

    // Returns total number of pages
    @Override
    public int getCount()
    {
        return NUM_ITEMS;
    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int position)
    {
        switch (position)
        {
            case 0:
                return new AllPlansFragment();
            case 1:
                return new MyPlansFragment();
            case 2:
                return new ConnectionPlanFragment();

            default:
                return null;
        }
    }

    // Returns the page title
    @Override
    public CharSequence getPageTitle(int position)
    {
        // Titles are built from the index, so page 0 is labelled "Page 0".
        return "Page " + position;
    }

}
