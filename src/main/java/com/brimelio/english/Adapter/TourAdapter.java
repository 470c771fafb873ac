/*
 * Feeds a list view of tour posts built from Datum items, keeping two lists: tourList, which is
 * shown and is the caller's own list object, and arraylist, a copy that filter searches. getView
 * fills a reused row through a ViewHolder, loads the photo with Picasso and sends row, report and
 * like taps to the TourListener set by addListener. A like tap replaces the item at its position
 * with a new Datum whose flag is switched between 0 and 1. It then redraws the list and reports
 * the new state and the booking code through likedTour.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimelio.english.Model.Datum;
import com.brimelio.english.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class TourAdapter extends BaseAdapter 
{

    public Context mContext;
    public LayoutInflater inflater;
    /**
     * The caller's own list object, not a copy: addAll, clearAll, filter and like taps all change
     * it in place, and getTourList hands back this same object.
     */
    private List<Datum> tourList;
    public boolean flag=false;
    /**
     * Copy of the items last loaded: the constructor's, then those of addAll, and none after
     * clearAll. Only filter reads it, so filtering always starts from the loaded set.
     */
    private final ArrayList<Datum> arraylist;

    /**
     * Replaces the shown items with the given ones, and the arraylist copy with them too.
     */
    public void addAll(List<Datum> tourList)
    {
        if (this.tourList.size()>0){
            this.tourList.clear();
        }
        this.tourList.addAll(tourList);
        this.arraylist.clear();
        this.arraylist.addAll(tourList);
        notifyDataSetChanged();
    }

    public void clearAll()
    {
        this.tourList.clear();
        this.arraylist.clear();
        notifyDataSetChanged();
    }

    public TourAdapter(Context context, List<Datum> tourList)
    {
        this.mContext = context;
        this.tourList = tourList;
        inflater = LayoutInflater.from(mContext);
        this.arraylist = new ArrayList<Datum>();
        this.arraylist.addAll(tourList);
    }

    /**
     * Holds a row's looked-up views so that a reused row skips the findViewById calls; it is
     * stored as the row view's tag.
     */
    public class ViewHolder
    {
        public TextView name;
        public TextView location;
        public TextView price;
        private CircleImageView imageTour;
        public ImageView ivShare;
        public ImageView ivReport;
        public TextView booking_id;
        public TextView txt_like;
    }

    @Override
    public int getCount()
    {
        return tourList.size();
    }

    @Override
    public Datum getItem(int position)
    {
        return tourList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public List<Datum> getTourList()
    {
        return tourList;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent)
    {
        final ViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its views looked up
        // once; otherwise the holder comes from the tag set in this branch earlier.
        if (view == null)
        {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_tour_adapter, null);
            holder.name = (TextView) view.findViewById(R.id.name);

            holder.location = (TextView) view.findViewById(R.id.location);
            holder.price = (TextView) view.findViewById(R.id.price);
            holder.booking_id = (TextView) view.findViewById(R.id.booking_id);

            holder.imageTour = (CircleImageView) view.findViewById(R.id.imgPhoto);
            holder.ivShare = (ImageView) view.findViewById(R.id.iv_share);
            holder.ivReport = (ImageView) view.findViewById(R.id.iv_report);
            holder.txt_like = (TextView) view.findViewById(R.id.txt_like);
            view.setTag(holder);
        }

        else
        {
            holder = (ViewHolder) view.getTag();
        }

        // The listener is set again on each bind so that a reused row reports its current
        // position. The size check skips the callback if the list has shrunk since binding, e.g.
        // after a filter left fewer items than this position.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (position < tourList.size())
                    listener.onClick(tourList.get(position));
            }
        });

        // Flag 0 shows like_background, and 1 or 2 show no_like_background; any other value sets
        // nothing, so the row keeps whatever image it had when it was reused.
        if (tourList.get(position).getLikeDislike()==0){
            holder.ivShare.setImageResource(R.drawable.like_background);
        } else if (tourList.get(position).getLikeDislike()==1|| tourList.get(position).getLikeDislike()==2){
            holder.ivShare.setImageResource(R.drawable.no_like_background);
        }
        holder.ivReport.setOnClickListener(v -> onReportClick(position, v));
        holder.ivShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The replacement Datum carries only the eight fields copied below plus the new
                // flag, so a field added to Datum must be copied in both branches to survive a
                // tap.
                Datum tourList1 = new Datum();

                // Any value other than 1 or 2 becomes 1, and 1 or 2 becomes 0. For example, a post
                // at 2 is tapped, stored as 0, and likedTour(0, its booking code) is sent.
                if (tourList.get(position).getLikeDislike() !=1 && tourList.get(position).getLikeDislike()!=2 ){
                    tourList1.setPostTitle(tourList.get(position).getPostTitle());
                    tourList1.setPostId(tourList.get(position).getPostId());
                    tourList1.setBookingcode(tourList.get(position).getBookingcode());
                    tourList1.setLocation(tourList.get(position).getLocation());
                    tourList1.setImage(tourList.get(position).getImage());
                    tourList1.setCost(tourList.get(position).getCost());
                    tourList1.setSeller(tourList.get(position).getSeller());
                    tourList1.setPostLink(tourList.get(position).getPostLink());
                    tourList1.setLikeDislike(1);

                    tourList.set(position,tourList1);
                    listener.likedTour(1,tourList.get(position).getBookingcode());
                    // The redraw lets the icon check above pick up the new flag.
                    notifyDataSetChanged();
                } else {

                    tourList1.setPostTitle(tourList.get(position).getPostTitle());
                    tourList1.setPostId(tourList.get(position).getPostId());
                    tourList1.setBookingcode(tourList.get(position).getBookingcode());
                    tourList1.setLocation(tourList.get(position).getLocation());
                    tourList1.setImage(tourList.get(position).getImage());
                    tourList1.setCost(tourList.get(position).getCost());
                    tourList1.setSeller(tourList.get(position).getSeller());
                    tourList1.setPostLink(tourList.get(position).getPostLink());
                    tourList1.setLikeDislike(0);

                    tourList.set(position,tourList1);
                    listener.likedTour(0,tourList.get(position).getBookingcode());
                    notifyDataSetChanged();
                }

            }
        });
        holder.name.setText(tourList.get(position).getPostTitle());
        // The field is hidden both when the location is null and when it is the word null in any
        // case, so such a value never shows as text.
        if (tourList.get(position).getLocation()!=null && !tourList.get(position).getLocation().equalsIgnoreCase("null")){
            holder.location.setVisibility(View.VISIBLE);
            holder.location.setText("Location:" + tourList.get(position).getLocation());
        }else {
            holder.location.setVisibility(View.GONE);
        }
        holder.price.setText("Price:" + tourList.get(position).getCost());
        holder.booking_id.setText("Booking Code:" + tourList.get(position).getBookingcode());
        // Picasso scales the photo to 200 by 200 and shows the user drawable until the photo
        // loads.
        RequestCreator request = Picasso.get().load(tourList.get(position).getImage());
        request.resize(200, 200);
        request.placeholder(R.drawable.user);
        request.into(holder.imageTour);
        return view;
    }

    //Report icon click handler
    void onReportClick(int position, View v)
    {
        listener.onClickReport(tourList.get(position));
    }

    //Callback interface
    public interface TourListener
    {
        public void onClick(Datum tourList);
        public void onClickReport(Datum tourList);
        public void likedTour(int like,String booking_id);
    }

    /**
     * Must be set with addListener before any row, report or like tap, because the handlers call
     * it directly.
     */
    public TourListener listener;

    public  void addListener(TourListener listener)
    {
        this.listener = listener;
    }

    // Filter by post title
    public void filter(String charText)
    {
        // Case is folded with the default locale on both sides, and matching is a substring test,
        // so "par" keeps a title such as "Paris Day Trip". Empty text restores every item from
        // arraylist.
        charText = charText.toLowerCase(Locale.getDefault());
        tourList.clear();
        if (charText.length() == 0)
        {
            tourList.addAll(arraylist);
        }

        else
        {
            for (Datum wp : arraylist)
            {
                if (wp.getPostTitle().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    tourList.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }
}
