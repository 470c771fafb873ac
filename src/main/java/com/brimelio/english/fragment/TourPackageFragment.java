/*
 * Shows a searchable list of tour packages, with a popup that switches the search box to hotel or
 * vehicle mode, and refreshes the list through Retrofit requests when the user types, picks a
 * price range, or another screen sends back a sort, currency or filter choice. onCreate seeds the
 * shared arraylist from stored tours and starts the user's tour request before any view exists.
 * onCreateView builds the spinner and lists, wires the buttons, and registers this fragment with
 * Session, so feelinType and applyFilter can start the matching request. Tour replies go into a
 * TourAdapter over arraylist, and vehicle replies go into a VehicleAdapter over arraylistAirport.
 * Report and like actions arrive from the tour adapter and send the stored username and token.
 */
package com.brimelio.english.fragment;

import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.fragment.app.Fragment;

import com.google.firebase.auth.FirebaseAuth;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.CustomAdapter;
import com.brimelio.english.Adapter.TourAdapter;
import com.brimelio.english.Adapter.VehicleAdapter;
import com.brimelio.english.CustomerSupportActivity;
import com.brimelio.english.HybridPageActivity;
import com.brimelio.english.LoginActivity;
import com.brimelio.english.Model.Datum;
import com.brimelio.english.Model.LikedModel;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.RowItem;
import com.brimelio.english.Model.ToursModel;
import com.brimelio.english.Model.currencyModel.CurrencyModel;
import com.brimelio.english.Model.searchForVehicle.Airport;
import com.brimelio.english.Model.searchForVehicle.VehicleModel;
import com.brimelio.english.PriceDisplayActivity;
import com.brimelio.english.PriceRangeActivity;
import com.brimelio.english.R;
import com.brimelio.english.Session.AppDialogs;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SortByPopularityActivity;
import com.brimelio.english.TourDetailActivity3;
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

public class TourPackageFragment extends Fragment implements SearchView.OnQueryTextListener, TourAdapter.TourListener, FeelingInterface, UpdateFilterInterface, VehicleAdapter.TourListener {

    /**
     * Opens the popup menu that sets searchFor and swaps which list or panel is visible.
     */
    private ImageView dropdown;
    public ImageView llFilter;
    /**
     * list shows tours; listVehicle shows the airports returned by a vehicle search.
     */
    private ListView list, listVehicle;
    /**
     * Panels shown in place of both lists while the mode is Hotel or Vehicle and the query is
     * empty.
     */
    private LinearLayout llHotel, llVehicle;
    /**
     * Hidden once any reply to getToursList1 arrives; a failed request leaves it as it is.
     */
    public LinearLayout progressView;
    public List<RowItem> rowItems;
    /**
     * Built from the price_type and sort_type pairs in onCreateView; getDataCurrency appends
     * further rows to rowItemsPrice.
     */
    private ArrayList<RowItem> rowItemsPrice, rowItemsSort;
    public static final String[] titles;
    public static final String[] price_type;
    public static final String[] price_type_value;
    public static final String[] sort_type;
    public static final String[] sort_value;
    public static final String[] valueSpinner;
    public static final Integer[] images;
    public Spinner spinner;
    /**
     * Created in onCreate and again in onCreateView, both times over the same arraylist, so rows
     * added to either instance live in one list.
     */
    private TourAdapter adapter;
    private VehicleAdapter adapterVehicle;
    private ImageView ivSearch, llSort;
    public ImageView ivRemove, llCurrency;
    private SearchView searchView;
    private TextView txtNoRecord;
    /**
     * Current mode: "Tour Package", "Hotel" or "Vehicle", set by showPopup and compared
     * case-insensitively in onQueryTextChange.
     */
    private String searchFor;
    /**
     * Backing list of the tour adapter; onCreate seeds it from the tours stored in preferences.
     */
    public ArrayList<Datum> arraylist = new ArrayList<Datum>();
    public ArrayList<Airport> arraylistAirport = new ArrayList<Airport>();
    /**
     * Range value from the spinner that is sent with every text search; empty while the prompt row
     * is selected.
     */
    public String range = "";
    /**
     * Last non-empty query; reset to "" when the search box is cleared, so spinner changes know
     * whether to search or reload.
     */
    public String searchText = "";
    /**
     * Last code worked out by feelinType or applyFilter, for example "htl", "usd" or "0-500".
     */
    public String selectRange = "";
    private SharedPrefrences prefrences;
    private AppDialogs appDialogs;
    public LinearLayout llComplete;
    private CardView LinearTravSupport;
    private LinearLayout llAsk;

