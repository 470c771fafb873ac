/*
 * Lists plans from MyPlanResponseModel in row_myplans rows, showing a date range, location and day
 * count, and passes the position of a tapped row image to the SelectionItem callback. The list
 * passed to the constructor is used directly as the backing data, and nothing in this adapter
 * tells the RecyclerView when that list changes.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimelio.english.Model.MyPlanResponseModel;
import com.brimelio.english.R;

import java.util.List;

public class MyPlansAdapter extends RecyclerView.Adapter<MyPlansAdapter.ViewHolder> {
    public Context context;
    public List<MyPlanResponseModel.List> arratlist1;
    public SelectionItem selectionItem;

    public interface SelectionItem{
        public void ItemClick(int position);
    }

    /**
     * Stores the caller's list as is, so getItemCount reflects any later change the caller makes
     * to it.
     */
    public MyPlansAdapter(Context context, List<MyPlanResponseModel.List> arratlist1, SelectionItem selectionItem) {
        this.context = context;
        this.arratlist1=arratlist1;
        this.selectionItem=selectionItem;

        // SelectionItem is a CallBack Interface
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_myplans, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public TextView textAug, textThailand,textTravel;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textThailand=itemView.findViewById(R.id.textThailand);
            textAug=itemView.findViewById(R.id.textAug);
            textTravel=itemView.findViewById(R.id.textTravel);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Unlike the plan adapter in the same package, the day count is not added to the date
        // range. Start "A" and end "B" show simply "A - B".
        holder.textAug.setText(arratlist1.get(position).getStartDate()+" - "+arratlist1.get(position).getEndDate());
        holder.textThailand.setText(arratlist1.get(position).getLocation());
        holder.textTravel.setText(arratlist1.get(position).getDays()+" days plan");
        // Only the image forwards clicks. The callback gets the position bound here, not one read
        // at click time.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectionItem.ItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arratlist1.size();
    }

}
