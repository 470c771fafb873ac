/*
 * Lets the user pick a place by typing into a search view: each non-empty change of text sends a
 * Retrofit request for place predictions, and the returned predictions fill a list. Tapping a
 * prediction sends a second request for a photo of that place. The activity then closes and hands
 * the place's description, place id and photo URL, or null, to Session.getUpdateAdressInterface.
 */
package com.brimelio.english;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.gturedi.views.StatefulLayout;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.SearchAddressAdapter;
import com.brimelio.english.Model.searchLocationModel.Prediction;
import com.brimelio.english.Model.searchLocationModel.SearchAddressModel;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.utils.Session;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the search view's text listener and the adapter's row-click listener, so both kinds
 * of input arrive in this one object.
 */
public class SearchLocationActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchAddressAdapter.BlogListener {
    private SearchView simpleSearchView;
    private ListView list;
    private SearchAddressAdapter adapter;
    private ImageView ivBack;
    /**
     * Handed to the adapter when it is built in initComponent.
     */
    public ArrayList<Prediction> arraylist = new ArrayList<>();
    private StatefulLayout statefulLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_location);
        initComponent();
        initData();
        initClickListner();
    }

    @Override
    public void initComponent() {
        statefulLayout = (StatefulLayout) findViewById(R.id.stateful);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        simpleSearchView = (SearchView) findViewById(R.id.simpleSearchView); // inititate a search view
        list = (ListView) findViewById(R.id.listview);
        adapter = new SearchAddressAdapter(SearchLocationActivity.this, arraylist);
        list.setAdapter(adapter);

        simpleSearchView.setOnQueryTextListener(this);

        // Row taps in the adapter reach onClick(Prediction) through this registration.
        adapter.addListener(this);

        populdateUI();
    }

    private void populdateUI() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        list.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Searches run on every text change instead, so submit does nothing extra; returning false
        // leaves the SearchView's own handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Clearing the field empties and hides the list without sending a request, so an empty
        // query never reaches the API.
        if (newText.length() == 0) {
            adapter.clearAdpter();  // clear when the query is empty
            list.setVisibility(View.GONE);
        } else {
            getSearchPeopleList(newText); // pass the text to the search function
            list.setVisibility(View.VISIBLE);
        }
        // Returning false tells the SearchView the change was not fully consumed here.
        return false;
    }

    // call search api
    private void getSearchPeopleList(String text) {
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);

        Call<SearchAddressModel> call = apiService.getLocationAddress(text);
        // The request runs asynchronously, and the callback comes back on the main thread, where
        // it may update the views.
        call.enqueue(new Callback<SearchAddressModel>() {
            @Override
            public void onResponse(Call<SearchAddressModel> call, Response<SearchAddressModel> response) {
                // If the user cleared the field while this request was in flight, the late
                // response is dropped so the hidden, emptied list is not refilled.
                if (simpleSearchView.getQuery().length() == 0) {
                    return;
                }
                if (response.isSuccessful()) {
                    // A null or empty predictions list falls through to the else branch, which
                    // hides the list.
                    if ((response.body().getPredictions() != null && response.body().getPredictions().size() > 0)) {
                        statefulLayout.a();
                        list.setVisibility(View.VISIBLE);
                        adapter.addAll(response.body().getPredictions());
                    } else {
                        statefulLayout.c();
                        adapter.addAll(arraylist);
                        list.setVisibility(View.GONE);
                    }

                } else {
                    // An HTTP error status hides the list just as an empty result does.
                    statefulLayout.c();
                    list.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<SearchAddressModel> call, Throwable t) {
                // Network or parsing failures are handled the same way as an error status.
                statefulLayout.c();
                list.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(Prediction prediction) {
        // The description doubles as the query text for the photo lookup, while the place id is
        // only passed on to the result.
        getSearchLocationImage(prediction.getDescription(), prediction.getPlaceId());

    }

    // look up a photo for the chosen place, then close and hand the result back
    private void getSearchLocationImage(String address, String placeId) {
        ApiInterface apiService = APIClient.getClient(this).create(ApiInterface.class);

        Call<SearchAddressModel> call = apiService.getLocationAddressImage(address);
        call.enqueue(new Callback<SearchAddressModel>() {
            @Override
            public void onResponse(Call<SearchAddressModel> call, Response<SearchAddressModel> response) {
                String image = null;
                if (response.isSuccessful() && response.body().getCandidates() != null && response.body().getCandidates().size() > 0) {
                    try {
                        // Only the first photo of the first candidate is used. If that candidate
                        // has no photos list, or it is empty, the resulting exception is caught
                        // here and image stays null.
                        String photoReference = response.body().getCandidates().get(0).getPhotos().get(0).getPhoto_reference();
                        if (photoReference != null) {
                            // For example, a reference of "abc" yields a photo request for "abc"
                            // with maxwidth 400.
                            image = "https://maps.googleapis.com/maps/api/place/photo?maxwidth=400&photoreference=" + photoReference + "&sensor=false&key=YOUR_GOOGLE_API_KEY";
                        } else {
                            Toast.makeText(SearchLocationActivity.this, "location photo not available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The activity closes and the result is delivered on every successful HTTP
                // exchange, with or without a photo, so a failed photo lookup never blocks the
                // selection.
                finish();
                Session.getUpdateAdressInterface(address, placeId, image);
            }

            @Override
            public void onFailure(Call<SearchAddressModel> call, Throwable t) {
                // A network failure still completes the selection, just without an image.
                finish();
                Session.getUpdateAdressInterface(address, placeId, null);
            }
        });
    }

}
