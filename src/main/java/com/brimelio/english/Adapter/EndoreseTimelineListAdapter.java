/*
 * Shows the same rate option rows as the plain endorse list, for the timeline: each RateData
 * becomes a row with "<views> View", "$<price>" and a selected or plain background. A tap on a
 * row's container reports the position it was bound at to the EndClickListener given to
 * setOnItemClickListener. This adapter never changes the selection itself, so the caller updates
 * isSelect and notifies the adapter.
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

public class EndoreseTimelineListAdapter extends RecyclerView.Adapter<EndoreseTimelineListAdapter.MyViewHolder> {

    public Context context;
    public User userData;
    public EndClickListener endClickListener;
    public ArrayList<RateData> rateData;
    /**
     * The caller's list, read directly by getItemCount and by each bind.
     */
    public List<RateData> userRateDataResult;

    public EndoreseTimelineListAdapter(Context context, List<RateData> userRateDataResult,User userData) {
        this.context=context;
        this.userRateDataResult=userRateDataResult;
        this.userData=userData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rate_data_view_list,viewGroup, false);
        MyViewHolder viewHolder= new MyViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int position) {
        //Copy the item through a JSON round trip.
        Gson gson=new Gson();
        String gsonObj=gson.toJson(userRateDataResult.get(position));
        // The copy is only read, so changes to it never reach userRateDataResult.
        RateData ratedata=(RateData) gson.fromJson(gsonObj, RateData.class);
        // For example, 1000 views and a price of 12 show "1000 View" and "$12".
        viewHolder.view_count_result.setText(ratedata.getViews()+" "+"View");
        viewHolder.txt_view_price.setText("$"+ratedata.getPrice());
        // Reports the position fixed at this bind through the listener, which must already be set.
        viewHolder.view_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endClickListener.onItemClick(position,v);
            }
        });
        // Both branches set a background, so a recycled row never keeps the previous item's
        // highlight.
        if(ratedata.isSelect()) {
            viewHolder.view_item_click.setBackgroundResource(R.drawable.rate_view_select_item_bg);
        }else{
            viewHolder.view_item_click.setBackgroundResource(R.drawable.rate_list_view_item_bg);
        }
    }

    @Override
    public int getItemCount() {
            return userRateDataResult.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView view_count_result,txt_view_price;
        public LinearLayout view_item_click;
        public MyViewHolder(View itemView) {
            super(itemView);
            view_count_result=itemView.findViewById(R.id.view_count_result);

            txt_view_price=itemView.findViewById(R.id.txt_view_price);
            view_item_click=itemView.findViewById(R.id.view_item_click);


        }

        @Override
        public void onClick(View v) {
            endClickListener.onItemClick(getAdapterPosition(),v);
        }
    }

    public interface EndClickListener{

        void onItemClick(int position, View v);
    }

    /**
     * Replaces any earlier listener; rows bound before or after this call all reach whichever
     * listener is set when they are tapped.
     */
    public void setOnItemClickListener(EndClickListener endClickListener){

        this.endClickListener = endClickListener;
    }

}
