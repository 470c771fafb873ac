package com.brimelio.english.fragment;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.Places;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.FindPotentialViewDetailsAdapter;
import com.brimelio.english.Adapter.FriendsLocationListAdapter;
import com.brimelio.english.Adapter.MarketInsightLocationAttachmentAdapter;
import com.brimelio.english.Adapter.PopupSliderAdapter;
import com.brimelio.english.AllPlansActivity;
import com.brimelio.english.HashTagDetailsActivity;
import com.brimelio.english.LocationAccessforTravelActivity;
import com.brimelio.english.MakePlanActivity;
import com.brimelio.english.Model.MakePlanResponse;
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.MyPlanActivity;
import com.brimelio.english.MyTimelineActivityNative;
import com.brimelio.english.PostActivity;
import com.brimelio.english.R;
import com.brimelio.english.SelectDate;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.SplashActivity;
import com.brimelio.english.TravPlanDetailActivity;
import com.brimelio.english.utils.GetLocationInterface;
import com.brimelio.english.utils.Session;

import de.hdodenhof.circleimageview.CircleImageView;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import images.ImageCallback;
import images.ImageLoader;
import images.ImageRequest;

import dialogs.CommentDialog;
import errors.ApiErrorHandler;
import permissions.PermissionHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import appcontext.AppContextProvider;
import billing.Utils;

/**
 * Map screen for travel plans. It receives the GoogleMap through onMapReady, location updates,
 * Google API client connection results, requests from PeopleFragment, and row clicks from the
 * friends, market insight and potential-details adapters. Its state lives in public fields, and
 * TravelPlanMapClickListener is handed `this`, so renaming or retyping a field can affect that
 * listener class as well.
 */
