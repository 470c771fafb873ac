/*
 * Shows the signed-in user's chat members and lets the user search them. initComponent builds the
 * views and three adapters, then initData shows the list cached in SharedPrefrences and callApi
 * refreshes it from the server. Typing in the SearchView swaps the full list for a user section
 * and a message section, filled by one server search per text change. A tap in any of the three
 * adapters ends in onClick(Chatmember), which stores the member in ChatmemberController and starts
 * ChatActivity. initComponent must run before initData, since initData fills adapters and views
 * that initComponent creates.
 */
package com.brimelio.english.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.brimelio.english.ChatActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.Chatmember;
import com.brimelio.english.Model.ChatmemberResponse;
import com.brimelio.english.Model.chatSearchModel.MessageResultModel;
import com.brimelio.english.Model.chatSearchModel.MsgResult;
import com.brimelio.english.Model.chatSearchModel.UserResult;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.BaseFragment;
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

public class ChatUserFragment extends BaseFragment implements MyChatAdapter.ChatmemberListener,SearchView.OnQueryTextListener,SearchChatAdapter.ChatmemberListener,SearchChatUserAdapter.ChatmemberListener {

    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Lists handed to the three adapters in initComponent; mChats is also read when the search
     * text empties and when a message result is matched to a member.
     */
    public ArrayList<Chatmember> mChats;
    public MyChatAdapter myChatAdapter;
    public ArrayList<MsgResult> mChatsMessage;
    public ArrayList<UserResult> mChatsUsers;
    private String mParam1;
    private String mParam2;
    private LinearLayout no_chat;
    private RecyclerView recycleComplete,recycleChatMsg,recycleChat ;

     public LinearLayout llComplete,llMsg,llUser;
    private ImageView ivBack;
    private SearchChatAdapter myChatAdapterMsg;
    private SearchChatUserAdapter myChatUserAdapter;
    private SearchView searchView;
    public ChatUserFragment() {
    }

    public static ChatUserFragment newInstance(String param1, String param2) {
        ChatUserFragment fragment = new ChatUserFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Fragment", "ChatUser onCreateView");

        // The layout is inflated without attaching, because the fragment manager adds the returned
        // root itself.
        View root = inflater.inflate(R.layout.fragment_chat_user, container, false);
        initComponent(root);
        initData();

        return root;
    }


    @Override
    public void initComponent(View root) {
        // All three lists are created before the adapters that receive them.
        mChats = new ArrayList<>();
        mChatsMessage = new ArrayList<>();
        mChatsUsers = new ArrayList<>();
        no_chat = root.findViewById(R.id.no_chat);
        llComplete = root.findViewById(R.id.ll_complete);
        llMsg = root.findViewById(R.id.ll_msg);
        llUser = root.findViewById(R.id.ll_user);
        // Only the full list starts visible; the search sections appear once text is typed.
        llMsg.setVisibility(View.GONE);
        llUser.setVisibility(View.GONE);

        recycleChatMsg = root.findViewById(R.id.recycleChatMsg);
        recycleComplete = root.findViewById(R.id.recycleComplete);
        recycleChat = root.findViewById(R.id.recycleChat);
        ivBack = root.findViewById(R.id.iv_back);
         searchView = (SearchView)root.findViewById(R.id.simpleSearchView);
        searchView.setOnQueryTextListener(this);

        // The same default setup is applied to each of the three RecyclerViews.
        RecyclerViewUtil.setDefault(getContext(), recycleChatMsg);
        RecyclerViewUtil.setDefault(getContext(), recycleChat);
        RecyclerViewUtil.setDefault(getContext(), recycleComplete);
        // Each adapter reports taps back to this fragment through the matching onClick overload.
        myChatAdapter = new MyChatAdapter(getContext(), mChats);
        myChatAdapter.addListener(this);
        recycleComplete.setAdapter(myChatAdapter);
        myChatAdapterMsg = new SearchChatAdapter(getContext(), mChatsMessage);
        myChatAdapterMsg.addListener(this);
        recycleChatMsg.setAdapter(myChatAdapterMsg);

        myChatUserAdapter = new SearchChatUserAdapter(getContext(), mChatsUsers);
        myChatUserAdapter.addListener(this);
        recycleChat.setAdapter(myChatUserAdapter);

    }

    @Override
    public void initData() {
        // prefrences is assigned here, so callApi and the search request depend on initData having
        // run.
        prefrences = new SharedPrefrences(getContext());
        // A cached list is shown at once without the progress bar. With no cache, the progress bar
        // covers the wait and callApi's callbacks hide it.
        if (prefrences.getChatmemberData()!=null&&prefrences.getChatmemberData().size()>0){
            no_chat.setVisibility(View.GONE);
            recycleComplete.setVisibility(View.VISIBLE);
            myChatAdapter.addAll(prefrences.getChatmemberData());
        }else {
            ((BaseActivity)getActivity()).showProgressbar();
        }
        // The server is asked even when a cache was shown, so the list is refreshed on every view
        // creation.
        callApi();
    }

    @Override
    public void initClickListner() {

    }

