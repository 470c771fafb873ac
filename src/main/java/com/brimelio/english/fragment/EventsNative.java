/*
 * Shows a vertical list of events loaded from the server through Retrofit, caches the unfiltered
 * feed in SharedPrefrences, and can narrow the list to a date range picked in a popup dialog. The
 * one `list` field is the adapter's backing store: callApi replaces it and caches it, callApiNew
 * appends later pages as the nested scroll view reaches its bottom, and FilterResult replaces it
 * and empties the cache. Row actions come back through the adapter's listener interface and become
 * server calls for details, author timeline, edit, delete, hide, comment, like, link copy and
 * notifications. isFiltered stops scroll paging while a filtered result is shown, and the static
 * isAnyThingUpdate flag makes onResume reload from page 0. onCreateView must run before any
 * request method, since it creates the preferences, adapter and views they all use.
 */
package com.brimelio.english.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.EventsAdapter;
import com.brimelio.english.EventsDetails;
import com.brimelio.english.MainActivity;
import com.brimelio.english.Model.CommentPostResponse;
import com.brimelio.english.Model.EventItem;
import com.brimelio.english.Model.EventsResponse;
import com.brimelio.english.Model.LikePosttResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.feeds.DataItem;
import com.brimelio.english.Model.suggestedModel.Result;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the adapter's click listener; onCreateView registers this instance with addListener, so
 * row actions reach the methods below.
 */
public class EventsNative extends Fragment implements EventsAdapter.OnButtonClicklistener {
    /**
     * The adapter wraps the same `list` instance, so each change to `list` below is followed by a
     * notifyDataSetChanged call to keep the rows in step.
     */
    public EventsAdapter eventsAdapter;public LinearLayout endDate;
    /**
     * Replaced whole by callApi and FilterResult, appended to by callApiNew, filled from the cache
     * in onCreateView and pruned by removeEventById.
     */
    public ArrayList<EventItem> list = new ArrayList<>();
    /**
     * fetchNewData clears this list only while isLoaded is false.
     */
    public ArrayList<Result> suggestionsList = new ArrayList<>();
    public boolean isLoaded = false;

    public TextView et_start_date, et_end_date;
    public Button connectButton;
    public Button btn_add_Going;
    /**
     * Rebuilt on every filterResultPopUP call; kept as a field so the close and filter click
     * handlers can dismiss the dialog that is currently showing.
     */
    public Dialog DialogFilterPopupView;

    public NestedScrollView nester_view_loader;
    public LinearLayoutManager linearLayoutManager;

    public SwipeRefreshLayout refreshLayout_video;
    public CardView noPostsView, suggestedView, progressBar, progressBar_View;
    public RecyclerView feedsRecycler;
    public SharedPrefrences prefrences;
    private static final String TAG = "Timeline Native";
    /**
     * Page number last requested by scroll paging; swipe refresh and fetchNewData set it back to
     * 1.
     */
    private int CurrentPage = 1;
    /**
     * Set true by a non-empty filter result and false by a non-empty callApi result; an empty
     * response of either kind leaves it as it was. While it is true the scroll listener requests
     * no further pages.
     */
    private boolean isFiltered = false;
    /**
     * mStartDate and mEndDate hold the picked dates formatted with the R.string.format pattern; an
     * empty string means not yet picked, and FilterResult sends them as date_from and date_to.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * Scratch calendar that both date pickers write into; startDateCal and enddateCal are
     * snapshots taken from it after each pick.
     */
    public Calendar dateSelected = Calendar.getInstance();
    /**
     * Captured when the fragment object is built and used as the upper limit in both pickers, so
     * no date after that moment can be chosen.
     */
    public Calendar minDate = Calendar.getInstance();
    /**
     * firstPickedDate and secondPickedDate keep the last pick so each picker reopens on it; they
     * start at the current date and survive reopening the dialog, although mStartDate and mEndDate
     * do not.
     */
    public Calendar firstPickedDate = Calendar.getInstance();
    public Calendar secondPickedDate = Calendar.getInstance();
    public LinearLayout startDate;
    public Date startDateCal, enddateCal;
    private DatePickerDialog datePickerDialog;

