/*
 * Inflates a swipe-card layout and holds helpers for it. A fixed JSON array of ten sample profiles
 * is turned into Profile objects by loadProfiles. Two static helpers convert dp to pixels and read
 * the display size. onCreateView only inflates the layout, and the helpers do not depend on it or
 * on each other.
 */
package com.brimelio.english.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.brimelio.english.Model.Profile;
import com.brimelio.english.R;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SwipeFragment extends Fragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.activity_tinder, container, false);
        return v;
    }


    private SwipePlaceHolderView mSwipeView;


    /**
     * JSON text of ten objects, each with url, name, age and location fields. loadProfiles parses
     * it again on every call.
     */
    public String dataComplete = "[{  \n" +
            "      \"url\":\"http://oddpad.com/wp-content/uploads/2014/12/pretty_girls_13.jpg\",\n" +
            "      \"name\":\"Jasmin\",\n" +
            "      \"age\":23,\n" +
            "      \"location\":\"Taxes\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"http://www.spyderonlines.com/images/wallpapers/pretty-girls-pictures/pretty-girls-pictures-16.jpg\",\n" +
            "      \"name\":\"Monica\",\n" +
            "      \"age\":23,\n" +
            "      \"location\":\"New York\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"http://cdn.cavemancircus.com//wp-content/uploads/images/2015/june/pretty_girls_3/pretty_girls_20.jpg\",\n" +
            "      \"name\":\"Phoebe\",\n" +
            "      \"age\":22,\n" +
            "      \"location\":\"New York City\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"http://cdn.cavemancircus.com//wp-content/uploads/images/2015/march/pretty_girls_2/pretty_girls_12.jpg\",\n" +
            "      \"name\":\"Rachel\",\n" +
            "      \"age\":22,\n" +
            "      \"location\":\"Central Perk\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"https://s-media-cache-ak0.pinimg.com/736x/de/87/7b/de877bcccc2295a58fe8758fee0ebc7d.jpg\",\n" +
            "      \"name\":\"Jainis\",\n" +
            "      \"age\":24,\n" +
            "      \"location\":\"New York\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"https://scontent.cdninstagram.com/hphotos-xpf1/t51.2885-15/e15/10986280_404995676329336_1177563605_n.jpg\",\n" +
            "      \"name\":\"Samia\",\n" +
            "      \"age\":19,\n" +
            "      \"location\":\"India\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"http://scontent-a.cdninstagram.com/hphotos-xaf1/t51.2885-15/10624158_694652173966291_65999198_n.jpg\",\n" +
            "      \"name\":\"Hornol\",\n" +
            "      \"age\":24,\n" +
            "      \"location\":\"Caltech\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"http://i.imgur.com/wqsvWT4.jpg\",\n" +
            "      \"name\":\"Korial\",\n" +
            "      \"age\":21,\n" +
            "      \"location\":\"Japan\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"http://data.whicdn.com/images/60103426/large.jpg\",\n" +
            "      \"name\":\"Chin Si\",\n" +
            "      \"age\":23,\n" +
            "      \"location\":\"China\"\n" +
            "   },\n" +
            "   {  \n" +
            "      \"url\":\"http://oddpad.com/wp-content/uploads/2015/03/pretty_girls_31.jpg\",\n" +
            "      \"name\":\"SDF\",\n" +
            "      \"age\":21,\n" +
            "      \"location\":\"America\"\n" +
            "   }\n" +
            "]";


    /**
     * Multiplies by the system resources' density and truncates the result toward zero. For
     * example, 10 dp at density 2.75 gives 27.5, which returns 27.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        return (int) ((dp * displayMetrics.density));
    }

    /**
     * Returns the default display's width and height in pixels as filled into DisplayMetrics. Any
     * exception yields (0, 0), so a zero size means the read failed.
     */
    public static Point getDisplaySize(WindowManager windowManager) {
        try {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            return new Point(displayMetrics.widthPixels, displayMetrics.heightPixels);
        } catch (Exception e) {
            e.printStackTrace();
            return new Point(0, 0);
        }
    }

    /**
     * Reads each array element back as its JSON text and maps it to a Profile with Gson, keeping
     * the array order. If any element fails to parse, the partial list is dropped and null is
     * returned.
     */
    public List<Profile> loadProfiles(Context context) {
        try {
            Gson gson = new GsonBuilder().create();
            JSONArray jsonArray = new JSONArray(dataComplete);
            ArrayList<Profile> modelArrayList = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                Profile _menuModel = (Profile) gson.fromJson(jsonArray.getString(i), Profile.class);
                modelArrayList.add(_menuModel);
            }
            return modelArrayList;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
