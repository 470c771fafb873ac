/*
 * Shows one video post passed in as JSON through the intent, plays it, and lets the user like it,
 * follow its author, read and post comments, and share the video file. onCreate binds the views
 * and, when the extra parses, setVideoInfo fills them, starts both an ExoPlayer bound to the
 * player view and a JC player on the same attachment URL, and wires the click handlers. Like,
 * follow, comment and comment-fetch actions each show the progress bar, enqueue a Retrofit call
 * carrying the stored username and token, and hide the bar in both callbacks. Sharing goes through
 * a storage permission check, a download to a fixed file, and onDownloadComplete, which opens the
 * system share chooser. The lifecycle methods pause, resume and release the ExoPlayer, so it must
 * exist before onResume runs.
 */
package com.brimelio.english;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.VideoCommentAdapter;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.VideoCommentsResponse;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;

import de.hdodenhof.circleimageview.CircleImageView;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the FileDownloadListener that DownloadManager reports to, and as the OnCommentPost
 * listener handed to VideoCommentAdapter in commentBox.
 */
public class VideoDetailActivity extends BaseActivity implements FileDownloadListener, VideoCommentAdapter.OnCommentPost {

    /**
     * Created in initPlayer. onResume, onStop and releasePlayer dereference it, so they rely on
     * setVideoInfo having run.
     */
    private SimpleExoPlayer videoPlayer;
    private Button ic_back;
    public PlayerView playerView;
    public TextView tvTime, tvLike, tvComment, tvName, tvTitle, tvFollow;
    public ImageView ivShare, ivLike, ivComment, ivClose;
    public CircleImageView cvUser;
    public JCVideoPlayerStandard jcVideoPlayerStandard;
    /**
     * Post parsed from the "video" intent extra in castViews. When it is null, no view is filled
     * and no click handler is installed.
     */
    public VideoResponseModel.DataVideo dataVideo;
    /**
     * Supplies the username and token sent with every API call in this activity.
     */
    public SharedPrefrences prefrences;