    /**
     * Static, so it is shared by every instance; onResume clears it and reloads the feed when it
     * is found set.
     */
    public static boolean isAnyThingUpdate = false;

    public EventsNative() {
        // Required empty public constructor
    }



    /**
     * Requests events between the two formatted dates. A non-empty result replaces the list and
     * marks the fragment as filtered; an empty or null one shows the empty-state card; an HTTP
     * error changes nothing but hiding the progress. Exceptions thrown while building the call are
     * caught and printed.
     */
    private void FilterResult(String date_from, String date_to) {
        try {

            ((BaseActivity) getActivity()).showProgressbar();
            Call<EventsResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).getEventsFilterResult(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(),date_from,date_to);


            call.enqueue(new Callback<EventsResponse>() {
                @Override
                public void onResponse(Call<EventsResponse> call, Response<EventsResponse> response) {
                    // The response can arrive after the fragment has left its activity; without
                    // this return the calls on the activity below would throw.
                    if (getActivity() == null) return;
                    if (response.isSuccessful() ) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Cleared first so the filtered events replace the feed instead of
                            // being added to it.
                            list.clear();
                            list.addAll(response.body().getData());
                            eventsAdapter.notifyDataSetChanged();
                            // The cache is emptied so the next creation fetches the full feed
                            // instead of restoring this filtered subset.
                            prefrences.setEventFeedsData(new ArrayList<>());
                            // Scroll paging counts pages of the unfiltered feed, so it is switched
                            // off while the list holds a filtered subset.
                            isFiltered = true;

                            // Consume a pending "shortpost_comment_<id>" navigation identifier
                            if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
                                String postID = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_")[1];
                                SplashActivity.notificationIdentifierForNavigation = "";
                            }

                            // Data present: the recycler is shown and both placeholder cards are
                            // hidden.
                            noPostsView.setVisibility(View.GONE);
                            suggestedView.setVisibility(View.GONE);
                            feedsRecycler.setVisibility(View.VISIBLE);

                        } else {
                            // Null or empty data keeps the old items in `list` but hides the
                            // recycler behind the empty-state card.
                            Toast.makeText(getActivity(), "No more records", Toast.LENGTH_SHORT).show();
                            noPostsView.setVisibility(View.VISIBLE);
                            suggestedView.setVisibility(View.GONE);
                            feedsRecycler.setVisibility(View.GONE);

                        }
                    }
                    ((BaseActivity) getActivity()).hideProgressBar();
                }

                @Override
                public void onFailure(Call<EventsResponse> call, Throwable t) {
                    if (getActivity() == null) return;
                    ((BaseActivity) getActivity()).hideProgressBar();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    /**
     * Fetches one page of the unfiltered feed and replaces the list with it; used with page 0 for
     * the first load, swipe refresh and fetchNewData. The activity-wide progress indicator covers
     * the request.
     */
    private void callApi(int page) {
        try {

            ((BaseActivity) getActivity()).showProgressbar();
            Call<EventsResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).getEvents(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(),Integer.toString(page));


            call.enqueue(new Callback<EventsResponse>() {
                @Override
                public void onResponse(Call<EventsResponse> call, Response<EventsResponse> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful() ) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            list.clear();
                            list.addAll(response.body().getData());
                            eventsAdapter.notifyDataSetChanged();
                            // Saved so the next onCreateView can restore the feed from preferences
                            // without a network call.
                            prefrences.setEventFeedsData(list);
                            // A fresh unfiltered feed turns scroll paging back on.
                            isFiltered = false;

                            // One view-record request is sent per received event, so a page of 10
                            // events sends 10 extra requests.
                            int i = 0;
                            for(i = 0; i<response.body().getData().size();i++)
                            {
                                String post_ID = response.body().getData().get(i).getID();
                                getViewRecordData(post_ID);

                            }

                            // Consume a pending "shortpost_comment_<id>" navigation identifier
                            if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
                                String postID = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_")[1];
                                SplashActivity.notificationIdentifierForNavigation = "";
                            }

                            noPostsView.setVisibility(View.GONE);
                            suggestedView.setVisibility(View.GONE);
                            feedsRecycler.setVisibility(View.VISIBLE);

                        } else {
                            Toast.makeText(getActivity(), "No more records", Toast.LENGTH_SHORT).show();
                            noPostsView.setVisibility(View.VISIBLE);
                            suggestedView.setVisibility(View.GONE);
                            feedsRecycler.setVisibility(View.GONE);

                        }
                    }
                    ((BaseActivity) getActivity()).hideProgressBar();
                }

