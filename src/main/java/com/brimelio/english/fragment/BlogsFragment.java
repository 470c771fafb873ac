/*
 * Lists blogs in pages and lets the user search them. The unfiltered list is fetched page by page
 * with getBlogsRequest, using count as the offset. A scroll listener asks for the next page when
 * the last row shows and flag_loading is false, and each page is appended through
 * addAllPagination. Typing text sends a search whose results go to adapter.addAll. Clearing the
 * text resets count and reloads page 0. A response is dropped if the search text changed
 * meanwhile. Tapping a blog stores it in BlogDetailController and opens BlogDetailActivity.
 */
package com.brimelio.english.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.BlogAdapter;
import com.brimelio.english.BlogDetailActivity;
import com.brimelio.english.Model.BlogDetailController;
import com.brimelio.english.Model.Blogs.BlogsModel;
import com.brimelio.english.Model.Blogs.Datum;
import com.brimelio.english.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogsFragment extends Fragment implements SearchView.OnQueryTextListener, BlogAdapter.BlogListener {

    private StatefulLayout statefulLayout;
    /**
     * Given to BlogAdapter at creation; an empty search result passes it back to adapter.addAll.
     */
    public ArrayList<Datum> arraylist = new ArrayList<Datum>();

    private BlogAdapter adapter;
    private SearchView searchView;
    private TextView txtNoRecord;
    private ListView list;
    /**
     * Blocks scroll-triggered loads. It is set when a page or search starts and cleared after a
     * non-empty page or a failed later page, so an empty later page leaves paging stopped until
     * the text changes.
     */
    private boolean flag_loading;
    /**
     * Page number sent as the offset string; 0 is the first page.
     */
    public int count = 0;
    public BlogsFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blogs, container, false);

        statefulLayout = (StatefulLayout) view.findViewById(R.id.stateful);
        searchView = (SearchView) view.findViewById(R.id.simpleSearchView);
        txtNoRecord = (TextView) view.findViewById(R.id.no_record);
        list = (ListView) view.findViewById(R.id.listview);

        adapter = new BlogAdapter(getActivity(), arraylist);
        list.setAdapter(adapter);
        statefulLayout.d();
        getBlogsList1(count + "");
        searchView.setOnQueryTextListener(this);
        adapter.addListener(this);
        populdateUI();
        return view;
    }

    @Override
    public void onClick(Datum data) {

        // The selected item reaches the detail screen through the BlogDetailController singleton,
        // not through intent extras.
        BlogDetailController.get().setDataa(data);
        startActivity(new Intent(getActivity(), BlogDetailActivity.class));

    }

    private void getBlogsList1(String offset) {
        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<BlogsModel> call = apiInterface.getBlogsRequest(offset);
        call.enqueue(new Callback<BlogsModel>() {
            @Override
            public void onResponse(Call<BlogsModel> call, Response<BlogsModel> response) {
                // A page response that arrives after the user has typed a query is ignored, so it
                // cannot mix into search results.
                if (searchView.getQuery().length() != 0) {
                    return;
                }
                if (response.isSuccessful()) {

                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        statefulLayout.a();
                        flag_loading = false;
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAllPagination(response.body().getData());
                    } else if (count == 0) {
                        statefulLayout.c();
                        txtNoRecord.setVisibility(View.VISIBLE);
                        list.setVisibility(View.GONE);
                    }

                } else {
                    statefulLayout.c();
                    txtNoRecord.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<BlogsModel> call, Throwable t) {
                if (searchView.getQuery().length() != 0) {
                    return;
                }
                // A failed later page steps count back so the next scroll retries the same offset;
                // for example, a failure at count 3 sets it to 2, and the next scroll requests 3
                // again.
                if (count > 0) {
                    count = count - 1;
                    flag_loading = false;
                    statefulLayout.a();
                } else {
                    statefulLayout.c();
                    txtNoRecord.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getBlogsSearchList(String query) {
        ApiInterface apiInterface = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<BlogsModel> call = apiInterface.getBlogsSerachRequest(query);
        call.enqueue(new Callback<BlogsModel>() {
            @Override
            public void onResponse(Call<BlogsModel> call, Response<BlogsModel> response) {
                // The query this request was made for is compared with the current text, so that
                // replies to earlier keystrokes are dropped.
                if (!query.equals(searchView.getQuery().toString())) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        statefulLayout.a();
                        Log.e("BlogFrag", "SearchData: " + response.body().getData().get(0));
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAll(response.body().getData());

                    } else {
                        statefulLayout.c();
                        // An empty search result passes arraylist to addAll and hides the list,
                        // but does not show txtNoRecord.
                        adapter.addAll(arraylist);
                        list.setVisibility(View.GONE);

                    }

                } else {
                    statefulLayout.c();
                    txtNoRecord.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(Call<BlogsModel> call, Throwable t) {
                if (!query.equals(searchView.getQuery().toString())) {
                    return;
                }
                statefulLayout.c();
                txtNoRecord.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String search) {
        // Each text change restarts paging at page 0 and sets flag_loading, so scrolling cannot
        // start a page load while the new request runs.
        count = 0;
        flag_loading = true;
        if (search.length() == 0) {
            // Clearing the text empties the adapter before page 0 is fetched again.
            adapter.clearAdpter();
            list.setVisibility(View.VISIBLE);
            getBlogsList1("0");
        } else {
            getBlogsSearchList(search);
            list.setVisibility(View.VISIBLE);
        }
        return false;
    }

    private void populdateUI() {


        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {


                // Load the next page once the last item is visible
                if (((firstVisibleItem + visibleItemCount) == totalItemCount) && totalItemCount != 0) {
                    // Example: with firstVisibleItem 10, visibleItemCount 5 and totalItemCount 15,
                    // the last row is showing, so count goes up and the next page is requested
                    // once. The totalItemCount check stops this firing while the list is empty.
                    if (flag_loading == false) {
                        flag_loading = true;
                        count = count + 1;
                        getBlogsList1(count + "");
                       Log.e("additem", "aaaaaaaaa" + count );
                    }
                }
            }
        });


    }


}
