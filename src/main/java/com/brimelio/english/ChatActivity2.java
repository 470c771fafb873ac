/*
 * Runs a one-to-one chat screen. onCreate wires the views, starts a server fetch of the
 * conversation named by the "userid" extra, and then shows any conversation for that user cached
 * in preferences. Messages live in mChats and the adapter. sendMessage appends a placeholder,
 * posts the text, and then updates or removes that placeholder according to the server reply.
 * saveChatToCache writes the conversation back to preferences after a fetch, after each confirmed
 * send and on pause. The options menu blocks or unblocks the contact, and an unsuccessful fetch,
 * send or block response whose error body carries a "msg" field signs the user out.
 */
package com.brimelio.english;

import okhttp3.ResponseBody;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MyMessasgeAdapter;
import com.brimelio.english.Model.Message;
import com.brimelio.english.Model.MessageResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.SendMessageResponse;
import com.brimelio.english.Model.cachechat.CacheUserChat;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.KeyboardUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.squareup.picasso.Picasso;

import emoji.EmojiKeyboardPopup;
import emoji.EmojiPopupBuilder;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatActivity2 extends BaseActivity {
    /**
     * Root layout that the emoji panel is anchored to.
     */
    private LinearLayout llRoot;
    private RecyclerView recyclerData;
    /**
     * Emoji panel built for edtMessage. showKeyBoard toggles it against the system keyboard, and
     * emojiTouch and the keyboard listeners reset its icon.
     */
    private EmojiKeyboardPopup emojiPopup;
    private LinearLayout view_send_mesage;
    private LinearLayout view_id_blocker;
    private TextView tvBlockedMessage;
    /**
     * Created in initData over the then-empty mChats. Cached and fetched messages reach it through
     * addAll.
     */
    private MyMessasgeAdapter myMessasgeAdapter;
    private EditText edtMessage;
    private ImageView imgSend;
    private String userId;
    private String username;
    private String photo;
    private StatefulLayout statefulLayout;
    /**
     * Conversation list. sendMessage appends placeholders to it and saveChatToCache persists it.
     * It is reassigned to the cached list in onCreate and to the fetched list in getMessages.
     */
    private List<Message> mChats;
    /**
     * Optional "message" extra, appended to the cached conversation when one is shown.
     */
    private Message message;
    private ImageView ivProfile;
    private ImageView ivAttachment;
    private AppCompatImageView ivEmojies;
    /**
     * Carries the single delayed StatusOnline call posted in initData; onStop calls
     * removeMessages(0) on it.
     */
    public Handler OnlineStatusHandler;
    /**
     * In-memory copy of the cached conversations of all users. saveChatToCache edits and persists
     * it, and rebuilds it from preferences while it is empty.
     */
    private List<CacheUserChat> cacheUserChats;

    private boolean isFirstTime = true;
    public Runnable runnable;
    public RecyclerView.SmoothScroller smoothScroller;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.chat_menu_items, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both items send the same block_unblock_user request with the current user's name and
        // token and the partner's id. They differ only in the UI applied on success: item1
        // disables input and shows the blocked notice, while item2 restores the input bar.
        switch (item.getItemId()) {
            case R.id.item1:
                showPleaseWaitDialog();
                APIClient.getClient(mContext).create(ApiInterface.class).block_unblock_user(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userId).enqueue(new Callback<ReportModel>() {
                    @Override
                    public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                        if (response.isSuccessful()) {
                            hidePleaseWaitDialog();
                            Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            // Same blocked state that getMessages applies when the server reports
                            // isBlock.
                            imgSend.setClickable(false);
                            imgSend.setEnabled(false);
                            edtMessage.setEnabled(false);
                            view_send_mesage.setVisibility(View.GONE);
                            view_id_blocker.setVisibility(View.VISIBLE);
                            String text = "Can't send a message to blocked contact " + username;
                            tvBlockedMessage.setText(text);
                        } else {
                            try {
                                // The error body is parsed as JSON. If it is not JSON, is absent
                                // or has no "msg" key, the exception skips the sign-out below and
                                // only its message is toasted, so the session survives.
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                appDialogs.setErrorToast(jsonObject.getString("msg"));
                                appDialogs.hideProgressDialog();

                                // Reached only when the server rejected the call with a readable
                                // message. The Firebase session and the stored user data are both
                                // cleared before LoginActivity opens, and finish() drops this
                                // screen from the back stack.
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportModel> call, Throwable t) {
                        // A transport or conversion failure (no network, timeout, unreadable body)
                        // keeps the session; only an error response signs out.
                        hidePleaseWaitDialog();
                        Toast.makeText(mContext, "Could not block " + username, Toast.LENGTH_SHORT).show();
                    }
                });
                return true;
            case R.id.item2:
                showPleaseWaitDialog();
                // Same request as item1, with the same error-response path.
                APIClient.getClient(mContext).create(ApiInterface.class).block_unblock_user(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userId).enqueue(new Callback<ReportModel>() {
                    @Override
                    public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                        if (response.isSuccessful()) {
                            hidePleaseWaitDialog();
                            Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            imgSend.setClickable(true);
                            imgSend.setEnabled(true);
                            edtMessage.setEnabled(true);
                            view_send_mesage.setVisibility(View.VISIBLE);
                            // The blocked text set by item1 stays in tvBlockedMessage; only its
                            // container is hidden.
                            view_id_blocker.setVisibility(View.GONE);
                        } else {
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                appDialogs.setErrorToast(jsonObject.getString("msg"));
                                appDialogs.hideProgressDialog();

                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportModel> call, Throwable t) {
                        hidePleaseWaitDialog();
                        Toast.makeText(mContext, "Could not unblock " + username, Toast.LENGTH_SHORT).show();
                    }
                });
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // Starts empty, so saveChatToCache rebuilds it from preferences unless the cache block
        // below assigns the stored list.
        cacheUserChats = new ArrayList<CacheUserChat>();
        // A null "userid" skips the message fetch in initData.
        userId = getIntent().getStringExtra("userid");
        username = getIntent().getStringExtra("username");
        photo = getIntent().getStringExtra("photo");

        // Both branches make the same call, so the title is set whether or not userId is null.
        if (userId != null) {
            initActionBar(username);
        } else {
            initActionBar(username);
        }

        imgCall.setVisibility(View.GONE);
        imgBack.setVisibility(View.VISIBLE);
        initComponent();
        initData();
        initClickListner();
        // Repeats the title and icon setup and reattaches the same two listeners. Running
        // initClickListner twice leaves sendButtonClick and profileClick in place.
        try {
            if (userId != null) {
                initActionBar(username);
            }
            imgCall.setVisibility(View.GONE);
            imgBack.setVisibility(View.VISIBLE);
            initClickListner();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A second keyboard listener beside the one in initComponent. Both only reset the emoji
        // icon to the happy face when the keyboard hides.
        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean b) {
                emojiFocusChangeOnCreate(b);
            }
        });

        message = getIntent().getParcelableExtra("message");

        // Show the cached conversation with this user, if there is one
        if (prefrences.getCacheChatData() != null) {
            if (prefrences.getCacheChatData().size() > 0) {
                int size = prefrences.getCacheChatData().size();
                // Each cached entry whose user id equals userId and holds at least one message is
                // shown. A null userId matches none, since equals(null) is false. An entry with an
                // empty list, as onPause writes for a chat with no messages, is skipped.
                for (int i = 0; i < size; i++) {
                    Log.d("Check_users_id", "onCreate: " + prefrences.getCacheChatData().get(i).getUserId() + " ===> " + userId);
                    if (prefrences.getCacheChatData().get(i).getUserId().equals(userId)) {
                        if (prefrences.getCacheChatData().get(i).getMessages() != null) {
                            if (prefrences.getCacheChatData().get(i).getMessages().size() > 0) {
                                // Taking the whole stored list makes saveChatToCache later replace
                                // this user's entry in it rather than rebuild from preferences.
                                cacheUserChats = prefrences.getCacheChatData();
                                statefulLayout.showContent();
                                appDialogs.hideProgressDialog();
                                mChats = prefrences.getCacheChatData().get(i).getMessages();
                                // The extra is added to the cached list itself before that list
                                // goes to the adapter; mChats now refers to that list.
                                if (message != null) {
                                    mChats.add(message);
                                }
                                myMessasgeAdapter.addAll(mChats);
                            }
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the input bar and the
        // bottom of the chat stay visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void initComponent() {
        llRoot = findViewById(R.id.llRoot);
        recyclerData = findViewById(R.id.recyclerData);
        statefulLayout = findViewById(R.id.stateful);
        ivProfile = findViewById(R.id.profile);
        view_send_mesage = findViewById(R.id.view_send_mesage);
        view_id_blocker = findViewById(R.id.view_id_blocker);
        tvBlockedMessage = findViewById(R.id.tv_message);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerData.setLayoutManager(layoutManager);
        // Stacking from the end fills the list from the bottom, so the newest messages sit next to
        // the input bar.
        layoutManager.setStackFromEnd(true);
        edtMessage = findViewById(R.id.edtMessage);
        ivAttachment = findViewById(R.id.ivAttachment);
        imgSend = findViewById(R.id.imgSend);
        tvBlockedMessage = findViewById(R.id.tv_message);
        ivEmojies = findViewById(R.id.ivEmojies);

        ivEmojies.setOnClickListener(this::emojiClick);

        edtMessage = (EditText) findViewById(R.id.edtMessage);

        // Returning false from emojiTouch leaves the touch to the EditText. Tapping it therefore
        // closes the emoji panel and still focuses the field and places the cursor.
        edtMessage.setOnTouchListener(this::emojiTouch);

        // The panel is anchored to llRoot and inserts into edtMessage; its colors are assigned
        // before build.
        EmojiPopupBuilder emojiPopupBuilder = new EmojiPopupBuilder(llRoot);
        emojiPopupBuilder.backgroundColor = getResources().getColor(R.color.colorPrimaryDark);
        emojiPopupBuilder.iconColor = getResources().getColor(R.color.interactiongray);
        emojiPopup = emojiPopupBuilder.build(edtMessage);

        KeyboardUtils.addKeyboardToggleListener(this, new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                emojiFocusChangeOnComponent(isVisible);
            }
        });
        ivProfile.setOnClickListener(this::openTimelineClick);

        // These two listeners are replaced by initClickListner, which onCreate calls after this
        // method.
        imgSend.setOnClickListener(this::sendMessageClick);
        ivAttachment.setOnClickListener(this::openProfileUploadClick);
    }

    @Override
    public void initClickListner() {
        // Overrides the listeners from initComponent. sendButtonClick and profileClick do the same
        // work as sendMessageClick and openProfileUploadClick.
        imgSend.setOnClickListener(this::sendButtonClick);
        ivAttachment.setOnClickListener(this::profileClick);
    }

    /**
     * With no focused view, a new View is made so that a window token can still be requested
     * before the soft keyboard is hidden.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void openTimelineClick(View view) {
        Intent intent = new Intent(this, MyTimelineActivityNative.class);
        intent.putExtra("userID", userId);
        intent.putExtra("wp_userId", userId);
        startActivity(intent);
    }

    private void sendButtonClick(View view) {
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        String date = simpleDateFormat.format(timestamp);
        String toll;
        // Only an empty field is refused. A single space has length 1 and is sent.
        if (edtMessage.getText().toString().length() < 1) {
            edtMessage.setError("Please Enter a message");
        } else {
            // The keyboard is hidden before sending; sendMessage then clears the field.
            hideKeyBoard(((BaseActivity) mContext));
            toll = edtMessage.getText().toString();
            sendMessage(toll);
        }
    }

    @Override
    public void initData() {
        // A fresh empty list backs the new adapter. onCreate's cache block and getMessages later
        // point mChats at other lists.
        mChats = new ArrayList<>();
        myMessasgeAdapter = new MyMessasgeAdapter(mContext, (ArrayList<Message>) mChats);
        recyclerData.setAdapter(myMessasgeAdapter);
        // With a non-null userId, the partner photo loads when given and the conversation is
        // fetched. With a null userId neither happens, whichever branch is taken.
        if (userId != null) {
            if (userId != null) {

                if(photo!=null){
                    Picasso.get().load(photo).into(ivProfile);
                }
                getMessages(userId);

            } else if (userId != null) {
                getMessages(userId);
            }
        } else if (userId != null) {

            if(photo!=null){
                Picasso.get().load(photo).into(ivProfile);
            }
            getMessages(userId);
        } else if (userId != null) {
            getMessages(userId);
        }
        OnlineStatusHandler = new Handler();

        // Report the online status once after a delay
        OnlineStatusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                StatusOnline();
            }
        }, 30000);

    }

    /**
     * Opens ChatProfileUpload with the same three extras this screen received, then finishes, so
     * going back from there does not return to this chat.
     */
    private void profileClick(View view) {
        Intent intent = new Intent(mContext, ChatProfileUpload.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", username);
        intent.putExtra("photo", photo);
        startActivity(intent);
        finish();
    }

    private void showKeyBoard() {
        // Acts as a toggle. With the panel open, it closes, the icon becomes the happy face and
        // the system keyboard is requested. Otherwise the panel opens and the icon shows a
        // keyboard, which is what the next tap brings back.
        if (emojiPopup.popupWindow.isShowing()) {
            emojiPopup.dismiss();
            ivEmojies.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.happy));
            showDefaultKeyBoard();
        } else {
            ivEmojies.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.keyboard));
            emojiPopup.toggle();
        }
    }

    private void sendMessageClick(View view) {
        long timestamp = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        String date = simpleDateFormat.format(timestamp);
        String toll;
        if (edtMessage.getText().toString().length() < 1) {
            edtMessage.setError("Please Enter a message");
        } else {
            hideKeyBoard(((BaseActivity) mContext));
            toll = edtMessage.getText().toString();
            sendMessage(toll);
        }
    }


    private void showDefaultKeyBoard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(edtMessage, InputMethodManager.SHOW_IMPLICIT);
    }

    private void emojiClick(View view) {
        // The id check keeps the handler inert if it is attached to another view.
        if (view.getId() == R.id.ivEmojies) {
            showKeyBoard();
        }
    }

    private boolean emojiTouch(View v, MotionEvent event) {
        if (emojiPopup.popupWindow.isShowing()) {
            emojiPopup.dismiss();
            ivEmojies.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.happy));
        }
        return false;
    }

    /**
     * Only a hide resets the icon; when the keyboard shows, the icon is left as showKeyBoard set
     * it.
     */
    private void emojiFocusChangeOnCreate(boolean hasFocus) {
        if (!hasFocus) {
            ivEmojies.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.happy));
        }
    }

    /**
     * Same effect as emojiFocusChangeOnCreate, used by the listener registered in initComponent.
     */
    private void emojiFocusChangeOnComponent(boolean hasFocus) {
        if (!hasFocus) {
            ivEmojies.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.happy));
        }
    }

    /**
     * Same behaviour as profileClick. It is the attachment listener only until initClickListner
     * replaces it.
     */
    private void openProfileUploadClick(View view) {
        Intent intent = new Intent(mContext, ChatProfileUpload.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", username);
        intent.putExtra("photo", photo);
        startActivity(intent);
        finish();
    }

    private void getMessages(String userid) {
        // initData assigns mChats before calling this method, so that call does not show the
        // loading state.
        if (mChats == null) {
            statefulLayout.showLoading();
        }
        APIClient.getClient(mContext).create(ApiInterface.class).getChatMessage(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userid)
                .enqueue(new Callback<MessageResponse>() {
                    @Override
                    public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                        // A successful reply first sets the input bar from the block flag, then
                        // fills or empties the list.
                        if (response.isSuccessful()) {
                            if (response.body().isBlock()) {
                                imgSend.setClickable(false);
                                imgSend.setEnabled(false);
                                edtMessage.setEnabled(false);
                                view_send_mesage.setVisibility(View.GONE);
                                view_id_blocker.setVisibility(View.VISIBLE);
                                String text = "Can't send a message to blocked contact " + username;
                                tvBlockedMessage.setText(text);
                            } else {
                                imgSend.setClickable(true);
                                imgSend.setEnabled(true);
                                edtMessage.setEnabled(true);
                                view_send_mesage.setVisibility(View.VISIBLE);
                                view_id_blocker.setVisibility(View.GONE);
                            }
                            // Fetched messages are added to the adapter, become mChats and are
                            // written to the cache. An empty list shows the empty state and leaves
                            // mChats and the cache unchanged.
                            if (!response.body().getMessages().isEmpty()) {
                                statefulLayout.showContent();
                                appDialogs.hideProgressDialog();
                                myMessasgeAdapter.addAll(response.body().getMessages());
                                mChats = response.body().getMessages();
                                saveChatToCache(response.body().getMessages());
                            } else {
                                statefulLayout.showEmpty();
                            }
                        } else {
                            // Same error handling as the block calls: only a JSON error body with
                            // "msg" leads to sign-out.
                            try {
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                appDialogs.setErrorToast(jsonObject.getString("msg"));
                                appDialogs.hideProgressDialog();

                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<MessageResponse> call, Throwable t) {
                        // A transport failure hides the progress dialog and keeps both the session
                        // and the current list.
                        appDialogs.hideProgressDialog();
                        Toast.makeText(mContext, "Could not load messages", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void StatusOnline() {
        // Fire-and-forget: the reply and any failure are ignored, and nothing on screen changes.
        APIClient.getClient(mContext).create(ApiInterface.class).doUpdateStatusOnline(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure keeps the session.
            }
        });
    }

    /**
     * Leaves exactly one entry for userId, at the end of the list, holding the given messages,
     * then persists the whole list.
     */
    private void saveChatToCache(List<Message> messages) {
        // Example with cached ids [A, B, A] and userId A: the backward loop removes index 2, keeps
        // B at index 1 and removes index 0, giving [B]. Appending the new entry gives [B, A].
        if (cacheUserChats != null && cacheUserChats.size() > 0) {
            int size = cacheUserChats.size();
            // Iterate backwards so removals do not shift the entries still to be checked
            for (int i = size - 1; i >= 0; i--) {
                if (cacheUserChats.get(i).getUserId().equals(userId)){
                    cacheUserChats.remove(i);
                }
            }
            CacheUserChat userChat = new CacheUserChat();
            userChat.setUserId(userId);
            userChat.setMessages(messages);
            cacheUserChats.add(userChat);
            prefrences.setChatData(cacheUserChats);
        } else {
            // With nothing in memory, preferences are the source. Every stored entry except this
            // user's is kept, so other conversations survive the write.
            cacheUserChats = new ArrayList<>();
            if (prefrences.getCacheChatData() != null) {
                for (CacheUserChat cached : prefrences.getCacheChatData()) {
                    if (!cached.getUserId().equals(userId)) {
                        cacheUserChats.add(cached);
                    }
                }
            }
            CacheUserChat userChat = new CacheUserChat();
            userChat.setUserId(userId);
            userChat.setMessages(messages);
            cacheUserChats.add(userChat);
            prefrences.setChatData(cacheUserChats);
        }
    }

    private void sendMessage(String toll) {
        // The field is cleared at once; the text already captured in toll is what is shown and
        // sent.
        resetMessage();
        // Switches away from the empty or loading state so the new placeholder is visible.
        statefulLayout.showContent();
        // Placeholder entry shown until the server confirms the message
        Message login = new Message();
        login.setType("");
        login.setDate("...sending");
        // Parsing the HTML twice strips tags and undoes one extra level of escaping. For example,
        // "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;" and then "<b>". Only the displayed copy is
        // changed; the raw toll is what goes to the server.
        login.setMessage(Html.fromHtml(Html.fromHtml(toll).toString()).toString());
        // The placeholder carries the current user's id and photo.
        login.setMember_userid(prefrences.getUserData().getUserid());
        login.setPhoto(prefrences.getUserData().getPhoto());
        mChats.add(login);
        // The placeholder is the last item, so its index is size - 1, for example 4 after
        // appending to four messages.
        myMessasgeAdapter.notifyItemInserted(mChats.size() - 1);
        // With one item there is nothing to scroll to. requireNonNull fails at once if no layout
        // manager is set, though initComponent sets one.
        if (myMessasgeAdapter.getItemCount() > 1) {
            RecyclerView.LayoutManager recyclerLayoutManager = recyclerData.getLayoutManager();
            Objects.requireNonNull(recyclerLayoutManager);
            recyclerLayoutManager.smoothScrollToPosition(recyclerData, null, myMessasgeAdapter.getItemCount() - 1);
        }
        // Sends the raw text, not the HTML-stripped copy shown on screen.
        APIClient.getClient(mContext).create(ApiInterface.class).sendMessage(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), userId, toll, "0")
                .enqueue(new Callback<SendMessageResponse>() {
                    @Override
                    public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {
                        if (response.isSuccessful()) {
                            // A successful HTTP reply with status false is a refusal. The
                            // placeholder is removed and the server's msg is shown, with the
                            // session kept.
                            if (!response.body().getStatus()) {
                                // The placeholder is looked up, as a later send may have been
                                // appended after it.
                                int position = mChats.indexOf(login);
                                if (position >= 0) {
                                    mChats.remove(position);
                                    myMessasgeAdapter.notifyItemRemoved(position);
                                }
                                Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                // The same object is updated in place, so the "...sending" date
                                // and the empty type are replaced by the server's values.
                                login.setMessage(Html.fromHtml(Html.fromHtml(toll).toString()).toString());
                                login.setMember_userid(prefrences.getUserData().getUserid());
                                login.setPhoto(prefrences.getUserData().getPhoto());
                                login.setType(response.body().getMessages().getType());
                                login.setDate(response.body().getMessages().getDate());
                                login.setUname(response.body().getMessages().getUname());
                                login.setUnread(response.body().getMessages().getUnread());

                                // Writes the same placeholder object back into its own slot, so
                                // the confirmed message keeps its position, even when a later
                                // send was appended after it.
                                int position = mChats.indexOf(login);
                                if (position >= 0) {
                                    mChats.set(position, login);

                                    myMessasgeAdapter.notifyItemChanged(position);
                                }
                                // The whole current list, including any placeholders still
                                // sending, is written to the cache.
                                saveChatToCache(mChats);
                            }
                        } else {
                            try {
                                // The adapter's removeChat runs before the error body is read, so
                                // it happens even when parsing fails and the session is kept.
                                myMessasgeAdapter.removeChat();
                                JSONObject jsonObject = new JSONObject(response.errorBody().string());
                                appDialogs.setErrorToast(jsonObject.getString("msg"));
                                appDialogs.hideProgressDialog();
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<SendMessageResponse> call, Throwable t) {
                        // A network failure keeps the session; only this unsent message goes.
                        int position = mChats.indexOf(login);
                        if (position >= 0) {
                            mChats.remove(position);
                            myMessasgeAdapter.notifyItemRemoved(position);
                        }
                        Toast.makeText(mContext, "Message could not be sent", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onPause() {
        try {
            // Saving on pause keeps the cache current when the user leaves the screen. An empty
            // conversation is stored with no messages, and onCreate's size check skips it next
            // time. Exceptions are printed and ignored, so super.onPause is still reached.
            saveChatToCache(mChats);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Clears pending messages with what 0 from the status handler; any exception is
            // printed and ignored.
            OnlineStatusHandler.removeMessages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed normally finishes the activity; the emoji icon is reset afterwards.
        super.onBackPressed();
        ivEmojies.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.happy));
    }

    private void resetMessage() {
        // Passing null clears the field to empty text.
        edtMessage.setText(null);
    }

}