                @Override
                public void onFailure(Call<EventsResponse> call, Throwable t) {
                    if (getActivity() == null) return;
                    ((BaseActivity) getActivity()).hideProgressBar();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Appends the next page for scroll paging, showing the inline progressBar_View instead of the
     * activity's indicator. Unlike callApi it neither caches the list nor changes isFiltered.
     * CurrentPage is not lowered when a page comes back empty or fails, so the next scroll to the
     * bottom asks for the page after it.
     */
    private void callApiNew(int page) {
        try {

            progressBar_View.setVisibility(View.VISIBLE);

            Call<EventsResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).getEvents(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(),Integer.toString(page));


            call.enqueue(new Callback<EventsResponse>() {
                @Override
                public void onResponse(Call<EventsResponse> call, Response<EventsResponse> response) {
                    if (getActivity() == null) return;
                    if (response.isSuccessful() ) {
                        if (response.body().getData() != null && response.body().getData().size() > 0) {
                            // Appended without clearing, so earlier pages stay above the new rows.
                            list.addAll(response.body().getData());
                            eventsAdapter.notifyDataSetChanged();

                            int i = 0;
                            for(i = 0; i<response.body().getData().size();i++)
                            {
                                String post_ID = response.body().getData().get(i).getID();
                                getViewRecordData(post_ID);

                            }




                            // Consume a pending "shortpost_comment_<id>" navigation identifier
                            if (SplashActivity.notificationIdentifierForNavigation.contains("shortpost_comment")) {
                                String postID = SplashActivity.notificationIdentifierForNavigation.split("shortpost_comment_")[1];
                                SplashActivity.notificationIdentifierForNavigation = "";
                            }

                            noPostsView.setVisibility(View.GONE);
                            suggestedView.setVisibility(View.GONE);
                            feedsRecycler.setVisibility(View.VISIBLE);

                        } else {
                            // An empty page only shows a toast; the rows already loaded and the
                            // card visibility stay as they are.
                            Toast.makeText(getActivity(), "No more records", Toast.LENGTH_SHORT).show();


                        }
                    }
                    progressBar_View.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<EventsResponse> call, Throwable t) {
                    progressBar_View.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onImageClicked(EventItem eventItem) {
        // Opens the details screen, passing the event's ID under the "ID" extra.
        Intent intent = new Intent(getActivity(), EventsDetails.class);
        intent.putExtra("ID",eventItem.getID());
        startActivity(intent);
    }

    @Override
    public void onHeaderClicked(String userID) {
        // The MainActivity flag is set before the author's timeline screen is started with the
        // "userID" extra.
        MainActivity.setIsTimelineActivity(true);

        Intent intent = new Intent(getActivity(), MyTimelineActivityNative.class);
        intent.putExtra("userID",userID);
        startActivity(intent);
    }

    @Override
    public void onEditPOstClick(DataItem item) {
        editPostPopUP(item);
    }

    @Override
    public void onTurnNotificationClick(DataItem item) {
        turnNotificationsApi(item.getID());
    }

    @Override
    public void onCopyClick(DataItem item) {
        // Puts the post link on the system clipboard as plain text labelled "PostLink".
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("PostLink", item.getPost_link());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), "Link Copied", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDeleteClick(DataItem item) {
        // The row is removed locally right after the request is queued, without waiting for the
        // result, so a failed delete still hides the row until the next reload.
        callDeleteApi(item.getID());
        removeEventById(item.getID());
        eventsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHideClick(DataItem item) {
        // Same order as delete: the request is queued and the row removed locally at once.
        callHideApi(item.getID());
        removeEventById(item.getID());
        eventsAdapter.notifyDataSetChanged();
    }

    /**
     * Walks from the end so a removal does not shift indexes still to be visited, and every
     * matching entry goes. Example: [A, B, A] with id A removes index 2, keeps B at 1, removes
     * index 0, leaving [B]. A null id removes nothing.
     */
    private void removeEventById(String id) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (id != null && id.equals(list.get(i).getID())) {
                list.remove(i);
            }
        }
    }

    @Override
    public void onCommentButtonClick(DataItem item, String comment) {
        callCommentApi(item.getID(),comment);
    }

    @Override
    public void onShareButtonClick(DataItem item) {

    }

    @Override
    public void onLikeButtonClick(String postId, String likeValue) {
        // callLikeApi sends a request only when likeValue is "0".
        callLikeApi(postId, likeValue);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        Log.d("Fragment","EventsNative onCreateView");

        View view = inflater.inflate(R.layout.fragment_events_native, container, false);

        suggestedView=view.findViewById(R.id.suggestedCard);
        refreshLayout_video = view.findViewById(R.id.refreshLayout_video);
        noPostsView = view.findViewById(R.id.noPostsView);
        feedsRecycler = view.findViewById(R.id.feedsRecycler);

        nester_view_loader = view.findViewById(R.id.nester_view_loader);
        progressBar = view.findViewById(R.id.progressBar);
        btn_add_Going = view.findViewById(R.id.btn_add_Going);
        progressBar_View= view.findViewById(R.id.progressBar_View);
        connectButton=view.findViewById(R.id.connectButton);


        // Every request method reads the username and token from this object, which is why none of
        // them may run before onCreateView.
        prefrences = new SharedPrefrences((getActivity()));

        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        feedsRecycler.setLayoutManager(linearLayoutManager);


        // The adapter receives the same list instance this fragment mutates, plus the stored user
        // data.
        eventsAdapter = new EventsAdapter(getContext(), list, prefrences.getUserData());
        feedsRecycler.setAdapter(eventsAdapter);

        eventsAdapter.addListener(this);

        refreshLayout_video.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; callApi shows the activity's own progress
                // indicator instead.
                refreshLayout_video.setRefreshing(false);
                CurrentPage = 1;
                // Reloads page 0 and resets the counter, so the next scroll to the bottom requests
                // page 2 again.
                callApi(0);
            }
        });




        // Load the next page when scrolled down to the bottom of the content
        nester_view_loader.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Guards against an empty scroll view before its last child is measured.
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                // Bottom is reached when scrollY is at least the content height minus the viewport
                // height; with content 3000 px and viewport 1200 px it fires at scrollY 1800 or
                // more, only while scrolling down and only while unfiltered.
                if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) &&
                        scrollY > oldScrollY && !isFiltered) {

                    // Pre-increment, so the first scroll to the bottom requests page 2 because
                    // CurrentPage starts at 1. Only this listener advances the counter. The
                    // initial load requests page 0 and leaves it untouched, and swipe refresh
                    // and fetchNewData reset it to 1.
                    callApiNew(++CurrentPage);
                }
            }
        });


        feedsRecycler.setNestedScrollingEnabled(true);



        // A first-login user sees the empty-state card and no request is made.
        if (prefrences.getUserData().isFirst_login()) {
            progressBar.setVisibility(View.GONE);
            feedsRecycler.setVisibility(View.GONE);
            noPostsView.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
            noPostsView.setVisibility(View.GONE);
            feedsRecycler.setVisibility(View.VISIBLE);

            // A cached feed is shown without a network call; only an empty or missing cache
            // triggers callApi(0).
            if (prefrences.getEventFeedsData() != null && prefrences.getEventFeedsData().size() > 0) {
                list.addAll(prefrences.getEventFeedsData());
                eventsAdapter.notifyDataSetChanged();
            } else {
                callApi(0);
            }
        }


        // Casts the grandparent fragment to CommunityFragment, so this fragment must sit two
        // levels below one for the button to work.
        connectButton.setOnClickListener(view1 -> {
            ((CommunityFragment) getParentFragment().getParentFragment()).navigateToTravMatch();
        });


        // Opens the date-range filter dialog.
        btn_add_Going.setOnClickListener(view1 -> {
            filterResultPopUP();
        });
        return view;
    }

    private void callLikeApi(String postId, String likeValue) {
        // Any value other than "0" does nothing; a "0" shows both the activity indicator and the
        // inline progressBar card while the like request runs.
        if (likeValue.equals("0")) {
            ((BaseActivity) getContext()).showProgressbar();
            progressBar.setVisibility(View.VISIBLE);
            Call<LikePosttResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).likePost(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(),
                    postId);


            call.enqueue(new Callback<LikePosttResponse>() {
                @Override
                public void onResponse(Call<LikePosttResponse> call, Response<LikePosttResponse> response) {
                    ((BaseActivity) getContext()).hideProgressBar();
                    if (response.isSuccessful()) {
                        // The success toast appears only when the response data's status is "1",
                        // compared ignoring case.
                        if (response.body().getData().getStatus().equalsIgnoreCase("1")) {
                            Toast.makeText(getContext(), "Post Liked Successfully", Toast.LENGTH_LONG).show();
                        }
                    }
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<LikePosttResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    ((BaseActivity) getContext()).hideProgressBar();
                }
            });
        }
    }

    /**
     * Shows the post's text in an editable dialog. Editing is enabled when the stored WordPress
     * user id matches the post's author id, or else when the stored name matches the author name,
     * both compared ignoring case; the update button repeats the same check.
     */
    public void editPostPopUP(DataItem item) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.editpost_popup);
        Button updatePost = (Button) dialog.findViewById(R.id.updatePost);
        EditText editText = (EditText) dialog.findViewById(R.id.editxtPost);
        // Html.fromHtml renders the stored markup as styled text; the update sends the edited text
        // back as plain trimmed toString output.
        editText.setText(Html.fromHtml(item.getPost_content().trim()));
        if (prefrences.getUserData().getWpuserid() != null && prefrences.getUserData().getWpuserid().equalsIgnoreCase(item.getAuthor_id())) {
            editText.setEnabled(true);
        } else if (prefrences.getUserData().getUname() != null && prefrences.getUserData().getUname().equalsIgnoreCase(item.getPost_author_name())) {
            editText.setEnabled(true);
        } else {
            editText.setEnabled(false);
        }

        updatePost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the post's author may update it
                if (prefrences.getUserData().getWpuserid() != null && prefrences.getUserData().getWpuserid().equalsIgnoreCase(item.getAuthor_id())) {
                    // The dialog is closed before the request is queued, so the edit box is gone
                    // while the update runs.
                    dialog.dismiss();
                    updatePostApi(item.getID(), editText.getText().toString().trim());
                } else if (prefrences.getUserData().getUname() != null && prefrences.getUserData().getUname().equalsIgnoreCase(item.getPost_author_name())) {
                    dialog.dismiss();
                    updatePostApi(item.getID(), editText.getText().toString().trim());
                } else {
                    Toast.makeText(getContext(), "You cannot edit this post", Toast.LENGTH_LONG).show();
                }
            }
        });
        dialog.show();
    }

    /**
     * Sends the edited content for the post ID; on success the server's message is shown and the
     * whole feed is reloaded from page 0 through fetchNewData.
     */
    private void updatePostApi(String ID, String content) {
        ((BaseActivity) getContext()).showProgressbar();
        progressBar.setVisibility(View.VISIBLE);
        Call<CommentPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).editPost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                ID, content);


        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {

                    Toast.makeText(getContext(),response.body().getData().toString(),Toast.LENGTH_LONG).show();
                    fetchNewData();
                }
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) getContext()).hideProgressBar();

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) getContext()).hideProgressBar();
            }
        });
    }

    /**
     * Sends a notification request for the post ID and shows the server's reply as a toast; no
     * local state changes.
     */
    private void turnNotificationsApi(String ID) {

        ((BaseActivity) getContext()).showProgressbar();

        progressBar.setVisibility(View.VISIBLE);
        Call<CommentPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).turnNotification(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                ID);


        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {

                    Toast.makeText(getContext(), response.body().getData().toString(), Toast.LENGTH_LONG).show();
                }
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) getContext()).hideProgressBar();

            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) getContext()).hideProgressBar();
            }
        });
    }

    /**
     * The list is cleared first and the adapter told at once, so the recycler shows no rows that
     * are gone while callApi's response is awaited. suggestionsList is cleared only while isLoaded
     * is false.
     */
    public void fetchNewData() {
        list.clear();
        eventsAdapter.notifyDataSetChanged();
        CurrentPage = 1;
        callApi(0);
        if (!isLoaded)
            suggestionsList.clear();
    }

    /**
     * The caller has already removed the row; this only sends the request and shows the server's
     * reply.
     */
    private void callDeleteApi(String ID) {
        ((BaseActivity) getContext()).showProgressbar();
        progressBar.setVisibility(View.VISIBLE);
        Call<CommentPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).deletePost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                ID);


        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getData().toString(), Toast.LENGTH_LONG).show();
                }
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) getContext()).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) getContext()).hideProgressBar();
            }
        });
    }

    /**
     * As with delete, the row is already gone locally; this sends the hide request and shows the
     * reply.
     */
    private void callHideApi(String ID) {
        ((BaseActivity) getContext()).showProgressbar();
        progressBar.setVisibility(View.VISIBLE);
        Call<CommentPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).hidePost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                ID);


        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), response.body().getData().toString(), Toast.LENGTH_LONG).show();
                }
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) getContext()).hideProgressBar();
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                ((BaseActivity) getContext()).hideProgressBar();
            }
        });
    }

    /**
     * Sends the comment text for the post with two fixed "0" arguments and shows no progress
     * indicator; only a toast reports the outcome.
     */
    private void callCommentApi(String ID, String commentText) {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden when a view has focus; the comment is sent either way.
        View focusedView = getActivity().getCurrentFocus();
        if (focusedView != null) {
            // Uses the focused view's window token, since hideSoftInputFromWindow needs a token
            // from a view in that window.
            inputManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }


        Call<CommentPostResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).commentPost(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                ID, commentText, "0", "0");

        call.enqueue(new Callback<CommentPostResponse>() {
            @Override
            public void onResponse(Call<CommentPostResponse> call, Response<CommentPostResponse> response) {
                if (response.isSuccessful()) {
                    Toast.makeText(getContext(), "Comment Posted", Toast.LENGTH_LONG).show();
                    Log.e(TAG, "CommentResponse: " + response.body());

                }
            }

            @Override
            public void onFailure(Call<CommentPostResponse> call, Throwable t) {
                Toast.makeText(getContext(), "Error Posting a Comment", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAnyThingUpdate) {
            isAnyThingUpdate = !isAnyThingUpdate;
            fetchNewData();
        }
    }

    private void fetchNewScrollData(int page) {
        // The no-argument Handler posts to the current thread's looper, running callApi(page)
        // after 5000 ms.
        new Handler().postDelayed(() -> callApi(page), 5000);
    }

    /**
     * Builds a full-screen dialog holding two date fields and a filter button; filtering runs only
     * once both dates are set.
     */
    public void filterResultPopUP() {

        DialogFilterPopupView = new Dialog(getActivity());
        DialogFilterPopupView.setContentView(R.layout.activity_filter_event_popup_alertview);
        // The layout parameters can only be applied after setContentView, so the window fills the
        // screen.
        DialogFilterPopupView.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        startDate = DialogFilterPopupView.findViewById(R.id.start_date);
        endDate = DialogFilterPopupView.findViewById(R.id.end_date);
        et_end_date = (TextView) DialogFilterPopupView.findViewById(R.id.et_end_date);
        et_start_date = (TextView) DialogFilterPopupView.findViewById(R.id.et_start_date);
        // The visible text, mStartDate and mEndDate are all cleared, so each opening needs both
        // dates picked again before filtering.
        mStartDate = "";
        mEndDate = "";
        et_start_date.setText("");
        et_end_date.setText("");


        ImageButton close_btn = (ImageButton) DialogFilterPopupView.findViewById(R.id.close_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed, since each filterResultPopUP call builds a fresh Dialog.
                DialogFilterPopupView.dismiss();
            }
        });

        // Both the start container and its text field open the same start-date picker, so a tap on
        // either works.
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFirstDate();

            }
        });
        et_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setFirstDate();

            }
        });

        // Likewise, both the end container and its text field open the end-date picker.
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSecondDate();
            }
        });
        et_end_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSecondDate();
            }
        });



        TextView filter_result_event = (TextView) DialogFilterPopupView.findViewById(R.id.filter_result_event);
        // On success FilterResult is queued and the dialog closed; its response later replaces the
        // list.
        filter_result_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both dates are required before filtering
                if("".equalsIgnoreCase(mStartDate) || "".equalsIgnoreCase(mEndDate))
                {
                    Toast.makeText(getActivity(),"Please enter Filter Start Date and End Date",Toast.LENGTH_SHORT).show();
                }
                else {
                    FilterResult(mStartDate,mEndDate);
                    DialogFilterPopupView.dismiss();
                }
            }
        });

        DialogFilterPopupView.show();
    }

    /**
     * Opens a picker at the last start pick. On a pick it writes dateSelected and firstPickedDate,
     * snapshots startDateCal, formats mStartDate with the R.string.format pattern and shows it in
     * et_start_date.
     */
    private void setFirstDate() {
        int year2 = firstPickedDate.get(Calendar.YEAR);
        int month2 = firstPickedDate.get(Calendar.MONTH);
        int day2 = firstPickedDate.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                dateSelected.set(Calendar.YEAR, year);
                dateSelected.set(Calendar.MONTH, monthOfYear);
                dateSelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                firstPickedDate.set(Calendar.YEAR, year);
                firstPickedDate.set(Calendar.MONTH, monthOfYear);
                firstPickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                startDateCal = dateSelected.getTime();
                String firstPickedDate = dateSelected.getTime().toString();
                firstPickedDate.split(" ");
                // The pattern comes from a string resource and is applied with the device's
                // default locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.format));

                mStartDate = simpleDateFormat.format(dateSelected.getTime());
                Log.e("plan_start_date", "========= "+mStartDate);
                et_start_date.setText(mStartDate);

            }
        }, year2, month2, day2);
        // Dates later than minDate are disabled in the picker.
        datePickerDialog.getDatePicker().setMaxDate(minDate.getTimeInMillis());
        datePickerDialog.show();
        // Runs right after show and before any pick, so it shows the previous mStartDate, which is
        // empty on a freshly opened dialog.
        et_start_date.setText(mStartDate);
    }

    /**
     * Mirror of setFirstDate for the end date: it writes secondPickedDate, enddateCal and mEndDate
     * and shows the result in et_end_date.
     */
    private void setSecondDate() {
        int year2 = secondPickedDate.get(Calendar.YEAR);
        int month2 = secondPickedDate.get(Calendar.MONTH);
        int day2 = secondPickedDate.get(Calendar.DAY_OF_MONTH);


        datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                dateSelected.set(Calendar.YEAR, year);
                dateSelected.set(Calendar.MONTH, monthOfYear);
                dateSelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                secondPickedDate.set(Calendar.YEAR, year);
                secondPickedDate.set(Calendar.MONTH, monthOfYear);
                secondPickedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);


                enddateCal = dateSelected.getTime();
                String secondPickedDate = dateSelected.getTime().toString();
                secondPickedDate.split(" ");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getString(R.string.format));

                mEndDate = simpleDateFormat.format(dateSelected.getTime());
                Log.e("plan_end_date", "========= "+mEndDate);
                et_end_date.setText(mEndDate);

            }
        }, year2, month2, day2);
        datePickerDialog.getDatePicker().setMaxDate(minDate.getTimeInMillis());
        datePickerDialog.show();
        // Runs before the user picks, so it shows the current mEndDate until onDateSet replaces
        // it.
        et_end_date.setText(mEndDate);

    }

    /**
     * Sends one view-record request for the given event ID; both callbacks are empty, so neither
     * the reply nor a failure changes anything in the fragment.
     */
    private void getViewRecordData(String post_ID) {
        Call<ReportModel> call = APIClient.getClient(getActivity()).create(ApiInterface.class).getRecordEventViewDataAPI(prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),post_ID);
        call.enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
            }

        });
    }
}
