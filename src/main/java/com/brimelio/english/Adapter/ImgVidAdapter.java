/*
 * Shows a list of image and video attachments, where every row uses the big or the small layout
 * depending on the type string given to the constructor. Each bind loads a thumbnail, with Picasso
 * for jpeg, png and jpg types and a Glide bitmap frame for any other type. A tap on a row either
 * fetches the post's videos and opens the slide screen, or opens the post detail screen. openPopup
 * shows one attachment in a dialog whose menu can set the profile cover, copy or share a link, or
 * delete the attachment through the API and then drop its row. Sharing a video runs
 * PermissionReadWrite, then downloadFile, then onDownloadComplete, and the download and the share
 * both use the same fixed file path. The context is cast to BaseActivity and to Activity, so it
 * has to be one.
 */
package com.brimelio.english.Adapter;

import okhttp3.MultipartBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.internal.measurement.MeasurementUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.ImgResponse;
import com.brimelio.english.Model.TimelineImageResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TimelineFeedShortPostNative;
import com.brimelio.english.UploadPhotoActivity;
import com.brimelio.english.VideoDetailSlideActivity;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;

import c8.i_2;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import billing.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import sc.a_2;

import tc.j_2;

/**
 * Implements FileDownloadListener so that the DownloadManager built in downloadFile can call
 * onDownloadComplete on this adapter.
 */
public class ImgVidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements FileDownloadListener {
    /**
     * getItemViewType returns one of these two values. The choice depends only on the type field,
     * so every row in one adapter gets the same layout.
     */
    private static final int VIEW_TYPE_BIG = 1;
    private static final int VIEW_TYPE_SMALL = 2;
    /**
     * The constructor stores the caller's list as given, so removeAt also removes the item from
     * the caller's list.
     */
    public List<TimelineImageResponse.AttachmentData> userPhotos;
    public OnCoverPost onCoverPost;
    public Context context;
    public User userData;
    public MultipartBody.Part imageBody;
    public String type;
    /**
     * This field is static, so all adapter instances share it. Every onCreateViewHolder call
     * replaces it, and the video click callbacks read it when a response arrives.
     */
    public static SharedPrefrences preferences;
    /**
     * One list is kept for all video taps. Each successful fetch clears it and refills it before
     * it is stored and sent on.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();
    private TextView txt_videocount;


    /**
     * Passing "big" (in any case) selects the big layout, and any other value selects the small
     * one. Because getItemViewType calls equalsIgnoreCase on type, type must not be null.
     */
    public ImgVidAdapter(Context context, ArrayList<TimelineImageResponse.AttachmentData> userPhotos, User userData
            , OnCoverPost onCoverPost, String type) {
        this.context = context;
        this.userPhotos = userPhotos;
        this.userData = userData;
        this.onCoverPost = onCoverPost;
        this.type = type;


    }

