/*
 * Shows the details of one booking. The activity reads the agent id, booking code and tour id from
 * the launching Intent and binds the views and click handlers. It then asks the server for the
 * booking detail and fills in the cost rows, the facility list and the like/dislike counters from
 * the reply. A like or dislike tap posts to a second endpoint, and when that call reports success
 * the detail is requested again so the counters and icon tints come from the server. The
 * grand-total list kept from the detail reply is what the payment button forwards, and each
 * request shows the progress indicator that its callbacks hide.
 */
package com.brimelio.english;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.API.APIClient;
import com.brimelio.english.API.ApiInterface;
import com.brimelio.english.Adapter.TourFacilityAdapter;
import com.brimelio.english.Model.BookingCodeDetailRes;
import com.brimelio.english.Model.LikeDislikeRes;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingDetailActivity extends BaseActivity {
    public Context context;
    public RecyclerView rv_facility;
    public ImageView iv_expand_book, iv_dislike, iv_like;
    public TextView tv_bookingCode, tv_totalCost, tv_discount,
            tv_totalCostAfterDiscount, tv_tax, tv_netCost, tv_follow, tv_views,
            tv_dislike, tv_like, iv_expand_cost, lout_details, lout_redeem, lout_save, lout_pdf;
    public LinearLayout lout_payment, lout_like, lout_dislike;
    public ExpandableLayout booking_card, total_card;
    /**
     * Filled from Intent extras by collectBundleData and null if the launcher left one out;
     * bookingCode is shown as the header text, agentId and bookingCode go into the detail request,
     * and tourID goes into the like/dislike request and the payment Intent.
     */
    public String agentId, bookingCode, tourID;
    public TourFacilityAdapter tourFacilityAdapter;
    /**
     * Stays null until a detail reply with message "success" arrives, so a payment tap before then
     * forwards a null extra.
     */
    public ArrayList<BookingCodeDetailRes.GrandTotal> grandTotal;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail);
        // Must be assigned before initWidget, which hands it to the layout manager and adapter;
        // the network callbacks also cast it to BaseActivity to hide the progress bar.
        context = this;
        // Extras are read before getCodeDetail because the request is built from agentId and
        // bookingCode.
        collectBundleData();
        initWidget();
        getCodeDetail();
    }


    /**
     * These BaseActivity hooks stay empty; all setup runs through the helpers called from
     * onCreate.
     */
    @Override
    public void initComponent() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initClickListner() {
    }


    private void collectBundleData() {
        agentId = getIntent().getStringExtra("agentId");
        bookingCode = getIntent().getStringExtra("bookingCode");
        tourID = getIntent().getStringExtra("tourID");
    }


    private void initWidget() {
        // imgBack is not declared in this class, so it is an inherited field that is assigned
        // here.
        imgBack = findViewById(R.id.imgBack);
        tv_bookingCode = findViewById(R.id.tv_bookingCode);
        tv_totalCost = findViewById(R.id.tv_totalCost);
        tv_discount = findViewById(R.id.tv_discount);
        tv_totalCostAfterDiscount = findViewById(R.id.tv_totalCostAfterDiscount);
        tv_tax = findViewById(R.id.tv_tax);
        tv_netCost = findViewById(R.id.tv_netCost);
        tv_follow = findViewById(R.id.tv_follow);
        tv_views = findViewById(R.id.tv_views);
        tv_dislike = findViewById(R.id.tv_dislike);
        tv_like = findViewById(R.id.tv_like);
        lout_details = findViewById(R.id.lout_details);
        iv_expand_cost = findViewById(R.id.iv_expand_cost);
        total_card = findViewById(R.id.total_card);
        booking_card = findViewById(R.id.booking_card);
        iv_expand_book = findViewById(R.id.iv_expand_book);
        lout_redeem = findViewById(R.id.lout_redeem);
        lout_save = findViewById(R.id.lout_save);
        lout_payment = findViewById(R.id.lout_payment);
        lout_pdf = findViewById(R.id.lout_pdf);
        lout_like = findViewById(R.id.lout_like);
        lout_dislike = findViewById(R.id.lout_dislike);
        iv_like = findViewById(R.id.iv_like);
        iv_dislike = findViewById(R.id.iv_dislike);

        rv_facility = findViewById(R.id.rv_facility);
        // Vertical and not reversed, so the facilities are listed top to bottom in adapter order.
        rv_facility.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        tourFacilityAdapter = new TourFacilityAdapter(context);
        rv_facility.setAdapter(tourFacilityAdapter);

        //--------------------------Click--------------------------
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        total_card.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                // The fraction runs from 0 when collapsed to 1 when expanded, so the arrow turns
                // from 0 to 180 degrees, for example to 90 degrees halfway through the animation.
                iv_expand_cost.setRotation(expansionFraction * 180);
            }
        });

        booking_card.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {
            @Override
            public void onExpansionUpdate(float expansionFraction, int state) {
                iv_expand_book.setRotation(expansionFraction * 180);
            }
        });

        iv_expand_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the card; the expansion listener above turns the arrow as the animation
                // runs.
                if (booking_card.isExpanded()) {
                    booking_card.setExpanded(false);
                } else {
                    booking_card.setExpanded(true);
                }
            }
        });

        iv_expand_cost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (total_card.isExpanded()) {
                    total_card.setExpanded(false);
                } else {
                    total_card.setExpanded(true);
                }
            }
        });

        lout_payment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MakePaymentActivity.class);
                // Forwards whatever the last successful detail reply stored, which may still be
                // null.
                intent.putExtra("grandTotal", grandTotal);
                intent.putExtra("tourID",tourID);
                startActivity(intent);
            }
        });

        // Leaves the screen the same way the back arrow does.
        lout_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        lout_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "0" is sent for like and "1" for dislike, the same codes setDta reads back from
                // getYouLikeDislike to choose which icon to highlight.
                likeDislikeTour("0");
            }
        });

        lout_dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                likeDislikeTour("1");
            }
        });
    }

    /**
     * Only the first grand-total entry is read, so an empty list stops this method before the cost
     * rows are set. Each cost row is that entry's name put in front of an amount, joined as text;
     * a name "USD" with total 120 and discount 15 gives "USD120" and "-USD15".
     */
    private void setDta(BookingCodeDetailRes body) {
        tv_bookingCode.setText(bookingCode);
        tourFacilityAdapter.addAll((ArrayList) body.getAllDetail());

        tv_totalCost.setText(body.getGrandTotal().get(0).getName() + "" + body.getGrandTotal().get(0).getTotalPrice());
        tv_discount.setText("-" + body.getGrandTotal().get(0).getName() + "" + body.getGrandTotal().get(0).getDiscount());
        tv_totalCostAfterDiscount.setText(body.getGrandTotal().get(0).getName() + "" + body.getGrandTotal().get(0).getAfterDiscount());
        tv_tax.setText(body.getGrandTotal().get(0).getName() + "" + body.getGrandTotal().get(0).getTax());
        tv_netCost.setText(body.getGrandTotal().get(0).getName() + "" + body.getGrandTotal().get(0).getNetPrice());

        tv_like.setText(body.getLike());
        tv_dislike.setText(body.getDislike());
        tv_views.setText(body.getViewers());
        tv_follow.setText(body.getFollowers());

        // -1 shows both plain filled icons with no tint, 0 highlights like in blue with a
        // light-blue tint, and 1 does the same for dislike. Any other value leaves the icons as
        // they were.
        if (body.getYouLikeDislike() == -1) {
            iv_dislike.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dislike_fill));
            iv_like.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.like_fill));
            iv_like.setBackgroundTintList(null);
            iv_dislike.setBackgroundTintList(null);
        } else if (body.getYouLikeDislike() == 0) {
            iv_like.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_like_blue));
            iv_dislike.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.dislike_fill));

            iv_like.setBackgroundTintList(getResources().getColorStateList(R.color.light_blue2));
            iv_dislike.setBackgroundTintList(null);
        } else if (body.getYouLikeDislike() == 1) {

            iv_dislike.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_dislike_blue));
            iv_like.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.like_fill));

            iv_dislike.setBackgroundTintList(getResources().getColorStateList(R.color.light_blue2));
            iv_like.setBackgroundTintList(null);
        }
    }

    /**
     * Sends the stored username and token with agentId and bookingCode. Only a successful HTTP
     * reply whose message is exactly "success" updates the screen and grandTotal; any other reply
     * only hides the progress bar.
     */
    public void getCodeDetail() {
        showProgressbar();

        Log.e("getCodeDetail booking=", bookingCode + "" + "agentId" + agentId);
        APIClient.getClient(context).create(ApiInterface.class)
                .getBookingCodeDetails(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken()
                        , agentId, bookingCode)
                .enqueue(new Callback<BookingCodeDetailRes>() {
                    @Override
                    public void onResponse(Call<BookingCodeDetailRes> call, Response<BookingCodeDetailRes> response) {
                        Log.e("booking detail sucess", String.valueOf(response.body()));
                        // The check is case-sensitive here, unlike the like/dislike reply check,
                        // which ignores case.
                        if (response.isSuccessful() && response.body().getMsg().equals("success")) {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            setDta(response.body());
                            // Assigned after setDta, so grandTotal is set only if the view binding
                            // above completed.
                            grandTotal = (ArrayList<BookingCodeDetailRes.GrandTotal>) response.body().getGrandTotal();
                        }
                        ((BaseActivity) context).hideProgressBar();
                    }

                    // Runs on network or parsing failure; the failure is only logged and the
                    // screen keeps its earlier data.
                    @Override
                    public void onFailure(Call<BookingCodeDetailRes> call, Throwable t) {
                        ((BaseActivity) context).hideProgressBar();
                        Log.e("booking detail failure", String.valueOf(t.getMessage()));
                    }
                });
    }

    /**
     * Posts the user's choice for tourID, where action "0" means like and "1" means dislike, and
     * reloads the booking detail on success so counters and icons match the server.
     */
    public void likeDislikeTour(String action) {
        showProgressbar();
        Log.e("likeDislikeTour tourID=", tourID);
        APIClient.getClient(context).create(ApiInterface.class)
                .likeDislikeTour(prefrences.getUserData().getUsername(), prefrences.getUserData().getToken(), tourID, action)
                .enqueue(new Callback<LikeDislikeRes>() {
                    @Override
                    public void onResponse(Call<LikeDislikeRes> call, Response<LikeDislikeRes> response) {
                        Log.e("likeDislikeTour success", String.valueOf(response.body()));
                        // A message of "Success" in any letter case counts as success;
                        // getCodeDetail then starts a new request with its own progress handling.
                        if (response.isSuccessful() && response.body().getMsg().equalsIgnoreCase("Success")) {
                            Toast.makeText(context, response.body().getMsg(), Toast.LENGTH_LONG).show();
                            getCodeDetail();
                        }
                        ((BaseActivity) context).hideProgressBar();
                    }

                    // The vote is not retried; the icons keep the state from the last detail
                    // reply.
                    @Override
                    public void onFailure(Call<LikeDislikeRes> call, Throwable t) {
                        ((BaseActivity) context).hideProgressBar();
                        Log.e("likeDislikeTour failure", String.valueOf(t.getMessage()));
                    }
                });
    }
}
