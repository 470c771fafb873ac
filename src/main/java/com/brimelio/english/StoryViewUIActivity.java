/*
 * Shows one user's stories full screen. onCreate reads the "userWP_ID" extra, fetches that user's
 * story attachments, copies them into storeviewlist and starts a StoriesProgressView on the first
 * one. From then on the progress view drives navigation through the StoriesListener callbacks:
 * onNext and onPrev move the shared counter and pass the URL to showStory, which chooses video or
 * image playback and the segment duration. The tap zones and the like, share, message and meet-up
 * controls read storeviewlist and counter for the story on screen, and pause or resume the
 * progress bar around their own UI. onComplete returns to MainActivity, and onDestroy releases the
 * progress view.
 */
package com.brimelio.english;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.SendMessageResponse;
import com.brimelio.english.Model.StoryViewItem;
import com.brimelio.english.Model.storey.StoreyViewProfileResultResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StoryViewUIActivity extends BaseActivity implements StoriesProgressView.StoriesListener {

    private ImageView imagecalcel;
    private LinearLayout bottom_meet_view;
    /**
     * There are four meet-up choices plus a generic meet button. A click on any of them disables
     * all five until meet_view_ui re-enables them, so a choice can be acted on only once per
     * opening of the panel.
     */
    public Button lets_meet_up, travel_togeth_menu, coach_at_his_house,meet_coffe_shop, lets_meet_up_btn;

    public ImageView meet_view_ui,cross_view,like_story_post,share_post_view ;

    public ImageView imgSend ;
    public SharedPrefrences prefrences;
    public CircleImageView user_profile_img;
    /**
     * Stays null until the story request returns a non-empty attachment list. The like and share
     * handlers return early on null before they index it with counter.
     */
    public List<StoryViewItem> storeviewlist;

    public EditText send_msg_view;
    public TextView edtUserName,edtUser_post_time;

    private StoriesProgressView storiesProgressView;

    private ImageView image;

    private GifImageView show_img_view;
    /**
     * These are filled from the response's user detail and sent as extras to ChatActivity.
     * userWP_ID starts as the intent extra and is later replaced by the server's wp_user_id.
     */
    private String userIDChat, UserIdName, profileLink, userWP_ID;
    public VideoView mainVideo;


    /**
     * pressTime is stamped on each touch-down and by the focus and meet handlers. limit is the
     * hold length in milliseconds; a release after a longer hold counts as a hold, not a tap.
     */
    public long pressTime = 0L;
    public long limit = 500L;
    /**
     * Index into storeviewlist of the story on screen. It starts at 0, and only onNext and onPrev
     * change it.
     */
    private int counter = 0;

    /**
     * Records that the current user opened a meet-up option for userWp, sending the stored
     * username and token with the request. The reply is only logged, and the failure callback does
     * nothing.
     */
    private void MeetUIClickRecordAPI(String userWp) {

        final Call<ReportModel> call = APIClient.getClient(this).create(ApiInterface.class).getRecordViewMeetUserAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userWp);
        call.enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {


                try {

                    // The log call sits inside the try, so a missing body throws and is caught
                    // here rather than escaping the callback.
                    Log.e("result_meet_profile_1", response.body().getMsg() + "");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }

    /**
     * Records a share of postId under the given type tag; share passes "app_share". The response
     * is not read beyond isSuccessful.
     */
    private void getShareRecordData(String postId, String type) {

        final Call<ReportModel> call = APIClient.getClient(this).create(ApiInterface.class).getShareRecordDataAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId, type);
        call.enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {


                try {

                    response.isSuccessful();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }

    /**
     * Closes the soft keyboard attached to the window that owns view. The flags argument is 0.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    /**
     * This hook and the two after it are empty. onCreate binds the views, loads the data and wires
     * the listeners itself.
     */
    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storyview_ui_design);

        // This must be created before the story request below, which reads the username and token
        // from the stored user data.
        prefrences = new SharedPrefrences(this);

        // Without extras, userWP_ID stays null and the request below is built with a null user id.
        if (getIntent().getExtras() != null) {

            userWP_ID = getIntent().getStringExtra("userWP_ID");


        }

        user_profile_img = (CircleImageView) findViewById(R.id.user_profile_img);
        edtUserName = (TextView) findViewById(R.id.edtUser_post_time);
        edtUser_post_time = (TextView) findViewById(R.id.edtUser_post_time);

        storiesProgressView = (StoriesProgressView) findViewById(R.id.stories);
        show_img_view = (GifImageView) findViewById(R.id.show_img_view);

        send_msg_view = (EditText) findViewById(R.id.send_msg_view);
        share_post_view = (ImageView) findViewById(R.id.share_post_view);
        imgSend = (ImageView) findViewById(R.id.imgSend);
        like_story_post = (ImageView) findViewById(R.id.like_story_post);
        meet_view_ui = (ImageView) findViewById(R.id.meet_view_ui);
        imagecalcel = (ImageView) findViewById(R.id.imagecalcel);

        bottom_meet_view = (LinearLayout) findViewById(R.id.bottom_view_interest_to_meet);
        cross_view = (ImageView) findViewById(R.id.cross_view);
        // The meet-up panel starts hidden; only meet_view_ui shows it.
        bottom_meet_view.setVisibility(View.GONE);

        travel_togeth_menu = (Button) findViewById(R.id.travel_togeth_menu);
        coach_at_his_house = (Button) findViewById(R.id.coach_at_his_house);
        meet_coffe_shop = (Button) findViewById(R.id.meet_coffe_shop);
        lets_meet_up = (Button) findViewById(R.id.lets_meet_up);
        lets_meet_up_btn = (Button) findViewById(R.id.lets_meet_up_btn);

        image = (ImageView) findViewById(R.id.image);
        mainVideo = (VideoView) findViewById(R.id.mainVideo);

        // Requests the story list for userWP_ID. Everything that shows a story starts inside this
        // callback, so the progress bar does not run until a successful, non-empty response
        // arrives.
        final Call<StoreyViewProfileResultResponse> call = APIClient.getClient(this).create(ApiInterface.class).getSoreyViewResultList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userWP_ID);
        call.enqueue(new Callback<StoreyViewProfileResultResponse>() {
            @Override
            public void onResponse(Call<StoreyViewProfileResultResponse> call, Response<StoreyViewProfileResultResponse> response) {

                if (response.isSuccessful()) {

                    try {

                        if (response.body().getData().getAttachment() != null) {

                            if (!response.body().getData().getAttachment().isEmpty()) {

                                // Reuses the existing list and clears it, so a repeat response
                                // replaces the items instead of appending to old ones.
                                if (storeviewlist == null) {

                                    storeviewlist = new ArrayList<>();
                                }

                                storeviewlist.clear();

                                for (StoryViewItem storyViewItem : response.body().getData().getAttachment()) {

                                    // Each new item copies only the id, type, URL, post id and
                                    // post link of the received attachment.
                                    storeviewlist.add(new StoryViewItem(storyViewItem.getId(), storyViewItem.getType(), storyViewItem.getUrl(), storyViewItem.getPost_id(), storyViewItem.getPost_link()));

                                }


                                try {

                                    Glide
                                            .with(StoryViewUIActivity.this)
                                            .load(response.body().getData().getUser_detail().getProfile_photo())
                                            .error(R.drawable.user)
                                            .into(user_profile_img);

                                } catch (Exception e) {

                                }

                                // Replaces the intent value with the server's id. The profile,
                                // message and meet-up handlers use this id from here on.
                                userWP_ID = response.body().getData().getUser_detail().getWp_user_id();
                                userIDChat = response.body().getData().getUser_detail().getWp_user_id();
                                UserIdName = response.body().getData().getUser_detail().getDisplay_name();
                                profileLink = response.body().getData().getUser_detail().getProfile_photo();
                                edtUserName.setText(response.body().getData().getUser_detail().getDisplay_name());
                                // Creates one progress segment per attachment; for example, three
                                // attachments give three bars.
                                storiesProgressView.setStoriesCount(storeviewlist.size());

                                // counter is still 0 on this first load, so the first story is
                                // shown. Any URL that contains ".mp4" anywhere is treated as
                                // video.
                                String mydata = storeviewlist.get(counter).getUrl();
                                if (mydata.contains(".mp4")) {
                                    try {

                                        MediaController mediacontroller = new MediaController(StoryViewUIActivity.this);
                                        mediacontroller.setAnchorView(mainVideo);
                                        Uri video = Uri.parse("" + storeviewlist.get(counter).getUrl());


                                        mainVideo.setMediaController(mediacontroller);
                                        mainVideo.setVideoURI(video);
                                        mainVideo.requestFocus();

                                        mainVideo.start();
                                        // Videos get 8000 ms per segment and images 3000 ms, the
                                        // same values showStory uses.
                                        storiesProgressView.setStoryDuration(8000L);
                                        storiesProgressView.startStories(counter);
                                        // The listener is attached after startStories. From then
                                        // on onNext, onPrev and onComplete reach this activity.
                                        storiesProgressView.setStoriesListener(StoryViewUIActivity.this);

                                    } catch (Exception ex) {

                                        ex.printStackTrace();

                                    }
                                } else {

                                    try {

                                        // For an image, hides the video view and shows the image
                                        // view, the same swap showStory makes.
                                        mainVideo.setVisibility(View.GONE);
                                        image.setVisibility(View.VISIBLE);

                                        // If the story URL fails to load, Glide runs the nested
                                        // request passed to error instead.
                                        Glide
                                                .with(StoryViewUIActivity.this)
                                                .load(storeviewlist.get(counter).getUrl())
                                                .error(
                                                        Glide
                                                                .with(StoryViewUIActivity.this)
                                                                .load("anotherImageURL")
                                                )
                                                .into(image);

                                        storiesProgressView.setStoryDuration(3000L);
                                        storiesProgressView.startStories(counter);
                                        storiesProgressView.setStoriesListener(StoryViewUIActivity.this);

                                    } catch (Exception e) {

                                    }


                                }

                            }


                        }

                    } catch (Exception e) {
                        // A null body, data or user detail throws inside this try and is caught
                        // here, so no story or progress bar is started.
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(Call<StoreyViewProfileResultResponse> call, Throwable t) {

            }
        });

        // bind reverse view
        View reverse = findViewById(R.id.reverse);
        // A tap on the left zone hides the like animation and steps the progress view back, which
        // reports onPrev through the listener.
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_img_view.setVisibility(View.GONE);
                storiesProgressView.reverse();
            }
        });

        // Leaves the viewer by starting MainActivity and finishing this activity.
        imagecalcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(StoryViewUIActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

        user_profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the story owner's timeline with the current userWP_ID and finishes the
                // viewer.
                Intent intent = new Intent(StoryViewUIActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", userWP_ID);
                startActivity(intent);
                finish();
            }
        });


        send_msg_view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean
                    hasFocus) {
                // Pauses the stories when the message box gains focus, so the bar does not advance
                // while the user types. The send button resumes them.
                if (hasFocus) {

                    pressTime = System.currentTimeMillis();
                    storiesProgressView.pause();
                }
            }
        });

        like_story_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Before the story list has loaded there is no story to like.
                if (storeviewlist == null) {

                    return;
                }

                // Shows the like animation over the story. onNext, onPrev, the reverse and skip
                // taps, and onComplete hide it again.
                show_img_view.setImageResource(R.drawable.like_view_animation);
                show_img_view.setVisibility(View.VISIBLE);

                ApiInterface apiInterface = APIClient.getClient(StoryViewUIActivity.this).create(ApiInterface.class);

                // Likes the story at counter, identified by its attachment id.
                apiInterface.likePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), storeviewlist.get(counter).getId()).enqueue(new Callback<LikePosttResponse>() {
                    @Override
                    public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {

                        // The success toast appears only when the call succeeds and the returned
                        // status equals "1", ignoring case.
                        if (response.isSuccessful() && response.body().getData().getStatus().equalsIgnoreCase("1")) {

                            Toast.makeText(StoryViewUIActivity.this, "Post Liked Successfully", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<LikePosttResponse> call, Throwable t) {
                    }
                });

            }
        });

        meet_view_ui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Pauses the stories and re-enables all five meet buttons, which an earlier choice
                // left disabled, before showing the panel.
                pressTime = System.currentTimeMillis();
                storiesProgressView.pause();
                travel_togeth_menu.setEnabled(true);
                coach_at_his_house.setEnabled(true);
                meet_coffe_shop.setEnabled(true);
                lets_meet_up.setEnabled(true);
                lets_meet_up_btn.setEnabled(true);
                bottom_meet_view.setVisibility(View.VISIBLE);

            }
        });

        cross_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closing the panel without choosing anything hides it and resumes the stories.
                bottom_meet_view.setVisibility(View.GONE);
                storiesProgressView.resume();

            }
        });

        lets_meet_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Marks this choice as selected and disables every meet button, so repeated taps
                // during the one-second delay cannot open several chats.
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(true);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);

                // After 1000 ms, records the meet click, then opens ChatActivity with the owner's
                // ids, name, photo and a prefilled message. It then hides the panel and resumes
                // the stories.
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                MeetUIClickRecordAPI(userWP_ID);


                                Intent intent = new Intent(StoryViewUIActivity.this, ChatActivity.class);
                                intent.putExtra("userid", userIDChat);
                                intent.putExtra("wp_user_id", userWP_ID);
                                intent.putExtra("username", UserIdName);
                                intent.putExtra("photo", profileLink);
                                intent.putExtra("user_msg", "Let's Meet Up");
                                startActivity(intent);
                                bottom_meet_view.setVisibility(View.GONE);
                                storiesProgressView.resume();
                            }
                        },
                        1000);

            }
        });

        travel_togeth_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same select, disable and delay flow as lets_meet_up, with a travel
                // message as the prefilled text.
                travel_togeth_menu.setSelected(true);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);

                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);

                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                MeetUIClickRecordAPI(userWP_ID);


                                Intent intent = new Intent(StoryViewUIActivity.this, ChatActivity.class);
                                intent.putExtra("userid", userIDChat);
                                intent.putExtra("wp_user_id", userWP_ID);
                                intent.putExtra("username", UserIdName);
                                intent.putExtra("photo", profileLink);
                                intent.putExtra("user_msg", "Let's Travel Together");
                                startActivity(intent);
                                bottom_meet_view.setVisibility(View.GONE);
                                storiesProgressView.resume();
                            }
                        },
                        1000);
            }
        });

        coach_at_his_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same flow with a message about staying at the owner's house.
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(true);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);

                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                MeetUIClickRecordAPI(userWP_ID);


                                Intent intent = new Intent(StoryViewUIActivity.this, ChatActivity.class);
                                intent.putExtra("userid", userIDChat);
                                intent.putExtra("wp_user_id", userWP_ID);
                                intent.putExtra("username", UserIdName);
                                intent.putExtra("photo", profileLink);
                                intent.putExtra("user_msg", "Couch At His/Her House");
                                startActivity(intent);
                                bottom_meet_view.setVisibility(View.GONE);
                                storiesProgressView.resume();
                            }
                        },
                        1000);

            }
        });

        meet_coffe_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the same flow with a coffee-shop message.
                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(true);
                lets_meet_up.setSelected(false);

                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                MeetUIClickRecordAPI(userWP_ID);


                                Intent intent = new Intent(StoryViewUIActivity.this, ChatActivity.class);
                                intent.putExtra("userid", userIDChat);
                                intent.putExtra("wp_user_id", userWP_ID);
                                intent.putExtra("username", UserIdName);
                                intent.putExtra("photo", profileLink);
                                intent.putExtra("user_msg", "Meet In Coffee Shop");
                                startActivity(intent);
                                bottom_meet_view.setVisibility(View.GONE);
                                storiesProgressView.resume();
                            }
                        },
                        1000);

            }
        });

        lets_meet_up_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Disables the meet buttons without changing which one is selected, then runs the
                // same delayed flow with a generic meet message.
                lets_meet_up.setEnabled(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);
                new android.os.Handler().postDelayed(
                        new Runnable() {
                            public void run() {

                                MeetUIClickRecordAPI(userWP_ID);


                                Intent intent = new Intent(StoryViewUIActivity.this, ChatActivity.class);
                                intent.putExtra("userid", userIDChat);
                                intent.putExtra("wp_user_id", userWP_ID);
                                intent.putExtra("username", UserIdName);
                                intent.putExtra("photo", profileLink);
                                intent.putExtra("user_msg", "Lets Meet");
                                startActivity(intent);
                                bottom_meet_view.setVisibility(View.GONE);
                                storiesProgressView.resume();
                            }
                        },
                        1000);
            }
        });


        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Closes the keyboard and pauses the stories while the send is handled.
                hideSoftKeyboard(StoryViewUIActivity.this, v);
                storiesProgressView.pause();

                // An empty box shows a toast and sends no request.
                if (!send_msg_view.getText().toString().isEmpty()) {

                    // Sends the typed text to userWP_ID using the stored credentials. mContext is
                    // inherited from BaseActivity.
                    Call<SendMessageResponse> call = APIClient.getClient(mContext).create(ApiInterface.class).sendMessage(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userWP_ID, send_msg_view.getText().toString(), "0");
                    call.enqueue(new Callback<SendMessageResponse>() {
                        @Override
                        public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {
                            if (response.isSuccessful()) {

                                // The body is read only when the call succeeds. The box is cleared
                                // and the server's message is shown when getStatus returns false.
                                if (!response.body().getStatus()) {

                                    send_msg_view.setText("");
                                    Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();

                                }

                            }
                        }


                        @Override
                        public void onFailure(Call<SendMessageResponse> call, Throwable t) {

                        }
                    });



                } else {
                    Toast.makeText(StoryViewUIActivity.this, "please enter message first", Toast.LENGTH_SHORT).show();

                }

                // Runs right after enqueue returns, so the stories resume without waiting for the
                // reply, in both the send and the empty-box cases.
                storiesProgressView.resume();
            }
        });

        share_post_view.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sharing is not possible before the stories have loaded.
                if (storeviewlist == null) {

                    return;
                }

                storiesProgressView.pause();

                // Shares the current story's post link and records the share under its attachment
                // id. share does not use the empty message argument.
                share(storeviewlist.get(counter).getId(), "", storeviewlist.get(counter).getPost_link());
                storiesProgressView.pause();

            }
        });

        // Each tap zone gets both a click listener and this touch listener. The touch listener
        // pauses the stories while held and, after a long hold, stops the click from firing.
        reverse.setOnTouchListener(onTouchListener);
        // bind skip view
        View skip = findViewById(R.id.skip);
        // A tap on the right zone hides the like animation and skips ahead, which reports onNext
        // through the listener.
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                show_img_view.setVisibility(View.GONE);
                storiesProgressView.skip();
            }
        });
        skip.setOnTouchListener(onTouchListener);

    }

    // Pauses the stories while pressed; a press longer than the limit consumes the release so no click follows.
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning false on down lets the view keep handling the gesture and still register a
            // click. For example, down at 1000 ms and up at 1700 ms gives 700 > 500, so it returns
            // true and the click is consumed. An up at 1300 ms gives 300, returns false, and the
            // tap skips or reverses.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    storiesProgressView.pause();
                    return false;
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    storiesProgressView.resume();
                    return limit < now - pressTime;
            }
            // Move, cancel and other actions pass through unhandled.
            return false;
        }
    };

    private void share(String id, String message, String profile_post_url) {

        // Records the share under type "app_share" first, then opens the system chooser with
        // profile_post_url as plain text.
        getShareRecordData(id, "app_share");

        if ((profile_post_url == null || profile_post_url.equalsIgnoreCase("") || profile_post_url.equalsIgnoreCase("false"))) {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "TravPlans");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, profile_post_url);
            startActivity(Intent.createChooser(sharingIntent, "Share your plan"));

        } else {

            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "TravPlans");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, profile_post_url);
            startActivity(Intent.createChooser(sharingIntent, "Share your plan"));

        }

    }

    /**
     * Called by the progress view when a segment ends or is skipped. The story list may still be
     * null if the progress view somehow runs before loading, hence the check.
     */
    @Override
    public void onNext() {

        show_img_view.setVisibility(View.GONE);

        if (storeviewlist != null) {
            try {

                // Pre-increment moves counter first, so it names the story now on screen; for
                // example, 0 becomes 1 and story 1 is shown. An index past the end throws here and
                // is caught.
                showStory(storeviewlist.get(++counter).getUrl());

            } catch (Exception e) {

            }


        }

    }

    /**
     * Shows one story: a URL containing ".mp4" plays in the video view with an 8000 ms bar, any
     * other URL loads into the image view with a 3000 ms bar.
     */
    private void showStory(String mydata) {
        if (mydata.contains(".mp4")) {
            image.setVisibility(View.GONE);
            mainVideo.setVisibility(View.VISIBLE);
            // Reuses the single video view; only the URI changes between stories.
            mainVideo.setVideoURI(Uri.parse(mydata));
            mainVideo.requestFocus();
            mainVideo.start();
            storiesProgressView.setStoryDuration(8000L);
        } else {
            // Stops any playing video before switching to the image view, so audio from the
            // previous story does not continue under an image.
            mainVideo.stopPlayback();
            mainVideo.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);

            Glide
                    .with(this)
                    .load(mydata)
                    .placeholder(R.drawable.profile)
                    .error(
                            Glide
                                    .with(this)
                                    .load("anotherImageURL")
                    ).into(image);
            storiesProgressView.setStoryDuration(3000L);
        }
    }

    @Override
    public void onPrev() {

        // Hides the like animation whenever the story changes backwards.
        show_img_view.setVisibility(View.GONE);

        // At the first story there is nothing to go back to, so counter stays 0 and nothing
        // changes.
        if ((counter - 1) < 0) return;
        if (storeviewlist != null) {
            try {

                // Pre-decrement moves counter first; for example, 2 becomes 1 and story 1 is shown
                // again.
                showStory(storeviewlist.get(--counter).getUrl());

            } catch (Exception e) {

            }


        }

    }

    /**
     * Called after the last segment finishes. It hides the like animation, returns to MainActivity
     * and finishes the viewer.
     */
    @Override
    public void onComplete() {
        show_img_view.setVisibility(View.GONE);

        Intent intent = new Intent(StoryViewUIActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Lets the progress view release its resources before super.onDestroy tears down the
        // activity.
        storiesProgressView.destroy();
        super.onDestroy();
    }

}
