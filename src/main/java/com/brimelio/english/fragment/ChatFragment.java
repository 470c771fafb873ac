/*
 * Shows the signed-in user's chat members in a paged list and opens a chat when a member is
 * picked. onCreateView first shows the member list cached in preferences, wires up the
 * RecyclerView and its scroll listener in initComponent, and then requests page 0 through callApi.
 * When the user scrolls, the listener asks for later pages through loadNextPage. The fields
 * isLoading, isLastPage and CURRENT_PAGES are shared by the listener and both network callbacks,
 * and together they decide when another page may be requested. A chosen member is handed to
 * ChatActivity through ChatmemberController, and a pending notification identifier in
 * SplashActivity can open a chat directly once the matching member is found.
 */
package com.brimelio.english.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ChatAdapter;
import com.brimelio.english.ChatActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.Chatmember;
import com.brimelio.english.Model.ChatmemberResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.comman.PaginationScrollListener;
import com.brimelio.english.controller.ChatmemberController;
import com.brimelio.english.utils.RecyclerViewUtil;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ChatAdapter.ChatmemberListener so that taps on a row reach onClick.
 */
public class ChatFragment extends Fragment implements ChatAdapter.ChatmemberListener {

    /**
     * Holds the members of the first page, is the list given to ChatAdapter in initComponent, and
     * is the list searched when a notification asks to open a chat.
     */
    public ArrayList<Chatmember> mChats;

    private RecyclerView recycleChat;


    /**
     * Static, so every instance shares it; each onCreateView replaces it with one built on the
     * current activity.
     */
    public static SharedPrefrences prefrences;


    /**
     * Created lazily, only when a server error reply needs an error toast.
     */
    public AppDialogs appDialogs;

    public ProgressBar progressBar_cyclic;
    public TextView no_record;

    public SearchView search_view_chat;
    public ListView listview_search;

    public ChatAdapter chatAdapter;
    private InboxFragment inboxFragment;
    private StatefulLayout statefulLayout;
    /**
     * True while a page request is in flight; the scroll listener reads it so that a second
     * request does not start during the first.
     */
    private boolean isLoading = false;
    /**
     * Set once a reply has fewer than 10 members or none, which stops further page requests until
     * callApi resets it.
     */
    private boolean isLastPage = false;
    /**
     * Zero-based page sent with the next request; the scroll listener raises it and a failed
     * next-page call lowers it again.
     */
    private int CURRENT_PAGES = 0;
    /**
     * Reported to PaginationScrollListener through getTotalPageCount.
     */
    private static final int TOTAL_PAGES = 50;
    private static final int PAGE_START = 0;

    /**
     * Stores num in the arguments bundle, which Android keeps when it recreates the fragment.
     */
    public static ChatFragment newInstance(int num) {
        ChatFragment mFragment = new ChatFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("ChatFragment", num);
        mFragment.setArguments(mBundle);
        return mFragment;
    }


