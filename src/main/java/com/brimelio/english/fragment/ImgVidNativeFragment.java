/*
 * Shows a given user's attachments in a three-column grid that loads page by page. The username,
 * token and user ID come from the constructor or, after recreation, from the arguments read in
 * onCreate. onCreateView calls castViews, which asks for the privacy settings of the signed-in
 * user, builds the adapter and an endless-scroll listener, and then requests page 0. Each page
 * arrives through timelineInfoAttacmentImageVideo into loadDataAttachment, which grows or replaces
 * the shared userPhotos list and passes it to the adapter, while the listener asks for later pages
 * as the grid scrolls. onCoverUpdate resets the list and asks for page 0 again, and two static
 * methods let other code in the package feed results into the same handlers.
 */
package com.brimelio.english.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ImgVidNativeAdapter;
import com.brimelio.english.Model.PrivacySetting.PrivacySettingResponse;
import com.brimelio.english.Model.timelinenativeModel.TimelineUserAttachment;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseFragment;
import com.brimelio.english.scrollview.EndlessScrollListener;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImgVidNativeFragment extends BaseFragment implements ImgVidNativeAdapter.OnCoverPost {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";
    /**
     * Page index sent with the first request from onCreateView; later page numbers come from the
     * scroll listener.
     */
    private int currentPage = 0;
    /**
     * Shared between the adapter setup and loadDataAttachment, which either appends to it or
     * replaces it with the list from a response.
     */
    private ArrayList<TimelineUserAttachment.UserPhotos> userPhotos = new ArrayList<>();
    public RecyclerView rvImgVid;
    private TextView tvNoImgVidYet;
    /**
     * Panel shown in place of the grid when the privacy setting reads "private".
     */
    public LinearLayout account_security_view;
    /**
     * Each instance keeps the user it was made for. The constructor also puts them in the
     * arguments, from which onCreate reads them back when the system makes the fragment again.
     */
    public String tokenStr="", userIDStr="", usernameStr="";
    public ImgVidNativeAdapter imgVidAdapter;
    /**
     * Shown while a page request is in flight and hidden again on either success or failure.
     */
    public ProgressBar progress_bar_loader_img;
    private EndlessScrollListener endlessScrollListener;

    public ImgVidNativeFragment() {
    }

    public ImgVidNativeFragment(String username, String token, String userIDStr) {
        this.usernameStr = username;
        this.tokenStr = token;
        this.userIDStr = userIDStr;
        // ARG_PARAM1 holds the username, ARG_PARAM2 the token and ARG_PARAM3 the user ID.
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, username);
        args.putString(ARG_PARAM2, token);
        args.putString(ARG_PARAM3, userIDStr);
        setArguments(args);
    }
    @Override
    public void initData() {

    }

    @Override
    public void initComponent(View view) {

    }

    private void castViews(View view) {
        progress_bar_loader_img = view.findViewById(R.id.progress_bar_loader_img);
        rvImgVid = view.findViewById(R.id.rv_img_vid);
        tvNoImgVidYet = view.findViewById(R.id.tvNoImgVidYet);
        account_security_view=view.findViewById(R.id.account_security_view);

        // Asynchronous, and it uses the signed-in user's username and token from prefrences rather
        // than the fields set by the constructor, so its answer may arrive before or after the
        // first page.
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .ViewPrivacySettingsDataPost(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<PrivacySettingResponse>() {
                    @Override
                    public void onResponse(Call<PrivacySettingResponse> call, Response<PrivacySettingResponse> response) {
                        // An unsuccessful response leaves every view as it is, and a null body or
                        // status throws inside the try, is printed and leaves them unchanged as
                        // well.
                        if (response.isSuccessful()){
                            try {
                                // Comparison ignores case, so "Private" also hides the grid; any
                                // other value shows the grid but leaves the "none yet" text as it
                                // was.
                                if (response.body().getPublic_private_account_status().equalsIgnoreCase("private")){
                                    account_security_view.setVisibility(View.VISIBLE);
                                    rvImgVid.setVisibility(View.GONE);
                                    tvNoImgVidYet.setVisibility(View.GONE);
                                }else {
                                    account_security_view.setVisibility(View.GONE);
                                    rvImgVid.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // A network failure changes nothing, so the grid keeps the visibility from its
                    // layout.
                    @Override
                    public void onFailure(Call<PrivacySettingResponse> call, Throwable t) {

                    }
                });
        userPhotos = new ArrayList<>();
        // The "small" string and userIDStr are handed to the adapter, which is filled later
        // through updateList.
        imgVidAdapter = new ImgVidNativeAdapter(getActivity(), userPhotos, prefrences.getUserData(), this,"small", userIDStr);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvImgVid.setLayoutManager(gridLayoutManager);
        rvImgVid.setAdapter(imgVidAdapter);

        // endlessScrollListener implementation
        endlessScrollListener = new EndlessScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                timelineInfoAttacmentImageVideo(page);
            }
        };
        rvImgVid.addOnScrollListener(endlessScrollListener);
    }

    private void getImages() {
        // Builds a fresh adapter and grid layout over the current list, then chooses between the
        // grid and the "none yet" text by its size.
        imgVidAdapter = new ImgVidNativeAdapter(getActivity(), userPhotos, prefrences.getUserData(), this,"small", userIDStr);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvImgVid.setLayoutManager(gridLayoutManager);
        rvImgVid.setAdapter(imgVidAdapter);

        if (userPhotos.size() == 0) {
            tvNoImgVidYet.setVisibility(View.VISIBLE);
            rvImgVid.setVisibility(View.GONE);
        } else {
            tvNoImgVidYet.setVisibility(View.GONE);
            rvImgVid.setVisibility(View.VISIBLE);
        }
    }
    public void loadDataAttachment(TimelineUserAttachment response) {
        progress_bar_loader_img.setVisibility(View.GONE);

        TimelineUserAttachment timelineResponse = response;
        // With items already present the new page is appended, so 12 shown plus a page of 12 makes
        // 24; with an empty list the response's own list object becomes userPhotos, and later
        // pages are added to that object.
        if (userPhotos.size() > 0) {
            userPhotos.addAll(timelineResponse.getUserPhotos());
        } else {
            userPhotos.clear();
            userPhotos = timelineResponse.getUserPhotos();
        }
        // The whole combined list goes to the adapter each time, not only the new page.
        imgVidAdapter.updateList(userPhotos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the three fields keep their empty-string defaults; with arguments but
        // a missing key, getString gives null.
        if (getArguments() != null) {
            usernameStr = getArguments().getString(ARG_PARAM1);
            tokenStr = getArguments().getString(ARG_PARAM2);
            userIDStr = getArguments().getString(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_img_vid, container, false);
        castViews(view);
        // Called after castViews so that the adapter already exists when loadDataAttachment
        // updates it.
        timelineInfoAttacmentImageVideo(currentPage);
        return view;
    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCoverUpdate(Boolean status) {
        if (status) {
            // This re-requests page 0. userPhotos starts afresh, so loadDataAttachment puts the
            // result in place of the items shown, not after them; the adapter keeps its own list
            // until then.
            userPhotos = new ArrayList<>();
            timelineInfoAttacmentImageVideo(0);
        }
    }
    /**
     * The page goes to the server as a decimal string, so page 2 is sent as "2", together with the
     * fields from the constructor or arguments.
     */
    private void timelineInfoAttacmentImageVideo(int currentPageInt) {
        progress_bar_loader_img.setVisibility(View.VISIBLE);
        // Both callbacks run on the main thread because of observeOn, so they can change the views
        // directly.
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getTimelineDataAttachments(usernameStr, tokenStr, userIDStr, Integer.toString(currentPageInt))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAttachmentReceived, this::onAttachmentFailed);
    }

    private void onAttachmentReceived(TimelineUserAttachment timelineUserAttachment) {
        loadDataAttachment(timelineUserAttachment);
    }
    /**
     * Only the loader is hidden; the list and the grid keep what they showed before.
     */
    private void onAttachmentFailed(Throwable throwable) {
        progress_bar_loader_img.setVisibility(View.GONE);
    }

    // Static entry points for ImgVidNativeResultConsumer.
    static void onAttachmentLoaded(ImgVidNativeFragment fragment, TimelineUserAttachment attachment) {
        // Sends results from outside the fragment through the same handler as its own requests, so
        // they are merged into the list in the same way.
        fragment.onAttachmentReceived(attachment);
    }

    static void onAttachmentError(ImgVidNativeFragment fragment, Throwable throwable) {
        // Outside failures likewise only hide the loader.
        fragment.onAttachmentFailed(throwable);
    }

}
