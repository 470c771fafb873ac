package com.brimelio.english;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.EditProfile.ProfileActivity;
import com.brimelio.english.Model.Notification;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.fragment.LookingForTravelFragment;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.RenderTravelFriendsInterface;
import com.brimelio.english.utils.UpdateFragment;
import com.brimelio.english.utils.ViewPagerNoSwipe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements UpdateFragment, RenderTravelFriendsInterface, ProgressRequestBody.UploadCallbacks{

    private BottomNavigationView bottomNavigationView;
    /**
     * Static, so one value is shared by every MainActivity instance and outlives any single one.
     */
    public static int positionSelected = 0;
    public ViewPagerNoSwipe viewPager;
    public LookingForTravelFragment travmatchFragment;
    private CommunityFragment blogsFragment;


    /**
     * Routes a tapped notification by its identifier. Each check below is a separate if with no
     * return, so one identifier can match several checks and start several screens, in source
     * order. equals checks need the whole identifier. contains checks match anywhere in it, and
     * most then take the text after the marker as an id. A null identifier does nothing past the
     * log line.
     */
    public void navigateFromNotification(Notification notification) {

        Log.e("Check_Identifier", "navigateFromNotification: " + notification.getIdentifier());

        // Guards every string call below. Past this point the identifier is non-null.
        if (notification.getIdentifier() != null) {


            // Open Into Trav Match Native Fragment
            if (notification.getIdentifier().equals("travmatch")) {

                // The static identifier is written before the fragment call, so anything that
                // reads it during navigateToTravMatch sees "travmatch". The page-0 routes below
                // keep the same order.
                SplashActivity.notificationIdentifierForNavigation = "travmatch";

                // Set page carousel to 0 for trav match native fragment
                viewPager.setCurrentItem(0);

                blogsFragment.navigateToTravMatch();

            }


            if (notification.getIdentifier().contains("no_follower_notifaction")) {
                SplashActivity.notificationIdentifierForNavigation = "no_follower_notifaction";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToMytimelineFrag();
            }


            if (notification.getIdentifier().contains("make_plan")) {
                SplashActivity.notificationIdentifierForNavigation = "make_plan";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToTravPlan();

            }

            if (notification.getIdentifier().contains("unseen_notification"))
            {
                // positionSelected is static and is updated alongside these direct page switches.
                // The page-0 fragment routes leave it unchanged.
                positionSelected=4;
                viewPager.setCurrentItem(4);
            }
            if (notification.getIdentifier().contains("Impression_weekly"))
            {
                positionSelected=4;
                viewPager.setCurrentItem(4);
            }
            if (notification.getIdentifier().contains("notification_114_n4"))
            {
                positionSelected=4;
                viewPager.setCurrentItem(4);
            }

            if (notification.getIdentifier().contains("marital_status_updated")){
                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                // String.split takes a regex and drops trailing empty strings. The identifier must
                // carry text after the marker: marital_status_updated_42 splits to ["", "42"].
                // With nothing after the marker the array has one element and index 1 does not
                // exist. Every unguarded split below has the same precondition.
                intent.putExtra("user_name", notification.getIdentifier().split("marital_status_updated_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("edu_level_updated")){
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("edu_level_updated_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("conversation")){
                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                intent.putExtra("user_name", notification.getIdentifier().split("conversation_")[1]);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("upload_photo")){
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("upload_photo_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("social_review")){
                String value=notification.getIdentifier().split("social_review_")[1];
                Intent intent = new Intent(MainActivity.this, TimelineReviewListing.class);
                // IsMyTimeLine is passed as the string "false", not as a boolean.
                intent.putExtra("IsMyTimeLine","false");
                intent.putExtra("userName",value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("friends_request_confirmed")){
                // The suffix comes from the static navigation identifier, not from this
                // notification, so that field must already hold a ..._confirmed_<name> string. It
                // is cleared to "" after the launch so a later call cannot reuse it.
                String value = SplashActivity.notificationIdentifierForNavigation.split("confirmed_")[1];
                Log.d("USERNAME", value);
                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                intent.putExtra("user_name", value);
                startActivity(intent);
                SplashActivity.notificationIdentifierForNavigation = "";
            }
            // Open connections with TravPlan Travel Together
            if (notification.getIdentifier().contains("travplan_joined_")) {
                // remove and put go through the same editor, so the key ends as int 2. commit()
                // writes synchronously, so the value is stored before navigateToConnection runs.
                SharedPreferences pref = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.remove("contact_access_list");
                editor1.putInt("contact_access_list", 2);
                editor1.commit();

                // The full identifier is stored, suffix included, not just the marker.
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToConnection();
            }

            // Open into Looking For traveler
            if (notification.getIdentifier().contains("look_like")) {
                Log.d("IdentifierNotification", notification.getIdentifier());
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                // travmatchFragment is reached only after switching to page 1. The static
                // identifier is set first.
                viewPager.setCurrentItem(1);
                travmatchFragment.notificationFlow2();

            }

            // Look Like Similar Travelers
            if (notification.getIdentifier().contains("lastly_looking_for")) {
                Log.d("IdentifierNotification", notification.getIdentifier());
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(1);
                travmatchFragment.notificationFlow3();
            }
            if (notification.getIdentifier().contains("Congratulate_user")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("Congratulate_user_")[1]);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("hashtag_like_image")) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                intent.putExtra("has_tag_result", notification.getIdentifier().split("hashtag_like_image_")[1]);
                startActivity(intent);
            }

            // An identifier containing near_by_hangout also matches here, so TravPlanCallMethod
            // runs once in this block and again in the next.
            if (notification.getIdentifier().contains("near_by")) {
                String value=notification.getIdentifier().split("near_by_")[1];
                TravPlanCallMethod();

            }

            // Nearby hangout: open trav plan
            if (notification.getIdentifier().contains("near_by_hangout")) {
                String value=notification.getIdentifier().split("near_by_hangout_")[1];
                TravPlanCallMethod();
            }


            if (notification.getIdentifier().contains("visited_time")) {
                String value=notification.getIdentifier().split("visited_time_")[1];
                // The suffix is committed synchronously as old_travplan_location_address before
                // TravPlanCallMethod, so the stored value is in place when that method runs.
                SharedPreferences pref = getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.remove("old_travplan_location_address");
                editor1.putString("old_travplan_location_address", value);
                editor1.commit();
                TravPlanCallMethod();
            }

            if (notification.getIdentifier().equals("friends_now")) {
                SplashActivity.notificationIdentifierForNavigation = "friends_now";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToConnection();

            }
            if (notification.getIdentifier().equals("profile_pic_missing")){
                // profile_pic_missing, profile_data_missing and incomplete_profile all build this
                // same URL. Its query carries the username, the session token and device=app, and
                // it is passed to ProfileActivity as "url".
                String url = "https://www.travel-site.example/English/user/" + prefrences.getUserData().getUsername() + "?token=" + prefrences.getUserData().getToken() + "&username=" + prefrences.getUserData().getUsername() + "&device=app";
                Log.i("url_value", String.valueOf(url));
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            if (notification.getIdentifier().equals("profile_data_missing")){
                String url = "https://www.travel-site.example/English/user/" + prefrences.getUserData().getUsername() + "?token=" + prefrences.getUserData().getToken() + "&username=" + prefrences.getUserData().getUsername() + "&device=app";
                Log.i("url_value", String.valueOf(url));
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            if (notification.getIdentifier().equals("incomplete_profile")){
                String url = "https://www.travel-site.example/English/user/" + prefrences.getUserData().getUsername() + "?token=" + prefrences.getUserData().getToken() + "&username=" + prefrences.getUserData().getUsername() + "&device=app";
                Log.i("url_value", String.valueOf(url));
                Intent intent = new Intent(this, ProfileActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
            if (notification.getIdentifier().equals("plans_missing")) {
                SplashActivity.notificationIdentifierForNavigation = "plans_missing";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToTravPlan();

            }


            if (notification.getIdentifier().equals("user_daily_notifaction")) {
                SplashActivity.notificationIdentifierForNavigation = "user_daily_notifaction";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToTravPlan();

            }


            // New Post
            if (notification.getIdentifier().contains("timelinepost")) {
                String value = notification.getIdentifier().split("timelinepost_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("like_tour_package")) {
                String value = notification.getIdentifier().split("like_tour_package_")[1];
                Log.d("tourid", value);
                Intent intent = new Intent(this, TourDetailActivity3.class);
                intent.putExtra("tourid", value);
                startActivity(intent);
            }
            // This identifier also matched like_tour_package above. same_like_tour_package_12
            // splits there into ["same_", "12"], so TourDetailActivity3 opens twice, both times
            // with tourid 12.
            if (notification.getIdentifier().contains("same_like_tour_package")) {
                String value = notification.getIdentifier().split("same_like_tour_package_")[1];
                Log.d("tourid", value);
                Intent intent = new Intent(this, TourDetailActivity3.class);
                intent.putExtra("tourid", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("19r")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("19r_")[1]);
                startActivity(intent);
            }

            // UserProfileActivity gets the id under "userID" here, plus fromWhere "Notification".
            // The other routes into it pass "user_name".
            if (notification.getIdentifier().contains("friends_request_received")) {
                String value = notification.getIdentifier().split("friends_request_received_")[1];
                Intent intent = new Intent(MainActivity.this, UserProfileActivity.class);
                intent.putExtra("userID", value);
                intent.putExtra("fromWhere", "Notification");
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("no_post_since_5_day")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("no_post_since_5_day_")[1]);
                startActivity(intent);
            }
            // Does not overlap friends_request_received above. "friends_request" has no
            // "friend_request" substring, so only one of the two fires. The same goes for
            // friend_request_confirmed below.
            if (notification.getIdentifier().contains("friend_request_received")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("friend_request_received_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().equals("nopost_for_long_time")) {
                SplashActivity.notificationIdentifierForNavigation = "nopost_for_long_time";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToMytimelineFrag();

            }

            if (notification.getIdentifier().contains("event_invite")) {
                String value = notification.getIdentifier().split("event_invite_")[1];
                Log.d("ID", value);
                Intent intent = new Intent(MainActivity.this, EventsDetails.class);
                intent.putExtra("ID", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("uploaded_video_near_you")) {
                String[] get_video_id = notification.getIdentifier().split("uploaded_video_near_you_");

                // A bare uploaded_video_near_you_ splits to one element because trailing empty
                // strings are dropped. That case shows a toast instead of launching.
                if (get_video_id.length > 1) {
                    Log.d("VideoID", get_video_id[1]);
                    Intent intent = new Intent(MainActivity.this, VideoDetailsNotificationActivity.class);
                    intent.putExtra("VideoID", get_video_id[1]);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Video Id not found", Toast.LENGTH_SHORT).show();
                }
            }


            if (notification.getIdentifier().contains("few_other_people_liked_comment")) {
                String value = notification.getIdentifier().split("few_other_people_liked_comment_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            // some_one_replied_to_your_comment ids do not contain replied_your_comment, so only
            // the later check fires for them.
            if (notification.getIdentifier().contains("replied_your_comment")) {
                String value = notification.getIdentifier().split("replied_your_comment_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("some_one_replied_to_your_comment")) {
                String value = notification.getIdentifier().split("some_one_replied_to_your_comment_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("your_friend_comment_image")) {
                String value = notification.getIdentifier().split("your_friend_comment_image_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("your_friend_comment_video_image")) {
                String value = notification.getIdentifier().split("your_friend_comment_video_image_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            // your_friend_comment_video_image_7 also matches here. Splitting on
            // your_friend_comment_video_ gives post_id "image_7", while the check above gave "7",
            // so two screens open.
            if (notification.getIdentifier().contains("your_friend_comment_video")) {

                String videoId = notification.getIdentifier().split("your_friend_comment_video_")[1];
                String videoImage = notification.getNotificationImage();
                Log.d("VideoID", videoId);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", videoId);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("more_over_like_in_your_post")) {

                String videoId = notification.getIdentifier().split("more_over_like_in_your_post_")[1];
                String videoImage = notification.getNotificationImage();
                Log.d("VideoID", videoId);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", videoId);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("you_may_find_good_time")) {

                String plan_ID = notification.getIdentifier().split("you_may_find_good_time_")[1];
                Log.d("play_id", plan_ID);
                Intent i = new Intent(MainActivity.this, PlanLocationActivity.class);
                // check_val is passed as the string "2" in every PlanLocationActivity launch here.
                i.putExtra("check_val", "2");
                i.putExtra("planID", plan_ID);
                startActivity(i);
            }

            if (notification.getIdentifier().contains("post_tagged_by")) {
                String value = notification.getIdentifier().split("post_tagged_by_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("meet_request")) {
                String wp_id = notification.getIdentifier().split("meet_request_")[1];

                Log.d("wp_id", wp_id);
                // Make Api Call Here
                APIClient.getClient(MainActivity.this).create(ApiInterface.class).getProfileNotificationLookLike(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), wp_id).enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        if (response.isSuccessful()) {
                            try {

                                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                                intent.putExtra("userid", response.body().getUser_id());
                                // wp_id is captured by the anonymous callback, so it must stay
                                // effectively final.
                                intent.putExtra("wp_user_id",wp_id);
                                intent.putExtra("username", response.body().getDisplay_name());
                                intent.putExtra("photo", response.body().getPhoto());
                                intent.putExtra("user_msg", "Let's Travel Together");
                                startActivity(intent);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {

                    }
                });
            }

            if (notification.getIdentifier().contains("few_other_people_liked_the_post")) {
                String value = notification.getIdentifier().split("few_other_people_liked_the_post_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("shortpost_mutual_comment")) {
                String value = notification.getIdentifier().split("shortpost_mutual_comment_")[1];
                Log.d("comment", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("shortpost_mutual_like")) {
                String value = notification.getIdentifier().split("shortpost_mutual_like_")[1];
                Log.d("comment", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("shortpost_comment")) {
                String value = notification.getIdentifier().split("shortpost_comment_")[1];
                Log.d("comment", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            // shortpost_comment_video_9 has already matched shortpost_comment above with post_id
            // "video_9". This check opens a second screen with "9".
            if (notification.getIdentifier().contains("shortpost_comment_video")) {
                String value = notification.getIdentifier().split("shortpost_comment_video_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            // As with the video variant, shortpost_comment_image_9 first matched shortpost_comment
            // above with post_id "image_9".
            if (notification.getIdentifier().contains("shortpost_comment_image")) {
                String value = notification.getIdentifier().split("shortpost_comment_image_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("admires_you")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("admires_you_")[1]);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("no_connect_or_follow")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                // Opens the current user's own timeline. The identifier carries no id.
                intent.putExtra("userID", prefrences.getUserData().getWpuserid());
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("match_id")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("match_id_")[1]);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("matched")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("matched_")[1]);
                startActivity(intent);
            }


            if (notification.getIdentifier().contains("some_one_liked_the_comment")) {

                String[] get_video_id = notification.getIdentifier().split("some_one_liked_the_comment_");

                // Same one-element case as the video guard: with no id after the marker, a toast
                // is shown.
                if (get_video_id.length > 1) {
                    String videoId = notification.getIdentifier().split("some_one_liked_the_comment_")[1];
                    String videoImage = notification.getNotificationImage();
                    Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", videoId);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Id not found", Toast.LENGTH_SHORT).show();
                }
            }


            if (notification.getIdentifier().contains("your_friend_like_a_post")) {

                String[] get_video_id = notification.getIdentifier().split("your_friend_like_a_post_");

                if (get_video_id.length > 1) {
                    String videoId = notification.getIdentifier().split("your_friend_like_a_post_")[1];
                    String videoImage = notification.getNotificationImage();
                    Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", videoId);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Id not found", Toast.LENGTH_SHORT).show();
                }
            }


            if (notification.getIdentifier().contains("some_one_liked_the_post")) {

                String[] get_video_id = notification.getIdentifier().split("some_one_liked_the_post_");

                if (get_video_id.length > 1) {
                    String videoId = notification.getIdentifier().split("some_one_liked_the_post_")[1];
                    String videoImage = notification.getNotificationImage();
                    Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                    intent.putExtra("post_id", videoId);
                    startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Id not found", Toast.LENGTH_SHORT).show();
                }
            }


            if (notification.getIdentifier().contains("dynamic_sharedposttext")){
                try {
                    // Launches only when the static identifier also starts with "dynamic". Any
                    // exception from the check or the split is printed and the launch is skipped.
                    if (SplashActivity.notificationIdentifierForNavigation.startsWith("dynamic")) {

                        String videoId = notification.getIdentifier().split("dynamic_sharedposttext_")[1];
                        Log.d("VideoID", videoId);
                        Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                        intent.putExtra("post_id", videoId);
                        startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if (notification.getIdentifier().contains("your_friend_like_image")) {

                String value = notification.getIdentifier().split("your_friend_like_image_")[1];
                Log.d("VideoID", value);
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("your_friend_like_video")) {
                Intent intent = new Intent(MainActivity.this, VideoDetailsNotificationActivity.class);
                intent.putExtra("VideoID", notification.getIdentifier().split("your_friend_like_video_")[1]);
                startActivity(intent);
            }

            // Open mytimeline
            if (notification.getIdentifier().equals("taginpost")) {
                SplashActivity.notificationIdentifierForNavigation = "taginpost";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToMytimelineFrag();
            }

            // Open chat screen
            if (notification.getIdentifier().contains("chat_msg")) {
                String wp_user_id = notification.getIdentifier().split("chat_msg_")[1];

                // Same profile lookup and launch as meet_request, but without the preset user_msg.
                APIClient.getClient(MainActivity.this).create(ApiInterface.class).getProfileNotificationLookLike(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), wp_user_id).enqueue(new Callback<ProfileModel>() {
                    @Override
                    public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                        if (response.isSuccessful()) {
                            try {

                                Intent intent = new Intent(MainActivity.this, ChatActivity.class);
                                intent.putExtra("userid", response.body().getUser_id());
                                intent.putExtra("wp_user_id", wp_user_id);
                                intent.putExtra("username", response.body().getDisplay_name());
                                intent.putExtra("photo", response.body().getPhoto());
                                startActivity(intent);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ProfileModel> call, Throwable t) {

                    }
                });
            }

            // User Friend Suggestions
            if (notification.getIdentifier().contains("user_friend_suggestions")) {
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToConnection();
            }


            // Switches to page 3 with no fragment call. Only the stored identifier is left for
            // that page to act on.
            if (notification.getIdentifier().contains("no_seller_chat")) {
                SplashActivity.notificationIdentifierForNavigation = notification.getIdentifier();
                viewPager.setCurrentItem(3);

            }


            if (notification.getIdentifier().contains("notification_103_c4")) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                startActivity(intent);
            }

            // Exact match with case ignored, so near_by_hangout ids never reach this check.
            if (notification.getIdentifier().equalsIgnoreCase("hangout")) {
                Intent intent = new Intent(MainActivity.this, PostActivity.class);
                startActivity(intent);
            }

            // Matches only hangout_261 in any case. The split is case-sensitive, and the lowercase
            // form gives userID "261".
            if (notification.getIdentifier().equalsIgnoreCase("hangout_261")) {
                String value = notification.getIdentifier().split("hangout_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            // Exact match, so post_id is always "26856".
            if (notification.getIdentifier().equalsIgnoreCase("134_h5_10170_26856")) {
                Intent intent = new Intent(MainActivity.this, TimelineFeedShortPostNative.class);
                intent.putExtra("post_id", notification.getIdentifier().split("134_h5_10170_")[1]);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("create_plan")) {

                String plan_ID = notification.getIdentifier().split("create_plan_")[1];
                Log.d("play_id", plan_ID);
                Intent i = new Intent(MainActivity.this, PlanLocationActivity.class);
                i.putExtra("check_val", "2");
                i.putExtra("planID", plan_ID);
                startActivity(i);
            }

            // Plan Invite
            if (notification.getIdentifier().contains("plan_invite")) {
                String value = notification.getIdentifier().split("plan_invite_")[1];
                Log.d("plan_invite", value);
                Intent intent = new Intent(MainActivity.this, UserPlanActivity.class);
                intent.putExtra("plan_wp_id", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("After_Joined_plan")) {

                String plan_ID = notification.getIdentifier().split("After_Joined_plan_")[1];
                Log.d("play_id", plan_ID);
                Intent i = new Intent(MainActivity.this, PlanLocationActivity.class);
                i.putExtra("check_val", "2");
                i.putExtra("planID", plan_ID);
                startActivity(i);

            }
            // After_Joined_plan_3 also matches here. Splitting on Joined_plan_ gives ["After_",
            // "3"], so PlanLocationActivity opens a second time with planID 3.
            if (notification.getIdentifier().contains("Joined_plan")) {

                String plan_ID = notification.getIdentifier().split("Joined_plan_")[1];
                Log.d("play_id", plan_ID);
                Intent i = new Intent(MainActivity.this, PlanLocationActivity.class);
                i.putExtra("check_val", "2");
                i.putExtra("planID", plan_ID);
                startActivity(i);

            }

            // Open MakePLan
            if (notification.getIdentifier().contains("notification_102_b")) {
                Intent intent = new Intent(MainActivity.this, MakePlanActivity.class);
                intent.putExtra("isMakePlan",true);
                startActivity(intent);
                // startActivity only queues the launch. The field written after it is therefore
                // already set when MakePlanActivity is created. The same holds for the two
                // AllPlansActivity routes below.
                SplashActivity.notificationIdentifierForNavigation = "notification_102_b";
            }


            // Open All Plan To check Number of Plans joined
            if (notification.getIdentifier().contains("How_Many_People_Joined_Plan")) {
                Intent intent = new Intent(MainActivity.this, AllPlansActivity.class);
                intent.putExtra("From", "MyPlans");
                startActivity(intent);
                SplashActivity.notificationIdentifierForNavigation = "How_Many_People_Joined_Plan";
            }

            if (notification.getIdentifier().contains("notifaction_37k1")) {
                Intent intent = new Intent(MainActivity.this, AllPlansActivity.class);
                intent.putExtra("From", "FriendsPlans");
                startActivity(intent);
                SplashActivity.notificationIdentifierForNavigation = "notifaction_37k1";
            }


            // The split marker has no trailing underscore, so trav_mach_42 gives userID "_42".
            if (notification.getIdentifier().contains("trav_mach")) {
                String value = notification.getIdentifier().split("trav_mach")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("change_cover_photo")) {
                String value = notification.getIdentifier().split("change_cover_photo_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("soulmate_found")) {
                String value = notification.getIdentifier().split("soulmate_found_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("similar_face_89g3")) {
                String value = notification.getIdentifier().split("similar_face_89g3_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("soul_mate_not_zero")) {
                String value = notification.getIdentifier().split("soul_mate_not_zero_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("modified_profile_picture")) {
                String value = notification.getIdentifier().split("modified_profile_picture_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("48q")) {
                String value = notification.getIdentifier().split("48q_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("suggestion_new_user")) {
                String value = notification.getIdentifier().split("suggestion_new_user_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("location_hobby_match")) {
                String value = notification.getIdentifier().split("location_hobby_match_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("friend_request_confirmed")) {
                String value = notification.getIdentifier().split("friend_request_confirmed_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }

            if (notification.getIdentifier().contains("no_match_different_sex")) {

                SplashActivity.notificationIdentifierForNavigation = "no_match_different_sex";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToEditProfileFragment();

            }


            // The suffix picks a target. 1, 5 and 8 go to page 4. 2 goes to page 1. 3 goes to page
            // 0's timeline, or to login. 4 and 6 open UserPlanActivity for the user's own wp id. 7
            // goes to page 0's trav plan. 9 goes to page 2 with dark bars. Any other value does
            // nothing.
            if (notification.getIdentifier().contains("no_login_for_hours_send")){

                String loginbackId = notification.getIdentifier().split("no_login_for_hours_send_")[1];

                Log.e("check_value", loginbackId);

                if (loginbackId.equals("1")){
                    positionSelected = 4;
                    viewPager.setCurrentItem(4);
                }
                else if (loginbackId.equals("2")){
                    positionSelected = 1;
                    viewPager.setCurrentItem(1);
                }
                else if (loginbackId.equals("3")){
                    // This is the only route here that checks for missing user data. Without it,
                    // LoginActivity starts with CLEAR_TASK and NEW_TASK, which empties the back
                    // stack so Back does not return here.
                    if (prefrences.getUserData() != null){
                        positionSelected = 0;
                        viewPager.setCurrentItem(0);
                        try {
                            // A failure inside the fragment call is caught and printed. The page
                            // switch above has already happened by then.
                            blogsFragment.navigateToTimelineNative();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else {
                        Intent intent = new Intent(this, LoginActivity.class);
                        // CLEAR_TASK takes effect only together with NEW_TASK. Both flags are set
                        // before the launch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                }

                else if (loginbackId.equals("4")){
                    Intent intent = new Intent(MainActivity.this, UserPlanActivity.class);
                    intent.putExtra("plan_wp_id", prefrences.getUserData().getWpuserid());
                    startActivity(intent);
                }
                else if (loginbackId.equals("5")){
                    positionSelected = 4;
                    viewPager.setCurrentItem(4);
                }
                else if (loginbackId.equals("6")){
                    Intent intent = new Intent(MainActivity.this, UserPlanActivity.class);
                    intent.putExtra("plan_wp_id", prefrences.getUserData().getWpuserid());
                    startActivity(intent);
                }
                else if (loginbackId.equals("7")){
                    // Unlike the other page switches in this block, positionSelected is not
                    // updated here.
                    viewPager.setCurrentItem(0);
                    blogsFragment.navigateToTravPlan();

                }
                else if (loginbackId.equals("8")){
                    positionSelected = 4;
                    viewPager.setCurrentItem(4);
                }
                else if (loginbackId.equals("9")){
                    // Page 2 uses dark colours, so the navigation bar and the bottom item
                    // background are switched to black before the page change.
                    MainActivity.this.getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                    bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);
                    positionSelected = 2;
                    viewPager.setCurrentItem(2);
                }


            }

            // Open connections
            if (notification.getIdentifier().contains("no_connection")) {
                SplashActivity.notificationIdentifierForNavigation = "no_connection";
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToConnection();



            }
            if (notification.getIdentifier().contains("friend_birthday")) {
                String value = notification.getIdentifier().split("friend_birthday_")[1];
                Log.d("userid", value);
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", value);
                startActivity(intent);
            }
            if (notification.getIdentifier().contains("some_one_follow_you")) {

                String userId = notification.getIdentifier().split("some_one_follow_you_")[1];
                Log.d("userid", userId);
                String videoImage = notification.getNotificationImage();
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", userId);
                startActivity(intent);
            }

            // The suffix is split out but not passed on. ProfileActivity opens without extras.
            if (notification.getIdentifier().contains("non_facial_profile_picture")) {

                String userId = notification.getIdentifier().split("non_facial_profile_picture_")[1];

                Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
            // dynamic_sharedposttext ids contain sharedpost too. The startsWith gate and the catch
            // keep that case from launching here: splitting on sharedpost_ finds no match, and the
            // exception from index 1 is caught.
            if (notification.getIdentifier().contains("sharedpost")) {
                try {

                    if (SplashActivity.notificationIdentifierForNavigation.startsWith("shared")) {
                        String userId = notification.getIdentifier().split("sharedpost_")[1];
                        Log.d("userid", userId);
                        Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                        intent.putExtra("userID", userId);
                        startActivity(intent);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            if (notification.getIdentifier().contains("friends_request_accept")) {
                Intent intent = new Intent(MainActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", notification.getIdentifier().split("friends_request_accept_")[1]);
                startActivity(intent);
            }


        }

    }
}