    /**
     * Position last chosen on the sort or currency screen; sent back to PriceDisplayActivity as
     * the "position" extra, and reset to 0 when the reported tab is above 3.
     */
    private int mPosition = 0;

    static {
        // titles and valueSpinner are parallel: the label at index i maps to the range at index i,
        // so position 2, "$500 - $1000", sends "500-1000". Index 0 is the prompt and maps to "".
        titles = new String[]{"Please select price range", "$0 - $500", "$500 - $1000", "$1k - $5k", "$5k+"};
        valueSpinner = new String[]{"", "0-500", "500-1000", "1000-5000", "5000-1000000"};
        // Parallel like the range arrays: "Australian Dollar" at index 3 pairs with "aud". Index 0
        // is the prompt with an empty value.
        price_type = new String[]{"Please select currency", "US Dollar","Renminbi Chinese Yuan","Australian Dollar"};
        price_type_value = new String[]{"", "usd","rmb","aud"};
        // Seven parallel entries; the display text keeps the "Kind:direction" shape that
        // feelinType splits on ":".
        sort_type = new String[]{"Please select sort by tour", "Popularity:high to low", "Popularity:low to high", "Price:low to high", "Price:high to low", "Duration:short to long", "Duration:long to short"};
        sort_value = new String[]{"", "Popularity:htl", "Popularity:lth", "Price:lth", "Price:htl", "Duration:lth","Duration:htl"};
        images = new Integer[]{R.drawable.ic_clone, R.drawable.ic_clone, R.drawable.ic_clone, R.drawable.ic_clone};
    }

    public Boolean showProgress = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefrences = new SharedPrefrences(getActivity());
        adapter = new TourAdapter(getActivity(), arraylist);

