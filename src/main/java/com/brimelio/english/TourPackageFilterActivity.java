/*
 * Shows a searchable list of tour packages, with a popup that switches the screen between tour,
 * hotel and vehicle (airport) modes. onCreate wires the views and builds the spinner rows from the
 * parallel label and value arrays. It fills the list from tours cached in preferences, then loads
 * the user's tour list from the API. The activity registers itself with Session as
 * FeelingInterface and UpdateFilterInterface, so feelinType and applyFilter can trigger sorted,
 * currency, or range-and-days requests, all of which feed the same TourAdapter. The searchText and
 * range fields let the spinner listener and the query listener combine text and price range. Likes
 * and reports send the stored username and token; a report reply with no body, or a non-network
 * failure, signs the user out.
 */
package com.brimelio.english;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CustomAdapter;
import com.brimelio.english.Adapter.TourAdapter;
import com.brimelio.english.Adapter.VehicleAdapter;
import com.brimelio.english.Model.Datum;
import com.brimelio.english.Model.LikedModel;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.RowItem;
import com.brimelio.english.Model.ToursModel;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import com.brimelio.english.Model.searchForVehicle.Airport;
import com.brimelio.english.Model.searchForVehicle.VehicleModel;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.controller.TourDetailController;
import com.brimelio.english.utils.FeelingInterface;
import com.brimelio.english.utils.Session;
import com.brimelio.english.utils.UpdateFilterInterface;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own listener for the SearchView, for both list adapters and for the two
 * Session callbacks, so every result path ends in methods of this class.
 */
public class TourPackageFilterActivity extends BaseActivity implements SearchView.OnQueryTextListener, TourAdapter.TourListener, FeelingInterface, UpdateFilterInterface, VehicleAdapter.TourListener {
    private TourAdapter adapter;
    private VehicleAdapter adapterVehicle;
    private ListView list, listVehicle;
    private SearchView searchView;
    /**
     * Current search mode: "Tour Package", "Hotel" or "Vehicle". onCreate and showPopup set it,
     * and onQueryTextChange compares it case-insensitively to choose which panel to show.
     */
    private String searchFor;
    private LinearLayout llVehicle, llHotel;
    private ImageView dropdown;
    private TextView txtNoRecord;
    /**
     * Backing list handed to TourAdapter at construction; onCreate adds the cached tours to it
     * after the adapter is built.
     */
    public ArrayList<Datum> arraylist = new ArrayList<>();
    public List<RowItem> rowItems;
    /**
     * titles and valueSpinner are parallel by index. For example, position 2 pairs "$500 - $1000"
     * with "500-1000", and index 0 is the prompt with an empty value, meaning no range.
     */
    public static final String[] titles = new String[]{"Please select price range", "$0 - $500", "$500 - $1000", "$1k - $5k", "$5k+"};
    public static final String[] valueSpinner = new String[]{"", "0-500", "500-1000", "1000-5000", "5000-1000000"};
    /**
     * price_type and price_type_value are parallel in the same way; index 0 is the prompt with an
     * empty value.
     */
    public static final String[] price_type = new String[]{"Please select currency", "US Dollar", "Renminbi Chinese Yuan", "Australian Dollar"};
    public static final String[] price_type_value = new String[]{"", "usd", "rmb", "aud"};
    /**
     * sort_type and sort_value are parallel; each label is a prefix and a direction joined by a
     * colon, and each value uses "htl" or "lth" as the direction code.
     */
    public static final String[] sort_type = new String[]{"Please select sort by tour", "Popularity:high to low", "Popularity:low to high", "Price:low to high", "Price:high to low", "Duration:short to long", "Duration:long to short"};
    public static final String[] sort_value = new String[]{"", "Popularity:htl", "Popularity:lth", "Price:lth", "Price:htl", "Duration:lth", "Duration:htl"};
    private ArrayList<RowItem> rowItemsPrice;
    private ArrayList<RowItem> rowItemsSort;
    public static final Integer[] images = {R.drawable.ic_clone, R.drawable.ic_clone, R.drawable.ic_clone, R.drawable.ic_clone};
    public Spinner spinner;
    public ArrayList<Airport> arraylistAirport = new ArrayList<>();
    /**
     * Spinner's current range value; "" means no limit. It is sent together with searchText to
     * getToursList.
     */
    public String range = "";
    /**
     * Last non-empty query text; onQueryTextChange resets it to "" when the query is cleared.
     */
    public String searchText = "";
    /**
     * Shared by applyFilter and feelinType: it holds either a range string such as "1000-5000" or
     * a code such as "htl", "lth" or "usd", whichever of them ran last.
     */
    public String selectRange = "";
    public ImageView llFilter, llCurrency, ivRemove;
    private ImageView llSort;
    private LinearLayout llAsk;
    private CardView LinearTravSupport;
    private ImageView ivSearch;
    private AppDialogs appDialogs;
    /**
     * Sent to PriceDisplayActivity as the "position" extra; feelinType sets it and forces it to 0
     * when its index is above 3.
     */
    private int mPosition = 0;
    public LinearLayout progressView, llComplete;
    public Boolean showProgress = true;
    private SharedPrefrences prefrences;

