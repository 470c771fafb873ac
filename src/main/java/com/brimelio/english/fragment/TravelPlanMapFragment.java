/*
 * Runs a travel map screen. View creation binds the layout and a plan bottom sheet and asks for
 * the map. onMapReady then installs marker routing and starts a location client, whose fixes are
 * cached for routing and distance requests. Retrofit callbacks for friends' plans, nearby plans
 * and users, friends' positions and case reports add markers whose titles pack the plan fields
 * between fixed tags, and a marker click splits that title into the selected* fields read by the
 * popups, share text and detail screen. GoogleMap holds one marker-click listener, so whichever
 * builder installed one last decides how every marker reacts. A search field, a four-value
 * searchType and one shared ListPopupWindow drive the location, friend, market and demographic
 * searches, whose responses fill the bottom panel and its charts.
 */
package com.brimelio.english.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.brimelio.english.Adapter.FindPotentialViewDetailsAdapter;
import com.brimelio.english.Adapter.FriendsLocationListAdapter;
import com.brimelio.english.Adapter.MarketInsightLocationAttachmentAdapter;
import com.brimelio.english.Model.CovidCaseResponse.CovidListModel;
import com.brimelio.english.Model.CurrentLocationListData;
import com.brimelio.english.Model.DataListPotentialView;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsCurrentLocationModel;
import com.brimelio.english.Model.FriendsPlanResponse;
import com.brimelio.english.Model.PhotosVideoAttachmentsItems;
import com.brimelio.english.Model.SugeestionTravPlanLocationTag;
import com.brimelio.english.Model.TravPlanResponse;
import com.brimelio.english.Model.User;
import com.brimelio.english.R;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.utils.GetLocationInterface;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import android.graphics.drawable.BitmapDrawable;
import com.github.mikephil.charting.data.BarData;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.PopupSliderAdapter;
import com.brimelio.english.Model.profile.ProfileModel;
import com.brimelio.english.TravPlanDetailActivity;
import com.tbruyelle.rxpermissions2.Permission;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import appcontext.AppContextProvider;
import android.net.Uri;
import android.provider.MediaStore;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.brimelio.english.Model.NewTravPlanFriendsLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.brimelio.english.Model.NewTravPlanPotentialViewLocation;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import androidx.core.content.ContextCompat;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.brimelio.english.Model.CovidCaseResponse.CovidCaseResponse;
import com.brimelio.english.Model.FriendListResponseModel;
import com.brimelio.english.Model.FriendsLocationResponse.FriendsLocationResponse;
import com.brimelio.english.Model.MyNewPlanResponse;
import com.brimelio.english.Model.MyPlanResponse;
import com.brimelio.english.MyTimelineActivityNative;
import okhttp3.ResponseBody;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brimelio.english.AllPlansActivity;
import com.brimelio.english.HashTagDetailsActivity;
import com.brimelio.english.LocationAccessforTravelActivity;
import com.brimelio.english.MakePlanActivity;
import com.brimelio.english.Model.MakePlanResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.MyPlanActivity;
import com.brimelio.english.PostActivity;
import com.brimelio.english.SelectDate;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.utils.Session;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import billing.Utils;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import com.brimelio.english.Model.SearchHashTagModel;
import java.util.Locale;
import androidx.annotation.NonNull;
import com.google.android.gms.common.ConnectionResult;
import com.brimelio.english.LocationSettingsActivity;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This fragment is itself the map, location, API-client, people-request and adapter-button
 * callback, so it must stay attached while any of those can call back.
 *
 * Map fragment that shows plan markers, fills a popup from the selected marker and opens plan
 * details. It also serves as location, map and adapter click callback.
 *
 * Map fragment whose bottom sheet shows one panel at a time: friends at a location, market insight
 * for a town, or potential-view details. Each request callback sets every panel's visibility
 * explicitly, so the last response to arrive decides what is shown.
 *
 * Map screen that shows friends' plans, nearby plans and users, friends' current locations, and
 * case counts as markers on one GoogleMap, and fetches driving time to a chosen point.
 *
 * Map screen for travel plans. It receives the GoogleMap through onMapReady, location updates,
 * Google API client connection results, requests from PeopleFragment, and row clicks from the
 * friends, market insight and potential-details adapters. Its state lives in public fields, and
 * TravelPlanMapClickListener is handed `this`, so renaming or retyping a field can affect that
 * listener class as well.
 *
 * Map screen that follows the device location, shows plan, friend and Covid markers, and offers
 * one shared search popup whose click handling depends on searchType.
 */