        // Stored tours are added before the network request, so the list has rows at once;
        // getToursList1 then hands the server's tours to adapter.addAll.
        if (prefrences.getToursData() != null && prefrences.getToursData().size() > 0) {
            arraylist.addAll(prefrences.getToursData());
        }
        getToursList1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Fragment","TourPackageFragment onCreateView");
        View view = inflater.inflate(R.layout.fragment_package, container, false);
        // Each new view starts in tour mode; only showPopup changes it.
        searchFor = "Tour Package";
        dropdown = (ImageView) view.findViewById(R.id.dropdown);
        searchView = (SearchView) view.findViewById(R.id.simpleSearchView);
        llVehicle = (LinearLayout) view.findViewById(R.id.ll_vehicle);
        llHotel = (LinearLayout) view.findViewById(R.id.ll_hotel);
        ivSearch = (ImageView) view.findViewById(R.id.search);
        ivRemove = (ImageView) view.findViewById(R.id.iv_remove);
        txtNoRecord = (TextView) view.findViewById(R.id.no_record);
        llFilter = (ImageView) view.findViewById(R.id.iv_filter);
        llCurrency = (ImageView) view.findViewById(R.id.iv_currency);
        llSort = (ImageView) view.findViewById(R.id.iv_sort);
        LinearTravSupport = (CardView) view.findViewById(R.id.LinearTravSupport);
        LinearTravSupport.setVisibility(View.GONE);
        llAsk = (LinearLayout) view.findViewById(R.id.ll_ask);
        appDialogs = new AppDialogs(getActivity());
        // Makes this fragment the target for choices made on the sort, currency and filter
        // screens; it runs every time the view is created.
        Session.mSetFeelingInterfaceInterface(this);
        Session.mSetUpdateFilterInterface(this);
        // The remove icon is shown only after a sort, currency or filter choice. Tapping it hides
        // the icon and reloads the user's full tour list.
        ivRemove.setVisibility(View.GONE);
        ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivRemove.setVisibility(View.GONE);
                getToursList1();
            }
        });


        list = (ListView) view.findViewById(R.id.listview);
        progressView = (LinearLayout) view.findViewById(R.id.progressView);
        listVehicle = (ListView) view.findViewById(R.id.listview_vehicle);
        rowItems = new ArrayList<RowItem>();
        rowItemsPrice = new ArrayList<RowItem>();
        rowItemsSort = new ArrayList<RowItem>();
        // Rows are built index by index from the parallel arrays, and the spinner listener maps
        // the selected position straight back to valueSpinner[position], so the two arrays must
        // stay the same length and order.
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
        spinner = (Spinner) view.findViewById(R.id.spinner);
        // This local variable has the same name as the field and shadows it; the spinner gets the
        // CustomAdapter, and the field is set below through this.adapter.
        CustomAdapter adapter = new CustomAdapter(getActivity(),
                R.layout.listitems_layout, R.id.title, rowItems);
        spinner.setAdapter(adapter);

        // A new TourAdapter over the same arraylist replaces the one made in onCreate, so the
        // stored rows and any tours already added are in the list that gets bound.
        this.adapter = new TourAdapter(getActivity(), arraylist);
        adapterVehicle = new VehicleAdapter(getActivity(), arraylistAirport);
        list.setAdapter(this.adapter);
        listVehicle.setAdapter(adapterVehicle);

        // Vehicle row taps reach onClickVehicle; tour row actions reach onClick, onClickReport and
        // likedTour.
        adapterVehicle.addListenerVehicle(this);
        searchView.setOnQueryTextListener(this);
        this.adapter.addListener(this);

        // hide the magnifier icon of the search view
        int id = getResources().getIdentifier("android:id/search_mag_icon", null, null);
        @SuppressLint("RestrictedApi") ImageView icon = (ImageView) searchView.findViewById(id);
        icon.setLayoutParams(new LinearLayout.LayoutParams(0, 0));

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The sort screen's choice comes back through feelinType.
        llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), SortByPopularityActivity.class));
            }
        });
        LinearTravSupport.setOnClickListener(v -> startActivity(new Intent(getActivity(), CustomerSupportActivity.class)));
        llCurrency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored position travels as a String extra, for example "2".
                Intent intent = new Intent(getActivity(), PriceDisplayActivity.class);
                intent.putExtra("position", mPosition + "");
                startActivity(intent);
            }
        });
        llFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PriceRangeActivity.class);
                startActivity(intent);
            }
        });

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // The selected row's text is compared with the prompt title. Any other row sets
                // range from valueSpinner, so position 3 searches with "1000-5000". For the prompt
                // row, range is cleared; an empty query reloads the full list, and a non-empty one
                // searches with no range.
                if (!parentView.getItemAtPosition(position).toString().equals("Please select price range")) {
                    range = valueSpinner[position];
                    getToursList(searchText, range);
                } else {
                    range = "";
                    if (searchText == null) {
                        getToursList1();
                    } else if (searchText != null && searchText.length() == 0) {
                        getToursList1();
                    } else {
                        getToursList(searchText, range);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });

        dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });
        return view;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Clearing the box resets searchText. In tour mode the list stays as it is; in hotel or
        // vehicle mode both lists and the no-record text are hidden, and the mode's panel is
        // shown.
        if (newText.length() == 0) {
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
            // Each keystroke sends a tour search with the current range and makes the tour list
            // visible, whatever the mode. In vehicle mode a vehicle search is sent as well, and a
            // reply with airports hides the tour list again.
            searchText = newText;
            getToursList(searchText, range);
            list.setVisibility(View.VISIBLE);
            if (searchFor.equalsIgnoreCase("Vehicle")) {
                getVehicleList(searchText);
            }
        }
        // The raw text, including an empty string, is also passed to the adapter's own filter
        // after the request has been sent.
        adapter.filter(newText);
        return false;
    }

    public void showPopup(View v) {
        // Menu items are matched by their title text, ignoring case; a title other than the three
        // modes changes nothing. Only tour mode shows the tour list; vehicle mode waits for a
        // query before listVehicle appears.
        PopupMenu popup = new PopupMenu(getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                String value = item.getTitle().toString();
                if (value.equalsIgnoreCase("Tour Package")) {
                    searchFor = "Tour Package";
                    searchView.setQueryHint("Search for a Tour");
                    llVehicle.setVisibility(View.GONE);
                    llHotel.setVisibility(View.GONE);
                    list.setVisibility(View.VISIBLE);
                    listVehicle.setVisibility(View.GONE);
                } else if (value.equalsIgnoreCase("Hotel")) {
                    llVehicle.setVisibility(View.GONE);
                    llHotel.setVisibility(View.VISIBLE);
                    list.setVisibility(View.GONE);
                    listVehicle.setVisibility(View.GONE);
                    searchFor = "Hotel";
                    searchView.setQueryHint("Search for a Hotel");
                } else if (value.equalsIgnoreCase("Vehicle")) {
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
        popup.show();
    }

    private void getToursDaysList(String destination, String days) {
        // applyFilter passes the price range code as the second argument and an empty string as
        // the third; replies follow the shared tour handling described below.
        APIClient.getClient(getActivity()).create(ApiInterface.class).getToursByDays(destination, days, "")
                .enqueue(new Callback<ToursModel>() {
                    @Override
                    public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                        if (response.isSuccessful()) {
                            // Tour responses are handled the same way in every request below. A
                            // success with an empty list leaves the current list as it is. A
                            // non-success clears the list and shows the no-record text. A failed
                            // search or sort does the same and says so; other failures change
                            // nothing on screen. On success the body is read without a null check.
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

    private void getToursList1() {
        if (showProgress) {
        }
        // This needs a stored user; without one nothing is fetched. The other requests that send
        // username and token dereference getUserData() directly.
        if (prefrences.getUserData() == null) {
            return;
        }
        // On a reply with tours, the adapter gets them and they are also saved to preferences, so
        // the next onCreate starts from this list.
        APIClient.getClient(getActivity()).create(ApiInterface.class).getTourList(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken())
                .enqueue(new Callback<ToursModel>() {
                    @Override
                    public void onResponse(Call<ToursModel> call, Response<ToursModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getData().size() > 0) {
                                adapter.addAll(response.body().getData());
                                prefrences.setToursData(response.body().getData());
                            }

                        }
                        progressView.setVisibility(View.GONE);

                    }

                    @Override
                    public void onFailure(Call<ToursModel> call, Throwable t) {

                    }
                });
    }

    private void getToursList(String searchtext, String range) {
        // The query and range can each be empty; with the prompt row selected and text typed, only
        // the text narrows the search.
        Log.e("FilterTourRequestSam", searchtext + " range: " + range);
        APIClient.getClient(getActivity()).create(ApiInterface.class).getToursRequest(searchtext, range)
                .enqueue(new Callback<ToursModel>() {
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
     * A failed search or sort request clears the list, so the earlier results are not shown as if
     * they matched, and tells the user.
     */
    private void showToursLoadFailed() {
        txtNoRecord.setVisibility(View.VISIBLE);
        adapter.clearAll();
        if (getActivity() != null) {
            Toast.makeText(getActivity(), "Unable to load tours, please try again", Toast.LENGTH_SHORT).show();
        }
    }

    private void getVehicleList(String searchtext) {
        // Unlike the tour requests, a null body or an empty airport list also clears the vehicle
        // adapter and shows the no-record text. A failure leaves the screen unchanged.
        APIClient.getClient(getActivity()).create(ApiInterface.class).getVehicleList(searchtext)
                .enqueue(new Callback<VehicleModel>() {
                    @Override
                    public void onResponse(Call<VehicleModel> call, Response<VehicleModel> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getAirports().size() > 0) {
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

    @Override
    public void onClick(Datum data) {
        // The tapped tour is handed over through the TourDetailController instance; the Intent
        // itself carries no extras.
        TourDetailController.get().setDataa(data);
        Intent i = new Intent(getActivity(), TourDetailActivity3.class);
        startActivity(i);
    }

    @Override
    public void onClickReport(Datum data) {
        // Without a stored user the login screen opens, and CLEAR_TASK together with NEW_TASK
        // removes the current task's activities.
        if (prefrences.getUserData() != null) {
            showReport(getActivity(), data.getPostId());
        } else {
            Intent i = new Intent(getActivity(), LoginActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
        }
    }

    public void showReport(Context context, String tourId) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Report Tour");
        builder.setMessage("Are you want to report this tour?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                Dialog dialog1 = new Dialog(getActivity());
                View dialogView = getLayoutInflater().inflate(R.layout.dialog_report, null);

                EditText editTextFeedback = (EditText) dialogView.findViewById(R.id.et_feedback);
                ImageView imgcross = (ImageView) dialogView.findViewById(R.id.iv_cross);
                Button sendReqButton = (Button) dialogView.findViewById(R.id.sendReqButton);

                imgcross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });

                sendReqButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(editTextFeedback.getText().toString().trim())) {
                            editTextFeedback.setError("Comments are required");
                        } else {
                            dialog1.dismiss();
                            reportTour(tourId,
                                    editTextFeedback.getText().toString().trim());
                        }
                    }
                });


                dialog1.setCanceledOnTouchOutside(false);
                // requestWindowFeature must be called before setContentView, or Android throws;
                // the transparent background lets the layout's own shape show.
                dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog1.setContentView(dialogView);
                dialog1.show();
            }
        });

        builder.setNegativeButton("NO", null);
        builder.show();

    }

    private void reportTour(String tourId, String comment) {
        // The progress dialog stays until a reply or a failure arrives. A success shows the
        // server's message. A non-success with a body shows its message as an error, and one
        // without a body is treated as an expired session.
        appDialogs.showProgressDialog();
        APIClient.getClient(getActivity()).create(ApiInterface.class).updateReortAsPerTour(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(),
                tourId,
                comment)
                .enqueue(new Callback<ReportModel>() {
                    @Override
                    public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                        appDialogs.hideProgressDialog();
                        if (response.isSuccessful()) {
                            appDialogs.setSuccessToast(response.body().getMsg());
                        } else if (response.body() != null) {
                            appDialogs.setErrorToast(response.body().getMsg());
                        } else {
                            // In the expired-session case, the user is signed out of Firebase, the
                            // stored user is cleared, and the login screen replaces this activity.
                            appDialogs.hideProgressDialog();
                            FirebaseAuth.getInstance().signOut();
                            prefrences.setUserData(null);
                            Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<ReportModel> call, Throwable t) {
                        // A network failure only shows a message. Any other failure is handled
                        // the same way as an expired session.
                        appDialogs.hideProgressDialog();
                        if (t instanceof IOException) {
                            Toast.makeText(getActivity(), "Network error, please try again", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        FirebaseAuth.getInstance().signOut();
                        prefrences.setUserData(null);
                        Toast.makeText(getActivity(), "Session Expired !", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void feelinType(String feelingType, int position, int tab) {

        // A tab value above 3 resets the remembered position to 0; any other tab keeps the chosen
        // position.
        if (tab > 3) {
            mPosition = 0;
        } else {
            mPosition = position;
        }
        ivRemove.setVisibility(View.VISIBLE);

        // Currency names contain no ":", so value[0] is the whole name and falls through to the
        // currency branch.
        String[] value = feelingType.split(":");
        if (value[0].equalsIgnoreCase("Popularity")) {
            if (value[1].equalsIgnoreCase("high to low")) {
                selectRange = "htl";
            } else {
                selectRange = "lth";
            }
            getToursByPopularity(selectRange);
        } else if (value[0].equalsIgnoreCase("Price")) {
            if (value[1].equalsIgnoreCase("high to low")) {
                selectRange = "htl";
            } else {
                selectRange = "lth";
            }
            getToursByPrice(selectRange);
        } else if (value[0].equalsIgnoreCase("Duration")) {
            if (value[1].equalsIgnoreCase("short to long")) {
                selectRange = "lth";
            } else {
                selectRange = "htl";
            }
            getToursByDuration(selectRange);

        } else {
            // Text other than the first two names is sent as "aud".
            if (feelingType.equalsIgnoreCase("US Dollar")) {
                selectRange = "usd";
            } else if (feelingType.equalsIgnoreCase("Renminbi Chinese Yuan")) {
                selectRange = "rmb";
            } else {
                selectRange = "aud";
            }
            getToursByCurrency(selectRange);
        }

    }

    private void getToursByPopularity(String type) {
        // Sends the stored username, token and the "htl" or "lth" code; a failure clears the list
        // through showToursLoadFailed.
        Log.e("TourRequestSam", type);
        APIClient.getClient(getActivity()).create(ApiInterface.class).getToursByPopularity(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), type)
                .enqueue(new Callback<ToursModel>() {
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

    @Override
    public void applyFilter(String destination, String priceRangeLabel) {
        ivRemove.setVisibility(View.VISIBLE);
        if (priceRangeLabel.equalsIgnoreCase("$0 - $500")) {
            selectRange = "0-500";
        } else if (priceRangeLabel.equalsIgnoreCase("$500 - $1000")) {
            selectRange = "500-1000";
        } else if (priceRangeLabel.equalsIgnoreCase("$1k - $5k")) {
            selectRange = "1000-5000";
        } else if (priceRangeLabel.equalsIgnoreCase("$5k+")) {
            selectRange = "5000-1000000";
        }

        getToursDaysList(destination, selectRange);

    }

    private void getToursByPrice(String type) {
        // Same pattern as the popularity request, with the price code "htl" or "lth".
        APIClient.getClient(getActivity()).create(ApiInterface.class).getToursByPrice(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), type)
                .enqueue(new Callback<ToursModel>() {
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

    private void getToursByDuration(String type) {
        Log.e("TourDurationApi", "getToursByDuration: " + prefrences.getUserData().getUsername());
        Log.e("TourDurationApi", "getToursByDuration: " + type);
        // The fourth argument is always an empty string; the code is "lth" for short to long and
        // "htl" otherwise.
        APIClient.getClient(getActivity()).create(ApiInterface.class).getToursDuration(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), type, "")
                .enqueue(new Callback<ToursModel>() {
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

    @Override
    public void onClickVehicle(Airport airport) {
        Calendar c = Calendar.getInstance();
        System.out.println("Current time => " + c.getTime());
        // Pickup and return use today's date in yyyy-MM-dd form at 08:00, for example
        // pickupDateTime=<today>T08:00. The address goes to HybridPageActivity in the "url" extra.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        String formattedDate = df.format(c.getTime());
        StringBuilder builder = new StringBuilder();
        builder.append("https://www.tours-app.example/car/car-hire/?clientID=CLIENT_ID&pickupID=")
                .append(airport.getId())
                .append("&device=app")
                .append("&pickupName=")
                .append(Uri.encode(airport.getLatinFullName()))
                .append("&returnID=")
                .append(airport.getId())
                .append("&returnName=")
                .append(Uri.encode(airport.getLatinFullName()))
                .append("&pickupDateTime=")
                .append(formattedDate)
                .append("T")
                .append("08:00&returnDateTime=")
                .append(formattedDate)
                .append("T")
                .append("08:00#/vehicles");
        Intent intent = new Intent(getActivity(), HybridPageActivity.class);
        intent.putExtra("url", builder.toString());
        startActivity(intent);
    }

    public void getDataCurrency(){
        // Each successful reply with currency data appends four rows: the prompt and the three
        // currencies carrying the server's values. These come after the rows built in
        // onCreateView, so every call makes rowItemsPrice longer.
        APIClient.getClient(getActivity()).create(ApiInterface.class).getCurrncyList()
                .enqueue(new Callback<CurrencyModel>() {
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

    private void getToursByCurrency(String type) {
        // Sends the currency code, for example "rmb". A failure leaves the current list on screen.
        APIClient.getClient(getActivity()).create(ApiInterface.class).convertCurrency(type)
                .enqueue(new Callback<ToursModel>() {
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

    @Override
    public void likedTour(int status, String tourId) {
        prefrences.setToursData(adapter.getTourList());
        appDialogs.showProgressDialog();
        Log.d("LikeTourApi", "likedTour: " + status + " ==> " + tourId +
                " => " + prefrences.getUserData().getUsername());
        APIClient.getClient(getActivity()).create(ApiInterface.class).likedTours(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), tourId, status + "")
                .enqueue(new Callback<LikedModel>() {
                    @Override
                    public void onResponse(Call<LikedModel> call, Response<LikedModel> response) {
                        // The progress dialog is hidden as soon as any reply arrives, or when the
                        // request fails.
                        appDialogs.hideProgressDialog();
                        if(response.isSuccessful()){
                            Log.d("liked_msg", "onResponse: "+ response.body().toString());
                            // A toast appears only when the reply carries a non-empty message;
                            // other successes show nothing.
                            if(!TextUtils.isEmpty(response.body().getMsg())) {
                            Log.d("liked_msg", "msg: "+ response.body().getMsg());
                            Toast.makeText(getActivity(), "" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LikedModel> call, Throwable t) {
                        appDialogs.hideProgressDialog();
                    }

                });
    }

}