    /**
     * Must run after the layout is inflated and before any adapter call, because it creates mChats
     * and chatAdapter and binds every view; onCreateView calls it before adding the cached
     * members.
     */
    public void initComponent(View view) {
        mChats = new ArrayList<>();
        progressBar_cyclic = view.findViewById(R.id.progressBar_cyclic);
        statefulLayout = view.findViewById(R.id.stateful);

        recycleChat = view.findViewById(R.id.recycleChat);
        no_record = view.findViewById(R.id.no_record);
        search_view_chat = view.findViewById(R.id.search_view_chat);
        listview_search = view.findViewById(R.id.listview_search);


        // The parent fragment cast to InboxFragment; it is null when this fragment is not nested,
        // which onCreateView checks before using it.
        inboxFragment = ((InboxFragment) this.getParentFragment());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleChat.setLayoutManager(linearLayoutManager);
        RecyclerViewUtil.setDefaultWithoutDivider(getActivity(), recycleChat);
        // The adapter is built on mChats, so the adapter and the fragment start from the same list
        // object.
        chatAdapter = new ChatAdapter(getActivity(), mChats);
        chatAdapter.addListener(this);
        recycleChat.setAdapter(chatAdapter);
        Log.d("LoadNextPage","initComponent: ");
        recycleChat.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) recycleChat.getLayoutManager()) {
            // These overrides read the fragment's fields directly, so changes made by the network
            // callbacks take effect on the next scroll event.
            @Override
            public boolean isLastPage() {
                Log.d("ChatMember","isLastPage: "+isLastPage);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                Log.d("ChatMember","isLoading: "+isLoading);
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // isLoading is set before the request so that further scroll events during the
                // call do not fetch the same page again. The page is raised before loadNextPage
                // reads CURRENT_PAGES, so for example 0 becomes 1 when the second page is
                // requested.
                isLoading = true;
                CURRENT_PAGES += 1;
                Log.d("ChatMember","loadMoreItems: "+CURRENT_PAGES);

                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                Log.d("ChatMember","getTotalPageCount: "+TOTAL_PAGES);
                return TOTAL_PAGES;
            }
        });
    }

    public void initData() {
        statefulLayout.c();
        statefulLayout.d();

    }

    @Override
    public void onClick(Chatmember chatMember) {
        ChatmemberController.get().setData(chatMember);
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        getActivity().startActivity(intent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle b) {
        View view = inflater.inflate(R.layout.fragment_message, parent, false);
        prefrences =new SharedPrefrences(requireActivity());
        // The member list cached in preferences is shown at once, before the network reply.
        // loadFirstPage then refetches page 0; the list and the cache are replaced when it succeeds.
        List<Chatmember> list = prefrences.getChatmemberData();

        initComponent(view);
        Log.e("ChatMemberSize", "list: ");
        // With no cache, the notification check is left to callApi's reply, because the identifier
        // is cleared only inside this branch.
        if (list!= null) {

                Log.e("ChatMemberSize", "list size : " +list.size());
                chatAdapter.addAll(list);


            if (SplashActivity.notificationIdentifierForNavigation.contains("chat_msg")) {
                // For example, an identifier of "chat_msg_42" split on "msg_" gives "chat_" and
                // "42", so 42 is the user id searched for.
                String msg_id = SplashActivity.notificationIdentifierForNavigation.split("msg_")[1];
                Log.d("Chat_MSG_ID", msg_id);
               if (inboxFragment!=null) {
                   inboxFragment.hideStaticLayout();
               }
                // Only the first matching member opens a chat; break stops the scan there.
                for (int i = 0; i < mChats.size(); i++) {
                    if (mChats.get(i).getUserid().equals(msg_id)) {
                        ChatmemberController.get().setData(mChats.get(i));
                        Intent i_chat = new Intent(getActivity(), ChatActivity.class);
                       requireActivity().startActivity(i_chat);
                        break;
                    }
                }
                // Cleared after the scan whether or not a member matched, so the notification
                // opens a chat at most once.
                SplashActivity.notificationIdentifierForNavigation = "";
            }
        }
        Log.e("ChatMemberSize", "onCreateView: ");
        loadFirstPage();
        return view;
    }
    @Override
    public void onResume() {
        super.onResume();


    }


    /**
     * mChats and the cache are cleared when a successful first-page reply arrives, so results
     * from a repeat call start from an empty list.
     */
    private void loadFirstPage() {
        callApi(PAGE_START);
    }


    /**
     * CURRENT_PAGE is the page to fetch; in this class only loadFirstPage calls this method,
     * passing PAGE_START.
     */
    private void callApi(final int CURRENT_PAGE) {
        Log.d("LoadFirstPage","CHAT");
        progressBar_cyclic.setVisibility(View.VISIBLE);
        // Every call resets the page counter and the last-page flag, so a first-page load restarts
        // pagination from PAGE_START. isLoading stays set until the reply, so the cached list shown
        // meanwhile does not ask for the next page.
        CURRENT_PAGES = CURRENT_PAGE;
       isLastPage = false;
        isLoading = true;
        // Without stored user data no request is made, and the login screen opens instead.
        if (prefrences.getUserData()!=null) {
            Log.d("LoadFirstPage","callApi: "+prefrences.getUserData().getUsername() + " ==> " + CURRENT_PAGES);

            ApiInterface service = APIClient.getClient(getActivity()).create(ApiInterface.class);
            // The stored username and token are sent with the page number. Retrofit's enqueue runs
            // the call off the main thread and on Android delivers the callbacks on the main
            // thread.
            Call<ChatmemberResponse> call = service.getChatMember(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), CURRENT_PAGE);
            call.enqueue(new Callback<ChatmemberResponse>() {
                @Override
                public void onResponse(Call<ChatmemberResponse> call, Response<ChatmemberResponse> response) {
                    // Returns early when the fragment is no longer attached, since the steps below
                    // need the activity.
                    if (getActivity() == null) return;
                    inboxFragment.hideStaticLayout();
                    progressBar_cyclic.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // A successful reply, even an empty one, drops the shown members and the
                        // cache, so an empty first page leaves no stale list in preferences.
                        if (mChats != null) {
                            mChats.clear();
                        }
                        prefrences.setChatmemberData(null);
                        if (response.body() != null && !response.body().getChatmembers().isEmpty()) {
                            progressBar_cyclic.setVisibility(View.GONE);
                            statefulLayout.showContent();
                            no_record.setVisibility(View.GONE);
                            statefulLayout.setVisibility(View.VISIBLE);
                            // For a call from loadFirstPage, CURRENT_PAGES is 0 here, so no
                            // loading footer is removed.
                            if (CURRENT_PAGES != PAGE_START)
                                chatAdapter.removeLoading();

                            Log.d("LoadFirstPage", "callApi CHAT_Member Size: " + response.body().getChatmembers().size());
                            if (prefrences.getChatmemberData() != null) {
                                prefrences.setChatmemberData(null);
                            }
                            // The same members go into mChats, into preferences for the next
                            // onCreateView, and into the adapter.
                            mChats.addAll(response.body().getChatmembers());
                            prefrences.setChatmemberData(response.body().getChatmembers());

                            chatAdapter.addAll(response.body().getChatmembers());
                            chatAdapter.notifyDataSetChanged();

                            // Exactly 10 members is read as a full page, so a loading footer is
                            // added and the next scroll may fetch page 1. A reply of 7, for
                            // example, marks the last page and adds no footer.
                            if (response.body().getChatmembers().size() == 10)
                                chatAdapter.addLoading();
                            else
                                isLastPage = true;
                            isLoading = false;
                            // Same notification lookup as in onCreateView; it runs here when the
                            // cache was empty and the identifier is therefore still set.
                            if (SplashActivity.notificationIdentifierForNavigation.contains("chat_msg")) {
                                String msg_id = SplashActivity.notificationIdentifierForNavigation.split("msg_")[1];
                                Log.d("Chat_MSG_ID", msg_id);
                                for (int i = 0; i < mChats.size(); i++) {
                                    if (mChats.get(i).getUserid().equals(msg_id)) {
                                        ChatmemberController.get().setData(mChats.get(i));
                                        Intent i_chat = new Intent(getActivity(), ChatActivity.class);
                                        getActivity().startActivity(i_chat);
                                        break;
                                    }
                                }
                                SplashActivity.notificationIdentifierForNavigation = "";

                            }


                        } else {
                            // A successful but empty first page shows the no-record text and hides
                            // the list.
                            progressBar_cyclic.setVisibility(View.GONE);
                            Log.d("LoadFirstPage", "Response Empty : ");
                            no_record.setVisibility(View.VISIBLE);
                            statefulLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Any unsuccessful HTTP reply is treated as an ended session. The msg
                        // field of the error body is shown, Firebase signs out, the stored user
                        // data is cleared, and the login screen replaces this activity.
                        if (prefrences.getUserData() != null) {
                            if (!prefrences.getUserData().equals("")) {

                                try {
                                    JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                                    if (null == appDialogs)
                                        appDialogs = new AppDialogs(getActivity());
                                    appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                                    appDialogs.hideProgressDialog();
                                    FirebaseAuth.getInstance().signOut();
                                    prefrences.setUserData(null);
                                    Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                                    Intent i = new Intent(getActivity(), LoginActivity.class);
                                    startActivity(i);
                                    getActivity().finish();
                                } catch (Exception ex) {
                                    // An error body that is not JSON, or that lacks msg, throws
                                    // before the sign-out steps, so the user stays signed in and
                                    // only the stack trace is printed.
                                    ex.printStackTrace();
                                }

                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ChatmemberResponse> call, Throwable t) {
                    // A network or conversion failure leaves the shown list and the cache as they
                    // are. Only the spinner and the loading flag are reset, so scrolling can start
                    // a request again.
                    inboxFragment.hideStaticLayout();
                    progressBar_cyclic.setVisibility(View.GONE);
                    isLoading = false;
                    Log.d("LoadFirstPage", "onFailure: " + t.getMessage());
                }
            });
        }
        else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the back stack, so pressing back does not
            // return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }
    }


    /**
     * Called from the scroll listener after CURRENT_PAGES has been raised. It expects stored user
     * data to exist, because it reads the username and token directly.
     */
    private void loadNextPage() {
        Log.d("ChatFragment","CURRENT_PAGES: "+CURRENT_PAGES);

        ApiInterface service = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<ChatmemberResponse> call = service.getChatMember(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), CURRENT_PAGES);
        call.enqueue(new Callback<ChatmemberResponse>() {
            @Override
            public void onResponse(Call<ChatmemberResponse> call, Response<ChatmemberResponse> response) {
                if (getActivity() == null) return;
                if (response.isSuccessful()) {
                    progressBar_cyclic.setVisibility(View.GONE);
                    if (response.body() != null && !response.body().getChatmembers().isEmpty()) {
                        statefulLayout.showContent();
                        progressBar_cyclic.setVisibility(View.GONE);
                        no_record.setVisibility(View.GONE);
                        statefulLayout.setVisibility(View.VISIBLE);
                        // CURRENT_PAGES is at least 1 on this path, so the footer added after the
                        // previous full page is removed before the new rows are appended.
                        if (CURRENT_PAGES != PAGE_START)
                            chatAdapter.removeLoading();
                        Log.d("LoadNextPage", "CHAT_Member Size: " + response.body().getChatmembers().size());
                        // The new rows go to the adapter through addItems; this method itself does
                        // not add them to mChats.
                        chatAdapter.addItems(response.body().getChatmembers(),prefrences);

                        // Same full-page rule as the first page: 10 members adds a footer for
                        // another page, any other count ends paging.
                        if (response.body().getChatmembers().size() == 10)
                            chatAdapter.addLoading();
                        else
                            isLastPage = true;
                        isLoading = false;
                        // Notification lookup as in callApi, run again once more rows have
                        // arrived.
                        if (SplashActivity.notificationIdentifierForNavigation.contains("chat_msg")) {
                            String msg_id = SplashActivity.notificationIdentifierForNavigation.split("msg_")[1];
                            Log.d("Chat_MSG_ID", msg_id);
                            for (int i = 0; i < mChats.size(); i++) {
                                if (mChats.get(i).getUserid().equals(msg_id)) {
                                    ChatmemberController.get().setData(mChats.get(i));
                                    Intent i_chat = new Intent(getActivity(), ChatActivity.class);
                                    getActivity().startActivity(i_chat);
                                    break;
                                }
                            }
                            SplashActivity.notificationIdentifierForNavigation = "";

                        }


                    } else {
                        // An empty page ends paging: the counter returns to 0, the last-page flag
                        // stops further requests, and the footer left by the previous full page is
                        // removed.
                        Log.d("LoadNextPage", "Data is Empty ");
                        CURRENT_PAGES=0;
                        isLastPage = true;
                        isLoading = false;
                        chatAdapter.removeLoading();
                    }
                } else {
                    // Handled as in callApi: the server's msg is shown and the session is ended,
                    // unless parsing the error body throws.
                    if (prefrences.getUserData() != null) {
                        if (!prefrences.getUserData().equals("")) {

                            try {
                                JSONObject apiErrorHandler = new JSONObject(response.errorBody().string());
                                if (null == appDialogs)
                                    appDialogs = new AppDialogs(getActivity());
                                appDialogs.setErrorToast(apiErrorHandler.getString("msg"));
                                appDialogs.hideProgressDialog();
                                FirebaseAuth.getInstance().signOut();
                                prefrences.setUserData(null);
                                Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(getActivity(), LoginActivity.class);
                                startActivity(i);
                                getActivity().finish();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChatmemberResponse> call, Throwable t) {
                // On failure the spinner is hidden and the page counter steps back, so the next
                // scroll retries the same page.
                progressBar_cyclic.setVisibility(View.GONE);
                CURRENT_PAGES -= 1;
                isLoading = false;


            }
        });

    }

}