    private void callApi() {
        // Without stored user data there is no username or token to send, so the else branch opens
        // the login screen instead.
        if (prefrences.getUserData() != null){
            ApiInterface apiInterface = APIClient.getClient(getContext()).create(ApiInterface.class);

            // The chat member request sends the stored username and token.
            Call<ChatmemberResponse> call = apiInterface.getChatMember(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken());
            call.enqueue(new Callback<ChatmemberResponse>() {
                @Override
                public void onResponse(Call<ChatmemberResponse> call, Response<ChatmemberResponse> response) {
                    // A fragment no longer attached (its activity was recreated, as on turning the
                    // phone) has no screen to update.
                    if (getActivity() == null) return;
                    if(response.isSuccessful()){
                        // An empty member list shows the no-chat view; it is not written to the
                        // cache, so an older cached list stays stored.
                        if(response.body().getChatmembers().size() == 0){
                            no_chat.setVisibility(View.VISIBLE);
                            recycleComplete.setVisibility(View.GONE);
                        }else {
                            no_chat.setVisibility(View.GONE);
                            recycleComplete.setVisibility(View.VISIBLE);
                            myChatAdapter.addAll(response.body().getChatmembers()) ;
                            // A non-empty answer is saved to SharedPrefrences, and initData shows
                            // it on the next view creation.
                            prefrences.setChatmemberData(response.body().getChatmembers()) ;

                        }
                    }
                    else {
                        // Any unsuccessful status is treated as an ended session: the error body's
                        // msg field is shown, Firebase sign-out runs, the stored user data is
                        // cleared and the login screen opens.
                        no_chat.setVisibility(View.VISIBLE);
                        recycleComplete.setVisibility(View.GONE);
                        try {

                            JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());


                            appDialogs.setErrorToast(apiErrorHandler.getString("msg"));

                            appDialogs.hideProgressDialog();
                            FirebaseAuth.getInstance().signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(getContext(),"Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent i = new Intent(getContext(), LoginActivity.class);

                            startActivity(i);

                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                    }
                    ((BaseActivity)getActivity()).hideProgressBar();
                }

                @Override
                public void onFailure(Call<ChatmemberResponse> call, Throwable t) {
                    if (getActivity() == null) return;
                    // A network failure keeps the session and the cached list shown.
                    ((BaseActivity)getActivity()).hideProgressBar();
                }
            });

        }
        else {
            Intent i = new Intent(getContext(), LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK starts the login screen in a fresh task, so Back
            // does not return to this screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }




    }

    @Override
    public void onClick(Chatmember chatmember) {
        // ChatActivity is given the member through the ChatmemberController singleton, not through
        // Intent extras.
        ChatmemberController.get().setData(chatmember);
        startActivity(new Intent(getContext(), ChatActivity.class));
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves the SearchView's default submit handling in place; searching
        // happens on each text change instead.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {

        // Clearing the search box restores the full list, or the no-chat view when mChats holds no
        // members.
        if (s.length()==0){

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

        }else {

            // Any non-empty text hides the full list and shows both search sections before the
            // answer arrives.
            recycleComplete.setVisibility(View.GONE);
            llComplete.setVisibility(View.GONE);
            llComplete.setVisibility(View.GONE);

            recycleChat.setVisibility(View.VISIBLE);
            recycleChatMsg.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.VISIBLE);
            llMsg.setVisibility(View.VISIBLE);

            // One request is sent per text change, so typing "ann" sends three; the response check
            // below drops the answers for "a" and "an".
            getMessgeSearchList(s);
        }


        return false;
    }




    private void getMessgeSearchList(String s) {
        ApiInterface apiInterface = APIClient.getClient(getContext()).create(ApiInterface.class);

        // Unlike callApi, this reads prefrences.getUserData() without checking it first.
        Call<MessageResultModel> call = apiInterface.getSearchMessageList(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken(),s);
        call.enqueue(new Callback<MessageResultModel>() {
            @Override
            public void onResponse(Call<MessageResultModel> call, Response<MessageResultModel> response) {
                // An answer for text no longer in the box (an earlier keystroke) is ignored.
                if (!s.equals(searchView.getQuery().toString())) {
                    return;
                }
                if (response.isSuccessful()){
                    // When users are found, the user section is shown and the message section is
                    // hidden. With no users found, the message results fill the message section
                    // instead. Failures change nothing, so earlier results stay on screen.
                    if (response.body().getUserResults()!=null && response.body().getUserResults().size()>0){
                        myChatUserAdapter.addAll(response.body().getUserResults());
                        llUser.setVisibility(View.VISIBLE);
                        llMsg.setVisibility(View.GONE);
                    }
                }
                // With user results null, neither branch runs. For example, 2 users found fills
                // the user section; 0 users and 5 messages fills the message section with those 5.
                if (response.isSuccessful() && response.body().getUserResults() != null
                        && response.body().getUserResults().size() ==0){
                    myChatAdapterMsg.addAll(response.body().getMsgResults());
                    llMsg.setVisibility(View.VISIBLE);
                    llUser.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<MessageResultModel> call, Throwable t) {

            }
        });

    }

    /**
     * A message result opens the chat it was found in: the chat member with the result's username,
     * handed to ChatActivity as a tapped member is.
     */
    @Override
    public void onClick(MsgResult msgResult) {
        ChatSearchByMessageController.get().setData(msgResult);
        // Members are matched on the result's username against each member's uname; with no match,
        // nothing opens, though the controller already holds the result.
        for (Chatmember chatmember : mChats) {
            if (msgResult.getUsername().equals(chatmember.getUname())) {
                onClick(chatmember);
                return;
            }
        }
    }

    /**
     * A user result is handed to ChatActivity as a chat member made from it.
     */
    @Override
    public void onClick(UserResult userResult) {
        ChatSearchByUserController.get().setData(userResult);
        Chatmember chatmember = new Chatmember();
        // The user result's userid fills both id fields of the new member.
        chatmember.setUserid(userResult.getUserid());
        chatmember.setWp_user_id(userResult.getUserid());
        chatmember.setPhoto(userResult.getPhoto());
        chatmember.setName(userResult.getName());
        onClick(chatmember);
    }
}
