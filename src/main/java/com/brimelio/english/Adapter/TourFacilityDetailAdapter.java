/*
 * Lists the items of one facility in a booking, each with its first image, its name and a block of
 * text lines built in code on each bind. Hotel facilities, matched by name in any case, get a
 * formatted date range and a price per night. Any facility may add area, date-time and quantity
 * lines. The block is a new LinearLayout each time, and the holder remembers it so that a reused
 * row drops its old block before the new one goes in.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.BookingCodeDetailRes;
import com.brimelio.english.R;
import com.brimelio.english.Session.BaseActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import com.squareup.picasso.Picasso;

public class TourFacilityDetailAdapter extends RecyclerView.Adapter<TourFacilityDetailAdapter.Mholder> {
    public String facilityName;
    public BaseActivity baseActivity;
    public ArrayList<BookingCodeDetailRes.Datum> facilityDetailist = new ArrayList<>();
    private Context mContext;
    public LinearLayoutManager linearLayoutManager;
    //Constructor
    public TourFacilityDetailAdapter(Context context, String facilityName, ArrayList<BookingCodeDetailRes.Datum> facilityDetailist) {
        this.mContext = context;
        this.baseActivity = (BaseActivity) context;
        this.facilityDetailist = facilityDetailist;
        this.facilityName = facilityName;
    }
    @NonNull
    @Override
    public Mholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_booking_data, parent, false);
        return new Mholder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull TourFacilityDetailAdapter.Mholder holder, int position) {
        BookingCodeDetailRes.Datum allDetail = facilityDetailist.get(position);

        // Only the first image is loaded, and only when it is present and not empty; otherwise the
        // image is cleared so that a reused row does not keep the previous item's picture.
        if (allDetail.getImg().size() != 0 && allDetail.getImg().get(0) != null && !allDetail.getImg().get(0).equals(""))
            Picasso.get()
                    .load(allDetail.getImg().get(0))
                    .into(holder.iv_facility);
        else
            holder.iv_facility.setImageDrawable(null);

        holder.tv_facility_Name.setText(allDetail.getName());

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        // Dates arrive as year-month-day and are shown as the abbreviated month, the day, a comma
        // with spaces around it, and the year, with month names taken from the default locale.
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("MMM dd , yyyy");
        if (facilityName.equalsIgnoreCase("Hotel")) {

            try {
                // The raw range set first is replaced at once by the formatted one. If either date
                // fails to parse, the ParseException leaves this try before the line is added, so
                // the night-price line is skipped as well.
                if (allDetail.getStartDate() != null && allDetail.getEndDate() != null) {
                    TextView txt = new TextView(mContext);
                    txt.setTextColor(mContext.getResources().getColor(R.color.black));
                    txt.setText(allDetail.getStartDate() + " - " + allDetail.getEndDate());
                    txt.setText(outputFormat.format(inputFormat.parse(allDetail.getStartDate())) + " - " + outputFormat.format(inputFormat.parse(allDetail.getEndDate())));
                    linearLayout.addView(txt);
                }
                // This line needs a night value, a non-empty price list and a one-night price on
                // the first entry; it reads as "name - price/ night" in bold dark green.
                if (allDetail.getNight() != null && !allDetail.getTotalPrice().isEmpty() && allDetail.getTotalPrice().get(0).getOneNightPrice() != null) {
                    TextView txt = new TextView(mContext);

                    txt.setText(allDetail.getTotalPrice().get(0).getName() + " - " + allDetail.getTotalPrice().get(0).getOneNightPrice() + "/ night");
                    txt.setTextColor(mContext.getResources().getColor(R.color.darkgreencolor));
                    txt.setTypeface(null, Typeface.BOLD);
                    linearLayout.addView(txt);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // These lines are added for any facility, hotel or not, in this order, each only when its
        // value is non-null; the date-time line is red.
        if (allDetail.getArea() != null) {
            TextView txt = new TextView(mContext);
            txt.setText(allDetail.getArea());
            linearLayout.addView(txt);
        }
        if (allDetail.getDateTime() != null) {
            TextView txt = new TextView(mContext);
            txt.setTextColor(mContext.getResources().getColor(R.color.red));
            txt.setText(allDetail.getDateTime());
            linearLayout.addView(txt);
        }
        if (allDetail.getQuantity() != null) {
            TextView txt = new TextView(mContext);
            txt.setText("Quantity:" + allDetail.getQuantity());
            linearLayout.addView(txt);
        }

        // detailLayout is null until the first bind. After that, the previous block is removed
        // from lm so that blocks do not pile up as rows are reused.
        if (holder.detailLayout != null)
            holder.lm.removeView(holder.detailLayout);
        holder.detailLayout = linearLayout;
        holder.lm.addView(linearLayout);

    }
    @Override
    public int getItemCount() {
        return facilityDetailist.size();
    }

    public class Mholder extends RecyclerView.ViewHolder
    {
        private TextView tv_facility_Name;

        public final LinearLayout lm;
        /**
         * The block this holder last added to lm, kept so that the next bind can remove it.
         */
        private LinearLayout detailLayout;
        private ImageView iv_facility;

        public Mholder(@NonNull View itemView) {
            super(itemView);

            tv_facility_Name = itemView.findViewById(R.id.tv_facility_Name);
            iv_facility = itemView.findViewById(R.id.iv_facility);
            lm = itemView.findViewById(R.id.linearMain);

        }
    }
}
