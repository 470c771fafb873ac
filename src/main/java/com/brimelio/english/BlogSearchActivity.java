/*
 * Lists blogs, searches them as the user types and pages in more as the list is scrolled. onCreate
 * binds the views, backs a BlogAdapter with arraylist and registers this activity as both the
 * query listener and the adapter's item listener. Each query change resets paging and calls
 * getBlogsSearchList, which replaces the adapter's contents. Reaching the end of the list calls
 * getBlogsList1 for the next page number and appends the results. flag_loading and count are
 * shared between the scroll listener, the query listener and the page callback. Tapping a blog
 * stores it in BlogDetailController for BlogDetailActivity and closes this screen.
 */
package com.brimelio.english;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.BlogAdapter;
import com.brimelio.english.Model.BlogDetailController;
import com.brimelio.english.Model.Blogs.BlogsModel;
import com.brimelio.english.Model.Blogs.Datum;
import com.brimelio.english.Model.searchPeopleModel.UserResult;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.controller.SearchPeopleController;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogSearchActivity extends BaseActivity implements SearchView.OnQueryTextListener, BlogAdapter.BlogListener {

    /**
     * Backing list handed to the adapter. It is also passed to addAll when a search returns no
     * data.
     */
    public ArrayList<Datum> arraylist = new ArrayList<Datum>();
    public ImageView backImage;
    private SearchView searchView;
    private StatefulLayout statefulLayout;
    private TextView txtNoRecord;
    private UserResult searchPeopleData;
    private BlogAdapter adapter;

    private ListView list;
    /**
     * Gates page requests. It starts false, is set true when a page request starts and on every
     * query change, and only a successful page with data clears it.
     */
    private boolean flag_loading;
    /**
     * Last page number requested. It is reset to 0 on each query change, so the first scroll to
     * the end asks for page "1".
     */
    public int count = 0;

    /*pagination*/

    private void getBlogsList1(String s) {

        // Requests one page and appends it with addAllPagination. An empty successful page or a
        // network failure leaves flag_loading true, so the scroll listener requests no further
        // pages.
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<BlogsModel> call = apiInterface.getBlogsRequest(s);
        call.enqueue(new Callback<BlogsModel>() {
            @Override
            public void onResponse(Call<BlogsModel> call, Response<BlogsModel> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        statefulLayout.a();
                        flag_loading = false;
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAllPagination(response.body().getData());
                    }
                } else {
                    statefulLayout.c();
                    txtNoRecord.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<BlogsModel> call, Throwable t) {
            }
        });
    }


    private void getBlogsSearchList(String s) {
        ApiInterface apiInterface = APIClient.getClient(this).create(ApiInterface.class);
        Call<BlogsModel> call = apiInterface.getBlogsSerachRequest(s);
        call.enqueue(new Callback<BlogsModel>() {
            @Override
            public void onResponse(Call<BlogsModel> call, Response<BlogsModel> response) {
                // Drops replies for text no longer in the box. Typing "a" then "ab" sends two
                // requests, and if the reply for "a" arrives last it is ignored instead of
                // replacing the "ab" results.
                if (!s.equals(searchView.getQuery().toString())) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        statefulLayout.a();
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAll(response.body().getData());
                    } else {
                        statefulLayout.c();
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
                // The same stale-query check keeps a late failure from hiding newer results.
                if (!s.equals(searchView.getQuery().toString())) {
                    return;
                }
                statefulLayout.c();
                txtNoRecord.setVisibility(View.VISIBLE);
                list.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(Datum data) {

        // The chosen blog is stored in the shared controller for the detail screen, which reads it
        // from there.
        BlogDetailController.get().setDataa(data);
        searchPeopleData = SearchPeopleController.get().getData();
        startActivity(new Intent(BlogSearchActivity.this, BlogDetailActivity.class));
        finish();


    }

    private void populdateUI() {
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {


            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Fires when the last row is visible: first 10 plus visible 5 equals total 15. The
                // totalItemCount check keeps an empty list from triggering a load.
                if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                    if (flag_loading == false) {
                        flag_loading = true;
                        ++count;
                        // The page number is sent as a string, so count 2 becomes "2".
                        getBlogsList1("" + count);
                        Log.e("additem", "aaaaaaaaa" + count);
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_search);
        statefulLayout = (StatefulLayout) findViewById(R.id.stateful);
        backImage = findViewById(R.id.iv_back);
        searchView = findViewById(R.id.simpleSearchView);
        txtNoRecord = findViewById(R.id.no_record);
        list = (ListView) findViewById(R.id.listview);
        adapter = new BlogAdapter(this, arraylist);
        list.setAdapter(adapter);

        searchView.setOnQueryTextListener(this);
        adapter.addListener(this);


        // populdateUI runs after the views are bound, because it attaches listeners to backImage
        // and list.
        populdateUI();
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to SearchView's default handling. Searching already
        // happens on every text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        count = 0;
        flag_loading = true;
        // Empty text clears the list without any request.
        if (newText.length() == 0) {
            adapter.clearAdpter();
            list.setVisibility(View.VISIBLE);
        } else {
            getBlogsSearchList(newText);
            list.setVisibility(View.VISIBLE);
        }

        return false;
    }

    @Override
    public void initComponent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClickListner() {
    }

}
