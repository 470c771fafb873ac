/*
 * Runs a one-to-one chat screen with a single partner, taken from intent extras or, when those
 * lack a user id, from ChatmemberController. onCreate binds views, builds the list and adapter,
 * sends any opening text from the intent, requests the server history, then shows a cached copy
 * for this partner and appends any attachment message passed in. mChats is the list the adapter
 * shows; sends add a placeholder bubble to it, which the reply later fills in or removes, and
 * every confirmed change is written back through saveChatToCache into the per-partner cache in
 * prefrences. The options menu blocks, unblocks or reports the partner, and getMessages also
 * switches the input bar between usable and locked. Most server error replies, and most network
 * failures, sign the user out and open LoginActivity.
 */
package com.brimelio.english;

import okhttp3.ResponseBody;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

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
import com.brimelio.english.controller.ChatmemberController;
import com.brimelio.english.utils.KeyboardUtils;
import com.brimelio.english.utils.ProgressRequestBody;

import de.hdodenhof.circleimageview.CircleImageView;

import emoji.EmojiKeyboardPopup;
import emoji.EmojiPopupBuilder;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * mContext, prefrences, appDialogs, imgCall and imgBack are not declared here, so they are
 * inherited from BaseActivity. The ProgressRequestBody upload callbacks are implemented with empty
 * bodies.
 */
public class ChatActivity extends BaseActivity implements ProgressRequestBody.UploadCallbacks {
    private LinearLayout llRoot;
    private RecyclerView recyclerData;
    private StatefulLayout statefulLayout;
    /**
     * userId is the partner id sent with history, text, attachment and report requests;
     * timeLineUserId is the id used for block/unblock and for opening the partner's timeline;
     * photo is the partner's picture URL and may be null.
     */
    private String userId,
            photo, timeLineUserId;
    public LinearSmoothScroller smoothScroller;
    /**
     * Backs the adapter and is the list that saveChatToCache stores. It starts as the ArrayList
     * made in initData and is later rebound to the server's or the cache's list, so code holding
     * an older reference may see a different list.
     */
    private List<Message> mChats;
    public MyMessasgeAdapter myMessasgeAdapter;
    private ImageView ivProfile;
    private ImageView btnUnBlockUser;
    public CircleImageView user_profile;
    public LinearLayout view_send_mesage, view_id_blocker;
    /**
     * Per-partner cache entries, empty from onCreate until either a stored entry for this partner
     * is found or saveChatToCache fills it from storage.
     */
    private List<CacheUserChat> cacheUserChats;
    private Dialog dialog;
    private EditText etReason,edtMessage;
    private TextView tvSubmit;
    private RadioGroup rdReport;
    private ImageView ivClose;
    private String username;
    private ImageView ivAttachment;
    private ImageView imgSend;
    private ImageView btnBlockUser;
    public Runnable runnable;
    public Handler OnlineStatusHandler;
    private TextView tvBlockedMessage;
    /**
     * Attachment message passed through the intent. getMessages appends it after loaded history,
     * and it is reset to null once the upload reply arrives.
     */
    private Message message;
    /**
     * File to upload for the intent message; sendAttachment runs only when both this and message
     * are non-null.
     */
    public File file;
    private boolean isFirstTime = true;
    /**
     * Opening text to send on arrival; onCreate turns a missing extra into "", and initData treats
     * "" and the literal "null" as no message.
     */
    public String user_msg = "";

    private static final String EMOTIONS =
            "\uD83D\uDE0D\uD83E\uDD29\n";

    private EmojiKeyboardPopup emojiPopup;
    private AppCompatImageView ivEmojies;

