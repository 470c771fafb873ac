package com.brimelio.english.fragment;

import an.g0;
import an.r0_2;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.bumptech.glide.c_2;
import com.bumptech.glide.q_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.internal.measurement.a_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.SearchPeopleAdapter;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Adapter.VideoPlayerDetailsAdapter;
import com.brimelio.english.Adapter.VideoSubCommentAdapter;
import com.brimelio.english.Model.ProfileUploadSuccess;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.searchPeopleModel.UserResult;
import com.brimelio.english.R;
import com.brimelio.english.Session.Application;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.AppUtils;
import com.brimelio.english.utils.FileDownloadListener;
import com.brimelio.english.utils.ProgressRequestBody;

import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import g4.p_2;
import m8.a1_2;
import m8.c1_2;
import m8.d1_2;
import m8.e1_2;
import m8.g1_2;
import m8.h1_2;
import m8.m0_2;
import m8.n1_2;
import m8.o0_2;
import m8.q1_2;
import m8.w1_2;

import m9.h0_2;
import m9.t0_2;

import u4.i_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that plays the videos in dataVideos, opens a bottom comment dialog for a video and
 * uploads sponsored posts. It registers itself as a player listener and as the callback for the
 * comment adapters, downloads and upload progress.
 */
public class VideoPlayerFragment extends Fragment implements q3.m_2, d1_2, VideoPlayerDetailsAdapter.Listener, VideoCommentAdapter.OnCommentPost, VideoSubCommentAdapter.OnSubCommentPost, FileDownloadListener, ProgressRequestBody.UploadCallbacks {
    public RecyclerView rvComment;
    public TextView tvCount;
    public TextView tvComment;
    public ImageView iv_back, iv_more, iv_send, dot;
    public TextView tv_comment_text, tv_add_comment;
    public TextView tv_like, tv_dislike, tv_name, tv_time, tv_reply_count;
    public EditText add_txt_post_content;
    public CircleImageView cv_user;
    public LinearLayout bottom_popup_process_update, bottom_popup_gift_send, bottom_popup_menu, bottom_popup_payment, bottom_popup_payment_options;
    public SwipeRefreshLayout swipe_comment, swipe_sub_comment;
    public RecyclerView rv_sub_comment;
    public LinearLayout lout_reply;
    public Dialog mainCommetDailog;
    /**
     * Static, so every instance of this fragment shares it. Set_Player finds rows through it.
     */
    public static LinearLayoutManager layoutManager;
    public static SharedPrefrences prefrences;
    public q1_2 player;
    public Context context;
    public ArrayList<VideoResponseModel.DataVideo> dataVideos = new ArrayList<>();
    public q1_2 privious_player;
    private aa.k_2 mediaDataSourceFactory;
    public LinearLayout progressbarLayout;
    public LinearLayout lout_main_comment, lout_sub_comment;
    private ProgressBar progressBar;
    public FloatingActionButton fb_video;
    /**
     * Checked only on the ready transition, not on playback end.
     */
    private boolean canSeeAds = true;
    public ArrayList<UserResult> arraylistpeople = new ArrayList<>();
    /**
     * Counts ready transitions between ad checks; see onPlaybackStateChanged for the cycle.
     */
    private int videoWatchCount = 0;
    public SearchPeopleAdapter searchPeopleAdapter;
    public VideoSubCommentAdapter videoSubCommentAdapter;
    public int check_pause_video;
    public String post_id_View = "";
    public String priceViewlikeCount;



