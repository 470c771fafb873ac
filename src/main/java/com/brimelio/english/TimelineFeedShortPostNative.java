/*
 * Shows a scrolling feed of short posts, loaded either for one post ID or for a hashtag search,
 * and handles the actions its rows raise: like, comment, share, copy link, edit, delete, hide,
 * report, notification toggle, image zoom and meet-up requests. onCreate reads the intent extras,
 * then castViews chooses which feed request to send, binds TimelineShortFeedAdapter to
 * mRecyclerViewItems and wires the meet-up sheet buttons. The adapter calls back into this
 * activity through its two listener interfaces. Delete and hide change mRecyclerViewItems and
 * redraw the adapter, while like, comment, edit, report and the notification toggle send a
 * Retrofit request carrying the stored username and token and report the outcome with a toast. The
 * meet-up sheet buttons send the target user's fields to ChatActivity, and those fields are filled
 * by onMeetupButtonClick when the sheet opens.
 */
package com.brimelio.english;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.gson.Gson;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TimelineShortFeedAdapter;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.ReportPostResponse;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Model.feeds.TimelineFeedsResponse;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.fragment.ImageZoomingDialog;
import com.unity3d.services.core.properties.ClientProperties;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.SimpleExoPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The adapter is given this activity twice: once as the constructor's last argument and once
 * through addListener. That lets one object serve both the hide callbacks and the button
 * callbacks.
 */
public class TimelineFeedShortPostNative extends BaseActivity implements TimelineShortFeedAdapter.OnHidePost, TimelineShortFeedAdapter.OnButtonClicklistener {
    private static final String TAG = "TimelineNativeShort";
    /**
     * Hashtag text from the intent; it is used only when post_id is "2".
     */
    public String search_tag_view;
    /**
     * Removals from this list happen alongside removals from mRecyclerViewItems, but the adapter
     * is built on mRecyclerViewItems, so only that list affects what is shown.
     */
    public ArrayList<DataItem> list = new ArrayList<>();
    /**
     * Static, so every instance shares it; onCreate replaces it each time an instance is created.
     */
    public static SharedPrefrences preferences;
    public RecyclerView feedsRecycler;
    public TimelineShortFeedAdapter feedsAdapter;
    /**
     * The adapter's backing list. It is the same object passed to the adapter, so any change here
     * must be followed by a notify call before the rows update.
     */
    private List<Object> mRecyclerViewItems = new ArrayList<>();
    /**
     * Read from the intent; castViews calls equalsIgnoreCase on it, so the activity must be
     * started with a "post_id" extra.
     */
    public String post_id;

    public LinearLayoutManager linearLayoutManager;
    public LinearLayout view_all_short_post, view_loading_feeds_result;
    public ImageView imgBack;
    public Button coach_at_his_house, meet_coffe_shop, lets_meet_up, lets_meet_up_btn, travel_togeth_menu;
    public LinearLayout bottom_meet_view;
    /**
     * Target user for the meet-up sheet, set by onMeetupButtonClick and read when a meet-up button
     * later opens ChatActivity.
     */
    public String userIDChat, UserIdView, UserIdName, profileLink;
    /**
     * Report reason label from the last submitted report. Because it is a field, it keeps that
     * value between report dialogs.
     */
    public String getValuereportResult = "";
    public ImageView cross_view;
    /**
     * Every use of the player is wrapped in a try block, so an exception from it, such as when no
     * player has been set, is printed instead of ending the lifecycle call.
     */
    public SimpleExoPlayer player;

