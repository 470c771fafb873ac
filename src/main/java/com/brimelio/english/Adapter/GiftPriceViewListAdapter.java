/*
 * Shows a list of GiftPriceType entries in a RecyclerView, one row per entry with its name, coin
 * price and icon image, and reports row taps to one EndClickListener set through
 * setOnItemClickListener. onBindViewHolder reads the item at the bound position, fills the row,
 * and picks the row background from the item's select flag. A caller that changes that flag must
 * notify the adapter for the highlight to move. The listener must be set before any row is tapped,
 * because the click handlers call it without a null check.
 */
package com.brimelio.english.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimelio.english.Model.User;
import com.brimelio.english.Model.currencyModel.GiftPriceType;
import com.brimelio.english.R;

import com.google.gson.Gson;

import java.util.List;

public class GiftPriceViewListAdapter extends RecyclerView.Adapter<GiftPriceViewListAdapter.MyViewHolder> {

    /**
     * Receives row taps; stays null until setOnItemClickListener is called.
     */
    public EndClickListener endClickListener;
    public Context context;
    public List<GiftPriceType> userGiftDataResult;
    public User userData;

    public GiftPriceViewListAdapter(Context context, List<GiftPriceType> userGiftDataResult, User userData) {
        this.context=context;
        this.userGiftDataResult=userGiftDataResult;
        this.userData=userData;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gift_data_view_list, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txt_gift_price,title_name;
        public LinearLayout view_item_click;
        public ImageView view_gift_icon_img;

        public MyViewHolder(View itemView) {
            super(itemView);
            title_name =itemView.findViewById(R.id.title_name);
            txt_gift_price = itemView.findViewById(R.id.gift_price);
            view_item_click = itemView.findViewById(R.id.item_click_view);
            view_gift_icon_img = itemView.findViewById(R.id.view_gift_icon_img);
        }

        @Override
        public void onClick(View view) {
            // Passes getAdapterPosition(), which is the holder's position at click time rather
            // than at bind time.
            endClickListener.onItemClick(getAdapterPosition(), view);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Copies the item through a serialize/deserialize round trip
        Gson gson = new Gson();
        GiftPriceType data_ob = (GiftPriceType) gson.fromJson(gson.toJson(userGiftDataResult.get(position)), GiftPriceType.class);

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // passing null to setText.
        holder.title_name.setText(""+data_ob.getName());
        holder.txt_gift_price.setText(data_ob.getCoins());
        Glide.with(context).load(data_ob.getUrl()).into(holder.view_gift_icon_img);

        holder.view_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this row was bound, not the holder's current
                // position.
                endClickListener.onItemClick(position,v);
            }
        });

        // The background is set in both branches, so a recycled row never keeps the highlight of
        // the item it showed before.
        if(data_ob.isSelect()){
            holder.view_item_click.setBackgroundResource(R.drawable.rate_view_select_item_bg);
        }else{
            holder.view_item_click.setBackgroundResource(R.drawable.rate_list_view_item_bg);
        }
    }

    @Override
    public int getItemCount() {
        return userGiftDataResult.size();
    }

    public interface EndClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(final EndClickListener mItemClickListener) {
        this.endClickListener = mItemClickListener;
    }
}