    @Override
    public void initComponent() {

    }

    @Override
    public void initClickListner() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_package);
        // Starts in tour mode, so clearing the query changes no panel visibility until the popup
        // picks another mode.
        searchFor = "Tour Package";
        dropdown = findViewById(R.id.dropdown);
        searchView = findViewById(R.id.simpleSearchView);
        llVehicle = findViewById(R.id.ll_vehicle);
        llHotel = findViewById(R.id.ll_hotel);
        ivSearch = findViewById(R.id.search);
        ivRemove = findViewById(R.id.iv_remove);
        txtNoRecord = findViewById(R.id.no_record);
        llFilter = findViewById(R.id.iv_filter);
        llCurrency = findViewById(R.id.iv_currency);
        llSort = findViewById(R.id.iv_sort);
        LinearTravSupport = findViewById(R.id.LinearTravSupport);
        LinearTravSupport.setVisibility(View.GONE);
        llAsk = findViewById(R.id.ll_ask);
        appDialogs = new AppDialogs(this);
        // Registering here lets feelinType and applyFilter reach this instance through Session.
        Session.mSetFeelingInterfaceInterface(this);
        Session.mSetUpdateFilterInterface(this);
        ivRemove.setVisibility(View.GONE);
        // The remove button undoes any applied filter or sort: it hides itself and reloads the
        // full list. It does not reset the spinner, range or selectRange.
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivRemove.setVisibility(View.GONE);
                getToursList1();
            }
        });
        list = findViewById(R.id.listview);
        progressView = findViewById(R.id.progressView);
        listVehicle = findViewById(R.id.listview_vehicle);
        rowItems = new ArrayList<>();
        rowItemsPrice = new ArrayList<>();
        rowItemsSort = new ArrayList<>();
        // Each loop indexes both arrays with the same i, so the label array and its value array
        // must stay the same length or this throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < titles.length; i++) {
            RowItem item = new RowItem(titles[i], valueSpinner[i]);
            rowItems.add(item);
        }

        for (int i = 0; i < price_type.length; i++) {
            RowItem item = new RowItem(price_type[i], price_type_value[i]);
            rowItemsPrice.add(item);
        }

        for (int i = 0; i < sort_type.length; i++) {
            RowItem item = new RowItem(sort_type[i], sort_value[i]);
            rowItemsSort.add(item);
        }


        spinner = (Spinner) findViewById(R.id.spinner);
        CustomAdapter adapter_spinner = new CustomAdapter(this, R.layout.listitems_layout, R.id.title, rowItems);
        spinner.setAdapter(adapter_spinner);
        // One adapter per list: tours go to list and airports go to listVehicle. Later requests
        // only call addAll or clearAll on these two instances.
        adapter = new TourAdapter(this, arraylist);
        adapterVehicle = new VehicleAdapter(this, arraylistAirport);
        list.setAdapter(adapter);
        listVehicle.setAdapter(adapterVehicle);
        adapterVehicle.addListenerVehicle(this);
        searchView.setOnQueryTextListener(this);
        adapter.addListener(this);
        // collapse the search view's magnifier icon
        int id = this.getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView imageView = this.searchView.findViewById(id);
        // Zero width and height params make the icon take no space in its LinearLayout parent.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
        imageView.setLayoutParams(params);

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the sort screen; the chosen sort is applied in feelinType.
                startActivity(new Intent(TourPackageFilterActivity.this, SortByPopularityActivity.class));
            }
        });

        LinearTravSupport.setOnClickListener(view -> openCustomerSupport(this, view));

        llCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(TourPackageFilterActivity.this, PriceDisplayActivity.class);
                // The position is sent as a String, so the receiver has to read it with
                // getStringExtra, not getIntExtra.
                in.putExtra("position", String.valueOf(mPosition));
                startActivity(in);
            }
        });
        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(TourPackageFilterActivity.this, PriceRangeActivity.class);
                startActivity(in);
            }
        });

        // Android usually reports the initial selection, position 0, once after layout. With
        // searchText still "", that call reloads the full list through getToursList1 at startup.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // The prompt row is recognised by comparing the item's toString with the prompt
                // label, so this relies on RowItem.toString returning the title. Any other row
                // stores its matching valueSpinner entry and searches with the current text, for
                // example "$1k - $5k" becomes getToursList(searchText, "1000-5000").
                if (!parent.getItemAtPosition(position).toString().equals("Please select price range")) {
                    range = valueSpinner[position];
                    getToursList(searchText, range);
                } else {
                    range = "";
                    // With the prompt chosen, an empty or null query reloads the full list.
                    // Otherwise the text is searched with no range, for example
                    // getToursList("bali", "").
                    if (searchText == null) {
                        getToursList1();
                    } else if (searchText != null && searchText.length() == 0) {
                        getToursList1();
                    } else
                        getToursList(searchText, range);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });

        // Preferences must be created before getToursList1 runs, since that method reads the
        // username and token from them. getUserData must therefore return a user here.
        prefrences = new SharedPrefrences(this);
        // Cached tours are shown at once so the screen is not empty while the network call is in
        // flight.
        if (prefrences.getToursData() != null && prefrences.getToursData().size() > 0) {
            arraylist.addAll(prefrences.getToursData());
        }
        getToursList1();
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets SearchView run its default submit handling; all searching happens
        // as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        // On an empty query, tour mode keeps the current list as it is. Vehicle mode shows the
        // vehicle panel, and any other mode, such as Hotel, shows the hotel panel. No request is
        // made.
        if (s.length() == 0) {
            searchText = "";
            if (!searchFor.equalsIgnoreCase("Tour Package")) {
                if (searchFor.equalsIgnoreCase("Vehicle")) {
                    list.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.GONE);
                    listVehicle.setVisibility(View.GONE);
                    llVehicle.setVisibility(View.VISIBLE);
                    llHotel.setVisibility(View.GONE);
                } else {
                    list.setVisibility(View.GONE);
                    txtNoRecord.setVisibility(View.GONE);
                    listVehicle.setVisibility(View.GONE);
                    llVehicle.setVisibility(View.GONE);
                    llHotel.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A non-empty query searches tours with the current range in every mode. In vehicle
            // mode it also queries airports, and a non-empty airport reply then hides the tour
            // list again.
            searchText = s;
            getToursList(s, range);
            list.setVisibility(View.VISIBLE);
            if (searchFor.equalsIgnoreCase("Vehicle")) {
                getVehicleList(s);
            }
        }
        // Runs on both branches, so the adapter's own filter also sees the empty string when the
        // query is cleared.
        adapter.filter(s);

        return false;

    }

    /**
     * Searches tours by text and price range. An empty range string means no range limit. A
     * successful reply with no rows changes nothing on screen. An unsuccessful HTTP status shows
     * the no-record text and clears the adapter; a network error does the same and says so.
     */
    private void getToursList(String searchText, String range) {
        Log.e("FilterTourRequestAlex", searchText + " range: " + range);
        APIClient.getClient(this).create(ApiInterface.class).getToursRequest(searchText, range).enqueue(new Callback<ToursModel>() {
            @Override
            public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                if (response.isSuccessful()) {

                    // Only a non-empty data list reaches the adapter, through addAll.
                    if (response.body().getData().size() > 0) {
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAll(response.body().getData());
                    }

                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    adapter.clearAll();
                }

            }

            @Override
            public void onFailure(Call<ToursModel> call, Throwable t) {
                showToursLoadFailed();
            }
        });
    }

    /**
     * A failed search or sort request clears the list, so the earlier results are not shown as if
     * they matched, and tells the user.
     */
    private void showToursLoadFailed() {
        txtNoRecord.setVisibility(View.VISIBLE);
        adapter.clearAll();
        // Shared failure path for getToursList, getToursByPopularity, getToursByPrice and
        // getToursByDuration.
        Toast.makeText(TourPackageFilterActivity.this, "Unable to load tours, please try again", Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the tour list for the stored user. A non-empty result is also cached in preferences
     * for the next launch. progressView is hidden only here, on any HTTP response, whether or not
     * it succeeded, and on a failed request.
     */
    private void getToursList1() {
        // Needs stored user data, because both the username and the token come from it.
        APIClient.getClient(this).create(ApiInterface.class).getTourList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()).enqueue(new Callback<ToursModel>() {
            @Override
            public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getData().size() > 0) {
                        adapter.addAll(response.body().getData());
                        // The cache is written only for a non-empty reply, so an empty reply keeps
                        // the older cached tours for the next prefill.
                        prefrences.setToursData(response.body().getData());
                    }
                }
                // Placed after the success check so the spinner hides for every HTTP reply,
                // including error statuses.
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<ToursModel> call, Throwable t) {
                progressView.setVisibility(View.GONE);
                Toast.makeText(TourPackageFilterActivity.this, "Unable to load tours, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Requests tours priced in a currency code ("usd", "rmb" or "aud", supplied by feelinType).
     * Unlike the sort requests, this one sends no username or token. Success and error statuses
     * are handled as in getToursList.
     */
    private void getToursByCurrency(String value) {
        APIClient.getClient(this).create(ApiInterface.class).convertCurrency(value).enqueue(new Callback<ToursModel>() {
            @Override
            public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getData().size() > 0) {
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAll(response.body().getData());
                    }

                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    adapter.clearAll();
                }
            }

            @Override
            public void onFailure(Call<ToursModel> call, Throwable t) {

            }
        });
    }

    /**
     * value is "htl" or "lth", as chosen in feelinType; the stored username and token are sent
     * with it.
     */
    private void getToursByPopularity(String value) {
        Log.e("TourRequestAlex", value);
        APIClient.getClient(this).create(ApiInterface.class).getToursByPopularity(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), value).enqueue(new Callback<ToursModel>() {
            @Override
            public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getData().size() > 0) {
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAll(response.body().getData());
                    }

                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    adapter.clearAll();
                }

            }

            @Override
            public void onFailure(Call<ToursModel> call, Throwable t) {
                showToursLoadFailed();
            }
        });
    }

    /**
     * Same flow as getToursByPopularity, with the direction code "htl" or "lth" sent to the
     * price-sort endpoint.
     */
    private void getToursByPrice(String value) {
        APIClient.getClient(this).create(ApiInterface.class).getToursByPrice(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), value).enqueue(new Callback<ToursModel>() {
            @Override
            public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getData().size() > 0) {
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAll(response.body().getData());
                    }

                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    adapter.clearAll();
                }

            }

            @Override
            public void onFailure(Call<ToursModel> call, Throwable t) {
                showToursLoadFailed();
            }
        });
    }

    /**
     * value is "lth" for short to long and "htl" otherwise. An empty string fills the request's
     * fourth argument.
     */
    private void getToursByDuration(String value) {
        Log.e("TourDurationApi", "getToursByDuration: " + prefrences.getUserData().getUsername());
        Log.e("TourDurationApi", "getToursByDuration: " + value);
        APIClient.getClient(this).create(ApiInterface.class).getToursDuration(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), value, "").enqueue(new Callback<ToursModel>() {
            @Override
            public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getData().size() > 0) {
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAll(response.body().getData());
                    }

                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    adapter.clearAll();
                }

            }

            @Override
            public void onFailure(Call<ToursModel> call, Throwable t) {
                showToursLoadFailed();
            }
        });
    }

    /**
     * days is the text from applyFilter, and arrange is the range string selectRange such as
     * "500-1000". No user credentials are sent.
     */
    private void getToursDaysList(String days, String arrange) {
        APIClient.getClient(this).create(ApiInterface.class).getToursByDays(days, arrange, "").enqueue(new Callback<ToursModel>() {
            @Override
            public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getData().size() > 0) {
                        list.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapter.addAll(response.body().getData());
                    }

                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    adapter.clearAll();
                }

            }

            @Override
            public void onFailure(Call<ToursModel> call, Throwable t) {

            }
        });
    }

    /**
     * Searches airports by the query text. Unlike the tour requests, this one checks for a null
     * body, and a successful reply with no airports shows the no-record text instead of leaving
     * the screen unchanged.
     */
    private void getVehicleList(String src) {
        APIClient.getClient(this).create(ApiInterface.class).getVehicleList(src).enqueue(new Callback<VehicleModel>() {
            @Override
            public void onResponse(Call<VehicleModel> call, Response<VehicleModel> response) {
                if (response.isSuccessful()) {

                    if (response.body() != null && response.body().getAirports().size() > 0) {
                        // Non-empty results swap the tour list out for the vehicle list.
                        list.setVisibility(View.GONE);
                        listVehicle.setVisibility(View.VISIBLE);
                        txtNoRecord.setVisibility(View.GONE);
                        adapterVehicle.addAll(response.body().getAirports());
                    } else {
                        listVehicle.setVisibility(View.GONE);
                        txtNoRecord.setVisibility(View.VISIBLE);
                        adapterVehicle.clearAll();
                    }
                } else {
                    txtNoRecord.setVisibility(View.VISIBLE);
                    adapterVehicle.clearAll();
                }

            }

            @Override
            public void onFailure(Call<VehicleModel> call, Throwable t) {

            }
        });
    }

    /**
     * Picks the mode by matching the menu item's title case-insensitively, so the titles in
     * popup_menu must equal these strings. An unmatched title changes nothing but still returns
     * true, which consumes the click. Switching mode does not rerun the current search.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                String title = item.getTitle().toString();
                if (title.equalsIgnoreCase("Tour Package")) {
                    searchFor = "Tour Package";
                    searchView.setQueryHint("Search for a Tour");
                    llVehicle.setVisibility(View.GONE);
                    llHotel.setVisibility(View.GONE);
                    // Only tour mode shows a list straight away; Hotel and Vehicle hide both lists
                    // and show their own panel.
                    list.setVisibility(View.VISIBLE);
                    listVehicle.setVisibility(View.GONE);
                } else if (title.equalsIgnoreCase("Hotel")) {
                    llVehicle.setVisibility(View.GONE);
                    llHotel.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    listVehicle.setVisibility(View.GONE);
                    searchFor = "Hotel";
                    searchView.setQueryHint("Search for a Hotel");
                } else if (title.equalsIgnoreCase("Vehicle")) {
                    searchFor = "Vehicle";
                    searchView.setQueryHint("Search for a Vehicle");
                    llVehicle.setVisibility(View.VISIBLE);
                    llHotel.setVisibility(View.GONE);
                    list.setVisibility(View.GONE);
                    listVehicle.setVisibility(View.GONE);
                }

                return true;
            }
        });
        popup.show(); //showing popup menu
    }

    /**
     * Static entry used by the support card's lambda; it forwards to the instance method on the
     * given activity.
     */
    public static void openCustomerSupport(TourPackageFilterActivity context, View view) {
        context.startCustomerSupport(view);
    }

    private void startCustomerSupport(View view) {
        Intent customerSupportIntent = new Intent(TourPackageFilterActivity.this, CustomerSupportActivity.class);
        startActivity(customerSupportIntent);
    }

    @Override
    public void applyFilter(String text, String mSsgMaxCount) {
        // Shown so the user can drop the filter and return to the full list.
        ivRemove.setVisibility(View.VISIBLE);
        if (mSsgMaxCount.equalsIgnoreCase("$0 - $500")) {
            selectRange = "0-500";
        } else if (mSsgMaxCount.equalsIgnoreCase("$500 - $1000")) {
            selectRange = "500-1000";
        } else if (mSsgMaxCount.equalsIgnoreCase("$1k - $5k")) {
            selectRange = "1000-5000";
        } else if (mSsgMaxCount.equalsIgnoreCase("$5k+")) {
            selectRange = "5000-1000000";
        }
        getToursDaysList(text, selectRange);
    }

    @Override
    public void feelinType(String text, int position, int index) {
        if (index > 3) {
            mPosition = 0;
        } else {
            mPosition = position;
        }
        ivRemove.setVisibility(View.VISIBLE);
        String[] str = text.split(":");
        // For Popularity and Price, only "high to low" gives "htl" and any other direction gives
        // "lth".
        if (str[0].equalsIgnoreCase("Popularity")) {
            if (str[1].equalsIgnoreCase("high to low"))
                selectRange = "htl";
            else
                selectRange = "lth";
            getToursByPopularity(selectRange);
        } else if (str[0].equalsIgnoreCase("Price")) {
            if (str[1].equalsIgnoreCase("high to low"))
                selectRange = "htl";
            else
                selectRange = "lth";
            getToursByPrice(selectRange);
        } else if (str[0].equalsIgnoreCase("Duration")) {
            // Duration is reversed: "short to long" gives "lth" and anything else gives "htl".
            if (str[1].equalsIgnoreCase("short to long"))
                selectRange = "lth";
            else
                selectRange = "htl";
            getToursByDuration(selectRange);
        } else {
            // Text without a sort prefix is treated as a currency name. "US Dollar" gives "usd",
            // "Renminbi Chinese Yuan" gives "rmb", and any other text falls through to "aud".
            if (text.equalsIgnoreCase("US Dollar"))
                selectRange = "usd";
            else if (text.equalsIgnoreCase("Renminbi Chinese Yuan"))
                selectRange = "rmb";
            else
                selectRange = "aud";
            getToursByCurrency(selectRange);
        }
    }


    /**
     * Builds currency rows in price_type order: the prompt row first, then US Dollar, Renminbi and
     * Australian Dollar, paired with the usd, rmb and aud values from the reply.
     */
    public void getDataCurrency() {
        APIClient.getClient(this).create(ApiInterface.class).getCurrncyList().enqueue(new Callback<CurrencyModel>() {
            @Override
            public void onResponse(Call<CurrencyModel> call, Response<CurrencyModel> response) {
                if (response.isSuccessful()) {

                    if (response.body().getCurrency() != null) {
                        RowItem item = new RowItem(price_type[0], price_type_value[0]);
                        rowItemsPrice.add(item);
                        item = new RowItem(price_type[1], response.body().getCurrency().getUsd());
                        rowItemsPrice.add(item);
                        item = new RowItem(price_type[2], response.body().getCurrency().getRmb());
                        rowItemsPrice.add(item);
                        item = new RowItem(price_type[3], response.body().getCurrency().getAud());
                        rowItemsPrice.add(item);

                    }
                }
            }

            @Override
            public void onFailure(Call<CurrencyModel> call, Throwable t) {
            }
        });
    }

    /**
     * The adapter's current list is cached before the request, so like changes survive into the
     * next prefill. liked is sent as its string form. The progress dialog closes on any reply or
     * failure.
     */
    @Override
    public void likedTour(int liked, String postId) {
        // Written before the request, so it is cached even if the like call fails.
        prefrences.setToursData(adapter.getTourList());
        appDialogs.showProgressDialog();
        Log.d("LikeTourApi", "likedTour: " + liked + " ==> " + postId + " => " + prefrences.getUserData().getUsername());
        APIClient.getClient(this).create(ApiInterface.class).likedTours(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId, liked + "")
                .enqueue(new Callback<LikedModel>() {
                    @Override
                    public void onResponse(Call<LikedModel> call, Response<LikedModel> response) {
                        appDialogs.hideProgressDialog();
                        if (response.isSuccessful()) {
                            Log.d("liked_msg", "onResponse: " + response.body().toString());
                            // A toast appears only when the server message is non-empty.
                            if (!response.body().getMsg().isEmpty()) {
                                Log.d("liked_msg", "msg: " + response.body().getMsg());
                                Toast.makeText(TourPackageFilterActivity.this, "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LikedModel> call, Throwable t) {
                        appDialogs.hideProgressDialog();
                    }
                });
    }

    /**
     * The tour is handed over through the TourDetailController singleton, not the Intent, which
     * carries no extras. setDataa must therefore run before startActivity.
     */
    @Override
    public void onClick(Datum tour) {
        TourDetailController.get().setDataa(tour);
        Intent intent = new Intent(this, TourDetailActivity3.class);
        startActivity(intent);
    }

    @Override
    public void onClickReport(Datum tour) {
        // Logged-out users go to login. CLEAR_TASK together with NEW_TASK removes the current
        // task, so Back does not return to this screen.
        if (prefrences.getUserData() != null) {
            showReport(this, tour.getPostId());
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Two steps: a yes/no confirmation, then on YES a custom dialog that collects the feedback.
     * Empty or whitespace-only feedback only sets an error and keeps the dialog open; otherwise
     * the trimmed text is sent and the dialog closes.
     */
    public void showReport(Context mContext, String tourId) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext)
                .setTitle("Report Tour");
        alertDialog.setMessage("Are you want to report this tour?");

        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                final Dialog dialogg = new Dialog(TourPackageFilterActivity.this);
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_report, null);
                final EditText etFeedback = (EditText) dialogView.findViewById(R.id.et_feedback);
                final ImageView ivCross = (ImageView) dialogView.findViewById(R.id.iv_cross);
                final Button sendReqButton = (Button) dialogView.findViewById(R.id.sendReqButton);
                ivCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogg.dismiss();
                    }
                });
                sendReqButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(etFeedback.getText().toString().trim())) {
                            etFeedback.setError("Comments are required");
                        } else {
                            dialogg.dismiss();
                            reportTour(tourId, etFeedback.getText().toString().trim());
                        }
                    }
                });

                // Touches outside the dialog do not dismiss it; only the cross or a valid send
                // closes it.
                dialogg.setCanceledOnTouchOutside(false);
                // requestWindowFeature has to run before setContentView, or Android throws because
                // content has already been added.
                dialogg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The transparent window background lets only the dialog layout's own background
                // show.
                dialogg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogg.setContentView(dialogView);
                dialogg.show();
            }
        });

        // A null listener means NO just dismisses the confirmation.
        alertDialog.setNegativeButton("NO", null);
        alertDialog.show();
    }

    /**
     * A success reply toasts the server message. An error reply with a body toasts its message. An
     * error reply without a body is treated as an expired session: Firebase sign-out, stored user
     * cleared, then login opens and this activity finishes.
     */
    private void reportTour(String postId, String feedback) {
        appDialogs.showProgressDialog();
        APIClient.getClient(this).create(ApiInterface.class).updateReortAsPerTour(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), postId, feedback).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                appDialogs.hideProgressDialog();
                if (response.isSuccessful()) {
                    appDialogs.setSuccessToast(response.body().getMsg());
                } else {
                    if (response.body() != null) {
                        appDialogs.setErrorToast(response.body().getMsg());
                    } else {
                        appDialogs.hideProgressDialog();
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(TourPackageFilterActivity.this, "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(TourPackageFilterActivity.this, LoginActivity.class);
                        startActivity(i);
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
                appDialogs.hideProgressDialog();
                // Retrofit reports network problems as IOException; these only show a toast and
                // keep the session. Any other throwable, such as a conversion error, follows the
                // expired-session path.
                if (t instanceof IOException) {
                    Toast.makeText(TourPackageFilterActivity.this, "Network error, please try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                FirebaseAuth.getInstance().signOut();
                prefrences.setUserData(null);
                Toast.makeText(TourPackageFilterActivity.this, "Session Expired !", Toast.LENGTH_SHORT).show();
                Intent i = new Intent(TourPackageFilterActivity.this, LoginActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public void onClickVehicle(Airport vehicle) {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        // Uri.encode percent-encodes the airport name, spaces included, so it can sit safely in
        // the query string.
        String url = "https://www.tours.example/car/car-hire/?clientID=YOUR_CLIENT_ID&pickupID=" +
                vehicle.getId() + "&device=app&pickupName=" + Uri.encode(vehicle.getLatinFullName()) +
                "&returnID=" + vehicle.getId() + "&returnName=" + Uri.encode(vehicle.getLatinFullName()) + "&pickupDateTime=" +
                formattedDate + "T08:00&returnDateTime=" + formattedDate + "T08:00#/vehicles";
        // The page opens inside HybridPageActivity, which receives the address in the "url" extra.
        Intent in = new Intent(this, HybridPageActivity.class);
        in.putExtra("url", url);
        startActivity(in);
    }
}
