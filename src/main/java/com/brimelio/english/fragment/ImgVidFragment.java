/*
 * Shows the signed-in user's timeline photos in a three-column grid. onCreateView calls castViews,
 * which sets up the grid and at once calls getImages; that fetches the timeline with the stored
 * username and token on an IO thread and hands the result to onTimelineLoaded on the main thread.
 * onTimelineLoaded caches the response in preferences, switches between the grid and the "none
 * yet" text, maps each photo to an AttachmentData and installs a new adapter. When the adapter
 * reports a cover change through onCoverUpdate, the fetch runs again and the parent
 * MyTimelineFragment is told to refresh. The subscription lives in a CompositeDisposable that is
 * cleared with the view.
 */
package com.brimelio.english.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.ImgVidAdapter;
import com.brimelio.english.Model.TimelineImageResponse;
import com.brimelio.english.Model.TimelineResponse;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.BaseFragment;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ImgVidFragment extends BaseFragment implements ImgVidAdapter.OnCoverPost {
    /**
     * Key under which newInstance stores the photo list and onCreate reads it back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate and replaced by the fetched list in onTimelineLoaded.
     */
    private ArrayList<TimelineResponse.TimelineData.TimelineMeta.UserPhotos> userPhotos;
    public RecyclerView rvImgVid;
    private TextView tvNoImgVidYet;
    private final CompositeDisposable disposables = new CompositeDisposable();


    public ImgVidFragment() {
        // Required empty public constructor
    }


    /**
     * Left empty; views and loading are set up from onCreateView through castViews instead.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initComponent(View view) {

    }

    private void castViews(View view) {
        rvImgVid = view.findViewById(R.id.rv_img_vid);
        // Three items per row, so seven photos fill rows of 3, 3 and 1.
        rvImgVid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        tvNoImgVidYet = view.findViewById(R.id.tvNoImgVidYet);
        // The fetch starts as soon as the views are found, so every new view of this fragment
        // loads the timeline again.
        getImages();
    }

    private void getImages() {
        ((BaseActivity) getActivity()).showProgressbar();
        // subscribeOn moves the network call to an IO thread and observeOn brings both callbacks
        // back to the main thread, where they touch the views.
        disposables.add(APIClient.getClient(getContext()).create(ApiInterface.class)
                .myTimeline(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimelineLoaded
                        , throwable -> {
                            ((BaseActivity) getActivity()).hideProgressBar();
                            // On error the "none yet" text is shown in place of the grid;
                            // onTimelineError adds nothing further.
                            tvNoImgVidYet.setVisibility(View.VISIBLE);
                            rvImgVid.setVisibility(View.GONE);
                            onTimelineError(throwable);
                        }));
    }

    @Override
    public void onDestroyView() {
        // clear disposes the running request but, unlike dispose, leaves the composite usable, so
        // getImages can add a new request when the view is made again.
        disposables.clear();
        super.onDestroyView();
    }

    private void onTimelineLoaded(TimelineResponse timelineResponse) {


            ((BaseActivity) getActivity()).hideProgressBar();
            if (prefrences.getTimelineData() != null) {
                prefrences.setTimelineData(null);
            }
            // Later readers of getTimelineData get this latest response.
            prefrences.setTimelineData(timelineResponse);
            userPhotos = timelineResponse.getTimelineData().getTimelineMeta().getUserPhotos();
            // An empty list still goes on to get an adapter below, only the grid is hidden.
            if (userPhotos.size() == 0) {
                tvNoImgVidYet.setVisibility(View.VISIBLE);
                rvImgVid.setVisibility(View.GONE);
            } else {
                tvNoImgVidYet.setVisibility(View.GONE);
                rvImgVid.setVisibility(View.VISIBLE);
            }
            ArrayList<TimelineImageResponse.AttachmentData> attachmentDataArrayList =  new ArrayList<>();
            for (int m = 0;  m < userPhotos.size(); m++){
                // Each photo maps field by field into an AttachmentData: ID, aid, MIME type, guid,
                // an empty string, post link and views, in that order.
                attachmentDataArrayList.add(new TimelineImageResponse.AttachmentData(userPhotos.get(m).getID(),
                        userPhotos.get(m).getAid(),userPhotos.get(m).getPostMimeType(),userPhotos.get(m).getGuid(),
                        "",userPhotos.get(m).getPostLink(),userPhotos.get(m).getViews()));
            }
            // Passing this as the OnCoverPost listener is how the adapter reaches onCoverUpdate.
            ImgVidAdapter imgVidAdapter = new ImgVidAdapter(getActivity(), attachmentDataArrayList, prefrences.getUserData(), this,"small");
            rvImgVid.setAdapter(imgVidAdapter);

    }

    /**
     * Static and empty; the error lambda has already updated the views before calling it.
     */
    public static void onTimelineError(Throwable throwable) {
    }

    /**
     * The list is stored with putSerializable, so it must be an ArrayList of Serializable elements
     * to survive the fragment being recreated.
     */
    public static ImgVidFragment newInstance(ArrayList<TimelineResponse.TimelineData.TimelineMeta.UserPhotos> userPhotos) {
        ImgVidFragment fragment = new ImgVidFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, userPhotos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Unchecked cast of the stored list; absent arguments or an absent key leave the field
            // null.
            userPhotos = getArguments().getSerializable(ARG_PARAM1) != null ? (ArrayList<TimelineResponse.TimelineData.TimelineMeta.UserPhotos>) getArguments().getSerializable(ARG_PARAM1) : null;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_img_vid, container, false);
        // castViews both finds the views and starts the first fetch.
        castViews(view);
        return view;
    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCoverUpdate(Boolean status) {
        // Only a true status reloads; the cast requires this fragment to be nested inside a
        // MyTimelineFragment, or it throws ClassCastException.
        if (status) {
            getImages();
            ((MyTimelineFragment) getParentFragment()).timelineInfo(true);
        }
    }

}
