/*
 * Shows one user's posts as a paged vertical list. It loads the first page when the view is
 * created and loads further pages as the list scrolls to its end. onCreateView calls castViews,
 * which finds the views, asks for the privacy setting, builds the adapter and attaches the endless
 * scroll listener, and then requests page 0. Each page reaches loadDataUserPosts on the main
 * thread, which grows postDataList and switches between the list and the empty text unless the
 * privacy reply marked the account private. The adapter reports comment, delete and hide actions
 * back through the OnHidePost callbacks, which toggle the soft keyboard or the list.
 */
package com.brimelio.english.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.MyPostNativeAdapter;
import com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserPosts;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.scrollview.EndlessScrollListener;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyPostNativeFragment extends BaseFragment implements MyPostNativeAdapter.OnHidePost {

    /**
     * Bundle keys for username, token and user id, written by the constructor and read back with
     * the same keys in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Each instance keeps the user it was made for. The constructor also puts them in the
     * arguments, from which onCreate reads them back when the system makes the fragment again.
     */
    public String tokenStr = "", userIDStr = "", usernameStr = "";
    /**
     * The first page with posts replaces this object with the response's own list, and later pages
     * append to that list.
     */
    public ArrayList<TimelineUserPosts.UserPosts> postDataList = new ArrayList<>();
    public MyPostNativeAdapter imgPostAdapter;
    private EndlessScrollListener scrollListener;
    /**
     * Used only for the first request from onCreateView; later page numbers come from
     * EndlessScrollListener.
     */
    private int currentPage = 0;
    public RecyclerView rvMyPost;
    private TextView tvNoPostYet;
    /**
     * Set by the privacy reply. While it is true, page loads leave the list and the empty text
     * hidden.
     */
    private boolean isPrivateAccount = false;

    public MyPostNativeFragment() {
    }

    public MyPostNativeFragment(String username, String token, String user_id) {

        this.usernameStr = username;
        this.tokenStr = token;
        this.userIDStr = user_id;
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, username);
        args.putString(ARG_PARAM2, token);
        args.putString(ARG_PARAM3, user_id);
        setArguments(args);

    }

    public LinearLayout account_security_view;


    private void castViews(View view) {


        rvMyPost = (RecyclerView) view.findViewById(R.id.rv_my_post);
        tvNoPostYet = (TextView) view.findViewById(R.id.tvNoPostYet);


        account_security_view = (LinearLayout) view.findViewById(R.id.account_security_view);

        // The privacy request uses the signed-in user's name and token from prefrences, not the
        // usernameStr and tokenStr fields used for the posts.
        Call<PrivacySettingResponse> mTimelinerequestdata = APIClient.getClient(getActivity()).create(ApiInterface.class).ViewPrivacySettingsDataPost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken());


        // This reply arrives asynchronously. A "private" reply hides rvMyPost whether it comes
        // before or after a page load, as later page loads leave it hidden.
        mTimelinerequestdata.enqueue(new Callback<PrivacySettingResponse>() {
            @Override
            public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {

                if (response.isSuccessful()) {

                    try {

                        // A missing body or status throws inside the try, is printed, and leaves
                        // the visibility set further down unchanged.
                        if (response.body().getPublic_private_account_status().equalsIgnoreCase("private")) {
                            isPrivateAccount = true;
                            account_security_view.setVisibility(View.VISIBLE);
                            rvMyPost.setVisibility(View.GONE);
                            tvNoPostYet.setVisibility(View.GONE);

                        } else {
                            isPrivateAccount = false;
                            account_security_view.setVisibility(View.GONE);
                            rvMyPost.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {

            }
        });

        // The list was just created and is empty, so the check below takes its else branch and
        // shows the empty text until a page arrives.
        postDataList = new ArrayList<>();
        imgPostAdapter = new MyPostNativeAdapter(getActivity(), postDataList, prefrences.getUserData(), userIDStr, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvMyPost.setLayoutManager(layoutManager);
        rvMyPost.setAdapter(imgPostAdapter);

        if (postDataList != null && postDataList.size() > 0) {
            rvMyPost.setVisibility(View.VISIBLE);
            tvNoPostYet.setVisibility(View.GONE);
        } else {
            rvMyPost.setVisibility(View.GONE);
            tvNoPostYet.setVisibility(View.VISIBLE);
        }

        // The page number chosen by the listener goes straight into the posts request.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                timelineInfoUserPosts(page);
            }
        };

        // Adds the scroll listener to RecyclerView
        rvMyPost.addOnScrollListener(scrollListener);
    }

    /**
     * toggleSoftInput flips the keyboard's state rather than forcing it shut, so the result
     * depends on whether it is showing.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
    }

    private void showKeyboard() {
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            usernameStr = getArguments().getString(ARG_PARAM1);
            tokenStr = getArguments().getString(ARG_PARAM2);
            userIDStr = getArguments().getString(ARG_PARAM3);
        }
    }


    /**
     * The request runs on the io scheduler and its result is observed on the main thread, so
     * loadDataUserPosts may change views. Errors go to onTimelineError, which does nothing, so a
     * failed page leaves the list as it was.
     */
    private void timelineInfoUserPosts(final int page) {

        APIClient.getClient(getActivity())
                .create(ApiInterface.class)
                .getTimelineDataUserPosts(usernameStr, tokenStr, userIDStr, Integer.toString(page))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(body -> onTimelineLoaded(this, body), MyPostNativeFragment::onTimelineError);
    }

    public void loadDataUserPosts(TimelineUserPosts body) {

        // Example: page 0 returns 10 posts, the list is empty, and postDataList becomes that list
        // of 10. Page 1 returns 10 more, which are appended for 20. An empty first page keeps the
        // list empty, so the next page also takes the replace branch.
        if (postDataList.size() > 0) {
            postDataList.addAll(body.getUserPosts());
        } else {
            postDataList.clear();
            postDataList = body.getUserPosts();
        }

        // The adapter is handed the same list object on every load.
        imgPostAdapter.updateList(postDataList);
        // A null list from the response reaches this branch and shows the empty-state text. A
        // private account keeps both hidden.
        if (isPrivateAccount) {
            return;
        }
        if (postDataList != null && postDataList.size() > 0) {
            rvMyPost.setVisibility(View.VISIBLE);
            tvNoPostYet.setVisibility(View.GONE);
        } else {
            rvMyPost.setVisibility(View.GONE);
            tvNoPostYet.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Failures are dropped silently: there is no retry and no message.
     */
    public static void onTimelineError(Throwable err) {
    }

    /**
     * The fragment is passed in explicitly, so this static method can serve as the success handler
     * of the subscription.
     */
    public static void onTimelineLoaded(MyPostNativeFragment ref, TimelineUserPosts body) {
        ref.loadDataUserPosts(body);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views must exist before the first page is requested, because its reply writes to
        // rvMyPost and tvNoPostYet.
        View myView = inflater.inflate(R.layout.fragment_my_post, container, false);
        castViews(myView);
        timelineInfoUserPosts(currentPage);
        return myView;
    }

    @Override
    public void initComponent(View parent) {
    }

    @Override
    public void initClickListner() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCommentPosted(Boolean hasPosted) {
        hideKeyboard();
    }

    @Override
    public void onCommentClick() {
        showKeyboard();
    }

    /**
     * The keyboard is hidden only when the deletion succeeded. The list itself is not changed
     * here.
     */
    @Override
    public void onPostDelete(Boolean hasdeleted) {
        if (hasdeleted) {
            hideKeyboard();
        }
    }

    /**
     * Visibility here follows only the flag and ignores isPrivateAccount and the list's size.
     */
    @Override
    public void onPostHidden(Boolean hasdeleted) {
        if (hasdeleted) {
            hideKeyboard();
            rvMyPost.setVisibility(View.VISIBLE);
        } else {
            rvMyPost.setVisibility(View.GONE);
        }
    }
}
