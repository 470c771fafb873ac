/*
 * Shows a user's photo and video attachments in a RecyclerView, using one of two cell layouts
 * picked by the string passed to the constructor. Each cell loads a thumbnail and, on tap, either
 * fetches the post's video list from the API and opens the video slide screen, or opens the post
 * screen by ID. A full-size popup dialog gives an options menu to make the item the cover image,
 * copy or share a link, or delete it; a successful delete also removes the row from the list.
 * Storage permissions gate a file download, and the download reports back through
 * onDownloadComplete, which shares the saved file. The static preferences field is set when a
 * holder is created and is read later inside network callbacks.
 */
package com.brimelio.english.Adapter;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.internal.measurement.a_2;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.ImgResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoResponseModel;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserAttachment;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TimelineFeedShortPostNative;
import com.brimelio.english.UploadPhotoActivity;
import com.brimelio.english.VideoDetailSlideActivity;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.google.gson.Gson;

/**
 * Implements FileDownloadListener because downloadFile passes this adapter to DownloadManager,
 * which reports completion through onDownloadComplete.
 */
public class ImgVidNativeAdapter extends RecyclerView.Adapter implements FileDownloadListener {

    /**
     * getItemViewType decides the layout for the whole adapter, not per item, so every row gets
     * the same one of these two values.
     */
    private static final int VIEW_TYPE_BIG = 1;
    private static final int VIEW_TYPE_SMALL = 2;

    /**
     * Backing list for every position; updateList replaces it and removeAt removes from it in
     * place.
     */
    public List<TimelineUserAttachment.UserPhotos> userPhotos;
    /**
     * type is compared case-insensitively with "big" and must not be null; userIDStr is matched
     * against the signed-in user's wpuserid to decide whether Delete is shown.
     */
    public String type, userIDStr;
    public Context context;
    /**
     * Receives the result of updateCover, but only when the server answers; a network failure
     * never calls it.
     */
    public OnCoverPost onCoverPost;
    public User userData;
    public MultipartBody.Part imageBody;
    /**
     * Shared by both holder types; each successful video lookup clears it and refills it before
     * launching the slide screen.
     */
    public ArrayList<VideoResponseModel.DataVideo> dataVideo = new ArrayList<>();
    /**
     * Static, and reassigned with a new instance each time a holder is created, so it exists by
     * the time any cell's click callback reads it.
     */
    public static SharedPrefrences preferences;

    /**
     * states selects the layout ("big" or anything else), and userID identifies whose attachments
     * these are, which controls delete permission.
     */
    public ImgVidNativeAdapter(Context context, ArrayList<TimelineUserAttachment.UserPhotos> userPhotos, User userData, OnCoverPost onCoverPosts, String states, String userID) {
        this.context = context;
        this.userPhotos = userPhotos;
        this.userData = userData;
        this.onCoverPost = onCoverPosts;
        this.type = states;
        userIDStr = userID;
    }


    /**
     * Wraps a plain string as a text/plain OkHttp body, the form multipart form fields take.
     */
    public RequestBody requestBody(String val) {

        return RequestBody.create(MediaType.get("text/plain"), val);
    }

    /**
     * Called by DownloadManager after downloadFile finishes; it shares the fixed file vid1.mp4
     * from the external storage root, the same name downloadFile writes, with the download URL as
     * the share text.
     */
    @Override
    public void onDownloadComplete(String downloadUrl) {

        File sdCard = Environment.getExternalStorageDirectory();

        File file = new File(sdCard.getAbsolutePath(), "vid1.mp4");
        Intent intent2 = new Intent(Intent.ACTION_SEND);
        intent2.setType("video/*");
        intent2.putExtra(Intent.EXTRA_SUBJECT, "TripShare");
        intent2.putExtra(Intent.EXTRA_TEXT, downloadUrl);
        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The file is exposed through the app's FileProvider authority, and the read-grant flag
        // set above lets the receiving app open that content Uri.
        intent2.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.brimelio.english.provider", file));
        context.startActivity(Intent.createChooser(intent2, "Share your post"));
    }


