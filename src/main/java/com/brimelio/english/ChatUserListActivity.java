/*
 * Shows the user's chat list and a search over users and messages. initData first shows the chat
 * members cached in SharedPrefrences. callAPI then fetches the list from the server, adds it to
 * the adapter and writes it back to the cache, while an unsuccessful response signs the user out
 * and opens login. A USER_ID extra opens that member's chat straight away. Typing in the
 * SearchView swaps the full list for user and message result sections filled by
 * getMessgeSearchList, and clearing the text swaps back. Each tap stores the chosen item in a
 * controller singleton before ChatActivity starts with no extras.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MyChatAdapter;
import com.brimelio.english.Adapter.SearchChatAdapter;
import com.brimelio.english.Adapter.SearchChatUserAdapter;
import com.brimelio.english.Model.Chatmember;
import com.brimelio.english.Model.ChatmemberResponse;
import com.brimelio.english.Model.chatSearchModel.MessageResultModel;
import com.brimelio.english.Model.chatSearchModel.MsgResult;
import com.brimelio.english.Model.chatSearchModel.UserResult;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.controller.ChatSearchByMessageController;
import com.brimelio.english.controller.ChatSearchByUserController;
import com.brimelio.english.controller.ChatmemberController;
import com.brimelio.english.utils.RecyclerViewUtil;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatUserListActivity extends BaseActivity implements MyChatAdapter.ChatmemberListener, SearchView.OnQueryTextListener, SearchChatAdapter.ChatmemberListener, SearchChatUserAdapter.ChatmemberListener {

    public MyChatAdapter myChatAdapter;
    private SearchChatAdapter myChatAdapterMsg;
    private SearchChatUserAdapter myChatUserAdapter;
    /**
     * Passed to myChatAdapter. onClick(MsgResult) searches it by username, and onQueryTextChange
     * checks its size to decide whether to show no_chat.
     */
    public ArrayList<Chatmember> mChats;
    public ArrayList<MsgResult> mChatsMessage;
    public ArrayList<UserResult> mChatsUsers;
    private RecyclerView recycleChat, recycleChatMsg;
    private RecyclerView recycleComplete;
    private LinearLayout no_chat;
    public LinearLayout llComplete;
    private ImageView ivBack;
    private SearchView searchView;
    public ViewGroup linearLayoutSearchView;
    public LinearLayout llUser, llMsg;
    /**
     * Kept as fields so onQueryTextChange can remove the magnifier icon while text is typed and
     * re-add it when the text is cleared.
     */
    public ImageView imageView;
    /**
     * Empty means there is no chat to open automatically.
     */
    private String USER_ID = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_user_list);
        if (getIntent() != null && getIntent().getStringExtra("USER_ID") != null)
            USER_ID = getIntent().getStringExtra("USER_ID");
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {

        mChats = new ArrayList<>();
        mChatsMessage = new ArrayList<>();
        mChatsUsers = new ArrayList<>();
        no_chat = findViewById(R.id.no_chat);
        llComplete = findViewById(R.id.ll_complete);
        llMsg = findViewById(R.id.ll_msg);
        llUser = findViewById(R.id.ll_user);
        llMsg.setVisibility(View.GONE);
        llUser.setVisibility(View.GONE);

        recycleChatMsg = findViewById(R.id.recycleChatMsg);
        recycleComplete = findViewById(R.id.recycleComplete);
        recycleChat = findViewById(R.id.recycleChat);
        ivBack = findViewById(R.id.iv_back);

        searchView =  findViewById(R.id.simpleSearchView);


        // get the id of the magnifier icon of androids framework
        int searchImgId = searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        // get the magnifier icon
         imageView = (ImageView) searchView.findViewById(searchImgId);
        // get the parent view, in this case it is the LinearLayout in the SearchView
        linearLayoutSearchView = (ViewGroup) imageView.getParent();
        // remove the view from the parent
        linearLayoutSearchView.removeView(imageView);
        // re-add the magnifier icon as the last view of the parent(LinearLayout)
        linearLayoutSearchView.addView(imageView);


         //add listener on it
        searchView.setOnQueryTextListener(this);


        RecyclerViewUtil.setDefaultWithoutDivider(mContext, recycleChatMsg);
        RecyclerViewUtil.setDefaultWithoutDivider(mContext, recycleChat);
        RecyclerViewUtil.setDefaultWithoutDivider(mContext, recycleComplete);


        // Each adapter is bound to its own list and RecyclerView, and this activity listens to all
        // three. Taps arrive at the onClick overload that matches the item type.
        myChatAdapter = new MyChatAdapter(mContext, mChats);
        myChatAdapter.addListener(this);
        recycleComplete.setAdapter(myChatAdapter);

        myChatAdapterMsg = new SearchChatAdapter(mContext, mChatsMessage);
        myChatAdapterMsg.addListener(this);
        recycleChatMsg.setAdapter(myChatAdapterMsg);


        myChatUserAdapter= new SearchChatUserAdapter(mContext, mChatsUsers);
        myChatUserAdapter.addListener(this);
        recycleChat.setAdapter(myChatUserAdapter);

    }

    @Override
    public void initData() {
        // Replaces the preferences instance, so callAPI and the search calls use this one.
        prefrences = new SharedPrefrences(this);
        // The cached list is shown at once. The wait dialog appears only when there is no cache,
        // and both API callbacks hide it.
        if (prefrences.getChatmemberData() != null && prefrences.getChatmemberData().size() > 0) {
            if (!USER_ID.isEmpty()) {
                Log.d("ChatUserActivity", "initData: " + USER_ID);
                // Stops at the first member whose userid matches. The "not matched" line below is
                // logged whether or not a match was found.
                for (Chatmember mem: prefrences.getChatmemberData()) {
                    if (mem.getUserid().equals(USER_ID)) {
                        Log.d("ChatUserActivity", "USER_ID matched ");
                        onClick(mem);
                        break;
                    }
                }
                Log.d("ChatUserActivity", "USER_ID not matched ");
            }
            no_chat.setVisibility(View.GONE);
            recycleComplete.setVisibility(View.VISIBLE);
            myChatAdapter.addAll(prefrences.getChatmemberData());

        } else {
            showPleaseWaitDialog();
        }

        // Runs every time, so the cached list is always refreshed from the server.
        callAPI();
    }


    @Override
    public void initClickListner() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onClick(Chatmember chat) {
        // ChatActivity gets the member from this controller rather than from intent extras.
        ChatmemberController.get().setData(chat);
        Intent intent = new Intent(mContext, ChatActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    public void onClick(MsgResult chat)
    {
        // The hit is stored even when no member matches its username; in that case no chat opens.
        ChatSearchByMessageController.get().setData(chat);
        // Opens the chat the message was found in: the member with the hit's username.
        for (Chatmember mem: mChats) {
            if (chat.getUsername().equals(mem.getUname())) {
                onClick(mem);
                return;
            }
        }
    }


    private void callAPI() {
        // With no stored user, the app goes to login on a cleared task.
        if (prefrences.getUserData()!=null){
            Call<ChatmemberResponse> call = APIClient.getClient(mContext).create(ApiInterface.class).getChatMember(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken());
            call.enqueue(new Callback<ChatmemberResponse>() {
                public void onResponse(Call<ChatmemberResponse> call, Response<ChatmemberResponse> response) {
                    hidePleaseWaitDialog();
                    if (response.isSuccessful()) {
                        // An empty server list leaves the screen and the cache as they are.
                        if (!response.body().getChatmembers().isEmpty()) {
                            // The auto-open runs here only when no cache existed, because initData
                            // already handled the cached case. With a cache and USER_ID "7", the
                            // chat opens once, from initData.
                            if (prefrences.getChatmemberData() == null) {
                                if (!USER_ID.isEmpty()) {
                                    Log.d("ChatUserActivity", "initData: " + USER_ID);
                                    for (Chatmember mem: response.body().getChatmembers()) {
                                        if (mem.getUserid().equals(USER_ID)) {
                                            Log.d("ChatUserActivity", "USER_ID matched ");
                                            onClick(mem);
                                            break;
                                        }
                                    }
                                    Log.d("ChatUserActivity", "USER_ID not matched ");
                                }
                            }
                            no_chat.setVisibility(View.GONE);
                            recycleComplete.setVisibility(View.VISIBLE);
                            myChatAdapter.addAll(response.body().getChatmembers());
                            // The cache written here is what initData shows first on the next
                            // launch.
                            prefrences.setChatmemberData(response.body().getChatmembers());

                        }
                    } else {
                        // Any unsuccessful response is treated as an expired session: the error
                        // body's "msg" is shown, Firebase signs out, the stored user is cleared
                        // and login opens. If the body is not JSON with "msg", only the exception
                        // message is shown and the user stays.
                        try {
                            JSONObject errorHandler = new JSONObject(response.errorBody().string());
                                    appDialogs.setErrorToast(errorHandler.getString("msg"));
                                    appDialogs.hideProgressDialog();
                                    FirebaseAuth.getInstance().signOut();
                                    prefrences.setUserData(null);

                                    Toast.makeText(mContext, "Session Expired !", Toast.LENGTH_SHORT).show();


                            Intent intent = new Intent(mContext, LoginActivity.class);
                                    startActivity(intent);
                                    finish();

                        } catch (Exception e) {
                             e.printStackTrace();
                             Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

                // A network failure keeps the session and the cached list shown.
                public void onFailure(Call<ChatmemberResponse> call, Throwable t) {
                    hidePleaseWaitDialog();
                }
            });
        }else {
            Intent intent =new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves the submit to the SearchView's default handling; results come
        // only from text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Empty text restores the full list and the icon. With no members, no_chat replaces the
        // list.
        if (newText.length()==0){
            linearLayoutSearchView.addView(imageView);
            recycleComplete.setVisibility(View.VISIBLE);
            recycleChat.setVisibility(View.GONE);
            recycleChatMsg.setVisibility(View.GONE);
            llMsg.setVisibility(View.GONE);
            llUser.setVisibility(View.GONE);
            llComplete.setVisibility(View.VISIBLE);
            if (mChats.size()<1){
                no_chat.setVisibility(View.VISIBLE);
                recycleComplete.setVisibility(View.GONE);

            }
        }
        else {
            linearLayoutSearchView.removeView(imageView);
            recycleComplete.setVisibility(View.GONE);
            llComplete.setVisibility(View.GONE);
            llComplete.setVisibility(View.GONE);
            recycleChat.setVisibility(View.VISIBLE);
            recycleChatMsg.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.VISIBLE);
            llMsg.setVisibility(View.VISIBLE);
            // Sends one search request for each text change.
            getMessgeSearchList(newText);
        }
        return false;
    }

    private void getMessgeSearchList(String searchText) {
        APIClient.getClient(this).create(ApiInterface.class).getSearchMessageList(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), searchText).enqueue(new Callback<MessageResultModel>() {
            @Override
            public void onResponse(Call<MessageResultModel> call, Response<MessageResultModel> response) {
                // Unsuccessful responses and failures leave the current results unchanged.
                if (response.isSuccessful()) {


                    // User results fill the user section and hide the message section. With no
                    // users found, the message results fill the message section instead.
                    if (response.body().getUserResults() != null && response.body().getUserResults().size() > 0) {
                        myChatUserAdapter.addAll(response.body().getUserResults());
                        llUser.setVisibility(View.VISIBLE);
                        llMsg.setVisibility(View.GONE);
                    }

                    // This is the exact opposite of the check above, so exactly one section is
                    // filled per response.
                    if (response.body().getUserResults() == null || response.body().getUserResults().size() == 0) {
                        myChatAdapterMsg.addAll(response.body().getMsgResults());
                        llMsg.setVisibility(View.VISIBLE);
                        llUser.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(Call<MessageResultModel> call, Throwable t) {

            }
        });
    }


    /**
     * Builds a Chatmember from the search hit so ChatActivity gets the same controller data as a
     * tap in the list. wp_user_id is the found user's own id.
     */
    @Override
    public void onClick(UserResult chat) {
        Chatmember member = new Chatmember();
        member.setUserid(chat.getUserid());
        member.setWp_user_id(chat.getUserid());
        member.setPhoto(chat.getPhoto());
        member.setName(chat.getName());
        ChatmemberController.get().setData(member);
        // The user hit is also stored in the user-search controller, next to the member built
        // above.
        ChatSearchByUserController.get().setData(chat);
        Intent intent = new Intent(mContext, ChatActivity.class);
        mContext.startActivity(intent);
    }
}
