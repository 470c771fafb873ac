/*
 * Shows two lists of tour pages, liked and not yet liked, plus a horizontal row of sellers,
 * followed first and then unfollowed, for the stored user. onCreateView wires the adapters and
 * always requests the pages from the server. The sellers row is filled from the preference cache
 * when the cache is non-empty; otherwise it comes from the server, and the server results are
 * cached. Liking a tour moves it from the suggested list to the liked list once the server
 * answers. Tour clicks open TourDetailActivity2 via LikedDetailController, seller clicks open a
 * timeline, and the static isAnyThingUpdate flag triggers a full reload on resume.
 */
package com.brimelio.english.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FollowedAdapter;
import com.brimelio.english.Adapter.LikedAdapter;
import com.brimelio.english.Adapter.SuggestedAdapter;
import com.brimelio.english.Model.LikedModel;
import com.brimelio.english.Model.suggestedpage.SuggestedPageItem;
import com.brimelio.english.Model.suggestedpage.SuggestedPagesResponse;
import com.brimelio.english.Model.suggestedsellers.SuggestedListItem;
import com.brimelio.english.Model.suggestedsellers.SuggestedSellerResponse;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.TourDetailActivity2;
import com.brimelio.english.controller.LikedDetailController;
import com.brimelio.english.utils.RecyclerViewUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment registers itself as the listener of the search view and of all three adapters, so
 * every click and query callback below arrives here.
 */