    /**
     * Null until onCreateOptionsMenu runs; getMessages and the block/unblock callbacks toggle
     * which of block_user and unblockuser is visible.
     */
    public MenuItem block_user,unblockuser,ReportUser;
    /**
     * Posts the online status with the stored username and token. A reply of any HTTP status is
     * ignored; only a failed request reaches onFailure.
     */
    private void StatusOnline(){
        Call<ResponseBody> call = APIClient
                .getClient(mContext)
                .create(ApiInterface.class)
                .doUpdateStatusOnline(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed status request, network failure included, clears the stored user, signs
                // out of Firebase and replaces this screen with the login screen.
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                mAuth.signOut();
                prefrences.setUserData(null);
                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                startActivity(loginIntent) ;
                finish();
            }
        });

    }


    /**
     * Builds the report dialog once; it stays hidden until the report menu item calls
     * dialog.show().
     */
    private void initReportDialog() {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_report_user);
        // The window is stretched to full screen width and only as tall as its content;
        // requireNonNull turns a missing window into an immediate exception.
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        tvSubmit = dialog.findViewById(R.id.tv_submit);
        ivClose = dialog.findViewById(R.id.iv_close);
        rdReport = dialog.findViewById(R.id.rd_report);
        etReason = dialog.findViewById(R.id.et_other);
        // The free-text reason is hidden at first and shown only while the "other" radio button is
        // checked.
        etReason.setVisibility(View.GONE);
        rdReport.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_report_other) {
                etReason.setVisibility(View.VISIBLE);
            } else {
                etReason.setVisibility(View.GONE);
            }
        });

        ivClose.setOnClickListener(v -> dialog.dismiss());
        tvSubmit.setOnClickListener(v -> {
            // The reason is the checked button's label, except for "other", where the typed text
            // is sent instead, even if it is empty.
            int id = rdReport.getCheckedRadioButtonId();
            RadioButton rdSelected = rdReport.findViewById(id);
            String reason;
            if (id == R.id.rb_report_other) {
               reason = etReason.getText().toString();
            } else {
                reason =  rdSelected.getText().toString();
            }
            // The report targets the chat partner's user id (username holds the name shown).
            reportUser(userId, reason);
            dialog.dismiss();
        });
    }



    /**
     * Hiding the keyboard needs a window token, so a throwaway View stands in when nothing has
     * focus; flags 0 means no special hide behaviour.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Requests the full message history with this partner, then sets the input bar from the reply
     * and fills the list. The block flag is checked first; connection_list_status decides the
     * rest.
     */
    private void getMessages(String user_id) {
        if (mChats == null) {
            statefulLayout.d();
        }

        final Call<MessageResponse> call = APIClient.getClient(mContext)
                .create(ApiInterface.class)
                .getChatMessage(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        user_id);

        // Retrofit delivers these callbacks on the main thread, so the views and mChats can be
        // changed directly.
        call.enqueue(new Callback<MessageResponse>() {
            @Override
            public void onResponse(Call<MessageResponse> call, Response<MessageResponse> response) {
                if (response.isSuccessful()) {
                    // A blocked reply locks sending whatever connection_list_status says, because
                    // the status branch is only reached through the else.
                    if (response.body().isBlock()) {
                        imgSend.setClickable(false);
                        imgSend.setEnabled(false);
                        edtMessage.setEnabled(false);
                        view_send_mesage.setVisibility(View.GONE);
                        view_id_blocker.setVisibility(View.VISIBLE);
                        block_user.setVisible(false);
                        unblockuser.setVisible(true);
                        tvBlockedMessage.setText("Can't send a message to blocked contact " + username);
                    } else if (response.body().getConnection_list_status() != null) {
                        // With "only_you", sending stays open only when the reply's WordPress user
                        // id equals the logged-in user's own wpuserid; any other id locks the bar
                        // and shows the permission text.
                        if (response.body().getConnection_list_status().equalsIgnoreCase("only_you")) {
                            if (response.body().getWpUserId().equalsIgnoreCase(prefrences.getUserData().getWpuserid())){
                                // login  user
                                imgSend.setClickable(true);
                                imgSend.setEnabled(true);
                                edtMessage.setEnabled(true);
                                block_user.setVisible(true);
                                unblockuser.setVisible(false);
                                view_send_mesage.setVisibility(View.VISIBLE);
                                view_id_blocker.setVisibility(View.GONE);

                            }else{
                                //Cant send message other user
                                imgSend.setClickable(false);
                                imgSend.setEnabled(false);
                                edtMessage.setEnabled(false);
                                view_send_mesage.setVisibility(View.GONE);
                                view_id_blocker.setVisibility(View.VISIBLE);
                                block_user.setVisible(false);
                                unblockuser.setVisible(true);
                                tvBlockedMessage.setText("Cann't send a message to permission contact " + username);
                            }
                        } else if (response.body().getConnection_list_status().equalsIgnoreCase("everyone")) {
                            imgSend.setClickable(true);
                            imgSend.setEnabled(true);
                            edtMessage.setEnabled(true);
                            block_user.setVisible(true);
                            unblockuser.setVisible(false);
                            view_send_mesage.setVisibility(View.VISIBLE);
                            view_id_blocker.setVisibility(View.GONE);
                        } else if (response.body().getConnection_list_status().equalsIgnoreCase("your_connections")) {
                            imgSend.setClickable(true);
                            imgSend.setEnabled(true);
                            edtMessage.setEnabled(true);
                            block_user.setVisible(true);
                            unblockuser.setVisible(false);
                            view_send_mesage.setVisibility(View.VISIBLE);
                            view_id_blocker.setVisibility(View.GONE);
                        }else{
                            imgSend.setClickable(true);
                            imgSend.setEnabled(true);
                            edtMessage.setEnabled(true);
                            block_user.setVisible(true);
                            unblockuser.setVisible(false);
                            view_send_mesage.setVisibility(View.VISIBLE);
                            view_id_blocker.setVisibility(View.GONE);
                        }
                    }
                    // History with at least one message is passed to the adapter, mChats is
                    // rebound to the server's list and cached, and a pending intent attachment is
                    // put back at the end so it stays visible while its upload runs.
                    if (!response.body().getMessages().isEmpty()) {
                        statefulLayout.a();
                        appDialogs.hideProgressDialog();
                        myMessasgeAdapter.addAll(response.body().getMessages());
                        // From here, later sends append to the server's list, not the one the
                        // adapter was created with.
                        mChats = response.body().getMessages();
                        //Save to local Storage Separate
                        saveChatToCache(response.body().getMessages());
                        if (message != null) {
                            mChats.add(message);
                            myMessasgeAdapter.notifyDataSetChanged();
                        }
                        // Debug logging of every message text with its unread value.
                        for(int i=0;i<mChats.size();i++){
                            Log.d("ChatActivity", "onResponse: Position ===> "+mChats.get(i).getMessage()+" Unread Value ==> "+mChats.get(i).getUnread());
                        }
                    } else {
                        // With empty history, the list is cleared to hold only the pending
                        // attachment. Without one, the layout shows its own state.
                        if (message != null) {
                            mChats.clear();
                            mChats.add(message);
                            myMessasgeAdapter.notifyDataSetChanged();
                        } else {
                            statefulLayout.c();
                        }
                    }
                } else {
                    // A non-2xx reply is read as JSON and its "msg" shown before signing out. If
                    // the body is not JSON or has no "msg", the exception is caught, its message
                    // is toasted and the session is kept.
                    try {
                        JSONObject errorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(errorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        //open login screen
                        FirebaseAuth mAuth = FirebaseAuth.getInstance();
                        mAuth.signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(loginIntent) ;
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<MessageResponse> call, Throwable t) {
                // A network failure keeps the session and the messages already shown.
                appDialogs.hideProgressDialog();
                Toast.makeText(mContext, "Could not load messages", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Text of length zero is refused with an inline error; text made only of spaces has length
     * above zero and is sent. The formatted time is computed but not kept.
     */
    private void onSendButtonClick(View requireView) {
        long currentTimeMillisecond = System.currentTimeMillis();
        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm a");
        formatter.format(currentTimeMillisecond);
        if (edtMessage.getText().toString().length() < 1) {
            edtMessage.setError("Please Enter a message");
            return;
        }
        // hideKeyBoard is BaseActivity's method, so this cast holds only while mContext is this
        // activity or another BaseActivity.
        hideKeyBoard((BaseActivity) mContext);
        sendMessage(edtMessage.getText().toString());
    }

    /**
     * The attachment button opens ChatProfileUpload with the partner's id, name and photo; that
     * screen is what picks the file.
     */
    private void openChatProfileUpload(View requireView) {
        Intent intent = new Intent(mContext, ChatProfileUpload.class);
        intent.putExtra("userid", userId);
        intent.putExtra("username", username);
        intent.putExtra("photo", photo);
        startActivity(intent);
    }

    /**
     * Only the emoji button's id triggers the switch between the emoji panel and the keyboard.
     */
    private void onEmojiButtonClick(View clickedView) {
        int id = clickedView.getId();
        if (id == R.id.ivEmojies) {
            showKeyBoard();
        }
    }

    /**
     * Touching the text field closes an open emoji panel and resets the icon. Returning false lets
     * the EditText still handle the touch, so it keeps focus and cursor behaviour.
     */
    private boolean onEditTextTouch(View viewTouched, MotionEvent event) {
        if (emojiPopup.popupWindow.isShowing()) {
            emojiPopup.dismiss();
            ivEmojies.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.happy));
        }
        return false;
    }

    /**
     * Sends a multipart request with username, token and partner id as text/plain parts and the
     * file as the "file" part under its own name. The result replaces the last bubble in mChats.
     */
    private void sendAttachment(File file) {
        okhttp3.RequestBody user_name = okhttp3.RequestBody.create(okhttp3.MediaType.get("text/plain"), prefrences.getUserData().getUsername());
        okhttp3.RequestBody token_key = okhttp3.RequestBody.create(okhttp3.MediaType.get("text/plain"), prefrences.getUserData().getToken());
        okhttp3.RequestBody user_id = okhttp3.RequestBody.create(okhttp3.MediaType.get("text/plain"), userId);
        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(okhttp3.MediaType.get("multipart/form-data"), file);
        okhttp3.MultipartBody.Part body = okhttp3.MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        Call<SendMessageResponse> call = APIClient.getClient(getApplicationContext())
                .create(ApiInterface.class)
                .sendMessageImage(user_name, token_key, user_id, body);

        call.enqueue(new Callback<SendMessageResponse>() {
            @Override
            public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {
                if (response.isSuccessful()) {
                    try {

                        // Success is judged by the reply text equalling "Successfully send",
                        // ignoring case. Any other text drops a bubble through removeChat and
                        // shows the server's message.
                        if (!response.body().getMsg().equalsIgnoreCase("Successfully send")) {
                            myMessasgeAdapter.removeChat();
                            Toast.makeText(ChatActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            Log.d("Uploading", "Successfully send ");
                            Message chat = response.body().getMessages();
                            chat.setMember_userid(prefrences.getUserData().getUserid());
                            chat.setString(BaseActivity.base64);
                            // The server's message replaces the last item, which is where onCreate
                            // and getMessages put the attachment. The base64 copy is attached so
                            // the bubble keeps its local image.
                            mChats.set(mChats.size() - 1, chat);
                            myMessasgeAdapter.notifyItemChanged(mChats.size() - 1);
                            saveChatToCache(mChats);
                        }

                        // Both outcomes clear the shared base64 and the pending message, so a
                        // later getMessages does not append the attachment again.
                        BaseActivity.base64 = null;
                        message = null;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // A non-2xx upload reply only shows the server's "msg"; unlike the text send
                    // path, it does not sign out.
                    try {
                        JSONObject errorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(errorHandler.getString("msg"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            // A failed upload request signs out and opens the login screen, the same as a session
            // error.
            @Override
            public void onFailure(Call<SendMessageResponse> call, Throwable t) {
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                mAuth.signOut();
                appDialogs.hideProgressDialog();
                prefrences.setUserData(null);
                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                startActivity(loginIntent) ;
                finish();
            }
        });
    }

    /**
     * Sends typed text optimistically: the input is cleared, a "...sending" placeholder is
     * appended and shown, then the reply fills it in or removes it.
     */
    private void sendMessage(String message) {
        resetMessage();
        statefulLayout.a();
        final Message chat = new Message();
        chat.setType("");
        // The placeholder carries fixed values until the server's values replace them on success.
        chat.setUnread("10");
        chat.setDate("...sending");
        // Decoding twice turns text the user typed as HTML entities into plain characters, e.g.
        // "&amp;lt;b&amp;gt;" becomes "&lt;b&gt;" and then "<b>". The server still receives the
        // raw text; only the local bubble shows the decoded form.
        chat.setMessage(Html.fromHtml(Html.fromHtml(message).toString()).toString());
        chat.setMember_userid(prefrences.getUserData().getUserid());
        chat.setPhoto(prefrences.getUserData().getPhoto());
        // Text sent from here carries profile_status "0" and the same "0" flag in the request; the
        // opening message in initData uses "1" for both.
        chat.setProfile_status("0");
        // The placeholder is appended last. A confirmation or refusal below looks it up in mChats,
        // so a later send appended after it is left alone; an error reply still drops the last
        // item.
        mChats.add(chat);
        myMessasgeAdapter.notifyItemInserted(mChats.size() - 1);
        // The view scrolls to the new last item only when the list holds more than one item.
        if (myMessasgeAdapter.getItemCount() > 1) {
            Objects.requireNonNull(recyclerData.getLayoutManager()).
                    smoothScrollToPosition(recyclerData, null, myMessasgeAdapter.getItemCount() - 1);
        }
        // The server receives the raw typed text, not the decoded text shown in the bubble.
        Call<SendMessageResponse> call = APIClient
                .getClient(mContext)
                .create(ApiInterface.class)
                .sendMessage(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(),
                        userId,
                        message,"0");
        call.enqueue(new Callback<SendMessageResponse>() {
            @Override
            public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {
                if (response.isSuccessful()) {
                    Log.e("requestSendMsg" , response.body().toString());
                    // A successful HTTP call can still be refused by the server through a false
                    // status. The placeholder is then dropped; it is looked up, as a later send
                    // may have been appended after it.
                    if (!response.body().getStatus()) {
                        int position = mChats.indexOf(chat);
                        if (position >= 0) {
                            mChats.remove(position);
                            myMessasgeAdapter.notifyItemRemoved(position);
                        }
                        Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    } else {

                        // On success, the placeholder takes the server's type, date, uname, unread
                        // and profile_status, and the whole list is cached.
                        chat.setMessage(Html.fromHtml(Html.fromHtml(message).toString()).toString());
                        chat.setMember_userid(prefrences.getUserData().getUserid());
                        chat.setPhoto(prefrences.getUserData().getPhoto());
                        chat.setType(response.body().getMessages().getType());
                        chat.setDate(response.body().getMessages().getDate());
                        chat.setUname(response.body().getMessages().getUname());
                        chat.setUnread(response.body().getMessages().getUnread());
                        chat.setProfile_status(response.body().getMessages().getProfile_status());

                        // If the placeholder is no longer in mChats, position is -1; the bubble is
                        // not updated, but the cache is still written.
                        int position = mChats.indexOf(chat);
                        if (position >= 0) {
                            mChats.set(position, chat);
                            myMessasgeAdapter.notifyItemChanged(position);
                        }
                        saveChatToCache(mChats);
                    }
                }else{
                    try {
                        // A non-2xx reply first drops a bubble through removeChat, then reads the
                        // error body and signs out, as in getMessages.
                        myMessasgeAdapter.removeChat();
                        JSONObject errorHandler = new JSONObject(response.errorBody().string());
                        appDialogs.setErrorToast(errorHandler.getString("msg"));
                        appDialogs.hideProgressDialog();
                        //open login screen
                        FirebaseAuth mAuth = FirebaseAuth.getInstance();
                        mAuth.signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent loginIntent = new Intent(mContext, LoginActivity.class);
                        startActivity(loginIntent) ;
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onFailure(Call<SendMessageResponse> call, Throwable t) {
                // A failed send drops a bubble and signs out, network failures included.
                myMessasgeAdapter.removeChat();
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                mAuth.signOut();
                prefrences.setUserData(null);
                Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent loginIntent = new Intent(mContext, LoginActivity.class);
                startActivity(loginIntent) ;
                finish();
            }
        });
    }

    /**
     * Replaces this partner's entry in the cache with the given list and writes all entries to
     * prefrences. Example: entries [A, B, C] with partner B become [A, C, B], where B now holds
     * the new list.
     */
    private void saveChatToCache(List<Message> mChats) {
        // An empty in-memory cache is first filled from storage so other partners' entries are
        // kept; e.g. stored [A, B] and partner C give [A, B, C], which then becomes
        // cacheUserChats.
        if (cacheUserChats != null && cacheUserChats.size() > 0) {
            // walk backwards so removing an entry does not shift the ones still to be checked
            for (int i = cacheUserChats.size() - 1; i >= 0; i--) {
                if (cacheUserChats.get(i).getUserId().equals(userId))
                    cacheUserChats.remove(i);
            }
            CacheUserChat cacheUserChat = new CacheUserChat();
            cacheUserChat.setUserId(userId);
            cacheUserChat.setMessages(mChats);
            cacheUserChats.add(cacheUserChat);
            prefrences.setChatData(cacheUserChats);
        } else {
            List<CacheUserChat> list = new ArrayList<>();
            if (prefrences.getCacheChatData() != null) {
                list.addAll(prefrences.getCacheChatData());
            }
            CacheUserChat cacheUserChat = new CacheUserChat();
            cacheUserChat.setUserId(userId);
            cacheUserChat.setMessages(mChats);
            list.add(cacheUserChat);
            prefrences.setChatData(list);
            cacheUserChats = list;
        }
    }

    /**
     * Toggles between the two input modes: if the emoji panel is open, it closes, the icon becomes
     * the emoji face and the soft keyboard opens; otherwise the icon becomes a keyboard and the
     * panel toggles.
     */
    private void showKeyBoard() {

        if (emojiPopup.popupWindow.isShowing()) {
            emojiPopup.dismiss();
            ivEmojies.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.happy));
            showDefaultKeyBoard();
        } else {
            ivEmojies.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.keyboard));
            emojiPopup.toggle();
        }

    }

    /**
     * SHOW_IMPLICIT asks for the keyboard as an implicit request, aimed at edtMessage.
     */
    private void showDefaultKeyBoard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(edtMessage, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Binds every view this class touches and must run before initData, which uses recyclerData,
     * ivProfile and user_profile.
     */
    @Override
    public void initComponent() {
        llRoot = findViewById(R.id.llRoot);
        recyclerData = findViewById(R.id.recyclerData);
        statefulLayout = findViewById(R.id.stateful);
        ivProfile = findViewById(R.id.profile);
        user_profile = findViewById(R.id.user_profile);
        view_send_mesage = findViewById(R.id.view_send_mesage);
        view_id_blocker = findViewById(R.id.view_id_blocker);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Stack-from-end makes the list fill from the bottom, so the newest messages show first,
        // as in a chat.
        linearLayoutManager.setStackFromEnd(true);
        recyclerData.setLayoutManager(linearLayoutManager);
        ivEmojies = findViewById(R.id.ivEmojies);
        tvBlockedMessage = findViewById(R.id.tv_message);
        ivEmojies.setOnClickListener(this::onEmojiButtonClick);
        edtMessage = findViewById(R.id.edtMessage);
        edtMessage.setOnTouchListener(this::onEditTextTouch);
        // The emoji panel is built on llRoot and writes into edtMessage, using the two theme
        // colours.
        EmojiPopupBuilder popupBuilder = new EmojiPopupBuilder(llRoot);
        popupBuilder.backgroundColor = getResources().getColor(R.color.colorPrimaryDark);
        popupBuilder.iconColor = getResources().getColor(R.color.interactiongray);
        emojiPopup = popupBuilder.build(edtMessage);
        ivAttachment = findViewById(R.id.ivAttachment);
        imgSend = findViewById(R.id.imgSend);
        btnBlockUser = findViewById(R.id.btnBlockUser);
        btnUnBlockUser = findViewById(R.id.btnUnBlockUser);
    }

    /**
     * Creates mChats and the adapter, loads both avatars and wires the timeline link. It also
     * schedules one status update and, when the intent carried opening text, sends it together
     * with a second request.
     */
    @Override
    public void initData() {
        mChats = new ArrayList<>();
        // The cast holds because mChats was just created as an ArrayList; the adapter is handed
        // that list.
        myMessasgeAdapter = new MyMessasgeAdapter(mContext, (ArrayList<Message>) mChats);
        recyclerData.setAdapter(myMessasgeAdapter);

        // With a partner photo, the header shows the partner and user_profile shows the logged-in
        // user's own photo. Without one, both show the default avatar.
        if (photo != null) {
            Picasso.get().load(photo)
                    .into(ivProfile);
            Picasso.get().load(prefrences.getUserData().getPhoto())
                                .into(user_profile);
        } else {

            Picasso.get().load(R.drawable.avatar_user)
                    .into(ivProfile);

            Picasso.get().load(R.drawable.avatar_user)
                    .into(user_profile);
        }
        ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("checking_user_id", "onClick: "+timeLineUserId+" ==> "+userId);
                Intent intent = new Intent(ChatActivity.this, MyTimelineActivityNative.class);
                // userID falls back to the partner's chat id when no timeline id came in, while
                // wp_userId is passed as it is, possibly null.
                intent.putExtra("userID", timeLineUserId != null ? timeLineUserId : userId);
                intent.putExtra("wp_userId", timeLineUserId);
                startActivity(intent);
            }
        });


        OnlineStatusHandler = new Handler();
        // The Runnable is posted once and never re-posted, so StatusOnline runs a single time,
        // 30000 ms (30 s) after initData.
        OnlineStatusHandler.postDelayed(new Runnable() {
            public void run() {
                StatusOnline();
            }
        }, 30000);

        // An opening message goes through the same placeholder, send and fill-in steps as
        // sendMessage, but with the flag "1" and without HTML decoding.
        if(!"".equalsIgnoreCase(user_msg) && !"null".equalsIgnoreCase(user_msg)){
            final Message chat = new Message();
            chat.setType("");
            chat.setUnread("10");
            chat.setDate("...sending");
            chat.setMessage(user_msg);
            chat.setMember_userid(prefrences.getUserData().getUserid());
            chat.setPhoto(prefrences.getUserData().getPhoto());
            chat.setProfile_status("1");
            mChats.add(chat);
            myMessasgeAdapter.notifyItemInserted(mChats.size() - 1);
            if (myMessasgeAdapter.getItemCount() > 1) {
                Objects.requireNonNull(recyclerData.getLayoutManager()).
                        smoothScrollToPosition(recyclerData, null, myMessasgeAdapter.getItemCount() - 1);
            }
            statefulLayout.a();
            Call<SendMessageResponse> call = APIClient
                    .getClient(this)
                    .create(ApiInterface.class)
                    .sendMessage(prefrences.getUserData().getUsername(),
                            prefrences.getUserData().getToken(),
                            userId,
                            user_msg,"1");
            call.enqueue(new Callback<SendMessageResponse>() {
                @Override
                public void onResponse(Call<SendMessageResponse> call, Response<SendMessageResponse> response) {
                    if (response.isSuccessful()) {
                        Log.e("requestSendMsg" , response.body().toString());
                        if (!response.body().getStatus()) {
                            // The history load may have replaced the list meanwhile, so the
                            // placeholder is looked up rather than assumed last.
                            int position = mChats.indexOf(chat);
                            if (position >= 0) {
                                mChats.remove(position);
                                myMessasgeAdapter.notifyItemRemoved(position);
                            }
                            Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        } else {

                            chat.setMessage(user_msg);
                            chat.setMember_userid(prefrences.getUserData().getUserid());
                            chat.setPhoto(prefrences.getUserData().getPhoto());
                            chat.setType(response.body().getMessages().getType());
                            chat.setDate(response.body().getMessages().getDate());
                            chat.setUname(response.body().getMessages().getUname());
                            chat.setUnread(response.body().getMessages().getUnread());
                            chat.setProfile_status(response.body().getMessages().getProfile_status());

                            // Looked up, as in sendMessage, so a later send is not overwritten.
                            int position = mChats.indexOf(chat);
                            if (position >= 0) {
                                mChats.set(position, chat);
                                myMessasgeAdapter.notifyItemChanged(position);
                            }
                            saveChatToCache(mChats);
                        }
                    }else{
                        try {
                            myMessasgeAdapter.removeChat();
                            JSONObject errorHandler = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(errorHandler.getString("msg"));
                            appDialogs.hideProgressDialog();
                            //open login screen
                            FirebaseAuth mAuth = FirebaseAuth.getInstance();
                            mAuth.signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(mContext, LoginActivity.class);
                            startActivity(loginIntent) ;
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SendMessageResponse> call, Throwable t) {
                    myMessasgeAdapter.removeChat();
                    FirebaseAuth mAuth = FirebaseAuth.getInstance();
                    mAuth.signOut();
                    prefrences.setUserData(null);
                    Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(loginIntent) ;
                    finish();
                }
            });

            // A second request with the same partner id is sent alongside the opening message; its
            // reply's msg is only logged, and failures are ignored.
            Call<ReportModel> call_report = APIClient
                    .getClient(this)
                    .create(ApiInterface.class)
                    .getRecordViewMeetUIChatAPI(
                            prefrences.getUserData().getUsername(),
                            prefrences.getUserData().getToken(),
                            userId);
            call_report.enqueue(new Callback<ReportModel>() {
                @Override
                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                    try {
                        // A null body makes getMsg throw, which is caught and only printed.
                        Log.e("result_meet_profile_1",""+response.body().getMsg());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ReportModel> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Runs from both onCreate and onResume; setting a listener again replaces the earlier one. The
     * block and unblock buttons get handlers with empty bodies; the menu items do the blocking.
     */
    @Override
    public void initClickListner() {
        imgSend.setOnClickListener(this::onSendButtonClick);
        ivAttachment.setOnClickListener(this::openChatProfileUpload);
        btnBlockUser.setOnClickListener(ChatActivity::ignoreFirstClick);
        btnUnBlockUser.setOnClickListener(ChatActivity::ignoreSecondClick);
    }

    /**
     * The icon reset runs after super, so it is applied even when the back press closes the emoji
     * panel or finishes the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        ivEmojies.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.happy));
    }

    /**
     * Order matters here: extras are read, views are bound, data and the dialog are built, history
     * is requested, then the cache and any intent attachment are added.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        cacheUserChats = new ArrayList<>();
        // A "userid" extra picks the intent as the source of the partner; otherwise the partner
        // comes from ChatmemberController's current data and no opening text is sent.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("userid")) {
            userId = getIntent().getStringExtra("userid");
            timeLineUserId = getIntent().getStringExtra("wp_user_id");
            username = getIntent().getStringExtra("username");
            photo = getIntent().getStringExtra("photo"); //receiver profile img url
            user_msg = getIntent().getStringExtra("user_msg");
            // Normalised so the "" test in initData is the only check needed for a missing opening
            // message.
            if (user_msg == null){
                user_msg = "";
            }
        } else {
            userId = ChatmemberController.get().getData().getUserid();
            timeLineUserId = ChatmemberController.get().getData().getWp_user_id();
            username = ChatmemberController.get().getData().getName();
            photo = ChatmemberController.get().getData().getPhoto(); //receiver profile img url
            user_msg = "";
        }
        // Both extras are null when absent; they drive the attachment display and upload at the
        // end of onCreate.
        message = (Message) getIntent().getSerializableExtra("message");
        file = (File) getIntent().getSerializableExtra("file");
        Log.d("file_view_mp4", ""+file);
        Log.d("photo", "photo"+photo);

        initComponent();

        initData();

        // Must exist before the report menu item can be picked, because onOptionsItemSelected
        // calls dialog.show() on it.
        initReportDialog();
        try {
            // Without a partner id, neither the title nor the history request is set up, but the
            // click listeners are still bound.
            if (userId != null) {
                Log.d("ChatActivity", "onCreate: userId ==> " + userId);
                initActionBar(username);
                // onResume follows onCreate and calls getMessages again, so a fresh open sends two
                // history requests.
                getMessages(userId);

            }
            imgCall.setVisibility(View.GONE);
            imgBack.setVisibility(View.VISIBLE);
            initClickListner();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // When the keyboard hides, the emoji button goes back to the face icon.
        KeyboardUtils.addKeyboardToggleListener(this, this::onEmojiPopupVisibilityChanged);

        // The enqueued history reply can only run on the main thread after onCreate returns, so
        // the cached messages for this partner are shown first and the server's list later
        // replaces them.
        if (prefrences.getCacheChatData() != null) {
            for (int i = 0, len = prefrences.getCacheChatData().size(); i < len; i++) {
                if (prefrences.getCacheChatData().get(i).getUserId().equals(userId)
                        && prefrences.getCacheChatData().get(i).getMessages() != null) {
                    // cacheUserChats is taken from storage only when an entry for this userId
                    // exists. Otherwise it stays the empty list created above, and the next save
                    // adds this chat to the stored entries.
                    cacheUserChats = prefrences.getCacheChatData();
                    statefulLayout.a();
                    appDialogs.hideProgressDialog();
                    // mChats is rebound to the cached list, and the adapter is given the same
                    // messages.
                    mChats = prefrences.getCacheChatData().get(i).getMessages();
                    myMessasgeAdapter.addAll(mChats);
                    break;
                }
            }
        }
        // An intent message is shown with the stored base64 copy. The upload starts
        // only when a file was also passed.
        if (message != null) {
            // The intent message is shown at the end of the list with the shared base64 image.
            message.setString(BaseActivity.base64);
            mChats.add(message);
            myMessasgeAdapter.notifyItemInserted(mChats.size() - 1);
            if(file != null){
                sendAttachment(file);
            }
        }

    }


    /**
     * Keeps the three menu items so network callbacks can change their visibility later.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        getMenuInflater().inflate(R.menu.chat_menu_items, menu);

        block_user = menu.findItem(R.id.item1);
        unblockuser = menu.findItem(R.id.item2);
        ReportUser = menu.findItem(R.id.id_mn_report);  
        return true;

    }

    /**
     * item1 and item2 call the same block_unblock_user request with timeLineUserId; only the UI
     * change after success differs. Both paths show the wait dialog first.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        if (id == R.id.item1) {
            showPleaseWaitDialog();
            Call<ReportModel> call = APIClient
                    .getClient(mContext)
                    .create(ApiInterface.class)
                    .block_unblock_user(prefrences.getUserData().getUsername(),
                            prefrences.getUserData().getToken(),
                            timeLineUserId);
            call.enqueue(new Callback<ReportModel>() {
                @Override
                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                    // After a successful block, the input is locked and the unblock item replaces
                    // the block item.
                    if (response.isSuccessful()) {
                        hidePleaseWaitDialog();
                        Toast.makeText(mContext, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                        imgSend.setClickable(false);
                        imgSend.setEnabled(false);
                        edtMessage.setEnabled(false);
                        view_send_mesage.setVisibility(View.GONE);
                        view_id_blocker.setVisibility(View.VISIBLE);
                        block_user.setVisible(false);
                        unblockuser.setVisible(true);
                        tvBlockedMessage.setText("Can't send a message to blocked contact " + username);
                    }else{
                        try {
                            JSONObject errorHandler = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(errorHandler.getString("msg"));
                            appDialogs.hideProgressDialog();
                            //open login screen
                            FirebaseAuth mAuth = FirebaseAuth.getInstance();
                            mAuth.signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(mContext, LoginActivity.class);
                            startActivity(loginIntent) ;
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ReportModel> call, Throwable t) {
                    FirebaseAuth mAuth = FirebaseAuth.getInstance();
                    mAuth.signOut();
                    prefrences.setUserData(null);
                    Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(loginIntent) ;
                    finish();
                }
            });
            return true;
        } else if (id == R.id.item2) {
            showPleaseWaitDialog();
            Call<ReportModel> call = APIClient
                    .getClient(mContext)
                    .create(ApiInterface.class)
                    .block_unblock_user(prefrences.getUserData().getUsername(),
                            prefrences.getUserData().getToken(),
                            timeLineUserId);
            call.enqueue(new Callback<ReportModel>() {
                @Override
                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                    // After a successful unblock, the input bar opens again and the block item
                    // returns.
                    if (response.isSuccessful()){
                        hidePleaseWaitDialog();
                        Toast.makeText(mContext, response.body().getMsg(),
                                Toast.LENGTH_SHORT).show();
                        imgSend.setClickable(true);
                        imgSend.setEnabled(true);
                        edtMessage.setEnabled(true);
                        view_send_mesage.setVisibility(View.VISIBLE);
                        view_id_blocker.setVisibility(View.GONE);
                        block_user.setVisible(true);
                        unblockuser.setVisible(false);
                    }else{
                        try {
                            JSONObject errorHandler = new JSONObject(response.errorBody().string());
                            appDialogs.setErrorToast(errorHandler.getString("msg"));
                            appDialogs.hideProgressDialog();
                            //open login screen
                            FirebaseAuth mAuth = FirebaseAuth.getInstance();
                            mAuth.signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent loginIntent = new Intent(mContext, LoginActivity.class);
                            startActivity(loginIntent) ;
                            finish();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            Toast.makeText(mContext, ex.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ReportModel> call, Throwable t) {
                    FirebaseAuth mAuth = FirebaseAuth.getInstance();
                    mAuth.signOut();
                    prefrences.setUserData(null);
                    Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();
                    Intent loginIntent = new Intent(mContext, LoginActivity.class);
                    startActivity(loginIntent) ;
                    finish();
                }
            });
            return true;
        } else if (id == R.id.id_mn_report) {
            // Shows the dialog built in initReportDialog; submitting it calls reportUser.
            dialog.show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends a report for the given id and reason. Every outcome only shows a toast and none of
     * them signs out.
     */
    public void reportUser(String id, String reason) {
        Call<ReportModel> reportuserCall = APIClient.getClient(this).create(ApiInterface.class).reportUser(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), id, reason);
        reportuserCall.enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                if (response.isSuccessful()){
                    // A successful reply's msg is logged; a null msg here would make Log.d throw.
                    Log.d("Response:", response.body().getMsg());
                    Toast.makeText(ChatActivity.this, "User reported successfully", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ChatActivity.this, "Report could not be sent", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
                Toast.makeText(ChatActivity.this, "Report could not be sent", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Resize mode shrinks the window when the keyboard opens, keeping the input bar visible.
     * History is fetched again each time the screen comes back, e.g. after ChatProfileUpload
     * closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        try {
            if (userId != null) {
                Log.d("ChatActivity", "onCreate: userId ==> " + userId);
                initActionBar(username);
                getMessages(userId);
            }
            imgCall.setVisibility(View.GONE);
            imgBack.setVisibility(View.VISIBLE);
            initClickListner();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty handlers bound to the block and unblock buttons.
     */
    private static void ignoreFirstClick(View v) {

    }

    private static void ignoreSecondClick(View v) {

    }

    /**
     * Clears the input before the placeholder is added, so the text is gone even if the send later
     * fails.
     */
    private void resetMessage() {
        edtMessage.setText(null);
    }

    /**
     * Only the hide case changes the icon; showing the keyboard leaves it as it is.
     */
    private void onEmojiPopupVisibilityChanged(boolean isShowing) {
        if (!isShowing)
            ivEmojies.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.happy));
    }


    /**
     * Upload progress, error and finish callbacks have empty bodies; the upload result is handled
     * in sendAttachment.
     */
    @Override
    public void onProgressUpdate(int percentage) {

    }

    @Override
    public void onError() {

    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onPause() {
        // The current list is cached before the screen leaves the foreground; any exception is
        // caught so pausing continues.
        try {
            saveChatToCache(mChats);
        }catch (Exception e){
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Clears pending messages with what 0 from the handler that holds the delayed status
            // update; any exception is swallowed.
            OnlineStatusHandler.removeMessages(0);
        } catch (Exception e) {

        }
    }
}
