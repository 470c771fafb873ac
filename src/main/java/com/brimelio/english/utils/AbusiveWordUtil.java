/*
 * Counts how many words from a stored list of abusive words appear in a comment, and can download
 * that list from a server endpoint. abusiveCommentChecking reads the set saved under "abusive" in
 * the default SharedPreferences and merges it into words. callAbusiveWordApi appends downloaded
 * words to the same in-memory list only and does not write them to preferences.
 */
package com.brimelio.english.utils;

import app.facebook.k_2;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import t3.i_2;

public class AbusiveWordUtil {
    public ArrayList<String> words;
    public Context context;
    public Set<String> listSet;
    public android.content.SharedPreferences pref;



    public AbusiveWordUtil(Context context) {
        this.context = context;
        words=new ArrayList<>();
        listSet=new HashSet<>();
        pref= PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Each entry in words counts at most once however often it occurs, and matching is by
     * substring: "bad" in "bad badge" adds 1. The text is lower-cased but entries are not. If
     * nothing is saved under "abusive", listSet is null and removeAll throws NullPointerException.
     */
    public int abusiveCommentChecking(String text) {
        int errorcount=0;
        text=text.toLowerCase();
          listSet = pref.getStringSet("abusive", null);
          // Removing and then re-adding keeps stored words from piling up across calls, while
          // words from the API that are not in the stored set stay in the list.
          words.removeAll(listSet);
          words.addAll(listSet);
        Log.e("InUtil", listSet.toString());

        Log.e("InUtil","Comment is : "+text);
        for(int i=0;i<words.size();i++)
        {

            if(text.contains(words.get(i))){

               Log.e("InUtil","matching :"+words.get(i)+":"+ text);
               errorcount++;
            }

        }

        return errorcount;

    }

    /**
     * The response arrives asynchronously, so checks made earlier see only the stored set; each
     * response appends again, and a missing "words" array is only printed.
     */
    public void callAbusiveWordApi() {
        String url = "http://tripsite.example/English/chat/api/index.php?action=abusive_words";
        i_2 postRequest = new i_2(url,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            JSONArray array = response.getJSONArray("words");

                            for (int i = 0; i < array.length(); i++) {
                                String s=array.getString(i);
                                words.add(s);
                                Log.e("AbusiveWordAPI",s);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                            Log.e("OnErrorMedicine",String.valueOf(error.getMessage()));
                    }
                });



        k_2.i(context).a(postRequest);
    }
}
