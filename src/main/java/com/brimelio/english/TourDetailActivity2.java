/*
 * Shows one booked tour and its agent. onCreate takes the selected item from
 * LikedDetailController, uses its booking code as the tour id, binds every view in initWidget,
 * then requests the tour details through Retrofit. When the reply's msg is "success", setTourData
 * fills the images, agent card, price, counters, vote icons, agent local time and overview list.
 * It also stores the agent and booking identifiers that the click handler later passes to
 * BookingDetailActivity and MyTimelineActivityNative. Like and dislike taps post a vote for the
 * same tour id and show the server message as a toast.
 */
package com.brimelio.english;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TourOverviewAdapter;
import com.brimelio.english.Model.Datum;
import com.brimelio.english.Model.LikeDislikeRes;
import com.brimelio.english.Model.TourDetailRes;
import com.brimelio.english.Model.suggestedpage.SuggestedPageItem;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.controller.LikedDetailController;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import com.squareup.picasso.Picasso;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.core.content.ContextCompat;


/**
 * Acts as its own click listener and as the expansion listener of the agent card, so the arrow's
 * rotation and the card's open state are handled here.
 */
public class TourDetailActivity2 extends BaseActivity implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
    public Context context;
    public ImageView iv_tour, iv_expand,iv_like,iv_dislike;
    public RecyclerView rv_overview;
    public TourOverviewAdapter tourOverviewAdapter;
    /**
     * Read only in setTourData, where it is formatted in the agent's time zone, so the local time
     * shown is the moment this activity was created, not the moment the reply arrived.
     */
    public Calendar today = Calendar.getInstance();

    public TextView tv_bookingCode, tv_totalPrice, tvPackageName, tv_date,tv_rating,tv_follow,tv_dislike,tv_views,tv_like,tv_agent_local_time;
    public EditText ev_days;
    public ExpandableLayout main_agent_card;
    public RadioGroup rg_price;
    public TextView tv_tourDetail;
    public CircleImageView iv_agent_main, iv_agent;
    public TextView tv_agentName_main, tv_isVarified, tv_agentName, tv_agentType, tv_address, btnViewProfile;
    public Button btn_search, btn_viewDetail;
    public LinearLayout lout_verified,lout_like,lout_dislike;


    public EditText ev_search, ev_comment, ev_budget, ev_agentName;
    public LinearLayout lout_search, lout_booking, lout_agent_detail;
    public ImageView iv_verified;
    public Button btn_postComment;


    private SuggestedPageItem blogDetail;
    private Datum tourData;
    public RadioButton rb_price1, rb_price2, rb_price3, rb_price4;
    /**
     * tourID is set by getCollectData before any request. agentId, wp_user_id and bookingCode stay
     * null until setTourData runs, so a button tap before the reply sends null extras.
     */
    public String tourID, agentName, agentId, wp_user_id,bookingCode;

    /**
     * Reads the item selected on the previous screen from the LikedDetailController singleton. Any
     * exception, such as no stored item, is only printed, which leaves tourID null while onCreate
     * still requests details with it.
     */
    private void getCollectData() {
        try {
            blogDetail = LikedDetailController.get().getDataa();
            tourID = blogDetail.getBookingcode();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_detail2);
        // The order matters: tourID must be set before getTourDetail uses it, and the views must
        // be found before the callback writes into them.
        getCollectData();
        initWidget();
        getTourDetail(tourID);
    }

    private void initWidget() {
        context = this;
        iv_tour = findViewById(R.id.iv_tour);
        tv_bookingCode = findViewById(R.id.tv_bookingCode);
        tv_totalPrice = findViewById(R.id.tv_totalPrice);
        tvPackageName = findViewById(R.id.tvPackageName);
        iv_expand = findViewById(R.id.iv_expand);
        main_agent_card = findViewById(R.id.main_agent_card);
        rg_price = findViewById(R.id.rg_price);
        tv_tourDetail = findViewById(R.id.tv_tourDetail);
        iv_agent_main = findViewById(R.id.iv_agent_main);
        iv_agent = findViewById(R.id.iv_agent);
        tv_agentName_main = findViewById(R.id.tv_agentName_main);
        tv_isVarified = findViewById(R.id.tv_isVarified);
        tv_agentName = findViewById(R.id.tv_agentName);
        tv_agentType = findViewById(R.id.tv_agentType);
        tv_address = findViewById(R.id.tv_address);
        tv_rating = findViewById(R.id.tv_rating);
        tv_agent_local_time = findViewById(R.id.tv_agent_local_time);

        btnViewProfile = findViewById(R.id.btnViewProfile);
        btn_search = findViewById(R.id.btn_search);

        iv_verified = findViewById(R.id.iv_verified);
        lout_verified = findViewById(R.id.lout_verified);
        lout_like = findViewById(R.id.lout_like);
        lout_dislike = findViewById(R.id.lout_dislike);
        iv_like = findViewById(R.id.iv_like);
        iv_dislike = findViewById(R.id.iv_dislike);
        tv_follow = findViewById(R.id.tv_follow);
        tv_views = findViewById(R.id.tv_views);
        tv_dislike = findViewById(R.id.tv_dislike);
        tv_like = findViewById(R.id.tv_like);



        ev_days = findViewById(R.id.ev_days);
        btn_viewDetail = findViewById(R.id.btn_viewDetail);


        //rv_overview
        rv_overview = findViewById(R.id.rv_overview);
        // The overview rows are stacked vertically in their natural order, not reversed.
        rv_overview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        tourOverviewAdapter = new TourOverviewAdapter(context);
        rv_overview.setAdapter(tourOverviewAdapter);

        main_agent_card.setOnExpansionUpdateListener(this);
        iv_expand.setOnClickListener(this);
        btnViewProfile.setOnClickListener(this);
        btn_viewDetail.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        // Starts with no price option chosen, so the checked id read further down is -1 and that
        // block is skipped on creation.
        rg_price.clearCheck();

        tv_date = (TextView) findViewById(R.id.tv_date);

        // Opens a date picker on today's date and writes the result as day-month-year without zero
        // padding. The month is shifted from the picker's 0-based value, so day 5 with monthOfYear
        // 2 in year y becomes "5-3-y".
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                tv_date.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        // Uses the same picker as tv_date but writes into the EditText, so ev_days holds a date
        // string rather than a number of days.
        ev_days.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Get Current Date
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                                ev_days.setText(date);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });

        int selectedId = rg_price.getCheckedRadioButtonId();


        if (selectedId != -1) {
            RadioButton radioButton = (RadioButton) rg_price.findViewById(selectedId);
            String radioText = radioButton.getText().toString();
        }

    }



    @Override
    public void initClickListner() {

    }

    @Override
    public void onExpansionUpdate(float expansionFraction, int state) {
        // Keeps the arrow in step with the card animation: fraction 0 gives 0 degrees, 0.5 gives
        // 90 and a fully open card gives 180.
        iv_expand.setRotation(expansionFraction * 180);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_expand: {
                // Flips the agent card to the opposite of its current state. The arrow is turned
                // through onExpansionUpdate, not here.
                if (main_agent_card.isExpanded()) {
                    main_agent_card.setExpanded(false);
                } else {
                    main_agent_card.setExpanded(true);
                }
            }
            break;
            case R.id.btn_viewDetail: {
                // Passes the ids that setTourData stored. finish() closes this screen, so Back
                // from the booking details does not come back here.
                Intent intent = new Intent(TourDetailActivity2.this, BookingDetailActivity.class);
                intent.putExtra("agentId", agentId);
                intent.putExtra("bookingCode", bookingCode);
                intent.putExtra("tourID", tourID);
                context.startActivity(intent);
                finish();
            }
            break;
            case R.id.btnViewProfile: {
                // The agent's wp_user_id is sent under the key "userID" to open that agent's
                // timeline. This screen stays on the back stack.
                Intent intent = new Intent(TourDetailActivity2.this, MyTimelineActivityNative.class);
                intent.putExtra("userID", wp_user_id);
                context.startActivity(intent);
            }
            break;


        }
    }

    //get tour details using tourId
    public void getTourDetail(final String tourId) {
        // The progress indicator is hidden on every path, success, non-success reply or failure,
        // so each request must end in one of the two callbacks.
        showProgressbar();
        Log.e("getTourDetail tourId=", tourId);
        // Authenticates with the stored user's username and token and sends the tour id, which
        // getCollectData takes from the item's booking code.
        Call<TourDetailRes> call = APIClient.getClient(context).create(ApiInterface.class).getBookingTourDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                tourId);
        call.enqueue(new Callback<TourDetailRes>() {
            @Override
            public void onResponse(Call<TourDetailRes> call, Response<TourDetailRes> response) {
                if (response.isSuccessful()) {
                    Log.e("getTourDetail sucess", response.body().toString());
                    // The comparison is case-sensitive and exact, so only "success" fills the
                    // screen. Any other message leaves the views as laid out, and the progress
                    // indicator is still hidden.
                    if (response.body().getMsg().equals("success")) {
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                        setTourData(response.body());
                    }
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<TourDetailRes> call, Throwable t) {
                hideProgressBar();
                Log.e("getTourDetail failuer", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The whole fill runs inside one try block. An exception, for example a missing agentdetail or
     * an empty totalPrice list, stops it at that step, so later views, the vote listeners and the
     * overview list are left unset.
     */
    private void setTourData(TourDetailRes tourDetailRes) {
        try {
            Picasso.get().load(tourDetailRes.getPackageImg()).into(iv_tour);
            Picasso.get().load(tourDetailRes.getAgentdetail().getPhoto()).into(iv_agent_main);
            Picasso.get().load(tourDetailRes.getAgentdetail().getPhoto()).into(iv_agent);
            // The HTML tour text is set only on API 24 and above. On older devices tv_tourDetail
            // keeps its layout text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_tourDetail.setText(Html.fromHtml(tourDetailRes.getTourContent()));
            }

            // Only the exact status "Verified" gets the green border, green text and visible tick.
            // Every other status gets the grey border, black text and a hidden tick, while the
            // status text itself is still shown.
            if(tourDetailRes.getAgentdetail().getVerificationStatus().equals("Verified")){
                lout_verified.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_border_green));
                tv_isVarified.setText(tourDetailRes.getAgentdetail().getVerificationStatus());
                tv_isVarified.setTextColor(Color.parseColor("#3c9c04"));
                iv_verified.setVisibility(View.VISIBLE);
            }
            else {
                lout_verified.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_gray_corner_invite));
                tv_isVarified.setText(tourDetailRes.getAgentdetail().getVerificationStatus());
                tv_isVarified.setTextColor(Color.parseColor("#000000"));
                iv_verified.setVisibility(View.GONE);
            }


            // Kept in fields for the click handler, which reads them when the user opens the
            // booking details or the agent profile.
            agentName=tourDetailRes.getAgentdetail().getAgent_name();
            agentId=tourDetailRes.getAgentdetail().getUserid();
            wp_user_id=tourDetailRes.getAgentdetail().getWp_user_id();
            bookingCode=tourDetailRes.getBookingcode();
            tv_agentName_main.setText(Html.fromHtml(tourDetailRes.getAgentdetail().getAgent_name()));
            tv_agentName.setText(Html.fromHtml(tourDetailRes.getAgentdetail().getAgent_name()));
            tv_agentType.setText("Deal Expert");
            tv_address.setText(tourDetailRes.getAgentdetail().getRegion() + " , " + tourDetailRes.getAgentdetail().getCountry());
            tv_rating.setText(tourDetailRes.getAgentdetail().getRating().toString());
            // Shows only the first price entry, with its name and price joined without a
            // separator. A name "Adult" and price "100" display as "Adult100".
            tv_totalPrice.setText(tourDetailRes.getTotalPrice().get(0).getName()+tourDetailRes.getTotalPrice().get(0).getPrice());

            tv_bookingCode.setText(tourDetailRes.getBookingcode());
            tvPackageName.setText(Html.fromHtml(tourDetailRes.getPackageName()));


            tv_like.setText(tourDetailRes.getLike());
            tv_dislike.setText(tourDetailRes.getDislike());
            tv_views.setText(tourDetailRes.getViewers());
            tv_follow.setText(tourDetailRes.getFollowers());

            // The action bar title uses the raw package name, while tvPackageName above shows it
            // decoded from HTML.
            initActionBar(tourDetailRes.getPackageName());

            //Set like/dislike icons from the user's current vote
            if(tourDetailRes.getYouLikeDislike() == -1){
                iv_dislike.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.dislike_fill));
                iv_like.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.like_fill));
            }else if (tourDetailRes.getYouLikeDislike()==0){
                iv_like.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_like_red));
                iv_dislike.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.dislike_fill));
            }else if (tourDetailRes.getYouLikeDislike() == 1){
                iv_dislike.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_dislike_red));
                iv_like.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.like_fill));
            }



            // The vote listeners are attached only after a successful load. A vote does not update
            // the icons or counts here; the toast is the only feedback.
            lout_like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeDislikeTour("0");
                }
            });
            lout_dislike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    likeDislikeTour("1");
                }
            });

            // Uses a 12-hour clock with an AM/PM marker in the agent's time zone id. For example,
            // 14:30 UTC in "Asia/Kolkata" shows "08:00 PM local time". Java's TimeZone falls back
            // to GMT for an id it does not know.
            DateFormat outputFormat = new SimpleDateFormat("hh:mm a");
            outputFormat.setTimeZone(TimeZone.getTimeZone(tourDetailRes.getAgentdetail().getTimezone()));
            String output = outputFormat.format(today.getTime());
            tv_agent_local_time.setText(output+" local time");

            // Adds rows only when the overview list is present and non-empty. The cast assumes the
            // model returns an ArrayList.
            if (tourDetailRes.getOverview() != null && tourDetailRes.getOverview().size() != 0) {
                ArrayList tempList = (ArrayList) tourDetailRes.getOverview();
                tourOverviewAdapter.addAll(tempList);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //like or dislike tour
    public void likeDislikeTour(final String yourLike) {
        showProgressbar();
        Log.e("likeDislikeTour tourID=", tourID);
        Call<LikeDislikeRes> call = APIClient.getClient(context).create(ApiInterface.class).likeDislikeTour(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(),
                tourID,yourLike);
        call.enqueue(new Callback<LikeDislikeRes>() {
            @Override
            public void onResponse(Call<LikeDislikeRes> call, Response<LikeDislikeRes> response) {
                // The body is logged before the success check, and String.valueOf prints "null"
                // when an error response has no body.
                Log.e("likeDislikeTour success", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    // Unlike the details request, this check ignores case, so "Success" and
                    // "success" both show the toast.
                    if(response.body().getMsg().equalsIgnoreCase("Success")){
                        Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                    }
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<LikeDislikeRes> call, Throwable t) {
                hideProgressBar();
                Log.e("likeDislikeTour failure", String.valueOf(t.getMessage()));
            }
        });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initComponent() {

    }
}
