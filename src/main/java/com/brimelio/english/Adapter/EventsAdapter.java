/*
 * Binds a list of EventItem records into RecyclerView rows built from the event_item layout,
 * filling author, going count and status, dates, location, like count and images, and wiring each
 * row's controls. Taps go one of two ways: some start activities or Android share choosers
 * straight from the stored context, and others are forwarded to an OnButtonClicklistener that
 * addListener must register before any like, image or header tap, because those handlers call it
 * directly. The adapter is also the FileDownloadListener for downloads it starts:
 * PermissionReadWrite asks for storage permissions, downloadFile saves under a fixed name in
 * external storage, and onDownloadComplete shares that same file through a FileProvider URI.
 */
package com.brimelio.english.Adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brimelio.english.Model.EventItem;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.R;
import com.brimelio.english.TourGoingListActivity;
import com.brimelio.english.UploadPhotoActivity;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;
import imageloader.ImageRequest;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder>  implements FileDownloadListener {
    /**
     * Used to start activities and share choosers, build popup menus and read resources;
     * PermissionReadWrite casts it to Activity, so that path needs the adapter to be built with an
     * Activity context.
     */
    public Context context;
    /**
     * The constructor stores the caller's list itself, so later changes to it show up once the
     * adapter is notified; the like handler also writes the liked flag back into these items.
     */
    public List<EventItem> arratlist1;
    /**
     * Logged-in user whose photo fills the avatar view of every row; it must be non-null before
     * any row is bound, since its getter is called during binding.
     */
    public User user;
    public OnButtonClicklistener listener;
    public String avator;

    public EventsAdapter(Context context, ArrayList<EventItem> arratlist12, User loggeduser) {
        this.context = context;
        arratlist1 = arratlist12;
        this.avator = avator;
        this.user = loggeduser;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to the RecyclerView.
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.event_item, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // The author is first rendered as HTML, but a non-null display name below overwrites it,
        // so the author text remains only when getDisplay_name returns null.
        holder.userTitle.setText(Html.fromHtml(arratlist1.get(position).getPost_author()));
        // A null or empty count shows "0 people going"; any other string is shown as it is, so "5"
        // reads "5 people going". The else branch does not touch visibility, so the view keeps
        // whatever visibility the reused row had.
        if (arratlist1.get(position).getGoing_count() != null && !arratlist1.get(position).getGoing_count().equalsIgnoreCase("")) {
            holder.readmore.setText(arratlist1.get(position).getGoing_count() + " people going");
            holder.readmore.setVisibility(View.VISIBLE);
        } else {
            holder.readmore.setText("0 people going");

        }
        // Only a status of "1", compared case-insensitively, counts as going; null, "0" or any
        // other value shows Not going.
        if (arratlist1.get(position).getGoing_status() != null
                && arratlist1.get(position).getGoing_status().equalsIgnoreCase("1")) {
            holder.userLocation.setText("Going");
        } else {
            holder.userLocation.setText("Not going");
        }
        if (arratlist1.get(position).getDisplay_name() != null) {
            holder.userTitle.setText(arratlist1.get(position).getDisplay_name());
        }
        if (arratlist1.get(position).getStart_date() != null) {
            holder.duration.setText(arratlist1.get(position).getStart_date());
        } else {
            holder.duration.setText("");
        }
        // The click handlers capture the position from bind time and look the item up at that
        // index when tapped, so they read whatever item the list holds there at the moment of the
        // click.
        holder.readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The going list screen gets the raw count string under TotalGoing and the event
                // ID under eventID.
                Intent intent1 = new Intent(context, TourGoingListActivity.class);
                intent1.putExtra("TotalGoing", arratlist1.get(position).getGoing_count());
                intent1.putExtra("eventID", arratlist1.get(position).getID());
                context.startActivity(intent1);
            }
        });


        // Rows are recycled, so a missing location, picture or like count clears what the row
        // showed for an earlier event.
        if (arratlist1.get(position).getEvent_location() != null) {
            holder.userCaption.setText(arratlist1.get(position).getEvent_location());
        } else {
            holder.userCaption.setText("");
        }
        if (arratlist1.get(position).getAttachment_url() != null) {
            // The attachment goes through ImageLoader with the user drawable as placeholder, drawn
            // as a circle crop centred inside the view.
            ImageRequest request = ImageLoader.instance().load(arratlist1.get(position).getAttachment_url());
            request.placeholder(R.drawable.user);
            // we want to load bitmap as circle crop
            request.circleCrop = true;
            request.options.centerInside = true; // we want image to be centerInside
            request.options.gravity = Gravity.CENTER;
            request.into(holder.mainImage, null);
        } else {
            Picasso.get().cancelRequest(holder.mainImage);
            holder.mainImage.setImageDrawable(null);
        }
        if (arratlist1.get(position).getLike_count() != null) {
            holder.likeBtn.setText(arratlist1.get(position).getLike_count());
        } else {
            holder.likeBtn.setText("");
        }
        // Day and month labels come from their own getters and, unlike the fields above, are set
        // with no null check, so setText gets whatever the item returns.
        holder.eventDate.setText(arratlist1.get(position).getStart_date_date());
        holder.eventMonth.setText(arratlist1.get(position).getStart_date_month());
        // The profile picture is requested on every bind with the same circle-crop options as the
        // attachment, so the placeholder shows until it arrives.
        ImageRequest request = ImageLoader.instance().load(arratlist1.get(position).getProfile_pic());
        request.placeholder(R.drawable.user);
        // we want to load bitmap as circle crop
        request.circleCrop = true;
        request.options.centerInside = true; // we want image to be centerInside
        request.options.gravity = Gravity.CENTER;
        request.into(holder.userImg, null);
        // The avatar is loaded through Picasso and resized to 150 by 150 pixels from the logged-in
        // user's photo, not the event's, so every row shows the same avatar.
        RequestCreator request2 = Picasso.get().load(user.getPhoto());
        request2.placeholder(R.drawable.user);
        request2.resize(150, 150);
        request2.into(holder.avatar);

        holder.likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the liked value before it is changed here, so it receives "0"
                // for a new like and "1" when the row was already liked.
                listener.onLikeButtonClick(arratlist1.get(position).getID(), arratlist1.get(position).getLiked());

                // Only an unliked item changes on screen; a tap on a liked row still reaches the
                // listener above but changes nothing in the row.
                if (arratlist1.get(position).getLiked().equals("0")) {

                    try {

                        // The count is parsed from the item's string, so "4" shows as 5. A null or
                        // non-numeric count throws, the empty catch swallows it, and the liked
                        // flag, colour and icon then stay as they were.
                        Integer likecount = Integer.parseInt(arratlist1.get(position).getLike_count());
                        ++likecount;

                        // The new count is written only to the TextView; the item keeps its stored
                        // like_count, while its liked flag is set to "1" on the next line.
                        holder.likeBtn.setText("" + likecount);
                        arratlist1.get(position).setLiked("1");
                        holder.likeBtn.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
                        holder.likeImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));


                    } catch (Exception e) {

                    }
                }
            }
        });
        holder.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item, its post content and the main image view; share chooses a link
                // message or a content message from the item.
                share(arratlist1.get(position), arratlist1.get(position).getPost_content(), holder.mainImage);
            }
        });
        holder.commentbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.menuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openMenu(v, arratlist1.get(position));

            }
        });
        holder.mainImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An image tap hands the whole item to the listener, while a header tap below
                // passes only the post author string.
                listener.onImageClicked(arratlist1.get(position));
            }
        });
        holder.userImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onHeaderClicked(arratlist1.get(position).getPost_author());
            }
        });
    }


    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, with no filtering.
        return arratlist1.size();
    }

    /**
     * Looks up each row's views once when the layout is inflated, so binding reuses the cached
     * references instead of searching the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView userTitle, userLocation, eventMonth, eventDate, duration, userCaption;
        public CircleImageView userImg, avatar;
        public ImageView mainImage, likeImage, iv_send;
        public TextView readmore;
        public LinearLayout mainThumbnail, likeView, shareView;
        public EditText commentBox;
        public TextView likeBtn, commentbtn, shareBtn;
        public ImageView menuItem;

        public ViewHolder(View itemView) {
            super(itemView);
            userLocation = itemView.findViewById(R.id.userLocation);
            userTitle =  itemView.findViewById(R.id.userTitle);
            eventMonth =  itemView.findViewById(R.id.eventMonth);
            eventDate = itemView.findViewById(R.id.eventDate);
            duration =  itemView.findViewById(R.id.duration);
            userCaption =  itemView.findViewById(R.id.userCaption);
            userLocation =  itemView.findViewById(R.id.userLocation);
            avatar =  itemView.findViewById(R.id.avatar);
            userImg =  itemView.findViewById(R.id.userImg);
            mainImage =  itemView.findViewById(R.id.mainImage);
            mainThumbnail =  itemView.findViewById(R.id.mainThumbnail);
            readmore =  itemView.findViewById(R.id.readmore);
            likeBtn =  itemView.findViewById(R.id.likeBtnnn);
            commentbtn =  itemView.findViewById(R.id.commentBtnnn);
            shareBtn =  itemView.findViewById(R.id.shareBtnnn);
            commentBox =  itemView.findViewById(R.id.commentBox);
            menuItem =  itemView.findViewById(R.id.menuItem);
            likeImage =  itemView.findViewById(R.id.likeImgView);
            likeView =  itemView.findViewById(R.id.likeView);
            shareView =  itemView.findViewById(R.id.shareView);
            iv_send =  itemView.findViewById(R.id.iv_send);

        }
    }

    /**
     * Replaces any listener set before; only one listener is held at a time.
     */
    public void addListener(OnButtonClicklistener list) {
        listener = list;
    }

    /**
     * Menu choices are matched by their displayed title text, so a title changed or translated in
     * popup_menu_events stops its branch from matching. The click listener returns true for every
     * item, which marks the click as handled.
     */
    private void openMenu(View v, EventItem post) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater()
                .inflate(R.menu.popup_menu_events, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getTitle().equals("Delete")) {
                } else if (item.getTitle().equals("Hide from timeline")) {
                } else if (item.getTitle().equals("Copy link to this post")) {
                } else if (item.getTitle().equals("Edit Post")) {
                } else if (item.getTitle().equals("Turn on notifications for this post")) {
                    Log.d("ntfyst", "on");

                } else if (item.getTitle().equals("Turn off notifications for this post")) {
                }

                return true;
            }
        });
        popup.show();
    }

    /**
     * An attachment URL that is non-null, non-empty and not the string "false" is shared as the
     * message text; a URL of "false" or "" falls through to sharing the post content instead. Both
     * branches send a text/plain ACTION_SEND with the same subject and differ only in body and
     * chooser title.
     */
    private void share(EventItem postdata, String sharebody, ImageView bitmap) {
        String text1 = "";
        if (postdata.getAttachment_url() != null && !postdata.getAttachment_url().equalsIgnoreCase("") && !postdata.getAttachment_url().equalsIgnoreCase("false")) {
            text1 = postdata.getAttachment_url();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + text1);
            context.startActivity(Intent.createChooser(
                    sharingIntent, "Share your event"));

        } else {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
            shareIntent.putExtra(Intent.EXTRA_TEXT, sharebody);
            context.startActivity(Intent.createChooser(
                    shareIntent, "Share your plan"));

        }
    }

    /**
     * Reads the bitmap from the view's drawable, which must be a BitmapDrawable or the cast
     * throws, then saves it through getBitmapFromView and attaches the resulting URI as the
     * stream, with read permission granted to the app that receives it.
     */
    private void shareBlog(String sharebody, ImageView bitmap) {
        Bitmap b = ((BitmapDrawable) bitmap.getDrawable()).getBitmap();

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM, getBitmapFromView(b));
        share.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
        share.putExtra(Intent.EXTRA_TEXT, sharebody);
        context.startActivity(Intent.createChooser(share, "Share your plan"));
    }

    /**
     * The download starts only when both storage permissions are granted, and any partial grant
     * shows a toast instead. A permanent denial also opens the settings dialog, in the same
     * callback as that toast. Rationale prompts are skipped by continuing the request, and
     * onSameThread has Dexter deliver the callbacks on the thread that called check.
     */
    public void PermissionReadWrite(String url, String title) {
        Dexter.withActivity(((Activity) context))
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    downloadFile(url, title);

                } else {
                    Toast.makeText(context, "All permission required to sharejdoe5.", Toast.LENGTH_SHORT).show();
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    // show alert dialog navigating to Settings
                    UploadPhotoActivity.showSettingsDialog(context);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).

                onSameThread().check();
    }

    /**
     * Every download uses the same file name in the root of external storage, so each new one
     * replaces the file from the last; this adapter is passed as the listener and so receives
     * onDownloadComplete.
     */
    public void downloadFile(String url, String title) {
        DownloadManager dMan = new DownloadManager(context, EventsAdapter.this);

        String path = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        String fileName = "vid1.mp4";
        dMan.downloadFile(url, path, fileName, title);
    }

    /**
     * Rebuilds the same path downloadFile used, so the two must stay in step. The file is exposed
     * through the app's FileProvider authority, which has to match the manifest declaration and
     * include this directory, or getUriForFile throws. The text handed back by the downloader
     * becomes the share body.
     */
    @Override
    public void onDownloadComplete(String text) {
        File myFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "vid1.mp4");
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("video/*");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "BrimeLio");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.brimelio.english.provider", myFile));

        context.startActivity(Intent.createChooser(sharingIntent, "Share your post"));
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the external cache, named by the current time
     * in milliseconds, and returns its FileProvider URI. On an IOException the stack trace is
     * printed and null is returned.
     */
    public Uri getBitmapFromView(Bitmap bmp) {
        Bitmap bitmap = bmp;

        Uri bmpUri = null;
        try {
            File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            bmpUri = FileProvider.getUriForFile(context, "com.brimelio.english.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmpUri;
    }

    /**
     * Only onImageClicked, onHeaderClicked and onLikeButtonClick are called from this adapter; an
     * implementer must still provide the DataItem callbacks to satisfy the interface.
     */
    public interface OnButtonClicklistener {
        void onCommentButtonClick(DataItem post, String comment);

        void onShareButtonClick(DataItem post);

        void onDeleteClick(DataItem post);

        void onHideClick(DataItem post);

        void onCopyClick(DataItem post);

        void onEditPOstClick(DataItem post);

        void onTurnNotificationClick(DataItem post);

        void onImageClicked(EventItem post);

        void onHeaderClicked(String data);

        void onLikeButtonClick(String postId, String liked);
    }

}
