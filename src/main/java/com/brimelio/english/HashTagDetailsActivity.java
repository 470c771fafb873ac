/*
 * Shows a scrollable list of hashtag detail posts fetched with
 * ApiInterface.getHashTagDetailsViewData, with server-side sorting, paging and local text
 * filtering. onCreate wires the views, registers one click listener per sort row and starts a
 * page-1 request with the default sort key. Each sort click clears the list and refetches page 1
 * under a new orderbyval, while scrolling asks NextloadingPage for the next page under the same
 * key. Successful responses arrive on the main thread and flow into loadDetailsHashTagPosts or
 * onNextPageLoaded, which share hashtagViewItems with the adapter, and onDestroy disposes every
 * request still pending.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.HashtagDetailsAdapter;
import com.brimelio.english.Model.HashTagDetailsItems;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.comman.PaginationScrollListener;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class HashTagDetailsActivity extends BaseActivity implements HashtagDetailsAdapter.OnHidePost, SearchView.OnQueryTextListener {
    public ImageView imgBack;
    public RecyclerView hashtag_details_Recycler;
    /**
     * Posts currently shown and handed to the adapter; loadDetailsHashTagPosts may replace this
     * reference with the list object from a response, so it is not fixed to the one created here.
     */
    public ArrayList<HashTagDetailsItems.HashTagDetailsResponse> hashtagViewItems = new ArrayList<>();
    public LinearLayout progress_bar_view, search_hashtag_via_user_search_ll, number_of_post_view_ll,
            search_hashtag_user_view_ll, search_profile_user_view_ll, engaged_post_user_view_ll,
            search_interest_travmatch_user_view_ll, potential_views_user_view_ll, potential_business_user_view_ll;
    /**
     * Being static, this is overwritten by each new instance of this activity in onCreate.
     */
    public static SharedPrefrences preferences;
    public HashtagDetailsAdapter hashtagDetailsAdapter;
    /**
     * True while a next-page request is in flight; it is reported to the scroll listener through
     * isLoading().
     */
    private boolean isLoading = false;
    /**
     * Set once a next page comes back with fewer than TOTAL_PAGES posts; only a successful sort
     * click clears it.
     */
    private boolean isLastPage = false;
    private static final int PAGE_START = 1;
    /**
     * Used twice: as the page count reported to the scroll listener, and as the page size that
     * signals more pages may follow in onNextPageLoaded.
     */
    private static final int TOTAL_PAGES = 50;
    /**
     * Number of the page most recently requested; 1 covers the first page loaded by onCreate or a
     * sort click.
     */
    private int CURRENT_PAGES = 1;
    /**
     * Sort key and direction sent with every request; orderbyASC is not reassigned anywhere in
     * this class.
     */
    public String orderbyval = "potential_business", orderbyASC = "ASC";
    private SearchView searchView;
    /**
     * Holds every request subscription so onDestroy can drop them all at once.
     */
    private final CompositeDisposable hashTagDisposables = new CompositeDisposable();

    /**
     * Left empty, like initData and initClickListner below, because onCreate does all view lookup,
     * listener setup and the first request.
     */
    @Override
    public void initComponent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hashtag_details);
        this.preferences = new SharedPrefrences(HashTagDetailsActivity.this);
        imgBack = findViewById(R.id.imgBack);
        hashtag_details_Recycler = findViewById(R.id.hashtag_details_Recycler);
        progress_bar_view = findViewById(R.id.progress_bar_view);
        searchView = findViewById(R.id.search_view);
        number_of_post_view_ll = findViewById(R.id.number_of_post_view_ll);
        search_hashtag_user_view_ll = findViewById(R.id.search_hashtag_user_view_ll);
        search_profile_user_view_ll = findViewById(R.id.search_profile_user_view_ll);
        engaged_post_user_view_ll = findViewById(R.id.engaged_post_user_view_ll);
        search_interest_travmatch_user_view_ll = findViewById(R.id.search_interest_travmatch_user_view_ll);
        potential_views_user_view_ll = findViewById(R.id.potential_views_user_view_ll);
        potential_business_user_view_ll = findViewById(R.id.potential_business_user_view_ll);
        search_hashtag_via_user_search_ll = findViewById(R.id.search_hashtag_via_user_search_ll);
        // Makes the keyboard show a Done action for the search field.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        searchView.setOnQueryTextListener(this);
        // Only loadDetailsHashTagPosts or a failed first load hides this, so otherwise it stays
        // visible until some request returns at least one post.
        progress_bar_view.setVisibility(View.VISIBLE);
        hashtagViewItems = new ArrayList<>();
        hashtagDetailsAdapter = new HashtagDetailsAdapter(HashTagDetailsActivity.this, hashtagViewItems, prefrences.getUserData(), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(HashTagDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        hashtag_details_Recycler.setLayoutManager(linearLayoutManager);
        hashtag_details_Recycler.setAdapter(hashtagDetailsAdapter);
        // The list was created empty just above, so the recycler always starts GONE;
        // loadDetailsHashTagPosts makes it visible once posts arrive.
        if (hashtagViewItems != null && hashtagViewItems.size() > 0) {
            hashtag_details_Recycler.setVisibility(View.VISIBLE);
        } else {
            hashtag_details_Recycler.setVisibility(View.GONE);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The overrides below give the listener the paging state held in this activity's fields,
        // and loadMoreItems is the hook that starts the next request.
        hashtag_details_Recycler.addOnScrollListener(new PaginationScrollListener((LinearLayoutManager) hashtag_details_Recycler.getLayoutManager()) {
            @Override
            public boolean isLastPage() {
                Log.d("ChatMember", "isLastPage: " + isLastPage);
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                Log.d("ChatMember", "isLoading: " + isLoading);
                return isLoading;
            }

            @Override
            public void loadMoreItems() {
                // This is set before the request so that further scrolling does not start a second
                // load while this one is running. Only onNextPageLoaded or a failed next-page
                // request clears it again.
                isLoading = true;
                // Advances before the request; NextloadingPage reads this field as the page to
                // fetch, and a failure steps it back.
                CURRENT_PAGES += 1;
                Log.d("ChatMember", "loadMoreItems: " + CURRENT_PAGES);
                NextloadingPage();
            }

            @Override
            public int getTotalPageCount() {
                Log.d("ChatMember", "getTotalPageCount: " + TOTAL_PAGES);
                return TOTAL_PAGES;
            }
        });
        // Each sort row follows the same pattern: set orderbyval, clear the held posts, then fetch
        // page 1 under that key.
        search_hashtag_via_user_search_ll.setOnClickListener((View.OnClickListener) view -> {
            orderbyval = "user_searchs";
            if (hashtagViewItems.size() > 0) {
                // Emptying the list makes loadDetailsHashTagPosts take its replace branch, so the
                // new sort's posts are not appended to the old ones.
                hashtagViewItems.clear();
            }
            hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                    .create(ApiInterface.class)
                    .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClickPostsLoaded, HashTagDetailsActivity::ignoreClickError));
        });
        potential_business_user_view_ll.setOnClickListener((View.OnClickListener) view -> {
            orderbyval = "potential_business";
            if (hashtagViewItems.size() > 0) {
                hashtagViewItems.clear();
            }
            hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                    .create(ApiInterface.class)
                    .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClickPostsLoaded, HashTagDetailsActivity::ignoreClickError));
        });
        potential_views_user_view_ll.setOnClickListener((View.OnClickListener) view -> {
            orderbyval = "potential_views";
            if (hashtagViewItems.size() > 0) {
                hashtagViewItems.clear();
            }
            hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                    .create(ApiInterface.class)
                    .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClickPostsLoaded, HashTagDetailsActivity::ignoreClickError));
        });
        search_interest_travmatch_user_view_ll.setOnClickListener((View.OnClickListener) view -> {
            orderbyval = "travmatch_interest";
            if (hashtagViewItems.size() > 0) {
                hashtagViewItems.clear();
            }
            hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                    .create(ApiInterface.class)
                    .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClickPostsLoaded, HashTagDetailsActivity::ignoreClickError));
        });
        engaged_post_user_view_ll.setOnClickListener((View.OnClickListener) view -> {
            orderbyval = "engagement";
            if (hashtagViewItems.size() > 0) {
                hashtagViewItems.clear();
            }
            hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                    .create(ApiInterface.class)
                    .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClickPostsLoaded, HashTagDetailsActivity::ignoreClickError));
        });
        search_profile_user_view_ll.setOnClickListener((View.OnClickListener) view -> {
            orderbyval = "profile_searchs";
            if (hashtagViewItems.size() > 0) {
                hashtagViewItems.clear();
            }
            hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                    .create(ApiInterface.class)
                    .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClickPostsLoaded, HashTagDetailsActivity::ignoreClickError));
        });
        // Sends the same sort key as search_hashtag_via_user_search_ll.
        search_hashtag_user_view_ll.setOnClickListener((View.OnClickListener) view -> {
            orderbyval = "user_searchs";
            if (hashtagViewItems.size() > 0) {
                hashtagViewItems.clear();
            }
            hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                    .create(ApiInterface.class)
                    .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClickPostsLoaded, HashTagDetailsActivity::ignoreClickError));
        });
        number_of_post_view_ll.setOnClickListener((View.OnClickListener) view -> {
            orderbyval = "posts_occurance";
            if (hashtagViewItems.size() > 0) {
                hashtagViewItems.clear();
            }
            hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                    .create(ApiInterface.class)
                    .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onClickPostsLoaded, HashTagDetailsActivity::ignoreClickError));
        });
        // First load, using the initial orderbyval and page 1; only this request's error handler
        // hides the progress bar.
        hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                .create(ApiInterface.class)
                .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, 1, orderbyASC)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCreatePostsLoaded, error -> {
                    progress_bar_view.setVisibility(View.GONE);
                    ignoreCreateError(error);
                }));
    }

    @Override
    public void onDestroy() {
        // Disposing the subscriptions stops late responses from touching views of a destroyed
        // activity.
        hashTagDisposables.clear();
        super.onDestroy();
    }

    /**
     * Fetches page CURRENT_PAGES with the current sort key and direction, so paging continues
     * under whatever sort was last chosen.
     */
    private void NextloadingPage() {
        hashTagDisposables.add(APIClient.getClient(HashTagDetailsActivity.this)
                .create(ApiInterface.class)
                .getHashTagDetailsViewData(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), orderbyval, CURRENT_PAGES, orderbyASC)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onNextPageLoaded, error -> {
                    isLoading = false;
                    // Undoes the increment from loadMoreItems so the next scroll asks for the same
                    // page again; for example, a failed page 3 sets this back to 2 and the retry
                    // requests 3.
                    CURRENT_PAGES -= 1;
                    ignoreLoadError(error);
                }));
    }

    private void onNextPageLoaded(HashTagDetailsItems items) throws Exception {
        // Page 1 never had a loading footer added; this is also 1 when a sort click reset paging
        // while this request was running.
        if (CURRENT_PAGES != 1) {
            hashtagDetailsAdapter.removeLoading();
        }
        // Next pages are always appended, whatever is already held, unlike
        // loadDetailsHashTagPosts.
        hashtagViewItems.addAll(items.getHashTagPosts());
        hashtagDetailsAdapter.updateList(hashtagViewItems);
        // A full page suggests more may follow: 50 posts adds a loading footer and keeps paging
        // open, while 12 posts marks this as the last page.
        if (items.getHashTagPosts().size() == TOTAL_PAGES) {
            hashtagDetailsAdapter.addLoading();
        } else {
            isLastPage = true;
        }
        isLoading = false;
    }

    /**
     * Paging is reset only after a sort request succeeds, so the next scroll requests page 2 of
     * the new sort.
     */
    private void onClickPostsLoaded(HashTagDetailsItems items) throws Exception {
        CURRENT_PAGES = PAGE_START;
        isLastPage = false;
        // An empty response passes nothing to the adapter and leaves the progress bar as it was.
        if (items.getHashTagPosts().size() > 0) {
            loadDetailsHashTagPosts(items);
        }
    }

    private void onCreatePostsLoaded(HashTagDetailsItems items) throws Exception {
        if (items.getHashTagPosts().size() > 0) {
            loadDetailsHashTagPosts(items);
        }
    }

    /**
     * Callers only pass responses with at least one post, so the posts list is non-null here.
     */
    final void loadDetailsHashTagPosts(HashTagDetailsItems items) {
        progress_bar_view.setVisibility(View.GONE);
        if (hashtagViewItems.size() > 0) {
            // The append branch runs only when posts are already held, which a sort click or the
            // initial load normally prevents by starting from an empty list.
            hashtagViewItems.addAll(items.getHashTagPosts());
        } else {
            hashtagViewItems.clear();
            // After this the field points at the response's own list, and updateList below hands
            // that list to the adapter.
            hashtagViewItems = items.getHashTagPosts();
        }
        hashtagDetailsAdapter.updateList(hashtagViewItems);
        if (hashtagViewItems != null && hashtagViewItems.size() > 0) {
            hashtag_details_Recycler.setVisibility(View.VISIBLE);
        } else {
            hashtag_details_Recycler.setVisibility(View.GONE);
        }
    }

    /**
     * Failures are dropped with no UI change. Flags such as isLoading are reset by the caller
     * where needed.
     */
    static void ignoreLoadError(Throwable error) {

    }

    /**
     * Called after the create-request handler has already hidden the progress bar; nothing more is
     * done.
     */
    static void ignoreCreateError(Throwable error) {

    }

    /**
     * A failed sort request leaves hashtagViewItems as the click handler cleared it, with
     * CURRENT_PAGES and isLastPage unchanged.
     */
    private static void ignoreClickError(Throwable error) {

    }

    // Static entry points for MultiCallbackListener, HashTagDetailsCallback and ResultCallback2.
    // accept() there throws nothing, so a failing handler's exception is only printed.
    static void ignoreError(Throwable error) {
        ignoreClickError(error);
    }

    /**
     * The instance version declares a checked Exception, so it can serve as an RxJava Consumer;
     * this wrapper lets callers without a throws clause use it.
     */
    static void onClickPostsLoaded(HashTagDetailsActivity activity, HashTagDetailsItems items) {
        try {
            activity.onClickPostsLoaded(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void onCreatePostsLoaded(HashTagDetailsActivity activity, HashTagDetailsItems items) {
        try {
            activity.onCreatePostsLoaded(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static void onNextPageLoaded(HashTagDetailsActivity activity, HashTagDetailsItems items) {
        try {
            activity.onNextPageLoaded(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Hash signs become spaces and the ends are trimmed, so "#travel" filters on "travel" and
        // "#a#b" on "a b".
        hashtagDetailsAdapter.getFilter().filter(newText.replace("#", " ").trim());
        // Returning false lets the SearchView perform its default action after the filter has been
        // applied.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting adds no extra filtering, since filtering already runs on every text change;
        // false leaves the default action to the SearchView.
        return false;
    }
}
