/*
 * Shows a feed of people in a RecyclerView and lets the user search hashtags or people from a
 * SearchView, switching view visibility between a loading view, the people result list, the
 * hashtag result list and the feed. The feed's first page is cached in SharedPrefrences and shown
 * at once when present. It is refetched only when the date and time stored in the "prefs_mode"
 * preferences by the last first-page load say it is due. Later pages come from a scroll listener
 * and loadNextPage, which share currentPage, isLoading and isLastPage. The selected tab, kept in
 * tab_view_position, decides which search request a text change sends. onCreate must set the
 * layout before initComponent looks up the views.
 */
package com.brimelio.english;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.API.PeopleService;
import com.brimelio.english.Adapter.PeopleDataSearchAdapter;
import com.brimelio.english.Adapter.SearchHashTagUserAdapter;
import com.brimelio.english.Adapter.SearchPeopleAdapter;
import com.brimelio.english.Model.HashTagUserResult;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.SearchHashTagModel;
import com.brimelio.english.Model.imagesFeed.CommonGridModel;
import com.brimelio.english.Model.imagesFeed.PeopleDataResponse;
import com.brimelio.english.Model.imagesFeed.PeopleDetails;
import com.brimelio.english.Model.searchPeopleModel.SearchPeopleModel;
import com.brimelio.english.Model.searchPeopleModel.UserResult;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.PaginationScrollListener;
import com.brimelio.english.controller.SearchPeopleController;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchPeopleActivity  extends BaseActivity implements SearchView.OnQueryTextListener,SearchPeopleAdapter.BlogListener, SearchHashTagUserAdapter.BlogListener {
    private static final String TAG = "SearchPeopleActivity";
    private SearchView searchView;
    private ListView list;
    /**
     * Backing list given to SearchPeopleAdapter when it is built; the no-result branches of the
     * searches pass this same list back to adapter.addAll.
     */
    public ArrayList<UserResult> arraylist = new ArrayList<>();
    /**
     * Backing list given to SearchHashTagUserAdapter when it is built.
     */
    public ArrayList<HashTagUserResult> HashTagarraylist = new ArrayList<>();
    /**
     * Feed rows, first filled from the cached list in initComponent; loadFirstPage later points
     * this field at the response's own list instead of refilling the first instance.
     */
    public ArrayList<PeopleDetails> peopleDetails = new ArrayList<PeopleDetails>();

    private SearchPeopleAdapter adapter;
    private SearchHashTagUserAdapter searchHashTagUserAdapter;
    private ImageView ivBack;
    private ListView listviewHashTag;
    private RelativeLayout statefulLayout;
    public LinearLayout llSearch;
    private TextView tvSearchingResult;
    private TabItem tabItem_people,tabItem_profile,tabitem_tags;
    public TabLayout  tabPeopleAndProfileLayout;
    public LinearLayout search_filter_view;
    private LinearLayout errorLayout;
    private Button btnRetry;
    private TextView txtError;
    private TextView tvHead;

    private PeopleService peopleService;
    public RecyclerView imagesFeedRecycler;
    private LinearLayoutManager linearLayoutManager;
    private PeopleDataSearchAdapter peopleDataAdapter;
    /**
     * isLoading and isLastPage are what the scroll listener reports back through its overrides, so
     * the paging callbacks below steer it by writing these fields.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private static final int PAGE_START = 1;
    /**
     * Page cap: after a non-empty page whose number equals this value, isLastPage is set and no
     * loading footer is added.
     */
    private static final int TOTAL_PAGES = 100;
    /**
     * Advanced before each next-page request, lowered by one when that request fails, reset to 1
     * by loadFirstPage and set to 0 when a page comes back empty.
     */
    private int currentPage = PAGE_START;

    private SharedPrefrences prefrences;
    /**
     * Read once in initComponent and used for the feed requests; the search requests read the user
     * data from prefrences again on each call.
     */
    private String token,user_name;

    /**
     * Only builds the feed call for one page, sending the token, the username and the page number
     * as text; each caller enqueues it and handles the reply.
     */
    private Call<PeopleDataResponse> callTopRatedMoviesApi(int currentPage) {
        Log.d(TAG, "callTopRatedMoviesApi: "+user_name+"----");
        return  peopleService.getPeopleData(token,user_name,String.valueOf(currentPage));
    }

    /**
     * The connectivity check comes first, so any failure while no network is active reports the
     * no-internet message. Only java.util.concurrent.TimeoutException and its subclasses pick the
     * timeout message; every other throwable gets the unknown-error text.
     */
    private String fetchErrorMessage(Throwable throwable) {
        String errorMsg = getResources().getString(R.string.error_msg_unknown);

        if (!isNetworkConnected()) {
            errorMsg = getResources().getString(R.string.error_msg_no_internet);
        } else if (throwable instanceof TimeoutException) {
            errorMsg = getResources().getString(R.string.error_msg_timeout);
        }

        return errorMsg;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which is the only case that
        // yields false here.
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Sent as the last argument of every people search; nothing in this class changes it from 1,
     * so the profile and name tabs send the same value.
     */
    private int userSelectedTabForPeopleORProfile = 1;
    /**
     * Starts at 0, the hashtag tab, and is changed only by the tab listener, so text typed before
     * any tab change goes through the hashtag branch.
     */
    public int tab_view_position = 0;

    @Override
    public void initComponent() {
        prefrences = new SharedPrefrences(this);
        // Read once here, so the feed requests keep these values for the life of the activity.
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();

        statefulLayout = findViewById(R.id.stateful);
        llSearch = findViewById(R.id.ll_search);
        ivBack = findViewById(R.id.iv_back);
        tvSearchingResult = findViewById(R.id.tv_searchResult);
        search_filter_view = findViewById(R.id.search_filter_view);

        tabItem_people = findViewById(R.id.tabitem_people);
        tabItem_profile = findViewById(R.id.tabitem_profile);
        tabitem_tags = findViewById(R.id.tabitem_tags);
        tabPeopleAndProfileLayout = findViewById(R.id.tabPeopleAndProfileLayout);
        searchView = findViewById(R.id.search_view);
        list = findViewById(R.id.listview);
        listviewHashTag = findViewById(R.id.listviewHashTag);
        // Each adapter is bound to its list view before the listeners are attached, so search
        // callbacks can fill them right away.
        searchHashTagUserAdapter = new SearchHashTagUserAdapter(this,HashTagarraylist);
        listviewHashTag.setAdapter(searchHashTagUserAdapter);
        adapter = new SearchPeopleAdapter(this, arraylist);
        list.setAdapter(adapter);
        searchView.setOnQueryTextListener(this);
        adapter.addListener(this);
        searchHashTagUserAdapter.addListener(this);
        populdateUI();
        //error dialog
        btnRetry = findViewById(R.id.error_btn_retry);
        txtError = findViewById(R.id.error_txt_cause);
        // Created before any call to loadFirstPage below, since callTopRatedMoviesApi dereferences
        // peopleService.
        peopleService = APIClient.getClient(this).create(PeopleService.class);


        //compare now with the time the people feed was last loaded
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(c.getTime());
        int time_minutes = c.get(Calendar.MINUTE);
        int time_hour = c.get(Calendar.HOUR_OF_DAY);

        // When nothing has been stored yet, getString and getInt return the defaults given here.
        SharedPreferences prefs_mode = getSharedPreferences("prefs_mode", MODE_PRIVATE);
        String old_search_current_date = prefs_mode.getString("old_search_current_date", "");
        int old_search_time_hour = prefs_mode.getInt("old_search_time_hour", 0);
        int old_search_time_minutes = prefs_mode.getInt("old_search_time_minutes", 0);

        imagesFeedRecycler = findViewById(R.id.imagesFeedRecycler);
        // This layout manager refuses vertical scrolling, so the RecyclerView does not scroll on
        // its own.
        linearLayoutManager = new LinearLayoutManager(SearchPeopleActivity.this, RecyclerView.VERTICAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        imagesFeedRecycler.setLayoutManager(linearLayoutManager);
        // loadMoreItems advances currentPage and loadNextPage requests that page. With currentPage
        // at 1, this sets it to 2 and the request asks for page 2.
        imagesFeedRecycler.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        // With a cached list, the rows are shown at once from the cache; the date and time checks
        // below only decide whether a fresh first page is fetched over them.
        if (prefrences.getSearchPeopleData()!=null && prefrences.getSearchPeopleData().size()>0){
            peopleDetails.addAll(prefrences.getSearchPeopleData());

            // All cached rows go into one CommonGridModel labelled with currentPage, which is
            // still 1 at this point, so the label is "1".
            CommonGridModel data = new CommonGridModel(String.valueOf(currentPage),peopleDetails);
            ArrayList<CommonGridModel> commonGridModels = new ArrayList<>();
            commonGridModels.add(data);

            peopleDataAdapter = new PeopleDataSearchAdapter(this, peopleDetails, false,commonGridModels);
            imagesFeedRecycler.setAdapter(peopleDataAdapter);

            // A different day always reloads, whatever the hour and minute.
            if (formattedDate.equalsIgnoreCase(old_search_current_date)){
                // The feed is refreshed on the same day only if the stored hour is passed or the
                // stored minute is passed. Calendar.HOUR_OF_DAY is the 24-hour field (0–23). For example,
                // a load at 10:20 stores hour 10 and minute 21, so opening again at 10:21 keeps
                // the cache and 10:22 or 11:05 reloads.
                if (time_hour > old_search_time_hour || time_minutes > old_search_time_minutes){
                    loadFirstPage();
                }
            } else {
                loadFirstPage();
            }
        }else{
            loadFirstPage();
        }

        // Changing tab only updates tab_view_position and the hint; the current query is not sent
        // again, so results on screen stay until the text changes.
        tabPeopleAndProfileLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                /*
                TAB_POSITION == 0 is the hashtag search tab
                TAB_POSITION == 1 is the profile search tab
                TAB_POSITION == 2 is the people name search tab
                * */
                tab_view_position = tab.getPosition();
                if (tab_view_position == 0){
                    searchView.setQueryHint("Search hashtags");
                } else if (tab_view_position == 1){
                    searchView.setQueryHint("Search for people's profile, job title, company, and more...");
                } else if (tab_view_position == 2){
                    searchView.setQueryHint("Search for People's name");
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Hides the people list and shows the loading view while a request runs. Tab 0 sends a hashtag
     * search for any text, empty included. The other tabs send a people search only for more than
     * two characters, so "ab" sends nothing and leaves the loading view showing, while "abc" sends
     * one. A reply with items shows the matching result list and hides the feed. An empty or
     * unsuccessful reply returns to the feed. A failure only hides the loading view.
     */
    private void getSearchPeopleList(String constraintChars){
        list.setVisibility(View.GONE);
        search_filter_view.setVisibility(View.VISIBLE);

        if (tab_view_position == 0){
            // Both hashtag branches send the same request; only this one, with a non-empty term,
            // also records the search through getViewHashTagRecordData once results are shown.
            if (constraintChars.length() > 0){
                APIClient.getClient(this).create(ApiInterface.class).getSearchedHashTagList(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken(), constraintChars).enqueue(new Callback<SearchHashTagModel>() {
                    @Override
                    public void onResponse(Call<SearchHashTagModel> call, Response<SearchHashTagModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getHashtags() != null && response.body().getHashtags().size() > 0){
                                Log.d("Check_Search_Result", "onResponse:" + response.body().getHashtags().size());
                                search_filter_view.setVisibility(View.GONE);
                                list.setVisibility(View.GONE);
                                listviewHashTag.setVisibility(View.VISIBLE);
                                imagesFeedRecycler.setVisibility(View.GONE);
                                llSearch.setVisibility(View.GONE);
                                searchHashTagUserAdapter.addAll(response.body().getHashtags());
                                // Called only after the reply held at least one hashtag, so
                                // searches with no match are not recorded.
                                getViewHashTagRecordData(constraintChars);
                            } else {
                                adapter.addAll(arraylist);
                                search_filter_view.setVisibility(View.GONE);
                                llSearch.setVisibility(View.GONE);
                                listviewHashTag.setVisibility(View.GONE);
                                list.setVisibility(View.GONE);
                                imagesFeedRecycler.setVisibility(View.VISIBLE);
                            }
                        } else {
                            list.setVisibility(View.GONE);
                            search_filter_view.setVisibility(View.GONE);
                            llSearch.setVisibility(View.GONE);
                            listviewHashTag.setVisibility(View.GONE);
                            imagesFeedRecycler.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchHashTagModel> call, Throwable t) {
                        search_filter_view.setVisibility(View.GONE);
                    }
                });
            } else {
                APIClient.getClient(this).create(ApiInterface.class).getSearchedHashTagList(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken(), constraintChars).enqueue(new Callback<SearchHashTagModel>() {
                    @Override
                    public void onResponse(Call<SearchHashTagModel> call, Response<SearchHashTagModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getHashtags() != null && response.body().getHashtags().size() > 0){
                                Log.d("Check_Search_Result", "onResponse:" + response.body().getHashtags().size());
                                search_filter_view.setVisibility(View.GONE);
                                list.setVisibility(View.GONE);
                                listviewHashTag.setVisibility(View.VISIBLE);
                                imagesFeedRecycler.setVisibility(View.GONE);
                                llSearch.setVisibility(View.GONE);
                                searchHashTagUserAdapter.addAll(response.body().getHashtags());
                            } else {
                                adapter.addAll(arraylist);
                                search_filter_view.setVisibility(View.GONE);
                                llSearch.setVisibility(View.GONE);
                                listviewHashTag.setVisibility(View.GONE);
                                list.setVisibility(View.GONE);
                                imagesFeedRecycler.setVisibility(View.VISIBLE);
                            }
                        } else {
                            list.setVisibility(View.GONE);
                            listviewHashTag.setVisibility(View.GONE);
                            search_filter_view.setVisibility(View.GONE);
                            llSearch.setVisibility(View.GONE);
                            imagesFeedRecycler.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<SearchHashTagModel> call, Throwable t) {
                        search_filter_view.setVisibility(View.GONE);
                    }
                });
            }

        } else {
            if (constraintChars.length() > 2){
                // The fourth argument is userSelectedTabForPeopleORProfile, not tab_view_position,
                // so the tab chosen does not reach this request.
                APIClient.getClient(this).create(ApiInterface.class).getSearchedPeopleList(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken(), constraintChars,
                        userSelectedTabForPeopleORProfile).enqueue(new Callback<SearchPeopleModel>() {
                    @Override
                    public void onFailure(Call<SearchPeopleModel> call, Throwable t) {
                        search_filter_view.setVisibility(View.GONE);
                        listviewHashTag.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(Call<SearchPeopleModel> call, Response<SearchPeopleModel> response) {
                        if (response.isSuccessful()) {
                            // Only a non-empty user list switches the screen from the feed to the
                            // people list.
                            if (response.body().getUserResults() != null && response.body().getUserResults().size() > 0){
                                Log.d("Check_Search_Result", "onResponse:" + response.body().getUserResults().size());
                                search_filter_view.setVisibility(View.GONE);
                                list.setVisibility(View.VISIBLE);
                                listviewHashTag.setVisibility(View.GONE);
                                imagesFeedRecycler.setVisibility(View.GONE);
                                llSearch.setVisibility(View.GONE);
                                adapter.addAll(response.body().getUserResults());
                            } else {
                                adapter.addAll(arraylist);
                                search_filter_view.setVisibility(View.GONE);
                                listviewHashTag.setVisibility(View.GONE);
                                llSearch.setVisibility(View.GONE);
                                list.setVisibility(View.GONE);
                                imagesFeedRecycler.setVisibility(View.VISIBLE);
                            }
                        } else {
                            list.setVisibility(View.GONE);
                            listviewHashTag.setVisibility(View.GONE);
                            search_filter_view.setVisibility(View.GONE);
                            llSearch.setVisibility(View.GONE);
                            imagesFeedRecycler.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        // The layout must be set before initComponent, because every findViewById there reads from
        // it.
        setContentView(R.layout.activity_search_people);
        Log.e("SearchPeopleActivity","OnCreateActivity");
        initComponent();
        initData();
        initClickListner();

    }

    private void populdateUI() {
        // The back button click goes through ActivityClickListener, given this activity and the
        // value 7.
        ivBack.setOnClickListener(new ActivityClickListener(this, 7));
    }

    private void finishActivity(View view) {
        finish();
    }

    /**
     * Static entry that finishes the given activity through its private finishActivity; the view
     * argument is not used.
     */
    public static void onBackClick(SearchPeopleActivity searchPeopleActivity, View view) {
        searchPeopleActivity.finishActivity(view);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        Log.d("QueryChange", "onQueryTextSubmit: "+ query);
        // Returning false lets the SearchView carry out its default submit action; submitting
        // sends no search here.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Log.d("QueryChange", "onQueryTextChange: "+newText);
        // Empty text on the hashtag tab still sends a hashtag search with an empty term. On the
        // other tabs it clears the people results and returns to the feed without any request.
        if (newText.length() == 0){
            if (tab_view_position == 0){
                tvSearchingResult.setText("Searching for "+ newText +" ...");
                getSearchPeopleList(newText.replace("#", ""));
            } else {
                hideKeyBoard(this);
                adapter.clearAdapter();
                list.setVisibility(View.GONE);
                listviewHashTag.setVisibility(View.GONE);
                tvSearchingResult.setText("Searching for "+ newText +" ...");
                search_filter_view.setVisibility(View.GONE);
                imagesFeedRecycler.setVisibility(View.VISIBLE);

            }
        } else {
            tvSearchingResult.setText("Searching for "+ newText +" ...");
            // Every '#' is removed before searching, so "#java" is sent as "java".
            getSearchPeopleList(newText.replace("#", ""));
        }
        return false;
    }
    @Override
    public void onClick(UserResult blogs) {
        hideKeyBoard(this);
        // The selected user is handed over through SearchPeopleController rather than intent
        // extras, and the keyboard is hidden before the new screen opens.
        SearchPeopleController.get().setData(blogs);
        Intent i1 = new Intent(SearchPeopleActivity.this, BlogDetailActivity.class);
        startActivity(i1);
    }

    @Override
    public void onClickHasgTag(HashTagUserResult blogs) {
        // Opens the tag timeline with "post_id" set to "2" and the clicked tag under
        // "search_tag_view".
        Intent i1 = new Intent(SearchPeopleActivity.this, TimelineFeedShortPostNative.class);
        i1.putExtra("post_id","2");
        i1.putExtra("search_tag_view",blogs.getTag());
        startActivity(i1);
    }

    /**
     * Stores the load time before sending the request, so a failed request still delays the next
     * reload in the same way as a successful one. Then fetches page 1 and, on a usable reply,
     * replaces both the cached list and the feed adapter.
     */
    private void loadFirstPage() {
        Log.d(TAG, "loadFirstPage: ");

        /*add 1 min in current time*/
        try {
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            String formattedDate = df.format(c.getTime());
            int time_minutes = c.get(Calendar.MINUTE);
            int time_hour = c.get(Calendar.HOUR_OF_DAY);

            SharedPreferences prefs_mode = getSharedPreferences("prefs_mode", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs_mode.edit();
            editor.remove("old_search_current_date");
            editor.remove("old_search_time_hour");
            editor.remove("old_search_time_minutes");
            editor.putString("old_search_current_date", formattedDate);
            editor.putInt("old_search_time_hour", time_hour);
            // The stored minute is one past now. A load at 10:59 stores 60, which no MINUTE value
            // (0 to 59) exceeds, so reopening within hour 10 keeps the cache and the next reload
            // waits for hour 11.
            editor.putInt("old_search_time_minutes", time_minutes + 1);
            // commit writes synchronously, so the new time is stored before the request below is
            // sent.
            editor.commit();

        } catch (Exception e){
            e.printStackTrace();
        }

        // Reset so the scroll listener's next increment asks for page 2 after this fresh first
        // page.
        currentPage = 1;

        callTopRatedMoviesApi(1).enqueue(new Callback<PeopleDataResponse>() {
            @Override
            public void onResponse(Call<PeopleDataResponse> call, Response<PeopleDataResponse> response) {
                try {
                    Log.v("ResponseOfAp", "====> "+ new Gson().toJson(response.body()));
                    if (response.body() == null || response.body().getList() == null) {
                        return;
                    }
                    if (prefrences.getSearchPeopleData() != null){
                        // The cache is cleared here and written again with the new list further
                        // down, once the reply has passed the null checks.
                        prefrences.setSearchPeopleData(null);
                    }
                    // The list is emptied before the response is read. A null body or list returns
                    // earlier, leaving the shown list and the cache as they are.
                    peopleDetails.clear();
                    PeopleDataResponse peopleData = response.body();
                    if (peopleData!=null && peopleDetails!=null && peopleData.getList()!=null){
                        // The field now refers to the reply's list; the first instance, just
                        // cleared, is no longer used by this class.
                        peopleDetails =  peopleData.getList();
                    }

                    CommonGridModel data = new CommonGridModel(String.valueOf(currentPage),peopleDetails);
                    ArrayList<CommonGridModel> commonGridModels = new ArrayList<>();
                    commonGridModels.add(data);

                    // The stored list is what the next launch shows at once from the cache.
                    prefrences.setSearchPeopleData(peopleDetails);
                    peopleDataAdapter = new PeopleDataSearchAdapter(SearchPeopleActivity.this, peopleDetails, false,commonGridModels);
                    // A new adapter replaces the old one, so pages that loadNextPage appended to
                    // the previous adapter are dropped from the feed.
                    imagesFeedRecycler.setAdapter(peopleDataAdapter);

                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PeopleDataResponse> call, Throwable t) {
                t.printStackTrace();
                // Routes the failure to showErrorView, which picks a message from the network
                // state and the throwable type.
                showErrorView(t);
            }
        });
    }

    /**
     * Fetches one more page and appends it to the feed adapter. It clears isLoading when a
     * non-401 reply arrives or the request fails.
     */
    private void loadNextPage() {
        Log.d(TAG, "loadNextPage: " + currentPage);

        // currentPage was already advanced by loadMoreItems, so this requests the new page; page 2
        // is the first one asked for after loadFirstPage.
        callTopRatedMoviesApi(currentPage).enqueue(new Callback<PeopleDataResponse>() {
            @Override
            public void onResponse(Call<PeopleDataResponse> call, Response<PeopleDataResponse> response) {
                try {
                    // Hides any alert dialog held by the base activity's appDialogs, whatever the
                    // reply code.
                    appDialogs.hideAlertDialog();
                    if(response.code() != 401) {

                        if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0){
                            // The loading footer is taken off before the new rows are appended and
                            // is added again afterwards unless the page cap has been reached.
                            peopleDataAdapter.removeLoadingFooter();
                            isLoading = false;

                            ArrayList<PeopleDetails> results = fetchResults(response);
                            peopleDataAdapter.addAll(results);

                            // For example, a non-empty page 100 sets isLastPage and leaves the
                            // footer off; page 99 adds the footer again.
                            if (currentPage != TOTAL_PAGES)
                                peopleDataAdapter.addLoadingFooter();
                            else
                                isLastPage = true;
                        } else {
                            // An empty page ends paging: isLastPage stops further scroll loads,
                            // and currentPage is set to 0.
                            currentPage = 0;
                            isLastPage = true;
                            isLoading = false;
                            peopleDataAdapter.removeLoadingFooter();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<PeopleDataResponse> call, Throwable t) {
                t.printStackTrace();
                appDialogs.hideAlertDialog();
                isLoading = false;
                // Rolls the page back, so a failed page 3 leaves currentPage at 2 and the next
                // scroll asks for page 3 again.
                currentPage -= 1;
                peopleDataAdapter.removeLoadingFooter();
            }
        });
    }
    /**
     * Acts only when errorLayout is set and currently hidden, so while it is showing, a later
     * failure does not replace the message.
     */
    private void showErrorView(Throwable throwable) {

        if (errorLayout != null && errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    /**
     * Callers check that the body and its list are non-null before calling; the list is returned
     * as is, not copied.
     */
    private ArrayList<PeopleDetails> fetchResults(Response<PeopleDataResponse> response) {
        PeopleDataResponse peopleData = response.body();
        return peopleData.getList();
    }

    /**
     * Records a searched hashtag, always sending page "1"; the reply is only logged, a failure is
     * ignored, and any exception from reading the reply is caught and printed.
     */
    private void getViewHashTagRecordData(String hastag) {
        APIClient.getClient(this).create(ApiInterface.class).getRecordHashTagDataAPI(prefrences.getUserData().getUsername(),prefrences.getUserData().getToken(), hastag,1+"").enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    Log.e("result_profile_1", ""+ response.body().getMsg());
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {

            }
        });
    }
}
