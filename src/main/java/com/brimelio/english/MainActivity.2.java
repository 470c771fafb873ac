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
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.fragment.CommunityFragment;
import com.brimelio.english.fragment.VideoPlayerFragment;
import com.brimelio.english.utils.ProgressRequestBody;
import com.brimelio.english.utils.RenderTravelFriendsInterface;
import com.brimelio.english.utils.UpdateFragment;
import com.brimelio.english.utils.ViewPagerNoSwipe;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity routes incoming notification identifiers and deep links, which SplashActivity
 * stores in static strings, to the matching tab or screen.
 */
public class MainActivity extends BaseActivity implements UpdateFragment, RenderTravelFriendsInterface, ProgressRequestBody.UploadCallbacks {

    /**
     * This list is reused for the deep-linked video list and is cleared before each refill.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();
    public ViewPagerNoSwipe viewPager;

    /**
     * This is static, so the selected tab index is shared by every instance and survives activity
     * recreation within the process.
     */
    public static int positionSelected;
    public Context context;
    private VideoPlayerFragment videoPlayerFragment;

    private CommunityFragment blogsFragment;

    private BottomNavigationView bottomNavigationView;
    private String token;
    /**
     * Every check below is a separate if on the same two SplashActivity strings, so one identifier
     * can match several blocks, and each match starts its own activity in source order. Both
     * strings must be non-null, because contains() on null throws. Only the
     * friends_request_confirmed block clears its string. Each split(...)[1] needs at least one
     * character after the marker. With nothing after it, split drops the trailing empty piece and
     * index 1 throws ArrayIndexOutOfBoundsException.
     */
    private void checkNotificationAndDeeplink() {
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_login_for_hours_send")) {
            // The page number is the text after the first "no_login_for_hours_send_". For example,
            // "no_login_for_hours_send_3" gives "3". Values other than 1 to 9 change nothing.
            String page_number = SplashActivity.notificationIdentifierForNavigation.split("no_login_for_hours_send_")[1];
            Log.e("check_value", page_number);

            if (page_number.equals("1")) {

                // Pages 1, 5 and 8 all land on tab 4. positionSelected is set together with the
                // pager so the two stay in step.
                positionSelected = 4;
                viewPager.setCurrentItem(4);

            } else if (page_number.equals("2")) {

                positionSelected = 1;
                viewPager.setCurrentItem(1);

            } else  if (page_number.equals("3")) {
                // When there is no stored user data, page 3 sends the user to login instead of the
                // timeline.
                if (prefrences.getUserData() != null) {
                    positionSelected = 0;
                    viewPager.setCurrentItem(0);
                    //  Set Blog Fragment
                    try {
                        // Any exception from the fragment call is printed and does not stop the
                        // remaining checks.
                        blogsFragment.navigateToTimelineNative();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Intent i = new Intent(this, LoginActivity.class);
                    // CLEAR_TASK takes effect only together with NEW_TASK. The pair replaces the
                    // whole task with LoginActivity.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
                }
            } else  if (page_number.equals("4")) {

                Intent intentplan = new Intent(this, UserPlanActivity.class);
                // Pages 4 and 6 read getWpuserid() without a null check, so these pages expect a
                // logged-in user.
                intentplan.putExtra("plan_wp_id", prefrences.getUserData().getWpuserid());
                startActivity(intentplan);
            } else  if (page_number.equals("5")) {

                positionSelected = 4;
                viewPager.setCurrentItem(4);
            } else  if (page_number.equals("6")) {

                Intent planintent = new Intent(this, UserPlanActivity.class);
                planintent.putExtra("plan_wp_id", prefrences.getUserData().getWpuserid());
                startActivity(planintent);
            } else  if (page_number.equals("7")) {

                // Page 7 moves to tab 0 but leaves positionSelected at its previous value.
                viewPager.setCurrentItem(0);
                blogsFragment.navigateToTravPlan();

            }
            else  if (page_number.equals("8")) {

                positionSelected = 4;
                viewPager.setCurrentItem(4);

            }else if(page_number.equals("9")){
                // Tab 2 is shown with a black navigation bar and dark item backgrounds. The
                // day-of-week branches near the end apply the same styling whenever they select
                // tab 2.
                getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);
                positionSelected = 2;
                viewPager.setCurrentItem(2);

            }
        }