    /**
     * Compresses the bitmap to PNG and encodes the bytes as Base64. PNG is lossless, so the
     * quality value of 100 has no effect. Base64.DEFAULT inserts line breaks into long output.
     */
    private String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] byt = byteArrayOutputStream.toByteArray();
        String encodedImage = Base64.encodeToString(byt, Base64.DEFAULT);
        return encodedImage;
    }

    /**
     * Decodes the Base64 text into a new cache file whose name is a fixed prefix, the current time
     * in milliseconds and ".png". The method returns the same File whether the write finished or
     * an IOException was caught, so the return value alone does not show whether the file holds
     * the data.
     */
    private File convertStringToByteToFile(String imgString) {
        File mediaFile;
        File mediaStorageDir = new File(context.getCacheDir(), "Nelo" + System.currentTimeMillis() + ".png");
        try {
            mediaFile = mediaStorageDir;
            mediaFile.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(mediaFile)) {
                // Base64.DEFAULT is the same flag bitmapToString encodes with, so its output
                // decodes back here.
                byte[] bytesArray = Base64.decode(imgString, Base64.DEFAULT);
                fos.write(bytesArray);
                fos.flush();
            }
            return mediaFile;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mediaStorageDir;

    }


    /**
     * Shows the progress bar, then sends the delete request with the user's name and token. Only
     * the reply message "Deleted" (case ignored) removes the row at position and closes the
     * dialog. Any other reply shows a toast and leaves the row in place.
     */
    private void deletePhoto(String imagesID, final int position, final Dialog dialog) {
        ((BaseActivity) context).showProgressbar();
        ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);
        api.deletePhotoVideo(userData.getUsername(), userData.getToken(), imagesID)
                .enqueue(new Callback<CommentPostResponse>() {
                    @Override
                    public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {

                        // A missing body takes the else branch, so a server error shows the same
                        // toast as a refused delete.
                        if (response.body() != null && response.body().getMsg().equalsIgnoreCase("Deleted")) {
                            Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                            removeAt(position);
                            dialog.dismiss();
                        } else {
                            Toast.makeText(context, "You can not delete other people post", Toast.LENGTH_LONG).show();
                        }
                        ((BaseActivity) context).hideProgressBar();

                    }

                    // On a network failure only the progress bar is hidden. The dialog stays open
                    // and the row stays in the list.
                    @Override
                    public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                        ((BaseActivity) context).hideProgressBar();
                    }
                });
    }

    /**
     * Loads one of two menu resources, based on the video flag. Item clicks are matched by
     * comparing each title to exact, case-sensitive strings, so the titles in those menu resources
     * must match the strings below character for character.
     */
    private void openMenu(View view, final TimelineImageResponse.AttachmentData userPhotos, final int position, final Dialog dialog, final ImageView ivImage, boolean video) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        if (video)
            popupMenu.getMenuInflater().inflate(R.menu.option_menu_video, popupMenu.getMenu());
        else
            popupMenu.getMenuInflater().inflate(R.menu.option_menu, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Both type branches pass the attachment's aid field, not getID, to updateCover,
                // so any attachment type can be sent as the cover.
                if (item.getTitle().equals("Make Cover Image")) {

                    if (userPhotos.getType().equalsIgnoreCase("image/jpeg") || userPhotos.getType().equalsIgnoreCase("image/png")) {
                        updateCover(userPhotos.aid, dialog);

                    } else {
                        updateCover(userPhotos.aid, dialog);

                    }

                }
                else if (item.getTitle().equals("Copy Image Link")) {
                    // Builds the post link from the attachment ID, adds the Android parameters
                    // bundle, and turns the result into a string. The Share branch below builds
                    // its link in exactly the same way.
                    j_2 linkComponents = (j_2) a_2.get();
                    i_2 builder = new i_2(linkComponents);
                    builder.setLink(Uri.parse("https://roamly.example/shortnativepostid=" + userPhotos.getID()));
                    builder.prepare();
                    // Android app parameters of the link
                    Bundle androidParameters = new Bundle();
                    androidParameters.putString("apn", "com.brimelio.english");
                    androidParameters.putInt("amv", 3);
                    String link = MeasurementUtils.linkToString(
                            MeasurementUtils.buildLink((Bundle) builder.parameters, androidParameters, builder),
                            "DynamicLinkCreated");

                    // Places the link on the clipboard as plain text with the label "PostLink".
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("PostLink", link));
                    Toast.makeText(context, "Link Copied", Toast.LENGTH_LONG).show();
                }
                else if (item.getTitle().equals("Share")) {
                    j_2 linkComponents = (j_2) a_2.get();
                    i_2 builder = new i_2(linkComponents);
                    builder.setLink(Uri.parse("https://roamly.example/shortnativepostid=" + userPhotos.getID()));
                    builder.prepare();
                    // Android app parameters of the link
                    Bundle androidParameters = new Bundle();
                    androidParameters.putString("apn", "com.brimelio.english");
                    androidParameters.putInt("amv", 3);
                    String link = MeasurementUtils.linkToString(
                            MeasurementUtils.buildLink((Bundle) builder.parameters, androidParameters, builder),
                            "DynamicLinkCreated");

                    // Joins the lead-in text, the link and the closing line into the single text
                    // that the send intent carries.
                    final String concat = Utils.concatThree("WOW! I found a great video/Images." +
                            "Tap to view it!\n", link,
                            "\nClick this link to explore more cool Images/videos!\n");
                    final Intent i = new Intent().setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Roamly");
                    i.putExtra(Intent.EXTRA_TEXT, concat);
                    context.startActivity(Intent.createChooser(i, "Share your Post"));
                }

                else if (item.getTitle().equals("Delete Image")) {
                    // The image and video delete items both call deletePhoto with getID, unlike
                    // the cover item, which uses aid.
                    deletePhoto(userPhotos.getID(), position, dialog);
                } else if (item.getTitle().equals("Delete Video")) {
                    deletePhoto(userPhotos.getID(), position, dialog);
                }
                // Returns true for every item, so the click counts as handled even when no title
                // matched.
                return true;
            }
        });

        popupMenu.show();
    }

    /**
     * Sends the given text through a plain-text chooser, using the same subject extra as the
     * menu's Share branch.
     */
    private void share(String link, ImageView ivImage) {

        Intent i = new Intent().setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Roamly");
        i.putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(i, "Share your post"));
    }

    /**
     * Sends the attachment ID as the new cover. onCoverUpdate receives true only when the reply
     * message is "Uploaded" (case ignored). A missing body or any other message reports false, and
     * all three of these cases close the dialog.
     */
    private void updateCover(String attachementID, final Dialog dialog) {
        ((BaseActivity) context).showProgressbar();
        ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);
        api.UpdateCoverImage(userData.getUsername(), userData.getToken(), attachementID).enqueue(new Callback<ImgResponse>() {
            @Override
            public void onResponse(Call<ImgResponse> call, Response<ImgResponse> response) {
                // With a null body there is no message to show, so this case reports false and
                // returns early, skipping the toast.
                if (response.body() == null) {
                    onCoverPost.onCoverUpdate(false);
                    dialog.dismiss();
                    ((BaseActivity) context).hideProgressBar();
                    return;
                }
                if (response.body().getMsg().equalsIgnoreCase("Uploaded")) {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    onCoverPost.onCoverUpdate(true);
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    onCoverPost.onCoverUpdate(false);
                    dialog.dismiss();
                }
                ((BaseActivity) context).hideProgressBar();
            }

            // On a network failure onCoverUpdate is not called and the dialog stays open; only the
            // progress bar is hidden.
            @Override
            public void onFailure(Call<ImgResponse> call, Throwable t) {
                ((BaseActivity) context).hideProgressBar();
            }
        });
    }

    /**
     * Uses the holder's view type to choose the cast. This only works because onCreateViewHolder
     * builds the holder class that matches each constant.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TimelineImageResponse.AttachmentData userPhotos = this.userPhotos.get(position);
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_BIG:
                BigHolder bigHolder = (BigHolder) holder;
                bigHolder.bind(userPhotos, position);
                break;

            case VIEW_TYPE_SMALL:
                SmallHolder smallHolder = (SmallHolder) holder;
                smallHolder.bind(userPhotos, position);
                break;

        }


    }

    /**
     * Asks Dexter for both storage permissions and starts the download only if every one is
     * granted. A permanent denial also opens the settings dialog, which can appear together with
     * the "not granted" toast. onSameThread delivers the result on the thread that called this
     * method.
     */
    public void PermissionReadWrite(final String link, final String post_message) {

        Dexter.withActivity((Activity) context)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {
                            downloadFile(link, post_message);
                        } else {
                            Toast.makeText(context, "All permission required to shareuser42.", Toast.LENGTH_SHORT).show();
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert dialog navigating to Settings
                            UploadPhotoActivity.showSettingsDialog(context);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request straight away, without showing any rationale
                        // first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread()
                .check();
    }

    /**
     * Downloads into the root of external storage under the fixed name "vid1.mp4", so each
     * download replaces the last one. onDownloadComplete rebuilds this same path, so the directory
     * and file name must be changed in both places together.
     */
    public void downloadFile(String link, final String post_message) {

        DownloadManager downloadManager = new DownloadManager(context, this);
        downloadManager.downloadFile(link, Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4", post_message);

    }


    /**
     * Writes the bitmap as a JPEG at quality 90 into the external cache, named with the current
     * time in milliseconds, and returns a file Uri for it. After an IOException the method returns
     * null.
     */
    public Uri getBitmapFromView(Bitmap bitmap) {
        Uri uri = null;
        try {
            File f = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream ostream = new FileOutputStream(f);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, ostream);
            ostream.close();

            uri = Uri.fromFile(f);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * Both branches create the static preferences object again before returning a holder. The
     * final null is returned only for view types other than the two constants, which
     * getItemViewType never produces.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;

        if (viewType == VIEW_TYPE_BIG) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.img_vid_big_layout, viewGroup, false);
            preferences = new SharedPrefrences(context);
            return new BigHolder(view);


        } else if (viewType == VIEW_TYPE_SMALL) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.img_vid_layout, viewGroup, false);
            preferences = new SharedPrefrences(context);
            return new SmallHolder(view);
        }
        return null;
    }

    /**
     * The parameter named String hides the String type inside this method, and its value becomes
     * the share text. The file path is rebuilt from the same values that downloadFile used. The
     * Uri comes from FileProvider with an authority that must match the provider declared in the
     * manifest, and the read grant lets the receiving app open the file.
     */
    @Override
    public void onDownloadComplete(String String) {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4");

        Intent shareIntent = new Intent().setAction(Intent.ACTION_SEND).setType("video/*").putExtra(Intent.EXTRA_SUBJECT, "Roamly");
        shareIntent.putExtra(Intent.EXTRA_TEXT, String);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.brimelio.english.provider", file));
        context.startActivity(Intent.createChooser(shareIntent, "Share your post"));
    }

    /**
     * Wraps the text as an OkHttp body with the text/plain media type.
     */
    public RequestBody requestBody(final String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * Holder for the small layout. Its view IDs are the same as BigHolder's, so both layouts must
     * define all four views.
     */
    public class SmallHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg, ivPlay, iv_play_view_icon;
        public TextView txt_videocount;


        public SmallHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            iv_play_view_icon = (ImageView) itemView.findViewById(R.id.iv_play_view_icon);
            txt_videocount = itemView.findViewById(R.id.txt_videocount);
        }

        public void bind(final TimelineImageResponse.AttachmentData userPhotos, int position) {
            // The empty-string concatenation turns the view count into text, whatever type
            // getViews returns.
            txt_videocount.setText("" + userPhotos.getViews());
            // jpeg, png and jpg go through Picasso; every other type is treated as video, and
            // Glide loads a frame from it as a bitmap. The play overlay stays hidden either way;
            // only the icon (eye or play) shows which kind it is.
            if (userPhotos.getType().equalsIgnoreCase("image/jpeg") || userPhotos.getType().equalsIgnoreCase("image/png") || userPhotos.getType().equalsIgnoreCase("image/jpg")) {
                ivPlay.setVisibility(View.GONE);
                iv_play_view_icon.setImageResource(R.drawable.eye_icon_view);
                RequestCreator g = Picasso.get().load(userPhotos.getSrc());
                g.error(R.drawable.no_camera);
                g.into(ivImg);
            } else {
                ivPlay.setVisibility(View.GONE);
                iv_play_view_icon.setImageResource(R.drawable.ic_play);
                // Catches Throwable so that an error thrown while setting up the load, such as
                // Glide refusing to load for a destroyed activity, does not stop the bind.
                try {
                    Glide.with(context)
                            .asBitmap()
                            .load(userPhotos.getSrc())
                            .error(R.drawable.no_camera)
                            .into(ivImg);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            // The click chooses its path from whether src contains ".mp4", not from the type used
            // for the thumbnail. For example, a type of "video/mp4" with a src that lacks ".mp4"
            // shows a play icon but opens the post detail screen.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userPhotos.getSrc().contains(".mp4"))     //If video type
                    {
                        try {
                            ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);
                            // Fetches the video list for this one post. Only a non-empty result
                            // opens the slide screen.
                            api.video_specific_post_list(userData.getUsername(), userData.getToken(), userPhotos.getID()).enqueue(new Callback<VideoResponseModel>() {
                                @Override
                                public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {

                                    // A null body or an empty list does nothing and shows no
                                    // message, and a failed call is also silent.
                                    if (response.body() != null && response.body().getDataVideos().size() != 0) {
                                        if (dataVideo.size() > 0)
                                            dataVideo.clear();

                                        dataVideo.addAll(response.body().getDataVideos());
                                        // The list is saved to preferences before the screen
                                        // starts, and the same list is also sent as extras.
                                        preferences.setVideosData(dataVideo);

                                        Intent in = new Intent(context, VideoDetailSlideActivity.class);
                                        // The count comes from the "prefs_mode" preferences file,
                                        // and it is 0 when the key has never been written.
                                        SharedPreferences camerapreferences = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                        int count_check = camerapreferences.getInt("video_check_follower", 0);
                                        in.putExtra("video", new Gson().toJson(dataVideo));
                                        // Uses the Serializable overload of putExtra, so every
                                        // element of the list must be serializable for the intent
                                        // to be delivered.
                                        in.putExtra("arraylist", new ArrayList(dataVideo));
                                        // position and VideoID are always sent as the fixed string
                                        // "1", whichever post was tapped.
                                        in.putExtra("position", "1");
                                        in.putExtra("VideoID", "1");
                                        in.putExtra("countcheck", count_check);
                                        context.startActivity(in);
                                    }


                                }

                                @Override
                                public void onFailure(Call<VideoResponseModel> call, Throwable t) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else //else image type
                    {
                        // Non-video posts open the detail screen, which receives only the post ID.
                        Intent in = new Intent(context, TimelineFeedShortPostNative.class);
                        in.putExtra("post_id", userPhotos.getID());
                        context.startActivity(in);

                    }
                }
            });

        }
    }

    /**
     * Same as SmallHolder, except that image thumbnails are loaded at a fixed size.
     */
    public class BigHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg, ivPlay, iv_play_view_icon;
        public TextView txt_videocount;

        public BigHolder(View itemView) {
            super(itemView);
            ivImg = (ImageView) itemView.findViewById(R.id.iv_img);
            ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
            iv_play_view_icon = (ImageView) itemView.findViewById(R.id.iv_play_view_icon);
            txt_videocount = itemView.findViewById(R.id.txt_videocount);
        }

        public void bind(final TimelineImageResponse.AttachmentData userPhotos, int position) {
            txt_videocount.setText("" + userPhotos.getViews());
            if (userPhotos.getType().equalsIgnoreCase("image/png") || userPhotos.getType().equalsIgnoreCase("image/jpeg") || userPhotos.getType().equalsIgnoreCase("image/jpg")) {
                ivPlay.setVisibility(View.GONE);
                iv_play_view_icon.setImageResource(R.drawable.eye_icon_view);
                RequestCreator g = Picasso.get().load(userPhotos.getSrc());
                // Picasso decodes the image at exactly 100 by 100 pixels. Because neither
                // centerCrop nor centerInside is set, the aspect ratio is not kept.
                g.resize(100, 100);
                g.error(R.drawable.no_camera);
                g.into(ivImg);
            } else {
                ivPlay.setVisibility(View.GONE);
                iv_play_view_icon.setImageResource(R.drawable.ic_play);
                try {
                    Glide.with(context)
                            .asBitmap()
                            .load(userPhotos.getSrc())
                            .error(R.drawable.no_camera)
                            .into(ivImg);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Same video and image routing as in SmallHolder.bind, and the same ".mp4"
                    // test on src.
                    if (userPhotos.getSrc().contains(".mp4"))     //If video type
                    {
                        try {
                            ApiInterface api = APIClient.getClient(context).create(ApiInterface.class);
                            api.video_specific_post_list(userData.getUsername(), userData.getToken(), userPhotos.getID()).enqueue(new Callback<VideoResponseModel>() {
                                @Override
                                public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {

                                    // A null body or an empty list does nothing, and a failed call
                                    // is silent.
                                    if (response.body() != null && response.body().getDataVideos().size() != 0) {
                                        if (dataVideo.size() > 0)
                                            dataVideo.clear();

                                        dataVideo.addAll(response.body().getDataVideos());
                                        // Saves the refilled shared list before starting the slide
                                        // screen, just as SmallHolder does.
                                        preferences.setVideosData(dataVideo);


                                        Intent in = new Intent(context, VideoDetailSlideActivity.class);
                                        SharedPreferences camerapreferences = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                        int count_check = camerapreferences.getInt("video_check_follower", 0);
                                        in.putExtra("video", new Gson().toJson(dataVideo));
                                        in.putExtra("arraylist", new ArrayList(dataVideo));
                                        in.putExtra("position", "1");
                                        in.putExtra("VideoID", "1");
                                        in.putExtra("countcheck", count_check);
                                        context.startActivity(in);
                                    }
                                }

                                @Override
                                public void onFailure(Call<VideoResponseModel> call, Throwable t) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else
                    {
                        // Image posts open the detail screen with only the post ID.
                        Intent in = new Intent(context, TimelineFeedShortPostNative.class);
                        in.putExtra("post_id", userPhotos.getID());
                        context.startActivity(in);
                    }

                }
            });


        }
    }

    /**
     * The row count comes straight from the shared list, which must not be null.
     */
    @Override
    public int getItemCount() {
        return userPhotos.size();
    }

    /**
     * Ignores position, so the view type is the same for every row.
     */
    @Override
    public int getItemViewType(int position) {
        if (type.equalsIgnoreCase("big")) {
            return VIEW_TYPE_BIG;
        }
        return VIEW_TYPE_SMALL;
    }


    /**
     * The context parameter hides the field inside this method. The dialog is built on the
     * parameter, but openMenu, the API calls and Glide use the field.
     */
    public void openPopup(final Context context, final TimelineImageResponse.AttachmentData userPhotos, final int position) {
        final WebView vvImage;
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.gallery_popup);
        // Sets the window to full width and content height. This must come after setContentView so
        // that the dialog's window is already set up.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final PhotoView ivImage = (PhotoView) dialog.findViewById(R.id.iv_image);
        vvImage = (WebView) dialog.findViewById(R.id.vv_image);
        ImageView ivclose = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView txtOption = (TextView) dialog.findViewById(R.id.tv_option);

        // The menu check includes "image/jpg", so jpg attachments get the image menu.
        txtOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userPhotos.getType().equalsIgnoreCase("image/jpeg") || userPhotos.getType().equalsIgnoreCase("image/png") || userPhotos.getType().equalsIgnoreCase("image/jpg")) {
                    openMenu(view, userPhotos, position, dialog, ivImage, false);
                } else {
                    openMenu(view, userPhotos, position, dialog, ivImage, true);
                }
            }
        });


        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // This check leaves out "image/jpg". For example, a type of "image/jpg" goes to the else
        // branch: the PhotoView shows a Glide frame until the WebView finishes loading src and
        // takes its place.
        if (userPhotos.getType().equalsIgnoreCase("image/jpeg") || userPhotos.getType().equalsIgnoreCase("image/png")) {
            ivImage.setVisibility(View.VISIBLE);
            vvImage.setVisibility(View.GONE);
            RequestCreator g = Picasso.get().load(userPhotos.getSrc());
            g.error(R.drawable.no_camera);
            g.into(ivImage);
        } else {
            ivImage.setVisibility(View.VISIBLE);
            try {
                Glide.with(context)
                        .asBitmap()
                        .load(userPhotos.getSrc())
                        .error(R.drawable.no_camera)
                        .into(ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // When the page finishes, the PhotoView is hidden and the WebView is shown, so the
            // Glide frame stays visible until the page is ready.
            vvImage.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ivImage.setVisibility(View.GONE);
                    vvImage.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    return false;
                }
            });
            WebSettings webSettings = vvImage.getSettings();
            // JavaScript is enabled and the plugin state is set to ON before loadUrl, so both
            // settings apply to the first page load.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            vvImage.setWebChromeClient(new WebChromeClient());
            vvImage.loadUrl(userPhotos.getSrc());
        }
        dialog.show();
    }

    /**
     * Removes the item and tells RecyclerView about it. The range change then rebinds the rows
     * after it, so they pick up their new positions. A position outside the list throws
     * IndexOutOfBoundsException.
     */
    public void removeAt(int position) {
        userPhotos.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, userPhotos.size());
    }


    /**
     * Reports the result of a cover update: true only when the server replies "Uploaded", and
     * false for a missing body or any other message.
     */
    public interface OnCoverPost {
        void onCoverUpdate(Boolean isSuccess);
    }


}
