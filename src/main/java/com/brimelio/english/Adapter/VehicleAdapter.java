/*
 * Backs a ListView of Airport entries with a text filter. getView shows the category, latin full
 * name and search type of the item at a position of tourList, and a tap on a row goes to
 * TourListener.onClickVehicle. addAll replaces both the displayed list and the filter source,
 * clearAll empties only the displayed list, and filter rebuilds the displayed list from the
 * source.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.Model.searchForVehicle.Airport;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Shows Airport items. tourList is the displayed list and is changed in place. arraylist is a copy
 * taken at construction and refreshed by addAll that filter reads from.
 */
public class VehicleAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public boolean flag = false;
    public TourListener listener;
    private List<Airport> tourList;
    public Context mContext;
    private ArrayList<Airport> arraylist;


    /**
     * tourList is the caller's list itself, so the adapter and the caller share the same entries.
     */
    public VehicleAdapter(Context context, List<Airport> tour) {
        this.mContext = context;
        this.tourList = tour;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Airport>();
        // The snapshot is taken here and refreshed by addAll; clearAll leaves it, so filter works
        // on the latest loaded items.
        this.arraylist.addAll(tourList);
    }

    public void addAll(List<Airport> list) {
        // The source is replaced first, so the next filter searches this new set.
        arraylist.clear();
        arraylist.addAll(list);
        if (tourList.size() > 0) {
            tourList.clear();
        }
        tourList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Only the displayed list is emptied; a later filter("") restores every item from the source.
     */
    public void clearAll() {
        tourList.clear();
        this.notifyDataSetChanged();
    }

    // Filters the list by search type
    public void filter(String charText) {
        // Query and search type are both lowercased with the default locale, so matching ignores
        // case: "ab" keeps an item whose search type is "XAbY"; getSearchType must not return
        // null.
        charText = charText.toLowerCase(Locale.getDefault());
        tourList.clear();
        // An empty query shows the whole source again.
        if (charText.length() == 0) {
            tourList.addAll(arraylist);
        } else {
            for (Airport wp : arraylist) {
                if (wp.getSearchType().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    tourList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }


    public class ViewHolder {

        private CircleImageView imageTour;
        public TextView name, booking_id, location, price, txt_like;
        public ImageView ivShare, ivReport;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;
        // A new row gets its views looked up once and stored in the tag; a recycled row reads them
        // back from it.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_vehicle, null);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.location = (TextView) view.findViewById(R.id.location);
            holder.price = (TextView) view.findViewById(R.id.price);
            holder.booking_id=(TextView)view.findViewById(R.id.booking_id);
            holder.imageTour = (CircleImageView) view.findViewById(R.id.imgPhoto);
            holder.ivShare = (ImageView) view.findViewById(R.id.iv_share);
            holder.ivReport = (ImageView) view.findViewById(R.id.iv_report);
            holder.txt_like = (TextView) view.findViewById(R.id.txt_like);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Listeners are set on every call, so a recycled row never keeps a handler tied to an
        // earlier position.
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.ivReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounds check covers taps that arrive after filter or clearAll shrank the
                // list; listener must be set through addListenerVehicle before any row is tapped.
                if (position < tourList.size()) {
                    listener.onClickVehicle(tourList.get(position));
                }
            }
        });

        holder.name.setText(tourList.get(position).getCategory());

        holder.location.setText("Location:" + tourList.get(position).getLatinFullName());

        holder.price.setText("Price:" + tourList.get(position).getSearchType());


        return view;
    }

    @Override
    public int getCount() {
        return tourList.size();
    }

    @Override
    public Airport getItem(int position) {
        return tourList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list is filtered.
        return position;
    }

    public void addListenerVehicle(TourListener listener) {
        this.listener = listener;
    }

    public interface TourListener {
        void onClickVehicle(Airport tour);

        void likedTour(int pos, String id);
    }

}