    /**
     * The three BaseActivity setup hooks are left empty; all view setup runs from onCreate through
     * castViews.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.short_feed_post_layout);
        // Builds the static preferences object, while the calls below read the user from
        // prefrences.
        preferences = new SharedPrefrences(this);

        // Extras must be read before castViews runs, because castViews uses post_id right away to
        // choose the feed request.
        if (getIntent().getExtras() != null) {
            post_id = getIntent().getStringExtra("post_id");
            search_tag_view = getIntent().getStringExtra("search_tag_view");
        }

        castViews();
    }

    private void castViews() {
        imgBack = findViewById(R.id.imgBack);
        feedsRecycler = findViewById(R.id.feedsRecycler);
        view_all_short_post = findViewById(R.id.view_all_short_post);
        view_loading_feeds_result = findViewById(R.id.view_loading_feeds_result);
        bottom_meet_view = findViewById(R.id.bottom_meet_view);
        cross_view = findViewById(R.id.cross_view);
        travel_togeth_menu = findViewById(R.id.travel_togeth_menu);
        coach_at_his_house = findViewById(R.id.coach_at_his_house);
        meet_coffe_shop = findViewById(R.id.meet_coffe_shop);
        lets_meet_up = findViewById(R.id.lets_meet_up);
        lets_meet_up_btn = findViewById(R.id.lets_meet_up_btn);

        // The meet-up sheet starts hidden and is shown only by onMeetupButtonClick. That method
        // stores the target user in the same UI-thread call, so the sheet's buttons never see an
        // unset target after the sheet opens.
        bottom_meet_view.setVisibility(View.GONE);

        // "2" selects the hashtag feed using search_tag_view; any other value is sent as a post
        // ID. For example, post_id "57" loads that post, while "2" with search_tag_view "travel"
        // loads the hashtag results.
        if (post_id.equalsIgnoreCase("2")) {
            callFeedHashTagDataApi(search_tag_view);
        } else {
            callFeedDataApi(post_id);
        }
        // The request above completes asynchronously on a later callback, so the adapter is
        // attached before any data can arrive.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        feedsRecycler.setLayoutManager(linearLayoutManager);

        // prefrences.getUserData() supplies the signed-in user, which the adapter receives for its
        // row rendering.
        feedsAdapter = new TimelineShortFeedAdapter(this, mRecyclerViewItems, prefrences.getUserData(), this);
        feedsAdapter.addListener(this);
        feedsRecycler.setAdapter(feedsAdapter);

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimelineFeedShortPostNative.this.finish();
            }
        });

        // Closing the sheet only hides it. The button enabled states and the stored target user
        // stay as they are until the next onMeetupButtonClick.
        cross_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottom_meet_view.setVisibility(View.GONE);
            }
        });


        // This button and the next three follow the same pattern and differ only in which button
        // is marked selected and in the user_msg text sent to ChatActivity.
        travel_togeth_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Only the tapped option is marked selected, so the four options behave like a
                // single choice.
                travel_togeth_menu.setSelected(true);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);

                // Every meet-up button is disabled before the delayed launch, so a second tap
                // cannot queue another chat screen during the one-second wait. Opening the
                // meet-up sheet enables them again.
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);

                // The Handler is created on the UI thread, so the delayed Runnable also runs there
                // and may start an activity. The launch happens 1000 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Records the meet-up view for the author ID before the chat opens; that
                        // request does not hold up the launch.
                        MeetUIClickRecordAPI(UserIdView);

                        // ChatActivity gets both user IDs, the name, the avatar and a prefilled
                        // user_msg from the fields set by onMeetupButtonClick.
                        Intent intent = new Intent(TimelineFeedShortPostNative.this, ChatActivity.class);
                        intent.putExtra("userid", userIDChat);
                        intent.putExtra("wp_user_id", UserIdView);
                        intent.putExtra("username", UserIdName);
                        intent.putExtra("photo", profileLink);
                        intent.putExtra("user_msg", "Let's Travel Together");
                        startActivity(intent);
                    }
                }, 1000);

            }
        });

        // Same flow as the travel option, with "Couch At His/Her House" as the prefilled message.
        coach_at_his_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(true);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        MeetUIClickRecordAPI(UserIdView);

                        Intent intent1 = new Intent(TimelineFeedShortPostNative.this, ChatActivity.class);
                        intent1.putExtra("userid", userIDChat);
                        intent1.putExtra("wp_user_id", UserIdView);
                        intent1.putExtra("username", UserIdName);
                        intent1.putExtra("photo", profileLink);
                        intent1.putExtra("user_msg", "Couch At His/Her House");
                        startActivity(intent1);
                    }
                }, 1000);

            }
        });

        // Same flow, with "Meet In Coffee Shop" as the prefilled message.
        meet_coffe_shop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(true);
                lets_meet_up.setSelected(false);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        MeetUIClickRecordAPI(UserIdView);

                        Intent intent2 = new Intent(TimelineFeedShortPostNative.this, ChatActivity.class);
                        intent2.putExtra("userid", userIDChat);
                        intent2.putExtra("wp_user_id", UserIdView);
                        intent2.putExtra("username", UserIdName);
                        intent2.putExtra("photo", profileLink);
                        intent2.putExtra("user_msg", "Meet In Coffee Shop");
                        startActivity(intent2);
                    }
                }, 1000);

            }
        });

        // Same flow, with "Let's Meet Me" as the prefilled message.
        lets_meet_up.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                travel_togeth_menu.setSelected(false);
                coach_at_his_house.setSelected(false);
                meet_coffe_shop.setSelected(false);
                lets_meet_up.setSelected(true);
                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        MeetUIClickRecordAPI(UserIdView);

                        Intent intent3 = new Intent(TimelineFeedShortPostNative.this, ChatActivity.class);
                        intent3.putExtra("userid", userIDChat);
                        intent3.putExtra("wp_user_id", UserIdView);
                        intent3.putExtra("username", UserIdName);
                        intent3.putExtra("photo", profileLink);
                        intent3.putExtra("user_msg", "Let's Meet Me");
                        startActivity(intent3);
                    }
                }, 1000);

            }
        });

        // Unlike the four options above, this button changes no selected state and opens the chat
        // at once, with no delay. It still disables every meet-up button first.
        lets_meet_up_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                travel_togeth_menu.setEnabled(false);
                coach_at_his_house.setEnabled(false);
                meet_coffe_shop.setEnabled(false);
                lets_meet_up.setEnabled(false);
                lets_meet_up_btn.setEnabled(false);

                MeetUIClickRecordAPI(UserIdView);

                Intent intent4 = new Intent(TimelineFeedShortPostNative.this, ChatActivity.class);
                intent4.putExtra("userid", userIDChat);
                intent4.putExtra("wp_user_id", UserIdView);
                intent4.putExtra("username", UserIdName);
                intent4.putExtra("photo", profileLink);
                intent4.putExtra("user_msg", "Lets Meet");
                startActivity(intent4);

            }
        });

    }

    /**
     * Required by the adapter interface but left empty; comments are sent through
     * onCommentButtonClick.
     */
    @Override
    public void onCommentClick() {

    }