public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener, PeopleFragment.TravPlanFragmentRequestCallback, FriendsLocationListAdapter.OnButtonClicklistener, MarketInsightLocationAttachmentAdapter.OnButtonClicklistener, FindPotentialViewDetailsAdapter.OnButtonClicklistener {

    private static final String SET_LABEL = "";
    /**
     * Axis labels for the occupation chart, indexed by bar x. The array is static and not final,
     * and each demographic response with professions replaces it with the returned names. The
     * defaults show only before such a response, and the value is shared by every instance of this
     * fragment.
     */
    private static String[] Occupation_Diff_Val = new String[]{"Developer","Video Editor"};
    /**
     * Labels for both age charts. Index i labels the bar that createChartData and
     * createChartSingleData place at x = i, so index 0 is the 65+ bucket and index 5 is 25-34.
     * Reordering this array without reordering those if-chains puts the wrong label on each bar.
     */
    private static final String[] Age_Diff_Val = {"65+", "55-64", "45-54", "35-44", "18-24","25-34"};
    private HorizontalBarChart chart_view_Age_diffrence,chart_view_occupation_diffrence;
    /**
     * Number of age buckets, and so the number of bars in each age chart. It must equal the length
     * of Age_Diff_Val, because the axis formatter uses each bar's x as an index into that array.
     */
    private static final int MAX_X_VALUE = 6;
    /**
     * Bar count of the occupation chart, matching the two slots of Occupation_Diff_Val.
     */
    private static final int Occupation_VAL_MAX = 2;
    public PieChart Pie_chart1;

    public LinearLayout Locationtracker_layout,popupMsg,makePlan,view_demographichs_view;
    public RelativeLayout view_push_up_down;
    public TextView familytracker,friendstracker,anyonetracker,friendsfamilytracker, locationmapper,friendsmapper;
    public ImageView locationdropdown,mapdropdown,mapsearch;
    public RelativeLayout popup_share_view_invite;


    public TextView tvDate, tvJoin,tvNotes, myPlanDate, tvlocation, myPlanTv, locationTv, givenname, title, description, notes, tvGiven, tvMutual, demographicmapView, marketmapView, tv_date;
    public CircleImageView myPlanImg;
    public Button reset_skip_btn;
    public LinearLayout create_post_view_all;
    public LinearLayout searchdropdown;
    public RelativeLayout buttonShare, popup_share,joinBtn,button_start,button_start_plandetails;
    public LinearLayout layoutPlanDetails, location_view, ll_friends_view, ll_market_insight_view, twoButtonsView, allPlansView, current_location, myPlans, friendsPlan, allPlansButton,date_layout,hashtags_market_inslight_view,locationtrackerdropdown;
    /**
     * Fields of the marker clicked last, cut out of its title by setData,
     * setDataForFriendsLocationClick or setDataForMyPlans. They persist between clicks, so a
     * parser that fills fewer of them leaves the others from the previous marker. The share
     * buttons, the title click and openFriendsDetailPage read them.
     */
    private String selectedName, selectedLocation, givenTitle, selectedImage, selectedGivenName, selectedPlans, selectedMutual, selectedPlanID, selectedUrl, selectedNotes, selectedUserID, selectedDays, selectedStartdatee;
    public ImageView clossButton, img1_cancel_lll, close_popup,mapsearch_cancel_txt,mapView_Search_back,closeDetails,closeNavigation;
    public Toast toast;

    /**
     * Latitude and longitude of the last fix, updated on every location callback and sent as the
     * origin of the potential-view request. Both are 0 until the first update arrives.
     */
    public double lattiview, longiview;
    /**
     * Snippet of the marker whose travel time was fetched last; getTime writes it only after a
     * route has been parsed.
     */
    public String addressToShow = "";

    /**
     * result_email_first keeps the first address the invite watcher accepted, and once it is set
     * the watcher switches to its shorter rule. userStatus is the marital status from
     * getProfileDetails and picks which invite API the send button calls.
     */
    public String result_email_first = "",userStatus = "";
    public LinearLayout view_back_ground_colr;

    /**
     * Check for the first invite address: a dotted local part, an @, domain labels, and a final
     * label of at least three letters. A two-letter ending such as .io fails here, though the send
     * button's own check accepts it.
     */
    public String email_pattern_result = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{3,})$";

    /**
     * Plans currently drawn as friend-plan markers. getData and nearbyPlans both clear and refill
     * this list, and nearbyPlans checks whether it is empty before dropping the red empty-area
     * marker.
     */
    public ArrayList<FriendsPlanResponse.K> arrayList = new ArrayList<>();

    public EditText mapsearchfield,email_send_via_travplan;
    public Switch trackerswitch;
    /**
     * searchviewnew_loc keeps the location text passed to the last demographic request, so the
     * back arrow can put it back into the field. city_view1 is the locality reverse-geocoded from
     * the last fix.
     */
    public String searchviewnew_loc = "", city_view1 = "";
    public ImageView closse;
    public Button sendEmail_btn;
    public View marketlight_click;
    public View demographic_click;
    public View location_click;
    public View friends_click;

    /**
     * Lets onLocationChanged centre the camera on the first fix only; later fixes leave the camera
     * where the user moved it.
     */
    public boolean isFirstTime = true;
    /**
     * Radius sent as text with the nearby-users request in getUserData.
     */
    public String miles = "5";
    public ArrayList<User> friendArrList = new ArrayList<>();
    /**
     * Friends' last known positions from getFriendsCurrentLocationData; searchFriend filters this
     * list by username.
     */
    public ArrayList<FriendsCurrentLocationModel> friendsCurrentLocationList = new ArrayList<>();
    /**
     * Cleared each time friends mode is chosen.
     */
    public ArrayList<FriendsCurrentLocationModel> searchFriendArrList = new ArrayList<FriendsCurrentLocationModel>();

    /**
     * Request code for the Places autocomplete screen started by getSelectedPlace.
     */
    public int PLACE_PICKER_REQUEST = 102;

    /**
     * Entries shown in the popup for the location, market and demographic searches. Popup
     * positions index straight into this list, so it must hold the same strings, in the same
     * order, as the adapter last handed to listPopupWindow.
     */
    public ArrayList<String> locationsArrList = new ArrayList<String>();
    /**
     * Parallel lists built by searchFriend: the names shown in the popup and the matching friend
     * records. They are filled in the same order, so a popup position selects the right record's
     * home town.
     */
    public ArrayList<String> friendsNameArrayList = new ArrayList<String>();
    public ArrayList<FriendsCurrentLocationModel> friendsNameTempList = new ArrayList<FriendsCurrentLocationModel>();

    /**
     * Case reports from the last successful getCovidCasesData call, each turned into one warning
     * marker.
     */
    public ArrayList<CovidListModel> covidDataList = new ArrayList<>();

    /**
     * Set by the all-plans button. The close button swaps the two-button panel back to the
     * all-plans panel only while this is true.
     */
    public Boolean isTwoButtonsViewOpen = false;
    public RecyclerView imagesRecycler,imagesRecycler2,recycler_view_potential_details;
    public FriendsLocationListAdapter friendsLocationListAdapter;

    /**
     * Text of the last popup entry picked. The back arrow re-runs the market insight request with
     * it.
     */
    public String selected;
    /**
     * Media kind passed to every PopupSliderAdapter built in this class.
     */
    public String type = "image";
    public String mode;

    /**
     * Media URLs for the plan popups. The marker builders and the plan-detail responses replace
     * this list, so it holds the media of whichever plan was touched last.
     */
    public ArrayList<String> imagesList = new ArrayList<>();
    public MarketInsightLocationAttachmentAdapter friendsMarketInslightLocationListAdapter;
    public ImageView imageCircle;
    public FindPotentialViewDetailsAdapter findPotentialViewDetailsAdapter;

    public LinearLayout invite_plan_view,bottom_view_details_listview;
    /**
     * Set by tourLocation, so the next onResume does not pull the camera back to the device and
     * away from the plan marker just added. onResume clears it after one use.
     */
    public boolean isPlanClicked = false;
    /**
     * Set once a date range comes back from SelectDate. From then on getData stops refreshing
     * friends' current positions; nothing in this class resets it.
     */
    public boolean isFromSelectDate = false;

    public RelativeLayout view_url_img_bg;
    public TextView text_travelTime;
    public TextView view_record_not_found;
    public TextView view_record_not_found_potential;
    public RecyclerView recycler_view_friends,recycler_view_marketing_insight;


    public ArrayList pieEntries;
    public PieDataSet pieDataSet;
    public PieData pieData;

    public TextView day1, month1, date1, day2, month2, date2,view_pic_chart_not_found;

    public ConstraintLayout layoutMapCovid;


    private HorizontalBarChart fragment_horizontalbarchart_chart_single;

    public TextView more_view_details;

    public LinearLayout more_view_potential_details;

    public TextView potential_view_details;

    /**
     * locationresult_for_demographic holds the town or location of the last market request, and
     * the hashtag and potential-view requests reuse it as their first argument. desination is the
     * last lat,lng text sent for routing.
     */
    public String avatar, count_check_parameter, desination, endDate, getCurrent_Date, latitude, longitude, locationresult_for_demographic;
    /**
     * First plan from the last friend-plan detail response in setData.
     */
    public TravPlanResponse.plan dataplanModel;
    /**
     * One popup shared by both spinner builders. Each call swaps in its own adapter and item
     * listener, so whichever method built it last decides what a tap does.
     */
    public ListPopupWindow listPopupWindow;
    public Marker mCurrLocationMarker;
    /**
     * Location client built in onMapReady once permission is granted; onDestroyView stops its
     * updates and disconnects it.
     */
    public GoogleApiClient mGoogleApiClient;
    /**
     * Last fix from onLocationChanged, or null before the first one. Routing, the current-location
     * button and the detail-screen extras all fall back or stop when it is null.
     */
    public Location mLastLocation;
    /**
     * Position of the last clicked plan marker, used as the routing destination and in the share
     * link. The value is boxed, so before any click it is null and string concatenation prints it
     * as null.
     */
    public Double mLatitude;
    public LocationRequest mLocationRequest;
    public Double mLongitude;
    /**
     * Set in onMapReady. The marker methods call into it directly; those without a catch would
     * fail on a call that came before the map was ready.
     */
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    /**
     * Parsed from count_check_parameter in prefs_mode. At 2 or more the invite panel stays hidden.
     */
    public int number_check_count;
    public String occupation_1_val, occupation_2_val, old_date, old_travplan_location_address, origin;
    public SharedPrefrences prefrences;
    public String sensor, startDate;
    /**
     * tag_2 to tag_6 show a count sentence, and each tag_N_hashtag shows its keyword. The matching
     * tag_N_result keeps the raw keyword, so a tap on the hashtag can start a demographic request
     * with it.
     */
    public TextView tag_0, tag_1, tag_2, tag_2_hashtag;
    public String tag_2_result;
    public TextView tag_3, tag_3_hashtag;
    public String tag_3_result;
    public TextView tag_4, tag_4_hashtag;
    public String tag_4_result;
    public TextView tag_5, tag_5_hashtag;
    public String tag_5_result;
    public TextView tag_6, tag_6_hashtag;
    public String tag_6_result;
    public TextView tag_7, tag_8, tag_9;
    public String token, user_name, userid, usersTotal;
    /**
     * Text flag sent with each join request and flipped between 0 and 1 on success. It is one
     * field for the whole fragment, not one per plan.
     */
    public String join_status = "0";
    /**
     * Plans from the last plan-detail request; setData reads the first entry.
     */
    public ArrayList<TravPlanResponse.plan> arrayListNotification = new ArrayList<>();
    /**
     * Lists handed to the three bottom-panel adapters in onCreateView. The response handlers clear
     * and refill these same objects and then call notifyDataSetChanged, rather than assigning new
     * lists.
     */
    public ArrayList<CurrentLocationListData> suggestionsFriendsList = new ArrayList<>();
    /**
     * Tag suggestions from the last suggestion search. setCustomSuggestionSpinner pairs each popup
     * position with the entry at the same index.
     */
    public ArrayList<SugeestionTravPlanLocationTag> suggestionLocationTagList = new ArrayList<>();
    public ArrayList<PhotosVideoAttachmentsItems> suggestionsMarketInsightList = new ArrayList<>();
    public ArrayList<DataListPotentialView> dataListPotentialViews = new ArrayList<>();

    /**
     * Chart inputs from the last demographic response. The age and single counts, and both
     * occupation counts when two professions come back, are stored ten times larger when under 10.
     * A raw 3 is plotted as 30, while 12 stays 12.
     */
    public int male_val =0,feamle_val = 0,occupation_1_count=0,occupation_2_count=0,age_25_34=0,age_18_24=0,age_35_44=0,age_45_54=0,age_55_64=0,age_65_above=0,
            single_25_34=0,single_18_24=0,single_35_44=0,single_45_54=0,single_55_64=0,single_65_above=0;

    /**
     * Suggestion type of the last market request, reused by the potential-details link and the
     * back arrow.
     */
    public String suggestion_type_view = "";
    /**
     * Audience size from the last demographic response, sent as text to PostActivity.
     */
    public int user_count_audience = 0;
    public JSONArray mArryResponse = new JSONArray();
    /**
     * Search mode as text: 0 friends, 1 locations, 2 market insight, 3 demographics. The text
     * watcher, the search icon and both popups branch on it. Each mode handler sets it before
     * writing the field text, so the watcher already sees the new mode.
     */
    public String searchType = "0";

    // Reacts to the search box according to the active search type
    public TextWatcher searchViewListener = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            // Runs after every change to the field, including setText calls made in this class.
            // The popup handlers detach this watcher around their own setText, so a picked entry
            // does not start another search.
            Log.e("searchType ", "=== " + searchType);
            // Location mode asks for place predictions on every change, even for a single
            // character or an empty field.
            if (searchType.equals("1")) {
                mapsearch_cancel_txt.setVisibility(View.VISIBLE);
                view_back_ground_colr.setBackgroundResource(R.color.white);
                searchByLocation(mapsearchfield.getText().toString());
            } else if (searchType.equals("2")) {
                // Market mode skips the Demographics label that updateResultDemographicLocationAPI
                // writes, and any text of one character. Choosing market mode writes Market
                // insight, which passes both tests and is sent as a suggestion query.
                if (!mapsearchfield.getText().toString().equals("Demographics")
                        && mapsearchfield.getText().toString().length() > 1) {
                    mapsearch_cancel_txt.setVisibility(View.VISIBLE);
                    view_back_ground_colr.setBackgroundResource(R.color.white);
                    searchByNearResturentLocation(mapsearchfield.getText().toString());
                }
            } else if (searchType.equals("3")) {
                if (mapsearchfield.getText().toString().length() > 1) {
                    mapsearch_cancel_txt.setVisibility(View.VISIBLE);
                    view_back_ground_colr.setBackgroundResource(R.color.white);
                    searchByNearResturentLocation(mapsearchfield.getText().toString());
                }
            } else {
                mapsearch_cancel_txt.setVisibility(View.VISIBLE);
                view_back_ground_colr.setBackgroundResource(R.color.white);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // Haversine distance between two points, in metres
    public static float GetDistanceFromCurrentPosition(double fromLat, double fromLong,
                                                       double toLat, double toLong) {
        // Haversine formula. a is the squared half-chord and c the central angle in radians.
        // Multiplying c by the radius in miles and then by 1609 metres per mile gives metres. For
        // two points one degree of latitude apart, c is about 0.017453 and the result is about
        // 111,171 m.
        double earthRadiusMiles = 3958.75;

        double dlong = Math.toRadians(toLong - fromLong);
        double dlat = Math.toRadians(toLat - fromLat);
        double a = Math.sin(dlat / 2.0D) * Math.sin(dlat / 2.0D)
                + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(toLat))
                * Math.sin(dlong / 2.0D) * Math.sin(dlong / 2.0D);
        double c = 2.0D * Math.atan2(Math.sqrt(a), Math.sqrt(1.0D - a));
        double rdistance = c * earthRadiusMiles * 1609;
        return new Float(rdistance);
    }

    private void configureChartSingleAppearance() {

        fragment_horizontalbarchart_chart_single.getDescription().setEnabled(false);

        // The formatter truncates the axis value to an index. Bars sit at x = 0 to 5, so each bar
        // gets the label at its own index in Age_Diff_Val.
        fragment_horizontalbarchart_chart_single.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                return Age_Diff_Val[val];
            }
        });
    }

    private BarData createChartSingleData() {

        ArrayList<BarEntry> values = new ArrayList<>();

        // Bar i takes the single-status count for the bucket that Age_Diff_Val[i] names. So x = 4
        // is 18-24 and x = 5 is 25-34, the reverse of their numeric order.
        for (int i = 0; i < MAX_X_VALUE; i++) {

            float x = i;
            float y =  0.0f;

            if(i==0)
            {
                y = single_65_above;
            }
            else if(i==1)
            {
                y = single_55_64;
            }
            else if(i==2)
            {
                y = single_45_54;
            }
            else if(i==3)
            {
                y = single_35_44;
            }
            else if(i==4)
            {
                y = single_18_24;
            }
            else if(i==5)
            {
                y = single_25_34;
            }
            values.add(new BarEntry(x, y));
        }

        // create a dataset
        IBarDataSet set1 = new BarDataSet(values, SET_LABEL );
        // Computes the set's minimum and maximum now, so the chart can scale its value axis from
        // them.
        set1.calcMinMax();
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);

        // create a data object with the datasets
        BarData data = new BarData(dataSets);
        return data;
    }

    private void configureChartAppearance() {

        chart_view_Age_diffrence.getDescription().setEnabled(false);

        // Same mapping as the single-status chart: the truncated x value picks the age label.
        chart_view_Age_diffrence.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                return Age_Diff_Val[val];
            }
        });
    }

    private void configureChartOccupationAppearance() {

        chart_view_occupation_diffrence.getDescription().setEnabled(false);

        // The labels are read from the static array, so a later demographic response also relabels
        // this chart. With a single profession, index 1 is an empty label.
        chart_view_occupation_diffrence.getXAxis().setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                return Occupation_Diff_Val[val];
            }
        });
    }

    private BarData createChartOccupationData() {

        ArrayList<BarEntry> values = new ArrayList<>();

        // Two bars, one per stored occupation count. When only one profession came back, the
        // second count is 0.
        for (int i = 0; i < Occupation_VAL_MAX; i++) {

            float x = i;
            float y =  0.0f;

            if(i==0)
            {
                y = occupation_1_count;
            }
            else if(i==1)
            {
                y = occupation_2_count;
            }

            values.add(new BarEntry(x, y));
        }

        // create a dataset
        IBarDataSet set1 = new BarDataSet(values, SET_LABEL );
        set1.calcMinMax();
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);

        // create a data object with the datasets
        BarData data = new BarData(dataSets);
        return data;
    }

    private BarData createChartData() {

        ArrayList<BarEntry> values = new ArrayList<>();

        // Same bucket order as the single-status chart, taken from the age_* counts.
        for (int i = 0; i < MAX_X_VALUE; i++) {

            float x = i;
            float y =  0.0f;

            if(i==0)
            {
                y = age_65_above;
            }
            else if(i==1)
            {
                y = age_55_64;
            }
            else if(i==2)
            {
                y = age_45_54;
            }
            else if(i==3)
            {
                y = age_35_44;
            }
            else if(i==4)
            {
                y = age_18_24;
            }
            else if(i==5)
            {
                y = age_25_34;
            }

            values.add(new BarEntry(x, y));
        }

        // create a dataset
        IBarDataSet set1 = new BarDataSet(values, SET_LABEL );
        set1.calcMinMax();
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);

        // create a data object with the datasets
        BarData data = new BarData(dataSets);
        return data;
    }

    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // The dialog cannot be dismissed by the back key or an outside tap. Yes opens the system
        // location settings, and No only closes it.
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                        dialog.cancel();
                    }
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    private Bitmap createUserBitmap(Bitmap bitmap) {
        Bitmap result = null;
        try {
            // Builds a 62 x 76 dp marker. The pin drawable fills the canvas, and when a bitmap is
            // given it is drawn through a shader into a 52 dp square, 5 dp from the top-left, with
            // 26 dp corners, which makes it a circle. At density 2 the result is 124 x 152 px.
            result = Bitmap.createBitmap(dp(62), dp(76), Bitmap.Config.ARGB_8888);
            result.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(result);
            Drawable drawable = getResources().getDrawable(R.drawable.live_pin);

            drawable.setBounds(0, 0, dp(62), dp(76));
            drawable.draw(canvas);

            Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            RectF bitmapRect = new RectF();
            canvas.save();

            if (bitmap != null) {
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                // The scale maps the bitmap's width onto 52 dp. A 40 px wide bitmap at density 2
                // gets 104 / 40 = 2.6. The translation is added before the scale, so the offset is
                // scaled along with the image.
                float scale = dp(52) / (float) bitmap.getWidth();
                matrix.postTranslate(dp(5), dp(5));
                matrix.postScale(scale, scale);
                roundPaint.setShader(shader);
                shader.setLocalMatrix(matrix);
                bitmapRect.set(dp(5), dp(5), dp(52 + 5), dp(52 + 5));
                canvas.drawRoundRect(bitmapRect, dp(26), dp(26), roundPaint);
            }

            canvas.restore();
            try {
                // Detaches the canvas from the result bitmap. A failure here is ignored because
                // the drawing is already done.
                canvas.setBitmap(null);
            } catch (Exception e) {}
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }



    private Bitmap createUserNotificationBitmap(Bitmap bitmap) {
        Bitmap result = null;

        try {
            // Same steps and sizes as createUserBitmap. onCreateView uses it for the visited-user
            // marker.
            result = Bitmap.createBitmap(dp(62), dp(76), Bitmap.Config.ARGB_8888);
            result.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(result);
            Drawable drawable = getResources().getDrawable(R.drawable.live_pin);

            drawable.setBounds(0, 0, dp(62), dp(76));
            drawable.draw(canvas);

            Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            RectF bitmapRect = new RectF();
            canvas.save();

            if (bitmap != null) {
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                float scale = dp(52) / (float) bitmap.getWidth();
                matrix.postTranslate(dp(5), dp(5));
                matrix.postScale(scale, scale);
                roundPaint.setShader(shader);
                shader.setLocalMatrix(matrix);
                bitmapRect.set(dp(5), dp(5), dp(52 + 5), dp(52 + 5));
                canvas.drawRoundRect(bitmapRect, dp(26), dp(26), roundPaint);
            }

            canvas.restore();
            try {
                canvas.setBitmap(null);
            } catch (Exception e) {}
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }

    private void getEntries() {
        // Rebuilds the pie entries from the stored counts, female first and male second. It must
        // run before pieDataSet is built from pieEntries.
        pieEntries = new ArrayList<>();

        pieEntries.add(new PieEntry(feamle_val, 0));

        pieEntries.add(new PieEntry(male_val, 1));

    }

    private void getProfileDetails() {
        // Fetches the profile only to keep its marital status in userStatus, which the invite send
        // button reads. A failed or unsuccessful call leaves userStatus as it was.
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<ProfileModel> call = apiService.getProfileDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken());
        call.enqueue(new Callback<ProfileModel>() {
            @Override
            public void onResponse(Call<ProfileModel> call, Response<ProfileModel> response) {
                try {
                    Log.e("Looking", "Test Log29 ProfileDetails");
                    if (response.isSuccessful()) {
                        userStatus = response.body().getMarital_status();
                    } else {
                        Log.e("Looking", "Test Log30 ProfileDetails");
                    }
                } catch (Exception e) {
                    Log.e("Looking", "Test Log31 ProfileDetails");
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ProfileModel> call, Throwable t) {
                Log.e("Looking", "Test Log32 ProfileDetails");
            }
        });
    }

    private void handlePermissionResult(Permission permissionResult) throws Exception {
        // A granted permission leads to statusCheck, which offers the GPS settings when GPS is
        // off. A denied permission does nothing.
        if (permissionResult.granted) {
            statusCheck();
        }
    }

    private void openFriendsDetailPage() {
        // Starts the plan detail screen from the selected* fields and the clicked marker position.
        // The device position is added when known, and 0 is sent for both coordinates otherwise.
        Intent intent = new Intent(getContext(), TravPlanDetailActivity.class);
        intent.putExtra("selectedName", selectedName);
        intent.putExtra("selectedUrl", selectedUrl);
        intent.putExtra("selectedPlanID", selectedPlanID);
        intent.putExtra("selectedPlans", selectedPlans);
        intent.putExtra("selectedLocation", selectedLocation);
        intent.putExtra("selectedMutual", selectedMutual);
        intent.putExtra("selectedUserID", selectedUserID);
        intent.putExtra("selectedDays", selectedDays);
        intent.putExtra("selectedStartdatee", selectedStartdatee);
        intent.putExtra("selectedLat", mLatitude);
        intent.putExtra("selectedLong", mLongitude);
        if (mLastLocation != null) {
            intent.putExtra("currentLat", mLastLocation.getLatitude());
            intent.putExtra("currentLong", mLastLocation.getLongitude());
        } else {
            intent.putExtra("currentLat", 0f);
            intent.putExtra("currentLong", 0f);
        }
        startActivity(intent);
    }

    private void prepareChartData(BarData data) {
        // notifyDataChanged and calcMinMax refresh the data's cached bounds before setData hands
        // the data to the chart. invalidate then redraws it.
        data.notifyDataChanged();
        data.calcMinMax();
        chart_view_Age_diffrence.setData(data);
        chart_view_Age_diffrence.invalidate();
    }

    private void prepareChartOccupationData(BarData data) {
        data.notifyDataChanged();
        data.calcMinMax();
        chart_view_occupation_diffrence.setData(data);
        chart_view_occupation_diffrence.invalidate();
    }

    private void prepareChartSingleData(BarData data) {
        data.notifyDataChanged();
        data.calcMinMax();
        fragment_horizontalbarchart_chart_single.setData(data);
        fragment_horizontalbarchart_chart_single.invalidate();
    }

    private void setData(Marker marker) {
        try {
            // Parses a title written by setMarker. Each field is the text between its label and
            // the next tag, so Name:A followed by aaa gives A. A title that lacks a label throws
            // at that split, and the outer catch ends the method there, leaving the later fields
            // and the views unchanged.
            selectedName = marker.getTitle().split("Name:")[1].split("aaa")[0];
            selectedLocation = marker.getTitle().split("Location:")[1].split("bbb")[0];
            selectedStartdatee = marker.getTitle().split("StartDate:")[1].split("ccc")[0];
            selectedMutual = marker.getTitle().split("Mutual:")[1].split("ddd")[0];
            selectedDays = marker.getTitle().split("Days:")[1].split("eee")[0];
            selectedUrl = marker.getTitle().split("URL:")[1].split("fff")[0];
            selectedUserID = marker.getTitle().split("UserID:")[1].split("ggg")[0];
            selectedGivenName = marker.getTitle().split("GivenName:")[1].split("hhh")[0];
            selectedNotes = marker.getTitle().split("Notes:")[1].split("iii")[0];
            selectedImage = marker.getTitle().split("Image:")[1].split("jjj")[0];
            // The plan ID is everything after the PlanID: label, so a title ending
            // FriendsPlanPlanID:42 gives 42.
            selectedPlanID = marker.getTitle().split("PlanID:")[1];

            // The detail request runs in the background while the panel is filled from the title
            // below. Its response later replaces imagesList and the image strip.
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<TravPlanResponse> call = apiService.get_friends_plan_notification(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(), selectedPlanID);
            call.enqueue(new Callback<TravPlanResponse>() {
                @Override
                public void onResponse(Call<TravPlanResponse> call, Response<TravPlanResponse> response) {
                    if (response.body() != null) {
                        Log.e("response", "" + response.body());
                        String message = response.body().getMsg().trim();
                        if (message.trim().equals("successfully")) {
                            if (response.body().getPlanArrayList() != null &&
                                    response.body().getPlanArrayList().size() > 0) {
                                arrayListNotification = response.body().getPlanArrayList();
                                // Only the first plan in the response feeds the panel's media
                                // strip.
                                dataplanModel = arrayListNotification.get(0);
                                Log.e("model_View_control", "" + dataplanModel.getCoordiantes());
                                imagesList = dataplanModel.getMedia_url();
                                if (imagesList.size() > 0) {
                                    imagesRecycler2.setVisibility(View.VISIBLE);
                                    imagesRecycler2.setAdapter(new PopupSliderAdapter(imagesList, getContext(), type));
                                } else {
                                    imagesRecycler2.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravPlanResponse> call, Throwable t) {
                    Toast.makeText(AppContextProvider.getAppContext(), "failure", Toast.LENGTH_LONG).show();
                }
            });

            // These views sit in the fragment layout, not in the bottom sheet.
            title.setText(selectedName);
            tvGiven.setText(selectedGivenName);
            tvNotes.setText(selectedNotes);
            tvlocation.setText(selectedLocation);
            tvDate.setText(selectedStartdatee);
            tvMutual.setText("Mutual Friends Joining : " + selectedMutual);


            try {
                // toString on a view's text never returns null, so the empty test alone sets each
                // view's visibility. tvMutual was just given a fixed prefix, so it stays visible.
                String notesDetails = notes.getText().toString();
                if ((notesDetails != null) && (!("").equalsIgnoreCase(notes.getText().toString()))) {
                    notes.setVisibility(View.VISIBLE);
                } else {
                    notes.setVisibility(View.GONE);
                }
                String geveneName = givenname.getText().toString();
                if ((geveneName != null) && (!("").equalsIgnoreCase(givenname.getText().toString()))) {
                    givenname.setVisibility(View.VISIBLE);
                } else {
                    givenname.setVisibility(View.GONE);
                }

                String mutual = tvMutual.getText().toString();
                if ((mutual != null) && (!("").equalsIgnoreCase(tvMutual.getText().toString()))) {
                    tvMutual.setVisibility(View.VISIBLE);
                } else {
                    tvMutual.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The plan's own image is used first, with the poster's avatar URL as the fallback.
            // Picasso shows the user placeholder while it loads.
            if (selectedImage == null || selectedImage.equalsIgnoreCase("")) {
                RequestCreator imageRequest = Picasso.get().load(selectedUrl);
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle);
            } else {
                RequestCreator imageRequest = Picasso.get().load(selectedImage);
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle);
            }
            Log.d("URL", selectedUrl);
        } catch (Exception e) {

        }

    }

    private void setDataForFriendsLocationClick(Marker marker) {
        try {
            // Parses the shorter title built by setMarkerForFriendsCurrentLocation, which has no
            // GivenName, Notes or Image sections. On such a title the plan ID comes out as
            // CurrentLocation and the start date as empty.
            selectedName = marker.getTitle().split("Name:")[1].split("aaa")[0];
            selectedLocation = marker.getTitle().split("Location:")[1].split("bbb")[0];
            selectedStartdatee = marker.getTitle().split("StartDate:")[1].split("ccc")[0];
            selectedMutual = marker.getTitle().split("Mutual:")[1].split("ddd")[0];
            selectedDays = marker.getTitle().split("Days:")[1].split("eee")[0];
            selectedUrl = marker.getTitle().split("URL:")[1].split("fff")[0];
            selectedUserID = marker.getTitle().split("UserID:")[1].split("ggg")[0];
            selectedPlanID = marker.getTitle().split("PlanID:")[1];

            // Nothing is written into these views here; only their visibility is set from the text
            // they already hold.
            try {
                String notesDetails = notes.getText().toString();
                if ((notesDetails != null) && (!("").equalsIgnoreCase(notes.getText().toString()))) {
                    notes.setVisibility(View.VISIBLE);
                } else {
                    notes.setVisibility(View.GONE);
                }
                String geveneName = givenname.getText().toString();
                if ((geveneName != null) && (!("").equalsIgnoreCase(givenname.getText().toString()))) {
                    givenname.setVisibility(View.VISIBLE);
                } else {
                    givenname.setVisibility(View.GONE);
                }

                String mutual = tvMutual.getText().toString();
                if ((mutual != null) && (!("").equalsIgnoreCase(tvMutual.getText().toString()))) {
                    tvMutual.setVisibility(View.VISIBLE);
                } else {
                    tvMutual.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Log.d("URL", selectedUrl);
            RequestCreator imageRequest = Picasso.get().load(selectedUrl);
            imageRequest.placeholder(R.drawable.user);
            imageRequest.into(imageCircle);
        } catch (Exception e) {

        }

    }

    private void setDataForMyPlans(Marker marker) {
        try {
            // Same parsing as setData, for titles from addMarker and addnewPlanMarker. The values
            // go into the bottom-sheet views rather than the fragment panel.
            selectedName = marker.getTitle().split("Name:")[1].split("aaa")[0];
            selectedLocation = marker.getTitle().split("Location:")[1].split("bbb")[0];
            selectedStartdatee = marker.getTitle().split("StartDate:")[1].split("ccc")[0];
            selectedMutual = marker.getTitle().split("Mutual:")[1].split("ddd")[0];
            selectedDays = marker.getTitle().split("Days:")[1].split("eee")[0];
            selectedUrl = marker.getTitle().split("URL:")[1].split("fff")[0];
            selectedUserID = marker.getTitle().split("UserID:")[1].split("ggg")[0];
            selectedGivenName = marker.getTitle().split("GivenName:")[1].split("hhh")[0];
            selectedNotes = marker.getTitle().split("Notes:")[1].split("iii")[0];
            selectedImage = marker.getTitle().split("Image:")[1].split("jjj")[0];
            selectedPlanID = marker.getTitle().split("PlanID:")[1];
            ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
            Call<TravPlanResponse> call = apiService.get_friends_plan_notification(prefrences.getUserData().getUsername(),
                    prefrences.getUserData().getToken(), selectedPlanID);
            call.enqueue(new Callback<TravPlanResponse>() {
                @Override
                public void onResponse(Call<TravPlanResponse> call, Response<TravPlanResponse> response) {
                    if (response.body() != null) {
                        Log.e("response", "" + response.body());
                        String message = response.body().getMsg().trim();
                        if (message.trim().equals("successfully")) {
                            if (response.body().getPlanArrayList() != null &&
                                    response.body().getPlanArrayList().size() > 0) {
                                arrayListNotification = response.body().getPlanArrayList();
                                // The loop leaves imagesList holding the media of the last plan in
                                // the response.
                                for (int i = 0; i < response.body().getPlanArrayList().size(); i++) {
                                    imagesList = response.body().getPlanArrayList().get(i).getMedia_url();
                                }
                                if (imagesList.size() > 0) {
                                    imagesRecycler.setVisibility(View.VISIBLE);
                                    view_url_img_bg.setVisibility(View.VISIBLE);
                                    imagesRecycler.setAdapter(new PopupSliderAdapter(imagesList, getActivity(), type));
                                } else {
                                    imagesRecycler.setVisibility(View.GONE);
                                    view_url_img_bg.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                @Override
                public void onFailure(Call<TravPlanResponse> call, Throwable t) {
                    Toast.makeText(AppContextProvider.getAppContext(), "failure", Toast.LENGTH_LONG).show();
                }
            });

            // Fills the bottom-sheet views from the parsed title, and setMyPlanPopupData writes
            // them again afterwards.
            locationTv.setText(selectedLocation);
            myPlanDate.setText(selectedStartdatee);
            tvMutual.setText(selectedMutual);
            givenname.setText(selectedGivenName);
            notes.setText(selectedNotes);

            try {
                String notesDetails = notes.getText().toString();
                if ((notesDetails != null) && (!("").equalsIgnoreCase(notes.getText().toString()))) {
                    notes.setVisibility(View.VISIBLE);
                } else {
                    notes.setVisibility(View.GONE);
                }
                String geveneName = givenname.getText().toString();
                if ((geveneName != null) && (!("").equalsIgnoreCase(givenname.getText().toString()))) {
                    givenname.setVisibility(View.VISIBLE);
                } else {
                    givenname.setVisibility(View.GONE);
                }

                String mutual = tvMutual.getText().toString();
                if ((mutual != null) && (!("").equalsIgnoreCase(tvMutual.getText().toString()))) {
                    tvMutual.setVisibility(View.VISIBLE);
                } else {
                    tvMutual.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (selectedImage == null || selectedImage.equalsIgnoreCase("")) {
                RequestCreator imageRequest = Picasso.get().load(selectedUrl);
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle);
            } else {
                RequestCreator imageRequest = Picasso.get().load(selectedImage);
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(imageCircle);
            }
        } catch (Exception e) {

        }

    }

    private void setMarkerForCovidLocation(CovidListModel covidListModel) {
        try {
            Log.e("latlng", "latlng " + covidListModel.getCoordiantes());
            // Coordinates arrive as lat,lng text. Entries that are null or contain Not found are
            // skipped, and a malformed pair throws inside the try and is only printed.
            if(covidListModel.getCoordiantes() != null && !covidListModel.getCoordiantes().contains("Not found")) {
                LatLng remoteLocation = new LatLng(Double.parseDouble(covidListModel.getCoordiantes().split(",")[0]), Double.parseDouble(covidListModel.getCoordiantes().split(",")[1]));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(remoteLocation);
                // The title keeps the word Covid for click routing and the label Date, which the
                // click handlers split on to cut the report date out.
                markerOptions.title("Covid reported Date:" + covidListModel.getUpdate_date());
                Log.d("URL_AVATAR", covidListModel.getAvator());
                Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.drawable.red_warning)).getBitmap(), 140, 140, false);
                markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.red_warning));
                map.addMarker(markerOptions);

            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    private void setMarkerForFriendsCurrentLocation(FriendsCurrentLocationModel model) {
        try {
            Log.e("latlng", "latlng " + model.getCoordiantes());
            // Positions that are null or contain Not found get no marker.
            if (model.getCoordiantes() != null) {
                if (!model.getCoordiantes().contains("Not found")) {
                    LatLng latLng = new LatLng(Double.parseDouble(model.getCoordiantes().split(",")[0]),
                            Double.parseDouble(model.getCoordiantes().split(",")[1]));

                    final MarkerOptions markerOptions = new MarkerOptions();
                    markerOptions.position(latLng);
                    markerOptions.title(model.getUsername()
                            + " is here ");
                    // The plain title set just above is replaced here by the tagged form. It
                    // carries the FriendsLocation tag that the click handlers look for, and the
                    // username, home town, avatar and user ID that setDataForFriendsLocationClick
                    // parses.
                    markerOptions.title(
                            "Name:" + model.getUsername() + "aaa" +
                                    "Location:" + model.getHome_town() + "bbb" +
                                    "StartDate:" + "ccc" +
                                    "Mutual:" + "ddd" +
                                    "Days:" + "eee" +
                                    "URL:" + model.getAvator() + "fff" +
                                    "UserID:" + model.getUser_id() + "ggg" +
                                    "FriendsLocationPlanID:" + "CurrentLocation");

                    markerOptions.snippet(model.getAvator());
                    // String or URL of image which you have to set on markers
                    Log.d("URL_AVATAR", model.getAvator());
                    // The avatar loads into an off-screen ImageView, and the marker is added only
                    // in the callback. Each friend therefore appears when its image loads or
                    // fails, not in list order.
                    final ImageView methodImage = new ImageView(getContext());
                    RequestCreator requestCreator = Picasso.get().load(model.getAvator());
                    requestCreator.placeholder(R.drawable.user);
                    requestCreator.into(methodImage, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            try {
                                final Bitmap immutableBitmap = ((BitmapDrawable) methodImage.getDrawable()).getBitmap();
                                // The avatar is scaled so its longer side is 100 px, then framed
                                // by createUserBitmap.
                                Bitmap methodMarkerBitmap = getResizedBitmap(immutableBitmap, 100);
                                Bitmap markerBitmap;
                                markerBitmap = createUserBitmap(methodMarkerBitmap);
                                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                                map.addMarker(markerOptions);
                            } catch (Exception e) {
                                Log.d("ImageLoadingError", "onSuccess: " + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            // If the image fails to load, the marker still appears with the
                            // default orange pin.
                            markerOptions.icon(BitmapDescriptorFactory
                                    .defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                            map.addMarker(markerOptions);
                        }
                    });

                    // GoogleMap keeps one marker listener, so this replaces the previous one for
                    // every marker on the map, and it is reinstalled once per friend. Unlike the
                    // onMapReady listener, it fetches no travel time for friend plans or friend
                    // positions.
                    map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker) {
                            layoutPlanDetails.setVisibility(View.GONE);
                            marker.hideInfoWindow();
                            // Tags are tested in order against the whole title, field text
                            // included, and the first one found decides.
                            if (marker.getTitle().contains("Covid")) {
                                layoutPlanDetails.setVisibility(View.GONE);
                                layoutMapCovid.setVisibility(View.VISIBLE);
                                // Splitting on Date keeps the colon and the date that follow it,
                                // so a title ending Date:X shows Reported On:X.
                                tv_date.setText("Reported On" + marker.getTitle().split("Date")[1]);
                            } else if (marker.getTitle().contains("FriendsPlan")) {
                                layoutPlanDetails.setVisibility(View.VISIBLE);
                                layoutMapCovid.setVisibility(View.GONE);
                                mLatitude = marker.getPosition().latitude;
                                mLongitude = marker.getPosition().longitude;
                                Log.d("MarkerType", "FriendsPlan");
                                setData(marker);
                            } else if (marker.getTitle().contains("FriendsLocation")) {
                                layoutPlanDetails.setVisibility(View.GONE);
                                Log.d("MarkerType", "FriendsLocation");
                                setDataForFriendsLocationClick(marker);

                                mLatitude = marker.getPosition().latitude;
                                mLongitude = marker.getPosition().longitude;
                                openFriendsDetailPage();
                            } else if (marker.getTitle().contains("SharedPlan")) {
                                Log.d("MarkerType", "SharedPlan");
                            } else if (marker.getTitle().contains("MyPlans")) {
                                mLatitude = marker.getPosition().latitude;
                                mLongitude = marker.getPosition().longitude;
                                layoutPlanDetails.setVisibility(View.GONE);
                                setDataForMyPlans(marker);
                                Log.d("MarkerType", "MyPlans");
                                setMyPlanPopupData();
                                getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                                bottomSheetDialog.show();
                            }
                            // Returning true consumes the click, so the map neither centres on the
                            // marker nor opens its info window.
                            return true;
                        }
                    });
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void setMyPlanPopupData() {
        // Writes the selected fields into the bottom sheet and hides the notes, given-name and
        // mutual lines that are empty. A null location is also replaced by an empty string in
        // selectedLocation itself, which the share buttons then use.
        try {
            if (selectedLocation != null) {
                locationTv.setText(selectedLocation);
            } else {
                selectedLocation = "";
                locationTv.setText("");
            }
            myPlanDate.setText(selectedStartdatee);
            givenname.setText(selectedGivenName);
            notes.setText(selectedNotes);
            tvMutual.setText(selectedMutual);

            if (notes.getText().toString() != null && !"".equalsIgnoreCase(notes.getText().toString())) {
                notes.setVisibility(View.VISIBLE);
            } else {
                notes.setVisibility(View.GONE);
            }

            if (givenname.getText().toString() != null && !"".equalsIgnoreCase(givenname.getText().toString())) {
                givenname.setVisibility(View.VISIBLE);
            } else {
                givenname.setVisibility(View.GONE);
            }

            if (tvMutual.getText().toString() != null && !"".equalsIgnoreCase(tvMutual.getText().toString())) {
                tvMutual.setVisibility(View.VISIBLE);
            } else {
                tvMutual.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs outside the try, so it happens even when filling the text throws. It always
        // loads the avatar URL, never the plan image.
        RequestCreator requestCreator = Picasso.get().load(selectedUrl);
        requestCreator.placeholder(R.drawable.user);
        requestCreator.into(myPlanImg, null);
    }

    private void share(String title, ImageView pic) {

        // Saves the bitmap shown in pic into the media store, which adds a gallery entry on every
        // share, then offers it with the text through a chooser. Any failure is only logged,
        // including a drawable that is not a BitmapDrawable.
        try {
            // Get access to the URI for the bitmap
            Bitmap icon = ((BitmapDrawable) pic.getDrawable()).getBitmap();
            Uri bmpUri = Uri.parse(MediaStore.Images.Media.insertImage(getContext().getContentResolver(), icon, "title", null));
            // Construct a ShareIntent with link to image
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "TravPlans");
            shareIntent.putExtra(Intent.EXTRA_TEXT, title);
            // Launch sharing dialog for image
            getContext().startActivity(Intent.createChooser(shareIntent, "Share your plan"));

        } catch (Exception e) {
            Log.e("share_error", e.getMessage());
        }
    }
    private void shareplaystore(String title) {

        // Plain text chooser with the given text and an invite subject.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Invite your friends ");
        sendIntent.putExtra(Intent.EXTRA_TEXT, title);
        Intent shareIntent = Intent.createChooser(sendIntent, "Share your friends");
        getContext().startActivity(shareIntent);
    }
    private void updateResultDemographicLocationAPI(String searchviewnew_loc, String longitude,
                                                    String radius) {
        // Callers pass the market location first, the tapped hashtag keyword in the longitude slot
        // and a section code such as c1 in the radius slot. Writing Demographics into the field
        // first stops the market-mode watcher from searching for it, and the back arrow uses that
        // text to restore searchviewnew_loc.
        mapsearchfield.setText("Demographics");
        this.searchviewnew_loc = searchviewnew_loc;
        ApiInterface apiInterface4 = APIClient.getClient(getActivity()).create(ApiInterface.class);
        Call<NewTravPlanFriendsLocation> call4 = apiInterface4.getLocationDemographicsSearchResultAPI(
                prefrences.getUserData().getUsername(),
                prefrences.getUserData().getToken(), searchviewnew_loc, longitude, radius);
        call4.enqueue(new Callback<NewTravPlanFriendsLocation>() {
            @Override
            public void onResponse(Call<NewTravPlanFriendsLocation> call, Response<NewTravPlanFriendsLocation> response) {
                try {
                    if (response.isSuccessful()) {
                        // A user count of zero shows the not-found message instead of the charts.
                        if (response.body().getUsers_count() == 0) {

                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.GONE);
                            more_view_potential_details.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.VISIBLE);

                        } else {
                            usersTotal = response.body().getUsers();
                            user_count_audience = response.body().getUsers_count();

                            male_val = response.body().getMale();
                            feamle_val = response.body().getFemale();

                            // With both gender counts at zero, the pie is swapped for its
                            // not-found text, but its data is still rebuilt below.
                            if (male_val == 0 && feamle_val == 0) {
                                Pie_chart1.setVisibility(View.GONE);
                                view_pic_chart_not_found.setVisibility(View.VISIBLE);
                            } else {
                                Pie_chart1.setVisibility(View.VISIBLE);
                                view_pic_chart_not_found.setVisibility(View.GONE);
                            }
                            // The entries are rebuilt before the data set, so the pie shows this
                            // response's counts.
                            getEntries();

                            pieDataSet = new PieDataSet(pieEntries);
                            pieData = new PieData(pieDataSet);
                            Pie_chart1.setData(pieData);
                            Pie_chart1.setHoleColor(Color.WHITE);
                            ArrayList<Integer> colors = new ArrayList<>();

                            // Slice colours are taken in order, with the first palette before the
                            // second.
                            for (int c : ColorTemplate.JOYFUL_COLORS) {
                                colors.add(c);
                            }
                            for (int c : ColorTemplate.LIBERTY_COLORS) {
                                colors.add(c);
                            }

                            // colors, value text size, value text color and slice space of the data set
                            pieDataSet.a = colors;
                            pieDataSet.m = com.github.mikephil.charting.utils.Utils.convertDpToPixel(12.0F);
                            pieDataSet.b.clear();
                            pieDataSet.b.add(Color.BLACK);
                            pieDataSet.t = com.github.mikephil.charting.utils.Utils.convertDpToPixel(0.0F);

                            // Two or more professions fill both bars from the first two entries.
                            // Exactly one leaves the second bar at 0 with an empty label. A null
                            // or empty list keeps the values from the previous response. Only the
                            // two-entry case multiplies counts under 10 by ten.
                            if (response.body().getOccpuations() != null) {
                                if (response.body().getOccpuations().size() > 1) {

                                    occupation_1_val = response.body().getOccpuations().get(0).getProfession();
                                    occupation_2_val = response.body().getOccpuations().get(1).getProfession();

                                    occupation_1_count = response.body().getOccpuations().get(0).getCount();
                                    occupation_2_count = response.body().getOccpuations().get(1).getCount();
                                    if (occupation_1_count < 10){
                                        occupation_1_count = occupation_1_count * 10;
                                    }
                                    if (occupation_2_count < 10){
                                        occupation_2_count = occupation_2_count * 10;
                                    }
                                    Occupation_Diff_Val = new String[]{occupation_1_val, occupation_2_val};
                                } else if (response.body().getOccpuations().size() == 1) {
                                    occupation_1_val = response.body().getOccpuations().get(0).getProfession();
                                    occupation_2_val = "";
                                    occupation_1_count = response.body().getOccpuations().get(0).getCount();
                                    occupation_2_count = 0;
                                    Occupation_Diff_Val = new String[]{occupation_1_val, occupation_2_val};
                                }
                            }

                            // Each count below 10 is multiplied by 10 before plotting: 0 stays 0,
                            // 4 becomes 40 and 12 is kept. A small bucket can therefore draw
                            // longer than a larger one.
                            age_25_34 = response.body().getAge_25_34();
                            if (age_25_34 < 10) {
                                age_25_34 = age_25_34 * 10;
                            }
                            age_18_24 = response.body().getAge_18_24();
                            if (age_18_24 < 10) {
                                age_18_24 = age_18_24 * 10;
                            }
                            age_35_44 = response.body().getAge_35_44();
                            if (age_35_44 < 10) {
                                age_35_44 = age_35_44 * 10;
                            }
                            age_45_54 = response.body().getAge_45_54();
                            if (age_45_54 < 10) {
                                age_45_54 = age_45_54 * 10;
                            }
                            age_55_64 = response.body().getAge_55_64();
                            if (age_55_64 < 10) {
                                age_55_64 = age_55_64 * 10;
                            }
                            age_65_above = response.body().getAge_65_above();
                            if (age_65_above < 10) {
                                age_65_above = age_65_above * 10;
                            }

                            single_25_34 = response.body().getSingle_25_34();
                            if (single_25_34 < 10) {
                                single_25_34 = single_25_34 * 10;
                            }
                            single_18_24 = response.body().getSingle_18_24();
                            if (single_18_24 < 10) {
                                single_18_24 = single_18_24 * 10;
                            }
                            single_35_44 = response.body().getSingle_35_44();
                            if (single_35_44 < 10) {
                                single_35_44 = single_35_44 * 10;
                            }
                            single_45_54 = response.body().getSingle_45_54();
                            if (single_45_54 < 10) {
                                single_45_54 = single_45_54 * 10;
                            }
                            single_55_64 = response.body().getSingle_55_64();
                            if (single_55_64 < 10) {
                                single_55_64 = single_55_64 * 10;
                            }
                            single_65_above = response.body().getSingle_65_above();
                            if (single_65_above < 10) {
                                single_65_above = single_65_above * 10;
                            }

                            // The age, occupation and single-status charts are each built,
                            // labelled and given their data, in turn, from the fields set above.
                            final BarData data = createChartData();
                            configureChartAppearance();
                            prepareChartData(data);

                            final BarData dataOccupation = createChartOccupationData();
                            configureChartOccupationAppearance();
                            prepareChartOccupationData(dataOccupation);

                            final BarData dataSingle = createChartSingleData();
                            configureChartSingleAppearance();
                            prepareChartSingleData(dataSingle);

                            // Shows the demographics panel and hides the friends, market and
                            // potential sections and the not-found message.
                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.VISIBLE);
                            more_view_potential_details.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    // A null body or an exception in any step lands here, and the panels keep
                    // whatever state that step reached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NewTravPlanFriendsLocation> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void updateResultFriendsLocationAPI(String latlng) {
        // Loads the users currently at the given place into the friends list panel. Its one caller
        // passes a friend's home town text. Every outcome except a non-empty list shows the
        // not-found message.
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        final String username = prefrences.getUserData().getUsername();
        String token = prefrences.getUserData().getToken();
        Call<NewTravPlanFriendsLocation> call = null;
        call = apiService.getLocationSearchResultAPI(username,token,latlng);
        call.enqueue(new Callback<NewTravPlanFriendsLocation>() {
            @Override
            public void onResponse(Call<NewTravPlanFriendsLocation> call, Response<NewTravPlanFriendsLocation> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getCurrent_location() != null) {
                            if (response.body().getCurrent_location().size() > 0) {
                                // Clears and refills the adapter's list object, then notifies the
                                // adapter.
                                if (suggestionsFriendsList.size() > 0) {
                                    suggestionsFriendsList.clear();
                                }
                                suggestionsFriendsList.addAll(response.body().getCurrent_location());
                                friendsLocationListAdapter.notifyDataSetChanged();

                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.VISIBLE);
                                view_demographichs_view.setVisibility(View.GONE);
                                more_view_potential_details.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.GONE);

                            } else {
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                more_view_potential_details.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.GONE);
                            more_view_potential_details.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<NewTravPlanFriendsLocation> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    private void updateResultMarketInsightLocationAPI(String townbyname, String suggestion_type) {
        // The town and suggestion type are saved before the request, because the hashtag taps and
        // the potential-details link reuse them for their own requests.
        locationresult_for_demographic = townbyname;
        suggestion_type_view = suggestion_type;
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        final String username = prefrences.getUserData().getUsername();
        String token = prefrences.getUserData().getToken();
        Call<NewTravPlanFriendsLocation> call = null;
        call = apiService.getLocationMarketInsightSearchResultAPI(username,token,townbyname,suggestion_type);
        call.enqueue(new Callback<NewTravPlanFriendsLocation>() {
            @Override
            public void onResponse(Call<NewTravPlanFriendsLocation> call, Response<NewTravPlanFriendsLocation> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getAttachments() != null) {
                            if (response.body().getAttachments().size() > 0) {
                                if (suggestionsMarketInsightList.size() > 0) {
                                    suggestionsMarketInsightList.clear();
                                }
                                suggestionsMarketInsightList.addAll(response.body().getAttachments());
                                friendsMarketInslightLocationListAdapter.notifyDataSetChanged();

                                // tag_0 is given the city and country text, but it is hidden in
                                // both branches.
                                if (response.body().getF1_city() != null){
                                    tag_0.setVisibility(View.GONE);
                                    tag_0.setText(response.body().getF1_city() + response.body().getF1_country());
                                }else {
                                    tag_0.setVisibility(View.GONE);
                                }
                                if (response.body().getB1() != null){
                                    tag_1.setVisibility(View.VISIBLE);
                                    tag_1.setText( " "+response.body().getB1() +" potential demands in the market ");
                                }else {
                                    tag_1.setVisibility(View.GONE);
                                    tag_1.setText("");
                                }
                                // Each count line and each hashtag line is shown only when its
                                // field is present, and is hidden and emptied otherwise.
                                if (response.body().getC1_count() != null){
                                    tag_2.setVisibility(View.VISIBLE);
                                    tag_2.setText( " "+response.body().getC1_count() +" people here liked ");
                                }else {
                                    tag_2.setVisibility(View.GONE);
                                    tag_2.setText("");
                                }
                                if (response.body().getC1_tag() != null){
                                    tag_2_hashtag.setVisibility(View.VISIBLE);
                                    tag_2_hashtag.setText("#"+response.body().getC1_tag());
                                    tag_2_result = response.body().getC1_tag();
                                }else {
                                    tag_2_hashtag.setVisibility(View.GONE);
                                    tag_2_hashtag.setText("");
                                }
                                if (response.body().getD1_count() != null){
                                    tag_3.setVisibility(View.VISIBLE);
                                    tag_3.setText( " "+response.body().getD1_count() +" people here searcher for ");
                                }else {
                                    tag_3.setVisibility(View.GONE);
                                    tag_3.setText("");
                                }
                                if (response.body().getD1_tag() != null){
                                    tag_3_hashtag.setVisibility(View.VISIBLE);
                                    tag_3_hashtag.setText("'"+ response.body().getD1_tag()+"'" );
                                    tag_3_result = response.body().getD1_tag();
                                }else {
                                    tag_3_hashtag.setVisibility(View.GONE);
                                    tag_3_hashtag.setText("");
                                }
                                if (response.body().getE1_count() != null){
                                    tag_4.setVisibility(View.VISIBLE);
                                    tag_4.setText( " "+response.body().getE1_count() +" people here are looking for ");
                                }else {
                                    tag_4.setVisibility(View.GONE);
                                    tag_4.setText("");
                                }
                                if (response.body().getE1_tag() != null){
                                    tag_4_hashtag.setVisibility(View.VISIBLE);
                                    tag_4_hashtag.setText( "'"+response.body().getE1_tag()+"'");
                                    tag_4_result = response.body().getE1_tag();
                                }else {
                                    tag_4_hashtag.setVisibility(View.GONE);
                                    tag_4_hashtag.setText("");
                                }
                                if (response.body().getF1_count() != null){
                                    tag_5.setVisibility(View.VISIBLE);
                                    tag_5.setText( " "+response.body().getF1_count() +" people here has visited ");
                                }else {
                                    tag_5.setVisibility(View.GONE);
                                    tag_5.setText("");
                                }
                                if (response.body().getF1_tag() != null){
                                    tag_5_hashtag.setVisibility(View.VISIBLE);
                                    tag_5_hashtag.setText(" '"+response.body().getF1_tag()+"' ");
                                    tag_5_result = response.body().getF1_tag();
                                }else {
                                    tag_5_hashtag.setVisibility(View.GONE);
                                    tag_5_hashtag.setText("");
                                }
                                if (response.body().getH1_count() != null){
                                    tag_6.setVisibility(View.VISIBLE);
                                    tag_6.setText( " "+ response.body().getH1_count() +" people living here has plan to go to ");
                                }else {
                                    tag_6.setVisibility(View.GONE);
                                    tag_6.setText("");
                                }
                                if (response.body().getH1_tag() != null){
                                    tag_6_hashtag.setVisibility(View.VISIBLE);
                                    tag_6_hashtag.setText( " '"+response.body().getH1_tag()+"' ");
                                    tag_6_result = response.body().getH1_tag();
                                }else {
                                    tag_6_hashtag.setText("");
                                    tag_6_hashtag.setVisibility(View.GONE);
                                }
                                if (response.body().getI1() != null){
                                    tag_7.setVisibility(View.VISIBLE);
                                    tag_7.setText(" "+ response.body().getI1() +" people here are most likely be serving the market demands" );
                                }else {
                                    tag_7.setVisibility(View.GONE);
                                    tag_7.setText("");
                                }
                                if (response.body().getL1() != null){
                                    tag_8.setVisibility(View.VISIBLE);
                                    // The difference is taken as an absolute value, so B1 of 50
                                    // and L1 of 20 give 30, as do 20 and 50. parseInt on a null or
                                    // non-numeric B1 throws, and the outer catch then skips tag_9
                                    // and the panel visibility below.
                                    int totalnumberofsupplier = Math.abs(Integer.parseInt(response.body().getB1()) - Integer.parseInt(response.body().getL1()));
                                    tag_8.setText(" "+ totalnumberofsupplier +" Serveable potential market demands" );
                                }else {
                                    tag_8.setVisibility(View.GONE);
                                    tag_8.setText("");
                                }
                                // The ratio label needs both values present and a non-zero supplier
                                // count, unlike tag_8 above, which checks only getL1().
                                if (response.body().getL1() != null &&  response.body().getB1() != null
                                        && Integer.parseInt(response.body().getL1()) != 0) {
                                    tag_9.setVisibility(View.VISIBLE);
                                    int l1 = Integer.parseInt(response.body().getL1());
                                    int b1 = Integer.parseInt(response.body().getB1());
                                    // Integer division, so 50 / 20 shows 2. The condition above
                                    // keeps L1 from being zero.
                                    int total = b1/l1;
                                    tag_9.setText(" Market demand / supplier ratio is " + total);
                                }else {
                                    tag_9.setVisibility(View.GONE);
                                }

                                // Shows the market strip and tag sentences and hides every other
                                // section of the panel.
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                more_view_potential_details.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.VISIBLE);
                                hashtags_market_inslight_view.setVisibility(View.VISIBLE);
                                view_record_not_found.setVisibility(View.GONE);

                            } else {
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                more_view_potential_details.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.GONE);
                            more_view_potential_details.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<NewTravPlanFriendsLocation> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    private void updateResultMarketMoreDetailsPotentialLocationAPI(String resultLatLong, String suggesstionType) {
        // Requests potential-view details around the device's last fix for the saved market
        // location. An empty or missing list shows the potential panel's own not-found text rather
        // than the shared one.
        locationresult_for_demographic = resultLatLong;
        suggestion_type_view = suggesstionType;
        ApiInterface apiService = APIClient.getClient(getActivity()).create(ApiInterface.class);
        final String username = prefrences.getUserData().getUsername();
        String token = prefrences.getUserData().getToken();
        Call<NewTravPlanPotentialViewLocation> call = null;
        call = apiService.getLocationMarketPotentialViewResultAPI(username,token,
                lattiview,longiview,resultLatLong);
        call.enqueue(new Callback<NewTravPlanPotentialViewLocation>() {
            @Override
            public void onResponse(Call<NewTravPlanPotentialViewLocation> call, Response<NewTravPlanPotentialViewLocation> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getList() != null) {
                            if (response.body().getList().size() > 0) {
                                if (dataListPotentialViews.size() > 0) {
                                    dataListPotentialViews.clear();
                                }
                                dataListPotentialViews.addAll(response.body().getList());
                                findPotentialViewDetailsAdapter.notifyDataSetChanged();

                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                more_view_potential_details.setVisibility(View.VISIBLE);
                                recycler_view_potential_details.setVisibility(View.VISIBLE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.GONE);
                                view_record_not_found_potential.setVisibility(View.GONE);

                            } else {
                                bottom_view_details_listview.setVisibility(View.VISIBLE);
                                more_view_potential_details.setVisibility(View.VISIBLE);
                                recycler_view_potential_details.setVisibility(View.GONE);
                                recycler_view_friends.setVisibility(View.GONE);
                                view_demographichs_view.setVisibility(View.GONE);
                                recycler_view_marketing_insight.setVisibility(View.GONE);
                                hashtags_market_inslight_view.setVisibility(View.GONE);
                                view_record_not_found.setVisibility(View.GONE);
                                view_record_not_found_potential.setVisibility(View.VISIBLE);
                            }
                        } else {
                            bottom_view_details_listview.setVisibility(View.VISIBLE);
                            more_view_potential_details.setVisibility(View.VISIBLE);
                            recycler_view_potential_details.setVisibility(View.GONE);
                            recycler_view_friends.setVisibility(View.GONE);
                            view_demographichs_view.setVisibility(View.GONE);
                            recycler_view_marketing_insight.setVisibility(View.GONE);
                            hashtags_market_inslight_view.setVisibility(View.GONE);
                            view_record_not_found.setVisibility(View.GONE);
                            view_record_not_found_potential.setVisibility(View.VISIBLE);
                        }
                    }
                }catch (Exception ex){
                    ex.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<NewTravPlanPotentialViewLocation> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                }catch (Exception ex){
                    ex.printStackTrace();
                }
            }
        });
    }

    public void AddMarkerAndZoomGoogleMap(GoogleMap googleMap, SupportMapFragment mapFragment, double lat, double lng, int position) {
        try {

            // Adds a 100 x 100 px red pin and animates the camera to zoom 12 on it. The title
            // carries the SharedPlan tag, which the click handlers only log. Only a
            // NullPointerException is caught.
            LatLng latLng = new LatLng(lat, lng);
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            String allDetails = "Name:" + "Shared Plan" + "aaa" +
                    "Location:" + "" + "bbb" +
                    "StartDate:" + "" + "ccc" +
                    "Mutual:" + "" + "ddd" +
                    "Days:" + "" + "eee" +
                    "URL:" + "" +"fff"+
                    "UserID:" + ""  +"ggg"+
                    "SharedPlanPlanID:" + "";
            markerOptions.title(allDetails);
            markerOptions.snippet("");

            int height = 100;
            int width = 100;
            BitmapDrawable bitmapdraw = (BitmapDrawable) getResources().getDrawable(R.drawable.redmap);
            Bitmap b = bitmapdraw.getBitmap();
            Bitmap smallMarker = Bitmap.createScaledBitmap(b, width, height, false);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(smallMarker));

            Marker mMarker = googleMap.addMarker(markerOptions);
            mMarker.hideInfoWindow();

            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));

        } catch (NullPointerException e) {
            Log.i("LogsAndroid", "NullPointerException");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Check which request we're responding to
        if (requestCode == 98) {
            // Code 98 returns from AllPlansActivity. On OK the grandparent fragment is asked to
            // navigate to its connection view; any other grandparent fails the cast and the error
            // is only printed.
            if (resultCode == Activity.RESULT_OK) {
                Log.e("onActivityResult", "==== ");
                try {
                    ((CommunityFragment) getParentFragment().getParentFragment()).navigateToConnection();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        // Code 101 returns the range picked in SelectDate. isFromSelectDate is set before
        // setCurrentDate, so the getData call it starts skips the friends-position refresh.
        if (requestCode == 101) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                isFromSelectDate = true;
                setCurrentDate(data.getStringExtra("startDate"), data.getStringExtra("endDate"));
            }
        }
    }

    public void addMarker(MyPlanResponse.List k, Double lat, Double lng, String mutualfriends) {
        // Adds one of the user's own plans. The title uses setMarker's tag layout with the user's
        // name, avatar and ID, and ends in MyPlansPlanID, so a click opens the bottom sheet. The
        // icon is a 100 x 100 px red pin and the camera animates to zoom 12. Nothing here catches
        // a missing map.
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        String friendName = "";
        String notes = "";
        String image = "";

        if (k.getGiven_name() != null) {
            friendName = k.getGiven_name();
        }

        if (k.getNotes() != null) {
            notes = k.getNotes();
        }

        // When the plan has media, its first URL becomes the title's Image field and the whole
        // list becomes imagesList.
        if (k.getMedia_url() != null && k.getMedia_url().size() > 0) {
            imagesList.clear();
            image = k.getMedia_url().get(0);
            imagesList = k.getMedia_url();
        }
        markerOptions.title("" + "Name:" + user_name + "aaa" + "Location:" + k.getLocation() + "bbb" + "StartDate:" + k.getStartDate() + "ccc" + "Mutual:" + "ddd" + "Days:" + k.getDays() + "eee" + "URL:" + avatar + "fff" +
                "UserID:" + userid + "ggg" +
                "GivenName:" + friendName + "hhh" +
                "Notes:" + notes + "iii" +
                "Image:" + image + "jjj" +
                "MyPlansPlanID:" + k.getPlanId());


        // The mutual-friends text becomes the snippet, which the click handlers pass on to
        // getTime.
        markerOptions.snippet(mutualfriends);
        BitmapDrawable markerDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.redmap);
        Bitmap blueBitmap = markerDrawable.getBitmap();
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(blueBitmap, 100, 100, false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap));
        Marker marker = map.addMarker(markerOptions);
        marker.hideInfoWindow();
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(latLng, 12);


        map.animateCamera(center);
    }

    public void addnewPlanMarker(MyNewPlanResponse.List k, Double lat, Double lng, String mutualfriends) {
        // Same marker as addMarker, built from the newer plan model.
        LatLng latLng = new LatLng(lat, lng);
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);

        String Friendname = "";
        String notes = "";
        String image = "";

        if (k.getGiven_name() != null) {
            Friendname = k.getGiven_name();
        }
        if (k.getNotes() != null) {
            notes = k.getNotes();
        }

        if (k.getMedia_url() != null && k.getMedia_url().size() > 0) {
            imagesList.clear();

            image = k.getMedia_url().get(0);
            imagesList = k.getMedia_url();
        }
        markerOptions.title("" + "Name:" + user_name + "aaa" + "Location:" + k.getLocation() + "bbb" + "StartDate:" + k.getStartDate() + "ccc" + "Mutual:" + "ddd" + "Days:" + k.getDays() + "eee" + "URL:" + avatar + "fff" +
                "UserID:" + userid + "ggg" +
                "GivenName:" + Friendname + "hhh" +
                "Notes:" + notes + "iii" +
                "Image:" + image
                + "jjj" +
                "MyPlansPlanID:" + k.getPlanId());


        markerOptions.snippet(mutualfriends);
        BitmapDrawable markerDrawable = (BitmapDrawable) getResources().getDrawable(R.drawable.redmap);
        Bitmap blueBitmap = markerDrawable.getBitmap();
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(blueBitmap, 100, 100, false);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap));
        Marker marker = map.addMarker(markerOptions);
        marker.hideInfoWindow();
        CameraUpdate center =
                CameraUpdateFactory.newLatLngZoom(latLng, 12);


        map.animateCamera(center);
    }

    public void hideKeybaord(View view) {
        // Hides the soft keyboard for the window that view belongs to.
        InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        input.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
    }


    @Override
    public void onConnected(Bundle bundle) {
        // Asks for an update every second at balanced power accuracy. Updates go to this fragment
        // as the LocationListener until its view is destroyed.
        mLocationRequest = new LocationRequest();
        // Asks for a location update every second.
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        try {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
            }
        } catch (Exception e) {

        }
    }

    public synchronized void buildGoogleApiClient() {
        // connect is asynchronous. onConnected starts the updates later, and onConnectionFailed
        // ignores failures.
        mGoogleApiClient = new GoogleApiClient.Builder(getActivity())
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }

    /**
     * The next view's map builds a new client, so this one stops its updates and disconnects.
     */
    @Override
    public void onDestroyView() {
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
            mGoogleApiClient.disconnect();
        }
        super.onDestroyView();
    }

    public void getData() {
        // Loads friends' plans between startDate and endDate, so setCurrentDate must have set both
        // first. The new markers are added on top of whatever the map already shows.
        SharedPrefrences prefrences = new SharedPrefrences(getActivity());
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();
        avatar = prefrences.getUserData().getPhoto();
        Call<FriendsPlanResponse> userCall = APIClient.getClient(getActivity()).create(ApiInterface.class).get_friends_planByDate(user_name, token, startDate, endDate);
        userCall.enqueue(new Callback<FriendsPlanResponse>() {
            @Override
            public void onResponse(Call<FriendsPlanResponse> call, Response<FriendsPlanResponse> res) {
                try {
                    // The friends-position refresh runs before the body is read, so it also runs
                    // for an empty body, until a range has been picked through SelectDate.
                    if (!isFromSelectDate) {
                        getFriendsCurrentLocationData();
                    }

                    Log.d("TempLog", "ResponseOkOutside");
                    if (res.body() != null) {
                        Log.d("TempLog", "ResponseOkBody");
                        Log.d("TravPlanApisResponse", res.body().toString());
                        Log.e("response", "" + res.body());

                        // Only a msg of successfully replaces the plan list; any other answer
                        // leaves it and the markers as they were.
                        if (res.body().getMsg().trim().equals("successfully")) {
                            arrayList.clear();

                            Log.d("TempLog", "ResponseOk");
                            if (res.body().getK() != null) {
                                arrayList.addAll(res.body().getK());
                                Log.d("TempLog", "ResponseOkWithList");
                                for (int i = 0; i < arrayList.size(); i++) {
                                    setMarker(arrayList.get(i));
                                    Log.d("TempLog", arrayList.get(i).getFriendName());
                                }
                            } else {
                                Log.d("TempLog", "ResponseOkListNull");
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<FriendsPlanResponse> call, Throwable t) {
            }
        });

    }

    // Great-circle distance between two points, in meters.
    public long getDistanceMeters(double lat1, double lng1, double lat2, double lng2) {
        double l1 = Math.toRadians(lat1);
        double l2 = Math.toRadians(lat2);
        double g1 = Math.toRadians(lng1);
        double g2 = Math.toRadians(lng2);

        // Spherical law of cosines: acos gives the central angle in radians, and multiplying by a
        // 6,378,100 m radius gives metres. One degree of latitude along a meridian is about
        // 0.017453 rad and rounds to 111,319 m.
        double dist = Math.acos(Math.sin(l1) * Math.sin(l2) + Math.cos(l1) * Math.cos(l2) * Math.cos(g1 - g2));
        if (dist < 0) {
            dist = dist + Math.PI;
        }

        return Math.round(dist * 6378100);
    }

    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        LatLng latLng = null;
        try {
            // Up to five matches are requested but only the first is used. Returns null when
            // nothing matches, the address is null or the geocoder throws IOException.
            List<Address> addresses = coder.getFromLocationName(strAddress, 5);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            Address location = addresses.get(0);
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return latLng;
    }


    public void getSelectedPlace() {
        try {

// Specify the fields to return.
            List<Place.Field> placeFields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS_COMPONENTS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS, Place.Field.LAT_LNG, Place.Field.PHOTO_METADATAS);


// Start the autocomplete Activity and await the result.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, placeFields)
                    .setTypeFilter(TypeFilter.ESTABLISHMENT)
                    .build(getContext());
            // Opens the full-screen Places autocomplete, limited to establishments, under
            // PLACE_PICKER_REQUEST. Any failure while building the intent is printed and nothing
            // opens.
            startActivityForResult(intent, PLACE_PICKER_REQUEST);

        } catch (Exception ignored) {
            ignored.printStackTrace();

        }

    }


    public Uri getBitmapFromView(Bitmap bmp) {
        Uri uri = null;
        try {
            // Writes the bitmap as a JPEG at quality 90 into the app's external cache, named by
            // the current millisecond time. It returns the file Uri, or null when writing fails.
            File file = new File(getContext().getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            uri = Uri.fromFile(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return uri;
    }

    public Bitmap getResizedBitmap(Bitmap bm, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();

        // Scales the bitmap so its longer side becomes newHeight while the aspect ratio holds.
        // finalHeight is passed as the width and finalWidth as the height. A 200 x 100 bitmap with
        // newHeight 100 gives finalWidth 50 and finalHeight 100 and ends up 100 wide and 50 high;
        // a 100 x 200 one ends up 50 x 100.
        float ratio = (float) width / height;
        int finalWidth = newHeight;
        int finalHeight = newHeight;

        if (ratio > 1) {
            finalWidth = (int) ((float) newHeight / ratio);
        } else {
            finalHeight = (int) ((float) newHeight * ratio);
        }

        return Bitmap.createScaledBitmap(bm, finalHeight, finalWidth, true);
    }

    public void getTime(double lat, double lng, String voiceAdress) {
        try {
            // Needs a fix: with mLastLocation null this line throws, the outer catch drops it, and
            // no request is sent.
            String str_origin = mLastLocation.getLatitude() + "," + mLastLocation.getLongitude();
            Log.d("str_origin", "str_origin" + str_origin);

            desination = lat + "," + lng;
            // Asks the routing service for a driving route from the last fix to the given point.
            Call<ResponseBody> userCall = APIClient.getClient(getActivity()).create(ApiInterface.class).getrootTime(str_origin, desination, "false", "driving", getString(R.string.google_root_time_key));
            userCall.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        JSONObject json = new JSONObject(response.body().string());
                        // Reads the first leg of the first route. A response without routes throws
                        // a JSONException that is only printed, and the previous travel time stays
                        // on screen.
                        String distance = json.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("distance").getString("text");
                        String duration = json.getJSONArray("routes").getJSONObject(0).getJSONArray("legs").getJSONObject(0).getJSONObject("duration").getString("text");

                        addressToShow = voiceAdress;
                        // Only the duration is shown, in the bottom-sheet label; the distance is
                        // only logged.
                        text_travelTime.setText(duration);
                        Log.e("distance", "distance ======= " + distance);
                        Log.e("duration", "duration ======= " + duration);


                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        } catch (Exception e) {

        }

    }

    public String createLink(final String user_name, final Activity c) {
        // Builds the long-form dynamic link locally from the given text, which the share buttons
        // make from the lat,lng and plan ID joined by commas. No network request is made.
        DynamicLink dynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse("https://applinks.example/travplan-c=" + user_name))
                .setDomainUriPrefix("https://applinks.example/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder("com.brimelio.english").setMinimumVersion(3).build())
                .buildDynamicLink();
        String link = dynamicLink.getUri().toString();
        Log.e("DynamicLinkCreated", link);
        return link;
    }

    public void getUserData(final String lat, final String lng) {
        try {
            // Loads users within miles of the given point and adds a photo marker for each one
            // that has coordinates.
            userid = prefrences.getUserData().getUserid();
            Call<FriendListResponseModel> call = APIClient.getClient(getActivity()).create(ApiInterface.class).user_list(
                    prefrences.getUserData().getUserid(),
                    prefrences.getUserData().getToken(),
                    userid,
                    miles, lat, lng
            );
            call.enqueue(new Callback<FriendListResponseModel>() {
                @Override
                public void onResponse(Call<FriendListResponseModel> call, Response<FriendListResponseModel> response) {

                    try {
                        // friendArrList is cleared as soon as any response arrives, so after a
                        // null body or another message nearbyPlans sees it empty.
                        friendArrList.clear();

                        if (response.body() != null) {
                            Log.d("TravPlanApisResponse", response.toString());
                            Log.e("response", "" + response.body());

                            // Only a msg of suggestions fills the list and the markers.
                            if (response.body().getMsg().trim().equals("suggestions")) {
                                friendArrList = new ArrayList<>();
                                ArrayList<User> list = response.body().getResult();
                                friendArrList.addAll(list);

                                if (friendArrList != null) {
                                    for (int i = 0; i < list.size(); i++) {
                                        setFriendMarker(list.get(i));

                                    }
                                }
                            }
                        } else {
                            // A null body shows the no-nearby-friends message.
                            Toast.makeText(getContext(), getString(R.string.no_nearby_friends), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(Call<FriendListResponseModel> call, Throwable t) {

                }
            });


        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    public void getFriendsCurrentLocationData() {
        // Reloads friends' current positions and adds a marker for each. Markers from earlier
        // calls stay until something clears the map.
        SharedPrefrences prefrences = new SharedPrefrences(getActivity());
        token = prefrences.getUserData().getToken();
        user_name = prefrences.getUserData().getUsername();


        Call<FriendsLocationResponse> userCall = APIClient.getClient(getActivity()).create(ApiInterface.class).getFriendsCurrentLocation(user_name, token);
        userCall.enqueue(new Callback<FriendsLocationResponse>() {
            @Override
            public void onResponse(Call<FriendsLocationResponse> call, Response<FriendsLocationResponse> res) {

                try {
                    if (res.body() != null) {
                        Log.d("TravPlanApisResponse", res.toString());
                        Log.e("response", "" + res.body());

                        // Only a msg of successfully replaces the list; anything else leaves the
                        // previous list in place.
                        if (res.body().getMsg().trim().equalsIgnoreCase("successfully")) {
                            friendsCurrentLocationList.clear();
                            if (res.body().getList() != null) {
                                friendsCurrentLocationList.addAll(res.body().getList());

                                for (int i = 0; i < friendsCurrentLocationList.size(); i++) {
                                    setMarkerForFriendsCurrentLocation(friendsCurrentLocationList.get(i));
                                }


                            }


                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<FriendsLocationResponse> call, Throwable t) {

            }
        });

    }

    public void getCovidCasesData() {
        // Loads case reports and adds a warning marker for each. A message other than successfully
        // is shown as a toast, and a null body shows error.
        APIClient.getClient(getActivity()).create(ApiInterface.class).getCovidCasesData().enqueue(new Callback<CovidCaseResponse>() {
            @Override
            public void onResponse(Call<CovidCaseResponse> call, Response<CovidCaseResponse> response) {
                if (response.body() != null) {
                    Log.e("response", "" + response.body());
                    String message = response.body().getMsg().trim();
                    if (message.equalsIgnoreCase("successfully")) {
                        covidDataList.clear();
                        if (response.body().getList() != null) {
                            covidDataList.addAll(response.body().getList());
                            for (int i = 0; i < covidDataList.size(); i++) {
                                setMarkerForCovidLocation(covidDataList.get(i));
                            }
                        }
                    } else {

                        Toast.makeText(getActivity(), "===" + response.body().getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "error", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<CovidCaseResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
            }
        });
    }


    @Override
    public void itemClickViewProfile(String userID) {
        // Row tap from one of the bottom-panel adapters; opens that user's timeline.
        Intent intent = new Intent(getActivity(), MyTimelineActivityNative.class);
        intent.putExtra("userID", userID);
        startActivity(intent);
    }

    public void nearbyPlans(final String lat, final String lng) {


        // Loads plans near a point into arrayList and adds a green pin for each.
        Call<FriendsPlanResponse> userCall = APIClient.getClient(getActivity()).create(ApiInterface.class).get_nearby_plans(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), lat, lng);
        userCall.enqueue(new Callback<FriendsPlanResponse>() {
            @Override
            public void onResponse(Call<FriendsPlanResponse> call, Response<FriendsPlanResponse> res) {
                // arrayList is cleared first, so a null or failed body leaves it empty.
                arrayList.clear();
                try {
                    if (res.body() != null) {
                        Log.d("TravPlanApisResponse", res.toString());
                        Log.e("response", "" + res.body());

                        if (res.body().getMsg().trim().equals("successfully")) {
                            try {
                                if (res.body().getList() != null) {
                                    arrayList.addAll(res.body().getList());


                                    for (int i = 0; i < arrayList.size(); i++) {
                                        setMarker(arrayList.get(i));

                                    }

                                }
                            } catch (Exception e) {
                            }
                        }


                    }
                    // This check runs whether or not a body came back. With no nearby users from
                    // the last getUserData and no plans here, a red marker marks the point.
                    if (friendArrList.isEmpty() && arrayList.isEmpty()) {
                        showRedMarker(lat, lng);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<FriendsPlanResponse> call, Throwable t) {
                Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Plan bottom sheet built in onCreateView and shown by the MyPlans and nearby-user marker
     * clicks.
     */
    private BottomSheetDialog bottomSheetDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Fragment", "TravelPlanMapFragment onCreateView");
        // View creation binds the layout, builds the bottom sheet, sets up the adapters and click
        // handlers, and uses stored preferences to decide which prompts show. The map comes later
        // through getMapAsync, so this method only touches map inside callbacks.
        View fragmentView = inflater.inflate(R.layout.fragment_travel_plan_map, container, false);

        final FragmentActivity activity = getActivity();
        prefrences = new SharedPrefrences(activity);

        // Registers this fragment with Session as its GetLocationInterface.
        Session.mUpdateGetLocationInterface(TravelPlanMapFragment.this);

        // The map lives in a child fragment of this layout, and onMapReady receives it.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.fragment1);
        mapFragment.getMapAsync(TravelPlanMapFragment.this);
        layoutPlanDetails = (LinearLayout) fragmentView.findViewById(R.id.newplandetailslayout);
        friendsPlan = (LinearLayout) fragmentView.findViewById(R.id.friendsPlan);
        myPlans = (LinearLayout) fragmentView.findViewById(R.id.myPlans);
        tvJoin = (TextView) fragmentView.findViewById(R.id.tv_join);
        img1_cancel_lll = (ImageView) fragmentView.findViewById(R.id.img1_cancel_lll);
        email_send_via_travplan = (EditText) fragmentView.findViewById(R.id.email_send_via_travplan);
        reset_skip_btn = (Button) fragmentView.findViewById(R.id.reset_skip_btn);
        popup_share_view_invite = (RelativeLayout) fragmentView.findViewById(R.id.popup_share_invite_laystore);
        sendEmail_btn = (Button) fragmentView.findViewById(R.id.sendEmail_btn);
        invite_plan_view = (LinearLayout) fragmentView.findViewById(R.id.invite_plan_view);
        makePlan = (LinearLayout) fragmentView.findViewById(R.id.makePlan);
        mapsearch_cancel_txt = (ImageView) fragmentView.findViewById(R.id.mapsearch_cancel_txt);
        current_location = (LinearLayout) fragmentView.findViewById(R.id.current_location);
        date_layout = (LinearLayout) fragmentView.findViewById(R.id.date_layout);
        Locationtracker_layout = (LinearLayout) fragmentView.findViewById(R.id.locationtracker_layout);
        mapdropdown = (ImageView) fragmentView.findViewById(R.id.mapdropdown);
        mapView_Search_back = (ImageView) fragmentView.findViewById(R.id.mapView_Search_back);
        mapsearch = (ImageView) fragmentView.findViewById(R.id.mapsearch);
        mapsearchfield = (EditText) fragmentView.findViewById(R.id.edit1);
        searchdropdown = (LinearLayout) fragmentView.findViewById(R.id.searchdropdown);
        friendsmapper = (TextView) fragmentView.findViewById(R.id.friendsmapper);
        locationmapper = (TextView) fragmentView.findViewById(R.id.locationmapper);
        marketmapView = (TextView) fragmentView.findViewById(R.id.marketmapView);
        demographicmapView = (TextView) fragmentView.findViewById(R.id.demographicmapView);

        hashtags_market_inslight_view = (LinearLayout) fragmentView.findViewById(R.id.hashtags_market_inslight_view);
        more_view_potential_details = (LinearLayout) fragmentView.findViewById(R.id.more_view_potential_details);

        ll_friends_view = (LinearLayout) fragmentView.findViewById(R.id.ll_friends_view);
        ll_market_insight_view = (LinearLayout) fragmentView.findViewById(R.id.ll_market_insight_view);

        view_pic_chart_not_found = (TextView) fragmentView.findViewById(R.id.view_pic_chart_not_found);
        Pie_chart1 = (PieChart) fragmentView.findViewById(R.id.Pie_chart1);
        // The pie shows each slice as a share of the whole instead of a raw count.
        Pie_chart1.setUsePercentValues(true);
        Pie_chart1.getDescription().setEnabled(false);
        Pie_chart1.setExtraLeftOffset(5.f);
        Pie_chart1.setExtraTopOffset(10.f);
        Pie_chart1.setExtraRightOffset(5.f);
        Pie_chart1.setExtraBottomOffset(5.f);

        Pie_chart1.setDragDecelerationFrictionCoef(0.95f);

        trackerswitch = (Switch) fragmentView.findViewById(R.id.trackerswitch);

        chart_view_Age_diffrence = (HorizontalBarChart) fragmentView.findViewById(R.id.fragment_horizontalbarchart_chart);
        chart_view_occupation_diffrence = (HorizontalBarChart) fragmentView.findViewById(R.id.fragment_horizontalbarchart_occupation);
        fragment_horizontalbarchart_chart_single = (HorizontalBarChart) fragmentView.findViewById(R.id.fragment_horizontalbarchart_chart_single);

        view_back_ground_colr = (LinearLayout) fragmentView.findViewById(R.id.view_back_ground_colr);
        view_push_up_down = (RelativeLayout) fragmentView.findViewById(R.id.view_push_up_down);
        view_demographichs_view = (LinearLayout) fragmentView.findViewById(R.id.view_demographichs_view);
        recycler_view_potential_details = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_potential_details);
        bottom_view_details_listview = (LinearLayout) fragmentView.findViewById(R.id.bottom_view_details_listview);

        recycler_view_friends = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_friends);
        recycler_view_marketing_insight = (RecyclerView) fragmentView.findViewById(R.id.recycler_view_marketing_insight);
        view_record_not_found = (TextView) fragmentView.findViewById(R.id.view_record_not_found);
        view_record_not_found_potential = (TextView) fragmentView.findViewById(R.id.view_record_not_found_potential);

        tag_0 = (TextView) fragmentView.findViewById(R.id.tag_0);
        tag_1 = (TextView) fragmentView.findViewById(R.id.tag_1);
        tag_2 = (TextView) fragmentView.findViewById(R.id.tag_2);
        tag_3 = (TextView) fragmentView.findViewById(R.id.tag_3);
        tag_4 = (TextView) fragmentView.findViewById(R.id.tag_4);
        tag_5 = (TextView) fragmentView.findViewById(R.id.tag_5);
        tag_6 = (TextView) fragmentView.findViewById(R.id.tag_6);
        tag_7 = (TextView) fragmentView.findViewById(R.id.tag_7);
        tag_8 = (TextView) fragmentView.findViewById(R.id.tag_8);
        tag_9 = (TextView) fragmentView.findViewById(R.id.tag_9);

        tag_2_hashtag = (TextView) fragmentView.findViewById(R.id.tag_2_hashtag);
        tag_3_hashtag = (TextView) fragmentView.findViewById(R.id.tag_3_hashtag);
        tag_4_hashtag = (TextView) fragmentView.findViewById(R.id.tag_4_hashtag);
        tag_5_hashtag = (TextView) fragmentView.findViewById(R.id.tag_5_hashtag);
        tag_6_hashtag = (TextView) fragmentView.findViewById(R.id.tag_6_hashtag);

        create_post_view_all = (LinearLayout) fragmentView.findViewById(R.id.create_post_view_all);

        // The plan bottom sheet has its own layout, so views looked up on viewDialog belong to the
        // sheet and not to fragmentView.
        bottomSheetDialog = new BottomSheetDialog(getActivity(), R.style.YourCustomStyle);
        View viewDialog = inflater.inflate(R.layout.newmyplan_popup, null);
        bottomSheetDialog.setContentView(viewDialog);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) viewDialog.getParent());
        bottomSheetBehavior.setState(3);
        // Peek height in pixels.
        bottomSheetBehavior.setPeekHeight(320);


        create_post_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Sends the audience size from the last demographic response, which is 0
                    // before any.
                    String audience_parmaeter = String.valueOf(user_count_audience);
                    Intent intent = new Intent(getActivity(), PostActivity.class);
                    intent.putExtra("audience_count_check", audience_parmaeter);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Each hashtag tap asks for the demographics of the saved market location, filtered by its
        // keyword and sent with its section code. An empty or missing keyword does nothing.
        tag_2_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String demo_data = tag_2_result;
                if (demo_data != null && !demo_data.isEmpty()) {
                    updateResultDemographicLocationAPI(locationresult_for_demographic, demo_data,"c1");
                }
            }
        });
        tag_3_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String demo_data = tag_3_result;
                if (demo_data != null && !demo_data.isEmpty()) {
                    updateResultDemographicLocationAPI(locationresult_for_demographic, demo_data,"d1");
                }
            }
        });
        tag_4_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String demo_data = tag_4_result;
                if (demo_data != null && !demo_data.isEmpty()) {
                    updateResultDemographicLocationAPI(locationresult_for_demographic, demo_data,"e1");
                }
            }
        });
        tag_5_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String demo_data = tag_5_result;
                if (demo_data != null && !demo_data.isEmpty()) {
                    updateResultDemographicLocationAPI(locationresult_for_demographic, demo_data,"f1");
                }
            }
        });
        tag_6_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String demo_data = tag_6_result;
                if (demo_data != null && !demo_data.isEmpty()) {
                    updateResultDemographicLocationAPI(locationresult_for_demographic, demo_data,"h1");
                }
            }
        });



        potential_view_details = (TextView) fragmentView.findViewById(R.id.potential_view_details);
        more_view_details = (TextView) fragmentView.findViewById(R.id.more_view_details);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        recycler_view_friends.setLayoutManager(linearLayoutManager);
        // Each adapter gets the fragment's list object and registers the fragment as its click
        // listener.
        friendsLocationListAdapter = new FriendsLocationListAdapter(getActivity(), suggestionsFriendsList);
        friendsLocationListAdapter.addListener(this);
        recycler_view_friends.setAdapter(friendsLocationListAdapter);

        LinearLayoutManager linearLayoutManagerMarketlight = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL,false);
        recycler_view_marketing_insight.setLayoutManager(linearLayoutManagerMarketlight);
        friendsMarketInslightLocationListAdapter = new MarketInsightLocationAttachmentAdapter(getActivity(), suggestionsMarketInsightList);
        friendsMarketInslightLocationListAdapter.addListener(this);
        recycler_view_marketing_insight.setAdapter(friendsMarketInslightLocationListAdapter);

        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        recycler_view_potential_details.setLayoutManager(linearLayout);
        findPotentialViewDetailsAdapter = new FindPotentialViewDetailsAdapter(getActivity(), dataListPotentialViews);
        findPotentialViewDetailsAdapter.addListener(this);
        recycler_view_potential_details.setAdapter(findPotentialViewDetailsAdapter);

        friendsfamilytracker = (TextView) fragmentView.findViewById(R.id.friendsfamilytracker);
        friendstracker = (TextView) fragmentView.findViewById(R.id.friendstracker);
        familytracker = (TextView) fragmentView.findViewById(R.id.familytracker);
        anyonetracker = (TextView) fragmentView.findViewById(R.id.anyonetracker);
        locationtrackerdropdown = (LinearLayout) fragmentView.findViewById(R.id.locationtrackerdropdown);
        locationdropdown = (ImageView) fragmentView.findViewById(R.id.locationdropdown);
        location_view = (LinearLayout) fragmentView.findViewById(R.id.location_view);
        friends_click = fragmentView.findViewById(R.id.friends_click);
        location_click = fragmentView.findViewById(R.id.location_click);
        marketlight_click = fragmentView.findViewById(R.id.marketlight_click);
        demographic_click = fragmentView.findViewById(R.id.demographic_click);

        // From here the views come from the sheet layout, except those looked up on fragmentView.
        text_travelTime = (TextView) viewDialog.findViewById(R.id.text_travelTime);
        myPlanTv = (TextView) viewDialog.findViewById(R.id.myPlanTv);
        myPlanDate = (TextView) viewDialog.findViewById(R.id.dateTv);
        locationTv = (TextView) viewDialog.findViewById(R.id.locationTv);
        myPlanImg = (CircleImageView) viewDialog.findViewById(R.id.userAvatar);
        givenname = (TextView) viewDialog.findViewById(R.id.givenname);
        notes = (TextView) viewDialog.findViewById(R.id.notes);
        button_start = (RelativeLayout) viewDialog.findViewById(R.id.button_start);
        // This button is in the fragment layout, while button_start is in the sheet. Both run the
        // same routing.
        button_start_plandetails = (RelativeLayout) fragmentView.findViewById(R.id.button_start_plandetails);
        closeNavigation = (ImageView) viewDialog.findViewById(R.id.closeNavigation);
        buttonShare = (RelativeLayout) viewDialog.findViewById(R.id.shareBtn);
        popup_share = (RelativeLayout) fragmentView.findViewById((R.id.popup_share));
        popupMsg = (LinearLayout) fragmentView.findViewById((R.id.popup_msg));
        close_popup = (ImageView) fragmentView.findViewById(R.id.close_popup);
        title = (TextView) fragmentView.findViewById(R.id.title);
        tvlocation = (TextView) fragmentView.findViewById(R.id.tv_location);
        tvDate = (TextView) fragmentView.findViewById(R.id.tv_date);
        tvMutual = (TextView) viewDialog.findViewById(R.id.tvMutual);
        tvGiven = (TextView) fragmentView.findViewById(R.id.tv_given);
        tvNotes = (TextView) fragmentView.findViewById(R.id.tv_notes);
        description = (TextView) fragmentView.findViewById(R.id.description);
        joinBtn = (RelativeLayout) viewDialog.findViewById(R.id.join_button);
        imageCircle = (ImageView) fragmentView.findViewById(R.id.cv_user);

        closeDetails = (ImageView) fragmentView.findViewById(R.id.closeDetails);
        layoutMapCovid = (ConstraintLayout) fragmentView.findViewById(R.id.layoutMapCovid);
        // Looked up with the same id as tvDate above, so the Covid date and the plan date write
        // into one view.
        tv_date = (TextView) fragmentView.findViewById(R.id.tv_date);
        closse = (ImageView) fragmentView.findViewById(R.id.closse);

        day1 = (TextView) fragmentView.findViewById(R.id.day1);
        day2 = (TextView) fragmentView.findViewById(R.id.day2);
        date1 = (TextView) fragmentView.findViewById(R.id.date1);
        date2 = (TextView) fragmentView.findViewById(R.id.date2);

        month1 = (TextView) fragmentView.findViewById(R.id.month1);
        month2 = (TextView) fragmentView.findViewById(R.id.month2);
        clossButton = (ImageView) fragmentView.findViewById(R.id.clossButton);
        allPlansButton = (LinearLayout) fragmentView.findViewById(R.id.allPlansButton);
        allPlansView = (LinearLayout) fragmentView.findViewById(R.id.allPlansView);
        twoButtonsView = (LinearLayout) fragmentView.findViewById(R.id.twoButtonsView);
        imagesRecycler = (RecyclerView)viewDialog.findViewById(R.id.recycleImages);
        view_url_img_bg = (RelativeLayout) viewDialog.findViewById(R.id.view_url_img_bg);
        imagesRecycler2 = (RecyclerView)fragmentView.findViewById(R.id.recycleImages2);

        // Fetches the marital status early, so it is usually set before the invite can be sent.
        getProfileDetails();

        final Calendar calenderNew = Calendar.getInstance();
        final SimpleDateFormat getFormatter = new SimpleDateFormat("dd/MM/yyyy");
        // Today as dd/MM/yyyy, compared below with the stored invite date.
        getCurrent_Date = getFormatter.format(calenderNew.getTime());

        // Every missing key in this file reads back as "", which is the default passed to
        // getString.
        SharedPreferences sp_ok = getActivity().getSharedPreferences("prefs_mode",Context.MODE_PRIVATE);
        old_date = sp_ok.getString("old_invite_travplan_date", "");
        count_check_parameter = sp_ok.getString("count_check_parameter","");
        old_travplan_location_address = sp_ok.getString("old_travplan_location_address","");

        // A missing count is treated as 0, so the date check decides.
        if(count_check_parameter.equalsIgnoreCase("")) {
            number_check_count =  0;
        } else {
            number_check_count =  Integer.parseInt(count_check_parameter);
        }
        if(number_check_count < 2) {
            // compareTo compares the dd/MM/yyyy text character by character, so the day digits
            // decide before the month or year. A stored date that sorts at or before today shows
            // the invite.
            int compare_result = old_date.compareTo(getCurrent_Date);
            if(compare_result <= 0) {
                invite_plan_view.setVisibility(View.VISIBLE);
            } else {
                // Otherwise the invite stays hidden, and the stored date is rewritten a week after
                // today.
                invite_plan_view.setVisibility(View.GONE);
                // push the invite date a week ahead
                Calendar calendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String todayDate = dateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                Date expiredaysdate = calendar.getTime();
                String setdate = dateFormat.format(expiredaysdate);

                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode",Context.MODE_PRIVATE);
                SharedPreferences.Editor shared_ok = increase_date.edit();
                shared_ok.remove("old_invite_travplan_date");
                shared_ok.putString("old_invite_travplan_date",setdate);
                shared_ok.commit();
            }
        } else {
            invite_plan_view.setVisibility(View.GONE);
        }


        // One new list backs both image strips at first. Later marker code reassigns imagesList
        // and builds new adapters from the new lists.
        imagesList = new ArrayList<>();
        imagesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        imagesRecycler.setAdapter(new PopupSliderAdapter(imagesList, getContext(), type));

        imagesRecycler2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        imagesRecycler2.setAdapter(new PopupSliderAdapter(imagesList, getContext(), type));

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        // Without a stored visited location, the screen loads today's plans and runs a friend
        // search on the field text. With one, it shows that visited user, and consumes the stored
        // value so the next view creation takes the first path.
        if(old_travplan_location_address.equalsIgnoreCase("")) {
            setCurrentDate(format.format(new Date()), format.format(new Date()));
            searchFriend();
        } else {
            arrayList.clear();
            friendsNameArrayList.clear();
            friendsNameTempList.clear();
            // the stored value is latitude and longitude joined by an underscore
            String[] sub_addres_lat_long = old_travplan_location_address.split("_");
            String get_lat = sub_addres_lat_long[0];
            String get_long = sub_addres_lat_long[1];

            // Looks up the visited user by the stored coordinates.
            Call<ReportModel> report = APIClient.getClient(getActivity()).create(ApiInterface.class).TravmatchNotificationVisitedUserAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), get_lat, get_long);
            report.enqueue(new Callback<ReportModel>() {
                @Override
                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                    try {
                        if (response.isSuccessful()) {

                            // The marker icon is the profile photo, scaled to 40 px and framed
                            // like the friend markers. The camera moves to it only after the photo
                            // loads.
                            LatLng loc = new LatLng(response.body().getLat(), response.body().getLng());
                            final MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(loc);
                            markerOptions.title(response.body().getShort_name() + " is here ");
                            final ImageView methodImage = new ImageView(getContext());
                            RequestCreator imageRequest = Picasso.get().load(response.body().getProfile_img());
                            imageRequest.placeholder(R.drawable.user);
                            imageRequest.into(methodImage, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    Bitmap bitmap = ((BitmapDrawable) methodImage.getDrawable()).getBitmap();
                                    Bitmap bitmapresize = Bitmap.createScaledBitmap(bitmap, 40, 40, false);
                                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createUserNotificationBitmap(bitmapresize)));
                                    // The title is replaced by the short name before adding, and
                                    // the info window opens at once.
                                    map.addMarker(markerOptions.title(response.body().getShort_name())).showInfoWindow();
                                    map.moveCamera(CameraUpdateFactory.newLatLng(loc));
                                    map.animateCamera(CameraUpdateFactory.zoomTo(12.0f));
                                }

                                @Override
                                public void onError(Exception e) {
                                    // On image failure the marker is still added but the camera
                                    // is not moved.
                                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                                    map.addMarker(markerOptions);
                                }
                            });

                            // This replaces the map's current listener, so until another replaces
                            // it, a tap on any marker opens this visited user's timeline.
                            // Returning false also lets the map centre on the marker and open its
                            // info window.
                            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    marker.hideInfoWindow();
                                    Intent intent = new Intent(getActivity(), MyTimelineActivityNative.class);
                                    intent.putExtra("userID", response.body().getWp_user_id());
                                    startActivity(intent);
                                    return Boolean.FALSE;
                                }
                            });
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ReportModel> call, Throwable e) {

                }
            });

            // The value is removed right after the request is queued, not after its response, so a
            // failed request is not tried again on the next view creation.
            SharedPreferences.Editor shared_ok = sp_ok.edit();
            shared_ok.remove("old_travplan_location_address");
            shared_ok.commit();

        }

        // hide the keyboard
        hideKeybaord(mapsearchfield);
        date1.setText(getText(R.string.dash_dash));
        date2.setText(getText(R.string.dash_dash));
        month1.setText(getText(R.string.dash_dash));
        month2.setText(getText(R.string.dash_dash));

        // Places must be set up before the autocomplete screen runs, and the isInitialized check
        // skips the call on later view creations.
        if (!Places.isInitialized()) {
            Places.initialize(AppContextProvider.getContext(), getResources().getString(R.string.google_places_key));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }


        img1_cancel_lll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the invite moves its date a week ahead, the same write that the skip
                // button and a successful send make.
                invite_plan_view.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String todayDate = dateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                Date expiredaysdate = calendar.getTime();
                String setdate = dateFormat.format(expiredaysdate);

                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode",Context.MODE_PRIVATE);
                SharedPreferences.Editor shared_ok = increase_date.edit();
                shared_ok.remove("old_invite_travplan_date");
                shared_ok.putString("old_invite_travplan_date",setdate);
                shared_ok.commit();
            }
        });

        email_send_via_travplan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String[] items = s.toString().split(",");
                    if (items.length > 0) {
                        if (result_email_first.equalsIgnoreCase("")) {
                            if (items[items.length - 1].matches(email_pattern_result)) {
                                result_email_first = items[items.length - 1];
                                // matches tests the whole field, so these are true only when the
                                // entire text is one character followed by com, in or co and a
                                // comma.
                                if (email_send_via_travplan.getText().toString().matches(".com,") || email_send_via_travplan.getText().toString().matches(".in,") || email_send_via_travplan.getText().toString().matches(".co,")) {
                                    email_send_via_travplan.append(",");
                                } else {
                                    String result = email_send_via_travplan.getText().toString();
                                    // A doubled comma is removed instead of adding another
                                    // separator.
                                    if(result.contains(",,")) {
                                        String result_text = result.replaceAll(",,","");
                                        email_send_via_travplan.setText(""+ result_text);
                                    } else {
                                        email_send_via_travplan.setText(email_send_via_travplan.getText().toString() + ", ");
                                    }
                                    email_send_via_travplan.setSelection(email_send_via_travplan.getText().length());
                                }
                            }
                        } else {
                            if (email_send_via_travplan.getText().toString().length() > 9) {
                                String extracted_format = email_send_via_travplan.getText().toString().substring((email_send_via_travplan.getText().toString().length() - 4));
                                if (extracted_format.matches(".com")) {
                                    email_send_via_travplan.append(", ");
                                }
                            }
                        }
                    }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        sendEmail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled until the request ends or validation fails, so one tap
                // sends one request.
                sendEmail_btn.setEnabled(false);
                String comma_separator_view = email_send_via_travplan.getText().toString().trim();
                String[] items = comma_separator_view.split(",");
                if (items.length > 0) {
                    // Only the last item is validated, and here a two-letter ending such as .io is
                    // enough.
                    String last_result = items[items.length -1].trim();
                    if(!last_result.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                        Log.d("Check_Error", "edtEmail: ");
                        Toast.makeText(getActivity(), "Please enter a valid email address", Toast.LENGTH_SHORT).show();
                        sendEmail_btn.setEnabled(true);
                    }else{
                        // == compares references. This branch runs while userStatus still refers
                        // to its initial literal, before getProfileDetails stores a status, and
                        // the two Single tests are then always true.
                        if(userStatus == "" && !userStatus.equalsIgnoreCase("Single") && !userStatus.equalsIgnoreCase("single")) {
                            String noDelete = email_send_via_travplan.getText().toString();
                            StringBuffer stringBuffer = new StringBuffer(noDelete);
                            // The last character is always dropped, normally the space the watcher
                            // appended after the last comma.
                            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                            String noMore = String.valueOf(stringBuffer);
                            Call<ReportModel> report = APIClient.getClient(getActivity()).create(ApiInterface.class).TravPlanUserInviteEmailAPI(noMore, prefrences.getUserData().getWpuserid());
                            report.enqueue(new Callback<ReportModel>() {
                                @Override
                                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                    try {
                                        if (response.isSuccessful()) {
                                            Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                            invite_plan_view.setVisibility(View.GONE);
                                            sendEmail_btn.setEnabled(true);
                                            // A successful invite hides the panel and moves the
                                            // next invite date a week ahead.
                                            Calendar calendar = Calendar.getInstance();
                                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                            String todayDate = dateFormat.format(calendar.getTime());
                                            calendar.add(Calendar.DAY_OF_YEAR, 7);
                                            Date expiredaysdate = calendar.getTime();
                                            String setdate = dateFormat.format(expiredaysdate);

                                            SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor shared_ok = increase_date.edit();
                                            shared_ok.remove("old_invite_travplan_date");
                                            shared_ok.putString("old_invite_travplan_date", setdate);
                                            shared_ok.commit();

                                        } else {
                                            sendEmail_btn.setEnabled(true);
                                            // The error body is read as JSON; only the button's
                                            // re-enabling is visible to the user.
                                            JSONObject errorHandler = new JSONObject(response.errorBody().string());
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }

                                @Override
                                public void onFailure(Call<ReportModel> call, Throwable e) {
                                    sendEmail_btn.setEnabled(true);
                                }
                            });
                        } else {
                            // Other statuses use the second invite API. A trailing comma is
                            // stripped first, and any other ending is sent as typed.
                            final String name = email_send_via_travplan.getText().toString();
                            if(name.substring(name.length() - 1).equalsIgnoreCase(",")) {
                                final String comma = email_send_via_travplan.getText().toString();
                                StringBuffer stringBuffer = new StringBuffer(comma);
                                stringBuffer.deleteCharAt(stringBuffer.length() - 1);
                                final String replace_name = String.valueOf(stringBuffer);

                                Call<ReportModel> report = APIClient.getClient(getActivity()).create(ApiInterface.class).TravmatchUserInviteEmailAPI(replace_name, prefrences.getUserData().getWpuserid());
                                report.enqueue(new Callback<ReportModel>() {
                                    @Override
                                    public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                                invite_plan_view.setVisibility(View.GONE);
                                                sendEmail_btn.setEnabled(true);
                                                Calendar calendar = Calendar.getInstance();
                                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                                String todayDate = dateFormat.format(calendar.getTime());
                                                calendar.add(Calendar.DAY_OF_YEAR, 7);
                                                Date expiredaysdate = calendar.getTime();
                                                String setdate = dateFormat.format(expiredaysdate);

                                                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor shared_ok = increase_date.edit();
                                                shared_ok.remove("old_invite_travplan_date");
                                                shared_ok.putString("old_invite_travplan_date", setdate);
                                                shared_ok.commit();
                                            } else {
                                                sendEmail_btn.setEnabled(true);
                                                JSONObject errorHandler = new JSONObject(response.errorBody().string());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ReportModel> call, Throwable e) {
                                        sendEmail_btn.setEnabled(true);
                                    }
                                });

                            } else {
                                final String name_replace = email_send_via_travplan.getText().toString();

                                Call<ReportModel> report = APIClient.getClient(getActivity()).create(ApiInterface.class).TravmatchUserInviteEmailAPI(name_replace, prefrences.getUserData().getWpuserid());
                                report.enqueue(new Callback<ReportModel>() {
                                    @Override
                                    public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                                        try {
                                            if (response.isSuccessful()) {
                                                Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                                invite_plan_view.setVisibility(View.GONE);
                                                sendEmail_btn.setEnabled(true);
                                                Calendar calendar = Calendar.getInstance();
                                                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                                String todayDate = dateFormat.format(calendar.getTime());
                                                calendar.add(Calendar.DAY_OF_YEAR, 7);
                                                Date expiredaysdate = calendar.getTime();
                                                String setdate = dateFormat.format(expiredaysdate);

                                                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                                                SharedPreferences.Editor shared_ok = increase_date.edit();
                                                shared_ok.remove("old_invite_travplan_date");
                                                shared_ok.putString("old_invite_travplan_date", setdate);
                                                shared_ok.commit();
                                            } else {
                                                sendEmail_btn.setEnabled(true);
                                                JSONObject errorHandler = new JSONObject(response.errorBody().string());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ReportModel> call, Throwable e) {
                                        sendEmail_btn.setEnabled(true);
                                    }
                                });

                            }

                        }

                    }
                }
            }
        });

        // the share invite stays visible until it has been used twice
        SharedPreferences prefs_delete = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
        String count_share = prefs_delete.getString("count_share_invite","");
        // The share invite is shown at creation unless it has already been used twice.
        if(!count_share.equalsIgnoreCase("2")) {
            popup_share_view_invite.setVisibility(View.VISIBLE);
        }
        popup_share_view_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPreferences prefs_delete = getActivity().getSharedPreferences("prefs_mode", Context.MODE_PRIVATE);
                    String count_share = prefs_delete.getString("count_share_invite", "");
                    // Each tap moves the stored count from empty to 1 and from 1 to 2. At 2 it
                    // stays, and the next view creation no longer shows the share invite.
                    if (count_share.equalsIgnoreCase("")) {
                        SharedPreferences.Editor updated_count = prefs_delete.edit();
                        updated_count.remove("count_share_invite");
                        updated_count.putString("count_share_invite", "1");
                        updated_count.commit();
                    } else if (count_share.equalsIgnoreCase("1")) {
                        SharedPreferences.Editor updated_count = prefs_delete.edit();
                        updated_count.remove("count_share_invite");
                        updated_count.putString("count_share_invite", "2");
                        updated_count.commit();
                    }

                    List<Intent> intents_share = new ArrayList<Intent>();
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");

                    // Lists every activity that accepts plain-text sends and keeps a targeted
                    // intent for each whose package name contains one of the listed fragments,
                    // this app's own package included.
                    List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
                    if (!resInfo.isEmpty()) {
                        for (ResolveInfo info : resInfo) {
                            String packageName = info.activityInfo.packageName;
                            String className = info.activityInfo.name;
                            Log.i("Package Name", packageName);
                            if (packageName.contains("com.twitter.android") || packageName.contains("com.facebook.katana") || packageName.contains("com.whatsapp") || packageName.contains("com.slack") || packageName.contains("com.facebook.orca") || packageName.contains("com.brimelio.english") || packageName.contains("com.instagram.android") || packageName.contains("com.android.chrome") || packageName.contains("com.linkedin.android")) {
                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName(packageName, className));
                                intent.setAction(Intent.ACTION_SEND);
                                intent.setType("text/plain");
                                intent.putExtra(Intent.EXTRA_SUBJECT, "Brimelio");
                                String share_str = "\nI'm on Brimelio. Install the app to follow my Photos and Videos :\n\n" + "https://share.example/j5nk" + "\n\n";
                                intent.putExtra(Intent.EXTRA_TEXT, share_str);
                                intents_share.add(intent);
                            }
                        }
                        if (!intents_share.isEmpty()) {
                            // The first targeted intent becomes the chooser's main intent, and the
                            // rest are offered as initial intents. If none matched, nothing opens.
                            Intent chooserIntent = Intent.createChooser(intents_share.remove(0), "Share via");
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents_share.toArray(new Parcelable[]{}));
                            startActivity(Intent.createChooser(chooserIntent, "choose one"));
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        reset_skip_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                invite_plan_view.setVisibility(View.GONE);
                // push the invite date a week ahead
                Calendar calendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String todayDate = dateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                Date expiredaysdate = calendar.getTime();
                String setdate = dateFormat.format(expiredaysdate);

                // HOUR is the 12-hour field, and minutes + 2 is stored without wrapping, so 58 is
                // stored as 60.
                int minutes = calendar.get(Calendar.MINUTE);
                int current_hour = calendar.get(Calendar.HOUR);
                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode",Context.MODE_PRIVATE);
                SharedPreferences.Editor shared_ok = increase_date.edit();
                shared_ok.remove("old_invite_travplan_date");
                shared_ok.remove("old_invite_time_hour");
                shared_ok.remove("old_invite_time_minutes");
                shared_ok.putString("old_invite_travplan_date",setdate);
                shared_ok.putInt("old_invite_time_hour",current_hour);
                shared_ok.putInt("old_invite_time_minutes", minutes + 2);
                shared_ok.commit();
            }
        });

        button_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a one-second delay, takes the destination from the last clicked marker.
                // With a fix, it opens the maps app with an empty query and then a directions URL
                // from the fix to that destination, as two separate activities.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        desination =new StringBuilder("" + mLatitude + "," + mLongitude).toString();
                        // A double's text is never empty, so whether the fix is null is what
                        // decides.
                        if(mLastLocation != null && !Double.toString(mLastLocation.getLatitude()).isEmpty()) {
                            Uri gmmIntentUri = Uri.parse("geo:0,0?q=");
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);
                            String sourcelocation = "http://maps.google.com/maps?saddr="+mLastLocation.getLatitude()+","+mLastLocation.getLongitude()+"&daddr="+desination;
                            Intent intent_val = new Intent(Intent.ACTION_VIEW, Uri.parse(sourcelocation));
                            startActivity(intent_val);
                        } else {
                            Toast.makeText(getContext(), "Please check your GPS settings", Toast.LENGTH_LONG).show();
                        }
                    }
                },1000);

            }
        });

        button_start_plandetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same routing as the sheet button, with the destination also passed to
                        // the billing logger.
                        desination =new StringBuilder("" + mLatitude + "," + mLongitude).toString();
                        Utils.logBuilder(new StringBuilder("desination"), desination, "desination");
                        if(mLastLocation != null && !Double.toString(mLastLocation.getLatitude()).isEmpty()) {
                            Uri gmmIntentUri = Uri.parse("geo:0,0?q=");
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);
                            String sourcelocation = "http://maps.google.com/maps?saddr="+mLastLocation.getLatitude()+","+mLastLocation.getLongitude()+"&daddr="+desination;
                            Intent intent_val = new Intent(Intent.ACTION_VIEW, Uri.parse(sourcelocation));
                            startActivity(intent_val);
                        } else {
                            Toast.makeText(getContext(), "Please check your GPS settings", Toast.LENGTH_LONG).show();
                        }
                    }
                },1000);

            }
        });


        closse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutMapCovid.setVisibility(View.GONE);
            }
        });

        mapsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In location mode the search icon does nothing, because the watcher already
                // searches as the user types.
                if (!searchType.equals("1")) {
                    searchFriend();
                }
            }
        });

        mapsearchfield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the field closes the mode dropdown.
                searchdropdown.setVisibility(View.GONE);
                view_back_ground_colr.setBackgroundResource(R.color.transparent);
            }
        });

        more_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), HashTagDetailsActivity.class);
                startActivity(intent);
            }
        });

        potential_view_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reuses the location and suggestion type saved by the last market request.
                updateResultMarketMoreDetailsPotentialLocationAPI(locationresult_for_demographic,suggestion_type_view);
            }
        });

        friendstracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationtrackerdropdown.setVisibility(View.GONE);
            }
        });

        familytracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationtrackerdropdown.setVisibility(View.GONE);
            }
        });

        friendsfamilytracker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationtrackerdropdown.setVisibility(View.GONE);
            }
        });

        // Hands this fragment to TravelPlanMapClickListener with mode 0. The public static methods
        // at the end of this class take a fragment and reach its private dropdown, settings and
        // permission handling.
        anyonetracker.setOnClickListener(new TravelPlanMapClickListener(this,0));

        // tracker switch view logic code;

        trackerswitch.setTextOn("Enabled");
        trackerswitch.setTextOff("Disabled");

        Locationtracker_layout.setOnClickListener(new TravelPlanMapClickListener(this,1));

        view_push_up_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown also needs every ancestor to be visible, so a panel under a hidden
                // parent counts as not shown and the tap makes it visible.
                if(bottom_view_details_listview.isShown()) {
                    bottom_view_details_listview.setVisibility(View.GONE);
                } else {
                    bottom_view_details_listview.setVisibility(View.VISIBLE);
                }
            }
        });

        mapdropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(searchdropdown.isShown()) {
                    searchdropdown.setVisibility(View.GONE);
                } else {
                    searchdropdown.setVisibility(View.VISIBLE);
                }
            }
        });

        mapView_Search_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From a demographic result in market mode, the back arrow puts the saved location
                // back, which starts a suggestion search, and re-runs the market request for the
                // last picked entry. In any other state it closes the search controls.
                if(mapsearchfield.getText().toString().equalsIgnoreCase("Demographics")) {
                    if(searchType.equals("2") && mapsearchfield.getText().toString().equals("Demographics")) {
                        mapsearchfield.setText(searchviewnew_loc);
                        view_back_ground_colr.setBackgroundResource(R.color.white);
                        updateResultMarketInsightLocationAPI(selected,suggestion_type_view);
                    }
                } else {
                    mapView_Search_back.setVisibility(View.GONE);
                    mapsearch_cancel_txt.setVisibility(View.GONE);
                    view_back_ground_colr.setBackgroundResource(R.color.transparent);
                    mapdropdown.setVisibility(View.VISIBLE);
                }

            }
        });

        mapsearch_cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher, and in location mode that sends an empty
                // prediction query.
                mapsearchfield.setText("");
                mapsearch_cancel_txt.setVisibility(View.GONE);
                view_back_ground_colr.setBackgroundResource(R.color.transparent);
            }
        });

        marketmapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to market mode. searchType changes before setText, so the watcher
                // treats Market insight as a market query and opens the suggestion popup for it.
                String result_success = locationmapper.getText().toString();
                mapsearchfield.setHint(R.string.searchfriendsmarketlocation);
                searchdropdown.setVisibility(View.GONE);
                searchType = "2";
                marketmapView.setTextColor(getResources().getColor(R.color.darkskyblue));
                friendsmapper.setTextColor(Color.BLACK);
                locationmapper.setTextColor(Color.BLACK);
                demographicmapView.setTextColor(Color.BLACK);

                location_click.setVisibility(View.GONE);
                friends_click.setVisibility(View.GONE);
                marketlight_click.setVisibility(View.VISIBLE);
                mapsearch_cancel_txt.setVisibility(View.VISIBLE);
                mapView_Search_back.setVisibility(View.VISIBLE);
                mapdropdown.setVisibility(View.GONE);
                mapsearchfield.setText("Market insight");
            }
        });

        demographicmapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to demographic mode. The watcher sends Demographics as a suggestion
                // query, because this mode does not skip that label.
                String result_success = locationmapper.getText().toString();
                mapsearchfield.setHint(R.string.searchfriendsmarketlocation);
                searchdropdown.setVisibility(View.GONE);
                searchType = "3";
                demographicmapView.setTextColor(getResources().getColor(R.color.darkskyblue));
                friendsmapper.setTextColor(Color.BLACK);
                locationmapper.setTextColor(Color.BLACK);
                marketmapView.setTextColor(Color.BLACK);

                location_click.setVisibility(View.GONE);
                friends_click.setVisibility(View.GONE);

                demographic_click.setVisibility(View.VISIBLE);
                mapView_Search_back.setVisibility(View.VISIBLE);
                mapdropdown.setVisibility(View.GONE);
                mapsearchfield.setText("Demographics");
            }
        });

        locationmapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to location mode. Writing Locations starts a place-prediction query for
                // that word.
                String result_success = locationmapper.getText().toString();
                mapsearchfield.setHint(R.string.searchfriendsplanlocation);
                searchdropdown.setVisibility(View.GONE);
                searchType = "1";
                locationmapper.setTextColor(getResources().getColor(R.color.darkskyblue));
                friendsmapper.setTextColor(Color.BLACK);
                marketmapView.setTextColor(Color.BLACK);
                demographicmapView.setTextColor(Color.BLACK);

                location_click.setVisibility(View.VISIBLE);
                friends_click.setVisibility(View.GONE);
                marketlight_click.setVisibility(View.GONE);
                mapView_Search_back.setVisibility(View.VISIBLE);
                mapdropdown.setVisibility(View.GONE);
                mapsearchfield.setText("Locations");

            }
        });

        ll_market_insight_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same switch to market mode as the market entry in the dropdown.
                String result_success = locationmapper.getText().toString();
                mapsearchfield.setHint(R.string.searchfriendsmarketlocation);
                searchdropdown.setVisibility(View.GONE);
                searchType = "2";
                marketmapView.setTextColor(getResources().getColor(R.color.darkskyblue));
                friendsmapper.setTextColor(Color.BLACK);
                locationmapper.setTextColor(Color.BLACK);
                demographicmapView.setTextColor(Color.BLACK);

                location_click.setVisibility(View.GONE);
                friends_click.setVisibility(View.GONE);
                marketlight_click.setVisibility(View.VISIBLE);
                mapView_Search_back.setVisibility(View.VISIBLE);
                mapdropdown.setVisibility(View.GONE);
                mapsearchfield.setText("Market insight");
            }
        });

        friendsmapper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches to friends mode and reloads friends' positions. In this mode the
                // watcher only shows the clear icon, so Friends is not searched.
                String result_success = friendsmapper.getText().toString();
                searchType = "0";
                mapsearchfield.setHint(R.string.searchfriends);
                searchdropdown.setVisibility(View.GONE);
                locationmapper.setTextColor(Color.BLACK);
                marketmapView.setTextColor(Color.BLACK);
                friendsmapper.setTextColor(getResources().getColor(R.color.darkskyblue));
                friends_click.setVisibility(View.VISIBLE);
                location_click.setVisibility(View.GONE);
                marketlight_click.setVisibility(View.GONE);

                mapView_Search_back.setVisibility(View.VISIBLE);
                mapdropdown.setVisibility(View.GONE);
                searchFriendArrList.clear();
                mapsearchfield.setText("Friends");
                getFriendsCurrentLocationData();
            }
        });

        ll_friends_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String result_success = friendsmapper.getText().toString();
                searchType = "0";
                mapsearchfield.setHint(R.string.searchfriends);
                searchdropdown.setVisibility(View.GONE);
                locationmapper.setTextColor(Color.BLACK);
                marketmapView.setTextColor(Color.BLACK);
                friendsmapper.setTextColor(getResources().getColor(R.color.darkskyblue));
                friends_click.setVisibility(View.VISIBLE);
                location_click.setVisibility(View.GONE);
                marketlight_click.setVisibility(View.GONE);

                mapView_Search_back.setVisibility(View.VISIBLE);
                mapdropdown.setVisibility(View.GONE);
                searchFriendArrList.clear();
                mapsearchfield.setText("Friends");
                getFriendsCurrentLocationData();
            }
        });

        // From here on, every change to the field reaches searchViewListener, including the
        // setText calls in the mode handlers.
        mapsearchfield.addTextChangedListener(searchViewListener);

        makePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTwoButtonsViewOpen = Boolean.FALSE;
                Intent intent = new Intent(getContext(), MakePlanActivity.class);
                intent.putExtra("isMakePlan", true);
                startActivity(intent);
            }
        });

        myPlans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTwoButtonsViewOpen = Boolean.FALSE;
                Intent intent = new Intent(getContext(), AllPlansActivity.class);
                intent.putExtra("From", "MyPlans");
                // Opens all plans under code 98, so onActivityResult can pass an OK result up to
                // the grandparent fragment.
                startActivityForResult(intent, 98);
            }
        });

        friendsPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTwoButtonsViewOpen = Boolean.FALSE;
                Intent intent = new Intent(getContext(), AllPlansActivity.class);
                // The plan list gets the device position, or 0 for both coordinates when there is
                // no fix yet.
                if(mLastLocation!=null) {
                    intent.putExtra("currentLat", mLastLocation.getLatitude());
                    intent.putExtra("currentLong", mLastLocation.getLongitude());
                } else {
                    intent.putExtra("currentLat", 0f);
                    intent.putExtra("currentLong", 0f);
                }
                intent.putExtra("From", "FriendsPlans");
                startActivityForResult(intent, 98);
            }
        });

        current_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Centres on the last fix at zoom 12. Without a fix it only warns when the GPS
                // provider is off. onResume triggers this through performClick.
                if(mLastLocation!=null && !Double.toString(mLastLocation.getLatitude()).isEmpty()) {
                    zoomGoogleMap(map, mapFragment, mLastLocation.getLatitude(), mLastLocation.getLongitude(), 12);
                } else {
                    final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
                    if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        Toast.makeText(getContext(), "Please turn on your GPS",
                                Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        date_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the date picker under code 101, whose result is handled in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), SelectDate.class).putExtra("isMakePlan", false).putExtra("TravPlan", true), 101);
            }
        });

        // While firstRun is true, including when it was never stored, popupMsg is hidden. Closing
        // the popup stores false.
        boolean runOnce = activity.getSharedPreferences("prefs", Context.MODE_PRIVATE).getBoolean("firstRun", true);
        if(runOnce) {
            popupMsg.setVisibility(View.GONE);
        }
        close_popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupMsg.setVisibility(View.GONE);
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("prefs",Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("firstRun", Boolean.FALSE);
                edit.commit();
            }
        });


        // The navigation flag is cleared before the plan screen starts, so it acts only once.
        if (SplashActivity.notificationIdentifierForNavigation.equals("make_plan")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            Context context = getContext();
            Intent intent = new Intent(context, MyPlanActivity.class);
            startActivityForResult(intent, 102);
        }

        clossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps back only if the all-plans button opened the two-button panel.
                if (isTwoButtonsViewOpen) {
                    twoButtonsView.setVisibility(View.GONE);
                    allPlansView.setVisibility(View.VISIBLE);
                    isTwoButtonsViewOpen = Boolean.FALSE;
                }
            }
        });

        allPlansButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTwoButtonsViewOpen = Boolean.TRUE;
                Intent intent = new Intent(getContext(), AllPlansActivity.class);
                intent.putExtra("From", "MyPlans");
                startActivityForResult(intent, 98);
            }
        });

        closeNavigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutPlanDetails.setVisibility(View.GONE);
            }
        });

        closeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutPlanDetails.setVisibility(View.GONE);
            }
        });

        buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the selected fields and the position of the last marker click, which print
                // as null before any click.
                String latlong = mLatitude + "," + mLongitude + "," + selectedPlanID;
                String url = createLink(latlong,getActivity());
                String shareBody = "Check out my plan : \n\n" + selectedGivenName + "\n\n" + selectedNotes + "\n\n" + "Address: " + selectedLocation + "\n\n" + "Date: " + selectedStartdatee + "\n\n" + "Duration: " +  selectedDays + " days plan" + "\n\n" + url;
                try{
                    share(shareBody,imageCircle);
                }
                catch (Exception e) {
                    share(shareBody,imageCircle);
                }            }
        });
        popup_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same share as the sheet button, with a different lead line.
                String latlong = mLatitude + "," + mLongitude + "," + selectedPlanID;
                String url = createLink(latlong,getActivity());
                String shareBody = "Check this moment : \n\n" + selectedGivenName + "\n\n" + selectedNotes + "\n\n" + "Address: " + selectedLocation + "\n\n" + "Date: " + selectedStartdatee + "\n\n" + "Duration: " +  selectedDays + " days plan" + "\n\n" + url;
                share(shareBody,imageCircle);
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same extras as openFriendsDetailPage, for a tap on the plan title in the panel.
                Intent intent = new Intent(getContext(), TravPlanDetailActivity.class);
                intent.putExtra("selectedName", selectedName);
                intent.putExtra("selectedUrl", selectedUrl);
                intent.putExtra("selectedPlanID", selectedPlanID);
                intent.putExtra("selectedPlans",selectedPlans);
                intent.putExtra("selectedLocation",selectedLocation);
                intent.putExtra("selectedMutual",selectedMutual);
                intent.putExtra("selectedUserID",selectedUserID);
                intent.putExtra("selectedDays",selectedDays);
                intent.putExtra("selectedStartdatee",selectedStartdatee);
                intent.putExtra("selectedLat", mLatitude);
                intent.putExtra("selectedLong", mLongitude);
                if(mLastLocation!=null) {
                    intent.putExtra("currentLat", mLastLocation.getLatitude());
                    intent.putExtra("currentLong", mLastLocation.getLongitude());
                } else {
                    intent.putExtra("currentLat", 0f);
                    intent.putExtra("currentLong", 0f);
                }
                startActivity(intent);
            }
        });
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Joined toast shows before the request is sent. On success, join_status flips
                // between 0 and 1 and the label follows it. An unsuccessful HTTP response is read
                // as already joined and sets the status to 1.
                Toast toast = Toast.makeText(getContext(), "Joined", Toast.LENGTH_LONG);
                toast.show();
                Call<MakePlanResponse> call = APIClient.getClient(getActivity()).create(ApiInterface.class).join_unjoin_plan(user_name, token, selectedPlanID, join_status);
                call.enqueue(new Callback<MakePlanResponse>() {
                    @Override
                    public void onResponse(Call<MakePlanResponse> call, Response<MakePlanResponse> response) {
                        if (response.isSuccessful()) {
                            if(join_status.equalsIgnoreCase("0")) {
                                join_status = "1";
                                tvJoin.setText("Joined");
                                joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                            } else if(join_status.equalsIgnoreCase("1")) {
                                join_status = "0";
                                tvJoin.setText("unjoin");
                                joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                            }
                            Toast.makeText(getActivity(), "Plan joined successfully", Toast.LENGTH_SHORT).show();
                        } else {
                            join_status = "1";
                            tvJoin.setText("Joined");
                            joinBtn.setBackgroundResource(R.drawable.btn_join_gray);
                            Toast.makeText(getActivity(), "You have already joined this Plan", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<MakePlanResponse> call, Throwable e) {
                        Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
                    }
                });


            }
        });

        // Opens the location-access screen when the stored app_location_access value is 0 and the
        // preceding check returns false.
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "") && "0".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
            Intent intent = new Intent(getActivity(), LocationAccessforTravelActivity.class);
            startActivity(intent);
        }

        return fragmentView;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Caches each fix for routing, the potential-view request and the detail extras. It
        // reverse-geocodes up to five addresses on the calling thread and keeps the first one's
        // locality in city_view1.
        try {
            mLastLocation = location;
            if (mCurrLocationMarker != null) {
                mCurrLocationMarker.remove();
            }
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            lattiview = latLng.latitude;
            longiview = latLng.longitude;
            Geocoder gcd = new Geocoder(getActivity(), Locale.getDefault());
            List<Address> addresses = null;
            try {
                // A geocoder error only skips the locality; the rest of the update still runs.
                addresses = gcd.getFromLocation(lattiview, longiview, 5);
                if (addresses.size() > 0) {
                    city_view1 = addresses.get(0).getLocality();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.title("Current Position");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    map.setMyLocationEnabled(true);
                }
            } else {
                map.setMyLocationEnabled(true);
            }
            // Centres and zooms to 12 on the first fix only.
            if (isFirstTime) {
                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                map.animateCamera(CameraUpdateFactory.zoomTo(12));
                isFirstTime = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Keeps the map, installs the default click listeners, and starts the location client when
        // permission allows.
        map = googleMap;
        try {
            // The second check is nested without braces, so the method returns early only when
            // neither fine nor coarse location is granted. In that case no listeners are installed
            // and no client is built.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            map.setMyLocationEnabled(true);
        } catch (Exception e) {
        }
        // The built-in my-location button is hidden, and current_location does that job instead.
        map.getUiSettings().setMyLocationButtonEnabled(false);
        // A tap on the empty map closes the plan panel, the Covid panel and the search dropdown.
        map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                layoutPlanDetails.setVisibility(View.GONE);
                layoutMapCovid.setVisibility(View.GONE);
                searchdropdown.setVisibility(View.GONE);
            }
        });
        // Default marker routing. The marker builders install their own listeners later, and each
        // one replaces this one for every marker.
        map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.d("marker","marker" + marker.getTitle());
                layoutPlanDetails.setVisibility(View.GONE);
                marker.hideInfoWindow();
                if (marker.getTitle().contains("Covid")) {
                    layoutMapCovid.setVisibility(View.VISIBLE);
                    tv_date.setText("Reported On" + marker.getTitle().split("Date")[1]);
                } else if (marker.getTitle().contains("FriendsPlan")) {
                    layoutPlanDetails.setVisibility(View.VISIBLE);
                    Log.d("MarkerType", "FriendsPlan");
                    mLatitude = marker.getPosition().latitude;
                    mLongitude = marker.getPosition().longitude;
                    setData(marker);
                    getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                } else if (marker.getTitle().contains("FriendsLocation")) {
                    layoutPlanDetails.setVisibility(View.GONE);
                    Log.d("MarkerType", "FriendsLocation");
                    setDataForFriendsLocationClick(marker);
                    mLatitude = marker.getPosition().latitude;
                    mLongitude = marker.getPosition().longitude;
                    openFriendsDetailPage();
                    getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                } else if (marker.getTitle().contains("SharedPlan")) {
                    Log.d("MarkerType", "SharedPlan");
                } else if (marker.getTitle().contains("MyPlans")) {
                    mLatitude = marker.getPosition().latitude;
                    mLongitude = marker.getPosition().longitude;
                    setDataForMyPlans(marker);
                    Log.d("MarkerType", "MyPlans");
                    layoutPlanDetails.setVisibility(View.GONE);
                    setMyPlanPopupData();
                    getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                    bottomSheetDialog.show();
                }
                return true;
            }
        });
        // On Android 6 and later, the client is built only when fine location is granted. With
        // coarse alone, the my-location layer is on but no updates are requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                buildGoogleApiClient();
                map.setMyLocationEnabled(true);
                map.getUiSettings().setRotateGesturesEnabled(true);
            }
        } else {
            buildGoogleApiClient();
            map.setMyLocationEnabled(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-centres on the device on every return to this screen, unless tourLocation has just
        // added a plan marker.
        if (current_location != null) {
            if (!isPlanClicked) {
                current_location.performClick();
            }
        }
        isPlanClicked = false;
    }

    public void requestPermissions() {
        // Requests both location permissions and ignores the combined result.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.requestEachCombined(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(aBoolean -> {
                });
    }

    public void searchByLocation(String strQuery) {
        // Asks the place-prediction service for matches to the text and lists their descriptions
        // in the popup. locationsArrList is cleared only when a body arrives, and the popup opens
        // only when there is at least one prediction.
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getLocations(strQuery, "en", getString(R.string.google_places_key)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    locationsArrList.clear();
                    try {
                        JSONObject obj = new JSONObject(response.body().string());
                        JSONArray predictions = obj.getJSONArray("predictions");
                        if (predictions.length() > 0) {
                            for (int i = 0; i < predictions.length(); i++) {
                                JSONObject predObj = predictions.getJSONObject(i);
                                locationsArrList.add(predObj.getString("description"));
                            }
                            setCustomSpinner(locationsArrList);
                        }
                    } catch (org.json.JSONException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getContext(), getString(R.string.no_nearby_friends), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void searchByNearResturentLocation(String strQuery) {
        // Fetches location-tag suggestions for the text and lists their keywords in the popup.
        APIClient.getClient(getActivity()).create(ApiInterface.class)
                .getLocationSugeestionSearchResultAPI(prefrences.getUserData().getUsername(),
                        prefrences.getUserData().getToken(), strQuery).enqueue(new Callback<SearchHashTagModel>() {
            @Override
            public void onFailure(Call<SearchHashTagModel> call, Throwable t) {
                try {
                    Log.e("Looking", "Test Log28 LoadFilter");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<SearchHashTagModel> call, Response<SearchHashTagModel> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().getSugeestionTravPlanLocationTags() != null &&
                                response.body().getSugeestionTravPlanLocationTags().size() > 0) {
                            // Both lists are cleared only when the tag list already held entries.
                            // On the first tag search, strings left in locationsArrList by a
                            // location search stay ahead of the new keywords.
                            if (suggestionLocationTagList.size() > 0) {
                                suggestionLocationTagList.clear();
                                locationsArrList.clear();
                            }
                            suggestionLocationTagList.addAll(response.body().getSugeestionTravPlanLocationTags());
                            for (int i = 0; i < suggestionLocationTagList.size(); i++) {
                                locationsArrList.add(suggestionLocationTagList.get(i).getKw());
                            }
                            if (locationsArrList != null) {
                                setCustomSuggestionSpinner(locationsArrList);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void searchFriend() {
        try {
            // Filters friendsCurrentLocationList by a case-insensitive substring of the field text
            // and lists the matching usernames. An empty field only closes the popup; no match
            // closes it and calls showAToast.
            String strQuery = mapsearchfield.getText().toString();
            friendsNameArrayList.clear();
            friendsNameTempList.clear();
            if (!strQuery.isEmpty()) {
                if (friendsCurrentLocationList.size() > 0) {
                    for (int i = 0; i < friendsCurrentLocationList.size(); i++) {
                        if (friendsCurrentLocationList.get(i).getUsername().toLowerCase().contains(strQuery.toLowerCase())) {
                            friendsNameArrayList.add(friendsCurrentLocationList.get(i).getUsername());
                            friendsNameTempList.add(friendsCurrentLocationList.get(i));
                        }
                    }
                }

                Log.e("friendsNameArrayList ", "=== " + friendsNameArrayList.size());

                if (friendsNameArrayList.size() > 0) {
                    setCustomSpinner(friendsNameArrayList);
                } else {
                    if (listPopupWindow != null) {
                        if (listPopupWindow.isShowing()) {
                            listPopupWindow.dismiss();
                        }
                    }
                }
                if (friendsNameArrayList.size() == 0) {
                    showAToast();
                }
            } else {
                if (listPopupWindow != null) {
                    if (listPopupWindow.isShowing()) {
                        listPopupWindow.dismiss();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrentDate(String startDatee, String endDatee) {
        try {
            // Both dates are parsed as dd/MM/yyyy. A parse failure skips everything below, so no
            // request is made and startDate and endDate keep their old values.
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            DateFormat format = new SimpleDateFormat("EEEE MMM dd");
            Date firstDate = df.parse(startDatee);
            Date secondDate = df.parse(endDatee);
            startDate = startDatee;
            endDate = endDatee;
            // The display format gives weekday, month abbreviation and two-digit day, separated by
            // spaces, so parts 0, 1 and 2 go to the day, month and date labels.
            String[] d = format.format(firstDate).split(" ");
            String[] s = format.format(secondDate).split(" ");
            date1.setText(d[2]);
            day1.setText(d[0]);
            month1.setText(d[1]);
            date2.setText(s[2]);
            day2.setText(s[0]);
            month2.setText(s[1]);

            // startDate and endDate are set above before getData reads them.
            getData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setCustomSpinner(ArrayList<String> data) {
        try {
            // Shows data under location_view in the shared popup. The item listener uses positions
            // to index locationsArrList or friendsNameTempList, so callers must pass the list that
            // matches the current searchType.
            if (listPopupWindow == null) {
                listPopupWindow = new ListPopupWindow(getActivity());
            }
            ArrayAdapter dataArray = new ArrayAdapter<>(getActivity(),
                    R.layout.spinner_item_travplan_mapview, R.id.itemName, data);
            listPopupWindow.setAdapter(dataArray);
            listPopupWindow.setAnchorView(location_view);
            listPopupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            listPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listPopupWindow.dismiss();
                    hideKeybaord(mapsearchfield);
                    mapsearch_cancel_txt.setVisibility(View.GONE);

                    if (searchType.equals("1")) {
                        if (locationsArrList.size() > 0) {
                            selected = locationsArrList.get(position);

                            // The watcher is detached while the picked text is written, so the
                            // pick does not start another search.
                            mapsearchfield.removeTextChangedListener(searchViewListener);
                            mapsearchfield.setText(selected);
                            mapsearchfield.addTextChangedListener(searchViewListener);

                            // A place the geocoder cannot find ends the tap here, with the popup
                            // already closed.
                            LatLng llatLng = getLocationFromAddress(getActivity(), selected);
                            if (llatLng == null) {
                                return;
                            }

                            // map.clear removes every marker, friends and case markers included.
                            // Only the plans near the chosen place are drawn again.
                            map.clear();
                            map.moveCamera(CameraUpdateFactory.newLatLng(llatLng));
                            map.animateCamera(CameraUpdateFactory.zoomTo(11));
                            String latitdeS = String.valueOf(llatLng.latitude);
                            String longitudeS = String.valueOf(llatLng.longitude);
                            nearbyPlans(latitdeS, longitudeS);
                        }
                    } else if (searchType.equals("0")) {
                        if (friendsNameTempList.size() > 0) {
                            // Friends mode geocodes the friend's home town text and also loads the
                            // users currently there.
                            selected = friendsNameTempList.get(position).getHome_town();

                            mapsearchfield.removeTextChangedListener(searchViewListener);
                            mapsearchfield.setText(selected);
                            mapsearchfield.addTextChangedListener(searchViewListener);

                            LatLng llatLng = getLocationFromAddress(getActivity(), selected);
                            if (llatLng == null) {
                                return;
                            }

                            map.clear();
                            map.moveCamera(CameraUpdateFactory.newLatLng(llatLng));
                            map.animateCamera(CameraUpdateFactory.zoomTo(11));
                            String latitdeS = String.valueOf(llatLng.latitude);
                            String longitudeS = String.valueOf(llatLng.longitude);
                            nearbyPlans(latitdeS, longitudeS);
                            updateResultFriendsLocationAPI(selected);
                        }
                    } else if (searchType.equals("2")) {
                        if (locationsArrList.size() > 0) {
                            try {
                                selected = locationsArrList.get(position);

                                mapsearchfield.removeTextChangedListener(searchViewListener);
                                mapsearchfield.setText(selected);
                                mapsearchfield.addTextChangedListener(searchViewListener);

                                // This mode has no null check; a failed geocode throws inside the
                                // try and is only printed.
                                LatLng llatLng = getLocationFromAddress(getActivity(), selected);
                                map.clear();
                                map.moveCamera(CameraUpdateFactory.newLatLng(llatLng));
                                map.animateCamera(CameraUpdateFactory.zoomTo(11));
                                String latitdeS = String.valueOf(llatLng.latitude);
                                String longitudeS = String.valueOf(llatLng.longitude);
                                nearbyPlans(latitdeS, longitudeS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (searchType.equals("3")) {
                        if (locationsArrList.size() > 0) {
                            selected = locationsArrList.get(position);

                            mapsearchfield.removeTextChangedListener(searchViewListener);
                            mapsearchfield.setText(selected);

                            mapsearchfield.addTextChangedListener(searchViewListener);

                            LatLng llatLng = getLocationFromAddress(getActivity(), selected);
                            if (llatLng == null) {
                                return;
                            }
                            map.clear();
                            map.moveCamera(CameraUpdateFactory.newLatLng(llatLng));
                            map.animateCamera(CameraUpdateFactory.zoomTo(11));
                            String latitdeS = String.valueOf(llatLng.latitude);
                            String longitudeS = String.valueOf(llatLng.longitude);
                            nearbyPlans(latitdeS, longitudeS);
                        }
                    }
                }
            });
            listPopupWindow.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCustomSuggestionSpinner(ArrayList<String> arrayList) {
        try {
            // Same popup as setCustomSpinner, listing tag keywords and sending market picks to the
            // market insight request.
            if (listPopupWindow == null) {
                listPopupWindow = new ListPopupWindow(getActivity());
            }
            // for populate  adapter used in location tag
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    getActivity(), R.layout.spinner_item_travplan_mapview, R.id.itemName, arrayList
            );
            listPopupWindow.setAdapter(adapter);
            // add spinner view under Location tag
            listPopupWindow.setAnchorView(location_view);
            listPopupWindow.setWidth(ListPopupWindow.MATCH_PARENT);
            listPopupWindow.setHeight(ListPopupWindow.WRAP_CONTENT);
            listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    listPopupWindow.dismiss();
                    hideKeybaord(mapsearchfield);
                    mapsearch_cancel_txt.setVisibility(View.GONE);
                    //set search item from adapter to edittext
                    if (searchType.equals("2") && suggestionLocationTagList.size() > 0) {
                        try {
                            // The displayed string and the tag at the same position must match. On
                            // a mismatch the tap does nothing beyond closing the popup.
                            if (locationsArrList.get(position).equalsIgnoreCase(suggestionLocationTagList.get(position).getKw())) {
                                selected = suggestionLocationTagList.get(position).getKw();
                                mapsearchfield.removeTextChangedListener(searchViewListener);
                                mapsearchfield.setText(selected);
                                mapsearchfield.addTextChangedListener(searchViewListener);
                                LatLng latLng = getLocationFromAddress(getActivity(), selected);
                                map.clear();
                                map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                                map.animateCamera(CameraUpdateFactory.zoomTo(11));
                                String lat = String.valueOf(latLng.latitude);
                                String lng = String.valueOf(latLng.longitude);
                                nearbyPlans(lat, lng);
                                //for market insight location
                                updateResultMarketInsightLocationAPI(selected, suggestionLocationTagList.get(position).getType());
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else if (searchType.equals("3") && locationsArrList.size() > 0) {
                        selected = locationsArrList.get(position);
                        mapsearchfield.removeTextChangedListener(searchViewListener);
                        mapsearchfield.setText(selected);
                        mapsearchfield.addTextChangedListener(searchViewListener);
                        LatLng latLng = getLocationFromAddress(getActivity(), selected);
                        if (latLng == null) {
                            return;
                        }
                        map.clear();
                        map.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                        map.animateCamera(CameraUpdateFactory.zoomTo(11));
                        String lat = String.valueOf(latLng.latitude);
                        String lng = String.valueOf(latLng.longitude);
                        nearbyPlans(lat, lng);
                    }
                }
            });

            listPopupWindow.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setFriendMarker(User friend) {
        try {
            // Adds a photo marker for a nearby user, scaled to 40 x 40 px and framed by
            // createUserBitmap, or an orange pin if the photo fails. Users without coordinates get
            // no marker.
            LatLng sydney = null;
            Log.e("latlng", "latlng " + friend.getCoordiantes());
            if (friend.getCoordiantes() != null && !friend.getCoordiantes().isEmpty()) {
                sydney = new LatLng(Double.parseDouble(friend.getCoordiantes().split(",")[0]), Double.parseDouble(friend.getCoordiantes().split(",")[1]));

                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(sydney);
                markerOptions.title(friend.getUsername() + " is here ");

                final ImageView methodImage = new ImageView(getContext());
                RequestCreator imageRequest = Picasso.get().load(friend.getPhoto());
                imageRequest.placeholder(R.drawable.user);
                imageRequest.into(methodImage, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        Bitmap bitmapSmall = Bitmap.createScaledBitmap(((BitmapDrawable) methodImage.getDrawable()).getBitmap(), 40, 40, false);
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createUserBitmap(bitmapSmall)));
                        map.addMarker(markerOptions);
                    }

                    @Override
                    public void onError(Exception error) {
                        markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE));
                        map.addMarker(markerOptions);
                    }
                });
                // This replaces the map's current listener. Case markers still open their panel,
                // while every other marker opens the plan bottom sheet, and returning false also
                // lets the map centre on it and show its info window.
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        marker.hideInfoWindow();
                        if (marker.getTitle().contains("Covid")) {
                            layoutMapCovid.setVisibility(View.VISIBLE);
                            tv_date.setText("Reported On" + marker.getTitle().split("Date")[1]);
                        } else {
                            bottomSheetDialog.show();
                        }
                        return false;
                    }
                });


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setMarker(FriendsPlanResponse.K friend) {
        try {
            // Adds a green pin for a friend's plan, with the full tagged title that setData parses
            // and the avatar URL as its snippet.
            LatLng sydney = null;
            Log.e("latlng", "latlng " + friend.getLatlng());
            if (friend.getLatlng() != null) {
                sydney = new LatLng(Double.parseDouble(friend.getLatlng().split(",")[0]), Double.parseDouble(friend.getLatlng().split(",")[1]));
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(sydney);
                String givenName = friend.getGiven_name() != null ? friend.getGiven_name() : "";
                String notes = friend.getNotes() != null ? friend.getNotes() : "";
                String imgUrl = "";
                // imagesList follows the last plan drawn, and a plan without media empties it.
                if (friend.getMedia_url() != null && friend.getMedia_url().size() > 0) {
                    imagesList.clear();
                    imgUrl = friend.getMedia_url().get(0);
                    imagesList = friend.getMedia_url();
                } else {
                    imagesList.clear();
                }
                markerOptions.title("Name:" + friend.getFriendName() + "aaa" + "Location:" + friend.getLocation() + "bbb" + "StartDate:" + friend.getStartDate() + "cccMutual:" + friend.getMut_friends_count() + "dddDays:" + friend.getDays() + "eeeURL:" + friend.getAvatar() + "fffUserID:" + friend.getUser_id() + "gggGivenName:" + givenName + "hhhNotes:" + notes + "iiiImage:" + imgUrl + "jjjFriendsPlanPlanID:" + friend.getPlanId());
                markerOptions.snippet(friend.getAvatar());
                Bitmap bitmapSmall = Bitmap.createScaledBitmap(((BitmapDrawable) getResources().getDrawable(R.mipmap.locationgreen)).getBitmap(), 40, 40, false);
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmapSmall));
                markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
                Marker marker = map.addMarker(markerOptions);
                marker.hideInfoWindow();
                // Reinstalled once per plan. It routes like the onMapReady listener and adds a
                // final branch for titles without a known tag.
                map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker) {
                        Log.d("marker", "marker" + marker.getTitle());
                        layoutPlanDetails.setVisibility(View.GONE);
                        marker.hideInfoWindow();

                        if (marker.getTitle().contains("Covid")) {
                            layoutMapCovid.setVisibility(View.VISIBLE);
                            tv_date.setText("Reported On" + marker.getTitle().split("Date")[1]);
                        } else if (marker.getTitle().contains("FriendsPlan")) {
                            layoutPlanDetails.setVisibility(View.VISIBLE);
                            Log.d("MarkerType", "FriendsPlan");
                            mLatitude= marker.getPosition().latitude;
                            mLongitude= marker.getPosition().longitude;
                            setData(marker);
                            getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                        } else if (marker.getTitle().contains("FriendsLocation")) {
                            layoutPlanDetails.setVisibility(View.GONE);
                            Log.d("MarkerType", "FriendsLocation");
                            setDataForFriendsLocationClick(marker);
                            mLatitude=marker.getPosition().latitude;
                            mLongitude=marker.getPosition().longitude;
                            openFriendsDetailPage();
                            getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                        } else if (marker.getTitle().contains("SharedPlan")) {
                            Log.d("MarkerType", "SharedPlan");
                        } else if (marker.getTitle().contains("MyPlans")) {
                            mLatitude= marker.getPosition().latitude;
                            mLongitude= marker.getPosition().longitude;
                            setDataForMyPlans(marker);
                            Log.d("MarkerType", "MyPlans");
                            layoutPlanDetails.setVisibility(View.GONE);
                            setMyPlanPopupData();
                            getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                            bottomSheetDialog.show();
                        } else {
                            mLatitude=marker.getPosition().latitude;
                            mLongitude=marker.getPosition().longitude;
                            setData(marker);
                            openFriendsDetailPage();
                            getTime(marker.getPosition().latitude, marker.getPosition().longitude, marker.getSnippet());
                        }


                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public void showAToast() {

        try {
            // The toast field must be assigned before this runs, because the show call sits
            // outside the try.
            toast.getView().isShown();
        } catch (Exception e) {
        }
        toast.show();
    }

    public int dp(float value) {
        // Converts dp to whole pixels, rounding up. At density 2.75, dp(5) is 13.75 and becomes
        // 14. A value of 0 returns 0 without reading resources.
        if (value == 0) {
            return 0;
        }
        return (int) Math.ceil(getResources().getDisplayMetrics().density * value);
    }

    public void showRedMarker(String Latitude, String Longitude) {
        try {

            // Parses the text coordinates and drops a red default pin. Text that cannot be parsed
            // is printed and no marker is added.
            LatLng sydney = new LatLng(Double.parseDouble(Latitude), Double.parseDouble(Longitude));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(sydney);
            markerOptions.title("No friends & plans here");
            markerOptions.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
            map.addMarker(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    
    public void statusCheck() {
        // Offers the GPS settings dialog only when the GPS provider is off.
        final LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            buildAlertMessageNoGps();
        }
    }

    /**
     * Connection failures are ignored, so without a connection no updates arrive and mLastLocation
     * stays null.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void tourLocation(MyPlanResponse.List iconSelect, Double db_lat, Double db_lon, String add, String locationresult_for_demographic, String suggestion_type_view, boolean selected_people) {
        // Called from PeopleFragment. With selected_people it opens the plan maker. Otherwise it
        // marks a plan as clicked, so the next onResume keeps the camera on it, and adds the
        // marker with add as its mutual-friends snippet.
        if (selected_people) {
            Intent intent = new Intent(getContext(), MakePlanActivity.class);
            intent.putExtra(getString(R.string.makeplan), true);
            startActivity(intent);
        } else {
            isPlanClicked = true;
            addMarker(iconSelect, db_lat, db_lon, add);
        }
    }

    
    /**
     * Turns on the my-location layer when permission allows, then animates to the point at the
     * given zoom. Only a NullPointerException is caught.
     */
    public void zoomGoogleMap(GoogleMap googleMap, SupportMapFragment mapFragment, double latitude, double longitude, int zoom) {
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    googleMap.setMyLocationEnabled(true);
                }
            } else {
                googleMap.setMyLocationEnabled(true);
            }
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
        } catch (NullPointerException e) {
            Log.i("LogsAndroid", "NullPointerException");
        }
    }

    /**
     * Nothing happens for this callback here.
     */
    @Override
    public void onContactsPermission() {

    }

    @Override
    public void tourLocation(MyNewPlanResponse.List list, Double db_lat, Double db_lon, String add, String locationresult_for_demographic, String suggestion_type_view, boolean selected_people) {
        // Same as the other overload, for the newer plan model. Here the marker's snippet is the
        // suggestion_type_view argument.
        if (selected_people) {
            Intent intent = new Intent(getContext(), MakePlanActivity.class);
            intent.putExtra("isMakePlan", true);
            startActivity(intent);
        } else {
            isPlanClicked = true;
            addnewPlanMarker(list, db_lat, db_lon, suggestion_type_view);
        }
    }

    /**
     * Closes the location-tracker dropdown; the view argument is not read.
     */
    private void hideDropdown(View v) {
        locationtrackerdropdown.setVisibility(View.GONE);
    }

    private void openSettings(View v) {
        // Opens the location settings screen.
        Intent intent = new Intent(getContext(), LocationSettingsActivity.class);
        startActivity(intent);
    }

    
    /**
     * Public entry point that takes a fragment and runs its private hideDropdown.
     */
    public static void hideLocationTrackerDropdown(TravelPlanMapFragment fragment, View v) {
        fragment.hideDropdown(v);
    }

    
    /**
     * Public entry point that takes a fragment and runs its private openSettings.
     */
    public static void openLocationSettings(TravelPlanMapFragment fragment, View v) {
        fragment.openSettings(v);
    }

    
    /**
     * Any Throwable from handlePermissionResult, including checked ones, propagates unchanged to the
     * caller.
     */
    public static void handlePermissionsResult(TravelPlanMapFragment fragment, com.tbruyelle.rxpermissions2.Permission b) {
        try {
            fragment.handlePermissionResult(b);
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw is never reached; it only gives the method
            // a way to end without a return.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at run time, and a checked
        // exception passes out as if it were unchecked.
        throw (T) thrown;
    }
}
