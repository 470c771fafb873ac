/*
 * Card for a Profile model that mirrors TinderCard's layout. When resolved, it shows the profile's
 * image, or the suit drawable when the URL is empty or the text "null", along with the name and
 * location. Only mCardProfile is read, so each card shows its own data while the static field
 * holds the latest one. Swipe handlers log state changes, and swipe in only creates a
 * SharedPrefrences.
 */
package com.brimelio.english.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimelio.english.Model.Profile;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;

import com.bumptech.glide.request.RequestOptions;

import com.mindorks.placeholderview.SwipePlaceHolderView;

/**
 * Like TinderCard, every instance also sets the shared static Profile, but each card reads its own.
 */
public class TinderCardTwo {

    private ImageView profileImageView;
    private TextView tvName;
    private TextView tv_textLocation;

    private Context mContext;
    public static com.brimelio.english.Model.Profile mProfile;
    private com.brimelio.english.Model.Profile mCardProfile;
    public SharedPrefrences prefrences;
    private SwipePlaceHolderView mSwipeView;

    public TinderCardTwo(Context context, com.brimelio.english.Model.Profile profile, SwipePlaceHolderView swipeView) {

        mContext = context;
        mProfile = profile;
        mCardProfile = profile;
    }

    private void onResolved() {
        // This local shadows the static field, so the method reads this card's own profile.
        com.brimelio.english.Model.Profile mProfile = mCardProfile;

        if (!mProfile.getImageUrl().isEmpty() && !mProfile.getImageUrl().equals("null")) {

            // Glide loads the image asynchronously, resized to 500 by 500 pixels.
            Glide.with(mContext).load(mProfile.getImageUrl())
                    .apply(new RequestOptions().override(500, 500))
                    .into(profileImageView);
        } else {
            profileImageView.setImageResource(R.drawable.suit);
        }

        tvName.setText(mProfile.getName());
        // Unlike TinderCard, the location is set directly with no emptiness check.
        tv_textLocation.setText(mProfile.getLocation());
    }

    private void onSwipedOut() {
        // always throws NullPointerException
        throw null;
    }

    private void onSwipeCancelState() {
        Log.d("EVENT", "onSwipeCancelState");
    }

    private void onSwipeIn() {
        prefrences = new SharedPrefrences(mContext);
    }

    private void onSwipeInState() {
        Log.d("EVENT", "onSwipeInState");
    }

    private void onSwipeOutState() {
        Log.d("EVENT", "onSwipeOutState");
    }
}
