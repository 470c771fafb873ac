/*
 * Supplies a pager with one ImageSliderFragmentt per page, each carrying up to six image URLs
 * taken from consecutive entries of the UserImageModel list. getItem computes the page's starting
 * index, fills the six public URL fields through setUrlsDynamic, and copies them into the
 * fragment's argument Bundle. Because of this, the fields hold whatever the most recently built
 * page used. The page count comes from the constructor, not from the list size.
 */
package com.brimelio.english.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brimelio.english.Model.userimages.UserImageModel;
import com.brimelio.english.fragment.ImageSliderFragmentt;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapterr extends FragmentStatePagerAdapter {
    private List<UserImageModel> list = new ArrayList<>();
    /**
     * Overwritten on every getItem call, so these only reflect the last page created.
     */
    public String firstUrl = "";
    public String secondUrl = "";
    public  String thirdUrl = "";
    public String fourthtUrl = "";
    public  String fifthUrl = "";
    public  String sixthtUrl = "";
    /**
     * Number of pages reported to the pager, so getItem is asked for positions 0 to count-1. Pages
     * that run past the list's end get blank URLs.
     */
    private int count;



    public SliderAdapterr(FragmentManager fm, List<UserImageModel> list,int count) {
        // The 0 behavior flag is FragmentStatePagerAdapter's BEHAVIOR_SET_USER_VISIBLE_HINT value.
        super(fm, 0);
        this.list = list;
        this.count = count;
    }


    /**
     * Picks URLs from a fixed index table per count value. An IndexOutOfBoundsException from a
     * short list is caught, so the fields assigned before it keep their new values and the rest
     * keep their previous ones.
     */
    private void setURLS(int count) {


        try {

            if (count == 0) {

                firstUrl = list.get(0).getUrl();
                secondUrl = list.get(1).getUrl();
                thirdUrl = list.get(2).getUrl();
                fourthtUrl = list.get(3).getUrl();
                fifthUrl = list.get(4).getUrl();
                sixthtUrl = list.get(5).getUrl();
            }
            else if (count == 1) {
                firstUrl = list.get(5).getUrl();
                secondUrl = list.get(7).getUrl();
                thirdUrl = list.get(8).getUrl();
                fourthtUrl = list.get(9).getUrl();
                fifthUrl = list.get(10).getUrl();
                sixthtUrl = list.get(11).getUrl();
            }
            else if (count == 2) {
                firstUrl = list.get(12).getUrl();
                secondUrl = list.get(14).getUrl();
                thirdUrl = list.get(15).getUrl();
                fourthtUrl = list.get(16).getUrl();
                fifthUrl = list.get(17).getUrl();
                sixthtUrl = list.get(18).getUrl();
            }
            else if (count == 3 ) {

                firstUrl = list.get(19).getUrl();
                secondUrl = list.get(20).getUrl();
                thirdUrl = list.get(21).getUrl();
                fourthtUrl = list.get(22).getUrl();
                fifthUrl = list.get(23).getUrl();
                sixthtUrl = list.get(24).getUrl();
            }
            else if (count == 4) {
                firstUrl = list.get(25).getUrl();
                secondUrl = list.get(26).getUrl();
                thirdUrl = list.get(27).getUrl();
                fourthtUrl = list.get(28).getUrl();
                fifthUrl = list.get(29).getUrl();
                sixthtUrl = list.get(30).getUrl();
            }
            else if (count == 5) {
                firstUrl = list.get(31).getUrl();
                secondUrl = list.get(32).getUrl();
                thirdUrl = list.get(33).getUrl();
                fourthtUrl = list.get(34).getUrl();
                fifthUrl = list.get(35).getUrl();
                sixthtUrl = list.get(36).getUrl();
            }
            else if (count == 6) {
                firstUrl = list.get(31).getUrl();
                secondUrl = list.get(32).getUrl();
                thirdUrl = list.get(33).getUrl();
                fourthtUrl = list.get(34).getUrl();
                fifthUrl = list.get(35).getUrl();
                sixthtUrl = list.get(36).getUrl();
            }
        } catch (Exception e) {
        }

    }
    private void setUrlsDynamic(int count) {
        // Blanking first means a URL missing from the list reaches the fragment as "" rather than
        // as a value left over from the previous page.
        firstUrl = "";
        secondUrl = "";
        thirdUrl = "";
        fourthtUrl = "";
        fifthUrl = "";
        sixthtUrl = "";


        // The six reads run in order, and the first index past the list end throws, so only the
        // slots before it are filled. For example, with 8 images and count 6, slots one and two
        // get entries 6 and 7, and slots three to six stay blank.
        try {
            firstUrl = list.get(count).getUrl();
            secondUrl = list.get(count+1).getUrl();
            thirdUrl = list.get(count+2).getUrl();
            fourthtUrl = list.get(count+3).getUrl();
            fifthUrl = list.get(count+4).getUrl();
            sixthtUrl = list.get(count+5).getUrl();
        }
        catch (Exception e){}


    }

    /**
     * Page position p shows list entries 6p to 6p+5; page 2, for example, gets entries 12 to 17.
     */
    @Override
    public Fragment getItem(int position) {



        // each page shows six images
        setUrlsDynamic(position*6);

        Bundle bundle = new Bundle();

        // Keys keep the field spellings, including fourthtUrl and sixthtUrl, so anything reading
        // these arguments needs these exact strings.
        bundle.putString("firstUrl",firstUrl);
        bundle.putString("secondUrl",secondUrl);
        bundle.putString("thirdUrl",thirdUrl);
        bundle.putString("fourthtUrl",fourthtUrl);
        bundle.putString("fifthUrl",fifthUrl);
        bundle.putString("sixthtUrl",sixthtUrl);

        Fragment fragment = new ImageSliderFragmentt();
        // Arguments are attached before the fragment is returned, so they are still there when the
        // state pager recreates the fragment from saved state.
        fragment.setArguments(bundle);

        return  fragment;
    }

    @Override
    public int getCount() {
        return count;
    }
}
