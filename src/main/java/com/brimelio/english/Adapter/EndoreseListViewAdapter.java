/*
 * Shows rate options in a RecyclerView, one row per RateData, with the view count, the price and a
 * background that marks whether the option is selected. A tap on a row's container reports the
 * position it was bound at to the EndClickListener given to setOnItemClickListener. Nothing here
 * changes isSelect, so the caller updates the data and notifies the adapter to move the highlight.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.User;
import com.brimelio.english.Model.currencyModel.RateData;
import com.brimelio.english.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class EndoreseListViewAdapter extends RecyclerView.Adapter<EndoreseListViewAdapter.MyViewHolder> {

  public Context context;
  public EndClickListener endClickListener;
  public User userData;
  public ArrayList<RateData> rateData;
  /**
   * Kept as given, not copied; getItemCount and every bind read it directly.
   */
  public List<RateData> userRateDataResult;

  public EndoreseListViewAdapter(Context context, List<RateData> userRateDataResult, User userData) {
    this.context = context;
    this.userRateDataResult = userRateDataResult;
    this.userData = userData;
  }

  public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rate_data_view_list, viewGroup, false);
    MyViewHolder viewHolder = new MyViewHolder(view);
    return viewHolder;

  }

  @Override public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
    // Copy the item through a JSON round trip.
    Gson gson = new Gson();
    // The copy is only read, so nothing done to it reaches the list.
    String gsonObj = gson.toJson(userRateDataResult.get(position));
    RateData ratedata = (RateData) gson.fromJson(gsonObj, RateData.class);

    // For example, 500 views and a price of 5 show "500 View" and "$5".
    viewHolder.view_count_result.setText(ratedata.getViews() + " " + "View");

    viewHolder.txt_view_price.setText("$" + ratedata.getPrice());
    // The position captured here is the one from this bind.
    viewHolder.view_item_click.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        endClickListener.onItemClick(position, v);
      }
    });

    // The background shows isSelect on every bind, so a recycled row never keeps the previous
    // item's highlight.
    if (ratedata.isSelect()) {
      viewHolder.view_item_click.setBackgroundResource(R.drawable.rate_view_select_item_bg);
    } else {
      viewHolder.view_item_click.setBackgroundResource(R.drawable.rate_list_view_item_bg);
    }
  }

  @Override public int getItemCount() {
    return userRateDataResult.size();
  }

  public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public TextView view_count_result, txt_view_price;
    public LinearLayout view_item_click;

    public MyViewHolder(View itemView) {
      super(itemView);
      view_count_result = itemView.findViewById(R.id.view_count_result);

      txt_view_price = itemView.findViewById(R.id.txt_view_price);
      view_item_click = itemView.findViewById(R.id.view_item_click);
    }

    @Override public void onClick(View v) {
      endClickListener.onItemClick(getAdapterPosition(), v);
    }
  }

  public interface EndClickListener {

    void onItemClick(int position, View v);
  }

  /**
   * Must be called before any row is tapped, since the click handler calls the listener without a
   * null check.
   */
  public void setOnItemClickListener(EndClickListener endClickListener) {

    this.endClickListener = endClickListener;
  }
}
