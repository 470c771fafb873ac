/*
 * Binds a list of OrderList records into row_myorderlist rows, each showing booking code,
 * commission and a paid or unpaid label. The adapter keeps the list it is given rather than a
 * copy, and addAll clears and refills that same list before redrawing every row. Each row has four
 * actions. Tapping the booking code opens PayMentOrder with the code in the "bookingcode" extra.
 * Two image buttons send a fixed share message through specific apps. The performance button hands
 * the row's OrderList to the OrderListener set by addListener.
 */
package com.brimelio.english.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.OrderList;
import com.brimelio.english.PayMentOrder;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyViewHolder> {
    public Context context;
    public OrderListener listener;
    public ArrayList<OrderList> mMyOrderModels;
    /**
     * Holds the same object as context, cast once in the constructor.
     */
    public BaseActivity baseActivity;

    public MyOrderAdapter(Context context, ArrayList<OrderList> mMyOrderModels) {
        this.context = context;
        this.mMyOrderModels = mMyOrderModels;
        // The context must be a BaseActivity, or this cast throws ClassCastException and the
        // adapter cannot be built.
        baseActivity = (BaseActivity) context;
    }

    /**
     * Replaces the contents rather than appending. Because mMyOrderModels is the list the caller
     * passed to the constructor, that caller's list is emptied and refilled too.
     */
    public void addAll(List<OrderList> booksDataModels) {
        if (mMyOrderModels.size() > 0) {
            mMyOrderModels.clear();
        }

        mMyOrderModels.addAll(booksDataModels);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_myorderlist, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Listeners below capture this bind-time position, so a click reads the entry that was at
        // that index when the row was bound.
        holder.txtBookingCode.setText(mMyOrderModels.get(position).getBookingcode());
        holder.txtPrice.setText(mMyOrderModels.get(position).getCommission());



        // Only a null confirmPayment counts as unpaid; any non-null value, even an empty string,
        // shows "Paid".
        if (mMyOrderModels.get(position).getConfirmPayment() == null) {
            holder.txtPaymentStatus.setText("Not Paid Yet");
        } else {
            holder.txtPaymentStatus.setText("Paid");
        }

        holder.txtBookingCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent getBooking = new Intent(context, PayMentOrder.class);
                getBooking.putExtra("bookingcode", mMyOrderModels.get(position).getBookingcode());
                context.startActivity(getBooking);
            }
        });

        holder.btnTwitter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tries a plain-text send aimed only at the package set below; if no
                // activity on the device can take it, startActivity throws
                // ActivityNotFoundException and the catch falls back to the web share page.
                Intent twitterIntent = new Intent(Intent.ACTION_SEND);
                twitterIntent.setType("text/plain");
                twitterIntent.setPackage("com.twitter.android");
                twitterIntent.putExtra(Intent.EXTRA_TEXT, "Checkout this Booking Code : "+mMyOrderModels.get(position).getBookingcode()+" in https://tripsite.example/");
                try {
                    context.startActivity(twitterIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    twitterIntent = new Intent();
                    // The fallback puts the message in the query string, so it must be
                    // URL-encoded. For example, the text "Code : AB1" becomes "Code+%3A+AB1", with
                    // spaces as "+" and the colon as "%3A".
                    String tweetUrl = "https://twitter.com/intent/tweet?text=" + urlEncode("Checkout this Booking Code : "+mMyOrderModels.get(position).getBookingcode()+" in https://tripsite.example/");
                    twitterIntent.putExtra(Intent.EXTRA_TEXT, "Checkout this Booking Code : "+mMyOrderModels.get(position).getBookingcode()+" in https://tripsite.example/");
                    twitterIntent.setAction(Intent.ACTION_VIEW);
                    twitterIntent.setData(Uri.parse(tweetUrl));
                    context.startActivity(twitterIntent);
                    // The toast appears after the browser fallback has been started, telling the
                    // user why the web page opened instead of the app.
                    Toast.makeText(context, "Twitter app isn't found", Toast.LENGTH_LONG).show();
                }
            }
        });


        holder.btnFb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same targeted send as the other button, but without a web fallback: if the
                // package is missing, the user only sees a toast.
                Intent fbIntent = new Intent(Intent.ACTION_SEND);
                fbIntent.setType("text/plain");
                fbIntent.setPackage("com.facebook.katana");
                fbIntent.putExtra(Intent.EXTRA_TEXT, "Checkout this Booking Code : "+mMyOrderModels.get(position).getBookingcode()+" in https://tripsite.example/");
                try {
                    context.startActivity(fbIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(context, "Facebook have not been installed.", Toast.LENGTH_SHORT).show();
                }

            }
        });


    }

    /**
     * listener stays null until this is called. The performance button calls it without a null
     * check, so it must be set before any row is tapped.
     */
    public void addListener(OrderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mMyOrderModels.size();
    }

    /**
     * Uses UTF-8 form encoding, which turns spaces into "+". If the charset were rejected, the
     * error is logged and an empty string is returned, which leaves the share query empty.
     */
    private String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.wtf("", "UTF-8 should always be supported", e);
            return "";
        }
    }

    public interface OrderListener {
        void onClick(OrderList models);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView txtBookingCode, txtPrice;
        private ImageView btnFb, btnTwitter;
        private Button txtPagePerformance;
        private Button txtPaymentStatus;

        public MyViewHolder(View itemView) {
            super(itemView);

            txtBookingCode = itemView.findViewById(R.id.txtBookingCode);
            txtPrice = itemView.findViewById(R.id.txtPrice);
            txtPaymentStatus = itemView.findViewById(R.id.txtPaymentStatus);
            txtPagePerformance = itemView.findViewById(R.id.txtPagePerformance);
            btnFb = itemView.findViewById(R.id.btnFb);
            btnTwitter = itemView.findViewById(R.id.btnTwitter);

            // Wired once per holder rather than on each bind, so it reads getAdapterPosition at
            // click time instead of a captured position.
            txtPagePerformance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(mMyOrderModels.get(getAdapterPosition()));
                }
            });
        }
    }
}
