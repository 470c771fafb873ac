/*
 * Binds a list of timeline posts to RecyclerView cards and carries out each card's actions: like,
 * comment, join a plan, pin, hide, delete, report, copy a link and share. Most actions update the
 * card or the backing list at once and then send a Retrofit request with the signed-in user's
 * username and token, showing the server's answer in a toast. Sharing a video post runs an upload
 * call, then a DownloadTask that saves the file, while a Firebase short dynamic link is built in
 * parallel; a TaskCompletionSource holds the link so the share starts only when both are done.
 * Image posts are loaded as a bitmap with Glide, written to MediaStore and shared with a short
 * link. The adapter keeps state that every row shares: sendLock, linkVideoURL,
 * isCheckProgressView, getValuereportResult and sharechatMsg.
 */
package com.brimelio.english.Adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.kingfisher.easyviewindicator.RecyclerViewIndicator;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.LikesListing;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.MakePlanResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.ReportPostResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.VideoClickResponse;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts;
import com.brimelio.english.PlanLocationActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.UploadPhotoActivity;
import com.brimelio.english.comman.GlideApp;
import com.brimelio.english.utils.DownloadManager;
import com.brimelio.english.utils.FileDownloadListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPostNativeAdapter extends RecyclerView.Adapter<MyPostNativeAdapter.ViewHolder> implements FileDownloadListener {

    /**
     * Compared case-insensitively with the signed-in user's wpuserid in openMenu; the delete item
     * is shown only when the two match.
     */
    public String userIdstr;
    /**
     * Cast to Activity for Dexter, the Firebase link listeners and the file share, and to
     * BaseActivity for the progress bar, so it must be an Activity that extends BaseActivity.
     */
    public Context context;
    /**
     * Backing list for every row. Click listeners read it by the position captured at bind time,
     * so removing or inserting items needs a notify call to rebind the rows that moved.
     */
    public List<TimelineUserPosts.UserPosts> postDataList;
    /**
     * Supplies the username and token sent with every request, plus the photo and names used for
     * likes and comments added locally.
     */
    public User userData;
    public OnHidePost onHidePost;
    /**
     * Set while a comment request is in flight and cleared in both of its callbacks. It belongs to
     * the adapter, not a row, so a pending comment on one post also blocks sending on every other
     * post.
     */
    public Boolean sendLock = false;
    /**
     * Text of the report reason last chosen in reportPopUP; it starts empty and is overwritten
     * when one of the thirteen buttons is found checked.
     */
    public String getValuereportResult="";
    /**
     * Short link for the video being shared. The dynamic-link callback writes it, then the link
     * listener in the share flow overwrites it with the completed task's result before
     * DownloadTask.onPostExecute puts it in the share text.
     */
    public String linkVideoURL="";
    /**
     * Set to false when a share starts and to true when its download or image load ends or fails;
     * the video path reads it right after starting the download.
     */
    public boolean isCheckProgressView=false;

    /**
     * Keeps the given list by reference, so posts this adapter removes and comments it appends
     * also change the caller's list.
     */
    public MyPostNativeAdapter(Context context, ArrayList<TimelineUserPosts.UserPosts> postDataList, User userData, String userIdstr, OnHidePost onHidePost) {
        this.context = context;
        this.postDataList = postDataList;
        this.userData = userData;
        this.userIdstr = userIdstr;
        this.onHidePost = onHidePost;
    }

    /**
     * Host callbacks. In this adapter only onPostHidden (after a successful hide) and
     * onCommentPosted (just before a comment is sent) are called; the same listener is handed to
     * each row's MyCommentNativeAdapter.
     */
    public interface OnHidePost {
        void onPostHidden(Boolean isHidden);

        void onCommentPosted(Boolean isPosted);

        void onPostDelete(Boolean isDeleted);

        void onCommentClick();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every row, so viewType is ignored. Passing parent with attachToRoot
        // false gives the row the list's layout params without adding it twice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_post_layout, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Asks for both storage permissions through Dexter, then downloads the file to share.
     * onSameThread makes Dexter deliver the result on the calling thread. A denial shows a toast,
     * and a permanent denial also opens the settings dialog, since the two checks below are
     * independent.
     */
    public void PermissionReadWrite(final String url, final String postMessage) {
        Dexter.withActivity((Activity) context)
                .withPermissions("android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The download starts only when both permissions are granted; one missing
                        // permission is enough for the toast branch.
                        if (report.areAllPermissionsGranted()) {
                            downloadFile(url, postMessage);
                        } else {
                            Toast.makeText(context, "All permission required to sharejdoe5.", Toast.LENGTH_SHORT).show();
                        }
                        // This check runs after the grant check, not instead of it, so a
                        // permanently denied permission gives the toast and then the settings
                        // dialog.
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            UploadPhotoActivity.showSettingsDialog(context);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request straight away, so the system prompt appears again
                        // with no rationale shown first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    /**
     * Hands the download to DownloadManager with this adapter as its FileDownloadListener. The
     * target is a fixed name in the external storage root, so each download replaces the one
     * before. The message goes to DownloadManager with the target, and onDownloadComplete takes a
     * message for the share text.
     */
    public void downloadFile(String url, String message) {
        DownloadManager downloadManager = new DownloadManager(context, this);
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        downloadManager.downloadFile(url, dirPath, "vid1.mp4",message);
    }

    @Override
    public void onDownloadComplete(String message) {
        // Rebuilds the same directory and fixed file name that downloadFile used; the two must
        // stay in step or the shared file will not be the downloaded one.
        String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File file = new File(dirPath,"vid1.mp4");
        Intent shareIntent = new Intent(Intent.ACTION_SEND, null);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Wayfarer");
        shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        // The read grant lets the chosen app open the content URI that FileProvider returns.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider needs an authority that matches the manifest provider, and the file must
        // sit under a path that provider exposes, or getUriForFile throws.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.brimelio.english.provider", file));
        context.startActivity(Intent.createChooser(shareIntent, "Share your post"));
    }

    /**
     * Asks the server to add the signed-in user to the plan. Every unsuccessful HTTP response is
     * shown as already joined; the body is not read, so other server errors get the same toast.
     */
    public void joinFriendPlan(String planId) {
        APIClient.getClient(context).create(ApiInterface.class)
                .join_plan(userData.getUsername(), userData.getToken(), planId)
                .enqueue(new Callback<MakePlanResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<MakePlanResponse> call, @NonNull Response<MakePlanResponse> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(context, "Plan joined successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "You have already joined this Plan", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<MakePlanResponse> call, @NonNull Throwable t) {
                        Toast.makeText(context, "failure", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Sends the chosen reason for a post and, on success, shows the server's message. The success
     * branch reads body() with no null check.
     */
    private void reportApi(String postID, String value) {
        APIClient.getClient(context).create(ApiInterface.class)
                .reportPost(userData.getUsername(), userData.getToken(), postID, value)
                .enqueue(new Callback<ReportPostResponse>() {
                    @Override
                    public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                        Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Reports the author of a post for blocking. Both callbacks are empty, so the outcome is never
     * shown to the user.
     */
    private void reportBlockUserApi(String userId) {
        APIClient.getClient(context).create(ApiInterface.class)
                .reportBlockUserPost(userData.getUsername(), userData.getToken(), userId)
                .enqueue(new Callback<ReportPostResponse>() {
                    @Override
                    public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {
                        if (response.isSuccessful()) {
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                    }
                });
    }

    /**
     * The message goes into the sharechatMsg field because MyAsync.onPostExecute reads it from
     * there, not from a parameter. A second call before the first task ends replaces the message
     * for both shares.
     */
    private void share(String message, String imageLink) {
        sharechatMsg = message;
        new MyAsync().execute(imageLink);
    }

    /**
     * Shows a dialog of thirteen radio reasons. On submit it sends the checked button's text as
     * the report reason, and three of the reasons also report the post's author for blocking.
     */
    public void reportPopUP(String feedid, String userlocalid, int is_timeline_Post) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.report_ui_popup_alertview);
        // Set after setContentView so the dialog window fills the screen width instead of wrapping
        // its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final Button dismiss = (Button) dialog.findViewById(R.id.send_report_btn);
        final Button cancel_btn = (Button) dialog.findViewById(R.id.cancel_btn);
        final RadioGroup radioGroup_Select=dialog.findViewById(R.id.radioGroup_Select);
        final RadioButton report_1 = dialog.findViewById(R.id.report_1);
        final RadioButton report_2 = dialog.findViewById(R.id.report_2);
        final RadioButton report_3 = dialog.findViewById(R.id.report_3);
        final RadioButton report_4 = dialog.findViewById(R.id.report_4);
        final RadioButton report_5 = dialog.findViewById(R.id.report_5);
        final RadioButton report_6 = dialog.findViewById(R.id.report_6);
        final RadioButton report_7 = dialog.findViewById(R.id.report_7);
        final RadioButton report_8 = dialog.findViewById(R.id.report_8);
        final RadioButton report_9 = dialog.findViewById(R.id.report_9);
        final RadioButton report_10 = dialog.findViewById(R.id.report_10);
        final RadioButton report_11 = dialog.findViewById(R.id.report_11);
        final RadioButton report_12 = dialog.findViewById(R.id.report_12);
        final RadioButton report_13 = dialog.findViewById(R.id.report_13);

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckedRadioButtonId returns -1 when nothing is checked, and generated view
                // ids are positive, so this test means a reason was picked.
                if(radioGroup_Select.getCheckedRadioButtonId() > 0 ){
                    // Only the first checked button counts. Reasons 10, 11 and 12 also call
                    // reportBlockUserApi with the author id, so one submit then sends two
                    // requests: a block report for the user and a report for the post.
                    if (report_1.isChecked()){
                        getValuereportResult=report_1.getText().toString();
                    } else if (report_2.isChecked()){
                        getValuereportResult=report_2.getText().toString();
                    } else if (report_3.isChecked()){
                        getValuereportResult=report_3.getText().toString();
                    } else if (report_4.isChecked()){
                        getValuereportResult=report_4.getText().toString();
                    } else if (report_5.isChecked()){
                        getValuereportResult=report_5.getText().toString();
                    } else if (report_6.isChecked()){
                        getValuereportResult=report_6.getText().toString();
                    } else if (report_7.isChecked()){
                        getValuereportResult=report_7.getText().toString();
                    } else if (report_8.isChecked()){
                        getValuereportResult=report_8.getText().toString();
                    } else if (report_9.isChecked()){
                        getValuereportResult=report_9.getText().toString();
                    } else if (report_10.isChecked()){
                        getValuereportResult=report_10.getText().toString();
                        reportBlockUserApi(userlocalid);
                    } else if (report_11.isChecked()){
                        getValuereportResult=report_11.getText().toString();
                        reportBlockUserApi(userlocalid);
                    } else if (report_12.isChecked()){
                        getValuereportResult=report_12.getText().toString();
                        reportBlockUserApi(userlocalid);
                    } else if (report_13.isChecked()){
                        getValuereportResult=report_13.getText().toString();
                    }
                    // Every question mark is removed before sending; a reason reading "Is it
                    // spam?" goes out as "Is it spam".
                    String replaceResult=getValuereportResult.replace("?","");
                    reportApi(feedid, replaceResult);
                    // The dialog closes only after a valid submit; without a choice it stays open
                    // and shows a toast.
                    dialog.dismiss();
                } else {
                    Toast.makeText(context,"Please select reason first",Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Replaces the backing list by reference and redraws every row; the passed list is kept, not
     * copied.
     */
    public void updateList(ArrayList<TimelineUserPosts.UserPosts> list){
        postDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every view is set on every bind, in both branches of each test, because holders are
        // recycled and keep whatever the last post put in them.
        holder.tvUser.setText(postDataList.get(position).getPostAuthorName());
        holder.tvTime.setText(postDataList.get(position).getCreatedAtText());

        String title = postDataList.get(position).getPostContent();
        // The raw content stays in title for the link test and the attachment adapter below; only
        // the view gets the rendered HTML.
        holder.tvTitle.setText(Html.fromHtml(title));

        try{
            // Visibility follows the rendered text length, not the raw HTML; the catch keeps a
            // failure here from ending the bind early.
            if(holder.tvTitle.getText().toString().length()>0){
                holder.tvTitle.setVisibility(View.VISIBLE);
            }else{
                holder.tvTitle.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        Log.d("PostAdapter", "Post Title : " + postDataList.get(position).getPostTitle());
        Log.d("PostAdapter", "Post Content : " + postDataList.get(position).getPostContent());

        if (postDataList.get(position).getLiked().equalsIgnoreCase("1")) {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
        } else {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_default));
        }
        // The join button shows only when the plan id is present, is not the text "null" and the
        // author is someone else. Any exception, such as a null author id, hides it.
        if(postDataList.get(position).getMetaPost().getTravplan_id() != null){
            try{
                if(postDataList.get(position).getAuthorId().equalsIgnoreCase(userData.getWpuserid())){
                    holder.join_button.setVisibility(View.GONE);
                }else if(postDataList.get(position).getMetaPost().getTravplan_id().equals("null")){
                    holder.join_button.setVisibility(View.GONE);
                }else{
                    holder.join_button.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                holder.join_button.setVisibility(View.GONE);
                e.printStackTrace();
            }
        }else{
            holder.join_button.setVisibility(View.GONE);
        }

        // Reads the post by bind-time position when clicked. The join request runs in the
        // background, so PlanLocationActivity opens with check_val "3" before the server has
        // answered.
        holder.join_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(postDataList.get(position).getMetaPost().getTravplan_id() != null){
                    joinFriendPlan(postDataList.get(position).getMetaPost().getTravplan_id());
                    Intent intent=new Intent(context, PlanLocationActivity.class);
                    intent.putExtra("check_val","3");
                    intent.putExtra("planID",postDataList.get(position).getMetaPost().getTravplan_id());
                    context.startActivity(intent);
                }
            }
        });

        // Only the first space-separated word is shown, with commas turned into spaces. For
        // "Paris,France Europe", split(" ", 2) gives "Paris,France" and "Europe", and the view
        // shows "Paris France".
        if (postDataList.get(position).getMetaPost().getLocation() != null) {
            if(postDataList.get(position).getMetaPost().getLocation().equalsIgnoreCase("")){
                holder.tvLocation.setVisibility(View.GONE);
            }else{
                try {
                    String[] outputLocation = postDataList.get(position).getMetaPost().getLocation().split(" ", 2);
                    String loc1 = outputLocation[0];
                    // A location with no space has no index 1, so loc2 is then empty.
                    String loc2 = outputLocation.length > 1 ? outputLocation[1] : "";
                    String loc3 = loc1.replace(",", " ");
                    holder.tvLocation.setText(loc3);
                    holder.tvLocation.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            holder.tvLocation.setVisibility(View.GONE);
        }
        // The carousel appears when there are attachments or when the content has a short video
        // link. Since && binds tighter than ||, the link test applies only when title is non-null;
        // in that case the attachment list passed on may be null.
        if ((postDataList.get(position).getMetaPost().getAttachments() != null && postDataList.get(position).getMetaPost().getAttachments().size() > 0) ||
                title != null && title.contains("https://youtu.be")) {
            AttachmentNativeAdapter postAdapter = new AttachmentNativeAdapter(context, postDataList.get(position).getMetaPost().getAttachments(), userData, title);
            // A new horizontal layout manager and adapter are made on each bind, so a recycled
            // holder never keeps the previous post's attachments.
            LinearLayoutManager llm = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            holder.rvContent.setLayoutManager(llm);
            holder.rvContent.setAdapter(postAdapter);

            holder.recyclerViewIndicator.setRecyclerView(holder.rvContent);

            // Dots appear only with two or more attachments; one attachment or a link-only post
            // shows none.
            if (postDataList.get(position).getMetaPost().getAttachments() != null && postDataList.get(position).getMetaPost().getAttachments().size() > 1) {
                holder.recyclerViewIndicator.setVisibility(View.VISIBLE);
            } else {
                holder.recyclerViewIndicator.setVisibility(View.GONE);
            }
            holder.rvContent.setVisibility(View.VISIBLE);
        } else {
            holder.recyclerViewIndicator.setVisibility(View.GONE);
            holder.rvContent.setVisibility(View.GONE);
        }

        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is turned into a string because openMenu matches it against the ids in
                // postDataList with equals.
                openMenu(v, String.valueOf(postDataList.get(position).getID()),
                        postDataList.get(position).getPostLink(), postDataList.get(position),holder);
            }
        });

        try{
            // Pin "1" shows the icon and other values hide it. An exception, such as a null pin,
            // leaves the icon as the recycled holder had it.
            if (postDataList.get(position).getPin().equalsIgnoreCase("1")) {
                holder.pin_icon.setVisibility(View.VISIBLE);
            } else {
                holder.pin_icon.setVisibility(View.GONE);
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        // Each tap flips the comment list between shown and hidden, while the input field and the
        // small avatar always end up visible.
        holder.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(holder.llComment.getVisibility()==View.VISIBLE){
                    holder.llComment.setVisibility(View.GONE);
                    holder.etComment.setVisibility(View.VISIBLE);
                    holder.cvMine.setVisibility(View.VISIBLE);
                }else{

                    holder.etComment.setVisibility(View.VISIBLE);
                    holder.llComment.setVisibility(View.VISIBLE);
                    holder.cvMine.setVisibility(View.VISIBLE);
                }
            }
        });

        // Same toggle as the comment button, so both controls open and close the same comment
        // area.
        holder.view_all_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(holder.llComment.getVisibility()==View.VISIBLE){
                    holder.llComment.setVisibility(View.GONE);
                    holder.etComment.setVisibility(View.VISIBLE);
                    holder.cvMine.setVisibility(View.VISIBLE);
                }else{

                    holder.etComment.setVisibility(View.VISIBLE);
                    holder.llComment.setVisibility(View.VISIBLE);
                    holder.cvMine.setVisibility(View.VISIBLE);
                }
            }
        });

        // The counts row hides only when likes, comments and shares are all the string "0"; these
        // are compared as text, not parsed.
        if(postDataList.get(position).getLikeCount().equalsIgnoreCase("0") &&
                postDataList.get(position).getComment_count().equalsIgnoreCase("0") &&
                postDataList.get(position).getShare_count().equalsIgnoreCase("0")){
            holder.check_count_view.setVisibility(View.GONE);
        }else{
            holder.check_count_view.setVisibility(View.VISIBLE);
        }

        // The branch tests the size of the comment list, but the number shown is the server's
        // count. With three comments it shows "3 Comments" and "View all 3 comments".
        if (postDataList.get(position).getPostComments().size() > 0) {
            holder.comment_share_count.setText(postDataList.get(position).getComment_count()+" Comments");
            holder.view_all_comments.setText("View all "+postDataList.get(position).getComment_count()+" comments");
            holder.view_all_comments.setVisibility(View.VISIBLE);
        } else {
            holder.comment_share_count.setText("");
            holder.view_all_comments.setVisibility(View.GONE);
        }

        // The trailing comma separates the share count from the comment text, which is non-empty
        // only when there are comments, giving "2 Shares, 3 Comments".
        if (postDataList.get(position).getPostComments().size() > 0) {
            holder.share_count_tv.setText(postDataList.get(position).getShare_count()+" Shares, ");
        } else {
            holder.share_count_tv.setText(postDataList.get(position).getShare_count()+" Shares ");
        }

        // With no likes the avatar hides and the label is cleared; the label's own visibility is
        // not changed here.
        if(postDataList.get(position).getLikeCount().equalsIgnoreCase("0")){
            holder.view_like_count_icon.setVisibility(View.GONE);
            holder.like_count_view.setText("");
        }else{
            // Shows the liker's avatar at 150 by 150 pixels, with the default user image while
            // loading and on error.
            Glide.with(context)
                    .load(postDataList.get(position).getLiker_profile_image())
                    .override(150, 150)
                    .placeholder(R.drawable.user)
                    .error(Glide.with(context).load(R.drawable.user))
                    .into(holder.view_like_count_icon);

            // The label is built in parts: grey "Liked by ", the bold liker name, a grey " and "
            // and the bold count of others.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString firstPart = new SpannableString("Liked by ");
            firstPart.setSpan(new ForegroundColorSpan(Color.GRAY), 0, firstPart.length(), 0);
            builder.append(firstPart);

            String name ="";
            // A null liker name becomes empty, so the label then starts with "Liked by " and goes
            // straight to the rest.
            if(postDataList.get(position).getLiker_name()!=null){
                name=postDataList.get(position).getLiker_name();
            }

            SpannableString nextPart = new SpannableString(name);
            nextPart.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), 0);
            builder.append(nextPart);

            // With a like count of 1 the label reads "Liked by Ann". With 5 it reads "Liked by Ann
            // and 4 others", counting the named liker out of the total.
            int likecount= Integer.parseInt(postDataList.get(position).getLikeCount());

            String getresultseprator="";
            if(likecount>1){
                getresultseprator=" and ";
            }else{
                getresultseprator="";
            }

            SpannableString andpart = new SpannableString(getresultseprator);
            andpart.setSpan(new ForegroundColorSpan(Color.GRAY), 0, andpart.length(), 0);
            builder.append(andpart);

            String reactNo ="";
            if(postDataList.get(position).getLikeCount()!=null){
                reactNo=postDataList.get(position).getLikeCount();
            }

            String getresultLikeCount="";
            if(likecount>1){
                getresultLikeCount=(likecount - 1) + " others";
            }else{
                getresultLikeCount="";
            }

            SpannableString finalpart = new SpannableString(getresultLikeCount);
            finalpart.setSpan(new StyleSpan(Typeface.BOLD), 0, getresultLikeCount.length(), 0);
            builder.append(finalpart);
            // SPANNABLE keeps the colour and bold spans; a plain setText could store a copy
            // without editable spans.
            holder.like_count_view.setText(builder, TextView.BufferType.SPANNABLE);
            holder.view_like_count_icon.setVisibility(View.VISIBLE);
        }

        if (postDataList.get(position).getLiked().equalsIgnoreCase("1")) {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
        } else {
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_default));
        }

        // Both the author avatar and the small avatar by the comment input load the post's avatar,
        // with the user image on error.
        Glide.with(context)
                .load(postDataList.get(position).getAvatar())
                .error(R.drawable.user)
                .into(holder.cvUser);

        if (postDataList.get(position).getPostComments().size() == 0 | postDataList.get(position).getPostComments() == null) {
            holder.rvComment.setVisibility(View.GONE);
        } else {
            // The comment list does not scroll by itself, so vertical scrolling stays with the
            // outer post list.
            LinearLayoutManager llm1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };

            holder.rvComment.setLayoutManager(llm1);
            holder.rvComment.setVisibility(View.VISIBLE);

            // The comment adapter shares the post's own comment list, so comments that
            // callCommentApi appends appear once the rows are redrawn.
            MyCommentNativeAdapter commentAdapter = new MyCommentNativeAdapter(context, postDataList.get(position).getPostComments(),
                    userData, postDataList.get(position).getID(), onHidePost);
            holder.rvComment.setAdapter(commentAdapter);
        }

        Glide.with(context)
                .load(postDataList.get(position).getAvatar())
                .error(R.drawable.user)
                .into(holder.cvMine);

        // The label is hidden for an empty value and otherwise shows the text as sent by the
        // server.
        if (postDataList.get(position).getMetaPost().getLookingFriendValue().equalsIgnoreCase("")) {
            holder.tvLooking.setVisibility(View.GONE);
        } else {
            holder.tvLooking.setVisibility(View.VISIBLE);
            holder.tvLooking.setText(postDataList.get(position).getMetaPost().getLookingFriendValue());
        }

        // Opens the plan screen with check_val "2" for viewing, unlike the join button, which
        // joins first and passes "3".
        holder.tvLooking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("click",postDataList.get(position).getMetaPost().getTravplan_id());
                Intent intent=new Intent(context, PlanLocationActivity.class);
                intent.putExtra("check_val","2");
                intent.putExtra("planID",postDataList.get(position).getMetaPost().getTravplan_id());
                context.startActivity(intent);
            }
        });

        // Both the liker avatar and the label open LikesListing. "totalcount" carries the label's
        // current text, for example "Liked by Ann and 4 others", not a number.
        holder.view_like_count_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LikesListing.class);
                intent.putExtra("totalcount", holder.like_count_view.getText());
                intent.putExtra("feedID", postDataList.get(position).getID());
                context.startActivity(intent);
            }
        });

        holder.like_count_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, LikesListing.class);
                intent.putExtra("totalcount", holder.like_count_view.getText());
                intent.putExtra("feedID", postDataList.get(position).getID());
                context.startActivity(intent);
            }
        });

        holder.rlLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the post object itself, so the liked flag callLikeApi sets is seen by
                // later binds of this row.
                callLikeApi(postDataList.get(position), holder);
            }
        });

        holder.ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed here is the one captured at bind time; callCommentApi uses
                // it to find the post's comment list.
                callCommentApi(postDataList.get(position), holder, position);
            }
        });

        holder.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String result;
                    try {
                        // The count goes up locally before any request: "4" becomes "5". A count
                        // that is not a number is kept unchanged.
                        result = String.valueOf(Integer.parseInt(postDataList.get(position).getShare_count()) + 1);
                    } catch (NumberFormatException e) {
                        result = postDataList.get(position).getShare_count();
                    }
                    postDataList.get(position).setShare_count(result);
                    // After a share the share count is non-zero, so the counts row is shown.
                    holder.check_count_view.setVisibility(View.VISIBLE);

                    // Same comma rule as in the bind, so the row reads the same as it will after a
                    // redraw.
                    if (postDataList.get(position).getPostComments().size() > 0) {
                        holder.share_count_tv.setText(result+" Shares, ");
                    } else {
                        holder.share_count_tv.setText(result+" Shares ");
                    }
                    // The share is recorded as "app_share" before the upload starts, so it is
                    // counted even if the share never opens.
                    getShareRecordData(postDataList.get(position).getID(),"app_share");

                    // Video and image shares split on ".mp4" in the attachment URL. A null URL
                    // throws here, and the outer catch ends the share after the count and record
                    // steps.
                    if(postDataList.get(position).getMetaPost().getAttachmentUrl().contains(".mp4")){
                        isCheckProgressView=false;
                        holder.progress_bar_loader_short.setVisibility(View.VISIBLE);
                        // Joins two parallel jobs: the short-link callback completes this source,
                        // and the download's onPostExecute waits on its task before sharing.
                        final TaskCompletionSource<String> linkSource = new TaskCompletionSource<>();
                        // The server answers with a link to a file to download; that link, not the
                        // attachment URL, goes to DownloadTask.
                        APIClient.getClient(context).create(ApiInterface.class).uploadVideoOtherApp(
                                postDataList.get(position).getID(), postDataList.get(position).getMetaPost().getAttachmentUrl())
                                .enqueue(new Callback<VideoClickResponse>() {
                                    @Override
                                    public void onResponse(@NonNull Call<VideoClickResponse> call,
                                                           @NonNull Response<VideoClickResponse> response) {
                                        if (response.isSuccessful()) {
                                            DownloadTask rpd = new DownloadTask() {
                                                @Override
                                                public void onPostExecute(final String s) {
                                                    // A listener added to a task that is already
                                                    // complete still runs, so the share happens
                                                    // whichever of the download and the link ends first.
                                                    linkSource.getTask().addOnCompleteListener(new OnCompleteListener<String>() {
                                                        @Override
                                                        public void onComplete(@NonNull Task<String> task) {
                                                            // The result is the short link, or empty if the link
                                                            // request failed; either way it replaces
                                                            // linkVideoURL before the share text is read.
                                                            linkVideoURL = task.getResult();
                                                            shareVideo(s);
                                                            holder.progress_bar_loader_short.setVisibility(View.GONE);
                                                        }
                                                    });
                                                }

                                                // Inside this anonymous subclass,
                                                // super.onPostExecute runs DownloadTask's own
                                                // method, which builds and starts the share intent.
                                                private void shareVideo(String s) {
                                                    super.onPostExecute(s);
                                                }
                                            };
                                            // execute returns at once, so the test below runs
                                            // while the download is still going and sees whatever
                                            // value the shared flag holds at that moment;
                                            // otherwise the spinner is hidden in the link
                                            // listener.
                                            rpd.execute(response.body().getLink());
                                            if(isCheckProgressView){
                                                holder.progress_bar_loader_short.setVisibility(View.GONE);
                                            }
                                        } else {
                                                // With no download, nothing waits on the link
                                                // source, so a link that arrives later only updates
                                                // linkVideoURL.
                                                Toast.makeText(context,"try again Later..",Toast.LENGTH_SHORT).show();
                                                holder.progress_bar_loader_short.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<VideoClickResponse> call, @NonNull Throwable t) {
                                        // A network failure only hides the spinner; no message is
                                        // shown.
                                        holder.progress_bar_loader_short.setVisibility(View.GONE);
                                    }
                                });


                        // The short-link request runs in parallel with the upload call. The video
                        // is shared once both the download and this request have finished, with
                        // this post's link.
                        FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
                        // The deep link ends with the post id, so the app that opens it can find
                        // this post.
                        Uri incomingLink = Uri.parse("https://links.wayfarer.example/videoplayerListlinkid=" + postDataList.get(position).getID());
                        // setMinimumVersion(3) is the lowest app version code the Android link
                        // targets; the package name names the app that should open it.
                        DynamicLink.Builder linkBuilder = dynamicLinks.createDynamicLink()
                                .setLink(incomingLink)
                                .setDomainUriPrefix("https://links.wayfarer.example/")
                                // Open links with this app on Android
                                .setAndroidParameters(
                                        new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                                                .setMinimumVersion(3)
                                                .build());

                        linkBuilder.buildShortDynamicLink()
                                .addOnCompleteListener((Activity) context, new OnCompleteListener<ShortDynamicLink>() {
                                    @Override
                                    public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                        if (task.isSuccessful()) {
                                            // Short link created
                                            Uri shortLink = task.getResult().getShortLink();
                                            Log.d("DynamicLinkCreated", shortLink.toString());
                                            linkVideoURL=shortLink.toString();
                                        }
                                        // trySetResult does not throw if the source is already
                                        // complete, and it always gives the waiting share a value,
                                        // so a failed link still lets the video share go ahead.
                                        linkSource.trySetResult(task.isSuccessful() ? linkVideoURL : "");
                                    }
                                });

                    }else{
                        isCheckProgressView=false;
                        holder.progress_bar_loader_short.setVisibility(View.VISIBLE);
                        // The image share asks the server for an image link to load; the loaded
                        // bitmap is then saved and shared.
                        APIClient.getClient(context).create(ApiInterface.class).uploadDownloadImageOtherApp(
                                postDataList.get(position).getID(), postDataList.get(position).getMetaPost().getAttachmentUrl())
                                .enqueue(new Callback<VideoClickResponse>() {
                                    @Override
                                    public void onResponse(@NonNull Call<VideoClickResponse> call,
                                                           @NonNull Response<VideoClickResponse> response) {
                                        if (response.isSuccessful()) {
                                            // Loads the link as a Bitmap so it can be saved to
                                            // MediaStore. The listener returns false, so Glide
                                            // still places the image into like_click_img after the
                                            // listener runs.
                                            GlideApp.with(context)
                                                    .asBitmap()
                                                    .load(response.body().getLink())
                                                    .listener(new RequestListener<Bitmap>() {
                                                        @Override
                                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                                            return false;
                                                        }

                                                        @Override
                                                        public boolean onResourceReady(final Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                                            // The spinner hides once the bitmap is ready, before
                                                            // the short link is requested.
                                                            holder.like_click_img.setImageBitmap(bitmap);
                                                            isCheckProgressView=true;
                                                            holder.progress_bar_loader_short.setVisibility(View.GONE);

                                                            try {
                                                                FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
                                                                Uri incomingLink = Uri.parse("https://links.wayfarer.example/shortnativepostid=" + postDataList.get(position).getID());
                                                                DynamicLink.Builder linkBuilder = dynamicLinks.createDynamicLink()
                                                                        .setLink(incomingLink)
                                                                        .setDomainUriPrefix("https://links.wayfarer.example/")
                                                                        // Open links with this app on Android
                                                                        .setAndroidParameters(
                                                                                new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                                                                                        .setMinimumVersion(3)
                                                                                        .build());

                                                                linkBuilder.buildShortDynamicLink()
                                                                        .addOnCompleteListener((Activity) context, new OnCompleteListener<ShortDynamicLink>() {
                                                                            @Override
                                                                            public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                                                                                if (task.isSuccessful()) {
                                                                                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                                                                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                                                                                    // insertImage writes the bitmap into the shared
                                                                                    // image store under the title "Title" and returns
                                                                                    // the string form of its content URI, which becomes
                                                                                    // EXTRA_STREAM.
                                                                                    Uri imageUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null));

                                                                                    // Short link created
                                                                                    Uri shortLink = task.getResult().getShortLink();
                                                                                    Log.d("DynamicLinkCreated", shortLink.toString());

                                                                                    // The share text is a newline and then the short
                                                                                    // link, placed under the image.
                                                                                    String shareBody = "\n"+shortLink.toString();
                                                                                    Intent shareIntentSubmitPlan = new Intent(Intent.ACTION_SEND, null);
                                                                                    shareIntentSubmitPlan.setType("text/plain");
                                                                                    shareIntentSubmitPlan.putExtra(Intent.EXTRA_SUBJECT, "Wayfarer Plans");
                                                                                    shareIntentSubmitPlan.putExtra(Intent.EXTRA_TEXT, shareBody);
                                                                                    // This replaces the "text/plain" type set above. The
                                                                                    // last setType call wins, so the intent carries the
                                                                                    // type "image/*".
                                                                                    shareIntentSubmitPlan.setType("image/*");
                                                                                    shareIntentSubmitPlan.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                                                    shareIntentSubmitPlan.putExtra(Intent.EXTRA_STREAM, imageUri);

                                                                                    // The share opens only when the link was created; a
                                                                                    // failed link request ends the image share with no
                                                                                    // message.
                                                                                    context.startActivity(Intent.createChooser(shareIntentSubmitPlan, "Share your plan"));
                                                                                }
                                                                            }
                                                                        });
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }

                                                            // Returning false lets Glide go on to set the bitmap
                                                            // into the target view as well.
                                                            return false;
                                                        }
                                                    })
                                                    .into(holder.like_click_img);

                                        } else {
                                            // A failed response still sets the flag, marking this
                                            // share as finished.
                                            isCheckProgressView=true;
                                                Toast.makeText(context,"try again Later..",Toast.LENGTH_SHORT).show();
                                                holder.progress_bar_loader_short.setVisibility(View.GONE);
                                        }
                                    }

                                    @Override
                                    public void onFailure(@NonNull Call<VideoClickResponse> call, @NonNull Throwable t) {
                                        isCheckProgressView=true;
                                        holder.progress_bar_loader_short.setVisibility(View.GONE);
                                    }
                                });
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The previous watcher is removed and a new one added on every bind. After each edit the
        // send button ends up visible only when the field holds text, because afterTextChanged
        // runs last.
        if (holder.commentWatcher != null) {
            // Removing the old watcher first keeps a recycled holder from running listeners bound
            // to an earlier post.
            holder.etComment.removeTextChangedListener(holder.commentWatcher);
        }
        holder.commentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                holder.ivSend.setVisibility(View.GONE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                holder.ivSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    holder.ivSend.setVisibility(View.GONE);
                } else {
                    holder.ivSend.setVisibility(View.VISIBLE);
                }
            }

        };
        // Keeping the watcher on the holder is what lets the next bind find and remove it.
        holder.etComment.addTextChangedListener(holder.commentWatcher);
    }

    /**
     * Records a share action, "app_share" or "link_copy", for a post. The answer is only logged
     * and a failure is ignored, so the UI never waits on it.
     */
    final void getShareRecordData(String feed_id,String action) {
        APIClient.getClient(context).create(ApiInterface.class)
                .getShareRecordDataAPI(userData.getUsername(),userData.getToken(),feed_id,action)
                .enqueue(new Callback<ReportModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ReportModel> call, @NonNull Response<ReportModel> response) {
                        // The try covers a null body, whose toString would otherwise throw inside
                        // the callback.
                        try {
                            if (response.isSuccessful()) {
                                Log.e("result_profile", response.body().toString());
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReportModel> call, @NonNull Throwable t) {
                    }
                });
    }

    /**
     * Downloads an image in the background and then opens a share chooser. It sends the image and
     * sharechatMsg when decoding works, and only the text when it returns null.
     */
    public class MyAsync extends AsyncTask<String, Void, Bitmap> {

        @Override
        public Bitmap doInBackground(String... url) {
            try {
                // Only the first argument is used; any further URLs passed to execute are ignored.
                URL urlConnection = new URL(url[0]);
                HttpURLConnection connection = (HttpURLConnection) urlConnection.openConnection();
                try {
                    connection.setDoInput(true);
                    connection.connect();
                    // try-with-resources closes the stream before the finally block disconnects.
                    // decodeStream returns null for data that is not an image, which leads to a
                    // text-only share.
                    try (InputStream input = connection.getInputStream()) {
                        Bitmap myBitmap = BitmapFactory.decodeStream(input);
                        return myBitmap;
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                // Returning null on any IO error turns the share into plain text rather than
                // failing it.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onPostExecute(Bitmap result) {
            super.onPostExecute(result);

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_SUBJECT, "Wayfarer");
            // Read from the field that share() set just before starting this task.
            intent.putExtra(Intent.EXTRA_TEXT, sharechatMsg);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (result != null) {
                intent.setType("image/*");
                // getBitmapUriFromView returns null when saving fails; the intent then keeps the
                // image type with a null stream.
                Uri bitmapUri = getBitmapUriFromView(result);
                intent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            } else {
                intent.setType("text/plain");
            }
            try {
                // ActivityNotFoundException is raised when no activity can handle the chooser
                // intent; the user is then told with a toast.
                context.startActivity(Intent.createChooser(intent, "Share your post"));
            } catch (ActivityNotFoundException ex) {
                // Notify the user
                Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Saves the bitmap as a JPEG at quality 90 in the app's external cache folder, named with the
     * current time in milliseconds so each call makes a new file. Returns a FileProvider URI, or
     * null if writing fails.
     */
    private Uri getBitmapUriFromView(Bitmap image) {
        Uri bitmapUri = null;
        try {
            File file = new File(context.getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The authority must match the provider declared for the app, and the cache folder
            // must be one it exposes.
            bitmapUri = FileProvider.getUriForFile(context, "com.brimelio.english.provider", file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmapUri;
    }

    /**
     * Likes a post that is not yet liked: the card is updated at once and the request is sent
     * afterwards. Liked stays "0" until the server confirms, so a second tap before the answer
     * runs this branch again.
     */
    private void callLikeApi(final TimelineUserPosts.UserPosts postData, final ViewHolder holder) {
        if (postData.getLiked().equals("0")) {
            // The counts row must show now because there is at least one like.
            holder.check_count_view.setVisibility(View.VISIBLE);
            // The local count goes up by one first. For example, "4" becomes 5, giving "Liked by
            // name and 4 others".
            Integer likeCount = Integer.parseInt(postData.getLikeCount()) + 1;

            // The signed-in user's photo takes the liker avatar spot, since the label now names
            // them.
            Glide
                    .with(context)
                    .load(userData.getPhoto())
                    .override(150, 150)
                    .placeholder(R.drawable.user)
                    .error(Glide.with(context).load(R.drawable.user))
                    .into(holder.view_like_count_icon);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            SpannableString firstPart = new SpannableString("Liked by ");
            firstPart.setSpan(new ForegroundColorSpan(Color.GRAY), 0, firstPart.length(), 0);
            builder.append(firstPart);

            // The label uses the login username, while comments added locally use the display name
            // from getUname.
            String name = userData.getUsername();
            SpannableString nextPart = new SpannableString(name);
            nextPart.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), 0);
            builder.append(nextPart);

            String separator = "";
            // For a first like the count is 1, so there is no separator or tail and the label
            // reads just "Liked by" and the name.
            if (likeCount>1) {
                separator = " and ";
            }

            SpannableString andpart = new SpannableString(separator);
            andpart.setSpan(new ForegroundColorSpan(Color.GRAY), 0, andpart.length(), 0);
            builder.append(andpart);

            String result = "";
            if (likeCount>1) {
                result = (likeCount - 1) + " others";
            }

            SpannableString finalpart = new SpannableString(result);
            finalpart.setSpan(new StyleSpan(Typeface.BOLD), 0, result.length(), 0);
            builder.append(finalpart);
            holder.like_count_view.setText(builder, TextView.BufferType.SPANNABLE);
            holder.like_count_view.setVisibility(View.VISIBLE);
            holder.view_like_count_icon.setVisibility(View.VISIBLE);
            // The filled icon shows before the server answers; a failed request leaves it filled.
            holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_post_like_fill));
            APIClient.getClient(context)
                    .create(ApiInterface.class)
                    .likePost(userData.getUsername(), userData.getToken(), String.valueOf(postData.getID()))
                    .enqueue(new Callback<LikePosttResponse>() {

                        @Override
                        public void onResponse(@NonNull Call<LikePosttResponse> call, @NonNull Response<LikePosttResponse> response) {
                            if (response.isSuccessful()) {
                                // Only status "1" in the body marks the post as liked; other
                                // answers leave the flag at "0" with no message.
                                if (response.body().getData().getStatus().equalsIgnoreCase("1")) {
                                    Toast.makeText(context, "Post Liked Successfully", Toast.LENGTH_LONG).show();
                                    postData.setLiked("1");
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<LikePosttResponse> call, @NonNull Throwable t) {
                            // A failure only shows a toast; the local count, label and icon are
                            // left as updated.
                            Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            Toast.makeText(context, "You already liked this post", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Adds the comment to the card at once and then posts it. The send icon shows only while the
     * field has text, so an empty comment cannot normally be sent from the UI.
     */
    private void callCommentApi(final TimelineUserPosts.UserPosts postData, final ViewHolder holder, final int position) {
        if (!sendLock) {
            // The text is read before the field is cleared two steps below.
            final String comment = holder.etComment.getText().toString();

            // The host is told before the request runs, so it learns of the comment whether or not
            // the server accepts it.
            onHidePost.onCommentPosted(true);
            holder.etComment.setText("");
            holder.etComment.clearFocus();

            // A local comment fills in until the server answers. The time is fixed text, and the
            // ID and liked flag are set only after success.
            final TimelineUserPosts.UserPosts.PostComment pc = new TimelineUserPosts.UserPosts.PostComment();
            pc.setComment(comment);
            pc.setAvatarUrl(userData.getPhoto());
            pc.setDisplayName(userData.getUname());
            pc.setTimeAgo("1 min ago");

            postDataList.get(position).postComments.add(pc);
            // A first comment has no comment adapter on the row yet, so one is made here over the
            // same list.
            if (postDataList.get(position).postComments.size() == 1) {
                LinearLayoutManager llm1 = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                holder.rvComment.setLayoutManager(llm1);
                holder.rvComment.setVisibility(View.VISIBLE);

                MyCommentNativeAdapter commentAdapter = new MyCommentNativeAdapter(context, postDataList.get(position).getPostComments(),
                        userData, postDataList.get(position).getID(), onHidePost);
                holder.rvComment.setAdapter(commentAdapter);
            }
            // Redraws every row, so this row rebinds and its comment list shows the new entry.
            notifyDataSetChanged();
            // Set only after the local update; both callbacks clear it.
            sendLock = true;
            APIClient.getClient(context)
                    .create(ApiInterface.class)
                    .commentPost(userData.getUsername(), userData.getToken(), String.valueOf(postData.getID()), comment, "0", "0")
                    .enqueue(new Callback<CommentPostResponse>() {
                        @Override
                        public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                            if (response.isSuccessful()) {
                                if (response.body().getSuccess() == 1) {
                                    pc.setLiked("0");
                                    Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                                    // sendLock stops another local comment from being appended
                                    // before this runs, so the last entry is normally the one just
                                    // sent.
                                    postDataList.get(position).getPostComments().get(
                                            postDataList.get(position).getPostComments().size() - 1).setID(response.body().getID());
                                }
                            }
                            // Cleared for any HTTP response, successful or not, so the next send
                            // is allowed.
                            sendLock = false;
                        }

                        @Override
                        public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                            Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                            sendLock = false;
                        }
                    });
        }
    }

    /**
     * Builds the post's menu. Delete shows only when the list owner is the signed-in user, and the
     * first two items hide on another author's post. Clicks are told apart by exact title text, so
     * the menu resource's titles must match these strings.
     */
    private void openMenu(View menuView, final String postID, final String postLink, final TimelineUserPosts.UserPosts postData,final ViewHolder holder) {
        PopupMenu popup = new PopupMenu(context, menuView);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu_video, popup.getMenu());

        if (userData.getWpuserid().equalsIgnoreCase(userIdstr)) {
            popup.getMenu().findItem(R.id.nv_delete).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.nv_delete).setVisible(false);
        }

        // Finds this post by id; only a post by someone else hides items 0 and 1, whose meaning
        // depends on the order in the menu resource.
        for (int i = 0; i < postDataList.size(); i++) {
            Log.d("dlte", postDataList.get(i).getAuthorId() + "-" + userData.getWpuserid());

            if (postDataList.get(i).getID().equals(postID) && (!postDataList.get(i).getAuthorId().equals(userData.getWpuserid()))) {
                popup.getMenu().getItem(0).setVisible(false);
                popup.getMenu().getItem(1).setVisible(false);
                break;
            }
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem option) {
                if ("Hide from timeline".equals(option.getTitle())) {
                   hideTimelinePost(postID);
                } else if ("pin from top".equals(option.getTitle())) {
                    // Pin flips between "1" and "0". Any other value is left as it is, but the pin
                    // request below is still sent.
                    if(postData.getPin().equalsIgnoreCase("1")){
                        postData.setPin("0");
                        holder.pin_icon.setVisibility(View.GONE);
                    }else if(postData.getPin().equalsIgnoreCase("0")){
                        postData.setPin("1");
                        holder.pin_icon.setVisibility(View.VISIBLE);
                    }
                    getPinRecordData(postID);
                } else if ("Copy link to this post".equals(option.getTitle())) {
                    // Builds a long link locally with buildDynamicLink, with no network call,
                    // unlike the share flow, which asks for a short link.
                    FirebaseDynamicLinks dynamicLinks = FirebaseDynamicLinks.getInstance();
                    Uri incomingLink = Uri.parse("https://links.wayfarer.example/shortnativepostid=" + postID);
                    DynamicLink dynamicLink = dynamicLinks.createDynamicLink()
                            .setLink(incomingLink)
                            .setDomainUriPrefix("https://links.wayfarer.example/")
                            // Open links with this app on Android
                            .setAndroidParameters(
                                    new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                                            .setMinimumVersion(3)
                                            .build())
                            .buildDynamicLink();

                    Uri dynamicLinkUri = dynamicLink.getUri();
                    Log.d("DynamicLinkCreated", dynamicLinkUri.toString());

                    String shortLinkUri = dynamicLinkUri.toString();
                    // Recorded as "link_copy" before the clipboard is set; the record call never
                    // blocks the copy.
                    getShareRecordData(postID,"link_copy");
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("PostLink", shortLinkUri);
                    clipboard.setPrimaryClip(clip);
                    Toast.makeText(context, "Link Copied", Toast.LENGTH_LONG).show();
                } else if ("Turn on notifications for this post".equals(option.getTitle())) {
                    turnNotificationsApi(postID);
                } else if ("Delete post".equals(option.getTitle())) {
                    deletePost(postID);
                } else if ("Report this content".equals(option.getTitle())) {
                    // The author id goes with the post id so the block reasons can name the user;
                    // 0 fills the third argument.
                    reportPopUP(postID, postData.authorId, 0);
                }
                return true;
            }
        });
        popup.show();
        popup.show();
    }

    /**
     * Shows the host's progress bar, asks the server to hide the post, and on success 1 tells the
     * host so it can reload. The bar is hidden on every response and on failure.
     */
    private void hideTimelinePost(String postId) {
        ((BaseActivity) context).showProgressbar();
        APIClient.getClient(context)
                .create(ApiInterface.class)
                .hidePost(userData.getUsername(), userData.getToken(), postId)
                .enqueue(new Callback<CommentPostResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                        if (response.isSuccessful() && response.body().getSuccess() == 1) {
                            Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                            onHidePost.onPostHidden(true);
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
     * Turns on notifications for the post. Any response hides the host progress bar; a failure
     * only shows a toast.
     */
    private void turnNotificationsApi(String postId) {
        APIClient.getClient(context)
                .create(ApiInterface.class)
                .turnNotification(userData.getUsername(), userData.getToken(), postId)
                .enqueue(new Callback<CommentPostResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                        }
                        ((BaseActivity) context).hideProgressBar();
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                        Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });
    }
    /**
     * Removes the post from the list before the server answers. If the server refuses or fails,
     * the row stays gone on this screen and only a toast reports it.
     */
    private void deletePost(String deleteID) {
        int removePosition = 0;
        for (int i = 0; i < postDataList.size(); i++) {
            if (postDataList.get(i).getID().equals(deleteID)) {
                removePosition = i;
                // The loop stops at the first match, so only one post with the given id is
                // removed.
                postDataList.remove(removePosition);
                notifyItemRemoved(removePosition);
                // Rows after the removed one rebind, so their listeners pick up their new
                // positions.
                notifyItemRangeChanged(removePosition, postDataList.size());
                break;
            }
        }
        APIClient.getClient(context)
                .create(ApiInterface.class)
                .deletePost(userData.getUsername(), userData.getToken(), deleteID).
                enqueue(new Callback<CommentPostResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<CommentPostResponse> call, @NonNull Response<CommentPostResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess() == 1) {
                                Toast.makeText(context, String.valueOf(response.body().getMsg()), Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, "You can not delete other people post", Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<CommentPostResponse> call, @NonNull Throwable t) {
                        Toast.makeText(context, "Error occurred", Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Tells the server the pin changed for a post. The answer is only logged and a failure is
     * ignored, so the pin icon keeps the local state.
     */
    private void getPinRecordData(String feed_id) {
        APIClient.getClient(context).create(ApiInterface.class)
                .getPinRecordDataAPI(userData.getUsername(),userData.getToken(),feed_id)
                .enqueue(new Callback<ReportModel>() {
                    @Override
                    public void onResponse(@NonNull Call<ReportModel> call, @NonNull Response<ReportModel> response) {
                        try {
                            if (response.isSuccessful()) {
                                Log.e("result_profile", response.body().toString());
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<ReportModel> call, @NonNull Throwable t) {
                    }
                });
    }

    @Override
    public int getItemCount() {
        return postDataList.size();
    }

    /**
     * Holds the row's views, found once per holder, plus the text watcher the last bind attached
     * to the comment field.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView like_click_img;
        public ProgressBar progress_bar_loader_short;
        public CircleImageView cvUser, cvMine;
        public TextView tvUser, tvTime, view_all_comments, tvLooking;
        public ImageView ivLike, pin_icon, ivMore, ivSend;
        public TextView like_count_view, tvTitle, tvLocation, share_count_tv;
        public EditText etComment;
        public TextView tvCount;
        public RelativeLayout rlCount,join_button;
        public LinearLayout rlComment,
                rlShare, rlLike, llComment,
                check_count_view;
        public CircleImageView view_like_count_icon;
        public RecyclerView rvContent, rvComment;
        public RecyclerViewIndicator recyclerViewIndicator;
        public TextView comment_share_count;
        /**
         * Null until the first bind attaches a watcher; each later bind removes it before adding a
         * new one.
         */
        public TextWatcher commentWatcher;
        public ViewHolder(View itemView) {
            super(itemView);

            like_click_img=itemView.findViewById(R.id.like_click_img);
            progress_bar_loader_short =itemView.findViewById(R.id.progress_bar_loader_short);
            cvMine = itemView.findViewById(R.id.cv_mine);
            cvUser = itemView.findViewById(R.id.cv_user);
            tvUser = itemView.findViewById(R.id.tv_user);
            tvTime = itemView.findViewById(R.id.duration);
            view_all_comments = itemView.findViewById(R.id.view_all_comments);
            tvLocation = itemView.findViewById(R.id.userLocation);
            ivLike = itemView.findViewById(R.id.likeImgView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            rlShare = itemView.findViewById(R.id.shareView);
            check_count_view=itemView.findViewById(R.id.check_count_view);
            view_like_count_icon=itemView.findViewById(R.id.view_like_count_icon);
            comment_share_count=itemView.findViewById(R.id.comment_share_count);
            share_count_tv=itemView.findViewById(R.id.share_count_tv);
            like_count_view=itemView.findViewById(R.id.like_count_view);

            rlLike = itemView.findViewById(R.id.likeView);
            ivMore = itemView.findViewById(R.id.iv_more);
            pin_icon = itemView.findViewById(R.id.pin_icon);
            ivSend = itemView.findViewById(R.id.iv_send);
            etComment = itemView.findViewById(R.id.et_comment);
            tvCount = itemView.findViewById(R.id.tv_count);
            rlCount = itemView.findViewById(R.id.rl_count);
            rlComment = itemView.findViewById(R.id.comment_box_view);
            llComment = itemView.findViewById(R.id.ll_comment);
            rvContent = itemView.findViewById(R.id.rv_content);
            recyclerViewIndicator = itemView.findViewById(R.id.recyclerViewIndicator);

            rvComment = itemView.findViewById(R.id.rv_comment);
            tvLooking = itemView.findViewById(R.id.tv_looking);
            join_button = itemView.findViewById(R.id.join_button);
        }
    }

    /**
     * Written by share() and read by MyAsync.onPostExecute; every share in the adapter uses this
     * one field.
     */
    public String sharechatMsg;

    /**
     * Decodes Base64 text with the default flags and then image bytes. It returns null when the
     * text is not valid Base64 (the decoder throws) or when the bytes are not an image
     * (decodeByteArray returns null).
     */
    public Bitmap StringToBitMap(String encodedString) {
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
            return bitmap;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Downloads a file into a folder under the public Downloads directory and returns its full
     * path, or an empty string on any URL or IO error. The name is fixed, so each video download
     * replaces the last one.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... links) {

            String linkB = links[0];
            try {
                // Builds the folder path under public Downloads; mkdir creates only that last
                // folder and does nothing if it already exists.
                String path = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS) + File.separator + "My_Video";
                File folder = new File(path);
                folder.mkdir();
                String yourURL = linkB;
                URL urlurl = new URL(yourURL);
                // The first connection only connects and reads the content length, which is -1
                // when unknown; the bytes come from a second stream opened below.
                URLConnection connection = urlurl.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();

                if (!folder.exists()) {
                    folder.mkdir();
                }

                byte[] data = new byte[4096];

                File outFile = new File(folder, "video_short.mp4");
                // Both streams close when the block ends, even after an error; the 8192-byte
                // buffered stream is read in 4096-byte chunks.
                try (InputStream input = new BufferedInputStream(urlurl.openStream(), 8192);
                     OutputStream output = new FileOutputStream(outFile)) {

                    int count;
                    // read returns -1 at end of stream, and only count bytes of each chunk are
                    // written, so a short final chunk carries no stale data.
                    while ((count = input.read(data)) != -1) {
                        output.write(data, 0, count);

                    }
                }

                // This path is what onPostExecute turns into a content URI.
                return folder.getAbsolutePath() + File.separator +
                        "video_short.mp4";
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The empty string is the failure signal that onPostExecute checks before sharing.
            return "";
        }


        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
        }

        @Override
        public void onPostExecute(String s) {
            try {
                // Set first, so the flag marks the share as finished even when the download
                // failed.
                isCheckProgressView=true;

                // Share the downloaded video together with the dynamic link
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // This is the short link the video share stored just before this ran, or empty if
                // that link request failed.
                shareIntent.putExtra(Intent.EXTRA_TEXT, linkVideoURL);
                shareIntent.setType("video/mp4");
                // setFlags replaces any earlier flags with the read grant the chosen app needs to
                // open the video URI.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // The file here is the path DownloadTask.doInBackground returned. The empty string
                // means that download failed, and the user is told so.
                if (s.isEmpty()) {
                    Toast.makeText(context,"try again Later..",Toast.LENGTH_SHORT).show();
                    return;
                }
                // FileProvider throws if the file lies outside the paths it exposes; the catch
                // below then ends the share with no message.
                Uri videoURI = FileProvider.getUriForFile(context, "com.brimelio.english.provider", new File(s));

                shareIntent.putExtra(Intent.EXTRA_STREAM, videoURI);
                context.startActivity(Intent.createChooser(shareIntent, "share video"));

            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }
}
