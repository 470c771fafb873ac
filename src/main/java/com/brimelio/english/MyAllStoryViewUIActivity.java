/*
 * Plays one user's story post as a sequence of attachments. onCreate reads the post id from the
 * launching intent, fetches the post, copies its attachments into storeviewlist, fills the author
 * header and shows the attachment at counter as a video or an image. It then registers this
 * activity as the progress bar's listener. counter is the shared cursor into storeviewlist: onNext
 * and onPrev move it and call showStory, and onComplete closes the screen. Touch and click
 * handlers on the reverse and skip areas drive the progress bar, while the like, message and share
 * buttons call the API with either the current attachment's id or the author data kept from the
 * response.
 */
package com.brimelio.english;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.SendMessageResponse;
import com.brimelio.english.Model.storey.AllStoryView.AllStoryViewResultResponse;
import com.brimelio.english.Model.storey.MyAllstories.AttachmentStoryItem;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.shts.android.storiesprogressview.StoriesProgressView;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements StoriesListener so the progress view can call onNext, onPrev and onComplete on this
 * screen once onCreate has registered it.
 */
public class MyAllStoryViewUIActivity extends BaseActivity implements StoriesProgressView.StoriesListener {
    public SharedPrefrences prefrences;
    /**
     * Stays null until the first successful response with a non-empty attachment list, so the like
     * and share handlers return early while it is null.
     */
    public List<AttachmentStoryItem> storeviewlist;
    /**
     * Time in milliseconds of the last touch-down or message-field focus; compared with limit on
     * touch-up to tell a hold from a tap.
     */
    public long pressTime = 0L;
    public long limit = 500L;
    public ImageView meet_view_ui;
    public ImageView like_story_post;
    public ImageView share_post_view;
    public ImageView imgSend;
    public TextView edtUser_post_time;
    public TextView edtUserName;
    public EditText send_msg_view;
    public RelativeLayout view_new_like_effect;
    public ImageView view_like_img_dynamic;
    public CircleImageView user_profile_img;
    private ImageView image;
    public VideoView mainVideo;
    private ImageView imagecalcel;
    /**
     * Index into storeviewlist of the attachment on screen, starting at 0; only onNext and onPrev
     * change it.
     */
    private int counter = 0;
    private GifImageView show_img_view;
    private StoriesProgressView storiesProgressView;
    private String post_feed_id, UserIdView;
    private String userIDChat, userWP_ID, UserIdName, profileLink;
    /**
     * Shared by the reverse and skip areas. ACTION_DOWN returns false so the click can still fire.
     * ACTION_UP returns true only when the press lasted longer than limit, which consumes the
     * event so a hold does not also run onClick. Example: down at 1000 and up at 1700 gives 700 >
     * 500, so true and no click; up at 1300 gives 300, so false and the click runs.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    pressTime = System.currentTimeMillis();
                    storiesProgressView.c();
                    return false;
                case MotionEvent.ACTION_UP:
                    long now = System.currentTimeMillis();
                    storiesProgressView.d();
                    return limit < now - pressTime;
            }
            return false;
        }
    };

    /**
     * Compresses the bitmap as PNG, where the quality argument of 100 has no effect because PNG is
     * lossless, then Base64-encodes it with the DEFAULT flags, which wrap the output into lines.
     */
    private String bitmapToString(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] b = baos.toByteArray();
        String encodedImageString = Base64.encodeToString(b, Base64.DEFAULT);
        return encodedImageString;
    }


    /**
     * Decodes the Base64 text and writes the bytes to a new PNG file in the cache directory, named
     * with the current time in milliseconds. On IOException the stack trace is printed and the
     * File is still returned, possibly empty or never created.
     */
    private File convertStringToByteToFile(String stringImage) {
        File file = new File(getCacheDir(), "Sibi" + System.currentTimeMillis() + ".png");
        try {
            file.createNewFile();
            FileOutputStream fo = new FileOutputStream(file);
            byte[] decodedString = Base64.decode(stringImage, Base64.DEFAULT);
            fo.write(decodedString);
            fo.flush();
            fo.close();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return file;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size: the background goes in
     * first, or a white fill when there is none, and then the view on top. A view with zero width
     * or height makes createBitmap throw.
     */
    private Bitmap getBitmapFromImgView(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(c);
        } else {
            c.drawColor(Color.WHITE);
        }
        v.draw(c);
        return returnedBitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.storyview_ui_design);

        // Created before any request because every API call takes the stored username and token.
        prefrences = new SharedPrefrences(this);
        // If there are no extras, post_feed_id stays null and is sent as null in the request
        // below.
        if (getIntent().getExtras() != null) {
            post_feed_id = getIntent().getStringExtra("post_feed_id");
            UserIdView = getIntent().getStringExtra("user_id");
        }
        view_new_like_effect = (RelativeLayout) findViewById(R.id.view_new_like_effect);
        view_like_img_dynamic = (ImageView) findViewById(R.id.view_like_img_dynamic);
        meet_view_ui = (ImageView) findViewById(R.id.meet_view_ui);
        user_profile_img = (CircleImageView) findViewById(R.id.user_profile_img);
        edtUserName = (TextView) findViewById(R.id.edtUser_post_time);
        edtUser_post_time = (TextView) findViewById(R.id.edtUser_post_time);
        storiesProgressView = (StoriesProgressView) findViewById(R.id.stories);
        show_img_view = (GifImageView) findViewById(R.id.show_img_view);
        send_msg_view = (EditText) findViewById(R.id.send_msg_view);
        share_post_view = (ImageView) findViewById(R.id.share_post_view);
        imgSend = (ImageView) findViewById(R.id.imgSend);
        like_story_post = (ImageView) findViewById(R.id.like_story_post);
        imagecalcel = (ImageView) findViewById(R.id.imagecalcel);
        image = (ImageView) findViewById(R.id.image);
        mainVideo = findViewById(R.id.mainVideo);

        // Retrofit delivers this callback on the main thread, so the views can be updated directly
        // inside it.
        APIClient.getClient(this).create(ApiInterface.class).getFeedidStoryViewResultList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                post_feed_id).enqueue(
                new Callback<AllStoryViewResultResponse>() {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void onResponse
                            (@NonNull Call<AllStoryViewResultResponse> call,
                             @NonNull Response<AllStoryViewResultResponse> response) {
                        if (response.isSuccessful()) {
                            try {
                                // Only a non-empty attachment list is handled; an empty or null
                                // list leaves the screen blank and the progress listener unset.
                                if (response.body().getData().getPost_data().getAttachment() != null && !response.body().getData().getPost_data().getAttachment().isEmpty()) {
                                    try {
                                        // Reuses the existing list and clears it before adding the
                                        // new attachments, so repeated responses never stack
                                        // duplicates.
                                        if (storeviewlist == null)
                                            storeviewlist = new ArrayList<>();
                                        storeviewlist.clear();
                                        storeviewlist.addAll(response.body().getData().getPost_data().getAttachment());
                                        try {
                                            // A failed photo load falls back to the user drawable,
                                            // and any exception is swallowed so the header cannot
                                            // stop the story from showing.
                                            Glide.with(MyAllStoryViewUIActivity.this).load(response.body().getData().getUser_detail().getProfile_photo()).error(R.drawable.user).into(user_profile_img);
                                        } catch (Exception ee) {
                                        }
                                        // These values are kept for later use by the chat button,
                                        // the profile tap and the send-message request.
                                        userWP_ID = response.body().getData().getUser_detail().getWp_user_id();
                                        userIDChat = response.body().getData().getUser_detail().getWp_user_id();
                                        UserIdName = response.body().getData().getUser_detail().getDisplay_name();
                                        profileLink = response.body().getData().getUser_detail().getProfile_photo();

                                        edtUserName.setText(response.body().getData().getUser_detail().getDisplay_name());
                                        // One progress segment for each attachment, so the count
                                        // must match storeviewlist.
                                        storiesProgressView.setStoriesCount(storeviewlist.size());
                                        // Media type is decided only by a ".mp4" substring
                                        // anywhere in the URL. For example, "clip.mp4?x=1" is
                                        // played as video, and any other URL is loaded as an
                                        // image.
                                        if (storeviewlist.get(counter).getUrl().contains(".mp4")) {
                                            try {
                                                mainVideo.setVisibility(View.VISIBLE);
                                                image.setVisibility(View.GONE);
                                                MediaController mc = new MediaController(MyAllStoryViewUIActivity.this);
                                                mc.setAnchorView(mainVideo);
                                                Uri uri = Uri.parse(storeviewlist.get(counter).getUrl());
                                                mainVideo.setMediaController(mc);
                                                mainVideo.setVideoURI(uri);
                                                mainVideo.requestFocus();
                                                mainVideo.start();
                                                // For video, the progress bar is configured only
                                                // after the player is prepared, with 8000 ms per
                                                // segment. The image branch below does the same
                                                // immediately with 4000 ms.
                                                mainVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                                    @Override
                                                    public void onPrepared(MediaPlayer mediaPlayer) {
                                                        storiesProgressView.setStoryDuration(8000L);
                                                        storiesProgressView.g(counter);
                                                        storiesProgressView.setStoriesListener(MyAllStoryViewUIActivity.this);
                                                    }
                                                });
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            try {
                                                mainVideo.setVisibility(View.GONE);
                                                image.setVisibility(View.VISIBLE);
                                                // If the attachment fails to load, Glide tries the
                                                // literal string "anotherImageURL" as a fallback
                                                // source.
                                                Glide.with(MyAllStoryViewUIActivity.this).load(storeviewlist.get(counter).getUrl()).error(Glide.with(MyAllStoryViewUIActivity.this).load("anotherImageURL")).into(image);
                                                storiesProgressView.setStoryDuration(4000L);
                                                storiesProgressView.g(counter);
                                                storiesProgressView.setStoriesListener(MyAllStoryViewUIActivity.this);
                                            } catch (Exception ee) {
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } catch (Exception er) {
                                er.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<AllStoryViewResultResponse> call, Throwable t) {
                        // Runs only for transport failures; an unsuccessful HTTP response is
                        // ignored silently in onResponse.
                        Toast.makeText(MyAllStoryViewUIActivity.this, "Unable to load story", Toast.LENGTH_LONG).show();
                    }
                });
        // Tapping the reverse area hides the like animation before calling e() on the progress
        // view; the same view also gets onTouchListener further down.
        View reverse = findViewById(R.id.reverse);
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show_img_view.setVisibility(View.GONE);
                storiesProgressView.e();
            }
        });
        imagecalcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        meet_view_ui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // userid carries the author's wp_user_id from the response, while wp_user_id
                // carries the user_id extra this screen was started with.
                Intent intent = new Intent(MyAllStoryViewUIActivity.this, ChatActivity.class);
                intent.putExtra("userid", userIDChat);
                intent.putExtra("wp_user_id", UserIdView);
                intent.putExtra("username", UserIdName);
                intent.putExtra("photo", profileLink);
                intent.putExtra("user_msg", "Let's Travel Together");
                startActivity(intent);
            }
        });
        user_profile_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's timeline and finishes this screen, so going back does not
                // return to the story.
                Intent intent = new Intent(MyAllStoryViewUIActivity.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", userWP_ID);
                startActivity(intent);
                finish();
            }
        });
        // Focusing the message field records pressTime and calls c() on the progress view; losing
        // focus does nothing here.
        send_msg_view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    pressTime = System.currentTimeMillis();
                    storiesProgressView.c();
                    storiesProgressView.stopNestedScroll();
                }
            }
        });

        like_story_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps before the attachments have loaded, since counter indexes
                // storeviewlist.
                if (storeviewlist == null) return;
                // The like animation stays visible until onNext, onPrev, onComplete or a tap on
                // the reverse area hides it.
                show_img_view.setImageResource(R.drawable.like_view_animation);
                show_img_view.setVisibility(View.VISIBLE);
                // Likes the attachment currently at counter, using its own id rather than
                // post_feed_id.
                APIClient.getClient(MyAllStoryViewUIActivity.this).create(ApiInterface.class).likePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                        storeviewlist.get(counter).getId()).enqueue(
                        new Callback<LikePosttResponse>() {
                            @Override
                            public void onResponse
                                    (@NonNull Call<LikePosttResponse> call,
                                     @NonNull Response<LikePosttResponse> response) {
                                if (response.isSuccessful()) {
                                    // Only a status string equal to "1", ignoring case, produces
                                    // the toast; any other status gives no feedback.
                                    if (response.body().getData().getStatus().equalsIgnoreCase("1")) {
                                        Toast.makeText(MyAllStoryViewUIActivity.this, "Post Liked Successfully", Toast.LENGTH_LONG).show();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<LikePosttResponse> call, Throwable t) {
                            }
                        });

            }
        });
        imgSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard and calls c() before the request; d() at the end runs right
                // after enqueuing, without waiting for the reply.
                hideSoftKeyboard(MyAllStoryViewUIActivity.this, v);
                storiesProgressView.c();
                // Only a completely empty field is rejected; whitespace-only text is still sent.
                if (!send_msg_view.getText().toString().isEmpty()) {
                    // The recipient is userWP_ID from the story response, which is still null if
                    // the story has not loaded.
                    APIClient.getClient(mContext).create(ApiInterface.class).sendMessage(prefrences.getUserData().getUsername(),
                            prefrences.getUserData().getToken(),
                            userWP_ID,
                            send_msg_view.getText().toString(),
                            "0"
                    ).enqueue(
                            new Callback<SendMessageResponse>() {
                                @Override
                                public void onResponse
                                        (@NonNull Call<SendMessageResponse> call,
                                         @NonNull Response<SendMessageResponse> response) {
                                    if (response.isSuccessful()) {
                                        // The field is cleared and the server message shown only
                                        // when getStatus() returns false.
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
                    Toast.makeText(MyAllStoryViewUIActivity.this, "please enter message first", Toast.LENGTH_SHORT).show();
                }
                storiesProgressView.d();
            }
        });

        share_post_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the current attachment's id and post link, bracketed by c() and d() on
                // the progress view.
                if (storeviewlist == null) return;
                storiesProgressView.c();
                share(storeviewlist.get(counter).getId(), "", storeviewlist.get(counter).getPost_link());
                storiesProgressView.d();
            }
        });


        reverse.setOnTouchListener(onTouchListener);
        View skip = findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storiesProgressView.f();
            }
        });
        // skip has both a click listener and the shared touch listener, so a hold longer than
        // limit suppresses f().
        skip.setOnTouchListener(onTouchListener);
    }

    /**
     * Uses the window token of the given view, so it works for any view attached to the activity's
     * window.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

    }

    /**
     * Sends a share record without waiting for the result; both a successful response and a
     * failure are ignored.
     */
    private void getShareRecordData(String postID, String postType) {
        APIClient.getClient(this).create(ApiInterface.class)
                .getShareRecordDataAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postID, postType)
                .enqueue(new retrofit2.Callback<ReportModel>() {
                    @Override
                    public void onResponse
                            (Call<ReportModel> call,
                             Response<ReportModel> response) {

                        try {
                            if (response.isSuccessful()) {

                            }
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
     * Records the share with type "app_share" first. In either branch it then opens a chooser for
     * a plain-text ACTION_SEND whose text is website_link and whose subject is a fixed string.
     */
    private void share(String plan_id, String msg, String website_link) {
        getShareRecordData(plan_id, "app_share");
        if (website_link == null || website_link.equalsIgnoreCase("") || website_link.equalsIgnoreCase("false")) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
            sendIntent.putExtra(Intent.EXTRA_TEXT, website_link);
            startActivity(Intent.createChooser(sendIntent, "Share your plan"));
        } else {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
            sendIntent.putExtra(Intent.EXTRA_TEXT, website_link);
            startActivity(Intent.createChooser(sendIntent, "Share your plan"));
        }

    }

    @Override
    public void onDestroy() {
        // Calls b() on the progress view and stops video playback before the superclass tears down
        // the activity.
        storiesProgressView.b();
        mainVideo.stopPlayback();
        super.onDestroy();
    }

    @Override
    public void onNext() {
        show_img_view.setVisibility(View.GONE);
        if (storeviewlist != null) {
            try {
                // counter is pre-incremented before the lookup. Past the last item, get throws,
                // the exception is swallowed, and counter is left one beyond the last index.
                showStory(storeviewlist.get(++counter).getUrl());
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads the story at url into both image views, and plays it in the video view when it is a
     * video.
     */
    private void showStory(String url) {
        // Both loads show the profile drawable as a placeholder; the second copy of the media goes
        // into view_like_img_dynamic.
        Glide.with(MyAllStoryViewUIActivity.this).load(url).placeholder(R.drawable.profile).error(
                Glide.with(MyAllStoryViewUIActivity.this).load("anotherImageURL")).into(image);
        Glide.with(MyAllStoryViewUIActivity.this).load(url).placeholder(R.drawable.profile).error(
                Glide.with(MyAllStoryViewUIActivity.this).load("anotherImageURL")).into(view_like_img_dynamic);
        if (url.contains(".mp4")) {
            image.setVisibility(View.GONE);
            mainVideo.setVisibility(View.VISIBLE);
            // Clears the prepared listener set in onCreate so that preparing a later video does
            // not reset the progress bar's duration and position again.
            mainVideo.setOnPreparedListener(null);
            mainVideo.setVideoURI(Uri.parse(url));
            mainVideo.start();
        } else {
            // Stops any playing video before an image is shown, so its audio does not continue
            // behind the image.
            mainVideo.stopPlayback();
            mainVideo.setVisibility(View.GONE);
            image.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPrev() {
        show_img_view.setVisibility(View.GONE);

        // At the first attachment, counter stays at 0 and nothing is redrawn.
        if ((counter - 1) < 0) return;

        if (storeviewlist != null) {
            try {
                // counter is pre-decremented, and the guard above keeps it at 0 or more.
                showStory(storeviewlist.get(--counter).getUrl());

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onComplete() {
        // Runs after the last segment finishes and closes the viewer.
        show_img_view.setVisibility(View.GONE);
        finish();
    }

    /**
     * Left empty because all view setup happens in onCreate.
     */
    @Override
    public void initComponent() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void initData() {

    }

}