    /**
     * Builds an edit dialog for one post. The text field is enabled only for the post's author,
     * matched by username or by WordPress user ID. The dialog's update button hands off to
     * saveEditedPost with the same model and row position.
     */
    public void editPostPopUP(final DataItem model, final int position) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.editpost_popup);

        Button updatePost = (Button) dialog.findViewById(R.id.updatePost);
        EditText editxtPost = (EditText) dialog.findViewById(R.id.editxtPost);

        // The stored content may contain HTML, so it is turned into styled text for display.
        // Saving later reads the field back as plain text.
        editxtPost.setText(Html.fromHtml(model.getPost_content().trim()));

        // Username is compared with the post's author name first, and the user ID with author_id
        // second. A null value on the user side skips that check rather than throwing.
        if (prefrences.getUserData().getUname() != null && prefrences.getUserData().getUname().equalsIgnoreCase(model.getPost_author_name())) {
            editxtPost.setEnabled(true);
        } else if (prefrences.getUserData().getWpuserid() != null && prefrences.getUserData().getWpuserid().equalsIgnoreCase(model.getAuthor_id())) {
            editxtPost.setEnabled(true);
        } else {
            editxtPost.setEnabled(false);
        }

        updatePost.setOnClickListener(v -> saveEditedPost(model, dialog, editxtPost, position, v));

        dialog.show();

    }
    /**
     * Authorship is checked again here because the update button still works when the text field
     * is disabled. Both booleans are already computed, so the non-short-circuit | gives the same
     * result as ||.
     */
    // Static entry point for CommentDialogClickListener.
    static void runEditPostClick(TimelineFeedShortPostNative activity, DataItem model, Dialog dialog, EditText editTextPost, int position, View view) {
        // Delegates so that code outside this instance can trigger the same save path as the
        // dialog's update button.
        activity.saveEditedPost(model, dialog, editTextPost, position, view);
    }

    /**
     * Uses the same two authorship tests as editPostPopUP. A non-author who taps update gets a
     * toast, and the post is left unchanged.
     */
    private void saveEditedPost(DataItem model, Dialog dialog, EditText editTextPost, int position, View view) {

        boolean isFromTimelineModel = (prefrences.getUserData().getWpuserid() != null && prefrences.getUserData().getWpuserid().equalsIgnoreCase(model.getAuthor_id()));
        boolean isFromUserModel = (prefrences.getUserData().getUname() != null && prefrences.getUserData().getUname().equalsIgnoreCase(model.getPost_author_name()));

        if (isFromTimelineModel | isFromUserModel) {
            dialog.dismiss();
            String editxtPostString = editTextPost.getText().toString().trim();

            // The original model is edited in place before the copy is made, so the copy already
            // holds the new text.
            model.setPost_content(editxtPostString);

            // JSON round trip gives the adapter a fresh copy of the edited item
            Gson gson = new Gson();
            DataItem mnim = gson.fromJson(gson.toJson(model), DataItem.class);
            // position must still be this post's index in mRecyclerViewItems; set replaces that
            // row rather than inserting a new one.
            mRecyclerViewItems.set(position, mnim);
            feedsAdapter.notifyDataSetChanged();
            // The server update is sent after the local list has changed, so the edit shows at
            // once. A failed request only shows a toast and does not roll the text back.
            updatePostApi(model.getID(), editxtPostString);

        } else {
            Toast.makeText(this, "You cannot edit this post", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Sends the post ID and new text with the user's credentials, then shows the server's message
     * when the response is successful.
     */
    private void updatePostApi(String postId, String editedPostValue) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.editPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId, editedPostValue);

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    // The message is read from response.body(), so a successful response is
                    // expected to include a body.
                    Toast.makeText(TimelineFeedShortPostNative.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Toast.makeText(TimelineFeedShortPostNative.this, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onCommentButtonClick(DataItem model, String postValue) {
        // Passes only the post ID and comment text on; callCommentApi hides the keyboard before
        // sending.
        callCommentApi(model.getID(), postValue);
    }

    @Override
    public void onLikeButtonClick(DataItem model) {
        // The post's current like flag is passed on, and callLikeApi acts only when that flag is
        // "0".
        callLikeApi(model.getID(), model.getLiked());
    }

    /**
     * Shares the same link that onCopyClick copies, both built by postLink.
     */
    @Override
    public void onShareButtonClick(DataItem model) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, postLink(model));
        startActivity(Intent.createChooser(share, "Share your post"));
    }

    @Override
    public void onCopyClick(DataItem model) {
        String postLink = postLink(model);
        // Puts the link on the clipboard labelled "PostLink" and confirms with a toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("PostLink", postLink);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(TimelineFeedShortPostNative.this, "Link Copied", Toast.LENGTH_LONG).show();
    }

    /**
     * buildDynamicLink assembles the long link locally without a network call, so the link is
     * ready at once.
     */
    private String postLink(DataItem model) {
        // The deep link holds the post ID, and the Android parameters name the app package with
        // minimum version 3.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://links.example/shortnativepostid=" + model.getID())).setDomainUriPrefix("https://links.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.brimelio.english")
                                .setMinimumVersion(3).build())
                .buildDynamicLink();
        // The returned URI is the long link itself, built from the deep link and the domain prefix
        // set above.
        String postLink = dynamicLink.getUri().toString();
        Log.e("DynamicLinkCreated", postLink);
        return postLink;
    }

    @Override
    public void onHeaderClicked(String userID) {
        // Sets MainActivity's timeline flag before opening the profile timeline for the tapped
        // user.
        MainActivity.setIsTimelineActivity(true);
        Intent intent = new Intent(TimelineFeedShortPostNative.this, MyTimelineActivityNative.class);
        intent.putExtra("userID", userID);
        startActivity(intent);
    }

    @Override
    public void onEditPOstClick(DataItem model, int position) {

        // Opens the full edit screen with the DataItem as an extra, so DataItem must be Parcelable
        // or Serializable for putExtra to accept it. The position argument is not used on this
        // path.
        Intent intent = new Intent(TimelineFeedShortPostNative.this, EditPostActivity.class);
        intent.putExtra("callForEdit", true);
        intent.putExtra("post", model);
        startActivity(intent);
    }


    /**
     * Stops playback when the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Playback is stopped before the default back handling finishes the activity.
     */
    @Override
    public void onBackPressed() {
        try {
            player.setPlayWhenReady(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    /**
     * Shows a full-screen dialog of thirteen report reasons. The selected label becomes the report
     * reason, and options 10 to 12 also send a block request for the post's author.
     */
    public void reportPopUP(final DataItem model, final int position) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.report_ui_popup_alertview);
        // Dialog windows wrap their content by default, so the layout is set to fill the screen
        // after setContentView.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        Button btn_send_report = (Button) dialog.findViewById(R.id.send_report_btn);
        Button btn_cancel = (Button) dialog.findViewById(R.id.cancel_btn);

        final RadioGroup radioGroup_Select = (RadioGroup) dialog.findViewById(R.id.radioGroup_Select);

        final RadioButton report_1 = (RadioButton) dialog.findViewById(R.id.report_1);
        final RadioButton report_2 = (RadioButton) dialog.findViewById(R.id.report_2);
        final RadioButton report_3 = (RadioButton) dialog.findViewById(R.id.report_3);
        final RadioButton report_4 = (RadioButton) dialog.findViewById(R.id.report_4);
        final RadioButton report_5 = (RadioButton) dialog.findViewById(R.id.report_5);
        final RadioButton report_6 = (RadioButton) dialog.findViewById(R.id.report_6);

        final RadioButton report_7 = (RadioButton) dialog.findViewById(R.id.report_7);
        final RadioButton report_8 = (RadioButton) dialog.findViewById(R.id.report_8);
        final RadioButton report_9 = (RadioButton) dialog.findViewById(R.id.report_9);
        final RadioButton report_10 = (RadioButton) dialog.findViewById(R.id.report_10);
        final RadioButton report_11 = (RadioButton) dialog.findViewById(R.id.report_11);
        final RadioButton report_12 = (RadioButton) dialog.findViewById(R.id.report_12);
        final RadioButton report_13 = (RadioButton) dialog.findViewById(R.id.report_13);

        btn_send_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // getCheckedRadioButtonId returns -1 when nothing is checked, and view IDs are
                // positive, so this test passes only when some option is selected.
                if (radioGroup_Select.getCheckedRadioButtonId() > 0) {

                    // The buttons are tested in order and the first checked one wins. If a checked
                    // button in the group is not among these thirteen, the reason from the last
                    // report is sent.
                    if (report_1.isChecked()) {

                        getValuereportResult = report_1.getText().toString();

                    } else if (report_2.isChecked()) {

                        getValuereportResult = report_2.getText().toString();

                    } else if (report_3.isChecked()) {

                        getValuereportResult = report_3.getText().toString();

                    } else if (report_4.isChecked()) {

                        getValuereportResult = report_4.getText().toString();

                    } else if (report_5.isChecked()) {

                        getValuereportResult = report_5.getText().toString();

                    } else if (report_6.isChecked()) {

                        getValuereportResult = report_6.getText().toString();

                    }else if (report_7.isChecked()) {

                        getValuereportResult = report_7.getText().toString();

                    } else if (report_8.isChecked()) {

                        getValuereportResult = report_8.getText().toString();

                    } else if (report_9.isChecked()) {

                        getValuereportResult = report_9.getText().toString();

                    } else if (report_10.isChecked()) {

                        getValuereportResult = report_10.getText().toString();
                        // Reasons 10, 11 and 12 send the block request in addition to the report.
                        // reportBlockUserApi receives the author ID here, not the post ID.
                        reportBlockUserApi(model.getAuthor_id());

                    } else if (report_11.isChecked()) {

                        getValuereportResult = report_11.getText().toString();
                        reportBlockUserApi(model.getAuthor_id());

                    } else if (report_12.isChecked()) {

                        getValuereportResult = report_12.getText().toString();
                        reportBlockUserApi(model.getAuthor_id());

                    } else if (report_13.isChecked()) {

                        getValuereportResult = report_13.getText().toString();

                    }
                    // Question marks are removed from the label before it is sent; for example,
                    // "Is this spam?" is sent as "Is this spam".
                    String str_value = getValuereportResult.replace("?", "");
                    // position is passed on, but reportApi finds the row by post ID instead.
                    reportApi(model.getID(), str_value, position);
                    dialog.dismiss();

                } else {
                    // The toast's context comes from ClientProperties.getActivity() rather than
                    // from this activity.
                    Toast.makeText(ClientProperties.getActivity(), "Please select reason first", Toast.LENGTH_SHORT).show();
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Opening the report dialog sends nothing by itself; the request goes out only when send is
     * tapped with a reason selected.
     */
    @Override
    public void onReportClick(DataItem model, int position) {
        reportPopUP(model, position);
    }

    /**
     * Sends the report. On success, the row holding the reported post is removed, wherever it is
     * in the list by then.
     */
    private void reportApi(String postID, String reason, int position) {
        ApiInterface apiInterface = APIClient.getClient(ClientProperties.getActivity()).create(ApiInterface.class);
        Call<ReportPostResponse> call = apiInterface.reportPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postID, reason);

        call.enqueue(new Callback<ReportPostResponse>() {
            @Override
            public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {
                if (response.isSuccessful()) {
                    // list holds DataItem objects, and here it is given the post ID string.
                    list.remove(postID);
                    // Searches by ID because rows may have moved since the dialog opened, for
                    // example after a delete or hide. Only the first matching row is removed.
                    for (int i = 0; i < mRecyclerViewItems.size(); i++) {
                        Object item = mRecyclerViewItems.get(i);
                        if (item instanceof DataItem && postID.equals(((DataItem) item).getID())) {
                            mRecyclerViewItems.remove(i);
                            break;
                        }
                    }
                    feedsAdapter.notifyDataSetChanged();
                    // The success toast reads the message from the response body.
                    Toast.makeText(TimelineFeedShortPostNative.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                Toast.makeText(TimelineFeedShortPostNative.this, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends only the ID with the user's credentials. A successful response does nothing further,
     * and a failure shows a toast.
     */
    private void reportBlockUserApi(String postID) {
        ApiInterface apiInterface = APIClient.getClient(ClientProperties.getActivity()).create(ApiInterface.class);
        Call<ReportPostResponse> call = apiInterface.reportBlockUserPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postID);
        call.enqueue(new Callback<ReportPostResponse>() {
            @Override
            public void onResponse(Call<ReportPostResponse> call, Response<ReportPostResponse> response) {
                if (response.isSuccessful()) {
                }
            }

            @Override
            public void onFailure(Call<ReportPostResponse> call, Throwable t) {
                Toast.makeText(TimelineFeedShortPostNative.this, "Error occurred", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The adapter's hide-interface callbacks are left empty; rows are removed through
     * onDeleteClick and onHideClick instead.
     */
    @Override
    public void onPostDelete(Boolean click) {

    }

    @Override
    public void onPostHidden(Boolean click) {
    }

    /**
     * Turns on notifications for this post on the server; the row itself is not changed.
     */
    @Override
    public void onTurnNotificationClick(DataItem item) {
        turnNotificationsApi(item.getID());
    }

    private void turnNotificationsApi(String postID) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.turnNotification(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postID);

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(TimelineFeedShortPostNative.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            // A failed notification request is ignored with no message to the user.
            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {

            }
        });
    }

    /**
     * The row is removed before the server replies, so the post disappears even if the delete
     * request fails. position must be the row's current index in mRecyclerViewItems.
     */
    @Override
    public void onDeleteClick(DataItem model, int position) {

        // Sends the delete request; on success, callDeleteApi shows the server's message.
        callDeleteApi(model.getID());

        list.remove(model);
        mRecyclerViewItems.remove(position);
        feedsAdapter.notifyDataSetChanged();

    }

    /**
     * Same immediate removal as delete, with the hide request sent instead.
     */
    @Override
    public void onHideClick(DataItem model, int position) {

        callHideApi(model.getID());
        list.remove(model);
        mRecyclerViewItems.remove(position);
        feedsAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the feed for one post ID. While the request runs, the loading view is shown in place
     * of the content. The response or failure handler switches the two views back.
     */
    private void callFeedDataApi(String post_id) {
        view_all_short_post.setVisibility(View.GONE);
        view_loading_feeds_result.setVisibility(View.VISIBLE);

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<TimelineFeedsResponse> call = apiInterface.getFeedsShortPostTimeline(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), post_id);
        call.enqueue(new Callback<TimelineFeedsResponse>() {
            @Override
            public void onResponse(Call<TimelineFeedsResponse> call, Response<TimelineFeedsResponse> response) {
                try {
                    Log.e("Response api", "Respsonse api :  " + response.toString());
                    // When the server returns a success, the content view is shown again even if
                    // the data turns out to be empty.
                    if (response.isSuccessful()) {

                        view_all_short_post.setVisibility(View.VISIBLE);
                        view_loading_feeds_result.setVisibility(View.GONE);

                        // A null or empty data list leaves mRecyclerViewItems as it was; on first
                        // load that means an empty feed with no message.
                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                feedsRecycler.setVisibility(View.VISIBLE);
                                // The list is cleared before adding, so a reload replaces the rows
                                // rather than appending to them.
                                mRecyclerViewItems.clear();
                                mRecyclerViewItems.addAll(response.body().getData());
                                feedsAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        view_all_short_post.setVisibility(View.VISIBLE);
                        view_loading_feeds_result.setVisibility(View.GONE);
                        Toast.makeText(TimelineFeedShortPostNative.this, "No records", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // A missing body or any other exception in the handler is printed, and the
                    // views keep the state set before it was thrown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TimelineFeedsResponse> call, Throwable t) {
                // A network failure restores the content view but shows no message.
                view_all_short_post.setVisibility(View.VISIBLE);
                view_loading_feeds_result.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Works like callFeedDataApi, but requests the posts for a hashtag instead of a post ID.
     */
    private void callFeedHashTagDataApi(String search_tag_view) {
        view_all_short_post.setVisibility(View.GONE);
        view_loading_feeds_result.setVisibility(View.VISIBLE);

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<TimelineFeedsResponse> call = apiInterface.getFeedsHashTagPostTimeline(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), search_tag_view);
        call.enqueue(new Callback<TimelineFeedsResponse>() {
            @Override
            public void onResponse(Call<TimelineFeedsResponse> call, Response<TimelineFeedsResponse> response) {
                try {
                    Log.e("Response api", "Respsonse api :  " + response.toString());
                    if (response.isSuccessful()) {

                        view_all_short_post.setVisibility(View.VISIBLE);
                        view_loading_feeds_result.setVisibility(View.GONE);

                        if (response.body().getData() != null) {
                            if (response.body().getData().size() > 0) {
                                feedsRecycler.setVisibility(View.VISIBLE);
                                mRecyclerViewItems.clear();
                                mRecyclerViewItems.addAll(response.body().getData());
                                feedsAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        view_all_short_post.setVisibility(View.VISIBLE);
                        view_loading_feeds_result.setVisibility(View.GONE);
                        Toast.makeText(TimelineFeedShortPostNative.this, "No records", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<TimelineFeedsResponse> call, Throwable t) {
                view_all_short_post.setVisibility(View.VISIBLE);
                view_loading_feeds_result.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the keyboard before posting when a view currently has focus.
     */
    private void callCommentApi(String postId, String comment) {
        // The keyboard is hidden before the request is sent, so it does not stay open after a
        // comment is submitted.
        InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus() may be null, in which case there is no window token to use.
        View focusedView = getCurrentFocus();
        if (focusedView != null) {
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        // Sends the post ID and comment text plus two fixed "0" values. The comment list is not
        // refreshed here; success only shows a toast and logs the body.
        Call<CommentPostResponse> call = apiInterface.commentPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId, comment, "0", "0");

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(TimelineFeedShortPostNative.this, "Comment Posted", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "CommentResponse: " + response.body());
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Toast.makeText(TimelineFeedShortPostNative.this, "Error Posting a Comment", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Only reports the server's message. The row was already removed by onDeleteClick, and
     * failures show nothing.
     */
    private void callDeleteApi(String postID) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.deletePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postID);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(TimelineFeedShortPostNative.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Same as callDeleteApi, but for hiding; the row was already removed by onHideClick.
     */
    private void callHideApi(String postID) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<CommentPostResponse> call = apiInterface.hidePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postID);
        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(TimelineFeedShortPostNative.this, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Acts only when likeStatus is "0". Any other value, including an already liked post, sends
     * nothing, so this never unlikes. A null likeStatus would throw here.
     */
    private void callLikeApi(String postID, String likeStatus) {
        if (likeStatus.equals("0")) {
            ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
            Call<LikePosttResponse> call = apiInterface.likePost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postID);

            call.enqueue(new Callback<LikePosttResponse>() {
                @Override
                public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {
                    if (response.isSuccessful()) {
                        // The toast appears only when the response's data status is "1". The
                        // adapter is not notified here, so any change in the row's like state
                        // comes from the adapter itself.
                        if (response.body().getData().getStatus().equalsIgnoreCase("1")) {
                            Toast.makeText(TimelineFeedShortPostNative.this, "Post Liked Successfully", Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<LikePosttResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Passes the image URL and the check_click value to ImageZoomingDialog as arguments and shows
     * it under the tag "TAG".
     */
    @Override
    public void onImageClicked(String url, String check_click) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", url);
        bundle.putString("check_click", check_click);

        ImageZoomingDialog fragment = new ImageZoomingDialog();
        fragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        fragment.show(fm.beginTransaction(), "TAG");

    }

    /**
     * Re-enables the five meet-up buttons that a previous launch disabled, shows the sheet, and
     * stores the target user read by every meet-up button.
     */
    @Override
    public void onMeetupButtonClick(DataItem model) {

        travel_togeth_menu.setEnabled(true);
        coach_at_his_house.setEnabled(true);
        meet_coffe_shop.setEnabled(true);
        lets_meet_up.setEnabled(true);
        lets_meet_up_btn.setEnabled(true);
        bottom_meet_view.setVisibility(View.VISIBLE);
        // user_id is sent to ChatActivity as "userid", and author_id as "wp_user_id" and as the ID
        // for MeetUIClickRecordAPI.
        userIDChat = model.getUser_id();
        UserIdView = model.getAuthor_id();
        UserIdName = model.getPost_author_name();
        profileLink = model.getAvatar();
    }

    /**
     * Records that the user opened a meet-up with UserID. The reply only logs the server message,
     * and failures are ignored.
     */
    private void MeetUIClickRecordAPI(String UserID) {

        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<ReportModel> call = apiInterface.getRecordViewMeetUserAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), UserID);
        call.enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {

                // A null body makes getMsg throw; the exception is caught and printed so the
                // callback does not crash.
                try {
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

}