    /**
     * onCoverUpdate gets true only when the server message is "Uploaded"; it gets false for an
     * empty body or any other message.
     */
    public interface OnCoverPost {
        public void onCoverUpdate(Boolean coverPost);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two constants, which getItemViewType
        // never returns.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_BIG:

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_vid_big_layout, parent, false);
                // The static preferences instance is created here, so the video click callbacks
                // depend on at least one holder having been built.
                preferences = new SharedPrefrences(context);
                holder = new BigHolder(view);
                break;
            case VIEW_TYPE_SMALL:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.img_vid_layout, parent, false);
                preferences = new SharedPrefrences(context);
                holder = new SmallHolder(v);
                break;
        }
        return holder;
    }


    @Override
    public int getItemViewType(int position) {
        // Any value other than "big", in any case, falls back to the small layout; for example
        // "Big" still selects VIEW_TYPE_BIG.
        if (type.equalsIgnoreCase("big")) {
            return VIEW_TYPE_BIG;
        } else {
            return VIEW_TYPE_SMALL;
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The position is used directly as an index into the list, so it must lie within 0 to size
        // minus one.
        final TimelineUserAttachment.UserPhotos userPhotos1 = userPhotos.get(position);

        // The holder's view type is the value getItemViewType returned, so the cast in each branch
        // matches the holder built in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_BIG:
                ((BigHolder) holder).bind(userPhotos1, position);
                break;
            case VIEW_TYPE_SMALL:
                ((SmallHolder) holder).bind(userPhotos1, position);
                break;
        }
    }


    @Override
    public int getItemCount() {
        return userPhotos.size();
    }

    /**
     * Cell for the big layout; images are scaled down to 100 by 100 pixels, and video cells show a
     * play icon in place of the eye icon.
     */
    public class BigHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg, ivPlay, iv_play_view_icon;
        public TextView txt_videocount;

        @SuppressLint("WrongViewCast")
        public BigHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivPlay = itemView.findViewById(R.id.iv_play);
            iv_play_view_icon = itemView.findViewById(R.id.iv_play_view_icon);
            txt_videocount = itemView.findViewById(R.id.txt_videocount);
        }

        public void bind(final TimelineUserAttachment.UserPhotos userPhotos, final int position) {
            // View count text shown for both images and videos.
            txt_videocount.setText(userPhotos.getViews());
            // Only png, jpeg and jpg MIME types count as images here; every other MIME type is
            // treated as video, and Glide loads a bitmap of the URL for the thumbnail.
            if (userPhotos.getPostMimeType().equalsIgnoreCase("image/png") || userPhotos.getPostMimeType().equalsIgnoreCase("image/jpeg") || userPhotos.getPostMimeType().equalsIgnoreCase("image/jpg")) {
                iv_play_view_icon.setImageResource(R.drawable.eye_icon_view);
                RequestCreator imageRequest = Picasso.get().load(userPhotos.getGuid());
                // Picasso decodes the image at 100 by 100 pixels to keep the grid thumbnail small.
                imageRequest.resize(100, 100);
                imageRequest.error(R.drawable.no_camera);
                imageRequest.into(ivImg);
            } else {
                iv_play_view_icon.setImageResource(R.drawable.ic_play);
                // Glide errors are caught as Throwable and printed, so a failed thumbnail leaves
                // the cell bound rather than crashing the bind.
                try {
                    Glide.with(context).asBitmap().load(userPhotos.getGuid()).error(R.drawable.no_camera).into(ivImg);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing on tap depends on the URL containing ".mp4", not on the MIME type.
                    // For example, a video whose URL ends in ".mov" shows the play icon but opens
                    // the post screen.
                    if (userPhotos.getGuid().contains(".mp4")) {
                        try {
                            ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
                            // The lookup is authenticated with the user's username and token and
                            // keyed by this attachment's post ID.
                            Call<VideoResponseModel> call1 = apiInterface.video_specific_post_list(userData.getUsername(), userData.getToken(), userPhotos.getPostID());
                            call1.enqueue(new Callback<VideoResponseModel>() {
                                @Override
                                public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                    // A null body or an empty video list does nothing, and
                                    // onFailure is empty too, so a failed lookup gives the user no
                                    // message.
                                    if (response.body() != null) {
                                        if (response.body().getDataVideos().size() != 0) {
                                            // Clearing before addAll means the slide screen gets
                                            // only this response's videos, not the ones from an
                                            // earlier tap.
                                            if (dataVideo.size() > 0) {
                                                dataVideo.clear();
                                            }
                                            dataVideo.addAll(response.body().getDataVideos());

                                            // The same list is saved in preferences and also
                                            // passed as intent extras, both as JSON and as a
                                            // copied ArrayList.
                                            preferences.setVideosData(dataVideo);
                                            Intent intent = new Intent(context, VideoDetailSlideActivity.class);
                                            SharedPreferences prefs1 = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                            // countcheck comes from the "prefs_mode" preferences
                                            // and defaults to 0 when the key is absent.
                                            int countcheck = prefs1.getInt("video_check_follower", 0);
                                            intent.putExtra("video", new Gson().toJson(dataVideo));
                                            intent.putExtra("arraylist", new ArrayList<>(dataVideo));
                                            // position and VideoID are passed as the string "1",
                                            // not as integers.
                                            intent.putExtra("position", "1");
                                            intent.putExtra("VideoID", "1");
                                            intent.putExtra("countcheck", countcheck);
                                            context.startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<VideoResponseModel> call, Throwable t) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Anything that is not an .mp4 URL opens the post screen with the post ID
                        // as the "post_id" extra.
                        context.startActivity(new Intent(context, TimelineFeedShortPostNative.class).putExtra("post_id", userPhotos.getPostID()));
                    }
                }
            });
        }
    }

    /**
     * Same behaviour as BigHolder, except that it uses the small layout, loads images at full
     * size, and hides the play overlay in both branches.
     */
    public class SmallHolder extends RecyclerView.ViewHolder {
        public ImageView ivImg, ivPlay, iv_play_view_icon;
        public TextView txt_videocount;

        @SuppressLint("WrongViewCast")
        public SmallHolder(@NonNull View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivPlay = itemView.findViewById(R.id.iv_play);
            iv_play_view_icon = itemView.findViewById(R.id.iv_play_view_icon);
            txt_videocount = itemView.findViewById(R.id.txt_videocount);


        }

        public void bind(final TimelineUserAttachment.UserPhotos userPhotos, final int position) {
            txt_videocount.setText(userPhotos.getViews());
            if (userPhotos.getPostMimeType().equalsIgnoreCase("image/png") || userPhotos.getPostMimeType().equalsIgnoreCase("image/jpeg") || userPhotos.getPostMimeType().equalsIgnoreCase("image/jpg")) {
                // The play overlay is hidden for images and for videos alike, so only the eye or
                // play icon tells them apart.
                ivPlay.setVisibility(View.GONE);
                iv_play_view_icon.setImageResource(R.drawable.eye_icon_view);
                RequestCreator imageRequest = Picasso.get().load(userPhotos.getGuid());
                imageRequest.error(R.drawable.no_camera);
                imageRequest.into(ivImg);
            } else {
                ivPlay.setVisibility(View.GONE);

                iv_play_view_icon.setImageResource(R.drawable.ic_play);
                try {
                    Glide.with(context).asBitmap().load(userPhotos.getGuid()).error(R.drawable.no_camera).into(ivImg);

                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // As in BigHolder, an ".mp4" URL fetches the video list and opens the slide
                    // screen; any other URL opens the post screen.
                    if (userPhotos.getGuid().contains(".mp4")) {
                        try {
                            ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
                            Call<VideoResponseModel> call1 = apiInterface.video_specific_post_list(userData.getUsername(), userData.getToken(), userPhotos.getPostID());
                            call1.enqueue(new Callback<VideoResponseModel>() {
                                @Override
                                public void onResponse(Call<VideoResponseModel> call, Response<VideoResponseModel> response) {
                                    if (response.body() != null) {
                                        if (response.body().getDataVideos().size() != 0) {
                                            if (dataVideo.size() > 0) {
                                                dataVideo.clear();
                                            }
                                            dataVideo.addAll(response.body().getDataVideos());

                                            preferences.setVideosData(dataVideo);
                                            Intent intent = new Intent(context, VideoDetailSlideActivity.class);
                                            SharedPreferences prefs1 = context.getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                            int countcheck = prefs1.getInt("video_check_follower", 0);
                                            intent.putExtra("video", new Gson().toJson(dataVideo));
                                            intent.putExtra("arraylist", new ArrayList<>(dataVideo));
                                            intent.putExtra("position", "1");
                                            intent.putExtra("VideoID", "1");
                                            intent.putExtra("countcheck", countcheck);
                                            context.startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<VideoResponseModel> call, Throwable t) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        context.startActivity(new Intent(context, TimelineFeedShortPostNative.class).putExtra("post_id", userPhotos.getPostID()));
                    }
                }
            });

        }
    }

    /**
     * Builds and shows a dialog for one attachment. Images show in a zoomable PhotoView; other
     * types first show a Glide thumbnail while the WebView loads the URL. The options button opens
     * the matching menu.
     */
    public void openPopup(final Context context, final TimelineUserAttachment.UserPhotos userPhotos, int position) {
        /*Dialog variable*/
        Dialog dialog = new Dialog(context);
        /*Dialog container layout*/
        dialog.setContentView(R.layout.gallery_popup);
        /*Dialog lengths*/
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        /*Dialog image holder*/
        PhotoView ivImage = dialog.findViewById(R.id.iv_image);
        WebView vvImage = dialog.findViewById(R.id.vv_image);
        /*Dialog image close*/
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvOption = dialog.findViewById(R.id.tv_option);
        /*Option menu click*/
        tvOption.setOnClickListener(v -> {
            // Unlike the grid cells, only png and jpeg count as images here; "image/jpg" gets the
            // video menu and the WebView path.
            if (userPhotos.getPostMimeType().equalsIgnoreCase("image/png") || userPhotos.getPostMimeType().equalsIgnoreCase("image/jpeg")) {
                openMenu(v, userPhotos, position, dialog, ivImage, false);
                return;
            }

            openMenu(v, userPhotos, position, dialog, ivImage, true);
        });
        /*Dialog close click*/
        ivClose.setOnClickListener(v -> dialog.dismiss());
        // Image path: the WebView stays hidden and Picasso fills the PhotoView, with the no-camera
        // drawable on error.
        if (userPhotos.getPostMimeType().equalsIgnoreCase("image/png") || userPhotos.getPostMimeType().equalsIgnoreCase("image/jpeg")) {
            ivImage.setVisibility(View.VISIBLE);
            vvImage.setVisibility(View.GONE);
            RequestCreator imageRequest = Picasso.get().load(userPhotos.getGuid());
            imageRequest.error(R.drawable.no_camera);
            imageRequest.into(ivImage);

        } else {
            // The thumbnail stays visible as a placeholder until onPageFinished swaps it for the
            // WebView.
            ivImage.setVisibility(View.VISIBLE);
            try {
                Glide.with(context).asBitmap().load(userPhotos.getGuid()).error(R.drawable.no_camera).into(ivImage);

            } catch (Exception e) {
                e.printStackTrace();
            }

            vvImage.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning false lets the WebView load followed links itself instead of
                    // passing them to another app.
                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Runs once the page has loaded, hiding the placeholder image and showing the
                    // WebView.
                    ivImage.setVisibility(View.GONE);
                    vvImage.setVisibility(View.VISIBLE);
                    super.onPageFinished(view, url);
                }
            });
            WebSettings webSettings = vvImage.getSettings();
            // JavaScript is turned on so the loaded page can run its player scripts.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            vvImage.setWebChromeClient(new WebChromeClient());
            vvImage.loadUrl(userPhotos.getGuid());

        }
        /*Dialog display*/
        dialog.show();
    }

    /**
     * Removes the item, animates its removal, then rebinds the rows from that position on. This
     * matters because each click listener captured its position at bind time; after removing index
     * 2 of 5, the old index 3 becomes 2.
     */
    public void removeAt(int position) {
        userPhotos.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, userPhotos.size());
    }

    /**
     * Swaps in a new list reference and redraws every row; later removeAt calls change this new
     * list.
     */
    public void updateList(ArrayList<TimelineUserAttachment.UserPhotos> userPhotos) {
        this.userPhotos = userPhotos;
        notifyDataSetChanged();
    }

    /**
     * b picks the video menu when true and the image menu when false. Either way, the delete item
     * is shown only to the owner of the attachments.
     */
    private void openMenu(View view, TimelineUserAttachment.UserPhotos userPhotos, int position, Dialog dialog, ImageView ivImage, boolean b) {
        final PopupMenu popupMenu = new PopupMenu(context, view);
        if (b) {
            popupMenu.getMenuInflater().inflate(R.menu.option_menu_video, popupMenu.getMenu());
        } else {
            popupMenu.getMenuInflater().inflate(R.menu.option_menu, popupMenu.getMenu());
        }
        // Delete is visible only when the signed-in user's wpuserid equals userIDStr, ignoring
        // case.
        if (userData.getWpuserid().equalsIgnoreCase(userIDStr)) {
            popupMenu.getMenu().findItem(R.id.nv_delete).setVisible(true);
        } else {
            popupMenu.getMenu().findItem(R.id.nv_delete).setVisible(false);
        }
        /*Click listener*/
        popupMenu.setOnMenuItemClickListener(item -> {
            /*Condition*/
            if (item.getTitle().equals("Make Cover Image")) {
                // Both branches make the same request, so the cover can be set from the image menu
                // or the video menu.
                if (userPhotos.getPostMimeType().equalsIgnoreCase("image/jpeg") || userPhotos.getPostMimeType().equalsIgnoreCase("image/png")) {
                    updateCover(userPhotos.getID(), dialog);
                } else {
                    updateCover(userPhotos.getID(), dialog);
                }

            } else if (item.getTitle().equals("Copy Image Link")) {
                // Builds a deep-link Uri from a fixed prefix plus the attachment ID, together with
                // a Bundle holding "apn" set to the app package and "amv" set to 3. The string
                // returned by the helper call is what gets copied.
                tc.j_2 firebaseDynamicLinks = (tc.j_2) sc.a_2.a();
                c8.i_2 builder = new c8.i_2(firebaseDynamicLinks);
                Uri deepLink = Uri.parse("https://applinks.example/shortnativepostid=" + userPhotos.getID());
                builder.H(deepLink);
                builder.G();
                Bundle b1 = (Bundle) builder.d;
                Bundle args = new Bundle();
                args.putString("apn", "com.brimelio.english");
                args.putInt("amv", 3);
                String dynamicLink = a_2.k(a_2.b(b1, args, builder), "DynamicLinkCreated");
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The link goes to the system clipboard under the label "PostLink", and a long
                // toast confirms it.
                ClipData clip = ClipData.newPlainText("PostLink", dynamicLink);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(context, "Link Copied", Toast.LENGTH_LONG).show();
            } else if (item.getTitle().equals("Share To Whatsapp")) {
                // Builds the same deep link as the copy action, then wraps it in a promotional
                // message instead of copying it.
                tc.j_2 firebaseDynamicLinks = (tc.j_2) sc.a_2.a();
                c8.i_2 builder = new c8.i_2(firebaseDynamicLinks);
                Uri deepLink = Uri.parse("https://applinks.example/shortnativepostid=" + userPhotos.getID());
                builder.H(deepLink);
                builder.G();
                Bundle b1 = (Bundle) builder.d;
                Bundle args = new Bundle();
                args.putString("apn", "com.brimelio.english");
                args.putInt("amv", 3);
                String dynamicLink = a_2.k(a_2.b(b1, args, builder), "DynamicLinkCreated");
                String message = "WOW! I found a great video/Images.Tap to view it!\n" + dynamicLink + "\nClick this link to explore more cool Images/videos!\n";

                // A plain-text send intent with a chooser, so the user can pick any app that
                // shares text, not only one messenger.
                Intent sendIntent = new Intent().setAction(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_SUBJECT, "Tripshare");
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                context.startActivity(Intent.createChooser(sendIntent, "Share your Post"));
            } else if (item.getTitle().equals("Delete Image")) {
                // Both delete titles go through the same request, since the server deletes by
                // attachment ID whatever the media type.
                deletePhoto(userPhotos.getID(), position, dialog);
            } else if (item.getTitle().equals("Delete Video")) {
                deletePhoto(userPhotos.getID(), position, dialog);
            }
            return true;
        });

        popupMenu.show();

    }

    /**
     * Deletes the attachment on the server, and on success removes the row and closes the dialog.
     * The context is cast to BaseActivity, so the adapter must be hosted by one; the progress bar
     * is hidden on every path.
     */
    private void deletePhoto(String id, int position, Dialog dialog) {
        ((BaseActivity) context).showProgressbar();

        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        Call<CommentPostResponse> call1 = apiInterface.deletePhotoVideo(userData.getUsername(), userData.getToken(), id);
        call1.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                if (response.body() == null) {
                    ((BaseActivity) context).hideProgressBar();
                    return;
                }
                // Only a message equal to "Deleted", ignoring case, counts as success. Any other
                // message shows the not-your-post toast and leaves the list and dialog unchanged.
                if (response.body().getMsg().equalsIgnoreCase("Deleted")) {
                    Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                    // Uses the position captured when the menu was opened, which stays valid as
                    // long as the list has not changed since then.
                    removeAt(position);
                    dialog.dismiss();

                } else {
                    Toast.makeText(context, "You can not delete other people post", Toast.LENGTH_LONG).show();

                }
                ((BaseActivity) context).hideProgressBar();
            }

            @Override
            public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                ((BaseActivity) context).hideProgressBar();
            }
        });

    }

    /**
     * Asks the server to make this attachment the cover image and reports the outcome through
     * onCoverPost. The dialog closes whenever a response arrives, but stays open after a network
     * failure.
     */
    private void updateCover(String id, Dialog dialog) {

        ((BaseActivity) context).showProgressbar();
        ApiInterface apiInterface = APIClient.getClient(context).create(ApiInterface.class);
        Call<ImgResponse> call1 = apiInterface.UpdateCoverImage(userData.getUsername(), userData.getToken(), id);
        call1.enqueue(new Callback<ImgResponse>() {
            @Override
            public void onResponse(@NonNull Call<ImgResponse> call, @NonNull Response<ImgResponse> response) {
                if (response.body() == null) {
                    // An empty body counts as failure: the listener gets false and the dialog
                    // closes.
                    onCoverPost.onCoverUpdate(false);
                    dialog.dismiss();
                    ((BaseActivity) context).hideProgressBar();
                    return;
                }
                // Success is the message "Uploaded", ignoring case; the server's message is shown
                // as a toast either way.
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

            @Override
            public void onFailure(@NonNull Call<ImgResponse> call, @NonNull Throwable t) {
                ((BaseActivity) context).hideProgressBar();
            }
        });
    }


    /**
     * Shares the image shown in imageView together with downloadUrl as text. The view's drawable
     * must be a BitmapDrawable for the cast to work.
     */
    private void share(String downloadUrl, ImageView imageView) {
        // Create Bitmap from ImageView
        Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        // Create Share Intent
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The stream is the content Uri written by getBitmapFromView, which is null if the file
        // write failed.
        sendIntent.putExtra(Intent.EXTRA_STREAM, getBitmapFromView(bitmap));
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "TripShare");
        sendIntent.putExtra(Intent.EXTRA_TEXT, downloadUrl);
        context.startActivity(Intent.createChooser(sendIntent, "Share your post"));
    }

    /**
     * The bitmap is written as a JPEG at quality 90 into the external cache, under a millisecond
     * timestamp, and returned as a content Uri from the app's file provider. An IOException is
     * logged and null is returned.
     */
    public Uri getBitmapFromView(Bitmap bitmap) {


        Uri bmpUri = null;
        try {

            // Write the bitmap as a JPEG into the app's external cache directory
            File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");

            FileOutputStream out = new FileOutputStream(file);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);

            out.close();

            // Uses the same provider authority as onDownloadComplete, so both share paths hand out
            // content Uris, not file paths.
            bmpUri = FileProvider.getUriForFile(context, "com.brimelio.english.provider", file);


        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmpUri;
    }

    /**
     * Encodes the bitmap as PNG and then Base64. PNG is lossless, so the quality value of 100 has
     * no effect, and Base64.DEFAULT inserts line breaks in long output.
     */
    private String bitmapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] imageBytes = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * Reverses bitmapToString: it decodes the Base64 text into a new timestamped .png file in the
     * internal cache. The File is returned even when the write failed, so the caller may get an
     * empty or missing file.
     */
    private File convertStringToByteToFile(String imageDataStr) {

        File myFile = null;

        // The millisecond timestamp in the name keeps calls made at different times from
        // overwriting each other's files.
        myFile = new File(context.getCacheDir(), "Sibi" + System.currentTimeMillis() + ".png");
        try {
            myFile.createNewFile();
            try (FileOutputStream fos = new FileOutputStream(myFile)) {
                // Base64.DEFAULT matches bitmapToString's encoding.
                fos.write(Base64.decode(imageDataStr, Base64.DEFAULT));
                fos.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return myFile;
    }


    /**
     * Asks for read and write storage access before downloading. If both are granted, the download
     * starts; otherwise a toast shows. If any permission is permanently denied, a settings dialog
     * also appears. The context must be an Activity for the cast.
     */
    public void PermissionReadWrite(String downloadUrl, String postMessage) {
        Dexter.withActivity((Activity) context).withPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                /*Condition*/
                if (report.areAllPermissionsGranted()) {
                    downloadFile(downloadUrl, postMessage);


                } else {
                    /*Toast message*/
                    Toast.makeText(context, "All permission required to sharejsmith1.", Toast.LENGTH_SHORT).show();

                }
                /*Condition*/
                if (report.isAnyPermissionPermanentlyDenied()) {
                    /*Dialog box for show details to Permission*/
                    UploadPhotoActivity.showSettingsDialog(context);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Lets the system permission prompt continue without showing a custom rationale
                // first.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Downloads to a fixed name, vid1.mp4, in the external storage root, so each download
     * overwrites the last. This adapter is the listener, so completion shares that same file
     * through onDownloadComplete.
     */
    public void downloadFile(String downloadUrl, String postMessage) {
        DownloadManager downloadManager = new DownloadManager(context, this);
        downloadManager.downloadFile(downloadUrl, Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4", postMessage);
    }


}