    /**
     * Replaced on each buildMediaSource call and only read there.
     */
    public DefaultDataSourceFactory dataSourceFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        castViews();

    }

    /**
     * Marks the video liked before the request completes and confirms it on a status of "1".
     * dataVideo is not updated here, so the count comes from the one the screen opened with. For
     * example, a stored count "12" with liked "0" shows 13, and a second tap still shows 13. With
     * liked "1" it stays 12.
     */
    private void callLikeApi(VideoResponseModel.DataVideo dataVideo) {
        showProgressbar();
        // The shown count is the model's stored like count, plus one unless the model already marks
        // the video liked, set before the request goes out. The success callback recomputes from the
        // same stored value. A non-numeric count throws NumberFormatException here.
        Integer pos = Integer.parseInt(dataVideo.getMetaVideo().getLikeCount());
        if (!dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("1")) {
            pos = pos + 1;
        }
        tvLike.setText(String.valueOf(pos));
        ivLike.setImageDrawable(ContextCompat.getDrawable(VideoDetailActivity.this, R.drawable.ic_love));
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<LikePosttResponse> call = apiInterface.likePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), dataVideo.getID());
        call.enqueue(new Callback<LikePosttResponse>() {
            @Override
            public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {
                if (response.isSuccessful()) {
                    // Only a data status of "1" re-applies the count and the filled heart. Any
                    // other status, or an unsuccessful HTTP response, leaves the state set before
                    // the request in place.
                    if (response.body().getData().getStatus().equalsIgnoreCase("1")) {
                        Integer pos = Integer.parseInt(dataVideo.getMetaVideo().getLikeCount());
                        if (!dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("1")) {
                            pos = pos + 1;
                        }
                        tvLike.setText(String.valueOf(pos));
                        ivLike.setImageDrawable(ContextCompat.getDrawable(VideoDetailActivity.this, R.drawable.ic_love));
                    }
                }

                hideProgressBar();
            }

            @Override
            public void onFailure(Call<LikePosttResponse> call, Throwable t) {
                // A failed request also keeps the count and icon set before the call. Only the
                // progress bar is cleared.
                hideProgressBar();


            }
        });
    }

    /**
     * Parses the post first but fills the views only after every lookup, because setVideoInfo
     * writes into all bound views and attaches handlers to them.
     */
    private void castViews() {
        prefrences = new SharedPrefrences(this);
        Gson serializer = new Gson();
        // Gson returns null for a missing extra, which the check below handles.
        dataVideo = serializer.fromJson(getIntent().getStringExtra("video"), VideoResponseModel.DataVideo.class);
        jcVideoPlayerStandard = findViewById(R.id.video_view);
        cvUser = findViewById(R.id.cv_user);
        tvLike = findViewById(R.id.tv_like);
        tvTime = findViewById(R.id.tv_time);
        tvComment = findViewById(R.id.tv_comment);
        tvName = findViewById(R.id.tv_name);
        tvTitle = findViewById(R.id.tv_title);
        tvFollow = findViewById(R.id.tv_follow);
        ivShare = findViewById(R.id.iv_share);
        ivComment = findViewById(R.id.iv_comment);
        ivLike = findViewById(R.id.iv_like);
        ivClose = findViewById(R.id.iv_close);
        playerView = findViewById(R.id.video_player_view);
        if (dataVideo != null) {
            setVideoInfo(dataVideo);
        }


    }

    /**
     * Sends a follow request for the post author with a fixed flag of "1", then updates the follow
     * label from the action string in the reply.
     */
    private void followApi(VideoResponseModel.DataVideo dataVideo) {
        showProgressbar();
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.followerRequest(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), dataVideo.getPostAuthor(), "1");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                hideProgressBar();
                if (response.isSuccessful()) {
                    // The match ignores case. "followed" sets the label and a fixed toast,
                    // "following" sets the label and toasts the server message, and any other
                    // action leaves the label unchanged.
                    if (response.body().getAction().equalsIgnoreCase("followed")) {
                        tvFollow.setText("Followed");
                        Toast.makeText(VideoDetailActivity.this, "Successfully Followed.", Toast.LENGTH_LONG).show();
                    } else if (response.body().getAction().equalsIgnoreCase("Following")) {
                        tvFollow.setText("Following");
                        Toast.makeText(VideoDetailActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {

                hideProgressBar();
            }
        });
    }

    /**
     * Posts a top-level comment on the current video, with the two trailing "0" arguments passed
     * as fixed values. The dialog is the comment sheet that the send button has already dismissed.
     */
    private void callCommentApi(VideoResponseModel.DataVideo dataVideo, String comment, Dialog dialog) {
        showProgressbar();

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), dataVideo.getID(), comment, "0", "0");
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    // On success the dialog is dismissed again, which has no effect when it is not
                    // showing, and the server message is toasted.
                    if (response.body().getSuccess() == 1) {
                        dialog.dismiss();
                        Toast.makeText(VideoDetailActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                hideProgressBar();
                // Reshows the same dialog instance, so the typed text is still in its field. This
                // is skipped while the activity is finishing, because the dialog would attach a
                // window to an activity that is going away.
                if (!isFinishing()) {
                    dialog.show();
                }
                Toast.makeText(VideoDetailActivity.this, "Could not post comment.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Wraps the URL in a progressive, single-file media source read through a default data source
     * whose user agent is the fixed string "sample".
     */
    private MediaSource buildMediaSource(String path) {
        dataSourceFactory = new DefaultDataSourceFactory(this, "sample");
        ProgressiveMediaSource.Factory mediaSourceFactory = new ProgressiveMediaSource.Factory(dataSourceFactory);
        Uri uri = Uri.parse(path);
        return mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri));

    }


    /**
     * Fills the header, counters and like icon from the model, starts playback in both players on
     * the attachment URL, and installs every click handler. All handlers capture this same model.
     */
    private void setVideoInfo(VideoResponseModel.DataVideo dataVideo) {
        RequestCreator imageRequest = Picasso.get().load(dataVideo.getAvatar());
        imageRequest.placeholder(R.drawable.user);
        imageRequest.into(cvUser, null);
        tvName.setText(dataVideo.getName());
        String desc = "\u00A9" + dataVideo.getPostContent();
        tvTitle.setText(Html.fromHtml(desc));
        tvTime.setText(dataVideo.getCreatedAtText());
        tvLike.setText(dataVideo.getMetaVideo().getLikeCount());
        // This count is the size of the comment list bundled with the post. The comment dialog
        // instead shows the count returned by the server.
        tvComment.setText(String.valueOf(dataVideo.getComments().size()));
        if (dataVideo.getMetaVideo().getLiked().equalsIgnoreCase("1")) {
            ivLike.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_love));
        } else {
            ivLike.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_love_border));
        }
        initPlayer(dataVideo.getMetaVideo().getAttachmentUrl());
        // The JC player gets the same URL and an empty title. The simulated start-button click
        // begins its playback at once, and its thumbnail is loaded afterwards with the universal
        // image loader.
        jcVideoPlayerStandard.setUp(dataVideo.getMetaVideo().getAttachmentUrl(), JCVideoPlayerStandard.SCREEN_LAYOUT_NORMAL, "");
        jcVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        jcVideoPlayerStandard.startButton.performClick();
        ImageLoader.getInstance().displayImage(dataVideo.getMetaVideo().getThumbnail(), jcVideoPlayerStandard.thumbImageView);
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Builds the share text from the short link, a fixed line, and four copies of one
                // supplementary code point, each turned into a surrogate pair by
                // Character.toChars, followed by a store link. The video itself is attached after
                // download.
                String text = dataVideo.getShortPostLink() + "\nClick this link to explore more cool videos!\n";
                String emoji = new String(Character.toChars(0x1F447)) + new String(Character.toChars(0x1F447)) + new String(Character.toChars(0x1F447)) + new String(Character.toChars(0x1F447));
                String desc = text + emoji + "\n \nhttps://play.google.com/store/apps/details?id=com.brimelio.english";
                PermissionReadWrite(dataVideo.getMetaVideo().getAttachmentUrl(), desc);
            }
        });

        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCommentApi(dataVideo.getID());
            }
        });

        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callLikeApi(dataVideo);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                followApi(dataVideo);
            }
        });

        cvUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetailActivity.this, MyTimelineActivity.class);
                intent.putExtra("username", dataVideo.getUsername());
                startActivity(intent);
            }
        });
        // These empty listeners still make the time and title views clickable, since
        // setOnClickListener sets that flag.
        tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the author name opens the same timeline screen as tapping the avatar.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoDetailActivity.this, MyTimelineActivity.class);
                intent.putExtra("username", dataVideo.getUsername());
                startActivity(intent);
            }
        });

    }

    /**
     * Asks for both storage permissions at once through Dexter. The download and share start only
     * when every requested permission is granted. onSameThread delivers the callbacks on the
     * calling thread.
     */
    public void PermissionReadWrite(String url, String postMessage) {
        Dexter.withActivity(VideoDetailActivity.this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    downloadFile(url, postMessage);
                } else {
                    Toast.makeText(VideoDetailActivity.this, "All permission required to sharesampledev5.", Toast.LENGTH_SHORT).show();
                }
                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // show alert dialog navigating to Settings
                    UploadPhotoActivity.showSettingsDialog(VideoDetailActivity.this);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // No rationale UI is shown, and the request continues straight to the system
                // prompt.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Builds a bottom-anchored dialog that lists the given comments, with a like line, a
     * comment-count line, a text field and a send button. likeCount and comment must be decimal
     * integer strings, or parsing throws NumberFormatException.
     */
    public void commentBox(ArrayList<VideoCommentsResponse.Comment> data, String comment, String likeCount, String id) {
        Dialog dialog = new Dialog(VideoDetailActivity.this, R.style.YourCustomStyle);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setTitle(null);
        dialog.setContentView(R.layout.comment_box_dialog);
        RelativeLayout rlCount = dialog.findViewById(R.id.rl_count);
        TextView tvLikeC = dialog.findViewById(R.id.tv_count);
        ImageView dotCount = dialog.findViewById(R.id.dot);
        TextView tvC = dialog.findViewById(R.id.tv_comment);
        ImageView iv_send = dialog.findViewById(R.id.iv_send);
        EditText et_comment = dialog.findViewById(R.id.et_comment);
        // A like count of exactly "0" hides the count and its dot. Otherwise "1" reads "1 Like"
        // and "7" reads "7 Likes". Any value not above 1 takes the singular.
        if (!likeCount.equalsIgnoreCase("0")) {
            if (Integer.parseInt(likeCount) > 1) {
                tvLikeC.setText(likeCount + " Likes");
            } else {
                tvLikeC.setText(likeCount + " Like");
            }
        } else {
            tvLikeC.setVisibility(View.GONE);
            dotCount.setVisibility(View.GONE);
        }
        ImageView closeBtn = dialog.findViewById(R.id.iv_close);
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is hidden whenever an edit leaves the field empty, and shown
                // again once there is text.
                if (s.length() == 0) {
                    iv_send.setVisibility(View.GONE);
                } else {
                    iv_send.setVisibility(View.VISIBLE);
                }
            }
        });
        // Follows the same singular rule as the likes: "0" and "1" read "Comment", and "3" reads
        // "3 Comments".
        if (Integer.valueOf(comment) > 1) {
            tvC.setText(comment + " Comments");
        } else {
            tvC.setText(comment + " Comment");
        }

        RecyclerView recyclerView = dialog.findViewById(R.id.rv_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(VideoDetailActivity.this, RecyclerView.VERTICAL, false));
        // The adapter gets this activity as both context and listener, along with the logged-in
        // user and the post id.
        VideoCommentAdapter commentAdapter = new VideoCommentAdapter(VideoDetailActivity.this, data, prefrences.getUserData(), id, VideoDetailActivity.this);
        recyclerView.setAdapter(commentAdapter);
        iv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request runs asynchronously, so the dialog is dismissed at once.
                // callCommentApi reopens it if the request fails.
                callCommentApi(dataVideo, et_comment.getText().toString(), dialog);
                dialog.dismiss();
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();


    }

    /**
     * Downloads to the fixed name "vid1.mp4" in the external storage root, so each share replaces
     * the previous file. postMessage is handed to DownloadManager together with the target.
     */
    public void downloadFile(String url, String postMessage) {
        DownloadManager downloadManager = new DownloadManager(VideoDetailActivity.this, this);
        downloadManager.downloadFile(url, Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4",postMessage);
    }

    @Override
    public void onDownloadComplete(String path) {
        // The file is rebuilt from the same directory and name that downloadFile uses. The path
        // argument is sent as the share text, not used to locate the file.
        File imgFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4");
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("video/*");
        share.putExtra(Intent.EXTRA_SUBJECT, "BrimeLio");
        share.putExtra(Intent.EXTRA_TEXT, path);
        // The content URI comes from the app's FileProvider authority. The read grant lets the
        // receiving app open the file without its own storage permission.
        Uri uri = FileProvider.getUriForFile(this, "com.brimelio.english.provider", imgFile);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share your post"));

    }

    /**
     * Fetches the comments for the given post id. On a "success" message it opens the comment
     * dialog with either the fetched list or an empty one. Other messages and HTTP errors open
     * nothing. The log line prints the model's id, not the argument.
     */
    public void getCommentApi(String id) {
        showProgressbar();
        Log.e("getCommentApi videoId=", dataVideo.getID());
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<VideoCommentsResponse> call = apiInterface.getVideoComments(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), id);
        call.enqueue(new Callback<VideoCommentsResponse>() {
            @Override
            public void onResponse(Call<VideoCommentsResponse> call, Response<VideoCommentsResponse> response) {
                if (response.isSuccessful()) {
                    // The message must equal "success" exactly, case included, and it is itself
                    // toasted.
                    if (response.body().getMsg().equals("success")) {
                        Toast.makeText(VideoDetailActivity.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        // A null or empty comment list shows a toast and then opens the dialog
                        // empty, so a first comment can be posted.
                        if (response.body().getComments() != null && response.body().getComments().size() != 0) {
                            commentBox(response.body().getComments(), response.body().getCommentsCount(), dataVideo.getMetaVideo().getLikeCount(), id);
                        } else {
                            Toast.makeText(VideoDetailActivity.this, "No Comments Yet", Toast.LENGTH_SHORT).show();
                            commentBox(new ArrayList<>(), "0", dataVideo.getMetaVideo().getLikeCount(), id);
                        }

                    }

                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<VideoCommentsResponse> call, Throwable t) {
                hideProgressBar();

            }
        });
    }

    /**
     * The BaseActivity setup hooks are empty. All setup happens in castViews, called from
     * onCreate.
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

    /**
     * Builds a fresh ExoPlayer, attaches it to the view, then loads the single media source and
     * prepares it. Playback waits for onResume to set play-when-ready.
     */
    public void initPlayer(String path) {
        Log.d("TAG", "Init video URL");

        videoPlayer = new SimpleExoPlayer.Builder(this).build();
        MediaSource mediaSource= buildMediaSource(path);
        playerView.setPlayer(videoPlayer);
        if (mediaSource != null) {
            // The local copy shadows the field, and both refer to the player just built.
            SimpleExoPlayer videoPlayer = this.videoPlayer;
            if (videoPlayer != null) {
                List mediaSources = Collections.singletonList(mediaSource);
                videoPlayer.setMediaSources(mediaSources);
                videoPlayer.prepare();
            }
        }


    }


    /**
     * Pausing stops every JC player instance, while the ExoPlayer is only paused in onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts or resumes ExoPlayer playback whenever the activity comes to the foreground,
        // including the first start after initPlayer has prepared it.
        this.videoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        this.videoPlayer.setPlayWhenReady(false);
        // Here the player is released only when the activity is finishing; otherwise onDestroy
        // releases it. A plain stop, such as going to the background, keeps it so that onResume
        // can restart playback.
        if (this.isFinishing()) {
            this.releasePlayer();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases only when onStop did not, which covers destruction without finishing, such as a
        // configuration change. Each destroyed instance therefore releases its player once.
        if (!this.isFinishing()) {
            this.releasePlayer();
        }
    }

    public void releasePlayer() {
        // After release the field still points at the released player. Nothing here rebuilds it
        // except a new initPlayer call.
        this.videoPlayer.release();
    }

    /**
     * These adapter callbacks have empty bodies, so sub-comments, likes, replies, deletes and
     * edits started from the comment dialog change nothing in this activity.
     */
    @Override
    public void onSubComment(String id, String comment, int pos) {

    }

    @Override
    public void onCommentLikeORDislike(String id, String opr, String comment_id, int pos) {

    }

    @Override
    public void onCommentReply(String id, String comment_id, Integer pos, VideoCommentAdapter.MyViewHolder holder, Dialog dialog) {

    }

    @Override
    public void onCommentDelete(String comment_id, Integer pos) {

    }

    @Override
    public void onEditComment(String text, String comment_id, String id, int pos) {

    }
}
