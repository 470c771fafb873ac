/*
 * Defines an activity that holds a swipe view field and a fixed JSON array of profile records kept
 * in a string. loadProfiles turns that string into Profile objects, using org.json to split the
 * array and Gson to map each element. getSwipeView is a static accessor through which the accept
 * and reject click listeners reach the activity's swipe view.
 */
package com.brimelio.english;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brimelio.english.Model.Profile;
import com.mindorks.placeholderview.SwipePlaceHolderView;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class TinderActivity extends AppCompatActivity {

    /**
     * Assigned the application context in onCreate rather than the activity itself.
     */
    private Context mContext;
    /**
     * Private; code outside the activity reaches it only through getSwipeView.
     */
    private SwipePlaceHolderView mSwipeView;

    /**
     * Holds ten objects, each with url, name, age and location keys; loadProfiles parses this
     * string again on every call.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tinder);

        // The application context lives as long as the process, so keeping it in a field does not
        // hold this activity in memory.
        mContext = getApplicationContext();

        // mSwipeView is never set, so the setup cannot go on
        throw null;
    }

    /**
     * Static so the listeners, which keep only a reference to the activity, can read the private
     * field; it returns whatever the field holds, null included.
     */
    public static SwipePlaceHolderView getSwipeView(TinderActivity activity) {
        return activity.mSwipeView;
    }


    /**
     * Builds a fresh list on each call. Any exception during parsing, such as malformed JSON, is
     * printed and turns into a null return rather than an empty list, so callers have to check for
     * null.
     */
    public List<Profile> loadProfiles(Context context) {
        try {
            Gson serializer = new GsonBuilder().create();

            JSONArray jsonArray = new JSONArray(dataComplete);

            List<Profile> profileList = new ArrayList<>();

            for (int i = 0; i < jsonArray.length(); i++) {
                // For an object element getString returns its JSON text, which Gson then maps onto
                // Profile by matching keys to field names.
                Profile profile = (Profile) serializer.fromJson(jsonArray.getString(i), Profile.class);
                profileList.add(profile);
            }

            // The list keeps the element order of the array, so the first JSON object is element
            // 0.
            return profileList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