    /**
     * Runtime permission requests exist only from API 23 (M). On older devices the positive button
     * only closes the dialog.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(AppUtils.PERMISSIONS, AppUtils.REQUEST_PERMISSION);
                }
                dialog.cancel();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * Posts the typed content plus the chosen file as a sponsored post. priceViewlikeCount is sent
     * unchanged as sponsered_amount, so it must be set before this runs.
     */
    private void uploadProfileImage(File originalFile_photo, View view) {
        progressBar.setVisibility(View.VISIBLE);
        HashMap<String, r0_2> map = new HashMap<>();
        map.put("username", getRequetBody(prefrences.getUserData().getUsername()));
        map.put("token", getRequetBody(prefrences.getUserData().getToken()));
        map.put("post_content", getRequetBody(add_txt_post_content.getText().toString()));
        map.put("sponser", getRequetBody("1"));
        map.put("sponsered_amount", getRequetBody(priceViewlikeCount));

        // Progress goes to the host activity, which must implement UploadCallbacks, or the cast
        // throws before any request is made.
        ProgressRequestBody fileBody_photo = new ProgressRequestBody(originalFile_photo, (ProgressRequestBody.UploadCallbacks) getActivity());
        g0 filePart = g0.b("photo_or_video", originalFile_photo.getName(), fileBody_photo);

        Call<ProfileUploadSuccess> call = APIClient.getClient(context).create(ApiInterface.class).uploadImageEndormentPostAPI(
                filePart, (HashMap<String, r0_2>) map
        );
        call.enqueue(new Callback<ProfileUploadSuccess>() {
            @Override
            public void onResponse(Call<ProfileUploadSuccess> call, Response<ProfileUploadSuccess> response) {
                try {
                    if (response.isSuccessful()) {
                        String username = prefrences.getUserData().getUsername();
                        String token = prefrences.getUserData().getToken();
                        // The returned post id is kept in post_id_View. On success only the
                        // payment options panel is left visible.
                        post_id_View = response.body().getPost_id();
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(getActivity(), response.body().getMsg() + " ", Toast.LENGTH_SHORT).show();
                        bottom_popup_menu.setVisibility(View.GONE);
                        bottom_popup_payment.setVisibility(View.GONE);
                        bottom_popup_gift_send.setVisibility(View.GONE);
                        bottom_popup_process_update.setVisibility(View.GONE);
                        fb_video.setVisibility(View.GONE);
                        bottom_popup_payment_options.setVisibility(View.VISIBLE);

                    } else {
                        bottom_popup_menu.setVisibility(View.GONE);
                        bottom_popup_payment.setVisibility(View.GONE);
                        bottom_popup_gift_send.setVisibility(View.GONE);
                        bottom_popup_process_update.setVisibility(View.GONE);
                        fb_video.setVisibility(View.GONE);
                        bottom_popup_payment_options.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileUploadSuccess> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Safe to call when no player exists yet; it does nothing then.
     */
    public void Privious_Player() {
        if (privious_player != null) {
            privious_player.d.c0(this);
            privious_player.X();
        }
    }
    /**
     * Builds a new player for the row at pos and binds it to that row's PlayerView. Any exception,
     * including pos outside dataVideos, is only printed, and the method stops wherever it failed.
     */
    public void Set_Player(int pos) {
        try {
            String proxyUrl;
            h0_2 videoSource;
           final VideoResponseModel.DataVideo video = dataVideos.get(pos);
            // Playback goes through the proxied URL, while the duration probe below opens the raw
            // attachment URL directly.
            proxyUrl = Application.getProxy(getActivity()).c(video.metaVideo.getAttachmentUrl());
            aa.u_2 dataSourceFactory = new aa.u_2(getActivity(), ba.a0_2.t(getActivity()));
            mediaDataSourceFactory = dataSourceFactory;
            videoSource = new m9.g0(dataSourceFactory).a(m0_2.a(proxyUrl));
            m9.f_2 mediaSourceHelper = new m9.f_2(mediaDataSourceFactory);
            n1_2 playerCompatActivity = new n1_2(getActivity());
            pl.g_2.g(!playerCompatActivity.r);
            player = playerCompatActivity.a();
            // Prepare the player with the source.
            player.b0(videoSource);
            player.a();
            player.x(2);
            // Two listeners are added: this fragment, which Privious_Player removes with c0(this),
            // and the anonymous one below, which holds the ad logic.
            player.d.S(this);
            player.d.S(new d1_2() {
                @Override
                public void onTimelineChanged(w1_2 timeline, int reason) {

                }

                @Override
                public void onTracksChanged(t0_2 trackGroupArray, y9.q_2 trackSelections) {

                }

                @Override
                public void onPlaybackParametersChanged(a1_2 parameters) {

                }

                @Override
                public void onIsLoadingChanged(boolean isLoading) {

                }

                @Override
                public void onMediaItemTransition(m0_2 mediaItem, int reason) {

                }

                @Override
                public void onMediaMetadataChanged(o0_2 mediaMetadata) {

                }

                // The numbers follow ExoPlayer's Player state values: 1 idle, 2 buffering, 3
                // ready, 4 ended. A clip that stalls and resumes reaches ready again, so one video
                // can count more than once.
                @Override
                public void onPlaybackStateChanged(int state) {
                    switch (state) {
                        // player is read from the field when the event arrives, so this acts on
                        // the player Set_Player created last, not necessarily the one that raised
                        // the event.
                        case 1:
                            m8.e playerControl = player;
                            if (playerControl != null) playerControl.P();
                            break;
                        case 2:
                            Log.d("info", "buffering");
                            break;
                        // Ads come on the sixth ready event and then on every fifth. From 0 the
                        // count goes 1, 2, 3, 4, 5. The next ready sees 5, calls prepareAds() if
                        // canSeeAds is set and restarts at 1. After that, 2 to 5 follow and the
                        // fifth ready from there triggers again.
                        case 3:
                            if (videoWatchCount >= 5) {
                                if (canSeeAds) {
                                    Log.d("info", "showing ads");
                                    prepareAds();
                                } else {
                                    Log.d("info", "cannot see ads");
                                }
                                videoWatchCount = 1;
                            } else {
                                videoWatchCount++;
                                Log.d("info", "position " + videoWatchCount);
                            }
                            break;
                        // On end the count restarts at 0, not 1, whether or not ads were shown.
                        // This branch calls prepareAds() at 5 or more without checking canSeeAds.
                        case 4:
                            if (videoWatchCount >= 5) {
                                Log.d("info", "showing ads");
                                prepareAds();
                            } else {
                                Log.d("info", "cannot see ads");
                            }
                            videoWatchCount = 0;
                            break;
                    }

                }

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {

                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {

                }

                @Override
                public void onRepeatModeChanged(int repeatMode) {

                }

                @Override
                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

                }

                @Override
                public void onPlayerError(m8.y0_2 error) {

                }

                @Override
                public void onPlayerErrorChanged(m8.y0_2 error) {

                }

                @Override
                public void onPositionDiscontinuity(g1_2 oldPosition, g1_2 newPosition, int reason) {

                }


                @Override
                @Deprecated
                public void onSeekProcessed() {

                }

                @Override
                public void onEvents(h1_2 player, e1_2 events) {

                }

                @Override
                public void onAvailableCommandsChanged(c1_2 availableCommands) {

                }

                @Override
                @Deprecated
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

                }

                @Override
                @Deprecated
                public void onLoadingChanged(boolean isLoading) {

                }

                public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPosition) {

                }

                public void onPlaylistMetadataChanged(o0_2 playlistMetadata) {

                }

                @Override
                @Deprecated
                public void onPositionDiscontinuity(int reason) {

                }

                public void onSeekBackIncrementChanged(long seekBackIncrement) {

                }

                public void onSeekForwardIncrementChanged(long seekForwardIncrement) {

                }

                @Override
                @Deprecated
                public void onStaticMetadataChanged(List metadataList) {

                }
            });


            // Returns null when the row is not currently laid out. Then the player is built and
            // prepared but not attached, the click API is not called and privious_player keeps its
            // old value.
            View itemView = layoutManager.findViewByPosition(pos);
            if (itemView != null) {
                PlayerView video_player_view = itemView.findViewById(R.id.video_player_view);
                LinearLayout view_result_loading = itemView.findViewById(R.id.view_result_loading);
                video_player_view.setPlayer(player);
                callVideoClickApi(dataVideos.get(pos).getID());
                player.q(true);
                // Recorded so Privious_Player can detach this fragment from it and call X() before
                // the next one is built.
                privious_player = player;
                if (privious_player.N()) {
                    progressBar.setVisibility(View.GONE);
                    // MediaPlayer.getDuration() is in milliseconds. A 25000 ms clip (25 s) shows
                    // view_result_loading, while exactly 20000 ms hides it.
                    MediaPlayer mp = MediaPlayer.create(getActivity(), Uri.parse(video.metaVideo.getAttachmentUrl()));
                    int duration = (mp.getDuration());
                    if (duration > 20000) {
                        view_result_loading.setVisibility(View.VISIBLE);
                    } else {
                        view_result_loading.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                // A value of 2 reverses the q(true) above for this one call only. It is then set
                // to 1, so later calls are unaffected until 2 is set again.
                if (check_pause_video == 2) {
                    player.q(false);
                    check_pause_video = 1;
                }
                // onTouch returns true for every event, which keeps ACTION_DOWN consumed so the
                // detector receives the rest of the gesture. All tap handling on the player view
                // therefore has to go through the detector.
                video_player_view.setOnTouchListener(new View.OnTouchListener() {
                    private GestureDetector gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                            super.onFling(e1, e2, velocityX, velocityY);
                            double deltaX = Math.abs(e1.getX() - e2.getX());
                            return true;
                        }

                        @Override
                        public boolean onSingleTapUp(MotionEvent e) {
                            super.onSingleTapUp(e);
                            if (!video_player_view.c()) {
                                video_player_view.h(video_player_view.g());

                            }
                            return true;
                        }

                        // The check reads player but acts on privious_player. Both are read from
                        // the fields at tap time.
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            if (!player.f()) {
                                privious_player.q(true);
                            }
                            return super.onDoubleTap(e);
                        }

                        @Override
                        public void onLongPress(MotionEvent e) {
                            super.onLongPress(e);
                        }
                    });

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens a full-width dialog anchored to the bottom for one video's comments. The view fields
     * and mainCommetDailog are overwritten on each call, so they refer to the latest dialog.
     */
    public void commentBox(VideoResponseModel.DataVideo dataVideo) {
        FragmentActivity activity = getActivity();
        final Dialog dialog = new Dialog(activity, R.style.YourCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.comment_dialog);
        mainCommetDailog = dialog;

        RelativeLayout rlCount = dialog.findViewById(R.id.rl_count);
        tvCount = dialog.findViewById(R.id.tv_count);
        dot = dialog.findViewById(R.id.dot);
        tvComment = dialog.findViewById(R.id.tv_comment);

        ImageView iv_close = dialog.findViewById(R.id.iv_close);
        ImageView iv_close1 = dialog.findViewById(R.id.iv_close1);
        EditText tv_add_comment_main = dialog.findViewById(R.id.tv_add_comment_main);
        CircleImageView cv_mine_sub = dialog.findViewById(R.id.cv_mine_sub);
        CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
        swipe_comment = dialog.findViewById(R.id.swipe_comment);
        swipe_sub_comment = dialog.findViewById(R.id.swipe_sub_comment);
        lout_main_comment = dialog.findViewById(R.id.lout_main_comment);
        lout_sub_comment = dialog.findViewById(R.id.lout_sub_comment);
        progressbarLayout = dialog.findViewById(R.id.progressbarLayout);

        rv_sub_comment = dialog.findViewById(R.id.rv_sub_comment);
        tv_name = dialog.findViewById(R.id.tv_name);
        iv_send = dialog.findViewById(R.id.iv_send);
        cv_user = dialog.findViewById(R.id.cv_user);
        tv_time = dialog.findViewById(R.id.tv_time);
        tv_comment_text = dialog.findViewById(R.id.tv_comment_text);
        tv_like = dialog.findViewById(R.id.tv_like);
        tv_dislike = dialog.findViewById(R.id.tv_dislike);
        tv_reply_count = dialog.findViewById(R.id.tv_reply_count);
        iv_back = dialog.findViewById(R.id.iv_back);
        iv_more = dialog.findViewById(R.id.iv_more);
        tv_add_comment = dialog.findViewById(R.id.tv_add_comment);
        lout_reply = dialog.findViewById(R.id.lout_reply);

        ((q_2) ((q_2) a_2.g(R.drawable.user, a_2.h(prefrences, c_2.i(getActivity())))
                .diskCacheStrategy(p_2.b))
                .skipMemoryCache(true))
                .into(cv_mine_sub);

        ((q_2) ((q_2) a_2.h(prefrences, c_2.i(getActivity()))
                .apply(new i_2().error(R.drawable.user))
                .diskCacheStrategy(p_2.b))
                .skipMemoryCache(true))
                .into(cv_mine);



        // The lists start hidden behind the progress layout. Nothing in this method shows them
        // before the comment fetch.
        iv_send.setVisibility(View.VISIBLE);
        progressbarLayout.setVisibility(View.VISIBLE);
        lout_main_comment.setVisibility(View.GONE);
        lout_sub_comment.setVisibility(View.GONE);
        rvComment = dialog.findViewById(R.id.rv_comment);
        LinearLayoutManager commentLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvComment.setLayoutManager(commentLayoutManager);
        LinearLayoutManager subCommentLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rv_sub_comment.setLayoutManager(subCommentLayoutManager);


        getCommentsApi(dataVideo.getID(), tvCount, dot, tvComment, dataVideo);
        // A new reply adapter is bound to this video's ID each time the dialog opens.
        videoSubCommentAdapter = new VideoSubCommentAdapter(getActivity(), prefrences.getUserData(), dataVideo.getID(), this);

        // The send handler and text listeners are attached only after the input is tapped. Each
        // tap replaces the iv_send click listener.
        tv_add_comment_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListView tag_another_username = dialog.findViewById(R.id.tag_another_username);
                searchPeopleAdapter = new SearchPeopleAdapter(getActivity(), arraylistpeople);
                tag_another_username.setAdapter(searchPeopleAdapter);
                CircleImageView cv_mine = dialog.findViewById(R.id.cv_mine);
                ((q_2) ((q_2) a_2.g(R.drawable.user, a_2.h(prefrences, c_2.i(getActivity())))
                        .diskCacheStrategy(p_2.b))
                        .skipMemoryCache(true))
                        .into(cv_mine);

                iv_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is read before the field is cleared. Clearing it fires the
                        // watcher, which hides the send button.
                        addMainCommentApi(dataVideo.getID(), tv_add_comment_main.getText().toString(), tvCount, dot, tvComment, dataVideo);
                        tv_add_comment_main.setText("");
                    }
                });
                tv_add_comment_main.requestFocus();
                tv_add_comment_main.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        iv_send.setVisibility(View.GONE);
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        iv_send.setVisibility(View.VISIBLE);
                    }

                    // Runs last on every edit, so it decides the final state: an empty field hides
                    // send, any text shows it.
                    @Override
                    public void afterTextChanged(Editable s) {
                        if (s.length() == 0) {
                            iv_send.setVisibility(View.GONE);
                        } else {
                            iv_send.setVisibility(View.VISIBLE);
                        }
                    }
                });
                tv_add_comment_main.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        // Resize mode is set only when focus is gained and is not reverted when
                        // focus is lost.
                        if (b) {
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        }

                    }
                });
            }
        });
        // A pull uses the separate refresh call rather than getCommentsApi.
        swipe_comment.setOnRefreshListener(new u2.j_2() {
            @Override
            public void onRefresh() {
                getPulltoRefreshCommentsApi(dataVideo.getID(), tvCount, dot, tvComment, dataVideo);
            }
        });

        // Returns from the reply view to the main comment list.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lout_sub_comment.setVisibility(View.GONE);
                lout_main_comment.setVisibility(View.VISIBLE);
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        iv_close1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }



}