      if (SplashActivity.deepLinkValueForNavigation.contains("travplan")) {

          // The plan id is the third comma-separated field after the first "-c=". For example,
          // "...-c=a,b,42" gives "42". The plan id must be the third field, or index 2 throws.
          String planid = SplashActivity.deepLinkValueForNavigation.split("-c=")[1].split(",")[2];
          Log.d("play_id", planid);

          Intent planintent = new Intent(this, PlanLocationActivity.class);
          planintent.putExtra("check_val", "2");
          planintent.putExtra("planID", planid);
          startActivity(planintent);

      }
      if (SplashActivity.deepLinkValueForNavigation.contains("videoplayerListlinkid")) {
          String videoplayerListlinkid = SplashActivity.deepLinkValueForNavigation.split("videoplayerListlinkid=")[1];
          // The specific-video request is made only when a video list is already cached. Otherwise
          // this deep link does nothing.
          if (prefrences.getVideosData() != null) {
              try {
                  // The request uses the stored username and token, so user data must be present.
                  Call<VideoResponseModel> getVideoData = APIClient.getClient(context).create(ApiInterface.class).video_specific_post_list(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), videoplayerListlinkid);
                  getVideoData.enqueue(new Callback<VideoResponseModel>() {
                      @Override
                      public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                          // A null body or an empty video list opens nothing. A failed call is
                          // also dropped silently by the empty onFailure.
                          if (response.body() != null && (response.body().getDataVideos().size() != 0)) {

                              // The shared list is replaced rather than appended to, and the cache
                              // is overwritten with the result.
                              if (dataVideo.size() > 0) {
                                  dataVideo.clear();
                              }
                              dataVideo.addAll(response.body().getDataVideos());
                              prefrences.setVideosData(dataVideo);

                              Intent video = new Intent(MainActivity.this, VideoDetailSlideActivity.class);
                              SharedPreferences pref = context.getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                              int video_check = pref.getInt("video_check_follower", 0);
                              // The same videos travel twice: once as a JSON string and once as a
                              // copied ArrayList, so later changes to dataVideo do not affect this
                              // extra.
                              video.putExtra("video", new serialization.JsonListSerializer().toJson(dataVideo));
                              video.putExtra("arraylist", new ArrayList<>(dataVideo));
                              video.putExtra("position", "1");
                              video.putExtra("VideoID", "1");
                              // The countcheck value comes from the "video_check_follower"
                              // preference and defaults to 0 when the key is absent.
                              video.putExtra("countcheck", video_check);
                              startActivity(video);
                          }

                      }

                      @Override
                      public void onFailure(Call<VideoResponseModel> call, Throwable t) {

                      }
                  });

              } catch (Exception e) {
                  e.printStackTrace();
              }
          }
      }
      if (SplashActivity.deepLinkValueForNavigation.contains("shortnativepostid")) {
          String videoplayerID = SplashActivity.deepLinkValueForNavigation.split("shortnativepostid=")[1];
          Log.d("VideoID", videoplayerID);
          Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
          intent.putExtra("post_id", videoplayerID);
          startActivity(intent);

      }
      if (SplashActivity.deepLinkValueForNavigation.contains("videoplayerlinkid")) {
          String videoplayerID = SplashActivity.deepLinkValueForNavigation.split("videoplayerlinkid=")[1];
          Intent intent = new Intent(this, VideoDetailsNotificationActivity.class);
          intent.putExtra("VideoID", videoplayerID);
          startActivity(intent);

      }
      if (SplashActivity.deepLinkValueForNavigation.contains("mytimeline")) {
          // The token is read from stored user data. A null or empty token sends the user to login
          // instead of the timeline.
          String getTokenDeep = prefrences.getUserData().getToken();
          if ((getTokenDeep != null) && (!getTokenDeep.isEmpty())) {
              // The user id is the text after the first "-user=".
              String userid = SplashActivity.deepLinkValueForNavigation.split("-user=")[1];
              Intent intent = new Intent(this, MyTimelineActivityNative.class);
              intent.putExtra("userID", userid);
              startActivity(intent);
          } else {
              startActivity(new Intent(this, LoginActivity.class));
          }
      }
      if (SplashActivity.notificationIdentifierForNavigation.contains("look_like")) {

          Log.d("IdentifierNotification",SplashActivity.notificationIdentifierForNavigation);
          SplashActivity.notificationIdentifierForNavigation = SplashActivity.notificationIdentifierForNavigation;

          viewPager.setCurrentItem(1);


      }
      if (SplashActivity.notificationIdentifierForNavigation.contains("lastly_looking_for")) {

          Log.d("IdentifierNotification",SplashActivity.notificationIdentifierForNavigation);
          SplashActivity.notificationIdentifierForNavigation = SplashActivity.notificationIdentifierForNavigation;

          viewPager.setCurrentItem(1);

      }
      if (SplashActivity.notificationIdentifierForNavigation.contains("chat_msg")) {

          // The identifier carries the other user's WordPress user id. Their profile is fetched
          // first so the chat screen gets the user id, display name and photo.
          String wp_user_id = SplashActivity.notificationIdentifierForNavigation.split("chat_msg_")[1];

          Call<ProfileModel> getProfileDetails = APIClient.getClient(this).create(ApiInterface.class).getProfileNotificationLookLike(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), wp_user_id);
          getProfileDetails.enqueue(new Callback<ProfileModel>() {
              @Override
              public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                  // A successful response can still have a null body. The try block catches the
                  // resulting exception, and no chat opens.
                  if (response.isSuccessful()) {
                      try {
                          Intent chatIndividual = new Intent(MainActivity.this, ChatActivity.class);
                          chatIndividual.putExtra("userid", response.body().getUser_id());
                          chatIndividual.putExtra("wp_user_id", wp_user_id);
                          chatIndividual.putExtra("username", response.body().getDisplay_name());
                          chatIndividual.putExtra("photo", response.body().getPhoto());
                          startActivity(chatIndividual);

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
        // These three identifiers all land on tab 4 with positionSelected kept in step.
        if (SplashActivity.notificationIdentifierForNavigation.contains("unseen_notification")) {
            positionSelected = 4;
            viewPager.setCurrentItem(4);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("Impression_weekly")) {

            positionSelected = 4;
            viewPager.setCurrentItem(4);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("notification_114_n4")) {
            positionSelected = 4;
            viewPager.setCurrentItem(4);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("marital_status_updated")) {

            // The text after the prefix is passed as "user_name" to UserProfileActivity, the same
            // as for "conversation_" identifiers.
            String userid = SplashActivity.notificationIdentifierForNavigation.split("marital_status_updated_")[1];

            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_name", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("edu_level_updated")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("edu_level_updated_")[1];
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        // Any identifier containing "conversation" matches, not just ones that start with it.
        if (SplashActivity.notificationIdentifierForNavigation.contains("conversation")) {
            String userid = SplashActivity.notificationIdentifierForNavigation.split("conversation_")[1];
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_name", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("upload_photo")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("upload_photo_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("social_review")) {
            String user_name = SplashActivity.notificationIdentifierForNavigation.split("social_review_")[1];
            Intent social_review_intent = new Intent(this, TimelineReviewListing.class);
            social_review_intent.putExtra("IsMyTimeLine", "false");
            social_review_intent.putExtra("userName", user_name);
            startActivity(social_review_intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friends_request_confirmed")) {

            // The split is on "confirmed_" alone, so the username is everything after the first
            // "confirmed_". For example, "friends_request_confirmed_amy" gives "amy".
            String username = SplashActivity.notificationIdentifierForNavigation.split("confirmed_")[1];
            Log.d("USERNAME", username);
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_name", username);
            startActivity(intent);
            // Clearing the identifier here means no later block matches it. It also makes the
            // fallback check at the end of this method see an empty string.
            SplashActivity.notificationIdentifierForNavigation = "";
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("Congratulate_user")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("Congratulate_user_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("hashtag_like_image")) {
            String post_name = SplashActivity.notificationIdentifierForNavigation.split("hashtag_like_image_")[1];
            Intent intent = new Intent(this, PostActivity.class);
            intent.putExtra("has_tag_result", post_name);
            startActivity(intent);
        }
        // An identifier containing "near_by_hangout" also matches "near_by", so it runs
        // TravPlanCallMethod once here and once in the next block.
        if (SplashActivity.notificationIdentifierForNavigation.contains("near_by")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("near_by_")[1];
            // The plan id parsed above is not passed on. TravPlanCallMethod runs the same way for
            // every id.
            TravPlanCallMethod();

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("near_by_hangout")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("near_by_hangout_")[1];
            TravPlanCallMethod();

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("visited_time")) {

            String timeline_name = SplashActivity.notificationIdentifierForNavigation.split("visited_time_")[1];

            // commit() writes synchronously, so the address is stored before TravPlanCallMethod
            // runs.
            SharedPreferences pref = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.remove("old_travplan_location_address");
            editor.putString("old_travplan_location_address", timeline_name);
            editor.commit();
            TravPlanCallMethod();
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("notification_103_c4")) {
            Intent post_intent = new Intent(this, PostActivity.class);
            startActivity(post_intent);
        }
        // This is an exact, case-insensitive match, so "near_by_hangout_..." identifiers, which
        // contain "hangout", do not open PostActivity from here.
        if (SplashActivity.notificationIdentifierForNavigation.equalsIgnoreCase("hangout")) {
            Intent post_intent = new Intent(this, PostActivity.class);
            startActivity(post_intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("create_plan")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("create_plan_")[1];
            Log.d("play_id", planid);

            Intent planintent = new Intent(this, PlanLocationActivity.class);
            planintent.putExtra("check_val", "2");
            planintent.putExtra("planID", planid);
            startActivity(planintent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("plan_invite")) {

            String plan_wp_id = SplashActivity.notificationIdentifierForNavigation.split("plan_invite_")[1];

            Log.d("plan_invite", plan_wp_id);
            Intent intent = new Intent(this, UserPlanActivity.class);
            intent.putExtra("plan_wp_id", plan_wp_id);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("After_Joined_plan")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("After_Joined_plan_")[1];
            Log.d("play_id", planid);
            Intent planintent = new Intent(this, PlanLocationActivity.class);
            planintent.putExtra("check_val", "2");
            planintent.putExtra("planID", planid);
            startActivity(planintent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_mutual_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_mutual_comment_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_mutual_like")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_mutual_like_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        // "shortpost_comment_video_55" and "shortpost_comment_image_55" also match this block.
        // Here the post id becomes "video_55" or "image_55", and the later block opens the post
        // again with "55".
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        // "After_Joined_plan_7" also matches here. Splitting on "Joined_plan_" gives ["After_",
        // "7"], so PlanLocationActivity opens a second time with plan id "7".
        if (SplashActivity.notificationIdentifierForNavigation.contains("Joined_plan")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("Joined_plan_")[1];
            Log.d("play_id", planid);
            Intent planintent = new Intent(this, PlanLocationActivity.class);
            planintent.putExtra("check_val", "2");
            planintent.putExtra("planID", planid);
            startActivity(planintent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("uploaded_video_near_you")) {
            String[] planString = SplashActivity.notificationIdentifierForNavigation.split("uploaded_video_near_you_");
            // This is the only plain prefix check that guards against a missing id. It shows a
            // toast instead of throwing.
            if (planString.length > 1) {
                String planid = planString[1];

                Log.d("VideoID", planid);
                Intent intent = new Intent(this, VideoDetailsNotificationActivity.class);
                intent.putExtra("VideoID", planid);
                startActivity(intent);
            } else {
                Toast.makeText(mContext, "Video Id not found", Toast.LENGTH_SHORT).show();
            }
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("event_invite")) {
            String eventString = SplashActivity.notificationIdentifierForNavigation.split("event_invite_")[1];
            // The event id is the first comma-separated field after the prefix, with double quotes
            // removed. For example, "event_invite_\"12\",x" gives "12".
            String eventid = eventString.split(",")[0].replace("\"", "");
            Log.d("eventString", eventString);
            Log.d("eventId", eventid);

            Intent intent = new Intent(this, EventsDetails.class);
            intent.putExtra("ID", eventid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_like_image")) {
            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_like_image_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_like_video")) {
            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_like_video_")[1];
            Intent intent = new Intent(this, VideoDetailsNotificationActivity.class);
            intent.putExtra("VideoID", short_post_id);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("post_tagged_by")) {
            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("post_tagged_by_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("meet_request")) {
            String taggedId = SplashActivity.notificationIdentifierForNavigation.split("meet_request_")[1];

            Log.d("wp_id", taggedId);

            // This works like chat_msg but also pre-fills the chat with a fixed opening message.
            Call<ProfileModel> getProfileDetails = APIClient.getClient(this).create(ApiInterface.class).getProfileNotificationLookLike(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), taggedId);
            getProfileDetails.enqueue(new Callback<ProfileModel>() {
                @Override
                public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                    if (response.isSuccessful()) {
                        try {
                            Intent chatIndividual = new Intent(MainActivity.this, ChatActivity.class);
                            chatIndividual.putExtra("userid", response.body().getUser_id());
                            chatIndividual.putExtra("wp_user_id", taggedId);
                            chatIndividual.putExtra("username", response.body().getDisplay_name());
                            chatIndividual.putExtra("photo", response.body().getPhoto());
                            chatIndividual.putExtra("user_msg", "Let's Travel Together");
                            startActivity(chatIndividual);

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
        if (SplashActivity.notificationIdentifierForNavigation.contains("few_other_people_liked_the_post")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("few_other_people_liked_the_post_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);


        }
        // This block and the image one below also run after the broader "shortpost_comment" block,
        // which has already opened the same post.
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment_video")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_video_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment_image")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_image_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("admires_you")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("admires_you_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // This opens the current user's own timeline, using the stored WordPress user id.
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_connect_or_follow")) {

            Intent mytimeline = new Intent(this, MyTimelineActivityNative.class);
            mytimeline.putExtra("userID", prefrences.getUserData().getWpuserid());
            startActivity(mytimeline);
        }
        // "match_id_..." does not contain "matched", so this block and the next one never both
        // fire for the same identifier.
        if (SplashActivity.notificationIdentifierForNavigation.contains("match_id")) {


            String userid = SplashActivity.notificationIdentifierForNavigation.split("match_id_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("matched")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("matched_")[1];
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("20_plus_views")) {

            String shortpostid = SplashActivity.notificationIdentifierForNavigation.split("20_plus_views_")[1];

            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", shortpostid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("19r")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("19r_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // The "s" in "friends" keeps this distinct from "friend_request_received". Neither
        // identifier contains the other, and this one opens UserPlanActivity, not a timeline.
        if (SplashActivity.notificationIdentifierForNavigation.contains("friends_request_received")) {

            String wpuserid = SplashActivity.notificationIdentifierForNavigation.split("friends_request_received_")[1];
            Intent intent = new Intent(this, UserPlanActivity.class);
            intent.putExtra("plan_wp_id", wpuserid);
            startActivity(intent);

        }
        // MakePlanActivity is opened in plan-making mode through the boolean extra.
        if (SplashActivity.notificationIdentifierForNavigation.contains("notification_102_b")) {

            Intent intent_bottom = new Intent(this, MakePlanActivity.class);
            boolean isMakePlan = true;
            intent_bottom.putExtra("isMakePlan", isMakePlan);
            startActivity(intent_bottom);

        }
        // The second condition skips the block when nothing follows the marker, instead of
        // throwing on index 1.
        if (SplashActivity.notificationIdentifierForNavigation.contains("some_one_liked_the_comment")
                && SplashActivity.notificationIdentifierForNavigation.split("some_one_liked_the_comment_").length > 1) {

            String str = SplashActivity.notificationIdentifierForNavigation.split("some_one_liked_the_comment_")[1];

            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", str);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_like_a_post")
                && SplashActivity.notificationIdentifierForNavigation.split("your_friend_like_a_post_").length > 1) {

            String str = SplashActivity.notificationIdentifierForNavigation.split("your_friend_like_a_post_")[1];

            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", str);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("some_one_liked_the_post")
                && SplashActivity.notificationIdentifierForNavigation.split("some_one_liked_the_post_").length > 1) {

            String str = SplashActivity.notificationIdentifierForNavigation.split("some_one_liked_the_post_")[1];

            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", str);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("few_other_people_liked_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("few_other_people_liked_comment_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("replied_your_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("replied_your_comment_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("some_one_replied_to_your_comment")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("some_one_replied_to_your_comment_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        // "your_friend_comment_video_image_9" also matches here with post id "image_9". The block
        // further down opens it again with "9".
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_comment_video")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_comment_video_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_comment_image")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_comment_image_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("your_friend_comment_video_image")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("your_friend_comment_video_image_")[1];
            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("more_over_like_in_your_post")) {

            String short_post_id = SplashActivity.notificationIdentifierForNavigation.split("more_over_like_in_your_post_")[1];

            Log.d("VideoID", short_post_id);
            Intent intent = new Intent(this, TimelineFeedShortPostNative.class);
            intent.putExtra("post_id", short_post_id);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("you_may_find_good_time")) {
            String planid = SplashActivity.notificationIdentifierForNavigation.split("you_may_find_good_time_")[1];
            Log.d("play_id", planid);

            Intent planintent = new Intent(this, PlanLocationActivity.class);
            planintent.putExtra("check_val", "2");
            planintent.putExtra("planID", planid);
            startActivity(planintent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_seller_chat")) {
            viewPager.setCurrentItem(1);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("48q")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("48q_")[1];
            // Same pattern as the other comma-separated identifiers: the user id is the first
            // field after "48q_", with quotes stripped.
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("suggestion_new_user")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("suggestion_new_user_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("no_post_since_5_day")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("no_post_since_5_day_")[1];

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_request_received")) {

            String userid = SplashActivity.notificationIdentifierForNavigation.split("friend_request_received_")[1];
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_birthday")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("friend_birthday_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("some_one_follow_you")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("some_one_follow_you_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // This opens ProfileActivity without the url extra that the profile_pic_missing blocks
        // pass.
        if (SplashActivity.notificationIdentifierForNavigation.contains("non_facial_profile_picture")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("non_facial_profile_picture_")[1];
            String userid = userString.split(",")[0].replace("\"", "");

            Intent intent_profile = new Intent(this, ProfileActivity.class);
            startActivity(intent_profile);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("location_hobby_match")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("location_hobby_match_")[1];
            String userid = userString.split(",")[0].replace("\"", "");

            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        // "friends_request_confirmed_..." does not contain "friend_request_confirmed", and that
        // earlier block has already cleared the string anyway.
        if (SplashActivity.notificationIdentifierForNavigation.contains("friend_request_confirmed")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("friend_request_confirmed_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("dynamic_sharedposttext")) {
            try {
                // The startsWith check makes this block fire only when the identifier begins with
                // the prefix, not just contains it.
                if (SplashActivity.notificationIdentifierForNavigation.startsWith("dynamic")) {
                    String viewuserid = SplashActivity.notificationIdentifierForNavigation.split("dynamic_sharedposttext_")[1];
                    Log.d("VideoID", viewuserid);
                    Intent mytimeline = new Intent(this, TimelineFeedShortPostNative.class);
                    mytimeline.putExtra("post_id", viewuserid);
                    startActivity(mytimeline);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // startsWith("shared") keeps this block from also firing for "dynamic_sharedposttext_..."
        // identifiers, which contain "sharedpost" as well.
        if (SplashActivity.notificationIdentifierForNavigation.contains("sharedpost")) {
            try {
                if (SplashActivity.notificationIdentifierForNavigation.startsWith("shared")) {
                    String viewuserid = SplashActivity.notificationIdentifierForNavigation.split("sharedpost_")[1];
                    Log.d("userid", viewuserid);
                    Intent mytimeline = new Intent(this, MyTimelineActivityNative.class);
                    mytimeline.putExtra("userID", viewuserid);
                    startActivity(mytimeline);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("friends_request_accept")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("friends_request_accept_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("similar_face_89g3")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("similar_face_89g3_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);

            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("modified_profile_picture")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("modified_profile_picture_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);
        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("timelinepost")) {

            String userString = SplashActivity.notificationIdentifierForNavigation.split("timelinepost_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        // "same_like_tour_package_5" also matches here. Splitting on "like_tour_package_" gives
        // ["same_", "5"], so TourDetailActivity3 opens twice with tour id "5".
        if (SplashActivity.notificationIdentifierForNavigation.contains("like_tour_package")) {

            String tourString = SplashActivity.notificationIdentifierForNavigation.split("like_tour_package_")[1];
            Log.d("userString", tourString);
            Log.d("tourid", tourString);

            Intent viewTourDetails = new Intent(this, TourDetailActivity3.class);
            viewTourDetails.putExtra("tourid", tourString);
            startActivity(viewTourDetails);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("same_like_tour_package")) {

            String tourString = SplashActivity.notificationIdentifierForNavigation.split("same_like_tour_package_")[1];
            Log.d("userString", tourString);
            Log.d("tourid", tourString);

            Intent viewTourDetails = new Intent(this, TourDetailActivity3.class);
            viewTourDetails.putExtra("tourid", tourString);
            startActivity(viewTourDetails);

        }
        // The profile URL carries the stored WordPress user id, token and username as query
        // parameters. For example, a user id of 12 gives ".../English/user/12?token=...". The next
        // two identifiers build the same URL.
        if (SplashActivity.notificationIdentifierForNavigation.contains("profile_pic_missing")) {
            StringBuilder sb = new StringBuilder();
            sb.append("https://www.app-host.example/English/user/");
            sb.append (prefrences.getUserData().getWpuserid());
            sb.append ("?token=");
            sb.append(prefrences.getUserData().getToken());
            sb.append("&username=");
            sb.append(prefrences.getUserData().getUsername());
            sb.append("&device=app");
            String outputurl = sb.toString();

            Intent intentprofile = new Intent(this, ProfileActivity.class);
            intentprofile.putExtra("url", outputurl);
            startActivity(intentprofile);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("profile_data_missing")) {


            StringBuilder sb = new StringBuilder();
            sb.append("https://www.app-host.example/English/user/");
            sb.append (prefrences.getUserData().getWpuserid());
            sb.append ("?token=");
            sb.append(prefrences.getUserData().getToken());
            sb.append("&username=");
            sb.append(prefrences.getUserData().getUsername());
            sb.append("&device=app");
            String outputurl = sb.toString();

            Intent intentprofile = new Intent(this, ProfileActivity.class);
            intentprofile.putExtra("url", outputurl);
            startActivity(intentprofile);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("incomplete_profile")) {


            StringBuilder sb = new StringBuilder();
            sb.append("https://www.app-host.example/English/user/");
            sb.append (prefrences.getUserData().getWpuserid());
            sb.append ("?token=");
            sb.append(prefrences.getUserData().getToken());
            sb.append("&username=");
            sb.append(prefrences.getUserData().getUsername());
            sb.append("&device=app");

            String outputurl = sb.toString();

            Intent intentprofile = new Intent(this, ProfileActivity.class);
            intentprofile.putExtra("url", outputurl);
            startActivity(intentprofile);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("trav_mach")) {
            // The split has no trailing underscore. "trav_mach_5" yields "_5", and that whole text
            // is passed as userID.
            String userid = SplashActivity.notificationIdentifierForNavigation.split("trav_mach")[1];
            Log.d("userString", userid);
            Log.d("userid", userid);

            Intent timelineTencha = new Intent(this, MyTimelineActivityNative.class);
            timelineTencha.putExtra("userID", userid);
            startActivity(timelineTencha);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("change_cover_photo")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("change_cover_photo_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }
        if (SplashActivity.notificationIdentifierForNavigation.contains("soulmate_found")) {
            String userString = SplashActivity.notificationIdentifierForNavigation.split("soulmate_found_")[1];
            String userid = userString.split(",")[0].replace("\"", "");
            Log.d("userString", userString);
            Log.d("userid", userid);
            Intent intent = new Intent(this, MyTimelineActivityNative.class);
            intent.putExtra("userID", userid);
            startActivity(intent);

        }

        // This runs when either string is empty, not only when both are. Clearing the identifier
        // in the friends_request_confirmed block makes this true even though a notification was
        // just handled.
        if (SplashActivity.notificationIdentifierForNavigation.equalsIgnoreCase("") || SplashActivity.deepLinkValueForNavigation.equalsIgnoreCase("")) {

          SharedPreferences pref = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
          // The day-based tab choice below applies only when "video_tag_open" is 5. Missing or
          // other values leave the pager as it is.
          int check_value = pref.getInt("video_tag_open", 0);

          if (check_value == 5) {

              if (prefrences.getVideosData() != null) {
                  final Calendar calendar = Calendar.getInstance();
                  SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

                  // Day of week name for today, e.g. "Monday"
                  SimpleDateFormat dayFormat = new SimpleDateFormat("EEEE");
                  Date date = new Date();
                  String dayStr = dayFormat.format(date);
                  // Sunday, Monday, Tuesday and Friday pause the player fragment. Thursday only
                  // writes the pause flag. Wednesday and Saturday do neither and move to the dark
                  // tab 2.
                  if (dayStr.equalsIgnoreCase("Sunday")) {

                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      videoPlayerFragment.onPauseCallingView();
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      // A "video_player_pause" value of 2 goes with the white bars. A value of 1
                      // goes with the dark tab 2 styling.
                      editor.putInt("video_player_pause", 2);
                      editor.commit();
                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);

                  } else if (dayStr.equalsIgnoreCase("Monday")) {

                      videoPlayerFragment.onPauseCallingView();
                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);
                  } else if (dayStr.equalsIgnoreCase("Tuesday")) {

                      videoPlayerFragment.onPauseCallingView();
                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);

                      // Tuesday and Friday move to tab 1. Sunday, Monday and Thursday keep the
                      // current tab.
                      positionSelected = 1;
                      viewPager.setCurrentItem(1);
                  } else if (dayStr.equalsIgnoreCase("Wednesday")) {

                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 1);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                      bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);

                      positionSelected = 2;
                      viewPager.setCurrentItem(2);

                  } else if (dayStr.equalsIgnoreCase("Thursday")) {

                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);

                  } else if (dayStr.equalsIgnoreCase("Friday")) {

                      videoPlayerFragment.onPauseCallingView();
                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 2);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                      bottomNavigationView.setItemBackgroundResource(R.color.white);

                      positionSelected = 1;
                      viewPager.setCurrentItem(1);

                  } else if (dayStr.equalsIgnoreCase("Saturday")) {

                      SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                      SharedPreferences.Editor editor = pref1.edit();
                      editor.remove("video_player_pause");
                      editor.putInt("video_player_pause", 1);
                      editor.commit();

                      getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
                      bottomNavigationView.setItemBackgroundResource(R.color.colorBlackLt);

                      positionSelected = 2;
                      viewPager.setCurrentItem(2);

                  }
              } else {

                  // With no cached videos, only the pause flag and the white bars are set, and the
                  // tab does not change.
                  SharedPreferences pref1 = getSharedPreferences("prefs_mode", context.MODE_PRIVATE);
                  SharedPreferences.Editor editor = pref1.edit();
                  editor.remove("video_player_pause");
                  editor.putInt("video_player_pause", 2);
                  editor.commit();

                  getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
                  bottomNavigationView.setItemBackgroundResource(R.color.white);

              }

          }

      }

    }


}
