/*
 * Supplies two post-creation pages, both CreatePictureFragment instances: index 0 is built with
 * "Photo" and index 1 with "Video".
 */
package com.brimelio.english.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.brimelio.english.fragment.CreatePictureFragment;

public class CreatePostPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount returns this, so the pager asks getItem only for positions 0 and 1; any other
     * position returns null.
     */
    private static int NUM_ITEMS = 2;

    public CreatePostPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);

    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return CreatePictureFragment.newInstance(0, "Photo");
            case 1:
                return CreatePictureFragment.newInstance(1, "Video");
            default:
                return null;
        }
    }

    /**
     * Titles come out as "Page 0" and "Page 1", not as the "Photo" and "Video" labels given to the
     * fragments.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        //return tab title
        return "Page " + position;
    }
}
