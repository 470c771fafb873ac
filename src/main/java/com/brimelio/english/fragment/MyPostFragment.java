package com.brimelio.english.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Adapter.MyPostAdapter;
import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseFragment;

import java.util.ArrayList;

/**
 * Shows the user's own timeline posts.
 * Use the {@link MyPostFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MyPostFragment extends BaseFragment implements MyPostAdapter.OnHidePost, MyTimelineFragment.RefreshPost {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public ArrayList<TimelineResponse.TimelineData.TimelinePost> postDataList;
    public RecyclerView rvMyPost;
    private TextView tvNoPostYet;

    public MyPostFragment() {


    }
    /**
     * Registers this fragment for post refreshes with the timeline fragment that holds it, its
     * parent (also when the system made both again after rotation or a process restore), then
     * drops the post whose ID matches the stored delete ID. It writes the trimmed list back to the
     * cached timeline data before building the adapter. Any exception is printed, leaving the
     * view partly set up.
     */
    private void castViews(View view){
        try {
            ((MyTimelineFragment) getParentFragment()).intializePostRefreshListener(this);
            rvMyPost = view.findViewById(R.id.rv_my_post);
            rvMyPost.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false));
            if(!prefrences.getDeletePostId().isEmpty()) {
                for (int i = 0; i < postDataList.size(); i++) {
                    if (postDataList.get(i).getID().equals(prefrences.getDeletePostId())) {
                        postDataList.remove(i);
                    }
                }
                prefrences.getTimelineData().getTimelineData().setTimelinePosts(postDataList);
            }
            rvMyPost.setAdapter(new MyPostAdapter(getActivity(), postDataList,prefrences.getUserData(),this));
            tvNoPostYet = view.findViewById(R.id.tvNoPostYet);
            showPostsOrEmptyText();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param fragment The timeline fragment whose child fragment manager will hold the new
     *                 fragment; the fragment registers with its parent when its view is made.
     * @return A new instance of fragment MyPostFragment.
     */
    public static MyPostFragment newInstance(ArrayList<TimelineResponse.TimelineData.TimelinePost> param1, MyTimelineFragment fragment) {
        MyPostFragment fragment1 = new MyPostFragment();
        Bundle args = new Bundle();
        // The posts travel as a Serializable argument, so they are restored with the fragment; the
        // MyTimelineFragment is not kept, as castViews finds it as the parent fragment.
        args.putSerializable(ARG_PARAM1, param1);
        fragment1.setArguments(args);
        return fragment1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postDataList =  (getArguments().getSerializable(ARG_PARAM1) !=null ?(ArrayList<TimelineResponse.TimelineData.TimelinePost>) getArguments().getSerializable(ARG_PARAM1):null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_my_post, container, false);
        castViews(view);
        return view;
    }


    @Override
    public void initComponent(View v) {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void initData() {

    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getView();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(getContext().INPUT_METHOD_SERVICE);

        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void onPostHidden(Boolean postSize) {
        // The adapter's flag decides whether the list stays visible.
        if(postSize){
            hideKeyboard();
            rvMyPost.setVisibility(View.VISIBLE);
        }else{
            rvMyPost.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCommentPosted(Boolean postSize) {
        hideKeyboard();
    }

    @Override
    public void onCommentClick() {
        showKeyboard();
    }

    @Override
    public void onPostDelete(Boolean postSize) {
        if(postSize){
            hideKeyboard();
        }
    }

    /**
     * Called by MyTimelineFragment after castViews registers this fragment. It replaces the list
     * and builds a new adapter rather than notifying the old one.
     */
    @Override
    public void doRefreshPosts(ArrayList<TimelineResponse.TimelineData.TimelinePost> myPosts) {
        this.postDataList = myPosts;
        rvMyPost.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false));
        rvMyPost.setAdapter(new MyPostAdapter(getActivity(), postDataList,prefrences.getUserData(),this));
        showPostsOrEmptyText();
    }

    /** A null or empty list shows the "no post yet" text instead of the list. */
    private void showPostsOrEmptyText() {
        if(postDataList !=null && postDataList.size()>0) {
            rvMyPost.setVisibility(View.VISIBLE);
            tvNoPostYet.setVisibility(View.GONE);
        }else{
            rvMyPost.setVisibility(View.GONE);
            tvNoPostYet.setVisibility(View.VISIBLE);
        }
    }

}
