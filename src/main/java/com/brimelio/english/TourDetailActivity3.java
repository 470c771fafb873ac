/*
 * Displays one tour package. onCreate sets up preferences and takes the tour id from the launching
 * intent's "tourid" extra or, when there are no extras, from the booking code held by
 * TourDetailController. It then binds the views and requests the details. A successful response
 * goes to setTourData, which fills the views, stores the agent and booking identifiers, and wires
 * the like, dislike, share and copy-link handlers around that response. Like and dislike post the
 * stored tourID, while share and copy-link each record an action on the server and bump their own
 * on-screen counter when the call succeeds.
 */
package com.brimelio.english;

import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.brimelio.english.Model.ReportModel;
import com.brimelio.english.Model.TourDetailRes;
import com.brimelio.english.Model.suggestedpage.SuggestedPageItem;
import com.brimelio.english.Session.BaseActivity;
import com.brimelio.english.Session.SharedPrefrences;
import com.brimelio.english.controller.TourDetailController;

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

/**
 * Acts as the shared click handler for the three views registered in initWidget and as the
 * expansion listener that turns the expand arrow as the agent card opens or closes.
 */
public class TourDetailActivity3 extends BaseActivity implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
    /**
     * Static and recreated in each onCreate. The two share-record calls read the user name and
     * token from it, so they rely on onCreate having run first.
     */
    public static SharedPrefrences preferences;
    /**
     * agentId, agentName, userName and bookingCode stay null until setTourData copies them from
     * the agent details of a successful response. onClick forwards whatever they hold at click
     * time.
     */
    public String agentId;
    public String agentName;
    public TextView btnViewProfile;
    public Button btn_postComment;
    public Button btn_search;
    public Button btn_viewDetail;
    public String bookingCode;
    public Context context;
    public LinearLayout copy_link_ll;
    public EditText ev_agentName;
    public EditText ev_budget;
    public EditText ev_comment;
    public EditText ev_days;
    public EditText ev_search;
    public CircleImageView iv_agent;
    public CircleImageView iv_agent_main;
    public ImageView iv_dislike;
    public ImageView iv_expand;
    public ImageView iv_like;
    public ImageView iv_tour;
    public ImageView iv_verified;
    public LinearLayout lout_agent_detail;
    public LinearLayout lout_booking;
    public LinearLayout lout_dislike;
    public LinearLayout lout_like;
    public LinearLayout lout_search;
    public LinearLayout lout_verified;
    public ExpandableLayout main_agent_card;
    public RadioButton rb_price1;
    public RadioButton rb_price2;
    public RadioButton rb_price3;
    public RadioButton rb_price4;
    public RadioGroup rg_price;
    public RecyclerView rv_overview;
    public TextView share_count_tv;
    public TextView tvPackageName;
    public TextView tv_address;
    public TextView tv_agentName;
    public TextView tv_agentName_main;
    public TextView tv_agentType;
    public TextView tv_agent_local_time;
    public TextView tv_bookingCode;
    public TextView tv_copy_link;
    public TextView tv_date;
    public TextView tv_dislike;
    public TextView tv_follow;
    public TextView tv_isVarified;
    public TextView tv_like;
    public TextView tv_rating;
    public TextView tv_totalPrice;
    public TextView tv_tourDetail;
    public TextView tv_views;
    public String userName;
    /**
     * Captured when the activity instance is built, so the agent local time shows that moment
     * converted to the agent's zone, not the moment the response arrives.
     */
    public Calendar today = Calendar.getInstance();
    public LinearLayout trav_share_ll;
    /**
     * Read only when the launching intent has no extras, and its booking code then becomes tourID.
     */
    private Datum tourData;
    /**
     * Sent with every like or dislike request and passed on to the booking detail screen. It stays
     * null if neither the intent nor the controller supplied it.
     */
    public String tourID;
    public TourOverviewAdapter tourOverviewAdapter;
    private SuggestedPageItem blogDetail;

    /**
     * Any failure, such as the controller holding no data, is printed and swallowed, leaving
     * tourData and tourID as they were. getTourDetail then runs with that id.
     */
    private void getCollectData() {
        try {
            this.tourData = TourDetailController.get().getDataa();
            this.tourID = this.tourData.getBookingcode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the given action for the post on the server. On a successful reply it increments the
     * copy counter by parsing its current text, so "7" becomes "8". If the text is not an integer
     * or the body is null, the exception is caught and the counter keeps its text. A network
     * failure changes nothing.
     */
    private void getShareCopyRecordData(String id, String action, final String shareCount) {
        APIClient.getClient(this.context).create(ApiInterface.class).getShareRecordDataAPI(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), id, action).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    if (response.isSuccessful()) {
                        tv_copy_link.setText(String.valueOf(Integer.parseInt(tv_copy_link.getText().toString()) + 1));
                        Log.e("result_profile", response.body().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
            }
        });
    }

    /**
     * Calls the same endpoint as getShareCopyRecordData and differs only in bumping share_count_tv
     * instead of tv_copy_link. Both counters start from the same server share count in setTourData
     * and then move independently.
     */
    private void getShareRecordData(String id, String action, final String shareCount) {
        APIClient.getClient(this.context).create(ApiInterface.class).getShareRecordDataAPI(preferences.getUserData().getUsername(), preferences.getUserData().getToken(), id, action).enqueue(new Callback<ReportModel>() {
            @Override
            public void onResponse(Call<ReportModel> call, Response<ReportModel> response) {
                try {
                    if (response.isSuccessful()) {
                        share_count_tv.setText(String.valueOf(Integer.parseInt(share_count_tv.getText().toString()) + 1));
                        Log.e("result_profile", response.body().toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ReportModel> call, Throwable t) {
            }
        });
    }

    /**
     * Must run before getTourDetail, because the response callbacks write into the views bound
     * here and cast context, first set here, to BaseActivity.
     */
    private void initWidget() {
        this.context = this;
        this.iv_tour = (ImageView) findViewById(R.id.iv_tour);
        this.tv_bookingCode = (TextView) findViewById(R.id.tv_bookingCode);
        this.tv_totalPrice = (TextView) findViewById(R.id.tv_totalPrice);
        this.tvPackageName = (TextView) findViewById(R.id.tvPackageName);
        this.iv_expand = (ImageView) findViewById(R.id.iv_expand);
        this.main_agent_card = (ExpandableLayout) findViewById(R.id.main_agent_card);
        this.rg_price = (RadioGroup) findViewById(R.id.rg_price);
        this.tv_tourDetail = (TextView) findViewById(R.id.tv_tourDetail);
        this.iv_agent_main = (CircleImageView) findViewById(R.id.iv_agent_main);
        this.iv_agent = (CircleImageView) findViewById(R.id.iv_agent);
        this.tv_agentName_main = (TextView) findViewById(R.id.tv_agentName_main);
        this.tv_isVarified = (TextView) findViewById(R.id.tv_isVarified);
        this.tv_agentName = (TextView) findViewById(R.id.tv_agentName);
        this.tv_agentType = (TextView) findViewById(R.id.tv_agentType);
        this.tv_address = (TextView) findViewById(R.id.tv_address);
        this.tv_rating = (TextView) findViewById(R.id.tv_rating);
        this.tv_agent_local_time = (TextView) findViewById(R.id.tv_agent_local_time);
        this.btnViewProfile = (TextView) findViewById(R.id.btnViewProfile);
        this.iv_verified = (ImageView) findViewById(R.id.iv_verified);
        this.lout_verified = (LinearLayout) findViewById(R.id.lout_verified);
        this.trav_share_ll = (LinearLayout) findViewById(R.id.trav_share_ll);
        this.copy_link_ll = (LinearLayout) findViewById(R.id.copy_link_ll);
        this.share_count_tv = (TextView) findViewById(R.id.share_count_tv);
        this.tv_copy_link = (TextView) findViewById(R.id.tv_copy_link);
        this.lout_like = (LinearLayout) findViewById(R.id.lout_like);
        this.lout_dislike = (LinearLayout) findViewById(R.id.lout_dislike);
        this.iv_like = (ImageView) findViewById(R.id.iv_like);
        this.iv_dislike = (ImageView) findViewById(R.id.iv_dislike);
        this.tv_follow = (TextView) findViewById(R.id.tv_follow);
        this.tv_views = (TextView) findViewById(R.id.tv_views);
        this.tv_dislike = (TextView) findViewById(R.id.tv_dislike);
        this.tv_like = (TextView) findViewById(R.id.tv_like);
        this.btn_viewDetail = (Button) findViewById(R.id.btn_viewDetail);
        this.rv_overview = (RecyclerView) findViewById(R.id.rv_overview);
        // false keeps items in normal order.
        this.rv_overview.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        // The adapter starts empty, and setTourData adds overview items once a response arrives.
        this.tourOverviewAdapter = new TourOverviewAdapter(this.context);
        this.rv_overview.setAdapter(this.tourOverviewAdapter);
        this.main_agent_card.setOnExpansionUpdateListener(this);
        this.iv_expand.setOnClickListener(this);
        this.btnViewProfile.setOnClickListener(this);
        this.btn_viewDetail.setOnClickListener(this);
        // Starts with no price option selected.
        this.rg_price.clearCheck();
        this.tv_date = (TextView) findViewById(R.id.tv_date);
        // Tapping the date opens a picker preset to the current day, and the chosen date is
        // written back as day-month-year with no zero padding.
        this.tv_date.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                // The dialog opens on today.
                int mYear = mcurrentDate.get(Calendar.YEAR);
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                new DatePickerDialog(TourDetailActivity3.this.context, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        // DatePicker months are zero-based, so month index 0 is shown as 1. Day 5
                        // with month index 2 gives "5-3-" followed by the year.
                        String date = selectedday + "-" + (selectedmonth + 1) + "-" + selectedyear;
                        TourDetailActivity3.this.tv_date.setText(date);
                    }
                }, mYear, mMonth, mcurrentDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        int selectedId = this.rg_price.getCheckedRadioButtonId();
        if (selectedId != -1) {
            ((RadioButton) this.rg_price.findViewById(selectedId)).getText().toString();
        }
    }

    /**
     * Puts the short link on the clipboard as plain text labelled PostLink and confirms with a
     * toast. It then records a link_copy action for the post id, which grows the copy counter on
     * success.
     */
    public void copyTourLink(TourDetailRes toureDetailRes, View view) {
        ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("PostLink", toureDetailRes.getShort_link()));
        Toast.makeText(this, "Link Copied", Toast.LENGTH_LONG).show();
        getShareCopyRecordData(toureDetailRes.getPost_id(), "link_copy", toureDetailRes.getShare_count());
    }

    /**
     * Every step sits in one try block, so the first exception ends the method. Examples are a
     * null verification status, a null rating, an empty totalPrice list or a null agent detail.
     * All later steps are skipped, including the click listeners and the overview list, and the
     * screen stays partly filled.
     */
    private void setTourData(final TourDetailRes toureDetailRes) {
        try {
            // Picasso loads each image asynchronously. The agent photo goes into both the header
            // avatar and the card avatar.
            Picasso.get().load(toureDetailRes.getPackageImg()).into(this.iv_tour);
            Picasso.get().load(toureDetailRes.getAgentdetail().getPhoto()).into(this.iv_agent_main);
            Picasso.get().load(toureDetailRes.getAgentdetail().getPhoto()).into(this.iv_agent);
            // Html.fromHtml with flags exists from API 24. On older versions this step is skipped,
            // and the detail text keeps whatever it already showed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.tv_tourDetail.setText(Html.fromHtml(toureDetailRes.getTourContent(), Html.FROM_HTML_MODE_LEGACY));
            }
            String verifyStatus = toureDetailRes.getAgentdetail().getVerificationStatus();
            // Only the exact string Verified gets the green border, green text and visible badge.
            // Any other status, including a different letter case, gets the gray background, black
            // text and hidden badge. The status text is shown in both cases.
            if (verifyStatus.equals("Verified")) {
                this.lout_verified.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.bg_border_green));
                this.tv_isVarified.setText(toureDetailRes.getAgentdetail().getVerificationStatus());
                this.tv_isVarified.setTextColor(Color.parseColor("#3c9c04"));
                this.iv_verified.setVisibility(View.VISIBLE);
            } else {
                this.lout_verified.setBackground(androidx.core.content.ContextCompat.getDrawable(this.context, R.drawable.bg_gray_corner_invite));
                this.tv_isVarified.setText(toureDetailRes.getAgentdetail().getVerificationStatus());
                this.tv_isVarified.setTextColor(Color.parseColor("#000000"));
                this.iv_verified.setVisibility(View.GONE);
            }
            this.agentName = toureDetailRes.getAgentdetail().getAgent_name();
            this.userName = toureDetailRes.getAgentdetail().getUsername();
            this.agentId = toureDetailRes.getAgentdetail().getUserid();
            this.bookingCode = toureDetailRes.getBookingcode();
            this.tv_agentName_main.setText(toureDetailRes.getAgentdetail().getAgent_name());
            this.tv_agentName.setText(toureDetailRes.getAgentdetail().getAgent_name());
            this.tv_agentType.setText("Deal Expert");
            this.tv_address.setText(toureDetailRes.getAgentdetail().getRegion() + " , " + toureDetailRes.getAgentdetail().getCountry());
            this.tv_rating.setText(toureDetailRes.getAgentdetail().getRating().toString());
            // Joins the first price entry's name and price with no separator, and no later entries
            // are shown.
            this.tv_totalPrice.setText(toureDetailRes.getTotalPrice().get(0).getName() + toureDetailRes.getTotalPrice().get(0).getPrice());
            this.tv_bookingCode.setText(toureDetailRes.getBookingcode());
            this.tvPackageName.setText(toureDetailRes.getPackageName());
            this.tv_like.setText(toureDetailRes.getLike());
            this.tv_dislike.setText(toureDetailRes.getDislike());
            this.tv_views.setText(toureDetailRes.getViewers());
            this.tv_follow.setText(toureDetailRes.getFollowers());
            this.share_count_tv.setText(toureDetailRes.getShare_count());
            // Both counters start from the server share count, and each then grows only through
            // its own recording call.
            this.tv_copy_link.setText(toureDetailRes.getShare_count());
            initActionBar(toureDetailRes.getPackageName());
            // Maps the user's vote to icons. -1 uses the two fill icons, 0 shows like in red, and
            // 1 shows dislike in red, matching the "0" and "1" values the like and dislike
            // handlers send. Any other value leaves the icons unchanged, and a null value throws
            // on unboxing and ends the method.
            if (toureDetailRes.getYouLikeDislike().intValue() == -1) {
                this.iv_dislike.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dislike_fill));
                this.iv_like.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.like_fill));
            } else if (toureDetailRes.getYouLikeDislike().intValue() == 0) {
                this.iv_like.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_like_red));
                this.iv_dislike.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.dislike_fill));
            } else if (toureDetailRes.getYouLikeDislike().intValue() == 1) {
                this.iv_dislike.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_dislike_red));
                this.iv_like.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.like_fill));
            }
            // These handlers are attached only here, so the like, dislike, share and copy views do
            // nothing until a response has been applied. Like sends "0" and dislike sends "1".
            this.lout_like.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    TourDetailActivity3.this.likeDislikeTour("0");
                }
            });
            // Opens the share chooser and records an app_share action straight away, without
            // knowing whether the user completes the share.
            this.trav_share_ll.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    TourDetailActivity3.this.shareTourPlan(toureDetailRes.getPackageName(), toureDetailRes.getPackageImg(), toureDetailRes.getShort_link());
                    TourDetailActivity3.this.getShareRecordData(toureDetailRes.getPost_id(), "app_share", toureDetailRes.getShare_count());
                }
            });
            this.copy_link_ll.setOnClickListener(view -> copyTourLink(toureDetailRes, view));
            this.lout_dislike.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    TourDetailActivity3.this.likeDislikeTour("1");
                }
            });
            // Uses a twelve-hour clock with an AM/PM marker. An unrecognised timezone id makes
            // TimeZone.getTimeZone fall back to GMT.
            DateFormat df = new SimpleDateFormat("hh:mm a");
            df.setTimeZone(TimeZone.getTimeZone(toureDetailRes.getAgentdetail().getTimezone()));
            String s = df.format(this.today.getTime());
            this.tv_agent_local_time.setText(s + " local time");
            // A null or empty overview leaves the adapter untouched.
            if (toureDetailRes.getOverview() != null && toureDetailRes.getOverview().size() != 0) {
                this.tourOverviewAdapter.addAll((ArrayList) toureDetailRes.getOverview());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The shared text is the package name and link on two lines, offered through the system
     * chooser under a fixed subject.
     */
    private void shareTourPlan(String packageName, String packageImg, String postLink) {
        String shareBody = packageName + "\n" + postLink;
        Intent sharingIntent = new Intent("android.intent.action.SEND");
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra("android.intent.extra.SUBJECT", "Roamly Tour Package");
        sharingIntent.putExtra("android.intent.extra.TEXT", shareBody);
        this.context.startActivity(Intent.createChooser(sharingIntent, "Share your Tour Package"));
    }

    /**
     * Shows the progress bar and hides it again on both the response and failure paths. Details
     * are applied only when the call succeeded and the body's msg is exactly "success", and
     * anything else leaves the screen as initWidget set it. Credentials come from prefrences, not
     * from the static preferences field.
     */
    public void getTourDetail(String tID) {
        showProgressbar();
        Log.e("getTourDetail tourId=", tID);
        APIClient.getClient(this.context).create(ApiInterface.class).getBookingTourDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), tID).enqueue(new Callback<TourDetailRes>() {
            public void onResponse(Call<TourDetailRes> call, Response<TourDetailRes> response) {
                Log.e("getTourDetail sucess", String.valueOf(response.body()));
                if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                    TourDetailActivity3.this.setTourData(response.body());
                }
                ((BaseActivity) TourDetailActivity3.this.context).hideProgressBar();
            }

            public void onFailure(Call<TourDetailRes> call, Throwable t) {
                ((BaseActivity) TourDetailActivity3.this.context).hideProgressBar();
                Log.e("getTourDetail failuer", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * like is "0" for a like and "1" for a dislike. The reply appears only as a toast when its msg
     * matches Success in any letter case. Counts and icons keep the values set by setTourData.
     */
    public void likeDislikeTour(String like) {
        showProgressbar();
        Log.e("likeDislikeTour tourID=", this.tourID);
        APIClient.getClient(this.context).create(ApiInterface.class).likeDislikeTour(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), this.tourID, like).enqueue(new Callback<LikeDislikeRes>() {
            public void onResponse(Call<LikeDislikeRes> call, Response<LikeDislikeRes> response) {
                Log.e("likeDislikeTour success", String.valueOf(response.body()));
                if (response.isSuccessful() && response.body().getMsg().equalsIgnoreCase("Success")) {
                    Toast.makeText(TourDetailActivity3.this.context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                }
                ((BaseActivity) TourDetailActivity3.this.context).hideProgressBar();
            }

            public void onFailure(Call<LikeDislikeRes> call, Throwable t) {
                ((BaseActivity) TourDetailActivity3.this.context).hideProgressBar();
                Log.e("likeDislikeTour failure", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * The profile button opens the agent's profile by user name. The detail button opens booking
     * detail with the agent id, booking code and tour id, then finishes this activity so back does
     * not return here. Before setTourData has run, the agent values sent are null.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btnViewProfile:
                intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra("user_name", this.userName);
                this.context.startActivity(intent);
                return;
            case R.id.btn_viewDetail:
                intent = new Intent(this, BookingDetailActivity.class);
                intent.putExtra("agentId", this.agentId);
                intent.putExtra("bookingCode", this.bookingCode);
                intent.putExtra("tourID", this.tourID);
                this.context.startActivity(intent);
                finish();
                return;
            case R.id.iv_expand:
                if (this.main_agent_card.a()) {
                    this.main_agent_card.b(false);
                    return;
                } else {
                    this.main_agent_card.b(true);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Order matters here. Preferences come before anything that may reach the share endpoints, the
     * tour id is chosen before the request, and initWidget runs before getTourDetail because the
     * callback fills views. If extras exist but lack tourid, tourID is null and the controller is
     * not consulted.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_detail2);
        preferences = new SharedPrefrences(this);
        if (getIntent().getExtras() != null) {
            this.tourID = getIntent().getStringExtra("tourid");
        }
        else {
            getCollectData();
        }
        initWidget();
        getTourDetail(this.tourID);
    }

    /**
     * Turns the arrow in step with the card: fraction 0 gives 0 degrees, 0.5 gives 90 and 1 gives
     * 180.
     */
    public void onExpansionUpdate(float expansionFraction, int state) {
        this.iv_expand.setRotation(180.0f * expansionFraction);
    }

    /**
     * This and the two methods below are empty, because all setup runs from onCreate through
     * initWidget and getTourDetail.
     */
    public void initComponent() {
    }

    public void initData() {
    }

    public void initClickListner() {
    }
}
