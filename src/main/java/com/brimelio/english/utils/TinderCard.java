/*
 * Represents one swipeable card built from a ListModle profile. When resolved, it fills an image
 * view, a name view and a location view from that profile, then hands the profile to Session. A
 * swipe in sends a connect request for the card's profile ID through Retrofit, along with the
 * username and token read from SharedPrefrences. The three state handlers only log.
 */
package com.brimelio.english.utils;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.connectModel.RequestToConnectModel;
import com.brimelio.english.Model.travelFriendsModel.ListModle;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;

import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.mindorks.placeholderview.SwipePlaceHolderView;

/**
 * Every instance also sets the shared static mProfile, but each card reads its own profile.
 */
public class TinderCard {
    private ImageView profileImageView;
    public SharedPrefrences prefrences;
    private TextView tvName;
    private TextView tv_textLocation;

    private Context mContext;
    public static ListModle mProfile;
    private ListModle mCardProfile;
    private SwipePlaceHolderView mSwipeView;


    public TinderCard(Context context, ListModle profile, SwipePlaceHolderView swipeView){
        mContext = context;
        mProfile = profile;
        mCardProfile = profile;
    }

    private void onResolved(){
        // This local shadows the static field, so the rest of the method reads this card's profile
        // rather than the last-constructed one.
        ListModle mProfile = mCardProfile;

        // The avatar is loaded only when it is non-empty and not the literal text "null";
        // otherwise the suit drawable is shown.
        if (!mProfile.getAvatar().isEmpty() && !mProfile.getAvatar().equals("null")) {
            // Glide loads asynchronously and scales the image to 500 by 500 pixels before placing
            // it in the view.
            Glide.with(mContext).load(mProfile.getAvatar())
                    .apply(new RequestOptions().override(500, 500))
                    .into(profileImageView);
        } else {
            profileImageView.setImageResource(R.drawable.suit);
        }
        tvName.setText(mProfile.getUsername());

        // The location line is set only when both city and hometown are non-null and non-empty;
        // city A with hometown B gives "Lives in A From B". If either is missing, the view keeps
        // its earlier text.
        if (mProfile.getCurrent_city() != null && !mProfile.getCurrent_city().equalsIgnoreCase("") && mProfile.getHometown() != null && !mProfile.getHometown().equalsIgnoreCase("")) {
            tv_textLocation.setText("Lives in " + mProfile.getCurrent_city() + " From " + mProfile.getHometown());
        }

        // Runs after the views are filled and passes this card's profile to Session.
        Session.getUpdateSwipeInterface(mProfile);


    }

    private void onSwipedOut(){
        ListModle mProfile = mCardProfile;
        Log.d("EVENT", "onSwipedOut" + mProfile.getUsername());
        // always throws NullPointerException
        throw null;
    }

    private void onSwipeCancelState(){
        Log.d("EVENT", "onSwipeCancelState");
    }

    private void onSwipeIn(){
        ListModle mProfile = mCardProfile;
        // A new SharedPrefrences is built on every swipe in and kept in the public field.
        prefrences = new SharedPrefrences(mContext);
        Log.d("EVENT", "onSwipedIn" + mProfile.getUsername());

        // The numeric ID becomes a string through + "". enqueue sends the request in the
        // background and returns at once, so this method finishes before any reply arrives.
        Call<RequestToConnectModel> call = APIClient.getClient(mContext).create(ApiInterface.class).requestToPeopleInviteConnect(mProfile.getID() + "", prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<RequestToConnectModel>() {
            @Override
            public void onResponse(Call<RequestToConnectModel> call, Response<RequestToConnectModel> response) {
                // Only a 2xx reply is read; its result is logged and nothing else on the card
                // changes.
                if (response.isSuccessful()){
                    String result = response.body().getResult().toString();
                    Log.e("responseData", result);
                }
            }

            @Override
            public void onFailure(Call<RequestToConnectModel> call, Throwable t) {

            }
        });

    }

    private void onSwipeInState(){
        Log.d("EVENT", "onSwipeInState");
    }

    private void onSwipeOutState(){
        Log.d("EVENT", "onSwipeOutState");
    }
}