public class LikedFragment extends Fragment implements SearchView.OnQueryTextListener
        , LikedAdapter.LikedListener, FollowedAdapter.ChatmemberListener, SuggestedAdapter.SuggestedListener {


    private SearchView searchView;
    /**
     * list shows the liked tours through adapter; listviewLikedPages shows the unliked tours from
     * getTourunlike through adapter2.
     */
    private ListView list, listviewLikedPages;
    /**
     * Backs adapter, the liked tours. The adapters append, so this list must be cleared before any
     * reload or entries would repeat.
     */
    public ArrayList<SuggestedPageItem> arraylist = new ArrayList<>();
    /**
     * Backs adapter2, the unliked tours shown in suggestedPagesView.
     */
    public ArrayList<SuggestedPageItem> likedPagesArraylist = new ArrayList<>();
    private LikedAdapter adapter;

    private SuggestedAdapter adapter2;

    private ProgressDialog dialog;
    /**
     * Set to true by a query change or by a scroll reaching the end of the list; set back to false
     * when getPagesList receives a non-empty list. While true, reaching the end does not increment
     * count.
     */
    private boolean flag_loading;
    /**
     * Reset to 0 on every query change and incremented once per scroll to the end of the list; it
     * is only written to the log.
     */
    public int count = 0;
    private SharedPrefrences prefrences;
    private RecyclerView recycleFollowed;
    private FollowedAdapter connectedAdapter;
    private StatefulLayout statefulLayout;
    /**
     * fetchNewData refetches the sellers row only while this is false.
     */
    public boolean isLoaded = false;
    /**
     * Backs connectedAdapter: followed sellers first, then unfollowed sellers, in both the cache
     * path and the network path.
     */
    public ArrayList<SuggestedListItem> mChats;
    private ProgressBar sellersProgressbar;

    private LinearLayout likePagesProgress, likedPagesView, suggestedPagesView;

    /**
     * Static, so it is shared by every instance. When it is true at onResume, it is flipped back
     * to false and fetchNewData reloads everything.
     */
    public static boolean isAnyThingUpdate = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.d("Fragment", "LikedFragment onCreateView");

        View rootView = inflater.inflate(R.layout.fragment_liked, container, false);
        statefulLayout = rootView.findViewById(R.id.stateful);
        prefrences = new SharedPrefrences(getActivity());
        mChats = new ArrayList<>();
        searchView = rootView.findViewById(R.id.simpleSearchView);
        recycleFollowed = rootView.findViewById(R.id.recycle_followed);
        RecyclerViewUtil.setHorizontalLayout(getActivity(),recycleFollowed);

        connectedAdapter = new FollowedAdapter(getActivity(),mChats, prefrences);
        recycleFollowed.setAdapter(connectedAdapter);
        connectedAdapter.addListener(this);
        list = rootView.findViewById(R.id.listview);

        listviewLikedPages = rootView.findViewById(R.id.listviewLikedPages);

        sellersProgressbar = rootView.findViewById(R.id.sellersProgressbar);

        likePagesProgress = rootView.findViewById(R.id.likePagesProgress);

        likedPagesView = rootView.findViewById(R.id.likedPagesView);

        suggestedPagesView = rootView.findViewById(R.id.suggestedPagesView);

        // One dialog is reused for every like request, so only one "Please wait" is shown at a
        // time.
        dialog = new ProgressDialog(getActivity());
        adapter = new LikedAdapter(getActivity(), arraylist);

        adapter2 = new SuggestedAdapter(getActivity(), likedPagesArraylist);
        //Set the adapter
        list.setAdapter(adapter);

        listviewLikedPages.setAdapter(adapter2);

        // Every request below reads the username and token from the stored user data, so nothing
        // loads without it.
        if (prefrences.getUserData() != null) {
            // Both branches end in getPagesList. The cached branch first clears the backing
            // lists, because the adapters append.
            if(prefrences.getLikeFragData() != null && prefrences.getLikeFragData().size() > 0){
                arraylist.clear();
                likedPagesArraylist.clear();
                getPagesList();
            }else{
                getPagesList();
            }
            // A non-empty followed cache skips the network. The unfollowed cache is appended right
            // after it to keep the followed-first order.
            if(prefrences.getFollowerLikeFragData() != null && prefrences.getFollowerLikeFragData().size() > 0){
                sellersProgressbar.setVisibility(View.GONE);
                mChats.addAll(prefrences.getFollowerLikeFragData());
                mChats.addAll(prefrences.getUnFollowerLikeFragData());
                connectedAdapter.notifyDataSetChanged();
            }else{
                getSuggestedFollower();
            }
        }

        searchView.setOnQueryTextListener(this);
        adapter.addListener(this);
        adapter2.addListener(this);
        // Must run after list has its adapter; it attaches the end-of-list scroll listener.
        populdateUI();

        return rootView;
    }

    /**
     * Shows the spinner and hides both sections. After a successful response, each section
     * reappears only if its list is non-empty, so an empty result leaves both hidden. The rows are
     * appended to the adapters and written to the cache.
     */
    private void getPagesList() {

        likePagesProgress.setVisibility(View.VISIBLE);
        suggestedPagesView.setVisibility(View.GONE);
        likedPagesView.setVisibility(View.GONE);
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getSuggestedPages(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<SuggestedPagesResponse>() {
                    @Override
                    public void onResponse(Call<SuggestedPagesResponse> call, Response<SuggestedPagesResponse> response) {

                        likePagesProgress.setVisibility(View.GONE);

                        if (response.isSuccessful()) {

                            // Unliked tours go to adapter2 and the unliked cache, and make
                            // suggestedPagesView visible.
                            if (response.body().getTourunlike() != null
                                    && response.body().getTourunlike().size() > 0) {
                                statefulLayout.a();
                                flag_loading = false;
                                list.setVisibility(View.VISIBLE);

                                suggestedPagesView.setVisibility(View.VISIBLE);
                                adapter2.addAllPagination(response.body().getTourunlike());
                                prefrences.setUnLikeFragData(response.body().getTourunlike());
                            }

                            // Liked tours go to adapter and the liked cache. Both blocks can run
                            // on one response, so both sections can show at once.
                            if (response.body().getTourlike() != null
                                    && response.body().getTourlike().size() > 0) {
                                statefulLayout.a();
                                flag_loading = false;
                                list.setVisibility(View.VISIBLE);

                                likedPagesView.setVisibility(View.VISIBLE);
                                adapter.addAllPagination(response.body().getTourlike());
                                prefrences.setLikeFragData(response.body().getTourlike());
                            }
                        } else {
                            // An unsuccessful response hides the liked list.
                            statefulLayout.c();

                            list.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<SuggestedPagesResponse> call, Throwable t) {
                        likePagesProgress.setVisibility(View.GONE);
                        statefulLayout.c();
                        list.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Appends followed and then unfollowed sellers to the row, caching each list only when it is
     * non-empty. A failed call only hides the spinner and leaves the row as it was.
     */
    private void getSuggestedFollower() {

        sellersProgressbar.setVisibility(View.VISIBLE);

        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getSuggestedSellers(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken())
                .enqueue(new Callback<SuggestedSellerResponse>() {
                    @Override
                    public void onResponse(Call<SuggestedSellerResponse> call, Response<SuggestedSellerResponse> response) {

                        sellersProgressbar.setVisibility(View.GONE);
                        if (response.isSuccessful()) {

                            if (!response.body().getFollowlist().isEmpty()) {
                                connectedAdapter.addAllIntoSingle(response.body().getFollowlist());
                                prefrences.setFollowerLikeFragData(response.body().getFollowlist());
                            }

                            if (!response.body().getUnfollowlist().isEmpty()) {
                                connectedAdapter.addAllIntoSingle(response.body().getUnfollowlist());
                                prefrences.setUnFollowerLikeFragData(response.body().getUnfollowlist());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<SuggestedSellerResponse> call, Throwable t) {
                        sellersProgressbar.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Clears both page lists before getPagesList appends to them; mChats is cleared only when the
     * sellers row will be fetched again.
     */
    public void fetchNewData() {

        arraylist.clear();
        likedPagesArraylist.clear();
        getPagesList();
        if (!isLoaded) {
            mChats.clear();
            getSuggestedFollower();
        }
    }

    @Override
    public void onClick(SuggestedPageItem item) {

        // The chosen item is handed over through LikedDetailController, not as Intent extras,
        // before the detail activity starts.
        LikedDetailController.get().setDataa(item);
        startActivity(new Intent(getActivity(), TourDetailActivity2.class));
    }

    /**
     * Sends the tour's booking code with the literal "0". On a successful response with a
     * non-empty msg, the item moves from adapter2 to adapter locally; nothing is refetched and the
     * cache is not updated.
     */
    @Override
    public void onLikeClick(final SuggestedPageItem agentList) {
        dialog.show();
        dialog.setMessage("Please wait");
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .likedTours(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), agentList.getBookingcode(),"0")
                .enqueue(new Callback<LikedModel>() {
                    @Override
                    public void onResponse(Call<LikedModel> call, Response<LikedModel> response) {
                        dialog.dismiss();
                        if (response.isSuccessful() && !response.body().getMsg().isEmpty()) {

                            Toast.makeText(getActivity(), "Tour is Liked", Toast.LENGTH_SHORT).show();
                            adapter2.removeItem(agentList);
                            adapter.addItem(agentList);
                        }
                    }

                    @Override
                    public void onFailure(Call<LikedModel> call, Throwable t) {
                        dialog.dismiss();
                        Toast.makeText(getActivity(), "Please try again", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    /**
     * Returning false leaves submit handling to the SearchView's default behaviour.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * The query text is not used for filtering. Only empty text triggers a reload, and in every
     * case the liked list is made visible.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        count = 0;
        flag_loading = true;
        // Empty text clears both lists and loads them again, because getPagesList appends.
        if (newText.length() == 0) {
            adapter.clearAdpter();
            adapter2.clearAdpter();
            getPagesList();
            list.setVisibility(View.VISIBLE);

        } else {
            list.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * Calls fetchNewData at most once per set of the flag, because the flag is cleared before the
     * reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAnyThingUpdate) {
            isAnyThingUpdate = !isAnyThingUpdate;
            fetchNewData();
        }
    }

    @Override
    public void onSuggestionClick(SuggestedPageItem item) {

        LikedDetailController.get().setDataa(item);
        startActivity(new Intent(getActivity(), TourDetailActivity2.class));
    }

    @Override
    public void onViewClick(SuggestedPageItem item) {

        LikedDetailController.get().setDataa(item);
        startActivity(new Intent(getActivity(), TourDetailActivity2.class));
    }

    /**
     * Opens the seller's timeline with the user ID as the "userID" extra.
     */
    @Override
    public void onClick(SuggestedListItem item) {

        Intent i=new Intent(getActivity(), MyTimelineActivityNative.class);
        i.putExtra("userID",item.getUser_id());
        getActivity().startActivity(i);
    }

    /**
     * Detects reaching the end of the list: with firstVisibleItem 10, visibleItemCount 5 and
     * totalItemCount 15, 10+5 equals 15, so count increments once and flag_loading blocks further
     * increments until the next page response clears it.
     */
    private void populdateUI() {
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {

                    if (!flag_loading) {
                        count++;

                        Log.e("additem", "aaaaaaaaa" + count);

                        flag_loading = true;
                    }
                }

            }
        });
    }

    /**
     * Only removes the seller from the row; no follow request is sent from here.
     */
    @Override
    public void onFollowBtnClick(SuggestedListItem item) {

        connectedAdapter.removeItem(item);
    }
}
