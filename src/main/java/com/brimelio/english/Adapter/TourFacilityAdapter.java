/*
 * Shows one expandable card for each facility of a booking, with the facility name, a total taken
 * from the first price entry, and a nested RecyclerView of that facility's items. Each bind builds
 * a fresh vertical LinearLayoutManager and a fresh TourFacilityDetailAdapter for the row, and
 * passes the facility name so the nested rows can treat hotels differently. The arrow icon
 * switches the ExpandableLayout and changes its own image.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.BookingCodeDetailRes;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import java.util.ArrayList;

import net.cachapa.expandablelayout.ExpandableLayout;

import androidx.core.content.ContextCompat;

public class TourFacilityAdapter extends RecyclerView.Adapter<TourFacilityAdapter.Mholder> {

    public BaseActivity baseActivity;


    private final Context mContext;
    public ArrayList<BookingCodeDetailRes.AllDetail> facilityist = new ArrayList<>();
    public LinearLayoutManager linearLayoutManager;
    public TourFacilityDetailAdapter tourFacilityDetailAdapter;
    /**
     * The context must be a BaseActivity, or the cast throws when the adapter is built.
     */
    public TourFacilityAdapter(Context mContext) {
        this.mContext=mContext;
        this.baseActivity=(BaseActivity)mContext;
    }

    /**
     * Empties the list held before, then keeps the caller's list object itself rather than a copy
     * of it.
     */
    public void addAll(ArrayList<BookingCodeDetailRes.AllDetail> likesLists)
    {
        facilityist.clear();
        facilityist =likesLists;
        notifyDataSetChanged();

    }
    @NonNull
    @Override
    public Mholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_booking_data, parent, false);
        return new Mholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Mholder holder, int position) {

        // Any exception while binding, such as a data list that isn't an ArrayList, is printed.
        // The rest of the row is left as it was.
        try {

            BookingCodeDetailRes.AllDetail allDetail = facilityist.get(position);
            holder.tv_facility.setText(allDetail.getFacilityName());
            // Only the first price entry is shown, as its name followed directly by its total with
            // nothing between them; an empty list leaves the total blank.
            if (allDetail.getFacilityTotalPrice().isEmpty()) {
                holder.tv_total.setText("");
            } else {
                holder.tv_total.setText(allDetail.getFacilityTotalPrice().get(0).getName()+allDetail.getFacilityTotalPrice().get(0).getTotalPrice());
            }

            // These fields hold only the most recently bound row's manager and nested adapter,
            // since each bind replaces them.
            linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            holder.rv_bookingDetail.setLayoutManager(linearLayoutManager);

            tourFacilityDetailAdapter = new TourFacilityDetailAdapter(mContext, allDetail.getFacilityName(), (ArrayList<BookingCodeDetailRes.Datum>) allDetail.getData());
            holder.rv_bookingDetail.setAdapter(tourFacilityDetailAdapter);

            holder.iv_plus_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String tag = String.valueOf(holder.iv_plus_minus.getTag());
                    // When a() holds, b(false) is called and the upward arrow is set; otherwise
                    // b(true) is called and the down arrow is set, so the icon changes with each
                    // tap.
                    if (holder.main_card.a()) {
                        holder.main_card.b(false);

                        holder.iv_plus_minus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.upward_arrow));
                    } else {
                        holder.main_card.b(true);
                        holder.iv_plus_minus.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.down_arrow));

                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return facilityist.size();
    }

    public class Mholder extends RecyclerView.ViewHolder
    {
        private final TextView tv_facility;
        private final TextView tv_total;
        private final RecyclerView rv_bookingDetail;
        public ImageView iv_plus_minus;
        public ExpandableLayout main_card;

        public Mholder(@NonNull View itemView) {
            super(itemView);

            tv_facility = itemView.findViewById(R.id.tv_facility);
            tv_total = itemView.findViewById(R.id.tv_total);
            rv_bookingDetail = itemView.findViewById(R.id.rv_bookingDetail);
            main_card = itemView.findViewById(R.id.main_card);
            iv_plus_minus = itemView.findViewById(R.id.iv_plus_minus);
        }
    }
}