public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, PeopleFragment.TravPlanFragmentRequestCallback, FriendsLocationListAdapter.OnButtonClicklistener, MarketInsightLocationAttachmentAdapter.OnButtonClicklistener, FindPotentialViewDetailsAdapter.OnButtonClicklistener {

    public LinearLayout Locationtracker_layout;
    public PieChart Pie_chart1;
    public LinearLayout allPlansButton;
    public LinearLayout allPlansView;
    public TextView anyonetracker;
    private CommentDialog bottomSheetDialog;
    public LinearLayout bottom_view_details_listview;
    public RelativeLayout buttonShare;
    public RelativeLayout button_start;
    public RelativeLayout button_start_plandetails;
    private HorizontalBarChart chart_view_Age_diffrence;
    private HorizontalBarChart chart_view_occupation_diffrence;
    public ImageView closeDetails;
    public ImageView closeNavigation;
    public ImageView close_popup;
    public ImageView clossButton;
    public ImageView closse;
    public String count_check_parameter;
    public LinearLayout create_post_view_all;
    public LinearLayout current_location;
    public TextView date1;
    public TextView date2;
    public LinearLayout date_layout;
    public TextView day1;
    public TextView day2;
    public View demographic_click;
    public TextView demographicmapView;
    public TextView description;
    public String desination;
    public EditText email_send_via_travplan;
    public TextView familytracker;
    public FindPotentialViewDetailsAdapter findPotentialViewDetailsAdapter;
    private HorizontalBarChart fragment_horizontalbarchart_chart_single;
    public FriendsLocationListAdapter friendsLocationListAdapter;
    public MarketInsightLocationAttachmentAdapter friendsMarketInslightLocationListAdapter;
    public LinearLayout friendsPlan;
    public View friends_click;
    public TextView friendsfamilytracker;
    public TextView friendsmapper;
    public TextView friendstracker;
    public String getCurrent_Date;
    public TextView givenname;
    public LinearLayout hashtags_market_inslight_view;
    public ImageView imageCircle;
    public RecyclerView imagesRecycler;
    public RecyclerView imagesRecycler2;
    public ImageView img1_cancel_lll;
    public LinearLayout invite_plan_view;
    public RelativeLayout joinBtn;
    public ConstraintLayout layoutMapCovid;
    public LinearLayout layoutPlanDetails;
    public LinearLayout ll_friends_view;
    public LinearLayout ll_market_insight_view;
    public TextView locationTv;
    public View location_click;
    public LinearLayout location_view;
    public ImageView locationdropdown;
    public TextView locationmapper;
    public String locationresult_for_demographic;
    public LinearLayout locationtrackerdropdown;
    public Location mLastLocation;
    public Double mLatitude;
    public Double mLongitude;
    public LinearLayout makePlan;
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    public ImageView mapView_Search_back;
    public ImageView mapdropdown;
    public ImageView mapsearch;
    public ImageView mapsearch_cancel_txt;
    public EditText mapsearchfield;
    public View marketlight_click;
    public TextView marketmapView;
    public TextView month1;
    public TextView month2;
    public TextView more_view_details;
    public LinearLayout more_view_potential_details;
    public TextView myPlanDate;
    public CircleImageView myPlanImg;
    public TextView myPlanTv;
    public LinearLayout myPlans;
    public TextView notes;
    public int number_check_count;
    public String old_date;
    public String old_travplan_location_address;
    public LinearLayout popupMsg;
    public RelativeLayout popup_share;
    public RelativeLayout popup_share_view_invite;
    public TextView potential_view_details;
    public SharedPrefrences prefrences;
    public RecyclerView recycler_view_friends;
    public RecyclerView recycler_view_marketing_insight;
    public RecyclerView recycler_view_potential_details;
    public Button reset_skip_btn;
    public LinearLayout searchdropdown;
    public String selected;
    private String selectedDays;
    private String selectedGivenName;
    private String selectedLocation;
    private String selectedMutual;
    private String selectedName;
    private String selectedNotes;
    private String selectedPlanID;
    private String selectedPlans;
    private String selectedStartdatee;
    private String selectedUrl;
    private String selectedUserID;
    public Button sendEmail_btn;
    public TextView tag_0;
    public TextView tag_1;
    public TextView tag_2;
    public TextView tag_2_hashtag;
    public String tag_2_result;
    public TextView tag_3;
    public TextView tag_3_hashtag;
    public String tag_3_result;
    public TextView tag_4;
    public TextView tag_4_hashtag;
    public String tag_4_result;
    public TextView tag_5;
    public TextView tag_5_hashtag;
    public String tag_5_result;
    public TextView tag_6;
    public TextView tag_6_hashtag;
    public String tag_6_result;
    public TextView tag_7;
    public TextView tag_8;
    public TextView tag_9;
    public TextView text_travelTime;
    public TextView title;
    public String token;
    public Switch trackerswitch;
    public TextView tvDate;
    public TextView tvGiven;
    public TextView tvJoin;
    public TextView tvMutual;
    public TextView tvNotes;
    public TextView tv_date;
    public TextView tvlocation;
    public LinearLayout twoButtonsView;
    public String user_name;
    public LinearLayout view_back_ground_colr;

    /**
     * This runs on every view creation, not once per fragment. Each run binds the views, reads the
     * invite and share counters from "prefs_mode", and may start a network lookup for a stored
     * location. It may also open MyPlanActivity or LocationAccessforTravelActivity directly. Any
     * side effect added here repeats whenever the view is rebuilt.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("Fragment", "TravelPlanMapFragment onCreateView");
        View fragmentView = inflater.inflate(R.layout.fragment_travel_plan_map, container, false);

        final FragmentActivity activity = getActivity();
        prefrences = new SharedPrefrences(activity);

        // This instance is registered with Session as the GetLocationInterface receiver. Each view
        // recreation registers it again.
        Session.mUpdateGetLocationInterface(TravelPlanMapFragment.this);

        // The GoogleMap is delivered later through onMapReady, not here. Code in this method that
        // touches `map` relies on that callback having already run. This applies to the marker
        // callbacks further down.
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
        // Slices are drawn as percentages of the total, not as the raw values.
        Pie_chart1.setUsePercentValues(true);
        Pie_chart1.getDescription().setEnabled(false);
        Pie_chart1.setExtraLeftOffset(5.f);
        Pie_chart1.setExtraTopOffset(10.f);
        Pie_chart1.setExtraRightOffset(5.f);
        Pie_chart1.setExtraBottomOffset(5.f);

        // MPAndroidChart takes a friction coefficient in [0, 1). At 0.95, a drag-spun pie keeps
        // turning for a long while before it stops.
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

        bottomSheetDialog = new CommentDialog(getActivity(), R.style.YourCustomStyle);
        View viewDialog = inflater.inflate(R.layout.newmyplan_popup, null);
        bottomSheetDialog.setContentView(viewDialog);
        // BottomSheetBehavior.from needs the sheet container that setContentView wraps the content
        // in. The parent is only there after setContentView, so these two lines must stay in this
        // order.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) viewDialog.getParent());
        bottomSheetBehavior.B(3);
        bottomSheetBehavior.A(320);


        // The audience count is passed as a string extra. Any exception during launch is printed
        // and the click does nothing.
        create_post_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String audience_parmaeter = String.valueOf(user_count_audience);
                    Intent intent = new Intent(getActivity(), PostActivity.class);
                    intent.putExtra("audience_count_check", audience_parmaeter);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Each hashtag label re-queries the demographics for the current location, using its own
        // stored result and a segment key. A click is ignored while that result is still null or
        // empty.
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
                    updateResultDemographicLocationAPI(locationresult_for_demographic, demo_data,"e1");
                }
            }
        });
        tag_6_hashtag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String demo_data = tag_6_result;
                if (demo_data != null && !demo_data.isEmpty()) {
                    updateResultDemographicLocationAPI(locationresult_for_demographic, demo_data,"f1");
                }
            }
        });



        potential_view_details = (TextView) fragmentView.findViewById(R.id.potential_view_details);
        more_view_details = (TextView) fragmentView.findViewById(R.id.more_view_details);

        // Each RecyclerView needs its own LayoutManager. Attaching one LayoutManager to a second
        // RecyclerView throws IllegalArgumentException, so do not reuse these instances.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false);
        recycler_view_friends.setLayoutManager(linearLayoutManager);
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
        friends_click = (View) fragmentView.findViewById(R.id.friends_click);
        location_click = (View) fragmentView.findViewById(R.id.location_click);
        marketlight_click = (View) fragmentView.findViewById(R.id.marketlight_click);
        demographic_click = (View) fragmentView.findViewById(R.id.demographic_click);

        // These views come from viewDialog, the bottom sheet layout, not from fragmentView.
        // Looking one of them up in the wrong root returns null.
        text_travelTime = (TextView) viewDialog.findViewById(R.id.text_travelTime);
        myPlanTv = (TextView) viewDialog.findViewById(R.id.myPlanTv);
        myPlanDate = (TextView) viewDialog.findViewById(R.id.dateTv);
        locationTv = (TextView) viewDialog.findViewById(R.id.locationTv);
        myPlanImg = (CircleImageView) viewDialog.findViewById(R.id.userAvatar);
        givenname = (TextView) viewDialog.findViewById(R.id.givenname);
        notes = (TextView) viewDialog.findViewById(R.id.notes);
        button_start = (RelativeLayout) viewDialog.findViewById(R.id.button_start);
        // There are two start buttons: one in the bottom sheet and one in the plan details panel.
        // Both start the same navigation flow.
        button_start_plandetails = (RelativeLayout) fragmentView.findViewById(R.id.button_start_plandetails);
        closeNavigation = (ImageView) viewDialog.findViewById(R.id.closeNavigation);
        buttonShare = (RelativeLayout) viewDialog.findViewById(R.id.shareBtn);
        popup_share = (RelativeLayout) fragmentView.findViewById((R.id.popup_share));
        popupMsg = (LinearLayout) fragmentView.findViewById((R.id.popup_msg));
        close_popup = (ImageView) fragmentView.findViewById(R.id.close_popup);
        title = (TextView) fragmentView.findViewById(R.id.title);
        tvlocation = (TextView) fragmentView.findViewById(R.id.tv_location);
        // tvDate and tv_date (below) are bound to the same view id, so both fields refer to one
        // view.
        tvDate = (TextView) fragmentView.findViewById(R.id.tv_date);
        tvMutual = (TextView) viewDialog.findViewById(R.id.tvMutual);
        tvGiven = (TextView) fragmentView.findViewById(R.id.tv_given);
        tvNotes = (TextView) fragmentView.findViewById(R.id.tv_notes);
        description = (TextView) fragmentView.findViewById(R.id.description);
        joinBtn = (RelativeLayout) viewDialog.findViewById(R.id.join_button);
        imageCircle = (ImageView) fragmentView.findViewById(R.id.cv_user);

        closeDetails = (ImageView) fragmentView.findViewById(R.id.closeDetails);
        layoutMapCovid = (ConstraintLayout) fragmentView.findViewById(R.id.layoutMapCovid);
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

        getProfileDetails();

        final Calendar calenderNew = Calendar.getInstance();
        final SimpleDateFormat getFormatter = new SimpleDateFormat("dd/MM/yyyy");
        getCurrent_Date = getFormatter.format(calenderNew.getTime());

        // Mode 0 is Context.MODE_PRIVATE. Every missing key in this file reads back as "", which
        // is the default passed to getString.
        SharedPreferences sp_ok = getActivity().getSharedPreferences("prefs_mode",0);
        old_date = sp_ok.getString("old_invite_travplan_date", "");
        count_check_parameter = sp_ok.getString("count_check_parameter","");
        old_travplan_location_address = sp_ok.getString("old_travplan_location_address","");

        // A missing key reads back as "" and counts as 0. Any other non-numeric value makes
        // parseInt throw NumberFormatException, and nothing here catches it.
        if(count_check_parameter.equalsIgnoreCase("")) {
            number_check_count =  0;
        } else {
            number_check_count =  Integer.parseInt(count_check_parameter);
        }
        // Once the counter reaches 2, the invite banner never shows again. Below 2, visibility
        // depends on the stored reshow date compared with today's date string.
        if(number_check_count < 2) {
            int compare_result = old_date.compareTo(getCurrent_Date);
            if(compare_result <= 0) {
                invite_plan_view.setVisibility(View.VISIBLE);
            } else {
                invite_plan_view.setVisibility(View.GONE);
                // push the invite date a week ahead
                Calendar calendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String todayDate = dateFormat.format(calendar.getTime());
                // Adding to DAY_OF_YEAR rolls over into the following month and year. A reshow
                // date set in late December therefore lands in the next January.
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                Date expiredaysdate = calendar.getTime();
                String setdate = dateFormat.format(expiredaysdate);

                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode",0);
                SharedPreferences.Editor shared_ok = increase_date.edit();
                shared_ok.remove("old_invite_travplan_date");
                shared_ok.putString("old_invite_travplan_date",setdate);
                // commit writes to disk synchronously on the main thread. The new date is readable
                // as soon as this returns.
                shared_ok.commit();
            }
        } else {
            invite_plan_view.setVisibility(View.GONE);
        }


        // Both image recyclers are built over the same imagesList object and the `type` value as
        // it is at this moment. Changes to the list have to be announced to both adapters.
        imagesList = new ArrayList<>();
        imagesRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        imagesRecycler.setAdapter(new PopupSliderAdapter(imagesList, getContext(), type));

        imagesRecycler2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        imagesRecycler2.setAdapter(new PopupSliderAdapter(imagesList, getContext(), type));

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");

        // With no stored location, the view shows today's date range and runs the friend search.
        // Otherwise it looks up the user near the stored coordinates, once.
        if(old_travplan_location_address.equalsIgnoreCase("")) {
            setCurrentDate(format.format(new Date()), format.format(new Date()));
            searchFriend();
        } else {
            // The lists are cleared before the lookup so that results from a previous view do not
            // mix with the new marker.
            arrayList.clear();
            friendsNameArrayList.clear();
            friendsNameTempList.clear();
            // the stored value is latitude and longitude joined by an underscore
            String[] sub_addres_lat_long = old_travplan_location_address.split("_");
            String get_lat = sub_addres_lat_long[0];
            String get_long = sub_addres_lat_long[1];

            // The stored coordinates go to the API as the raw strings from the split, without
            // being parsed or validated.
            Call<ReportModel> report = APIClient.getClient(getActivity()).create(ApiInterface.class).TravmatchNotificationVisitedUserAPI(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), get_lat, get_long);
            report.enqueue(new Callback<ReportModel>() {
                @Override
                public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                    try {
                        if (response.isSuccessful()) {

                            LatLng loc = new LatLng(response.body().getLat(), response.body().getLng());
                            final MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(loc);
                            markerOptions.title(response.body().getShort_name() + " is here ");
                            // This ImageView is never added to a layout. It serves only as the
                            // target for loading the avatar into a Bitmap.
                            final ImageView methodImage = new ImageView(getContext());
                            ImageRequest imageRequest = ImageLoader.getInstance().load(response.body().getProfile_img());
                            imageRequest.placeholder(R.drawable.user);
                            // This callback fires after onResponse has returned, so the try/catch
                            // around onResponse does not cover it. An exception thrown inside
                            // onSuccess or onError reaches the main thread uncaught.
                            imageRequest.into(methodImage, new ImageCallback() {
                                @Override
                                public void onSuccess() {
                                    // The cast assumes the loader produced a BitmapDrawable. Any
                                    // other drawable type throws ClassCastException here, outside
                                    // any catch.
                                    Bitmap bitmap = ((BitmapDrawable) methodImage.getDrawable()).getBitmap();
                                    // The avatar is scaled to 40×40 pixels, not dp, so the marker
                                    // looks smaller on denser screens. filter=false means
                                    // nearest-neighbour scaling.
                                    Bitmap bitmapresize = Bitmap.createScaledBitmap(bitmap, 40, 40, false);
                                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createUserNotificationBitmap(bitmapresize)));
                                    // The title is replaced by the short name alone, which drops
                                    // the " is here " suffix set above.
                                    map.addMarker(markerOptions.title(response.body().getShort_name())).showInfoWindow();
                                    map.moveCamera(CameraUpdateFactory.newLatLng(loc));
                                    // The camera jumps to the user first and then animates to zoom
                                    // 12. Reversing the order would zoom around the old centre.
                                    map.animateCamera(CameraUpdateFactory.zoomTo(12.0f));
                                }

                                @Override
                                public void onError(Exception e) {
                                    // Hue 30 is BitmapDescriptorFactory.HUE_ORANGE. On image
                                    // failure the marker is still added but the camera is not
                                    // moved.
                                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(30));
                                    map.addMarker(markerOptions);
                                }
                            });

                            // A GoogleMap holds only one marker click listener. This call replaces
                            // whatever listener was set before. From now on, a tap on any marker
                            // opens the timeline of the user from this response, not only the
                            // marker added above.
                            map.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    marker.hideInfoWindow();
                                    Intent intent = new Intent(getActivity(), MyTimelineActivityNative.class);
                                    intent.putExtra("userID", response.body().getWp_user_id());
                                    startActivity(intent);
                                    // Returning false keeps the map's default tap behaviour, which
                                    // centres the camera on the marker and shows its info window.
                                    // Returning true would suppress both.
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

            // The stored address is removed right after the request is enqueued, whatever the
            // outcome. A failed lookup is not retried on the next view creation.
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

        // Places may be initialised only once per process. The guard keeps a view recreation from
        // initialising it again.
        if (!Places.isInitialized()) {
            Places.initialize(AppContextProvider.getContext(), getResources().getString(R.string.google_places_key));
        }

        // Runtime permissions exist only from API 23 (M). Below that, the location permission is
        // granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper.checkSelfPermission(getContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION);
        }


        // Dismissing the banner hides it now and stores a reshow date one week from today.
        img1_cancel_lll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invite_plan_view.setVisibility(View.GONE);
                Calendar calendar = Calendar.getInstance();
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                String todayDate = dateFormat.format(calendar.getTime());
                calendar.add(Calendar.DAY_OF_YEAR, 7);
                Date expiredaysdate = calendar.getTime();
                String setdate = dateFormat.format(expiredaysdate);

                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode",0);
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
                    // Only the last comma-separated item is examined, because that is the address
                    // being typed. Calls to setText and append inside onTextChanged fire this
                    // watcher again before they return.
                    String[] items = s.toString().split(",");
                    if (items.length > 0) {
                        if (result_email_first.equalsIgnoreCase("")) {
                            if (items[items.length - 1].matches(email_pattern_result)) {
                                result_email_first = items[items.length - 1];
                                if (email_send_via_travplan.getText().toString().matches(".com,") || email_send_via_travplan.getText().toString().matches(".in,") || email_send_via_travplan.getText().toString().matches(".co,")) {
                                    email_send_via_travplan.append(",");
                                } else {
                                    String result = email_send_via_travplan.getText().toString();
                                    if(result.contains(",,")) {
                                        String result_text = result.replaceAll(",,","");
                                        email_send_via_travplan.setText(""+ result_text);
                                    } else {
                                        email_send_via_travplan.setText(email_send_via_travplan.getText().toString() + ", ");
                                    }
                                    // setText moves the cursor to the start of the field. The
                                    // selection is reset to the end so that typing continues after
                                    // the inserted separator.
                                    email_send_via_travplan.setSelection(email_send_via_travplan.getText().length());
                                }
                            }
                        } else {
                            if (email_send_via_travplan.toString().length() > 9) {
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

        // The button is disabled for the duration of the request. It is re-enabled on the
        // validation toast, on every response and on network failure, which prevents duplicate
        // invites from repeated taps.
        sendEmail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail_btn.setEnabled(false);
                String comma_separator_view = email_send_via_travplan.getText().toString();
                String[] items = comma_separator_view.split(",");
                if (items.length > 0) {
                    String last_result = items[items.length -1];
                    if(last_result.matches("^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$")) {
                        Log.d("Check_Error", "edtEmail: ");
                        Toast.makeText(getActivity(), "Please enter a valid email address", Toast.LENGTH_SHORT).show();
                        sendEmail_btn.setEnabled(true);
                    }else{
                        if(userStatus == "" && !userStatus.equalsIgnoreCase("Single") && !userStatus.equalsIgnoreCase("single")) {
                            String noDelete = com.google.android.gms.internal.measurement.a_2.l(email_send_via_travplan);
                            StringBuffer stringBuffer = new StringBuffer(noDelete);
                            // Exactly one trailing character is removed before sending.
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
                                            // After a successful invite the banner hides and the
                                            // reshow date moves a week ahead, as on skip and
                                            // dismiss.
                                            Calendar calendar = Calendar.getInstance();
                                            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                                            String todayDate = dateFormat.format(calendar.getTime());
                                            calendar.add(Calendar.DAY_OF_YEAR, 7);
                                            Date expiredaysdate = calendar.getTime();
                                            String setdate = dateFormat.format(expiredaysdate);

                                            SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode", 0);
                                            SharedPreferences.Editor shared_ok = increase_date.edit();
                                            shared_ok.remove("old_invite_travplan_date");
                                            shared_ok.putString("old_invite_travplan_date", setdate);
                                            shared_ok.commit();

                                        } else {
                                            sendEmail_btn.setEnabled(true);
                                            ApiErrorHandler errorHandler = new ApiErrorHandler(response.errorBody().string());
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
                            final String name = com.google.android.gms.internal.measurement.a_2.l(email_send_via_travplan);
                            // A trailing comma is stripped before the invite is sent. Without one,
                            // the text is sent unchanged.
                            if(name.substring(name.length() - 1).equalsIgnoreCase(",")) {
                                final String comma = com.google.android.gms.internal.measurement.a_2.l(email_send_via_travplan);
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

                                                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode", 0);
                                                SharedPreferences.Editor shared_ok = increase_date.edit();
                                                shared_ok.remove("old_invite_travplan_date");
                                                shared_ok.putString("old_invite_travplan_date", setdate);
                                                shared_ok.commit();
                                            } else {
                                                sendEmail_btn.setEnabled(true);
                                                ApiErrorHandler errorHandler = new ApiErrorHandler(response.errorBody().string());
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
                                final String name_replace = com.google.android.gms.internal.measurement.a_2.l(email_send_via_travplan);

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

                                                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode", 0);
                                                SharedPreferences.Editor shared_ok = increase_date.edit();
                                                shared_ok.remove("old_invite_travplan_date");
                                                shared_ok.putString("old_invite_travplan_date", setdate);
                                                shared_ok.commit();
                                            } else {
                                                sendEmail_btn.setEnabled(true);
                                                ApiErrorHandler errorHandler = new ApiErrorHandler(response.errorBody().string());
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
        SharedPreferences prefs_delete = getActivity().getSharedPreferences("prefs_mode", 0);
        String count_share = prefs_delete.getString("count_share_invite","");
        if(!count_share.equalsIgnoreCase("2")) {
            popup_share_view_invite.setVisibility(View.VISIBLE);
        }
        popup_share_view_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPreferences prefs_delete = getActivity().getSharedPreferences("prefs_mode", 0);
                    String count_share = prefs_delete.getString("count_share_invite", "");
                    // The share counter is a string that moves "" → "1" → "2" and then stops. The
                    // share sheet below opens on every click regardless of the counter. The banner
                    // check at startup hides it only once the value is exactly "2".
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

                    List<ResolveInfo> resInfo = getActivity().getPackageManager().queryIntentActivities(shareIntent, 0);
                    if (!resInfo.isEmpty()) {
                        for (ResolveInfo info : resInfo) {
                            String packageName = info.activityInfo.packageName;
                            String className = info.activityInfo.name;
                            Log.i("Package Name", packageName);
                            // The match uses contains, so any package whose name includes one of
                            // these strings qualifies. Each matching share activity becomes its
                            // own intent, which means an app with several share targets is listed
                            // more than once.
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
                            // The first collected intent becomes the chooser's main target. The
                            // rest go in as EXTRA_INITIAL_INTENTS, which are shown ahead of the
                            // other options. If none of the listed apps is installed, the click
                            // opens nothing.
                            Intent chooserIntent = Intent.createChooser(intents_share.remove(0), "Share via");
                            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents_share.toArray(new Parcelable[]{}));
                            startActivity(Intent.createChooser(chooserIntent, "choose one"));
                        }
                    }
                } catch (Exception e) {

                }
            }
        });

        // Skip behaves like dismiss and additionally stores the current hour and a minute value
        // offset by 2.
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

                // The calendar has already moved 7 days ahead, but only the date changed. The hour
                // and minute are still the current ones. Calendar.HOUR is on a 12-hour clock
                // (0–11) and no AM/PM value is stored.
                int minutes = calendar.get(Calendar.MINUTE);
                int current_hour = calendar.get(Calendar.HOUR);
                SharedPreferences increase_date = getActivity().getSharedPreferences("prefs_mode",0);
                SharedPreferences.Editor shared_ok = increase_date.edit();
                shared_ok.remove("old_invite_travplan_date");
                shared_ok.remove("old_invite_time_hour");
                shared_ok.remove("old_invite_time_minutes");
                shared_ok.putString("old_invite_travplan_date",setdate);
                shared_ok.putInt("old_invite_time_hour",current_hour);
                // minutes + 2 is stored as is, with no carry into the hour. 58 is stored as 60 and
                // 59 as 61, so any reader of "old_invite_time_minutes" has to cope with values
                // above 59.
                shared_ok.putInt("old_invite_time_minutes", minutes + 2);
                shared_ok.commit();
            }
        });

        button_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation starts one second after the click, on the thread that created the
                // Handler, which is the main thread here. The destination is built at run time, so
                // it uses the plan coordinates current after the delay.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A null mLatitude or mLongitude is concatenated as the text "null".
                        desination =new StringBuilder("" + mLatitude + "," + mLongitude).toString();
                        if(mLastLocation != null && !Double.toString(mLastLocation.getLatitude()).isEmpty()) {
                            Uri gmmIntentUri = Uri.parse("geo:0,0?q=");
                            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                            mapIntent.setPackage("com.google.android.apps.maps");
                            startActivity(mapIntent);
                            // saddr is the device's last location and daddr is the selected plan.
                            // Two activities are started in turn, the maps app first and then this
                            // directions URL.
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
                // The search icon calls searchFriend on every tab except locations ("1").
                if (!searchType.equals("1")) {
                    searchFriend();
                }
            }
        });

        mapsearchfield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // This uses whatever location and suggestion type are current at click time. If
                // they have not been set yet, it passes their unset values.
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

        anyonetracker.setOnClickListener(new TravelPlanMapClickListener(this,0));

        // tracker switch view logic code;

        trackerswitch.setTextOn("Enabled");
        trackerswitch.setTextOff("Disabled");

        Locationtracker_layout.setOnClickListener(new TravelPlanMapClickListener(this,1));

        view_push_up_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isShown is also false when an ancestor is hidden. In that case a click sets the
                // list VISIBLE rather than GONE, and it still won't appear until the ancestor is
                // shown.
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
                // Same toggle as above. It depends on isShown, so a hidden ancestor makes this
                // click set VISIBLE.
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
                // In demographics mode, back returns to market insight. It restores the saved
                // location text into the search field and reloads the market insight data. In
                // every other mode it just closes the search controls.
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
                mapsearchfield.setText("");
                mapsearch_cancel_txt.setVisibility(View.GONE);
                view_back_ground_colr.setBackgroundResource(R.color.transparent);
            }
        });

        // searchType encodes the active tab as a string. The handlers here set "0" for friends,
        // "1" for locations, "2" for market insight and "3" for demographics. Any code comparing
        // searchType must use these same strings.
        marketmapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // Setting this text goes through searchViewListener, like any other setText on the
                // field.
                mapsearchfield.setText("Market insight");
            }
        });

        demographicmapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                // The previous search results are cleared before the friends' locations are
                // fetched again.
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

        // The watcher is attached after the tab handlers are set up but before any click can
        // happen. Every later setText on mapsearchfield ("Friends", "Locations", "Market insight",
        // "Demographics", the restore on back, and the clear on cancel) therefore goes through
        // searchViewListener.
        mapsearchfield.addTextChangedListener(searchViewListener);

        makePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving for another screen closes the two-button state, so clossButton will not
                // act on return.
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
                // Request code 98 is shared by myPlans, friendsPlan and allPlansButton. A result
                // cannot be told apart by its code alone, only by its data. SelectDate uses 101
                // and MyPlanActivity uses 102.
                startActivityForResult(intent, 98);
            }
        });

        friendsPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isTwoButtonsViewOpen = Boolean.FALSE;
                Intent intent = new Intent(getContext(), AllPlansActivity.class);
                // Without a fix, 0 is passed for both coordinates. The receiving screen cannot
                // tell that apart from a real position at 0,0.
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

                // Zoom 12 roughly frames a city around the last known fix.
                if(mLastLocation!=null && !Double.toString(mLastLocation.getLatitude()).isEmpty()) {
                    zoomGoogleMap(map, mapFragment, mLastLocation.getLatitude(), mLastLocation.getLongitude(), 12);
                } else {
                    // The only feedback is a warning when GPS is off. With GPS on but no fix yet,
                    // the click does nothing.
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
                startActivityForResult(new Intent(getActivity(), SelectDate.class).putExtra("isMakePlan", false).putExtra("TravPlan", true), 101);
            }
        });

        // "prefs" is a separate file from "prefs_mode". While firstRun is unset or true, the popup
        // is hidden here. close_popup stores false.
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


        // The navigation flag is a static field on SplashActivity and outlives this fragment. It
        // is cleared before MyPlanActivity is launched, so a later view recreation does not open
        // the screen a second time.
        if (SplashActivity.notificationIdentifierForNavigation.equals("make_plan")) {
            SplashActivity.notificationIdentifierForNavigation = "";
            Context context = getContext();
            Intent intent = new Intent(context, MyPlanActivity.class);
            startActivityForResult(intent, 102);
        }

        clossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button acts only while the flag is set. The flag is set by
                // allPlansButton and cleared by makePlan, myPlans, friendsPlan and this handler.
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
                // The share link encodes the plan's latitude, longitude and id joined by commas.
                // Any of them that is unset appears as "null".
                String latlong = mLatitude + "," + mLongitude + "," + selectedPlanID;
                String url = createLink(latlong,getActivity());
                String shareBody = "Check out my plan : \n\n" + selectedGivenName + "\n\n" + selectedNotes + "\n\n" + "Address: " + selectedLocation + "\n\n" + "Date: " + selectedStartdatee + "\n\n" + "Duration: " +  selectedDays + " days plan" + "\n\n" + url;
                // The catch repeats the same call once. If the second call also throws, the
                // exception leaves onClick.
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
                String latlong = mLatitude + "," + mLongitude + "," + selectedPlanID;
                String url = createLink(latlong,getActivity());
                String shareBody = "Check this moment : \n\n" + selectedGivenName + "\n\n" + selectedNotes + "\n\n" + "Address: " + selectedLocation + "\n\n" + "Date: " + selectedStartdatee + "\n\n" + "Duration: " +  selectedDays + " days plan" + "\n\n" + url;
                share(shareBody,imageCircle);
            }
        });
        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every selected* field is passed even when unset, in which case it arrives as a
                // null extra.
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
                Toast toast = Toast.makeText(getContext(), "Joined", Toast.LENGTH_LONG);
                toast.show();
                // The current join_status is sent with the request. On success it is flipped
                // locally, "0" to "1" and "1" to "0". Any unsuccessful response forces it to "1"
                // and shows the "already joined" message.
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
                        // A network failure leaves join_status and the button unchanged.
                        Toast.makeText(getActivity(), "failure", Toast.LENGTH_LONG).show();
                    }
                });


            }
        });

        // This check runs on every view creation. While the stored app_location_access stays "0"
        // and the a_2.y check is false, the location-access screen opens each time this view is
        // built.
        if (!com.google.android.gms.internal.measurement.a_2.y(prefrences, "") && "0".equalsIgnoreCase(prefrences.getUserData().getApp_location_access())) {
            Intent intent = new Intent(getActivity(), LocationAccessforTravelActivity.class);
            startActivity(intent);
        }

        return fragmentView;
    }

}
