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

/**
 * This fragment is itself the map, location, API-client, people-request and adapter-button
 * callback, so it must stay attached while any of those can call back.
 */
public class TravelPlanMapFragment extends Fragment implements GetLocationInterface, OnMapReadyCallback, LocationListener,
        GoogleApiClient.ConnectionCallbacks,GoogleApiClient.OnConnectionFailedListener, PeopleFragment.TravPlanFragmentRequestCallback, FriendsLocationListAdapter.OnButtonClicklistener, MarketInsightLocationAttachmentAdapter.OnButtonClicklistener, FindPotentialViewDetailsAdapter.OnButtonClicklistener {

    private static final String SET_LABEL = "";
    private static String[] Occupation_Diff_Val = new String[]{"Developer","Video Editor"};
    private static final String[] Age_Diff_Val = {"65+", "55-64", "45-54", "35-44", "18-24","25-34"};
    private HorizontalBarChart chart_view_Age_diffrence,chart_view_occupation_diffrence;
    /**
     * This must equal Age_Diff_Val.length (6). The data loops use it as the bar count, and the
     * axis formatter indexes the array directly.
     */
    private static final int MAX_X_VALUE = 6;
    /**
     * This must equal Occupation_Diff_Val.length. The array is not final, so reassigning it to a
     * shorter array would break the axis labels.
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
    private String selectedName, selectedLocation, givenTitle, selectedImage, selectedGivenName, selectedPlans, selectedMutual, selectedPlanID, selectedUrl, selectedNotes, selectedUserID, selectedDays, selectedStartdatee;
    public ImageView clossButton, img1_cancel_lll, close_popup,mapsearch_cancel_txt,mapView_Search_back,closeDetails,closeNavigation;
    public Toast toast;
    private na.g_2 bottomSheetDialog;

    public double lattiview, longiview;
    public String addressToShow = "";

    public String result_email_first = "",userStatus = "";
    public LinearLayout view_back_ground_colr;

    public String email_pattern_result = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{3,})$";

    public ArrayList<FriendsPlanResponse.K> arrayList = new ArrayList<>();

    public EditText mapsearchfield,email_send_via_travplan;
    public Switch trackerswitch;
    public String searchviewnew_loc = "", city_view1 = "";
    public ImageView closse;
    public Button sendEmail_btn;
    public View marketlight_click;
    public View demographic_click;
    public View location_click;
    public View friends_click;

    public boolean isFirstTime = true;
    public String miles = "5";
    public ArrayList<User> friendArrList = new ArrayList<>();
    public ArrayList<FriendsCurrentLocationModel> friendsCurrentLocationList = new ArrayList<>();
    public ArrayList<FriendsCurrentLocationModel> searchFriendArrList = new ArrayList<FriendsCurrentLocationModel>();

    public int PLACE_PICKER_REQUEST = 102;

    public ArrayList<String> locationsArrList = new ArrayList<String>();
    public ArrayList<String> friendsNameArrayList = new ArrayList<String>();
    public ArrayList<FriendsCurrentLocationModel> friendsNameTempList = new ArrayList<FriendsCurrentLocationModel>();

    public ArrayList<CovidListModel> covidDataList = new ArrayList<>();

    public Boolean isTwoButtonsViewOpen = false;
    public RecyclerView imagesRecycler,imagesRecycler2,recycler_view_potential_details;
    public FriendsLocationListAdapter friendsLocationListAdapter;

    public String selected;
    public String type = "image";
    public String mode;

    public ArrayList<String> imagesList = new ArrayList<>();
    public MarketInsightLocationAttachmentAdapter friendsMarketInslightLocationListAdapter;
    public ImageView imageCircle;
    public FindPotentialViewDetailsAdapter findPotentialViewDetailsAdapter;

    public LinearLayout invite_plan_view,bottom_view_details_listview;
    public boolean isPlanClicked = false;
    public boolean isFromSelectDate = false;

    public RelativeLayout view_url_img_bg;
    public TextView text_travelTime;
    public TextView view_record_not_found;
    public TextView view_record_not_found_potential;
    public RecyclerView recycler_view_friends,recycler_view_marketing_insight;


    public ArrayList pieEntries;
    public o7.m_2 pieDataSet;
    public o7.l_2 pieData;

    public TextView day1, month1, date1, day2, month2, date2,view_pic_chart_not_found;

    public ConstraintLayout layoutMapCovid;


    private HorizontalBarChart fragment_horizontalbarchart_chart_single;

    public TextView more_view_details;

    public LinearLayout more_view_potential_details;

    public TextView potential_view_details;

    public String avatar, count_check_parameter, desination, endDate, getCurrent_Date, latitude, longitude, locationresult_for_demographic;
    public TravPlanResponse.plan dataplanModel;
    public ListPopupWindow listPopupWindow;
    public Marker mCurrLocationMarker;
    public GoogleApiClient mGoogleApiClient;
    public Location mLastLocation;
    public Double mLatitude;
    public LocationRequest mLocationRequest;
    public Double mLongitude;
    public GoogleMap map;
    public SupportMapFragment mapFragment;
    public int number_check_count;
    public String occupation_1_val, occupation_2_val, old_date, old_travplan_location_address, origin;
    public SharedPrefrences prefrences;
    public String sensor, startDate;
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
    public String join_status = "0";
    public ArrayList<TravPlanResponse.plan> arrayListNotification = new ArrayList<>();
    public ArrayList<CurrentLocationListData> suggestionsFriendsList = new ArrayList<>();
    public ArrayList<SugeestionTravPlanLocationTag> suggestionLocationTagList = new ArrayList<>();
    public ArrayList<PhotosVideoAttachmentsItems> suggestionsMarketInsightList = new ArrayList<>();
    public ArrayList<DataListPotentialView> dataListPotentialViews = new ArrayList<>();

    public int male_val =0,feamle_val = 0,occupation_1_count=0,occupation_2_count=0,age_25_34=0,age_18_24=0,age_35_44=0,age_45_54=0,age_55_64=0,age_65_above=0,
            single_25_34=0,single_18_24=0,single_35_44=0,single_45_54=0,single_55_64=0,single_65_above=0;

    public String suggestion_type_view = "";
    public int user_count_audience = 0;
    public nn.a_2 mArryResponse = new nn.a_2();
    public String searchType = "0";

    // Reacts to the search box according to the active search type
    public TextWatcher searchViewListener = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            Log.e("searchType ", "=== " + searchType);
            // afterTextChanged also fires on programmatic setText, so setting the field's text can
            // start a search. Type "1" searches on every change, including an empty field.
            if (searchType.equals("1")) {
                mapsearch_cancel_txt.setVisibility(View.VISIBLE);
                view_back_ground_colr.setBackgroundResource(R.color.white);
                searchByLocation(mapsearchfield.getText().toString());
            } else if (searchType.equals("2")) {
                // In type "2", the text "Demographics" never triggers a search. Text must also be
                // at least two characters.
                if (!mapsearchfield.getText().toString().equals("Demographics")
                        && mapsearchfield.getText().toString().length() > 1) {
                    mapsearch_cancel_txt.setVisibility(View.VISIBLE);
                    view_back_ground_colr.setBackgroundResource(R.color.white);
                    searchByNearResturentLocation(mapsearchfield.getText().toString());
                }
            } else if (searchType.equals("3")) {
                // Type "3" applies the same two-character minimum but has no excluded text.
                if (mapsearchfield.getText().toString().length() > 1) {
                    mapsearch_cancel_txt.setVisibility(View.VISIBLE);
                    view_back_ground_colr.setBackgroundResource(R.color.white);
                    searchByNearResturentLocation(mapsearchfield.getText().toString());
                }
            } else {
                // Any other type, including the initial "0", only shows the cancel icon and white
                // background and never searches.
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
        double earthRadiusMiles = 3958.75;

        double dlong = Math.toRadians(toLong - fromLong);
        double dlat = Math.toRadians(toLat - fromLat);
        double a = Math.sin(dlat / 2.0D) * Math.sin(dlat / 2.0D)
                + Math.cos(Math.toRadians(fromLat)) * Math.cos(Math.toRadians(toLat))
                * Math.sin(dlong / 2.0D) * Math.sin(dlong / 2.0D);
        // The atan2 form keeps c in the range 0 to pi. Inputs are in degrees and are converted to
        // radians above.
        double c = 2.0D * Math.atan2(Math.sqrt(a), Math.sqrt(1.0D - a));
        // The factor 1609 turns miles into metres, so the result is in metres even though the
        // radius is in miles. For points one degree of latitude apart, c is about 0.01745 rad,
        // giving about 69.1 miles, or about 111,200 m.
        double rdistance = c * earthRadiusMiles * 1609;
        // Narrowing to float keeps about seven significant digits. Near 10,000 km the step between
        // representable values is about 1 m.
        return new Float(rdistance);
    }

    /**
     * The labels come from Age_Diff_Val, the same as the other age chart, so both charts share the
     * index order.
     */
    private void configureChartSingleAppearance() {

        fragment_horizontalbarchart_chart_single.getDescription().a = false;

        fragment_horizontalbarchart_chart_single.getXAxis().e(new p7.c_2() {

            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                // The float x value is truncated and used as an array index. Every x placed on
                // this axis must be 0 to 5, or the lookup throws.
                return Age_Diff_Val[val];
            }
        });
    }

    /**
     * This builds one bar per age bracket from the single_* counters. Bars are always produced, so
     * all-zero counters give six empty bars rather than no chart.
     */
    private o7.a_2 createChartSingleData() {

        ArrayList<o7.c_2> values = new ArrayList<>();

        // Index i is both the x value and the Age_Diff_Val label. Index 4 is 18-24 and index 5 is
        // 25-34, so this branch order must follow that array.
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
            values.add(new o7.c_2(x, y));
        }

        // create a dataset
        o7.j_2 set1 = new o7.b_2(values, SET_LABEL );
        set1.j();
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);

        // create a data object with the datasets
        o7.a_2 data = new o7.a_2(dataSets);
        return data;
    }

    private void configureChartAppearance() {

        chart_view_Age_diffrence.getDescription().a = false;

        chart_view_Age_diffrence.getXAxis().e(new p7.c_2() {

            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                return Age_Diff_Val[val];
            }
        });
    }

    private void configureChartOccupationAppearance() {

        chart_view_occupation_diffrence.getDescription().a = false;

        chart_view_occupation_diffrence.getXAxis().e(new p7.c_2() {

            @Override
            public String getFormattedValue(float value) {
                int val = (int) value;
                // Only x values 0 and 1 are produced by createChartOccupationData, and they match
                // the two labels.
                return Occupation_Diff_Val[val];
            }
        });
    }

    /**
     * This builds one bar per occupation from occupation_1_count and occupation_2_count, with x 0
     * and 1.
     */
    private o7.a_2 createChartOccupationData() {

        ArrayList<o7.c_2> values = new ArrayList<>();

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

            values.add(new o7.c_2(x, y));
        }

        // create a dataset
        o7.j_2 set1 = new o7.b_2(values, SET_LABEL );
        set1.j();
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);

        // create a data object with the datasets
        o7.a_2 data = new o7.a_2(dataSets);
        return data;
    }

    private o7.a_2 createChartData() {

        ArrayList<o7.c_2> values = new ArrayList<>();

        // This uses the same index-to-bracket order as the single chart: 0 is 65+ and 5 is 25-34.
        // Reordering either the branches or Age_Diff_Val mislabels the bars.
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

            values.add(new o7.c_2(x, y));
        }

        // create a dataset
        o7.j_2 set1 = new o7.b_2(values, SET_LABEL );
        set1.j();
        ArrayList dataSets = new ArrayList<>();
        dataSets.add(set1);

        // create a data object with the datasets
        o7.a_2 data = new o7.a_2(dataSets);
        return data;
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must choose. "Yes" only
     * opens the system location settings and does not check the setting again on return.
     */
    private void buildAlertMessageNoGps() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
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

    /**
     * This returns the pin image with the avatar drawn inside it. It returns null if any step
     * throws, including an out-of-memory error, so callers must handle null.
     */
    private Bitmap createUserBitmap(Bitmap bitmap) {
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(dp(62), dp(76), Bitmap.Config.ARGB_8888);
            result.eraseColor(Color.TRANSPARENT);
            Canvas canvas = new Canvas(result);
            Drawable drawable = getResources().getDrawable(R.drawable.live_pin);

            drawable.setBounds(0, 0, dp(62), dp(76));
            drawable.draw(canvas);

            Paint roundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            RectF bitmapRect = new RectF();
            canvas.save();

            // A null avatar still yields the pin, with no avatar drawn on it.
            if (bitmap != null) {
                // CLAMP repeats the edge pixels wherever the rectangle extends past the scaled
                // bitmap.
                BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Matrix matrix = new Matrix();
                // Scale comes from the width alone, so a non-square avatar keeps its aspect ratio.
                // Any extra height is cut off by the rounded rectangle.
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
                // This detaches the canvas from result before it is returned. Failures here are
                // ignored because the image is already complete.
                canvas.setBitmap(null);
            } catch (Exception e) {}
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return result;
    }



    /**
     * This draws exactly the same pin and avatar as createUserBitmap. Keep the two in step if
     * either changes.
     */
    private Bitmap createUserNotificationBitmap(Bitmap bitmap) {
        Bitmap result = null;

        try {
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

    /**
     * Entries are read from the counters at call time, so male_val and feamle_val must be filled
     * first. Female is added first, before male, and this order sets the slice order.
     */
    private void getEntries() {
        pieEntries = new ArrayList<>();

        pieEntries.add(new o7.n_2(feamle_val, 0));

        pieEntries.add(new o7.n_2(male_val, 1));

    }
}
